/*
 * Binds the six views of one car row onto a CarItemAdapter.ViewHolderSix and later clears them
 * again. The constructor looks up each id under the row's root view and casts it to the field's
 * type. A view that is missing, or that has the wrong type, therefore fails when the row is
 * created, with an error naming the field. unbind nulls the same six fields.
 */
package com.obverex.dlexchange.activity.settlement.barterer.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obverex.dlexchange.R;

public final class CarItemAdapter$ViewHolderSix_ViewBinding implements Unbinder {
    private CarItemAdapter.ViewHolderSix target;

    public CarItemAdapter$ViewHolderSix_ViewBinding(CarItemAdapter.ViewHolderSix target,
                                                    View view) {
        this.target = target;
        // The quoted text is used only in the error message when the id is missing or its view has
        // another type. It is not a lookup key.
        target.itemCl = Utils.findRequiredViewAsType(view, R.id.car_item_item,
                "field 'itemCl'", ConstraintLayout.class);
        target.carNumTv = Utils.findRequiredViewAsType(view, R.id.car_item_num,
                "field 'carNumTv'", TextView.class);
        target.carPlateNumTv = Utils.findRequiredViewAsType(view, R.id.car_item_plate_num,
                "field 'carPlateNumTv'", TextView.class);
        target.carWeightTv = Utils.findRequiredViewAsType(view, R.id.car_item_weight,
                "field 'carWeightTv'", TextView.class);
        target.carStateTv = Utils.findRequiredViewAsType(view, R.id.car_item_state,
                "field 'carStateTv'", TextView.class);
        target.carTimeTv = Utils.findRequiredViewAsType(view, R.id.car_item_time,
                "field 'carTimeTv'", TextView.class);
    }

    @Override
    public void unbind() {
        CarItemAdapter.ViewHolderSix viewHolderSix = this.target;
        // A second unbind finds target already null and throws, so each binding can be cleared
        // once at most.
        if (viewHolderSix == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Dropping target first means this binding no longer holds the holder, even while its
        // fields are being cleared.
        this.target = null;
        viewHolderSix.itemCl = null;
        viewHolderSix.carNumTv = null;
        viewHolderSix.carPlateNumTv = null;
        viewHolderSix.carWeightTv = null;
        viewHolderSix.carStateTv = null;
        viewHolderSix.carTimeTv = null;
    }
}
