/*
 * Pairs a list view of OutboundNotificationModel rows with a presenter that queries delayed
 * out-storage items over base list paging.
 */
package com.obverex.dlexchange.contract;

import com.obverex.dlexchange.model.OutboundNotificationModel;

import java.util.List;

public interface DelayOutStorageQueryListContract {
    interface View extends BaseListContract.BaseListView<Presenter> {

        void setDataList(List<OutboundNotificationModel> data);
    }

    interface Presenter extends BaseListContract.BaseListPresenter {
        void queryDelayOutStorageList();
    }
}
