/*
 * Contract for fetching one page of information items, filtered either by category or by trade
 * tag, as an RxJava Observable of a paged InformationModel list; both methods also take a cache
 * flag.
 */
package com.obverex.dlexchange.datarepository.information;

import com.obverex.commonlibrary.network.http.CommonResult;
import com.obverex.commonlibrary.network.http.PageResult;
import com.obverex.dlexchange.model.InformationModel;
import com.obverex.dlexchange.model.PageModel;

import io.reactivex.Observable;

import java.util.List;

public interface InformationDataSource {

    Observable<CommonResult<PageResult<List<InformationModel>>>> getInformationList(final String category, final PageModel page, boolean getCache);

    Observable<CommonResult<PageResult<List<InformationModel>>>> getInformationList(final String category, final String tradeTag, final PageModel page, boolean getCache);
}
