/*
 * Fills a car row holder's five view fields from its inflated row view, looking each one up by
 * resource id and casting it to the field's type, then clears them again on unbind. The
 * constructor must get a view that holds all five ids. Unbind may run only once per binding.
 */
package com.obverex.dlexchange.activity.settlement.broker.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obverex.dlexchange.R;

public final class CarSelectAdapter$ViewHolderSix_ViewBinding implements Unbinder {
    private CarSelectAdapter.ViewHolderSix target;

    public CarSelectAdapter$ViewHolderSix_ViewBinding(CarSelectAdapter.ViewHolderSix target, View view) {
        this.target = target;
        // The quoted field name is only used in the error raised when the id cannot be found under
        // the view.
        target.itemFl = Utils.findRequiredViewAsType(view, R.id.item_select_car_fl_all, "field 'itemFl'", FrameLayout.class);
        target.carStateIv = Utils.findRequiredViewAsType(view, R.id.item_select_car_iv_state, "field 'carStateIv'", ImageView.class);
        target.carPlateNumTv = Utils.findRequiredViewAsType(view, R.id.item_select_car_tv_plate, "field 'carPlateNumTv'", TextView.class);
        target.carWeightTv = Utils.findRequiredViewAsType(view, R.id.item_select_car_tv_num, "field 'carWeightTv'", TextView.class);
        target.carStateTv = Utils.findRequiredViewAsType(view, R.id.item_select_car_tv_state, "field 'carStateTv'", TextView.class);
    }

    @Override
    public void unbind() {
        // The target is copied locally and the field nulled first, so a second unbind hits the
        // null check and throws.
        CarSelectAdapter.ViewHolderSix target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling each field drops the holder's references to the row views.
        target.itemFl = null;
        target.carStateIv = null;
        target.carPlateNumTv = null;
        target.carWeightTv = null;
        target.carStateTv = null;
    }
}
