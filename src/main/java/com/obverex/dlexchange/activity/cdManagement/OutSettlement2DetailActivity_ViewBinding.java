/*
 * Connects OutSettlement2DetailActivity's detail screen to the activity. It looks up several dozen
 * text views, section layouts, image views and four recycler views by id, stores each in an
 * activity field, and sends taps from ten views to the single onViewClicked method. Binding
 * happens once in the constructor, after the activity's layout is in place. unbind reverses it by
 * nulling every activity field and detaching each of the ten click listeners, using the view
 * references kept in the private fields. Any bound field read after unbind is null.
 */
package com.obverex.dlexchange.activity.cdManagement;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obverex.dlexchange.R;

public final class OutSettlement2DetailActivity_ViewBinding implements Unbinder {

    /**
     * Held only until unbind, which nulls it and relies on that null to reject a second call.
     */
    private OutSettlement2DetailActivity target;

    /**
     * Each of the ten view fields keeps one clickable view so unbind can clear its listener. Views
     * without a listener need no such field, because only the activity's own fields point at them.
     */
    private View view7f080282;

    private View view7f0802eb;

    private View view7f0802f3;

    private View view7f080215;

    private View view7f080490;

    private View view7f080217;

    private View view7f080492;

    private View view7f0802f6;

    private View view7f0802d3;

    private View view7f080212;

