/*
 * Creates the binding for SpotMarketOptionalActivity by passing the finder, target and source to
 * SpotMarketOptionalActivity_ViewBinding, whose constructor does every lookup.
 */
package com.obverex.dlexchange.view.activity.SpotMarket;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SpotMarketOptionalActivity_ViewBinder implements ViewBinder<SpotMarketOptionalActivity> {
  @Override
  public Unbinder bind(Finder finder, SpotMarketOptionalActivity target, Object source) {
    return new SpotMarketOptionalActivity_ViewBinding<>(target, finder, source);
  }
}
