/*
 * Looks up TradeListFragment's four title TextViews in the source through the Finder and stores
 * them in its fields, after the base list binding has done its own fields; unbind clears them
 * again.
 */
package com.obverex.dlexchange.view.fragment;

import android.widget.TextView;

import butterknife.internal.Finder;

import com.obverex.dlexchange.R;
import com.obverex.dlexchange.view.base.BaseListFragment_ViewBinding;

public class TradeListFragment_ViewBinding<T extends TradeListFragment> extends BaseListFragment_ViewBinding<T> {
  public TradeListFragment_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    // These are required lookups: if the layout lacks any of these ids, the Finder throws instead
    // of leaving the field null.
    target.tvTradeTitleLeftOne = finder.findRequiredViewAsType(source, R.id.tv_trade_title_left_one, "field 'tvTradeTitleLeftOne'", TextView.class);
    target.tvTradeTitleLeftTwo = finder.findRequiredViewAsType(source, R.id.tv_trade_title_left_two, "field 'tvTradeTitleLeftTwo'", TextView.class);
    target.tvTradeTitleRightTwo = finder.findRequiredViewAsType(source, R.id.tv_trade_title_right_two, "field 'tvTradeTitleRightTwo'", TextView.class);
    target.tvTradeTitleRightOne = finder.findRequiredViewAsType(source, R.id.tv_trade_title_right_one, "field 'tvTradeTitleRightOne'", TextView.class);
  }

  @Override public void unbind() {
    // The target is kept in a local before super.unbind(), so the fields can still be nulled even
    // if the base clears this.target.
    T target = this.target;

    super.unbind();

    target.tvTradeTitleLeftOne = null;
    target.tvTradeTitleLeftTwo = null;
    target.tvTradeTitleRightTwo = null;
    target.tvTradeTitleRightOne = null;
  }
}
