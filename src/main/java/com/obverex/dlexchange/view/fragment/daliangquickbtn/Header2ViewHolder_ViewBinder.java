/*
 * Gives ButterKnife a binding for Header2ViewHolder by returning a Header2ViewHolder_ViewBinding
 * built from target, finder and source.
 */
package com.obverex.dlexchange.view.fragment.daliangquickbtn;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Header2ViewHolder_ViewBinder implements ViewBinder<Header2ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, Header2ViewHolder target, Object source) {
    return new Header2ViewHolder_ViewBinding<>(target, finder, source);
  }
}
