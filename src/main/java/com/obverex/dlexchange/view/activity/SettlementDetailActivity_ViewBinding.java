/*
 * Binds the settlement detail screen's views onto a SettlementDetailActivity target and releases
 * them later. The constructor lets the base binding run first. It then looks up each required view
 * by id in source, casts it to SingleItem, ImageView or LinearLayout and assigns it to the
 * matching target field. A lookup fails with the quoted field name if a view is absent or of the
 * wrong type. Twelve of these views also get a debouncing click listener that forwards to
 * target.onViewClicked, and each of them is kept in a private field. unbind reverses this: it
 * clears every target field, then detaches and drops each stored listener view.
 */
package com.obverex.dlexchange.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.obverex.commonlibrary.widget.SingleItem;
import com.obverex.dlexchange.R;
import com.obverex.dlexchange.view.base.BaseActivity_ViewBinding;

/**
 * The bound on T lets this class reach the detail activity's own fields and onViewClicked without
 * casts, while inherited bindings stay in BaseActivity_ViewBinding.
 */
public class SettlementDetailActivity_ViewBinding<T extends SettlementDetailActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Each of the twelve View fields below holds one view that was given a click listener. They
   * exist only so unbind can remove that listener, and all are null after unbind.
   */
  private View view2131690222;

  private View view2131690142;

  private View view2131690143;

  private View view2131690235;

  private View view2131689849;

  private View view2131690234;

  private View view2131690168;

  private View view2131690169;

  private View view2131690170;

  private View view2131690171;

  private View view2131690172;

  private View view2131690173;

  /**
   * target is final because every anonymous listener captures it. Lookups run against source, so
   * the content holding all these ids must already be in place, or the first required lookup
   * throws.
   */
  public SettlementDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    // Inherited bindings complete before any lookup for this screen runs.
    super(target, finder, source);

    // findRequiredViewAsType throws IllegalStateException, naming the quoted field, when the id is
    // missing from source or the view is not the given class. A throw partway through leaves the
    // target partly bound and no listener past that point attached.
    target.siContractNumber = finder.findRequiredViewAsType(source, R.id.si_contract_number, "field 'siContractNumber'", SingleItem.class);
    target.siOutStoreNumber = finder.findRequiredViewAsType(source, R.id.si_out_store_number, "field 'siOutStoreNumber'", SingleItem.class);
    target.siProductClass = finder.findRequiredViewAsType(source, R.id.si_product_class, "field 'siProductClass'", SingleItem.class);
    target.siProduct = finder.findRequiredViewAsType(source, R.id.si_product, "field 'siProduct'", SingleItem.class);
    // siView is both a field and a click target. It is found untyped first and then cast
    // separately, so the same View object can also be stored for unbind. The description names
    // both uses for the error message.
    View view = finder.findRequiredView(source, R.id.si_view, "field 'siView' and method 'onViewClicked'");
    target.siView = finder.castView(view, R.id.si_view, "field 'siView'", SingleItem.class);
    view2131690222 = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances. After any bound
    // click, a further click on any of these views is ignored until the main thread runs the
    // re-enable post.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All twelve listeners in this constructor forward to the same onViewClicked with the
        // tapped view, so that method is the single place where these views are told apart.
        target.onViewClicked(p0);
      }
    });
    target.siYear = finder.findRequiredViewAsType(source, R.id.si_year, "field 'siYear'", SingleItem.class);
    target.siLevel = finder.findRequiredViewAsType(source, R.id.si_level, "field 'siLevel'", SingleItem.class);
    target.siSampleLevel = finder.findRequiredViewAsType(source, R.id.si_sample_level, "field 'siSampleLevel'", SingleItem.class);
    target.siVolume = finder.findRequiredViewAsType(source, R.id.si_volume, "field 'siVolume'", SingleItem.class);
    target.siSurplusVolume = finder.findRequiredViewAsType(source, R.id.si_surplus_volume, "field 'siSurplusVolume'", SingleItem.class);
    target.siBroker = finder.findRequiredViewAsType(source, R.id.si_broker, "field 'siBroker'", SingleItem.class);
    target.siStore = finder.findRequiredViewAsType(source, R.id.si_store, "field 'siStore'", SingleItem.class);
    target.siAddress = finder.findRequiredViewAsType(source, R.id.si_address, "field 'siAddress'", SingleItem.class);
    target.siStoreNumber = finder.findRequiredViewAsType(source, R.id.si_store_number, "field 'siStoreNumber'", SingleItem.class);
    target.siStoreId = finder.findRequiredViewAsType(source, R.id.si_store_id, "field 'siStoreId'", SingleItem.class);
    target.siOutStoreDate = finder.findRequiredViewAsType(source, R.id.si_out_store_date, "field 'siOutStoreDate'", SingleItem.class);
    target.siConsignor = finder.findRequiredViewAsType(source, R.id.si_consignor, "field 'siConsignor'", SingleItem.class);
    target.siSellerDealerId = finder.findRequiredViewAsType(source, R.id.si_seller_dealer_id, "field 'siSellerDealerId'", SingleItem.class);
    target.siApplyCompanyName = finder.findRequiredViewAsType(source, R.id.si_apply_company_name, "field 'siApplyCompanyName'", SingleItem.class);
    target.siBuyerDealerId = finder.findRequiredViewAsType(source, R.id.si_buyer_dealer_id, "field 'siBuyerDealerId'", SingleItem.class);
    target.siSellerBrokerName = finder.findRequiredViewAsType(source, R.id.si_seller_broker_name, "field 'siSellerBrokerName'", SingleItem.class);
    target.siSellerBrokerID = finder.findRequiredViewAsType(source, R.id.si_seller_broker_id, "field 'siSellerBrokerID'", SingleItem.class);
    target.siBidPrice = finder.findRequiredViewAsType(source, R.id.si_bid_price, "field 'siBidPrice'", SingleItem.class);
    target.siSellerBrokerPhone = finder.findRequiredViewAsType(source, R.id.si_seller_broker_phone, "field 'siSellerBrokerPhone'", SingleItem.class);
    target.siSellerBrokerDepartment = finder.findRequiredViewAsType(source, R.id.si_seller_broker_department, "field 'siSellerBrokerDepartment'", SingleItem.class);
    // The local view variable is reused for every clickable view, so each result must be copied
    // into its own stored field before the next lookup overwrites it.
    view = finder.findRequiredView(source, R.id.iv_seller_broker_id_card_front_photo, "field 'ivSellerBrokerIdCardFrontPhoto' and method 'onViewClicked'");
    target.ivSellerBrokerIdCardFrontPhoto = finder.castView(view, R.id.iv_seller_broker_id_card_front_photo, "field 'ivSellerBrokerIdCardFrontPhoto'", ImageView.class);
    view2131690142 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_seller_broker_id_card_back_photo, "field 'ivSellerBrokerIdCardBackPhoto' and method 'onViewClicked'");
    target.ivSellerBrokerIdCardBackPhoto = finder.castView(view, R.id.iv_seller_broker_id_card_back_photo, "field 'ivSellerBrokerIdCardBackPhoto'", ImageView.class);
    view2131690143 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same pattern as above: found untyped, cast into the target field, kept for unbind, then
    // given a forwarding listener.
    view = finder.findRequiredView(source, R.id.iv_chuku_photo, "field 'ivChukuPhoto' and method 'onViewClicked'");
    target.ivChukuPhoto = finder.castView(view, R.id.iv_chuku_photo, "field 'ivChukuPhoto'", ImageView.class);
    view2131690235 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These SingleItem fields are bound without listeners, so taps on them reach no handler from
    // this binding.
    target.siOutStoreAbility = finder.findRequiredViewAsType(source, R.id.si_out_store_ability, "field 'siOutStoreAbility'", SingleItem.class);
    target.siOutStoreType = finder.findRequiredViewAsType(source, R.id.si_out_store_type, "field 'siOutStoreType'", SingleItem.class);
    target.siBigTruck = finder.findRequiredViewAsType(source, R.id.si_big_truck, "field 'siBigTruck'", SingleItem.class);
    target.siRailway = finder.findRequiredViewAsType(source, R.id.si_railway, "field 'siRailway'", SingleItem.class);
    target.siStorageType = finder.findRequiredViewAsType(source, R.id.si_storage_type, "field 'siStorageType'", SingleItem.class);
    // The only LinearLayout bound here. It gets no listener.
    target.llProductParamsContainer = finder.findRequiredViewAsType(source, R.id.ll_product_params_container, "field 'llProductParamsContainer'", LinearLayout.class);
    // Like the other photo ImageViews, this one is both assigned to the target and made clickable.
    view = finder.findRequiredView(source, R.id.iv_quality_photo, "field 'ivQualityPhoto' and method 'onViewClicked'");
    target.ivQualityPhoto = finder.castView(view, R.id.iv_quality_photo, "field 'ivQualityPhoto'", ImageView.class);
    view2131689849 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_warehouse_receipt_certificate_photo, "field 'ivWarehouseReceiptCertificatePhoto' and method 'onViewClicked'");
    target.ivWarehouseReceiptCertificatePhoto = finder.castView(view, R.id.iv_warehouse_receipt_certificate_photo, "field 'ivWarehouseReceiptCertificatePhoto'", ImageView.class);
    view2131690234 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.siLogisticsWay = finder.findRequiredViewAsType(source, R.id.si_logistics_way, "field 'siLogisticsWay'", SingleItem.class);
    target.siThreeLogistics = finder.findRequiredViewAsType(source, R.id.si_three_logistics, "field 'siThreeLogistics'", SingleItem.class);
    target.siTranslateWay = finder.findRequiredViewAsType(source, R.id.si_translate_way, "field 'siTranslateWay'", SingleItem.class);
    // The field named ivPhone1 receives the view with id iv_photo_1. The quoted name in the error
    // message follows the field, not the id.
    view = finder.findRequiredView(source, R.id.iv_photo_1, "field 'ivPhone1' and method 'onViewClicked'");
    target.ivPhone1 = finder.castView(view, R.id.iv_photo_1, "field 'ivPhone1'", ImageView.class);
    view2131690168 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_photo_2 to iv_photo_6 repeat the same bind-store-listen steps, each with its own stored
    // field.
    view = finder.findRequiredView(source, R.id.iv_photo_2, "field 'ivPhoto2' and method 'onViewClicked'");
    target.ivPhoto2 = finder.castView(view, R.id.iv_photo_2, "field 'ivPhoto2'", ImageView.class);
    view2131690169 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_photo_3, "field 'ivPhoto3' and method 'onViewClicked'");
    target.ivPhoto3 = finder.castView(view, R.id.iv_photo_3, "field 'ivPhoto3'", ImageView.class);
    view2131690170 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_photo_4, "field 'ivPhoto4' and method 'onViewClicked'");
    target.ivPhoto4 = finder.castView(view, R.id.iv_photo_4, "field 'ivPhoto4'", ImageView.class);
    view2131690171 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_photo_5, "field 'ivPhoto5' and method 'onViewClicked'");
    target.ivPhoto5 = finder.castView(view, R.id.iv_photo_5, "field 'ivPhoto5'", ImageView.class);
    view2131690172 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_photo_6, "field 'ivPhoto6' and method 'onViewClicked'");
    target.ivPhoto6 = finder.castView(view, R.id.iv_photo_6, "field 'ivPhoto6'", ImageView.class);
    view2131690173 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Releases everything the constructor bound. It assumes the constructor finished, because every
   * stored view field is dereferenced. Since it leaves those fields null, it can run only once per
   * binding.
   */
  @Override
  public void unbind() {
    // target is read into a local before super.unbind(), so the clearing below does not depend on
    // what the base class does with its own reference.
    T target = this.target;
    super.unbind();

    // Nulls each field assigned in the constructor, so the target no longer holds any of these
    // views.
    target.siContractNumber = null;
    target.siOutStoreNumber = null;
    target.siProductClass = null;
    target.siProduct = null;
    target.siView = null;
    target.siYear = null;
    target.siLevel = null;
    target.siSampleLevel = null;
    target.siVolume = null;
    target.siSurplusVolume = null;
    target.siBroker = null;
    target.siStore = null;
    target.siAddress = null;
    target.siStoreNumber = null;
    target.siStoreId = null;
    target.siOutStoreDate = null;
    target.siConsignor = null;
    target.siSellerDealerId = null;
    target.siApplyCompanyName = null;
    target.siBuyerDealerId = null;
    target.siSellerBrokerName = null;
    target.siSellerBrokerID = null;
    target.siBidPrice = null;
    target.siSellerBrokerPhone = null;
    target.siSellerBrokerDepartment = null;
    target.ivSellerBrokerIdCardFrontPhoto = null;
    target.ivSellerBrokerIdCardBackPhoto = null;
    target.ivChukuPhoto = null;
    target.siOutStoreAbility = null;
    target.siOutStoreType = null;
    target.siBigTruck = null;
    target.siRailway = null;
    target.siStorageType = null;
    target.llProductParamsContainer = null;
    target.ivQualityPhoto = null;
    target.ivWarehouseReceiptCertificatePhoto = null;
    target.siLogisticsWay = null;
    target.siThreeLogistics = null;
    target.siTranslateWay = null;
    target.ivPhone1 = null;
    target.ivPhoto2 = null;
    target.ivPhoto3 = null;
    target.ivPhoto4 = null;
    target.ivPhoto5 = null;
    target.ivPhoto6 = null;

    // Each listener captures target, so removing it stops the view from keeping the activity
    // reachable. The stored field is cleared afterwards so this binding holds nothing either.
    view2131690222.setOnClickListener(null);
    view2131690222 = null;
    view2131690142.setOnClickListener(null);
    view2131690142 = null;
    view2131690143.setOnClickListener(null);
    view2131690143 = null;
    view2131690235.setOnClickListener(null);
    view2131690235 = null;
    view2131689849.setOnClickListener(null);
    view2131689849 = null;
    view2131690234.setOnClickListener(null);
    view2131690234 = null;
    view2131690168.setOnClickListener(null);
    view2131690168 = null;
    view2131690169.setOnClickListener(null);
    view2131690169 = null;
    view2131690170.setOnClickListener(null);
    view2131690170 = null;
    view2131690171.setOnClickListener(null);
    view2131690171 = null;
    view2131690172.setOnClickListener(null);
    view2131690172 = null;
    view2131690173.setOnClickListener(null);
    view2131690173 = null;
  }
}
