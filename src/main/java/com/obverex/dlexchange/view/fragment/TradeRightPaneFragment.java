/*
 * Shows a five-level order book as a ten-row list, with asks from level 5 down to 1 followed by
 * bids from level 1 to 5. init turns off paging, creates the presenter and loads placeholder rows.
 * Full lists arrive through setBidAsk and changed rows through updateBidAsk, and
 * onInstrumentChange asks the presenter to subscribe to the new instrument. BidAskAdapter colours
 * and sizes each row by direction and level, and a row tap passes that row's model to the
 * registered click listener.
 */
package com.obverex.dlexchange.view.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obverex.commonlibrary.utils.StringUtils;
import com.obverex.dlexchange.R;
import com.obverex.dlexchange.contract.TradeRightPaneContract;
import com.obverex.dlexchange.model.InstrumentModel;
import com.obverex.dlexchange.model.MBLMarketModel;
import com.obverex.dlexchange.presenter.TradeRightPanePresenter;
import com.obverex.dlexchange.view.base.BaseListFragment;
import com.obverex.dlexchange.view.base.BasicAdapter;
import com.obverex.dlexchange.view.listener.OnInstrumentChangeListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 五档行情
 */
public class TradeRightPaneFragment extends BaseListFragment<TradeRightPaneContract.Presenter>
        implements TradeRightPaneContract.View, OnInstrumentChangeListener {

    private OnMultifileQuotationsClickListener mOnMultifileQuotationsClickListener;
    /**
     * Holds only the placeholder rows built by setDefaultValue; live lists from setBidAsk go
     * straight to the adapter and never pass through here.
     */
    List<MBLMarketModel> bidAskModels = new ArrayList<>();

    @Override
    public void initView() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Pulling and paging are switched off because the pane shows a fixed book rather than a
        // growing list.
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.setLoadMoreEnabled(false);
        // The instance is not stored here; onInstrumentChange later calls the inherited mPresenter
        // instead.
        new TradeRightPanePresenter(this);
        setDefaultValue();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_trade_right_pane;
    }

    @Override
    public BasicAdapter createAdapter() {
        return new BidAskAdapter();
    }

    @Override
    public void setBidAsk(List<MBLMarketModel> bidAskModelList) {
        // A null or empty list falls back to the ten placeholder rows, so the pane never goes
        // blank when the book has no data.
        if(bidAskModelList == null || bidAskModelList.size() == 0) {
            setDefaultValue();
            return;
        }
        mRecyclerViewAdapter.append(bidAskModelList, true);
    }

    @Override
    public void updateBidAsk(List<MBLMarketModel> bidAskModelList) {
        // Each model is handed to the adapter one at a time; unlike setBidAsk there is no
        // placeholder fallback, so an empty list changes nothing.
        for (MBLMarketModel model : bidAskModelList) {
            mRecyclerViewAdapter.update(model);
        }
    }

    @Override
    public void onInstrumentChange(InstrumentModel instrumentModel) {
        mPresenter.addInstrumentOptionalSubscribe(instrumentModel);
    }

    /**
     * Fills ten placeholder rows: asks at levels 5 down to 1 with direction "1", then bids at
     * levels 1 to 5 with direction "0", so the best ask sits directly above the best bid. The rows
     * replace the contents of bidAskModels, so each call leaves exactly ten.
     */
    public void setDefaultValue(){
        bidAskModels.clear();
        for (int i=5;i>0;i--){
            MBLMarketModel marketModel = new MBLMarketModel();
            marketModel.setLevel(i);
            marketModel.setDirection("1");
            marketModel.setPriceString(getString(R.string.default_value));
            marketModel.setVolumeString(getString(R.string.default_value));
            bidAskModels.add(marketModel);
        }
        for (int i=1;i<6;i++){
            MBLMarketModel marketModel = new MBLMarketModel();
            marketModel.setLevel(i);
            marketModel.setDirection("0");
            marketModel.setPriceString(getString(R.string.default_value));
            marketModel.setVolumeString(getString(R.string.default_value));
            bidAskModels.add(marketModel);
        }
        showListView();
        // Passes the placeholder list with the same flag setBidAsk uses, so placeholders and live
        // data go through one path.
        mRecyclerViewAdapter.append(bidAskModels, true);
    }
    private class BidAskAdapter extends BasicAdapter<MBLMarketModel, BidAskHolder> {

        @Override
        public BidAskHolder createHolder(View v, int viewType) {
            return new BidAskHolder(v);
        }

        @Override
        public void bindData(BidAskHolder holder, MBLMarketModel marketModel, int position) {
            // Direction "0" marks a bid and gets green price text with the bid background; every
            // other value, including "1" and null, is styled as an ask in red.
            if ("0".equals(marketModel.getDirection())) {
                holder.bidAskPriceTv.setTextColor(getResources().getColor(R.color.mainGrassGreen));
                holder.itemView.setBackgroundResource(R.drawable.selector_bg_multifile_quotations_bid_day);
            } else {
                holder.itemView.setBackgroundResource(R.drawable.selector_bg_multifile_quotations_ask_day);
                holder.bidAskPriceTv.setTextColor(getResources().getColor(R.color.mainBloodRed));
            }
            // Level 1 on each side is drawn larger and bold so the two rows at the bid/ask
            // boundary stand out; other levels are set back to size 11 and normal weight, which
            // matters because recycled holders keep the previous row's style.
            if (1 == marketModel.getLevel() ) {
                holder.bidAskPriceTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_12));
                holder.bidAskPriceTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                holder.bidAskPriceTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_11));
                holder.bidAskPriceTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
            // Level 0 is shown as "--"; any other level prints its number, so level 3 shows "3".
            if (marketModel.getLevel() == 0) {
                holder.bidAskNameTv.setText("--");
            } else {
                holder.bidAskNameTv.setText(String.valueOf(marketModel.getLevel()));
            }
            // When the price text is null, empty or the literal "null" but the numeric price is
            // non-zero, the text is rebuilt from the number and written back into the model, so
            // later binds reuse it; a zero price leaves the text unchanged.
            if ((StringUtils.isNullOrEmpty(marketModel.getPriceString()) || marketModel.getPriceString().equals("null")) && marketModel.getPrice() != 0) {
                marketModel.setPriceString(String.valueOf(marketModel.getPrice()));
            }
            // Volume uses the same fallback as price, built from the numeric volume.
            if ((StringUtils.isNullOrEmpty(marketModel.getVolumeString()) || marketModel.getVolumeString().equals("null")) && marketModel.getVolume() != 0) {
                marketModel.setVolumeString(String.valueOf(marketModel.getVolume()));
            }
            holder.bidAskPriceTv.setText(StringUtils.nullToDefault(marketModel.getPriceString()));
            holder.bidAskVolumeTv.setText(StringUtils.nullToDefault(marketModel.getVolumeString()));
        }

        @Override
        public View createView(LayoutInflater inflater, ViewGroup parent, int viewType) {
            // attachToRoot is false because the RecyclerView adds the row to its parent itself.
            return inflater.inflate(R.layout.rv_trade_right_pane_handicap_item, parent, false);
        }
    }

    protected static class BidAskHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_bid_ask_name)
        TextView bidAskNameTv;

        @BindView(R.id.tv_bid_ask_price)
        TextView bidAskPriceTv;

        @BindView(R.id.tv_bid_ask_volume)
        TextView bidAskVolumeTv;

        public BidAskHolder(View itemView) {
            super(itemView);
            // Binding in the constructor fills all three TextViews once per holder, so bindData
            // can use them on every rebind without further lookups.
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public void onRecyclerViewItemClick(View view, int position) {
        // position indexes the adapter's current data list, so the listener gets the live or
        // placeholder model shown in that row; setOnMultifileQuotationsClickListener must be
        // called before any click, as the field is used without a null check.
        mOnMultifileQuotationsClickListener.onMultifileQuotationsClick((MBLMarketModel) mRecyclerViewAdapter.getDataList().get(position));
    }

    /**
     * 多档行情点击回调
     */
    public interface OnMultifileQuotationsClickListener {
        void onMultifileQuotationsClick(MBLMarketModel marketModel);
    }

    public void setOnMultifileQuotationsClickListener(OnMultifileQuotationsClickListener onMultifileQuotationsClickListener) {
        mOnMultifileQuotationsClickListener = onMultifileQuotationsClickListener;
    }
}
