/*
 * Hooks a list screen supplies: its adapter, optional header and footer views, and handlers for
 * refresh, load-more, item taps and error taps.
 */
package com.obverex.dlexchange.view.base;

import android.view.View;

import java.util.List;

public interface BaseListUiInterface {

    BasicAdapter createAdapter();

    List<View> addHeader();

    List<View> addFooter();

    void onRecyclerViewRefresh();

    void onRecyclerViewLoadMore();

    void onRecyclerViewItemClick(View v, int position);

    void onRecyclerViewItemLongClick(View v, int position);

    void onErrorViewClick();
}
