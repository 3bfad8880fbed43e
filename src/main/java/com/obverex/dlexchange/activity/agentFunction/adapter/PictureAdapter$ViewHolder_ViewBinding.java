/*
 * Fills the three ImageView fields of a PictureAdapter.ViewHolder from its item view, then clears
 * them on unbind. ButterKnife.bind in the holder's constructor reaches this constructor, which
 * keeps the holder so that unbind can null exactly those fields.
 */
package com.obverex.dlexchange.activity.agentFunction.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obverex.dlexchange.R;

public final class PictureAdapter$ViewHolder_ViewBinding implements Unbinder {
    private PictureAdapter.ViewHolder target;

    public PictureAdapter$ViewHolder_ViewBinding(PictureAdapter.ViewHolder target, View source) {
        this.target = target;
        // Each lookup throws if the id is missing from the item view or the view found is not an
        // ImageView, and the quoted field name goes into that message.
        target.pictureIv = Utils.findRequiredViewAsType(source,
                R.id.picture_iv, "field 'pictureIv'",
                ImageView.class
        );
        target.takePhotoIv = Utils.findRequiredViewAsType(source,
                R.id.take_photo_iv, "field 'takePhotoIv'",
                ImageView.class
        );
        target.deleteIv = Utils.findRequiredViewAsType(source,
                R.id.delete_iv, "field 'deleteIv'", ImageView.class
        );
    }

    @Override
    public void unbind() {
        PictureAdapter.ViewHolder target = this.target;
        // A second unbind finds the target already null and throws rather than doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.pictureIv = null;
        target.takePhotoIv = null;
        target.deleteIv = null;
    }
}
