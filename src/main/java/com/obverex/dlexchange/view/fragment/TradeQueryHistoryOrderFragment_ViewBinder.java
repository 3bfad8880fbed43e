/*
 * Binder factory for the history-order fragment's own view binding.
 */
package com.obverex.dlexchange.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Gives ButterKnife the fragment-level binding.
 */
public final class TradeQueryHistoryOrderFragment_ViewBinder implements ViewBinder<TradeQueryHistoryOrderFragment> {
	@Override public Unbinder bind(Finder finder, TradeQueryHistoryOrderFragment target, Object source) {
		// The base fragment's views are bound first, then this class's title array.
		return new TradeQueryHistoryOrderFragment_ViewBinding<>(target, finder, source);
	}
}
