/*
 * Binds the two text views of a SpecialField1Adapter.ViewHolder row by id through ButterKnife. The
 * constructor fills tv1Tv and tv2Tv from the row view, and unbind clears them and its own target
 * once.
 */
package com.obverex.dlexchange.activity.transactionFunction.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obverex.dlexchange.R;

public final class SpecialField1Adapter$ViewHolder_ViewBinding implements Unbinder {
    private SpecialField1Adapter.ViewHolder target;

    @Override
    public void unbind() {
        SpecialField1Adapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.tv1Tv = null;
        target.tv2Tv = null;
    }

    /**
     * Both lookups throw when tv_1 or tv_2 is absent or is not a TextView.
     */
    public SpecialField1Adapter$ViewHolder_ViewBinding(SpecialField1Adapter.ViewHolder target, View source) {
        this.target = target;
        target.tv1Tv = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1Tv'", TextView.class);
        target.tv2Tv = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2Tv'", TextView.class);
    }
}
