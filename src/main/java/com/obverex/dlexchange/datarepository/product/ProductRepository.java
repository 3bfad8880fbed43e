/*
 * Keeps one in-memory product list per exchange id and serves both queries from it, loading a list
 * from ProductRemote only when none is stored. getProductListByExchangeId stores whatever list the
 * remote returns as the result passes through. getProduct searches only what is already stored, so
 * a product can be found only after its exchange's list has been loaded. All callers share the map
 * through the instance returned by getInstance.
 */
package com.obverex.dlexchange.datarepository.product;

import android.util.ArrayMap;

import com.obverex.commonlibrary.network.http.CommonResult;
import com.obverex.dlexchange.model.ProductModel;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;

import java.util.List;

public class ProductRepository implements ProductDataSource {
    private static ProductRepository productRepository;

    /**
     * Only the list query reaches the remote; getProduct never calls it.
     */
    private ProductDataSource mProductRemoteDataSource = new ProductRemote();
    /**
     * Keyed by exchange id. A stored null value reads back as null, so that exchange counts as not
     * loaded and is fetched again.
     */
    private ArrayMap<String, List<ProductModel>> mAllProductMap = new ArrayMap<>();

    private ProductRepository() {
    }

    public static ProductRepository getInstance() {
        if (productRepository == null) {
            synchronized (ProductRepository.class) {
                productRepository = new ProductRepository();
            }
        }
        return productRepository;
    }

    @Override
    public Observable<CommonResult<ProductModel>> getProduct(final String exchangeId, final String productId) {
        // The search runs when getProduct is called, not on subscribe, so a list loaded after the
        // call is not seen by the returned Observable.
        ProductModel productModel = null;
        List<ProductModel> productModels = mAllProductMap.get(exchangeId);
        if (productModels != null) {
            for (int i = 0; i < productModels.size(); i++) {
                // The loop does not break, so with duplicate ids the last match wins. With no list
                // or no match, the result still has code 0 and null data.
                if (productModels.get(i).productId.equals(productId)) {
                    productModel = productModels.get(i);
                }
            }
        }

        final ProductModel finalProductModel = productModel;
        return Observable.create(new ObservableOnSubscribe<CommonResult<ProductModel>>() {
            @Override
            public void subscribe(ObservableEmitter<CommonResult<ProductModel>> e) throws Exception {
                CommonResult<ProductModel> productModelCommonResult = new CommonResult<>(0);
                productModelCommonResult.setData(finalProductModel);
                e.onNext(productModelCommonResult);
                e.onComplete();
            }
        });
    }

    @Override
    public Observable<CommonResult<List<ProductModel>>> getProductListByExchangeId(final String exchangeId) {
        final List<ProductModel> productModels = mAllProductMap.get(exchangeId);
        if (productModels == null) {
            // doOnNext stores the list before the caller's onNext runs, so the caller can read it
            // back at once through getProduct.
            return mProductRemoteDataSource.getProductListByExchangeId(exchangeId).doOnNext(new Consumer<CommonResult<List<ProductModel>>>() {
                @Override
                public void accept(CommonResult<List<ProductModel>> listCommonResult) throws Exception {
                    List<ProductModel> data = listCommonResult.getData();
                    mAllProductMap.put(exchangeId, data);
                }
            });
        }

        // A cached list is wrapped in a fresh success result on each subscription. The same list
        // object is handed out, so changes the caller makes to it show in the cache.
        return Observable.create(new ObservableOnSubscribe<CommonResult<List<ProductModel>>>() {
            @Override
            public void subscribe(ObservableEmitter<CommonResult<List<ProductModel>>> e) throws Exception {
                CommonResult<List<ProductModel>> productModelCommonResult = new CommonResult<>(0);
                productModelCommonResult.setData(productModels);
                e.onNext(productModelCommonResult);
                e.onComplete();
            }
        });
    }
}
