/*
 * Binder factory: bind returns a BiddingPostersDetailActivity_ViewBinding that links the
 * activity's annotated views and click handler to the given source.
 */
package com.obverex.dlexchange.view.activity.BiddingPosters;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BiddingPostersDetailActivity_ViewBinder implements ViewBinder<BiddingPostersDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, BiddingPostersDetailActivity target, Object source) {
    return new BiddingPostersDetailActivity_ViewBinding<>(target, finder, source);
  }
}
