/*
 * Wires the widgets of an out-settlement detail screen into the fields of
 * OutSettlementDetail2Activity, and sends clicks on its back arrow, four "more" icons and two card
 * images to the activity's onViewClicked. The constructor looks up each id under one root view,
 * casts the view to the declared widget type and stores it on the target. Every clickable view is
 * also kept in a private field of this binder. unbind is the single teardown step: it empties the
 * activity's widget fields and detaches each listener, and it may run only once per binder.
 */
package com.obverex.dlexchange.activity.settlement.broker;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obverex.dlexchange.R;

public final class OutSettlementDetail2Activity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value is how unbind detects that it
   * already ran.
   */
  private OutSettlementDetail2Activity target;

  /**
   * This field and the six View fields below hold only the clickable views, so unbind can still
   * reach their listeners after the target's own fields have been nulled.
   */
  private View backIvView;

  private View more1TvView;

  private View more4TvView;

  private View more2TvView;

  private View more3TvView;

  private View cardFrontImgView;

  private View cardBackImgView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set, otherwise the first required lookup throws.
   */
  public OutSettlementDetail2Activity_ViewBinding(OutSettlementDetail2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required: a missing id, or a view of another class, throws
   * IllegalStateException with the quoted field or method name in its message, so a layout change
   * shows up when the screen is bound rather than later as a null widget.
   */
  public OutSettlementDetail2Activity_ViewBinding(final OutSettlementDetail2Activity target,
      View source) {
    this.target = target;

    View view;
    // Clickable views are fetched as plain View first so the same reference can be cast for the
    // field, stored for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    backIvView = view;
    // The debouncing listener drops a click that arrives before the main thread has re-enabled
    // clicks, so a quick double tap reaches onViewClicked once. The handler receives the tapped
    // view as its argument, which is the only way it can tell the seven clickable views apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.categoryTv = Utils.findRequiredViewAsType(source, R.id.category_tv, "field 'categoryTv'", TextView.class);
    target.breedTv = Utils.findRequiredViewAsType(source, R.id.breed_tv, "field 'breedTv'", TextView.class);
    target.yearTv = Utils.findRequiredViewAsType(source, R.id.year_tv, "field 'yearTv'", TextView.class);
    target.weightTv = Utils.findRequiredViewAsType(source, R.id.weight_tv, "field 'weightTv'", TextView.class);
    // Field name and id differ here: level1Tv is bound to level_tv, and level2Tv on the next line
    // to level_2__tv.
    target.level1Tv = Utils.findRequiredViewAsType(source, R.id.level_tv, "field 'level1Tv'", TextView.class);
    target.level2Tv = Utils.findRequiredViewAsType(source, R.id.level_2__tv, "field 'level2Tv'", TextView.class);
    target.stateTv = Utils.findRequiredViewAsType(source, R.id.state_tv, "field 'stateTv'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.more_1_tv, "field 'more1Tv' and method 'onViewClicked'");
    // Although named like text views, the four "more" icons are cast to ImageView, so the layout
    // must declare them as ImageView or a subclass.
    target.more1Tv = Utils.castView(view, R.id.more_1_tv, "field 'more1Tv'", ImageView.class);
    more1TvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.baseInforLayout = Utils.findRequiredViewAsType(source, R.id.base_infor_layout, "field 'baseInforLayout'", LinearLayout.class);
    target.orderNum1Tv = Utils.findRequiredViewAsType(source, R.id.order_num1_tv, "field 'orderNum1Tv'", TextView.class);
    target.orderNum2Tv = Utils.findRequiredViewAsType(source, R.id.order_num2_tv, "field 'orderNum2Tv'", TextView.class);
    target.orderNum3Tv = Utils.findRequiredViewAsType(source, R.id.order_num3_tv, "field 'orderNum3Tv'", TextView.class);
    target.orderNum4Tv = Utils.findRequiredViewAsType(source, R.id.order_num4_tv, "field 'orderNum4Tv'", TextView.class);
    target.totalPriceTv = Utils.findRequiredViewAsType(source, R.id.total_price_tv, "field 'totalPriceTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    target.sallerTv = Utils.findRequiredViewAsType(source, R.id.saller_tv, "field 'sallerTv'", TextView.class);
    target.buyerTv = Utils.findRequiredViewAsType(source, R.id.buyer_tv, "field 'buyerTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.more_4_tv, "field 'more4Tv' and method 'onViewClicked'");
    target.more4Tv = Utils.castView(view, R.id.more_4_tv, "field 'more4Tv'", ImageView.class);
    more4TvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.depotLayout = Utils.findRequiredViewAsType(source, R.id.depot_layout, "field 'depotLayout'", LinearLayout.class);
    target.libraryTv = Utils.findRequiredViewAsType(source, R.id.library_tv, "field 'libraryTv'", TextView.class);
    target.depotTv = Utils.findRequiredViewAsType(source, R.id.depot_tv, "field 'depotTv'", TextView.class);
    target.depotNumTv = Utils.findRequiredViewAsType(source, R.id.depot_num_tv, "field 'depotNumTv'", TextView.class);
    target.transportTv = Utils.findRequiredViewAsType(source, R.id.transport_tv, "field 'transportTv'", TextView.class);
    target.packageTv = Utils.findRequiredViewAsType(source, R.id.package_tv, "field 'packageTv'", TextView.class);
    target.outDepotWeightTv = Utils.findRequiredViewAsType(source, R.id.out_depot_weight_tv, "field 'outDepotWeightTv'", TextView.class);
    target.dayTv = Utils.findRequiredViewAsType(source, R.id.day_tv, "field 'dayTv'", TextView.class);
    target.abilityTv = Utils.findRequiredViewAsType(source, R.id.ability_tv, "field 'abilityTv'", TextView.class);
    target.address2Tv = Utils.findRequiredViewAsType(source, R.id.address2_tv, "field 'address2Tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.more_2_tv, "field 'more2Tv' and method 'onViewClicked'");
    target.more2Tv = Utils.castView(view, R.id.more_2_tv, "field 'more2Tv'", ImageView.class);
    more2TvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.brokerLayout = Utils.findRequiredViewAsType(source, R.id.broker_layout, "field 'brokerLayout'", LinearLayout.class);
    target.headView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'headView'", ImageView.class);
    target.brokerNameTv = Utils.findRequiredViewAsType(source, R.id.broker_name_tv, "field 'brokerNameTv'", TextView.class);
    target.brokerPhoneTv = Utils.findRequiredViewAsType(source, R.id.broker_phone_tv, "field 'brokerPhoneTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.more_3_tv, "field 'more3Tv' and method 'onViewClicked'");
    target.more3Tv = Utils.castView(view, R.id.more_3_tv, "field 'more3Tv'", ImageView.class);
    more3TvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.qualityLayout = Utils.findRequiredViewAsType(source, R.id.quality_layout, "field 'qualityLayout'", LinearLayout.class);
    // The quality list is bound to the general recycler_view id, while the picture list at the end
    // of the constructor has its own picture_recycler_view id.
    target.qualityRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'qualityRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.card_front_img, "field 'cardFrontImg' and method 'onViewClicked'");
    target.cardFrontImg = Utils.castView(view, R.id.card_front_img, "field 'cardFrontImg'", ImageView.class);
    cardFrontImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The front and back card images go to the same onViewClicked as the back arrow and the "more"
    // icons, each passing itself as the argument.
    view = Utils.findRequiredView(source, R.id.card_back_img, "field 'cardBackImg' and method 'onViewClicked'");
    target.cardBackImg = Utils.castView(view, R.id.card_back_img, "field 'cardBackImg'", ImageView.class);
    cardBackImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.pictureRecyclerView = Utils.findRequiredViewAsType(source, R.id.picture_recycler_view, "field 'pictureRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OutSettlementDetail2Activity target = this.target;
    // A second call fails here because the first call set this.target to null before clearing
    // anything else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every widget field lets the activity drop its references to views of a layout that
    // is being torn down; code that reads these fields after unbind sees null.
    target.backIv = null;
    target.titleTv = null;
    target.categoryTv = null;
    target.breedTv = null;
    target.yearTv = null;
    target.weightTv = null;
    target.level1Tv = null;
    target.level2Tv = null;
    target.stateTv = null;
    target.addressTv = null;
    target.more1Tv = null;
    target.baseInforLayout = null;
    target.orderNum1Tv = null;
    target.orderNum2Tv = null;
    target.orderNum3Tv = null;
    target.orderNum4Tv = null;
    target.totalPriceTv = null;
    target.priceTv = null;
    target.sallerTv = null;
    target.buyerTv = null;
    target.more4Tv = null;
    target.depotLayout = null;
    target.libraryTv = null;
    target.depotTv = null;
    target.depotNumTv = null;
    target.transportTv = null;
    target.packageTv = null;
    target.outDepotWeightTv = null;
    target.dayTv = null;
    target.abilityTv = null;
    target.address2Tv = null;
    target.more2Tv = null;
    target.brokerLayout = null;
    target.headView = null;
    target.brokerNameTv = null;
    target.brokerPhoneTv = null;
    target.more3Tv = null;
    target.qualityLayout = null;
    target.qualityRecyclerView = null;
    target.cardFrontImg = null;
    target.cardBackImg = null;
    target.pictureRecyclerView = null;

    // Removing each listener breaks the link from the view to the anonymous listener, which holds
    // the activity through the captured target; the stored View fields are cleared afterwards.
    backIvView.setOnClickListener(null);
    backIvView = null;
    more1TvView.setOnClickListener(null);
    more1TvView = null;
    more4TvView.setOnClickListener(null);
    more4TvView = null;
    more2TvView.setOnClickListener(null);
    more2TvView = null;
    more3TvView.setOnClickListener(null);
    more3TvView = null;
    cardFrontImgView.setOnClickListener(null);
    cardFrontImgView = null;
    cardBackImgView.setOnClickListener(null);
    cardBackImgView = null;
  }
}
