/*
 * Binder factory that hands a history-trade row holder and its view source to the matching binding
 * class.
 */
package com.obverex.dlexchange.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Resolves the holder's generic binding type for ButterKnife.
 */
public final class TradeQueryHistoryTradeFragment$TradeQueryTradeHolder_ViewBinder implements ViewBinder<TradeQueryHistoryTradeFragment.TradeQueryTradeHolder> {
	@Override public Unbinder bind(Finder finder, TradeQueryHistoryTradeFragment.TradeQueryTradeHolder target, Object source) {
		// Every lookup runs in the binding constructor, so the returned Unbinder is fully bound.
		return new TradeQueryHistoryTradeFragment$TradeQueryTradeHolder_ViewBinding<>(target, finder, source);
	}
}
