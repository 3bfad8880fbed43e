/*
 * Lists out-storage receipts of one kind, chosen when the fragment is created, and opens a detail
 * screen for each. newInstance stores the kind in the arguments. lazyLoad reads it back and asks
 * mPresenter for that list, which comes back through setDataList. Each SettlementResponse fills
 * one row of the depot application layout, where the confirm button is always hidden and the store
 * number shows only for one receipt type.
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

import com.obverex.commonlibrary.widget.SingleItem;
import com.obverex.dlexchange.R;
import com.obverex.dlexchange.contract.DealerOutStorageReceiptQueryListContract;
import com.obverex.dlexchange.model.SettlementResponse;
import com.obverex.dlexchange.presenter.DealerOutStorageReceiptQueryListPresenter;
import com.obverex.dlexchange.view.activity.SettlementDetailActivity;
import com.obverex.dlexchange.view.base.BaseListFragment;
import com.obverex.dlexchange.view.base.BasicAdapter;
import com.obverex.dlexchange.widget.CommonButton;

import java.util.List;

public class DealerOutStorageReceiptQueryListFragment extends BaseListFragment<DealerOutStorageReceiptQueryListContract.Presenter> implements DealerOutStorageReceiptQueryListContract.View {

    /**
     * Argument key shared by newInstance and lazyLoad; the value stored under it is meant to be
     * one of the three codes below.
     */
    private static final String OUT_STORAGE_RECEIPT_TYPE = "out_storage_receipt_type";
    /**
     * These codes are forwarded unchanged to the presenter's query, which decides what each one
     * selects.
     */
    public static final String OUT_STORAGE_RECEIPT_TYPE_NOT = "1";
    public static final String OUT_STORAGE_RECEIPT_TYPE_ING = "2";
    public static final String OUT_STORAGE_RECEIPT_TYPE_QUERY = "3";

    public static DealerOutStorageReceiptQueryListFragment newInstance(String outStorageReceiptType) {

        Bundle args = new Bundle();
        args.putString(OUT_STORAGE_RECEIPT_TYPE, outStorageReceiptType);
        DealerOutStorageReceiptQueryListFragment fragment = new DealerOutStorageReceiptQueryListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Load-more is switched off, so this list is expected to arrive from a single query rather
        // than in pages.
        mRecyclerView.setLoadMoreEnabled(false);
        new DealerOutStorageReceiptQueryListPresenter(this);

    }

    @Override
    public void lazyLoad() {
        // getArguments is null unless the fragment was given arguments, as newInstance does, and
        // then this line throws; a missing key yields null, which is passed on as the type.
        String outStorageReceiptType = getArguments().getString(OUT_STORAGE_RECEIPT_TYPE);
        mPresenter.queryOutStorageReceiptList(outStorageReceiptType);
    }

    @Override
    public BasicAdapter createAdapter() {
        return new OutStorageReceiptQueryListAdapter();
    }

    @Override
    public void setDataList(List<SettlementResponse> dataList) {
        // Unlike the trade list, this passes true as a second argument to append; what that flag
        // does is defined in BasicAdapter.
        mRecyclerViewAdapter.append(dataList, true);
    }

    private class OutStorageReceiptQueryListAdapter extends BasicAdapter<SettlementResponse, OutStorageReceiptQueryListViewHolder> {

        @Override
        public void bindData(OutStorageReceiptQueryListViewHolder holder, final SettlementResponse data, int position) {

            // status is shown as received, without the code-to-label mapping the trade list
            // applies.
            holder.tvReceiptState.setText(data.status);
            holder.tvProductName.setSubTitle(data.productName);
            holder.tvInstrumentName.setSubTitle(data.instrumentName);
            // Volumes get a 吨 suffix; for example, a volume of 30 becomes "30吨".
            holder.tvTotalVolume.setSubTitle(String.valueOf(data.volume) + "吨");
            holder.tvSettlementStore.setSubTitle(data.houseID);
            holder.tvBroker.setSubTitle(data.brokerName);
            holder.tvReceivingParty.setSubTitle(data.traderName);
            holder.tvSurplusVolume.setSubTitle(String.valueOf(data.numberOfUndelivered) + "吨");
            holder.tvStoreNumber.setSubTitle(data.depotID);
            holder.tvOutStoreDate.setSubTitle(data.outhouseTime);
            holder.tvYear.setSubTitle(data.particularYear);
            holder.tvOutboundNumber.setText("出库单号：" + data.numberDelivery);
            holder.tvSampleLevel.setSubTitle(data.foodGraded);

            // Only deptNumUse "1" selects the floor_trading label and shows the store number; any
            // other value, null included, selects field_diplomacy and hides it. Both branches set
            // the visibility, which recycled rows need.
            if ("1".equals(data.deptNumUse)) {
                holder.tvWarehouseReceiptType.setSubTitle(getString(R.string.floor_trading));
                holder.tvStoreNumber.setVisibility(View.VISIBLE);
            } else {
                holder.tvWarehouseReceiptType.setSubTitle(getString(R.string.field_diplomacy));
                holder.tvStoreNumber.setVisibility(View.GONE);
            }

            // The shared layout carries a confirm button that this list does not wire up, so it is
            // hidden on every bind.
            holder.btnConfirm.setVisibility(View.GONE);

            holder.btnDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes this row's whole SettlementResponse to the detail screen.
                    SettlementDetailActivity.start(getActivity(), data);
                }
            });

        }

        @Override
        public View createView(LayoutInflater inflater, ViewGroup parent, int viewType) {
            // Inflates with attachToRoot false so that the RecyclerView attaches the row itself;
            // the holder's sixteen ids come from this layout.
            return inflater.inflate(R.layout.rv_item_depot_application, parent, false);
        }

        @Override
        public OutStorageReceiptQueryListViewHolder createHolder(View v, int viewType) {
            return new OutStorageReceiptQueryListViewHolder(v);
        }
    }

    static class OutStorageReceiptQueryListViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_outbound_number)
        TextView tvOutboundNumber;
        @BindView(R.id.tv_receipt_state)
        TextView tvReceiptState;
        @BindView(R.id.tv_product_name)
        SingleItem tvProductName;
        @BindView(R.id.tv_total_volume)
        SingleItem tvTotalVolume;
        @BindView(R.id.tv_settlement_store)
        SingleItem tvSettlementStore;
        @BindView(R.id.tv_warehouse_receipt_type)
        SingleItem tvWarehouseReceiptType;
        @BindView(R.id.tv_sample_level)
        SingleItem tvSampleLevel;
        @BindView(R.id.tv_broker)
        SingleItem tvBroker;
        @BindView(R.id.tv_receiving_party)
        SingleItem tvReceivingParty;
        @BindView(R.id.tv_instrument_name)
        SingleItem tvInstrumentName;
        @BindView(R.id.tv_surplus_volume)
        SingleItem tvSurplusVolume;
        @BindView(R.id.tv_store_number)
        SingleItem tvStoreNumber;
        @BindView(R.id.tv_year)
        SingleItem tvYear;
        @BindView(R.id.tv_out_store_date)
        SingleItem tvOutStoreDate;
        @BindView(R.id.btn_detail)
        CommonButton btnDetail;
        @BindView(R.id.btn_confirm)
        CommonButton btnConfirm;

        public OutStorageReceiptQueryListViewHolder(View itemView) {
            super(itemView);

            // Fills the sixteen annotated fields through the generated ViewBinding each time a
            // holder is created.
            ButterKnife.bind(this, itemView);
        }
    }
}
