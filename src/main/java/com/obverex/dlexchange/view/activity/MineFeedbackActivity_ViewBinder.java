package com.obverex.dlexchange.view.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Supplies the binding for a MineFeedbackActivity: bind builds the view lookups and returns them
 * as the Unbinder that later releases them.
 */
public final class MineFeedbackActivity_ViewBinder implements ViewBinder<MineFeedbackActivity> {
  @Override public Unbinder bind(Finder finder, MineFeedbackActivity target, Object source) {
    return new MineFeedbackActivity_ViewBinding<>(target, finder, source);
  }
}
