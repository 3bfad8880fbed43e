/*
 * Binds a ConstractDialog's cancel and submit text views and sends their debounced clicks to the
 * dialog's onViewClicked. unbind nulls both fields and removes both listeners, and it can run only
 * once.
 */
package com.obverex.dlexchange.activity.settlement.barterer.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obverex.dlexchange.R;

public final class ConstractDialog_ViewBinding implements Unbinder {
  private ConstractDialog target;

  private View cancelClickView;

  private View submitClickView;

  /**
   * Both ids must be present under source as TextViews, or findRequiredView and castView throw
   * IllegalStateException.
   */
  public ConstractDialog_ViewBinding(ConstractDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.dialog_tv_cancel, "field 'cancelTv' and method 'onViewClicked'");
    target.cancelTv = Utils.castView(view, R.id.dialog_tv_cancel, "field 'cancelTv'", TextView.class);
    cancelClickView = view;
    // Repeat taps on any debouncing listener are dropped until the main thread's current pass
    // ends, so cancel and submit cannot both fire in one burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_tv_submit, "field 'submitTv' and method 'onViewClicked'");
    target.submitTv = Utils.castView(view, R.id.dialog_tv_submit, "field 'submitTv'", TextView.class);
    submitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ConstractDialog target = this.target;
    // The null check makes a second unbind fail loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancelTv = null;
    target.submitTv = null;

    // The listeners hold the dialog, so they are removed before this binder lets go of the views.
    cancelClickView.setOnClickListener(null);
    cancelClickView = null;
    submitClickView.setOnClickListener(null);
    submitClickView = null;
  }
}
