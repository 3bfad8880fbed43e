/*
 * Uses Butter Knife to bind the views of RegionDetailActivity's layout to the activity's fields by
 * id, and sends clicks on the back image to onViewClicked. unbind clears those fields and the
 * listener, and it may run only once.
 */
package com.obverex.dlexchange.activity.quotation;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obverex.dlexchange.R;

public final class RegionDetailActivity_ViewBinding implements Unbinder {
  private RegionDetailActivity target;

  private View backIvView;

  public RegionDetailActivity_ViewBinding(RegionDetailActivity target) {
    // The window's decor view is the root searched for every id below.
    this(target, target.getWindow().getDecorView());
  }

  public RegionDetailActivity_ViewBinding(final RegionDetailActivity target, View source) {
    this.target = target;

    View view;
    // The lookup throws if the id is missing, and the description text is used in that error
    // message.
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    // The view is kept so that unbind can remove its click listener.
    backIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_title = Utils.findRequiredViewAsType(source, R.id.act_region_detail_ll_title, "field 'll_title'", LinearLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.act_region_detail_tv_title, "field 'tv_title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.act_region_detail_rv_content, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RegionDetailActivity target = this.target;
    // A second call to unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIv = null;
    target.ll_title = null;
    target.tv_title = null;
    target.recyclerView = null;

    backIvView.setOnClickListener(null);
    backIvView = null;
  }
}
