/*
 * Binds a RecheckHolder by handing the finder, holder and source to a RecheckHolder view binding,
 * which does all the view lookups at once.
 */
package com.obverex.dlexchange.view.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RecheckActivity$RecheckHolder_ViewBinder implements ViewBinder<RecheckActivity.RecheckHolder> {
  @Override
  public Unbinder bind(final Finder finder, final RecheckActivity.RecheckHolder target, Object source) {
    return new RecheckActivity$RecheckHolder_ViewBinding<>(target, finder, source);
  }
}
