/*
 * Binds seven views of SpotGoodsFragment's layout to its fields by id, using a root view that the
 * caller supplies: a refresh layout, a list, an empty-state layout and two image/text pairs.
 * unbind nulls all seven fields. A second unbind throws because target is already cleared.
 */
package com.obverex.dlexchange.activity.quotation;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obverex.dlexchange.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class SpotGoodsFragment_ViewBinding implements Unbinder {
  private SpotGoodsFragment target;

  public SpotGoodsFragment_ViewBinding(SpotGoodsFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.frag_spotgoods_refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.frag_spotgoods_rv, "field 'recyclerView'", RecyclerView.class);
    // no_data_layout is a shared id rather than one with the frag_spotgoods prefix, so it resolves
    // to the first match under source.
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.no_data_layout, "field 'noDataLayout'", LinearLayout.class);
    // The "all select" image and text are bound as separate fields, and so are the "select" pair
    // below.
    target.ivAllSelect = Utils.findRequiredViewAsType(source, R.id.frag_spotgoods_iv_all_select, "field 'ivAllSelect'", ImageView.class);
    target.tvAllAelect = Utils.findRequiredViewAsType(source, R.id.frag_spotgoods_tv_all_select, "field 'tvAllAelect'", TextView.class);
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.frag_spotgoods_iv_select, "field 'ivSelect'", ImageView.class);
    target.tvSelect = Utils.findRequiredViewAsType(source, R.id.frag_spotgoods_tv_select, "field 'tvSelect'", TextView.class);
  }

  @Override
  public void unbind() {
    SpotGoodsFragment target = this.target;
    // A repeated unbind throws here instead of nulling fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.noDataLayout = null;
    target.ivAllSelect = null;
    target.tvAllAelect = null;
    target.ivSelect = null;
    target.tvSelect = null;
  }
}
