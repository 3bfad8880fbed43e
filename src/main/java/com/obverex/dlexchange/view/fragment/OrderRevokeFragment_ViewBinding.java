/*
 * Binds OrderRevokeFragment's views on top of BaseListFragment's binding: the super constructor
 * runs first, then the four header text views and the three bulk buttons are looked up. Each
 * button gets a DebouncingOnClickListener that forwards to target.onViewClicked, so rapid repeated
 * taps trigger one call. The button views are kept in private fields so unbind can detach their
 * listeners after clearing the fragment's fields.
 */
package com.obverex.dlexchange.view.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.obverex.dlexchange.R;
import com.obverex.dlexchange.view.base.BaseListFragment_ViewBinding;

public class OrderRevokeFragment_ViewBinding<T extends OrderRevokeFragment> extends BaseListFragment_ViewBinding<T> {
  private View viewBtnRevokeAll;

  private View viewBtnRevokeBuy;

  private View viewBtnRevokeSell;

  public OrderRevokeFragment_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    target.tvTradeTitleLeftOne = finder.findRequiredViewAsType(source, R.id.tv_trade_title_left_one, "field 'tvTradeTitleLeftOne'", TextView.class);
    target.tvTradeTitleLeftTwo = finder.findRequiredViewAsType(source, R.id.tv_trade_title_left_two, "field 'tvTradeTitleLeftTwo'", TextView.class);
    target.tvTradeTitleRightTwo = finder.findRequiredViewAsType(source, R.id.tv_trade_title_right_two, "field 'tvTradeTitleRightTwo'", TextView.class);
    target.tvTradeTitleRightOne = finder.findRequiredViewAsType(source, R.id.tv_trade_title_right_one, "field 'tvTradeTitleRightOne'", TextView.class);
    View view;
    // The raw view is kept for the click listener, and castView stores the TextView-typed copy in
    // the fragment field.
    view = finder.findRequiredView(source, R.id.btn_revoke_all, "field 'btnRevokeAll' and method 'onViewClicked'");
    target.btnRevokeAll = finder.castView(view, R.id.btn_revoke_all, "field 'btnRevokeAll'", TextView.class);
    viewBtnRevokeAll = view;
    // Every button forwards the same view to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_revoke_buy, "field 'btnRevokeBuy' and method 'onViewClicked'");
    target.btnRevokeBuy = finder.castView(view, R.id.btn_revoke_buy, "field 'btnRevokeBuy'", TextView.class);
    viewBtnRevokeBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_revoke_sell, "field 'btnRevokeSell' and method 'onViewClicked'");
    target.btnRevokeSell = finder.castView(view, R.id.btn_revoke_sell, "field 'btnRevokeSell'", TextView.class);
    viewBtnRevokeSell = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target is read into a local before super.unbind(), so the fields below can still be cleared
    // if the base call resets this.target.
    T target = this.target;

    super.unbind();

    target.tvTradeTitleLeftOne = null;
    target.tvTradeTitleLeftTwo = null;
    target.tvTradeTitleRightTwo = null;
    target.tvTradeTitleRightOne = null;
    target.btnRevokeAll = null;
    target.btnRevokeBuy = null;
    target.btnRevokeSell = null;

    // Removing the listeners stops a late click from reaching a fragment whose fields are already
    // null.
    viewBtnRevokeAll.setOnClickListener(null);
    viewBtnRevokeAll = null;
    viewBtnRevokeBuy.setOnClickListener(null);
    viewBtnRevokeBuy = null;
    viewBtnRevokeSell.setOnClickListener(null);
    viewBtnRevokeSell = null;
  }
}
