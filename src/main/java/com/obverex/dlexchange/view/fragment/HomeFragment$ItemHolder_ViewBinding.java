/*
 * Binds the four TextViews of one market cell onto an ItemHolder in the constructor, and
 * findRequiredViewAsType throws if a required view is missing; unbind nulls those fields once.
 */
package com.obverex.dlexchange.view.fragment;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.obverex.dlexchange.R;

public class HomeFragment$ItemHolder_ViewBinding<T extends HomeFragment.ItemHolder> implements Unbinder {
  protected T target;

  /**
   * Runs for every cell that MarketViewPagerAdapter builds, so each cell gets its own binding.
   */
  public HomeFragment$ItemHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tvProductName = finder.findRequiredViewAsType(source, R.id.tv_productName, "field 'tvProductName'", TextView.class);
    target.tvPrice = finder.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvChange = finder.findRequiredViewAsType(source, R.id.tv_change, "field 'tvChange'", TextView.class);
    target.tvArea = finder.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws, so each binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvProductName = null;
    target.tvPrice = null;
    target.tvChange = null;
    target.tvArea = null;

    this.target = null;
  }
}
