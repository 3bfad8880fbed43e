/*
 * Shows the history-trade tab: a four-title list whose presenter starts when the tab loads lazily.
 * init runs the base init before creating the presenter with this view. lazyLoad then calls
 * mPresenter.start(), so mPresenter must already be set by that time. It shares its page layout
 * and row layout with the history-order tab, but its adapter is typed to trade models and its
 * bindData writes nothing.
 */
package com.obverex.dlexchange.view.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.obverex.dlexchange.R;
import com.obverex.dlexchange.contract.TradeQueryHistoryTradeContract;
import com.obverex.dlexchange.model.TradeModel;
import com.obverex.dlexchange.presenter.TradeQueryHistoryTradePresenter;
import com.obverex.dlexchange.view.base.BasicAdapter;

public class TradeQueryHistoryTradeFragment extends TradeQueryCommonFragment<TradeQueryHistoryTradeContract.Presenter> implements TradeQueryHistoryTradeContract.View {


    /**
     * Header cells in column order, filled by index in initTitle.
     */
    @BindViews({R.id.tv_title1, R.id.tv_title2, R.id.tv_title3, R.id.tv_title4})
    TextView[] tvTitles;

    @Override
    protected void initTitle() {
        // Four string ids, one per header cell; the array may not be longer than tvTitles.
        int array[] = new int[]{R.string.date_cargo, R.string.cjj_cjl, R.string.ze_sxf, R.string.fx_bz};
        for (int i = 0; i < array.length; i++) {
            tvTitles[i].setText(array[i]);
        }
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The base init runs first, then the presenter is created with this fragment as its view.
        super.init(savedInstanceState);
        new TradeQueryHistoryTradePresenter(this);
    }


    @Override
    public void lazyLoad() {
        // Calls mPresenter.start(), which throws if no presenter has been assigned to mPresenter
        // by now.
        mPresenter.start();
    }

    @Override
    public int getLayoutResId() {
        // The same page layout as the history-order tab, so the title ids bind the same way.
        return R.layout.fragment_trade_query_history;
    }

    @Override
    public BasicAdapter createAdapter() {
        return new TradeQueryTradeAdapter();
    }


    /**
     * Inner class, so the adapter keeps a reference to the fragment.
     */
    protected class TradeQueryTradeAdapter extends BasicAdapter<TradeModel, TradeQueryTradeHolder> {

        /**
         * Cells are left as the layout defines them, because nothing from data is written.
         */
        @Override
        public void bindData(TradeQueryTradeHolder holder, TradeModel data, int position) {
        }

        @Override
        public View createView(LayoutInflater inflater, ViewGroup parent, int viewType) {
            // Not attached to parent here; the RecyclerView attaches the row.
            return inflater.inflate(R.layout.rv_item_history_query, parent, false);
        }

        @Override
        public TradeQueryTradeHolder createHolder(View v, int viewType) {
            return new TradeQueryTradeHolder(v);
        }
    }

    /**
     * Static, so holders do not keep the fragment alive.
     */
    protected static class TradeQueryTradeHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_instrument_Id)
        TextView tvInstrumentId;
        @BindView(R.id.tv_receipt_state)
        TextView tvTime;
        @BindView(R.id.tv_second_column_one)
        TextView tvSecondColumnOne;
        @BindView(R.id.tv_second_column_two)
        TextView tvSecondColumnTwo;
        @BindView(R.id.tv_third_column_one)
        TextView tvThirdColumnOne;
        @BindView(R.id.tv_third_column_two)
        TextView tvThirdColumnTwo;
        @BindView(R.id.tv_fourth_column_one)
        TextView tvFourthColumnOne;
        @BindView(R.id.tv_fourth_column_two)
        TextView tvFourthColumnTwo;

        public TradeQueryTradeHolder(View itemView) {
            super(itemView);
            // All eight fields are bound before the holder is returned to the adapter.
            ButterKnife.bind(this, itemView);
        }
    }
}
