/*
 * Binds TestActivity's views after the base binding has set the navigation bar: two TextView
 * fields, and five clickable views whose clicks all go to the one target.onClick, which gets the
 * clicked view and must tell them apart itself. Each clickable view is kept in a field here so
 * unbind() can detach its listener later.
 */
package com.obverex.dlexchange.view.activity.testui;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.obverex.dlexchange.R;
import com.obverex.dlexchange.view.base.BaseActivity_ViewBinding;

public class TestActivity_ViewBinding<T extends TestActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * There is one field per click view, filled in the order the listeners are attached, and unbind
   * clears them in that same order.
   */
  private View view2131690267;
  private View view2131690268;
  private View view2131690269;
  private View view2131690270;
  private View view2131690271;

  public TestActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    // Throws if the layout lacks the id or the view is not a TextView, and the quoted text names
    // the field in that error.
    target.btnPermission = finder.findRequiredViewAsType(source, R.id.btn_permission, "field 'btnPermission'", TextView.class);
    target.tvFileName = finder.findRequiredViewAsType(source, R.id.tv_file_name, "field 'tvFileName'", TextView.class);
    // btn_permission is looked up again because it is both a field and a click source.
    View view = finder.findRequiredView(source, R.id.btn_permission, "method 'onClick'");
    view2131690267 = view;
    // After a click, further clicks on any debouncing listener are ignored until a message posted
    // by the first click runs, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_realm_save, "method 'onClick'");
    view2131690268 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_choose_image, "method 'onClick'");
    view2131690269 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_upload_file, "method 'onClick'");
    view2131690270 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_download_file, "method 'onClick'");
    view2131690271 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Read before super.unbind(), which sets this.target to null and throws if bindings were
    // already cleared, so a second unbind fails before any field here is touched.
    T target = this.target;
    super.unbind();

    target.btnPermission = null;
    target.tvFileName = null;

    view2131690267.setOnClickListener(null);
    view2131690267 = null;
    view2131690268.setOnClickListener(null);
    view2131690268 = null;
    view2131690269.setOnClickListener(null);
    view2131690269 = null;
    view2131690270.setOnClickListener(null);
    view2131690270 = null;
    view2131690271.setOnClickListener(null);
    view2131690271 = null;
  }
}
