/*
 * Draws a K-line chart for one spot goods item on a KStockView with the night theme. newInstance
 * stores the item and a day value in the arguments. init builds the presenter and requests line
 * data, but only if an item was given. Callers can later switch item or day through the two change
 * methods, and the presenter returns results through setSpotLineData.
 */
package com.obverex.dlexchange.view.fragment;

import android.os.Bundle;

import butterknife.BindView;

import com.talranix.kedelllibrary.stock.KLineData;
import com.obverex.dlexchange.R;
import com.obverex.dlexchange.contract.MarketOptionalContract;
import com.obverex.dlexchange.model.SpotGoodsModel;
import com.obverex.dlexchange.presenter.MarketOptionalPresenter;
import com.obverex.dlexchange.view.base.BaseFragment;
import com.obverex.dlexchange.widget.KStockView;

import java.util.ArrayList;
import java.util.List;

/**
 * 现货行情表
 */
public class MarketOptionalFragment extends BaseFragment<MarketOptionalContract.Presenter> implements MarketOptionalContract.View {

    @BindView(R.id.k_stock_view)
    KStockView kStockView;
    /**
     * Item whose product, instrument and address go with every request. It is set from the
     * arguments or by change(model, day).
     */
    SpotGoodsModel currentModel;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_market_optional;
    }

    public static MarketOptionalFragment newInstance(SpotGoodsModel data,String day) {
        Bundle args = new Bundle();
        args.putParcelable("DATAFORDETAIL", data);
        args.putString("day",day);

        MarketOptionalFragment fragment = new MarketOptionalFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView() {
        super.initView();
        kStockView.setThemeName("night");
    }

    @Override
    public void init(Bundle savedInstanceState) {
        new MarketOptionalPresenter(this);
        currentModel = getArguments().getParcelable("DATAFORDETAIL");
        String day = getArguments().getString("day");
        if (currentModel != null) {
            change(day);
        }
    }

    public void change(SpotGoodsModel model, String day) {
        currentModel = model;
        mPresenter.getSpotLineData(currentModel.productId, currentModel.instrumentId, day,currentModel.address,false);
    }

    /**
     * Reloads the current item for another day. currentModel must already be set, which init
     * guarantees only when the arguments held an item.
     */
    public void change(String day){
        mPresenter.getSpotLineData(currentModel.productId, currentModel.instrumentId, day,currentModel.address,false);
    }

    @Override
    public void setSpotLineData(List<KLineData> kLineDatas) {
        // Passes a fresh copy, so the chart does not share the presenter's list.
        kStockView.setKLineData(new ArrayList<>(kLineDatas));
    }
}
