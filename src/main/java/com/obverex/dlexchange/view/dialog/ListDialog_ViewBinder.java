/*
 * Lets ButterKnife bind a ListDialog by returning a new ListDialog_ViewBinding for the target and
 * source, which serves as its Unbinder.
 */
package com.obverex.dlexchange.view.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ListDialog_ViewBinder implements ViewBinder<ListDialog> {
  @Override
  public Unbinder bind(Finder finder, ListDialog target, Object source) {
    return new ListDialog_ViewBinding<>(target, finder, source);
  }
}
