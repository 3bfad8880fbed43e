/*
 * Declares the list view and presenter pair for a trader's settlement list: the presenter loads
 * settlements in a time range and runs warehousing and outbound confirmation with a
 * DialogInterface; the view gets the list or a single record to delete.
 */
package com.obverex.dlexchange.contract;

import android.content.DialogInterface;

import com.obverex.dlexchange.model.SettlementResponse;

import java.util.List;

public interface TraderDepotListContract {
    interface View extends BaseListContract.BaseListView<TraderDepotListContract.Presenter>{
        //设置界面数据
        void setSettlementList(List<SettlementResponse> settlementResponses);

        void deleteSettlement(SettlementResponse settlementResponse);
    }

    interface Presenter extends BaseListContract.BaseListPresenter{
        //获取交收单的数据
        void getSettlementList(String startTime,String endTime);
        //买方入库申请
        void buyerWarehousing(SettlementResponse settlementResponse, DialogInterface dialogInterface);
        //确认出库
        void confirmOutOfTheLibrary(SettlementResponse settlementResponse,DialogInterface dialogInterface);

        /**
         * Takes only the settlement id, unlike the other actions, which take the whole
         * SettlementResponse.
         */
        void saveDeferredDelivery(String settlementId);
    }
}
