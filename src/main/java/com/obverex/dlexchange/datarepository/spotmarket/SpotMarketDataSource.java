/*
 * Declares the spot-market calls: market names, instrument search, a buyer inquiry, a purchase and
 * the goods catalogue list, each answered as an Observable of a CommonResult. The read-only
 * queries take an isCache flag, while the inquiry and purchase calls do not.
 */
package com.obverex.dlexchange.datarepository.spotmarket;

import com.obverex.commonlibrary.network.http.CommonResult;
import com.obverex.dlexchange.model.InquiryRecordModel;
import com.obverex.dlexchange.model.SpotGoodsModel;

import io.reactivex.Observable;

import java.util.List;

public interface SpotMarketDataSource {
    Observable<CommonResult<List<String>>> getSpotMarketNames(boolean isCache);

    Observable<CommonResult<List<SpotGoodsModel>>> getSpotInstrument(String productId, String instrumentId, String days, String address, boolean isCache);

    Observable<CommonResult<String>> buyerInquiry(InquiryRecordModel inquiryRecordModel);

    Observable<CommonResult<String>> transactionBuy(String postersID, double price, String type);

    //获取商品库商品列表
    Observable<CommonResult<List<SpotGoodsModel>>> getProductList(boolean isCache);
}
