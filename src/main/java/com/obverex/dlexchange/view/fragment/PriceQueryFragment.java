/*
 * Shows a list of price rows for one instrument, product, address and day range. The four query
 * strings come from the arguments set by newInstance. lazyLoad reads them and asks the presenter
 * for prices, and the presenter's results arrive in setPrices, which appends them to a
 * PriceQueryAdapter. The changeDays overloads replace part or all of the query and fetch again. A
 * tap on the time picker starts the date picker launch.
 */
package com.obverex.dlexchange.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obverex.dlexchange.R;
import com.obverex.dlexchange.contract.PriceQueryContract;
import com.obverex.dlexchange.model.SpotGoodsModel;
import com.obverex.dlexchange.presenter.PriceQueryPresenter;
import com.obverex.dlexchange.view.base.BaseListFragment;
import com.obverex.dlexchange.view.base.BasicAdapter;

import java.util.List;

public class PriceQueryFragment extends BaseListFragment<PriceQueryContract.Presenter> implements PriceQueryContract.View {
    /**
     * Request code passed with the date-picker launch in onViewClicked.
     */
    public static final int REQUESTCODE = 2;
    /**
     * Bundle keys shared by newInstance, which writes the four query strings, and lazyLoad, which
     * reads them back.
     */
    private static final String INSTRUMENT_ID = "INSTRUMENT_ID";
    private static final String PRODUCT_ID = "PRODUCT_ID";
    private static final String ADDRESS = "ADDRESS";
    private static final String DAYS = "DAYS";

    @BindView(R.id.ll_time_picker)
    LinearLayout llTimePicker;
    /**
     * Current query. changeDays(String) compares days against it to skip refetching the same
     * range, and changeDays(SpotGoodsModel, String) replaces all four values.
     */
    String instrumentId, productId, address, days;

    public static PriceQueryFragment newInstance(String instrumentId, String productId, String address, String days) {
        Bundle args = new Bundle();
        args.putString(INSTRUMENT_ID, instrumentId);
        args.putString(PRODUCT_ID, productId);
        args.putString(ADDRESS, address);
        args.putString(DAYS, days);
        PriceQueryFragment fragment = new PriceQueryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The presenter is built with this view but not stored here; later calls go through the
        // inherited mPresenter. Load-more and pull-to-refresh are turned off, so rows only come
        // from getPrices calls.
        new PriceQueryPresenter(this);
        mRecyclerView.setLoadMoreEnabled(false);
        mRecyclerView.setPullRefreshEnabled(false);
    }

    @Override
    public BasicAdapter createAdapter() {
        return new PriceQueryAdapter();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_price_query;
    }

    @Override
    public void setPrices(List<SpotGoodsModel> data) {
        // Rows delivered by the presenter are handed to the inherited adapter's append together
        // with the flag true.
        mRecyclerViewAdapter.append(data, true);
    }

    @Override
    public void lazyLoad() {
        // Arguments are read here rather than in init, so the query fields are set just before the
        // first fetch.
        instrumentId = getArguments().getString(INSTRUMENT_ID);
        productId = getArguments().getString(PRODUCT_ID);
        address = getArguments().getString(ADDRESS);
        days = getArguments().getString(DAYS);


        mPresenter.getPrices(instrumentId, productId, address, days);
    }

    public void changeDays(String days) {
        // Fetches only when the new range differs from the stored one. A repeat of the current
        // value does nothing. The argument must not be null, since equals is called on it.
        if (!days.equals(this.days)) {
            this.days = days;
            mPresenter.getPrices(instrumentId, productId, address, days);
        }
    }

    /**
     * Unlike the one-argument overload, this always fetches again, taking the instrument, product
     * and address from the given model.
     */
    public void changeDays(SpotGoodsModel spotGoodsModel, String days) {
        this.days = days;
        instrumentId=spotGoodsModel.instrumentId;
        productId = spotGoodsModel.productId;
        address = spotGoodsModel.address;
        mPresenter.getPrices(instrumentId, productId, address, days);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @OnClick(R.id.ll_time_picker)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_time_picker:
                // Launches the base class's "DatePicker" target with REQUESTCODE.
                startActivityForResult("DatePicker", REQUESTCODE);
                break;
        }
    }

    /**
     * Holds the same five row views as PriceHolder, but as a plain class bound through
     * ButterKnife.bind rather than as a RecyclerView holder.
     */
    static class ViewHolder {
        @BindView(R.id.tv_receipt_state)
        TextView tvTime;
        @BindView(R.id.tv_highest_price)
        TextView tvHighestPrice;
        @BindView(R.id.tv_lowest_price)
        TextView tvLowestPrice;
        @BindView(R.id.tv_main_highest_price)
        TextView tvMainHighestPrice;
        @BindView(R.id.tv_main_lowest_price)
        TextView tvMainLowestPrice;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Row holder made by PriceQueryAdapter.createHolder. Its views are bound in the constructor,
     * so every field is set before bindData runs.
     */
    protected static class PriceHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_receipt_state)
        TextView tvTime;
        @BindView(R.id.tv_highest_price)
        TextView tvHighestPrice;
        @BindView(R.id.tv_lowest_price)
        TextView tvLowestPrice;
        @BindView(R.id.tv_main_highest_price)
        TextView tvMainHighestPrice;
        @BindView(R.id.tv_main_lowest_price)
        TextView tvMainLowestPrice;

        public PriceHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Adapter over SpotGoodsModel rows. createView inflates rv_item_price_query, createHolder
     * wraps that view in a PriceHolder, and bindData fills the five columns.
     */
    protected static class PriceQueryAdapter extends BasicAdapter<SpotGoodsModel, PriceHolder> {

        @Override
        public void bindData(PriceHolder holder, SpotGoodsModel data, int position) {
            holder.tvTime.setText(data.dateTime);
            // The four price columns are shown as whole numbers through float2int, while the date
            // text is shown as received.
            holder.tvHighestPrice.setText(float2int(data.maxPrice));
            holder.tvLowestPrice.setText(float2int(data.minPrice));
            holder.tvMainHighestPrice.setText(float2int(data.mainMaxPrice));
            holder.tvMainLowestPrice.setText(float2int(data.mainMinPrice));
        }

        @Override
        public View createView(LayoutInflater inflater, ViewGroup parent, int viewType) {
            // attachToRoot is false so that the RecyclerView adds the row itself.
            return inflater.inflate(R.layout.rv_item_price_query, parent, false);
        }

        @Override
        public PriceHolder createHolder(View v, int viewType) {
            return new PriceHolder(v);
        }

        /**
         * String转换float，float转换int
         */
        public String float2int(String floatStr){
            String strReturn = floatStr;

            try {
                Double floatNum = Double.valueOf(floatStr);

                // intValue drops the fraction toward zero and clamps at the int range. For
                // example, "12.9" gives "12", "-3.7" gives "-3" and "1e10" gives "2147483647".
                strReturn = String.valueOf( floatNum.intValue() );
            }catch (Exception e){
                // If parsing throws, the error is logged and the input string is returned
                // unchanged, so "--" stays "--".
                Log.e("PriceQueryFragment","convert float to int  :" + e.toString() );
            }

            return strReturn;
        }
    }
}
