/*
 * Binds AreaActivity's back icon, refresh layout, recycler view and no-data layout, all looked up
 * by id under one root and written into the activity's fields. Back-icon clicks pass through a
 * debouncing listener to onViewClicked. unbind reverses this once: it clears the fields and
 * removes the back icon's listener.
 */
package com.obverex.dlexchange.activity.userCenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obverex.dlexchange.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class AreaActivity_ViewBinding implements Unbinder {
  private AreaActivity target;

  /**
   * Holds the back icon only so that unbind can clear its click listener.
   */
  private View view7f0801fe;

  public AreaActivity_ViewBinding(AreaActivity target) {
    // The decor view is the root, so the activity's layout must be inflated before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public AreaActivity_ViewBinding(final AreaActivity target, View source) {
    this.target = target;

    View view;
    // A missing view fails fast with IllegalStateException; the string describes the field and
    // handler that need it.
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    view7f0801fe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Required lookups: a layout without any of these ids, or with a different view class, throws.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.no_data_layout, "field 'noDataLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AreaActivity target = this.target;
    // Guards against unbinding twice, which would otherwise try to clear a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIv = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.noDataLayout = null;

    // Removes the listener so the view no longer refers to the activity.
    view7f0801fe.setOnClickListener(null);
    view7f0801fe = null;
  }
}
