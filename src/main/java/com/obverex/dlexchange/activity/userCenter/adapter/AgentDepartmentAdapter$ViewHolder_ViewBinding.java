/*
 * Fills the name text and the nested list of an AgentDepartmentAdapter.ViewHolder by looking each
 * one up by id in the item view, and sets them back to null on unbind. Unbind may be called only
 * once; a second call throws, because the target is already cleared.
 */
package com.obverex.dlexchange.activity.userCenter.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obverex.dlexchange.R;

public final class AgentDepartmentAdapter$ViewHolder_ViewBinding implements Unbinder {
    private AgentDepartmentAdapter.ViewHolder target;

    public AgentDepartmentAdapter$ViewHolder_ViewBinding(AgentDepartmentAdapter.ViewHolder target, View view) {
        this.target = target;
        target.areaTv = Utils.findRequiredViewAsType(view, R.id.area_tv, "field 'areaTv'", TextView.class);
        // The nested RecyclerView is only looked up here; its layout manager and adapter are set
        // on each bind by the outer adapter.
        target.recyclerView = Utils.findRequiredViewAsType(view, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        AgentDepartmentAdapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.areaTv = null;
        target.recyclerView = null;
    }
}
