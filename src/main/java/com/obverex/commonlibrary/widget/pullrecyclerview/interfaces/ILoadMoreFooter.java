/*
 * Contract for a load-more footer: it supplies its view and switches its display among loading,
 * complete, no-more, error and reset states.
 */
package com.obverex.commonlibrary.widget.pullrecyclerview.interfaces;

import android.view.View;

public interface ILoadMoreFooter {
    View getFootView();

    /**
     * 加载中
     */
    void onLoading();

    /**
     * 加载完成
     */
    void onComplete();

    /**
     * 没有更多
     */
    void onNoMore();

    /**
     * 加载错误
     */
    void onNetworkError();

    /**
     * 重置
     */
    void onReset();
}
