/*
 * Fills an InformationHolder's three view fields from the source when constructed, and clears them
 * again in unbind. findRequiredViewAsType is given the field name, so it can be named in the error
 * if a view is missing or has the wrong type.
 */
package com.obverex.dlexchange.view.fragment;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.obverex.dlexchange.R;

public class NewsListFragment$InformationHolder_ViewBinding<T extends NewsListFragment.InformationHolder>
    implements Unbinder {
  protected T target;

  public NewsListFragment$InformationHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.ivInformation = finder.findRequiredViewAsType(source, R.id.iv_information, "field 'ivInformation'", ImageView.class);
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The time text goes into the view with id tv_receipt_state.
    target.tvTime = finder.findRequiredViewAsType(source, R.id.tv_receipt_state, "field 'tvTime'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // unbind nulls this.target at its end, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivInformation = null;
    target.tvTitle = null;
    target.tvTime = null;

    this.target = null;
  }
}
