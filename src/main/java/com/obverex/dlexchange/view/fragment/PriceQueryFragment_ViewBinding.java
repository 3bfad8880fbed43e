/*
 * Adds the time-picker binding of PriceQueryFragment on top of the inherited list bindings. The
 * constructor lets the superclass bind first, then binds llTimePicker and sends its clicks to
 * onViewClicked. unbind reverses both steps.
 */
package com.obverex.dlexchange.view.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.obverex.dlexchange.R;
import com.obverex.dlexchange.view.base.BaseListFragment_ViewBinding;

public class PriceQueryFragment_ViewBinding<T extends PriceQueryFragment> extends BaseListFragment_ViewBinding<T> {
  /**
   * The clicked view is kept so that unbind can remove its listener.
   */
  private View view2131690418;

  public PriceQueryFragment_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    View view;
    // Looked up once and used both as the llTimePicker field and as the click source; castView
    // fails if it is not a LinearLayout.
    view = finder.findRequiredView(source, R.id.ll_time_picker, "field 'llTimePicker' and method 'onViewClicked'");
    target.llTimePicker = finder.castView(view, R.id.ll_time_picker, "field 'llTimePicker'", LinearLayout.class);
    view2131690418 = view;
    // The debouncing listener passes only the first of rapid repeated taps to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is captured before super.unbind() so it is still at hand to clear llTimePicker
    // afterwards.
    T target = this.target;

    super.unbind();
    target.llTimePicker = null;

    // Removing the listener drops the anonymous class's reference to the fragment.
    view2131690418.setOnClickListener(null);
    view2131690418 = null;
  }
}
