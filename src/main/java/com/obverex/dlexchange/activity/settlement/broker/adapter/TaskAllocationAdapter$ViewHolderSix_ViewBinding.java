/*
 * Looks up the ten TextViews of one task-allocation row by resource ID and stores each in the
 * matching field of TaskAllocationAdapter.ViewHolderSix, then clears those fields on unbind. The
 * constructor does every lookup at once. findRequiredViewAsType throws if an ID is missing from
 * the row or points at a view of another type, and the quoted field name goes into that message.
 * unbind works once: it nulls the held target first, so a second call throws
 * IllegalStateException.
 */
package com.obverex.dlexchange.activity.settlement.broker.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obverex.dlexchange.R;

public final class TaskAllocationAdapter$ViewHolderSix_ViewBinding implements Unbinder {
    /**
     * Holds the holder only between construction and unbind; null marks a binding that has been
     * cleared.
     */
    private TaskAllocationAdapter.ViewHolderSix target;

    public TaskAllocationAdapter$ViewHolderSix_ViewBinding(TaskAllocationAdapter.ViewHolderSix target, View view) {
        this.target = target;

        target.outNumTv = Utils.findRequiredViewAsType(view, R.id.taskallocation_tv_title_value, "field 'outNumTv'", TextView.class);
        target.nameTv = Utils.findRequiredViewAsType(view, R.id.taskallocation_tv_name, "field 'nameTv'", TextView.class);
        target.typeTv = Utils.findRequiredViewAsType(view, R.id.taskallocation_tv_type, "field 'typeTv'", TextView.class);
        target.numTv = Utils.findRequiredViewAsType(view, R.id.taskallocation_tv_num, "field 'numTv'", TextView.class);
        target.bugTv = Utils.findRequiredViewAsType(view, R.id.taskallocation_tv_value_buy, "field 'bugTv'", TextView.class);
        target.classTv = Utils.findRequiredViewAsType(view, R.id.taskallocation_tv_value_class, "field 'classTv'", TextView.class);
        // onBindViewHolder later writes a seller name or a step label into this view.
        target.stateTv = Utils.findRequiredViewAsType(view, R.id.taskallocation_tv_state, "field 'stateTv'", TextView.class);
        target.dateTv = Utils.findRequiredViewAsType(view, R.id.taskallocation_tv_date, "field 'dateTv'", TextView.class);
        target.outTv = Utils.findRequiredViewAsType(view, R.id.taskallocation_tv_out, "field 'outTv'", TextView.class);
        target.detailTv = Utils.findRequiredViewAsType(view, R.id.taskallocation_tv_detail, "field 'detailTv'", TextView.class);
    }

    @Override
    public void unbind() {
        TaskAllocationAdapter.ViewHolderSix target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing the reference before the fields means a repeated unbind fails at the check
        // above.
        this.target = null;

        // Nulling each field drops the holder's references to the row's views.
        target.outNumTv = null;
        target.nameTv = null;
        target.typeTv = null;
        target.numTv = null;
        target.bugTv = null;
        target.classTv = null;
        target.stateTv = null;
        target.dateTv = null;
        target.outTv = null;
        target.detailTv = null;
    }

}
