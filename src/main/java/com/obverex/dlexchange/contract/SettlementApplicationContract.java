/*
 * Declares the view and presenter pair for a settlement application: the presenter loads province
 * details and fees, logistics and detail from a SettlementResponse, and saves the form; the view
 * receives a DeliveryApplyModel with its DepotNumModel and a fee map.
 */
package com.obverex.dlexchange.contract;

import com.obverex.dlexchange.model.DeliveryApplyModel;
import com.obverex.dlexchange.model.DepotNumModel;
import com.obverex.dlexchange.model.SettlementResponse;

import java.util.Map;

public interface SettlementApplicationContract {
    interface View extends BaseContract.BaseView<SettlementApplicationContract.Presenter>{
        //设置数据
        void setData(DeliveryApplyModel deliveryApplyModel, DepotNumModel depotNumModel);

        //设置要收多少费用
        void setFee(Map<String ,String> fee);
    }

    interface Presenter extends BaseContract.BasePresenter{

        //获取所有的省份详细信息
        void getAllProvinceDetail();

        /**
         * Saves the settlement from form parameters as string pairs, together with the delivery
         * application model.
         */
        void saveSettlement(Map<String,String> param, DeliveryApplyModel deliveryApplyModel);

        /**
         * Requests fees for the given settlement; the view's setFee takes fees as a
         * string-to-string map.
         */
        void getFee(SettlementResponse settlementResponse);

        //获取物流信息
        void getLogistics(SettlementResponse settlementResponse);

        //获取交收单明细
        void getSettlementDetail(SettlementResponse settlementResponse);
    }
}
