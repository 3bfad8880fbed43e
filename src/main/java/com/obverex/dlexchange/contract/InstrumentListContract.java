/*
 * Pairs an instrument list Presenter and View on the plain base contracts. The Presenter asks
 * either by category with a night-trade flag or with no arguments. The View takes poster lists,
 * whole instrument lists, or one InstrumentOptionalModel.
 */
package com.obverex.dlexchange.contract;

import com.obverex.dlexchange.model.BiddingPostersModel;
import com.obverex.dlexchange.model.InstrumentModel;
import com.obverex.dlexchange.model.InstrumentOptionalModel;

import java.util.List;

public interface InstrumentListContract {
    interface Presenter extends BaseContract.BasePresenter {

        void getBiddingPosters(String category, boolean isNightTrade);

        void getSelfBiddingPosters();
    }

    interface View extends BaseContract.BaseView<Presenter> {

        void setBiddingPosters(List<BiddingPostersModel> models);

        void addInstrument(List<InstrumentModel> models);

        void updateInstrument(InstrumentOptionalModel model);
    }

}
