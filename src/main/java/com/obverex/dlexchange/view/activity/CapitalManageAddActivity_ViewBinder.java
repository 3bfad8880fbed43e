/*
 * ButterKnife entry point for CapitalManageAddActivity. It returns a new binding that does the
 * view lookups and also acts as the Unbinder that clears them.
 */
package com.obverex.dlexchange.view.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CapitalManageAddActivity_ViewBinder implements ViewBinder<CapitalManageAddActivity> {
    @Override public Unbinder bind(Finder finder, CapitalManageAddActivity target, Object source) {
        return new CapitalManageAddActivity_ViewBinding<>(target, finder, source);
    }
}
