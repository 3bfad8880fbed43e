/*
 * Binds the back button and three LinearLayout sections of a MyTransaction2Activity screen. A
 * click on any of these four views is routed through its own debounced listener to the activity's
 * single onViewClicked, which receives the clicked view. The constructor keeps each clickable view
 * in a field of this class. unbind clears the activity's fields first and then uses those kept
 * views to remove every listener. A second unbind call throws.
 */
package com.obverex.dlexchange.activity.transactionFunction;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obverex.dlexchange.R;

public final class MyTransaction2Activity_ViewBinding implements Unbinder {
  private MyTransaction2Activity target;

  /**
   * These four view fields exist only so that unbind can remove the listeners after the activity's
   * fields are nulled.
   */
  private View backIvView;

  private View layout1View;

  private View layout2View;

  private View layout3View;

  public MyTransaction2Activity_ViewBinding(MyTransaction2Activity target) {
    // Looks up views from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MyTransaction2Activity_ViewBinding(final MyTransaction2Activity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if back_iv is missing or is not an ImageView.
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    backIvView = view;
    // A click arriving before the main thread's next loop pass after another debounced click is
    // ignored, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // All four clickable views call the same onViewClicked, which receives the clicked view as its
    // argument.
    view = Utils.findRequiredView(source, R.id.layout_1, "field 'layout1' and method 'onViewClicked'");
    target.layout1 = Utils.castView(view, R.id.layout_1, "field 'layout1'", LinearLayout.class);
    layout1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_2, "field 'layout2' and method 'onViewClicked'");
    target.layout2 = Utils.castView(view, R.id.layout_2, "field 'layout2'", LinearLayout.class);
    layout2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_3, "field 'layout3' and method 'onViewClicked'");
    target.layout3 = Utils.castView(view, R.id.layout_3, "field 'layout3'", LinearLayout.class);
    layout3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    MyTransaction2Activity target = this.target;
    // Reached on a repeated unbind, because the first call left this.target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIv = null;
    target.layout1 = null;
    target.layout2 = null;
    target.layout3 = null;

    // Each removal also frees the anonymous listener's captured reference to the activity.
    backIvView.setOnClickListener(null);
    backIvView = null;
    layout1View.setOnClickListener(null);
    layout1View = null;
    layout2View.setOnClickListener(null);
    layout2View = null;
    layout3View.setOnClickListener(null);
    layout3View = null;
  }
}
