/*
 * Fills the view fields of a Content9Adapter.ViewHolder from its item view and later clears them.
 * The constructor looks up each required child by id, casts it to the field's type and stores it
 * on the holder. unbind then drops the holder and nulls every field, and may run only once.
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

public final class Content9Adapter$ViewHolder_ViewBinding implements Unbinder {
    private Content9Adapter.ViewHolder target;

    /**
     * Each lookup fails at once with an error naming the quoted field if the id is absent or the
     * view has another type, so the layout must hold all seven ids.
     */
    public Content9Adapter$ViewHolder_ViewBinding(Content9Adapter.ViewHolder target, View view) {
        this.target = target;

        target.typeIv = Utils.findRequiredViewAsType(view, R.id.type_iv,
                "field 'typeIv'", ImageView.class);
        target.categoryTv = Utils.findRequiredViewAsType(view, R.id.category_tv,
                "field 'categoryTv'", TextView.class);
        target.categoryNumTv = Utils.findRequiredViewAsType(view, R.id.category_num_tv,
                "field 'categoryNumTv'", TextView.class);
        target.varietyTv = Utils.findRequiredViewAsType(view, R.id.variety_tv,
                "field 'varietyTv'", TextView.class);
        target.horScrollviee = Utils.findRequiredViewAsType(view, R.id.hor_scrollview,
                "field 'horScrollviee'", CustomHorizontalScrollView.class);
        target.rvTabRight = Utils.findRequiredViewAsType(view, R.id.rv_tab_right,
                "field 'rvTabRight'", RecyclerView.class);
        target.rootView = Utils.findRequiredViewAsType(view, R.id.root_view,
                "field 'rootView'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        Content9Adapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing target first makes a second unbind hit the check above and throw.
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
