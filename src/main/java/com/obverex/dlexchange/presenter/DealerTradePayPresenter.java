/*
 * Sends a dealer trade's payment or delayed-payment request to DealerTradeApi and reports the
 * result through the contract view. Each action builds a small JSON body with the trade ID, wraps
 * it with buildRequestParams, shows a loading dialog and hands the call to getData, whose observer
 * dismisses the dialog on either outcome. A Boolean FALSE reply or an error shows a failure toast.
 * Any other reply shows a success toast and, when the view is an Activity, closes it with
 * RESULT_OK.
 */
package com.obverex.dlexchange.presenter;

import android.app.Activity;
import android.text.TextUtils;

import com.obverex.commonlibrary.network.http.DefaultObserver;
import com.obverex.commonlibrary.network.http.ErrorException;
import com.obverex.commonlibrary.network.http.RetrofitClient;
import com.obverex.dlexchange.api.DealerTradeApi;
import com.obverex.dlexchange.contract.DealerTradePayContract;
import com.obverex.dlexchange.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 经销商付款页面逻辑层
 */
public class DealerTradePayPresenter extends BasePresenter<DealerTradePayContract.View> implements DealerTradePayContract.Presenter {
    /**
     * Retrofit proxy created once in the constructor and used by both requests.
     */
    private DealerTradeApi mDealerTradeApi;

    public DealerTradePayPresenter(DealerTradePayContract.View view) {
        super(view);
        mDealerTradeApi = RetrofitClient.create(DealerTradeApi.class);
    }

    @Override
    public void pay(String tradeId, String amount) {
        // An empty or null amount stops here with a prompt, and no request is sent.
        if(TextUtils.isEmpty(amount)){
            mView.showToast("请输出数量");
            return;
        }
        double paymentAmount;
        // Double.valueOf throws for non-numeric text such as "abc", which ends the call here with
        // no toast and no request.
        try {
            paymentAmount = Double.valueOf(amount);
        } catch (Exception e){
            return;
        }
        JSONObject jsonObject = new JSONObject();
        // JSONObject.put rejects NaN and infinite doubles, which Double.valueOf accepts. The catch
        // only prints the trace, and the request below still goes out.
        try {
            jsonObject.put("tradeID", tradeId);
            jsonObject.put("paymentAmount", paymentAmount);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        mView.showLoadingDialog();
        getData(mDealerTradeApi.buyerPay(buildRequestParams(jsonObject.toString())), new DefaultObserver<Boolean>() {
            @Override
            public void onSuccess(Boolean b) {
                mView.dismissLoadingDialog();
                // Only an explicit FALSE counts as failure, so a null body takes the success path.
                if (Boolean.FALSE.equals(b)) {
                    mView.showToast("付款失败");
                    return;
                }
                mView.showToast("付款成功", Toast.Type.TIP);
                // When the view is an Activity, RESULT_OK tells the screen that opened it that the
                // payment went through before this screen closes.
                if(mView instanceof Activity) {
                    ((Activity) mView).setResult(Activity.RESULT_OK);
                    ((Activity) mView).finish();
                }
            }

            @Override
            public void onError(ErrorException e) {
                mView.dismissLoadingDialog();
                mView.showToast("付款失败，" + e.message);
            }
        });
    }

    @Override
    public void delayPay(String tradeId) {
        // Same flow as pay, but only the trade ID is sent and there is no amount check.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("tradeID", tradeId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        mView.showLoadingDialog();
        getData(mDealerTradeApi.buyerDelayPay(buildRequestParams(jsonObject.toString())), new DefaultObserver<Boolean>() {
            @Override
            public void onSuccess(Boolean b) {
                mView.dismissLoadingDialog();
                if (Boolean.FALSE.equals(b)) {
                    mView.showToast("延期付款失败");
                    return;
                }
                mView.showToast("延期付款成功", Toast.Type.TIP);
                if(mView instanceof Activity) {
                    ((Activity) mView).setResult(Activity.RESULT_OK);
                    ((Activity) mView).finish();
                }
            }

            @Override
            public void onError(ErrorException e) {
                mView.dismissLoadingDialog();
                mView.showToast("延期付款失败，" + e.message);
            }
        });
    }
}
