/*
 * Loads bidding poster lists from InstrumentRepository and hands them to the view, either for a
 * given market type (with a loading dialog) or for the user's own chosen list.
 */
package com.obverex.dlexchange.presenter;

import com.obverex.commonlibrary.network.http.DefaultObserver;
import com.obverex.dlexchange.contract.InstrumentListContract;
import com.obverex.dlexchange.datarepository.instrument.InstrumentRepository;
import com.obverex.dlexchange.model.BiddingPostersModel;

import java.util.List;

public class InstrumentListPresenter extends BasePresenter<InstrumentListContract.View>
        implements InstrumentListContract.Presenter {

    public InstrumentListPresenter(InstrumentListContract.View view) {
        super(view);
    }

    @Override
    public void getBiddingPosters(String postersMarketType, boolean isCache) {
        // The "infinyTrade" market type is ignored entirely: no dialog, no request and no view
        // call.
        if (!postersMarketType.equals("infinyTrade")) {
            mView.showLoadingDialog();
            getData(InstrumentRepository.getInstance().getBiddingPostersModel(postersMarketType, isCache), new DefaultObserver<List<BiddingPostersModel>>() {
                @Override
                public void onSuccess(List<BiddingPostersModel> biddingPostersModels) {
                    // The loading dialog shown above is closed only in this success path.
                    mView.dismissLoadingDialog();
                    mView.setBiddingPosters(biddingPostersModels);
                }
            });
        }
    }

    @Override
    public void getSelfBiddingPosters() {
        getData(InstrumentRepository.getInstance().getSelfChooseBiddingPosterList(),
                new DefaultObserver<List<BiddingPostersModel>>() {
                    @Override
                    public void onSuccess(List<BiddingPostersModel> biddingPostersModels) {
                        // A null or empty result is normalised to null, so the view has a single
                        // value to check for "nothing to show".
                        if (biddingPostersModels == null || biddingPostersModels.size() == 0)
                            mView.setBiddingPosters(null);
                        else
                            mView.setBiddingPosters(biddingPostersModels);
                    }
                });
    }

}
