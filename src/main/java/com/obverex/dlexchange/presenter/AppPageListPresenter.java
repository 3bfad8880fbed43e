/*
 * Fills its view with the Activity classes AppUtils finds for a package, minus an exclusion list,
 * then switches the view to its list state.
 */
package com.obverex.dlexchange.presenter;

import android.content.Context;

import com.obverex.commonlibrary.utils.AppUtils;
import com.obverex.dlexchange.contract.AppPageListContract;

import java.util.List;

public class AppPageListPresenter extends BaseListPresenter<AppPageListContract.View>
        implements AppPageListContract.Presenter {

    public AppPageListPresenter(AppPageListContract.View view) {
        super(view);
    }

    @Override
    public void getActivityList(Context context, String packageName, List<Class> excludeActivityList) {
        mView.showActivityList(AppUtils.getActivitiesClass(context, packageName, excludeActivityList));
        mView.showListView();
    }

    /**
     * Does nothing; the list loads only when getActivityList is called.
     */
    @Override
    public void start() {

    }
}
