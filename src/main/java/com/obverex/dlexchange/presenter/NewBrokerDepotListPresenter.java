/*
 * Drives a broker's settlement and pending-delivery lists and the actions on their items.
 * getBrokerSettlementList stores the operating and status filters and loads with FIRST_LOAD;
 * refreshList reuses those stored filters with REFRESH. The item actions (listing brokers,
 * assigning brokers, preparing delivery) run as RxJava chains. Each request runs on the io
 * scheduler and results arrive on the main thread. The loading dialog opens at subscription and
 * closes in doFinally whatever the outcome. A successful assignment or delivery preparation closes
 * the caller's dialog and removes the current item from the view.
 */
package com.obverex.dlexchange.presenter;

import android.content.DialogInterface;

import com.google.gson.Gson;
import com.obverex.commonlibrary.network.http.DefaultObserver;
import com.obverex.commonlibrary.network.http.ErrorException;
import com.obverex.commonlibrary.network.http.RetrofitClient;
import com.obverex.dlexchange.R;
import com.obverex.dlexchange.api.BrokerDepotApi;
import com.obverex.dlexchange.api.DepotApi;
import com.obverex.dlexchange.contract.NewBrokerDepotListContract;
import com.obverex.dlexchange.datarepository.SettlementResponseStatEnum;
import com.obverex.dlexchange.model.MemberBroker;
import com.obverex.dlexchange.model.SettlementResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class NewBrokerDepotListPresenter extends BaseListPresenter<NewBrokerDepotListContract.View> implements NewBrokerDepotListContract.Presenter {

    /**
     * DepotApi serves the settlement list; BrokerDepotApi serves the per-item broker actions.
     */
    private final DepotApi mDepotApi;
    private final BrokerDepotApi mBrokerDepotApi;


    public NewBrokerDepotListPresenter(NewBrokerDepotListContract.View mView) {
        super(mView);
        mDepotApi = RetrofitClient.create(DepotApi.class);
        mBrokerDepotApi = RetrofitClient.create(BrokerDepotApi.class);
    }

    /**
     * Filters from the last getBrokerSettlementList call; refreshList sends them again, so it
     * should follow at least one such call.
     */
    private String mOperating;
    private String mStatus;

    /**
     * 获取经纪人：结算详情列表 ，待提货列表
     */
    @Override
    public void getBrokerSettlementList(String operating, String status) {
        this.mOperating = operating;
        this.mStatus = status;
        // FIRST_LOAD selects the branch that can show the empty view.
        getSettlementListRequest(FIRST_LOAD, this.mOperating, this.mStatus);
    }

    /**
     * 查询可分单经纪人列表
     *
     * @param outhouseRequestID 待提货订单ID
     * @param statEnum          订单状态
     */
    @Override
    public void getBrokers(final String outhouseRequestID, final SettlementResponseStatEnum statEnum) {
        // doOnSubscribe sits below subscribeOn, so in RxJava 2 its callback runs on the
        // subscribing thread rather than the io thread, which lets it touch the view.
        mBrokerDepotApi.findBrokers(buildRequestParams())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        mView.showLoadingDialog();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        mView.dismissLoadingDialog();
                    }
                })
                .subscribe(new DefaultObserver<List<MemberBroker>>() {
                    @Override
                    public void onSuccess(List<MemberBroker> data) {
                        // The order ID and status are passed back with the brokers so the view can
                        // tie the chosen brokers to the right order.
                        mView.setBrokers(outhouseRequestID, data, statEnum);
                    }
                });
    }


    @Override
    public void getHistoryTask() {

    }


    /***
     * 分配确定：经纪人
     */
    @Override
    public void brokerAssignment(final DialogInterface dialogInterface, String outhouseRequestID, final String buyingAndSelling, List<String> brokerList) {
        // Gson turns this into one JSON object; brokerList becomes a JSON array of broker IDs.
        HashMap<String, Object> args = new HashMap<>(3);
        args.put("outhouseRequestID", outhouseRequestID);
        args.put("brokerList", brokerList);
        args.put("buyingAndSelling", buyingAndSelling);

        mBrokerDepotApi.brokerAssignment(buildRequestParams(new Gson().toJson(args)))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        mView.showLoadingDialog();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        mView.dismissLoadingDialog();
                    }
                })
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onSuccess(String data) {
                        dialogInterface.dismiss();
                        // "0" means the next step waits for the seller's broker to assign the
                        // task; any other value means it waits for the seller's outbound
                        // confirmation.
                        if ("0".equals(buyingAndSelling)) {
                            mView.showToast("分配成功，下一步：待卖方经纪人分配任务");
                        } else {
                            mView.showToast("分配成功，下一步：待卖方出库确认");
                        }
                        // The item is removed only after success and after the dialog closes, so a
                        // failed assignment leaves the list as it was.
                        mView.deleteCurrentItem();
                    }

                    @Override
                    public void onError(ErrorException e) {
                        // Base error handling runs first; the fixed "assign failed" toast is shown
                        // after it.
                        super.onError(e);
                        mView.showToast(getContext().getString(R.string.assign_failed));
                    }
                });
    }

    /***
     * 准备出库
     *
     */
    @Override
    public void prepareForDelivery(final DialogInterface dialogInterface, String outhouseRequestID) {
        JSONObject args = new JSONObject();
        // If put throws, the exception is only printed and the request is still sent with the
        // object as built so far.
        try {
            args.put("outhouseRequestID", outhouseRequestID);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        mBrokerDepotApi.prepareForDelivery(buildRequestParams(args))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        mView.showLoadingDialog();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        mView.dismissLoadingDialog();
                    }
                })
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onSuccess(String data) {
                        dialogInterface.dismiss();
                        mView.deleteCurrentItem();
                        mView.showToast(getContext().getString(R.string.confirm_success));
                    }
                });
    }

    /**
     * 获取结算总单
     *
     * @param type      刷新方式 1.下拉 3.初始化
     * @param operating 0经纪人出库委单 ，1经纪人入库委单
     * @param status    分配状态（0 未分配） （1已分配）
     */
    private void getSettlementListRequest(final int type, String operating, String status) {

        JSONObject params = new JSONObject();
        try {
            // With org.json on Android, putting a null value removes the key, so a null filter is
            // simply left out of the request.
            params.put("operating", operating);
            params.put("status", status);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        getData(mDepotApi.getBrokerSettlementList(buildRequestParams(params)),
                new DefaultObserver<List<SettlementResponse>>() {

                    @Override
                    public void onSuccess(List<SettlementResponse> data) {
                        // On first load only a non-null empty list shows the empty view; any other
                        // result shows the list view and passes the data on.
                        if (type == FIRST_LOAD) {
                            if (data != null && data.size() == 0) {
                                mView.showEmptyView();
                            } else {
                                mView.showListView();
                                mView.setBrokerSettlementList(data);
                            }
                        } else if (type == REFRESH) {
                            // Refresh replaces the list without the empty-view check; any other
                            // type updates nothing but still reaches noMore.
                            mView.refreshSuccess(20);
                            mView.setBrokerSettlementList(data);
                        }
                        // Called after every success, since the whole list comes back in one
                        // response with no further pages.
                        mView.noMore(true);
                    }

                    @Override
                    public void onError(ErrorException e) {
                        super.onError(e);
                        // Any failure, on first load or refresh, switches to the error view after
                        // the base handling.
                        mView.showErrorView();
                    }
                });
    }

    @Override
    public void refreshList() {
        // Base refresh state is reset first, then the list is requested again with the stored
        // filters.
        super.refreshList();
        getSettlementListRequest(REFRESH, mOperating, mStatus);
    }
}
