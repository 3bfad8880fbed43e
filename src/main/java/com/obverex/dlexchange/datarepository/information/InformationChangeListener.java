/*
 * Callback interface with one method, which receives a TradeModel.
 */
package com.obverex.dlexchange.datarepository.information;

import com.obverex.dlexchange.model.TradeModel;

public interface InformationChangeListener {
    void onChange(TradeModel tradeModel);
}
