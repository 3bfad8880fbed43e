/*
 * Pairs a list view of DepotNumModel entries with a presenter that requests history tasks over the
 * base list paging.
 */
package com.obverex.dlexchange.contract;

import com.obverex.dlexchange.model.DepotNumModel;

import java.util.List;

public interface HistoryTaskContract {
    interface View extends BaseListContract.BaseListView<Presenter> {

        void setData(List<DepotNumModel> data);
    }

    interface Presenter extends BaseListContract.BaseListPresenter {
        void getHistoryTask();
    }
}
