/*
 * Shows a five-level order book as a compound LinearLayout. Each constructor inflates
 * view_five_speed into this view and then calls ButterKnife.bind, which fills the twenty TextView
 * fields through FiveSpeedDetailView_ViewBinder. setFiveSpeedOptional then copies five bid and
 * five ask levels, each a volume and a price, from an InstrumentOptionalModel into those fields.
 * The order matters: binding before inflation would find no children and fail on the required
 * views.
 */
package com.obverex.dlexchange.view.activity.instrumentoptional;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obverex.dlexchange.R;
import com.obverex.dlexchange.model.InstrumentOptionalModel;

/**
 * Fields are package-private and non-final because the generated binding in this package assigns
 * them and later sets them back to null.
 */
public class FiveSpeedDetailView extends LinearLayout {
    @BindView(R.id.tv_buy_volume_one)
    TextView tvBuyVolumeOne;
    @BindView(R.id.tv_buy_price_one)
    TextView tvBuyPriceOne;
    @BindView(R.id.tv_buy_volume_two)
    TextView tvBuyVolumeTwo;
    @BindView(R.id.tv_buy_price_two)
    TextView tvBuyPriceTwo;
    @BindView(R.id.tv_buy_volume_three)
    TextView tvBuyVolumeThree;
    @BindView(R.id.tv_buy_price_three)
    TextView tvBuyPriceThree;
    @BindView(R.id.tv_buy_volume_four)
    TextView tvBuyVolumeFour;
    @BindView(R.id.tv_buy_price_four)
    TextView tvBuyPriceFour;
    @BindView(R.id.tv_buy_volume_five)
    TextView tvBuyVolumeFive;
    @BindView(R.id.tv_buy_price_five)
    TextView tvBuyPriceFive;
    @BindView(R.id.tv_sell_volume_one)
    TextView tvSellVolumeOne;
    @BindView(R.id.tv_sell_price_one)
    TextView tvSellPriceOne;
    @BindView(R.id.tv_sell_volume_two)
    TextView tvSellVolumeTwo;
    @BindView(R.id.tv_sell_price_two)
    TextView tvSellPriceTwo;
    @BindView(R.id.tv_sell_volume_three)
    TextView tvSellVolumeThree;
    @BindView(R.id.tv_sell_price_three)
    TextView tvSellPriceThree;
    @BindView(R.id.tv_sell_volume_four)
    TextView tvSellVolumeFour;
    @BindView(R.id.tv_sell_price_four)
    TextView tvSellPriceFour;
    @BindView(R.id.tv_sell_volume_five)
    TextView tvSellVolumeFive;
    @BindView(R.id.tv_sell_price_five)
    TextView tvSellPriceFive;

    /**
     * All three constructors do the same two steps after the super call, so any new constructor
     * must also inflate before binding.
     */
    public FiveSpeedDetailView(Context context) {
        super(context);
        inflateLayout(context);
        ButterKnife.bind(this);
    }

