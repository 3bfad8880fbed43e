/*
 * Loads the dealer's trade list filtered by payment status and lets a buyer pay the open amount of
 * one trade. getPayList turns a filter model and a first-page model into JSON strings and hands
 * the page's content to the view. buyerPay builds a JSON body from the trade and reports the
 * outcome only by toast. Neither observer overrides onError, so failures are left to
 * DefaultObserver.
 */
package com.obverex.dlexchange.presenter;

import com.google.gson.Gson;
import com.obverex.commonlibrary.network.http.DefaultObserver;
import com.obverex.commonlibrary.network.http.PageResult;
import com.obverex.commonlibrary.network.http.RetrofitClient;
import com.obverex.commonlibrary.utils.StringUtils;
import com.obverex.commonlibrary.utils.ToastUtils;
import com.obverex.dlexchange.R;
import com.obverex.dlexchange.api.DealerTradeApi;
import com.obverex.dlexchange.contract.DealerPayManageContract;
import com.obverex.dlexchange.model.DalTradeModel;
import com.obverex.dlexchange.model.PageModel;
import com.obverex.dlexchange.view.activity.DealerPayManageActivity;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DealerPayManagePresenter extends BasePresenter<DealerPayManageContract.View>
        implements DealerPayManageContract.Presenter {

    private DealerTradeApi mDealerTradeApi;

    public DealerPayManagePresenter(DealerPayManageContract.View view) {
        super(view);
        mDealerTradeApi = RetrofitClient.create(DealerTradeApi.class);
    }

    @Override
    public void start() {
    }

    @Override
    public void getPayList(DealerPayManageActivity.PayManageType type) {
        mView.showLoadingDialog();
        DalTradeModel dalTradeModel = new DalTradeModel();
        // PAID maps to pay status "2" and every other type to "0"; no other status can be
        // requested from here.
        if (type == DealerPayManageActivity.PayManageType.PAID) {
            dalTradeModel.setPayStatus(Integer.toString(2));
        } else {
            dalTradeModel.setPayStatus(Integer.toString(0));
        }
        Gson gson = new Gson();
        // Only page 1 is requested, through new PageModel(1), so this presenter never loads later
        // pages.
        getData(mDealerTradeApi.getMyDealList(buildRequestParams(gson.toJson(dalTradeModel), gson.toJson(new PageModel(1)))), new DefaultObserver<PageResult<List<DalTradeModel>>>() {
            @Override
            public void onSuccess(PageResult<List<DalTradeModel>> listPageResult) {
                // The list reaches the view before the loading dialog is dismissed.
                mView.setPayList(listPageResult.getContent());
                mView.dismissLoadingDialog();
            }
        });
    }

    @Override
    public void buyerPay(DalTradeModel dalTradeModel) {
        JSONObject params = new JSONObject();
        try {
            params.put("tradeID", dalTradeModel.getTradeID());
            // The amount sent is trade volume minus the amount already paid; for example, a volume
            // of 100 with 30 paid sends 70. If a put throws, the trace is printed and the request
            // still goes out with the keys set before it.
            params.put("paymentAmount", dalTradeModel.getTradeVolume() - dalTradeModel.getPaymentAmount());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        getData(mDealerTradeApi.buyerPay(buildRequestParams(params)), new DefaultObserver<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                // Boolean.TRUE.equals treats a null result like false, so it shows the failure
                // toast instead of throwing.
                if (Boolean.TRUE.equals(result)) {
                    ToastUtils.showToast(getContext().getString(R.string.pay_success));
                } else {
                    ToastUtils.showToast(getContext().getString(R.string.pay_failed));
                }
            }
        });
    }
}
