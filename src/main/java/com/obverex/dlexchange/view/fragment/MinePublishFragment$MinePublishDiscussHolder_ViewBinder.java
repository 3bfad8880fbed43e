/*
 * Binds a MinePublishDiscussHolder by creating its ViewBinding over source, which fills the
 * holder's six TextView fields; the returned Unbinder clears them again.
 */
package com.obverex.dlexchange.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MinePublishFragment$MinePublishDiscussHolder_ViewBinder implements ViewBinder<MinePublishFragment.MinePublishDiscussHolder> {
  @Override
  public Unbinder bind(Finder finder, MinePublishFragment.MinePublishDiscussHolder target, Object source) {
    return new MinePublishFragment$MinePublishDiscussHolder_ViewBinding<>(target, finder, source);
  }
}
