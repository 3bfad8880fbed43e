/*
 * Lists fee records in a single RecyclerView with no paging. onCreate attaches a presenter and
 * asks it for the list. The presenter reports back through setDataList, which appends the models
 * to the adapter. Each row shows order details and five service fees, and a per-row button shows
 * or hides the fee block by flipping the model's isSpread flag and rebinding.
 */
package com.obverex.dlexchange.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obverex.dlexchange.R;
import com.obverex.dlexchange.contract.DealerCoverChargeQueryListContract;
import com.obverex.dlexchange.model.DeliveryApplyModel;
import com.obverex.dlexchange.presenter.DealerCoverChargeQueryListPresenter;
import com.obverex.dlexchange.view.base.BaseListActivity;
import com.obverex.dlexchange.view.base.BasicAdapter;

import java.util.List;

/**
 * 功能：经销商代收费查询列表
 *
 */
public class DealerCoverChargeQueryListActivity extends BaseListActivity<DealerCoverChargeQueryListContract.Presenter> implements DealerCoverChargeQueryListContract.View {

    /**
     * Starts the screen with no extras, so it always runs the same query.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, DealerCoverChargeQueryListActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paging is off, so the list shows only what setDataList delivers.
        mRecyclerView.setLoadMoreEnabled(false);
        // No reference is kept here, yet the next line relies on mPresenter being set, so the
        // presenter has to attach itself to this view while it is constructed.
        new DealerCoverChargeQueryListPresenter(this);

        mPresenter.queryDealerCoverChargeList();
    }

    @Override
    public BasicAdapter createAdapter() {
        return new DealerCoverChargeQueryListAdapter();
    }

    @Override
    public void setDataList(List<DeliveryApplyModel> dataList) {
        // Hands the whole result to the adapter in one call.
        mRecyclerViewAdapter.append(dataList, true);
    }

    static class DealerCoverChargeQueryListAdapter extends BasicAdapter<DeliveryApplyModel, DealerCoverChargeQueryListViewHolder> {

        @Override
        public void bindData(DealerCoverChargeQueryListViewHolder holder, DeliveryApplyModel data, final int position) {

            holder.tvOriginVoucherNumber.setText("原始仓单号：" + data.originVoucherID);
            holder.tvMoney.setText("交收货款：" + data.deliveryMoney + "元");
            holder.tvBroker.setText("经纪人：" + data.brokerName);
            holder.tvInstrument.setText("品类：" + data.productName);
            holder.tvYear.setText("年份：" + data.particularYear);
            holder.tvVolume.setText("数量：" + data.deliveryVolume);
            holder.tvLevel.setText("等级：" + data.sampleLevel);

            // Fee values are printed as they are with the "元" unit suffix; a fee of 12.5 becomes
            // "12.5元".
            holder.tvBrokerService.setText(data.brokerServiceFee + "元");
            holder.tvQualityService.setText(data.qualityInspectionServiceFee + "元");
            holder.tvApparatusTestService.setText(data.meterTestServiceFee + "元");
            holder.tvOutStorageService.setText(data.outBoundServiceFee + "元");
            holder.tvLogisticsService.setText(data.logisticsServiceFee + "元");

            // isSpread decides the state. When true, the fee block is shown and the button reads
            // "收起" (collapse). When false, the block is set to GONE so it takes no space, and the
            // button reads "展开" (expand).
            if (data.isSpread) {
                holder.btnControl.setText("收起");
                holder.llServiceContainer.setVisibility(View.VISIBLE);
            } else {
                holder.btnControl.setText("展开");
                holder.llServiceContainer.setVisibility(View.GONE);
            }

            holder.tvOrderDate.setText(data.createDate + " " + data.createTime);

            holder.btnControl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Flips the flag on the model at the position captured when this row was
                    // bound. notifyDataSetChanged then rebinds every row, so a flag going from
                    // false to true redraws this row with the fee block visible and "收起" on the
                    // button.
                    boolean status = getDataList().get(position).isSpread;
                    getDataList().get(position).isSpread = !status;
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public View createView(LayoutInflater inflater, ViewGroup root, int viewType) {
            // attachToRoot is false because the RecyclerView adds the item view itself.
            return inflater.inflate(R.layout.rv_item_dealer_cover_query, root, false);
        }

        @Override
        public DealerCoverChargeQueryListViewHolder createHolder(View itemView, int viewType) {
            return new DealerCoverChargeQueryListViewHolder(itemView);
        }
    }

    static
    class DealerCoverChargeQueryListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_origin_voucher_number)
        TextView tvOriginVoucherNumber;
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.tv_broker)
        TextView tvBroker;
        @BindView(R.id.tv_instrument)
        TextView tvInstrument;
        @BindView(R.id.tv_year)
        TextView tvYear;
        @BindView(R.id.tv_volume)
        TextView tvVolume;
        @BindView(R.id.tv_level)
        TextView tvLevel;
        @BindView(R.id.tv_broker_service)
        TextView tvBrokerService;
        @BindView(R.id.tv_quality_service)
        TextView tvQualityService;
        @BindView(R.id.tv_apparatus_test_service)
        TextView tvApparatusTestService;
        @BindView(R.id.tv_out_storage_service)
        TextView tvOutStorageService;
        @BindView(R.id.tv_logistics_service)
        TextView tvLogisticsService;
        @BindView(R.id.ll_service_container)
        LinearLayout llServiceContainer;
        @BindView(R.id.tv_order_date)
        TextView tvOrderDate;
        @BindView(R.id.btn_control)
        TextView btnControl;

        public DealerCoverChargeQueryListViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields from itemView, and they stay null until this runs.
            ButterKnife.bind(this, itemView);
        }
    }
}