    public OutSettlement2DetailActivity_ViewBinding(OutSettlement2DetailActivity target) {
        // Uses the window's decor view as the search root, so every id below must appear in the
        // activity's current view tree.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each findRequiredView or findRequiredViewAsType call throws IllegalStateException when the
     * id is absent or the view has another class. A layout change that drops or retypes any of
     * these views therefore fails when the screen opens, not later at use.
     */
    public OutSettlement2DetailActivity_ViewBinding(final OutSettlement2DetailActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
        target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
        view7f080282 = view;
        // The debouncing listener drops a click that arrives before the main thread re-enables
        // clicks, so a fast double tap on back reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Display-only views get no listener and no private view field; they are only assigned
        // here and nulled in unbind.
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.categoryTv = Utils.findRequiredViewAsType(source, R.id.category_tv, "field 'categoryTv'", TextView.class);
        target.breedTv = Utils.findRequiredViewAsType(source, R.id.breed_tv, "field 'breedTv'", TextView.class);
        target.yearTv = Utils.findRequiredViewAsType(source, R.id.year_tv, "field 'yearTv'", TextView.class);
        target.weightTv = Utils.findRequiredViewAsType(source, R.id.weight_tv, "field 'weightTv'", TextView.class);
        target.level1Tv = Utils.findRequiredViewAsType(source, R.id.level_tv, "field 'level1Tv'", TextView.class);
        target.level2Tv = Utils.findRequiredViewAsType(source, R.id.level_2__tv, "field 'level2Tv'", TextView.class);
        target.stateTv = Utils.findRequiredViewAsType(source, R.id.state_tv, "field 'stateTv'", TextView.class);
        target.num3Tv = Utils.findRequiredViewAsType(source, R.id.num_3_tv, "field 'num3Tv'", TextView.class);
        target.num4Tv = Utils.findRequiredViewAsType(source, R.id.num_4_tv, "field 'num4Tv'", TextView.class);
        target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
        // Despite the Tv suffix, more1Tv is cast to ImageView, and castView throws if more_1_tv
        // holds any other class. The same holds for more2Tv through more5Tv below.
        view = Utils.findRequiredView(source, R.id.more_1_tv, "field 'more1Tv' and method 'onViewClicked'");
        target.more1Tv = Utils.castView(view, R.id.more_1_tv, "field 'more1Tv'", ImageView.class);
        view7f0802eb = view;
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
        // Its view is saved in view7f0802f3, which unbind clears third, after back and more1Tv.
        view = Utils.findRequiredView(source, R.id.more_4_tv, "field 'more4Tv' and method 'onViewClicked'");
        target.more4Tv = Utils.castView(view, R.id.more_4_tv, "field 'more4Tv'", ImageView.class);
        view7f0802f3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.depotLayout = Utils.findRequiredViewAsType(source, R.id.depot_layout, "field 'depotLayout'", LinearLayout.class);
        target.depotTv = Utils.findRequiredViewAsType(source, R.id.depot_tv, "field 'depotTv'", TextView.class);
        // depot2Tv is found under library_tv, not under a depot id, so search the layout for
        // library_tv when changing this view.
        target.depot2Tv = Utils.findRequiredViewAsType(source, R.id.library_tv, "field 'depot2Tv'", TextView.class);
        target.depotNumTv = Utils.findRequiredViewAsType(source, R.id.depot_num_tv, "field 'depotNumTv'", TextView.class);
        target.transportTv = Utils.findRequiredViewAsType(source, R.id.transport_tv, "field 'transportTv'", TextView.class);
        target.packageTv = Utils.findRequiredViewAsType(source, R.id.package_tv, "field 'packageTv'", TextView.class);
        target.outDepotWeightTv = Utils.findRequiredViewAsType(source, R.id.out_depot_weight_tv, "field 'outDepotWeightTv'", TextView.class);
        target.dayTv = Utils.findRequiredViewAsType(source, R.id.day_tv, "field 'dayTv'", TextView.class);
        target.abilityTv = Utils.findRequiredViewAsType(source, R.id.ability_tv, "field 'abilityTv'", TextView.class);
        target.address2Tv = Utils.findRequiredViewAsType(source, R.id.address2_tv, "field 'address2Tv'", TextView.class);
        // more5Tv's view goes into view7f0802f6; the private field names do not follow the order
        // of the bound fields, so pair them by assignment, not by position.
        view = Utils.findRequiredView(source, R.id.more_5_tv, "field 'more5Tv' and method 'onViewClicked'");
        target.more5Tv = Utils.castView(view, R.id.more_5_tv, "field 'more5Tv'", ImageView.class);
        view7f0802f6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.broker2Layout = Utils.findRequiredViewAsType(source, R.id.broker2_layout, "field 'broker2Layout'", LinearLayout.class);
        target.broker2Tv = Utils.findRequiredViewAsType(source, R.id.broker2_tv, "field 'broker2Tv'", TextView.class);
        target.broker2PhoneTv = Utils.findRequiredViewAsType(source, R.id.broker2_phone_tv, "field 'broker2PhoneTv'", TextView.class);
        target.broker2IDTv = Utils.findRequiredViewAsType(source, R.id.broker2_id_tv, "field 'broker2IDTv'", TextView.class);
        // The two broker2 card images and the two plain card images also forward to onViewClicked.
        // That method therefore receives ten distinct sources and has to branch on the view it is
        // given.
        view = Utils.findRequiredView(source, R.id.card_front2_img, "field 'cardFront2Img' and method 'onViewClicked'");
        target.cardFront2Img = Utils.castView(view, R.id.card_front2_img, "field 'cardFront2Img'", ImageView.class);
        view7f080490 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.card_back2_img, "field 'cardBack2Img' and method 'onViewClicked'");
        target.cardBack2Img = Utils.castView(view, R.id.card_back2_img, "field 'cardBack2Img'", ImageView.class);
        // cardBack2Img's view is kept in view7f080217, which is declared far from view7f080490 but
        // is cleared right after it in unbind.
        view7f080217 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.more_2_tv, "field 'more2Tv' and method 'onViewClicked'");
        target.more2Tv = Utils.castView(view, R.id.more_2_tv, "field 'more2Tv'", ImageView.class);
        // more2Tv is bound after the broker2 group, and its view is saved in view7f080492.
        view7f080492 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.brokerLayout = Utils.findRequiredViewAsType(source, R.id.broker_layout, "field 'brokerLayout'", LinearLayout.class);
        target.price1Tv = Utils.findRequiredViewAsType(source, R.id.price1_tv, "field 'price1Tv'", TextView.class);
        target.price2Tv = Utils.findRequiredViewAsType(source, R.id.price2_tv, "field 'price2Tv'", TextView.class);
        target.price3Tv = Utils.findRequiredViewAsType(source, R.id.price3_tv, "field 'price3Tv'", TextView.class);
        // The two broker lists have their own ids, broder_recycler_view and broder2_recycler_view,
        // and are only located here.
        target.broderRecyclerView = Utils.findRequiredViewAsType(source, R.id.broder_recycler_view, "field 'broderRecyclerView'", RecyclerView.class);
        target.broder2RecyclerView = Utils.findRequiredViewAsType(source, R.id.broder2_recycler_view, "field 'broder2RecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.more_3_tv, "field 'more3Tv' and method 'onViewClicked'");
        target.more3Tv = Utils.castView(view, R.id.more_3_tv, "field 'more3Tv'", ImageView.class);
        view7f0802d3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.qualityLayout = Utils.findRequiredViewAsType(source, R.id.quality_layout, "field 'qualityLayout'", LinearLayout.class);
        // qualityRecyclerView is found under the plain recycler_view id. If the layout held more
        // than one view with that id, findViewById would return the first one in its depth-first
        // search.
        target.qualityRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'qualityRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.card_front_img, "field 'cardFrontImg' and method 'onViewClicked'");
        target.cardFrontImg = Utils.castView(view, R.id.card_front_img, "field 'cardFrontImg'", ImageView.class);
        // cardFrontImg's view goes into view7f080212 and cardBackImg's into view7f080215; unbind
        // clears these two last.
        view7f080212 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.card_back_img, "field 'cardBackImg' and method 'onViewClicked'");
        target.cardBackImg = Utils.castView(view, R.id.card_back_img, "field 'cardBackImg'", ImageView.class);
        view7f080215 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // This is the last lookup. Once it succeeds, every field is set, because any earlier
        // failure would have thrown before reaching here.
        target.pictureRecyclerView = Utils.findRequiredViewAsType(source, R.id.picture_recycler_view, "field 'pictureRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        OutSettlement2DetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing this.target before touching the fields makes a repeated unbind fail fast at the
        // check above.
        this.target = null;

        // After this block, code in the activity that reads titleTv or any other bound field gets
        // null rather than a detached view.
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

        // Listeners are cleared in a different order from binding; each view is handled on its
        // own, so the order has no effect. Clearing them removes the listener objects that capture
        // the activity.
        view7f080282.setOnClickListener(null);
        view7f080282 = null;
        view7f0802eb.setOnClickListener(null);
        view7f0802eb = null;
        view7f0802f3.setOnClickListener(null);
        view7f0802f3 = null;
        view7f0802f6.setOnClickListener(null);
        view7f0802f6 = null;
        view7f080490.setOnClickListener(null);
        view7f080490 = null;
        view7f080217.setOnClickListener(null);
        view7f080217 = null;
        view7f080492.setOnClickListener(null);
        view7f080492 = null;
        view7f0802d3.setOnClickListener(null);
        view7f0802d3 = null;
        view7f080212.setOnClickListener(null);
        view7f080212 = null;
        view7f080215.setOnClickListener(null);
        view7f080215 = null;
    }
}
