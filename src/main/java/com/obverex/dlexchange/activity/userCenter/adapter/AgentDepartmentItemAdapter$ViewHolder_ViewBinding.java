/*
 * Fills the text and spacer fields of an AgentDepartmentItemAdapter.ViewHolder by looking each one
 * up by id in the item view, and sets them back to null on unbind. A second unbind throws, because
 * the target is already cleared.
 */
package com.obverex.dlexchange.activity.userCenter.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obverex.dlexchange.R;

public final class AgentDepartmentItemAdapter$ViewHolder_ViewBinding implements Unbinder {
    private AgentDepartmentItemAdapter.ViewHolder target;

    public AgentDepartmentItemAdapter$ViewHolder_ViewBinding(AgentDepartmentItemAdapter.ViewHolder target, View view) {
        this.target = target;
        target.areaTv = Utils.findRequiredViewAsType(view, R.id.area_tv, "field 'areaTv'", TextView.class);
        // The spacer is looked up without a type check, since its field is a plain View.
        target.blankView = Utils.findRequiredView(view, R.id.blank_view, "field 'blankView'");
    }

    @Override
    public void unbind() {
        AgentDepartmentItemAdapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.areaTv = null;
        target.blankView = null;
    }
}
