/*
 * Declares how buy-side commission records are fetched. Its single method takes a filter record
 * and paging info, and returns an Observable that yields one paged list of records.
 */
package com.obverex.dlexchange.datarepository.commission;

import com.obverex.commonlibrary.network.http.CommonResult;
import com.obverex.commonlibrary.network.http.PageResult;
import com.obverex.dlexchange.model.InquiryRecordModel;
import com.obverex.dlexchange.model.PageModel;

import io.reactivex.Observable;

import java.util.List;

public interface CommissionDataSource {
    /**
     * 委托记录 买入
     */
    public Observable<CommonResult<PageResult<List<InquiryRecordModel>>>> findBuyCommission(InquiryRecordModel recordModel, PageModel page);
}
