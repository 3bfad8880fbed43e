/*
 * Drives a chart screen for one selected instrument, showing either an intraday time-sharing line
 * or a K-line series. subscribeInstrumentOptional switches the instrument, clears cached chart
 * data and optionally refreshes its quote. For the time line it then loads the product's trading
 * sessions in getProductInfo, builds axis labels from them, and calls getTimeChartData, which
 * requests minute data. An RxJava map turns the raw JSON string into TimeData aligned to session
 * offsets and keeps only the last trading day. mCurrentInstrument, mCurrentInstrumentProduct,
 * currentChartType and the price fields are shared by every callback, so the instrument must be
 * set before any request runs.
 */
package com.obverex.dlexchange.presenter.infiny;

import android.util.Log;
import android.view.View;

import com.talranix.kedelllibrary.stock.KLineData;
import com.talranix.kedelllibrary.stock.TimeData;
import com.talranix.kedelllibrary.utils.Parse;
import com.obverex.commonlibrary.network.http.CommonResult;
import com.obverex.commonlibrary.network.http.DefaultObserver;
import com.obverex.commonlibrary.network.http.ErrorException;
import com.obverex.commonlibrary.network.http.RetrofitClient;
import com.obverex.commonlibrary.utils.DateUtils;
import com.obverex.commonlibrary.utils.LogUtils;
import com.obverex.dlexchange.R;
import com.obverex.dlexchange.api.InfinyInstrumentApi;
import com.obverex.dlexchange.api.InfinyKLineApi;
import com.obverex.dlexchange.contract.infiny.OptionalChartContract;
import com.obverex.dlexchange.datarepository.infinyinstrument.InfinyInstrumentRepository;
import com.obverex.dlexchange.datarepository.infinyinstrumentoptional.InfinyInstrumentOptionalDataUtil;
import com.obverex.dlexchange.datarepository.instrument.InstrumentRepository;
import com.obverex.dlexchange.datarepository.product.ProductRepository;
import com.obverex.dlexchange.model.ProductModel;
import com.obverex.dlexchange.model.infiny.InfinyInstrumentModel;
import com.obverex.dlexchange.model.infiny.InfinyInstrumentOptionalModel;
import com.obverex.dlexchange.presenter.BasePresenter;
import com.obverex.dlexchange.widget.Toast;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OptionalChartPresenter extends BasePresenter<OptionalChartContract.View> implements OptionalChartContract.Presenter {
    private static final String TAG = OptionalChartPresenter.class.getSimpleName();

    /**
     * Set only by subscribeInstrumentOptional. Every request reads its exchangeId and
     * instrumentId, and getCurrentInstrumentOptional replaces its instrumentOptionalModel in
     * place, so the caller's object changes too.
     */
    private InfinyInstrumentModel mCurrentInstrument;
    //当前合约所属的产品
    private ProductModel mCurrentInstrumentProduct;
    /**
     * Count of digits after the decimal point in the instrument's priceTick. It is recomputed on
     * each instrument switch and pushed to the view.
     */
    private int mChartNUm;//小数位数
    /**
     * Starts at a fixed value and is replaced by the greatest close after each successful
     * time-data load. It is sent to the view as the top of the price range.
     */
    double highPrice = 139.88;
    /**
     * Starts at a fixed value and is replaced by the least close after each successful time-data
     * load. It is sent to the view as the bottom of the price range.
     */
    double lowPrice = 119.88;
    double vol = 3588;
    /**
     * Overwritten from the instrument's quote on each switch. It is the base for every change
     * amount and percent, and it is the price given to filler points and to records whose close is
     * 0.
     */
    double preSettlementPrice = 129.88;
    //分时数据
    private ArrayList<TimeData> mTimeDatas;
    //所有的k线数据
    private ArrayList<KLineData> mOneMinKLineDatas;
    private ArrayList<KLineData> mFiveMinKLineDatas;
    private ArrayList<KLineData> mFifteenMinKLineDatas;
    private ArrayList<KLineData> mThirtyMinKLineDatas;
    private ArrayList<KLineData> mOneHourKLineDatas;
    private ArrayList<KLineData> mTwoHoursKLineDatas;
    private ArrayList<KLineData> mOneDayKLineDatas;
    private ArrayList<KLineData> mOneWeekKLineDatas;
    private ArrayList<KLineData> mOneMonthKLineDatas;

    /**
     * Created on the first K-line success and then cleared and refilled on each later one, so it
     * always mirrors the last list given to the view.
     */
    private ArrayList<KLineData> mKLineDatas;//最终的k线数据
    /**
     * Either "timeLine" or a K-line key. It decides which chart is reloaded when the instrument
     * switches or a new quote arrives.
     */
    private String currentChartType = "oneDayK";//当前正在显示的图表类型

    //所有自选合约队列
    private List<InfinyInstrumentModel> mSelfChooseInstrumentList = new ArrayList<>();
    /**
     * Copied from the product in getTimeDataRequest and read inside the map function, so it must
     * be set before the observable runs.
     */
    private List<ProductModel.Time> timeList;

    //根据交易时间段计算得到的时间显示节点信息(0:刻度显示文字列表，1:每个交易时间段的小时差)
    private ArrayList<List<String>> mRootTimeList = new ArrayList<>();

    //k线数据接口
    private InfinyKLineApi mKLineApi;
    private InfinyInstrumentApi mInstrumentApi;

    /**
     * Both Retrofit services are created once here and reused for every request this presenter
     * makes.
     */
    public OptionalChartPresenter(OptionalChartContract.View view) {
        super(view);
        mKLineApi = RetrofitClient.create(InfinyKLineApi.class);
        mInstrumentApi = RetrofitClient.create(InfinyInstrumentApi.class);
    }

    /**
     * 获取该合约所属产品的品种信息，以便得到交易时间等信息
     */
    private void getProductInfo() {
        // Taken before the request so that both log lines report time measured from the start of
        // the request.
        final long startTimes = System.currentTimeMillis();
        // Products are fetched for the whole exchange and then filtered by the instrument's
        // productId, because the trading sessions live on the product.
        getData(ProductRepository.getInstance().getProductListByExchangeId(mCurrentInstrument.exchangeId), new DefaultObserver<List<ProductModel>>() {
            @Override
            public void onSuccess(List<ProductModel> productModels) {
                // An empty or null list leaves mCurrentInstrumentProduct unset, so the next
                // getTimeChartData call will try to fetch the product again.
                if (productModels == null || productModels.size() == 0) {
                    mView.showToast("未获取到交易节信息");
                    return;
                }
                long endTimes = System.currentTimeMillis();
                Log.d(TAG, "产品信息数据请求耗时:" + (endTimes - startTimes));
                for (ProductModel product : productModels) {
                    // Only the first matching product is used; the break below stops the scan. If
                    // no product matches, nothing is shown and no message appears.
                    if(product.productId.equals(mCurrentInstrument.productId)){
                        mCurrentInstrumentProduct = product;
                        List<ProductModel.Time> times = product.timeList;
                        if (times != null && times.size() > 0) {
                            ArrayList<List<String>> rootTimeList = new ArrayList<>();//初始化显示刻度时间列表数据
                            ArrayList<String> differenceHourList = new ArrayList<>();
                            ArrayList<String> timeTextList = new ArrayList<>();
                            // With a single session, the labels are just its start and end. The
                            // three characters removed turn a time such as 09:00:00 into 09:00,
                            // which matches the "HH:mm" pattern used for the hour difference.
                            if (times.size() == 1) {//只有一个交易时间段
                                String startTime = times.get(0).startTime;
                                startTime = startTime.substring(0, startTime.length() - 3);
                                String endTime = times.get(0).endtime;
                                endTime = endTime.substring(0, endTime.length() - 3);
                                timeTextList.add(startTime);
                                timeTextList.add(endTime);
                                String differenceHour = DateUtils.getTimeDifferenceHours(startTime, endTime, "HH:mm");

                                differenceHourList.add(differenceHour);
                            } else {
                                // With several sessions, each inner boundary becomes one label
                                // joining the previous end and the next start. For example,
                                // 09:00–11:30 and 13:30–15:00 give the labels 09:00, 11:30/13:30
                                // and 15:00, plus one hour difference per session.
                                for (int i = 0; i < times.size(); i++) {
                                    ProductModel.Time time = times.get(i);
                                    String startTime = time.startTime;
                                    startTime = startTime.substring(0, startTime.length() - 3);
                                    String endTime = time.endtime;
                                    endTime = endTime.substring(0, endTime.length() - 3);
                                    String differenceHour = DateUtils.getTimeDifferenceHours(startTime, endTime, "HH:mm");
                                    differenceHourList.add(differenceHour);

                                    if (i == 0) {//只在开始第一段时间时添加开始时间
                                        timeTextList.add(startTime);
                                    } else {
                                        StringBuilder sb = new StringBuilder();
                                        String preEndTime = times.get(i - 1).endtime;
                                        preEndTime = preEndTime.substring(0, preEndTime.length() - 3);
                                        sb.append(preEndTime)
                                                .append("/")
                                                .append(startTime);
                                        timeTextList.add(sb.toString());
                                        sb.delete(0, sb.length());
                                    }

                                    if (i == times.size() - 1) {//只在最后一段时间时添加结束时间
                                        timeTextList.add(endTime);
                                    }
                                }
                            }
                            rootTimeList.add(timeTextList);
                            rootTimeList.add(differenceHourList);
                            long endTimes1 = System.currentTimeMillis();
                            Log.d(TAG, "产品信息数据处理总耗时:" + (endTimes1 - startTimes));
                            // The list is cleared and refilled instead of being reassigned, so the
                            // same list object keeps the new labels.
                            mRootTimeList.clear();
                            mRootTimeList.addAll(rootTimeList);
                            //更新分时数据
                            getTimeChartData(false,true);
                        }
                        break;
                    }
                }

            }

            @Override
            public void onError(ErrorException e) {
                // On failure the view gets an empty series, so it does not keep showing the
                // previous instrument's line.
                mView.setTimeChartData(new ArrayList<TimeData>(), (float) highPrice, (float) lowPrice, 0.0f, (float) preSettlementPrice, true);
                mView.showToast("未获取到交易节信息");
            }
        });
    }

    /**
     * 获取当前合约的行情
     */
    private void getCurrentInstrumentOptional() {
        // Without a current instrument there is nothing to quote, so the request is skipped and
        // the view is not updated.
        if (mCurrentInstrument == null)
            return;
        getData(InfinyInstrumentRepository.getInstance().getInstrumentOptional(
                        buildRequestParams(mCurrentInstrument.exchangeId, mCurrentInstrument.instrumentId)
                ), new DefaultObserver<InfinyInstrumentOptionalModel>() {
            @Override
            public void onSuccess(InfinyInstrumentOptionalModel instrumentOptionalModel) {
                if (instrumentOptionalModel != null) {
                    // The fresh quote is stored on the shared instrument object before the view is
                    // refreshed below.
                    mCurrentInstrument.instrumentOptionalModel = instrumentOptionalModel;
                    // Only the time line depends on the product sessions, so only it is reloaded
                    // here. When a K-line type is showing, this callback makes no chart request.
                    if (currentChartType.equals("timeLine")) {
                        //获取分时图数据
                        getProductInfo();
                    }
                }
                // Runs whether or not a quote came back, so the view always gets the current
                // instrument after a quote request succeeds.
                mView.setInstrument(mCurrentInstrument);
            }
        });

    }

    /**
     * 获取分时图数据
     * @param isClickRefresh 是否重新请求数据
     * @param needLoadingDialog 是否显示加载框
     */
    @Override
    public void getTimeChartData(final boolean isClickRefresh, boolean needLoadingDialog) {
        // Views are switched before any data is ready, so the time chart is visible while it
        // loads.
        mView.showKChartView(View.GONE);
        mView.showTimeChartView(View.VISIBLE);
        currentChartType = "timeLine";
        // When the product is missing, getProductInfo calls back here with (false, true) on
        // success. The isClickRefresh and needLoadingDialog values of this call are therefore not
        // passed on.
        if (mCurrentInstrumentProduct == null) {//未获取到产品数据时,异步重新获取
            getProductInfo();
        }else {
            // Cached points are reused unless the caller forces a refresh. The price range is
            // whatever the last load left in highPrice and lowPrice.
            if (mTimeDatas != null && !mTimeDatas.isEmpty() && !isClickRefresh){
                //非手动刷新时直接使用已有数据
                mView.setTimeChartData(mTimeDatas, (float)highPrice, (float)lowPrice, 0.0f, (float)preSettlementPrice, true);
            }else {
                //初始化分时图数据
                mTimeDatas = new ArrayList<>();
                // mTimeDatas is reset to an empty list first, so a later call made before this
                // request finishes will not reuse the old points.
                getTimeDataRequest(needLoadingDialog);
            }
        }
    }

    /**
     * 获取Kline图的数据
     * @param kType 需要的Kline图类型
     */
    @Override
    public void getKLineChartData(final String kType) {
        // View visibility and currentChartType change for every key, even one that issues no
        // request.
        mView.showTimeChartView(View.GONE);
        mView.showKChartView(View.VISIBLE);

        currentChartType = kType;
        // Only "oneMinK" and "oneDayK" send a request, with datatype "0" and "1" respectively. Any
        // other key just switches to the K chart view without loading data.
        if (kType.equals("oneMinK")) {//1分钟
            getKLineDataRequest("0");

        } else if (kType.equals("fiveMinK")) {//5分钟

        } else if (kType.equals("fifteenMinK")) {//15分钟

        }else if (kType.equals("thirtyMinK")) {//30分钟

        }else if (kType.equals("oneHourK")) {//1小时

        }else if (kType.equals("twoHoursK")) {//2小时

        }else if (kType.equals("oneDayK")) {//日

            getKLineDataRequest("1");

        }else if (kType.equals("oneWee")) {//周

        }else if (kType.equals("oneMonthK")) {//月

        }
    }

    /**
     * 获取分时数据：网络请求后在后台解析数据。
     */
    private void getTimeDataRequest(boolean needLoadingDialog) {
        // The guard runs before the loading dialog is shown, so an invalid instrument never leaves
        // a dialog open.
        if (!checkInstrument())
            return;
        if (needLoadingDialog){
            mView.showLoadingDialog();
        }
        JSONObject params = new JSONObject();
        try {
            params.put("instrumentid", mCurrentInstrument.instrumentId);
            params.put("datatype", "0");
            params.put("exchangeid", mCurrentInstrument.exchangeId);
            LogUtils.d(TAG, "交易日：" + DateUtils.getStartDay(DateUtils.getNowDateFormat("yyyyMMdd"), "yyyyMMdd"));
            params.put("startday", DateUtils.getStartDay(DateUtils.getNowDateFormat("yyyyMMdd"), "yyyyMMdd"));
            params.put("secretkey", "1");
            params.put("daynum", "3");
            params.put("rtnnum", "10");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        final long startTime = System.currentTimeMillis();
        // Reached when the product is cleared, for example by resetProductInfo, after
        // getTimeChartData has checked it. The dialog opened above is closed here.
        if (mCurrentInstrumentProduct == null){
            mView.dismissLoadingDialog();
            mView.showToast("未获取到交易节数据", Toast.Type.ERROR);
        }else {
            timeList = mCurrentInstrumentProduct.timeList;
            // Holds the length of each session in order. The later division by 60 to get minutes
            // means these values are in seconds. A session whose times fail to parse adds no
            // entry.
            final List<Long> timeIntervalList = new ArrayList<>();
            for (ProductModel.Time time:timeList){
                try {
                    timeIntervalList.add(DateUtils.getTimeDifference(time.startTime, time.endtime));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            //后台解析数据
            Map<String, String> paramsMap = new HashMap<>();
            paramsMap.put("instrumentid", mCurrentInstrument.instrumentId);
            paramsMap.put("datatype","0");
            paramsMap.put("exchangeid",mCurrentInstrument.exchangeId);
            paramsMap.put("startday",DateUtils.getStartDay(DateUtils.getNowDateFormat("yyyyMMdd"), "yyyyMMdd"));
            paramsMap.put("rtnnum","10");
            paramsMap.put("secretkey","1");
            paramsMap.put("daynum","3");
            // Turns the server's raw JSON string into chart points before the observer receives
            // them. Failures thrown here surface as stream errors.
            Observable<CommonResult<List<TimeData>>> observable = mKLineApi.getKLineData(paramsMap).map(new Function<CommonResult<String>, CommonResult<List<TimeData>>>() {
                @Override
                public CommonResult<List<TimeData>> apply(CommonResult<String> stringCommonResult) throws JSONException, ParseException {
                    // The server's error code and message are carried over, so the observer sees
                    // the same status on the typed result.
                    CommonResult<List<TimeData>> commonResult = new CommonResult<>(stringCommonResult.getErrorCode(), stringCommonResult.getErrorMsg());

                    // Only code 0 with data is parsed. Anything else yields an empty list with the
                    // original error code.
                    if (stringCommonResult.getErrorCode() == 0 && stringCommonResult.getData() != null) {
                        int redColor = getContext().getResources().getColor(R.color.color_red_night);
                        int greenColor = getContext().getResources().getColor(R.color.color_green_night);
                        JSONArray jsonArray = new JSONArray(stringCommonResult.getData());
                        int len = jsonArray.length();
                        double cjlYS = 0.0;
                        ArrayList<TimeData> timeDatas = new ArrayList<>();
                        List<Long> timeDateS = new ArrayList<>();
                        List<Integer> timeDateIndexs = new ArrayList<>();
                        List<JSONObject> tempTimeDatas = new ArrayList<>();
                        // Reads the array from last to first, so tempTimeDatas holds the records
                        // in reverse server order. Each record whose UpdateTime falls in one of
                        // the first four sessions gets an offset: the sum of earlier session
                        // lengths plus the time since its own session began. For example, with
                        // sessions 09:00–11:30 (9000 s) and 13:30–15:00, a record at 13:35 gets
                        // 9000 + 300 = 9300.
                        for (int i = len - 1; i >= 0; i--) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            tempTimeDatas.add(jsonObject);
                            String updateTimeStr = jsonObject.getString("UpdateTime");

                            //计算该条数据距第一个交易段开始时的时长
                            if (DateUtils.isEffectiveDate2(updateTimeStr, timeList.get(0).startTime, timeList.get(0).endtime)) {
                                timeDateS.add(DateUtils.getTimeDifference(timeList.get(0).startTime, updateTimeStr));
                            } else if (timeList.size() > 1 && DateUtils.isEffectiveDate2(updateTimeStr, timeList.get(1).startTime, timeList.get(1).endtime)) {
                                timeDateS.add(timeIntervalList.get(0) + DateUtils.getTimeDifference(timeList.get(1).startTime, updateTimeStr));
                            } else if (timeList.size() > 2 && DateUtils.isEffectiveDate2(updateTimeStr, timeList.get(2).startTime, timeList.get(2).endtime)) {
                                timeDateS.add(timeIntervalList.get(0) + timeIntervalList.get(1) + DateUtils.getTimeDifference(timeList.get(2).startTime, updateTimeStr));
                            } else if (timeList.size() > 3 && DateUtils.isEffectiveDate2(updateTimeStr, timeList.get(3).startTime, timeList.get(3).endtime)) {
                                timeDateS.add(timeIntervalList.get(0) + timeIntervalList.get(1) + timeIntervalList.get(2) + DateUtils.getTimeDifference(timeList.get(3).startTime, updateTimeStr));
                            }
                            // timeDateIndexs grows in step with timeDateS, recording each located
                            // record's position in tempTimeDatas. The size check detects whether
                            // this iteration added an offset; records outside every session get
                            // none.
                            if (timeDateS.size() > timeDateIndexs.size()) {
                                timeDateIndexs.add(tempTimeDatas.size() - 1);
                            }
                        }
                        int len2 = timeDateS.size();
                        List<Integer> indexs = new ArrayList<>();
                        // Offsets rise within a trading day, so a drop between neighbours marks
                        // where a new day begins. For example, offsets 16200 then 60 record the
                        // position of the 60 record.
                        for (int z = 0; z < len2; z++) {
                            if (z != 0) {
                                long preDate = timeDateS.get(z - 1);
                                long currentDate = timeDateS.get(z);
                                if (preDate > currentDate) {
                                    indexs.add(timeDateIndexs.get(z));
                                }
                            }
                        }
                        //只保留最后一个交易日的数据
                        List<JSONObject> subTimeDatas = tempTimeDatas.subList(indexs.size() == 0 ? 0 : indexs.get(indexs.size() - 1), tempTimeDatas.size());
                        // subTimeDatas is a view of tempTimeDatas starting at the last day
                        // boundary, or at the first record if no drop was found.
                        int subTimeDatasLen = subTimeDatas.size();
                        //提前处理第一条数据
                        String theFirstUpdateTime = subTimeDatas.get(0).getString("UpdateTime");
                        //第一条数据的close值
                        double theFirstUpdateTimeClose = Parse.getInstance().parseDouble(subTimeDatas.get(0).get("ClosePrice"));
                        //对涨跌额和涨跌幅提前计算赋值
                        double theFirstUpdateTimeZde = InfinyInstrumentOptionalDataUtil.calculateUpperLowerPrice(theFirstUpdateTimeClose, preSettlementPrice);
                        double theFirstUpdateTimeZdf = InfinyInstrumentOptionalDataUtil.calculateUpperLowerPercent(theFirstUpdateTimeZde, preSettlementPrice);
                        StringBuilder theFirstTime = new StringBuilder();
                        theFirstTime.append(subTimeDatas.get(0).get("ActionDay"))
                                .append(" ")
                                .append(subTimeDatas.get(0).get("UpdateTime"));
                        // Inserting at 4 and then 7 turns an 8-digit ActionDay in yyyyMMdd form
                        // into yyyy/MM/dd. The second index counts the slash already added.
                        theFirstTime = theFirstTime.insert(4, '/');
                        theFirstTime = theFirstTime.insert(7, '/');

                        List<TimeData> deltaTimes = new ArrayList<>();
                        //第一条数据不在第一个交易段内时
                        if (!DateUtils.isEffectiveDate2(theFirstUpdateTime, timeList.get(0).startTime, timeList.get(0).endtime)) {
                            if (timeList.size() > 1 && DateUtils.isEffectiveDate2(theFirstUpdateTime, timeList.get(1).startTime, timeList.get(1).endtime)) {
                                long longValue = timeIntervalList.get(0);
                                long delta = (longValue + DateUtils.getTimeDifference(timeList.get(1).startTime, theFirstUpdateTime)) / 60;    //相差的分钟数间隔
                                //这里强制对齐数据——保证横坐标的绝对连续
                                for (int i = 0; i < delta - 1; i++) {
                                    TimeData timeData = new TimeData();
                                    timeData.setCjl(0.0);
                                    timeData.setCjlTip(subTimeDatas.get(0).getString("Volume"));
                                    timeData.setTimeString(theFirstTime.toString());
                                    timeData.setClose(preSettlementPrice);
                                    // The "#.00" pattern with US symbols rounds to two decimals
                                    // and always uses '.', so Double.parseDouble can read it back;
                                    // 1.236 becomes "1.24".
                                    timeData.setZde(Double.parseDouble(new DecimalFormat("#.00", new DecimalFormatSymbols(Locale.US)).format(theFirstUpdateTimeZde)));
                                    timeData.setZdf(Double.parseDouble(new DecimalFormat("#.00", new DecimalFormatSymbols(Locale.US)).format(theFirstUpdateTimeZdf)));
                                    deltaTimes.add(timeData);
                                    // Filler points go into the result list ahead of the real records,
                                    // keeping the time order of the chart.
                                    timeDatas.add(timeData);
                                }
                            } else if (timeList.size() > 3
                                    && !DateUtils.isEffectiveDate2(theFirstUpdateTime, timeList.get(2).startTime, timeList.get(2).endtime)
                                    && DateUtils.isEffectiveDate2(theFirstUpdateTime, timeList.get(3).startTime, timeList.get(3).endtime)) {
                            }
                        }

                        // Real records follow any fillers, in the order kept from the reversed
                        // array.
                        for (int i = 0; i < subTimeDatasLen; i++) {
                            JSONObject jsonObject = subTimeDatas.get(i);
                            TimeData timeData = new TimeData();
                            double close = Parse.getInstance().parseDouble(jsonObject.get("ClosePrice"));
                            // The first record is compared with the previous settlement and each
                            // later one with the close before it. That comparison picks the red or
                            // green colour below.
                            double preClose = preSettlementPrice;
                            if (i > 0) {
                                preClose = Parse.getInstance().parseDouble(subTimeDatas.get(i - 1).get("ClosePrice"));
                            }
                            // A close of 0 is drawn at the previous settlement so the line does
                            // not drop to zero.
                            timeData.setClose(close == 0 ? preSettlementPrice : close);
                            double cjl = Parse.getInstance().parseDouble(jsonObject.get("Volume"));
                            timeData.setCjl(cjl);
                            // Running total of volume over the kept day only, because the earlier
                            // days were cut off above.
                            cjlYS += cjl;
                            timeData.setCjlYS(cjlYS);//累计成交量
                            //涨跌额和涨跌幅
                            double zde = InfinyInstrumentOptionalDataUtil.calculateUpperLowerPrice(close, preSettlementPrice);
                            double zdf = InfinyInstrumentOptionalDataUtil.calculateUpperLowerPercent(zde, preSettlementPrice);
                            timeData.setZde(Double.parseDouble(new DecimalFormat("#.00", new DecimalFormatSymbols(Locale.US)).format(zde)));
                            timeData.setZdf(Double.parseDouble(new DecimalFormat("#.00", new DecimalFormatSymbols(Locale.US)).format(zdf)));

                            StringBuilder sb = new StringBuilder();
                            sb.append(jsonObject.get("ActionDay"))
                                    .append(" ")
                                    .append(jsonObject.get("UpdateTime"));
                            // Uses '-' here so the string matches the "yyyy-MM-dd HH:mm:ss" pattern passed
                            // to getTimeMillis on the next lines.
                            sb = sb.insert(4, '-');
                            sb = sb.insert(7, '-');

                            timeData.setTimeString(sb.toString());
                            // The millisecond time is set only on real records; filler points get
                            // a time string alone.
                            timeData.setTime(DateUtils.getTimeMillis("yyyy-MM-dd HH:mm:ss", sb.toString()));

                            // Equal closes count as a rise, so an unchanged minute is drawn red.
                            if (close >= preClose) {
                                timeData.setColor(redColor);
                            } else {
                                timeData.setColor(greenColor);
                            }
                            timeDatas.add(timeData);
                        }
                        // The result is a list local to this map, built on the thread that
                        // runs it.
                        commonResult.setData(timeDatas);
                    } else {
                        commonResult.setData(new ArrayList<TimeData>());
                    }

                    return commonResult;
                }
            });

            getData(observable, new DefaultObserver<List<TimeData>>() {
                @Override
                public void onSuccess(List<TimeData> timeDataList) {
                    // The dialog is closed even when the list is empty. In that case highPrice,
                    // lowPrice, mTimeDatas and the view are all left as they were.
                    mView.dismissLoadingDialog();
                    if (timeDataList != null && timeDataList.size() > 0){
                        // Uses TimeData's natural ordering to find the greatest and least elements
                        // and takes their closes. Filler points at the previous settlement take
                        // part as well.
                        highPrice = Collections.max(timeDataList).getClose();
                        lowPrice = Collections.min(timeDataList).getClose();
                        // The cache gets its own copy, which getTimeChartData reuses when no
                        // refresh is asked for.
                        mTimeDatas = new ArrayList<TimeData>(timeDataList);
                        long endTime = System.currentTimeMillis();
                        Log.d(TAG, "分时数据处理总耗时:" + (endTime - startTime));
                        // The view receives its own copy, separate from mTimeDatas.
                        mView.setTimeChartData(new ArrayList<TimeData>(timeDataList), (float) highPrice, (float) lowPrice, 0.0f, (float)preSettlementPrice, true);
                    }
                }

                @Override
                public void onError(ErrorException e) {
                    // The range sent with the empty series is whatever the previous successful
                    // load left behind.
                    mView.dismissLoadingDialog();
                    mView.setTimeChartData(new ArrayList<TimeData>(), (float) highPrice, (float) lowPrice, 0.0f, (float)preSettlementPrice, true);
                }
            });
        }

    }

    /**
     * 重置产品信息和分时数据
     */
    @Override
    public void resetProductInfo() {
        // Clearing the product makes the next getTimeChartData fetch the sessions again before any
        // time data.
        mTimeDatas = null;
        mCurrentInstrumentProduct = null;
    }

    /***********************************************↓↓↓获取k线和分图数据↓↓↓********************************************* **/
    /**
     * 获取k线数据
     */
    private void getKLineDataRequest(final String dataType) {
        // Validated before the dialog opens, so a missing instrument leaves no dialog on screen.
        if (!checkInstrument())
            return;
        mView.showLoadingDialog();
        // K-lines start from today's date, while time data starts from DateUtils.getStartDay
        // applied to today.
        final String startDay = DateUtils.getNowDateFormat("yyyyMMdd");
        //后台解析数据
        Map<String, String> params = new HashMap<>();
        params.put("instrumentid", mCurrentInstrument.instrumentId);
        params.put("datatype",dataType);
        params.put("exchangeid",mCurrentInstrument.exchangeId);
        params.put("startday",startDay);
        params.put("secretkey","1");
        params.put("daynum","3");
        params.put("rtnnum","4");
        Observable<CommonResult<List<KLineData>>> kLineDataObservable = mKLineApi.getKLineData(params).map(new Function<CommonResult<String>, CommonResult<List<KLineData>>>() {
            @Override
            public CommonResult<List<KLineData>> apply(CommonResult<String> stringCommonResult) throws Exception {
                CommonResult<List<KLineData>> commonResult = new CommonResult<>(stringCommonResult.getErrorCode(), stringCommonResult.getErrorMsg());
                if (stringCommonResult.getErrorCode() == 0 && stringCommonResult.getData() != null) {
                    ArrayList<KLineData> kLineDatas = new ArrayList<>();

                    JSONArray jsonArray = new JSONArray(stringCommonResult.getData());
                    // Reads forward and inserts each kept bar at index 0, so the final list is in
                    // reverse server order.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        KLineData kLineData = new KLineData();
                        kLineData.setClose(Parse.getInstance().parseDouble(jsonObject.get("ClosePrice")));
                        kLineData.setOpen(Parse.getInstance().parseDouble(jsonObject.get("OpenPrice")));
                        kLineData.setLowPrice(Parse.getInstance().parseDouble(jsonObject.get("LowestPrice")));
                        kLineData.setHighPrice(Parse.getInstance().parseDouble(jsonObject.get("HighestPrice")));
                        kLineData.setCjl(Parse.getInstance().parseDouble(jsonObject.get("Volume")));//(在k线和分时图中，这个值表示成交量)
                        // The timestamp combines TradingDay and UpdateTime. The two inserts below
                        // turn yyyyMMdd into yyyy/MM/dd, as in the time-data path.
                        StringBuilder time = new StringBuilder(Parse.getInstance().isNull(jsonObject.get("TradingDay")) + " " + Parse.getInstance().isNull(jsonObject.get("UpdateTime")));//组成：TradingDay（年月日）+UpdateTime(时分秒)
                        time = time.insert(4, "/");
                        time = time.insert(7, "/");
                        kLineData.setTimeString(time.toString());
                        // Bars with a zero close are dropped. Any other zero field is replaced by
                        // the close, so open 0 with close 10.5 becomes open 10.5.
                        if (kLineData.getClose() != 0) {//如果收盘价为0，则直接过滤这条数据
                            Double closeData = kLineData.getClose();
                            //再次过滤异常值
                            if (kLineData.getLowPrice() == 0) {
                                kLineData.setLowPrice(closeData);
                            }
                            if (kLineData.getHighPrice() == 0) {
                                kLineData.setHighPrice(closeData);
                            }
                            if (kLineData.getOpen() == 0) {
                                kLineData.setOpen(closeData);
                            }
                            kLineDatas.add(0, kLineData);
                        }
                    }
                    commonResult.setData(kLineDatas);
                } else {
                    commonResult.setData(new ArrayList<KLineData>());
                }
                return commonResult;
            }
        });

        getData(kLineDataObservable, new DefaultObserver<List<KLineData>>() {
            @Override
            public void onSuccess(List<KLineData> kLineDatas) {
                // The list is created once and cleared on later loads, so its identity stays the
                // same across reloads.
                if (mKLineDatas == null){
                    mKLineDatas = new ArrayList<>();
                }else{
                    mKLineDatas.clear();
                }
                mKLineDatas.addAll(kLineDatas);
                //设置成功dismiss对话框
                mView.dismissLoadingDialog();
                // The view receives a separate list from mKLineDatas.
                mView.setKChartData(new ArrayList<>(kLineDatas));

            }

            @Override
            public void onError(ErrorException e) {
                mView.dismissLoadingDialog();
                // An empty list clears the K chart instead of leaving the previous instrument's
                // bars on screen.
                mView.setKChartData(new ArrayList<KLineData>());
            }
        });
    }

    /***********************************************↑↑↑获取k线和分图数据↑↑↑********************************************* **/


    /**
     * 数据重置，防止获取到脏数据
     */
    private void resetAllChartViewData() {
        // Clears the cached series, so the next getTimeChartData call cannot show the old
        // instrument's line.
        mTimeDatas = null;
        mOneMinKLineDatas = null;
        mFiveMinKLineDatas = null;
        mFifteenMinKLineDatas = null;
        mThirtyMinKLineDatas = null;
        mOneHourKLineDatas = null;
        mTwoHoursKLineDatas = null;
        mOneWeekKLineDatas = null;
        mOneMonthKLineDatas = null;
    }

    /**
     * 判断数据有效性
     * @return 传入的合约数据是否有效
     */
    private boolean checkInstrument() {
        // Both the instrument and its id must exist, because every request sends instrumentId.
        return mCurrentInstrument != null && mCurrentInstrument.instrumentId != null;
    }

    @Override
    public void injectionView(OptionalChartContract.View view) {
        // Replaces the view reference that every later callback writes to.
        mView = view;
    }

    /**
     * 切换到选中的合约并获取其行情和图表数据
     * @param instrumentModel 选中的合约
     * @param isGetOptional 是否重新获取合约行情
     */
    @Override
    public void subscribeInstrumentOptional(InfinyInstrumentModel instrumentModel, boolean isGetOptional) {
        // Selecting the instrument already shown does nothing at all, even when isGetOptional is
        // true.
        if (mCurrentInstrument == null || !instrumentModel.instrumentId.equals(mCurrentInstrument.instrumentId)) {
            if (mCurrentInstrument != null) {
            }
            //初始化价格小数位数
            String priceTick = String.valueOf(instrumentModel.priceTick);
            // For a priceTick whose string form is 0.05, the point is at index 1 and the length is
            // 4, giving 4 - 1 - 1 = 2 digits. Without a point, mChartNUm keeps its old value and
            // the view is not told.
            int pointIndex = priceTick.indexOf('.');
            if (pointIndex > -1) {
                mChartNUm = priceTick.length() - pointIndex - 1;
                mView.setChartNum(mChartNUm);
            }
            //获取合约Model
            mCurrentInstrument = instrumentModel;
            // Read from the quote attached to the passed model before any refresh, so that quote
            // must already be present.
            preSettlementPrice = instrumentModel.instrumentOptionalModel.preSettlementPrice;

            // Runs after the new instrument is stored and before any request, so no request can
            // read the old instrument's cached data.
            resetAllChartViewData();//重置当前图表数据
            //获取当前合约行情
            if (isGetOptional) {
                // The quote callback updates the view and reloads only the time line.
                getCurrentInstrumentOptional();
            } else {
                // Without a quote refresh, the view gets the instrument at once and the chart type
                // that was showing is reloaded for it.
                mView.setInstrument(mCurrentInstrument);
                if (currentChartType.equals("timeLine")) {
                    //获取分时图数据
                    getProductInfo();
                } else {
                    getKLineChartData(currentChartType);
                }
            }
        }
    }

    @Override
    public void addSelfChoose() {
        // The repository saves the current instrument; the flag on the returned model then drives
        // the view.
        getData(InstrumentRepository.getInstance().saveSelfChooseInstrument(mCurrentInstrument), new DefaultObserver<InfinyInstrumentModel>() {
            @Override
            public void onSuccess(InfinyInstrumentModel instrumentModel) {
                mView.setIsSelfChoose(instrumentModel.isSelfChoose);
            }

        });

    }

    @Override
    public void cancelSelfChoose() {
        // The repository removes the current instrument, and the view takes the flag from the
        // model returned.
        getData(InstrumentRepository.getInstance().deleteSelfChooseInstrument(mCurrentInstrument), new DefaultObserver<InfinyInstrumentModel>() {
            @Override
            public void onSuccess(InfinyInstrumentModel instrumentModel) {
                mView.setIsSelfChoose(instrumentModel.isSelfChoose);
            }
        });
    }

    @Override
    public void getInstrument(InfinyInstrumentModel instrumentModel) {
        // Looks up the given model in the repository and shows only its self-choose flag. The
        // callback's parameter hides the method's argument of the same name.
        getData(InstrumentRepository.getInstance().getInstrument(instrumentModel), new DefaultObserver<InfinyInstrumentModel>() {
            @Override
            public void onSuccess(InfinyInstrumentModel instrumentModel) {
                mView.setIsSelfChoose(instrumentModel.isSelfChoose);
            }
        });
    }
}
