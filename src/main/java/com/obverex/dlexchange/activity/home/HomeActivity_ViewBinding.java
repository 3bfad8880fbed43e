/*
 * Binds a HomeActivity's view pager, bottom bar layout and five bottom bar items from its view
 * tree, then nulls all seven fields on unbind. No listeners are attached, so only the target
 * reference is kept and released.
 */
package com.obverex.dlexchange.activity.home;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chaychan.library.BottomBarItem;
import com.chaychan.library.BottomBarLayout;
import com.obverex.dlexchange.R;

public final class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  /**
   * Uses the window's decor view as root, so this must run after the activity's content view is
   * set, or the lookups below throw.
   */
  public HomeActivity_ViewBinding(HomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomeActivity_ViewBinding(HomeActivity target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.bb1 = Utils.findRequiredViewAsType(source, R.id.bbl, "field 'bb1'", BottomBarLayout.class);
    target.bottomBar1 = Utils.findRequiredViewAsType(source, R.id.bottom_bar_1, "field 'bottomBar1'", BottomBarItem.class);
    target.bottomBar2 = Utils.findRequiredViewAsType(source, R.id.bottom_bar_2, "field 'bottomBar2'", BottomBarItem.class);
    target.bottomBar3 = Utils.findRequiredViewAsType(source, R.id.bottom_bar_3, "field 'bottomBar3'", BottomBarItem.class);
    // The fourth and fifth items are required too, so the layout must carry five bottom bar items;
    // one with only three would throw here.
    target.bottomBar4 = Utils.findRequiredViewAsType(source, R.id.bottom_bar_4, "field 'bottomBar4'", BottomBarItem.class);
    target.bottomBar5 = Utils.findRequiredViewAsType(source, R.id.bottom_bar_5, "field 'bottomBar5'", BottomBarItem.class);
  }

  @Override
  public void unbind() {
    HomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes unbind single-use: a second call fails the check above.
    this.target = null;

    target.viewPager = null;
    target.bb1 = null;
    target.bottomBar1 = null;
    target.bottomBar2 = null;
    target.bottomBar3 = null;
    target.bottomBar4 = null;
    target.bottomBar5 = null;
  }
}
