/*
 * Lets ButterKnife bind a ListViewHolder by building a ListDialog$ListViewHolder_ViewBinding over
 * the target and source, returned as its Unbinder.
 */
package com.obverex.dlexchange.view.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ListDialog$ListViewHolder_ViewBinder implements ViewBinder<ListDialog.ListViewHolder> {
  @Override
  public Unbinder bind(Finder finder, ListDialog.ListViewHolder target, Object source) {
    return new ListDialog$ListViewHolder_ViewBinding<>(target, finder, source);
  }
}
