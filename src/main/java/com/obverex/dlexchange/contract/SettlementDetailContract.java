/*
 * Declares the view and presenter pair for a settlement's detail: the presenter fetches it from a
 * SettlementResponse, and the view is filled from a DeliveryApplyModel and a DepotNumModel.
 */
package com.obverex.dlexchange.contract;

import com.obverex.dlexchange.model.DeliveryApplyModel;
import com.obverex.dlexchange.model.DepotNumModel;
import com.obverex.dlexchange.model.SettlementResponse;

public interface SettlementDetailContract {
    interface View extends BaseContract.BaseView<SettlementDetailContract.Presenter>{
        //设置视图
        void setData(DeliveryApplyModel deliveryApplyModel, DepotNumModel depotNumModel);
    }

    interface Presenter extends BaseContract.BasePresenter{
        //获取交收单明细
        void getDetail(SettlementResponse settlementResponse);
    }
}
