/*
 * Creates the view binding for a search-result row holder and returns it as the Unbinder used
 * later to release the row's views.
 */
package com.obverex.dlexchange.view.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SearchInstrumentActivity$InstrumentHolder_ViewBinder implements ViewBinder<SearchInstrumentActivity.InstrumentHolder> {
  @Override
  public Unbinder bind(Finder finder, SearchInstrumentActivity.InstrumentHolder target,
      Object source) {
    return new SearchInstrumentActivity$InstrumentHolder_ViewBinding<>(target, finder, source);
  }
}
