/*
 * Lists the spot quotes for one product and opens a quote's detail when its row is tapped.
 * onCreate reads the product from the ITEMCHOISE extra, turns off load-more and asks the presenter
 * for every quote of that product name. setSpotMarket appends the answer to the adapter, and a tap
 * passes the tapped row's model to SpotMarketOptionalActivity. The nested adapter and holder
 * render each quote as a title, a summary line and a date.
 */
package com.obverex.dlexchange.view.activity.SpotMarket;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obverex.commonlibrary.widget.NavigationBar;
import com.obverex.dlexchange.R;
import com.obverex.dlexchange.contract.SpotMarket.SpotMarketSecondContract;
import com.obverex.dlexchange.model.SpotGoodsModel;
import com.obverex.dlexchange.presenter.SpotMarket.SpotMarketSecondPresenter;
import com.obverex.dlexchange.view.base.BaseListActivity;
import com.obverex.dlexchange.view.base.BasicAdapter;

import java.util.List;

/**
 * 现货行情 second level: the spot quotes of the product chosen in the spot market list (its
 * "ITEMCHOISE" extra); a row opens that quote's detail.
 */
public class SpotMarketSecondActivity extends BaseListActivity<SpotMarketSecondContract.Presenter> implements SpotMarketSecondContract.View {

    private static final String ITEMCHOISE = "ITEMCHOISE";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // One request brings every quote of the product; a pull repeats it.
        mRecyclerView.setLoadMoreEnabled(false);
        // The extra must be present, because productName is read from it right away.
        SpotGoodsModel product = (SpotGoodsModel) getParcelableParam(ITEMCHOISE);
        // The presenter is created before the request below, which goes through mPresenter.
        new SpotMarketSecondPresenter(this);
        // No address: the quotes of every place.
        mPresenter.getSpotMarket(product.productName, null);
    }

    @Override
    public void onCreateNavigationBar(NavigationBar navigationBar) {
        // The title reads the same extra a second time rather than keeping the model from
        // onCreate.
        navigationBar.setCustomerTitle(((SpotGoodsModel) getParcelableParam(ITEMCHOISE)).productName);
    }

    @Override
    public BasicAdapter createAdapter() {
        return new SpotQuoteAdapter();
    }

    @Override
    public void setSpotMarket(List<SpotGoodsModel> resultList) {
        mRecyclerViewAdapter.append(resultList, true);
    }

    @Override
    public void onRecyclerViewItemClick(View v, int position) {
        Intent intent = new Intent(this, SpotMarketOptionalActivity.class);
        // position indexes the adapter's data list, so the model passed along is the one bound to
        // the tapped row.
        intent.putExtra(SpotMarketOptionalActivity.DATAFORDETAIL, (SpotGoodsModel) mRecyclerViewAdapter.getDataList().get(position));
        startActivity(intent);
    }

    static class SpotQuoteAdapter extends BasicAdapter<SpotGoodsModel, RowViewHolder> {

        @Override
        public void bindData(RowViewHolder holder, SpotGoodsModel data, int position) {
            holder.tvRowTitle.setText(data.instrumentName);
            // Joins address, average price and change on one line. For example, address A, price
            // 2000 and change 5 give 地址：A  均价：2000  涨跌：5.
            holder.tvRowContent.setText("地址：" + data.address + "  均价：" + data.avgPrice + "  涨跌：" + data.chg);
            holder.tvRowDate.setText(data.dateTime);
        }

        @Override
        public View createView(LayoutInflater inflater, ViewGroup parent, int viewType) {
            // attachToRoot is false so the RecyclerView adds the row itself, while the parent
            // still supplies the layout params.
            return inflater.inflate(R.layout.rv_item_query_row, parent, false);
        }

        @Override
        public RowViewHolder createHolder(View v, int viewType) {
            return new RowViewHolder(v);
        }
    }

    static class RowViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_row_title)
        TextView tvRowTitle;
        @BindView(R.id.tv_row_content)
        TextView tvRowContent;
        @BindView(R.id.tv_row_date)
        TextView tvRowDate;

        RowViewHolder(View itemView) {
            super(itemView);
            // Binds the three text views of the row layout to this holder's fields.
            ButterKnife.bind(this, itemView);
        }
    }
}
