/*
 * Binds a list-row holder by creating the matching _ViewBinding, which looks up all fifteen of its
 * views from source, and returns it as the Unbinder that later clears them.
 */
package com.obverex.dlexchange.view.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DealerCoverChargeQueryListActivity$DealerCoverChargeQueryListViewHolder_ViewBinder implements ViewBinder<DealerCoverChargeQueryListActivity.DealerCoverChargeQueryListViewHolder> { @Override
public Unbinder bind(Finder finder, DealerCoverChargeQueryListActivity.DealerCoverChargeQueryListViewHolder target, Object source) { return new DealerCoverChargeQueryListActivity$DealerCoverChargeQueryListViewHolder_ViewBinding<>(target, finder, source); } }
