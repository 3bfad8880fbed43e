/*
 * Pairs a list of instrument id strings with a WsMessageListener typed to InstrumentOptionalModel.
 * The list constructor keeps the caller's list as given. The single-id constructor wraps the id in
 * a new one-element list. setInstrumentIdList can swap the list later, but the listener is fixed
 * at construction.
 */
package com.obverex.dlexchange.datarepository.instrument;

import com.obverex.dlexchange.api.ws.WsMessageListener;
import com.obverex.dlexchange.model.InstrumentOptionalModel;

import java.util.ArrayList;
import java.util.List;

public class InstrumentSubscribeListenerHolder {

    private List<String> instrumentIdList;
    private WsMessageListener<InstrumentOptionalModel> wsMessageListener;

    public InstrumentSubscribeListenerHolder(List<String> instrumentIdList, WsMessageListener<InstrumentOptionalModel> wsMessageListener) {
        this.instrumentIdList = instrumentIdList;
        this.wsMessageListener = wsMessageListener;
    }

    /**
     * Builds a new mutable list with one id, so the result is never the caller's collection; a
     * null id is stored as a single null element.
     */
    public InstrumentSubscribeListenerHolder(String instrumentId, WsMessageListener<InstrumentOptionalModel> wsMessageListener) {
        this.instrumentIdList = new ArrayList<>();
        this.instrumentIdList.add(instrumentId);
        this.wsMessageListener = wsMessageListener;
    }

    public List<String> getInstrumentIdList() {
        return instrumentIdList;
    }

    public WsMessageListener<InstrumentOptionalModel> getWsMessageListener() {
        return wsMessageListener;
    }

    public void setInstrumentIdList(List<String> instrumentIdList) {
        this.instrumentIdList = instrumentIdList;
    }
}
