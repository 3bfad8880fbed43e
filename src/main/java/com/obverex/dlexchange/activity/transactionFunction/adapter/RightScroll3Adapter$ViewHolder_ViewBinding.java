/*
 * Fills the two view fields of a RightScroll3Adapter.ViewHolder from its item view, and clears
 * them again on unbind. ButterKnife.bind in the holder's init block finds this class by the
 * holder's binary name, so this constructor runs once for each created holder.
 */
package com.obverex.dlexchange.activity.transactionFunction.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obverex.dlexchange.R;

public final class RightScroll3Adapter$ViewHolder_ViewBinding implements Unbinder {
    private RightScroll3Adapter.ViewHolder target;

    /**
     * Each lookup throws if source lacks the id or holds a view of another type there.
     */
    public RightScroll3Adapter$ViewHolder_ViewBinding(RightScroll3Adapter.ViewHolder target, View source) {
        this.target = target;
        target.varietyTv = Utils.findRequiredViewAsType(source, R.id.variety_tv,
                "field 'varietyTv'", TextView.class);
        target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view,
                "field 'rootView'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        RightScroll3Adapter.ViewHolder target = this.target;
        // A second unbind finds target already null and throws, so a binding can be cleared only
        // once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.varietyTv = null;
        target.rootView = null;
    }
}
