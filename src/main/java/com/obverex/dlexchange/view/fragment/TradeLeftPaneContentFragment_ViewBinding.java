/*
 * Connects the fragment's annotated fields and click handler to its views. The constructor finds
 * each view by id, stores it in the fragment, and routes clicks on seven views to onViewClicked
 * through debouncing listeners; unbind reverses all of it. Views with click handlers are also
 * cached in this class's own fields, because unbind needs them to detach their listeners after the
 * fragment fields have been cleared. Lookups are required, so a missing id or a wrong view type
 * fails at binding time rather than on first use.
 */
package com.obverex.dlexchange.view.fragment;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.obverex.dlexchange.R;
import com.obverex.dlexchange.view.base.BaseFragment_ViewBinding;
import com.obverex.dlexchange.widget.TradeInputView;

public class TradeLeftPaneContentFragment_ViewBinding<T extends TradeLeftPaneContentFragment>
    extends BaseFragment_ViewBinding<T> {
  /**
   * These cached references exist so that unbind can remove the click listeners.
   */
  private View btnTradeLeftPaneContentOrderView;

  private View tvFragmentTradeLeftCanBuyOrSellNumberView;

  private View btnFragmentTradeBottomAllView;

  private View btnFragmentTradeBottomHalfView;

  private View btnFragmentTradeBottomThirdView;

  private View btnFragmentTradeBottomQuarternView;

  /**
   * The price-type view has no fragment field; it is kept here only for its click listener.
   */
  private View tvTradeLeftPaneContentPriceTypeView;

  /**
   * target is final because every anonymous click listener below captures it.
   */
  public TradeLeftPaneContentFragment_ViewBinding(final T target, Finder finder, Object source) {
    // Superclass binding runs before any of this class's fields are assigned.
    super(target, finder, source);

    // findRequiredViewAsType looks the view up by id and casts it. The quoted description names
    // the field in the error raised when the id is missing or the type does not match.
    target.rgTradeLeftPaneBuy = finder.findRequiredViewAsType(source, R.id.rg_trade_left_pane_buy, "field 'rgTradeLeftPaneBuy'", RadioButton.class);
    target.rgTradeLeftPaneSell = finder.findRequiredViewAsType(source, R.id.rg_trade_left_pane_sell, "field 'rgTradeLeftPaneSell'", RadioButton.class);
    target.rgTradeLeftPaneOrder = finder.findRequiredViewAsType(source, R.id.rg_trade_left_pane_order, "field 'rgTradeLeftPaneOrder'", RadioGroup.class);
    target.rgTradeLeftPaneIndicateLineBuy = finder.findRequiredView(source, R.id.rg_trade_left_pane_indicate_line_buy, "field 'rgTradeLeftPaneIndicateLineBuy'");
    target.rgTradeLeftPaneIndicateSell = finder.findRequiredView(source, R.id.rg_trade_left_pane_indicate_sell, "field 'rgTradeLeftPaneIndicateSell'");
    // For views that are both fields and click targets, the view is found once, cast into the
    // field, cached here, and then given its listener.
    View view;
    view = finder.findRequiredView(source, R.id.btn_trade_left_pane_content_order, "field 'btnTradeLeftPaneContentOrder' and method 'onViewClicked'");
    target.btnTradeLeftPaneContentOrder = finder.castView(view, R.id.btn_trade_left_pane_content_order, "field 'btnTradeLeftPaneContentOrder'", TextView.class);
    btnTradeLeftPaneContentOrderView = view;
    // DebouncingOnClickListener ignores clicks arriving in quick succession, so a rapid double tap
    // on the order button yields one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two input views get no click binding, so they are assigned straight from a typed lookup.
    target.inputViewPrice = finder.findRequiredViewAsType(source, R.id.trade_input_trade_left_price, "field 'inputViewPrice'", TradeInputView.class);
    target.inputViewNumber = finder.findRequiredViewAsType(source, R.id.trade_input_left_number, "field 'inputViewNumber'", TradeInputView.class);
    view = finder.findRequiredView(source, R.id.tv_fragment_trade_left_can_buy_or_sell, "field 'tvFragmentTradeLeftCanBuyOrSellNumber' and method 'onViewClicked'");
    target.tvFragmentTradeLeftCanBuyOrSellNumber = finder.castView(view, R.id.tv_fragment_trade_left_can_buy_or_sell, "field 'tvFragmentTradeLeftCanBuyOrSellNumber'", TextView.class);
    tvFragmentTradeLeftCanBuyOrSellNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The label views are plain fields without click handling.
    target.tvFragmentTradeLeftAmountCurrency = finder.findRequiredViewAsType(source, R.id.tv_trade_left_pane_content_amount_currency, "field 'tvFragmentTradeLeftAmountCurrency'", TextView.class);
    target.tvFragmentTradeLeftAmountNumber = finder.findRequiredViewAsType(source, R.id.tv_trade_left_pane_content_amount, "field 'tvFragmentTradeLeftAmountNumber'", TextView.class);
    target.tvCurrencyValuationPrice = finder.findRequiredViewAsType(source, R.id.tv_fragment_trade_left_number, "field 'tvCurrencyValuationPrice'", TextView.class);
    view = finder.findRequiredView(source, R.id.btn_fragment_trade_bottom_all, "field 'btnFragmentTradeBottomAll' and method 'onViewClicked'");
    target.btnFragmentTradeBottomAll = finder.castView(view, R.id.btn_fragment_trade_bottom_all, "field 'btnFragmentTradeBottomAll'", TextView.class);
    btnFragmentTradeBottomAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_fragment_trade_bottom_half, "field 'btnFragmentTradeBottomHalf' and method 'onViewClicked'");
    target.btnFragmentTradeBottomHalf = finder.castView(view, R.id.btn_fragment_trade_bottom_half, "field 'btnFragmentTradeBottomHalf'", TextView.class);
    btnFragmentTradeBottomHalfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_fragment_trade_bottom_third, "field 'btnFragmentTradeBottomThird' and method 'onViewClicked'");
    target.btnFragmentTradeBottomThird = finder.castView(view, R.id.btn_fragment_trade_bottom_third, "field 'btnFragmentTradeBottomThird'", TextView.class);
    btnFragmentTradeBottomThirdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_fragment_trade_bottom_quartern, "field 'btnFragmentTradeBottomQuartern' and method 'onViewClicked'");
    target.btnFragmentTradeBottomQuartern = finder.castView(view, R.id.btn_fragment_trade_bottom_quartern, "field 'btnFragmentTradeBottomQuartern'", TextView.class);
    btnFragmentTradeBottomQuarternView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_trade_left_pane_content_price_type, "method 'onViewClicked'");
    tvTradeLeftPaneContentPriceTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target is read into a local before super.unbind() runs, so the remaining statements do not
    // depend on what the superclass does with its field.
    T target = this.target;
    super.unbind();

    // Clearing every field stops the fragment from holding views after unbinding; fragment code
    // that runs afterwards will see null views.
    target.rgTradeLeftPaneBuy = null;
    target.rgTradeLeftPaneSell = null;
    target.rgTradeLeftPaneOrder = null;
    target.rgTradeLeftPaneIndicateLineBuy = null;
    target.rgTradeLeftPaneIndicateSell = null;
    target.btnTradeLeftPaneContentOrder = null;
    target.inputViewPrice = null;
    target.inputViewNumber = null;
    target.tvFragmentTradeLeftCanBuyOrSellNumber = null;
    target.tvFragmentTradeLeftAmountCurrency = null;
    target.tvFragmentTradeLeftAmountNumber = null;
    target.tvCurrencyValuationPrice = null;
    target.btnFragmentTradeBottomAll = null;
    target.btnFragmentTradeBottomHalf = null;
    target.btnFragmentTradeBottomThird = null;
    target.btnFragmentTradeBottomQuartern = null;

    // Each listener is removed before its cached view is dropped, so the views no longer reach the
    // fragment through the anonymous listeners.
    btnTradeLeftPaneContentOrderView.setOnClickListener(null);
    btnTradeLeftPaneContentOrderView = null;
    tvFragmentTradeLeftCanBuyOrSellNumberView.setOnClickListener(null);
    tvFragmentTradeLeftCanBuyOrSellNumberView = null;
    btnFragmentTradeBottomAllView.setOnClickListener(null);
    btnFragmentTradeBottomAllView = null;
    btnFragmentTradeBottomHalfView.setOnClickListener(null);
    btnFragmentTradeBottomHalfView = null;
    btnFragmentTradeBottomThirdView.setOnClickListener(null);
    btnFragmentTradeBottomThirdView = null;
    btnFragmentTradeBottomQuarternView.setOnClickListener(null);
    btnFragmentTradeBottomQuarternView = null;
    tvTradeLeftPaneContentPriceTypeView.setOnClickListener(null);
    tvTradeLeftPaneContentPriceTypeView = null;
  }
}
