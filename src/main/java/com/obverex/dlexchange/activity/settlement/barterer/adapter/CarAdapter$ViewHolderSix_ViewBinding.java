/*
 * Binds the six views of a car list row onto the fields of CarAdapter.ViewHolderSix and clears
 * them again on unbind. The views are found by id in the inflated item view passed as source. The
 * constructor runs when ButterKnife.bind is called from the holder's init block. unbind may be
 * called only once.
 */
package com.obverex.dlexchange.activity.settlement.barterer.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obverex.dlexchange.R;

public final class CarAdapter$ViewHolderSix_ViewBinding implements Unbinder {
    /**
     * Holder whose fields were filled in; it is set to null by unbind, which marks this binding as
     * cleared.
     */
    private CarAdapter.ViewHolderSix target;

    public CarAdapter$ViewHolderSix_ViewBinding(CarAdapter.ViewHolderSix target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from source or the view is not of the given
        // class, and the description string names the field. So a layout lacking one of these ids
        // fails when the holder is created, not on first use.
        target.itemCl = Utils.findRequiredViewAsType(source, R.id.car_item, "field 'itemCl'", ConstraintLayout.class);
        target.carNumTv = Utils.findRequiredViewAsType(source, R.id.car_num, "field 'carNumTv'", TextView.class);
        target.carPlateNumTv = Utils.findRequiredViewAsType(source, R.id.car_plate_num, "field 'carPlateNumTv'", TextView.class);
        target.carWeightTv = Utils.findRequiredViewAsType(source, R.id.car_weight, "field 'carWeightTv'", TextView.class);
        target.carStateTv = Utils.findRequiredViewAsType(source, R.id.car_state, "field 'carStateTv'", TextView.class);
        target.carTimeTv = Utils.findRequiredViewAsType(source, R.id.car_time, "field 'carTimeTv'", TextView.class);

    }

    @Override
    public void unbind() {
        CarAdapter.ViewHolderSix target = this.target;
        if (target == null) {
            // Reached on a second unbind, because the first one set target to null.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so any later unbind call hits the check above.
        this.target = null;

        target.itemCl = null;
        target.carNumTv = null;
        target.carPlateNumTv = null;
        target.carWeightTv = null;
        target.carStateTv = null;
        target.carTimeTv = null;

    }
}
