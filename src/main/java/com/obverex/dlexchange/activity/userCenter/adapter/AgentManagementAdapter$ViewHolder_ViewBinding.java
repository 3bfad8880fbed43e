/*
 * Wires each view field of the agent row holder to its child view in the inflated row, and clears
 * them again on unbind. ButterKnife.bind in the holder's init block finds this class from the
 * holder's class name plus _ViewBinding, so the constructor runs once for each holder that is
 * created.
 */
package com.obverex.dlexchange.activity.userCenter.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obverex.dlexchange.R;

public final class AgentManagementAdapter$ViewHolder_ViewBinding implements Unbinder {

    private AgentManagementAdapter.ViewHolder target;

    public AgentManagementAdapter$ViewHolder_ViewBinding(AgentManagementAdapter.ViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the row or its view is not the
        // given widget type, so the row layout must define all six ids with matching types.
        target.codeTv = Utils.findRequiredViewAsType(source, R.id.code_tv, "field 'codeTv'", TextView.class);
        target.headView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'headView'", ImageView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
        target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phoneTv'", TextView.class);
        target.salesDepartmentTv = Utils.findRequiredViewAsType(source, R.id.sales_department_tv, "field 'salesDepartmentTv'", TextView.class);
        target.areaTv = Utils.findRequiredViewAsType(source, R.id.area_tv, "field 'areaTv'", TextView.class);
    }

    @Override
    public void unbind() {
        AgentManagementAdapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Clearing target before the fields makes a second unbind fail at the check above.
        this.target = null;

        target.codeTv = null;
        target.headView = null;
        target.nameTv = null;
        target.phoneTv = null;
        target.salesDepartmentTv = null;
        target.areaTv = null;
    }
}
