/*
 * Sends spot-market requests through the SpotMarketRepository singleton and turns each reply into
 * a view update or a toast. Every method hands a repository observable and a DefaultObserver to
 * the inherited getData, so results arrive later in onSuccess. Failures in getSpotLineData and
 * buyerInquiry fall to DefaultObserver's own onError. The two purchase calls share the same
 * success-or-failure toast logic, keyed on a boolean-like reply string.
 */
package com.obverex.dlexchange.presenter.BiddingPosters;

import com.obverex.commonlibrary.network.http.DefaultObserver;
import com.obverex.commonlibrary.network.http.ErrorException;
import com.obverex.commonlibrary.utils.StringUtils;
import com.obverex.dlexchange.R;
import com.obverex.dlexchange.contract.BiddingPosters.BiddingPostersDetailContract;
import com.obverex.dlexchange.datarepository.spotmarket.SpotMarketRepository;
import com.obverex.dlexchange.model.InquiryRecordModel;
import com.obverex.dlexchange.model.SpotGoodsModel;
import com.obverex.dlexchange.presenter.BaseListPresenter;
import com.obverex.dlexchange.widget.Toast;

import java.util.List;

public class BiddingPostersDetailPresenter extends BaseListPresenter<BiddingPostersDetailContract.View> implements BiddingPostersDetailContract.Presenter {


    public BiddingPostersDetailPresenter(BiddingPostersDetailContract.View view) {
        super(view);
    }


    @Override
    public void getSpotLineData(String productName, String instrumentId, final String days, String address, boolean isCache) {
        getData(SpotMarketRepository.getInstance().getSpotInstrument(productName, instrumentId, days, address, isCache), new DefaultObserver<List<SpotGoodsModel>>() {
            @Override
            public void onSuccess(List<SpotGoodsModel> spotGoodsModels) {
                // days is parsed only after the reply arrives, so "7" reaches the view as 7. A
                // non-numeric days throws NumberFormatException here inside the callback, not
                // before the request is sent.
                mView.setSpotLineData(spotGoodsModels, Integer.parseInt(days));
            }
        });
    }

    @Override
    public void buyerInquiry(InquiryRecordModel inquiryRecordModel) {
        getData(SpotMarketRepository.getInstance().buyerInquiry(inquiryRecordModel), new DefaultObserver<String>() {
            @Override
            public void onSuccess(String s) {
                // The reply is a string, and StringUtils.toBoolean picks the toast. A reply that
                // maps to false shows buy_failed as an error even though the request itself
                // completed.
                if (StringUtils.toBoolean(s)) {
                    mView.showToast(getContext().getString(R.string.buy_success), Toast.Type.TIP);
                } else {
                    mView.showToast(getContext().getString(R.string.buy_failed), Toast.Type.ERROR);
                }
            }
        });
    }

    @Override
    public void transactionBuy(String postersID, double price, String type) {
        getData(SpotMarketRepository.getInstance().transactionBuy(postersID, price, type), new DefaultObserver<String>() {
            @Override
            public void onSuccess(String s) {
                if (StringUtils.toBoolean(s)) {
                    mView.showToast(getContext().getString(R.string.buy_success), Toast.Type.TIP);
                } else {
                    mView.showToast(getContext().getString(R.string.buy_failed), Toast.Type.ERROR);
                }
            }

            // Only delegates to DefaultObserver, so failures are handled the same way as in the
            // other two requests.
            @Override
            public void onError(ErrorException e) {
                super.onError(e);
            }
        });
    }
}
