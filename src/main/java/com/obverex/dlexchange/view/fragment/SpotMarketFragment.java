/*
 * Lists spot market goods and opens a detail screen for the tapped item. init creates the
 * presenter, lazyLoad fetches the list, and setSpotMarket passes it to the adapter, which shows
 * each product name in one SingleItem row. A tap sends the tapped model as a Parcelable extra to
 * SpotMarketSecondActivity, started for a result.
 */
package com.obverex.dlexchange.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obverex.commonlibrary.widget.SingleItem;
import com.obverex.dlexchange.R;
import com.obverex.dlexchange.contract.SpotMarket.SpotMarketContract;
import com.obverex.dlexchange.model.SpotGoodsModel;
import com.obverex.dlexchange.presenter.SpotMarket.SpotMarketPresenter;
import com.obverex.dlexchange.view.activity.SpotMarket.SpotMarketSecondActivity;
import com.obverex.dlexchange.view.base.BaseListFragment;
import com.obverex.dlexchange.view.base.BasicAdapter;

import java.util.List;

/**
 * 现货市场
 */

public class SpotMarketFragment extends BaseListFragment<SpotMarketContract.Presenter> implements SpotMarketContract.View {

    /**
     * Intent extra key for the tapped goods model; the detail screen must read it under the same
     * key.
     */
    private final String ITEMCHOISE = "ITEMCHOISE";

    public static SpotMarketFragment newInstance() {
        SpotMarketFragment f = new SpotMarketFragment();
        return f;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_spotmarket_list;
    }

    @Override
    public BasicAdapter createAdapter() {
        return new SpotMarketAdapter();
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        new SpotMarketPresenter(this);
    }

    @Override
    public void lazyLoad() {
        // Every lazyLoad asks the presenter for the goods list, which comes back through
        // setSpotMarket.
        mPresenter.getSpotMarket();
    }

    @Override
    public void onRecyclerViewItemClick(View v, int position) {
        Intent intent = new Intent(getContext(), SpotMarketSecondActivity.class);
        // The cast needs the model in the adapter list to implement Parcelable, or the tap throws
        // ClassCastException.
        intent.putExtra(ITEMCHOISE, (Parcelable) mRecyclerViewAdapter.getDataList().get(position));
        startActivityForResult(intent, 1);
    }

    @Override
    public void setSpotMarket(List<SpotGoodsModel> data) {
        mRecyclerViewAdapter.append(data, true);
    }

    @Override
    public void reshow() {
        super.reshow();
    }


    //创建ViewHolder布局
    protected static class SpotGoodsHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_productName)
        SingleItem tvProductName;

        public SpotGoodsHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    //创建RecyclerViewAdapter
    protected static class SpotMarketAdapter extends BasicAdapter<SpotGoodsModel, SpotGoodsHolder> {

        @Override
        public void bindData(SpotGoodsHolder holder, SpotGoodsModel data, int position) {
            // Only the product name is shown; it is set on every bind, so reused holders show the
            // current item.
            holder.tvProductName.setTitle(data.productName);
        }

        @Override
        public View createView(LayoutInflater inflater, ViewGroup parent, int viewType) {
            return inflater.inflate(R.layout.rv_item_spotgoods, parent, false);
        }

        @Override
        public SpotGoodsHolder createHolder(View v, int viewType) {
            return new SpotGoodsHolder(v);
        }
    }


}
