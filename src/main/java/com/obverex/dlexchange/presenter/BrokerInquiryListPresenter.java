/*
 * Loads the broker's inquiry records filtered by inquiry stage and submits quotes and review
 * decisions on them. getOrderList stores the chosen InquiryType so that onErrorReload can repeat
 * the query as an initial load and refreshList can repeat it as a refresh. getOrderListRequest
 * builds the filter and decides which view state to show. saveInquiryRecord and
 * inquiryRecordReview each post one record ID with a value and pass the string reply to
 * dealWithResult.
 */
package com.obverex.dlexchange.presenter;

import com.obverex.commonlibrary.network.http.DefaultObserver;
import com.obverex.commonlibrary.network.http.ErrorException;
import com.obverex.commonlibrary.network.http.RetrofitClient;
import com.obverex.dlexchange.R;
import com.obverex.dlexchange.api.BrokerInquiryApi;
import com.obverex.dlexchange.contract.BrokerInquiryListContract;
import com.obverex.dlexchange.model.InquiryRecordModel;
import com.obverex.dlexchange.view.activity.BrokerInquiryActivity.InquiryType;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class BrokerInquiryListPresenter extends BaseListPresenter<BrokerInquiryListContract.View>
        implements BrokerInquiryListContract.Presenter {

    private final BrokerInquiryApi mBrokerInquiryApi = RetrofitClient.create(BrokerInquiryApi.class);
    /**
     * Holds the last type passed to getOrderList. onErrorReload and refreshList read it, so
     * getOrderList must run before them or the switch receives null.
     */
    private InquiryType inquiryType;


    public BrokerInquiryListPresenter(BrokerInquiryListContract.View view) {
        super(view);
    }

    @Override
    public void getOrderList(InquiryType inquiryType) {
        this.inquiryType = inquiryType;
        getOrderListRequest(inquiryType, FIRST_LOAD);
    }

    // loadType 3 is the initial load (switches list/empty/error views), anything else is a refresh
    private void getOrderListRequest(InquiryType inquiryType, final int loadType) {
        JSONObject params = new JSONObject();
        try {
            // status is always "0" and only inquire varies: UNINQUIRY sends "0", INQUIRYED "1" and
            // INQUIRYCONFIRM "2". For example, INQUIRYED yields {"status":"0","inquire":"1"}.
            switch (inquiryType) {
                case UNINQUIRY:
                    params.put("status", "0");
                    params.put("inquire", "0");
                    break;
                case INQUIRYED:
                    params.put("status", "0");
                    params.put("inquire", "1");
                    break;
                case INQUIRYCONFIRM:
                    params.put("status", "0");
                    params.put("inquire", "2");
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        getData(mBrokerInquiryApi.getOrderList(buildRequestParams(params)), new DefaultObserver<List<InquiryRecordModel>>() {
            @Override
            public void onSuccess(List<InquiryRecordModel> inquiryRecordModelList) {
                // An initial load chooses the list or empty view by size, while a refresh only
                // calls refreshSuccess(1) and keeps the current view state. In both cases the new
                // list then goes to setOrderList, even when it is empty.
                if (loadType == FIRST_LOAD) {
                    if (inquiryRecordModelList.size() > 0) {
                        mView.showListView();
                    } else {
                        mView.showEmptyView();
                    }
                } else {
                    mView.refreshSuccess(1);
                }
                mView.setOrderList(inquiryRecordModelList);

            }

            @Override
            public void onError(ErrorException e) {
                super.onError(e);
                // On failure, an initial load shows the error view. A refresh makes the same
                // refreshSuccess(1) call as on success and skips setOrderList, so the list already
                // shown stays.
                if (loadType == FIRST_LOAD) {
                    mView.showErrorView();
                } else {
                    mView.refreshSuccess(1);
                }
            }
        });
    }

    @Override
    public void saveInquiryRecord(String orignRecordID, String price) {
        JSONObject params = new JSONObject();
        try {
            params.put("orignRecordID", orignRecordID);
            params.put("price", price);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        getData(mBrokerInquiryApi.saveInquiryRecord(buildRequestParams(params)),
                new DefaultObserver<String>() {
                    @Override
                    public void onSuccess(String s) {
                        dealWithResult(s,
                                getContext().getString(R.string.commission_success),
                                getContext().getString(R.string.commission_failed));
                    }
                });
    }

    @Override
    public void inquiryRecordReview(String orignRecordID, String agreeOrNot) {
        JSONObject params = new JSONObject();
        try {
            params.put("orignRecordID", orignRecordID);
            params.put("agreeOrNot", agreeOrNot);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        getData(mBrokerInquiryApi.inquiryRecordReview(buildRequestParams(params)),
                new DefaultObserver<String>() {
                    @Override
                    public void onSuccess(String s) {
                        dealWithResult(s,
                                getContext().getString(R.string.operate_success),
                                getContext().getString(R.string.operate_failed));
                    }
                });
    }

    @Override
    public void onErrorReload() {
        getOrderListRequest(inquiryType, FIRST_LOAD);
    }

    @Override
    public void refreshList() {
        getOrderListRequest(inquiryType, REFRESH);
    }


}
