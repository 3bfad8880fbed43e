/*
 * Binds the dealer row holder's five text fields to their views in the inflated row, and clears
 * them on unbind. ButterKnife.bind in the holder's init finds this class from the holder's class
 * name.
 */
package com.obverex.dlexchange.activity.userCenter.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obverex.dlexchange.R;

public final class DealerAdapter$ViewHolder_ViewBinding implements Unbinder {

    private DealerAdapter.ViewHolder target;

    public DealerAdapter$ViewHolder_ViewBinding(DealerAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if its id is absent or is not a TextView, so the row layout must
        // define all five ids.
        target.codeTv = Utils.findRequiredViewAsType(source, R.id.code_tv, "field 'codeTv'", TextView.class);
        target.companyTv = Utils.findRequiredViewAsType(source, R.id.company_tv, "field 'companyTv'", TextView.class);
        target.contactsTv = Utils.findRequiredViewAsType(source, R.id.contacts_tv, "field 'contactsTv'", TextView.class);
        target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phoneTv'", TextView.class);
        target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
    }

    @Override
    public void unbind() {
        DealerAdapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Nulling target first makes a repeat unbind throw above.
        this.target = null;

        target.codeTv = null;
        target.companyTv = null;
        target.contactsTv = null;
        target.phoneTv = null;
        target.addressTv = null;
    }
}
