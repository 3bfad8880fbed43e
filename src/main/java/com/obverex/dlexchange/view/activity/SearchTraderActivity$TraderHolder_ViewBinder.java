/*
 * Creates the view binding for a trader search row holder and returns it as the Unbinder that
 * later releases the row's views.
 */
package com.obverex.dlexchange.view.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SearchTraderActivity$TraderHolder_ViewBinder implements ViewBinder<SearchTraderActivity.TraderHolder> {
  @Override
  public Unbinder bind(Finder finder, SearchTraderActivity.TraderHolder target, Object source) {
    return new SearchTraderActivity$TraderHolder_ViewBinding<>(target, finder, source);
  }
}
