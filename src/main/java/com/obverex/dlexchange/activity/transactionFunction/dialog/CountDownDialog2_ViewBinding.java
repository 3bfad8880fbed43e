/*
 * Binds a CountDownDialog2's close image from its inflated view and routes its clicks to the
 * dialog's onViewClicked; unbind later reverses both.
 */
package com.obverex.dlexchange.activity.transactionFunction.dialog;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obverex.dlexchange.R;

public final class CountDownDialog2_ViewBinding implements Unbinder {
  private CountDownDialog2 target;

  /**
   * Kept apart from target.closeIv so unbind can still reach the view to remove its listener after
   * the dialog's field is cleared.
   */
  private View closeIvView;

  public CountDownDialog2_ViewBinding(CountDownDialog2 target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.close_iv, "field 'closeIv' and method 'onViewClicked'");
    target.closeIv = Utils.castView(view, R.id.close_iv, "field 'closeIv'", ImageView.class);
    closeIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    CountDownDialog2 target = this.target;
    // A second unbind throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.closeIv = null;

    closeIvView.setOnClickListener(null);
    closeIvView = null;
  }
}
