/*
 * Pairs one caller's set of subscribed instruments, keyed by instrumentId, with the listener that
 * InstrumentOptionalRepository calls when a real-time quote arrives for any of them.
 */
package com.obverex.dlexchange.datarepository.instrumentoptional;

import android.util.ArrayMap;

import com.obverex.dlexchange.api.ws.WsMessageListener;
import com.obverex.dlexchange.model.InstrumentModel;
import com.obverex.dlexchange.model.InstrumentOptionalModel;

public class InstrumentSubscribeListenerHolder {
    /**
     * Membership in this map is what the repository checks before delivering a quote; the
     * repository changes the returned map in place.
     */
    private ArrayMap<String, InstrumentModel> instrumentMap;//某个Activity\Fragment 订阅多个品种时的 品种集合
    private WsMessageListener<InstrumentOptionalModel> wsMessageListener;

    /**
     * Stores the given map itself, so later changes made through it show through here.
     */
    public InstrumentSubscribeListenerHolder(ArrayMap<String, InstrumentModel> instrumentMap, WsMessageListener<InstrumentOptionalModel> wsMessageListener) {
        this.instrumentMap = instrumentMap;
        this.wsMessageListener = wsMessageListener;
    }

    /**
     * Starts a fresh map holding only this instrument.
     */
    public InstrumentSubscribeListenerHolder(InstrumentModel instrumentModel, WsMessageListener<InstrumentOptionalModel> wsMessageListener) {
        instrumentMap = new ArrayMap<>();
        instrumentMap.put(instrumentModel.instrumentId, instrumentModel);
        this.wsMessageListener = wsMessageListener;
    }

    public ArrayMap<String, InstrumentModel> getInstrumentMap() {
        return instrumentMap;
    }

    public WsMessageListener<InstrumentOptionalModel> getWsMessageListener() {
        return wsMessageListener;
    }

    public void setInstrumentMap(ArrayMap<String, InstrumentModel> instrumentMap) {
        this.instrumentMap = instrumentMap;
    }

}
