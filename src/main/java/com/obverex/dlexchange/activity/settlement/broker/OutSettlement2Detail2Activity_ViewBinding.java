/*
 * Binds the many views of a settlement detail layout to fields of an
 * OutSettlement2Detail2Activity. The constructor finds each view by resource id in layout-section
 * order: base information, order, depot, second broker, broker, quality and pictures. Ten views,
 * the back arrow, five "more" toggles and four card images, get debounced click listeners. Each of
 * those listeners calls the one onViewClicked method, which must tell them apart by the clicked
 * view. unbind clears every field, then detaches and drops each of the ten listener views, and it
 * may run only once.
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

public final class OutSettlement2Detail2Activity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views; it is set to null by unbind so that a second call fails
   * fast.
   */
  private OutSettlement2Detail2Activity target;

  /**
   * The ten fields from here on each hold one clickable view, so unbind can remove its listener
   * without looking it up again. Each is set when its listener is attached in the constructor, and
   * each is cleared in the same order by unbind.
   */
  private View view7f0801fe;

  private View view7f08045b;

  private View view7f08045e;

  private View view7f08045f;

  private View view7f08024c;

  private View view7f080247;

  private View view7f08045c;

  private View view7f08045d;

  private View view7f080252;

  private View view7f080249;

  /**
   * Searches the activity window's decor view, so setContentView must have run before this binding
   * is created.
   */
  public OutSettlement2Detail2Activity_ViewBinding(OutSettlement2Detail2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A required view that is missing or of the wrong class throws from ButterKnife's Utils, naming
   * the field text given here. Any later fields then stay unbound, and so do the listener fields
   * used by unbind.
   */
  public OutSettlement2Detail2Activity_ViewBinding(final OutSettlement2Detail2Activity target,
      View source) {
    this.target = target;

    // One local is reused for each clickable view: found, cast into its activity field, stored in
    // its listener field, then given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    view7f0801fe = view;
    // Debouncing drops a click that arrives while an earlier one is still being handled, so a fast
    // double tap on any of these views calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.categoryTv = Utils.findRequiredViewAsType(source, R.id.category_tv, "field 'categoryTv'", TextView.class);
    target.breedTv = Utils.findRequiredViewAsType(source, R.id.breed_tv, "field 'breedTv'", TextView.class);
    target.yearTv = Utils.findRequiredViewAsType(source, R.id.year_tv, "field 'yearTv'", TextView.class);
    target.weightTv = Utils.findRequiredViewAsType(source, R.id.weight_tv, "field 'weightTv'", TextView.class);
    // level1Tv is filled from the level_tv id and level2Tv from level_2__tv; the field names and
    // the ids do not match one to one.
    target.level1Tv = Utils.findRequiredViewAsType(source, R.id.level_tv, "field 'level1Tv'", TextView.class);
    target.level2Tv = Utils.findRequiredViewAsType(source, R.id.level_2__tv, "field 'level2Tv'", TextView.class);
    target.stateTv = Utils.findRequiredViewAsType(source, R.id.state_tv, "field 'stateTv'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
    target.num3Tv = Utils.findRequiredViewAsType(source, R.id.num_3_tv, "field 'num3Tv'", TextView.class);
    target.num4Tv = Utils.findRequiredViewAsType(source, R.id.num_4_tv, "field 'num4Tv'", TextView.class);
    // The "more" views are named like text views but are cast to ImageView, so the layout must
    // declare each of them as an ImageView or a subclass of it, or castView throws.
    view = Utils.findRequiredView(source, R.id.more_1_tv, "field 'more1Tv' and method 'onViewClicked'");
    target.more1Tv = Utils.castView(view, R.id.more_1_tv, "field 'more1Tv'", ImageView.class);
    view7f08045b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // baseInforLayout is bound here as a plain LinearLayout, which the activity can show or hide
    // when more1Tv is clicked.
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
    view7f08045e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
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
    view = Utils.findRequiredView(source, R.id.more_5_tv, "field 'more5Tv' and method 'onViewClicked'");
    target.more5Tv = Utils.castView(view, R.id.more_5_tv, "field 'more5Tv'", ImageView.class);
    view7f08045f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.broker2Layout = Utils.findRequiredViewAsType(source, R.id.broker2_layout, "field 'broker2Layout'", LinearLayout.class);
    target.broker2Tv = Utils.findRequiredViewAsType(source, R.id.broker2_tv, "field 'broker2Tv'", TextView.class);
    target.broker2PhoneTv = Utils.findRequiredViewAsType(source, R.id.broker2_phone_tv, "field 'broker2PhoneTv'", TextView.class);
    target.broker2IDTv = Utils.findRequiredViewAsType(source, R.id.broker2_id_tv, "field 'broker2IDTv'", TextView.class);
    // Front and back card images for the second broker are clickable. Their listeners call the
    // same onViewClicked as the toggles, so the handler must branch on the view's id.
    view = Utils.findRequiredView(source, R.id.card_front2_img, "field 'cardFront2Img' and method 'onViewClicked'");
    target.cardFront2Img = Utils.castView(view, R.id.card_front2_img, "field 'cardFront2Img'", ImageView.class);
    view7f08024c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_back2_img, "field 'cardBack2Img' and method 'onViewClicked'");
    target.cardBack2Img = Utils.castView(view, R.id.card_back2_img, "field 'cardBack2Img'", ImageView.class);
    view7f080247 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_2_tv, "field 'more2Tv' and method 'onViewClicked'");
    target.more2Tv = Utils.castView(view, R.id.more_2_tv, "field 'more2Tv'", ImageView.class);
    view7f08045c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.brokerLayout = Utils.findRequiredViewAsType(source, R.id.broker_layout, "field 'brokerLayout'", LinearLayout.class);
    target.price1Tv = Utils.findRequiredViewAsType(source, R.id.price1_tv, "field 'price1Tv'", TextView.class);
    target.price2Tv = Utils.findRequiredViewAsType(source, R.id.price2_tv, "field 'price2Tv'", TextView.class);
    target.price3Tv = Utils.findRequiredViewAsType(source, R.id.price3_tv, "field 'price3Tv'", TextView.class);
    // Two separate RecyclerViews follow, one for each broker section; this binding only finds them
    // and sets no adapter on either.
    target.broderRecyclerView = Utils.findRequiredViewAsType(source, R.id.broder_recycler_view, "field 'broderRecyclerView'", RecyclerView.class);
    target.broder2RecyclerView = Utils.findRequiredViewAsType(source, R.id.broder2_recycler_view, "field 'broder2RecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.more_3_tv, "field 'more3Tv' and method 'onViewClicked'");
    target.more3Tv = Utils.castView(view, R.id.more_3_tv, "field 'more3Tv'", ImageView.class);
    view7f08045d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.qualityLayout = Utils.findRequiredViewAsType(source, R.id.quality_layout, "field 'qualityLayout'", LinearLayout.class);
    // qualityRecyclerView is filled from the generic recycler_view id, so renaming that id in the
    // layout breaks this lookup, not one under a quality-specific name.
    target.qualityRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'qualityRecyclerView'", RecyclerView.class);
    // The first broker's card images are bound after the quality section and use ids without the 2
    // suffix, while the second broker's used card_front2_img and card_back2_img.
    view = Utils.findRequiredView(source, R.id.card_front_img, "field 'cardFrontImg' and method 'onViewClicked'");
    target.cardFrontImg = Utils.castView(view, R.id.card_front_img, "field 'cardFrontImg'", ImageView.class);
    view7f080252 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_back_img, "field 'cardBackImg' and method 'onViewClicked'");
    target.cardBackImg = Utils.castView(view, R.id.card_back_img, "field 'cardBackImg'", ImageView.class);
    view7f080249 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // pictureRecyclerView is the last view bound, so it is assigned only if every earlier required
    // lookup succeeded.
    target.pictureRecyclerView = Utils.findRequiredViewAsType(source, R.id.picture_recycler_view, "field 'pictureRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // The target is taken into a local and the field is nulled first, so a repeated unbind sees
    // null and throws IllegalStateException instead of clearing twice.
    OutSettlement2Detail2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every view field that the constructor set is reset to null here, so the activity holds no
    // views after unbind.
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
    target.num3Tv = null;
    target.num4Tv = null;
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
    target.more5Tv = null;
    target.broker2Layout = null;
    target.broker2Tv = null;
    target.broker2PhoneTv = null;
    target.broker2IDTv = null;
    target.cardFront2Img = null;
    target.cardBack2Img = null;
    target.more2Tv = null;
    target.brokerLayout = null;
    target.price1Tv = null;
    target.price2Tv = null;
    target.price3Tv = null;
    target.broderRecyclerView = null;
    target.broder2RecyclerView = null;
    target.more3Tv = null;
    target.qualityLayout = null;
    target.qualityRecyclerView = null;
    target.cardFrontImg = null;
    target.cardBackImg = null;
    target.pictureRecyclerView = null;

    // Each anonymous listener holds the final target, so removing it stops the view from keeping
    // the activity reachable. The view reference is then dropped as well. Each of the ten views
    // set by the constructor is cleared this way.
    view7f0801fe.setOnClickListener(null);
    view7f0801fe = null;
    view7f08045b.setOnClickListener(null);
    view7f08045b = null;
    view7f08045e.setOnClickListener(null);
    view7f08045e = null;
    view7f08045f.setOnClickListener(null);
    view7f08045f = null;
    view7f08024c.setOnClickListener(null);
    view7f08024c = null;
    view7f080247.setOnClickListener(null);
    view7f080247 = null;
    view7f08045c.setOnClickListener(null);
    view7f08045c = null;
    view7f08045d.setOnClickListener(null);
    view7f08045d = null;
    view7f080252.setOnClickListener(null);
    view7f080252 = null;
    view7f080249.setOnClickListener(null);
    view7f080249 = null;
  }
}
