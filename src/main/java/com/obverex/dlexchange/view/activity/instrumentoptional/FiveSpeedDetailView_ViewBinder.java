package com.obverex.dlexchange.view.activity.instrumentoptional;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Creates the binding for FiveSpeedDetailView: bind returns a new FiveSpeedDetailView_ViewBinding,
 * which looks up all views at once and serves as the Unbinder.
 */
public final class FiveSpeedDetailView_ViewBinder implements ViewBinder<FiveSpeedDetailView> {
    @Override
    public Unbinder bind(Finder finder, FiveSpeedDetailView target, Object source) {
        return new FiveSpeedDetailView_ViewBinding<>(target, finder, source);
    }
}
