/*
 * Wraps a map from instrument id to InfinyInstrumentModel. The single-model constructor builds a
 * new one-entry map keyed by the model's instrumentId. The map constructor and the setter store
 * the caller's map itself, and the getter returns that same map, so changes made through either
 * side are visible to both.
 */
package com.obverex.dlexchange.datarepository.infinyinstrumentoptional;

import android.util.ArrayMap;

import com.obverex.dlexchange.model.infiny.InfinyInstrumentModel;

public class InfinyInstrumentSubscribeListenerHolder {

    private ArrayMap<String, InfinyInstrumentModel> instrumentMap;


    public InfinyInstrumentSubscribeListenerHolder(ArrayMap<String, InfinyInstrumentModel> instrumentMap) {
        this.instrumentMap = instrumentMap;
    }


    public InfinyInstrumentSubscribeListenerHolder(InfinyInstrumentModel instrumentModel) {

        instrumentMap = new ArrayMap<>();
        instrumentMap.put(instrumentModel.instrumentId, instrumentModel);

    }

    public ArrayMap<String, InfinyInstrumentModel> getInstrumentMap() {
        return instrumentMap;
    }

    public void setInstrumentMap(ArrayMap<String, InfinyInstrumentModel> instrumentMap) {
        this.instrumentMap = instrumentMap;
    }
}
