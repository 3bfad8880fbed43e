/*
 * Shows one exchange's instrument list with last price, change and volume per row, colours each
 * row by the sign of its change, and opens a chart screen when a row is tapped. The string passed
 * to newInstance is looked up in init as an instrument type name and mapped to an exchange code,
 * which lazyLoad hands to the presenter to load the list. Presenter polling stops on scroll or
 * hide and restarts when scrolling comes to rest or the fragment is reshown. Loaded items are
 * appended to the adapter, whose row holders are bound through Butter Knife.
 */
package com.obverex.dlexchange.view.fragment.infiny;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obverex.commonlibrary.widget.pullrecyclerview.recyclerview.PullRefreshRecyclerView;
import com.obverex.dlexchange.R;
import com.obverex.dlexchange.contract.infiny.InfinyInstrumentListContract;
import com.obverex.dlexchange.datarepository.InstrumentType;
import com.obverex.dlexchange.datarepository.instrumentoptional.InstrumentOptionalDataUtil;
import com.obverex.dlexchange.model.infiny.InfinyInstrumentModel;
import com.obverex.dlexchange.model.infiny.InfinyInstrumentOptionalModel;
import com.obverex.dlexchange.presenter.infiny.InfinyInstrumentListPresenter;
import com.obverex.dlexchange.view.activity.infiny.OptionalChartActivity;
import com.obverex.dlexchange.view.base.BaseListFragment;
import com.obverex.dlexchange.view.base.BasicAdapter;

import java.util.List;

public class InfinyInstrumentListFragment extends BaseListFragment<InfinyInstrumentListContract.Presenter> implements InfinyInstrumentListContract.View {

    private String mExchangeId;
    private final static String EXCHANGE_ID = "exchangeId";
    private final static String[] EXCHANGE_NAME = new String[]{"郑商所", "大商所","APEX"};

    public static InfinyInstrumentListFragment newInstance(String exchangeId) {
        Bundle bundle = new Bundle();
        bundle.putString(EXCHANGE_ID, exchangeId);
        InfinyInstrumentListFragment instrumentListFragment = new InfinyInstrumentListFragment();
        instrumentListFragment.setArguments(bundle);
        return instrumentListFragment;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        new InfinyInstrumentListPresenter(this);

        // The argument saved under EXCHANGE_ID is treated as a type name. A type other than the
        // three cases leaves mExchangeId null, and that null is what lazyLoad then sends.
        String exchangeName = getArguments().getString(EXCHANGE_ID);
        InstrumentType type = InstrumentType.getInstrumentTypeByName(exchangeName);
        switch (type){
            case ZHENGSHANGINSTITUTE:
                mExchangeId = "CZCE";
                break;
            case BIGSHANGINSTITUTE:
                mExchangeId = "DCE";
                break;
            case APEX:
                mExchangeId = "APEX";
                break;
        }
    }

