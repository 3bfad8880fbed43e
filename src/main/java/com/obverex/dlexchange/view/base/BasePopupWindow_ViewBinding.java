/*
 * Fills and clears BasePopupWindow's two optional arrow fields. Because it keeps its own target
 * reference, it can tell whether it has already been unbound.
 */
package com.obverex.dlexchange.view.base;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.obverex.dlexchange.R;

public class BasePopupWindow_ViewBinding<T extends BasePopupWindow> implements Unbinder {
  protected T target;

  public BasePopupWindow_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Optional lookups return null when an id is absent, so layouts without arrows bind without
    // error.
    target.tvArrowUp = finder.findOptionalViewAsType(source, R.id.tv_arrow_up, "field 'tvArrowUp'", TextView.class);
    target.tvArrowDown = finder.findOptionalViewAsType(source, R.id.tv_arrow_down, "field 'tvArrowDown'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end, so a second unbind call throws here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvArrowUp = null;
    target.tvArrowDown = null;

    this.target = null;
  }
}
