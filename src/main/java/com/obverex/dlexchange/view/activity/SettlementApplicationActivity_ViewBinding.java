/*
 * Connects a SettlementApplicationActivity's fields to the widgets of its inflated layout, and
 * sends taps on eleven of those widgets to the activity's single onViewClicked(View) handler. The
 * constructor resolves every view from source through the Finder, checks its type and stores it on
 * the target. For each clickable view it also keeps the View in a private field and attaches a
 * DebouncingOnClickListener. unbind reverses this by nulling each target field and detaching each
 * listener, so it may only run after the constructor has completed, and only once.
 */
package com.obverex.dlexchange.view.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.obverex.commonlibrary.widget.SingleEditItem;
import com.obverex.commonlibrary.widget.SingleItem;
import com.obverex.commonlibrary.widget.SingleSpinnerItem;
import com.obverex.dlexchange.R;
import com.obverex.dlexchange.view.base.BaseActivity_ViewBinding;

/**
 * Typed on T so the same binding serves the activity and any subclass of it; every assignment goes
 * straight into T's fields, which therefore cannot be private.
 */
public class SettlementApplicationActivity_ViewBinding<T extends SettlementApplicationActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Each View field holds one clickable widget whose listener was attached in the constructor, and
   * is kept only so that unbind can remove that listener again.
   */
  private View view2131690194;

  private View view2131689796;

  private View view2131689798;

  private View view2131690196;

  private View view2131690199;

  private View view2131690202;

  private View view2131690212;

  private View view2131689801;

  private View view2131689803;

  private View view2131690213;

  private View view2131689765;

  /**
   * Binding is eager: one missing id or wrong widget type makes a Finder call throw, leaving the
   * target partly bound with whatever fields were already assigned.
   */
  public SettlementApplicationActivity_ViewBinding(final T target, Finder finder, Object source) {
    // The base binding runs before any field here is set, so what it binds is already in place if
    // a later lookup fails.
    super(target, finder, source);

    // The quoted description appears only in the error message when the lookup fails; the class
    // argument makes the Finder cast the result, so a layout mismatch is reported here instead of
    // at first use.
    target.tvOutStoreNumber = finder.findRequiredViewAsType(source, R.id.tv_out_store_number, "field 'tvOutStoreNumber'", SingleItem.class);
    target.siOriginalWarehouseReceiptCertificateNumber = finder.findRequiredViewAsType(source, R.id.si_original_warehouse_receipt_certificate_number, "field 'siOriginalWarehouseReceiptCertificateNumber'", SingleItem.class);
    target.tvContractNumber = finder.findRequiredViewAsType(source, R.id.tv_contract_number, "field 'tvContractNumber'", SingleItem.class);
    target.tvApplyCompanyName = finder.findRequiredViewAsType(source, R.id.tv_apply_company_name, "field 'tvApplyCompanyName'", SingleItem.class);
    target.tvGoodsType = finder.findRequiredViewAsType(source, R.id.tv_goods_type, "field 'tvGoodsType'", SingleItem.class);
    target.tvGoodsProduct = finder.findRequiredViewAsType(source, R.id.tv_goods_product, "field 'tvGoodsProduct'", SingleItem.class);
    target.tvPurchaseLevel = finder.findRequiredViewAsType(source, R.id.tv_purchase_level, "field 'tvPurchaseLevel'", SingleItem.class);
    target.tvSampleLevel = finder.findRequiredViewAsType(source, R.id.tv_sample_level, "field 'tvSampleLevel'", SingleItem.class);
    target.tvYear = finder.findRequiredViewAsType(source, R.id.tv_year, "field 'tvYear'", SingleItem.class);
    target.tvStoreName = finder.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", SingleItem.class);
    target.singleEditWlfwf = finder.findRequiredViewAsType(source, R.id.single_edit_wlfwf, "field 'singleEditWlfwf'", SingleEditItem.class);
    target.tvStoreId = finder.findRequiredViewAsType(source, R.id.tv_store_id, "field 'tvStoreId'", SingleItem.class);
    // Clickable widgets are looked up as a plain View first because the same untyped reference is
    // needed three times: for the cast into the field, for the stored field used by unbind, and
    // for attaching the listener.
    View view = finder.findRequiredView(source, R.id.tv_select_date, "field 'tvSelectDate' and method 'onViewClicked'");
    target.tvSelectDate = finder.castView(view, R.id.tv_select_date, "field 'tvSelectDate'", SingleItem.class);
    view2131690194 = view;
    // The debouncing listener ignores repeated taps until it re-enables itself after the current
    // click has gone through, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards to the same method with the tapped view, so telling the widgets
        // apart is left to onViewClicked, for example by the view's id.
        target.onViewClicked(p0);
      }
    });
    // Same pattern as above: look up, cast into the field, store for unbind, attach the forwarding
    // listener; the blocks below differ only in id, field and widget type.
    view = finder.findRequiredView(source, R.id.single_item_quality_organize, "field 'singleQualityOrganize' and method 'onViewClicked'");
    target.singleQualityOrganize = finder.castView(view, R.id.single_item_quality_organize, "field 'singleQualityOrganize'", SingleItem.class);
    view2131689796 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.single_item_measuring_organize, "field 'singleMeasuringOrganize' and method 'onViewClicked'");
    target.singleMeasuringOrganize = finder.castView(view, R.id.single_item_measuring_organize, "field 'singleMeasuringOrganize'", SingleItem.class);
    view2131689798 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a SingleEditItem with no listener, so this field can be read or edited, but taps on
    // it are not routed to the activity.
    target.tvSettlementVolume = finder.findRequiredViewAsType(source, R.id.tv_settlement_volume, "field 'tvSettlementVolume'", SingleEditItem.class);
    view = finder.findRequiredView(source, R.id.tv_select_area, "field 'tvSelectArea' and method 'onViewClicked'");
    target.tvSelectArea = finder.castView(view, R.id.tv_select_area, "field 'tvSelectArea'", SingleItem.class);
    view2131690196 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etAdress = finder.findRequiredViewAsType(source, R.id.et_adress, "field 'etAdress'", SingleEditItem.class);
    target.etContacts = finder.findRequiredViewAsType(source, R.id.et_contacts, "field 'etContacts'", SingleEditItem.class);
    target.etMobilePhone = finder.findRequiredViewAsType(source, R.id.et_mobilePhone, "field 'etMobilePhone'", SingleEditItem.class);
    // etBrokerService is filled from the single_item_broker_service id, so renaming either side
    // needs this line changed too; cbBrokerService below is a separate CheckBox.
    target.etBrokerService = finder.findRequiredViewAsType(source, R.id.single_item_broker_service, "field 'etBrokerService'", SingleEditItem.class);
    target.etDirectorCard = finder.findRequiredViewAsType(source, R.id.et_director_card, "field 'etDirectorCard'", SingleEditItem.class);
    // The two ID-image upload buttons are plain TextViews, while the ImageView and FrameLayout
    // bound after each of them get no listener.
    view = finder.findRequiredView(source, R.id.tv_idverify_front, "field 'tvIdverifyFront' and method 'onViewClicked'");
    target.tvIdverifyFront = finder.castView(view, R.id.tv_idverify_front, "field 'tvIdverifyFront'", TextView.class);
    view2131690199 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivVerifyUploadFront = finder.findRequiredViewAsType(source, R.id.iv_verify_upload_front, "field 'ivVerifyUploadFront'", ImageView.class);
    target.flIdverifyFront = finder.findRequiredViewAsType(source, R.id.fl_idverify_front, "field 'flIdverifyFront'", FrameLayout.class);
    view = finder.findRequiredView(source, R.id.tv_idverify_back, "field 'tvIdverifyBack' and method 'onViewClicked'");
    target.tvIdverifyBack = finder.castView(view, R.id.tv_idverify_back, "field 'tvIdverifyBack'", TextView.class);
    view2131690202 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivVerifyUploadBack = finder.findRequiredViewAsType(source, R.id.iv_verify_upload_back, "field 'ivVerifyUploadBack'", ImageView.class);
    target.flIdverifyBack = finder.findRequiredViewAsType(source, R.id.fl_idverify_back, "field 'flIdverifyBack'", FrameLayout.class);
    target.etPickPwd = finder.findRequiredViewAsType(source, R.id.et_pickPwd, "field 'etPickPwd'", SingleEditItem.class);
    // Both radio buttons and their RadioGroup are bound separately and none gets a listener here,
    // so a choice is read from these fields rather than pushed by a click.
    target.rbNeed = finder.findRequiredViewAsType(source, R.id.rb_need, "field 'rbNeed'", RadioButton.class);
    target.rbNoNeed = finder.findRequiredViewAsType(source, R.id.rb_no_need, "field 'rbNoNeed'", RadioButton.class);
    target.rgReceiptChoice = finder.findRequiredViewAsType(source, R.id.rg_receipt_choice, "field 'rgReceiptChoice'", RadioGroup.class);
    // The spinner and the five service check boxes likewise get no listener; their state is
    // reachable only through the fields.
    target.spinnerServiceChoose = finder.findRequiredViewAsType(source, R.id.spinner_service_choose, "field 'spinnerServiceChoose'", SingleSpinnerItem.class);
    target.cbOutboundService = finder.findRequiredViewAsType(source, R.id.cb_outbound_service, "field 'cbOutboundService'", CheckBox.class);
    target.cbBrokerService = finder.findRequiredViewAsType(source, R.id.cb_broker_service, "field 'cbBrokerService'", CheckBox.class);
    target.cbLogisticService = finder.findRequiredViewAsType(source, R.id.cb_logistic_service, "field 'cbLogisticService'", CheckBox.class);
    target.cbQualityService = finder.findRequiredViewAsType(source, R.id.cb_quality_service, "field 'cbQualityService'", CheckBox.class);
    target.cbMeasuringService = finder.findRequiredViewAsType(source, R.id.cb_measuring_service, "field 'cbMeasuringService'", CheckBox.class);
    view = finder.findRequiredView(source, R.id.single_item_trans_way, "field 'singleItemTransWay' and method 'onViewClicked'");
    target.singleItemTransWay = finder.castView(view, R.id.single_item_trans_way, "field 'singleItemTransWay'", SingleItem.class);
    view2131690212 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.single_item_logistics_way, "field 'singleItemLogisticsWay' and method 'onViewClicked'");
    target.singleItemLogisticsWay = finder.castView(view, R.id.single_item_logistics_way, "field 'singleItemLogisticsWay'", SingleItem.class);
    view2131689801 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.single_item_three_logistics_way, "field 'singleItemThreeLogisticsWay' and method 'onViewClicked'");
    target.singleItemThreeLogisticsWay = finder.castView(view, R.id.single_item_three_logistics_way, "field 'singleItemThreeLogisticsWay'", SingleItem.class);
    view2131689803 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Unlike the other clickable items, this one is typed as SingleEditItem, so the cast succeeds
    // only if the layout widget is that class or a subclass of it.
    view = finder.findRequiredView(source, R.id.single_item_trans_fee_accept, "field 'singleItemTransFeeAccept' and method 'onViewClicked'");
    target.singleItemTransFeeAccept = finder.castView(view, R.id.single_item_trans_fee_accept, "field 'singleItemTransFeeAccept'", SingleEditItem.class);
    view2131690213 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTransContainer = finder.findRequiredViewAsType(source, R.id.ll_trans_container, "field 'llTransContainer'", LinearLayout.class);
    target.llOtherService = finder.findRequiredViewAsType(source, R.id.ll_other_service, "field 'llOtherService'", LinearLayout.class);
    // The confirm button has no field on the target and is looked up only to attach the listener;
    // its description names only the method, so an error points at onViewClicked.
    view = finder.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    view2131689765 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Must be called once, after the constructor has finished; a second call would dereference view
   * fields that were already set to null.
   */
  @Override
  public void unbind() {
    // The target is copied into a local before super.unbind() runs, so the nulling below still
    // reaches the activity whatever the base class does to its own reference.
    T target = this.target;
    super.unbind();

    // Every field assigned in the constructor is cleared, including those that also carry a
    // listener, so the activity no longer holds any widget after unbinding.
    target.tvOutStoreNumber = null;
    target.siOriginalWarehouseReceiptCertificateNumber = null;
    target.tvContractNumber = null;
    target.tvApplyCompanyName = null;
    target.tvGoodsType = null;
    target.tvGoodsProduct = null;
    target.tvPurchaseLevel = null;
    target.tvSampleLevel = null;
    target.tvYear = null;
    target.tvStoreName = null;
    target.singleEditWlfwf = null;
    target.tvStoreId = null;
    target.tvSelectDate = null;
    target.singleQualityOrganize = null;
    target.singleMeasuringOrganize = null;
    target.tvSettlementVolume = null;
    target.tvSelectArea = null;
    target.etAdress = null;
    target.etContacts = null;
    target.etMobilePhone = null;
    target.etBrokerService = null;
    target.etDirectorCard = null;
    target.tvIdverifyFront = null;
    target.ivVerifyUploadFront = null;
    target.flIdverifyFront = null;
    target.tvIdverifyBack = null;
    target.ivVerifyUploadBack = null;
    target.flIdverifyBack = null;
    target.etPickPwd = null;
    target.rbNeed = null;
    target.rbNoNeed = null;
    target.rgReceiptChoice = null;
    target.spinnerServiceChoose = null;
    target.cbOutboundService = null;
    target.cbBrokerService = null;
    target.cbLogisticService = null;
    target.cbQualityService = null;
    target.cbMeasuringService = null;
    target.singleItemTransWay = null;
    target.singleItemLogisticsWay = null;
    target.singleItemThreeLogisticsWay = null;
    target.singleItemTransFeeAccept = null;
    target.llTransContainer = null;
    target.llOtherService = null;

    // Each listener is detached before its view reference is dropped, because the view is needed
    // to reach setOnClickListener; detaching removes the listener's hold on target.
    view2131690194.setOnClickListener(null);
    view2131690194 = null;
    view2131689796.setOnClickListener(null);
    view2131689796 = null;
    view2131689798.setOnClickListener(null);
    view2131689798 = null;
    view2131690196.setOnClickListener(null);
    view2131690196 = null;
    view2131690199.setOnClickListener(null);
    view2131690199 = null;
    view2131690202.setOnClickListener(null);
    view2131690202 = null;
    view2131690212.setOnClickListener(null);
    view2131690212 = null;
    view2131689801.setOnClickListener(null);
    view2131689801 = null;
    view2131689803.setOnClickListener(null);
    view2131689803 = null;
    view2131690213.setOnClickListener(null);
    view2131690213 = null;
    // The confirm button is detached like the others even though it never had a target field,
    // because its listener still references the activity.
    view2131689765.setOnClickListener(null);
    view2131689765 = null;
  }
}
