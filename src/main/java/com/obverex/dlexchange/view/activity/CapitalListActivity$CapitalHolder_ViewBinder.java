/*
 * Binder object that ButterKnife calls for a CapitalListActivity.CapitalHolder. bind only
 * constructs the matching ViewBinding, which looks up the row views and returns the Unbinder that
 * later clears them.
 */
package com.obverex.dlexchange.view.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CapitalListActivity$CapitalHolder_ViewBinder
  implements ViewBinder<CapitalListActivity.CapitalHolder>
{
  @Override
  public Unbinder bind(Finder finder, CapitalListActivity.CapitalHolder target, Object source)
  {
    return new CapitalListActivity$CapitalHolder_ViewBinding<>(target, finder, source);
  }
}
