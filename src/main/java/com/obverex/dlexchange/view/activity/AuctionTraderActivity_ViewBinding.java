/*
 * Adds the DragLayout field to the base activity binding. It is looked up as a required view of
 * that type at construction and cleared after the base unbind.
 */
package com.obverex.dlexchange.view.activity;

import butterknife.internal.Finder;

import com.obverex.dlexchange.R;
import com.obverex.dlexchange.view.base.BaseActivity_ViewBinding;
import com.obverex.dlexchange.widget.DragLayout;

public class AuctionTraderActivity_ViewBinding<T extends AuctionTraderActivity> extends BaseActivity_ViewBinding<T> {
  public AuctionTraderActivity_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.dragLayout = finder.findRequiredViewAsType(source, R.id.draglayout, "field 'dragLayout'", DragLayout.class);
  }

  @Override
  public void unbind() {
    // Saved first because the field is nulled on this target after super.unbind returns.
    T target = this.target;

    super.unbind();

    target.dragLayout = null;
  }
}
