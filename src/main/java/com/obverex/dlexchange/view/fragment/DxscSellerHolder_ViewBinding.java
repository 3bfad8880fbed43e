/*
 * Assigns each of DxscSellerHolder's six view fields from the source in the constructor and clears
 * them in unbind. The target reference doubles as the bound flag: it is set while bound and set to
 * null after unbind.
 */
package com.obverex.dlexchange.view.fragment;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.obverex.dlexchange.R;
import com.obverex.dlexchange.widget.AutoSizeTextView;

public class DxscSellerHolder_ViewBinding<T extends DxscSellerHolder> implements Unbinder {

    protected T target;

    public DxscSellerHolder_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;
        // Each lookup is required, so a missing id or a view of another type fails here instead of
        // leaving a null field.
        target.tvId1 = finder.findRequiredViewAsType(source,
                R.id.tv_id1, "field 'tvId1'", TextView.class);
        target.tvAuctionTraderTime = finder.findRequiredViewAsType(source,
                R.id.tv_auction_trader_time, "field 'tvAuctionTraderTime'", AutoSizeTextView.class);
        target.tvAuctionTraderId = finder.findRequiredViewAsType(source,
                R.id.tv_auction_trader_id, "field 'tvAuctionTraderId'", TextView.class);
        target.tvAuctionTraderPrice = finder.findRequiredViewAsType(source,
                R.id.tv_auction_trader_price, "field 'tvAuctionTraderPrice'", TextView.class);
        target.tvAuctionVolume = finder.findRequiredViewAsType(source,
                R.id.tv_auction_volume, "field 'tvAuctionVolume'", TextView.class);
        target.tvAuctionState = finder.findRequiredViewAsType(source,
                R.id.tv_auction_state, "field 'tvAuctionState'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.tvId1 = null;
        target.tvAuctionTraderTime = null;
        target.tvAuctionTraderId = null;
        target.tvAuctionTraderPrice = null;
        target.tvAuctionVolume = null;
        target.tvAuctionState = null;

        // Dropping the target reference marks the binding as cleared and releases the holder.
        this.target = null;
    }
}
