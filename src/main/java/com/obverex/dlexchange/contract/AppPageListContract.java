/*
 * Pairs a paged list view that shows a list of Class objects with a presenter asked for that list
 * by context, package name and a list argument.
 */
package com.obverex.dlexchange.contract;

import android.content.Context;

import java.util.List;

public interface AppPageListContract {
    interface View extends BaseListContract.BaseListView<Presenter> {
        void showActivityList(List<Class> list);
    }

    interface Presenter extends BaseListContract.BaseListPresenter {
        void getActivityList(Context context, String packageName, List<Class> list);
    }
}
