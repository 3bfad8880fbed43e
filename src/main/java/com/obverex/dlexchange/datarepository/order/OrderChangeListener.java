/*
 * Callbacks that report an order change with its change type, one for the order list and one for
 * revoke-order lists.
 */
package com.obverex.dlexchange.datarepository.order;

import com.obverex.dlexchange.datarepository.TradeDataChangeType;
import com.obverex.dlexchange.model.OrderModel;

public interface OrderChangeListener {
    void onOrderChange(TradeDataChangeType type, OrderModel orderModel);

    void onRevokeOrderChange(TradeDataChangeType type, OrderModel orderModel);
}
