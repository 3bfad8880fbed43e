/*
 * Callback that TradeRepository invokes with each trade message from WsApi.
 */
package com.obverex.dlexchange.datarepository.trade;

import com.obverex.dlexchange.model.TradeModel;

public interface TradeChangeListener {
    void onChange(TradeModel tradeModel);
}
