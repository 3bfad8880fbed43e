/*
 * Binds each TextView field of an in-storage list row holder to its view in the row layout, and
 * clears those fields again. The constructor looks up eleven views by resource id under the given
 * source view, casts each to TextView and stores it on the target holder. unbind then nulls the
 * same eleven fields and drops the target reference, so each binding can be unbound only once.
 */
package com.obverex.dlexchange.activity.settlement.broker.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obverex.dlexchange.R;

public final class InStorageAdapter$ViewHolderSix_ViewBinding implements Unbinder {
    private InStorageAdapter.ViewHolderSix target;

    public InStorageAdapter$ViewHolderSix_ViewBinding(InStorageAdapter.ViewHolderSix target, View source) {
        this.target = target;
        // findRequiredViewAsType throws an exception naming the quoted field when the id is absent
        // from source, so a row layout lacking any of these ids fails at construction rather than
        // later when the field is read.
        target.outNumTv = Utils.findRequiredViewAsType(source, R.id.instorage_tv_title_value, "field 'outNumTv'", TextView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.instorage_tv_name, "field 'nameTv'", TextView.class);
        target.typeTv = Utils.findRequiredViewAsType(source, R.id.instorage_tv_type, "field 'typeTv'", TextView.class);
        target.numTv = Utils.findRequiredViewAsType(source, R.id.instorage_tv_num, "field 'numTv'", TextView.class);
        target.bugTv = Utils.findRequiredViewAsType(source, R.id.instorage_tv_value_buy, "field 'bugTv'", TextView.class);
        target.classTv = Utils.findRequiredViewAsType(source, R.id.instorage_tv_value_class, "field 'classTv'", TextView.class);
        target.residueTv = Utils.findRequiredViewAsType(source, R.id.instorage_tv_value_residue, "field 'residueTv'", TextView.class);
        target.sellTv = Utils.findRequiredViewAsType(source, R.id.instorage_tv_value_sell, "field 'sellTv'", TextView.class);
        target.outTv = Utils.findRequiredViewAsType(source, R.id.instorage_tv_out, "field 'outTv'", TextView.class);
        target.dateTv = Utils.findRequiredViewAsType(source, R.id.instorage_tv_date, "field 'dateTv'", TextView.class);
        target.detailTv = Utils.findRequiredViewAsType(source, R.id.instorage_tv_detail, "field 'detailTv'", TextView.class);
    }

    @Override
    public void unbind() {
        InStorageAdapter.ViewHolderSix target = this.target;
        // A second call finds target already nulled by the first and throws instead of silently
        // doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.outNumTv = null;
        target.nameTv = null;
        target.typeTv = null;
        target.numTv = null;
        target.bugTv = null;
        target.classTv = null;
        target.residueTv = null;
        target.sellTv = null;
        target.outTv = null;
        target.dateTv = null;
        target.detailTv = null;
    }
}
