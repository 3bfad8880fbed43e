/*
 * Adds the table lookup to the base fragment binding. The view with id table must exist and be a
 * SmartTable, or construction fails.
 */
package com.obverex.dlexchange.view.fragment;

import butterknife.internal.Finder;

import com.bin.david.form.core.SmartTable;
import com.obverex.dlexchange.R;
import com.obverex.dlexchange.view.base.BaseFragment_ViewBinding;

public class DealerPayManageFragment_ViewBinding<T extends DealerPayManageFragment> extends BaseFragment_ViewBinding<T> {
  public DealerPayManageFragment_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.table = finder.findRequiredViewAsType(source, R.id.table, "field 'table'", SmartTable.class);
  }

  @Override
  public void unbind() {
    // The target is kept before super.unbind so the table field can still be cleared afterwards.
    T target = this.target;

    super.unbind();

    target.table = null;
  }
}
