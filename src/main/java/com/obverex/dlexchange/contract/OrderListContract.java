/*
 * Pairs a list-based Presenter and View for orders. revokeOrder takes a tab index.
 * confirmRevokeOrder takes a RevokeOrderModel with a count, the same pair that
 * showRevokeOrderDialog receives along with two instrument names. updateOrderData carries a
 * TradeDataChangeType with one OrderModel, while setOrderList takes a full list.
 */
package com.obverex.dlexchange.contract;

import com.obverex.dlexchange.datarepository.TradeDataChangeType;
import com.obverex.dlexchange.model.InstrumentModel;
import com.obverex.dlexchange.model.OrderModel;
import com.obverex.dlexchange.model.RevokeOrderModel;

import java.util.List;

public interface OrderListContract {
    interface Presenter extends BaseListContract.BaseListPresenter {

        void addInstrumentOptionalSubscribe(InstrumentModel instrumentModel);

        void revokeOrder(int tabIndex);

        void confirmRevokeOrder(RevokeOrderModel revokeOrderModel, int revokeOrderCount);

        void revokeSingleOrder(OrderModel orderModel);
    }

    interface View extends BaseListContract.BaseListView<Presenter> {

        void showRevokeOrderDialog(String instrumentEnName, String instrumentName, RevokeOrderModel revokeOrderModel, int revokeOrderCount);

        void updateOrderData(TradeDataChangeType tradeDataChangeType, OrderModel orderModel);

        void setOrderList(List<OrderModel> orderModels);
    }

}
