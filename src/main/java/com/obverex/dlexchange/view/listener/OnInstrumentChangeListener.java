/*
 * Single-method callback that is handed the InstrumentModel being switched to.
 */
package com.obverex.dlexchange.view.listener;

import com.obverex.dlexchange.model.InstrumentModel;

public interface OnInstrumentChangeListener {
    void onInstrumentChange(InstrumentModel instrument);
}
