/*
 * Extends the base fragment binding with the four-title array, binding and clearing it around the
 * parent's work.
 */
package com.obverex.dlexchange.view.fragment;

import android.widget.TextView;

import butterknife.internal.Finder;
import butterknife.internal.Utils;

import com.obverex.dlexchange.R;

public class TradeQueryHistoryOrderFragment_ViewBinding<T extends TradeQueryHistoryOrderFragment> extends TradeQueryCommonFragment_ViewBinding<T> {

	public TradeQueryHistoryOrderFragment_ViewBinding(T target, Finder finder, Object source) {
		// The parent binds the shared base fields before the title array is filled.
		super(target, finder, source);

		// Array order follows tv_title1 through tv_title4, which is the order initTitle relies on.
		target.tvTitles = Utils.arrayOf(
			finder.findRequiredViewAsType(source, R.id.tv_title1, "field 'tvTitles'", TextView.class), 
			finder.findRequiredViewAsType(source, R.id.tv_title2, "field 'tvTitles'", TextView.class), 
			finder.findRequiredViewAsType(source, R.id.tv_title3, "field 'tvTitles'", TextView.class), 
			finder.findRequiredViewAsType(source, R.id.tv_title4, "field 'tvTitles'", TextView.class));
	}
	@Override
	public void unbind() {
		// Read before super.unbind() so clearing tvTitles does not depend on this.target
		// afterwards.
		T target = this.target;

		super.unbind();
		target.tvTitles = null;
	}
}
