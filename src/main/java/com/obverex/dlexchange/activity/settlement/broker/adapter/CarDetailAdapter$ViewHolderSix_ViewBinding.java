/*
 * Fills the six view fields of a CarDetailAdapter.ViewHolderSix from one inflated row layout and
 * later clears them. The constructor looks up each field's view by resource id under the given
 * root view and assigns it to the holder. unbind releases those references. A binding object can
 * be unbound only once.
 */
package com.obverex.dlexchange.activity.settlement.broker.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obverex.dlexchange.R;

public final class CarDetailAdapter$ViewHolderSix_ViewBinding implements Unbinder {
    private CarDetailAdapter.ViewHolderSix target;

    public CarDetailAdapter$ViewHolderSix_ViewBinding(CarDetailAdapter.ViewHolderSix target, View view) {
        this.target = target;
        // Each lookup throws if the id is missing under view or the view has a different type; the
        // quoted text names the field in that error.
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
        CarDetailAdapter.ViewHolderSix target = this.target;
        // A second unbind call finds target already null and fails instead of silently passing.
        if (target == null) {
          throw new IllegalStateException("Bindings already cleared.");
        } else {
          // The local copy lets the fields be nulled after this.target is cleared.
          this.target = null;

          target.itemCl = null;
          target.carNumTv = null;
          target.carPlateNumTv = null;
          target.carWeightTv = null;
          target.carStateTv = null;
          target.carTimeTv = null;
        }
    }
}
