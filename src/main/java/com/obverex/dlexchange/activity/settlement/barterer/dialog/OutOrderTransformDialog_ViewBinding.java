/*
 * Binds an OutOrderTransformDialog's eight display text views and its cancel and submit buttons
 * from a given root view. Cancel and submit forward debounced clicks to the dialog's
 * onViewClicked. unbind clears all ten fields and removes the two listeners, and it may be called
 * once.
 */
package com.obverex.dlexchange.activity.settlement.barterer.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obverex.dlexchange.R;

public final class OutOrderTransformDialog_ViewBinding implements Unbinder {
  private OutOrderTransformDialog target;

  private View cancelClickView;

  private View submitClickView;

  /**
   * Construction fails with IllegalStateException if any of the ten ids is missing under source or
   * is not a TextView.
   */
  public OutOrderTransformDialog_ViewBinding(OutOrderTransformDialog target, View source) {
    this.target = target;

    View view;
    target.orderNumTv = Utils.findRequiredViewAsType(source, R.id.order_num_tv, "field 'orderNumTv'", TextView.class);
    target.grainTypeTv = Utils.findRequiredViewAsType(source, R.id.grain_type_tv, "field 'grainTypeTv'", TextView.class);
    target.grainVarietyTv = Utils.findRequiredViewAsType(source, R.id.grain_variety_tv, "field 'grainVarietyTv'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
    target.applyNumTv = Utils.findRequiredViewAsType(source, R.id.apply_num_tv, "field 'applyNumTv'", TextView.class);
    // serplusNumTv is bound to surplus_num_tv, so the field name and the id are spelled
    // differently. Search by the id when editing the layout.
    target.serplusNumTv = Utils.findRequiredViewAsType(source, R.id.surplus_num_tv, "field 'serplusNumTv'", TextView.class);
    // transformTv and transformNumTv are plain display views with no listener, like the six above.
    target.transformTv = Utils.findRequiredViewAsType(source, R.id.transform_tv, "field 'transformTv'", TextView.class);
    target.transformNumTv = Utils.findRequiredViewAsType(source, R.id.transform_num_tv, "field 'transformNumTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dialog_tv_cancel, "field 'cancelTv' and method 'onViewClicked'");
    target.cancelTv = Utils.castView(view, R.id.dialog_tv_cancel, "field 'cancelTv'", TextView.class);
    cancelClickView = view;
    // The debouncing listener drops a second tap that arrives before the main thread finishes the
    // current pass, so submit cannot be sent twice by a fast double tap.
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
    OutOrderTransformDialog target = this.target;
    // Once target has been nulled, a repeated unbind throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderNumTv = null;
    target.grainTypeTv = null;
    target.grainVarietyTv = null;
    target.addressTv = null;
    target.applyNumTv = null;
    target.serplusNumTv = null;
    target.transformTv = null;
    target.transformNumTv = null;
    target.cancelTv = null;
    target.submitTv = null;

    // Removing the listeners stops the views from keeping the dialog reachable through the
    // captured target.
    cancelClickView.setOnClickListener(null);
    cancelClickView = null;
    submitClickView.setOnClickListener(null);
    submitClickView = null;
  }
}
