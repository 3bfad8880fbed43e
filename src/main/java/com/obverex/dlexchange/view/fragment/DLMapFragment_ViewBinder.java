/*
 * Creates the DLMapFragment_ViewBinding that binds a fragment's views and returns it as the
 * Unbinder that later clears them.
 */
package com.obverex.dlexchange.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DLMapFragment_ViewBinder implements ViewBinder<DLMapFragment> {
  @Override public Unbinder bind(Finder finder, DLMapFragment target, Object source) {
    return new DLMapFragment_ViewBinding<>(target, finder, source);
  }
}
