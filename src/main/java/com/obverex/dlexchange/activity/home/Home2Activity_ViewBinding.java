/*
 * Binds a Home2Activity's view pager, bottom bar layout and three bottom bar items from its view
 * tree, and nulls those five fields on unbind. Nothing is clickable through this binder, so only
 * the target is held.
 */
package com.obverex.dlexchange.activity.home;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chaychan.library.BottomBarItem;
import com.chaychan.library.BottomBarLayout;
import com.obverex.dlexchange.R;

public final class Home2Activity_ViewBinding implements Unbinder {
  private Home2Activity target;

  /**
   * For an activity the root is the window's decor view, so the content view must already be set
   * or every required lookup fails.
   */
  public Home2Activity_ViewBinding(Home2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public Home2Activity_ViewBinding(Home2Activity target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    // Each call throws if the id is absent or the view is not of the requested class.
    target.bb1 = Utils.findRequiredViewAsType(source, R.id.bbl, "field 'bb1'", BottomBarLayout.class);
    target.bottomBar1 = Utils.findRequiredViewAsType(source, R.id.bottom_bar_1, "field 'bottomBar1'", BottomBarItem.class);
    target.bottomBar2 = Utils.findRequiredViewAsType(source, R.id.bottom_bar_2, "field 'bottomBar2'", BottomBarItem.class);
    target.bottomBar3 = Utils.findRequiredViewAsType(source, R.id.bottom_bar_3, "field 'bottomBar3'", BottomBarItem.class);
  }

  @Override
  public void unbind() {
    Home2Activity target = this.target;
    // target doubles as the bound flag: once cleared, a repeat unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.bb1 = null;
    target.bottomBar1 = null;
    target.bottomBar2 = null;
    target.bottomBar3 = null;
  }
}