    @Override
    public void initView() {
        super.initView();
        mRecyclerView.mPullRefreshRecyclerView.setLScrollListener(new PullRefreshRecyclerView.LScrollListener() {

            @Override
            public void onScrollUp() {
            }

            @Override
            public void onScrollDown() {
            }

            @Override
            public void onScrolled(int distanceX, int distanceY) {
            }

            @Override
            public void onScrollStateChanged(int newState) {
                // Any non-idle state, dragging or settling, stops polling, and coming to rest
                // starts it again.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    mPresenter.startPoll();
                } else {
                    mPresenter.stopPoll();
                }
            }
        });
    }

    /**
     * Relies on init having set mExchangeId; the list request is issued before polling starts.
     */
    @Override
    public void lazyLoad() {
        //初始化数据
        mPresenter.getCurrentExchangeInstrumentList(mExchangeId);

        //启动轮询
        mPresenter.startPoll();
    }

    @Override
    public void reshow() {
        super.reshow();
        mPresenter.startPoll();
    }

    @Override
    public void hide() {
        super.hide();
        // Unlike reshow, this checks for a null presenter before stopping the poll.
        if (mPresenter != null) {
            mPresenter.stopPoll();
        }
    }


    @Override
    public BasicAdapter createAdapter() {
        return new InstrumentAdapter();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_infiny_instrument_list;
    }

    @Override
    public void addInstrumentList(List<InfinyInstrumentModel> instrumentList) {
        // Adds to the rows already shown instead of replacing them.
        mRecyclerViewAdapter.append(instrumentList);
    }

    @Override
    public void updateInstrumentOptional(InfinyInstrumentOptionalModel instrumentOptionalModel) {

    }

    @Override
    public void deleteInstrument(InfinyInstrumentModel instrumentModel) {
    }

    @Override
    public void onRecyclerViewItemClick(View view, int position) {
        // The item at the tapped position is cast to InfinyInstrumentModel, matching the adapter's
        // element type.
        OptionalChartActivity.start(getContext(), (InfinyInstrumentModel) mRecyclerViewAdapter.getDataList().get(position));
    }

    static class InstrumentHolder extends RecyclerView.ViewHolder {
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

        /**
         * ButterKnife.bind looks up the generated InstrumentHolder binder and fills the annotated
         * fields, so they are set once the constructor returns.
         */
        InstrumentHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class InstrumentAdapter extends BasicAdapter<InfinyInstrumentModel, InstrumentHolder> {

        @Override
        public void bindData(InstrumentHolder holder, InfinyInstrumentModel data, int position) {

            holder.tvInstrumentId.setText(data.instrumentName);
            // Last price is formatted with the contract's priceTick; volume uses the overload
            // without one.
            holder.tvLastPrice.setText(InstrumentOptionalDataUtil.formatNumber(data.instrumentOptionalModel.lastPrice,data.priceTick));
            holder.tvVolumeOrTurnover.setText(InstrumentOptionalDataUtil.formatNumber(data.instrumentOptionalModel.volume));

            double upperLowerPrice = InstrumentOptionalDataUtil.calculateUpperLowerPrice(data.instrumentOptionalModel);
            // Only a positive change gets an explicit "+". For example, 1.5 shows as "+" followed
            // by formatNumber(1.5), while -2 and 0 show exactly as formatNumber returns them.
            String ulPrice = (upperLowerPrice > 0) ? "+" + InstrumentOptionalDataUtil.formatNumber(upperLowerPrice) :
                    InstrumentOptionalDataUtil.formatNumber(upperLowerPrice);

            holder.tvUpperLower.setText(ulPrice);

            // The colour follows the model's stored upperLowerPrice field, not the value computed
            // above: negative gives green, positive gives red, and zero gives mainWhite.
            if (data.instrumentOptionalModel.upperLowerPrice < 0) {
                renderText(false, holder.tvInstrumentId, holder.tvLastPrice, holder.tvVolumeOrTurnover, holder.tvUpperLower);
            } else if (data.instrumentOptionalModel.upperLowerPrice > 0) {
                renderText(true, holder.tvInstrumentId, holder.tvLastPrice, holder.tvVolumeOrTurnover, holder.tvUpperLower);
            } else {
                holder.tvInstrumentId.setTextColor(getResources().getColor(R.color.mainWhite));
                holder.tvLastPrice.setTextColor(getResources().getColor(R.color.mainWhite));
                holder.tvVolumeOrTurnover.setTextColor(getResources().getColor(R.color.mainWhite));
                holder.tvUpperLower.setTextColor(getResources().getColor(R.color.mainWhite));
            }
        }

        /**
         * 显示字体颜色
         *
         * @param isRed     是否为红色
         * @param textViews TextView
         */
        private void renderText(boolean isRed, TextView... textViews) {
            for (TextView textView : textViews) {
                // All views passed in get one shared colour.
                textView.setTextColor(getContext().getResources().getColor(isRed ? R.color.mainRed : R.color.mainGreen));
            }
        }

        @Override
        public View createView(LayoutInflater inflater, ViewGroup recyclerView, int viewType) {
            // attachToRoot is false because the RecyclerView adds the row itself.
            return inflater.inflate(R.layout.rv_infiny_item_instrument, recyclerView, false);
        }

        @Override
        public InstrumentHolder createHolder(View view, int viewType) {
            return new InstrumentHolder(view);
        }
    }
}
