/*
 * Binds and releases the two view fields of a SelectFoodTypeAdapter.ViewHolder. The constructor
 * looks up the type label and the divider in the item view by id, and unbind clears both.
 */
package com.obverex.dlexchange.activity.agentFunction.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obverex.dlexchange.R;

public final class SelectFoodTypeAdapter$ViewHolder_ViewBinding implements Unbinder {
    private SelectFoodTypeAdapter.ViewHolder target;

    @Override
    public void unbind() {
        // A second unbind throws, because the first call has already nulled target before clearing
        // the fields.
        SelectFoodTypeAdapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.typeTv = null;
        target.spliteView = null;
    }

    public SelectFoodTypeAdapter$ViewHolder_ViewBinding(SelectFoodTypeAdapter.ViewHolder target, View view) {
        this.target = target;
        // A required lookup fails at bind time if the layout lacks this id, and the message names
        // the field.
        target.typeTv = Utils.findRequiredViewAsType(view, R.id.type_tv, "field 'typeTv'", TextView.class);
        target.spliteView = Utils.findRequiredView(view, R.id.splite_view, "field 'spliteView'");
    }
}
