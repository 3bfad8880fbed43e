/*
 * Extends the base fragment binding with the table field: the constructor finds the view with id
 * table as a SmartTable, and unbind clears it after the base binding's own unbind.
 */
package com.obverex.dlexchange.view.fragment;

import butterknife.internal.Finder;

import com.bin.david.form.core.SmartTable;
import com.obverex.dlexchange.R;
import com.obverex.dlexchange.view.base.BaseFragment_ViewBinding;

public class BuyerSettleListFragment_ViewBinding<T extends BuyerSettleListFragment> extends BaseFragment_ViewBinding<T> {
  public BuyerSettleListFragment_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.table = finder.findRequiredViewAsType(source, R.id.table, "field 'table'", SmartTable.class);
  }

  @Override
  public void unbind() {
    // Kept in a local so the table field can still be cleared after super.unbind() runs.
    T target = this.target;
    super.unbind();

    target.table = null;
  }
}
