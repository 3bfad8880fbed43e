/*
 * Wires AddCarActivity's form to its layout by finding each required view under a root and
 * assigning it to the activity's field. Tappable views also get a ButterKnife debouncing listener
 * that forwards to the single onViewClicked method. Every clicked view is kept in a private field
 * so unbind can strip its listener after nulling the activity's view fields. Construction must
 * happen once the layout is in place, and unbind may be called only once per instance.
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

public final class AddCarActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity, set by the constructor and set to null by unbind, which is how a second
   * unbind is detected.
   */
  private AddCarActivity target;

  /**
   * This and the following View fields each keep one view that received a click listener, so
   * unbind can remove it; they are used nowhere else.
   */
  private View view2131230930;

  private View view2131230759;

  private View view2131230758;

  private View view2131230834;

  private View view2131230903;

  private View view2131230837;

  private View view2131230909;

  private View view2131230911;

  private View view2131231138;

  private View view2131230826;

  private View view2131230827;

  private View view2131230829;

  private View view2131230833;

  /**
   * Uses the window's decor view as the search root, so the activity must already have set its
   * content view or every required lookup fails.
   */
  public AddCarActivity_ViewBinding(AddCarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in source order and stop at the first failure: findRequiredView throws
   * IllegalStateException when an id is absent, and castView throws when the view is not of the
   * requested class, quoting the description string in either message.
   */
  public AddCarActivity_ViewBinding(final AddCarActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.act_addcar_tv_title, "field 'tvTitle'", TextView.class);
    // For views that are both fields and click targets, the raw View is fetched first so the same
    // instance can be cast for the field and kept for the listener.
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    view2131230930 = view;
    // Rapid repeat taps on any debounced view are dropped until the main thread runs its queued
    // re-enable, so a double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All thirteen listeners in this constructor call this same method with the clicked view,
        // so onViewClicked has to tell them apart, for example by the view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addcar_fl_add_plate, "field 'flAddPlate' and method 'onViewClicked'");
    target.flAddPlate = Utils.castView(view, R.id.addcar_fl_add_plate, "field 'flAddPlate'", FrameLayout.class);
    view2131230759 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four edit fields and the label above them are bound without a listener, so they need
    // no entry in unbind's listener cleanup.
    target.tvAddPlate = Utils.findRequiredViewAsType(source, R.id.addcar_tv_add_plate, "field 'tvAddPlate'", TextView.class);
    target.etAddPlate = Utils.findRequiredViewAsType(source, R.id.addcar_et_add_plate, "field 'etAddPlate'", EditText.class);
    target.etAddName = Utils.findRequiredViewAsType(source, R.id.addcar_et_add_name, "field 'etAddName'", EditText.class);
    target.etAddPhone = Utils.findRequiredViewAsType(source, R.id.addcar_et_add_phone, "field 'etAddPhone'", EditText.class);
    target.etAddCarNum = Utils.findRequiredViewAsType(source, R.id.addcar_et_add_car_num, "field 'etAddCarNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.card_front_img, "field 'ivFront' and method 'onViewClicked'");
    target.ivFront = Utils.castView(view, R.id.card_front_img, "field 'ivFront'", ImageView.class);
    view2131230758 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_front_take_photo_iv, "field 'ivPhoto1' and method 'onViewClicked'");
    target.ivPhoto1 = Utils.castView(view, R.id.card_front_take_photo_iv, "field 'ivPhoto1'", ImageView.class);
    view2131230834 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_front_delete_img, "field 'ivDelete1' and method 'onViewClicked'");
    target.ivDelete1 = Utils.castView(view, R.id.card_front_delete_img, "field 'ivDelete1'", ImageView.class);
    view2131230837 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_back_img, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.card_back_img, "field 'ivBack'", ImageView.class);
    view2131230903 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_back_take_photo_iv, "field 'ivPhoto2' and method 'onViewClicked'");
    target.ivPhoto2 = Utils.castView(view, R.id.card_back_take_photo_iv, "field 'ivPhoto2'", ImageView.class);
    view2131230909 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_back_delete_img, "field 'ivDelete2' and method 'onViewClicked'");
    target.ivDelete2 = Utils.castView(view, R.id.card_back_delete_img, "field 'ivDelete2'", ImageView.class);
    view2131230911 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etAddPi = Utils.findRequiredViewAsType(source, R.id.addcar_et_add_pi, "field 'etAddPi'", EditText.class);
    target.etAddMao = Utils.findRequiredViewAsType(source, R.id.addcar_et_add_mao, "field 'etAddMao'", EditText.class);
    // The field named etAddJing is bound as a TextView, not an EditText, so its declared type in
    // the activity must accept a TextView.
    target.etAddJing = Utils.findRequiredViewAsType(source, R.id.addcar_tv_add_jing, "field 'etAddJing'", TextView.class);
    target.rvQuality = Utils.findRequiredViewAsType(source, R.id.addcar_recycler_view, "field 'rvQuality'", RecyclerView.class);
    target.rvAddPhoto = Utils.findRequiredViewAsType(source, R.id.addcar_et_add_photo, "field 'rvAddPhoto'", RecyclerView.class);
    // btnSubmit gets only the LinearLayout field here and no listener.
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.act_addcar_btn_submit, "field 'btnSubmit'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.qr_code_iv, "field 'qrCodeIv' and method 'onViewClicked'");
    target.qrCodeIv = Utils.castView(view, R.id.qr_code_iv, "field 'qrCodeIv'", ImageView.class);
    view2131231138 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.match1_tv, "field 'match1Tv' and method 'onViewClicked'");
    target.match1Tv = Utils.castView(view, R.id.match1_tv, "field 'match1Tv'", TextView.class);
    view2131230826 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // logisticsNoTv is bound as an EditText despite the Tv in its name.
    target.logisticsNoTv = Utils.findRequiredViewAsType(source, R.id.logistics_no_tv, "field 'logisticsNoTv'", EditText.class);
    view = Utils.findRequiredView(source, R.id.match2_tv, "field 'match2Tv' and method 'onViewClicked'");
    target.match2Tv = Utils.castView(view, R.id.match2_tv, "field 'match2Tv'", TextView.class);
    view2131230827 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The refuse and agree buttons are click targets only: they have no activity field, so the
    // stored view is the only reference this binding keeps to them.
    view = Utils.findRequiredView(source, R.id.act_addcar_btn_refuse, "method 'onViewClicked'");
    view2131230829 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_addcar_btn_agree, "method 'onViewClicked'");
    view2131230833 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target to a local before clearing the field so the rest of the method can still null
    // the activity's views.
    AddCarActivity target = this.target;
    // A second unbind finds target already null and throws instead of touching the cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to views of the old layout; the activity
    // must not read these fields after unbind.
    target.tvTitle = null;
    target.backIv = null;
    target.flAddPlate = null;
    target.tvAddPlate = null;
    target.etAddPlate = null;
    target.etAddName = null;
    target.etAddPhone = null;
    target.etAddCarNum = null;
    target.ivFront = null;
    target.ivPhoto1 = null;
    target.ivDelete1 = null;
    target.ivBack = null;
    target.ivPhoto2 = null;
    target.ivDelete2 = null;
    target.etAddPi = null;
    target.etAddMao = null;
    target.etAddJing = null;
    target.rvQuality = null;
    target.rvAddPhoto = null;
    target.btnSubmit = null;
    target.qrCodeIv = null;
    target.match1Tv = null;
    target.logisticsNoTv = null;
    target.match2Tv = null;

    // Each anonymous listener captures the activity, so removing it breaks the path from these
    // views back to the activity; every stored view is then nulled too.
    view2131230930.setOnClickListener(null);
    view2131230930 = null;
    view2131230759.setOnClickListener(null);
    view2131230759 = null;
    view2131230758.setOnClickListener(null);
    view2131230758 = null;
    view2131230834.setOnClickListener(null);
    view2131230834 = null;
    view2131230837.setOnClickListener(null);
    view2131230837 = null;
    view2131230903.setOnClickListener(null);
    view2131230903 = null;
    view2131230909.setOnClickListener(null);
    view2131230909 = null;
    view2131230911.setOnClickListener(null);
    view2131230911 = null;
    view2131231138.setOnClickListener(null);
    view2131231138 = null;
    view2131230826.setOnClickListener(null);
    view2131230826 = null;
    view2131230827.setOnClickListener(null);
    view2131230827 = null;
    view2131230829.setOnClickListener(null);
    view2131230829 = null;
    view2131230833.setOnClickListener(null);
    view2131230833 = null;
  }
}
