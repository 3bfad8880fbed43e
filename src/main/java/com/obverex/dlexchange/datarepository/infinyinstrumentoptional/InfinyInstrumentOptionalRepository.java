/*
 * Holds one shared repository, created on the first getInstance call, with two string-keyed maps:
 * one for subscription counts and one for InfinyInstrumentSubscribeListenerHolder entries. Both
 * maps start empty and live as long as the instance.
 */
package com.obverex.dlexchange.datarepository.infinyinstrumentoptional;

import android.util.ArrayMap;

public class InfinyInstrumentOptionalRepository {

    private static InfinyInstrumentOptionalRepository instrumentOptionalRepository = null;

    private ArrayMap<String, Integer> instrumentSubscribeNumberMap = new ArrayMap<>();
    private ArrayMap<String, InfinyInstrumentSubscribeListenerHolder> mInstrumentOptionalListener = new ArrayMap<>();

    private InfinyInstrumentOptionalRepository() {
    }

    public static InfinyInstrumentOptionalRepository getInstance() {
        if (instrumentOptionalRepository == null) {
            synchronized (InfinyInstrumentOptionalRepository.class) {
                instrumentOptionalRepository = new InfinyInstrumentOptionalRepository();
            }
        }
        return instrumentOptionalRepository;
    }
}
