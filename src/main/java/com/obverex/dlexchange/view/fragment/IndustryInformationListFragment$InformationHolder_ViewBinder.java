/*
 * Gives ButterKnife a way to bind IndustryInformationListFragment.InformationHolder: bind builds a
 * binding that fills the holder's view fields from source and returns it as the Unbinder that
 * clears them.
 */
package com.obverex.dlexchange.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class IndustryInformationListFragment$InformationHolder_ViewBinder implements ViewBinder<IndustryInformationListFragment.InformationHolder> {
  @Override
  public Unbinder bind(Finder finder, IndustryInformationListFragment.InformationHolder target,
      Object source) {
    return new IndustryInformationListFragment$InformationHolder_ViewBinding<>(target, finder, source);
  }
}
