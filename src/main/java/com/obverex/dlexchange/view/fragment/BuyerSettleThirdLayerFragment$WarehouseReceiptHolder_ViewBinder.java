/*
 * ButterKnife's factory for WarehouseReceiptHolder: bind only constructs the matching ViewBinding,
 * which performs the lookups and is itself the Unbinder.
 */
package com.obverex.dlexchange.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BuyerSettleThirdLayerFragment$WarehouseReceiptHolder_ViewBinder
    implements ViewBinder<BuyerSettleThirdLayerFragment.WarehouseReceiptHolder> {
  @Override
  public Unbinder bind(Finder finder, BuyerSettleThirdLayerFragment.WarehouseReceiptHolder target,
      Object source) {
    return new BuyerSettleThirdLayerFragment$WarehouseReceiptHolder_ViewBinding<>(target, finder, source);
  }
}
