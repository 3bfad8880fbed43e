/*
 * Supplies the view binder for OpenPersonalAccountActivity, creating its ViewBinding from the
 * target, finder and source on each bind call.
 */
package com.obverex.dlexchange.view.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OpenPersonalAccountActivity_ViewBinder implements ViewBinder<OpenPersonalAccountActivity> {
  @Override public Unbinder bind(Finder finder, OpenPersonalAccountActivity target, Object source) {
    return new OpenPersonalAccountActivity_ViewBinding<>(target, finder, source);
  }
}
