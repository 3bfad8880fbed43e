/*
 * Looks up the holder's five row views in source, stores them into the target's fields, and keeps
 * the target so that unbind can clear those fields again; unbind may run only once per binding.
 */
package com.obverex.dlexchange.view.activity.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.obverex.dlexchange.R;

public class QuickNewsAdapter$QuickNewsHolder_ViewBinding<T extends QuickNewsAdapter.QuickNewsHolder> implements Unbinder {
  protected T target;

  public QuickNewsAdapter$QuickNewsHolder_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // tvTime is read from the tv_receipt_state id; findRequiredViewAsType throws if that id is
    // absent from the row or the view is not a TextView.
    target.tvTime = finder.findRequiredViewAsType(source, R.id.tv_receipt_state, "field 'tvTime'", TextView.class);
    target.tvNewsContent = finder.findRequiredViewAsType(source, R.id.tv_news_content, "field 'tvNewsContent'", TextView.class);
    target.tvTvExpandOrFold = finder.findRequiredViewAsType(source, R.id.tv_tv_expand_or_fold, "field 'tvTvExpandOrFold'", TextView.class);
    target.viewLine = finder.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.tvDate = finder.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding must be unbound
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTime = null;
    target.tvNewsContent = null;
    target.tvTvExpandOrFold = null;
    target.viewLine = null;
    target.tvDate = null;

    this.target = null;
  }
}
