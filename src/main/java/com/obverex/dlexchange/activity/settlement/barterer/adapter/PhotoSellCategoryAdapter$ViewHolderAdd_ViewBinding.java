/*
 * Binds the FrameLayout of the add tile in PhotoSellCategoryAdapter by resource id. unbind clears
 * it and drops the holder, so a second unbind throws IllegalStateException.
 */
package com.obverex.dlexchange.activity.settlement.barterer.adapter;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obverex.dlexchange.R;

public final class PhotoSellCategoryAdapter$ViewHolderAdd_ViewBinding implements Unbinder {
    private PhotoSellCategoryAdapter.ViewHolderAdd target;

    public PhotoSellCategoryAdapter$ViewHolderAdd_ViewBinding(PhotoSellCategoryAdapter.ViewHolderAdd target, View source) {
        this.target = target;

        // Throws if item_add is absent from the row or is not a FrameLayout.
        target.flAdd = Utils.findRequiredViewAsType(source, R.id.item_add, "field 'flAdd'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        PhotoSellCategoryAdapter.ViewHolderAdd target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.flAdd = null;
    }
}
