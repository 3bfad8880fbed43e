/*
 * Loads the buyer's settlement lists and sends the buyer's follow-up actions on them, all through
 * one DepotApi client made in the constructor. getOutBoundList picks an endpoint and a filter by
 * settlement type, shows the loading dialog, and hands the parsed list to the view's
 * setOutBoundList. The inner ListObserver makes a failed list request close that dialog too. The
 * four action methods each put an ID (plus a password for resetPassword) into a JSON body and pass
 * the server's string reply to dealWithResult with a success and a failure message.
 */
package com.obverex.dlexchange.presenter;

import com.obverex.commonlibrary.network.http.DefaultObserver;
import com.obverex.commonlibrary.network.http.ErrorException;
import com.obverex.commonlibrary.network.http.RetrofitClient;
import com.obverex.dlexchange.R;
import com.obverex.dlexchange.api.DepotApi;
import com.obverex.dlexchange.contract.BuyerSettleListContract;
import com.obverex.dlexchange.model.DeliveryApplyModel;
import com.obverex.dlexchange.model.OutboundNotificationModel;
import com.obverex.dlexchange.model.OuthouseRequestModel;
import com.obverex.dlexchange.view.fragment.BuyerSettleFragment;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class BuyerSettleListPresenter extends BasePresenter<BuyerSettleListContract.View> implements BuyerSettleListContract.Presenter{

    /**
     * Created once per presenter and shared by every request below; each request goes through the
     * inherited getData with an observer that reacts to the result.
     */
    private final DepotApi mDepotApi;

    public BuyerSettleListPresenter(BuyerSettleListContract.View view) {
        super(view);
        mDepotApi = RetrofitClient.create(DepotApi.class);
    }

    /**
     * Loads nothing on start; lists are fetched only when getOutBoundList is called.
     */
    @Override
    public void start() {

    }

    /**
     * A list observer that also closes the loading dialog when the request fails; the default
     * error toast still shows.
     */
    private abstract class ListObserver<T> extends DefaultObserver<T> {
        @Override
        public void onError(ErrorException e) {
            mView.dismissLoadingDialog();
            super.onError(e);
        }
    }

    /**
     * Shows the loading dialog before the request is sent; onSuccess dismisses it, and ListObserver
     * also does on an error.
     */
    @Override
    public void getOutBoundList(BuyerSettleFragment.SettlementType type) {
        mView.showLoadingDialog();
        // The first two cases send the plain request parameters with no filter fields, while the
        // other three add fixed status fields to a JSON body before building the parameters.
        switch (type){
            case CANDIDATEORDERAPPLICATION:
                // The same setOutBoundList view method receives lists of three different model
                // types across these cases, so the view has to accept each of them.
                getData(mDepotApi.findByOutboundNotification(buildRequestParams()), new ListObserver<List<OutboundNotificationModel>>() {
                    @Override
                    public void onSuccess(List<OutboundNotificationModel> outboundNotificationModels) {
                        mView.setOutBoundList(outboundNotificationModels);
                        mView.dismissLoadingDialog();
                    }
                });
                break;
            case DEPOTAPPLICATION:
                getData(mDepotApi.findByDeliveryApply(buildRequestParams()), new ListObserver<List<DeliveryApplyModel>>() {
                    @Override
                    public void onSuccess(List<DeliveryApplyModel> deliveryApplyModels) {
                        mView.setOutBoundList(deliveryApplyModels);
                        mView.dismissLoadingDialog();
                    }
                });
                break;
            case QUOTATIONCONFIRMATION:
                // If put failed, the catch only logs the exception and the request still goes out
                // with whatever the object holds.
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("deliveryApplyStatus", "6");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                getData(mDepotApi.findByConfirmationInquiry(buildRequestParams(jsonObject)), new ListObserver<List<DeliveryApplyModel>>() {
                    @Override
                    public void onSuccess(List<DeliveryApplyModel> deliveryApplyModels) {
                        mView.setOutBoundList(deliveryApplyModels);
                        mView.dismissLoadingDialog();
                    }
                });
                break;
            // PENDINGRECEIPT and TOBEINVOICED call the same findByOuthouseRequest endpoint and
            // differ only in their filter: requestStat "7" with buyingAndSelling "0" here, and
            // requestStat "8" with invoiceStatus "1" below.
            case PENDINGRECEIPT:
                JSONObject jsonObject2 = new JSONObject();
                try {
                    jsonObject2.put("requestStat", "7");
                    jsonObject2.put("buyingAndSelling","0");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                getData(mDepotApi.findByOuthouseRequest(buildRequestParams(jsonObject2)), new ListObserver<List<OuthouseRequestModel>>() {
                    @Override
                    public void onSuccess(List<OuthouseRequestModel> deliveryApplyModels) {
                        mView.setOutBoundList(deliveryApplyModels);
                        mView.dismissLoadingDialog();
                    }
                });
                break;
            case TOBEINVOICED:
                JSONObject jsonObject3 = new JSONObject();
                try {
                    jsonObject3.put("requestStat","8");
                    jsonObject3.put("invoiceStatus","1");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                getData(mDepotApi.findByOuthouseRequest(buildRequestParams(jsonObject3)), new ListObserver<List<OuthouseRequestModel>>() {
                    @Override
                    public void onSuccess(List<OuthouseRequestModel> deliveryApplyModels) {
                        mView.setOutBoundList(deliveryApplyModels);
                        mView.dismissLoadingDialog();
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * Sends the delivery apply ID with the new pick password. No loading dialog is shown, and
     * because no onError is overridden, failures get only DefaultObserver's default handling.
     */
    @Override
    public void resetPassword(String deliveryApplyID, String pwd) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("deliveryApplyID",deliveryApplyID);
            jsonObject.put("pickPwd",pwd);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        getData(mDepotApi.resetPassword(buildRequestParams(jsonObject)), new DefaultObserver<String>() {
            @Override
            public void onSuccess(String s) {
                // The success and failure texts come from string resources here, while
                // buyerConfirmation and buyerWarehousing pass literal strings.
                dealWithResult(s,
                        getContext().getString(R.string.reset_success),
                        getContext().getString(R.string.reset_failed));
            }
        });
    }

    /**
     * Accepts the quotation for one delivery apply ID. Like the other actions, it shows no loading
     * dialog and leaves errors to the default observer.
     */
    @Override
    public void buyerConfirmation(String deliveryApplyID) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("deliveryApplyID",deliveryApplyID);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        getData(mDepotApi.buyerConfirmation(buildRequestParams(jsonObject)), new DefaultObserver<String>() {
            @Override
            public void onSuccess(String s) {
                dealWithResult(s,"接受报价成功","接受报价失败");
            }
        });
    }

    /**
     * Unlike the two methods above, this body is keyed by outhouseRequestID, the same key
     * confirmReviceInvoice uses.
     */
    @Override
    public void buyerWarehousing(String outhouseRequestID) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("outhouseRequestID",outhouseRequestID);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        getData(mDepotApi.buyerWarehousing(buildRequestParams(jsonObject)), new DefaultObserver<String>() {
            @Override
            public void onSuccess(String s) {
                dealWithResult(s,"确认收货成功","确认收货失败");
            }
        });
    }

    /**
     * Same request shape as buyerWarehousing, sent to the confirmReviceInvoice endpoint, with the
     * result messages taken from string resources.
     */
    @Override
    public void confirmReviceInvoice(String outhouseRequestID) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("outhouseRequestID",outhouseRequestID);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        getData(mDepotApi.confirmReviceInvoice(buildRequestParams(jsonObject)), new DefaultObserver<String>() {
            @Override
            public void onSuccess(String s) {
                dealWithResult(s,
                        getContext().getString(R.string.confirm_receipt_success),
                        getContext().getString(R.string.confirm_receipt_failed));
            }
        });
    }
}
