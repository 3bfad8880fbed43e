/*
 * Asks the auction API for two things about a single bidding poster: its inquiry records and its
 * bidding prices. Each request sends a JSON body holding only postersID, passes it through
 * buildRequestParams, and hands the call with a DefaultObserver to getData from BaseListPresenter.
 * On success, each observer shows the list and gives the data to the view when there is at least
 * one item, and shows the empty view otherwise.
 */
package com.obverex.dlexchange.presenter;

import com.obverex.commonlibrary.network.http.DefaultObserver;
import com.obverex.commonlibrary.network.http.RetrofitClient;
import com.obverex.dlexchange.api.AuctionTradeApi;
import com.obverex.dlexchange.contract.AuctionDetailedContract;
import com.obverex.dlexchange.model.BiddingModel;
import com.obverex.dlexchange.model.BiddingPostersModel;
import com.obverex.dlexchange.model.TargetingInformationModel;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AuctionDetailedPresenter extends BaseListPresenter<AuctionDetailedContract.View>
        implements AuctionDetailedContract.Presenter {

    private AuctionTradeApi mAuctionTradeApi;

    public AuctionDetailedPresenter(AuctionDetailedContract.View view) {
        super(view);
        // The API proxy is built once per presenter and shared by both requests.
        mAuctionTradeApi = RetrofitClient.create(AuctionTradeApi.class);
    }


    /**
     * Adds nothing to BaseListPresenter's refresh.
     */
    @Override
    public void refreshList() {
        super.refreshList();
    }

    @Override
    public void getTargetingInformation(BiddingPostersModel mBiddingPostersModel) {
        JSONObject object = new JSONObject();
        try {
            // A null model throws NullPointerException here, which this catch does not handle, so
            // no request is sent.
            object.put("postersID", mBiddingPostersModel.postersID);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        getData(mAuctionTradeApi.getTargetingInformation(buildRequestParams(object.toString())),
                new DefaultObserver<TargetingInformationModel>() {
                    @Override
                    public void onSuccess(TargetingInformationModel targetingInformationModel) {
                        // A null model, a null inquiryRecordList or an empty list all lead to the
                        // empty view; on success the whole model, not just the list, is passed to
                        // the view.
                        if (targetingInformationModel != null
                                && targetingInformationModel.inquiryRecordList != null
                                && targetingInformationModel.inquiryRecordList.size() >0 ) {
                            mView.showListView();
                            mView.setTargetingInformation(targetingInformationModel);
                        } else {
                            mView.showEmptyView();
                        }
                    }
                });
    }

    @Override
    public void getObtainingPrice(BiddingPostersModel mBiddingPostersModel) {
        JSONObject object = new JSONObject();
        try {
            object.put("postersID", mBiddingPostersModel.postersID);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        getData(mAuctionTradeApi.getObtainingPrice(buildRequestParams(object.toString())),
                new DefaultObserver<List<BiddingModel>>() {
                    @Override
                    public void onSuccess( List<BiddingModel> biddingModelList) {
                        // Null and empty lists both show the empty view; one or more bids show the
                        // list first and then hand it to the view.
                        if (biddingModelList != null && biddingModelList.size() > 0) {
                            mView.showListView();
                            mView.setObtainPrice(biddingModelList);
                        } else {
                            mView.showEmptyView();
                        }
                    }
                });
    }
}
