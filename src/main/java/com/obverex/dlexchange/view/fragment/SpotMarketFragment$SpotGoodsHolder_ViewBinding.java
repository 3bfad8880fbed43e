/*
 * Looks up the single product-name view of a spot goods row when constructed and drops it on
 * unbind. A missing or wrongly typed view fails in the constructor, and a second unbind throws
 * because target was already cleared.
 */
package com.obverex.dlexchange.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.obverex.commonlibrary.widget.SingleItem;
import com.obverex.dlexchange.R;

public class SpotMarketFragment$SpotGoodsHolder_ViewBinding<T extends SpotMarketFragment.SpotGoodsHolder> implements Unbinder {
  protected T target;

  public SpotMarketFragment$SpotGoodsHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tvProductName = finder.findRequiredViewAsType(source, R.id.tv_productName, "field 'tvProductName'", SingleItem.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvProductName = null;

    this.target = null;
  }
}
