/*
 * Fills BaseListFragment's mRecyclerView after the parent binding has run, and nulls it after the
 * parent unbinds. That null is what the fragment's show methods check.
 */
package com.obverex.dlexchange.view.base;

import butterknife.internal.Finder;

import com.obverex.commonlibrary.widget.pullrecyclerview.recyclerview.PullRecyclerView;
import com.obverex.dlexchange.R;

public class BaseListFragment_ViewBinding<T extends BaseListFragment> extends BaseFragment_ViewBinding<T> {
  public BaseListFragment_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    // Throws if R.id.recyclerView is missing from the fragment's view or is not a
    // PullRecyclerView. The string names the field in the message.
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", PullRecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    target.mRecyclerView = null;
  }
}
