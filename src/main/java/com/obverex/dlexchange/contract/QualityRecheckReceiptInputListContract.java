/*
 * Pairs a list-based Presenter with one argument-free request and a View that takes a list of
 * OuthouseRequestConfirmModel.
 */
package com.obverex.dlexchange.contract;

import com.obverex.dlexchange.model.OuthouseRequestConfirmModel;

import java.util.List;

public interface QualityRecheckReceiptInputListContract {
    interface Presenter extends BaseListContract.BaseListPresenter {

        void getRecheckReceiptInputList();
    }

    interface View extends BaseListContract.BaseListView<Presenter> {

        void setRecheckReceiptInputList(List<OuthouseRequestConfirmModel> outhouseRequestConfirmModels);
    }
}
