/*
 * Binds a MyBrokerInfoFragment by returning a new MyBrokerInfoFragment_ViewBinding built from the
 * given finder, target and source.
 */
package com.obverex.dlexchange.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyBrokerInfoFragment_ViewBinder implements ViewBinder<MyBrokerInfoFragment> {
  @Override
  public Unbinder bind(Finder finder, MyBrokerInfoFragment target, Object source) {
    return new MyBrokerInfoFragment_ViewBinding<>(target, finder, source);
  }
}
