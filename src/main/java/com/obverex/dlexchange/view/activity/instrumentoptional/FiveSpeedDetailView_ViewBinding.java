/*
 * Assigns the twenty order-book TextViews of a FiveSpeedDetailView and clears them again. The
 * constructor resolves every view as required, so a layout missing any id, or holding a
 * non-TextView under it, fails binding at once. unbind nulls the same fields and then drops its
 * own target reference, so a second unbind is rejected instead of silently doing nothing. The
 * target is shared between the two calls and is the only state this class keeps.
 */
package com.obverex.dlexchange.view.activity.instrumentoptional;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.obverex.dlexchange.R;

public class FiveSpeedDetailView_ViewBinding<T extends FiveSpeedDetailView> implements Unbinder {
    /**
     * Non-null between construction and unbind; null afterwards, which is how unbind detects a
     * repeated call.
     */
    protected T target;

    /**
     * For this view, source is the FiveSpeedDetailView itself, so the lookups search the children
     * that inflateLayout added.
     */
    public FiveSpeedDetailView_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        // Each required lookup throws if the id is absent or the view is not a TextView; the
        // quoted field name appears in that error.
        target.tvBuyVolumeOne = finder.findRequiredViewAsType(source, R.id.tv_buy_volume_one, "field 'tvBuyVolumeOne'", TextView.class);
        target.tvBuyPriceOne = finder.findRequiredViewAsType(source, R.id.tv_buy_price_one, "field 'tvBuyPriceOne'", TextView.class);
        target.tvBuyVolumeTwo = finder.findRequiredViewAsType(source, R.id.tv_buy_volume_two, "field 'tvBuyVolumeTwo'", TextView.class);
        target.tvBuyPriceTwo = finder.findRequiredViewAsType(source, R.id.tv_buy_price_two, "field 'tvBuyPriceTwo'", TextView.class);
        target.tvBuyVolumeThree = finder.findRequiredViewAsType(source, R.id.tv_buy_volume_three, "field 'tvBuyVolumeThree'", TextView.class);
        target.tvBuyPriceThree = finder.findRequiredViewAsType(source, R.id.tv_buy_price_three, "field 'tvBuyPriceThree'", TextView.class);
        target.tvBuyVolumeFour = finder.findRequiredViewAsType(source, R.id.tv_buy_volume_four, "field 'tvBuyVolumeFour'", TextView.class);
        target.tvBuyPriceFour = finder.findRequiredViewAsType(source, R.id.tv_buy_price_four, "field 'tvBuyPriceFour'", TextView.class);
        target.tvBuyVolumeFive = finder.findRequiredViewAsType(source, R.id.tv_buy_volume_five, "field 'tvBuyVolumeFive'", TextView.class);
        target.tvBuyPriceFive = finder.findRequiredViewAsType(source, R.id.tv_buy_price_five, "field 'tvBuyPriceFive'", TextView.class);
        target.tvSellVolumeOne = finder.findRequiredViewAsType(source, R.id.tv_sell_volume_one, "field 'tvSellVolumeOne'", TextView.class);
        target.tvSellPriceOne = finder.findRequiredViewAsType(source, R.id.tv_sell_price_one, "field 'tvSellPriceOne'", TextView.class);
        target.tvSellVolumeTwo = finder.findRequiredViewAsType(source, R.id.tv_sell_volume_two, "field 'tvSellVolumeTwo'", TextView.class);
        target.tvSellPriceTwo = finder.findRequiredViewAsType(source, R.id.tv_sell_price_two, "field 'tvSellPriceTwo'", TextView.class);
        target.tvSellVolumeThree = finder.findRequiredViewAsType(source, R.id.tv_sell_volume_three, "field 'tvSellVolumeThree'", TextView.class);
        target.tvSellPriceThree = finder.findRequiredViewAsType(source, R.id.tv_sell_price_three, "field 'tvSellPriceThree'", TextView.class);
        target.tvSellVolumeFour = finder.findRequiredViewAsType(source, R.id.tv_sell_volume_four, "field 'tvSellVolumeFour'", TextView.class);
        target.tvSellPriceFour = finder.findRequiredViewAsType(source, R.id.tv_sell_price_four, "field 'tvSellPriceFour'", TextView.class);
        target.tvSellVolumeFive = finder.findRequiredViewAsType(source, R.id.tv_sell_volume_five, "field 'tvSellVolumeFive'", TextView.class);
        target.tvSellPriceFive = finder.findRequiredViewAsType(source, R.id.tv_sell_price_five, "field 'tvSellPriceFive'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind fails here, because the last line of the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // After this, setFiveSpeedOptional on the same view would throw a NullPointerException,
        // because its TextView fields are null.
        target.tvBuyVolumeOne = null;
        target.tvBuyPriceOne = null;
        target.tvBuyVolumeTwo = null;
        target.tvBuyPriceTwo = null;
        target.tvBuyVolumeThree = null;
        target.tvBuyPriceThree = null;
        target.tvBuyVolumeFour = null;
        target.tvBuyPriceFour = null;
        target.tvBuyVolumeFive = null;
        target.tvBuyPriceFive = null;
        target.tvSellVolumeOne = null;
        target.tvSellPriceOne = null;
        target.tvSellVolumeTwo = null;
        target.tvSellPriceTwo = null;
        target.tvSellVolumeThree = null;
        target.tvSellPriceThree = null;
        target.tvSellVolumeFour = null;
        target.tvSellPriceFour = null;
        target.tvSellVolumeFive = null;
        target.tvSellPriceFive = null;

        // Clearing target last makes the guard above effective and drops the binding's reference
        // to the view.
        this.target = null;
    }
}
