/*
 * Fills BaseListActivity's mRecyclerView after the parent binding has filled BaseActivity's
 * fields, and nulls it again after the parent unbinds.
 */
package com.obverex.dlexchange.view.base;

import butterknife.internal.Finder;

import com.obverex.commonlibrary.widget.pullrecyclerview.recyclerview.PullRecyclerView;
import com.obverex.dlexchange.R;

public class BaseListActivity_ViewBinding<T extends BaseListActivity> extends BaseActivity_ViewBinding<T> {
  public BaseListActivity_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    // The lookup fails with an exception if the layout lacks R.id.recyclerView or that view is not
    // a PullRecyclerView. The string names the field in that error.
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", PullRecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    target.mRecyclerView = null;
  }
}
