/*
 * Binds the ten TextView fields of a ViewHolderSix to the views with matching ids inside an
 * inflated item view, and later releases them. The constructor looks up each view with
 * Utils.findRequiredViewAsType, which throws if an id is missing or the view is not a TextView.
 * unbind clears the stored holder and then every field, so each binding can be unbound only once.
 */
package com.obverex.dlexchange.activity.settlement.broker.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obverex.dlexchange.R;

public final class ServiceOffersAdapter$ViewHolderSix_ViewBinding implements Unbinder {
    /**
     * Kept so unbind can reach the holder's fields; null here means the binding was already
     * cleared.
     */
    private ServiceOffersAdapter.ViewHolderSix target;

    public ServiceOffersAdapter$ViewHolderSix_ViewBinding(ServiceOffersAdapter.ViewHolderSix target, View view) {
        this.target = target;
        // The quoted field name is only used in the error message when this lookup fails.
        target.outNumTv = Utils.findRequiredViewAsType(view, R.id.serviceoffers_tv_title_value, "field 'outNumTv'", TextView.class);
        target.nameTv = Utils.findRequiredViewAsType(view, R.id.serviceoffers_tv_name, "field 'nameTv'", TextView.class);
        target.typeTv = Utils.findRequiredViewAsType(view, R.id.serviceoffers_tv_type, "field 'typeTv'", TextView.class);
        target.numTv = Utils.findRequiredViewAsType(view, R.id.serviceoffers_tv_num, "field 'numTv'", TextView.class);
        target.dateTv = Utils.findRequiredViewAsType(view, R.id.serviceoffers_tv_date, "field 'dateTv'", TextView.class);
        target.bugTv = Utils.findRequiredViewAsType(view, R.id.serviceoffers_tv_value_buy, "field 'bugTv'", TextView.class);
        target.classTv = Utils.findRequiredViewAsType(view, R.id.serviceoffers_tv_value_class, "field 'classTv'", TextView.class);
        target.placeTv = Utils.findRequiredViewAsType(view, R.id.serviceoffers_tv_value_place, "field 'placeTv'", TextView.class);
        target.outTv = Utils.findRequiredViewAsType(view, R.id.serviceoffers_tv_out, "field 'outTv'", TextView.class);
        target.detailTv = Utils.findRequiredViewAsType(view, R.id.serviceoffers_tv_detail, "field 'detailTv'", TextView.class);
    }

    @Override
    public void unbind() {
        ServiceOffersAdapter.ViewHolderSix target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so that a second unbind call hits the null check above and
        // throws instead of silently running again.
        this.target = null;
        target.outNumTv = null;
        target.nameTv = null;
        target.typeTv = null;
        target.numTv = null;
        target.dateTv = null;
        target.bugTv = null;
        target.classTv = null;
        target.placeTv = null;
        target.outTv = null;
        target.detailTv = null;
    }
}
