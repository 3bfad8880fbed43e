/*
 * Handles the broker's confirmation screen for a settlement form: it loads the form detail and
 * sends either the broker's logistics quote or a buyer confirmation. Both confirmation calls show
 * the loading dialog while the request runs. On success they toast, set RESULT_CODE as the
 * activity result and finish the view, which must therefore be an Activity. They subscribe
 * directly instead of through getData, so their subscriptions are not held in mCompositeDisposable
 * and onDestroy does not cancel them.
 */
package com.obverex.dlexchange.presenter;

import android.app.Activity;

import com.google.gson.Gson;
import com.obverex.commonlibrary.network.http.DefaultObserver;
import com.obverex.commonlibrary.network.http.RetrofitClient;
import com.obverex.dlexchange.api.BrokerDepotApi;
import com.obverex.dlexchange.api.DepotApi;
import com.obverex.dlexchange.api.SettlementDetailApi;
import com.obverex.dlexchange.contract.BrokerConfirmFormContract;
import com.obverex.dlexchange.model.SettlementDetailModel;
import com.obverex.dlexchange.model.SettlementResponse;
import com.obverex.dlexchange.widget.Toast;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONException;
import org.json.JSONObject;

public class BrokerConfirmFormPresenter extends BasePresenter<BrokerConfirmFormContract.View> implements
    BrokerConfirmFormContract.Presenter{
    /**
     * Result code returned to the calling activity after either confirmation succeeds.
     */
    public static final int RESULT_CODE = 1;

    private final DepotApi mDepotApi = RetrofitClient.create(DepotApi.class);
    private final BrokerDepotApi mBrokerDepotApi = RetrofitClient.create(BrokerDepotApi.class);
    private SettlementDetailApi mSettlementDetailApi = RetrofitClient.create(SettlementDetailApi.class);

    public BrokerConfirmFormPresenter(BrokerConfirmFormContract.View view) {
        super(view);
    }

    @Override
    public void getFormDetail(SettlementResponse data){
            // The whole SettlementResponse is sent as JSON; the view receives only the delivery
            // apply and depot number parts of the reply.
            getData(mSettlementDetailApi.getDetail(buildRequestParams(new Gson().toJson(data))),
                new DefaultObserver<SettlementDetailModel>() {
                    @Override
                    public void onSuccess(SettlementDetailModel settlementDetailModel) {
                        mView.setFormDetail(settlementDetailModel.deliveryApplyModel,settlementDetailModel.depotNumModel);
                    }
                });
    }

    @Override
    public void logisticsCosts(String logisticsQuote,String deliveryApplyID,double outBoundServiceFee,double logisticsServiceFee,String isNotOutBoundServiceType,double isNotOutBoundServiceUnitPrice,double brokerFee) {
        // A JSONException is only printed, and the request is still sent with whatever keys were
        // added before it.
        JSONObject params=new JSONObject();
        try {
            params.put("logisticsQuote", logisticsQuote);
            params.put("deliveryApplyID", deliveryApplyID);
            params.put("outBoundServiceFee", outBoundServiceFee);
            params.put("isNotOutBoundServiceType", isNotOutBoundServiceType);
            params.put("isNotOutBoundServiceUnitPrice", isNotOutBoundServiceUnitPrice);
            params.put("logisticsServiceFee", logisticsServiceFee);
            // The brokerFee argument is sent under the brokerServiceFee key.
            params.put("brokerServiceFee", brokerFee);
        } catch (JSONException e) {
            e.printStackTrace();
        }
            // doOnSubscribe opens the dialog as the subscription starts. doFinally sits after
            // observeOn, so it closes the dialog on the main thread whether the call succeeds or
            // fails.
            mBrokerDepotApi.logisticsCosts(buildRequestParams(params))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        mView.showLoadingDialog();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        mView.dismissLoadingDialog();
                    }
                })
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onSuccess(String s) {
                        // A logisticsQuote of 1 gets the confirmation message; any other value,
                        // including null, gets the reset message.
                        if ("1".equals(logisticsQuote)){
                            mView.showToast("确认成功，下一步：服务报价待交易商确认",Toast.Type.TIP);
                        }else {
                            mView.showToast("该交收单已重置，待交易商重新申请交收", Toast.Type.TIP);
                        }
                        // Casting mView throws ClassCastException if the view is not an Activity.
                        // setResult passes RESULT_CODE back to the starting activity before finish
                        // closes this one.
                        Activity activity = (Activity) mView;
                        activity.setResult(RESULT_CODE);
                        activity.finish();
                    }
                });
    }

    @Override
    public void buyerConfirmation(String deliveryApplyID) {
        JSONObject params=new JSONObject();
        try {
            params.put("deliveryApplyID", deliveryApplyID);
        } catch (JSONException e) {
            e.printStackTrace();
        }
            mDepotApi.buyerConfirmation(buildRequestParams(params))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        mView.showLoadingDialog();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        mView.dismissLoadingDialog();
                    }
                })
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onSuccess(String s) {

                        // Unlike logisticsCosts, the message does not depend on any argument and
                        // uses the single-argument showToast overload.
                        mView.showToast("确认成功，下一步：待买方经纪人分配任务");
                        Activity activity = (Activity) mView;
                        activity.setResult(RESULT_CODE);
                        activity.finish();
                    }
                });
    }
}
