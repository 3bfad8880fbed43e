/*
 * Fills the ten TextView fields of an outbound-storage row holder with views found by id inside
 * the row, and clears them again on unbind. Every lookup happens in the constructor, so the holder
 * is complete before any bind code reads it. A binding can be unbound only once.
 */
package com.obverex.dlexchange.activity.settlement.broker.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obverex.dlexchange.R;

public final class OutStorageAdapter$ViewHolderSix_ViewBinding implements Unbinder {
    /**
     * Kept only until unbind. Null afterwards marks the binding as cleared.
     */
    private OutStorageAdapter.ViewHolderSix target;

    /**
     * Reached through ButterKnife.bind with the holder and its inflated row. Each lookup fails at
     * once if the layout lacks the id or the view is not a TextView, and the quoted field text
     * names the field in that error.
     */
    public OutStorageAdapter$ViewHolderSix_ViewBinding(OutStorageAdapter.ViewHolderSix target, View source) {
        this.target = target;
        target.outNumTv = Utils.findRequiredViewAsType(source,
            R.id.outstorage_tv_title_value,
            "field 'outNumTv'",
            TextView.class);
        target.nameTv = Utils.findRequiredViewAsType(source,
            R.id.outstorage_tv_name,
            "field 'nameTv'",
            TextView.class);
        target.typeTv = Utils.findRequiredViewAsType(source,
            R.id.outstorage_tv_type,
            "field 'typeTv'",
            TextView.class);
        target.numTv = Utils.findRequiredViewAsType(source,
            R.id.outstorage_tv_num,
            "field 'numTv'",
            TextView.class);
        target.dateTv = Utils.findRequiredViewAsType(source,
            R.id.outstorage_tv_date,
            "field 'dateTv'",
            TextView.class);
        target.bugTv = Utils.findRequiredViewAsType(source,
            R.id.outstorage_tv_value_buy,
            "field 'bugTv'",
            TextView.class);
        target.classTv = Utils.findRequiredViewAsType(source,
            R.id.outstorage_tv_value_class,
            "field 'classTv'",
            TextView.class);
        target.sellTv = Utils.findRequiredViewAsType(source,
            R.id.outstorage_tv_value_sell,
            "field 'sellTv'",
            TextView.class);
        target.outTv = Utils.findRequiredViewAsType(source,
            R.id.outstorage_tv_out,
            "field 'outTv'",
            TextView.class);
        target.detailTv = Utils.findRequiredViewAsType(source,
            R.id.outstorage_tv_detail,
            "field 'detailTv'",
            TextView.class);
    }

    @Override
    public void unbind() {
        OutStorageAdapter.ViewHolderSix target = this.target;
        // A second unbind lands here, because the first call already set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so a repeat call is caught by the check above.
        this.target = null;
        target.outNumTv = null;
        target.nameTv = null;
        target.typeTv = null;
        target.numTv = null;
        target.dateTv = null;
        target.bugTv = null;
        target.classTv = null;
        target.sellTv = null;
        target.outTv = null;
        target.detailTv = null;
    }
}
