/*
 * ButterKnife's factory for NotificationViewHolder: bind creates the matching ViewBinding, which
 * does every view lookup and is returned as the Unbinder.
 */
package com.obverex.dlexchange.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BuyerSettleThirdLayerFragment$NotificationViewHolder_ViewBinder
    implements ViewBinder<BuyerSettleThirdLayerFragment.NotificationViewHolder> {
  @Override
  public Unbinder bind(Finder finder, BuyerSettleThirdLayerFragment.NotificationViewHolder target,
      Object source) {
    return new BuyerSettleThirdLayerFragment$NotificationViewHolder_ViewBinding<>(target, finder, source);
  }
}
