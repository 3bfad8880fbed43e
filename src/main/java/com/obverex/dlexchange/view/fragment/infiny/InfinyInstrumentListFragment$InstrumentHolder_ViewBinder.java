/*
 * Lets Butter Knife bind an InstrumentHolder: bind creates the matching ViewBinding, which fills
 * the holder's view fields from source and serves as the Unbinder that clears them later.
 */
package com.obverex.dlexchange.view.fragment.infiny;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class InfinyInstrumentListFragment$InstrumentHolder_ViewBinder implements ViewBinder<InfinyInstrumentListFragment.InstrumentHolder> {
  @Override
  public Unbinder bind(Finder finder, InfinyInstrumentListFragment.InstrumentHolder target, Object source) {
    return new InfinyInstrumentListFragment$InstrumentHolder_ViewBinding<>(target, finder, source);
  }
}
