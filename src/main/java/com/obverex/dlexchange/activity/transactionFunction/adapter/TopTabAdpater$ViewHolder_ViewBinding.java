/*
 * Binds the holder's rightScrollTv field to the tv_right_scroll view when the holder is built, and
 * clears the field again on unbind.
 */
package com.obverex.dlexchange.activity.transactionFunction.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obverex.dlexchange.R;

// ButterKnife locates this binding by the holder's binary class name.
public final class TopTabAdpater$ViewHolder_ViewBinding implements Unbinder {
    private TopTabAdpater.ViewHolder target;

    public TopTabAdpater$ViewHolder_ViewBinding(TopTabAdpater.ViewHolder target, View view) {
        this.target = target;

        // Throws if the layout has no tv_right_scroll view or that view is not a TextView.
        target.rightScrollTv = Utils.findRequiredViewAsType(view, R.id.tv_right_scroll, "field 'rightScrollTv'", TextView.class);
    }

    @Override
    public void unbind() {
        TopTabAdpater.ViewHolder target = this.target;
        // A second unbind call throws, because the first one nulls the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.rightScrollTv = null;
    }
}
