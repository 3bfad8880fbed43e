/*
 * Drives an information detail screen: it loads a page of comments through CommentRepository,
 * posts new comments, and sends like and save actions through InformationApi, reporting each
 * result to the view. getComments records the article id in a field. A successful saveComment
 * reuses that id to reload the first page, so getComments should run before a comment is posted.
 * Every request goes through getData, paired with a DefaultObserver whose callbacks update the
 * view.
 */
package com.obverex.dlexchange.presenter;

import com.obverex.commonlibrary.network.http.DefaultObserver;
import com.obverex.commonlibrary.network.http.ErrorException;
import com.obverex.commonlibrary.network.http.PageResult;
import com.obverex.commonlibrary.network.http.RetrofitClient;
import com.obverex.commonlibrary.utils.ToastUtils;
import com.obverex.dlexchange.R;
import com.obverex.dlexchange.api.InformationApi;
import com.obverex.dlexchange.contract.InformationDetailsContract;
import com.obverex.dlexchange.datarepository.information.CommentRepository;
import com.obverex.dlexchange.model.CommentModel;
import com.obverex.dlexchange.model.PageModel;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class InformationDetailsPresenter extends BaseListPresenter<InformationDetailsContract.View>
        implements InformationDetailsContract.Presenter {

    private final InformationApi mInformationApi;
    /**
     * Holds the article id from the most recent getComments call. It stays null until then, and
     * the post-comment refresh reloads this id.
     */
    String id;

    public InformationDetailsPresenter(InformationDetailsContract.View view) {
        super(view);
        mInformationApi = RetrofitClient.create(InformationApi.class);
    }

    @Override
    public void getComments(String id, PageModel page) {
        this.id = id;
        getData(CommentRepository.getInstance().getComments(id, page), new DefaultObserver<PageResult<List<CommentModel>>>() {
            @Override
            public void onSuccess(PageResult<List<CommentModel>> listPageResult) {
                List<CommentModel> content = listPageResult.getContent();
                // An empty page still switches to the list view, but the empty result is not
                // passed to setComments.
                if (content.size() == 0) {
                    mView.showListView();
                } else {
                    mView.showListView();
                    mView.setComments(listPageResult);
                }
            }

            @Override
            public void onError(ErrorException e) {
                // The base handler runs first, then the error view replaces the list.
                super.onError(e);
                mView.showErrorView();
            }
        });
    }

    @Override
    public void saveComment(String informationManagementId, String content) {
        // The body carries only the two fields informationManagementId and content, and is wrapped
        // by buildRequestParams before the call.
        JSONObject params = new JSONObject();
        try {
            params.put("informationManagementId", informationManagementId);
            params.put("content", content);
            getData(mInformationApi.saveComment(buildRequestParams(params)), new DefaultObserver<CommentModel>() {
                @Override
                public void onSuccess(CommentModel commentModel) {
                    ToastUtils.showToast(getContext().getString(R.string.comment_success));
                    // Reloads page 1 for the id stored by getComments, not for
                    // informationManagementId, so the list is fetched again from its start.
                    getComments(id, new PageModel(1));
                }

                @Override
                public void onError(ErrorException e) {
                    super.onError(e);
                    ToastUtils.showToast(getContext().getString(R.string.comment_faild));
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void likeInformationManagement(long informationManagementId, final String type) {

        getData(mInformationApi.likeInformationManagement(buildRequestParams(informationManagementId, type)), new DefaultObserver<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                // The type passed in is echoed to the view whatever Boolean the server returns.
                mView.likeInformationManagement(type);
            }
        });
    }

    @Override
    public void saveInformationManagement(long informationManagementId, String type) {
        getData(mInformationApi.saveInformationManagement(buildRequestParams(informationManagementId, type)), new DefaultObserver<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                // Maps the server's Boolean to the strings the view takes: true gives "1" and
                // false gives "0".
                if (aBoolean)
                    mView.saveInformationManagement("1");
                else
                    mView.saveInformationManagement("0");
            }
        });
    }
}
