/*
 * Binds AgentManagementActivity's back icon, refresh layout, recycler view and no-data layout from
 * a root view into the activity's fields. Only the back icon gets a click handler, which forwards
 * to onViewClicked, so only that view is kept here for unbind. unbind nulls the activity's fields
 * and detaches the back icon's listener, and it may run only once.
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

public final class AgentManagementActivity_ViewBinding implements Unbinder {
  private AgentManagementActivity target;

  private View view7f0801fe;

  public AgentManagementActivity_ViewBinding(AgentManagementActivity target) {
    // Defaults the root to the decor view, which requires setContentView to have run first.
    this(target, target.getWindow().getDecorView());
  }

  public AgentManagementActivity_ViewBinding(final AgentManagementActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException, naming the field, when the id is missing or the view is not an
    // ImageView.
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    view7f0801fe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These three views are required too; any missing id or mismatched type throws while binding.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.no_data_layout, "field 'noDataLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AgentManagementActivity target = this.target;
    // A repeat call throws, since target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIv = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.noDataLayout = null;

    // Detaching the handler drops the anonymous listener that holds the final target reference.
    view7f0801fe.setOnClickListener(null);
    view7f0801fe = null;
  }
}
