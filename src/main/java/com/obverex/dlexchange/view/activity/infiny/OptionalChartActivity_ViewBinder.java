/*
 * Butter Knife binder for OptionalChartActivity: bind builds an OptionalChartActivity_ViewBinding
 * for the target and returns it as the Unbinder.
 */
package com.obverex.dlexchange.view.activity.infiny;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class OptionalChartActivity_ViewBinder implements ViewBinder<OptionalChartActivity> {
  @Override public Unbinder bind(Finder finder, OptionalChartActivity target, Object source) {
    return new OptionalChartActivity_ViewBinding<>(target, finder, source);
  }
}
