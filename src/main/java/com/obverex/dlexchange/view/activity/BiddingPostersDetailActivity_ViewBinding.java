/*
 * Binds the activity's DragLayout on top of the base bindings and clears it again on unbind.
 */
package com.obverex.dlexchange.view.activity;

import butterknife.internal.Finder;

import com.obverex.dlexchange.R;
import com.obverex.dlexchange.view.base.BaseActivity_ViewBinding;
import com.obverex.dlexchange.widget.DragLayout;

public class BiddingPostersDetailActivity_ViewBinding<T extends BiddingPostersDetailActivity> extends BaseActivity_ViewBinding<T> {
  public BiddingPostersDetailActivity_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    // Throws at bind time if drag_layout is missing or is not a DragLayout.
    target.dragLayout = finder.findRequiredViewAsType(source, R.id.drag_layout, "field 'dragLayout'", DragLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    target.dragLayout = null;
  }
}
