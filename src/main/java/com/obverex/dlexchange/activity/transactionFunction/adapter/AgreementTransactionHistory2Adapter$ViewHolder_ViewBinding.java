/*
 * Looks up three required TextViews by id inside one item view of
 * AgreementTransactionHistory2Adapter and stores them in its ViewHolder's fields. Unbind later
 * clears those same fields so the holder no longer refers to the views.
 */
package com.obverex.dlexchange.activity.transactionFunction.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obverex.dlexchange.R;

public final class AgreementTransactionHistory2Adapter$ViewHolder_ViewBinding implements Unbinder {
    private AgreementTransactionHistory2Adapter.ViewHolder target;

    public AgreementTransactionHistory2Adapter$ViewHolder_ViewBinding(AgreementTransactionHistory2Adapter.ViewHolder target,
            View view) {
        this.target = target;

        // Each lookup throws if the id is missing from the inflated layout or the view is not a
        // TextView, and the quoted field name goes into the error message.
        target.tv1Tv = Utils.findRequiredViewAsType(view, R.id.tv1_tv, "field 'tv1Tv'", TextView.class);
        target.tv2Tv = Utils.findRequiredViewAsType(view, R.id.tv2_tv, "field 'tv2Tv'", TextView.class);
        target.tv3Tv = Utils.findRequiredViewAsType(view, R.id.tv3_tv, "field 'tv3Tv'", TextView.class);
    }

    @Override
    public void unbind() {
        AgreementTransactionHistory2Adapter.ViewHolder target = this.target;
        if (target == null) {
            // The binding can be cleared only once: the first unbind sets target to null, so any
            // later call throws.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tv1Tv = null;
        target.tv2Tv = null;
        target.tv3Tv = null;
    }
}
