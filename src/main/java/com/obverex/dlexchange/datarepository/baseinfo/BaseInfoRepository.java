/*
 * Keeps one shared in-memory copy of the exchange-rate list and of the country list, refreshed
 * through BaseInfoRemoteDataSource. Each getter replays its cached list when the caller asks for
 * the cache and one exists. Otherwise it fetches from the network and stores the fetched list as a
 * side effect before the result reaches the subscriber. The two caches are independent, and each
 * stays null until a fetch returns non-null data.
 */
package com.obverex.dlexchange.datarepository.baseinfo;

import com.obverex.commonlibrary.network.http.CommonResult;
import com.obverex.dlexchange.model.CountryModel;
import com.obverex.dlexchange.model.ExchangeRateModel;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class BaseInfoRepository implements BaseInfoDataSource {

    private BaseInfoRemoteDataSource mBaseInfoRemoteDataSource; // 基础信息远程请求

    private static BaseInfoRepository mBaseInfoRepository;

    /**
     * Null until the first remote result with non-null data; after that the same list object is
     * cleared and refilled on every refresh.
     */
    private List<ExchangeRateModel> mAllCurrencyExchangeRatesInfo; // 所有币种汇率信息

    private List<CountryModel> mAllCountryInfo; // 所有国家信息

    private BaseInfoRepository() {
        mBaseInfoRemoteDataSource = new BaseInfoRemoteDataSource();
    }

    public static BaseInfoRepository getInstance() {
        if (mBaseInfoRepository == null) {
            synchronized (BaseInfoRepository.class) {
                mBaseInfoRepository = new BaseInfoRepository();
            }
        }

        return mBaseInfoRepository;
    }

    @Override
    public Observable<CommonResult<List<ExchangeRateModel>>> getAllCurrencyExchangeRate(final boolean isCache) {
        // The cache is used only when it is asked for and already filled; a first call with
        // isCache true still goes to the network because the list is still null.
        if (isCache && mAllCurrencyExchangeRatesInfo != null) {
            // The field is read inside subscribe, so the emitted list is whatever the cache holds
            // when the observable is subscribed, not when this method ran.
            return Observable.create(new ObservableOnSubscribe<CommonResult<List<ExchangeRateModel>>>() {

                @Override
                public void subscribe(ObservableEmitter<CommonResult<List<ExchangeRateModel>>> e) throws Exception {
                    CommonResult<List<ExchangeRateModel>> commonResult = new CommonResult<>(0, null);
                    commonResult.setData(mAllCurrencyExchangeRatesInfo);

                    e.onNext(commonResult);
                    e.onComplete();
                }
            });
        } else {
            // The remote source is called with false, so all caching happens in this class.
            return mBaseInfoRemoteDataSource.getAllCurrencyExchangeRate(false)
                    .doOnNext(new Consumer<CommonResult<List<ExchangeRateModel>>>() {
                        @Override
                        public void accept(CommonResult<List<ExchangeRateModel>> listCommonResult) throws Exception {
                            // A result whose data is null passes on as it is and leaves the cached list.
                            if (listCommonResult.getData() == null) {
                                return;
                            }
                            // The incoming data is copied before the cache is cleared, so clearing
                            // cannot empty the data about to be added, even if both are the same
                            // list.
                            List<ExchangeRateModel> data = new ArrayList<>(listCommonResult.getData());

                            if (mAllCurrencyExchangeRatesInfo == null) {
                                mAllCurrencyExchangeRatesInfo = new ArrayList<>();
                            } else {
                                // Refilling in place instead of assigning a new list means anyone
                                // holding this list reference sees the new rates.
                                mAllCurrencyExchangeRatesInfo.clear();
                            }

                            mAllCurrencyExchangeRatesInfo.addAll(data);
                        }
                    });
        }
    }

    @Override
    public Observable<CommonResult<List<CountryModel>>> getAllCountry(final boolean isCache) {
        if (isCache && mAllCountryInfo != null) {
            return Observable.create(new ObservableOnSubscribe<CommonResult<List<CountryModel>>>() {
                @Override
                public void subscribe(ObservableEmitter<CommonResult<List<CountryModel>>> e) throws Exception {
                    CommonResult<List<CountryModel>> commonResult = new CommonResult<>(0, null);
                    commonResult.setData(mAllCountryInfo);

                    e.onNext(commonResult);
                    e.onComplete();
                }
            });
        } else {
            // Same cache-refresh logic as the rate list, applied to the country cache.
            return mBaseInfoRemoteDataSource.getAllCountry(false).doOnNext(new Consumer<CommonResult<List<CountryModel>>>() {
                @Override
                public void accept(CommonResult<List<CountryModel>> listCommonResult) throws Exception {
                    if (listCommonResult.getData() == null) {
                        return;
                    }
                    List<CountryModel> data = new ArrayList<>(listCommonResult.getData());

                    if (mAllCountryInfo == null) {
                        mAllCountryInfo = new ArrayList<>();
                    } else {
                        mAllCountryInfo.clear();
                    }

                    mAllCountryInfo.addAll(data);
                }
            });
        }
    }
}
