/*
 * Wires clicks on three views of InvoiceCategoryActivity, the back icon and the views with ids
 * ending fl1 and fl2, to its single onViewClicked method, and stores none of them in the activity.
 * unbind detaches the three listeners and throws if called twice.
 */
package com.obverex.dlexchange.activity.settlement.barterer;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obverex.dlexchange.R;

public final class InvoiceCategoryActivity_ViewBinding implements Unbinder {
  private InvoiceCategoryActivity target;

  /**
   * Held only so unbind can clear each listener; none of these views has a field on the activity.
   */
  private View backIvView;

  private View fl1View;

  private View fl2View;

  /**
   * Uses the window's decor view as the root, so the content view must be set before this runs.
   */
  public InvoiceCategoryActivity_ViewBinding(InvoiceCategoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InvoiceCategoryActivity_ViewBinding(final InvoiceCategoryActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onViewClicked'");
    backIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_invoice_category_fl1, "method 'onViewClicked'");
    fl1View = view;
    // onViewClicked receives the clicked view, so it can tell these three sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_invoice_category_fl2, "method 'onViewClicked'");
    fl2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    InvoiceCategoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // With no target fields to clear, unbind only marks itself spent and removes the listeners.
    this.target = null;

    backIvView.setOnClickListener(null);
    backIvView = null;
    fl1View.setOnClickListener(null);
    fl1View = null;
    fl2View.setOnClickListener(null);
    fl2View = null;
  }
}
