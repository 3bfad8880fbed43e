/*
 * Binds the settlement form screen's views onto a SettlementFormActivity target and releases them
 * in unbind. After the base binding, the constructor looks up each required view by id and casts
 * it to SingleEditItem, SingleItem, TextView, ImageView, FrameLayout or LinearLayout. It throws,
 * naming the quoted field, when a view is missing or has the wrong type. Six views, four
 * FrameLayouts plus the confirm and save buttons, get debouncing listeners that all call
 * target.onClick with the tapped view, and each is kept in a private field. unbind clears the
 * target's fields, then removes and forgets those six listeners.
 */
package com.obverex.dlexchange.view.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.obverex.commonlibrary.widget.SingleEditItem;
import com.obverex.commonlibrary.widget.SingleItem;
import com.obverex.dlexchange.R;
import com.obverex.dlexchange.view.base.BaseActivity_ViewBinding;

public class SettlementFormActivity_ViewBinding<T extends SettlementFormActivity>
    extends BaseActivity_ViewBinding<T> {
  /**
   * Each of the six View fields holds a view that was given a listener, kept only so unbind can
   * detach it. All are null after unbind.
   */
  private View view2131690240;

  private View view2131690243;

  private View view2131690560;

  private View view2131689847;

  private View view2131689765;

  private View view2131689719;

  /**
   * target is final because the listeners capture it. Lookups search source, so the form layout
   * must already contain every id used here, or the first missing one throws.
   */
  public SettlementFormActivity_ViewBinding(final T target, Finder finder, Object source) {
    // Inherited bindings complete before any lookup for this form runs.
    super(target, finder, source);

    target.singleEditNumberPlate =
        finder.findRequiredViewAsType(
            source, R.id.single_edit_number_plate, "field 'singleEditNumberPlate'", SingleEditItem.class);
    target.singleEditDriverName =
        finder.findRequiredViewAsType(
            source, R.id.single_edit_driver_name, "field 'singleEditDriverName'", SingleEditItem.class);
    target.singleEditPhoneNumber =
        finder.findRequiredViewAsType(
            source, R.id.single_edit_phone_number, "field 'singleEditPhoneNumber'", SingleEditItem.class);
    target.singleEditDriverLicense =
        finder.findRequiredViewAsType(
            source,
            R.id.single_edit_driver_license,
            "field 'singleEditDriverLicense'",
            SingleEditItem.class);
    target.tvDriveLicense =
        finder.findRequiredViewAsType(source, R.id.tv_drive_license, "field 'tvDriveLicense'", TextView.class);
    // This image gets no listener. Clicks for this license go through flDriveLicense, bound next.
    target.ivDriveLicenseFront =
        finder.findRequiredViewAsType(
            source, R.id.iv_drive_license_front, "field 'ivDriveLicenseFront'", ImageView.class);
    // Found untyped so the same View can both be cast into flDriveLicense and be kept in
    // view2131690240 for unbind.
    View view = finder.findRequiredView(source, R.id.fl_drive_license, "field 'flDriveLicense' and method 'onClick'");
    target.flDriveLicense = finder.castView(view, R.id.fl_drive_license, "field 'flDriveLicense'", FrameLayout.class);
    view2131690240 = view;
    // The debouncing listener shares one enabled flag across all instances, so a quick second tap
    // on any bound view is dropped until the main thread re-enables clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call the same onClick with the tapped view, so onClick is where the
        // confirm, save and four frame clicks are told apart.
        target.onClick(p0);
      }
    });
    target.tvDrivingLicense =
        finder.findRequiredViewAsType(source, R.id.tv_driving_license, "field 'tvDrivingLicense'", TextView.class);
    target.ivDrivingLicense =
        finder.findRequiredViewAsType(source, R.id.iv_driving_license, "field 'ivDrivingLicense'", ImageView.class);
    view = finder.findRequiredView(source, R.id.fl_driving_license, "field 'flDrivingLicense' and method 'onClick'");
    target.flDrivingLicense = finder.castView(view, R.id.fl_driving_license, "field 'flDrivingLicense'", FrameLayout.class);
    view2131690243 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The pound-single and quality-photo frames follow the same find, cast, store and listen
    // steps, each with its own stored field.
    view = finder.findRequiredView(source, R.id.fl_pound_single, "field 'flPoundSingle' and method 'onClick'");
    target.flPoundSingle = finder.castView(view, R.id.fl_pound_single, "field 'flPoundSingle'", FrameLayout.class);
    view2131690560 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fl_quality_photo, "field 'flQualityPhoto' and method 'onClick'");
    target.flQualityPhoto = finder.castView(view, R.id.fl_quality_photo, "field 'flQualityPhoto'", FrameLayout.class);
    view2131689847 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The three volume inputs and the fee input are plain field bindings with no listener.
    target.singleEditEmptyVolume =
        finder.findRequiredViewAsType(
            source, R.id.single_edit_empty_volume, "field 'singleEditEmptyVolume'", SingleEditItem.class);
    target.singleEditFullVolume =
        finder.findRequiredViewAsType(
            source, R.id.single_edit_full_volume, "field 'singleEditFullVolume'", SingleEditItem.class);
    target.singleEditPureVolume =
        finder.findRequiredViewAsType(
            source, R.id.single_edit_pure_volume, "field 'singleEditPureVolume'", SingleEditItem.class);
    target.singleItemDate =
        finder.findRequiredViewAsType(source, R.id.single_item_date, "field 'singleItemDate'", SingleItem.class);
    target.llProductParamsContainer =
        finder.findRequiredViewAsType(
            source, R.id.ll_product_params_container, "field 'llProductParamsContainer'", LinearLayout.class);
    target.tvPoundSingle =
        finder.findRequiredViewAsType(source, R.id.tv_pound_single, "field 'tvPoundSingle'", TextView.class);
    target.ivPoundSingleFront =
        finder.findRequiredViewAsType(
            source, R.id.iv_pound_single_front, "field 'ivPoundSingleFront'", ImageView.class);
    target.tvQualityPhoto =
        finder.findRequiredViewAsType(source, R.id.tv_quality_photo, "field 'tvQualityPhoto'", TextView.class);
    // ivQualityPhoto gets no listener here. The quality photo tap is taken by flQualityPhoto.
    target.ivQualityPhoto =
        finder.findRequiredViewAsType(
            source, R.id.iv_quality_photo, "field 'ivQualityPhoto'", ImageView.class);
    target.singleEditDeliverFee =
        finder.findRequiredViewAsType(
            source, R.id.single_edit_deliver_fee, "field 'singleEditDeliverFee'", SingleEditItem.class);
    // btn_confirm and btn_save have no field on the target. Only the listener is attached, so the
    // description mentions the method alone for the missing-view error.
    view = finder.findRequiredView(source, R.id.btn_confirm, "method 'onClick'");
    view2131689765 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_save, "method 'onClick'");
    view2131689719 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Assumes the constructor completed, because all six stored views are dereferenced. It runs once
   * per binding, since it sets them to null.
   */
  @Override
  public void unbind() {
    // target is captured before super.unbind(), so the clearing below works whatever the base
    // class does with its own reference.
    T target = this.target;
    super.unbind();

    // Nulls every field the constructor assigned. The two buttons have no field, so only their
    // listeners are cleared below.
    target.singleEditNumberPlate = null;
    target.singleEditDriverName = null;
    target.singleEditPhoneNumber = null;
    target.singleEditDriverLicense = null;
    target.tvDriveLicense = null;
    target.ivDriveLicenseFront = null;
    target.flDriveLicense = null;
    target.tvDrivingLicense = null;
    target.ivDrivingLicense = null;
    target.flDrivingLicense = null;
    target.flPoundSingle = null;
    target.flQualityPhoto = null;
    target.singleEditEmptyVolume = null;
    target.singleEditFullVolume = null;
    target.singleEditPureVolume = null;
    target.singleItemDate = null;
    target.llProductParamsContainer = null;
    target.tvPoundSingle = null;
    target.ivPoundSingleFront = null;
    target.tvQualityPhoto = null;
    target.ivQualityPhoto = null;
    target.singleEditDeliverFee = null;

    // Removing each listener drops the view's hold on the captured target. The stored field is
    // then cleared as well.
    view2131690240.setOnClickListener(null);
    view2131690240 = null;
    view2131690243.setOnClickListener(null);
    view2131690243 = null;
    view2131690560.setOnClickListener(null);
    view2131690560 = null;
    view2131689847.setOnClickListener(null);
    view2131689847 = null;
    view2131689765.setOnClickListener(null);
    view2131689765 = null;
    view2131689719.setOnClickListener(null);
    view2131689719 = null;
  }
}
