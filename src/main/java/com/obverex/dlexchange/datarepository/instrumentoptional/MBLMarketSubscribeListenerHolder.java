/*
 * Pairs one caller's set of instruments subscribed for MBL market data, keyed by instrumentId,
 * with the listener that InstrumentOptionalRepository passes matching batches to.
 */
package com.obverex.dlexchange.datarepository.instrumentoptional;

import android.util.ArrayMap;

import com.obverex.dlexchange.api.ws.WsMessageListener;
import com.obverex.dlexchange.model.InstrumentModel;
import com.obverex.dlexchange.model.MBLMarketModel;

import java.util.List;

public class MBLMarketSubscribeListenerHolder {
    /**
     * The repository delivers a batch here only when this map contains the first batch element's
     * instrumentId.
     */
    private ArrayMap<String, InstrumentModel> instrumentMap;//某个Activity\Fragment 订阅边际的 品种集合
    private WsMessageListener<List<MBLMarketModel>> wsMessageListener;

    /**
     * Stores the given map itself, so later changes made through it show through here.
     */
    public MBLMarketSubscribeListenerHolder(ArrayMap<String, InstrumentModel> instrumentMap, WsMessageListener<List<MBLMarketModel>> wsMessageListener) {
        this.instrumentMap = instrumentMap;
        this.wsMessageListener = wsMessageListener;
    }

    /**
     * Starts a fresh map holding only this instrument.
     */
    public MBLMarketSubscribeListenerHolder(InstrumentModel instrumentModel, WsMessageListener<List<MBLMarketModel>> wsMessageListener) {
        instrumentMap = new ArrayMap<>();
        instrumentMap.put(instrumentModel.instrumentId, instrumentModel);
        this.wsMessageListener = wsMessageListener;
    }

    public ArrayMap<String, InstrumentModel> getInstrumentMap() {
        return instrumentMap;
    }

    public WsMessageListener<List<MBLMarketModel>> getWsMessageListener() {
        return wsMessageListener;
    }

    public void setInstrumentMap(ArrayMap<String, InstrumentModel> instrumentMap) {
        this.instrumentMap = instrumentMap;
    }

}
