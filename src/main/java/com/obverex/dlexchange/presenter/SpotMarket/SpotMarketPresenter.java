/*
 * Loads the spot product list for a list screen and refreshes it on demand. getSpotMarket and
 * refreshList run the same request and differ only in the type flag. The success callback uses
 * that flag to choose between first showing the list view and ending a pull-to-refresh, and in
 * both cases it then replaces the data. Any failure switches to the error view and passes the
 * exception to the view's error handling, whatever the type.
 */
package com.obverex.dlexchange.presenter.SpotMarket;

import com.obverex.commonlibrary.network.http.DefaultObserver;
import com.obverex.commonlibrary.network.http.ErrorException;
import com.obverex.dlexchange.contract.SpotMarket.SpotMarketContract;
import com.obverex.dlexchange.datarepository.spotmarket.SpotMarketRepository;
import com.obverex.dlexchange.model.SpotGoodsModel;
import com.obverex.dlexchange.presenter.BaseListPresenter;

import java.util.List;

public class SpotMarketPresenter extends BaseListPresenter<SpotMarketContract.View>  implements SpotMarketContract.Presenter {

    private final String TAG = this.getClass().getSimpleName();
    public SpotMarketPresenter(SpotMarketContract.View view) {
        super(view);
    }

    @Override
    public void getSpotMarket() {
        getSpotListRequest(FIRST_LOAD);
    }

    // type: 3 初始加载，1 刷新
    private void getSpotListRequest(final int type){
        getData(SpotMarketRepository.getInstance().getProductList(false), new DefaultObserver<List<SpotGoodsModel>>() {
            @Override
            public void onSuccess(List<SpotGoodsModel> data) {
                // A type other than FIRST_LOAD or REFRESH matches neither branch, so the data
                // would not be shown.
                if(type==FIRST_LOAD){
                    mView.showListView();
                    mView.setSpotMarket(data);
                }else if(type==REFRESH){
                    mView.refreshSuccess(20);
                    mView.setSpotMarket(data);
                }
            }

            @Override
            public void onError(ErrorException e) {
                mView.showErrorView();
                mView.dealWithError(e);
            }
        });
    }

    @Override
    public void refreshList() {
        getSpotListRequest(REFRESH);
    }
}
