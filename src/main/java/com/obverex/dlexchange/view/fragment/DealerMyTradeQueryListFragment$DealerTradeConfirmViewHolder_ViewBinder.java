/*
 * Supplies the Butter Knife binder for the trade row holder: bind hands the target, finder and
 * source to a new ViewBinding, which does every lookup and is itself the returned Unbinder.
 */
package com.obverex.dlexchange.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DealerMyTradeQueryListFragment$DealerTradeConfirmViewHolder_ViewBinder implements ViewBinder<DealerMyTradeQueryListFragment.DealerTradeConfirmViewHolder> {
  @Override
  public Unbinder bind(Finder finder, DealerMyTradeQueryListFragment.DealerTradeConfirmViewHolder target, Object source) {
    return new DealerMyTradeQueryListFragment$DealerTradeConfirmViewHolder_ViewBinding<>(target, finder, source);
  }
}
