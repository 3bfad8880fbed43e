/*
 * Pairs a list view of DeliveryApplyModel rows with a presenter that queries dealer cover charges,
 * using base list paging.
 */
package com.obverex.dlexchange.contract;

import com.obverex.dlexchange.model.DeliveryApplyModel;

import java.util.List;

public interface DealerCoverChargeQueryListContract {
    interface View extends BaseListContract.BaseListView<Presenter> {
        void setDataList(List<DeliveryApplyModel> data);
    }

    interface Presenter extends BaseListContract.BaseListPresenter {
        void queryDealerCoverChargeList();
    }
}
