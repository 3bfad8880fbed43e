/*
 * Runs the base binding, then sets the fragment's table field to the required view with id table
 * as a SmartTable. On unbind it runs the base unbind first and then sets the field back to null.
 */
package com.obverex.dlexchange.view.fragment;

import butterknife.internal.Finder;

import com.bin.david.form.core.SmartTable;
import com.obverex.dlexchange.R;
import com.obverex.dlexchange.view.base.BaseFragment_ViewBinding;

public class InstrumentListFragment_ViewBinding<T extends InstrumentListFragment> extends BaseFragment_ViewBinding<T> {
  public InstrumentListFragment_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.table = finder.findRequiredViewAsType(source, R.id.table, "field 'table'", SmartTable.class);
  }

  @Override public void unbind() {
    T target = this.target;

    super.unbind();

    target.table = null;
  }
}
