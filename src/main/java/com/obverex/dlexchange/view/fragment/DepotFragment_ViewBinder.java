/*
 * Builds a DepotFragment_ViewBinding over the given source, which looks up the views at once, and
 * returns it as the Unbinder that later releases them.
 */
package com.obverex.dlexchange.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DepotFragment_ViewBinder implements ViewBinder<DepotFragment> {
  @Override
  public Unbinder bind(Finder finder, DepotFragment target, Object source) {
    return new DepotFragment_ViewBinding<>(target, finder, source);
  }
}
