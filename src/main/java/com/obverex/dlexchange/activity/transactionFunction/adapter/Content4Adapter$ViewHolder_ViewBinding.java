/*
 * Looks up each view of a Content4Adapter row by its resource id in the inflated item view and
 * stores it in the holder's matching field, then clears those fields again on unbind. The
 * constructor does every lookup at once. The binding can be unbound only once, because a second
 * call finds the target already cleared and throws.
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

public final class Content4Adapter$ViewHolder_ViewBinding implements Unbinder {
    private Content4Adapter.ViewHolder target;

    public Content4Adapter$ViewHolder_ViewBinding(Content4Adapter.ViewHolder target, View source) {
        this.target = target;
        // Each lookup is required: the quoted field name only labels the error raised when the id
        // is absent from the row layout or the view has another type.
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
        Content4Adapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first is what makes a repeated unbind hit the exception above instead of
        // silently running again.
        this.target = null;

        // Nulling every field drops the holder's references to the row's views so they can be
        // released with the row.
        target.typeIv = null;
        target.categoryTv = null;
        target.categoryNumTv = null;
        target.varietyTv = null;
        target.horScrollviee = null;
        target.rvTabRight = null;
        target.rootView = null;
    }
}
