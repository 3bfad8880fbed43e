/*
 * Does for TradeAlertsAdapter.ViewHolderTwo what the ViewHolderOne binding does, but with five
 * views. The item_trade_alerts2 row has no date view, so only time, content, toggle frame, label
 * and arrow icon are looked up here and cleared in unbind. The holder's init block runs this
 * through ButterKnife.bind before any row is bound.
 */
package com.obverex.dlexchange.activity.home.fragment.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obverex.dlexchange.R;

public final class TradeAlertsAdapter$ViewHolderTwo_ViewBinding implements Unbinder {


    private TradeAlertsAdapter.ViewHolderTwo target;

    /**
     * Each lookup throws, naming the field, if the row lacks that id or holds another view type
     * under it.
     */
    public TradeAlertsAdapter$ViewHolderTwo_ViewBinding(TradeAlertsAdapter.ViewHolderTwo target, View view) {
        this.target = target;
        target.tv_time = Utils.findRequiredViewAsType(view, R.id.item_trade_tv_time, "field 'tv_time'",
            TextView.class);
        target.tv_content = Utils.findRequiredViewAsType(view, R.id.item_trade_tv_content, "field 'tv_content'",
            TextView.class);
        target.fl_show = Utils.findRequiredViewAsType(view, R.id.item_trade_fl_show, "field 'fl_show'",
            FrameLayout.class);
        target.tv_full = Utils.findRequiredViewAsType(view, R.id.item_trade_tv_full, "field 'tv_full'",
            TextView.class);
        target.iv_full = Utils.findRequiredViewAsType(view, R.id.item_trade_iv_full, "field 'iv_full'",
            ImageView.class);
    }

    @Override
    public void unbind() {
        TradeAlertsAdapter.ViewHolderTwo target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the fields is what makes a repeated unbind throw.
        this.target = null;

        target.tv_time = null;
        target.tv_content = null;
        target.fl_show = null;
        target.tv_full = null;
        target.iv_full = null;

    }
}
