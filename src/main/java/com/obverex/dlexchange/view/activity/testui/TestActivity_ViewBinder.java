/*
 * Creates the view binding for a TestActivity by passing the target, finder and source to
 * TestActivity_ViewBinding and returning it as the Unbinder.
 */
package com.obverex.dlexchange.view.activity.testui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TestActivity_ViewBinder implements ViewBinder<TestActivity> {
  @Override
  public Unbinder bind(Finder finder, TestActivity target, Object source) {
    return new TestActivity_ViewBinding<>(target, finder, source);
  }
}
