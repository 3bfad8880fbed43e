/*
 * Binds an OutSettlementDetailActivity to the views of its layout with ButterKnife. The
 * constructor looks up each view by id under a root view and stores it in a field of the activity.
 * Seven of those views also get a debouncing click listener, and every one of those listeners
 * forwards to the activity's onViewClicked. The seven clickable views are kept in this object's
 * own fields so that unbind can later detach their listeners. Construction must come after the
 * activity's content is in place, and unbind may run only once.
 */
package com.obverex.dlexchange.activity.agentFunction;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obverex.dlexchange.R;

public final class OutSettlementDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is set in the constructor and cleared by unbind, which treats a
   * null value here as the sign of a second call.
   */
  private OutSettlementDetailActivity target;

  /**
   * Each of these seven View fields holds one clickable view that got a listener in the
   * constructor. They are kept so unbind can set each listener back to null without looking the
   * view up again.
   */
  private View view7f0900a1;

  private View view7f0903c4;

  private View view7f0903c8;

  private View view7f0903c6;

  private View view7f0903c7;

  private View view7f0902cf;

  private View view7f0902d0;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * window. setContentView must have run before this, or the required lookups fail.
   */
  public OutSettlementDetailActivity_ViewBinding(OutSettlementDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is required. If an id is missing under source, or the view found is not of
   * the class given, ButterKnife throws an exception whose message uses the quoted field
   * description, and every field after it stays unset.
   */
  public OutSettlementDetailActivity_ViewBinding(final OutSettlementDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Clickable views are first found as a plain View, so the same reference can be cast into the
    // activity's field, stored here for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    view7f0900a1 = view;
    // The anonymous listener captures target, so the view keeps a reference to the activity until
    // unbind removes the listener. DebouncingOnClickListener drops clicks that arrive too soon
    // after one it has already passed on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven handlers call the same onViewClicked with the clicked view, so the activity
        // has to tell them apart by the view it receives.
        target.onViewClicked(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.categoryTv = Utils.findRequiredViewAsType(source, R.id.category_tv, "field 'categoryTv'", TextView.class);
    target.breedTv = Utils.findRequiredViewAsType(source, R.id.breed_tv, "field 'breedTv'", TextView.class);
    target.yearTv = Utils.findRequiredViewAsType(source, R.id.year_tv, "field 'yearTv'", TextView.class);
    target.weightTv = Utils.findRequiredViewAsType(source, R.id.weight_tv, "field 'weightTv'", TextView.class);
    // The field and id names differ here: level1Tv binds id level_tv and level2Tv binds
    // level_2__tv. Layout edits must keep these exact ids.
    target.level1Tv = Utils.findRequiredViewAsType(source, R.id.level_tv, "field 'level1Tv'", TextView.class);
    target.level2Tv = Utils.findRequiredViewAsType(source, R.id.level_2__tv, "field 'level2Tv'", TextView.class);
    target.stateTv = Utils.findRequiredViewAsType(source, R.id.state_tv, "field 'stateTv'", TextView.class);
    target.num3Tv = Utils.findRequiredViewAsType(source, R.id.num_3_tv, "field 'num3Tv'", TextView.class);
    target.num4Tv = Utils.findRequiredViewAsType(source, R.id.num_4_tv, "field 'num4Tv'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
    // more1Tv is cast to ImageView despite its Tv suffix, so the view with this id must be an
    // ImageView or a subclass, or castView throws.
    view = Utils.findRequiredView(source, R.id.more_1_tv, "field 'more1Tv' and method 'onViewClicked'");
    target.more1Tv = Utils.castView(view, R.id.more_1_tv, "field 'more1Tv'", ImageView.class);
    view7f0903c4 = view;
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
    view7f0903c8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.depotLayout = Utils.findRequiredViewAsType(source, R.id.depot_layout, "field 'depotLayout'", LinearLayout.class);
    target.depotTv = Utils.findRequiredViewAsType(source, R.id.depot_tv, "field 'depotTv'", TextView.class);
    // depot2Tv is bound to the view with id library_tv, so renaming that id in the layout means
    // changing this line.
    target.depot2Tv = Utils.findRequiredViewAsType(source, R.id.library_tv, "field 'depot2Tv'", TextView.class);
    target.depotNumTv = Utils.findRequiredViewAsType(source, R.id.depot_num_tv, "field 'depotNumTv'", TextView.class);
    target.transportTv = Utils.findRequiredViewAsType(source, R.id.transport_tv, "field 'transportTv'", TextView.class);
    target.packageTv = Utils.findRequiredViewAsType(source, R.id.package_tv, "field 'packageTv'", TextView.class);
    target.outDepotWeightTv = Utils.findRequiredViewAsType(source, R.id.out_depot_weight_tv, "field 'outDepotWeightTv'", TextView.class);
    target.dayTv = Utils.findRequiredViewAsType(source, R.id.day_tv, "field 'dayTv'", TextView.class);
    target.abilityTv = Utils.findRequiredViewAsType(source, R.id.ability_tv, "field 'abilityTv'", TextView.class);
    target.address2Tv = Utils.findRequiredViewAsType(source, R.id.address2_tv, "field 'address2Tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.more_2_tv, "field 'more2Tv' and method 'onViewClicked'");
    target.more2Tv = Utils.castView(view, R.id.more_2_tv, "field 'more2Tv'", ImageView.class);
    view7f0903c6 = view;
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
    view7f0903c7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.qualityLayout = Utils.findRequiredViewAsType(source, R.id.quality_layout, "field 'qualityLayout'", LinearLayout.class);
    // qualityRecyclerView takes the generic recycler_view id, while pictureRecyclerView below has
    // its own id.
    target.qualityRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'qualityRecyclerView'", RecyclerView.class);
    // The front and back card images are clickable as well, and they share the single
    // onViewClicked handler with the other clickable views.
    view = Utils.findRequiredView(source, R.id.card_front_img, "field 'cardFrontImg' and method 'onViewClicked'");
    target.cardFrontImg = Utils.castView(view, R.id.card_front_img, "field 'cardFrontImg'", ImageView.class);
    view7f0902cf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_back_img, "field 'cardBackImg' and method 'onViewClicked'");
    target.cardBackImg = Utils.castView(view, R.id.card_back_img, "field 'cardBackImg'", ImageView.class);
    view7f0902d0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.pictureRecyclerView = Utils.findRequiredViewAsType(source, R.id.picture_recycler_view, "field 'pictureRecyclerView'", RecyclerView.class);
  }

  /**
   * First nulls every view field it set, so the activity no longer holds the layout's views. Then
   * it detaches each stored listener, so the views no longer hold the activity through the
   * captured target.
   */
  @Override
  public void unbind() {
    OutSettlementDetailActivity target = this.target;
    // target is cleared before anything else, so a second call stops here. Going further would
    // call setOnClickListener on view fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIv = null;
    target.titleTv = null;
    target.categoryTv = null;
    target.breedTv = null;
    target.yearTv = null;
    target.weightTv = null;
    target.level1Tv = null;
    target.level2Tv = null;
    target.stateTv = null;
    target.num3Tv = null;
    target.num4Tv = null;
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
    target.depotTv = null;
    target.depot2Tv = null;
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

    // The listeners are removed through this object's own fields because the activity's fields
    // were just nulled. Each field is then nulled as well, so this binding holds no views either.
    view7f0900a1.setOnClickListener(null);
    view7f0900a1 = null;
    view7f0903c4.setOnClickListener(null);
    view7f0903c4 = null;
    view7f0903c8.setOnClickListener(null);
    view7f0903c8 = null;
    view7f0903c6.setOnClickListener(null);
    view7f0903c6 = null;
    view7f0903c7.setOnClickListener(null);
    view7f0903c7 = null;
    view7f0902cf.setOnClickListener(null);
    view7f0902cf = null;
    view7f0902d0.setOnClickListener(null);
    view7f0902d0 = null;
  }
}
