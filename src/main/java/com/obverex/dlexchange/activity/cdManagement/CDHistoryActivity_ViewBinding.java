/*
 * Binds the CD history screen's back button, tab layout and view pager into the activity, and
 * forwards back-button clicks, debounced, to the activity's onViewClicked. Only the back button is
 * stored for unbind, which clears the three fields and that listener and throws
 * IllegalStateException if called twice.
 */
package com.obverex.dlexchange.activity.cdManagement;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obverex.dlexchange.R;
import com.yangfan.widget.ModifyTabLayout;

public final class CDHistoryActivity_ViewBinding implements Unbinder {
  private CDHistoryActivity target;

  private View backIvView;

  public CDHistoryActivity_ViewBinding(CDHistoryActivity target) {
    // Searches the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public CDHistoryActivity_ViewBinding(CDHistoryActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backImg' and method 'onViewClicked'");
    target.backImg = Utils.castView(view, R.id.back_iv, "field 'backImg'", ImageView.class);
    backIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The tab layout and pager are only looked up; linking them to each other is left to the
    // activity.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.modiftTabLayout, "field 'tabLayout'", ModifyTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    CDHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImg = null;
    target.tabLayout = null;
    target.viewPager = null;

    backIvView.setOnClickListener(null);
    backIvView = null;
  }
}
