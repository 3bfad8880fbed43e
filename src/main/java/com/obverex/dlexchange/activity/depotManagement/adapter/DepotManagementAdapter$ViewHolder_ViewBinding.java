/*
 * Fills the TextView fields of a depot list row's view holder from the row's view, and clears them
 * again on unbind. The constructor finds each view in the source by resource id and casts it to
 * TextView, writing it straight into the matching holder field. unbind then detaches the holder
 * and sets every one of those fields back to null. A binding can be cleared only once: a second
 * unbind call throws.
 */
package com.obverex.dlexchange.activity.depotManagement.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obverex.dlexchange.R;

public final class DepotManagementAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holds the holder until unbind; null here means the bindings were already cleared.
     */
    private DepotManagementAdapter.ViewHolder target;

    public DepotManagementAdapter$ViewHolder_ViewBinding(DepotManagementAdapter.ViewHolder target, View source) {
        this.target = target;
        // The view must exist under this id and be a TextView, or the lookup throws; the quoted
        // field name goes into that error message.
        target.numTv = Utils.findRequiredViewAsType(source, R.id.num_tv, "field 'numTv'", TextView.class);
        target.depotTypeTv = Utils.findRequiredViewAsType(source, R.id.depot_type_tv, "field 'depotTypeTv'",
                TextView.class);
        target.warehouseTv = Utils.findRequiredViewAsType(source, R.id.warehouse_tv, "field 'warehouseTv'",
                TextView.class);
        target.depotNumTv = Utils.findRequiredViewAsType(source, R.id.depot_num_tv, "field 'depotNumTv'", TextView.class);
        target.depotStateTv = Utils.findRequiredViewAsType(source, R.id.depot_state_tv, "field 'depotStateTv'",
                TextView.class);
        target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
        target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
        target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv3'", TextView.class);
        target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'tv4'", TextView.class);
        target.tv5 = Utils.findRequiredViewAsType(source, R.id.tv_5, "field 'tv5'", TextView.class);
        target.addDepotNumTv = Utils.findRequiredViewAsType(source, R.id.add_depot_num_tv, "field 'addDepotNumTv'",
                TextView.class);
    }

    @Override
    public void unbind() {
        // Read into a local first so the field can be cleared while the holder's views are still
        // reachable.
        DepotManagementAdapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the views so that a repeated unbind hits the exception above.
        this.target = null;

        target.numTv = null;
        target.depotTypeTv = null;
        target.warehouseTv = null;
        target.depotNumTv = null;
        target.depotStateTv = null;
        target.tv1 = null;
        target.tv2 = null;
        target.tv3 = null;
        target.tv4 = null;
        target.tv5 = null;
        target.addDepotNumTv = null;
    }
}
