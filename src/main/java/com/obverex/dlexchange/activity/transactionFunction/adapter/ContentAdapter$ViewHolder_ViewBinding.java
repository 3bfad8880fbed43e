/*
 * Connects the seven views of a ContentAdapter row to its ViewHolder's fields, and disconnects
 * them again. The constructor finds each view by id inside the row view and casts it to the
 * expected type. unbind sets those fields and the stored target to null, so calling it a second
 * time throws.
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

public final class ContentAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a later call detects that the bindings were already
     * cleared.
     */
    private ContentAdapter.ViewHolder target;

    public ContentAdapter$ViewHolder_ViewBinding(ContentAdapter.ViewHolder target, View view) {
        this.target = target;
        // findRequiredViewAsType fails when the id is absent or the view has another type. The
        // quoted text names the field in that error.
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
        ContentAdapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before the fields, so any repeat unbind call reaches the
        // IllegalStateException above.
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
