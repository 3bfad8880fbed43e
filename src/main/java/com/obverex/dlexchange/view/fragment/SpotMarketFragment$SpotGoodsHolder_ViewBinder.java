/*
 * Gives ButterKnife a factory for spot goods row holders: bind returns a
 * SpotMarketFragment$SpotGoodsHolder_ViewBinding that fills the holder's one view field.
 */
package com.obverex.dlexchange.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SpotMarketFragment$SpotGoodsHolder_ViewBinder implements ViewBinder<SpotMarketFragment.SpotGoodsHolder> {
  @Override
  public Unbinder bind(Finder finder, SpotMarketFragment.SpotGoodsHolder target, Object source) {
    return new SpotMarketFragment$SpotGoodsHolder_ViewBinding<>(target, finder, source);
  }
}
