/*
 * Wires the eight text views of one history-order list row into the holder's fields and clears
 * them again on unbind. The constructor looks up every view at once, and unbind reverses it.
 * Unbind can run only once per binding.
 */
package com.obverex.dlexchange.view.fragment;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.obverex.dlexchange.R;

/**
 * Holds the bound holder until unbind; null afterwards marks the binding as cleared.
 */
public class TradeQueryHistoryOrderFragment$TradeQueryEntrustHolder_ViewBinding<T extends TradeQueryHistoryOrderFragment.TradeQueryEntrustHolder> implements Unbinder {
	protected T target;

	/**
	 * Each lookup fails when the id is missing from source or is not a TextView, and the quoted
	 * field name appears in that error.
	 */
	public TradeQueryHistoryOrderFragment$TradeQueryEntrustHolder_ViewBinding(T target, Finder finder, Object source) {
		this.target = target;

		target.tvInstrumentId = finder.findRequiredViewAsType(source, R.id.tv_instrument_Id, "field 'tvInstrumentId'", TextView.class);
		// The view id tv_receipt_state is stored in the field tvTime, so the column shown under
		// tvTime comes from that id.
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
		// A second unbind finds target null and throws instead of silently doing nothing.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		// Nulling each field drops the holder's references to the row views.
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
