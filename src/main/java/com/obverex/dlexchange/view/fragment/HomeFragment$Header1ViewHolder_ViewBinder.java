/*
 * Supplies the ButterKnife ViewBinder for Header1ViewHolder, whose bind call just builds the
 * matching ViewBinding that wires up the header views.
 */
package com.obverex.dlexchange.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeFragment$Header1ViewHolder_ViewBinder implements ViewBinder<HomeFragment.Header1ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, HomeFragment.Header1ViewHolder target, Object source) {
    return new HomeFragment$Header1ViewHolder_ViewBinding<>(target, finder, source);
  }
}
