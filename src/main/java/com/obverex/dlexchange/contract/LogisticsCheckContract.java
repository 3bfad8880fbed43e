/*
 * Pairs a list-based Presenter and View for quality checks. qualityInspection takes a
 * SettlementResponse and an int barcode, while qualityInspection2 takes a DepotNumModel. The View
 * receives a list of RecheckModel.
 */
package com.obverex.dlexchange.contract;

import com.obverex.dlexchange.model.DepotNumModel;
import com.obverex.dlexchange.model.RecheckModel;
import com.obverex.dlexchange.model.SettlementResponse;

import java.util.List;

public interface LogisticsCheckContract {

    interface Presenter extends BaseListContract.BaseListPresenter {

        void qualityInspection(SettlementResponse settlementResponse, int barcode);

        void qualityInspection2(DepotNumModel currentDepotNum);
    }

    interface View extends BaseListContract.BaseListView<Presenter> {

        void setData(List<RecheckModel> recheckModels);
    }
}
