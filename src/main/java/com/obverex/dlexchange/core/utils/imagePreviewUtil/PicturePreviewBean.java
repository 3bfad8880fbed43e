/*
 * Holds one picture address for the preview library through IThumbViewInfo. bounds starts as an
 * empty Rect, so getBounds has a value before setBounds is called.
 */
package com.obverex.dlexchange.core.utils.imagePreviewUtil;

import android.graphics.Rect;

import com.previewlibrary.enitity.IThumbViewInfo;

/**
 * One picture for the preview screen: its address and the on-screen bounds of the thumbnail the
 * preview opens from (an empty Rect when there is none).
 */
public class PicturePreviewBean implements IThumbViewInfo {
    private String url;
    private Rect bounds = new Rect();

    public PicturePreviewBean(String url) {
        this.url = url;
    }

    @Override
    public String getUrl() {
        return url;
    }

    public Rect getBounds() {
        return bounds;
    }

    /**
     * Stores the caller's Rect itself, not a copy, so later changes to that Rect change these
     * bounds too.
     */
    public void setBounds(Rect bounds) {
        this.bounds = bounds;
    }
}
