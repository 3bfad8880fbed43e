/*
 * Binds the photo and download image views of one PhotoBugCategoryAdapter row by resource id, then
 * releases them. The constructor fills the holder's fields from the row view. unbind clears those
 * fields and drops the holder, so a second unbind throws.
 */
package com.obverex.dlexchange.activity.settlement.barterer.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obverex.dlexchange.R;

public final class PhotoBugCategoryAdapter$ViewHolderSix_ViewBinding implements Unbinder {
    private PhotoBugCategoryAdapter.ViewHolderSix target;

    public PhotoBugCategoryAdapter$ViewHolderSix_ViewBinding(PhotoBugCategoryAdapter.ViewHolderSix target, View source) {
        this.target = target;

        // Throws if the id is absent or the view is not an ImageView; the quoted field name
        // appears in that error.
        target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.item_photo, "field 'ivPhoto'", ImageView.class);
        target.ivDownload = Utils.findRequiredViewAsType(source, R.id.item_photo_download, "field 'ivDownload'", ImageView.class);
    }

    @Override
    public void unbind() {
        PhotoBugCategoryAdapter.ViewHolderSix target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ivPhoto = null;
        target.ivDownload = null;
    }
}
