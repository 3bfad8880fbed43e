/*
 * Contract for market instrument data: a paged instrument list per exchange, quote data for
 * several instruments, and quote data for one instrument. Each is delivered as an Observable of a
 * CommonResult.
 */
package com.obverex.dlexchange.datarepository.infinyinstrument;

import com.obverex.commonlibrary.network.http.CommonResult;
import com.obverex.commonlibrary.network.http.PageResult;
import com.obverex.dlexchange.model.PageModel;
import com.obverex.dlexchange.model.infiny.InfinyInstrumentModel;
import com.obverex.dlexchange.model.infiny.InfinyInstrumentOptionalModel;

import io.reactivex.Observable;

import java.util.List;

/**
 * The repository implementation uses isRefresh to bypass its per-exchange cache. The two quote
 * methods take their instrument selection as a prebuilt string.
 */
public interface InfinyInstrumentDataSource {
    /**
     * 根据交易所获取所有商品
     */
    public Observable<CommonResult<PageResult<List<InfinyInstrumentModel>>>> getInstrumentListByExchangeId(String exchangeId, PageModel page, boolean isRefresh);

    /**
     * 根据商品列表获取指定商品的盘口数据
     */
    public Observable<CommonResult<List<InfinyInstrumentOptionalModel>>> getInstrumentOptionalList(String instrumentListStr);

    /**
     * 获取指定商品的盘口数据
     */
    public Observable<CommonResult<InfinyInstrumentOptionalModel>> getInstrumentOptional(String instrumentStr);
}
