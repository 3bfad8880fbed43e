/*
 * Validates a cash-in or cash-out form and, when every check passes, posts the transfer through
 * CashInOutApi and reports the outcome as a toast. The checks run in a fixed order and stop at the
 * first failure: amount present, amount parseable, amount above zero, fund password present. The
 * loading dialog is shown only once a request is actually sent, and both the success and the error
 * callback close it.
 */
package com.obverex.dlexchange.presenter;

import android.text.TextUtils;

import com.obverex.commonlibrary.network.http.DefaultObserver;
import com.obverex.commonlibrary.network.http.ErrorException;
import com.obverex.commonlibrary.network.http.RetrofitClient;
import com.obverex.dlexchange.api.CashInOutApi;
import com.obverex.dlexchange.contract.CashInOutContract;

import org.json.JSONException;
import org.json.JSONObject;

public class CashInOutPresenter extends BasePresenter<CashInOutContract.View> implements CashInOutContract.Presenter{

    private CashInOutApi mCashInOutApi;

    public CashInOutPresenter(CashInOutContract.View view) {
        super(view);
        mCashInOutApi = RetrofitClient.create(CashInOutApi.class);
    }

    @Override
    public void cashInOut(String type, String bankID, String amount, String password) {
        if(TextUtils.isEmpty(amount)) {
            mView.showToast("请输入金额");
        } else {
            double amountValue;
            try {
                // Any parse failure, such as "abc" or "1.2.3", shows the invalid-amount toast and
                // returns without sending a request. Values like "0" or "-5" do parse but are
                // rejected by the next check.
                amountValue = Double.valueOf(amount);
            } catch (Exception e) {
                mView.showToast("请输入合法金额");
                return;
            }
            if(amountValue <= 0) {
                mView.showToast("请输入合法金额");
            } else if(TextUtils.isEmpty(password)) {
                mView.showToast("请输入资金密码");
            } else {
                // "1" = cash out, "2" = cash in
                final String moneyType;
                // Only an exact match of the cash-out label gives "1", and every other type value
                // is sent as "2". moneyType is final so the callbacks below can read it to pick
                // their messages.
                if(type.equals("出金")) {
                    moneyType = "1";
                } else {
                    moneyType = "2";
                }
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("moneyType",moneyType);
                    jsonObject.put("bankID",bankID);
                    // The amount is sent as the parsed double, not the typed text, so "10.50" goes
                    // out as 10.5.
                    jsonObject.put("amount",amountValue);
                    jsonObject.put("password",password);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                mView.showLoadingDialog();
                getData(mCashInOutApi.cashInOut(buildRequestParams(jsonObject.toString())), new DefaultObserver<Boolean>() {
                    @Override
                    public void onSuccess(Boolean success) {
                        mView.dismissLoadingDialog();
                        // A false reply shows a plain failure message without a reason, while
                        // onError appends e.message.
                        if(success) {
                            mView.showToast(moneyType.equals("1") ? "出金成功" : "入金成功");
                        } else {
                            mView.showToast(moneyType.equals("1") ? "出金失败" : "入金失败");
                        }
                    }

                    @Override
                    public void onError(ErrorException e) {
                        mView.dismissLoadingDialog();
                        // This replaces the default handling completely, so the only feedback on
                        // failure is this toast with the error message appended.
                        mView.showToast(moneyType.equals("1") ? ("出金失败，"+e.message) : ("入金失败，"+e.message));
                    }
                });
            }
        }
    }

}
