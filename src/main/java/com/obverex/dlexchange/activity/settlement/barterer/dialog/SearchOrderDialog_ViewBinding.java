/*
 * Binds a SearchOrderDialog's close icon and RecyclerView, sending debounced close clicks to the
 * dialog's onViewClicked. unbind clears both fields and the single listener, and it may run once.
 */
package com.obverex.dlexchange.activity.settlement.barterer.dialog;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obverex.dlexchange.R;

public final class SearchOrderDialog_ViewBinding implements Unbinder {
  private SearchOrderDialog target;

  private View closeClickView;

  /**
   * Both ids must be present under source, or construction throws IllegalStateException.
   */
  public SearchOrderDialog_ViewBinding(SearchOrderDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.close_iv, "field 'closeIv' and method 'onViewClicked'");
    target.closeIv = Utils.castView(view, R.id.close_iv, "field 'closeIv'", ImageView.class);
    closeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The RecyclerView is only bound here, with no click handling.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SearchOrderDialog target = this.target;
    // A repeated call throws, because target was cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.closeIv = null;
    target.recyclerView = null;

    closeClickView.setOnClickListener(null);
    closeClickView = null;
  }
}
