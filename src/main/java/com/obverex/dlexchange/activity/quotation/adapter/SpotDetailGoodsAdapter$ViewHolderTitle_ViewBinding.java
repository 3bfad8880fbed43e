/*
 * Looks up the twenty views of a quote header row inside its inflated layout and stores each in
 * the matching field of the header holder, then clears them again on unbind. The constructor does
 * every lookup at once. A layout that lacks any of these ids, or holds a view of another type
 * under one, fails right there with an IllegalStateException whose message names the field from
 * the description string. The instance keeps the holder in target until unbind, which nulls every
 * field and can run only once.
 */
package com.obverex.dlexchange.activity.quotation.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obverex.dlexchange.R;

public final class SpotDetailGoodsAdapter$ViewHolderTitle_ViewBinding implements Unbinder {
    /**
     * Holder whose fields are filled here. It becomes null in unbind, and that null is the marker
     * a second unbind checks.
     */
    private SpotDetailGoodsAdapter.ViewHolderTitle target;

    public SpotDetailGoodsAdapter$ViewHolderTitle_ViewBinding(
            SpotDetailGoodsAdapter.ViewHolderTitle target,
            View source
    ) {
        this.target = target;

        // The six LinearLayout and TextView pairs that follow are the period tabs and their
        // labels. The adapter stores a Boolean selection flag in each LinearLayout tag and
        // recolors the matching TextView, so both halves of every pair must exist in the layout.
        target.ll_1 = Utils.findRequiredViewAsType(
                source,
                R.id.act_regin_detail_ll_1,
                "field 'll_1'",
                LinearLayout.class
        );
        target.tv_v1 = Utils.findRequiredViewAsType(
                source,
                R.id.act_regin_detail_tv_v1,
                "field 'tv_v1'",
                TextView.class
        );
        target.ll_2 = Utils.findRequiredViewAsType(
                source,
                R.id.act_regin_detail_ll_2,
                "field 'll_2'",
                LinearLayout.class
        );
        target.tv_v2 = Utils.findRequiredViewAsType(
                source,
                R.id.act_regin_detail_tv_v2,
                "field 'tv_v2'",
                TextView.class
        );
        target.ll_3 = Utils.findRequiredViewAsType(
                source,
                R.id.act_regin_detail_ll_3,
                "field 'll_3'",
                LinearLayout.class
        );
        target.tv_v3 = Utils.findRequiredViewAsType(
                source,
                R.id.act_regin_detail_tv_v3,
                "field 'tv_v3'",
                TextView.class
        );
        target.ll_4 = Utils.findRequiredViewAsType(
                source,
                R.id.act_regin_detail_ll_4,
                "field 'll_4'",
                LinearLayout.class
        );
        target.tv_v4 = Utils.findRequiredViewAsType(
                source,
                R.id.act_regin_detail_tv_v4,
                "field 'tv_v4'",
                TextView.class
        );
        target.ll_5 = Utils.findRequiredViewAsType(
                source,
                R.id.act_regin_detail_ll_5,
                "field 'll_5'",
                LinearLayout.class
        );
        target.tv_v5 = Utils.findRequiredViewAsType(
                source,
                R.id.act_regin_detail_tv_v5,
                "field 'tv_v5'",
                TextView.class
        );
        target.ll_6 = Utils.findRequiredViewAsType(
                source,
                R.id.act_regin_detail_ll_6,
                "field 'll_6'",
                LinearLayout.class
        );
        target.tv_v6 = Utils.findRequiredViewAsType(
                source,
                R.id.act_regin_detail_tv_v6,
                "field 'tv_v6'",
                TextView.class
        );
        // The remaining TextViews receive the header quote text that the adapter fills from its
        // header data on each bind.
        target.tv_name = Utils.findRequiredViewAsType(
                source,
                R.id.act_region_detail_tv_name,
                "field 'tv_name'",
                TextView.class
        );
        target.tv_num = Utils.findRequiredViewAsType(
                source,
                R.id.act_region_detail_tv_num,
                "field 'tv_num'",
                TextView.class
        );
        target.tv_add_p = Utils.findRequiredViewAsType(
                source,
                R.id.act_region_detail_tv_add_p,
                "field 'tv_add_p'",
                TextView.class
        );
        target.tv_add_num = Utils.findRequiredViewAsType(
                source,
                R.id.act_region_detail_add_num,
                "field 'tv_add_num'",
                TextView.class
        );
        target.tv_high = Utils.findRequiredViewAsType(
                source,
                R.id.act_region_detail_high,
                "field 'tv_high'",
                TextView.class
        );
        target.tv_middle = Utils.findRequiredViewAsType(
                source,
                R.id.act_region_detail_middle,
                "field 'tv_middle'",
                TextView.class
        );
        target.tv_balance = Utils.findRequiredViewAsType(
                source,
                R.id.act_region_detail_balance,
                "field 'tv_balance'",
                TextView.class
        );
        // This FrameLayout id is the same one the adapter passes to FragmentTransaction.add, so
        // the chart fragment is placed inside this container.
        target.fl_kline = Utils.findRequiredViewAsType(
                source,
                R.id.act_region_detail_kline,
                "field 'fl_kline'",
                FrameLayout.class
        );
    }

    @Override
    public void unbind() {
        // The target is read into a local and the field is nulled before any clearing, so a second
        // unbind sees null and throws instead of running twice.
        SpotDetailGoodsAdapter.ViewHolderTitle target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Each field set in the constructor is cleared here, so the holder no longer refers to the
        // row views after unbind. A field added to the constructor needs a matching line here.
        target.ll_1 = null;
        target.tv_v1 = null;
        target.ll_2 = null;
        target.tv_v2 = null;
        target.ll_3 = null;
        target.tv_v3 = null;
        target.ll_4 = null;
        target.tv_v4 = null;
        target.ll_5 = null;
        target.tv_v5 = null;
        target.ll_6 = null;
        target.tv_v6 = null;
        target.tv_name = null;
        target.tv_num = null;
        target.tv_add_p = null;
        target.tv_add_num = null;
        target.tv_high = null;
        target.tv_middle = null;
        target.tv_balance = null;
        target.fl_kline = null;
    }
}
