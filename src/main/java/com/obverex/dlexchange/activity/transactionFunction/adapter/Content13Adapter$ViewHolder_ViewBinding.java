/*
 * Fills the view fields of a Content13Adapter row holder by looking each one up by id in the row
 * view, and clears them again on unbind. The constructor sets every field in one pass; unbind
 * nulls the fields and the stored holder, so a second unbind call throws.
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

// Class name must stay as is: ButterKnife finds the binding by "<holder class name>_ViewBinding".
public final class Content13Adapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being bound; null once unbind has run, which is how a repeated unbind is detected.
     */
    private Content13Adapter.ViewHolder target;

    public Content13Adapter$ViewHolder_ViewBinding(Content13Adapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup fails with an error that names the quoted field if the id is absent from the
        // row layout or the view has another type.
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
        Content13Adapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so this binding drops its reference to the holder even though
        // the fields are then nulled through the local copy.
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
