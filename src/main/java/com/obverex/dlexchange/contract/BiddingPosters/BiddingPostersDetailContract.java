/*
 * View-presenter contract for a bidding poster detail screen, built on the shared list contract.
 * The presenter loads spot line data by goods id, category, period and date, sends a buyer
 * inquiry, and buys a weight of goods under a trade password. The view receives the spot lines
 * together with a total.
 */
package com.obverex.dlexchange.contract.BiddingPosters;

import com.obverex.dlexchange.contract.BaseListContract;
import com.obverex.dlexchange.model.InquiryRecordModel;
import com.obverex.dlexchange.model.SpotGoodsModel;

import java.util.List;

public interface BiddingPostersDetailContract {
    interface View extends BaseListContract.BaseListView<Presenter> {
        void setSpotLineData(List<SpotGoodsModel> spotGoodsModels,int total);
    }

    interface Presenter extends BaseListContract.BaseListPresenter {
        void getSpotLineData(String goodsId,String category,String period,String date,boolean isLastPage);

        void buyerInquiry(InquiryRecordModel tradeRecordModel);

        void transactionBuy(String goodsId,double weight,String tradePassword);
    }
}
