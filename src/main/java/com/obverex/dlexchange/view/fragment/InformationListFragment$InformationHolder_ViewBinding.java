/*
 * Looks up the three row views of an InformationListFragment.InformationHolder by id when
 * constructed, and writes them into the holder's fields. Because the holder is kept as target,
 * each instance supports one bind and unbind cycle.
 */
package com.obverex.dlexchange.view.fragment;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.obverex.dlexchange.R;

public class InformationListFragment$InformationHolder_ViewBinding<T extends InformationListFragment.InformationHolder> implements Unbinder {
  protected T target;

  public InformationListFragment$InformationHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // A lookup fails at bind time if source lacks the id or the view has another type.
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = finder.findRequiredViewAsType(source, R.id.tv_receipt_state, "field 'tvTime'", TextView.class);
    target.mIvInformation = finder.findRequiredViewAsType(source, R.id.iv_information, "field 'mIvInformation'", ImageView.class);
  }

  /**
   * A second unbind finds target null and throws, so each binding must be unbound at most once.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvTime = null;
    target.mIvInformation = null;

    this.target = null;
  }
}
