/*
 * Fills the twelve TextView fields of a task-list row holder from its inflated row view, and
 * clears them again when the holder is released. The constructor looks up each child by resource
 * id under the given root view and stores it straight into the holder. It must run before the
 * holder reads any of those fields. unbind nulls every field and may be called only once per
 * binding.
 */
package com.obverex.dlexchange.activity.depotFunction.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obverex.dlexchange.R;

public final class MyTaskAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder this binding filled; unbind sets it to null, which marks the binding as cleared.
     */
    private MyTaskAdapter.ViewHolder target;

    public MyTaskAdapter$ViewHolder_ViewBinding(MyTaskAdapter.ViewHolder target, View view) {
        this.target = target;
        // Throws if the id is missing from the row layout or the view found is not a TextView. The
        // quoted field name appears in that error message.
        target.numTv = Utils.findRequiredViewAsType(view, R.id.num_tv, "field 'numTv'", TextView.class);
        target.categoryTv = Utils.findRequiredViewAsType(view, R.id.category_tv, "field 'categoryTv'", TextView.class);
        target.varietyTv = Utils.findRequiredViewAsType(view, R.id.variety_tv, "field 'varietyTv'", TextView.class);
        target.yearTv = Utils.findRequiredViewAsType(view, R.id.year_tv, "field 'yearTv'", TextView.class);
        target.weightTv = Utils.findRequiredViewAsType(view, R.id.weight_tv, "field 'weightTv'", TextView.class);
        target.tv1 = Utils.findRequiredViewAsType(view, R.id.tv_1, "field 'tv1'", TextView.class);
        target.tv2 = Utils.findRequiredViewAsType(view, R.id.tv_2, "field 'tv2'", TextView.class);
        target.tv3 = Utils.findRequiredViewAsType(view, R.id.tv_3, "field 'tv3'", TextView.class);
        target.tv4 = Utils.findRequiredViewAsType(view, R.id.tv_4, "field 'tv4'", TextView.class);
        target.timeTv = Utils.findRequiredViewAsType(view, R.id.time_tv, "field 'timeTv'", TextView.class);
        target.outTv = Utils.findRequiredViewAsType(view, R.id.out_tv, "field 'outTv'", TextView.class);
        target.detailTv = Utils.findRequiredViewAsType(view, R.id.detail_tv, "field 'detailTv'", TextView.class);
    }

    @Override
    public void unbind() {
        // The field is copied to a local and cleared before the holder's fields are nulled, so a
        // second unbind call fails the null check and throws.
        MyTaskAdapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.numTv = null;
        target.categoryTv = null;
        target.varietyTv = null;
        target.yearTv = null;
        target.weightTv = null;
        target.tv1 = null;
        target.tv2 = null;
        target.tv3 = null;
        target.tv4 = null;
        target.timeTv = null;
        target.outTv = null;
        target.detailTv = null;
    }
}
