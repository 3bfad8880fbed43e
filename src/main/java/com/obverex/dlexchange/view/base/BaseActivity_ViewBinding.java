/*
 * Fills BaseActivity's navigation bar field on bind and clears it on unbind;
 * TestActivity_ViewBinding extends this and calls it first.
 */
package com.obverex.dlexchange.view.base;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.obverex.commonlibrary.widget.NavigationBar;
import com.obverex.dlexchange.R;

public class BaseActivity_ViewBinding<T extends BaseActivity> implements Unbinder {
  protected T target;

  public BaseActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Optional: layouts without a navigation bar leave the field null.
    target.mNavigationBar = finder.findOptionalViewAsType(source, R.id.navigation_bar, "field 'mNavigationBar'", NavigationBar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Makes unbinding one-shot, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mNavigationBar = null;

    // Nulling target marks the bindings cleared, both for the check above and for subclasses.
    this.target = null;
  }
}
