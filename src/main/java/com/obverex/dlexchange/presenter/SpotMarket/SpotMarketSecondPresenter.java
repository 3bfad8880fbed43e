/*
 * Loads the instrument list for one product name and address, and keeps those two values so later
 * refreshes and error reloads repeat the same query. getSpotMarket stores the arguments before
 * issuing a first load, and refreshList and onErrorReload read them back. Calling either of those
 * before getSpotMarket therefore sends null for both values. The type flag picks first-load or
 * refresh handling on success, and any error shows the error view and forwards the exception.
 */
package com.obverex.dlexchange.presenter.SpotMarket;

import com.obverex.commonlibrary.network.http.DefaultObserver;
import com.obverex.commonlibrary.network.http.ErrorException;
import com.obverex.dlexchange.contract.SpotMarket.SpotMarketSecondContract;
import com.obverex.dlexchange.datarepository.spotmarket.SpotMarketRepository;
import com.obverex.dlexchange.model.SpotGoodsModel;
import com.obverex.dlexchange.presenter.BaseListPresenter;

import java.util.List;

public class SpotMarketSecondPresenter extends BaseListPresenter<SpotMarketSecondContract.View> implements SpotMarketSecondContract.Presenter {

    /**
     * Set only by getSpotMarket and read by refreshList and onErrorReload.
     */
    private String currentProductName;
    private String currentAddress;
    public SpotMarketSecondPresenter(SpotMarketSecondContract.View view) {
        super(view);
    }

    /**
     * 获取合约列表
     * @param productName
     * @param address
     */
    @Override
    public void getSpotMarket(String productName,String address) {
        this.currentProductName = productName;
        this.currentAddress = address;
        getSpotMarketDataRequest(FIRST_LOAD,productName,address);
    }

    // type: 3 初始加载，1 刷新
    private void getSpotMarketDataRequest(final int type, String productName,String address){
        getData(SpotMarketRepository.getInstance().getSpotInstrument(productName,null,"0",address,false), new DefaultObserver<List<SpotGoodsModel>>() {
            @Override
            public void onSuccess(List<SpotGoodsModel> spotGoodsModels) {
                if(type==FIRST_LOAD){
                    mView.showListView();
                    mView.setSpotMarket(spotGoodsModels);
                }else if(type==REFRESH){
                    mView.refreshSuccess(20);
                    mView.setSpotMarket(spotGoodsModels);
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
        getSpotMarketDataRequest(REFRESH,currentProductName,currentAddress);
    }

    @Override
    public void onErrorReload() {
        super.onErrorReload();
        // A reload after an error uses FIRST_LOAD, not REFRESH, so the success path calls
        // showListView and switches from the error view back to the list.
        getSpotMarketDataRequest(FIRST_LOAD,currentProductName,currentAddress);
    }
}
