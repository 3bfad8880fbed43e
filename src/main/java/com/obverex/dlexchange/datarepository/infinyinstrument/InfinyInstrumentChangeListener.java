/*
 * Callback contract with one no-argument method, onChange, that carries no detail about what
 * changed.
 */
package com.obverex.dlexchange.datarepository.infinyinstrument;

public interface InfinyInstrumentChangeListener {
    public void onChange();
}
