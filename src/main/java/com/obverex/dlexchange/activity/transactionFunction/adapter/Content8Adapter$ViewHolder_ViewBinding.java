/*
 * Finds the seven views of a Content8Adapter.ViewHolder by id under a given root and stores them
 * in the holder's fields, then clears those fields again on unbind. The constructor does every
 * lookup at once. Each findRequiredViewAsType call fails if the id is absent or the view has
 * another type, and the quoted field name goes into that error. The target reference is the
 * binding's only state, and unbind nulls it first, so a second unbind throws instead of running
 * twice.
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

public final class Content8Adapter$ViewHolder_ViewBinding implements Unbinder {
  private Content8Adapter.ViewHolder target;

  public Content8Adapter$ViewHolder_ViewBinding(Content8Adapter.ViewHolder target, View source) {
    this.target = target;

    // Each id must be under source's tree. For a row this is the inflated item_content view.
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
    // Copies the target to a local first, so the field can be nulled before the holder's views are
    // cleared.
    Content8Adapter.ViewHolder target = this.target;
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
