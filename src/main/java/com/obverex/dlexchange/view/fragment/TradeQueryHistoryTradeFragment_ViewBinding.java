/*
 * Adds the four-title array on top of the base fragment binding and clears it after the parent
 * unbinds.
 */
package com.obverex.dlexchange.view.fragment;

import android.widget.TextView;

import butterknife.internal.Finder;
import butterknife.internal.Utils;

import com.obverex.dlexchange.R;

public class TradeQueryHistoryTradeFragment_ViewBinding<T extends TradeQueryHistoryTradeFragment> extends TradeQueryCommonFragment_ViewBinding<T> {

	public TradeQueryHistoryTradeFragment_ViewBinding(T target, Finder finder, Object source) {
		// The base fields are bound first, then the titles.
		super(target, finder, source);

		// Index order is tv_title1 to tv_title4, matching initTitle's loop.
		target.tvTitles = Utils.arrayOf(
			finder.findRequiredViewAsType(source, R.id.tv_title1, "field 'tvTitles'", TextView.class), 
			finder.findRequiredViewAsType(source, R.id.tv_title2, "field 'tvTitles'", TextView.class), 
			finder.findRequiredViewAsType(source, R.id.tv_title3, "field 'tvTitles'", TextView.class), 
			finder.findRequiredViewAsType(source, R.id.tv_title4, "field 'tvTitles'", TextView.class));
	}
	@Override
	public void unbind() {
		// Saved before super.unbind() so tvTitles can still be cleared afterwards.
		T target = this.target;

		super.unbind();
		target.tvTitles = null;
	}
}
