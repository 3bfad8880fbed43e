/*
 * Has a single no-argument method, so implementations can be lambdas.
 */
package com.obverex.commonlibrary.widget.pullrecyclerview.interfaces;

/**
 * 下拉刷新监听
 */
public interface OnRefreshListener {

    void onRefresh();

}
