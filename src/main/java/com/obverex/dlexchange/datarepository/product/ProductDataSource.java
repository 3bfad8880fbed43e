/*
 * Declares the two product queries, by exchange and product id or by exchange alone, each answered
 * as an Observable of a CommonResult.
 */
package com.obverex.dlexchange.datarepository.product;

import com.obverex.commonlibrary.network.http.CommonResult;
import com.obverex.dlexchange.model.ProductModel;

import io.reactivex.Observable;

import java.util.List;

public interface ProductDataSource {
    Observable<CommonResult<ProductModel>> getProduct(String exchangeId, String productId);

    Observable<CommonResult<List<ProductModel>>> getProductListByExchangeId(String exchangeId);
}
