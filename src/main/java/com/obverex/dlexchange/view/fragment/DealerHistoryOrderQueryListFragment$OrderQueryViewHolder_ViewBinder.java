/*
 * Connects ButterKnife to the order row holder by building the binding that fills and later clears
 * the holder's view fields.
 */
package com.obverex.dlexchange.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DealerHistoryOrderQueryListFragment$OrderQueryViewHolder_ViewBinder implements ViewBinder<DealerHistoryOrderQueryListFragment.OrderQueryViewHolder> {
  @Override
  public Unbinder bind(Finder finder, DealerHistoryOrderQueryListFragment.OrderQueryViewHolder target, Object source) {
    // Each call makes a fresh binding, so every holder gets its own Unbinder.
    return new DealerHistoryOrderQueryListFragment$OrderQueryViewHolder_ViewBinding<>(target, finder, source);
  }
}
