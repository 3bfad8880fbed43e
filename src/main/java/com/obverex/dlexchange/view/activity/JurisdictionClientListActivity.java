/*
 * Lists the clients under the logged-in broker through BrokerListPresenter. onCreate asks for
 * getClientList, and setClientData passes the result to ClientAdapter. ClientAdapter shows each
 * client's name, trading code and phone. setData, the contract's callback for broker lists, does
 * nothing here, so broker data never reaches this screen.
 */
package com.obverex.dlexchange.view.activity;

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
import com.obverex.dlexchange.contract.BrokerListContract;
import com.obverex.dlexchange.model.ClientApplyModel;
import com.obverex.dlexchange.model.MemberBroker;
import com.obverex.dlexchange.presenter.BrokerListPresenter;
import com.obverex.dlexchange.view.base.BaseListActivity;
import com.obverex.dlexchange.view.base.BasicAdapter;

import java.util.List;

/**
 * 名下客户: the clients under the logged-in broker, loaded once; it shares the broker list
 * presenter and asks it for clients.
 */
public class JurisdictionClientListActivity extends BaseListActivity<BrokerListContract.Presenter> implements BrokerListContract.View {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The whole list comes in one request, with no refresh or paging.
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.setLoadMoreEnabled(false);
        // The presenter must be in place before the request on the next line, which goes through
        // mPresenter.
        new BrokerListPresenter(this);
        mPresenter.getClientList();
    }

    @Override
    public void onCreateNavigationBar(NavigationBar navigationBar) {
        navigationBar.setCustomerTitle("名下客户");
    }

    @Override
    public BasicAdapter createAdapter() {
        return new ClientAdapter();
    }

    /**
     * BrokerListContract.View requires this method, but this screen only asks for clients, so a
     * broker list delivered here is dropped.
     */
    @Override
    public void setData(List<MemberBroker> list) {
    }

    @Override
    public void setClientData(List<ClientApplyModel> list) {
        // The single client list goes to the adapter from createAdapter.
        mRecyclerViewAdapter.append(list, true);
    }

    static class ClientAdapter extends BasicAdapter<ClientApplyModel, RowViewHolder> {

        @Override
        public void bindData(RowViewHolder holder, ClientApplyModel data, int position) {
            // Personal clients have a real name, companies a company name.
            holder.tvRowTitle.setText(data.getRealName() != null ? data.getRealName() : data.getCompanyName());
            // Values are joined as returned: client ID 8001 gives "交易编码：8001", and a null phone
            // shows as null.
            holder.tvRowContent.setText("交易编码：" + data.getClientID() + "  联系电话：" + data.getMobilePhone());
        }

        @Override
        public View createView(LayoutInflater inflater, ViewGroup parent, int viewType) {
            return inflater.inflate(R.layout.rv_item_query_row, parent, false);
        }

        @Override
        public RowViewHolder createHolder(View v, int viewType) {
            return new RowViewHolder(v);
        }
    }

    /**
     * Binds only the title and content views; the layout's date view, which other screens fill, is
     * left untouched here.
     */
    static class RowViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_row_title)
        TextView tvRowTitle;
        @BindView(R.id.tv_row_content)
        TextView tvRowContent;

        RowViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
