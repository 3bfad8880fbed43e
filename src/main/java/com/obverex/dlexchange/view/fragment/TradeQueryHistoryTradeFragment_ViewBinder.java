/*
 * Binder factory for the history-trade fragment's own view binding.
 */
package com.obverex.dlexchange.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Gives ButterKnife the fragment-level binding.
 */
public final class TradeQueryHistoryTradeFragment_ViewBinder implements ViewBinder<TradeQueryHistoryTradeFragment> {
	@Override public Unbinder bind(Finder finder, TradeQueryHistoryTradeFragment target, Object source) {
		// The parent binding runs before the title array is bound.
		return new TradeQueryHistoryTradeFragment_ViewBinding<>(target, finder, source);
	}
}
