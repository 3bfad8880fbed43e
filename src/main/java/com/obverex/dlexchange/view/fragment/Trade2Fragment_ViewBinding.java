/*
 * Runs the tab base binding first, then finds the drawer layout, the left menu container and the
 * menu navigation bar by id and assigns them to the fragment's fields. unbind releases the base
 * bindings and then clears the same three fields, so they are null once unbinding is done.
 */
package com.obverex.dlexchange.view.fragment;

import android.support.v4.widget.DrawerLayout;
import android.widget.FrameLayout;

import butterknife.internal.Finder;

import com.obverex.commonlibrary.widget.NavigationBar;
import com.obverex.dlexchange.R;
import com.obverex.dlexchange.view.base.BaseTabFragment_ViewBinding;

public class Trade2Fragment_ViewBinding<T extends Trade2Fragment> extends BaseTabFragment_ViewBinding<T> {
  public Trade2Fragment_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    // Each lookup throws when its id is missing from the source or the view has another type.
    target.mDrawerLayout = finder.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
    target.flTradeMainLeftMenu = finder.findRequiredViewAsType(source, R.id.fl_trade_main_left_menu, "field 'flTradeMainLeftMenu'", FrameLayout.class);
    target.menuNav = finder.findRequiredViewAsType(source, R.id.navigation_bar_trade_main_left_header, "field 'menuNav'", NavigationBar.class);
  }

  @Override
  public void unbind() {
    // The target is read before super.unbind, because the base unbind may clear it.
    T target = this.target;
    super.unbind();

    target.mDrawerLayout = null;
    target.flTradeMainLeftMenu = null;
    target.menuNav = null;
  }
}
