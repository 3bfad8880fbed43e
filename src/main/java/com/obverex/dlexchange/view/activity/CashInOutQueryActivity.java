/*
 * Lists the account's cash in and out records. onCreate builds the presenter and asks it for the
 * records, and the presenter delivers them through setDataList. setDataList passes them to the
 * adapter made by createAdapter. RowAdapter and RowViewHolder turn each IOMoneyTransactionModel
 * into a row of the shared query-row layout, showing type and amount, bank details and status, and
 * the time.
 */
package com.obverex.dlexchange.view.activity;

import android.content.Context;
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
import com.obverex.dlexchange.contract.CashInOutQueryContract;
import com.obverex.dlexchange.model.IOMoneyTransactionModel;
import com.obverex.dlexchange.presenter.CashInOutQueryPresenter;
import com.obverex.dlexchange.view.base.BaseListActivity;
import com.obverex.dlexchange.view.base.BasicAdapter;

import java.util.List;

/**
 * 出入金查询: the cash in/out records of the account.
 */
public class CashInOutQueryActivity extends BaseListActivity<CashInOutQueryContract.Presenter> implements CashInOutQueryContract.View {

    public static void start(Context context) {
        Intent starter = new Intent(context, CashInOutQueryActivity.class);
        context.startActivity(starter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The whole list comes in one request and a pull refreshes it, so paging is off.
        mRecyclerView.setLoadMoreEnabled(false);
        // The constructor must set mPresenter, because the next line calls it at once.
        new CashInOutQueryPresenter(this);
        mPresenter.getCashList();
    }

    @Override
    public void onCreateNavigationBar(NavigationBar navigationBar) {
        navigationBar.setCustomerTitle("出入金查询");
    }

    @Override
    public BasicAdapter createAdapter() {
        return new RowAdapter();
    }

    @Override
    public void setDataList(List<IOMoneyTransactionModel> list) {
        // Every delivery from the presenter goes straight to the adapter that createAdapter
        // returned.
        mRecyclerViewAdapter.append(list, true);
    }

    static class RowAdapter extends BasicAdapter<IOMoneyTransactionModel, RowViewHolder> {

        @Override
        public void bindData(RowViewHolder holder, IOMoneyTransactionModel data, int position) {
            // The fields are joined exactly as received, so iomoneyType "入金" with amount 100 gives
            // "入金  100元", and a null field shows as the text null.
            holder.tvRowTitle.setText(data.iomoneyType + "  " + data.amount + "元");
            holder.tvRowContent.setText("银行：" + data.bankName + "  卡号：" + data.bankCard + "  状态：" + data.transactionStat);
            // Date and time are joined by one space, so the row shows the date followed by the
            // time.
            holder.tvRowDate.setText(data.createDate + " " + data.createTime);
        }

        @Override
        public View createView(LayoutInflater inflater, ViewGroup parent, int viewType) {
            // attachToRoot is false because the RecyclerView adds the row itself; parent is still
            // passed so the row's layout params are applied.
            return inflater.inflate(R.layout.rv_item_query_row, parent, false);
        }

        @Override
        public RowViewHolder createHolder(View v, int viewType) {
            return new RowViewHolder(v);
        }
    }

    /**
     * Holds the title, content and date views of rv_item_query_row, which ButterKnife binds in the
     * constructor.
     */
    static class RowViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_row_title)
        TextView tvRowTitle;
        @BindView(R.id.tv_row_content)
        TextView tvRowContent;
        @BindView(R.id.tv_row_date)
        TextView tvRowDate;

        RowViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
