package com.obverex.dlexchange.contract;

public interface BaseListContract {
    /**
     * Adds loading, empty, error and list states to the base view; the view shows one at a time.
     */
    interface BaseListView<T> extends BaseContract.BaseView<T> {

        void showLoadingView();

        void showEmptyView();

        void showErrorView();

        void showListView();

        /**
         * Gives the number of items loaded by the last refresh.
         */
        void refreshSuccess(int count);

        /**
         * Tells the view whether the last page has been reached, so no more pages can be loaded.
         */
        void noMore(boolean noMoreData);

        void clearData();
    }

    interface BaseListPresenter extends BaseContract.BasePresenter {

        void refreshList();

        void loadMoreList();

        /**
         * Retries loading after the error view was shown.
         */
        void onErrorReload();

    }
}
