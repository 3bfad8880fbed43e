/*
 * Lists DepotNumModel entries as history task cards. init attaches a HistoryTaskPresenter and asks
 * it for data. Results arrive through setData and are appended to the adapter that createAdapter
 * supplies to BaseListFragment. Each card's detail button opens ReceiptRegisterEntrustActivity for
 * that card's model.
 */
package com.obverex.dlexchange.view.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obverex.commonlibrary.utils.StringUtils;
import com.obverex.commonlibrary.widget.SingleItem;
import com.obverex.dlexchange.R;
import com.obverex.dlexchange.contract.HistoryTaskContract;
import com.obverex.dlexchange.model.DepotNumModel;
import com.obverex.dlexchange.presenter.HistoryTaskPresenter;
import com.obverex.dlexchange.view.activity.ReceiptRegisterEntrustActivity;
import com.obverex.dlexchange.view.base.BaseListFragment;
import com.obverex.dlexchange.view.base.BasicAdapter;
import com.obverex.dlexchange.widget.CommonButton;

import java.util.List;

public class HistoryTaskFragment extends BaseListFragment<HistoryTaskContract.Presenter> implements HistoryTaskContract.View {

    public static HistoryTaskFragment newInstance() {
        HistoryTaskFragment fragment = new HistoryTaskFragment();
        return fragment;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // The presenter is not kept here; the next line goes through mPresenter, so that field
        // must already refer to a presenter when getHistoryTask runs.
        new HistoryTaskPresenter(this);
        mPresenter.getHistoryTask();
    }

    @Override
    public void setData(List<DepotNumModel> data) {
        mRecyclerViewAdapter.append(data, true);
    }

    @Override
    public BasicAdapter createAdapter() {
        return new HistoryTaskAdapter();
    }

    /**
     * An inner, non-static class, so bindData can call the enclosing fragment's getActivity().
     */
    class HistoryTaskAdapter extends BasicAdapter<DepotNumModel, HistoryTaskViewHolder> {

        @Override
        public void bindData(HistoryTaskViewHolder holder, final DepotNumModel data, int position) {
            holder.tvYear.setSubTitle(data.getParticularYear());
            holder.tvOutboundNumber.setText(String.format("原始仓单号：%s", data.getDepotID()));
            // Date and client name go through nullToDefault; the year and product name are set as
            // given.
            holder.tvZcTime.setSubTitle(StringUtils.nullToDefault(data.getCreateDate()));
            holder.tvClientName.setSubTitle(StringUtils.nullToDefault(data.getClientName()));
            // Volume is shown with a unit suffix appended after the number.
            holder.tvVolume.setSubTitle(data.volume + "吨");
            holder.tvProductName.setTitle(data.instrumentName);

            // A new listener is set on every bind and captures this row's data, so a recycled
            // holder never opens the model of the row it showed before.
            holder.btnDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ReceiptRegisterEntrustActivity.start(getActivity(), data);
                }
            });
        }

        @Override
        public View createView(LayoutInflater inflater, ViewGroup parent, int viewType) {
            return inflater.inflate(R.layout.rv_item_history_task, parent, false);
        }

        @Override
        public HistoryTaskViewHolder createHolder(View v, int viewType) {
            return new HistoryTaskViewHolder(v);
        }
    }

    /**
     * Static, with package-private fields, so the ViewBinding in this package can assign them;
     * bind fills them from itemView.
     */
    static class HistoryTaskViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_product_name)
        SingleItem tvProductName;
        @BindView(R.id.tv_outbound_number)
        TextView tvOutboundNumber;
        @BindView(R.id.tv_volume)
        SingleItem tvVolume;
        @BindView(R.id.tv_zc_time)
        SingleItem tvZcTime;
        @BindView(R.id.tv_client_name)
        SingleItem tvClientName;
        @BindView(R.id.tv_year)
        SingleItem tvYear;
        @BindView(R.id.btn_detail)
        CommonButton btnDetail;

        public HistoryTaskViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
