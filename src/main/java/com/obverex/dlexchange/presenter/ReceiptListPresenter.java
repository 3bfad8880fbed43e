/*
 * Loads warehouse receipt lists for two kinds of users and passes each result to the view's
 * setWarehouseReceipt. Broker queries send the raw params string to brokerQueryReceipt. Dealer
 * queries either wrap the params as a status in a JSON object for findDepotNumByCondition or, when
 * params is empty, call getUnregistedReceipt with no argument. The last params and the receipt
 * type are kept in fields so refreshList and onErrorReload can repeat the matching request.
 * setReceiptType must be called before either reload, because receiptType is dereferenced there.
 */
package com.obverex.dlexchange.presenter;

import android.text.TextUtils;

import com.obverex.commonlibrary.network.http.DefaultObserver;
import com.obverex.commonlibrary.network.http.ErrorException;
import com.obverex.commonlibrary.network.http.RetrofitClient;
import com.obverex.dlexchange.api.DepotApi;
import com.obverex.dlexchange.contract.ReceiptListContract;
import com.obverex.dlexchange.model.DepotNumModel;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 仓单信息
 */
public class ReceiptListPresenter extends BaseListPresenter<ReceiptListContract.View> implements ReceiptListContract.Presenter {

    private DepotApi mDepotApi = RetrofitClient.create(DepotApi.class);
    /**
     * The last query string given to getBrokerReceipt or getDealerReceipt. On dealer reloads, a
     * null or empty value selects the unregistered-receipt request.
     */
    private String param;
    /**
     * On reload, "YES" or "NO" selects the broker request and any other value selects the dealer
     * requests.
     */
    private String receiptType;

    public ReceiptListPresenter(ReceiptListContract.View view) {
        super(view);
    }

    @Override
    public void setReceiptType(String type) {
        this.receiptType = type;
    }

    @Override
    public void getBrokerReceipt(String params) {
        param = params;
        getBrokerReceiptRequest(params, FIRST_LOAD);

    }

    private void getBrokerReceiptRequest(String params, final int loadType) {
        // The two dealer requests share this result handling. On FIRST_LOAD, a non-empty list
        // shows the list view and an empty one the empty view. On REFRESH only refreshSuccess(1)
        // is called. The list is handed to the view in both cases.
        getData(mDepotApi.brokerQueryReceipt(buildRequestParams(params)), new DefaultObserver<List<DepotNumModel>>() {
            @Override
            public void onSuccess(List<DepotNumModel> depotNumModels) {
                if (loadType == FIRST_LOAD) {
                    if (depotNumModels.size() > 0) {
                        mView.showListView();
                    } else {
                        mView.showEmptyView();
                    }
                } else {
                    mView.refreshSuccess(1);
                }
                mView.setWarehouseReceipt(depotNumModels);

            }

            @Override
            public void onError(ErrorException e) {
                super.onError(e);
                if (loadType == FIRST_LOAD) {
                    mView.showErrorView();
                } else {
                    mView.refreshSuccess(1);
                }
            }
        });
    }

    @Override
    public void getDealerReceipt(String params) {
        param = params;
        // TextUtils.isEmpty treats both null and "" as empty, so either one selects the
        // unregistered-receipt query.
        if (TextUtils.isEmpty(params)) {
            getDealerUnRegisterReceiptRequest(FIRST_LOAD);
        } else {
            getDealerReceiptRequest(params, FIRST_LOAD);
        }

    }

    private void getDealerReceiptRequest(String params, final int loadType) {
        this.param = params;
        // The status is sent as a JSON body; for example, params "2" becomes {"status":"2"}. With
        // a fixed non-null key, put does not throw here, so the catch only logs.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("status", params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        getData(mDepotApi.findDepotNumByCondition(buildRequestParams(jsonObject.toString())), new DefaultObserver<List<DepotNumModel>>() {
            @Override
            public void onSuccess(List<DepotNumModel> depotNumModels) {
                if (loadType == FIRST_LOAD) {
                    if (depotNumModels.size() > 0) {
                        mView.showListView();
                    } else {
                        mView.showEmptyView();
                    }
                } else {
                    mView.refreshSuccess(1);
                }

                mView.setWarehouseReceipt(depotNumModels);

            }

            @Override
            public void onError(ErrorException e) {
                super.onError(e);
                if (loadType == FIRST_LOAD) {
                    mView.showErrorView();
                } else {
                    mView.refreshSuccess(1);
                }
            }
        });
    }

    private void getDealerUnRegisterReceiptRequest(final int loadType) {

        getData(mDepotApi.getUnregistedReceipt(buildRequestParams()), new DefaultObserver<List<DepotNumModel>>() {
            @Override
            public void onSuccess(List<DepotNumModel> depotNumModels) {
                if (loadType == FIRST_LOAD) {
                    if (depotNumModels.size() > 0) {
                        mView.showListView();
                    } else {
                        mView.showEmptyView();
                    }
                } else {
                    mView.refreshSuccess(1);
                }

                mView.setWarehouseReceipt(depotNumModels);

            }

            @Override
            public void onError(ErrorException e) {
                super.onError(e);
                if (loadType == FIRST_LOAD) {
                    mView.showErrorView();
                } else {
                    mView.refreshSuccess(1);
                }
            }
        });
    }

    @Override
    public void refreshList() {
        // Routes the same way as the first load. "YES" or "NO" repeats the broker query with the
        // saved param; otherwise the saved param chooses between the two dealer requests. REFRESH
        // leaves the current view state in place.
        if (receiptType.equals("YES") || receiptType.equals("NO")) {
            getBrokerReceiptRequest(param, REFRESH);
        } else {
            if (TextUtils.isEmpty(param)) {
                getDealerUnRegisterReceiptRequest(REFRESH);
            } else {
                getDealerReceiptRequest(param, REFRESH);
            }
        }

    }

    @Override
    public void onErrorReload() {
        // Same routing as refreshList but with FIRST_LOAD, so a successful retry replaces the
        // error view with the list or empty view.
        if (receiptType.equals("YES") || receiptType.equals("NO")) {
            getBrokerReceiptRequest(param, FIRST_LOAD);
        } else {
            if (TextUtils.isEmpty(param)) {
                getDealerUnRegisterReceiptRequest(FIRST_LOAD);
            } else {
                getDealerReceiptRequest(param, FIRST_LOAD);
            }
        }
    }
}
