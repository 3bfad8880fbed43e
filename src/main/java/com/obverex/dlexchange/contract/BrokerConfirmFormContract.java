/*
 * Drives a broker confirmation form. The presenter loads details from a SettlementResponse, and
 * the view receives the DeliveryApplyModel together with its DepotNumModel.
 */
package com.obverex.dlexchange.contract;

import com.obverex.dlexchange.model.DeliveryApplyModel;
import com.obverex.dlexchange.model.DepotNumModel;
import com.obverex.dlexchange.model.SettlementResponse;

public interface BrokerConfirmFormContract {
    interface View extends BaseContract.BaseView<Presenter> {
        void setFormDetail(DeliveryApplyModel deliveryApply, DepotNumModel depotNumModel);
    }

    interface Presenter extends BaseContract.BasePresenter {
        void buyerConfirmation(String id);


        void getFormDetail(SettlementResponse settlementResponse);


        /**
         * Takes freight, weight, volume and insurance as doubles next to the order, company and
         * batch identifiers.
         */
        void logisticsCosts(String orderId, String companyName,double mfreight, double weight, String batchNo, double volume, double insurance);

    }
}
