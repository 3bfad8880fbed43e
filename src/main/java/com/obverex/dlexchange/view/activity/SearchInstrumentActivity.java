/*
 * Shows a searchable list of warehouse entries (HouseModel items) and returns the tapped entry to
 * the caller as the activity result when opened without a source-page extra. Every change in the
 * navigation-bar search box sends the full text to the presenter's searchInstrument. The presenter
 * pushes results back through setData into the adapter. init creates and starts the presenter. The
 * list has pull-to-refresh and load-more turned off and shows a top-anchored empty view until
 * results arrive.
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
import com.obverex.dlexchange.contract.SearchInstrumentContract;
import com.obverex.dlexchange.model.HouseModel;
import com.obverex.dlexchange.presenter.SearchInstrumentPresenter;
import com.obverex.dlexchange.view.base.BaseListActivity;
import com.obverex.dlexchange.view.base.BasicAdapter;
import com.obverex.dlexchange.view.base.BasicThemeAdapter;
import com.obverex.dlexchange.widget.SearchView;

import java.util.List;

/**
 * 合约搜索界面
 */
public class SearchInstrumentActivity extends
        BaseListActivity<SearchInstrumentContract.Presenter> implements SearchInstrumentContract.View {

    /**
     * Set in handleIntent from the FROM_PAGE_NAME extra; an item tap returns a result only while
     * this is null.
     */
    private String comeFromPage;

    /**
     * Extra key under which the tapped HouseModel goes back to the caller.
     */
    public static final String SEARCH_EXTRA_KEY = "searchInstrument";
    /**
     * Extra key read in handleIntent; passing any non-null value turns off returning a picked
     * item.
     */
    public static final String FROM_PAGE_NAME = "fromPageName";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The list only shows search results, so refresh and paging gestures are switched off.
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.setLoadMoreEnabled(false);
        mRecyclerView.startAnimation(AnimationUtils.loadAnimation(this, R.anim.slide_in_from_bottom));
        mRecyclerView.getEmptyView().setImageRes(R.drawable.ic_common_empty);
        mRecyclerView.getEmptyView().setEmptyText(R.string.no_instrument);
        // The cast assumes the empty view sits in a FrameLayout; placing it in another parent
        // makes this line throw ClassCastException.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mRecyclerView.getEmptyView().getLayoutParams();
        // Top margin of 100 dp in pixels; together with the gravity below it pins the empty view
        // near the top instead of centering it.
        layoutParams.setMargins(0, DensityUtils.dip2px(SearchInstrumentActivity.this, 100), 0, 0);
        layoutParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        mRecyclerView.getEmptyView().setLayoutParams(layoutParams);
        // The empty view is visible from the start, before the presenter has delivered any list.
        showEmptyView();
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The presenter object is not stored here; the next line's mPresenter.start() depends on
        // its constructor having set mPresenter on this view.
        new SearchInstrumentPresenter(this);
        mPresenter.start();
    }

    @Override
    public void handleIntent(boolean isFirst) {
        comeFromPage = getStringParam(FROM_PAGE_NAME);
    }

    @Override
    public void onCreateNavigationBar(NavigationBar navigationBar) {
        SearchView searchView = new SearchView(this);
        // A 280 by 30 dp search box takes the place of the title in the navigation bar.
        ViewGroup.LayoutParams layoutParams
                = new ViewGroup.LayoutParams(DensityUtils.dip2px(this, 280), DensityUtils.dip2px(this, 30));
        searchView.setLayoutParams(layoutParams);
        searchView.setHint("请输入仓库名称");
        searchView.setBackgroundResource(R.drawable.shape_search_bg);
        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Edits made while mPresenter is still null are dropped rather than searched.
                if(mPresenter != null) {
                    // A search runs on every keystroke with the whole current text, so typing
                    // "abc" issues three searches: "a", "ab", "abc".
                    mPresenter.searchInstrument(s.toString());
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
        // The colour id is resolved to a colour value and applied to the list view, not to the
        // root view.
        mRecyclerView.setBackgroundColor(this.getResources().getColor(colorId));
    }

    @Override
    public void onRecyclerViewItemClick(View view, int position) {
        // When a source page was given, taps do nothing and the activity stays open.
        if(comeFromPage == null) {
            // Position indexes the adapter's data list directly; the cast holds for lists added
            // through setData, which only takes HouseModel items.
            HouseModel instrumentModel =  (HouseModel) mRecyclerViewAdapter.getDataList().get(position);
            Intent intent = new Intent();
            intent.putExtra(SEARCH_EXTRA_KEY, instrumentModel);
            // The caller reads the picked model from the result intent under SEARCH_EXTRA_KEY.
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public BasicAdapter createAdapter() {
        return new InstrumentAdapter();
    }

    @Override
    public void setData(List<HouseModel> list) {
        mRecyclerViewAdapter.append(list, true);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Swaps the default exit animation for a fade; it follows super.onBackPressed, which
        // starts finishing the activity.
        overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
    }

    class InstrumentAdapter extends BasicThemeAdapter<HouseModel, InstrumentHolder> {

        public void bindData(InstrumentHolder holder, HouseModel data, int position){
            if (getThemeName().equals("day")) {
                holder.tvInstrumentId.setTextColor(SearchInstrumentActivity.this.getResources().getColor(R.color.mainTextColor));
                holder.ivAdd.setImageDrawable(SearchInstrumentActivity.this.getResources().getDrawable(R.drawable.selector_common_start_day));
            } else {
                holder.ivAdd.setImageDrawable(SearchInstrumentActivity.this.getResources().getDrawable(R.drawable.selector_common_start_day));
                holder.tvInstrumentId.setTextColor(SearchInstrumentActivity.this.getResources().getColor(R.color.mainTextColor));
            }
            // Each row shows only the entry's houseName.
            holder.tvInstrumentId.setText(data.houseName);
        }

        @Override
        public View createView(LayoutInflater inflater, ViewGroup parent, int viewType) {
            return inflater.inflate(R.layout.rv_item_instrument_search, parent, false);
        }

        @Override
        public InstrumentHolder createHolder(View v, int viewType) {
            return new InstrumentHolder(v);
        }
    }

    /**
     * Static so rows keep no reference to the activity; ButterKnife.bind fills the two annotated
     * fields through the row binding class.
     */
    static class InstrumentHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_instrument_id)
        TextView tvInstrumentId;
        @BindView(R.id.iv_add)
        ImageView ivAdd;

        public InstrumentHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
