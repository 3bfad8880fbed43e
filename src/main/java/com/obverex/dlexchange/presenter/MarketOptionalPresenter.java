/*
 * Fetches spot goods price records from the spot market repository while showing loading, and
 * converts them into K-line chart points for the view. The records are walked from last to first,
 * so the chart receives them in the reverse of the repository's order. A null or empty result
 * sends an empty list to the view and shows a "no data" toast.
 */
package com.obverex.dlexchange.presenter;

import android.util.Log;

import com.talranix.kedelllibrary.stock.KLineData;
import com.talranix.kedelllibrary.utils.Parse;
import com.obverex.commonlibrary.network.http.DefaultObserver;
import com.obverex.commonlibrary.utils.DateUtils;
import com.obverex.dlexchange.contract.MarketOptionalContract;
import com.obverex.dlexchange.datarepository.spotmarket.SpotMarketRepository;
import com.obverex.dlexchange.model.SpotGoodsModel;

import java.util.ArrayList;
import java.util.List;

public class MarketOptionalPresenter extends BasePresenter<MarketOptionalContract.View> implements MarketOptionalContract.Presenter {

    public MarketOptionalPresenter(MarketOptionalContract.View view) {
        super(view);
    }

    @Override
    public void getSpotLineData(String productId, String instrumentId, String days, String address, boolean isCache) {
        getDataWithLoading(SpotMarketRepository.getInstance().
                        getSpotInstrument(productId, instrumentId, days, address, isCache),
                new DefaultObserver<List<SpotGoodsModel>>() {
                    @Override
                    public void onSuccess(List<SpotGoodsModel> spotGoodsModels) {
                        if (spotGoodsModels != null && spotGoodsModels.size() > 0) {
                            List<KLineData> datas = new ArrayList<>();
                            // Walks backwards, so records [A, B, C] become points [C, B, A].
                            for (int i = spotGoodsModels.size() - 1; i >= 0; i--) {
                                SpotGoodsModel spotGoodsModel = spotGoodsModels.get(i);
                                KLineData kLineData = new KLineData();
                                // Close comes from mainMaxPrice and open from mainMinPrice, while
                                // low and high come from minPrice and maxPrice; each is parsed
                                // through Parse.parseDouble.
                                kLineData.setClose(Parse.getInstance().parseDouble(spotGoodsModel.mainMaxPrice));
                                kLineData.setOpen(Parse.getInstance().parseDouble(spotGoodsModel.mainMinPrice));
                                kLineData.setLowPrice(Parse.getInstance().parseDouble(spotGoodsModel.minPrice));
                                kLineData.setHighPrice(Parse.getInstance().parseDouble(spotGoodsModel.maxPrice));
                                kLineData.setCjl(Parse.getInstance().parseDouble(spotGoodsModel.volume));
                                // A "yyyy-MM-dd" date becomes "yyyy/MM/dd HH:mm:ss", with the
                                // current clock time appended, so every point in one response
                                // shares the same time of day.
                                StringBuilder time = new StringBuilder(spotGoodsModel.dateTime.replaceAll("-", "/"));
                                time.append(" ");
                                time.append(DateUtils.getNowDateFormat("HH:mm:ss"));
                                Log.d("market", "time: " + time);
                                kLineData.setTimeString(time.toString());
                                datas.add(kLineData);
                            }
                            mView.setSpotLineData(datas);
                        } else {
                            // An empty list is still sent, so the view gets replaced data even
                            // when nothing was found.
                            mView.setSpotLineData(new ArrayList<KLineData>());
                            mView.showToast("未查询到数据");
                        }
                    }
                });
    }

}
