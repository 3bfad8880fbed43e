/*
 * Wires the eight text views of one history-trade row into the holder's fields and clears them on
 * unbind. The view ids are the same as in the history-order row binding, because both holders
 * inflate the same item layout. Unbind is allowed once.
 */
package com.obverex.dlexchange.view.fragment;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.obverex.dlexchange.R;

/**
 * Holds the bound holder until unbind; null afterwards means the binding was cleared.
 */
public class TradeQueryHistoryTradeFragment$TradeQueryTradeHolder_ViewBinding<T extends TradeQueryHistoryTradeFragment.TradeQueryTradeHolder> implements Unbinder {
	protected T target;

	/**
	 * A lookup fails if its id is absent or is not a TextView, and the quoted field name is
	 * reported.
	 */
	public TradeQueryHistoryTradeFragment$TradeQueryTradeHolder_ViewBinding(T target, Finder finder, Object source) {
		this.target = target;

		target.tvInstrumentId = finder.findRequiredViewAsType(source, R.id.tv_instrument_Id, "field 'tvInstrumentId'", TextView.class);
		// The id tv_receipt_state feeds the field tvTime.
		target.tvTime = finder.findRequiredViewAsType(source, R.id.tv_receipt_state, "field 'tvTime'", TextView.class);
		target.tvSecondColumnOne = finder.findRequiredViewAsType(source, R.id.tv_second_column_one, "field 'tvSecondColumnOne'", TextView.class);
		target.tvSecondColumnTwo = finder.findRequiredViewAsType(source, R.id.tv_second_column_two, "field 'tvSecondColumnTwo'", TextView.class);
		target.tvThirdColumnOne = finder.findRequiredViewAsType(source, R.id.tv_third_column_one, "field 'tvThirdColumnOne'", TextView.class);
		target.tvThirdColumnTwo = finder.findRequiredViewAsType(source, R.id.tv_third_column_two, "field 'tvThirdColumnTwo'", TextView.class);
		target.tvFourthColumnOne = finder.findRequiredViewAsType(source, R.id.tv_fourth_column_one, "field 'tvFourthColumnOne'", TextView.class);
		target.tvFourthColumnTwo = finder.findRequiredViewAsType(source, R.id.tv_fourth_column_two, "field 'tvFourthColumnTwo'", TextView.class);
	}

	@Override
	public void unbind() {
		T target = this.target;
		// Calling unbind twice throws, because target was set to null the first time.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		// Clearing each field releases the holder's hold on the row views.
		target.tvInstrumentId = null;
		target.tvTime = null;
		target.tvSecondColumnOne = null;
		target.tvSecondColumnTwo = null;
		target.tvThirdColumnOne = null;
		target.tvThirdColumnTwo = null;
		target.tvFourthColumnOne = null;
		target.tvFourthColumnTwo = null;

		this.target = null;
	}
}
