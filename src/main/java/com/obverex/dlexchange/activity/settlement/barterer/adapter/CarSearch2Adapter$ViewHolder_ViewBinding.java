/*
 * Binds the six TextViews of one row in CarSearch2Adapter onto its ViewHolder, and clears them on
 * unbind. Each id is looked up under the row's root view and checked against TextView, so a
 * missing view throws when the holder is created. The field names do not follow the ids. For
 * example, carLicenseTv reads settlementapply_tv_title_odd, and tv1 and tv2 read the buy and pact
 * value views.
 */
package com.obverex.dlexchange.activity.settlement.barterer.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obverex.dlexchange.R;

public final class CarSearch2Adapter$ViewHolder_ViewBinding implements Unbinder {
    private CarSearch2Adapter.ViewHolder target;

    public CarSearch2Adapter$ViewHolder_ViewBinding(CarSearch2Adapter.ViewHolder target,
                                                    View view) {
        this.target = target;
        target.carLicenseTv = Utils.findRequiredViewAsType(view, R.id.settlementapply_tv_title_odd,
                "field 'carLicenseTv'", TextView.class);
        target.tv1 = Utils.findRequiredViewAsType(view, R.id.settlementapply_tv_value_buy,
                "field 'tv1'", TextView.class);
        target.tv2 = Utils.findRequiredViewAsType(view, R.id.settlementapply_tv_value_pact,
                "field 'tv2'", TextView.class);
        target.tv3 = Utils.findRequiredViewAsType(view, R.id.num3_tv,
                "field 'tv3'", TextView.class);
        target.tv4 = Utils.findRequiredViewAsType(view, R.id.num4_tv,
                "field 'tv4'", TextView.class);
        target.detailTv = Utils.findRequiredViewAsType(view, R.id.settlementapply_tv_detail,
                "field 'detailTv'", TextView.class);
    }

    @Override
    public void unbind() {
        CarSearch2Adapter.ViewHolder viewHolder = this.target;
        // A repeated unbind throws rather than clearing fields a second time.
        if (viewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // After this, the binding keeps no reference to the holder.
        this.target = null;
        viewHolder.carLicenseTv = null;
        viewHolder.tv1 = null;
        viewHolder.tv2 = null;
        viewHolder.tv3 = null;
        viewHolder.tv4 = null;
        viewHolder.detailTv = null;
    }
}
