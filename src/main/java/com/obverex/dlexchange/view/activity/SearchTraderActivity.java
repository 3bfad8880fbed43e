/*
 * Shows a searchable list of traders, each held as a string map, and returns the tapped entry
 * under the "data" extra as the activity result. onCreate builds the presenter and immediately
 * searches with an empty string, so a list can appear before anything is typed. Each edit in the
 * navigation-bar search box calls searchTrader with the full text. The presenter's results come
 * back through setData into the adapter. Rows reuse the instrument row layout and show only the
 * clientName value.
 */
package com.obverex.dlexchange.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obverex.commonlibrary.utils.DensityUtils;
import com.obverex.commonlibrary.widget.NavigationBar;
import com.obverex.dlexchange.R;
import com.obverex.dlexchange.contract.SearchTraderContract;
import com.obverex.dlexchange.presenter.SearchTraderPresenter;
import com.obverex.dlexchange.view.base.BaseListActivity;
import com.obverex.dlexchange.view.base.BasicAdapter;
import com.obverex.dlexchange.widget.SearchView;

import java.util.HashMap;
import java.util.List;

/**
 * 交易商搜索界面
 */
public class SearchTraderActivity extends
        BaseListActivity<SearchTraderContract.Presenter> implements SearchTraderContract.View {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.setLoadMoreEnabled(false);
        mRecyclerView.startAnimation(AnimationUtils.loadAnimation(this, R.anim.slide_in_from_bottom));
        mRecyclerView.getEmptyView().setImageRes(R.drawable.ic_common_empty);
        mRecyclerView.getEmptyView().setEmptyText(R.string.no_instrument);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mRecyclerView.getEmptyView().getLayoutParams();
        layoutParams.setMargins(0, DensityUtils.dip2px(SearchTraderActivity.this, 100), 0, 0);
        layoutParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        mRecyclerView.getEmptyView().setLayoutParams(layoutParams);
        showEmptyView();
        // The presenter is not stored here; the next line's mPresenter call depends on its
        // constructor having already set mPresenter.
        new SearchTraderPresenter(this);
        // An empty-string query loads the initial list before the user types.
        mPresenter.searchTrader("");
    }

    @Override
    public void onCreateNavigationBar(NavigationBar navigationBar) {
        SearchView searchView = new SearchView(this);
        ViewGroup.LayoutParams layoutParams
                = new ViewGroup.LayoutParams(DensityUtils.dip2px(this, 280), DensityUtils.dip2px(this, 30));
        searchView.setLayoutParams(layoutParams);
        searchView.setHint("请输入交易商id");
        searchView.setBackgroundResource(R.drawable.shape_search_bg);
        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Text changes that arrive while mPresenter is still null are dropped.
                if(mPresenter != null) {
                    mPresenter.searchTrader(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        navigationBar.setCustomTitleView(searchView);
    }

    @Override
    public void setRootViewBackgroundResource(int colorId) {
        mRecyclerView.setBackgroundColor(this.getResources().getColor(colorId));
    }

    @Override
    public void onRecyclerViewItemClick(View view, int position) {
        // Unchecked cast: the adapter holds the maps passed to setData. The whole map is sent
        // back, which putExtra accepts because HashMap is Serializable.
        HashMap<String, String> traderModel =  (HashMap<String, String>) mRecyclerViewAdapter.getDataList().get(position);
        Intent intent = new Intent();
        intent.putExtra("data", traderModel);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public BasicAdapter createAdapter() {
        return new InstrumentAdapter();
    }

    @Override
    public void setData(List<HashMap<String, String>> list) {
        mRecyclerViewAdapter.append(list, true);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
    }

    /**
     * Despite its name, this adapter binds trader maps into TraderHolder rows and has no theme
     * handling.
     */
    class InstrumentAdapter extends BasicAdapter<HashMap<String, String>, TraderHolder> {

        public void bindData(TraderHolder holder, HashMap<String, String> data, int position){
            // A missing clientName key yields null, which TextView shows as empty text.
            holder.tvInstrumentId.setText(data.get("clientName"));
        }

        @Override
        public View createView(LayoutInflater inflater, ViewGroup parent, int viewType) {
            return inflater.inflate(R.layout.rv_item_instrument_search, parent, false);
        }

        @Override
        public TraderHolder createHolder(View v, int viewType) {
            return new TraderHolder(v);
        }
    }

    static class TraderHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_instrument_id)
        TextView tvInstrumentId;
        @BindView(R.id.iv_add)
        ImageView ivAdd;

        public TraderHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
