package com.obverex.dlexchange.view.fragment;

import butterknife.internal.Finder;

import com.bin.david.form.core.SmartTable;
import com.obverex.dlexchange.R;
import com.obverex.dlexchange.view.base.BaseFragment_ViewBinding;

/**
 * Binds the table on top of the views bound by BaseFragment_ViewBinding.
 */
public class BrokerInquiryListFragment_ViewBinding<T extends BrokerInquiryListFragment> extends BaseFragment_ViewBinding<T> {
  public BrokerInquiryListFragment_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.table = finder.findRequiredViewAsType(source, R.id.table, "field 'table'", SmartTable.class);
  }

  @Override
  public void unbind() {
    // Target is read before super.unbind(), which may clear this.target, so this field can still
    // be reset.
    T target = this.target;

    super.unbind();

    target.table = null;
  }
}
