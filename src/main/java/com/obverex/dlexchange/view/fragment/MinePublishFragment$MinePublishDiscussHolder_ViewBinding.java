/*
 * Fills the six TextView fields of a MinePublishDiscussHolder from its item view by id, and clears
 * them on unbind. The binding holds target until unbind, which rejects a second call.
 */
package com.obverex.dlexchange.view.fragment;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.obverex.dlexchange.R;

public class MinePublishFragment$MinePublishDiscussHolder_ViewBinding<T extends MinePublishFragment.MinePublishDiscussHolder> implements Unbinder {
  protected T target;

  /**
   * The Finder throws if the item layout lacks any of the six ids or if one of them is not a
   * TextView.
   */
  public MinePublishFragment$MinePublishDiscussHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvOne = finder.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
    target.tvTwo = finder.findRequiredViewAsType(source, R.id.tv_two, "field 'tvTwo'", TextView.class);
    target.tvThree = finder.findRequiredViewAsType(source, R.id.tv_three, "field 'tvThree'", TextView.class);
    target.tvDiscuss = finder.findRequiredViewAsType(source, R.id.tv_discuss, "field 'tvDiscuss'", TextView.class);
    target.tvTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran; throwing makes a double unbind visible instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvOne = null;
    target.tvTwo = null;
    target.tvThree = null;
    target.tvDiscuss = null;
    target.tvTime = null;

    // Dropping target is what marks this binding as cleared for the check above.
    this.target = null;
  }
}
