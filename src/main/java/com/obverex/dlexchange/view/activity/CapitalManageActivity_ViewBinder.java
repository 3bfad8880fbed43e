/*
 * Binder object that ButterKnife calls for a CapitalManageActivity: bind only creates the
 * CapitalManageActivity_ViewBinding for the tab layout and pager.
 */
package com.obverex.dlexchange.view.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CapitalManageActivity_ViewBinder
  implements ViewBinder<CapitalManageActivity>
{
  @Override
  public Unbinder bind(Finder finder, CapitalManageActivity target, Object source)
  {
    return new CapitalManageActivity_ViewBinding<>(target, finder, source);
  }
}
