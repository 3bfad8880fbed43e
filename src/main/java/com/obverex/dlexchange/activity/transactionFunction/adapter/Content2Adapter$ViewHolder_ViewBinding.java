/*
 * Binds the view fields of a Content2Adapter.ViewHolder to the views in its item layout and clears
 * them again. The constructor looks up every id at once in the given item view, and unbind nulls
 * the same seven fields, so the holder's views can only be used between these two calls.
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

public final class Content2Adapter$ViewHolder_ViewBinding implements Unbinder {
    private Content2Adapter.ViewHolder target;

    public Content2Adapter$ViewHolder_ViewBinding(Content2Adapter.ViewHolder target, View view) {
        this.target = target;

        // The required lookup throws if the id is missing from the item view or the view is not of
        // the given class, so a layout mismatch fails while the holder is being built.
        target.typeIv = Utils.findRequiredViewAsType(view, R.id.type_iv, "field 'typeIv'", ImageView.class);
        target.categoryTv = Utils.findRequiredViewAsType(view, R.id.category_tv, "field 'categoryTv'", TextView.class);
        target.categoryNumTv = Utils.findRequiredViewAsType(view, R.id.category_num_tv, "field 'categoryNumTv'", TextView.class);
        target.varietyTv = Utils.findRequiredViewAsType(view, R.id.variety_tv, "field 'varietyTv'", TextView.class);
        target.horScrollviee = Utils.findRequiredViewAsType(view, R.id.hor_scrollview, "field 'horScrollviee'", CustomHorizontalScrollView.class);
        target.rvTabRight = Utils.findRequiredViewAsType(view, R.id.rv_tab_right, "field 'rvTabRight'", RecyclerView.class);
        target.rootView = Utils.findRequiredViewAsType(view, R.id.root_view, "field 'rootView'", LinearLayout.class);

    }

    @Override
    public void unbind() {
        Content2Adapter.ViewHolder target = this.target;
        // A second unbind call fails here, because the first call already set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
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
