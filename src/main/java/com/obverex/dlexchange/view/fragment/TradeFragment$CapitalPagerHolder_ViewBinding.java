/*
 * Binds a CapitalPagerHolder to one inflated capital page. Four text fields and two button fields
 * are found by ID. Both buttons get a debounced click listener that calls the holder's
 * onViewClicked. The two button views are also kept in view2131690731 and view2131690732, so
 * unbind can detach their listeners after nulling the holder fields. Unbind may run once: the null
 * check on target makes a second call throw.
 */
package com.obverex.dlexchange.view.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.obverex.dlexchange.R;

public class TradeFragment$CapitalPagerHolder_ViewBinding<T extends TradeFragment.CapitalPagerHolder> implements Unbinder {
  protected T target;

  /**
   * Holds the top-up button so unbind can remove its click listener.
   */
  private View view2131690731;

  /**
   * Holds the withdrawal button for the same listener removal in unbind.
   */
  private View view2131690732;

  public TradeFragment$CapitalPagerHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.tvViewpagerTradeCurrency = finder.findRequiredViewAsType(source, R.id.tv_viewpager_trade_currency, "field 'tvViewpagerTradeCurrency'", TextView.class);
    target.tvViewpagerTradeAvailable = finder.findRequiredViewAsType(source, R.id.tv_viewpager_trade_available, "field 'tvViewpagerTradeAvailable'", TextView.class);
    target.tvViewpagerTradeFreeze = finder.findRequiredViewAsType(source, R.id.tv_viewpager_trade_freeze, "field 'tvViewpagerTradeFreeze'", TextView.class);
    // The untyped lookup is used because the raw View is needed twice: once to cast into the field
    // and once to attach the listener.
    view = finder.findRequiredView(source, R.id.btn_viewpager_trade_topUp, "field 'btnViewpagerTradeTopUp' and method 'onViewClicked'");
    target.btnViewpagerTradeTopUp = finder.castView(view, R.id.btn_viewpager_trade_topUp, "field 'btnViewpagerTradeTopUp'", TextView.class);
    view2131690731 = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive before it re-arms on the main
    // thread, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_viewpager_trade_withdrawal, "field 'btnViewpagerTradeWithdrawal' and method 'onViewClicked'");
    target.btnViewpagerTradeWithdrawal = finder.castView(view, R.id.btn_viewpager_trade_withdrawal, "field 'btnViewpagerTradeWithdrawal'", TextView.class);
    view2131690732 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvViewpagerTradeAmount = finder.findRequiredViewAsType(source, R.id.tv_viewpager_trade_amount, "field 'tvViewpagerTradeAmount'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvViewpagerTradeCurrency = null;
    target.tvViewpagerTradeAvailable = null;
    target.tvViewpagerTradeFreeze = null;
    target.btnViewpagerTradeTopUp = null;
    target.btnViewpagerTradeWithdrawal = null;
    target.tvViewpagerTradeAmount = null;

    // Removing the listeners means the page views no longer hold the anonymous listeners, which
    // reference the holder.
    view2131690731.setOnClickListener(null);
    view2131690731 = null;
    view2131690732.setOnClickListener(null);
    view2131690732 = null;

    this.target = null;
  }
}
