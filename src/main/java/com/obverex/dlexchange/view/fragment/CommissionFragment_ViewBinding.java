/*
 * Adds one lookup, the SmartTable, on top of the base fragment binding, and clears that field
 * again on unbind.
 */
package com.obverex.dlexchange.view.fragment;

import butterknife.internal.Finder;

import com.bin.david.form.core.SmartTable;
import com.obverex.dlexchange.R;
import com.obverex.dlexchange.view.base.BaseFragment_ViewBinding;

public class CommissionFragment_ViewBinding<T extends CommissionFragment> extends BaseFragment_ViewBinding<T> {

  public CommissionFragment_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    target.table = finder.findRequiredViewAsType(source, R.id.table, "field 'table'", SmartTable.class);
  }

  @Override
  public void unbind() {
    // target is captured before super.unbind() so the table field can still be cleared even if the
    // base unbind resets this.target.
    T target = this.target;
    super.unbind();

    target.table = null;
  }
}
