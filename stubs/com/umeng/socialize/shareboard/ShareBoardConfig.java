package com.umeng.socialize.shareboard;

import android.graphics.Color;

/**
 * Stand-in for U-Share's ShareBoardConfig (com.umeng.umsdk:share-board, not served by the
 * registry): how ShareAction.open shows its board. The stand-in's board is a list, so the menu
 * item shape and the page indicator have nothing to act on.
 */
public class ShareBoardConfig {
    public static final int SHAREBOARD_POSITION_BOTTOM = 3;
    public static final int BG_SHAPE_CIRCULAR = 1;

    private String titleText;
    private int titleTextColor = Color.BLACK;
    private int position;
    private String cancelButtonText;
    private int cancelButtonTextColor = Color.BLACK;
    private int backgroundColor = Color.WHITE;

    public String getTitleText() {
        return titleText;
    }

    public int getTitleTextColor() {
        return titleTextColor;
    }

    public int getShareboardPostion() {
        return position;
    }

    public String getCancelButtonText() {
        return cancelButtonText;
    }

    public int getCancelButtonTextColor() {
        return cancelButtonTextColor;
    }

    public int getShareboardBackgroundColor() {
        return backgroundColor;
    }

    public ShareBoardConfig setTitleText(String titleText) {
        this.titleText = titleText;
        return this;
    }

    public ShareBoardConfig setTitleTextColor(int color) {
        titleTextColor = color;
        return this;
    }

    public ShareBoardConfig setShareboardPostion(int position) {
        this.position = position;
        return this;
    }

    public ShareBoardConfig setMenuItemBackgroundShape(int shape) {
        return this;
    }

    public ShareBoardConfig setCancelButtonText(String text) {
        cancelButtonText = text;
        return this;
    }

    public ShareBoardConfig setCancelButtonTextColor(int color) {
        cancelButtonTextColor = color;
        return this;
    }

    public ShareBoardConfig setIndicatorVisibility(boolean visible) {
        return this;
    }

    public ShareBoardConfig setShareboardBackgroundColor(int color) {
        backgroundColor = color;
        return this;
    }
}
