/*
 * Loads market data over HTTP and enriches it before it reaches the repository. A list request
 * fetches a page of instruments, then builds an exchangeId_instrumentId key for each one and
 * requests their quotes in one batch call. The flatMap result selector then pairs the quotes with
 * instruments by index and computes price change and percentage change on each quote. The batch
 * and single quote calls both clean each returned model in place before re-emitting the original
 * result object. A failed or skipped quote request degrades to an empty quote list, so the
 * instrument page is still delivered.
 */
package com.obverex.dlexchange.datarepository.infinyinstrument;

import com.google.gson.Gson;
import com.obverex.commonlibrary.app.Remote;
import com.obverex.commonlibrary.network.http.CommonResult;
import com.obverex.commonlibrary.network.http.PageResult;
import com.obverex.commonlibrary.network.http.RetrofitClient;
import com.obverex.dlexchange.api.InfinyInstrumentApi;
import com.obverex.dlexchange.datarepository.infinyinstrumentoptional.InfinyInstrumentOptionalDataUtil;
import com.obverex.dlexchange.model.PageModel;
import com.obverex.dlexchange.model.infiny.InfinyInstrumentModel;
import com.obverex.dlexchange.model.infiny.InfinyInstrumentOptionalModel;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * 手机端请求行情接口获取行情数据
 */
class InfinyInstrumentRemote extends Remote implements InfinyInstrumentDataSource {
    private static final String TAG = InfinyInstrumentRemote.class.getSimpleName();
    /**
     * Retrofit proxy for the market endpoints. The list and batch-quote calls pass a full URL
     * explicitly, while the single-quote call passes only the instrument string.
     */
    private InfinyInstrumentApi mInstrumentApi = RetrofitClient.create(InfinyInstrumentApi.class);
    private InfinyInstrumentDataSource mInstrumentLocalDataSource = new InfinyInstrumentLocal();

    public InfinyInstrumentRemote() {
    }

    /**
     * 根据交易所获取所有商品
     */
    @Override
    public Observable<CommonResult<PageResult<List<InfinyInstrumentModel>>>> getInstrumentListByExchangeId(final String exchangeId, final PageModel page, final boolean isRefresh) {
        // Step one requests a page of instruments, with a body built by buildRequestParams from
        // the exchange id, an empty string and the page as Gson JSON. The first function below
        // chains a quote request for that page, and the second merges the two results.
        return mInstrumentApi.getInstrumentListByExchangeId("http://203.0.113.10:60402/qdMarketJniServer/service/marketDataService/qryInstrumentList",
                buildRequestParams(exchangeId, "", new Gson().toJson(page)))
                .flatMap(new Function<CommonResult<PageResult<List<InfinyInstrumentModel>>>,
                        ObservableSource<CommonResult<List<InfinyInstrumentOptionalModel>>>>() {
                    @Override
                    public ObservableSource<CommonResult<List<InfinyInstrumentOptionalModel>>> apply
                            (final CommonResult<PageResult<List<InfinyInstrumentModel>>> listCommonResult) throws Exception {
                        // getData() is dereferenced without a null check. A response without data
                        // therefore makes this function throw, and the error reaches the
                        // subscriber.
                        final List<InfinyInstrumentModel> instrumentList = listCommonResult.getData().getContent();

                        Observable<CommonResult<List<InfinyInstrumentOptionalModel>>> observable;

                        // 请求优选列表
                        if (instrumentList != null && instrumentList.size() > 0) {
                            JSONArray lockArray = new JSONArray();
                            StringBuilder lockKey = new StringBuilder();

                            // Builds one key per instrument as exchangeId, underscore,
                            // instrumentId; for example, exchange EX and instrument A01 give
                            // EX_A01. The builder is cleared after each key so the next key does
                            // not include the previous one.
                            for (InfinyInstrumentModel instrumentModel : instrumentList) {
                                lockKey.append(instrumentModel.exchangeId);
                                lockKey.append("_");
                                lockKey.append(instrumentModel.instrumentId);
                                lockArray.put(lockKey.toString());
                                lockKey.delete(0, lockKey.length());
                            }
                            String requestParams = buildRequestParams(lockArray);
                            // A failed quote call becomes a result built with 0 and an empty list.
                            // The instrument page is then still delivered, without quotes, instead
                            // of the whole stream failing.
                            observable = getInstrumentOptionalList(requestParams).onErrorReturn(new Function<Throwable, CommonResult<List<InfinyInstrumentOptionalModel>>>() {
                                @Override
                                public CommonResult<List<InfinyInstrumentOptionalModel>> apply(Throwable throwable) throws Exception {
                                    CommonResult<List<InfinyInstrumentOptionalModel>> commonResult = new CommonResult<>(0);
                                    commonResult.setData(new ArrayList<InfinyInstrumentOptionalModel>());
                                    return commonResult;
                                }
                            });
                        } else {
                            // With no instruments, no quote request is made. The same empty-list
                            // result is emitted so the combiner runs once and returns the page
                            // unchanged.
                            observable = Observable.create(new ObservableOnSubscribe<CommonResult<List<InfinyInstrumentOptionalModel>>>() {
                                @Override
                                public void subscribe(ObservableEmitter<CommonResult<List<InfinyInstrumentOptionalModel>>> e) throws Exception {
                                    CommonResult<List<InfinyInstrumentOptionalModel>> commonResult = new CommonResult<>(0);
                                    commonResult.setData(new ArrayList<InfinyInstrumentOptionalModel>());
                                    e.onNext(commonResult);
                                    e.onComplete();
                                }
                            });
                        }
                        return observable;
                    }
                }, new BiFunction<CommonResult<PageResult<List<InfinyInstrumentModel>>>,
                        CommonResult<List<InfinyInstrumentOptionalModel>>,
                        CommonResult<PageResult<List<InfinyInstrumentModel>>>>() {
                    @Override
                    public CommonResult<PageResult<List<InfinyInstrumentModel>>> apply(CommonResult<PageResult<List<InfinyInstrumentModel>>> listCommonResult, CommonResult<List<InfinyInstrumentOptionalModel>> listCommonResult2) throws Exception {
                        List<InfinyInstrumentModel> instrumentList = listCommonResult.getData().getContent();
                        List<InfinyInstrumentOptionalModel> instrumentOptionalList = listCommonResult2.getData();
                        // 判读集合数据的合法性
                        if (instrumentList != null &&
                                instrumentList.size() > 0 &&
                                instrumentOptionalList != null &&
                                instrumentOptionalList.size() > 0 &&
                                instrumentOptionalList.size() == instrumentList.size()) {
                            for (int i = 0; i < instrumentOptionalList.size(); i++) {
                                // Change and percentage change are computed by the util class and
                                // stored on the quote itself before it is linked to its
                                // instrument. Both models are mutated in place.
                                InfinyInstrumentOptionalModel instrumentOptionalModel = instrumentOptionalList.get(i);
                                // 计算涨跌
                                instrumentOptionalModel.upperLowerPrice =
                                        InfinyInstrumentOptionalDataUtil.calculateUpperLowerPrice(instrumentOptionalModel);
                                // 计算涨跌幅
                                instrumentOptionalModel.upperLowerPercent =
                                        InfinyInstrumentOptionalDataUtil.calculateUpperLowerPercent(instrumentOptionalModel);
                                // 重新设置数据
                                instrumentList.get(i).instrumentOptionalModel = instrumentOptionalModel;
                            }

                            PageResult<List<InfinyInstrumentModel>> pageResult = listCommonResult.getData();
                            pageResult.setContent(instrumentList);
                            listCommonResult.setData(pageResult);
                        }
                        // The original list result is returned in both branches, so its status
                        // comes from the instrument list call.
                        return listCommonResult;
                    }
                });
    }

