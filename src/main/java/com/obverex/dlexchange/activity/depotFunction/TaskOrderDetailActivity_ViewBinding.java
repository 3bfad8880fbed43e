/*
 * Connects a TaskOrderDetailActivity's widget fields to the views under a root view, using
 * ButterKnife, and later releases them. The constructor finds each view by resource id, checks its
 * type, and writes it straight into the activity's field. Ten of those views also get a click
 * listener, and every one of them calls the activity's single onViewClicked method. The binding
 * keeps the target and those ten views so that unbind can null every activity field and remove
 * every listener. Call unbind at most once after construction, because a second call throws.
 */
package com.obverex.dlexchange.activity.depotFunction;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obverex.dlexchange.R;

/**
 * One instance serves one activity for the life of its layout. The activity releases the views
 * through the Unbinder method unbind.
 */
public final class TaskOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and that is how a repeated unbind is detected.
   */
  private TaskOrderDetailActivity target;

  /**
   * The clickable views are kept here as well as in the activity's fields, so unbind can still
   * remove their listeners after it has nulled those fields.
   */
  private View backIvView;

  private View more1TvView;

  private View more4TvView;

  private View more5TvView;

  private View cardFront2ImgView;

  private View cardBack2ImgView;

  private View more2TvView;

  private View more3TvView;

  private View cardFrontImgView;

  private View cardBackImgView;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set.
   * Otherwise the first required lookup finds nothing and throws.
   */
  public TaskOrderDetailActivity_ViewBinding(TaskOrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source can be any root view, provided every id below lies in its subtree. Each lookup is
   * required, so the first missing id aborts binding with an exception and leaves the later fields
   * unset.
   */
  public TaskOrderDetailActivity_ViewBinding(final TaskOrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // The description string only feeds the error message if the id is absent. castView then
    // throws if the view found is not an ImageView.
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    backIvView = view;
    // A DebouncingOnClickListener ignores a click that comes right after another, so a fast double
    // tap reaches onViewClicked once, not twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The clicked view is passed on, so the one handler has to branch on which of the ten
        // views was tapped.
        target.onViewClicked(clickedView);
      }
    });
    // findRequiredViewAsType does the lookup and the type check in one call. It is used for every
    // field that needs no click handling.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.categoryTv = Utils.findRequiredViewAsType(source, R.id.category_tv, "field 'categoryTv'", TextView.class);
    target.breedTv = Utils.findRequiredViewAsType(source, R.id.breed_tv, "field 'breedTv'", TextView.class);
    target.yearTv = Utils.findRequiredViewAsType(source, R.id.year_tv, "field 'yearTv'", TextView.class);
    target.weightTv = Utils.findRequiredViewAsType(source, R.id.weight_tv, "field 'weightTv'", TextView.class);
    // The field name and the id differ here (level1Tv, level_tv). Renaming either one means
    // editing this line and the matching clear in unbind.
    target.level1Tv = Utils.findRequiredViewAsType(source, R.id.level_tv, "field 'level1Tv'", TextView.class);
    target.level2Tv = Utils.findRequiredViewAsType(source, R.id.level_2__tv, "field 'level2Tv'", TextView.class);
    target.num3Tv = Utils.findRequiredViewAsType(source, R.id.num_3_tv, "field 'num3Tv'", TextView.class);
    target.num4Tv = Utils.findRequiredViewAsType(source, R.id.num_4_tv, "field 'num4Tv'", TextView.class);
    target.stateTv = Utils.findRequiredViewAsType(source, R.id.state_tv, "field 'stateTv'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.more_1_tv, "field 'more1Tv' and method 'onViewClicked'");
    // The name ends in Tv, but the view is cast to ImageView. The layout widget with this id must
    // therefore be an ImageView or a subclass, or binding throws.
    target.more1Tv = Utils.castView(view, R.id.more_1_tv, "field 'more1Tv'", ImageView.class);
    more1TvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The layout and list containers are bound as LinearLayout or RecyclerView. A layout that
    // declares another type for these ids fails the cast.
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
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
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
    view = Utils.findRequiredView(source, R.id.more_5_tv, "field 'more5Tv' and method 'onViewClicked'");
    target.more5Tv = Utils.castView(view, R.id.more_5_tv, "field 'more5Tv'", ImageView.class);
    more5TvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.broker2Layout = Utils.findRequiredViewAsType(source, R.id.broker2_layout, "field 'broker2Layout'", LinearLayout.class);
    target.broker2Tv = Utils.findRequiredViewAsType(source, R.id.broker2_tv, "field 'broker2Tv'", TextView.class);
    target.broker2PhoneTv = Utils.findRequiredViewAsType(source, R.id.broker2_phone_tv, "field 'broker2PhoneTv'", TextView.class);
    target.broker2IDTv = Utils.findRequiredViewAsType(source, R.id.broker2_id_tv, "field 'broker2IDTv'", TextView.class);
    // The two card image views are clickable, so they use the same find, cast, store and listen
    // sequence as the "more" icons.
    view = Utils.findRequiredView(source, R.id.card_front2_img, "field 'cardFront2Img' and method 'onViewClicked'");
    target.cardFront2Img = Utils.castView(view, R.id.card_front2_img, "field 'cardFront2Img'", ImageView.class);
    cardFront2ImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_back2_img, "field 'cardBack2Img' and method 'onViewClicked'");
    target.cardBack2Img = Utils.castView(view, R.id.card_back2_img, "field 'cardBack2Img'", ImageView.class);
    cardBack2ImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_2_tv, "field 'more2Tv' and method 'onViewClicked'");
    target.more2Tv = Utils.castView(view, R.id.more_2_tv, "field 'more2Tv'", ImageView.class);
    more2TvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.brokerLayout = Utils.findRequiredViewAsType(source, R.id.broker_layout, "field 'brokerLayout'", LinearLayout.class);
    target.price1Tv = Utils.findRequiredViewAsType(source, R.id.price1_tv, "field 'price1Tv'", TextView.class);
    target.price2Tv = Utils.findRequiredViewAsType(source, R.id.price2_tv, "field 'price2Tv'", TextView.class);
    target.price3Tv = Utils.findRequiredViewAsType(source, R.id.price3_tv, "field 'price3Tv'", TextView.class);
    target.broderRecyclerView = Utils.findRequiredViewAsType(source, R.id.broder_recycler_view, "field 'broderRecyclerView'", RecyclerView.class);
    target.broder2RecyclerView = Utils.findRequiredViewAsType(source, R.id.broder2_recycler_view, "field 'broder2RecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.more_3_tv, "field 'more3Tv' and method 'onViewClicked'");
    target.more3Tv = Utils.castView(view, R.id.more_3_tv, "field 'more3Tv'", ImageView.class);
    more3TvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.qualityLayout = Utils.findRequiredViewAsType(source, R.id.quality_layout, "field 'qualityLayout'", LinearLayout.class);
    // This field is bound to the plain id recycler_view, not to an id named after it. Any layout
    // change to that id must be made here too.
    target.qualityRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'qualityRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.card_front_img, "field 'cardFrontImg' and method 'onViewClicked'");
    target.cardFrontImg = Utils.castView(view, R.id.card_front_img, "field 'cardFrontImg'", ImageView.class);
    cardFrontImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_back_img, "field 'cardBackImg' and method 'onViewClicked'");
    target.cardBackImg = Utils.castView(view, R.id.card_back_img, "field 'cardBackImg'", ImageView.class);
    cardBackImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // This is the last lookup. All 53 activity fields are now set and all ten listeners attached.
    target.pictureRecyclerView = Utils.findRequiredViewAsType(source, R.id.picture_recycler_view, "field 'pictureRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // A local copy lets the method keep using the activity after the field is cleared on the next
    // line.
    TaskOrderDetailActivity target = this.target;
    // Any call after the first finds a null target and fails here, before it touches any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the other work, so even a partly completed unbind counts as done.
    this.target = null;

    // From here on the activity holds no widget references. Code that reads these fields after
    // unbind gets null, so it must not run once the views are released.
    target.backIv = null;
    target.titleTv = null;
    target.categoryTv = null;
    target.breedTv = null;
    target.yearTv = null;
    target.weightTv = null;
    target.level1Tv = null;
    target.level2Tv = null;
    target.num3Tv = null;
    target.num4Tv = null;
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
    target.depotTv = null;
    target.depot2Tv = null;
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

    // Each anonymous listener captures the final target parameter. Removing it breaks the link
    // from the view back to the activity, and nulling the saved view then drops the binding's own
    // reference.
    backIvView.setOnClickListener(null);
    backIvView = null;
    more1TvView.setOnClickListener(null);
    more1TvView = null;
    more4TvView.setOnClickListener(null);
    more4TvView = null;
    more5TvView.setOnClickListener(null);
    more5TvView = null;
    cardFront2ImgView.setOnClickListener(null);
    cardFront2ImgView = null;
    cardBack2ImgView.setOnClickListener(null);
    cardBack2ImgView = null;
    more2TvView.setOnClickListener(null);
    more2TvView = null;
    more3TvView.setOnClickListener(null);
    more3TvView = null;
    cardFrontImgView.setOnClickListener(null);
    cardFrontImgView = null;
    cardBackImgView.setOnClickListener(null);
    // This is the last of the ten saved views. Its order here does not matter, but every view
    // given a listener in the constructor must be cleared in this block.
    cardBackImgView = null;
  }
}
