/*
 * No-argument callback invoked to request more items for the list.
 */
package com.obverex.commonlibrary.widget.pullrecyclerview.interfaces;

public interface OnLoadMoreListener {
    void onLoadMore();
}