    /**
     * 根据商品列表获取指定商品的盘口数据
     */
    @Override
    public Observable<CommonResult<List<InfinyInstrumentOptionalModel>>> getInstrumentOptionalList(String instrumentListStr) {
        // Posts the prebuilt instrument string to the batch quote URL.
        return mInstrumentApi.getOptionalByInstrumentList("http://203.0.113.10:60402/qdMarketJniServer/service/marketDataService/listMarketDataByInstrumentIdList",
                instrumentListStr)
                .flatMap(new Function<CommonResult<List<InfinyInstrumentOptionalModel>>,
                        ObservableSource<CommonResult<List<InfinyInstrumentOptionalModel>>>>() {
                    @Override
                    public ObservableSource<CommonResult<List<InfinyInstrumentOptionalModel>>> apply(
                            final CommonResult<List<InfinyInstrumentOptionalModel>> result) throws Exception {
                        // Each quote model is cleaned in place by
                        // disposeInstrumentOptionalDirtyData. A null or empty list is passed
                        // through untouched.
                        List<InfinyInstrumentOptionalModel> instrumentOptionalModelList = result.getData();

                        // 清理脏数据
                        if (instrumentOptionalModelList != null && instrumentOptionalModelList.size() > 0) {
                            for (InfinyInstrumentOptionalModel model : instrumentOptionalModelList) {
                                InfinyInstrumentOptionalDataUtil.disposeInstrumentOptionalDirtyData(model);
                            }
                        }
                        // Re-emits the same result object, now holding the cleaned models, as one
                        // item followed by completion.
                        return Observable.create(new ObservableOnSubscribe<CommonResult<List<InfinyInstrumentOptionalModel>>>() {
                            @Override
                            public void subscribe(ObservableEmitter<CommonResult<List<InfinyInstrumentOptionalModel>>> e) throws Exception {
                                e.onNext(result);
                                e.onComplete();
                            }
                        });
                    }
                });
    }

    /**
     * 获取指定商品的盘口数据
     */
    @Override
    public Observable<CommonResult<InfinyInstrumentOptionalModel>> getInstrumentOptional(String instrumentStr) {
        // Same pattern for a single instrument: the model is cleaned in place if present, then the
        // original result is emitted once. A null data field is passed through as is.
        return mInstrumentApi.getMarketDataByInstrumentId(instrumentStr)
                .flatMap(new Function<CommonResult<InfinyInstrumentOptionalModel>,
                        ObservableSource<CommonResult<InfinyInstrumentOptionalModel>>>() {
                    @Override
                    public ObservableSource<CommonResult<InfinyInstrumentOptionalModel>> apply(
                            final CommonResult<InfinyInstrumentOptionalModel> instrumentOptionalModelCommonResult) throws Exception {
                        final InfinyInstrumentOptionalModel instrumentOptionalModel = instrumentOptionalModelCommonResult.getData();

                        // 清理脏数据
                        if (instrumentOptionalModel != null) {
                            InfinyInstrumentOptionalDataUtil.disposeInstrumentOptionalDirtyData(instrumentOptionalModel);
                        }
                        return Observable.create(new ObservableOnSubscribe<CommonResult<InfinyInstrumentOptionalModel>>() {
                            @Override
                            public void subscribe(ObservableEmitter<CommonResult<InfinyInstrumentOptionalModel>> e) throws Exception {
                                e.onNext(instrumentOptionalModelCommonResult);
                                e.onComplete();
                            }
                        });
                    }
                });
    }
}
