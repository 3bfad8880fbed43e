/*
 * Attaches a ServerDetailAdapter.ViewHolder's two TextView fields to the views inside an item
 * view, and later clears them. The constructor looks up each view by id and fails if the view is
 * missing or is not a TextView. unbind may run only once per binding.
 */
package com.obverex.dlexchange.activity.settlement.barterer.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obverex.dlexchange.R;

public final class ServerDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ServerDetailAdapter.ViewHolder target;

    public ServerDetailAdapter$ViewHolder_ViewBinding(ServerDetailAdapter.ViewHolder target, View view) {
        this.target = target;

        target.titleTv = Utils.findRequiredViewAsType(view, R.id.tv_title_2, "field 'titleTv'", TextView.class);
        target.tv = Utils.findRequiredViewAsType(view, R.id.tv_2, "field 'tv'", TextView.class);
    }

    @Override
    public void unbind() {
        ServerDetailAdapter.ViewHolder target = this.target;
        // A second unbind call finds target already null and throws, so a binding can be released
        // at most once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTv = null;
        target.tv = null;
    }
}
