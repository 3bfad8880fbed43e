/*
 * Shows the history-order tab: a list with four column titles, a half-screen height and an
 * empty-state text, fed by a row adapter. The base fragment is assumed to call its hooks in this
 * order: getLayoutResId, then init, which creates the presenter, then initView and initTitle.
 * lazyLoad does nothing here, so the list stays on its empty view unless data arrives some other
 * way. Rows inflate one shared item layout and bind through a nested holder, but bindData leaves
 * every cell untouched.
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

import com.obverex.commonlibrary.utils.DensityUtils;
import com.obverex.dlexchange.R;
import com.obverex.dlexchange.contract.TradeQueryHistoryOrderContract;
import com.obverex.dlexchange.model.TradeQueryEntrustModel;
import com.obverex.dlexchange.presenter.TradeQueryHistoryOrderPresenter;
import com.obverex.dlexchange.view.base.BasicAdapter;

public class TradeQueryHistoryOrderFragment extends TradeQueryCommonFragment<TradeQueryHistoryOrderContract.Presenter> implements TradeQueryHistoryOrderContract.View {


    /**
     * Four header cells in column order; initTitle fills them by index.
     */
    @BindViews({R.id.tv_title1, R.id.tv_title2, R.id.tv_title3, R.id.tv_title4})
    TextView[] tvTitles;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_trade_query_history;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The presenter is built with this fragment as its view, and no reference is kept here.
        new TradeQueryHistoryOrderPresenter(this);
    }

    /**
     * Empty on purpose in effect: no data request is made when the tab becomes visible.
     */
    @Override
    public void lazyLoad() {
    }

    @Override
    public void initView() {
        // Base setup runs first, and the lines below then adjust mRecyclerView.
        super.initView();
        mRecyclerView.getEmptyView().setEmptyText(getString(R.string.not_open));
        // Fixes the list to half the screen height, for example 960 px on a 1920 px screen;
        // integer division drops an odd pixel.
        mRecyclerView.getLayoutParams().height = DensityUtils.getScreenHeight(getActivity()) / 2;
        // The list starts on the empty view, which carries the text set two lines above.
        showEmptyView();
    }

    @Override
    protected void initTitle() {
        // Four string ids, one per header cell; a longer array would overrun tvTitles and throw.
        int array[] = new int[]{R.string.date_cargo, R.string.date_amount, R.string.entrust_deal, R.string.direction_state};
        for (int i = 0; i < array.length; i++) {
            tvTitles[i].setText(array[i]);
        }
    }


    @Override
    public BasicAdapter createAdapter() {
        return new TradeQueryEntrustAdapter();
    }


    /**
     * Inner, not static, so each adapter keeps a reference to its fragment.
     */
    protected class TradeQueryEntrustAdapter extends BasicAdapter<TradeQueryEntrustModel, TradeQueryEntrustHolder> {

        /**
         * No fields are written, so each row keeps whatever text its layout defines.
         */
        @Override
        public void bindData(TradeQueryEntrustHolder holder, TradeQueryEntrustModel data, int position) {
        }

        @Override
        public View createView(LayoutInflater inflater, ViewGroup parent, int viewType) {
            // attachToRoot is false because the RecyclerView adds the row itself.
            return inflater.inflate(R.layout.rv_item_history_query, parent, false);
        }

        @Override
        public TradeQueryEntrustHolder createHolder(View v, int viewType) {
            return new TradeQueryEntrustHolder(v);
        }
    }

    /**
     * Static, so a holder keeps no reference to the fragment.
     */
    protected static class TradeQueryEntrustHolder extends RecyclerView.ViewHolder {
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

        public TradeQueryEntrustHolder(View itemView) {
            super(itemView);
            // Binding in the constructor means every field is set before the adapter gets the
            // holder.
            ButterKnife.bind(this, itemView);
        }
    }

}
