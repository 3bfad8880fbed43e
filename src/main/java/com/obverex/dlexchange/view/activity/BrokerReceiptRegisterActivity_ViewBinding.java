/*
 * Attaches the broker receipt registration screen's widgets to BrokerReceiptRegisterActivity
 * through Butter Knife, and detaches them again. The constructor lets the base binding run first.
 * It then resolves each layout id from source, casts the view to the field's declared widget type
 * and stores it on the activity. Sixteen views also get a debouncing click listener that forwards
 * to the activity's single onClick(View), which has to tell them apart by id. Those sixteen views
 * are also kept in private fields here, so that unbind can null every activity field it set and
 * then remove each listener.
 */
package com.obverex.dlexchange.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.obverex.commonlibrary.widget.SingleEditItem;
import com.obverex.commonlibrary.widget.SingleItem;
import com.obverex.commonlibrary.widget.SingleSpinnerItem;
import com.obverex.dlexchange.R;
import com.obverex.dlexchange.view.base.BaseActivity_ViewBinding;

import me.iwf.photopicker.PhotoMultiSelectView;

/**
 * T may be BrokerReceiptRegisterActivity or a subclass. The base binding keeps it as this.target,
 * which unbind reads back.
 */
public class BrokerReceiptRegisterActivity_ViewBinding<T extends BrokerReceiptRegisterActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Each of the sixteen fields from here on holds a view that received a click listener in the
   * constructor. They exist only so unbind can clear those listeners, and each is null after
   * unbind.
   */
  private View siSellerTraderView;
  private View siSellerTraderIdView;
  private View singleItemBuyTraderView;
  private View singleItemVarietyNameView;
  private View singleItemProductNameView;
  private View singleItemLevelView;
  private View singleItemCountryView;
  private View singleItemChooseAreaView;
  private View singleItemDepotView;
  private View singleItemWrapVarietyView;
  private View tvOriginReceiptView;
  private View tvQualityPhotoView;
  private View singleItemWarehouseNumberView;
  private View siQualityOrganizeView;
  private View btnConfirmView;
  private View flChukuPhotoView;

  /**
   * Every lookup here is required: if source lacks an id, or the view is not of the requested
   * class, Butter Knife throws. The quoted description, such as field 'siSellerTrader' and method
   * 'onClick', names the failing binding in the message. Fields assigned before the failure stay
   * set on the activity.
   */
  public BrokerReceiptRegisterActivity_ViewBinding(final T target, Finder finder, Object source) {
    // The base binding runs before anything below, so any views it binds are already set when this
    // screen's own fields are assigned.
    super(target, finder, source);

    // Views needed only as fields use findRequiredViewAsType, which finds and casts in one step
    // and attaches no listener.
    target.linearLayout = finder.findRequiredViewAsType(source, R.id.ll_content, "field 'linearLayout'", LinearLayout.class);
    target.seTransferReceiptID = finder.findRequiredViewAsType(source, R.id.se_transfer_receipt_id, "field 'seTransferReceiptID'", SingleEditItem.class);
    target.seContractID = finder.findRequiredViewAsType(source, R.id.se_contract_id, "field 'seContractID'", SingleEditItem.class);
    target.seSubjectID = finder.findRequiredViewAsType(source, R.id.se_subject_id, "field 'seSubjectID'", SingleEditItem.class);
    // A view that is both a field and a click target is found once as a plain View and then cast
    // separately. The uncast View is needed for the listener and for siSellerTraderView. The local
    // variable view is reused for every later clickable view.
    View view = finder.findRequiredView(source, R.id.single_item_seller_trader, "field 'siSellerTrader' and method 'onClick'");
    target.siSellerTrader = finder.castView(view, R.id.single_item_seller_trader, "field 'siSellerTrader'", SingleItem.class);
    siSellerTraderView = view;
    // The debouncing listener ignores taps that arrive before the main thread re-enables clicking
    // after the previous one, so a quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view, passed unchanged. Every listener in this class calls this same
        // method, so the activity must branch on p0's id.
        target.onClick(p0);
      }
    });
    // Wired like the seller trader item but to its own id, so onClick sees
    // R.id.single_item_seller_trader_id from this view.
    view = finder.findRequiredView(source, R.id.single_item_seller_trader_id, "field 'siSellerTraderId' and method 'onClick'");
    target.siSellerTraderId = finder.castView(view, R.id.single_item_seller_trader_id, "field 'siSellerTraderId'", SingleItem.class);
    siSellerTraderIdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field is named singleItemBuyTrader while the id is single_item_buyer_trader. Search by
    // the id when tracing the layout.
    view = finder.findRequiredView(source, R.id.single_item_buyer_trader, "field 'singleItemBuyTrader' and method 'onClick'");
    target.singleItemBuyTrader = finder.castView(view, R.id.single_item_buyer_trader, "field 'singleItemBuyTrader'", SingleItem.class);
    singleItemBuyTraderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.single_item_variety_name, "field 'singleItemVarietyName' and method 'onClick'");
    target.singleItemVarietyName = finder.castView(view, R.id.single_item_variety_name, "field 'singleItemVarietyName'", SingleItem.class);
    singleItemVarietyNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.single_item_product_name, "field 'singleItemProductName' and method 'onClick'");
    target.singleItemProductName = finder.castView(view, R.id.single_item_product_name, "field 'singleItemProductName'", SingleItem.class);
    singleItemProductNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.single_item_level, "field 'singleItemLevel' and method 'onClick'");
    target.singleItemLevel = finder.castView(view, R.id.single_item_level, "field 'singleItemLevel'", SingleItem.class);
    singleItemLevelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // singleItemUseage is bound as a field only. Unlike its clickable neighbours, tapping it
    // triggers nothing from this class.
    target.singleItemUseage = finder.findRequiredViewAsType(source, R.id.single_item_useage, "field 'singleItemUseage'", SingleItem.class);
    view = finder.findRequiredView(source, R.id.single_item_country, "field 'singleItemCountry' and method 'onClick'");
    target.singleItemCountry = finder.castView(view, R.id.single_item_country, "field 'singleItemCountry'", SingleItem.class);
    singleItemCountryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.single_item_choose_area, "field 'singleItemChooseArea' and method 'onClick'");
    target.singleItemChooseArea = finder.castView(view, R.id.single_item_choose_area, "field 'singleItemChooseArea'", SingleItem.class);
    singleItemChooseAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.single_item_depot, "field 'singleItemDepot' and method 'onClick'");
    target.singleItemDepot = finder.castView(view, R.id.single_item_depot, "field 'singleItemDepot'", SingleItem.class);
    singleItemDepotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // singleEditVolume is a SingleEditItem bound without a listener, so its value is only read
    // from the field.
    target.singleEditVolume = finder.findRequiredViewAsType(source, R.id.single_edit_volume, "field 'singleEditVolume'", SingleEditItem.class);
    view = finder.findRequiredView(source, R.id.single_item_wrap_variety, "field 'singleItemWrapVariety' and method 'onClick'");
    target.singleItemWrapVariety = finder.castView(view, R.id.single_item_wrap_variety, "field 'singleItemWrapVariety'", SingleItem.class);
    singleItemWrapVarietyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.singleEditOwnYear = finder.findRequiredViewAsType(source, R.id.single_edit_own_year, "field 'singleEditOwnYear'", SingleEditItem.class);
    target.singleEditDayNumber = finder.findRequiredViewAsType(source, R.id.single_edit_day_number, "field 'singleEditDayNumber'", SingleEditItem.class);
    // This is a SingleSpinnerItem, not a SingleEditItem. castView throws unless the widget in the
    // layout matches the activity field's type.
    target.singleSpinnerDelayAble = finder.findRequiredViewAsType(source, R.id.single_spinner_delay_able, "field 'singleSpinnerDelayAble'", SingleSpinnerItem.class);
    target.singleEditDelayDays = finder.findRequiredViewAsType(source, R.id.single_edit_delay_days, "field 'singleEditDelayDays'", SingleEditItem.class);
    target.singleEditDelayMaxDays = finder.findRequiredViewAsType(source, R.id.single_edit_delay_max_days, "field 'singleEditDelayMaxDays'", SingleEditItem.class);
    target.singleEditDelayCost = finder.findRequiredViewAsType(source, R.id.single_edit_delay_cost, "field 'singleEditDelayCost'", SingleEditItem.class);
    target.singleEditDelayTimes = finder.findRequiredViewAsType(source, R.id.single_edit_delay_times, "field 'singleEditDelayTimes'", SingleEditItem.class);
    // llDelayChoice is the only plain LinearLayout here besides linearLayout and
    // llProductParamsContainer. It is bound as a field with no click handling.
    target.llDelayChoice = finder.findRequiredViewAsType(source, R.id.ll_delay_choice, "field 'llDelayChoice'", LinearLayout.class);
    // The click for the origin receipt is taken on this TextView; the ImageView ivOriginReceipt
    // below is bound only as a field.
    view = finder.findRequiredView(source, R.id.tv_origin_receipt, "field 'tvOriginReceipt' and method 'onClick'");
    target.tvOriginReceipt = finder.castView(view, R.id.tv_origin_receipt, "field 'tvOriginReceipt'", TextView.class);
    tvOriginReceiptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivOriginReceipt = finder.findRequiredViewAsType(source, R.id.iv_origin_receipt, "field 'ivOriginReceipt'", ImageView.class);
    // Field ivChukuTZH is bound to R.id.iv_chuku_tzs. The field and id names differ, so trace
    // layout changes by the id.
    target.ivChukuTZH = finder.findRequiredViewAsType(source, R.id.iv_chuku_tzs, "field 'ivChukuTZH'", ImageView.class);
    // As with the origin receipt, the quality photo's TextView is the click target and
    // ivQualityPhoto is only a field.
    view = finder.findRequiredView(source, R.id.tv_quality_photo, "field 'tvQualityPhoto' and method 'onClick'");
    target.tvQualityPhoto = finder.castView(view, R.id.tv_quality_photo, "field 'tvQualityPhoto'", TextView.class);
    tvQualityPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivQualityPhoto = finder.findRequiredViewAsType(source, R.id.iv_quality_photo, "field 'ivQualityPhoto'", ImageView.class);
    // The warehouse number item is clickable, but singleItemWarehouseAddress on the next binding
    // gets no listener.
    view = finder.findRequiredView(source, R.id.single_item_warehouse_number, "field 'singleItemWarehouseNumber' and method 'onClick'");
    target.singleItemWarehouseNumber = finder.castView(view, R.id.single_item_warehouse_number, "field 'singleItemWarehouseNumber'", SingleItem.class);
    singleItemWarehouseNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.singleItemWarehouseAddress = finder.findRequiredViewAsType(source, R.id.single_item_warehouse_address, "field 'singleItemWarehouseAddress'", SingleItem.class);
    view = finder.findRequiredView(source, R.id.single_item_quality_organize, "field 'siQualityOrganize' and method 'onClick'");
    target.siQualityOrganize = finder.castView(view, R.id.single_item_quality_organize, "field 'siQualityOrganize'", SingleItem.class);
    siQualityOrganizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // singleItemBuyUnitPrice and singleItemAmountOfSubject are cast to SingleEditItem despite the
    // singleItem prefix. The activity's field types must match, or the cast throws.
    target.singleItemBuyUnitPrice = finder.findRequiredViewAsType(source, R.id.single_item_buy_unit_price, "field 'singleItemBuyUnitPrice'", SingleEditItem.class);
    target.singleItemAmountOfSubject = finder.findRequiredViewAsType(source, R.id.single_item_amount_of_subject, "field 'singleItemAmountOfSubject'", SingleEditItem.class);
    target.llProductParamsContainer = finder.findRequiredViewAsType(source, R.id.ll_product_params_container, "field 'llProductParamsContainer'", LinearLayout.class);
    target.tvProductParamsTitle = finder.findRequiredViewAsType(source, R.id.tv_product_params_title, "field 'tvProductParamsTitle'", TextView.class);
    // selectView is a PhotoMultiSelectView from the photo picker library, bound as a field only.
    target.selectView = finder.findRequiredViewAsType(source, R.id.select_view, "field 'selectView'", PhotoMultiSelectView.class);
    target.singleEditWlfwf = finder.findRequiredViewAsType(source, R.id.single_edit_wlfwf, "field 'singleEditWlfwf'", SingleEditItem.class);
    target.singleEditZcfwf = finder.findRequiredViewAsType(source, R.id.single_edit_zcfwf, "field 'singleEditZcfwf'", SingleEditItem.class);
    target.tvTitleSelect = finder.findRequiredViewAsType(source, R.id.tv_title_select, "field 'tvTitleSelect'", TextView.class);
    // btnConfirm is cast to TextView, so the layout's confirm control must be a TextView or a
    // subclass of it, such as Button.
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onClick'");
    target.btnConfirm = finder.castView(view, R.id.btn_confirm, "field 'btnConfirm'", TextView.class);
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // fl_chuku_photo is bound for its click only. No activity field receives it, so
    // flChukuPhotoView is the only reference and the description names just the method.
    view = finder.findRequiredView(source, R.id.fl_chuku_photo, "method 'onClick'");
    flChukuPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Call this at most once. A second call would reach setOnClickListener on view fields that the
   * first call already set to null.
   */
  @Override
  public void unbind() {
    // target is read before super.unbind in case the base unbind clears this.target. The local
    // copy lets the resets below still reach the activity.
    T target = this.target;
    super.unbind();

    // Every field set in the constructor is cleared, so the activity no longer references the view
    // tree. Code that touches these fields afterwards sees null.
    target.linearLayout = null;
    target.seTransferReceiptID = null;
    target.seContractID = null;
    target.seSubjectID = null;
    target.siSellerTrader = null;
    target.siSellerTraderId = null;
    target.singleItemBuyTrader = null;
    target.singleItemVarietyName = null;
    target.singleItemProductName = null;
    target.singleItemLevel = null;
    target.singleItemUseage = null;
    target.singleItemCountry = null;
    target.singleItemChooseArea = null;
    target.singleItemDepot = null;
    target.singleEditVolume = null;
    target.singleItemWrapVariety = null;
    target.singleEditOwnYear = null;
    target.singleEditDayNumber = null;
    target.singleSpinnerDelayAble = null;
    target.singleEditDelayDays = null;
    target.singleEditDelayMaxDays = null;
    target.singleEditDelayCost = null;
    target.singleEditDelayTimes = null;
    target.llDelayChoice = null;
    target.tvOriginReceipt = null;
    target.ivOriginReceipt = null;
    target.ivChukuTZH = null;
    target.tvQualityPhoto = null;
    target.ivQualityPhoto = null;
    target.singleItemWarehouseNumber = null;
    target.singleItemWarehouseAddress = null;
    target.siQualityOrganize = null;
    target.singleItemBuyUnitPrice = null;
    target.singleItemAmountOfSubject = null;
    target.llProductParamsContainer = null;
    target.tvProductParamsTitle = null;
    target.selectView = null;
    target.singleEditWlfwf = null;
    target.singleEditZcfwf = null;
    target.tvTitleSelect = null;
    target.btnConfirm = null;

    // Each listener is removed before its reference is dropped. The anonymous listeners capture
    // target and would otherwise keep the activity reachable through any view that outlives it.
    siSellerTraderView.setOnClickListener(null);
    siSellerTraderView = null;
    siSellerTraderIdView.setOnClickListener(null);
    siSellerTraderIdView = null;
    singleItemBuyTraderView.setOnClickListener(null);
    singleItemBuyTraderView = null;
    singleItemVarietyNameView.setOnClickListener(null);
    singleItemVarietyNameView = null;
    singleItemProductNameView.setOnClickListener(null);
    singleItemProductNameView = null;
    singleItemLevelView.setOnClickListener(null);
    singleItemLevelView = null;
    singleItemCountryView.setOnClickListener(null);
    singleItemCountryView = null;
    singleItemChooseAreaView.setOnClickListener(null);
    singleItemChooseAreaView = null;
    singleItemDepotView.setOnClickListener(null);
    singleItemDepotView = null;
    singleItemWrapVarietyView.setOnClickListener(null);
    singleItemWrapVarietyView = null;
    tvOriginReceiptView.setOnClickListener(null);
    tvOriginReceiptView = null;
    tvQualityPhotoView.setOnClickListener(null);
    tvQualityPhotoView = null;
    singleItemWarehouseNumberView.setOnClickListener(null);
    singleItemWarehouseNumberView = null;
    siQualityOrganizeView.setOnClickListener(null);
    siQualityOrganizeView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    // flChukuPhotoView has no activity field to clear, so resetting its listener is its only
    // cleanup.
    flChukuPhotoView.setOnClickListener(null);
    flChukuPhotoView = null;
  }
}
