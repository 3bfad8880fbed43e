/*
 * Fills the three view fields of an AddPictureAdapter.ViewHolder by looking each one up by id in
 * the item view, and sets them back to null on unbind. The constructor must run before the
 * holder's fields are read. Unbind works once: a second call finds the target already cleared and
 * throws IllegalStateException.
 */
package com.obverex.dlexchange.activity.userCenter.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obverex.dlexchange.R;

public final class AddPictureAdapter$ViewHolder_ViewBinding implements Unbinder {
    private AddPictureAdapter.ViewHolder target;

    public AddPictureAdapter$ViewHolder_ViewBinding(AddPictureAdapter.ViewHolder target, View view) {
        this.target = target;
        // findRequiredViewAsType fails with an error naming the field if the id is missing from
        // the layout or the view is of another type, so a layout change shows up at bind time.
        target.imageIv = Utils.findRequiredViewAsType(view, R.id.image_iv, "field 'imageIv'", ImageView.class);
        target.takePhotoLayout = Utils.findRequiredViewAsType(view, R.id.take_photo_layout, "field 'takePhotoLayout'", RelativeLayout.class);
        target.deleteIv = Utils.findRequiredViewAsType(view, R.id.delete_iv, "field 'deleteIv'", ImageView.class);
    }

    @Override
    public void unbind() {
        AddPictureAdapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.imageIv = null;
        target.takePhotoLayout = null;
        target.deleteIv = null;
    }
}
