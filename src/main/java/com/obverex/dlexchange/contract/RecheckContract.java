/*
 * Pairs a list-based Presenter and View for rechecks. qualityInspection takes a settlement id, and
 * chooseRecheckOrganization adds an organization id and a remark. The View gets RecheckModel lists
 * plus an argument-free recheckOk.
 */
package com.obverex.dlexchange.contract;

import com.obverex.dlexchange.model.RecheckModel;

import java.util.List;

public interface RecheckContract {

    interface Presenter extends BaseListContract.BaseListPresenter {

        void qualityInspection(String settlementId);

        void chooseRecheckOrganization(String settlementId, String organizationId, String remark);
    }

    interface View extends BaseListContract.BaseListView<Presenter> {

        void setData(List<RecheckModel> recheckModels);

        void recheckOk();
    }
}
