/*
 * Connects each view field of an item holder to its child view by resource id, and later clears
 * those fields. The constructor looks up seven required views under the given root and casts each
 * one to the field's type. If a view is missing or has the wrong type, construction fails with the
 * field name in the message. unbind nulls the same fields and drops the holder reference, and it
 * can succeed only once for each binding.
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

public final class Content20Adapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as already cleared.
   */
  private Content20Adapter.ViewHolder target;

  public Content20Adapter$ViewHolder_ViewBinding(Content20Adapter.ViewHolder target, View view) {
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
    Content20Adapter.ViewHolder target = this.target;
    // A second unbind call throws here instead of returning quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
