/*
 * Binder object that ButterKnife calls for a CapitalListActivity: bind only creates the
 * CapitalListActivity_ViewBinding that does the lookups and later unbinding.
 */
package com.obverex.dlexchange.view.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CapitalListActivity_ViewBinder
  implements ViewBinder<CapitalListActivity>
{
  @Override
  public Unbinder bind(Finder finder, CapitalListActivity target, Object source)
  {
    return new CapitalListActivity_ViewBinding<>(target, finder, source);
  }
}
