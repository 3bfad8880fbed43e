/*
 * Fills each TextView field of a ViewHolderSix from its inflated row and empties them again on
 * unbind. The constructor stores the holder, then looks up eleven views by layout id with
 * Utils.findRequiredViewAsType, which throws if a view is absent or not a TextView. unbind nulls
 * the stored holder and the same eleven fields, so each binding can be cleared once.
 */
package com.obverex.dlexchange.activity.settlement.broker.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obverex.dlexchange.R;

/**
 * Binds the views of HistoryInquireAdapter.ViewHolderSix; ButterKnife finds this class by its name.
 */
public final class HistoryInquireAdapter$ViewHolderSix_ViewBinding implements Unbinder {

    /**
     * Holder being filled; it is null after unbind, which marks the binding as cleared.
     */
    private HistoryInquireAdapter.ViewHolderSix target;

    /**
     * Runs from ButterKnife.bind in the holder's init block, so every field is set before the
     * adapter first reads it.
     */
    public HistoryInquireAdapter$ViewHolderSix_ViewBinding(HistoryInquireAdapter.ViewHolderSix target, View source) {
        this.target = target;

        // The quoted field name only goes into the error text if the lookup fails.
        target.outNumTv = Utils.findRequiredViewAsType(source, R.id.historyinquire_tv_title_value,
                "field 'outNumTv'", TextView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.historyinquire_tv_name, "field 'nameTv'",
                TextView.class);
        target.typeTv = Utils.findRequiredViewAsType(source, R.id.historyinquire_tv_type, "field 'typeTv'",
                TextView.class);
        target.numTv = Utils.findRequiredViewAsType(source, R.id.historyinquire_tv_num, "field 'numTv'",
                TextView.class);
        target.stateTv = Utils.findRequiredViewAsType(source, R.id.historyinquire_tv_state, "field 'stateTv'",
                TextView.class);
        target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
        target.warehouseTv = Utils.findRequiredViewAsType(source, R.id.historyinquire_tv_value_warehouse,
                "field 'warehouseTv'", TextView.class);
        target.sellTv = Utils.findRequiredViewAsType(source, R.id.historyinquire_tv_value_sell, "field 'sellTv'",
                TextView.class);
        // buyTv is read from historyinquire_tv_value_bug, the same id its @BindView names.
        target.buyTv = Utils.findRequiredViewAsType(source, R.id.historyinquire_tv_value_bug, "field 'buyTv'",
                TextView.class);
        target.detailTv = Utils.findRequiredViewAsType(source, R.id.historyinquire_tv_detail, "field 'detailTv'", TextView.class);
        target.outdetailTv = Utils.findRequiredViewAsType(source, R.id.historyinquire_tv_outdetail, "field 'outdetailTv'", TextView.class);
    }

    @Override
    public void unbind() {
        HistoryInquireAdapter.ViewHolderSix target = this.target;
        // A second unbind throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are cleared, so the check above catches any
        // later call.
        this.target = null;

        target.outNumTv = null;
        target.nameTv = null;
        target.typeTv = null;
        target.numTv = null;
        target.stateTv = null;
        target.timeTv = null;
        target.warehouseTv = null;
        target.sellTv = null;
        target.buyTv = null;
        target.detailTv = null;
        target.outdetailTv = null;
    }
}
