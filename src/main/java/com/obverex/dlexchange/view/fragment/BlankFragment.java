/*
 * Lists instruments with their last price, change and volume in a list that has no refresh or
 * paging, and opens a chart screen for the tapped one. onViewCreated attaches a BlankPresenter and
 * starts it. Rows arrive through setDataList, and the inner adapter renders them into holders
 * whose views ButterKnife binds.
 */
package com.obverex.dlexchange.view.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obverex.dlexchange.R;
import com.obverex.dlexchange.contract.BlankContract;
import com.obverex.dlexchange.datarepository.instrumentoptional.InstrumentOptionalDataUtil;
import com.obverex.dlexchange.model.infiny.InfinyInstrumentModel;
import com.obverex.dlexchange.presenter.BlankPresenter;
import com.obverex.dlexchange.view.activity.infiny.OptionalChartActivity;
import com.obverex.dlexchange.view.base.BaseListFragment;
import com.obverex.dlexchange.view.base.BasicAdapter;

import java.util.List;

public class BlankFragment extends BaseListFragment<BlankContract.Presenter> implements BlankContract.View {


    @Override
    public int getLayoutResId() {
        return R.layout.fragment_infiny_instrument_list;
    }

    @Override
    public BasicAdapter createAdapter() {
        return new BlankInstrumentAdapter();
    }

    public static BlankFragment newInstance() {
        BlankFragment fragment = new BlankFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Pull-to-refresh and load-more are both off, so the list shows only what setDataList
        // appends.
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.setLoadMoreEnabled(false);
        new BlankPresenter(this);
        // The presenter is created and started only after the base view setup above, so rows are
        // requested once the list exists.
        mPresenter.start();
    }


    @Override
    public void setDataList(List<InfinyInstrumentModel> instrumentModelList) {
        mRecyclerViewAdapter.append(instrumentModelList, true);
    }

    @Override
    public void onRecyclerViewItemClick(View v, int position) {

        // position indexes the adapter's current data list, so it must follow the order rows were
        // appended; the element is cast back to InfinyInstrumentModel.
        OptionalChartActivity.start(getContext(), (InfinyInstrumentModel) mRecyclerViewAdapter.getDataList().get(position));

    }

    class BlankInstrumentAdapter extends BasicAdapter<InfinyInstrumentModel, BlankInstrumentHolder> {

        @Override
        public BlankInstrumentHolder createHolder(View v, int viewType) {
            return new BlankInstrumentHolder(v);
        }

        @Override
        public void bindData(BlankInstrumentHolder holder, InfinyInstrumentModel data, int position) {
            holder.tvInstrumentId.setText(data.instrumentName);
            // Each field reads instrumentOptionalModel, so every row needs a quote attached; the
            // last price is formatted with the instrument's priceTick, while volume and the
            // computed change use the overload without it.
            holder.tvLastPrice.setText(InstrumentOptionalDataUtil.formatNumber(data.instrumentOptionalModel.lastPrice, data.priceTick));
            holder.tvVolumeOrTurnover.setText(InstrumentOptionalDataUtil.formatNumber(data.instrumentOptionalModel.volume));
            holder.tvUpperLower.setText(InstrumentOptionalDataUtil.formatNumber(InstrumentOptionalDataUtil.calculateUpperLowerPrice(data.instrumentOptionalModel)));
        }

        @Override
        public View createView(LayoutInflater inflater, ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView adds item views itself.
            return inflater.inflate(R.layout.rv_infiny_item_instrument, parent, false);
        }
    }

    static class BlankInstrumentHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_instrument_id)
        TextView tvInstrumentId;
        @BindView(R.id.tv_last_price)
        TextView tvLastPrice;

        @BindView(R.id.tv_upper_lower)
        TextView tvUpperLower;

        @BindView(R.id.tv_volume_or_turnover)
        TextView tvVolumeOrTurnover;
        @BindView(R.id.ll_optional)
        LinearLayout llOptional;


        BlankInstrumentHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills the fields above from itemView through the generated holder
            // binding.
            ButterKnife.bind(this, itemView);
        }
    }
}
