/*
 * Builds JSON bodies for the seller settlement screens and sends them through DepotApi, handing
 * each call to the inherited getData with an observer that reports back to the view. getDataList
 * chooses its request fields from the list type, shows a loading dialog and fills the view with
 * the returned OuthouseRequestModel list. outboundConfirmation and invoice post an action for one
 * request and pass the result string to dealWithResult. No state is kept between calls apart from
 * the API proxy.
 */
package com.obverex.dlexchange.presenter;

import com.obverex.commonlibrary.network.http.DefaultObserver;
import com.obverex.commonlibrary.network.http.ErrorException;
import com.obverex.commonlibrary.network.http.RetrofitClient;
import com.obverex.dlexchange.R;
import com.obverex.dlexchange.api.DepotApi;
import com.obverex.dlexchange.contract.SellerSettleListContract;
import com.obverex.dlexchange.model.OuthouseRequestModel;
import com.obverex.dlexchange.view.fragment.SellerSettleFragment;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SellerSettleListPresenter extends BasePresenter<SellerSettleListContract.View> implements SellerSettleListContract.Presenter {
    /**
     * One Retrofit proxy, created with the presenter and shared by all three requests.
     */
    private final DepotApi mDepotApi = RetrofitClient.create(DepotApi.class);

    public SellerSettleListPresenter(SellerSettleListContract.View view) {
        super(view);
    }

    @Override
    public void start() {
    }

    @Override
    public void getDataList(SellerSettleFragment.SellerSettleType sellerSettleType) {
        JSONObject params = new JSONObject();
        // A null type throws NullPointerException at the switch, and an enum value not listed here
        // leaves params empty while the request is still sent.
        switch (sellerSettleType) {
            case OUTBOUNDORDER:
                try {
                    // Every branch sets buyingAndSelling to "1" and differs in requestStat; for
                    // example, TOBEINVOICED sends requestStat "8" plus invoiceStatus "1".
                    params.put("requestStat", "7");
                    params.put("buyingAndSelling", "1");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case TOBEINVOICED:
                try {
                    params.put("requestStat", "8");
                    params.put("invoiceStatus", "1");
                    params.put("buyingAndSelling", "1");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case DELIVERYCONFIRMATION:
                try {
                    params.put("requestStat", "5");
                    params.put("buyingAndSelling", "1");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }

        mView.showLoadingDialog();
        // The dialog shown above is closed on both success and error, so any new outcome path must
        // dismiss it too.
        getData(mDepotApi.findByOuthouseRequest(buildRequestParams(params)), new DefaultObserver<List<OuthouseRequestModel>>() {
            @Override
            public void onSuccess(List<OuthouseRequestModel> deliveryApplyModels) {
                mView.setDataList(deliveryApplyModels);
                mView.dismissLoadingDialog();
            }

            @Override
            public void onError(ErrorException e) {
                mView.dismissLoadingDialog();
                // After the dialog is closed, error handling falls back to DefaultObserver's own
                // onError.
                super.onError(e);
            }
        });
    }

    @Override
    public void outboundConfirmation(String outhouseRequestID, String password) {
        JSONObject params = new JSONObject();
        try {
            // The request id goes under the key deliveryApplyID here, while invoice sends it as
            // outhouseRequestID.
            params.put("deliveryApplyID", outhouseRequestID);
            params.put("pickPwd", password);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Unlike getDataList, no loading dialog is shown, and only onSuccess is overridden, so
        // failures get DefaultObserver's default handling.
        getData(mDepotApi.confirmOutOfTheLibrary(buildRequestParams(params)), new DefaultObserver<String>() {
            @Override
            public void onSuccess(String result) {
                dealWithResult(result, getContext().getString(R.string.confirm_success), getContext().getString(R.string.confirm_failed));
            }
        });
    }

    @Override
    public void invoice(String outhouseRequestID, String filePath) {
        JSONObject params = new JSONObject();
        try {
            params.put("outhouseRequestID", outhouseRequestID);
            params.put("filePath", filePath);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        getData(mDepotApi.invoice(buildRequestParams(params)), new DefaultObserver<String>() {
            @Override
            public void onSuccess(String result) {
                // Reuses the same success and failure messages as outboundConfirmation.
                dealWithResult(result, getContext().getString(R.string.confirm_success), getContext().getString(R.string.confirm_failed));
            }
        });
    }
}
