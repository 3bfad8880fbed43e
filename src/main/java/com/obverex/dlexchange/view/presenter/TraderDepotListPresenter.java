/*
 * Loads the settlement records for the delivery-depot list from DepotApi and switches the view
 * between empty, list and refresh states; it also sends three single-ID actions: confirm outbound,
 * buyer warehousing and deferred delivery. Each request body is built as JSON and wrapped by
 * buildRequestParams, then passed to getData with a DefaultObserver whose onSuccess updates the
 * view. getSettlementList stores the filter that refreshList later reuses, so it has to be called
 * before any refresh.
 */
package com.obverex.dlexchange.view.presenter;

import android.content.DialogInterface;

import com.google.gson.Gson;
import com.obverex.commonlibrary.network.http.DefaultObserver;
import com.obverex.commonlibrary.network.http.RetrofitClient;
import com.obverex.dlexchange.R;
import com.obverex.dlexchange.api.DepotApi;
import com.obverex.dlexchange.contract.TraderDepotListContract;
import com.obverex.dlexchange.model.SettlementResponse;
import com.obverex.dlexchange.presenter.BaseListPresenter;
import com.obverex.dlexchange.widget.Toast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 交割仓库列表
 */

public class TraderDepotListPresenter extends BaseListPresenter<TraderDepotListContract.View> implements TraderDepotListContract.Presenter {
    private final DepotApi mDepotApi;
    /**
     * Filter values kept from the last getSettlementList call so that refreshList repeats the same
     * query; both are null until that first call.
     */
    private String mFlag;
    private String mStatus;


    public TraderDepotListPresenter(TraderDepotListContract.View view) {
        super(view);
        mDepotApi = RetrofitClient.create(DepotApi.class);

    }

    @Override
    public void start() {

    }

    @Override
    public void getSettlementList(String flag, String status) {
        mFlag = flag;
        mStatus = status;
        // Type 3 marks the first load, which chooses between the empty view and the list view.
        settlementListRequest(3, mFlag, mStatus);

    }

    @Override
    public void confirmOutOfTheLibrary(final SettlementResponse param, final DialogInterface dialog) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("outhouseRequestID", param.outhouseRequestID);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The record is removed from the list and the dialog dismissed only inside onSuccess, so
        // the dialog stays open if the request never reaches onSuccess.
        getData(mDepotApi.confirmOutOfTheLibrary(buildRequestParams(jsonObject)), new DefaultObserver<String>() {
            @Override
            public void onSuccess(String o) {
                mView.showToast("出库成功，下一步：待存储库出库确认", Toast.Type.TIP);
                mView.deleteSettlement(param);
                dialog.dismiss();
            }
        });
    }

    @Override
    public void buyerWarehousing(final SettlementResponse param, final DialogInterface dialog) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("outhouseAffirmID", param.outhouseRequestID);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        getData(mDepotApi.buyerWarehousing(buildRequestParams(jsonObject)), new DefaultObserver<String>() {
            @Override
            public void onSuccess(String o) {
                mView.showToast(getContext().getString(R.string.warehousing_success));
                mView.deleteSettlement(param);
                dialog.dismiss();
            }
        });
    }

    @Override
    public void saveDeferredDelivery(String outboundNotificationID) {
        // Unlike the other requests, this body is a one-key map serialized with Gson and passed to
        // buildRequestParams as a JSON string rather than a JSONObject.
        Map<String, String> maps = new HashMap<>(1);
        maps.put("outboundNotificationID", outboundNotificationID);
        String json = new Gson().toJson(maps);
        getData(mDepotApi.saveDeferredDelivery(buildRequestParams(json)), new DefaultObserver<String>() {
            @Override
            public void onSuccess(String o) {
                mView.showToast("操作成功", Toast.Type.TIP);
            }
        });

    }

    /**
     * type picks how the result is shown: 3 (first load) shows the empty view for an empty list
     * and the list otherwise; 1 (refresh) reports refreshSuccess(20) and replaces the list; any
     * other value only reaches noMore.
     */
    private void settlementListRequest(final int type, String flag, String status) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("operating", flag);
            jsonObject.put("status", status);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        getData(mDepotApi.getSettlementList(buildRequestParams(jsonObject)), new DefaultObserver<List<SettlementResponse>>() {
            @Override
            public void onSuccess(List<SettlementResponse> data) {
                if (type == 3) {
                    if (data.size() == 0) {
                        mView.showEmptyView();
                    } else {
                        mView.showListView();
                        mView.setSettlementList(data);
                    }
                } else if (type == 1) {
                    mView.refreshSuccess(20);
                    mView.setSettlementList(data);
                }
                // noMore(true) runs for every type because the request sends no page parameters,
                // so the whole list arrives in one response.
                mView.noMore(true);
            }
        });
    }

    @Override
    public void refreshList() {
        // The base refresh handling runs first, then the list is requested again as type 1 with
        // the stored filter.
        super.refreshList();
        settlementListRequest(1, mFlag, mStatus);
    }
}
