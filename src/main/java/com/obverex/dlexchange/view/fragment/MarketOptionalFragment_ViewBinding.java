/*
 * Runs the base binding, then sets the fragment's kStockView field to the required view with id
 * k_stock_view as a KStockView. On unbind it runs the base unbind first and then sets that field
 * back to null.
 */
package com.obverex.dlexchange.view.fragment;

import butterknife.internal.Finder;

import com.obverex.dlexchange.R;
import com.obverex.dlexchange.view.base.BaseFragment_ViewBinding;
import com.obverex.dlexchange.widget.KStockView;

public class MarketOptionalFragment_ViewBinding<T extends MarketOptionalFragment> extends BaseFragment_ViewBinding<T> {
  public MarketOptionalFragment_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.kStockView = finder.findRequiredViewAsType(source, R.id.k_stock_view, "field 'kStockView'", KStockView.class);
  }

  @Override public void unbind() {
    T target = this.target;

    super.unbind();

    target.kStockView = null;
  }
}
