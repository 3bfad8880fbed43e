/*
 * Binds the views of a transaction detail layout into the fields of an InTransactionDetailFragment
 * with ButterKnife helpers, and releases them again. The constructor looks up every field from the
 * source view and attaches a debouncing click listener to five image views that all forward to the
 * fragment's onViewClicked. unbind may be called once, after a successful constructor; it nulls
 * the fragment's fields and detaches the listeners through the five View fields kept here.
 */
package com.obverex.dlexchange.activity.transactionFunction.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obverex.dlexchange.R;

public final class InTransactionDetailFragment_ViewBinding implements Unbinder {
  /**
   * The fragment that receives the views; unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private InTransactionDetailFragment target;

  /**
   * Kept only so unbind can remove this view's click listener; the other four View fields below
   * serve the same purpose for their views.
   */
  private View more1View;

  private View more4View;

  private View more2View;

  private View more3View;

  private View cardFrontImgView;

  /**
   * Lookups run in the order written, each through source.findViewById inside the ButterKnife
   * helper; a missing id or a view of the wrong class throws IllegalStateException naming the
   * field, and any fields assigned before that point stay assigned on the fragment.
   */
  public InTransactionDetailFragment_ViewBinding(final InTransactionDetailFragment target,
      View source) {
    this.target = target;

    // Reused for each clickable view to hold the untyped result between lookup, cast, storing and
    // listener registration.
    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.categoryTv = Utils.findRequiredViewAsType(source, R.id.category_tv, "field 'categoryTv'", TextView.class);
    target.breedTv = Utils.findRequiredViewAsType(source, R.id.breed_tv, "field 'breedTv'", TextView.class);
    target.yearTv = Utils.findRequiredViewAsType(source, R.id.year_tv, "field 'yearTv'", TextView.class);
    target.weightTv = Utils.findRequiredViewAsType(source, R.id.weight_tv, "field 'weightTv'", TextView.class);
    target.level1Tv = Utils.findRequiredViewAsType(source, R.id.level_tv, "field 'level1Tv'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
    // Clickable views are found untyped first so the same View can be cast into the typed field
    // and also stored for unbind.
    view = Utils.findRequiredView(source, R.id.more_1_tv, "field 'more1Tv' and method 'onViewClicked'");
    // castView throws IllegalStateException if the view with this id is not an ImageView.
    target.more1Tv = Utils.castView(view, R.id.more_1_tv, "field 'more1Tv'", ImageView.class);
    more1View = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // debounced; the clicked view is passed on because all five clickable views share
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.baseInforLayout = Utils.findRequiredViewAsType(source, R.id.base_infor_layout, "field 'baseInforLayout'", LinearLayout.class);
    target.price1Tv = Utils.findRequiredViewAsType(source, R.id.price_1_tv, "field 'price1Tv'", TextView.class);
    target.orderNum2Tv = Utils.findRequiredViewAsType(source, R.id.order_num2_tv, "field 'orderNum2Tv'", TextView.class);
    target.price2Tv = Utils.findRequiredViewAsType(source, R.id.price_2_tv, "field 'price2Tv'", TextView.class);
    target.minWeightTv = Utils.findRequiredViewAsType(source, R.id.min_weight_tv, "field 'minWeightTv'", TextView.class);
    target.markertTv = Utils.findRequiredViewAsType(source, R.id.market_tv, "field 'markertTv'", TextView.class);
    target.transactionModeTv = Utils.findRequiredViewAsType(source, R.id.transaction_mode_tv, "field 'transactionModeTv'", TextView.class);
    target.chargeTv = Utils.findRequiredViewAsType(source, R.id.charge_tv, "field 'chargeTv'", TextView.class);
    target.receiptTypeTv = Utils.findRequiredViewAsType(source, R.id.receipt_type_tv, "field 'receiptTypeTv'", TextView.class);
    target.daysTv = Utils.findRequiredViewAsType(source, R.id.days_tv, "field 'daysTv'", TextView.class);
    target.sallerTv = Utils.findRequiredViewAsType(source, R.id.saller_tv, "field 'sallerTv'", TextView.class);
    target.startDatTv = Utils.findRequiredViewAsType(source, R.id.start_day_tv, "field 'startDatTv'", TextView.class);
    target.endDayTv = Utils.findRequiredViewAsType(source, R.id.end_day_tv, "field 'endDayTv'", TextView.class);
    // Follows the same find, cast, store and listen sequence as more_1_tv.
    view = Utils.findRequiredView(source, R.id.more_4_tv, "field 'more4Tv' and method 'onViewClicked'");
    target.more4Tv = Utils.castView(view, R.id.more_4_tv, "field 'more4Tv'", ImageView.class);
    more4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.depotLayout = Utils.findRequiredViewAsType(source, R.id.depot_layout, "field 'depotLayout'", LinearLayout.class);
    target.depotTv = Utils.findRequiredViewAsType(source, R.id.depot_tv, "field 'depotTv'", TextView.class);
    target.depot2Tv = Utils.findRequiredViewAsType(source, R.id.depot2_tv, "field 'depot2Tv'", TextView.class);
    target.depotNumTv = Utils.findRequiredViewAsType(source, R.id.depot_num_tv, "field 'depotNumTv'", TextView.class);
    target.transportTv = Utils.findRequiredViewAsType(source, R.id.transport_tv, "field 'transportTv'", TextView.class);
    target.packageTv = Utils.findRequiredViewAsType(source, R.id.package_tv, "field 'packageTv'", TextView.class);
    target.outDepotWeightTv = Utils.findRequiredViewAsType(source, R.id.out_depot_weight_tv, "field 'outDepotWeightTv'", TextView.class);
    target.dayTv = Utils.findRequiredViewAsType(source, R.id.day_tv, "field 'dayTv'", TextView.class);
    target.abilityTv = Utils.findRequiredViewAsType(source, R.id.ability_tv, "field 'abilityTv'", TextView.class);
    target.address2Tv = Utils.findRequiredViewAsType(source, R.id.address2_tv, "field 'address2Tv'", TextView.class);
    // Same sequence again for more_2_tv, registered after the depot fields.
    view = Utils.findRequiredView(source, R.id.more_2_tv, "field 'more2Tv' and method 'onViewClicked'");
    target.more2Tv = Utils.castView(view, R.id.more_2_tv, "field 'more2Tv'", ImageView.class);
    more2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.brokerLayout = Utils.findRequiredViewAsType(source, R.id.broker_layout, "field 'brokerLayout'", LinearLayout.class);
    target.headView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'headView'", ImageView.class);
    target.brokerNameTv = Utils.findRequiredViewAsType(source, R.id.broker_name_tv, "field 'brokerNameTv'", TextView.class);
    target.brokerPhoneTv = Utils.findRequiredViewAsType(source, R.id.broker_phone_tv, "field 'brokerPhoneTv'", TextView.class);
    // Same sequence for more_3_tv, registered after the broker fields.
    view = Utils.findRequiredView(source, R.id.more_3_tv, "field 'more3Tv' and method 'onViewClicked'");
    target.more3Tv = Utils.castView(view, R.id.more_3_tv, "field 'more3Tv'", ImageView.class);
    more3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.qualityLayout = Utils.findRequiredViewAsType(source, R.id.quality_layout, "field 'qualityLayout'", LinearLayout.class);
    // The quality list is bound from the generic recycler_view id while the picture list below has
    // its own id; findViewById returns the first match in the tree if the layout repeats an id.
    target.qualityRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'qualityRecyclerView'", RecyclerView.class);
    // The card image is the only clickable view that is not one of the more_ views, yet it still
    // routes to the same onViewClicked.
    view = Utils.findRequiredView(source, R.id.card_front_img, "field 'cardFrontImg' and method 'onViewClicked'");
    target.cardFrontImg = Utils.castView(view, R.id.card_front_img, "field 'cardFrontImg'", ImageView.class);
    cardFrontImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.pictureRecyclerView = Utils.findRequiredViewAsType(source, R.id.picture_recycler_view, "field 'pictureRecyclerView'", RecyclerView.class);
  }

  /**
   * Reverses the constructor: clears the fragment's fields first, then the listeners and the View
   * fields held by this binding.
   */
  @Override
  public void unbind() {
    InTransactionDetailFragment target = this.target;
    // The first call set target to null, so a second call fails here rather than with a
    // NullPointerException further down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so every later call hits the guard above.
    this.target = null;

    // Nulling these drops the fragment's references to the view hierarchy so the views can be
    // collected after the fragment's view is destroyed; code reading these fields after unbind
    // sees null.
    target.titleTv = null;
    target.categoryTv = null;
    target.breedTv = null;
    target.yearTv = null;
    target.weightTv = null;
    target.level1Tv = null;
    target.addressTv = null;
    target.more1Tv = null;
    target.baseInforLayout = null;
    target.price1Tv = null;
    target.orderNum2Tv = null;
    target.price2Tv = null;
    target.minWeightTv = null;
    target.markertTv = null;
    target.transactionModeTv = null;
    target.chargeTv = null;
    target.receiptTypeTv = null;
    target.daysTv = null;
    target.sallerTv = null;
    target.startDatTv = null;
    target.endDayTv = null;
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
    target.pictureRecyclerView = null;

    // Removing each listener releases the anonymous class, which captures the fragment, from its
    // view; the View field is then nulled so the binding holds no views.
    more1View.setOnClickListener(null);
    more1View = null;
    more4View.setOnClickListener(null);
    more4View = null;
    more2View.setOnClickListener(null);
    more2View = null;
    more3View.setOnClickListener(null);
    more3View = null;
    cardFrontImgView.setOnClickListener(null);
    cardFrontImgView = null;
  }
}
