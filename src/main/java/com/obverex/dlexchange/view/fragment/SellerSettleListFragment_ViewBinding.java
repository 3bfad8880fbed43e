/*
 * Binds the fragment's table view on top of the fields bound by the base fragment binding, and
 * clears it again on unbind.
 */
package com.obverex.dlexchange.view.fragment;

import butterknife.internal.Finder;

import com.bin.david.form.core.SmartTable;
import com.obverex.dlexchange.R;
import com.obverex.dlexchange.view.base.BaseFragment_ViewBinding;

public class SellerSettleListFragment_ViewBinding<T extends SellerSettleListFragment> extends BaseFragment_ViewBinding<T> {
  public SellerSettleListFragment_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.table = finder.findRequiredViewAsType(source, R.id.table, "field 'table'", SmartTable.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local before super.unbind, so table is still cleared on the same
    // object afterwards.
    T target = this.target;

    super.unbind();
    target.table = null;
  }
}
