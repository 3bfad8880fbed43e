/*
 * Binds the tips dialog's message text and its cancel and commit buttons, and sends both button
 * clicks through a debounced listener to the dialog's onViewClicked. unbind clears the dialog's
 * fields and then detaches the listeners through the button views stored here. A second unbind
 * call throws IllegalStateException.
 */
package com.obverex.dlexchange.activity.base.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obverex.dlexchange.R;

public final class TipsDialog_ViewBinding implements Unbinder {
  private TipsDialog target;

  /**
   * Kept apart from the dialog's cancelTv so the listener can still be removed after that field is
   * nulled.
   */
  private View cancelTvView;

  private View commitTvView;

  public TipsDialog_ViewBinding(TipsDialog target, View source) {
    this.target = target;

    View view;
    target.tipsTv = Utils.findRequiredViewAsType(source, R.id.tips_tv, "field 'tipsTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cancel_tv, "field 'cancelTv' and method 'onViewClicked'");
    target.cancelTv = Utils.castView(view, R.id.cancel_tv, "field 'cancelTv'", TextView.class);
    cancelTvView = view;
    // Both buttons call the same handler with the clicked view, so the dialog must branch on which
    // view it received.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commit_tv, "field 'commitTv' and method 'onViewClicked'");
    target.commitTv = Utils.castView(view, R.id.commit_tv, "field 'commitTv'", TextView.class);
    commitTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TipsDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tipsTv = null;
    target.cancelTv = null;
    target.commitTv = null;

    cancelTvView.setOnClickListener(null);
    cancelTvView = null;
    commitTvView.setOnClickListener(null);
    commitTvView = null;
  }
}
