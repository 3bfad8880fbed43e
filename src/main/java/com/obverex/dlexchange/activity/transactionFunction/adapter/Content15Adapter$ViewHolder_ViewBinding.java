/*
 * Connects the views of one row layout to the fields of a Content15Adapter.ViewHolder and releases
 * them again. The constructor looks up each view by id inside the row and stores it in the holder.
 * unbind clears those same fields. ButterKnife.bind in the holder's init block creates this
 * object.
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

public final class Content15Adapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder being filled. unbind sets it to null so that a second unbind call can be
     * detected.
     */
    private Content15Adapter.ViewHolder target;

    /**
     * findRequiredViewAsType throws if an id is missing from the row or names a view of another
     * class. The quoted field name goes into that error message.
     */
    public Content15Adapter$ViewHolder_ViewBinding(Content15Adapter.ViewHolder target, View view) {
        this.target = target;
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
        Content15Adapter.ViewHolder target = this.target;
        // A repeated call finds target already null and fails here rather than doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Clearing every field drops the holder's references to the row's views.
        target.typeIv = null;
        target.categoryTv = null;
        target.categoryNumTv = null;
        target.varietyTv = null;
        target.horScrollviee = null;
        target.rvTabRight = null;
        target.rootView = null;
    }
}
