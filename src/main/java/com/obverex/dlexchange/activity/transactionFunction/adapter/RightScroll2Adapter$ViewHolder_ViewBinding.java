/*
 * Looks up variety_tv as a TextView and root_view as a LinearLayout in a
 * RightScroll2Adapter.ViewHolder's item view and stores them in its fields. unbind clears both
 * fields and throws if it is called a second time.
 */
package com.obverex.dlexchange.activity.transactionFunction.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obverex.dlexchange.R;

public final class RightScroll2Adapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * The bound holder. It is null after unbind, which marks the bindings as cleared.
     */
    private RightScroll2Adapter.ViewHolder target;

    public RightScroll2Adapter$ViewHolder_ViewBinding(RightScroll2Adapter.ViewHolder target, View view) {
        this.target = target;

        target.varietyTv = Utils.findRequiredViewAsType(view, R.id.variety_tv, "field 'varietyTv'", TextView.class);
        target.rootView = Utils.findRequiredViewAsType(view, R.id.root_view, "field 'rootView'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        RightScroll2Adapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.varietyTv = null;
        target.rootView = null;
    }
}
