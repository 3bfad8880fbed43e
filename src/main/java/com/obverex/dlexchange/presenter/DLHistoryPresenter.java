/*
 * Fetches the progress entries through CommonApi and shows them on a list screen built on
 * BaseListPresenter. A null or empty reply switches to the empty view; otherwise the list view is
 * shown and the entries are handed over.
 */
package com.obverex.dlexchange.presenter;

import com.obverex.commonlibrary.network.http.DefaultObserver;
import com.obverex.commonlibrary.network.http.RetrofitClient;
import com.obverex.dlexchange.api.CommonApi;
import com.obverex.dlexchange.contract.DLHistoryContract;
import com.obverex.dlexchange.model.DLProgressModel;

import java.util.List;

public class DLHistoryPresenter extends BaseListPresenter<DLHistoryContract.View> implements DLHistoryContract.Presenter {

    private CommonApi mCommonApi;

    public DLHistoryPresenter(DLHistoryContract.View view) {
        super(view);
        mCommonApi = RetrofitClient.create(CommonApi.class);
    }

    @Override
    public void getProgress() {
        // There is no onError override, so a failed request gets only DefaultObserver's default
        // handling and no view state is changed here.
        getData(mCommonApi.getProgress(buildRequestParams()), new DefaultObserver<List<DLProgressModel>>() {
            @Override
            public void onSuccess(List<DLProgressModel> dlProgressModels) {
                if(dlProgressModels == null || dlProgressModels.size() == 0) {
                    mView.showEmptyView();
                } else {
                    mView.showListView();
                    mView.setProgress(dlProgressModels);
                }
            }
        });
    }
}
