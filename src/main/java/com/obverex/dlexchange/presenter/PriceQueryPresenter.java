/*
 * Queries spot prices for a contract, product, origin and day count, then switches the view to its
 * list state or its error state depending on the result.
 */
package com.obverex.dlexchange.presenter;

import com.obverex.commonlibrary.network.http.DefaultObserver;
import com.obverex.commonlibrary.network.http.ErrorException;
import com.obverex.commonlibrary.network.http.RetrofitClient;
import com.obverex.dlexchange.api.SpotMarketApi;
import com.obverex.dlexchange.contract.PriceQueryContract;
import com.obverex.dlexchange.model.SpotGoodsModel;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PriceQueryPresenter extends BaseListPresenter<PriceQueryContract.View>
                                    implements PriceQueryContract.Presenter  {

    private SpotMarketApi mSpotMarketApi;

    public PriceQueryPresenter(PriceQueryContract.View view) {
        super(view);

        mSpotMarketApi = RetrofitClient.create(SpotMarketApi.class);

        // The presenter registers itself with the view inside its own constructor, so the view
        // holds it as soon as the presenter exists.
        mView.setPresenter(this);
    }

    @Override
    public void getPrices(String instrumentID, String productID, String address, String days) {
        // All five keys go into one JSON body, and source is always an empty string; org.json
        // drops a key whose value is put as null.
        JSONObject json = new JSONObject();

        try {
            //合约
            json.put("instrumentId", instrumentID);
            //渠道
            json.put("source", "");
            //天数
            json.put("days", days);
            //商品品种
            json.put("productId", productID);
            //产地
            json.put("address", address);
        } catch (JSONException e) {
            // A JSONException is only printed; the request is still sent with whatever keys were
            // added before it.
            e.printStackTrace();
        }

        getData(mSpotMarketApi.getSpotInstrument(buildRequestParams(json)),
                new DefaultObserver<List<SpotGoodsModel>>() {
            @Override
            public void onSuccess(List<SpotGoodsModel> spotGoodsModels) {
                // The list state is shown before the data is set, and the result reaches the view
                // unchanged, even when it is empty.
                mView.showListView();
                mView.setPrices(spotGoodsModels);
            }

            @Override
            public void onError(ErrorException e) {
                // An error only switches the view to its error state, and no message is shown.
                mView.showErrorView();
            }
        });
    }
}
