/*
 * Submits two warehouse receipt operations, unregistering and saving, and closes the screen when
 * they succeed. Each operation shows a loading dialog first and dismisses it in both callbacks. On
 * success it shows a tip toast and finishes the host activity with RESULT_OK, which lets the
 * caller see the result. On failure it shows a toast with the error's message appended.
 */
package com.obverex.dlexchange.presenter;

import android.app.Activity;

import com.google.gson.Gson;
import com.obverex.commonlibrary.network.http.DefaultObserver;
import com.obverex.commonlibrary.network.http.ErrorException;
import com.obverex.commonlibrary.network.http.RetrofitClient;
import com.obverex.dlexchange.api.DepotApi;
import com.obverex.dlexchange.contract.ReceiptRegisterLogoffContract;
import com.obverex.dlexchange.model.DepotNumModel;
import com.obverex.dlexchange.view.activity.ReceiptRegisterLogoffActivity;
import com.obverex.dlexchange.widget.Toast;

public class ReceiptRegisterLogoffPresenter extends BasePresenter<ReceiptRegisterLogoffContract.View> implements ReceiptRegisterLogoffContract.Presenter {

    private DepotApi mDepotApi = RetrofitClient.create(DepotApi.class);

    public ReceiptRegisterLogoffPresenter(ReceiptRegisterLogoffContract.View view) {
        super(view);
    }

    @Override
    public void logoff(DepotNumModel depotNumModel) {
        mView.showLoadingDialog();
        // The unregister request sends only the receipt's origin voucher ID plus the fixed "1"
        // argument, not the whole model.
        getData(mDepotApi.unregisterReceipt(buildRequestParams(depotNumModel.getOriginVoucherID(), "1")), new DefaultObserver<DepotNumModel>() {
            @Override
            public void onSuccess(DepotNumModel depotNumModel) {
                mView.dismissLoadingDialog();
                mView.showToast("操作成功", Toast.Type.TIP);
                // The instanceof check guards the cast, since the contract's view need not be this
                // activity. Any other view only gets the toast.
                if (mView instanceof ReceiptRegisterLogoffActivity) {
                    ((ReceiptRegisterLogoffActivity) mView).setResult(Activity.RESULT_OK);
                    ((ReceiptRegisterLogoffActivity) mView).finish();
                }
            }

            @Override
            public void onError(ErrorException e) {
                mView.dismissLoadingDialog();
                mView.showToast("操作失败，" + e.message);
            }
        });
    }

    @Override
    public void save(DepotNumModel depotNumModel) {
        mView.showLoadingDialog();
        // Saving sends the whole model serialised as JSON by Gson.
        getData(mDepotApi.saveReceipt(buildRequestParams(new Gson().toJson(depotNumModel))), new DefaultObserver<DepotNumModel>() {
            @Override
            public void onSuccess(DepotNumModel depotNumModel) {
                mView.dismissLoadingDialog();
                mView.showToast("操作成功", Toast.Type.TIP);
                // Unlike logoff, any Activity host is accepted here, not only
                // ReceiptRegisterLogoffActivity.
                if (mView instanceof Activity) {
                    ((Activity) mView).setResult(Activity.RESULT_OK);
                    ((Activity) mView).finish();
                }
            }

            @Override
            public void onError(ErrorException e) {
                mView.dismissLoadingDialog();
                mView.showToast("操作失败，" + e.message);
            }
        });
    }
}
