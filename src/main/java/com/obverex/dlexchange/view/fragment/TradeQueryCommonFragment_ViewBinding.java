/*
 * Binds TradeQueryCommonFragment's two date TextViews after the base list binding and clears them
 * on unbind. The lookups are optional, so a layout without these ids leaves the fields null, which
 * matches the null checks in initData.
 */
package com.obverex.dlexchange.view.fragment;

import android.widget.TextView;

import butterknife.internal.Finder;

import com.obverex.dlexchange.R;
import com.obverex.dlexchange.view.base.BaseListFragment_ViewBinding;

public class TradeQueryCommonFragment_ViewBinding<T extends TradeQueryCommonFragment> extends BaseListFragment_ViewBinding<T> {
  public TradeQueryCommonFragment_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.tvQueryTimePickerStart = finder.findOptionalViewAsType(source, R.id.tv_query_time_picker_start, "field 'tvQueryTimePickerStart'", TextView.class);
    target.tvQueryTimePickerEnd = finder.findOptionalViewAsType(source, R.id.tv_query_time_picker_end, "field 'tvQueryTimePickerEnd'", TextView.class);
  }

  @Override public void unbind() {
    // Kept in a local before super.unbind() so both fields can still be cleared afterwards.
    T target = this.target;

    super.unbind();

    target.tvQueryTimePickerStart = null;
    target.tvQueryTimePickerEnd = null;
  }
}
