/*
 * Binds a ViewPager, a BottomBarLayout and four BottomBarItem views from a MySellActivity layout
 * into the activity's fields, with no listeners. unbind clears those fields, and a second call
 * throws IllegalStateException.
 */
package com.obverex.dlexchange.activity.transactionFunction;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chaychan.library.BottomBarItem;
import com.chaychan.library.BottomBarLayout;
import com.obverex.dlexchange.R;

public final class MySellActivity_ViewBinding implements Unbinder {
  private MySellActivity target;

  public MySellActivity_ViewBinding(MySellActivity target) {
    // The decor view is the lookup root, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public MySellActivity_ViewBinding(MySellActivity target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    // Every lookup here throws if its ID is absent from the layout or if the view is not of the
    // requested class.
    target.bb1 = Utils.findRequiredViewAsType(source, R.id.bbl, "field 'bb1'", BottomBarLayout.class);
    target.bottomBar1 = Utils.findRequiredViewAsType(source, R.id.bottom_bar_1, "field 'bottomBar1'", BottomBarItem.class);
    target.bottomBar2 = Utils.findRequiredViewAsType(source, R.id.bottom_bar_2, "field 'bottomBar2'", BottomBarItem.class);
    target.bottomBar3 = Utils.findRequiredViewAsType(source, R.id.bottom_bar_3, "field 'bottomBar3'", BottomBarItem.class);
    target.bottomBar4 = Utils.findRequiredViewAsType(source, R.id.bottom_bar_4, "field 'bottomBar4'", BottomBarItem.class);
  }

  @Override
  public void unbind() {
    MySellActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored target first is what lets a second unbind call detect the repeat.
    this.target = null;

    target.viewPager = null;
    target.bb1 = null;
    target.bottomBar1 = null;
    target.bottomBar2 = null;
    target.bottomBar3 = null;
    target.bottomBar4 = null;
  }
}
