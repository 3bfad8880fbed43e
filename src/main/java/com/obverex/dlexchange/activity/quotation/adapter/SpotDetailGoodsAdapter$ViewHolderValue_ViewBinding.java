/*
 * Finds the six views of a trade list row by id inside the inflated row and stores them in the
 * fields of the row holder, then nulls those fields on unbind. Each lookup fails with an
 * IllegalStateException naming the field if the id is missing or the view has another type, so the
 * row layout must hold all six ids.
 */
package com.obverex.dlexchange.activity.quotation.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obverex.dlexchange.R;

public final class SpotDetailGoodsAdapter$ViewHolderValue_ViewBinding implements Unbinder {
    private SpotDetailGoodsAdapter.ViewHolderValue target;

    public SpotDetailGoodsAdapter$ViewHolderValue_ViewBinding(
            SpotDetailGoodsAdapter.ViewHolderValue target,
            View source
    ) {
        this.target = target;

        // ll_all is the click target for the whole row; the adapter attaches the handler that
        // opens the detail screen to it.
        target.ll_all = Utils.findRequiredViewAsType(
                source,
                R.id.spotdetailgoods_ll_all,
                "field 'll_all'",
                LinearLayout.class
        );
        target.tv_time = Utils.findRequiredViewAsType(
                source,
                R.id.spotdetailgoods_tv_time,
                "field 'tv_time'",
                TextView.class
        );
        target.tv_id = Utils.findRequiredViewAsType(
                source,
                R.id.spotdetailgoods_tv_id,
                "field 'tv_id'",
                TextView.class
        );
        target.tv_price = Utils.findRequiredViewAsType(
                source,
                R.id.spotdetailgoods_tv_price,
                "field 'tv_price'",
                TextView.class
        );
        target.tv_change = Utils.findRequiredViewAsType(
                source,
                R.id.spotdetailgoods_tv_change,
                "field 'tv_change'",
                TextView.class
        );
        target.tv_num = Utils.findRequiredViewAsType(
                source,
                R.id.spotdetailgoods_tv_num,
                "field 'tv_num'",
                TextView.class
        );
    }

    @Override
    public void unbind() {
        // The target is nulled before the fields, so a repeated unbind finds null and throws.
        SpotDetailGoodsAdapter.ViewHolderValue target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Clears exactly the six fields the constructor set.
        target.ll_all = null;
        target.tv_time = null;
        target.tv_id = null;
        target.tv_price = null;
        target.tv_change = null;
        target.tv_num = null;
    }
}
