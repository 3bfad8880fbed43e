/*
 * Looks up one spot instrument for a product name and address and hands it to the view.
 * getSpotMarket asks SpotMarketRepository for the instrument list through getData, and the success
 * callback keeps only the first entry. A null or empty list shows a toast message instead. Errors
 * are received but cause no view update.
 */
package com.obverex.dlexchange.presenter.SpotMarket;

import com.obverex.commonlibrary.network.http.DefaultObserver;
import com.obverex.commonlibrary.network.http.ErrorException;
import com.obverex.dlexchange.contract.SpotMarket.SpotMarketOptionalContract;
import com.obverex.dlexchange.datarepository.spotmarket.SpotMarketRepository;
import com.obverex.dlexchange.model.SpotGoodsModel;
import com.obverex.dlexchange.presenter.BasePresenter;

import java.util.List;

public class SpotMarketOptionalPresenter extends BasePresenter<SpotMarketOptionalContract.View> implements SpotMarketOptionalContract.Presenter {

    public SpotMarketOptionalPresenter(SpotMarketOptionalContract.View view) {
        super(view);
    }

    @Override
    public void getSpotMarket(String productName,String address) {
        getData(SpotMarketRepository.getInstance().getSpotInstrument(productName,null,"0",address,false), new DefaultObserver<List<SpotGoodsModel>>() {
            @Override
            public void onSuccess(List<SpotGoodsModel> spotGoodsModels) {
                // Null is checked before size, so a missing list takes the toast branch instead of
                // throwing. When several entries arrive, only the one at index 0 is used.
                if(spotGoodsModels!=null&&spotGoodsModels.size()>0){
                    SpotGoodsModel spotGoodsModel = spotGoodsModels.get(0);
                    mView.setSpotGoodsModel(spotGoodsModel);
                }else{
                    mView.showToast("未查询到数据");
                }
            }

            @Override
            public void onError(ErrorException e) {

            }
        });
    }
}
