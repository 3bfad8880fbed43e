/*
 * Binder factory that hands a history-order row holder and its view source to the matching binding
 * class.
 */
package com.obverex.dlexchange.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Resolves the holder's generic binding type for ButterKnife.
 */
public final class TradeQueryHistoryOrderFragment$TradeQueryEntrustHolder_ViewBinder implements ViewBinder<TradeQueryHistoryOrderFragment.TradeQueryEntrustHolder> {
	@Override public Unbinder bind(Finder finder, TradeQueryHistoryOrderFragment.TradeQueryEntrustHolder target, Object source) {
		// All lookups happen in the binding constructor, so the returned Unbinder already holds
		// every bound view.
		return new TradeQueryHistoryOrderFragment$TradeQueryEntrustHolder_ViewBinding<>(target, finder, source);
	}
}
