/*
 * Extends BaseListFragment's binding with two views that are both fields and click sources, a
 * ViewPager, a CircleIndicator, and three more click-only views; all five clicks go to
 * onViewClicked. The constructor calls the base first, and unbind() reads target before calling
 * the base's unbind.
 */
package com.obverex.dlexchange.view.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.obverex.dlexchange.R;
import com.obverex.dlexchange.view.base.BaseListFragment_ViewBinding;
import com.obverex.dlexchange.widget.CircleIndicator;

public class TradeFragment_ViewBinding<T extends TradeFragment> extends BaseListFragment_ViewBinding<T> {
  /**
   * There are five click views; the first two also live on the fragment as fields, the other three
   * only here.
   */
  private View viewBtnFragmentTradeBottomAll;
  private View viewBtnFragmentTradeBottomTrade;
  private View viewBtnFragmentTradeBottomK;
  private View viewBtnFragmentTradeBottomEntrust;
  private View viewBtnFragmentTradeBottomTradeRecord;

  public TradeFragment_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    // One lookup serves both the field and the listener: findRequiredView gets the view, castView
    // checks it is a TextView, and the same object is kept for unbind. The quoted text names both
    // uses, so an error for a missing id reports both.
    View view = finder.findRequiredView(source, R.id.btn_fragment_trade_bottom_all, "field 'btnFragmentTradeBottomAll' and method 'onViewClicked'");
    target.btnFragmentTradeBottomAll = finder.castView(view, R.id.btn_fragment_trade_bottom_all, "field 'btnFragmentTradeBottomAll'", TextView.class);
    viewBtnFragmentTradeBottomAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_fragment_trade_bottom_trade, "field 'btnFragmentTradeBottomTrade' and method 'onViewClicked'");
    target.btnFragmentTradeBottomTrade = finder.castView(view, R.id.btn_fragment_trade_bottom_trade, "field 'btnFragmentTradeBottomTrade'", TextView.class);
    viewBtnFragmentTradeBottomTrade = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain field lookups sit between the click views, and each lookup is independent of the
    // others.
    target.viewpagerTradeTop = finder.findRequiredViewAsType(source, R.id.viewpager_trade_top, "field 'viewpagerTradeTop'", ViewPager.class);
    target.cvTradeTopIndicator = finder.findRequiredViewAsType(source, R.id.cv_trade_top_indicator, "field 'cvTradeTopIndicator'", CircleIndicator.class);
    // Click-only: the fragment has no field for this view.
    view = finder.findRequiredView(source, R.id.btn_fragment_trade_bottom_k, "method 'onViewClicked'");
    viewBtnFragmentTradeBottomK = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_fragment_trade_bottom_entrust, "method 'onViewClicked'");
    viewBtnFragmentTradeBottomEntrust = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_fragment_trade_bottom_trade_record, "method 'onViewClicked'");
    viewBtnFragmentTradeBottomTradeRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Captured before super.unbind() so the fields below can still be cleared through it.
    T target = this.target;
    super.unbind();

    target.btnFragmentTradeBottomAll = null;
    target.btnFragmentTradeBottomTrade = null;
    target.viewpagerTradeTop = null;
    target.cvTradeTopIndicator = null;

    // Listeners come off all five views, including the two also held as fragment fields, before
    // the references here are dropped.
    viewBtnFragmentTradeBottomAll.setOnClickListener(null);
    viewBtnFragmentTradeBottomAll = null;
    viewBtnFragmentTradeBottomTrade.setOnClickListener(null);
    viewBtnFragmentTradeBottomTrade = null;
    viewBtnFragmentTradeBottomK.setOnClickListener(null);
    viewBtnFragmentTradeBottomK = null;
    viewBtnFragmentTradeBottomEntrust.setOnClickListener(null);
    viewBtnFragmentTradeBottomEntrust = null;
    viewBtnFragmentTradeBottomTradeRecord.setOnClickListener(null);
    viewBtnFragmentTradeBottomTradeRecord = null;
  }
}
