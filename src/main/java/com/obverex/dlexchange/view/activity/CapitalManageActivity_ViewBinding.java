/*
 * Binds CapitalManageActivity's TabLayout and ViewPager after the base activity bindings, and
 * clears both fields after the base unbind has run.
 */
package com.obverex.dlexchange.view.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.internal.Finder;

import com.obverex.dlexchange.R;
import com.obverex.dlexchange.view.base.BaseActivity_ViewBinding;

public class CapitalManageActivity_ViewBinding<T extends CapitalManageActivity> extends BaseActivity_ViewBinding<T>
{
  public CapitalManageActivity_ViewBinding(T target, Finder finder, Object source)
  {
    super(target, finder, source);

    target.mTabLayout = finder.findRequiredViewAsType(source, R.id.id_tablayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = finder.findRequiredViewAsType(source, R.id.id_viewpager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind()
  {
    // Copied into a local before super.unbind(), so the two fields below can still be cleared
    // afterwards.
    T target = this.target;
    super.unbind();

    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
