/*
 * Binds the views of AddInTransactionActivity's layout into the activity's fields and sends clicks
 * on sixteen of them to the activity's single onViewClicked method. The constructor looks each
 * view up by id under the source view and casts it to the field's type. A missing id or a wrong
 * view class raises an IllegalStateException whose message includes the quoted field description.
 * Each clickable view is also kept in a private field, so that unbind can later detach its
 * listener. unbind may run only once after construction; it clears every bound field and removes
 * every listener.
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

public final class AddInTransactionActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value is how a second unbind is detected.
   */
  private AddInTransactionActivity target;

  /**
   * This and the other fields ending in ClickView each hold one clickable view, kept only so
   * unbind can remove its listener.
   */
  private View backIvClickView;

  private View sellerTvClickView;

  private View goodsTypeTvClickView;

  private View goodsBreedTvClickView;

  private View countryLevelTvClickView;

  private View countryTvClickView;

  private View addressTvClickView;

  private View wareLibraryLlClickView;

  private View wareHouseTvClickView;

  private View wareHouseNumTvClickView;

  private View packagingTypeTvClickView;

  private View yearTvClickView;

  private View cardBackImgClickView;

  private View takePhoto2IvClickView;

  private View delete2IvClickView;

  private View commitTvClickView;

  /**
   * Uses the window's decor view as the lookup root, so every id must already be in the window's
   * view tree, which means the layout has to be set before this constructor runs.
   */
  public AddInTransactionActivity_ViewBinding(AddInTransactionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Views are bound in a fixed sequence, and the first missing or mistyped one stops the
   * constructor with an exception, leaving later fields unset.
   */
  public AddInTransactionActivity_ViewBinding(final AddInTransactionActivity target, View source) {
    this.target = target;

    // Reused as a scratch variable for every view that needs both a field and a click listener.
    View view;
    // The description string is used only in the error message if the lookup or cast fails.
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    backIvClickView = view;
    // ButterKnife's debouncing listener ignores repeat clicks that arrive before the current click
    // has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Every clickable view calls the same method, so onViewClicked must tell them apart by
        // clickedView's id.
        target.onViewClicked(clickedView);
      }
    });
    // Views with no click handler are looked up and cast in a single call and are not kept in a
    // ClickView field.
    target.flJingGao = Utils.findRequiredViewAsType(source, R.id.fl_jinggao, "field 'flJingGao'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.seller_tv, "field 'sellerTv' and method 'onViewClicked'");
    target.sellerTv = Utils.castView(view, R.id.seller_tv, "field 'sellerTv'", TextView.class);
    sellerTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.sellerTvTitle = Utils.findRequiredViewAsType(source, R.id.seller_tv_title, "field 'sellerTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.goods_type_tv, "field 'goodsTypeTv' and method 'onViewClicked'");
    target.goodsTypeTv = Utils.castView(view, R.id.goods_type_tv, "field 'goodsTypeTv'", TextView.class);
    goodsTypeTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.goodsTypeTvTitle = Utils.findRequiredViewAsType(source, R.id.goods_type_tv_title, "field 'goodsTypeTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.goods_breed_tv, "field 'goodsBreedTv' and method 'onViewClicked'");
    target.goodsBreedTv = Utils.castView(view, R.id.goods_breed_tv, "field 'goodsBreedTv'", TextView.class);
    goodsBreedTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.goodsBreedTvTitle = Utils.findRequiredViewAsType(source, R.id.goods_breed_tv_title, "field 'goodsBreedTvTitle'", TextView.class);
    // The use field and its title are bound without listeners, unlike the goods fields around
    // them.
    target.useTv = Utils.findRequiredViewAsType(source, R.id.use_tv, "field 'useTv'", TextView.class);
    target.useTvTitle = Utils.findRequiredViewAsType(source, R.id.use_tv_title, "field 'useTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.country_level_tv, "field 'countryLevelTv' and method 'onViewClicked'");
    target.countryLevelTv = Utils.castView(view, R.id.country_level_tv, "field 'countryLevelTv'", TextView.class);
    countryLevelTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.countryLevelTvTitle = Utils.findRequiredViewAsType(source, R.id.country_level_tv_title, "field 'countryLevelTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.country_tv, "field 'countryTv' and method 'onViewClicked'");
    target.countryTv = Utils.castView(view, R.id.country_tv, "field 'countryTv'", TextView.class);
    countryTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.countryTvTitle = Utils.findRequiredViewAsType(source, R.id.country_tv_title, "field 'countryTvTitle'", TextView.class);
    target.addressLayout = Utils.findRequiredViewAsType(source, R.id.address_layout, "field 'addressLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.address_tv, "field 'addressTv' and method 'onViewClicked'");
    target.addressTv = Utils.castView(view, R.id.address_tv, "field 'addressTv'", TextView.class);
    addressTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.addressTvTitle = Utils.findRequiredViewAsType(source, R.id.address_tv_title, "field 'addressTvTitle'", TextView.class);
    // Bound as a plain View, so no cast is performed and any view class is accepted for this id.
    target.spliteView = Utils.findRequiredView(source, R.id.splite_view, "field 'spliteView'");
    target.wareLibraryTvTitle = Utils.findRequiredViewAsType(source, R.id.ware_library_tv_title, "field 'wareLibraryTvTitle'", TextView.class);
    target.wareLibraryEt = Utils.findRequiredViewAsType(source, R.id.ware_library_et, "field 'wareLibraryEt'", EditText.class);
    // The whole LinearLayout container is made clickable here, not just a text view inside it.
    view = Utils.findRequiredView(source, R.id.ware_library_ll, "field 'wareLibraryLl' and method 'onViewClicked'");
    target.wareLibraryLl = Utils.castView(view, R.id.ware_library_ll, "field 'wareLibraryLl'", LinearLayout.class);
    wareLibraryLlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ware_house_tv, "field 'wareHouseTv' and method 'onViewClicked'");
    target.wareHouseTv = Utils.castView(view, R.id.ware_house_tv, "field 'wareHouseTv'", TextView.class);
    wareHouseTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.wareHouseTvTitle = Utils.findRequiredViewAsType(source, R.id.ware_house_tv_title, "field 'wareHouseTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ware_house_num_tv, "field 'wareHouseNumTv' and method 'onViewClicked'");
    target.wareHouseNumTv = Utils.castView(view, R.id.ware_house_num_tv, "field 'wareHouseNumTv'", TextView.class);
    wareHouseNumTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.wareHouseNumTvTitle = Utils.findRequiredViewAsType(source, R.id.ware_house_num_tv_title, "field 'wareHouseNumTvTitle'", TextView.class);
    // The rate and weight inputs are EditTexts bound without click listeners, so they take typed
    // input rather than opening a picker through onViewClicked.
    target.rateEdt = Utils.findRequiredViewAsType(source, R.id.rate_edt, "field 'rateEdt'", EditText.class);
    target.rateEdtTitle = Utils.findRequiredViewAsType(source, R.id.rate_edt_title, "field 'rateEdtTitle'", TextView.class);
    target.weightEdt = Utils.findRequiredViewAsType(source, R.id.weight_edt, "field 'weightEdt'", EditText.class);
    target.weightEdtTitle = Utils.findRequiredViewAsType(source, R.id.weight_edt_title, "field 'weightEdtTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.packaging_type_tv, "field 'packagingTypeTv' and method 'onViewClicked'");
    target.packagingTypeTv = Utils.castView(view, R.id.packaging_type_tv, "field 'packagingTypeTv'", TextView.class);
    packagingTypeTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.packagingTypeTvTitle = Utils.findRequiredViewAsType(source, R.id.packaging_type_tv_title, "field 'packagingTypeTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.year_tv, "field 'yearTv' and method 'onViewClicked'");
    target.yearTv = Utils.castView(view, R.id.year_tv, "field 'yearTv'", TextView.class);
    yearTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.yearTvTitle = Utils.findRequiredViewAsType(source, R.id.year_tv_title, "field 'yearTvTitle'", TextView.class);
    // Only the RecyclerView is bound here; its adapter and layout manager are not set by this
    // class.
    target.qualityRecyclerView = Utils.findRequiredViewAsType(source, R.id.quality_recycler_view, "field 'qualityRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.card_back_img, "field 'cardBackImg' and method 'onViewClicked'");
    target.cardBackImg = Utils.castView(view, R.id.card_back_img, "field 'cardBackImg'", ImageView.class);
    cardBackImgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The id and the field name differ here; the id is what is looked up, while the quoted field
    // name only appears in the error message.
    view = Utils.findRequiredView(source, R.id.card_back_take_photo_iv, "field 'takePhoto2Iv' and method 'onViewClicked'");
    target.takePhoto2Iv = Utils.castView(view, R.id.card_back_take_photo_iv, "field 'takePhoto2Iv'", ImageView.class);
    takePhoto2IvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // As with the photo view above, the id card_back_delete_img is bound to the field delete2Iv.
    view = Utils.findRequiredView(source, R.id.card_back_delete_img, "field 'delete2Iv' and method 'onViewClicked'");
    target.delete2Iv = Utils.castView(view, R.id.card_back_delete_img, "field 'delete2Iv'", ImageView.class);
    delete2IvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.pictureRecyclerView = Utils.findRequiredViewAsType(source, R.id.picture_recycler_view, "field 'pictureRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.commit_tv, "field 'commitTv' and method 'onViewClicked'");
    target.commitTv = Utils.castView(view, R.id.commit_tv, "field 'commitTv'", TextView.class);
    commitTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The last three bindings have no click listener, so changes to their visibility or behavior
    // must be handled by the activity itself.
    target.deleteJingGao = Utils.findRequiredViewAsType(source, R.id.tv_jinggaos_delete, "field 'deleteJingGao'", ImageView.class);
    target.hintJingGao = Utils.findRequiredViewAsType(source, R.id.tv_jinggaos_hint, "field 'hintJingGao'", TextView.class);
    target.flJingGaos = Utils.findRequiredViewAsType(source, R.id.fl_jinggaos, "field 'flJingGaos'", FrameLayout.class);
  }

  /**
   * Must be called at most once, after the constructor has finished; if the constructor threw part
   * way, some ClickView fields are still null and the listener removal below would throw a
   * NullPointerException.
   */
  @Override
  public void unbind() {
    // A local copy is taken so the field can be nulled first while the activity's view fields are
    // still reachable.
    AddInTransactionActivity target = this.target;
    // A second call finds the field already null and fails here instead of touching views that
    // were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view field stops the activity from holding views that belong to a destroyed
    // layout.
    target.backIv = null;
    target.flJingGao = null;
    target.sellerTv = null;
    target.sellerTvTitle = null;
    target.goodsTypeTv = null;
    target.goodsTypeTvTitle = null;
    target.goodsBreedTv = null;
    target.goodsBreedTvTitle = null;
    target.useTv = null;
    target.useTvTitle = null;
    target.countryLevelTv = null;
    target.countryLevelTvTitle = null;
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
    target.rateEdt = null;
    target.rateEdtTitle = null;
    target.weightEdt = null;
    target.weightEdtTitle = null;
    target.packagingTypeTv = null;
    target.packagingTypeTvTitle = null;
    target.yearTv = null;
    target.yearTvTitle = null;
    target.qualityRecyclerView = null;
    target.cardBackImg = null;
    target.takePhoto2Iv = null;
    target.delete2Iv = null;
    target.pictureRecyclerView = null;
    target.commitTv = null;
    target.deleteJingGao = null;
    target.hintJingGao = null;
    target.flJingGaos = null;

    // Each anonymous listener captures the activity, so removing it drops the view's reference
    // back to the activity before the stored view is released.
    backIvClickView.setOnClickListener(null);
    backIvClickView = null;
    sellerTvClickView.setOnClickListener(null);
    sellerTvClickView = null;
    goodsTypeTvClickView.setOnClickListener(null);
    goodsTypeTvClickView = null;
    goodsBreedTvClickView.setOnClickListener(null);
    goodsBreedTvClickView = null;
    countryLevelTvClickView.setOnClickListener(null);
    countryLevelTvClickView = null;
    countryTvClickView.setOnClickListener(null);
    countryTvClickView = null;
    addressTvClickView.setOnClickListener(null);
    addressTvClickView = null;
    wareLibraryLlClickView.setOnClickListener(null);
    wareLibraryLlClickView = null;
    wareHouseTvClickView.setOnClickListener(null);
    wareHouseTvClickView = null;
    wareHouseNumTvClickView.setOnClickListener(null);
    wareHouseNumTvClickView = null;
    packagingTypeTvClickView.setOnClickListener(null);
    packagingTypeTvClickView = null;
    yearTvClickView.setOnClickListener(null);
    yearTvClickView = null;
    cardBackImgClickView.setOnClickListener(null);
    cardBackImgClickView = null;
    takePhoto2IvClickView.setOnClickListener(null);
    takePhoto2IvClickView = null;
    delete2IvClickView.setOnClickListener(null);
    delete2IvClickView = null;
    commitTvClickView.setOnClickListener(null);
    commitTvClickView = null;
  }
}
