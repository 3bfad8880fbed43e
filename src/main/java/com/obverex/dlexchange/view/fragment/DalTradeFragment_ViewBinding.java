/*
 * Extends the base fragment binding, which sets the navigation bar, with three TextView fields and
 * twelve click sources that all call DalTradeFragment.onViewClicked; that single method gets the
 * clicked view and must tell the twelve apart itself. None of the twelve views is stored on the
 * fragment, so each is kept here for unbind(). unbind() first lets the base binding clear the
 * navigation bar and null its target, then clears the fields and listeners.
 */
package com.obverex.dlexchange.view.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.obverex.dlexchange.R;
import com.obverex.dlexchange.view.base.BaseFragment_ViewBinding;

public class DalTradeFragment_ViewBinding<T extends DalTradeFragment> extends BaseFragment_ViewBinding<T> {
  /**
   * These twelve click views are held only here, and each pairs with one listener attached in the
   * constructor and removed in unbind.
   */
  private View viewTvBuy;
  private View viewTvSell;
  private View viewTvWithdrawal;
  private View viewTvPosition;
  private View viewSiSelfInformation;
  private View viewSiProtocolInformation;
  private View viewSiInnovativeBiddingTransaction;
  private View viewSiBiddingTransaction;
  private View viewSiCashIn;
  private View viewSiCashOut;
  private View viewSiCashQuery;
  private View viewTvQuery;

  public DalTradeFragment_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    // The three text fields are looked up with a type check, so a layout that uses another view
    // class for one of these ids fails at bind time rather than at first use.
    target.tvAvailMoney = finder.findRequiredViewAsType(source, R.id.tv_availMoney, "field 'tvAvailMoney'", TextView.class);
    target.tvTotalInterest = finder.findRequiredViewAsType(source, R.id.tv_total_interest, "field 'tvTotalInterest'", TextView.class);
    target.tvTodayFrozen = finder.findRequiredViewAsType(source, R.id.tv_todayFrozen, "field 'tvTodayFrozen'", TextView.class);
    // Click sources are looked up as plain View, so any view class works for them. Adding one
    // means a field, a block like this, and two lines in unbind.
    View view = finder.findRequiredView(source, R.id.tv_buy, "method 'onViewClicked'");
    viewTvBuy = view;
    // After a click, further clicks on any debouncing listener are ignored until a message posted
    // by the first click runs, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_sell, "method 'onViewClicked'");
    viewTvSell = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_withdrawal, "method 'onViewClicked'");
    viewTvWithdrawal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_position, "method 'onViewClicked'");
    viewTvPosition = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.si_self_information, "method 'onViewClicked'");
    viewSiSelfInformation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.si_protocol_information, "method 'onViewClicked'");
    viewSiProtocolInformation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.si_innovative_bidding_transaction, "method 'onViewClicked'");
    viewSiInnovativeBiddingTransaction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.si_bidding_transaction, "method 'onViewClicked'");
    viewSiBiddingTransaction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.si_cash_in, "method 'onViewClicked'");
    viewSiCashIn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.si_cash_out, "method 'onViewClicked'");
    viewSiCashOut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.si_cash_query, "method 'onViewClicked'");
    viewSiCashQuery = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_query, "method 'onViewClicked'");
    viewTvQuery = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Must read target before super.unbind(): the base sets this.target to null, and its null
    // check makes a second unbind throw before any field here is touched.
    T target = this.target;
    super.unbind();

    // Afterwards the fragment holds no references to these bound text views.
    target.tvAvailMoney = null;
    target.tvTotalInterest = null;
    target.tvTodayFrozen = null;

    // Each view loses its listener, and with it the listener's reference to the fragment, before
    // the field is nulled; a view left out would still call onViewClicked on a fragment whose
    // fields are cleared.
    viewTvBuy.setOnClickListener(null);
    viewTvBuy = null;
    viewTvSell.setOnClickListener(null);
    viewTvSell = null;
    viewTvWithdrawal.setOnClickListener(null);
    viewTvWithdrawal = null;
    viewTvPosition.setOnClickListener(null);
    viewTvPosition = null;
    viewSiSelfInformation.setOnClickListener(null);
    viewSiSelfInformation = null;
    viewSiProtocolInformation.setOnClickListener(null);
    viewSiProtocolInformation = null;
    viewSiInnovativeBiddingTransaction.setOnClickListener(null);
    viewSiInnovativeBiddingTransaction = null;
    viewSiBiddingTransaction.setOnClickListener(null);
    viewSiBiddingTransaction = null;
    viewSiCashIn.setOnClickListener(null);
    viewSiCashIn = null;
    viewSiCashOut.setOnClickListener(null);
    viewSiCashOut = null;
    viewSiCashQuery.setOnClickListener(null);
    viewSiCashQuery = null;
    viewTvQuery.setOnClickListener(null);
    viewTvQuery = null;
  }
}
