/*
 * Connects each view field of an InTransactionAdapter row holder to its view in the inflated row,
 * and later disconnects them. The constructor looks up fifteen views by id under the given root
 * and stores each one on the holder. unbind clears the same fields and drops the holder reference,
 * so it works only once per binding.
 */
package com.obverex.dlexchange.activity.cdManagement.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obverex.dlexchange.R;

public final class InTransactionAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields are filled. It is set to null by unbind, which is how a second unbind
     * call is detected.
     */
    private InTransactionAdapter.ViewHolder target;

    /**
     * Each lookup is "required": findRequiredViewAsType throws, naming the field from the
     * description string, if the id is missing under view or the view is not a TextView. A layout
     * lacking any of these ids therefore fails here, when the holder is built, rather than later
     * when a field is first read.
     */
    public InTransactionAdapter$ViewHolder_ViewBinding(InTransactionAdapter.ViewHolder target, View view) {
        this.target = target;
        target.oddNumbersTv = Utils.findRequiredViewAsType(view, R.id.odd_numbers, "field 'oddNumbersTv'", TextView.class);
        target.stateTv = Utils.findRequiredViewAsType(view, R.id.state_tv, "field 'stateTv'", TextView.class);
        target.goodsNameTv = Utils.findRequiredViewAsType(view, R.id.goods_name_tv, "field 'goodsNameTv'", TextView.class);
        target.goodsTypeTv = Utils.findRequiredViewAsType(view, R.id.goods_type_tv, "field 'goodsTypeTv'", TextView.class);
        target.goodsYearTv = Utils.findRequiredViewAsType(view, R.id.goods_year_tv, "field 'goodsYearTv'", TextView.class);
        // The id is spelled gooods_weight_tv, and the layout must use that exact spelling.
        target.goodsWeightTv = Utils.findRequiredViewAsType(view, R.id.gooods_weight_tv, "field 'goodsWeightTv'", TextView.class);
        target.infor1Tv = Utils.findRequiredViewAsType(view, R.id.infor1_tv, "field 'infor1Tv'", TextView.class);
        target.infor2Tv = Utils.findRequiredViewAsType(view, R.id.infor2_tv, "field 'infor2Tv'", TextView.class);
        target.infor3Tv = Utils.findRequiredViewAsType(view, R.id.infor3_tv, "field 'infor3Tv'", TextView.class);
        target.infor4Tv = Utils.findRequiredViewAsType(view, R.id.infor4_tv, "field 'infor4Tv'", TextView.class);
        target.timeTv = Utils.findRequiredViewAsType(view, R.id.time_tv, "field 'timeTv'", TextView.class);
        // The detail, apply and both cancel views are bound as TextView, so in the layout they
        // must be TextView or a subclass of it.
        target.detailButton = Utils.findRequiredViewAsType(view, R.id.detail_button, "field 'detailButton'", TextView.class);
        target.applyButton = Utils.findRequiredViewAsType(view, R.id.apply_button, "field 'applyButton'", TextView.class);
        target.cancleButton = Utils.findRequiredViewAsType(view, R.id.cancle_button, "field 'cancleButton'", TextView.class);
        target.cancle2Button = Utils.findRequiredViewAsType(view, R.id.cancle2_button, "field 'cancle2Button'", TextView.class);
    }

    @Override
    public void unbind() {
        InTransactionAdapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The reference is cleared before the fields, so any later unbind call reaches the
        // exception above instead of clearing the holder again.
        this.target = null;

        target.oddNumbersTv = null;
        target.stateTv = null;
        target.goodsNameTv = null;
        target.goodsTypeTv = null;
        target.goodsYearTv = null;
        target.goodsWeightTv = null;
        target.infor1Tv = null;
        target.infor2Tv = null;
        target.infor3Tv = null;
        target.infor4Tv = null;
        target.timeTv = null;
        target.detailButton = null;
        target.applyButton = null;
        target.cancleButton = null;
        target.cancle2Button = null;
    }
}
