/*
 * Hands a bind request for BiddingPostersDetailActivity to a new
 * BiddingPostersDetailActivity_ViewBinding, which does the view lookups and is returned as the
 * Unbinder.
 */
package com.obverex.dlexchange.view.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BiddingPostersDetailActivity_ViewBinder implements ViewBinder<BiddingPostersDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, BiddingPostersDetailActivity target, Object source) {
    return new BiddingPostersDetailActivity_ViewBinding<>(target, finder, source);
  }
}
