/*
 * Shows a paged instrument list for one exchange, with each row enriched with best bid/ask quote
 * data, and keeps it current by polling. Each request fetches a page of instruments, then flatMap
 * issues a second request for quotes of exactly those instruments and merges the answers into the
 * page before the view sees it. currentExchange and currentPageNo are shared state:
 * getCurrentExchangeInstrumentList and refreshList reset the page to 1, loadMoreList advances it,
 * and the poll reads both. startPoll must be paired with stopPoll or onDestroy, because the
 * one-second timer otherwise keeps issuing requests.
 */
package com.obverex.dlexchange.presenter.infiny;

import android.util.Log;

import com.google.gson.Gson;
import com.obverex.commonlibrary.network.http.CommonResult;
import com.obverex.commonlibrary.network.http.DefaultObserver;
import com.obverex.commonlibrary.network.http.ErrorException;
import com.obverex.commonlibrary.network.http.PageResult;
import com.obverex.commonlibrary.network.http.RetrofitClient;
import com.obverex.dlexchange.api.InfinyInstrumentApi;
import com.obverex.dlexchange.contract.infiny.InfinyInstrumentListContract;
import com.obverex.dlexchange.datarepository.infinyinstrument.InfinyInstrumentRepository;
import com.obverex.dlexchange.datarepository.infinyinstrumentoptional.InfinyInstrumentOptionalDataUtil;
import com.obverex.dlexchange.model.PageModel;
import com.obverex.dlexchange.model.infiny.InfinyInstrumentModel;
import com.obverex.dlexchange.model.infiny.InfinyInstrumentOptionalModel;
import com.obverex.dlexchange.presenter.BaseListPresenter;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;

public class InfinyInstrumentListPresenter extends BaseListPresenter<InfinyInstrumentListContract.View> implements InfinyInstrumentListContract.Presenter {
    private String currentExchange;
    /**
     * Holds the page last requested. It starts at 1 and is raised before each load-more request,
     * so it counts pages asked for, not pages received.
     */
    private int currentPageNo = 1;
    /**
     * Handle of the running poll timer. It stays null until the first poll, and each polling call
     * disposes the previous timer before replacing it.
     */
    private Disposable mTimerDisposable;

    /**
     * Retrofit service built once per presenter for the instrument page request; the quote request
     * goes through InfinyInstrumentRepository instead.
     */
    private final InfinyInstrumentApi mInstrumentApi = RetrofitClient.create(InfinyInstrumentApi.class);

    public InfinyInstrumentListPresenter(InfinyInstrumentListContract.View view) {
        super(view);
    }

    /**
     * 开始轮询
     */
    @Override
    public void startPoll() {
        Log.d("inf", "startPoll: 开始轮询");
        polling();
    }

    /**
     * 停止轮询
     */
    @Override
    public void stopPoll() {
        Log.d("inf", "stopPoll: 停止轮询");
        // The null check covers stopPoll being called before any startPoll, and the isDisposed
        // check makes repeated stops harmless.
        if (mTimerDisposable != null && !mTimerDisposable.isDisposed()) {
            mTimerDisposable.dispose();
        }
    }

    @Override
    public void getCurrentExchangeInstrumentList(String exchangeId) {
        this.currentExchange = exchangeId;
        // Switching exchange always starts again from page 1.
        currentPageNo = 1;
        getInstrumentListRequest(FIRST_LOAD, exchangeId, new PageModel(currentPageNo));
    }

    @Override
    public void start() {
        super.start();
    }

