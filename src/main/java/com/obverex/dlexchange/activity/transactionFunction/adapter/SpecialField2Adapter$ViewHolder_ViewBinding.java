/*
 * Binds the three TextViews of a SpecialField2Adapter row to the holder's fields by view id, and
 * clears them again on unbind. The constructor must run with the inflated row view before the
 * holder's fields are read, and unbind can run only once per binding.
 */
package com.obverex.dlexchange.activity.transactionFunction.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obverex.dlexchange.R;

public final class SpecialField2Adapter$ViewHolder_ViewBinding implements Unbinder {
    private SpecialField2Adapter.ViewHolder target;

    public SpecialField2Adapter$ViewHolder_ViewBinding(SpecialField2Adapter.ViewHolder target, View view) {
        this.target = target;

        // ButterKnife's findRequiredViewAsType fails at once if the id is missing from the row
        // layout or the view is not a TextView, and names the field in its message.
        target.tv1Tv = Utils.findRequiredViewAsType(view, R.id.tv_1, "field 'tv1Tv'", TextView.class);
        target.tv2Tv = Utils.findRequiredViewAsType(view, R.id.tv_2, "field 'tv2Tv'", TextView.class);
        target.tv3Tv = Utils.findRequiredViewAsType(view, R.id.tv_3, "field 'tv3Tv'", TextView.class);
    }

    @Override
    public void unbind() {
        SpecialField2Adapter.ViewHolder target = this.target;
        // A second call finds target already null and throws, so each binding is released exactly
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv1Tv = null;
        target.tv2Tv = null;
        target.tv3Tv = null;
    }
}
