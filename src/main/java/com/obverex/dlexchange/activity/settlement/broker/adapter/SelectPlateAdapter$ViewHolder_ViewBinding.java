/*
 * Binds the plate TextView of a SelectPlateAdapter.ViewHolder by id, failing on a missing or
 * mistyped view; unbind nulls it and the target, and throws if called again.
 */
package com.obverex.dlexchange.activity.settlement.broker.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obverex.dlexchange.R;

public final class SelectPlateAdapter$ViewHolder_ViewBinding implements Unbinder {
    private SelectPlateAdapter.ViewHolder target;

    public SelectPlateAdapter$ViewHolder_ViewBinding(SelectPlateAdapter.ViewHolder target, View view) {
        this.target = target;
        target.plateTv = Utils.findRequiredViewAsType(view, R.id.tv_plate, "field 'plateTv'", TextView.class);
    }

    @Override
    public void unbind() {
        SelectPlateAdapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.plateTv = null;
    }
}
