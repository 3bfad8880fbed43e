/*
 * Hands ButterKnife a factory for the revoke-order row holder. bind builds a binding that fills
 * the holder's eight text views from source. It returns that binding as the Unbinder which later
 * clears them.
 */
package com.obverex.dlexchange.view.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DealerRevokeOrderQueryListActivity$RevokeOrderQueryListViewHolder_ViewBinder implements ViewBinder<DealerRevokeOrderQueryListActivity.RevokeOrderQueryListViewHolder> {
  @Override
  public Unbinder bind(Finder finder, DealerRevokeOrderQueryListActivity.RevokeOrderQueryListViewHolder target, Object source) {
    return new DealerRevokeOrderQueryListActivity$RevokeOrderQueryListViewHolder_ViewBinding<>(target, finder, source);
  }
}
