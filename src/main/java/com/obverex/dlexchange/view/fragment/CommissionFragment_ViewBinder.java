/*
 * ButterKnife's entry point for CommissionFragment: bind builds the ViewBinding that fills the
 * table field and later clears it.
 */
package com.obverex.dlexchange.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CommissionFragment_ViewBinder implements ViewBinder<CommissionFragment> {
  @Override
  public Unbinder bind(Finder finder, CommissionFragment target, Object source) {
    return new CommissionFragment_ViewBinding<>(target, finder, source);
  }
}
