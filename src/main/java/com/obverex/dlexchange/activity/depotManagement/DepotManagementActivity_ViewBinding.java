/*
 * Binds a DepotManagementActivity to a list-screen layout. The back and add icons are stored and
 * forward their clicks to onViewClicked, while the refresh layout, the RecyclerView and
 * noDataLayout are only stored. unbind clears the five fields and detaches the two click
 * listeners, and works only once.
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

public final class DepotManagementActivity_ViewBinding implements Unbinder {
  private DepotManagementActivity target;

  private View backIvClick;

  private View addIvClick;

  /**
   * Uses the window decor view as the root, so setContentView must already have run before this
   * constructor is called.
   */
  public DepotManagementActivity_ViewBinding(DepotManagementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DepotManagementActivity_ViewBinding(final DepotManagementActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    backIvClick = view;
    // Both listeners call the same onViewClicked, and the passed view v is what lets the handler
    // tell the back icon from the add icon.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_iv, "field 'addIv' and method 'onViewClicked'");
    target.addIv = Utils.castView(view, R.id.add_iv, "field 'addIv'", ImageView.class);
    addIvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // SmartRefreshLayout comes from the com.scwang.smartrefresh library. The typed lookup checks
    // that the found view is of that class and throws if the layout declares something else under
    // this id.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.no_data_layout, "field 'noDataLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DepotManagementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIv = null;
    target.addIv = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.noDataLayout = null;

    backIvClick.setOnClickListener(null);
    backIvClick = null;
    addIvClick.setOnClickListener(null);
    addIvClick = null;
  }
}
