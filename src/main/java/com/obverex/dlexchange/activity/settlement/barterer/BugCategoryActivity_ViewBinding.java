/*
 * Binds BugCategoryActivity's back image, annotation text and photo list to its fields by id, and
 * sends back-image clicks to onViewClicked. unbind nulls the fields and detaches the listener. It
 * may be called only once.
 */
package com.obverex.dlexchange.activity.settlement.barterer;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obverex.dlexchange.R;

public final class BugCategoryActivity_ViewBinding implements Unbinder {
  private BugCategoryActivity target;

  private View backIvView;

  public BugCategoryActivity_ViewBinding(BugCategoryActivity target) {
    // Uses the window's decor view as the lookup root for activities.
    this(target, target.getWindow().getDecorView());
  }

  public BugCategoryActivity_ViewBinding(final BugCategoryActivity target, View source) {
    this.target = target;

    View view;
    // Throws with the description text if back_iv is absent from the layout.
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    // The view is stored so unbind can detach the listener afterwards.
    backIvView = view;
    // Butter Knife's debouncing listener drops extra clicks that arrive before the first one has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAnnotation = Utils.findRequiredViewAsType(source, R.id.act_bug_category_tv_annotation, "field 'tvAnnotation'", TextView.class);
    target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.act_bug_category_rv_photo, "field 'rvPhoto'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BugCategoryActivity target = this.target;
    // target doubles as the "still bound" flag, and a null value means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIv = null;
    target.tvAnnotation = null;
    target.rvPhoto = null;

    backIvView.setOnClickListener(null);
    backIvView = null;
  }
}
