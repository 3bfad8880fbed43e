/*
 * Binds a LogisticsNumberDialog to the view tree it is given. Cancel and submit are the only views
 * with click listeners, and both call the dialog's onViewClicked. The five tv fields are plain
 * lookups. unbind nulls every field set here, detaches both listeners, and may run only once.
 */
package com.obverex.dlexchange.activity.settlement.broker.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obverex.dlexchange.R;

public final class LogisticsNumberDialog_ViewBinding implements Unbinder {
  private LogisticsNumberDialog target;

  /**
   * Stored so unbind can reach the cancel view after the dialog's own field has been nulled.
   */
  private View cancelTvView;

  private View submitTvView;

  public LogisticsNumberDialog_ViewBinding(final LogisticsNumberDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.dialog_tv_cancel, "field 'cancelTv' and method 'onViewClicked'");
    target.cancelTv = Utils.castView(view, R.id.dialog_tv_cancel, "field 'cancelTv'", TextView.class);
    cancelTvView = view;
    // The debouncing listener drops quick repeat clicks, so submit is not handled twice for one
    // double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The dialog receives clicks from both buttons in one method and must decide the action
        // from the id of v.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_tv_submit, "field 'submitTv' and method 'onViewClicked'");
    target.submitTv = Utils.castView(view, R.id.dialog_tv_submit, "field 'submitTv'", TextView.class);
    submitTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These lookups throw IllegalStateException if an id is absent or the view is not a TextView.
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv3'", TextView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'tv4'", TextView.class);
    target.tv5 = Utils.findRequiredViewAsType(source, R.id.tv_5, "field 'tv5'", TextView.class);
  }

  @Override
  public void unbind() {
    LogisticsNumberDialog target = this.target;
    // Guards against calling unbind twice, because target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancelTv = null;
    target.submitTv = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tv4 = null;
    target.tv5 = null;

    // Removing the listeners, whose anonymous classes capture the dialog, stops the views from
    // holding it after unbind.
    cancelTvView.setOnClickListener(null);
    cancelTvView = null;
    submitTvView.setOnClickListener(null);
    submitTvView = null;
  }
}
