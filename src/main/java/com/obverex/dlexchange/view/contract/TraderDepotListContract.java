/*
 * Declares the view and presenter contract for a trader's settlement list: the presenter loads
 * settlements for a time range, saves a deferred delivery time and confirms pickup or warehousing,
 * while the view shows or removes settlements.
 */
package com.obverex.dlexchange.view.contract;

import android.content.DialogInterface;

import com.obverex.dlexchange.contract.BaseListContract;
import com.obverex.dlexchange.model.SettlementResponse;

import java.util.List;

public interface TraderDepotListContract {

    interface View extends BaseListContract.BaseListView<Presenter> {

        /**
         * 在ui上移除数据
         */
        void deleteSettlement(SettlementResponse settlementResponse);

        void setSettlementList(List<SettlementResponse> settlementResponseList);
    }

    interface Presenter extends BaseListContract.BaseListPresenter {

        void saveDeferredDelivery(String deliveryTime);

        /**
         * 买家确认提货
         */
        void confirmOutOfTheLibrary(SettlementResponse settlementResponse, DialogInterface dialogInterface);

        /**
         * Both bounds are passed as strings; their format is left to the implementation.
         */
        void getSettlementList(String startTime, String endTime);

        /**
         * 买家确认入库
         */
        void buyerWarehousing(SettlementResponse settlementResponse, DialogInterface dialogInterface);
    }

}
