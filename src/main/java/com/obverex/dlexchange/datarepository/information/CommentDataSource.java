/*
 * Contract for loading one page of comments on an information item, returned as an RxJava
 * Observable wrapping a paged CommentModel list.
 */
package com.obverex.dlexchange.datarepository.information;

import com.obverex.commonlibrary.network.http.CommonResult;
import com.obverex.commonlibrary.network.http.PageResult;
import com.obverex.dlexchange.model.CommentModel;
import com.obverex.dlexchange.model.PageModel;

import io.reactivex.Observable;

import java.util.List;

public interface CommentDataSource {

    Observable<CommonResult<PageResult<List<CommentModel>>>> getComments(String informationManagementId, PageModel page);
}
