/*
 * Shows one page of a trader's settlement records as a RecyclerView list, configured by a
 * DepotType and an optional SettlementType read from the fragment arguments. On lazyLoad the
 * fragment asks the presenter for the list using the type's flag and the settlement status, or an
 * empty status, and the presenter answers through setSettlementList and deleteSettlement. Each row
 * is bound by TraderDepotAdapter, which picks the confirm button's label, visibility and action
 * from the page type, the sub-type and the row's operating status. Some actions open activities
 * for result, and a returned result code of 1 repeats the same list request so the page reloads
 * after that flow.
 */
package com.obverex.dlexchange.view.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obverex.commonlibrary.app.CueDialog;
import com.obverex.commonlibrary.app.CustomDialog;
import com.obverex.commonlibrary.utils.StringUtils;
import com.obverex.commonlibrary.widget.SingleItem;
import com.obverex.dlexchange.R;
import com.obverex.dlexchange.contract.TraderDepotListContract;
import com.obverex.dlexchange.datarepository.SettlementResponseStatEnum;
import com.obverex.dlexchange.model.SettlementResponse;
import com.obverex.dlexchange.view.activity.BrokerConfirmFormActivity;
import com.obverex.dlexchange.view.activity.SettlementApplicationActivity;
import com.obverex.dlexchange.view.activity.SettlementDetailActivity;
import com.obverex.dlexchange.view.activity.StorageListActivity;
import com.obverex.dlexchange.view.activity.TraderInvoiceActivity;
import com.obverex.dlexchange.view.base.BaseListFragment;
import com.obverex.dlexchange.view.base.BasicAdapter;
import com.obverex.dlexchange.view.presenter.TraderDepotListPresenter;
import com.obverex.dlexchange.widget.CommonButton;

import java.util.List;

/**
 * The Presenter type argument fixes the type of the inherited mPresenter, and implementing the
 * contract's View lets the presenter push rows back into this fragment.
 */
