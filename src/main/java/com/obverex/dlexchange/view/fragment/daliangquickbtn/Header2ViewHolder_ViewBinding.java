/*
 * Binds eight TextViews, tv_btn1 to tv_btn8, each both a field on the view holder and a click
 * source routed to its onViewClicked; the holder gets the clicked view and must tell the eight
 * apart itself. Each view is kept twice, once on the holder and once here, so unbind() can null
 * the holder's fields and still reach each view to detach its listener. Binding happens once in
 * the constructor; unbind() runs once, and a second call throws.
 */
package com.obverex.dlexchange.view.fragment.daliangquickbtn;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.obverex.dlexchange.R;

public class Header2ViewHolder_ViewBinding<T extends Header2ViewHolder> implements Unbinder {
  protected T target;

  /**
   * These are this binding's own copies of the eight views; unbind needs them because it nulls the
   * holder's fields before removing the listeners.
   */
  private View viewTvBtn1;
  private View viewTvBtn2;
  private View viewTvBtn3;
  private View viewTvBtn4;
  private View viewTvBtn5;
  private View viewTvBtn6;
  private View viewTvBtn7;
  private View viewTvBtn8;

  public Header2ViewHolder_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Lookup then cast: a missing id throws with a message naming the field and the method, and a
    // view that is not a TextView fails the cast, which names the field.
    View view = finder.findRequiredView(source, R.id.tv_btn1, "field 'tvBtn1' and method 'onViewClicked'");
    target.tvBtn1 = finder.castView(view, R.id.tv_btn1, "field 'tvBtn1'", TextView.class);
    viewTvBtn1 = view;
    // The anonymous listener captures target, which is why the constructor parameter is final.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // After a tap, further taps on any debouncing listener are dropped until a message posted
        // by the first one runs, so a fast double tap calls onViewClicked once.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_btn2, "field 'tvBtn2' and method 'onViewClicked'");
    target.tvBtn2 = finder.castView(view, R.id.tv_btn2, "field 'tvBtn2'", TextView.class);
    viewTvBtn2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_btn3, "field 'tvBtn3' and method 'onViewClicked'");
    target.tvBtn3 = finder.castView(view, R.id.tv_btn3, "field 'tvBtn3'", TextView.class);
    viewTvBtn3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_btn4, "field 'tvBtn4' and method 'onViewClicked'");
    target.tvBtn4 = finder.castView(view, R.id.tv_btn4, "field 'tvBtn4'", TextView.class);
    viewTvBtn4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_btn5, "field 'tvBtn5' and method 'onViewClicked'");
    target.tvBtn5 = finder.castView(view, R.id.tv_btn5, "field 'tvBtn5'", TextView.class);
    viewTvBtn5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_btn6, "field 'tvBtn6' and method 'onViewClicked'");
    target.tvBtn6 = finder.castView(view, R.id.tv_btn6, "field 'tvBtn6'", TextView.class);
    viewTvBtn6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_btn7, "field 'tvBtn7' and method 'onViewClicked'");
    target.tvBtn7 = finder.castView(view, R.id.tv_btn7, "field 'tvBtn7'", TextView.class);
    viewTvBtn7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last of the eight matching blocks; a ninth button would need a field here, a block like
    // this, and two lines in unbind.
    view = finder.findRequiredView(source, R.id.tv_btn8, "field 'tvBtn8' and method 'onViewClicked'");
    target.tvBtn8 = finder.castView(view, R.id.tv_btn8, "field 'tvBtn8'", TextView.class);
    viewTvBtn8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Checked first, so a repeat unbind throws before any view field, already null, would be
    // dereferenced.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvBtn1 = null;
    target.tvBtn2 = null;
    target.tvBtn3 = null;
    target.tvBtn4 = null;
    target.tvBtn5 = null;
    target.tvBtn6 = null;
    target.tvBtn7 = null;
    target.tvBtn8 = null;

    // Works only because these fields still hold the views after the holder's fields were cleared
    // above.
    viewTvBtn1.setOnClickListener(null);
    viewTvBtn1 = null;
    viewTvBtn2.setOnClickListener(null);
    viewTvBtn2 = null;
    viewTvBtn3.setOnClickListener(null);
    viewTvBtn3 = null;
    viewTvBtn4.setOnClickListener(null);
    viewTvBtn4 = null;
    viewTvBtn5.setOnClickListener(null);
    viewTvBtn5 = null;
    viewTvBtn6.setOnClickListener(null);
    viewTvBtn6 = null;
    viewTvBtn7.setOnClickListener(null);
    viewTvBtn7 = null;
    viewTvBtn8.setOnClickListener(null);
    viewTvBtn8 = null;

    // Marks this binding cleared for the check above.
    this.target = null;
  }
}
