/*
 * Contract for a pull-to-refresh header: it is fed drag deltas through onMove and state callbacks,
 * reports through onRelease whether a refresh should start, and exposes its visible size.
 */
package com.obverex.commonlibrary.widget.pullrecyclerview.interfaces;

import android.view.View;

public interface IRefreshHeader {

    /**
     * 正常状态（初始状态）
     */
    int STATE_NORMAL = 0;

    /**
     * 释放刷新
     */
    int STATE_RELEASE_TO_REFRESH = 1;

    /**
     * 正在刷新
     */
    int STATE_REFRESHING = 2;

    /**
     * 刷新完成
     */
    int STATE_DONE = 3;


    /**
     * 回到初始状态
     */
    void onReset();

    /**
     * 准备刷新
     */
    void onPrepare();

    /**
     * 刷新中
     */
    void onRefreshing();

    /**
     * 是否可以刷新
     */
    boolean onRelease();

    /**
     * 刷新完成
     */
    void refreshComplete();

    /**
     * 手指拖动
     */
    void onMove(float deltaX, float deltaY);


    /**
     * 获取可见高度
     */
    int getVisibleHeight();

    /**
     * 获取可见宽度
     */
    int getVisibleWidth();


    /**
     * Returns the view that renders this header and its states.
     */
    View getHeaderView();

}
