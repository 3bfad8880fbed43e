/*
 * Chooses a recheck organization for an outhouse confirmation and loads that confirmation's
 * recheck list. qualityInspection saves the confirmation ID in a field, so refreshList can repeat
 * the same query after the base class's refresh work. chooseRecheckOrganization posts the ID,
 * inspection account and service fee as JSON. It calls recheckOk only when the server returns
 * true.
 */
package com.obverex.dlexchange.presenter;

import com.google.gson.Gson;
import com.obverex.commonlibrary.network.http.DefaultObserver;
import com.obverex.commonlibrary.network.http.ErrorException;
import com.obverex.commonlibrary.network.http.RetrofitClient;
import com.obverex.dlexchange.api.BrokerDepotApi;
import com.obverex.dlexchange.contract.RecheckContract;
import com.obverex.dlexchange.model.RecheckModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 复检列表
 */
public class RecheckPresenter extends BaseListPresenter<RecheckContract.View> implements RecheckContract.Presenter {

    private final BrokerDepotApi mBrokerDepotApi = RetrofitClient.create(BrokerDepotApi.class);
    /**
     * Set by qualityInspection. It is null until that method has run, and in that case refreshList
     * queries with a null ID.
     */
    private String mOuthouseAffirmID;


    public RecheckPresenter(RecheckContract.View view) {
        super(view);
    }

    @Override
    public void chooseRecheckOrganization(String id, String account, String money) {
        Map<String, String> map = new HashMap<>(2);
        map.put("outhouseAffirmID", id);
        map.put("qualityInspectionAccount", account);
        map.put("qualityInspectionServiceFee", money);
        getData(mBrokerDepotApi.chooseRecheckOrganization(buildRequestParams(new Gson().toJson(map))), new DefaultObserver<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                // A false result shows the failure toast without a server message. An error
                // response shows the same toast with e.message appended.
                if (aBoolean) {
                    mView.recheckOk();
                } else {
                    mView.showToast("复检失败");
                }
            }

            @Override
            public void onError(ErrorException e) {
                mView.showToast("复检失败" + e.message);
            }
        });
    }

    @Override
    public void refreshList() {
        super.refreshList();
        qualityInspection(mOuthouseAffirmID);
    }

    @Override
    public void qualityInspection(String id) {
        mOuthouseAffirmID = id;
        getData(mBrokerDepotApi.qualityInspection(buildRequestParams(id)), new DefaultObserver<List<RecheckModel>>() {
            @Override
            public void onSuccess(List<RecheckModel> recheckModels) {
                // A null or empty list shows the empty view without calling refreshSuccess. Only a
                // non-empty result reports refresh completion before the data is set.
                if (recheckModels != null && recheckModels.size() > 0) {
                    mView.refreshSuccess(0);
                    mView.showListView();
                    mView.setData(recheckModels);
                } else {
                    mView.showEmptyView();
                }
            }
        });
    }
}
