/*
 * Shared repository for comment pages. It forwards each request to a CommentRemoteDataSource it
 * creates and reverses each page's content before handing the page on.
 */
package com.obverex.dlexchange.datarepository.information;

import com.obverex.commonlibrary.network.http.CommonResult;
import com.obverex.commonlibrary.network.http.PageResult;
import com.obverex.dlexchange.model.CommentModel;
import com.obverex.dlexchange.model.PageModel;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.Collections;
import java.util.List;

public class CommentRepository implements CommentDataSource {
    private static CommentRepository instance;
    private final CommentRemoteDataSource commentRemoteDataSource;

    public static CommentRepository getInstance() {
        if (instance == null) {
            synchronized (CommentRepository.class) {
                if (instance == null) {
                    instance = new CommentRepository();
                }
            }
        }
        return instance;
    }

    /**
     * The constructor is public, so code may build instances besides the one getInstance shares.
     */
    public CommentRepository() {
        commentRemoteDataSource = new CommentRemoteDataSource();
    }

    @Override
    public Observable<CommonResult<PageResult<List<CommentModel>>>> getComments(String informationManagementId, PageModel page) {
        return commentRemoteDataSource.getComments(informationManagementId,page).doOnNext(new Consumer<CommonResult<PageResult<List<CommentModel>>>>() {
            @Override
            public void accept(CommonResult<PageResult<List<CommentModel>>> pageResultCommonResult) throws Exception {
                // Reverses the list in place before any subscriber sees it, so items arrive in the
                // opposite order from the server page. A null data or content makes accept throw,
                // and RxJava delivers that as onError.
                Collections.reverse(pageResultCommonResult.getData().getContent());
            }
        });
    }
}
