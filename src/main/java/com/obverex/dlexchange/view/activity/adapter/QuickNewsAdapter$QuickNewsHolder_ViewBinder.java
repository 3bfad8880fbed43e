/*
 * Gives ButterKnife the factory for QuickNewsHolder: bind builds the ViewBinding that performs the
 * view lookups and returns it as the Unbinder.
 */
package com.obverex.dlexchange.view.activity.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class QuickNewsAdapter$QuickNewsHolder_ViewBinder implements ViewBinder<QuickNewsAdapter.QuickNewsHolder> {
  @Override public Unbinder bind(Finder finder, QuickNewsAdapter.QuickNewsHolder target, Object source) {
    return new QuickNewsAdapter$QuickNewsHolder_ViewBinding<>(target, finder, source);
  }
}
