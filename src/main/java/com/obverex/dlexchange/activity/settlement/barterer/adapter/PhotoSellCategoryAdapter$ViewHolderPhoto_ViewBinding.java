/*
 * Binds the photo and delete image views of one PhotoSellCategoryAdapter photo cell, and clears
 * them on unbind. Clearing also drops the holder reference, so calling unbind twice throws
 * IllegalStateException.
 */
package com.obverex.dlexchange.activity.settlement.barterer.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obverex.dlexchange.R;

public final class PhotoSellCategoryAdapter$ViewHolderPhoto_ViewBinding implements Unbinder {

    private PhotoSellCategoryAdapter.ViewHolderPhoto target;

    public PhotoSellCategoryAdapter$ViewHolderPhoto_ViewBinding(PhotoSellCategoryAdapter.ViewHolderPhoto target,
            View source) {
        this.target = target;

        // Both lookups throw if the id is missing or the view is not an ImageView, naming the
        // field in the message.
        target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.item_photo, "field 'ivPhoto'", ImageView.class);
        target.ivDel = Utils.findRequiredViewAsType(source, R.id.item_del, "field 'ivDel'", ImageView.class);
    }

    @Override
    public void unbind() {
        PhotoSellCategoryAdapter.ViewHolderPhoto target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ivPhoto = null;
        target.ivDel = null;
    }

}
