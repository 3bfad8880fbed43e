/*
 * Binds and releases the five TextViews of a PriceQueryFragment.ViewHolder. The constructor looks
 * each one up in source by resource id and stores it in the holder. unbind sets those fields and
 * the stored target back to null, and works only once.
 */
package com.obverex.dlexchange.view.fragment;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.obverex.dlexchange.R;

public class PriceQueryFragment$ViewHolder_ViewBinding<T extends PriceQueryFragment.ViewHolder> implements Unbinder {
  protected T target;

  public PriceQueryFragment$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // tvTime is filled from the tv_receipt_state id. The quoted text names the field in the error
    // findRequiredViewAsType raises when the view is missing or is not a TextView.
    target.tvTime = finder.findRequiredViewAsType(source, R.id.tv_receipt_state, "field 'tvTime'", TextView.class);
    target.tvHighestPrice = finder.findRequiredViewAsType(source, R.id.tv_highest_price, "field 'tvHighestPrice'", TextView.class);
    target.tvLowestPrice = finder.findRequiredViewAsType(source, R.id.tv_lowest_price, "field 'tvLowestPrice'", TextView.class);
    target.tvMainHighestPrice = finder.findRequiredViewAsType(source, R.id.tv_main_highest_price, "field 'tvMainHighestPrice'", TextView.class);
    target.tvMainLowestPrice = finder.findRequiredViewAsType(source, R.id.tv_main_lowest_price, "field 'tvMainLowestPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws, so the fields are never cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTime = null;
    target.tvHighestPrice = null;
    target.tvLowestPrice = null;
    target.tvMainHighestPrice = null;
    target.tvMainLowestPrice = null;

    this.target = null;
  }
}
