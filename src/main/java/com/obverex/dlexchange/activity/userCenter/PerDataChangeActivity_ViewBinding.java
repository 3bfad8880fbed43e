/*
 * Binds a PerDataChangeActivity to its layout through ButterKnife. The constructor looks up each
 * view by resource id, casts it and stores it in the activity's field. Five of those views get a
 * debouncing click listener that forwards to the activity's single onViewClicked, and this binder
 * keeps its own reference to each of the five. unbind uses those references to detach the
 * listeners after it clears the activity's fields. Binding must happen once the layout is
 * inflated, and unbind may succeed only once.
 */
package com.obverex.dlexchange.activity.userCenter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obverex.dlexchange.R;

public final class PerDataChangeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; unbind uses the null value to detect a
   * repeated call.
   */
  private PerDataChangeActivity target;

  /**
   * Each of the five View fields keeps one clickable view (this one holds back_iv) so unbind can
   * remove its listener independently of the activity's fields.
   */
  private View view7f0801fe;

  private View view7f0800e5;

  private View view7f0800e3;

  private View view7f0800e2;

  private View view7f0800dd;

  /**
   * Searches the window's decor view, so the activity's content view must already be set or every
   * required lookup below throws.
   */
  public PerDataChangeActivity_ViewBinding(PerDataChangeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PerDataChangeActivity_ViewBinding(final PerDataChangeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, naming the description string, when the id is
    // absent, and castView throws when the view is not an ImageView, so a layout mismatch fails
    // here at bind time rather than as a later null or cast error.
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    view7f0801fe = view;
    // Every listener in this class calls the same onViewClicked with the clicked view, so the
    // activity must branch on the view's id; the debouncing base class ignores a click that
    // arrives before it re-enables itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_pdc_submit, "field 'tv_submit' and method 'onViewClicked'");
    target.tv_submit = Utils.castView(view, R.id.act_pdc_submit, "field 'tv_submit'", TextView.class);
    view7f0800e5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Views bound without "method" in their description get a field only and no listener, so they
    // are not tracked by this binder.
    target.et_name = Utils.findRequiredViewAsType(source, R.id.act_pdc_et_name, "field 'et_name'", EditText.class);
    target.et_niname = Utils.findRequiredViewAsType(source, R.id.act_pdc_et_niname, "field 'et_niname'", EditText.class);
    view = Utils.findRequiredView(source, R.id.act_pdc_et_sex, "field 'et_sex' and method 'onViewClicked'");
    target.et_sex = Utils.castView(view, R.id.act_pdc_et_sex, "field 'et_sex'", TextView.class);
    view7f0800e3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.et_idcard = Utils.findRequiredViewAsType(source, R.id.act_pdc_et_idcard, "field 'et_idcard'", EditText.class);
    target.tv_authentication = Utils.findRequiredViewAsType(source, R.id.act_pdc_tv_authentication, "field 'tv_authentication'", TextView.class);
    view = Utils.findRequiredView(source, R.id.act_pdc_et_place, "field 'et_place' and method 'onViewClicked'");
    target.et_place = Utils.castView(view, R.id.act_pdc_et_place, "field 'et_place'", TextView.class);
    view7f0800e2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.et_detail = Utils.findRequiredViewAsType(source, R.id.act_pdc_et_detail, "field 'et_detail'", EditText.class);
    target.tv_agent = Utils.findRequiredViewAsType(source, R.id.act_pdc_tv_agent, "field 'tv_agent'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.act_pdc_tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_email = Utils.findRequiredViewAsType(source, R.id.act_pdc_tv_email, "field 'tv_email'", TextView.class);
    target.iv_authentication = Utils.findRequiredViewAsType(source, R.id.act_pdc_iv_authentication, "field 'iv_authentication'", ImageView.class);
    // This container gets a click handler but no activity field, so view7f0800dd is the only
    // reference this code keeps to it.
    view = Utils.findRequiredView(source, R.id.act_pdc_cl_authentication, "method 'onViewClicked'");
    view7f0800dd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    PerDataChangeActivity target = this.target;
    // The first unbind nulls target, so a second call always lands here and throws instead of
    // touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIv = null;
    target.tv_submit = null;
    target.et_name = null;
    target.et_niname = null;
    target.et_sex = null;
    target.et_idcard = null;
    target.tv_authentication = null;
    target.et_place = null;
    target.et_detail = null;
    target.tv_agent = null;
    target.tv_phone = null;
    target.tv_email = null;
    target.iv_authentication = null;

    // The anonymous listeners capture the activity, so removing them stops views that outlive it
    // from keeping it reachable.
    view7f0801fe.setOnClickListener(null);
    view7f0801fe = null;
    view7f0800e5.setOnClickListener(null);
    view7f0800e5 = null;
    view7f0800e3.setOnClickListener(null);
    view7f0800e3 = null;
    view7f0800e2.setOnClickListener(null);
    view7f0800e2 = null;
    view7f0800dd.setOnClickListener(null);
    view7f0800dd = null;
  }
}
