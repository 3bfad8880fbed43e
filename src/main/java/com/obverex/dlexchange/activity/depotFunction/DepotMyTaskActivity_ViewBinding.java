/*
 * Binds DepotMyTaskActivity's back and right images, search input, search layout, search image,
 * refresh layout, recycler view and empty-state layout to its fields. Clicks on the back image,
 * right image and search layout all go to onViewClicked, which receives the clicked view. Those
 * three views are kept here so that unbind can remove their listeners after the activity's fields
 * are cleared. Any required view that is missing or has the wrong type makes the constructor
 * throw.
 */
package com.obverex.dlexchange.activity.depotFunction;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obverex.dlexchange.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class DepotMyTaskActivity_ViewBinding implements Unbinder {
  private DepotMyTaskActivity target;

  private View backIvView;

  private View rightIvView;

  private View searchLayoutView;

  /**
   * Uses the window's decor view as the search root. The activity's content must already be set,
   * or every required lookup fails.
   */
  public DepotMyTaskActivity_ViewBinding(DepotMyTaskActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DepotMyTaskActivity_ViewBinding(final DepotMyTaskActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    backIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_iv, "field 'rightIv' and method 'onViewClicked'");
    target.rightIv = Utils.castView(view, R.id.right_iv, "field 'rightIv'", ImageView.class);
    rightIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // searchEdt, searchIv and the later views get no listener here, so only the three clickable
    // views are stored for unbind.
    target.searchEdt = Utils.findRequiredViewAsType(source, R.id.search_edt, "field 'searchEdt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.search_layout, "field 'searchLayout' and method 'onViewClicked'");
    target.searchLayout = Utils.castView(view, R.id.search_layout, "field 'searchLayout'", LinearLayout.class);
    searchLayoutView = view;
    // With the debouncing listener, a rapid second tap on the search layout is dropped, not sent
    // to onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.searchIv = Utils.findRequiredViewAsType(source, R.id.search_iv, "field 'searchIv'", ImageView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.no_data_layout, "field 'noDataLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DepotMyTaskActivity target = this.target;
    // Clearing target first makes unbind one-shot. Any second call throws IllegalStateException
    // instead of touching views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIv = null;
    target.rightIv = null;
    target.searchEdt = null;
    target.searchLayout = null;
    target.searchIv = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.noDataLayout = null;

    // The listeners are removed through the stored views, because the activity's fields were
    // already set to null above.
    backIvView.setOnClickListener(null);
    backIvView = null;
    rightIvView.setOnClickListener(null);
    rightIvView = null;
    searchLayoutView.setOnClickListener(null);
    searchLayoutView = null;
  }
}
