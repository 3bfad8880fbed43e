/*
 * Answers base-info requests straight from the network by passing request parameters built by
 * Remote to Retrofit service proxies, one for trade endpoints and one for common endpoints.
 */
package com.obverex.dlexchange.datarepository.baseinfo;

import com.obverex.commonlibrary.app.Remote;
import com.obverex.commonlibrary.network.http.CommonResult;
import com.obverex.commonlibrary.network.http.RetrofitClient;
import com.obverex.dlexchange.api.CommonApi;
import com.obverex.dlexchange.api.TradeApi;
import com.obverex.dlexchange.model.CountryModel;
import com.obverex.dlexchange.model.ExchangeRateModel;

import io.reactivex.Observable;

import java.util.List;

class BaseInfoRemoteDataSource extends Remote implements BaseInfoDataSource{
    private TradeApi mTradeApi;
    private CommonApi mCommonApi;

    /**
     * Both proxies are created once here, so each call only builds parameters and returns the
     * service's observable.
     */
    public BaseInfoRemoteDataSource() {
        this.mTradeApi = RetrofitClient.create(TradeApi.class);
        this.mCommonApi = RetrofitClient.create(CommonApi.class);
    }

    @Override
    public Observable<CommonResult<List<ExchangeRateModel>>> getAllCurrencyExchangeRate(boolean isCache) {
        return mTradeApi.getAllExchangeRateUse(buildRequestParams());
    }

    @Override
    public Observable<CommonResult<List<CountryModel>>> getAllCountry(boolean isCache) {
        return mCommonApi.findAllCountrys(buildRequestParams());
    }
}
