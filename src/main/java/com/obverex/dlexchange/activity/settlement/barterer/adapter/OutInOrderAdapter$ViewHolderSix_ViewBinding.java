/*
 * Connects each view field of an OutInOrderAdapter.ViewHolderSix to the view with the matching id
 * inside one item row, and later drops those references. The constructor does every lookup at once
 * against the row view passed in, so the holder is fully populated as soon as this object exists.
 * unbind() reverses that by nulling the same eighteen fields. Calling unbind() a second time
 * throws instead of passing silently.
 */
package com.obverex.dlexchange.activity.settlement.barterer.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obverex.dlexchange.R;

/**
 * ButterKnife.bind, called in ViewHolderSix's init block, finds this class by the holder's binary
 * class name plus "_ViewBinding". That is why the name keeps the $ of the nested class.
 */
public final class OutInOrderAdapter$ViewHolderSix_ViewBinding implements Unbinder {
    /**
     * The holder being filled. unbind() sets it to null, and a null value is how unbind() tells
     * that the bindings are already cleared.
     */
    private OutInOrderAdapter.ViewHolderSix target;

    public OutInOrderAdapter$ViewHolderSix_ViewBinding(OutInOrderAdapter.ViewHolderSix target, View source) {
        this.target = target;
        // Each lookup throws if the id is absent from source or the view is not of the requested
        // type. The quoted field text is used only in that error message.
        target.cl_all = Utils.findRequiredViewAsType(source, R.id.outinorder_cl_all, "field 'cl_all'", ConstraintLayout.class);
        target.tvTitleState = Utils.findRequiredViewAsType(source, R.id.outinorder_tv_title_state, "field 'tvTitleState'", TextView.class);
        target.outNumTv = Utils.findRequiredViewAsType(source, R.id.outinorder_tv_title_value, "field 'outNumTv'", TextView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.outinorder_tv_name, "field 'nameTv'", TextView.class);
        target.typeTv = Utils.findRequiredViewAsType(source, R.id.outinorder_tv_type, "field 'typeTv'", TextView.class);
        target.timeTv = Utils.findRequiredViewAsType(source, R.id.outinorder_tv_time, "field 'timeTv'", TextView.class);
        target.numTv = Utils.findRequiredViewAsType(source, R.id.outinorder_tv_num, "field 'numTv'", TextView.class);
        target.buyTv = Utils.findRequiredViewAsType(source, R.id.outinorder_tv_value_buy, "field 'buyTv'", TextView.class);
        target.totalNumTv = Utils.findRequiredViewAsType(source, R.id.outinorder_tv_total_num, "field 'totalNumTv'", TextView.class);
        target.classTv = Utils.findRequiredViewAsType(source, R.id.outinorder_tv_value_class, "field 'classTv'", TextView.class);
        target.warehouseTv = Utils.findRequiredViewAsType(source, R.id.outinorder_tv_value_warehouse, "field 'warehouseTv'", TextView.class);
        target.surplusNumTv = Utils.findRequiredViewAsType(source, R.id.outinorder_tv_surplus_num, "field 'surplusNumTv'", TextView.class);
        target.company1Tv = Utils.findRequiredViewAsType(source, R.id.outinorder_tv_value_company1, "field 'company1Tv'", TextView.class);
        target.dateTv = Utils.findRequiredViewAsType(source, R.id.outinorder_tv_date, "field 'dateTv'", TextView.class);
        target.outTv = Utils.findRequiredViewAsType(source, R.id.outinorder_tv_out, "field 'outTv'", TextView.class);
        target.changeTv = Utils.findRequiredViewAsType(source, R.id.outinorder_tv_change, "field 'changeTv'", TextView.class);
        target.detailTv = Utils.findRequiredViewAsType(source, R.id.outinorder_tv_detail, "field 'detailTv'", TextView.class);
        target.sureTv = Utils.findRequiredViewAsType(source, R.id.outinorder_tv_sure, "field 'sureTv'", TextView.class);
    }

    @Override
    public void unbind() {
        // Read into a local first, so the fields can still be cleared through it after this.target
        // is reset.
        OutInOrderAdapter.ViewHolderSix target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields are touched, so a repeated call reaches the exception above.
        this.target = null;

        // Nulling each view reference lets the row's views be released even while the holder
        // object itself stays reachable.
        target.cl_all = null;
        target.tvTitleState = null;
        target.outNumTv = null;
        target.nameTv = null;
        target.typeTv = null;
        target.timeTv = null;
        target.numTv = null;
        target.buyTv = null;
        target.totalNumTv = null;
        target.classTv = null;
        target.warehouseTv = null;
        target.surplusNumTv = null;
        target.company1Tv = null;
        target.dateTv = null;
        target.outTv = null;
        target.changeTv = null;
        target.detailTv = null;
        target.sureTv = null;
    }
}
