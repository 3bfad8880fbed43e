/*
 * Runs the base binding first, then looks up the SmartTable by id and assigns it to the fragment's
 * table field. unbind releases the base bindings and then clears that field.
 */
package com.obverex.dlexchange.view.fragment;

import butterknife.internal.Finder;

import com.bin.david.form.core.SmartTable;
import com.obverex.dlexchange.R;
import com.obverex.dlexchange.view.base.BaseFragment_ViewBinding;

public class DealerTradeManageFragment_ViewBinding<T extends DealerTradeManageFragment> extends BaseFragment_ViewBinding<T> {
  public DealerTradeManageFragment_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    // findRequiredViewAsType throws when the view is missing or has another type.
    target.table = finder.findRequiredViewAsType(source, R.id.table, "field 'table'", SmartTable.class);
  }

  @Override
  public void unbind() {
    // The target is read before super.unbind, because the base unbind may clear it.
    T target = this.target;
    super.unbind();

    target.table = null;
  }
}
