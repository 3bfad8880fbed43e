/*
 * Backs an outbound-warehouse confirmation screen with two remote calls, each of them wrapped in a
 * loading dialog. getDetail serializes the settlement response as the request body and hands the
 * delivery-apply and depot-number parts of the reply to the view. outStorageConfirm sends the
 * delivery apply ID and the pick password. When that request succeeds and the view is an Activity,
 * the view is closed with RESULT_OK.
 */
package com.obverex.dlexchange.presenter;

import android.app.Activity;
import android.content.DialogInterface;

import com.google.gson.Gson;
import com.obverex.commonlibrary.network.http.DefaultObserver;
import com.obverex.commonlibrary.network.http.ErrorException;
import com.obverex.commonlibrary.network.http.RetrofitClient;
import com.obverex.dlexchange.R;
import com.obverex.dlexchange.api.BrokerDepotApi;
import com.obverex.dlexchange.api.SettlementDetailApi;
import com.obverex.dlexchange.contract.OutStorageConfirmContract;
import com.obverex.dlexchange.model.SettlementDetailModel;
import com.obverex.dlexchange.model.SettlementResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class OutStorageConfirmPresenter extends BasePresenter<OutStorageConfirmContract.View> implements
        OutStorageConfirmContract.Presenter {
    private SettlementDetailApi mApi;
    private BrokerDepotApi mBrokerDepotApi;

    public OutStorageConfirmPresenter(OutStorageConfirmContract.View view) {
        super(view);

        // Both API clients are created in the constructor and reused for every call.
        mApi = RetrofitClient.create(SettlementDetailApi.class);
        mBrokerDepotApi = RetrofitClient.create(BrokerDepotApi.class);
    }

    @Override
    public void getDetail(SettlementResponse settlementResponse) {
        // Passing the class makes Gson serialize by the declared SettlementResponse type.
        String json = new Gson().toJson(settlementResponse, SettlementResponse.class);

        mView.showLoadingDialog();

        getData(mApi.getDetail(buildRequestParams(json)),
                new DefaultObserver<SettlementDetailModel>() {
                    @Override
                    public void onSuccess(SettlementDetailModel settlementDetailModel) {
                        mView.dismissLoadingDialog();
                        mView.setData(settlementDetailModel.deliveryApplyModel,
                                settlementDetailModel.depotNumModel);
                    }

                    @Override
                    public void onError(ErrorException e) {
                        // Default error handling runs before the dialog is dismissed, and the view
                        // receives no data on failure.
                        super.onError(e);
                        mView.dismissLoadingDialog();
                    }
                });
    }

    /**
     * Confirm the outbound warehouse.
     *
     * @param dialog dialog.
     * @param deliveryApplyID order id.
     * @param pickNO   pick-up password.
     */
    @Override
    public void outStorageConfirm(final DialogInterface dialog, String deliveryApplyID, String pickNO) {
        // The body maps the pickNO argument to the key "pickPwd"; a JSONException is only printed,
        // and the request is still sent.
        JSONObject json = new JSONObject();
        try {
            json.put("deliveryApplyID", deliveryApplyID);
            json.put("pickPwd", pickNO);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The input dialog is closed before the loading dialog appears, whatever the request's
        // outcome turns out to be.
        dialog.dismiss();

        mView.showLoadingDialog();

        getData(mBrokerDepotApi.outboundConfirmation(buildRequestParams(json)), new DefaultObserver<String>() {
            @Override
            public void onSuccess(String s) {
                mView.dismissLoadingDialog();
                mView.showToast("确认成功，下一步：待经纪人出库");
                // Only an Activity view gets RESULT_OK and is finished; any other view just sees
                // the toast.
                if (mView instanceof Activity) {
                    ((Activity) mView).setResult(Activity.RESULT_OK);
                    ((Activity) mView).finish();
                }
            }

            @Override
            public void onError(ErrorException e) {
                super.onError(e);
                mView.dismissLoadingDialog();
                // The toast shows a fixed resource string, not the error's message.
                mView.showToast(getContext().getString(R.string.confirm_failed));
            }

        });
    }


}
