/*
 * Lets ButterKnife bind InformationListFragment.InformationHolder by building a binding that fills
 * its views and returning it as the Unbinder that clears them.
 */
package com.obverex.dlexchange.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class InformationListFragment$InformationHolder_ViewBinder implements ViewBinder<InformationListFragment.InformationHolder> {
  @Override
  public Unbinder bind(Finder finder, InformationListFragment.InformationHolder target,
      Object source) {
    return new InformationListFragment$InformationHolder_ViewBinding<>(target, finder, source);
  }
}
