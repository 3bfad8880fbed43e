/*
 * Pairs a list-based Presenter and View for revoking orders. Unlike the order list contract,
 * confirmation here takes a list of RevokeOrderModel, and the dialog gets that list without a
 * count. setRevokeOrderList carries an isRefreshLastTrade flag with the orders, and single-order
 * changes arrive with a TradeDataChangeType.
 */
package com.obverex.dlexchange.contract;

import com.obverex.dlexchange.datarepository.TradeDataChangeType;
import com.obverex.dlexchange.model.OrderModel;
import com.obverex.dlexchange.model.RevokeOrderModel;

import java.util.List;

public interface OrderRevokeContract {
    interface Presenter extends BaseListContract.BaseListPresenter {

        void revokeOrder(int tabIndex);

        void confirmRevokeOrder(List<RevokeOrderModel> revokeOrderModels);

        void revokeSingleOrder(OrderModel orderModel);
    }

    interface View extends BaseListContract.BaseListView<Presenter> {

        void showRevokeOrderDialog(String instrumentEnName, String instrumentName, List<RevokeOrderModel> revokeOrderModels);

        void updateRevokeOrderData(TradeDataChangeType tradeDataChangeType, OrderModel orderModel);

        void setRevokeOrderList(List<OrderModel> orderModels, boolean isRefreshLastTrade);
    }

}
