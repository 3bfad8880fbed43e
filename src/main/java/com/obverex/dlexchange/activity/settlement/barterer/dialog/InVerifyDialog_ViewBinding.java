/*
 * Binds an InVerifyDialog's nine read-only detail text views and its cancel and submit buttons.
 * Only cancel and submit get click listeners, which forward debounced clicks to the dialog's
 * onViewClicked. unbind nulls all eleven fields and removes the two listeners, and it throws if
 * called again.
 */
package com.obverex.dlexchange.activity.settlement.barterer.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obverex.dlexchange.R;

public final class InVerifyDialog_ViewBinding implements Unbinder {
  private InVerifyDialog target;

  private View cancelClickView;

  private View submitClickView;

  /**
   * All eleven ids must exist under source as TextViews, or construction throws
   * IllegalStateException at the first one that fails.
   */
  public InVerifyDialog_ViewBinding(InVerifyDialog target, View source) {
    this.target = target;

    View view;
    // These nine views are only looked up and cast, with no listener. They take their values from
    // whatever the dialog writes into them.
    target.tv_out_numbers = Utils.findRequiredViewAsType(source, R.id.dialog_tv_out_numbers, "field 'tv_out_numbers'", TextView.class);
    target.tv_get_type = Utils.findRequiredViewAsType(source, R.id.dialog_tv_get_type, "field 'tv_get_type'", TextView.class);
    target.tv_category = Utils.findRequiredViewAsType(source, R.id.dialog_tv_category, "field 'tv_category'", TextView.class);
    target.tv_variety = Utils.findRequiredViewAsType(source, R.id.dialog_tv_variety, "field 'tv_variety'", TextView.class);
    target.tv_all_num = Utils.findRequiredViewAsType(source, R.id.dialog_tv_all_num, "field 'tv_all_num'", TextView.class);
    target.tv_grade = Utils.findRequiredViewAsType(source, R.id.dialog_tv_grade, "field 'tv_grade'", TextView.class);
    target.tv_year = Utils.findRequiredViewAsType(source, R.id.dialog_tv_year, "field 'tv_year'", TextView.class);
    target.tv_sell = Utils.findRequiredViewAsType(source, R.id.dialog_tv_sell, "field 'tv_sell'", TextView.class);
    target.tv_warehouse = Utils.findRequiredViewAsType(source, R.id.dialog_tv_warehouse, "field 'tv_warehouse'", TextView.class);
    // Cancel and submit reuse the dialog_tv_cancel and dialog_tv_submit ids that other dialogs in
    // this package also bind, so each lookup depends on the layout behind source.
    view = Utils.findRequiredView(source, R.id.dialog_tv_cancel, "field 'tv_cancel' and method 'onViewClicked'");
    target.tv_cancel = Utils.castView(view, R.id.dialog_tv_cancel, "field 'tv_cancel'", TextView.class);
    cancelClickView = view;
    // Both listeners call one handler, so onViewClicked must tell them apart by the view it
    // receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_tv_submit, "field 'tv_submit' and method 'onViewClicked'");
    target.tv_submit = Utils.castView(view, R.id.dialog_tv_submit, "field 'tv_submit'", TextView.class);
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
    InVerifyDialog target = this.target;
    // target is set to null on the first call, so a second call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_out_numbers = null;
    target.tv_get_type = null;
    target.tv_category = null;
    target.tv_variety = null;
    target.tv_all_num = null;
    target.tv_grade = null;
    target.tv_year = null;
    target.tv_sell = null;
    target.tv_warehouse = null;
    target.tv_cancel = null;
    target.tv_submit = null;

    // Only the two clickable views hold listeners, so only they need detaching here.
    cancelClickView.setOnClickListener(null);
    cancelClickView = null;
    submitClickView.setOnClickListener(null);
    submitClickView = null;
  }
}
