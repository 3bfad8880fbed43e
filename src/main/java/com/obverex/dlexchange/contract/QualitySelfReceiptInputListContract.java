/*
 * Pairs a list-based Presenter and View. getSelfReceiptInputList takes a start date string, and
 * setSelfReceiptInputList takes a list of DepotNumModel.
 */
package com.obverex.dlexchange.contract;

import com.obverex.dlexchange.model.DepotNumModel;

import java.util.List;

public interface QualitySelfReceiptInputListContract {
    interface Presenter extends BaseListContract.BaseListPresenter {

        void getSelfReceiptInputList(String startDate);
    }

    interface View extends BaseListContract.BaseListView<Presenter> {

        void setSelfReceiptInputList(List<DepotNumModel> depotNumModels);
    }
}
