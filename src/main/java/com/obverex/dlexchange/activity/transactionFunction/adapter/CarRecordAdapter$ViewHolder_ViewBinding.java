/*
 * Fills the five text views of a car-record row into the fields of a CarRecordAdapter.ViewHolder,
 * and clears them again. The constructor looks up each view by id under the given row view. unbind
 * nulls those fields and drops the holder, so each binding can be unbound only once.
 */
package com.obverex.dlexchange.activity.transactionFunction.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obverex.dlexchange.R;

public final class CarRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
    private CarRecordAdapter.ViewHolder target;

    public CarRecordAdapter$ViewHolder_ViewBinding(CarRecordAdapter.ViewHolder target, View view) {
        this.target = target;

        // findRequiredViewAsType fails if the row layout lacks this id or the view is not a
        // TextView; the quoted field name goes into that error.
        target.carLicenseTv = Utils.findRequiredViewAsType(view, R.id.car_license_tv, "field 'carLicenseTv'", TextView.class);
        target.tv1 = Utils.findRequiredViewAsType(view, R.id.tv_1, "field 'tv1'", TextView.class);
        target.tv2 = Utils.findRequiredViewAsType(view, R.id.tv_2, "field 'tv2'", TextView.class);
        target.tv3 = Utils.findRequiredViewAsType(view, R.id.tv_3, "field 'tv3'", TextView.class);
        target.tv4 = Utils.findRequiredViewAsType(view, R.id.tv_4, "field 'tv4'", TextView.class);
    }

    @Override
    public void unbind() {
        CarRecordAdapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.carLicenseTv = null;
        target.tv1 = null;
        target.tv2 = null;
        target.tv3 = null;
        target.tv4 = null;
    }
}
