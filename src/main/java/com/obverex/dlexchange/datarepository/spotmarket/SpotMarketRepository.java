/*
 * Gives one shared access point to spot-market data and forwards every call to a SpotMarketRemote,
 * without caching or transforming results. getInstance creates the instance lazily with
 * double-checked locking. The public constructor also allows separate instances, each with its own
 * remote.
 */
package com.obverex.dlexchange.datarepository.spotmarket;

import com.obverex.commonlibrary.network.http.CommonResult;
import com.obverex.dlexchange.model.InquiryRecordModel;
import com.obverex.dlexchange.model.SpotGoodsModel;

import io.reactivex.Observable;

import java.util.List;

public class SpotMarketRepository implements SpotMarketDataSource {

    private static SpotMarketRepository instance;
    /**
     * Held as the interface, so the forwarding methods work with any SpotMarketDataSource assigned
     * here.
     */
    private final SpotMarketDataSource spotMarketDataSource;

    public SpotMarketRepository() {
        this.spotMarketDataSource = new SpotMarketRemote();
    }

    public static SpotMarketRepository getInstance() {
        if (instance == null) {
            synchronized (SpotMarketRepository.class) {
                if (instance == null) {
                    instance = new SpotMarketRepository();
                }
            }
        }

        return instance;
    }

    @Override
    public Observable<CommonResult<List<String>>> getSpotMarketNames(boolean isCache) {
        return spotMarketDataSource.getSpotMarketNames(isCache);
    }

    @Override
    public Observable<CommonResult<List<SpotGoodsModel>>> getSpotInstrument(String productId, String instrumentId, String days, String address, boolean isCache) {
        // Arguments pass through unchanged; the empty-address rule is applied in the remote.
        return spotMarketDataSource.getSpotInstrument(productId, instrumentId, days, address, isCache);
    }

    @Override
    public Observable<CommonResult<String>> buyerInquiry(InquiryRecordModel inquiryRecordModel) {
        return spotMarketDataSource.buyerInquiry(inquiryRecordModel);
    }

    @Override
    public Observable<CommonResult<String>> transactionBuy(String postersID, double price, String type) {
        return spotMarketDataSource.transactionBuy(postersID, price, type);
    }

    @Override
    public Observable<CommonResult<List<SpotGoodsModel>>> getProductList(boolean isCache) {
        // Passes false whatever isCache the caller gives, so the remote never receives true for
        // this call.
        return spotMarketDataSource.getProductList(false);
    }
}
