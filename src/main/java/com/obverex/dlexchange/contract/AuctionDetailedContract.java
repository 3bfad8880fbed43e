/*
 * Defines both sides of an auction detail list screen. The presenter is asked, per
 * BiddingPostersModel, for bidding prices and targeting information. The view receives them
 * through setObtainPrice and setTargetingInformation, on top of the base list states.
 */
package com.obverex.dlexchange.contract;

import com.obverex.dlexchange.model.BiddingModel;
import com.obverex.dlexchange.model.BiddingPostersModel;
import com.obverex.dlexchange.model.TargetingInformationModel;

import java.util.List;

public interface AuctionDetailedContract {
    interface View extends BaseListContract.BaseListView<Presenter> {

        void setObtainPrice(List<BiddingModel> list);

        void setTargetingInformation(TargetingInformationModel model);

    }

    interface Presenter extends BaseListContract.BaseListPresenter {
        void getObtainingPrice(BiddingPostersModel biddingPosters);

        void getTargetingInformation(BiddingPostersModel biddingPosters);
    }
}
