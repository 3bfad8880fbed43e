/*
 * Declares how to fetch the full list of currency exchange rates and of countries, each as an
 * observable result, with a flag that lets an implementation answer from its cache.
 */
package com.obverex.dlexchange.datarepository.baseinfo;

import com.obverex.commonlibrary.network.http.CommonResult;
import com.obverex.dlexchange.model.CountryModel;
import com.obverex.dlexchange.model.ExchangeRateModel;

import io.reactivex.Observable;

import java.util.List;

public interface BaseInfoDataSource {

    /**
     * 获取所有币种汇率关系
     * @param isCache 是否缓存
     */
    Observable<CommonResult<List<ExchangeRateModel>>> getAllCurrencyExchangeRate(boolean isCache);

    /**
     * 拿到所有国家信息
     * @param isCache 是否需要获取缓存
     */
    Observable<CommonResult<List<CountryModel>>> getAllCountry(boolean isCache);
}
