/*
 * Pairs a Presenter and View for confirming goods out of storage. getDetail takes a
 * SettlementResponse, and the View receives a DeliveryApplyModel and a DepotNumModel together.
 * outStorageConfirm takes an Android DialogInterface with a depot number and a remark.
 */
package com.obverex.dlexchange.contract;

import android.content.DialogInterface;

import com.obverex.dlexchange.model.DeliveryApplyModel;
import com.obverex.dlexchange.model.DepotNumModel;
import com.obverex.dlexchange.model.SettlementResponse;

public interface OutStorageConfirmContract {
    interface Presenter extends BaseContract.BasePresenter {
        void getDetail(SettlementResponse settlementResponse);

        void outStorageConfirm(DialogInterface dialog, String depotNo, String remark);
    }

    interface View extends BaseContract.BaseView<Presenter> {
        void setData(DeliveryApplyModel deliveryApplyModel, DepotNumModel depotNum);
    }
}
