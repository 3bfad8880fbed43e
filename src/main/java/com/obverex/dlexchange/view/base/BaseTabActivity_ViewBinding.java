/*
 * Fills BaseTabActivity's tabLayout and viewPager after the parent binding has run, and nulls both
 * after the parent unbinds.
 */
package com.obverex.dlexchange.view.base;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.internal.Finder;

import com.obverex.dlexchange.R;

public class BaseTabActivity_ViewBinding<T extends BaseTabActivity> extends BaseActivity_ViewBinding<T> {
  public BaseTabActivity_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    // Both lookups are required: a missing R.id.tab or R.id.view_pager, or a view of the wrong
    // type, makes binding throw.
    target.tabLayout = finder.findRequiredViewAsType(source, R.id.tab, "field 'tabLayout'", TabLayout.class);
    target.viewPager = finder.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    target.tabLayout = null;
    target.viewPager = null;
  }
}
