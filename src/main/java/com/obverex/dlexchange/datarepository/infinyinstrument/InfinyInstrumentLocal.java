/*
 * Implements the instrument data source with methods that return null instead of an Observable.
 * The repository and the remote source each create an instance, but neither calls any of its
 * methods.
 */
package com.obverex.dlexchange.datarepository.infinyinstrument;

import com.obverex.commonlibrary.network.http.CommonResult;
import com.obverex.commonlibrary.network.http.PageResult;
import com.obverex.dlexchange.model.PageModel;
import com.obverex.dlexchange.model.infiny.InfinyInstrumentModel;
import com.obverex.dlexchange.model.infiny.InfinyInstrumentOptionalModel;

import io.reactivex.Observable;

import java.util.List;

public class InfinyInstrumentLocal implements InfinyInstrumentDataSource {


    @Override
    public Observable<CommonResult<PageResult<List<InfinyInstrumentModel>>>> getInstrumentListByExchangeId(String exchangeId, PageModel page, boolean isRefresh) {
        // Returns null for any arguments, not an empty Observable.
        return null;
    }

    @Override
    public Observable<CommonResult<List<InfinyInstrumentOptionalModel>>> getInstrumentOptionalList(String instrumentListStr) {
        return null;
    }

    @Override
    public Observable<CommonResult<InfinyInstrumentOptionalModel>> getInstrumentOptional(String instrumentListStr) {
        return null;
    }

}
