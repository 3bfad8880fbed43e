/*
 * Presenter for the bidding-poster trade screen. Each method starts an asynchronous request
 * through getData from BasePresenter and gives the result to mView from its observer. Spot line
 * data comes from SpotMarketRepository, and bidding-price line data comes from the SpotMarketApi
 * held by this presenter. Inquiry and buy requests report their outcome as a toast. The API
 * instance is the only state kept; everything else goes straight from response to view.
 */
package com.obverex.dlexchange.presenter.BiddingPosters;

import com.obverex.commonlibrary.network.http.DefaultObserver;
import com.obverex.commonlibrary.network.http.ErrorException;
import com.obverex.commonlibrary.network.http.RetrofitClient;
import com.obverex.commonlibrary.utils.DateUtils;
import com.obverex.commonlibrary.utils.MathUtils;
import com.obverex.commonlibrary.utils.StringUtils;
import com.obverex.dlexchange.R;
import com.obverex.dlexchange.api.SpotMarketApi;
import com.obverex.dlexchange.contract.BiddingPostersTradeContract;
import com.obverex.dlexchange.datarepository.spotmarket.SpotMarketRepository;
import com.obverex.dlexchange.model.InquiryRecordModel;
import com.obverex.dlexchange.model.SpotGoodsModel;
import com.obverex.dlexchange.presenter.BasePresenter;
import com.obverex.dlexchange.widget.SpotGoodsView;
import com.obverex.dlexchange.widget.Toast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class BiddingPostersTradePresenter extends BasePresenter<BiddingPostersTradeContract.View> implements BiddingPostersTradeContract.Presenter {
    /**
     * Created once per presenter instance and used by getSLineData for the bidding chart request.
     */
    private SpotMarketApi mSpotMarketApi = RetrofitClient.create(SpotMarketApi.class);
    public BiddingPostersTradePresenter(BiddingPostersTradeContract.View view) {
        super(view);
    }
    /**
     * 获取折线图信息
     * */
    @Override
    public void getSpotLineData(String productName, String instrumentId, final String days, String address, boolean isCache) {
        getData(SpotMarketRepository.getInstance().getSpotInstrument(productName, instrumentId, days, address, isCache),
                new DefaultObserver<List<SpotGoodsModel>>() {
                    @Override
                    public void onSuccess(List<SpotGoodsModel> spotGoodsModels) {
                        // days must be decimal integer text, or Integer.parseInt throws
                        // NumberFormatException; for example "30" reaches the view as the int 30.
                        mView.setSpotLineData(spotGoodsModels, Integer.parseInt(days));
                    }
                });
    }

    /**
     *获取竞价折线图信息
     * */
    @Override
    public void getSLineData(String  id) {
        // Request parameters are built from the bidding id alone, and the response is a list of
        // string maps with one map per chart point.
        getData(mSpotMarketApi.findByBiddingResponse(buildRequestParams(id)), new DefaultObserver<List<Map<String,String>>>() {
            @Override public void onSuccess(List<Map<String, String>> datas) {
                // A null or empty response leaves the chart untouched, so the view keeps whatever
                // it showed before.
                if(datas!= null && datas.size() > 0 ){
                    ArrayList<SpotGoodsView.ChartModel> tramsData = new ArrayList<>();
                    SpotGoodsView.ChartModel model ;
                    String price ;
                    String time ;
                    long timeStamp ;
                    for (Map<String,String> data : datas){
                        // Each entry holds its price under the key "privace" and its day under
                        // "Date". The day is parsed with the pattern yyyyMMdd, so an eight-digit
                        // year-month-day value becomes a millisecond timestamp.
                        price = data.get("privace");
                        time = data.get("Date");
                        timeStamp = DateUtils.getTimeMillis("yyyyMMdd", time);
                        // The price text goes through MathUtils.stringToInt, so each chart point
                        // holds an integer price.
                        model = new SpotGoodsView.ChartModel(timeStamp,MathUtils.stringToInt(price));
                        tramsData.add(model);
                    }
                    // Points are passed on in response order; nothing here sorts them by
                    // timestamp.
                    mView.setSpotLineData(tramsData);
                }
            }
        });

    }

    /**
     * 询价
     *
     * @param inquiryRecordModel
     */
    @Override
    public void buyerInquiry(InquiryRecordModel inquiryRecordModel) {
        // The dialog opened here is closed in both the success and the error callback.
        mView.showLoadingDialog();
        getData(SpotMarketRepository.getInstance().buyerInquiry(inquiryRecordModel), new DefaultObserver<String>() {
            @Override
            public void onSuccess(String s) {
                mView.dismissLoadingDialog();
                // The server reply is a string, and StringUtils.toBoolean decides which of the two
                // toasts is shown.
                if (StringUtils.toBoolean(s)) {
                    mView.showToast(getContext().getString(R.string.buy_success), Toast.Type.TIP);
                } else {
                    mView.showToast(getContext().getString(R.string.buy_failed), Toast.Type.ERROR);
                }
            }
            @Override
            public void onError(ErrorException e) {
                mView.dismissLoadingDialog();
                // On error the failure text is followed by a full-width comma and the message
                // carried by the ErrorException.
                mView.showToast(getContext().getString(R.string.buy_failed) + "，" + e.message, Toast.Type.ERROR);
            }
        });
    }

    /**
     * 交易买入
     *
     * @param postersID
     * @param price
     * @param type
     */
    @Override
    public void transactionBuy(String postersID, double price, String type) {
        // Unlike buyerInquiry, this request shows no loading dialog.
        getData(SpotMarketRepository.getInstance().transactionBuy(postersID, price, type), new DefaultObserver<String>() {
            @Override
            public void onSuccess(String data) {
                if (StringUtils.toBoolean(data)) {
                    mView.showToast(getContext().getString(R.string.buy_success), Toast.Type.TIP);
                } else {
                    mView.showToast(getContext().getString(R.string.buy_failed), Toast.Type.ERROR);
                }
            }

            @Override
            public void onError(ErrorException e) {
                // Errors go to DefaultObserver's own handling, with no extra toast here.
                super.onError(e);
            }
        });
    }
}
