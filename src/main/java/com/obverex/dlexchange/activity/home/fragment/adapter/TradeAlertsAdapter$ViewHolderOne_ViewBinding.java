/*
 * Wires a row's views into a TradeAlertsAdapter.ViewHolderOne and later releases them. The
 * constructor looks up six child views of the inflated row by id and stores them in the holder's
 * fields, and unbind nulls those fields again. ButterKnife.bind in the holder's init block creates
 * this object, so the fields are filled before onBindViewHolder reads them.
 */
package com.obverex.dlexchange.activity.home.fragment.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obverex.dlexchange.R;

public final class TradeAlertsAdapter$ViewHolderOne_ViewBinding implements Unbinder {


    private TradeAlertsAdapter.ViewHolderOne target;

    /**
     * findRequiredViewAsType throws, naming the quoted field, if item_trade_alerts1 lacks an id or
     * holds a different view type there.
     */
    public TradeAlertsAdapter$ViewHolderOne_ViewBinding(TradeAlertsAdapter.ViewHolderOne target, View view) {
        this.target = target;
        target.tv_date = Utils.findRequiredViewAsType(view, R.id.item_trade_tv_date, "field 'tv_date'",
            TextView.class);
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
        // Taking target and nulling it first makes a second unbind throw rather than clear again.
        TradeAlertsAdapter.ViewHolderOne target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tv_date = null;
        target.tv_time = null;
        target.tv_content = null;
        target.fl_show = null;
        target.tv_full = null;
        target.iv_full = null;

    }
}
