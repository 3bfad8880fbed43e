/*
 * Pairs a list view of DLProgressModel entries with a presenter that requests them, on top of the
 * base list paging hooks.
 */
package com.obverex.dlexchange.contract;

import com.obverex.dlexchange.model.DLProgressModel;

import java.util.List;

public interface DLHistoryContract {
    interface View extends BaseListContract.BaseListView<Presenter> {

        void setProgress(List<DLProgressModel> data);
    }

    interface Presenter extends BaseListContract.BaseListPresenter {
        void getProgress();
    }
}
