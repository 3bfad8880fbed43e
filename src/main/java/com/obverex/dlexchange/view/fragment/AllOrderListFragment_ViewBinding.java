/*
 * Attaches AllOrderListFragment's title views, placeholder view and three revoke buttons to the
 * inflated layout, and detaches them on unbind. The constructor first binds the base list fields
 * through super, then looks up each id in source. Each button forwards its clicks to
 * onViewClicked. The button views are also kept in this object so unbind can remove their
 * listeners after the fragment's fields are cleared.
 */
package com.obverex.dlexchange.view.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.obverex.dlexchange.R;
import com.obverex.dlexchange.view.base.BaseListFragment_ViewBinding;

public class AllOrderListFragment_ViewBinding<T extends AllOrderListFragment>
    extends BaseListFragment_ViewBinding<T> {
  /**
   * Kept here because unbind sets the fragment's own fields to null before it removes the
   * listeners.
   */
  private View btnRevokeAllView;
  private View btnRevokeBuyView;
  private View btnRevokeSellView;

  public AllOrderListFragment_ViewBinding(final T target, Finder finder, Object source) {
    // Binds the base list fields before this class's own fields.
    super(target, finder, source);

    // A "required" lookup treats a missing id as an error. The quoted text names the field in that
    // error.
    target.tvTradeTitleLeftOne = finder.findRequiredViewAsType(source, R.id.tv_trade_title_left_one, "field 'tvTradeTitleLeftOne'", TextView.class);
    target.tvTradeTitleLeftTwo = finder.findRequiredViewAsType(source, R.id.tv_trade_title_left_two, "field 'tvTradeTitleLeftTwo'", TextView.class);
    target.tvTradeTitleRightTwo = finder.findRequiredViewAsType(source, R.id.tv_trade_title_right_two, "field 'tvTradeTitleRightTwo'", TextView.class);
    target.tvTradeTitleRightOne = finder.findRequiredViewAsType(source, R.id.tv_trade_title_right_one, "field 'tvTradeTitleRightOne'", TextView.class);
    target.viewHoler = finder.findRequiredView(source, R.id.view_holder, "field 'viewHoler'");
    View view;
    // One lookup serves both the field and the click binding, so the error text names both.
    view = finder.findRequiredView(source, R.id.btn_revoke_all, "field 'btnRevokeAll' and method 'onViewClicked'");
    target.btnRevokeAll = finder.castView(view, R.id.btn_revoke_all, "field 'btnRevokeAll'", TextView.class);
    btnRevokeAllView = view;
    // The debouncing listener collapses rapid repeated taps, so one press sends one revoke
    // request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_revoke_buy, "field 'btnRevokeBuy' and method 'onViewClicked'");
    target.btnRevokeBuy = finder.castView(view, R.id.btn_revoke_buy, "field 'btnRevokeBuy'", TextView.class);
    btnRevokeBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_revoke_sell, "field 'btnRevokeSell' and method 'onViewClicked'");
    target.btnRevokeSell = finder.castView(view, R.id.btn_revoke_sell, "field 'btnRevokeSell'", TextView.class);
    btnRevokeSellView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override public void unbind() {
    // Read into a local before super.unbind(), which may clear the stored target.
    T target = this.target;

    super.unbind();

    target.tvTradeTitleLeftOne = null;
    target.tvTradeTitleLeftTwo = null;
    target.tvTradeTitleRightTwo = null;
    target.tvTradeTitleRightOne = null;
    target.viewHoler = null;
    target.btnRevokeAll = null;
    target.btnRevokeBuy = null;
    target.btnRevokeSell = null;

    // Removing the listeners stops the detached views from keeping a reference to the fragment.
    btnRevokeAllView.setOnClickListener(null);
    btnRevokeAllView = null;
    btnRevokeBuyView.setOnClickListener(null);
    btnRevokeBuyView = null;
    btnRevokeSellView.setOnClickListener(null);
    btnRevokeSellView = null;
  }
}
