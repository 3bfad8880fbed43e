/*
 * Declares a paired Presenter and View for a details screen with paged comments. The Presenter
 * takes a type code plus a PageModel to fetch comments, and the View takes either one CommentModel
 * or a whole PageResult wrapping a list. Both extend the list base contracts, and the View is
 * typed on this Presenter.
 */
package com.obverex.dlexchange.contract;

import com.obverex.commonlibrary.network.http.PageResult;
import com.obverex.dlexchange.model.CommentModel;
import com.obverex.dlexchange.model.PageModel;

import java.util.List;

public interface InformationDetailsContract {
    interface Presenter extends BaseListContract.BaseListPresenter {
        void getComments(String typeCode, PageModel page);

        void likeInformationManagement(long id, String type);

        void saveComment(String typeCode, String content);

        void saveInformationManagement(long id, String type);
    }

    interface View extends BaseListContract.BaseListView<Presenter> {
        /**
         * Takes a single CommentModel, unlike setComments, which takes a full page.
         */
        void addComments(CommentModel comments);

        void setComments(PageResult<List<CommentModel>> pageResult);

        void saveInformationManagement(String msg);

        void likeInformationManagement(String result);
    }
}
