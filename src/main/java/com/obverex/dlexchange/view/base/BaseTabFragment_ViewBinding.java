/*
 * Fills the tabLayout and viewPager fields of a BaseTabFragment from its view, after the base
 * class bindings are set, and clears them again on unbind.
 */
package com.obverex.dlexchange.view.base;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.internal.Finder;

import com.obverex.dlexchange.R;

public class BaseTabFragment_ViewBinding<T extends BaseTabFragment> extends BaseFragment_ViewBinding<T> {
  public BaseTabFragment_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.tabLayout = finder.findRequiredViewAsType(source, R.id.tab, "field 'tabLayout'", TabLayout.class);
    target.viewPager = finder.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    // Read into a local first, so these fields can still be cleared if super.unbind drops its own
    // reference.
    T target = this.target;

    super.unbind();

    target.tabLayout = null;
    target.viewPager = null;
  }
}
