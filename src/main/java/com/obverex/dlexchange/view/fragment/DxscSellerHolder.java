/*
 * Holds the six text views of one seller inquiry row, filled from the item view by ButterKnife so
 * DxscSellerAdapter can set them directly.
 */
package com.obverex.dlexchange.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obverex.dlexchange.R;
import com.obverex.dlexchange.widget.AutoSizeTextView;

public class DxscSellerHolder extends RecyclerView.ViewHolder {

    /**
     * Fields are package-private because DxscSellerHolder_ViewBinding, in the same package,
     * assigns them directly.
     */
    @BindView(R.id.tv_id1)
    TextView tvId1;
    @BindView(R.id.tv_auction_trader_time)
    AutoSizeTextView tvAuctionTraderTime;
    @BindView(R.id.tv_auction_trader_id)
    TextView tvAuctionTraderId;
    @BindView(R.id.tv_auction_trader_price)
    TextView tvAuctionTraderPrice;
    @BindView(R.id.tv_auction_volume)
    TextView tvAuctionVolume;
    @BindView(R.id.tv_auction_state)
    TextView tvAuctionState;

    public DxscSellerHolder(View itemView) {
        super(itemView);
        ButterKnife.bind( this,itemView);
    }

}
