/*
 * Connects the popup's five period text views to their layout ids and sends a click on any of them
 * to the popup's single onClick method. The constructor handles each view in turn: it looks the
 * view up, casts it and stores it in the target's field, keeps the raw view here, and attaches a
 * debouncing click listener. unbind reverses both steps. It must run at most once, because it
 * dereferences the stored views and then sets them to null.
 */
package com.obverex.dlexchange.view.popupwindow;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.obverex.dlexchange.R;
import com.obverex.dlexchange.view.base.BasePopupWindow_ViewBinding;

public class KTypeChoosePopupWindow_ViewBinding<T extends KTypeChoosePopupWindow> extends BasePopupWindow_ViewBinding<T> {
  /**
   * Raw views are kept only so unbind can detach their click listeners; the typed TextView
   * references live on the target.
   */
  private View viewTvOneMin;
  private View viewTvFifteenMin;
  private View viewTvThirtyMin;
  private View viewTvOneHour;
  private View viewTvFourHour;

  public KTypeChoosePopupWindow_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    // findRequiredView throws if the id is not found in source, and the description string goes
    // into the error message.
    View view = finder.findRequiredView(source, R.id.tv_one_min, "field 'tvOneMin' and method 'onClick'");
    target.tvOneMin = finder.castView(view, R.id.tv_one_min, "field 'tvOneMin'", TextView.class);
    viewTvOneMin = view;
    // DebouncingOnClickListener ignores further clicks on debounced views until the main thread
    // has posted back, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same target method, which receives the tapped view and has
        // to tell them apart by it.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_fifteen_min, "field 'tvFifteenMin' and method 'onClick'");
    target.tvFifteenMin = finder.castView(view, R.id.tv_fifteen_min, "field 'tvFifteenMin'", TextView.class);
    viewTvFifteenMin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_thirty_min, "field 'tvThirtyMin' and method 'onClick'");
    target.tvThirtyMin = finder.castView(view, R.id.tv_thirty_min, "field 'tvThirtyMin'", TextView.class);
    viewTvThirtyMin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_one_hour, "field 'tvOneHour' and method 'onClick'");
    target.tvOneHour = finder.castView(view, R.id.tv_one_hour, "field 'tvOneHour'", TextView.class);
    viewTvOneHour = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_four_hour, "field 'tvFourHours' and method 'onClick'");
    target.tvFourHours = finder.castView(view, R.id.tv_four_hour, "field 'tvFourHours'", TextView.class);
    viewTvFourHour = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Read into a local first so the target's fields can still be cleared after super.unbind has
    // run.
    T target = this.target;
    super.unbind();

    target.tvOneMin = null;
    target.tvFifteenMin = null;
    target.tvThirtyMin = null;
    target.tvOneHour = null;
    target.tvFourHours = null;

    // Removing the listeners drops the anonymous classes' references to target, so the bound views
    // no longer hold the popup.
    viewTvOneMin.setOnClickListener(null);
    viewTvOneMin = null;
    viewTvFifteenMin.setOnClickListener(null);
    viewTvFifteenMin = null;
    viewTvThirtyMin.setOnClickListener(null);
    viewTvThirtyMin = null;
    viewTvOneHour.setOnClickListener(null);
    viewTvOneHour = null;
    viewTvFourHour.setOnClickListener(null);
    viewTvFourHour = null;
  }
}
