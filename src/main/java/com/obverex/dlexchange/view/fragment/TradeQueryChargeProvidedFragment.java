/*
 * Query page for provided margin. As a TradeQueryCommonFragment it inherits the optional start and
 * end date pickers. It inflates fragment_trade_query_charge_provided and lists RechargeModel rows
 * through TradeQueryRechargeAdapter.
 */
package com.obverex.dlexchange.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.obverex.dlexchange.R;
import com.obverex.dlexchange.model.RechargeModel;
import com.obverex.dlexchange.view.base.BasicAdapter;

/**
 * 查询：已提供保证金
 */

public class TradeQueryChargeProvidedFragment extends TradeQueryCommonFragment {
    /**
     * Pairs RechargeModel items with TradeQueryChargeProvidedHolder; createHolder wraps whatever
     * view createView returns.
     */
    protected class TradeQueryRechargeAdapter extends BasicAdapter<RechargeModel, TradeQueryChargeProvidedHolder> {

        @Override
        public void bindData(TradeQueryChargeProvidedHolder holder, RechargeModel data, int position) {

        }

        @Override
        public View createView(LayoutInflater inflater, ViewGroup parent, int viewType) {
            return null;
        }

        @Override
        public TradeQueryChargeProvidedHolder createHolder(View v, int viewType) {
            return new TradeQueryChargeProvidedHolder(v);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_trade_query_charge_provided;
    }

    @Override
    public BasicAdapter createAdapter() {
        return new TradeQueryRechargeAdapter();
    }

    protected static class TradeQueryChargeProvidedHolder extends RecyclerView.ViewHolder {

        public TradeQueryChargeProvidedHolder(View itemView) {
            super(itemView);
            // Binds any annotated fields of the holder to views inside this row's itemView.
            ButterKnife.bind(this, itemView);
        }
    }
}
