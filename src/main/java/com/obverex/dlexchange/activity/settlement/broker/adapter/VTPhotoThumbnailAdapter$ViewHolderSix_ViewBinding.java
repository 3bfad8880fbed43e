/*
 * Finds the ImageView with ID item_thumbnail in a photo row, stores it in
 * VTPhotoThumbnailAdapter.ViewHolderSix.ivPhoto, and nulls it on unbind. A second unbind throws,
 * because the target has already been cleared.
 */
package com.obverex.dlexchange.activity.settlement.broker.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obverex.dlexchange.R;

public final class VTPhotoThumbnailAdapter$ViewHolderSix_ViewBinding implements Unbinder {
    private VTPhotoThumbnailAdapter.ViewHolderSix target;

    public VTPhotoThumbnailAdapter$ViewHolderSix_ViewBinding(VTPhotoThumbnailAdapter.ViewHolderSix target, View view) {
        this.target = target;
        target.ivPhoto = Utils.findRequiredViewAsType(view, R.id.item_thumbnail, "field 'ivPhoto'", ImageView.class);
    }

    @Override
    public void unbind() {
        VTPhotoThumbnailAdapter.ViewHolderSix target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.ivPhoto = null;
    }
}
