/*
 * Fetches one of three dealer trade lists and sends the dealer's answer to an inquiry.
 * getTradeList chooses an endpoint and a filter model from the type. QUIRYCONFIRM gets the
 * inquiry-confirm list with buy/sell flag "1", MYDEAL gets the deal list with an empty filter, and
 * every other type gets the inquiry-confirm list with flag "0". Each branch shows the loading
 * dialog, requests page 1 and hands the page's content to the view after closing the dialog.
 * quiryConfirm builds a JSON body of three fields and reports the result as a toast.
 */
package com.obverex.dlexchange.presenter;

import com.google.gson.Gson;
import com.obverex.commonlibrary.network.http.DefaultObserver;
import com.obverex.commonlibrary.network.http.ErrorException;
import com.obverex.commonlibrary.network.http.PageResult;
import com.obverex.commonlibrary.network.http.RetrofitClient;
import com.obverex.commonlibrary.utils.ToastUtils;
import com.obverex.dlexchange.R;
import com.obverex.dlexchange.api.DealerTradeApi;
import com.obverex.dlexchange.contract.DealerTradeManageContract;
import com.obverex.dlexchange.model.DalTradeModel;
import com.obverex.dlexchange.model.InquiryRecordModel;
import com.obverex.dlexchange.model.PageModel;
import com.obverex.dlexchange.view.activity.DealerTradeManageActivity;
import com.obverex.dlexchange.widget.Toast;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DealerTradeManagePresenter extends BasePresenter<DealerTradeManageContract.View>
        implements DealerTradeManageContract.Presenter {

    private DealerTradeApi mDealerTradeApi;

    public DealerTradeManagePresenter(DealerTradeManageContract.View view) {
        super(view);
        mDealerTradeApi = RetrofitClient.create(DealerTradeApi.class);
    }

    @Override
    public void start() {
    }

    @Override
    public void getTradeList(DealerTradeManageActivity.DealerTradeType type) {
        // A single Gson instance serves all three branches; every filter and page model is sent as
        // a JSON string rather than as an object.
        Gson gson = new Gson();
        // Enum constants are compared by identity, and a null type falls into the final else
        // branch, which loads the list with flag "0".
        if (type == DealerTradeManageActivity.DealerTradeType.QUIRYCONFIRM) {
            InquiryRecordModel inquiryRecordModel = new InquiryRecordModel();
            inquiryRecordModel.setBuyingAndSelling("1");
            mView.showLoadingDialog();
            getData(mDealerTradeApi.getQuiryConfirmList(buildRequestParams(gson.toJson(inquiryRecordModel), gson.toJson(new PageModel(1)))), new DefaultObserver<PageResult<List<InquiryRecordModel>>>() {
                @Override
                public void onSuccess(PageResult<List<InquiryRecordModel>> listPageResult) {
                    mView.dismissLoadingDialog();
                    mView.setTradeList(listPageResult.getContent());
                }
            });

        } else if (type == DealerTradeManageActivity.DealerTradeType.MYDEAL) {
            mView.showLoadingDialog();
            // The DalTradeModel is sent with none of its fields set by this presenter, unlike the
            // pay screen, which sets a pay status.
            getData(mDealerTradeApi.getMyDealList(buildRequestParams(gson.toJson(new DalTradeModel()), gson.toJson(new PageModel(1)))), new DefaultObserver<PageResult<List<DalTradeModel>>>() {
                @Override
                public void onSuccess(PageResult<List<DalTradeModel>> listPageResult) {
                    mView.dismissLoadingDialog();
                    mView.setTradeList(listPageResult.getContent());
                }
            });
        } else {
            // This branch uses the same endpoint as the QUIRYCONFIRM branch; only the buy/sell
            // flag differs.
            InquiryRecordModel inquiryRecordModel = new InquiryRecordModel();
            inquiryRecordModel.setBuyingAndSelling("0");
            mView.showLoadingDialog();
            getData(mDealerTradeApi.getQuiryConfirmList(buildRequestParams(gson.toJson(inquiryRecordModel), gson.toJson(new PageModel(1)))), new DefaultObserver<PageResult<List<InquiryRecordModel>>>() {
                @Override
                public void onSuccess(PageResult<List<InquiryRecordModel>> listPageResult) {
                    mView.dismissLoadingDialog();
                    mView.setTradeList(listPageResult.getContent());
                }
            });
        }
    }

    @Override
    public void quiryConfirm(String orignRecordID, String inquiryMethod, String agreeOrNot) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("orignRecordID", orignRecordID);
            jsonObject.put("inquiryMethod", inquiryMethod);
            jsonObject.put("agreeOrNot", agreeOrNot);
        } catch (JSONException e) {
            // If a put fails, the trace is printed and the request is still sent with the fields
            // set before it.
            e.printStackTrace();
        }
        getData(mDealerTradeApi.quiryConfirm(buildRequestParams(jsonObject)), new DefaultObserver<String>() {
            @Override
            public void onSuccess(String result) {
                // Success shows an app-wide toast through ToastUtils rather than the view's toast,
                // and the list is not reloaded.
                ToastUtils.showToast(getContext().getString(R.string.operate_success));
            }

            @Override
            public void onError(ErrorException e) {
                // DefaultObserver's own error handling runs first; the view then shows a fixed
                // ERROR toast whatever the error's message was.
                super.onError(e);
                mView.showToast(getContext().getString(R.string.quiry_state_false), Toast.Type.ERROR);
            }
        });
    }
}
