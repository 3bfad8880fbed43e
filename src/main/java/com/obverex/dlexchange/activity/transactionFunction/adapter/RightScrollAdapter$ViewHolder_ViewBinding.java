/*
 * Looks up varietyTv and rootView of a RightScrollAdapter.ViewHolder in the item view and nulls
 * them on unbind. ButterKnife.bind, called from the holder's init block, finds this class through
 * the holder's binary name.
 */
package com.obverex.dlexchange.activity.transactionFunction.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obverex.dlexchange.R;

public final class RightScrollAdapter$ViewHolder_ViewBinding implements Unbinder {
    private RightScrollAdapter.ViewHolder target;

    /**
     * Throws at holder creation if the inflated layout lacks variety_tv or root_view, or either
     * has the wrong type.
     */
    public RightScrollAdapter$ViewHolder_ViewBinding(RightScrollAdapter.ViewHolder target, View source) {
        this.target = target;
        target.varietyTv = Utils.findRequiredViewAsType(source, R.id.variety_tv,
                "field 'varietyTv'", TextView.class);
        target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view,
                "field 'rootView'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        RightScrollAdapter.ViewHolder target = this.target;
        // Unbinding twice throws because target is cleared on the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.varietyTv = null;
        target.rootView = null;
    }
}