    public FiveSpeedDetailView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflateLayout(context);
        ButterKnife.bind(this);
    }

    public FiveSpeedDetailView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateLayout(context);
        ButterKnife.bind(this);
    }

    /**
     * Protected so a subclass can inflate another layout, but that layout must still contain all
     * twenty ids or binding throws; it runs during construction, before any subclass field
     * initializers.
     */
    protected void inflateLayout(Context context) {
        inflate(context, R.layout.view_five_speed, this);
    }

    /**
     * Must be called after binding and with a non-null model, since every line dereferences both
     * the fields and the model.
     */
    public void setFiveSpeedOptional(InstrumentOptionalModel instrumentOptionalModel) {
        // Bid fields fill the Buy views and ask fields fill the Sell views, level 1 through 5. A
        // value exactly equal to Double.MAX_VALUE is shown as "--"; any other value goes through
        // String.valueOf, so bidVolume1 = 100 shows "100.0" and 12.5 shows "12.5".
        tvBuyVolumeOne.setText(instrumentOptionalModel.bidVolume1 == Double.MAX_VALUE ? "--" : String.valueOf(instrumentOptionalModel.bidVolume1));
        tvBuyVolumeTwo.setText(instrumentOptionalModel.bidVolume2 == Double.MAX_VALUE ? "--" : String.valueOf(instrumentOptionalModel.bidVolume2));
        tvBuyVolumeThree.setText(instrumentOptionalModel.bidVolume3 == Double.MAX_VALUE ? "--" : String.valueOf(instrumentOptionalModel.bidVolume3));
        tvBuyVolumeFour.setText(instrumentOptionalModel.bidVolume4 == Double.MAX_VALUE ? "--" : String.valueOf(instrumentOptionalModel.bidVolume4));
        tvBuyVolumeFive.setText(instrumentOptionalModel.bidVolume5 == Double.MAX_VALUE ? "--" : String.valueOf(instrumentOptionalModel.bidVolume5));
        tvBuyPriceOne.setText(instrumentOptionalModel.bidPrice1 == Double.MAX_VALUE ? "--" : String.valueOf(instrumentOptionalModel.bidPrice1));
        tvBuyPriceTwo.setText(instrumentOptionalModel.bidPrice2 == Double.MAX_VALUE ? "--" : String.valueOf(instrumentOptionalModel.bidPrice2));
        tvBuyPriceThree.setText(instrumentOptionalModel.bidPrice3 == Double.MAX_VALUE ? "--" : String.valueOf(instrumentOptionalModel.bidPrice3));
        tvBuyPriceFour.setText(instrumentOptionalModel.bidPrice4 == Double.MAX_VALUE ? "--" : String.valueOf(instrumentOptionalModel.bidPrice4));
        tvBuyPriceFive.setText(instrumentOptionalModel.bidPrice5 == Double.MAX_VALUE ? "--" : String.valueOf(instrumentOptionalModel.bidPrice5));
        tvSellVolumeOne.setText(instrumentOptionalModel.askVolume1 == Double.MAX_VALUE ? "--" : String.valueOf(instrumentOptionalModel.askVolume1));
        tvSellVolumeTwo.setText(instrumentOptionalModel.askVolume2 == Double.MAX_VALUE ? "--" : String.valueOf(instrumentOptionalModel.askVolume2));
        tvSellVolumeThree.setText(instrumentOptionalModel.askVolume3 == Double.MAX_VALUE ? "--" : String.valueOf(instrumentOptionalModel.askVolume3));
        tvSellVolumeFour.setText(instrumentOptionalModel.askVolume4 == Double.MAX_VALUE ? "--" : String.valueOf(instrumentOptionalModel.askVolume4));
        tvSellVolumeFive.setText(instrumentOptionalModel.askVolume5 == Double.MAX_VALUE ? "--" : String.valueOf(instrumentOptionalModel.askVolume5));
        tvSellPriceOne.setText(instrumentOptionalModel.askPrice1 == Double.MAX_VALUE ? "--" : String.valueOf(instrumentOptionalModel.askPrice1));
        tvSellPriceTwo.setText(instrumentOptionalModel.askPrice2 == Double.MAX_VALUE ? "--" : String.valueOf(instrumentOptionalModel.askPrice2));
        tvSellPriceThree.setText(instrumentOptionalModel.askPrice3 == Double.MAX_VALUE ? "--" : String.valueOf(instrumentOptionalModel.askPrice3));
        tvSellPriceFour.setText(instrumentOptionalModel.askPrice4 == Double.MAX_VALUE ? "--" : String.valueOf(instrumentOptionalModel.askPrice4));
        tvSellPriceFive.setText(instrumentOptionalModel.askPrice5 == Double.MAX_VALUE ? "--" : String.valueOf(instrumentOptionalModel.askPrice5));
    }
}
