/*
 * Connects the four TextViews of a SpecialOrderUserAdapter row (code, name, time and delete) to
 * the holder's fields by their ids. The constructor runs once per holder with its inflated view.
 * Unbind clears the stored target first, then nulls each field, and throws if called again.
 */
package com.obverex.dlexchange.activity.transactionFunction.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obverex.dlexchange.R;

public final class SpecialOrderUserAdapter$ViewHolder_ViewBinding implements Unbinder {
    private SpecialOrderUserAdapter.ViewHolder target;

    public SpecialOrderUserAdapter$ViewHolder_ViewBinding(SpecialOrderUserAdapter.ViewHolder target, View view) {
        this.target = target;

        target.codeTv = Utils.findRequiredViewAsType(view, R.id.code_tv, "field 'codeTv'", TextView.class);
        target.nameTv = Utils.findRequiredViewAsType(view, R.id.name_tv, "field 'nameTv'", TextView.class);
        target.timeTv = Utils.findRequiredViewAsType(view, R.id.time_tv, "field 'timeTv'", TextView.class);
        // The adapter's onBindViewHolder sets deleteTv's visibility and click listener, so this
        // field must be filled before any row is bound.
        target.deleteTv = Utils.findRequiredViewAsType(view, R.id.delete_tv, "field 'deleteTv'", TextView.class);
    }

    @Override
    public void unbind() {
        SpecialOrderUserAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.codeTv = null;
        target.nameTv = null;
        target.timeTv = null;
        target.deleteTv = null;
    }
}
