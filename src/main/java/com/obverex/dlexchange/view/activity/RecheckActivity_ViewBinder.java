/*
 * Binds a RecheckActivity by handing the finder, activity and source to a RecheckActivity view
 * binding, which does the lookups and sets up the listeners.
 */
package com.obverex.dlexchange.view.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RecheckActivity_ViewBinder implements ViewBinder<RecheckActivity> {
  @Override
  public Unbinder bind(final Finder finder, final RecheckActivity target, Object source) {
    return new RecheckActivity_ViewBinding<>(target, finder, source);
  }
}
