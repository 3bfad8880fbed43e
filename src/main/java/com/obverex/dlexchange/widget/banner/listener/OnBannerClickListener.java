/*
 * Callback that receives the position of a tapped banner image.
 */
package com.obverex.dlexchange.widget.banner.listener;

/**
 * 轮播图点击监听；position 从 1 开始（第一张为 1）
 */
public interface OnBannerClickListener {
    void OnBannerClick(int position);
}