public class TraderDepotListFragment extends BaseListFragment<TraderDepotListContract.Presenter>
        implements TraderDepotListContract.View {

    /**
     * Argument keys written in newInstance and read back in lazyLoad; both values are stored as
     * Serializable enums.
     */
    public static final String TYPE = "type";
    public static final String SETTLEMENT_TYPE = "settlementType";
    /**
     * Request code passed to every startActivityForResult in the adapter; onActivityResult checks
     * only the result code, not this value.
     */
    public static final int REQUEST_CODE = 1;
    private TraderDepotTabFragment.DepotType mType;
    /**
     * Null when newInstance got null, as TraderDepotTabFragment passes for every tab except
     * SETTLEMENT; a null value makes each list request use an empty status.
     */
    private TraderSettlementTabFragment.SettlementType mSettlementType;
    private int mCurrentPosition;

    /**
     * settlementType may be null; storing both enums in the arguments Bundle means they are
     * restored with the fragment if it is re-created.
     */
    public static TraderDepotListFragment newInstance(TraderDepotTabFragment.DepotType type, TraderSettlementTabFragment.SettlementType settlementType) {
        Bundle args = new Bundle();
        args.putSerializable(TYPE, type);
        args.putSerializable(SETTLEMENT_TYPE, settlementType);
        TraderDepotListFragment fragment = new TraderDepotListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The new presenter is not stored in this class; mPresenter, used by lazyLoad and the row
        // actions, is assigned outside the code shown here.
        new TraderDepotListPresenter(this);
    }


    @Override
    public int getLayoutResId() {
        return R.layout.fragment_trader_depot_list;
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        // Arguments are read here rather than in onCreate, so onActivityResult and bindData, which
        // both use mType, assume lazyLoad has already run.
        mType = (TraderDepotTabFragment.DepotType) getArguments().getSerializable(TYPE);
        mSettlementType = (TraderSettlementTabFragment.SettlementType) getArguments().getSerializable(SETTLEMENT_TYPE);
        // E.g. the INVOICE tab built by TraderDepotTabFragment has no settlement type, so this
        // requests getSettlementList("3", "").
        if (mSettlementType == null) {
            mPresenter.getSettlementList(mType.getFlag(), "");
        } else {
            mPresenter.getSettlementList(mType.getFlag(), mSettlementType.getStatus());
        }

    }

    @Override
    public BasicAdapter createAdapter() {
        return new TraderDepotAdapter();
    }

    @Override
    public void setSettlementList(List<SettlementResponse> settlementList) {
        mRecyclerViewAdapter.append(settlementList, true);

    }

    @Override
    public void deleteSettlement(SettlementResponse settlementResponse) {
        // The contains check relies on SettlementResponse equality; a record that is not in the
        // adapter's current list is ignored instead of being passed to delete.
        if (mRecyclerViewAdapter.getDataList().contains(settlementResponse)) {
            mRecyclerViewAdapter.delete(settlementResponse);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any child activity returning result code 1 triggers the same request lazyLoad made, with
        // an empty status when there is no settlement type.
        if (resultCode == 1) {
            if (mSettlementType == null) {
                mPresenter.getSettlementList(mType.getFlag(), "");
            } else {
                mPresenter.getSettlementList(mType.getFlag(), mSettlementType.getStatus());
            }
        }
    }

    /**
     * Binds SettlementResponse rows into holders inflated from rv_item_depot_application; bindData
     * runs again for every reused holder, so the visibility and label of each button are decided
     * on each call.
     */
    private class TraderDepotAdapter extends BasicAdapter<SettlementResponse, DepotViewHolder> {

        @Override
        public void bindData(DepotViewHolder holder, final SettlementResponse data, final int position) {
            // First pass: a row with no operating value hides the confirm button; the type switch
            // below may then change its visibility, label and listener.
            if (StringUtils.isNullOrEmpty(data.operating)) {
                holder.btnConfirm.setVisibility(View.GONE);
            } else {
                holder.btnConfirm.setVisibility(View.VISIBLE);
            }
            // The cases are DepotType constants; mType must be non-null here, because a switch on
            // a null enum throws a NullPointerException.
            switch (mType) {
                case SETTLEMENTAPPLICATION:
                    // statEnum is final so the TO_BE_CONFIRMED listener can capture it and pass it
                    // on as the "type" extra.
                    final SettlementResponseStatEnum statEnum = SettlementResponseStatEnum.getStatusByValue(data.operating);
                    // For statuses other than these two the button is hidden.
                    switch (statEnum) {
                        case PENDING_APPLICATION:
                            // Opens the application form with the whole row as the "data" extra;
                            // if that activity returns result code 1, onActivityResult reloads the
                            // list.
                            holder.btnConfirm.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mCurrentPosition = position;
                                    Intent intent = new Intent(getContext(), SettlementApplicationActivity.class);
                                    intent.putExtra("data", data);
                                    startActivityForResult(intent, REQUEST_CODE);
                                }
                            });
                            holder.btnConfirm.setText("申请交收");
                            break;
                        case TO_BE_CONFIRMED:
                            // Same for-result flow, but to the broker confirmation form, which
                            // additionally receives statEnum.
                            holder.btnConfirm.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mCurrentPosition = position;
                                    Intent intent = new Intent(getContext(), BrokerConfirmFormActivity.class);
                                    intent.putExtra("data", data);
                                    intent.putExtra("type", statEnum);
                                    startActivityForResult(intent, REQUEST_CODE);
                                }
                            });
                            holder.btnConfirm.setText("确认报价");
                            break;
                        default:
                            holder.btnConfirm.setVisibility(View.GONE);
                            break;
                    }
                    break;
                case SETTLEMENT:
                    // The sub-cases apply only on pages that carry a SettlementType; without one
                    // the button keeps the visibility chosen in the first pass.
                    if (mSettlementType != null) {
                        switch (mSettlementType) {
                            case WAITINGFORSHIPMENT:
                                // The outbound confirmation goes through a dialog: cancel only
                                // dismisses it, and confirm hands the row to the presenter.
                                holder.btnConfirm.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        mCurrentPosition = position;
                                        new CustomDialog.Builder(getActivity())
                                                .setTitle(getString(R.string.confirm_outbound))
                                                .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        dialog.dismiss();
                                                    }
                                                })
                                                .setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        // The dialog is passed to the presenter and not
                                                        // dismissed in this handler, so closing it on the
                                                        // confirm path is left to confirmOutOfTheLibrary.
                                                        mPresenter.confirmOutOfTheLibrary(data, dialog);
                                                    }
                                                }).create().show();

                                    }
                                });
                                holder.btnConfirm.setText(R.string.seller_outhouse_confirm);
                                break;
                            case WAITINGFORSTORAGE:
                                holder.btnConfirm.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        mCurrentPosition = position;
                                        // The row goes along with roleType "2" as a string extra;
                                        // the list opens for result, so a result code of 1 reloads
                                        // this page.
                                        Intent intent = new Intent(getContext(), StorageListActivity.class);
                                        intent.putExtra("data", data);
                                        intent.putExtra("roleType", "2");
                                        startActivityForResult(intent, REQUEST_CODE);
                                    }
                                });
                                // When operating is empty the first pass has already hidden the
                                // button, so the label is set only for rows that show it.
                                if (!StringUtils.isNullOrEmpty(data.operating)) {
                                    holder.btnConfirm.setText(R.string.buyer_inhouse_confirm);
                                }
                                break;
                            case ONTHEWAY:
                                // INVISIBLE rather than GONE keeps the button's space in the row
                                // layout.
                                holder.btnConfirm.setVisibility(View.INVISIBLE);
                                break;
                            case COMPLETED:
                                // The vehicle-information button shows only when operating maps to
                                // COMPLETED; StorageListActivity opens through its start helper
                                // with "3" and true, not for result, so coming back does not
                                // reload.
                                if (SettlementResponseStatEnum.getStatusByValue(data.operating) == SettlementResponseStatEnum.COMPLETED) {
                                    holder.btnConfirm.setVisibility(View.VISIBLE);
                                    holder.btnConfirm.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            StorageListActivity.start(getActivity(),data,"3",true);
                                        }
                                    });
                                    holder.btnConfirm.setText("车辆信息");
                                } else {
                                    holder.btnConfirm.setVisibility(View.GONE);
                                }
                                break;
                        }
                    }
                    break;
                case INVOICE:
                    // The listener is set for every invoice row, but the label changes only for
                    // the two invoice statuses; TraderInvoiceActivity.start is not a for-result
                    // launch, so no reload follows.
                    holder.btnConfirm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mCurrentPosition = position;
                            TraderInvoiceActivity.start(v.getContext(), data);
                        }
                    });
                    if (SettlementResponseStatEnum.getStatusByValue(data.operating) == SettlementResponseStatEnum.PENDING_INVOICE) {
                        holder.btnConfirm.setText(R.string.pending_invoice);
                    } else if (SettlementResponseStatEnum.getStatusByValue(data.operating) == SettlementResponseStatEnum.INVOICE_FOR_RECEIPT) {
                        holder.btnConfirm.setText(R.string.invoice_for_receipt);
                    }
                    break;
                case HISTORY:
                    // History rows never offer the confirm action, and INVISIBLE keeps the
                    // button's space.
                    holder.btnConfirm.setVisibility(View.INVISIBLE);
                    break;
            }
            // Outbound number and receipt state are plain TextViews filled with setText; the
            // remaining fields are SingleItem widgets whose values go through setSubTitle.
            holder.tvOutboundNumber.setText("出库单号：" + data.numberDelivery);
            holder.tvReceiptState.setText(data.status);

            holder.tvProductName.setSubTitle(data.instrumentName);
            // The numeric volumes become text with a unit suffix, e.g. a volume of 30 shows as
            // "30吨".
            holder.tvTotalVolume.setSubTitle(String.valueOf(data.volume) + "吨");
            holder.tvSurplusVolume.setSubTitle(String.valueOf(data.numberOfUndelivered) + "吨");
            holder.tvSettlementStore.setSubTitle(data.houseID);
            holder.tvStoreNumber.setSubTitle(data.depotID);
            holder.tvSampleLevel.setSubTitle(data.sampleLevel);
            holder.tvInstrumentName.setSubTitle(data.productName);
            holder.tvYear.setSubTitle(data.particularYear);
            holder.tvOutStoreDate.setSubTitle(data.outhouseTime);
            holder.tvBroker.setSubTitle(data.brokerName);
            holder.tvReceivingParty.setSubTitle(data.traderName);
            // "1" marks a floor-trading receipt, which also shows the store number
            if (data.deptNumUse != null && "1".equals(data.deptNumUse)) {

                holder.tvWarehouseReceiptType.setSubTitle(getString(R.string.floor_trading));
                holder.tvStoreNumber.setVisibility(View.VISIBLE);
            } else {
                // Any other value, null included, gives the other receipt-type label and removes
                // the store number from the layout with GONE.
                holder.tvWarehouseReceiptType.setSubTitle(getString(R.string.field_diplomacy));
                holder.tvStoreNumber.setVisibility(View.GONE);
            }
            // Details open for every row, whatever the page type, and not for result.
            holder.btnDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SettlementDetailActivity.start(getActivity(), data);
                }
            });

            // Because the constant comes first in equals, a null extension hides the delay button;
            // only the exact string "1" shows it.
            if ("1".equals(data.extension)) {
                holder.btnDelayDelivery.setVisibility(View.VISIBLE);
            } else {
                holder.btnDelayDelivery.setVisibility(View.GONE);
            }

            // The listener is attached on every bind but can fire only while the button is
            // visible; the message quotes allowDelayMax days, and confirming sends only the row's
            // outboundNotificationID to the presenter.
            holder.btnDelayDelivery.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new CueDialog.Builder(getActivity())
                            .setTitle("延期出库操作")
                            .setMessage("确认延期" + data.allowDelayMax + "天出库吗？")
                            .setPositiveButtonClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mPresenter.saveDeferredDelivery(data.outboundNotificationID);
                                }
                            })
                            .build().show();
                }
            });
        }

        @Override
        public View createView(LayoutInflater inflater, ViewGroup parent, int viewType) {

            // attachToRoot is false because the RecyclerView attaches item views itself; parent is
            // still passed so the item's layout params are resolved against it.
            return inflater.inflate(R.layout.rv_item_depot_application, parent, false);
        }

        @Override
        public DepotViewHolder createHolder(View v, int viewType) {

            // The holder binds its views in its constructor, so each holder returned here is ready
            // for bindData.
            return new DepotViewHolder(v);
        }

    }

    /**
     * Non-static inner class holding one row's views; the fields are package-private so the
     * generated binding in the same package can write them.
     */
    class DepotViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_outbound_number)
        TextView tvOutboundNumber;
        @BindView(R.id.tv_receipt_state)
        TextView tvReceiptState;
        @BindView(R.id.tv_product_name)
        SingleItem tvProductName;
        @BindView(R.id.tv_total_volume)
        SingleItem tvTotalVolume;
        @BindView(R.id.tv_surplus_volume)
        SingleItem tvSurplusVolume;
        @BindView(R.id.tv_settlement_store)
        SingleItem tvSettlementStore;
        @BindView(R.id.tv_warehouse_receipt_type)
        SingleItem tvWarehouseReceiptType;
        @BindView(R.id.tv_year)
        SingleItem tvYear;
        @BindView(R.id.btn_detail)
        CommonButton btnDetail;
        @BindView(R.id.btn_confirm)
        CommonButton btnConfirm;
        @BindView(R.id.rl_buttons)
        RelativeLayout rlButtons;
        @BindView(R.id.ll_vehicle_information_container)
        LinearLayout llVehicleInformationContainer;
        @BindView(R.id.tv_sample_level)
        SingleItem tvSampleLevel;
        @BindView(R.id.tv_broker)
        SingleItem tvBroker;
        @BindView(R.id.ll_item_content)
        LinearLayout llItemContent;
        @BindView(R.id.tv_instrument_name)
        SingleItem tvInstrumentName;
        @BindView(R.id.tv_store_number)
        SingleItem tvStoreNumber;
        @BindView(R.id.tv_out_store_date)
        SingleItem tvOutStoreDate;
        @BindView(R.id.tv_receiving_party)
        SingleItem tvReceivingParty;
        @BindView(R.id.btn_delay_delivery)
        CommonButton btnDelayDelivery;

        public DepotViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills the annotated fields from itemView; the returned Unbinder is
            // dropped, so the views stay bound for the holder's whole life.
            ButterKnife.bind(this, itemView);
        }
    }

}
