/*
 * Connects an AddOutSettlementActivity's view fields to the views of its layout, routes clicks on
 * selected views to the activity's single onViewClicked method, and later undoes both in unbind.
 * The constructor looks each view up by resource id under a root view, checks it against the
 * field's declared type, and assigns it into the target. Views that also get a click listener are
 * kept in private fields of this class so unbind can detach their listeners after the activity's
 * own fields have been cleared. Binding must happen once the layout exists, and unbind may run
 * only once; a second call throws.
 */
package com.obverex.dlexchange.activity.agentFunction;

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

/**
 * Holds the bound activity until unbind runs. The non-null target is the only sign that bindings
 * are live, so any code that reuses this object after unbind will fail fast rather than touch
 * stale views.
 */
public final class AddOutSettlementActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared at the start of unbind; unbind reads it to detect a
   * repeated call.
   */
  private AddOutSettlementActivity target;

  /**
   * Each private View field below mirrors one clickable view. unbind nulls the activity's fields
   * first, so these copies are what it uses to remove the listeners afterwards.
   */
  private View backIvView;

  private View buyerTvView;

  private View sellerTvView;

  private View goodsTypeTvView;

  private View goodsBreedTvView;

  private View level1TvView;

  private View level2TvView;

  private View storageStateTvView;

  private View countryTvView;

  private View addressTvView;

  private View wareLibraryLlView;

  private View wareHouseTvView;

  private View wareHouseNumTvView;

  private View packagingTypeTvView;

  private View yearTvView;

  private View cardFrontImgView;

  private View takePhoto1IvView;

  private View delete1IvView;

  private View cardBackImgView;

  private View takePhoto2IvView;

  private View delete2IvView;

  private View commitTvView;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * window hierarchy. The activity's content view must already be set; otherwise the first
   * required lookup fails.
   */
  public AddOutSettlementActivity_ViewBinding(AddOutSettlementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against an explicit root view. Each lookup is required: if an id is missing under
   * source, the ButterKnife Utils call throws, and the description string names the field, and the
   * method if there is one, in that error. Binding stops at the first missing view, leaving
   * earlier fields assigned.
   */
  public AddOutSettlementActivity_ViewBinding(final AddOutSettlementActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views use a two-step pattern. The view is found as a plain View, then cast to the
    // field's type. The uncast reference is kept in the matching private field and receives the
    // listener. A wrong widget type in the layout fails at castView, not later at use.
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    backIvView = view;
    // DebouncingOnClickListener drops a click that arrives before its re-enable post has run, so a
    // rapid double tap reaches onViewClicked only once. The anonymous class captures the final
    // target parameter, which is why unbind must detach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the clicked view itself. Every listener in this class calls the same method, so
        // onViewClicked must tell the sources apart from v, for example by its id.
        target.onViewClicked(v);
      }
    });
    // Views that only need a field use findRequiredViewAsType, which does the lookup and the type
    // check in one call. No private copy is kept for them, because there is no listener to remove.
    target.outOrderNumEdt = Utils.findRequiredViewAsType(source, R.id.out_order_num_edt, "field 'outOrderNumEdt'", EditText.class);
    target.outOrderNumEdtTitle = Utils.findRequiredViewAsType(source, R.id.out_order_num_edt_title, "field 'outOrderNumEdtTitle'", TextView.class);
    target.contactNumEdt = Utils.findRequiredViewAsType(source, R.id.contract_num_edt, "field 'contactNumEdt'", EditText.class);
    target.contactNumEdtTitle = Utils.findRequiredViewAsType(source, R.id.contract_num_edt_title, "field 'contactNumEdtTitle'", TextView.class);
    target.targetNumEdt = Utils.findRequiredViewAsType(source, R.id.target_num_edt, "field 'targetNumEdt'", EditText.class);
    target.targetNumEdtTitle = Utils.findRequiredViewAsType(source, R.id.target_num_edt_title, "field 'targetNumEdtTitle'", TextView.class);
    // buyerTv is both a field and a click source. It follows the same find, cast, store, listen
    // sequence as backIv.
    view = Utils.findRequiredView(source, R.id.buyer_tv, "field 'buyerTv' and method 'onViewClicked'");
    target.buyerTv = Utils.castView(view, R.id.buyer_tv, "field 'buyerTv'", TextView.class);
    buyerTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.buyerTvTitle = Utils.findRequiredViewAsType(source, R.id.buyer_tv_title, "field 'buyerTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.seller_tv, "field 'sellerTv' and method 'onViewClicked'");
    target.sellerTv = Utils.castView(view, R.id.seller_tv, "field 'sellerTv'", TextView.class);
    sellerTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.sellerTvTitle = Utils.findRequiredViewAsType(source, R.id.seller_tv_title, "field 'sellerTvTitle'", TextView.class);
    // The seller account input and its title are plain fields with no click handling.
    target.sellerAccountEdt = Utils.findRequiredViewAsType(source, R.id.seller_account_edt, "field 'sellerAccountEdt'", EditText.class);
    target.sellerAccountEdtTitle = Utils.findRequiredViewAsType(source, R.id.seller_account_edt_title, "field 'sellerAccountEdtTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.goods_type_tv, "field 'goodsTypeTv' and method 'onViewClicked'");
    target.goodsTypeTv = Utils.castView(view, R.id.goods_type_tv, "field 'goodsTypeTv'", TextView.class);
    goodsTypeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.goodsTypeTvTitle = Utils.findRequiredViewAsType(source, R.id.goods_type_tv_title, "field 'goodsTypeTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.goods_breed_tv, "field 'goodsBreedTv' and method 'onViewClicked'");
    target.goodsBreedTv = Utils.castView(view, R.id.goods_breed_tv, "field 'goodsBreedTv'", TextView.class);
    goodsBreedTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.goodsBreedTvTitle = Utils.findRequiredViewAsType(source, R.id.goods_breed_tv_title, "field 'goodsBreedTvTitle'", TextView.class);
    // The target fields leve1Tv and leve2Tv and the kept views level1TvView and level2TvView refer
    // to the same two views. Keep each name in step with its own usage when editing.
    view = Utils.findRequiredView(source, R.id.level_1_tv, "field 'leve1Tv' and method 'onViewClicked'");
    target.leve1Tv = Utils.castView(view, R.id.level_1_tv, "field 'leve1Tv'", TextView.class);
    level1TvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.leve1TvTitle = Utils.findRequiredViewAsType(source, R.id.level_1_tv_title, "field 'leve1TvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.level_2_tv, "field 'leve2Tv' and method 'onViewClicked'");
    target.leve2Tv = Utils.castView(view, R.id.level_2_tv, "field 'leve2Tv'", TextView.class);
    level2TvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.leve2TvTitle = Utils.findRequiredViewAsType(source, R.id.level_2_tv_title, "field 'leve2TvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.storage_state_tv, "field 'storageStateTv' and method 'onViewClicked'");
    target.storageStateTv = Utils.castView(view, R.id.storage_state_tv, "field 'storageStateTv'", TextView.class);
    storageStateTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.storageStateTvTitle = Utils.findRequiredViewAsType(source, R.id.storage_state_tv_title, "field 'storageStateTvTitle'", TextView.class);
    // useTv is bound as a TextView but gets no click listener, unlike the neighbouring selector
    // text views.
    target.useTv = Utils.findRequiredViewAsType(source, R.id.use_tv, "field 'useTv'", TextView.class);
    target.useTvTitle = Utils.findRequiredViewAsType(source, R.id.use_tv_title, "field 'useTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.country_tv, "field 'countryTv' and method 'onViewClicked'");
    target.countryTv = Utils.castView(view, R.id.country_tv, "field 'countryTv'", TextView.class);
    countryTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.countryTvTitle = Utils.findRequiredViewAsType(source, R.id.country_tv_title, "field 'countryTvTitle'", TextView.class);
    // addressLayout is bound only as a LinearLayout field; clicks are wired on addressTv, not on
    // this layout.
    target.addressLayout = Utils.findRequiredViewAsType(source, R.id.address_layout, "field 'addressLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.address_tv, "field 'addressTv' and method 'onViewClicked'");
    target.addressTv = Utils.castView(view, R.id.address_tv, "field 'addressTv'", TextView.class);
    addressTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.addressTvTitle = Utils.findRequiredViewAsType(source, R.id.address_tv_title, "field 'addressTvTitle'", TextView.class);
    // spliteView is declared as a plain View, so findRequiredView is used directly with no cast
    // step.
    target.spliteView = Utils.findRequiredView(source, R.id.splite_view, "field 'spliteView'");
    target.wareLibraryTvTitle = Utils.findRequiredViewAsType(source, R.id.ware_library_tv_title, "field 'wareLibraryTvTitle'", TextView.class);
    target.wareLibraryEt = Utils.findRequiredViewAsType(source, R.id.ware_library_et, "field 'wareLibraryEt'", EditText.class);
    // A LinearLayout can also be a click source. castView checks it against LinearLayout, and its
    // clicks reach onViewClicked with the layout itself as v. The EditText bound just above is a
    // separate field with no listener of its own.
    view = Utils.findRequiredView(source, R.id.ware_library_ll, "field 'wareLibraryLl' and method 'onViewClicked'");
    target.wareLibraryLl = Utils.castView(view, R.id.ware_library_ll, "field 'wareLibraryLl'", LinearLayout.class);
    wareLibraryLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Warehouse and warehouse-number text views are clickable. Their titles, bound right after
    // each one, are not.
    view = Utils.findRequiredView(source, R.id.ware_house_tv, "field 'wareHouseTv' and method 'onViewClicked'");
    target.wareHouseTv = Utils.castView(view, R.id.ware_house_tv, "field 'wareHouseTv'", TextView.class);
    wareHouseTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.wareHouseTvTitle = Utils.findRequiredViewAsType(source, R.id.ware_house_tv_title, "field 'wareHouseTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ware_house_num_tv, "field 'wareHouseNumTv' and method 'onViewClicked'");
    target.wareHouseNumTv = Utils.castView(view, R.id.ware_house_num_tv, "field 'wareHouseNumTv'", TextView.class);
    wareHouseNumTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.wareHouseNumTvTitle = Utils.findRequiredViewAsType(source, R.id.ware_house_num_tv_title, "field 'wareHouseNumTvTitle'", TextView.class);
    // The two price inputs and the weight input, each with a title, are plain EditText and
    // TextView fields. Reading or validating their text is left to the activity.
    target.priceEdt = Utils.findRequiredViewAsType(source, R.id.price_edt, "field 'priceEdt'", EditText.class);
    target.priceEdtTitle = Utils.findRequiredViewAsType(source, R.id.price_edt_title, "field 'priceEdtTitle'", TextView.class);
    target.price2Edt = Utils.findRequiredViewAsType(source, R.id.price2_edt, "field 'price2Edt'", EditText.class);
    target.price2EdtTitle = Utils.findRequiredViewAsType(source, R.id.price2_edt_title, "field 'price2EdtTitle'", TextView.class);
    target.weightEdt = Utils.findRequiredViewAsType(source, R.id.weight_edt, "field 'weightEdt'", EditText.class);
    target.weightEdtTitle = Utils.findRequiredViewAsType(source, R.id.weight_edt_title, "field 'weightEdtTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.packaging_type_tv, "field 'packagingTypeTv' and method 'onViewClicked'");
    target.packagingTypeTv = Utils.castView(view, R.id.packaging_type_tv, "field 'packagingTypeTv'", TextView.class);
    packagingTypeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.packagingTypeTvTitle = Utils.findRequiredViewAsType(source, R.id.packaging_type_tv_title, "field 'packagingTypeTvTitle'", TextView.class);
    // yearTv is the last clickable selector before the list and image sections.
    view = Utils.findRequiredView(source, R.id.year_tv, "field 'yearTv' and method 'onViewClicked'");
    target.yearTv = Utils.castView(view, R.id.year_tv, "field 'yearTv'", TextView.class);
    yearTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.yearTvTitle = Utils.findRequiredViewAsType(source, R.id.year_tv_title, "field 'yearTvTitle'", TextView.class);
    // qualityRecyclerView is only bound here; its adapter and layout manager are not set by this
    // class.
    target.qualityRecyclerView = Utils.findRequiredViewAsType(source, R.id.quality_recycler_view, "field 'qualityRecyclerView'", RecyclerView.class);
    // The card front group has three clickable image views: the image, a take-photo icon and a
    // delete icon. All three forward to onViewClicked, so the handler must branch on the clicked
    // view's id.
    view = Utils.findRequiredView(source, R.id.card_front_img, "field 'cardFrontImg' and method 'onViewClicked'");
    target.cardFrontImg = Utils.castView(view, R.id.card_front_img, "field 'cardFrontImg'", ImageView.class);
    cardFrontImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_front_take_photo_iv, "field 'takePhoto1Iv' and method 'onViewClicked'");
    target.takePhoto1Iv = Utils.castView(view, R.id.card_front_take_photo_iv, "field 'takePhoto1Iv'", ImageView.class);
    takePhoto1IvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_front_delete_img, "field 'delete1Iv' and method 'onViewClicked'");
    target.delete1Iv = Utils.castView(view, R.id.card_front_delete_img, "field 'delete1Iv'", ImageView.class);
    delete1IvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The card back group repeats the front group's three clickable image views with its own ids
    // and fields.
    view = Utils.findRequiredView(source, R.id.card_back_img, "field 'cardBackImg' and method 'onViewClicked'");
    target.cardBackImg = Utils.castView(view, R.id.card_back_img, "field 'cardBackImg'", ImageView.class);
    cardBackImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_back_take_photo_iv, "field 'takePhoto2Iv' and method 'onViewClicked'");
    target.takePhoto2Iv = Utils.castView(view, R.id.card_back_take_photo_iv, "field 'takePhoto2Iv'", ImageView.class);
    takePhoto2IvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_back_delete_img, "field 'delete2Iv' and method 'onViewClicked'");
    target.delete2Iv = Utils.castView(view, R.id.card_back_delete_img, "field 'delete2Iv'", ImageView.class);
    delete2IvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // pictureRecyclerView is bound as a RecyclerView with no click handling.
    target.pictureRecyclerView = Utils.findRequiredViewAsType(source, R.id.picture_recycler_view, "field 'pictureRecyclerView'", RecyclerView.class);
    // commitTv is the last view given a listener; its clicks go through the same debounced path as
    // every other clickable view.
    view = Utils.findRequiredView(source, R.id.commit_tv, "field 'commitTv' and method 'onViewClicked'");
    target.commitTv = Utils.castView(view, R.id.commit_tv, "field 'commitTv'", TextView.class);
    commitTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The final three views, an ImageView, a TextView and a FrameLayout, are plain fields. They
    // are bound after all listeners, so a missing id here still leaves every earlier listener
    // attached.
    target.deleteJingGao = Utils.findRequiredViewAsType(source, R.id.tv_jinggaos_delete, "field 'deleteJingGao'", ImageView.class);
    target.hintJingGao = Utils.findRequiredViewAsType(source, R.id.tv_jinggaos_hint, "field 'hintJingGao'", TextView.class);
    target.flJingGaos = Utils.findRequiredViewAsType(source, R.id.fl_jinggaos, "field 'flJingGaos'", FrameLayout.class);
  }

  /**
   * Releases every reference created by the constructor. The activity's fields are cleared first,
   * then the listeners on the kept views. After this, neither the activity nor the views hold on
   * to each other through this object.
   */
  @Override
  public void unbind() {
    AddOutSettlementActivity target = this.target;
    // A second unbind finds target already null and throws IllegalStateException, so callers must
    // pair each binding with exactly one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before any other work, so a repeated call is rejected even if something
    // below throws partway through.
    this.target = null;

    // Nulling the activity's view fields drops its references to the layout. Any activity code
    // that reads these fields after unbind will see null.
    target.backIv = null;
    target.outOrderNumEdt = null;
    target.outOrderNumEdtTitle = null;
    target.contactNumEdt = null;
    target.contactNumEdtTitle = null;
    target.targetNumEdt = null;
    target.targetNumEdtTitle = null;
    target.buyerTv = null;
    target.buyerTvTitle = null;
    target.sellerTv = null;
    target.sellerTvTitle = null;
    target.sellerAccountEdt = null;
    target.sellerAccountEdtTitle = null;
    target.goodsTypeTv = null;
    target.goodsTypeTvTitle = null;
    target.goodsBreedTv = null;
    target.goodsBreedTvTitle = null;
    target.leve1Tv = null;
    target.leve1TvTitle = null;
    target.leve2Tv = null;
    target.leve2TvTitle = null;
    target.storageStateTv = null;
    target.storageStateTvTitle = null;
    target.useTv = null;
    target.useTvTitle = null;
    target.countryTv = null;
    target.countryTvTitle = null;
    target.addressLayout = null;
    target.addressTv = null;
    target.addressTvTitle = null;
    target.spliteView = null;
    target.wareLibraryTvTitle = null;
    target.wareLibraryEt = null;
    target.wareLibraryLl = null;
    target.wareHouseTv = null;
    target.wareHouseTvTitle = null;
    target.wareHouseNumTv = null;
    target.wareHouseNumTvTitle = null;
    target.priceEdt = null;
    target.priceEdtTitle = null;
    target.price2Edt = null;
    target.price2EdtTitle = null;
    target.weightEdt = null;
    target.weightEdtTitle = null;
    target.packagingTypeTv = null;
    target.packagingTypeTvTitle = null;
    target.yearTv = null;
    target.yearTvTitle = null;
    target.qualityRecyclerView = null;
    target.cardFrontImg = null;
    target.takePhoto1Iv = null;
    target.delete1Iv = null;
    target.cardBackImg = null;
    target.takePhoto2Iv = null;
    target.delete2Iv = null;
    target.pictureRecyclerView = null;
    target.commitTv = null;
    target.deleteJingGao = null;
    target.hintJingGao = null;
    target.flJingGaos = null;

    // Listeners are removed through the private copies, because the activity's fields are already
    // null. Each anonymous listener holds the activity, so leaving one attached would keep the
    // activity reachable from its view. Each copy is then nulled, so this object keeps no views
    // either.
    backIvView.setOnClickListener(null);
    backIvView = null;
    buyerTvView.setOnClickListener(null);
    buyerTvView = null;
    sellerTvView.setOnClickListener(null);
    sellerTvView = null;
    goodsTypeTvView.setOnClickListener(null);
    goodsTypeTvView = null;
    goodsBreedTvView.setOnClickListener(null);
    goodsBreedTvView = null;
    level1TvView.setOnClickListener(null);
    level1TvView = null;
    level2TvView.setOnClickListener(null);
    level2TvView = null;
    storageStateTvView.setOnClickListener(null);
    storageStateTvView = null;
    countryTvView.setOnClickListener(null);
    countryTvView = null;
    addressTvView.setOnClickListener(null);
    addressTvView = null;
    wareLibraryLlView.setOnClickListener(null);
    wareLibraryLlView = null;
    wareHouseTvView.setOnClickListener(null);
    wareHouseTvView = null;
    wareHouseNumTvView.setOnClickListener(null);
    wareHouseNumTvView = null;
    packagingTypeTvView.setOnClickListener(null);
    packagingTypeTvView = null;
    yearTvView.setOnClickListener(null);
    yearTvView = null;
    // The six card image views are detached in the same order they were bound in the constructor.
    cardFrontImgView.setOnClickListener(null);
    cardFrontImgView = null;
    takePhoto1IvView.setOnClickListener(null);
    takePhoto1IvView = null;
    delete1IvView.setOnClickListener(null);
    delete1IvView = null;
    cardBackImgView.setOnClickListener(null);
    cardBackImgView = null;
    takePhoto2IvView.setOnClickListener(null);
    takePhoto2IvView = null;
    delete2IvView.setOnClickListener(null);
    delete2IvView = null;
    // commitTv is the last listener removed. The three plain views bound after it need no step
    // here, because they never had a listener.
    commitTvView.setOnClickListener(null);
    commitTvView = null;
  }
}
