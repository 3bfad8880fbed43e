/*
 * Screen that lists the user's capital per currency and lets the list be filtered by typed text.
 * init attaches an AssetManagerPresenter and starts it. The presenter pushes data back through
 * setAssetList, updateAssetList and setTotalAssets. Typed text goes from the search field into a
 * SearchFilter, which reports back through getKeyword; that forwards the keyword to the
 * presenter's fuzzySearch. Rows are drawn by an inner adapter and a holder bound with ButterKnife.
 */
package com.obverex.dlexchange.view.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obverex.commonlibrary.utils.MathUtils;
import com.obverex.commonlibrary.utils.StringUtils;
import com.obverex.dlexchange.R;
import com.obverex.dlexchange.contract.AssetManagerContract;
import com.obverex.dlexchange.model.CapitalModel;
import com.obverex.dlexchange.presenter.AssetManagerPresenter;
import com.obverex.dlexchange.utils.SearchFilter;
import com.obverex.dlexchange.view.base.BaseListActivity;
import com.obverex.dlexchange.view.base.BasicAdapter;
import com.obverex.dlexchange.widget.LineEditText;

import java.util.List;

public class CapitalListActivity extends BaseListActivity<AssetManagerContract.Presenter> implements AssetManagerContract.View, SearchFilter.IFinishListener {


    @BindView(R.id.tv_capital_total_assets)
    TextView tvCapitalTotalAssets;
    @BindView(R.id.tv_capital_total_use_able)
    TextView tvCapitalTotalUseAble;
    @BindView(R.id.tv_capital_total_use_able_to_cny)
    TextView tvCapitalTotalUseAbleToCny;
    @BindView(R.id.et_capital_search)
    LineEditText etCapitalSearch;
    @BindView(R.id.btn_capital_cancel)
    TextView btnCapitalCancel;
    @Override
    public int getContentViewResId() {
        return R.layout.activity_capital_list;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Paging and pull-to-refresh are both turned off, so the list changes only through the
        // presenter's callbacks.
        mRecyclerView.setLoadMoreEnabled(false);
        mRecyclerView.setPullRefreshEnabled(false);
        // The new presenter is not stored here. mPresenter.start() below relies on the presenter's
        // constructor having registered itself with this view.
        new AssetManagerPresenter(this);
        mPresenter.start();
    }

    private SearchFilter mSearchFilter;
    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        mSearchFilter = new com.obverex.dlexchange.utils.SearchFilter(getMainLooper());
        mSearchFilter.setListener(this);
        etCapitalSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Leading and trailing spaces are trimmed before the keyword reaches the filter,
                // so "  btc " and "btc" search the same. An all-space entry becomes the empty
                // string.
                String key = s.toString().trim();
                mSearchFilter.optionSearch(key);
            }
        });
    }


    @Override
    public void getKeyword(String keyword) {
        // Called back by SearchFilter with a keyword; the actual filtering is left to the
        // presenter.
        mPresenter.fuzzySearch(keyword);
    }

    @Override
    public BasicAdapter createAdapter() {
        return new CapitalListAdapter();
    }

    @Override
    public void setAssetList(List<CapitalModel> assetModelList, boolean isRefresh) {
        // isRefresh is not consulted; every batch goes to the adapter's append with true.
        mRecyclerViewAdapter.append(assetModelList, true);
    }

    @Override
    public void updateAssetList(CapitalModel capitalModel) {
        // A single changed item from the presenter is handed to the adapter's update.
        mRecyclerViewAdapter.update(capitalModel);
    }

    @Override
    public void setTotalAssets(String totalAssets, String toCnyStr) {
        // toCnyStr fills the usable-total view. totalAssets is formatted into the convert_cny
        // string for the CNY view. Each value goes through StringUtils.nullToDefault first.
        tvCapitalTotalUseAble.setText(StringUtils.nullToDefault(toCnyStr));
        tvCapitalTotalUseAbleToCny.setText(getString(R.string.convert_cny, StringUtils.nullToDefault(totalAssets)));
    }

    @OnClick(R.id.btn_capital_cancel)
    public void onViewClicked() {
        // Cancel closes the whole screen; the search text is not cleared first.
        finish();
    }

    /**
     * Inflates rv_item_capital rows without attaching them to the parent, since the RecyclerView
     * attaches them itself. It fills one CapitalHolder per CapitalModel.
     */
    private class CapitalListAdapter extends BasicAdapter<CapitalModel, CapitalHolder> {

        @Override
        public View createView(LayoutInflater inflater, ViewGroup viewGroup, int viewType) {
            return inflater.inflate(R.layout.rv_item_capital, viewGroup, false);
        }

        @Override
        public CapitalHolder createHolder(View view, int viewType) {
            return new CapitalHolder(view);
        }

        @Override
        public void bindData(CapitalHolder holder, CapitalModel data, int position) {
            holder.tvCapitalListCurrency.setText(data.currency);
            // Each amount goes through Double.valueOf, then MathUtils.round, then
            // scientificCountingToCommon for display. available and balance use 7 as the rounding
            // argument; frozenMoney uses 2.
            holder.tvCapitalListAvailable.setText(MathUtils.scientificCountingToCommon(MathUtils.round(Double.valueOf(data.available), 7)));
            holder.tvCapitalListFreeze.setText(MathUtils.scientificCountingToCommon(MathUtils.round(Double.valueOf(data.frozenMoney), 2)));
            holder.tvCapitalListAmount.setText(MathUtils.scientificCountingToCommon(MathUtils.round(Double.valueOf(data.balance), 7)));

        }
    }

    /**
     * Inner non-static class, so each holder keeps a reference to the activity. ButterKnife.bind
     * in the constructor fills the four fields from the row view.
     */
    class CapitalHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_capitalList_currency)
        TextView tvCapitalListCurrency;//币种
        @BindView(R.id.tv_capital_available)
        TextView tvCapitalListAvailable;//可用
        @BindView(R.id.tv_capital_freeze)
        TextView tvCapitalListFreeze;//冻结
        /**
         * This id also names the activity's total-assets header view. The holder binds against its
         * own itemView, so this field gets the row's view, not the header.
         */
        @BindView(R.id.tv_capital_total_assets)
        TextView tvCapitalListAmount;//总计

        public CapitalHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
