/*
 * Adds the evCurrency lookup to the base fragment binding, and clears that field again on unbind.
 */
package com.obverex.dlexchange.view.fragment;

import android.widget.ExpandableListView;

import butterknife.internal.Finder;

import com.obverex.dlexchange.R;
import com.obverex.dlexchange.view.base.BaseFragment_ViewBinding;

public class CurrencyFragment_ViewBinding<T extends CurrencyFragment> extends BaseFragment_ViewBinding<T> {
  public CurrencyFragment_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.evCurrency = finder.findRequiredViewAsType(source, R.id.ev_currency, "field 'evCurrency'", ExpandableListView.class);
  }

  @Override
  public void unbind() {
    // The target is read before super.unbind so this class can still null its own field
    // afterwards.
    T target = this.target;

    super.unbind();

    target.evCurrency = null;
  }
}