    // type: 3 初始加载，1 刷新，2 加载更多
    private void getInstrumentListRequest(final int type, String exchangeId, PageModel page) {
        // The page model is serialized to JSON and passed, together with the exchange id, to
        // buildRequestParams. The stream carries CommonResult wrappers, while the observer given
        // to getData receives the inner PageResult.
        Observable<CommonResult<PageResult<List<InfinyInstrumentModel>>>> observable = mInstrumentApi.getInstrumentListByExchangeId("http://203.0.113.10:60402/qdMarketJniServer/service/marketDataService/qryInstrumentList", buildRequestParams(exchangeId, new Gson().toJson(page)))
                /**
                 * flatMap变换，根据合约列表数据，传参请求合约的最优买卖档等行情数据
                 */
                .flatMap(new Function<CommonResult<PageResult<List<InfinyInstrumentModel>>>, ObservableSource<CommonResult<List<InfinyInstrumentOptionalModel>>>>() {
                    @Override
                    public ObservableSource<CommonResult<List<InfinyInstrumentOptionalModel>>> apply(CommonResult<PageResult<List<InfinyInstrumentModel>>> listCommonResult) throws Exception {

                        // getData() is dereferenced without a check, so any exception thrown here
                        // travels down the stream to the observer's onError.
                        List<InfinyInstrumentModel> instrumentList = listCommonResult.getData().getContent();
                        Observable<CommonResult<List<InfinyInstrumentOptionalModel>>> tempobservable = null;
                        if (instrumentList != null && instrumentList.size() > 0) {
                            JSONArray array = new JSONArray();
                            StringBuilder sb = new StringBuilder();
                            // Each instrument becomes one key of the form exchangeId_instrumentId;
                            // for example, exchange EX and instrument A01 give EX_A01. The builder
                            // is emptied after each key so the keys do not run together.
                            for (InfinyInstrumentModel instrumentModel : instrumentList) {
                                sb.append(instrumentModel.exchangeId);
                                sb.append("_");
                                sb.append(instrumentModel.instrumentId);
                                array.put(sb.toString());
                                sb.delete(0, sb.length());
                            }
                            String requestParams = InfinyInstrumentListPresenter.this.buildRequestParams(array);
                            // A failed quote request becomes an empty result with code 0 instead
                            // of an error, so the instrument page still reaches the view, just
                            // without quote data.
                            tempobservable = InfinyInstrumentRepository.getInstance().getInstrumentOptionalList(requestParams)
                                    .onErrorReturn(new Function<Throwable, CommonResult<List<InfinyInstrumentOptionalModel>>>() {
                                        @Override
                                        public CommonResult<List<InfinyInstrumentOptionalModel>> apply(Throwable throwable) throws Exception {
                                            CommonResult<List<InfinyInstrumentOptionalModel>> tempCommonResult = new CommonResult<>(0);
                                            tempCommonResult.setData(new ArrayList<InfinyInstrumentOptionalModel>());
                                            return tempCommonResult;
                                        }
                                    });
                        } else {
                            // An empty page still needs one emitted value. flatMap with a result
                            // selector calls the BiFunction only for items the inner stream emits,
                            // so an empty inner stream would drop the page and onSuccess would
                            // never run.
                            tempobservable = Observable.create(new ObservableOnSubscribe<CommonResult<List<InfinyInstrumentOptionalModel>>>() {
                                @Override
                                public void subscribe(ObservableEmitter<CommonResult<List<InfinyInstrumentOptionalModel>>> e) throws Exception {
                                    CommonResult<List<InfinyInstrumentOptionalModel>> tempCommonResult = new CommonResult<>(0);
                                    tempCommonResult.setData(new ArrayList<InfinyInstrumentOptionalModel>());
                                    e.onNext(tempCommonResult);
                                    e.onComplete();
                                }
                            });
                        }

                        return tempobservable;
                    }
                }, new BiFunction<CommonResult<PageResult<List<InfinyInstrumentModel>>>, CommonResult<List<InfinyInstrumentOptionalModel>>, CommonResult<PageResult<List<InfinyInstrumentModel>>>>() {
                    @Override
                    public CommonResult<PageResult<List<InfinyInstrumentModel>>> apply(CommonResult<PageResult<List<InfinyInstrumentModel>>> listCommonResult, CommonResult<List<InfinyInstrumentOptionalModel>> listCommonResult2) throws Exception {
                        List<InfinyInstrumentModel> instrumentList = listCommonResult.getData().getContent();
                        List<InfinyInstrumentOptionalModel> instrumentOptionalList = listCommonResult2.getData();
                        // Merging is skipped when either list is null or empty, which leaves the
                        // page untouched.
                        if (instrumentList != null && instrumentList.size() > 0 && instrumentOptionalList != null && instrumentOptionalList.size() > 0) {

                            //合约列表数据增加最优买卖档
                            for (int index = 0; index < instrumentOptionalList.size(); index++) {
                                InfinyInstrumentOptionalModel instrumentOptionalModel = instrumentOptionalList.get(index);
                                // upperLowerPrice and upperLowerPercent are filled in on each
                                // quote by InfinyInstrumentOptionalDataUtil before the quote is
                                // attached to its row.
                                instrumentOptionalModel.upperLowerPrice = InfinyInstrumentOptionalDataUtil.calculateUpperLowerPrice(instrumentOptionalModel);
                                instrumentOptionalModel.upperLowerPercent = InfinyInstrumentOptionalDataUtil.calculateUpperLowerPercent(instrumentOptionalModel);

                                // A probe model holding only the two ids is looked up with
                                // indexOf, which relies on InfinyInstrumentModel.equals. A quote
                                // whose ids match no row is dropped, and rows with no quote keep
                                // whatever instrumentOptionalModel they already had.
                                InfinyInstrumentModel tempInstrumentModel = new InfinyInstrumentModel();
                                tempInstrumentModel.instrumentId = instrumentOptionalModel.instrumentId;
                                tempInstrumentModel.exchangeId = instrumentOptionalModel.exchangeId;
                                int targetIndex = instrumentList.indexOf(tempInstrumentModel);
                                if (targetIndex != -1) {
                                    instrumentList.get(targetIndex).instrumentOptionalModel = instrumentOptionalModel;
                                }
                            }
                            // The list was modified in place, so writing it back into the same
                            // PageResult and CommonResult just passes the enriched page along the
                            // stream.
                            PageResult<List<InfinyInstrumentModel>> pageResult = listCommonResult.getData();
                            pageResult.setContent(instrumentList);
                            listCommonResult.setData(pageResult);
                        }
                        return listCommonResult;
                    }
                });
        getData(observable, new DefaultObserver<PageResult<List<InfinyInstrumentModel>>>() {
            @Override
            public void onSuccess(PageResult<List<InfinyInstrumentModel>> listPageResult) {
                List<InfinyInstrumentModel> instrumentList = listPageResult.getContent();
                // On a first load, an empty page shows the empty view. Otherwise old rows are
                // cleared before the list view is shown, so rows from a previous exchange are not
                // mixed in.
                if (type == FIRST_LOAD) {
                    if (instrumentList.size() == 0) {
                        mView.showEmptyView();
                    } else {
                        mView.clearData();
                        mView.showListView();
                    }
                } else if (type == REFRESH) {
                    // A refresh, including every poll tick, clears the existing rows, so the page
                    // delivered below replaces the whole list instead of being appended.
                    mView.refreshSuccess(page.pageSize);
                    mView.clearData();
                }
                // A short page marks the end. For example, with a page size of 20, receiving 12
                // rows sets noMore(true) and receiving 20 rows sets noMore(false).
                mView.noMore(instrumentList.size() < page.pageSize);
                instrumentListRequestSuccess(instrumentList, type);
            }

            @Override
            public void onError(ErrorException e) {
                mView.dealWithError(e);
                if (type == FIRST_LOAD) {
                    mView.showErrorView();
                } else if (type == REFRESH) {
                    mView.refreshSuccess(page.pageSize);
                } else {
                    // Only a failed load-more reaches this branch, and noMore(false) leaves
                    // loading more enabled so the user can try again.
                    mView.noMore(false);
                }
            }
        });
    }

