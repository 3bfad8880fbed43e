/*
 * Performs the same binding as the depot management screen, but for DepotNumListActivity. back_iv
 * and add_iv get debounced click listeners that feed onViewClicked, and refresh_layout,
 * recycler_view and no_data_layout are stored on the activity. unbind reverses every assignment
 * and listener, and throws if called twice.
 */
package com.obverex.dlexchange.activity.depotManagement;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obverex.dlexchange.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class DepotNumListActivity_ViewBinding implements Unbinder {
  private DepotNumListActivity target;

  private View backIvClick;

  private View addIvClick;

  /**
   * Single-argument form for activities; the decor view is only usable as a root once the content
   * view has been set.
   */
  public DepotNumListActivity_ViewBinding(DepotNumListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DepotNumListActivity_ViewBinding(final DepotNumListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    backIvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_iv, "field 'addIv' and method 'onViewClicked'");
    target.addIv = Utils.castView(view, R.id.add_iv, "field 'addIv'", ImageView.class);
    addIvClick = view;
    // The debounced listener ignores a second click that arrives before its main-thread re-enable
    // step runs, so a fast double tap on add calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.no_data_layout, "field 'noDataLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DepotNumListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIv = null;
    target.addIv = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.noDataLayout = null;

    // Listeners are removed through the saved views because target.backIv and target.addIv were
    // already nulled above.
    backIvClick.setOnClickListener(null);
    backIvClick = null;
    addIvClick.setOnClickListener(null);
    addIvClick = null;
  }
}
