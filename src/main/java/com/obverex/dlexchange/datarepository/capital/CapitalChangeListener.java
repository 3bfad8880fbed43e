/*
 * Receives one changed asset record at a time.
 */
package com.obverex.dlexchange.datarepository.capital;

import com.obverex.dlexchange.model.CapitalModel;

public interface CapitalChangeListener {
    /**
     * 资产改变
     */
    void onCapitalChange(CapitalModel capitalModel);
}
