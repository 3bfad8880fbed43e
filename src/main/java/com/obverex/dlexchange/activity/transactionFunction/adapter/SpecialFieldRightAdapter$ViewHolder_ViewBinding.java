/*
 * Looks up the two TextViews of a SpecialFieldRightAdapter row by id and stores them in the
 * holder, failing when the holder is created if either is absent. Unbind nulls both fields and
 * releases the holder.
 */
package com.obverex.dlexchange.activity.transactionFunction.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obverex.dlexchange.R;

public final class SpecialFieldRightAdapter$ViewHolder_ViewBinding implements Unbinder {
    private SpecialFieldRightAdapter.ViewHolder target;

    public SpecialFieldRightAdapter$ViewHolder_ViewBinding(SpecialFieldRightAdapter.ViewHolder target, View view) {
        this.target = target;

        target.tipsTv = Utils.findRequiredViewAsType(view, R.id.tips_tv, "field 'tipsTv'", TextView.class);
        target.tips2Tv = Utils.findRequiredViewAsType(view, R.id.tips2_tv, "field 'tips2Tv'", TextView.class);
    }

    @Override
    public void unbind() {
        SpecialFieldRightAdapter.ViewHolder target = this.target;
        // Calling unbind twice throws, because target is already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tipsTv = null;
        target.tips2Tv = null;
    }
}
