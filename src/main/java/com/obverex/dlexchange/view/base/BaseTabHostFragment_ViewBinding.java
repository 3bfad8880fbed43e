/*
 * After the base class bindings are set, looks up the content frame and the tab host by id in the
 * fragment's view and assigns them, throwing if either is missing. unbind sets both back to null.
 */
package com.obverex.dlexchange.view.base;

import android.widget.FrameLayout;

import butterknife.internal.Finder;

import com.obverex.dlexchange.R;

public class BaseTabHostFragment_ViewBinding<T extends BaseTabHostFragment> extends BaseFragment_ViewBinding<T> {
  public BaseTabHostFragment_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.content = finder.findRequiredViewAsType(source, R.id.tab_host_content, "field 'content'", FrameLayout.class);
    target.mTabHost = finder.findRequiredViewAsType(source, R.id.tab_host, "field 'mTabHost'", FragmentTabHost.class);
  }

  @Override
  public void unbind() {
    // Kept in a local because super.unbind may clear the shared target reference.
    T target = this.target;

    super.unbind();

    target.content = null;
    target.mTabHost = null;
  }
}
