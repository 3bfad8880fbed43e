/*
 * Connects InCarActivity to its layout. The constructor finds each required view by id, casts it
 * to the declared widget type and stores it in the activity's fields. It also hooks the back,
 * agree and refuse views to the activity's onViewClicked through debounced listeners. Only back
 * has an activity field, so all three clickable views are held here as well, letting unbind remove
 * their listeners. unbind nulls every view field on the activity and throws if called again.
 */
package com.obverex.dlexchange.activity.settlement.broker;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obverex.dlexchange.R;

public final class InCarActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind.
   */
  private InCarActivity target;

  /**
   * Searches the whole window from its decor view, so the content layout must already be set.
   */
  public InCarActivity_ViewBinding(InCarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InCarActivity_ViewBinding(InCarActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the backIv field and its click handler; the description string names
    // both in the exception message if the id is missing.
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    viewSource3 = view;
    // All listeners here call the same onViewClicked, which must branch on the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPalte = Utils
        .findRequiredViewAsType(source, R.id.incar_tv_palte, "field 'tvPalte'", TextView.class);
    target.tvName = Utils
        .findRequiredViewAsType(source, R.id.incar_tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils
        .findRequiredViewAsType(source, R.id.incar_tv_phone, "field 'tvPhone'", TextView.class);
    target.tvDriving = Utils
        .findRequiredViewAsType(source, R.id.incar_tv_driving, "field 'tvDriving'", TextView.class);
    // Each lookup checks the widget class, so a mismatch between the layout and the requested
    // type, such as a TextView under an image id, fails here rather than later in the activity.
    target.ivDriving = Utils
        .findRequiredViewAsType(source, R.id.incar_iv_driving, "field 'ivDriving'", ImageView.class);
    target.ivTravel = Utils
        .findRequiredViewAsType(source, R.id.incar_iv_travel, "field 'ivTravel'", ImageView.class);
    target.tvOutPi = Utils
        .findRequiredViewAsType(source, R.id.incar_tv_out_pi, "field 'tvOutPi'", TextView.class);
    target.tvOutMao = Utils
        .findRequiredViewAsType(source, R.id.incar_tv_out_mao, "field 'tvOutMao'", TextView.class);
    target.tvOutJing = Utils
        .findRequiredViewAsType(source, R.id.incar_tv_out_jing, "field 'tvOutJing'", TextView.class);
    target.tvOutPerson = Utils
        .findRequiredViewAsType(source, R.id.incar_tv_out_person, "field 'tvOutPerson'", TextView.class);
    target.etAddPi = Utils
        .findRequiredViewAsType(source, R.id.incar_et_add_pi, "field 'etAddPi'", EditText.class);
    target.etAddMao = Utils
        .findRequiredViewAsType(source, R.id.incar_et_add_mao, "field 'etAddMao'", EditText.class);
    target.tvInJing = Utils
        .findRequiredViewAsType(source, R.id.incar_tv_in_jing, "field 'tvInJing'", TextView.class);
    target.tvInSunyi = Utils
        .findRequiredViewAsType(source, R.id.incar_tv_in_sunyi, "field 'tvInSunyi'", TextView.class);
    target.rvOut = Utils
        .findRequiredViewAsType(source, R.id.incar_recycler_out, "field 'rvOut'", RecyclerView.class);
    target.rvIn = Utils
        .findRequiredViewAsType(source, R.id.incar_recycler_in, "field 'rvIn'", RecyclerView.class);
    // Although the id reads incar_et_add_photo, the view behind it must be a RecyclerView, or this
    // lookup throws.
    target.rvPhoto = Utils
        .findRequiredViewAsType(source, R.id.incar_et_add_photo, "field 'rvPhoto'", RecyclerView.class);
    // btnSubmit is held as a LinearLayout, not a Button, and this binding attaches no listener to
    // it.
    target.btnSubmit = Utils
        .findRequiredViewAsType(source, R.id.act_incar_btn_submit, "field 'btnSubmit'", LinearLayout.class);
    target.flWuLiu1 = Utils
        .findRequiredViewAsType(source, R.id.incar_fl_add_wuliu, "field 'flWuLiu1'", FrameLayout.class);
    target.flWuLiu2 = Utils
        .findRequiredViewAsType(source, R.id.incar_fl_show_wuliu, "field 'flWuLiu2'", FrameLayout.class);
    target.tvWuLiu = Utils
        .findRequiredViewAsType(source, R.id.incar_et_tv_wuliu, "field 'tvWuLiu'", TextView.class);
    target.etAddWuliu = Utils
        .findRequiredViewAsType(source, R.id.incar_et_add_wuliu, "field 'etAddWuliu'", EditText.class);
    // Agree and refuse have no activity fields; viewSource2 and viewSource1 are the only
    // references that let unbind detach them.
    view = Utils.findRequiredView(source, R.id.act_incar_btn_agree, "method 'onViewClicked'");
    viewSource2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_incar_btn_refuse, "method 'onViewClicked'");
    viewSource1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  private View viewSource3;
  private View viewSource2;
  private View viewSource1;

  @Override
  public void unbind() {
    InCarActivity target = this.target;
    // Guards against a second unbind; target is nulled before the fields, so a repeat call lands
    // here.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.backIv = null;
    target.tvPalte = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvDriving = null;
    target.ivDriving = null;
    target.ivTravel = null;
    target.tvOutPi = null;
    target.tvOutMao = null;
    target.tvOutJing = null;
    target.tvOutPerson = null;
    target.etAddPi = null;
    target.etAddMao = null;
    target.tvInJing = null;
    target.tvInSunyi = null;
    target.rvOut = null;
    target.rvIn = null;
    target.rvPhoto = null;
    target.btnSubmit = null;
    target.flWuLiu1 = null;
    target.flWuLiu2 = null;
    target.tvWuLiu = null;
    target.etAddWuliu = null;

    // Listeners are removed so the views no longer hold the anonymous objects that point to the
    // activity.
    viewSource3.setOnClickListener(null);
    viewSource3 = null;
    viewSource2.setOnClickListener(null);
    viewSource2 = null;
    viewSource1.setOnClickListener(null);
    viewSource1 = null;
  }
}
