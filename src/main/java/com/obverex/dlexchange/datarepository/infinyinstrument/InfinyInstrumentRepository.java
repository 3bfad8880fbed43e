/*
 * Serves instrument lists and quotes to the app through one lazily created shared instance.
 * Instrument lists are cached per exchange id in an ArrayMap. A page the cached list already
 * covers is cut from it without a network call; otherwise the remote source is asked, and its page
 * is appended to the cache entry or replaces it. Quote requests always go straight to the remote
 * source, and clear empties the instrument cache.
 */
package com.obverex.dlexchange.datarepository.infinyinstrument;

import android.util.ArrayMap;

import com.obverex.commonlibrary.network.http.CommonResult;
import com.obverex.commonlibrary.network.http.PageResult;
import com.obverex.dlexchange.model.PageModel;
import com.obverex.dlexchange.model.infiny.InfinyExchangeRateModel;
import com.obverex.dlexchange.model.infiny.InfinyInstrumentModel;
import com.obverex.dlexchange.model.infiny.InfinyInstrumentOptionalModel;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * InfinyInstrumentRepository   手机端请求行情接口获取行情数据
 */
public class InfinyInstrumentRepository implements InfinyInstrumentDataSource {
    private static InfinyInstrumentRepository mInstrumentRepository = null;
    private List<InfinyExchangeRateModel> mAllExchangeRateModel = new ArrayList<>();
    /**
     * Keyed by exchange id. Each value is the pages fetched so far for that exchange,
     * concatenated, or only the latest page after a refresh.
     */
    private ArrayMap<String, List<InfinyInstrumentModel>> mAllInstrumentMap = new ArrayMap<>();
    private InfinyInstrumentDataSource mInstrumentRemoteDataSource;
    private InfinyInstrumentDataSource mInstrumentLocalDataSource;
    private InfinyInstrumentChangeListener mInstrumentChangeListener;

    /**
     * Lazily creates the single shared instance with double-checked locking on the class object.
     */
    public static InfinyInstrumentRepository getInstance() {
        if (mInstrumentRepository == null) {
            synchronized (InfinyInstrumentRepository.class) {
                if (mInstrumentRepository == null) {
                    mInstrumentRepository = new InfinyInstrumentRepository();
                }
            }
        }
        return mInstrumentRepository;
    }

    /**
     * 单例入口：私有构造方法
     */
    private InfinyInstrumentRepository() {
        mInstrumentRemoteDataSource = new InfinyInstrumentRemote();
        mInstrumentLocalDataSource = new InfinyInstrumentLocal();
    }

    public void clear() {
        // Only the instrument cache is emptied, so the next list request for any exchange goes to
        // the remote source.
        mAllInstrumentMap.clear();
    }

    /**
     * 根据交易所获取所有商品
     */
    @Override
    public Observable<CommonResult<PageResult<List<InfinyInstrumentModel>>>> getInstrumentListByExchangeId(final String exchangeId, final PageModel
            page, final boolean isRefresh) {
        // Read before the Observable is built, so the cache decision is made at call time, not at
        // subscription time.
        final List<InfinyInstrumentModel> instrumentList = mAllInstrumentMap.get(exchangeId);

        // A cache hit needs pageNo*pageSize to be at most the size of the cached list. For
        // example, page 2 of size 10 needs at least 20 cached items, and then it serves items 10
        // through 19. pageNo is taken as 1-based.
        if (!isRefresh &&
                instrumentList != null &&
                page.pageNo * page.pageSize <= instrumentList.size()) {
            return Observable.create(new ObservableOnSubscribe<CommonResult<PageResult<List<InfinyInstrumentModel>>>>() {
                @Override
                public void subscribe(ObservableEmitter<CommonResult<PageResult<List<InfinyInstrumentModel>>>> e) throws Exception {
                    CommonResult<PageResult<List<InfinyInstrumentModel>>> commonResult = new CommonResult<>(0);
                    PageResult<List<InfinyInstrumentModel>> pageResult = new PageResult<>(page.pageNo, page.pageSize);
                    // subList returns a view backed by the cached list rather than a copy, so the
                    // emitted content is tied to the shared cache entry.
                    pageResult.setContent(instrumentList.subList((page.pageNo - 1) * page.pageSize, page.pageSize * page.pageNo));
                    commonResult.setData(pageResult);

                    e.onNext(commonResult);
                    e.onComplete();
                }
            });
        } else {
            // Cache miss or refresh: the page comes from the remote source, and doOnNext updates
            // the cache before the subscriber receives it.
            return mInstrumentRemoteDataSource.getInstrumentListByExchangeId(exchangeId, page, isRefresh)
                    .doOnNext(new Consumer<CommonResult<PageResult<List<InfinyInstrumentModel>>>>() {
                        @Override
                        public void accept(CommonResult<PageResult<List<InfinyInstrumentModel>>> listCommonResult) throws Exception {
                            // Without a refresh, the fetched page is appended at the end whatever
                            // its pageNo, so the cache lines up with page numbers only when pages
                            // are requested in order from 1. For example, with 20 cached items,
                            // page 3 of size 10 misses (30 > 20), and appending 10 items makes 30.
                            // A refresh, or a missing entry, replaces the entry with the page's
                            // list.
                            if (instrumentList != null && !isRefresh) {
                                instrumentList.addAll(listCommonResult.getData().getContent());
                                mAllInstrumentMap.put(exchangeId, instrumentList);
                            } else {
                                mAllInstrumentMap.put(exchangeId, listCommonResult.getData().getContent());
                            }
                        }
                    });
        }

    }

    /**
     * 根据商品列表获取指定商品的盘口数据
     */
    @Override
    public Observable<CommonResult<List<InfinyInstrumentOptionalModel>>> getInstrumentOptionalList(String instrumentListStr) {
        // Quotes are not cached; the call is delegated to the remote source unchanged.
        return mInstrumentRemoteDataSource.getInstrumentOptionalList(instrumentListStr);
    }

    /**
     * 获取指定商品的盘口数据
     */
    @Override
    public Observable<CommonResult<InfinyInstrumentOptionalModel>> getInstrumentOptional(String instrumentListStr) {
        return mInstrumentRemoteDataSource.getInstrumentOptional(instrumentListStr);
    }
}
