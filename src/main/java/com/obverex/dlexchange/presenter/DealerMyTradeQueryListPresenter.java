/*
 * Pages through the dealer's own trade records and drives the list view's list, empty and error
 * states. getMyTradeList starts a first load from the shared page counter. loadMoreList advances
 * that counter, and refreshList resets it to 1. All three go through one private request method
 * that sends the filter and page as two JSON strings.
 */
package com.obverex.dlexchange.presenter;

import com.google.gson.Gson;
import com.obverex.commonlibrary.network.http.DefaultObserver;
import com.obverex.commonlibrary.network.http.ErrorException;
import com.obverex.commonlibrary.network.http.PageResult;
import com.obverex.commonlibrary.network.http.RetrofitClient;
import com.obverex.dlexchange.api.DealerTradeApi;
import com.obverex.dlexchange.contract.DealerMyTradeQueryListContract;
import com.obverex.dlexchange.model.DalTradeModel;
import com.obverex.dlexchange.model.PageModel;

import java.util.List;

/**
 * 我的交易
 */

public class DealerMyTradeQueryListPresenter extends BaseListPresenter<DealerMyTradeQueryListContract.View> implements DealerMyTradeQueryListContract.Presenter{

    private DealerTradeApi mDealerTradeApi;
    /**
     * Last requested page number, shared by every load. It is reset on refresh, raised before a
     * load-more, and lowered again when a load-more fails.
     */
    private int currentPageNo = 1;
    public DealerMyTradeQueryListPresenter(DealerMyTradeQueryListContract.View view) {
        super(view);
        mDealerTradeApi = RetrofitClient.create(DealerTradeApi.class);
    }

    @Override
    public void getMyTradeList() {
        // Requests whatever page currentPageNo holds, which is 1 unless a load-more has already
        // advanced it.
        getMyTradeListRequest(FIRST_LOAD,new PageModel(currentPageNo));
    }

    private void getMyTradeListRequest(final int type,final PageModel page){
        Gson gson = new Gson();
        // A freshly constructed DalTradeModel with no fields set here is sent as the filter
        // alongside the page.
        DalTradeModel tradeModel = new DalTradeModel();
        getData(mDealerTradeApi.getMyDealList(buildRequestParams(gson.toJson(tradeModel),gson.toJson(page))),new DefaultObserver <PageResult<List<DalTradeModel>>>(){


            @Override
            public void onSuccess(PageResult <List<DalTradeModel>> listPageResult) {

                List<DalTradeModel> tradeList = listPageResult.getContent();
                // A first load with rows clears old data and shows the list. A refresh ends the
                // refresh state and clears. A load-more clears nothing before setDataList.
                if(type == FIRST_LOAD){
                    if(tradeList.size() == 0){
                        mView.showEmptyView();
                    }else{
                        mView.clearData();
                        mView.showListView();
                    }
                }else{
                    if(type == REFRESH){
                        mView.refreshSuccess(page.pageSize);
                        mView.clearData();
                    }
                }

                mView.setDataList(tradeList);
                // A short page ends paging. For example, with a pageSize of 10, a reply of 10 rows
                // leaves loading on, while 4 rows calls noMore(true).
                mView.noMore(tradeList.size() >= page.pageSize ? false : true);
            }

            @Override
            public void onError(ErrorException e) {
                // dealWithError handles every failure first. The load type then chooses between
                // the error view, ending the refresh, or rolling back the page.
                mView.dealWithError(e);
                if(type == FIRST_LOAD){
                    mView.showErrorView();
                }else{
                    if(type == REFRESH){
                        mView.refreshSuccess(page.pageSize);
                    }else{
                        // A failed load-more re-enables loading and steps currentPageNo back,
                        // so the failed page is requested again.
                        currentPageNo--;
                        mView.noMore(false);
                    }
                }
            }
        });
    }

    @Override
    public void loadMoreList() {
        // Raised before the request. For example, from page 1 a load-more asks for page 2, and if
        // that fails the counter drops back to 1.
        currentPageNo++;
        getMyTradeListRequest(LOAD_MORE, new PageModel(currentPageNo));
    }

    @Override
    public void refreshList() {
        currentPageNo = 1;
        getMyTradeListRequest(REFRESH, new PageModel(currentPageNo));
    }
}
