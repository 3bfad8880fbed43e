/*
 * Fills the three ImageView fields of a PreviewPictureAdapter.ViewHolder from its item view and
 * clears them again on unbind. ButterKnife.bind in the holder's constructor reaches this
 * constructor, which keeps the holder so unbind can null those same fields.
 */
package com.obverex.dlexchange.activity.agentFunction.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obverex.dlexchange.R;

public final class PreviewPictureAdapter$ViewHolder_ViewBinding implements Unbinder {
    private PreviewPictureAdapter.ViewHolder target;

    public PreviewPictureAdapter$ViewHolder_ViewBinding(PreviewPictureAdapter.ViewHolder target, View source) {
        this.target = target;
        // Each lookup throws if the id is absent from the item view or the view found is not an
        // ImageView, naming the field in the message.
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
        PreviewPictureAdapter.ViewHolder target = this.target;
        // Calling unbind twice throws, because the first call already dropped the target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.pictureIv = null;
        target.takePhotoIv = null;
        target.deleteIv = null;
    }
}
