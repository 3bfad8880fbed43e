/*
 * Fetches the user's trading-account assets from the network, then attaches to each asset the
 * exchange rate for its currency. The account request runs first. For its result the shared
 * BaseInfoRepository supplies the rate list, and the two results are combined into the original
 * asset result, which is returned with its models updated in place.
 */
package com.obverex.dlexchange.datarepository.capital;

import com.obverex.commonlibrary.app.Remote;
import com.obverex.commonlibrary.network.http.CommonResult;
import com.obverex.commonlibrary.network.http.RetrofitClient;
import com.obverex.dlexchange.api.AssetManageApi;
import com.obverex.dlexchange.datarepository.baseinfo.BaseInfoRepository;
import com.obverex.dlexchange.model.CapitalModel;
import com.obverex.dlexchange.model.ExchangeRateModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;

import java.util.List;

class CapitalRemoteDataSource extends Remote implements CapitalDataSource{
    private AssetManageApi mAssetManageApi;

    public CapitalRemoteDataSource() {
        mAssetManageApi = RetrofitClient.create(AssetManageApi.class);
    }
    @Override
    public Observable<CommonResult<List<CapitalModel>>> getCapitalList(String clientId, String email, boolean isCache) {
        return mAssetManageApi.queryOperTradingAccount(buildRequestParams(clientId, email))
                .flatMap(new Function<CommonResult<List<CapitalModel>>, ObservableSource<CommonResult<List<ExchangeRateModel>>>>() {
                    @Override
                    public ObservableSource<CommonResult<List<ExchangeRateModel>>> apply(CommonResult<List<CapitalModel>> listCommonResult) throws Exception {
                        // Rates come from the repository cache when it is filled, so only a lookup
                        // made while that cache is still null goes to the network.
                        return BaseInfoRepository.getInstance().getAllCurrencyExchangeRate(true);
                    }
                }, new BiFunction<CommonResult<List<CapitalModel>>, CommonResult<List<ExchangeRateModel>>, CommonResult<List<CapitalModel>>>() {
                    @Override
                    public CommonResult<List<CapitalModel>> apply(CommonResult<List<CapitalModel>> listCommonResult, CommonResult<List<ExchangeRateModel>> listCommonResult2) throws Exception {
                        // If either result carries null data, the loop is skipped and the asset
                        // result is returned with no rates attached.
                        List<CapitalModel> capitalModelList = listCommonResult.getData();
                        List<ExchangeRateModel> exchangeRateModelList = listCommonResult2.getData();

                        // 按币种为每条资产关联对应的汇率
                        if (capitalModelList != null && exchangeRateModelList != null) {
                            for (CapitalModel capitalModel : capitalModelList) {
                                ExchangeRateModel tempExchangeRateModel = new ExchangeRateModel();
                                tempExchangeRateModel.setCurrency(capitalModel.currency);

                                // indexOf compares with ExchangeRateModel.equals, so this probe,
                                // which has only its currency set, finds a rate only if that
                                // equals matches on currency; for example an asset in USD picks
                                // the first rate entry equal to a USD probe.
                                int index = exchangeRateModelList.indexOf(tempExchangeRateModel);
                                // Assets with no matching rate keep whatever exchangeRateModel
                                // they already had.
                                if (index != -1) {
                                    capitalModel.exchangeRateModel = exchangeRateModelList.get(index);
                                }
                            }
                        }
                        return listCommonResult;
                    }
                });
    }
}
