/*
 * Connects an auction trading screen to its presenter through the plain, non-list base contracts.
 * Queries keyed by a BiddingPostersModel or a product id pair with view setters for base info,
 * targeting information, bidding prices and quality properties. The view also gets an order price,
 * self-choose state and a countdown, with setCountDownTime framed by setCountDownBegin and
 * setCountDownEnd. The presenter adds trade, withdraw, review, orientation and code-sending
 * actions.
 */
package com.obverex.dlexchange.contract;

import com.obverex.dlexchange.model.AuctionTraderModel;
import com.obverex.dlexchange.model.BiddingModel;
import com.obverex.dlexchange.model.BiddingPostersModel;
import com.obverex.dlexchange.model.DepotNumModel;
import com.obverex.dlexchange.model.ProductQualityPropertyModel;
import com.obverex.dlexchange.model.TargetingInformationModel;

import java.util.List;
import java.util.Map;

public interface AuctionTraderContract {
    interface View extends BaseContract.BaseView<Presenter> {
        void setBaseInfo(AuctionTraderModel model);

        void setTargetingInformation(TargetingInformationModel targetingInformation);

        void setObtainPrice(List<BiddingModel> list);

        void setProductQualityProperty(List<ProductQualityPropertyModel> list);

        void setOrderPrice(String price);

        void setIsSelfChoose(boolean isSelfChoose);

        void setCountDownTime(String time);

        void setCountDownBegin();

        void setCountDownEnd();

        /**
         * Takes the posters model together with its DepotNumModel in one call.
         */
        void setBiddingPosters(BiddingPostersModel biddingPosters, DepotNumModel depotNumModel);
    }

    interface Presenter extends BaseContract.BasePresenter {
        void getBaseInfo(BiddingPostersModel biddingPosters);

        void getTargetingInformation(BiddingPostersModel biddingPosters);

        void targetedReview(String id, int type);

        /**
         * Named as polling, unlike the one-shot getters; setObtainPrice is the matching view
         * setter.
         */
        void pollingObtainingPrice(BiddingPostersModel biddingPosters);

        void getProductQualityProperty(String productId);

        /**
         * This and cancelSelfChoose take no arguments, so the presenter must already hold the item
         * they apply to.
         */
        void addSelfChoose();

        void cancelSelfChoose();

        void trade(String orderId);

        void withdraw(BiddingPostersModel biddingPosters);

        /**
         * Takes the request body as string key-value pairs that the caller builds.
         */
        void orientation(Map<String, String> requestBodyParams);

        void sendCode();
    }
}
