/*
 * Binds DealerActivity's back icon, refresh layout, recycler view and no-data layout from a root
 * view into the activity's fields. Only the back icon has a click handler, which forwards
 * debounced clicks to onViewClicked. A single unbind call clears the fields and detaches that
 * handler.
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

public final class DealerActivity_ViewBinding implements Unbinder {
  private DealerActivity target;

  /**
   * Kept so that unbind can remove the back icon's click listener.
   */
  private View view7f0801fe;

  public DealerActivity_ViewBinding(DealerActivity target) {
    // Binding against the decor view needs the content view already set.
    this(target, target.getWindow().getDecorView());
  }

  public DealerActivity_ViewBinding(final DealerActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException, naming the field and method, if the back icon is missing or is
    // not an ImageView.
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    view7f0801fe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Each of these must be present with the given type, otherwise binding throws at that line.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.no_data_layout, "field 'noDataLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DealerActivity target = this.target;
    // Unbinding twice throws, because target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIv = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.noDataLayout = null;

    // Drops the listener that captures the activity.
    view7f0801fe.setOnClickListener(null);
    view7f0801fe = null;
  }
}
