/*
 * Copies each row view of Content7Adapter.ViewHolder out of the inflated item view into the
 * holder's matching fields, and unbind later sets those same fields to null. ButterKnife.bind in
 * the holder's init block creates this binding, so the fields are filled before onBindViewHolder
 * uses them. Calling unbind a second time throws.
 */
package com.obverex.dlexchange.activity.transactionFunction.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obverex.dlexchange.R;
import com.obverex.dlexchange.ui.CustomHorizontalScrollView;

public final class Content7Adapter$ViewHolder_ViewBinding implements Unbinder {
    private Content7Adapter.ViewHolder target;

    public Content7Adapter$ViewHolder_ViewBinding(Content7Adapter.ViewHolder target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if an id is absent from the inflated layout or its view is
        // not the requested class. The quoted field name is used in that error message.
        target.typeIv = Utils.findRequiredViewAsType(source, R.id.type_iv, "field 'typeIv'", ImageView.class);
        target.categoryTv = Utils.findRequiredViewAsType(source, R.id.category_tv, "field 'categoryTv'", TextView.class);
        target.categoryNumTv = Utils.findRequiredViewAsType(source, R.id.category_num_tv, "field 'categoryNumTv'", TextView.class);
        target.varietyTv = Utils.findRequiredViewAsType(source, R.id.variety_tv, "field 'varietyTv'", TextView.class);
        target.horScrollviee = Utils.findRequiredViewAsType(source, R.id.hor_scrollview, "field 'horScrollviee'", CustomHorizontalScrollView.class);
        target.rvTabRight = Utils.findRequiredViewAsType(source, R.id.rv_tab_right, "field 'rvTabRight'", RecyclerView.class);
        target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        Content7Adapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // The target reference is dropped before the fields are cleared, so the null check above
        // makes any later unbind fail at once.
        this.target = null;

        target.typeIv = null;
        target.categoryTv = null;
        target.categoryNumTv = null;
        target.varietyTv = null;
        target.horScrollviee = null;
        target.rvTabRight = null;
        target.rootView = null;
    }
}
