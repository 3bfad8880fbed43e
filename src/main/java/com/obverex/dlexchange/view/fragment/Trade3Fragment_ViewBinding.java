/*
 * Connects Trade3Fragment's Butter Knife fields to views found in its inflated layout, and undoes
 * that on unbind. The constructor runs the base binding first, then assigns each view, failing
 * when a required id is absent, and attaches a debounced click listener to the recharge button.
 * unbind clears those same fields and the listener, after which the fragment's view setters see
 * null and skip their work.
 */
package com.obverex.dlexchange.view.fragment;

import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.obverex.commonlibrary.widget.NavigationBar;
import com.obverex.dlexchange.R;
import com.obverex.dlexchange.view.base.BaseTabHostFragment_ViewBinding;

public class Trade3Fragment_ViewBinding<T extends Trade3Fragment> extends BaseTabHostFragment_ViewBinding<T> {
  /**
   * Kept so that unbind can detach the click listener from the exact view it was set on.
   */
  private View btnTradeTopRechargeView;

  public Trade3Fragment_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    View view;
    target.mDrawerLayout = finder.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
    target.rlTradeMainContent = finder.findRequiredViewAsType(source, R.id.rl_trade_main_content, "field 'rlTradeMainContent'", RelativeLayout.class);
    target.flTradeMainLeftMenu = finder.findRequiredViewAsType(source, R.id.fl_trade_main_left_menu, "field 'flTradeMainLeftMenu'", FrameLayout.class);
    target.menuNav = finder.findRequiredViewAsType(source, R.id.navigation_bar_trade_main_left_header, "field 'menuNav'", NavigationBar.class);
    target.mTabHostFloat = finder.findRequiredViewAsType(source, R.id.ll_float, "field 'mTabHostFloat'", LinearLayout.class);
    target.tvTradingTargetUseAble = finder.findRequiredViewAsType(source, R.id.tv_trade_top_target_use_able, "field 'tvTradingTargetUseAble'", TextView.class);
    target.tvTradingTargetName = finder.findRequiredViewAsType(source, R.id.tv_trade_top_target_name, "field 'tvTradingTargetName'", TextView.class);
    target.tvTradingCurrencyUseAble = finder.findRequiredViewAsType(source, R.id.tv_trade_top_currency_use_able, "field 'tvTradingCurrencyUseAble'", TextView.class);
    target.tvTradingCurrencyName = finder.findRequiredViewAsType(source, R.id.tv_trade_top_currency_name, "field 'tvTradingCurrencyName'", TextView.class);
    // Looked up as a plain View first because the same instance is both cast into the field and
    // given the click listener.
    view = finder.findRequiredView(source, R.id.btn_trade_top_recharge, "field 'btnTradeTopRecharge' and method 'onViewClicked'");
    target.btnTradeTopRecharge = finder.castView(view, R.id.btn_trade_top_recharge, "field 'btnTradeTopRecharge'", TextView.class);
    btnTradeTopRechargeView = view;
    // DebouncingOnClickListener filters rapid repeated clicks before forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.scrollView = finder.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
  }

  @Override
  public void unbind() {
    // Read into a local before super.unbind() so the fields below can still be cleared through it.
    T target = this.target;

    super.unbind();

    target.mDrawerLayout = null;
    target.rlTradeMainContent = null;
    target.flTradeMainLeftMenu = null;
    target.menuNav = null;
    target.mTabHostFloat = null;
    target.tvTradingTargetUseAble = null;
    target.tvTradingTargetName = null;
    target.tvTradingCurrencyUseAble = null;
    target.tvTradingCurrencyName = null;
    target.btnTradeTopRecharge = null;
    target.scrollView = null;

    // Detaching the listener releases its reference to the target fragment.
    btnTradeTopRechargeView.setOnClickListener(null);
    btnTradeTopRechargeView = null;
  }
}
