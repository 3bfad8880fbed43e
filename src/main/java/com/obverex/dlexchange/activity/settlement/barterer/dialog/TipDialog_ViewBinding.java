/*
 * Looks up the dialog's title text and cancel button under a supplied root view and stores them on
 * the TipDialog. Cancel clicks go through a ButterKnife debouncing listener to the dialog's
 * onViewClicked. unbind later nulls both fields and detaches that listener, and it works only
 * once.
 */
package com.obverex.dlexchange.activity.settlement.barterer.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obverex.dlexchange.R;

public final class TipDialog_ViewBinding implements Unbinder {
  /**
   * Holds the dialog until unbind; a null value afterwards marks the binding as cleared.
   */
  private TipDialog target;

  /**
   * Kept only so unbind can detach the cancel listener.
   */
  private View view2131231095;

  public TipDialog_ViewBinding(final TipDialog target, View source) {
    this.target = target;

    View view;
    target.tipsTv = Utils.findRequiredViewAsType(source, R.id.tip_tv_title, "field 'tipsTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tip_tv_cancel, "field 'cancelTv' and method 'onViewClicked'");
    target.cancelTv = Utils.castView(view, R.id.tip_tv_cancel, "field 'cancelTv'", TextView.class);
    view2131231095 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TipDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tipsTv = null;
    target.cancelTv = null;

    view2131231095.setOnClickListener(null);
    view2131231095 = null;
  }
}
