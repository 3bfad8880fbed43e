package com.scwang.smartrefresh.layout.api;

/**
 * Stand-in for SmartRefreshLayout 1.x's RefreshLayout (not served by the registry): the layout as
 * the refresh and load-more callbacks receive it.
 */
public interface RefreshLayout {
}
