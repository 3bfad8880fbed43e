/*
 * Loads the storage confirmation records for one outhouse request and role, and sends in-store,
 * out-store and recheck-choice actions for them. findByOuthouseRequestConfirm saves the request ID
 * and role that refreshList reuses, so it has to run before any refresh. Each action goes out
 * through getData and, on success, closes its dialog where one is passed and reloads the list as
 * REFRESH. The last loaded list is kept so that both in-store methods can fall back to its first
 * record when they get no ID.
 */
package com.obverex.dlexchange.presenter;

import android.content.DialogInterface;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.obverex.commonlibrary.network.http.DefaultObserver;
import com.obverex.commonlibrary.network.http.ErrorException;
import com.obverex.commonlibrary.network.http.RetrofitClient;
import com.obverex.dlexchange.api.BrokerDepotApi;
import com.obverex.dlexchange.api.DepotApi;
import com.obverex.dlexchange.contract.StorageListContract;
import com.obverex.dlexchange.model.OuthouseRequestConfirmModel;
import com.obverex.dlexchange.widget.Toast;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class StorageListPresenter extends BaseListPresenter<StorageListContract.View>
        implements StorageListContract.Presenter {
    private final BrokerDepotApi mBrokerDepotApi;
    private final DepotApi mDepotApi;
    /**
     * Null until the first load succeeds, then replaced by every successful load; read by both
     * in-store methods.
     */
    private List<OuthouseRequestConfirmModel> mOuthouseRequestConfirmModelList;
    /**
     * Saved together with mRoleType so that refreshList can repeat the same query.
     */
    private String mOuthouseRequestID;
    private String mRoleType;

    public StorageListPresenter(StorageListContract.View view) {
        super(view);
        mBrokerDepotApi = RetrofitClient.create(BrokerDepotApi.class);
        mDepotApi = RetrofitClient.create(DepotApi.class);
    }

    @Override
    public void findByOuthouseRequestConfirm(String outhouseRequestID, String roleType) {
        mOuthouseRequestID = outhouseRequestID;
        mRoleType = roleType;
        findListRequest(FIRST_LOAD, outhouseRequestID, roleType);
    }

    @Override
    public void brokerInStore(String outhouseAffirmId, String receiptType, final DialogInterface dialog) {
        JSONObject params = new JSONObject();
        try {
            // A null or empty ID picks the first loaded record; with no records, a toast is shown,
            // no request is sent and the dialog stays open.
            if (TextUtils.isEmpty(outhouseAffirmId)) {
                if (mOuthouseRequestConfirmModelList == null || mOuthouseRequestConfirmModelList.size() == 0) {
                    mView.showToast("没有可以确认的入库");
                    return;
                } else {
                    params.put("outhouseAffirmID", mOuthouseRequestConfirmModelList.get(0).outhouseAffirmID);
                }
            } else {
                params.put("outhouseAffirmID", outhouseAffirmId);
            }
            params.put("receivingMethod", receiptType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Unlike findListRequest, the parameters are passed as a JSON string here.
        getData(mBrokerDepotApi.brokerWarehousing(buildRequestParams(params.toString())), new DefaultObserver<String>() {
            @Override
            public void onSuccess(String s) {
                // Only onSuccess is overridden, so after a failed request this method leaves the
                // dialog open and the list unchanged.
                dialog.dismiss();
                refreshList();
            }
        });
    }

    @Override
    public void brokerOutStore(OuthouseRequestConfirmModel outhouseRequestConfirmModel, final DialogInterface dialog) {
        // This changes the caller's model: operating is set to "0" before Gson turns the whole
        // model into the request body.
        outhouseRequestConfirmModel.operating = "0";
        getData(mBrokerDepotApi.brokerConfirmation(buildRequestParams(new Gson().toJson(outhouseRequestConfirmModel))), new DefaultObserver<String>() {
            @Override
            public void onSuccess(String s) {
                dialog.dismiss();
                mView.showToast("出库成功");
                refreshList();
            }
        });
    }

    private void findListRequest(final int type, String outhouseRequestID, String roleType) {
        JSONObject params = new JSONObject();
        try {
            params.put("outhouseRequestID", outhouseRequestID);
            params.put("buyingAndSelling", roleType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        getData(mBrokerDepotApi.findByOuthouseRequestConfirm(buildRequestParams(params)), new DefaultObserver<List<OuthouseRequestConfirmModel>>() {
            @Override
            public void onSuccess(List<OuthouseRequestConfirmModel> outhouseRequestConfirmModels) {
                mOuthouseRequestConfirmModelList = outhouseRequestConfirmModels;
                // On FIRST_LOAD, an empty list only shows the list view; any other result, null
                // included, is also passed to setVehicleInformation.
                if (type == FIRST_LOAD) {
                    if (mOuthouseRequestConfirmModelList != null && mOuthouseRequestConfirmModelList.size() == 0) {
                        mView.showListView();
                    } else {
                        mView.showListView();
                        mView.setVehicleInformation(mOuthouseRequestConfirmModelList, true);
                    }
                } else if (type == REFRESH) {
                    // A refresh reports completion with 20 before the records are set again.
                    mView.refreshSuccess(20);
                    mView.setVehicleInformation(mOuthouseRequestConfirmModelList, true);
                }
                // Every successful load marks the list as having no more pages, so the whole
                // result comes in one request.
                mView.noMore(true);
            }
        });
    }

    @Override
    public void refreshList() {
        // The superclass refresh runs first, then the query repeats with the saved ID and role,
        // which are still null if findByOuthouseRequestConfirm was never called.
        super.refreshList();
        findListRequest(REFRESH, mOuthouseRequestID, mRoleType);
    }

    //选择复检方式
    @Override
    public void chooseRecheckOrganization(String outhouseAffirmID, String organizationType) {
        // The two values go to buildRequestParams directly rather than as a JSON object.
        getData(mBrokerDepotApi.chooseRecheckOrganization(buildRequestParams(outhouseAffirmID, organizationType)), new DefaultObserver<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                mView.showToast("选择复检方式成功", Toast.Type.TIP);
                refreshList();
            }

            @Override
            public void onError(ErrorException e) {
                // The server's message is appended to the failure text.
                mView.showToast("选择复检方式失败，" + e.message);
            }
        });
    }

    /**
     * Picks the record the same way as brokerInStore, but posts through DepotApi.buyerWarehousing
     * and shows a success toast before closing the dialog.
     */
    @Override
    public void dealerInStore(String outhouseAffirmId, String receiptType, final DialogInterface dialog) {
        JSONObject params = new JSONObject();
        try {
            if (TextUtils.isEmpty(outhouseAffirmId)) {
                if (mOuthouseRequestConfirmModelList == null || mOuthouseRequestConfirmModelList.size() == 0) {
                    mView.showToast("没有可以确认的入库");
                    return;
                } else {
                    params.put("outhouseAffirmID", mOuthouseRequestConfirmModelList.get(0).outhouseAffirmID);
                }
            } else {
                params.put("outhouseAffirmID", outhouseAffirmId);
            }
            params.put("receivingMethod", receiptType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        getData(mDepotApi.buyerWarehousing(buildRequestParams(params.toString())), new DefaultObserver<String>() {
            @Override
            public void onSuccess(String s) {
                mView.showToast("入库成功，下一步：待买方入库");
                dialog.dismiss();
                refreshList();
            }
        });
    }
}