    /**
     * 合约列表数据拿到后，添加到列表中
     *
     * @param instrumentList
     * @param type
     */
    private void instrumentListRequestSuccess(List<InfinyInstrumentModel> instrumentList, int type) {
        // A null or empty page adds nothing, so a refresh that returns no rows leaves the view
        // cleared.
        if (instrumentList != null && instrumentList.size() > 0) {
            mView.addInstrumentList(instrumentList);
        }
    }


    @Override
    public void loadMoreList() {
        currentPageNo++;
        getInstrumentListRequest(LOAD_MORE, currentExchange, new PageModel(currentPageNo));
    }

    @Override
    public void refreshList() {
        currentPageNo = 1;
        getInstrumentListRequest(REFRESH, currentExchange, new PageModel(currentPageNo));
    }

    protected void polling() {
        // Stopping first ensures that only one timer runs, even if startPoll is called repeatedly.
        stopPoll();
        // interval emits first after one second and then every second until the timer is disposed.
        mTimerDisposable = Observable.interval(1, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<Long>() {
                    @Override
                    public void onNext(Long aLong) {
                        // Each tick issues a REFRESH from page 1, with the second PageModel
                        // argument scaled by currentPageNo; for example, it is 300 once three
                        // pages have been loaded. Ticks do not wait for the previous request to
                        // finish.
                        getInstrumentListRequest(REFRESH, currentExchange, new PageModel(1, 100 * currentPageNo));
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stopping the poll ends the timer, so it no longer calls into the view after the
        // presenter is destroyed.
        stopPoll();
    }
}
