/*
 * Lets ButterKnife bind an instrument row holder by creating its ViewBinding for the given target
 * and source.
 */
package com.obverex.dlexchange.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BlankFragment$BlankInstrumentHolder_ViewBinder implements ViewBinder<BlankFragment.BlankInstrumentHolder> {
  @Override public Unbinder bind(Finder finder, BlankFragment.BlankInstrumentHolder target,
      Object source) {
    return new BlankFragment$BlankInstrumentHolder_ViewBinding<>(target, finder, source);
  }
}
