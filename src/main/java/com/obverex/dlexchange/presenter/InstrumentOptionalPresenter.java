/*
 * Backs a single-instrument quote screen. It keeps one subscribed instrument, shows its live
 * WebSocket quotes, and loads time-line or K-line candle series over HTTP, caching each chart
 * period in its own list. subscribeInstrumentOptional swaps the WebSocket subscription, clears the
 * caches and reloads the current chart type. getKLineChartData records that type and sends it to
 * one loader per period. Each quote push for the same instrument refreshes the view and is merged
 * into the cached list of the period on screen, through dealWithKlineData and resetKlineData. The
 * chart loaders do nothing until an instrument with an id has been subscribed.
 */
package com.obverex.dlexchange.presenter;

import android.util.Log;
import android.view.View;

import com.talranix.kedelllibrary.stock.KLineData;
import com.talranix.kedelllibrary.stock.TimeData;
import com.talranix.kedelllibrary.utils.Parse;
import com.obverex.commonlibrary.network.http.DefaultObserver;
import com.obverex.commonlibrary.network.http.ErrorException;
import com.obverex.commonlibrary.network.http.RetrofitClient;
import com.obverex.commonlibrary.utils.DateUtils;
import com.obverex.commonlibrary.utils.LogUtils;
import com.obverex.commonlibrary.utils.MathUtils;
import com.obverex.dlexchange.R;
import com.obverex.dlexchange.api.KLineApi;
import com.obverex.dlexchange.api.ws.WsApi;
import com.obverex.dlexchange.api.ws.WsMessageListener;
import com.obverex.dlexchange.contract.InstrumentOptionalContract;
import com.obverex.dlexchange.datarepository.instrument.InstrumentRepository;
import com.obverex.dlexchange.datarepository.instrumentoptional.InstrumentOptionalRepository;
import com.obverex.dlexchange.model.InstrumentModel;
import com.obverex.dlexchange.model.InstrumentOptionalModel;
import com.obverex.dlexchange.model.KLineModel;
import com.obverex.dlexchange.utils.ModelUtils;
import com.obverex.dlexchange.utils.skin.SkinManager;
import com.obverex.dlexchange.view.activity.instrumentoptional.InstrumentOptionalActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class InstrumentOptionalPresenter extends BasePresenter<InstrumentOptionalContract.View> implements
        InstrumentOptionalContract.Presenter {
    private static final String TAG = InstrumentOptionalPresenter.class.getName();
    /**
     * Bounds passed to setTimeChartData. A successful time-line request replaces both with the
     * closes of the highest and lowest points, so these starting values only show before that.
     */
    double highPrice = 139.88;
    double lowPrice = 119.88;
    double vol = 3588;
    /**
     * Reference price for the time line. parseTimeData uses it as the first point's previous
     * close, as the fill-in for a zero close and as the base for the change values. No shown code
     * reassigns it.
     */
    double preSettlementPrice = 129.88;
    /**
     * The instrument currently subscribed. It is null until the first subscribe, and every chart
     * loader returns early while it or its id is null.
     */
    private InstrumentModel instrumentModel;
    /**
     * Null means not requested yet. getTimeChartData puts an empty list here before requesting,
     * and a failed request sets it back to null so the next call retries.
     */
    private ArrayList<TimeData> timeDatas;
    /**
     * Per-period candle caches. resetAllChartViewData sets them to null, a loader replaces its
     * whole list on success, and a quote push updates only the list matching currentChartType.
     */
    private ArrayList<KLineData> oneMinKLineDatas;
    private ArrayList<KLineData> fifteenMinKLineDatas;
    private ArrayList<KLineData> thirtyMinKLineDatas;
    private ArrayList<KLineData> oneHourKLineDatas;
    private ArrayList<KLineData> fourHoursKLineDatas;
    private ArrayList<KLineData> oneDayKLineDatas;
    private ArrayList<KLineData> fiveDaysKLineDatas;
    private ArrayList<KLineData> oneWeekKLineDatas;
    private ArrayList<KLineData> oneMonthKLineDatas;
    private KLineApi mKLineApi;
    /**
     * Key of the chart shown. getKLineChartData sets it, and dealWithKlineData uses it to pick
     * which cache a push updates. subscribeInstrumentOptional skips the K-line reload only when it
     * equals "timeLine".
     */
    private String currentChartType = "oneDayK";
    /**
     * Pushes for any other instrument id are ignored. A matching push is first stored on
     * instrumentModel, because resetKlineData reads it from
     * instrumentModel.instrumentOptionalModel rather than from its argument.
     */
    private WsMessageListener<InstrumentOptionalModel> wsMessageListener = new WsMessageListener<InstrumentOptionalModel>() {
        @Override
        public void onMessage(InstrumentOptionalModel instrumentOptionalModel) {
            if (instrumentModel != null && instrumentOptionalModel.instrumentId.equals
                    (instrumentModel.instrumentId)) {
                instrumentModel.instrumentOptionalModel = instrumentOptionalModel;
                mView.setInstrument(instrumentModel);
                dealWithKlineData(instrumentModel);
            }
        }
    };

    public InstrumentOptionalPresenter(InstrumentOptionalContract.View view) {
        super(view);
        mKLineApi = RetrofitClient.create(KLineApi.class);
    }

    @Override
    public void subscribeInstrumentOptional(InstrumentModel instrumentModel) {
        //只有当传入的合约不为空，且不等于原合约时候，才会去订阅
        if (instrumentModel == null || !((this.instrumentModel == null || !instrumentModel.instrumentId
                .equals(this.instrumentModel.instrumentId)) && instrumentModel.instrumentId != null)) {
            return;
        }
        //订阅的合约只有一个
        ArrayList<String> subscribeInstrumentIdList = new ArrayList<>();
        //在订阅前取消上一个放入到取消订阅合约队列
        if (this.instrumentModel != null && this.instrumentModel.instrumentId != null) {
            ArrayList<String> unSubscribeInstrumentIdList = new ArrayList<>();
            unSubscribeInstrumentIdList.add(this.instrumentModel.instrumentId);
            WsApi.getInstance().unSubscribeInstrumentOptional(unSubscribeInstrumentIdList);
        }
        subscribeInstrumentIdList.add(instrumentModel.instrumentId);
        mView.setInstrument(instrumentModel);
        this.instrumentModel = instrumentModel;
        // The activity's simple class name is the key for this registration.
        // unSubscribeInstrumentOptional passes the same key, so the two must stay equal for the
        // listener to be removed.
        InstrumentOptionalRepository.getInstance().addInstrumentOptionalSubscribe
                (InstrumentOptionalActivity.class.getSimpleName(), instrumentModel, wsMessageListener);
        // Caches are dropped before the reload, so candles from the previous instrument are not
        // drawn or merged for the new one.
        resetAllChartViewData();
        if (!currentChartType.equals("timeLine")) {
            getKLineChartData(currentChartType);
        }
    }

    @Override
    public void unSubscribeInstrumentOptional(InstrumentModel instrumentModel) {
        // Uses the same repository key as the subscription. onDestroy calls this with the current
        // instrumentModel, which is still null if nothing was ever subscribed.
        InstrumentOptionalRepository.getInstance().unSubscribeInstrumentOptional
                (InstrumentOptionalActivity.class.getSimpleName(), instrumentModel);
    }

    @Override
    public void getInstrumentList() {
        // The loaded list goes straight to the view. A failure is left to DefaultObserver's own
        // handling, since only onSuccess is overridden.
        getData(InstrumentRepository.getInstance().getInstrumentList(true), new DefaultObserver<List<InstrumentModel>>() {
            @Override
            public void onSuccess(List<InstrumentModel> instrumentModelList) {
                mView.setInstrumentList(instrumentModelList);
            }
        });
    }

    @Override
    public void getTimeChartData() {
        // On the first call the list is created empty before the request starts. A second call
        // made while that request is still pending therefore redraws the empty list instead of
        // requesting again.
        mView.showKChartView(View.INVISIBLE);
        mView.showTimeChartView(View.VISIBLE);
        if (timeDatas == null) {
            timeDatas = new ArrayList<>();
            getTimeChartRequest();
        } else {
            mView.setTimeChartData(timeDatas, (float) highPrice, (float) lowPrice, 0.0f,
                    (float) preSettlementPrice, true);
        }
    }


    @Override
    public void getKLineChartData(String kType) {
        // Views are switched and the key is recorded before dispatch. An unknown key, such as
        // "timeLine", leaves the K view visible with nothing loaded.
        mView.showTimeChartView(View.INVISIBLE);
        mView.showKChartView(View.VISIBLE);
        currentChartType = kType;
        // Each key maps to one loader. The week key is the literal "oneWee", and dealWithKlineData
        // matches the same literal.
        if (kType.equals("oneMinK")) {
            getOneMinKLineData();
        } else if (kType.equals("fifteenMinK")) {
            getFifteenMinKLineData();
        } else if (kType.equals("thirtyMinK")) {
            getThirtyMinKLineData();
        } else if (kType.equals("oneHourK")) {
            getOneHourKLineData();
        } else if (kType.equals("fourHoursK")) {
            getFourHoursKLineData();
        } else if (kType.equals("oneDayK")) {
            getOneDayKLineData();
        } else if (kType.equals("fiveDaysK")) {
            getFiveDaysKLineData();
        } else if (kType.equals("oneWee")) {
            getOneWeekKLineData();
        } else if (kType.equals("oneMonthK")) {
            getOneMonthKLineData();
        }
    }


    @Override
    public void checkSelfChoose() {

    }

    @Override
    public void saveSelfChooseContData() {

    }

    @Override
    public void deleteSelfChooseInstrument() {

    }

    @Override
    public void start() {
    }

    @Override
    public void onDestroy() {
        // Runs the base teardown, then tells the instrument repository that local instruments
        // changed, then drops this screen's quote subscription.
        super.onDestroy();
        InstrumentRepository.getInstance().notifyLocalInstrumentChange();
        unSubscribeInstrumentOptional(instrumentModel);
    }

    private void getTimeChartRequest() {
        mView.showLoadingDialog();
        if (instrumentModel == null || instrumentModel.instrumentId == null) {
            return;
        }
        // A non-empty cache is redrawn without a request. Called from getTimeChartData, the list
        // is always the freshly created empty one, so the request path runs.
        if (timeDatas != null && timeDatas.size() != 0) {
            mView.setTimeChartData(timeDatas, (float) highPrice, (float) lowPrice, 0.0f,
                    (float) preSettlementPrice, true);
        } else {
            String params = buildRequestParams(instrumentModel.instrumentId);
            // The time line is built from the one-minute candle endpoint, with each candle's close
            // used as one point.
            getData(mKLineApi.getOneMinKLineData(params), new DefaultObserver<List<KLineModel>>() {
                @Override
                public void onError(ErrorException e) {
                    LogUtils.d("EEEEE", e.toString());
                    // Set back to null so getTimeChartData treats the data as not loaded and
                    // requests again next time.
                    timeDatas = null;
                    mView.dismissLoadingDialog();
                }

                @Override
                public void onSuccess(List<KLineModel> optionalString) {
                    Log.d(TAG, "onSuccess: " + optionalString);
                    timeDatas = parseTimeData(optionalString);
                    // Collections.max and min need timeDatas to be non-empty: with no candle yet
                    // (before the session opens) the chart stays as it is.
                    if (timeDatas.isEmpty()) {
                        mView.dismissLoadingDialog();
                        return;
                    }
                    // Both use TimeData's own ordering to choose a point. The chosen point's close
                    // becomes the upper or lower bound.
                    highPrice = Collections.max(timeDatas).getClose();
                    lowPrice = Collections.min(timeDatas).getClose();
                    mView.dismissLoadingDialog();
                    mView.setTimeChartData(timeDatas, (float) highPrice, (float) lowPrice,
                            0.0f, (float) preSettlementPrice, true);
                }
            });
        }
    }

    private void getOneMinKLineData() {
        // Loader pattern shared by each period: return without an instrument, build params from
        // its id, empty the old cache, request, then on success replace the cache and draw it. On
        // error only the dialog closes, leaving the cache empty but not null.
        if (instrumentModel == null || instrumentModel.instrumentId == null) {
            return;
        }
        String params = buildRequestParams(instrumentModel.instrumentId);
        mView.showLoadingDialog();
        if (oneMinKLineDatas != null) {
            oneMinKLineDatas.clear();
        }
        // The base presenter's mCompositeDisposable is cleared before getData adds this request.
        mCompositeDisposable.clear();
        getData(mKLineApi.getOneMinKLineData(params), new DefaultObserver<List<KLineModel>>() {
            @Override
            public void onError(ErrorException e) {
                LogUtils.d("EEEEE", e.toString());
                mView.dismissLoadingDialog();
            }

            @Override
            public void onSuccess(List<KLineModel> optionalString) {
                oneMinKLineDatas = parseKLineData(optionalString);
                mView.dismissLoadingDialog();
                mView.setKChartData(oneMinKLineDatas);
            }
        });
    }

    /**
     * Builds candles from raw field-name maps instead of KLineModel. The result is drawn directly
     * and never stored in a cache, so dealWithKlineData cannot update it.
     */
    private void getOneMin() {
        mView.showLoadingDialog();
        getData(mKLineApi.getOneMin("http://203.0.113.10:60007/hismin"), new
                DefaultObserver<List<Map<String, String>>>() {
                    @Override
                    public void onSuccess(List<Map<String, String>> maps) {
                        ArrayList<KLineData> kLineDatas = new ArrayList<>();
                        for (Map<String, String> map :
                                maps) {
                            KLineData kLineData = new KLineData();
                            kLineData.setClose(Parse.getInstance().parseDouble(map.get("ClosePrice")));
                            kLineData.setOpen(Parse.getInstance().parseDouble(map.get("OpenPrice")));
                            kLineData.setLowPrice(Parse.getInstance().parseDouble(map.get("LowestPrice")));
                            kLineData.setHighPrice(Parse.getInstance().parseDouble(map.get("HighestPrice")));
                            kLineData.setCjl(Parse.getInstance().parseDouble(map.get("Volume")));
                            // The day and time are joined with a space, and slashes are inserted
                            // at index 4 and then at 7. Because the first insert shifts the text,
                            // "YYYYMMDD hh" becomes "YYYY/MMDD hh" and then "YYYY/MM/DD hh".
                            StringBuilder time = new StringBuilder(Parse.getInstance().isNull(map.get("TradingDay")) + " " + Parse.getInstance().isNull(map.get("UpdateTime")));
                            time.insert(4, "/");
                            time.insert(7, "/");
                            kLineData.setTimeString(time.toString());
                            kLineDatas.add(kLineData);

                        }
                        mView.setKChartData(kLineDatas);
                        mView.dismissLoadingDialog();
                    }
                }
        );
    }

    /**
     * Same loader pattern as getOneMinKLineData for the fifteenMinK key, except that
     * mCompositeDisposable is not cleared first.
     */
    private void getFifteenMinKLineData() {
        if (instrumentModel == null || instrumentModel.instrumentId == null) {
            return;
        }
        String params = buildRequestParams(instrumentModel.instrumentId);
        mView.showLoadingDialog();
        if (fifteenMinKLineDatas != null) {
            fifteenMinKLineDatas.clear();
        }
        getData(mKLineApi.getFifteenMinKLineData(params), new DefaultObserver<List<KLineModel>>() {
            @Override
            public void onError(ErrorException e) {
                LogUtils.d("EEEEE", e.toString());
                mView.dismissLoadingDialog();
            }

            @Override
            public void onSuccess(List<KLineModel> optionalString) {
                fifteenMinKLineDatas = parseKLineData(optionalString);
                mView.dismissLoadingDialog();
                mView.setKChartData(fifteenMinKLineDatas);
            }
        });
    }

    /**
     * Thirty-minute loader. It has the same guard, clearing, request and draw order as
     * getOneMinKLineData.
     */
    private void getThirtyMinKLineData() {
        if (instrumentModel == null || instrumentModel.instrumentId == null) {
            return;
        }
        String params = buildRequestParams(instrumentModel.instrumentId);
        mView.showLoadingDialog();
        if (thirtyMinKLineDatas != null) {
            thirtyMinKLineDatas.clear();
        }
        mCompositeDisposable.clear();
        getData(mKLineApi.getThirtyMinKLineData(params), new DefaultObserver<List<KLineModel>>() {
            @Override
            public void onError(ErrorException e) {
                LogUtils.d("EEEEE", e.toString());
                mView.dismissLoadingDialog();
            }

            @Override
            public void onSuccess(List<KLineModel> optionalString) {
                thirtyMinKLineDatas = parseKLineData(optionalString);
                mView.dismissLoadingDialog();
                mView.setKChartData(thirtyMinKLineDatas);
            }
        });
    }

    /**
     * One-hour loader for the oneHourK key, following the shared loader pattern.
     */
    private void getOneHourKLineData() {
        if (instrumentModel == null || instrumentModel.instrumentId == null) {
            return;
        }
        String params = buildRequestParams(instrumentModel.instrumentId);
        mView.showLoadingDialog();
        if (oneHourKLineDatas != null) {
            oneHourKLineDatas.clear();
        }
        mCompositeDisposable.clear();
        getData(mKLineApi.getOneHourKLineData(params), new DefaultObserver<List<KLineModel>>() {
            @Override
            public void onError(ErrorException e) {
                LogUtils.d("EEEEE", e.toString());
                mView.dismissLoadingDialog();
            }

            @Override
            public void onSuccess(List<KLineModel> optionalString) {
                oneHourKLineDatas = parseKLineData(optionalString);
                mView.dismissLoadingDialog();
                mView.setKChartData(oneHourKLineDatas);
            }
        });
    }

    /**
     * Four-hour loader for the fourHoursK key, following the shared loader pattern.
     */
    private void getFourHoursKLineData() {
        if (instrumentModel == null || instrumentModel.instrumentId == null) {
            return;
        }
        String params = buildRequestParams(instrumentModel.instrumentId);
        mView.showLoadingDialog();
        if (fourHoursKLineDatas != null) {
            fourHoursKLineDatas.clear();
        }
        mCompositeDisposable.clear();
        getData(mKLineApi.getFourHoursKLineData(params), new DefaultObserver<List<KLineModel>>() {
            @Override
            public void onError(ErrorException e) {
                LogUtils.d("EEEEE", e.toString());
                mView.dismissLoadingDialog();
            }

            @Override
            public void onSuccess(List<KLineModel> optionalString) {
                fourHoursKLineDatas = parseKLineData(optionalString);
                mView.dismissLoadingDialog();
                mView.setKChartData(fourHoursKLineDatas);
            }
        });
    }

    /**
     * Loader for the default "oneDayK" key, which subscribeInstrumentOptional triggers unless the
     * chart type was changed.
     */
    private void getOneDayKLineData() {
        if (instrumentModel == null || instrumentModel.instrumentId == null) {
            return;
        }
        String params = buildRequestParams(instrumentModel.instrumentId);
        mView.showLoadingDialog();
        if (oneDayKLineDatas != null) {
            oneDayKLineDatas.clear();
        }
        mCompositeDisposable.clear();
        getData(mKLineApi.getOneDayKLineData(params), new DefaultObserver<List<KLineModel>>() {
            @Override
            public void onError(ErrorException e) {
                LogUtils.d("EEEEE", e.toString());
                mView.dismissLoadingDialog();
            }

            @Override
            public void onSuccess(List<KLineModel> KlineModelList) {
                oneDayKLineDatas = parseKLineData(KlineModelList);
                mView.dismissLoadingDialog();
                mView.setKChartData(oneDayKLineDatas);
            }
        });
    }

    /**
     * Loader for the fiveDaysK key. Its result is stored in fiveDaysKLineDatas, which
     * dealWithKlineData updates with a five-day period.
     */
    private void getFiveDaysKLineData() {
        if (instrumentModel == null || instrumentModel.instrumentId == null) {
            return;
        }
        String params = buildRequestParams(instrumentModel.instrumentId);
        mView.showLoadingDialog();
        if (fiveDaysKLineDatas != null) {
            fiveDaysKLineDatas.clear();
        }
        mCompositeDisposable.clear();
        getData(mKLineApi.getThreeDaysKLineData(params), new DefaultObserver<List<KLineModel>>() {
            @Override
            public void onError(ErrorException e) {
                LogUtils.d("EEEEE", e.toString());
                mView.dismissLoadingDialog();
            }

            @Override
            public void onSuccess(List<KLineModel> KlineModelList) {
                fiveDaysKLineDatas = parseKLineData(KlineModelList);
                mView.dismissLoadingDialog();
                mView.setKChartData(fiveDaysKLineDatas);
            }
        });
    }

    /**
     * Same map-to-candle conversion as getOneMin, but with a fixed query. The result is drawn
     * without caching and without any instrument check.
     */
    private void getOneDay() {
        mView.showLoadingDialog();
        getData(mKLineApi.getOneMin("http://192.168.103.100:8080/hismin?instrumentid=ES1712&datatype=1&exchangeid=CME&startday=20171128&secretkey=1&daynum=1&rtnnum=0"), new
                DefaultObserver<List<Map<String, String>>>() {
                    @Override
                    public void onSuccess(List<Map<String, String>> maps) {
                        ArrayList<KLineData> kLineDatas = new ArrayList<>();
                        for (Map<String, String> map :
                                maps) {
                            KLineData kLineData = new KLineData();
                            kLineData.setClose(Parse.getInstance().parseDouble(map.get("ClosePrice")));
                            kLineData.setOpen(Parse.getInstance().parseDouble(map.get("OpenPrice")));
                            kLineData.setLowPrice(Parse.getInstance().parseDouble(map.get("LowestPrice")));
                            kLineData.setHighPrice(Parse.getInstance().parseDouble(map.get("HighestPrice")));
                            kLineData.setCjl(Parse.getInstance().parseDouble(map.get("Volume")));
                            StringBuilder time = new StringBuilder(Parse.getInstance().isNull(map.get("TradingDay")) + " " + Parse.getInstance().isNull(map.get("UpdateTime")));
                            time.insert(4, "/");
                            time.insert(7, "/");
                            kLineData.setTimeString(time.toString());
                            kLineDatas.add(kLineData);

                        }
                        mView.setKChartData(kLineDatas);
                        mView.dismissLoadingDialog();
                    }
                }
        );
    }

    /**
     * Loader for the "oneWee" key, storing into oneWeekKLineDatas.
     */
    private void getOneWeekKLineData() {
        if (instrumentModel == null || instrumentModel.instrumentId == null) {
            return;
        }
        String params = buildRequestParams(instrumentModel.instrumentId);
        mView.showLoadingDialog();
        if (oneWeekKLineDatas != null) {
            oneWeekKLineDatas.clear();
        }
        mCompositeDisposable.clear();
        getData(mKLineApi.getOneWeekKLineData(params), new DefaultObserver<List<KLineModel>>() {
            @Override
            public void onError(ErrorException e) {
                LogUtils.d("EEEEE", e.toString());
                mView.dismissLoadingDialog();
            }

            @Override
            public void onSuccess(List<KLineModel> optionalString) {
                oneWeekKLineDatas = parseKLineData(optionalString);
                mView.dismissLoadingDialog();
                mView.setKChartData(oneWeekKLineDatas);
            }
        });
    }

    /**
     * Loader for the oneMonthK key. Its cache is merged with a thirty-day period in
     * dealWithKlineData.
     */
    private void getOneMonthKLineData() {
        if (instrumentModel == null || instrumentModel.instrumentId == null) {
            return;
        }
        String params = buildRequestParams(instrumentModel.instrumentId);
        mView.showLoadingDialog();
        if (oneMonthKLineDatas != null) {
            oneMonthKLineDatas.clear();
        }
        mCompositeDisposable.clear();
        getData(mKLineApi.getOneMonthKLineData(params), new DefaultObserver<List<KLineModel>>() {
            @Override
            public void onError(ErrorException e) {
                LogUtils.d("EEEEE", e.toString());
                mView.dismissLoadingDialog();
            }

            @Override
            public void onSuccess(List<KLineModel> optionalString) {
                oneMonthKLineDatas = parseKLineData(optionalString);
                mView.dismissLoadingDialog();
                mView.setKChartData(oneMonthKLineDatas);
            }
        });
    }

    /**
     * Sets the caches below to null, so each loader starts from a fresh list and the null check in
     * resetKlineData treats them as not loaded.
     */
    private void resetAllChartViewData() {
        timeDatas = null;
        oneMinKLineDatas = null;
        fifteenMinKLineDatas = null;
        thirtyMinKLineDatas = null;
        oneHourKLineDatas = null;
        fourHoursKLineDatas = null;
        oneWeekKLineDatas = null;
        oneMonthKLineDatas = null;
    }

    /**
     * Parses the time-line candles: the day, the time, the volume and the close of each. An empty
     * or null list gives an empty result.
     */
    private ArrayList<TimeData> parseTimeData(List<KLineModel> optionalString) {
        ArrayList<TimeData> timeDatas = new ArrayList<>();
        if (optionalString != null && optionalString.size() > 0) {
            double cjlYS = 0;
            for (int i = 0; i < optionalString.size(); i++) {
                KLineModel kLineModel = optionalString.get(i);
                TimeData timeData = new TimeData();
                double close = kLineModel.getClosePrice();
                // The first point is compared with preSettlementPrice and each later point with
                // the previous candle's close. For example, with 98, then closes 100 and 99, the
                // first point is red (100 >= 98) and the second green (99 < 100).
                double preClose = preSettlementPrice;
                if (i > 0) {
                    preClose = optionalString.get(i - 1).getClosePrice();
                }

                // A zero close is drawn at preSettlementPrice, but the colour test and the change
                // values below still use the raw zero.
                timeData.setClose(close == 0 ? preSettlementPrice : close);
                double cjl = kLineModel.getVolume();
                timeData.setCjl(cjl);
                StringBuilder time = new StringBuilder(Parse.getInstance().isNull(kLineModel.getTradingDay()) + " " + Parse.getInstance().isNull(kLineModel.getTime()));
                time.insert(4, "/");
                time.insert(7, "/");
                timeData.setTimeString(time.toString());
                // The theme suffix is read for each point. Night colours are the default, and only
                // the suffix "day" switches to the day colours.
                String themeName = SkinManager.getInstance().getSuffix();
                int color_red = getContext().getResources().getColor(R.color.color_red_night);
                int color_green = getContext().getResources().getColor(R.color.color_green_night);
                if (themeName.equals("day")) {
                    color_red = getContext().getResources().getColor(R.color.color_red_day);
                    color_green = getContext().getResources().getColor(R.color.color_green_day);
                }
                timeData.setCjlYS(cjlYS + cjl);
                double zde = MathUtils.reduce(close, preSettlementPrice);
                double zdf = MathUtils.reduce(zde, preSettlementPrice);
                timeData.setZde(zde);
                timeData.setZdf(zdf);
                if (close >= preClose) {
                    timeData.setColor(color_red);
                } else {
                    timeData.setColor(color_green);
                }
                timeDatas.add(timeData);
            }
        }
        return timeDatas;
    }

    /**
     * A null list gives an empty result. Each time string is passed through DateUtils.getEndTime,
     * the same helper resetKlineData applies to pushed times, so both sides are compared in one
     * form.
     */
    private ArrayList<KLineData> parseKLineData(List<KLineModel> kLineModelList) {
        ArrayList<KLineData> kLineDatas = new ArrayList<>();
        if (kLineModelList != null) {
            KLineData kLineData;
            for (KLineModel kLineModel :
                    kLineModelList) {
                kLineData = new KLineData();
                kLineData.setClose(kLineModel.getClosePrice());
                kLineData.setOpen(kLineModel.getOpenPrice());
                kLineData.setLowPrice(kLineModel.getLowestPrice());
                kLineData.setHighPrice(kLineModel.getHighestPrice());
                kLineData.setCjl(kLineModel.getVolume());
                StringBuilder time = new StringBuilder(Parse.getInstance().isNull(kLineModel.getTradingDay()) + " " + Parse.getInstance().isNull(kLineModel.getTime()));
                time.insert(4, "/");
                time.insert(7, "/");
                String nextMinute = DateUtils.getEndTime(time.toString());
                kLineData.setTimeString(nextMinute);
                kLineDatas.add(kLineData);
            }
        }
        return kLineDatas;

    }

    /**
     * Periods are in milliseconds: 60 * 1000 = 60000 is one minute, and a day is 86,400,000. The
     * month value is 2,592,000,000, above int's maximum of 2,147,483,647, so it needs the 60L
     * literal to avoid overflow. The week value, 604,800,000, still fits an int. An unmatched key,
     * such as "timeLine", updates nothing.
     */
    private void dealWithKlineData(InstrumentModel instrumentModel) {
        switch (currentChartType) {
            case "oneMinK":
                oneMinKLineDatas = resetKlineData(instrumentModel, oneMinKLineDatas, 60 * 1000);
                mView.setKChartData(oneMinKLineDatas);
                break;
            case "fifteenMinK":
                fifteenMinKLineDatas = resetKlineData(instrumentModel, fifteenMinKLineDatas, 60 * 1000 * 15);
                mView.setKChartData(fifteenMinKLineDatas);
                break;
            case "thirtyMinK":
                thirtyMinKLineDatas = resetKlineData(instrumentModel, thirtyMinKLineDatas, 60 * 1000 * 30);
                mView.setKChartData(thirtyMinKLineDatas);
                break;
            case "oneHourK":
                oneHourKLineDatas = resetKlineData(instrumentModel, oneHourKLineDatas, 60 * 1000 * 60);
                mView.setKChartData(oneHourKLineDatas);
                break;
            case "fourHoursK":
                fourHoursKLineDatas = resetKlineData(instrumentModel, fourHoursKLineDatas, 60 * 1000 * 60 * 4);
                mView.setKChartData(fourHoursKLineDatas);
                break;
            case "oneDayK":
                oneDayKLineDatas = resetKlineData(instrumentModel, oneDayKLineDatas, 60 * 1000 * 60 * 24);
                mView.setKChartData(oneDayKLineDatas);
                break;
            case "fiveDaysK":
                fiveDaysKLineDatas = resetKlineData(instrumentModel, fiveDaysKLineDatas, 60 * 1000 * 60 * 24 * 5);
                mView.setKChartData(fiveDaysKLineDatas);
                break;
            case "oneWee":
                oneWeekKLineDatas = resetKlineData(instrumentModel, oneWeekKLineDatas, 60 * 1000 * 60 * 24 * 7);
                mView.setKChartData(oneWeekKLineDatas);
                break;
            case "oneMonthK":
                oneMonthKLineDatas = resetKlineData(instrumentModel, oneMonthKLineDatas, 60L * 1000 * 60 * 24 * 30);
                mView.setKChartData(oneMonthKLineDatas);
                break;
        }

    }

    /**
     * Returns null for a null or empty list, which is then drawn. Otherwise the last candle's end
     * (from getEndTime with the period) is compared with the pushed time. A push before that end
     * updates the last candle in place. A push at or after it appends a new candle. For example, a
     * difference of 30000 ms merges, and a difference of 0 appends.
     */
    private ArrayList<KLineData> resetKlineData(InstrumentModel instrumentModel, ArrayList<KLineData> dataList, long seconds) {
        //主要是将kline放到图里面。
        if (dataList == null || dataList.size() == 0) {
            dataList = null;
        } else {
            int lastIndex = dataList.size() - 1;
            KLineData lastKlineData = dataList.get(lastIndex);
            InstrumentOptionalModel currentSocketOptional = instrumentModel.instrumentOptionalModel;
            String lastktime = lastKlineData.getTimeString();

            String endTime = DateUtils.getEndTime(lastktime, seconds);
            //得到最新ws推过来的时间，见转化，因为k线时间是多久多久

            String currentTime = DateUtils.getEndTime(DateUtils.joinDateAndTime(currentSocketOptional.tradingDay, currentSocketOptional.time));
            // Both strings go through Date(String) parsing, so DateUtils must produce a form that
            // parser accepts.
            long currentTimeMillis = new Date(currentTime).getTime();
            long endTimeMillis = new Date(endTime).getTime();
            long timeDvalue = endTimeMillis - currentTimeMillis;
            if (timeDvalue > 0) {
                // The candle's high and low only widen toward the pushed extremes, while the close
                // always takes the pushed close.
                if (currentSocketOptional.wsHighestPrice > lastKlineData.getHighPrice()) {
                    lastKlineData.setHighPrice(currentSocketOptional.wsHighestPrice);
                }
                if (currentSocketOptional.wsLowestPrice < lastKlineData.getLowPrice()) {
                    lastKlineData.setLowPrice(currentSocketOptional.wsLowestPrice);
                }
                lastKlineData.setClose(currentSocketOptional.closePrice);
                // With a single candle, its volume is replaced by the pushed volume.
                if (dataList.size() == 1) {
                    lastKlineData.setCjl(currentSocketOptional.volume);
                } else {
                    KLineData kLineData = dataList.get(lastIndex - 1);
                }
            } else {
                // The push's day and time are overwritten with the last candle's end before
                // conversion, so the new candle is stamped with that end, not the push time. This
                // changes the model object stored on instrumentModel.
                String[] currentTimeArray = DateUtils.reconvertTimeString(endTime);
                currentSocketOptional.tradingDay = currentTimeArray[0];
                currentSocketOptional.time = currentTimeArray[1];
                dataList.add(ModelUtils.convertOptionalModelToKlineModel(currentSocketOptional));
                // Called after the append so the view can move the chart position to include the
                // new last candle.
                mView.moveKLinePosition();
            }

        }
        return dataList;
    }

}
