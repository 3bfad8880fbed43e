/*
 * Fetches the districts of a named province and hands them to the map view. The constructor builds
 * the API client, and each getDistrictByProvince call sends one request through getData. Its
 * observer then either passes the list on or clears it with a notice.
 */
package com.obverex.dlexchange.presenter;

import com.obverex.commonlibrary.network.http.DefaultObserver;
import com.obverex.commonlibrary.network.http.RetrofitClient;
import com.obverex.dlexchange.api.CommonApi;
import com.obverex.dlexchange.contract.DLMapContract;
import com.obverex.dlexchange.model.DLMapModel;

import java.util.List;

/**
 * 大路地图
 */

public class DLMapPresenter extends BasePresenter<DLMapContract.View> implements DLMapContract.Presenter{

    private CommonApi mCommonApi;
    public DLMapPresenter(DLMapContract.View view) {
        super(view);
        mCommonApi = RetrofitClient.create(CommonApi.class);
    }

    @Override
    public void getDistrictByProvince(String name) {
        getData(mCommonApi.getDistrictByProvinceName(buildRequestParams(name)), new DefaultObserver<List<DLMapModel>>() {
            @Override
            public void onSuccess(List<DLMapModel> dlMapModels) {
                // A null reply and an empty list both take the else branch. The view receives null
                // rather than an empty list, followed by a toast saying the region has no data.
                if(dlMapModels != null && dlMapModels.size() > 0){
                    mView.setDistricts(dlMapModels);
                }else{
                    mView.setDistricts(null);
                    mView.showToast("所选区域暂无数据");
                }
            }
        });
    }
}
