/*
 * Links a bidding-poster trade screen to a presenter. The presenter requests spot price lines by
 * time range, instrument and unit, getSLineData by commodity, buyer inquiries and buy
 * transactions.
 */
package com.obverex.dlexchange.contract;

import com.obverex.dlexchange.model.InquiryRecordModel;
import com.obverex.dlexchange.model.SpotGoodsModel;
import com.obverex.dlexchange.widget.SpotGoodsView;

import java.util.List;

public interface BiddingPostersTradeContract {
    interface View extends BaseContract.BaseView<Presenter> {
        void setSpotLineData(List<SpotGoodsView.ChartModel> chartModelList);

        /**
         * This overload takes raw SpotGoodsModel rows with a dataType flag instead of prepared
         * chart points.
         */
        void setSpotLineData(List<SpotGoodsModel> models, int dataType);
    }

    interface Presenter extends BaseContract.BasePresenter {
        void getSpotLineData(String beginTime, String endTime, String instrument, String unit, boolean isNeedDetail);

        void getSLineData(String commodity);

        void buyerInquiry(InquiryRecordModel inquiryRecordModel);

        void transactionBuy(String beginTime, double endTime, String instrument);
    }
}
