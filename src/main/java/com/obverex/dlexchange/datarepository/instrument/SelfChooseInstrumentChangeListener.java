/*
 * Callback with no arguments that InstrumentRepository runs when self-chosen data changes.
 */
package com.obverex.dlexchange.datarepository.instrument;

public interface SelfChooseInstrumentChangeListener {

    public void onChange();

}
