/*
 * Base presenter for paged lists: it holds load-mode constants and a page size of 20, and its
 * refresh and load-more hooks do nothing here.
 */
package com.obverex.dlexchange.presenter;

import com.obverex.dlexchange.contract.BaseListContract;

public class BaseListPresenter<T extends BaseListContract.BaseListView> extends BasePresenter<T> {


    public static final int REFRESH = 1;
    public static final int LOAD_MORE = 2;
    public static final int FIRST_LOAD = 3;

    public static final int PAGE_SIZE = 20;


    public BaseListPresenter(T t) {
        super(t);
    }

    @Override
    public void start() {

    }

    public void refreshList() {

    }

    public void loadMoreList() {

    }


    /**
     * Only switches the view to its loading state; it sends no request.
     */
    public void onErrorReload() {
        mView.showLoadingView();
    }
}
