/*
 * Loads the user's sell and buy commission lists and withdraws a buy commission. The sell list
 * goes straight through CommissionApi with Gson-serialized filter and page objects, while the buy
 * list goes through the CommissionRepository singleton. Both list requests are wrapped in the
 * loading dialog and pass only the page content to the view. Withdrawal runs without a dialog and
 * shows the server's reply as a toast.
 */
package com.obverex.dlexchange.presenter;

import com.google.gson.Gson;
import com.obverex.commonlibrary.network.http.DefaultObserver;
import com.obverex.commonlibrary.network.http.ErrorException;
import com.obverex.commonlibrary.network.http.PageResult;
import com.obverex.commonlibrary.network.http.RetrofitClient;
import com.obverex.commonlibrary.utils.ToastUtils;
import com.obverex.dlexchange.api.CommissionApi;
import com.obverex.dlexchange.contract.CommissionContract;
import com.obverex.dlexchange.datarepository.commission.CommissionRepository;
import com.obverex.dlexchange.model.BiddingPostersModel;
import com.obverex.dlexchange.model.InquiryRecordModel;
import com.obverex.dlexchange.model.PageModel;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CommissionPresenter extends BasePresenter<CommissionContract.View>
        implements CommissionContract.Presenter{

    /**
     * Used for the sell list and for withdrawal; the buy list request does not go through this
     * client.
     */
    private CommissionApi mCommissionApi;

    public CommissionPresenter(CommissionContract.View view) {
        super(view);
        mCommissionApi = RetrofitClient.create(CommissionApi.class);
    }

    @Override
    public void start() {

    }

    @Override
    public void getSellCommissions(String postersMarketType) {
        // A freshly built model with no fields set is sent as the filter, serialized by Gson to
        // JSON text together with a PageModel for page 1.
        BiddingPostersModel biddingPostersModel = new BiddingPostersModel();
        mView.showLoadingDialog();
        getData(mCommissionApi.findSellCommission(
                buildRequestParams(new Gson().toJson(biddingPostersModel),new Gson().toJson(new PageModel(1)))),
                new DefaultObserver<PageResult<List<BiddingPostersModel>>>() {
                    @Override
                    public void onSuccess(PageResult<List<BiddingPostersModel>> result) {
                        mView.dismissLoadingDialog();
                        // Only getContent() reaches the view; the rest of the PageResult is not
                        // used here.
                        List<BiddingPostersModel> commissions = result.getContent();
                        mView.setSellCommissions(commissions);
                    }

                    @Override
                    public void onError(ErrorException e) {
                        // The default error handling runs before the dialog is closed, and the
                        // view's list is not touched on failure.
                        super.onError(e);
                        mView.dismissLoadingDialog();
                    }
                });
    }

    @Override
    public void getBuyCommissions() {
        mView.showLoadingDialog();
        // Buy commissions come through the repository, one page of 10 entries.
        getData(CommissionRepository.getInstance().findBuyCommission(new InquiryRecordModel(),
                new PageModel(1,10)), new DefaultObserver<PageResult<List<InquiryRecordModel>>>() {
            @Override
            public void onSuccess(PageResult<List<InquiryRecordModel>> inquiryRecordModels) {
                mView.dismissLoadingDialog();
                mView.setBuyCommissions(inquiryRecordModels.getContent());
            }

            @Override
            public void onError(ErrorException e) {
                super.onError(e);
                mView.dismissLoadingDialog();
            }
        });
    }

    @Override
    public void buyerWithDrawal(InquiryRecordModel inquiryRecordModel) {
        // Only orignRecordID, inquiryMethod and postersID are copied from the model into the body,
        // and no list is reloaded after success.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("orignRecordID",inquiryRecordModel.orignRecordID);
            jsonObject.put("inquiryMethod",inquiryRecordModel.inquiryMethod);
            jsonObject.put("postersID",inquiryRecordModel.postersID);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        getData(mCommissionApi.buyerWithDrawal(buildRequestParams(jsonObject)), new DefaultObserver<String>() {
            @Override
            public void onSuccess(String s) {
                // The server's reply text is shown as it is, since toString() on a String returns
                // the same string.
                ToastUtils.showToast(s.toString());
            }

            @Override
            public void onError(ErrorException e) {
                super.onError(e);
            }
        });
    }
}
