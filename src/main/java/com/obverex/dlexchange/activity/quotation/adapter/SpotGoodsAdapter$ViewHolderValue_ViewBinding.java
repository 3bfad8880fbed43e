/*
 * Connects a SpotGoodsAdapter.ViewHolderValue to the views of one inflated row. The constructor
 * looks up six child views by id and stores them in the holder's fields, and unbind releases them.
 * ButterKnife.bind on a ViewHolderValue creates this binder, so the holder's lateinit view fields
 * are filled before any bind code reads them.
 */
package com.obverex.dlexchange.activity.quotation.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obverex.dlexchange.R;

public final class SpotGoodsAdapter$ViewHolderValue_ViewBinding implements Unbinder {
    private SpotGoodsAdapter.ViewHolderValue target;

    public SpotGoodsAdapter$ViewHolderValue_ViewBinding(SpotGoodsAdapter.ViewHolderValue target, View view) {
        this.target = target;
        // Each lookup throws if the row has no view with that id or the view is not of the given
        // class, and the quoted field name appears in that error.
        target.ll_all = Utils.findRequiredViewAsType(view, R.id.spotgoods_ll_all, "field 'll_all'", LinearLayout.class);
        target.tv_name = Utils.findRequiredViewAsType(view, R.id.spotgoods_tv_name, "field 'tv_name'", TextView.class);
        target.tv_id = Utils.findRequiredViewAsType(view, R.id.spotgoods_tv_id, "field 'tv_id'", TextView.class);
        target.tv_price = Utils.findRequiredViewAsType(view, R.id.spotgoods_tv_price, "field 'tv_price'", TextView.class);
        target.tv_change = Utils.findRequiredViewAsType(view, R.id.spotgoods_tv_change, "field 'tv_change'", TextView.class);
        target.tv_num = Utils.findRequiredViewAsType(view, R.id.spotgoods_tv_num, "field 'tv_num'", TextView.class);
    }

    @Override
    public void unbind() {
        // Clearing target before the fields makes a second unbind call fail rather than silently
        // repeat.
        SpotGoodsAdapter.ViewHolderValue target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ll_all = null;
        target.tv_name = null;
        target.tv_id = null;
        target.tv_price = null;
        target.tv_change = null;
        target.tv_num = null;
    }
}
