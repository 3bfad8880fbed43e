/*
 * Shows a broker's settlement tasks as a list and lets the broker act on each one according to its
 * operating state. The tab type and task status arrive as fragment arguments from newInstance;
 * loadData reads them on the first showing and on every reshow, then asks the presenter for the
 * list, which comes back through setBrokerSettlementList. Each row's confirm button starts a child
 * screen for a result, opens a confirmation dialog, or asks the presenter for brokers, whose
 * answer arrives in setBrokers. Every such click first records its row in mCurrentPosition, and
 * deleteCurrentItem removes that row once a result or presenter callback reports the task handled.
 */
package com.obverex.dlexchange.view.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obverex.commonlibrary.app.CustomDialog;
import com.obverex.commonlibrary.utils.DensityUtils;
import com.obverex.commonlibrary.utils.StringUtils;
import com.obverex.commonlibrary.widget.SingleItem;
import com.obverex.dlexchange.R;
import com.obverex.dlexchange.contract.NewBrokerDepotListContract;
import com.obverex.dlexchange.datarepository.SettlementResponseStatEnum;
import com.obverex.dlexchange.model.MemberBroker;
import com.obverex.dlexchange.model.SettlementResponse;
import com.obverex.dlexchange.presenter.NewBrokerDepotListPresenter;
import com.obverex.dlexchange.view.activity.BrokerConfirmFormActivity;
import com.obverex.dlexchange.view.activity.OutStorageConfirmActivity;
import com.obverex.dlexchange.view.activity.SettlementDetailActivity;
import com.obverex.dlexchange.view.activity.StorageListActivity;
import com.obverex.dlexchange.view.base.BaseListFragment;
import com.obverex.dlexchange.view.base.BasicAdapter;
import com.obverex.dlexchange.widget.CommonButton;

import java.util.ArrayList;
import java.util.List;

/**
 * 经纪人出入库任务列表
 */
public class NewBrokerDepotListFragment
        extends BaseListFragment<NewBrokerDepotListContract.Presenter>
        implements NewBrokerDepotListContract.View {

    /**
     * 传递参数的key,表示我的任务还是执行任务，取值范围可查看 {@link BrokerDepotTabFragment.BrokerDepotType}类
     */
    public static final String TYPE = "type";
    /**
     * 传递参数的key,表示状态，取值范围可查看 {@link NewBrokerPerformTaskTabFragment.PerformTaskType}类
     */
    public static final String TASK_TYPE = "taskType";
    /**
     * 跳转请求码，也用作结果码判断
     */
    public static final int REQUEST_CODE = 1;
    /**
     * Tab kind read from the arguments in loadData; the outbound helper compares it with
     * MYMISSION, so it has to be loaded before rows are bound.
     */
    private BrokerDepotTabFragment.BrokerDepotType mType;
    /**
     * Task status from the arguments; it may be null, in which case the list is requested without
     * a status and neither the COMPLETED nor the ONTHWAY handling in bindData applies.
     */
    private NewBrokerPerformTaskTabFragment.PerformTaskType mTaskType;
    /**
     * Adapter position of the row whose button was pressed last; every click handler sets it
     * before starting its action so deleteCurrentItem removes the right row.
     */
    private int mCurrentPosition;

    /**
     * 传递参数生成对应的实例
     * @param type 我的任务还是执行任务，取值范围可查看 {@link BrokerDepotTabFragment.BrokerDepotType}类
     * @param taskType 状态，取值范围可查看 {@link NewBrokerPerformTaskTabFragment.PerformTaskType}类
     */
    public static NewBrokerDepotListFragment newInstance(BrokerDepotTabFragment.BrokerDepotType type,
                                                         NewBrokerPerformTaskTabFragment.PerformTaskType taskType) {
        // Both values are stored as Serializable so loadData can read them back with
        // getSerializable, including after the fragment is recreated.
        Bundle args = new Bundle();
        args.putSerializable(TYPE, type);
        args.putSerializable(TASK_TYPE, taskType);
        NewBrokerDepotListFragment fragment = new NewBrokerDepotListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is built with this view and not kept in a local; later calls go through
        // mPresenter, so this has to run before lazyLoad or any row click.
        new NewBrokerDepotListPresenter(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_new_broker_depot_list;
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        // The first showing of the page triggers the network load.
        loadData();
    }

    /**
     * 联网请求数据
     * 状态是到Fragment传递过来的，mTaskType.getStatus
     */
    private void loadData() {
        // The arguments are reread on every load; mType must be non-null because getOperating is
        // called on it in both branches, while a null mTaskType only sends a null status.
        mType = (BrokerDepotTabFragment.BrokerDepotType) getArguments().getSerializable(TYPE);
        mTaskType = (NewBrokerPerformTaskTabFragment.PerformTaskType) getArguments().getSerializable(TASK_TYPE);
        if (mTaskType == null) {
            mPresenter.getBrokerSettlementList(mType.getOperating(), null);
        } else {
            mPresenter.getBrokerSettlementList(mType.getOperating(), mTaskType.getStatus());
        }
    }

    /**
     * 当前页已显示过，则再次显示当前页需要调用的方法;
     */
    @Override
    public void reshow() {
        super.reshow();
        // Each return to an already shown page repeats the same request as the first load.
        loadData();
    }

    @Override
    public BasicAdapter createAdapter() {
        return new BrokerDepotAdapter();
    }

    @Override
    public void setBrokerSettlementList(List<SettlementResponse> settlementList) {
        // Rows are handed to the adapter as received; BrokerDepotAdapter.bindData draws each of
        // them.
        mRecyclerViewAdapter.append(settlementList, true);
    }

    @Override
    public void setBrokers(final String outhouseRequestID,
                           final List<MemberBroker> brokers,
                           final SettlementResponseStatEnum stateEnum) {
        // Called with the brokers for one request; one CheckBox per broker is added in list order,
        // so child i of contentview stands for brokers.get(i). Each box has 14sp text and is 30dp
        // tall, converted to pixels for the screen density.
        final LinearLayout contentview = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.ll_broker_list, null);
        for (int i = 0; i < brokers.size(); i++) {
            CheckBox checkBox = new CheckBox(getContext());
            checkBox.setText(brokers.get(i).getBrokerName());
            checkBox.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            checkBox.setTextColor(getResources().getColor(R.color.mainBlackColor));
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    DensityUtils.dip2px(getActivity(), 30));
            contentview.addView(checkBox, layoutParams);
        }
        new CustomDialog.Builder(getActivity())
                .setTitle("分配执行经纪人")
                .setContentView(contentview)
                .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // 处理选中的经纪人信息
                        ArrayList<String> brokerIds = new ArrayList<>();
                        // Checked boxes are turned back into broker IDs by index, which relies on
                        // contentview holding only the boxes added above, in the same order.
                        for (int i = 0; i < contentview.getChildCount(); i++) {
                            CheckBox cb = (CheckBox) contentview.getChildAt(i);
                            if (cb.isChecked()) {
                                brokerIds.add(brokers.get(i).getBrokerID());
                            }
                        }
                        // Any state other than the two checked below leaves this flag null.
                        String buyingAndSelling = null;
                        //经纪人分配交给买方，卖方 0:申购方 1:转让方
                        if (SettlementResponseStatEnum.TO_BE_CONFIRMED_PLUS.getStringValue()
                                .equals(stateEnum.getStringValue())) {
                            buyingAndSelling = "0";
                        } else if (SettlementResponseStatEnum.ASSIGNMENTS.getStringValue()
                                .equals(stateEnum.getStringValue())) {
                            buyingAndSelling = "1";
                        }
                        // The dialog goes to the presenter together with the request ID, the flag
                        // and the chosen IDs, rather than being dismissed here.
                        mPresenter.brokerAssignment(dialog, outhouseRequestID, buyingAndSelling, brokerIds);
                    }
                })
                .create()
                .show();

    }

    @Override
    public void deleteCurrentItem() {
        // Removes the row stored by the last button click; before any click mCurrentPosition is
        // still 0, so the first row would go.
        mRecyclerViewAdapter.delete(mCurrentPosition);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Either the child screen returns REQUEST_CODE (1) as its result code, or the request code
        // is 100 and the screen was not cancelled; in both cases the handled row is removed.
        if (resultCode == REQUEST_CODE ||
                (requestCode == OutStorageConfirmActivity.REQUEST_CODE && resultCode != Activity.RESULT_CANCELED)) {
            // A result code of 1 removes the row whatever screen sent it, so a child screen
            // started from these rows must return a different code when nothing was done.
            deleteCurrentItem();
        }
    }

    /**
     * 适配器
     */
    class BrokerDepotAdapter extends BasicAdapter<SettlementResponse, BrokerDepotViewHolder> {


        @Override
        public View createView(LayoutInflater inflater, ViewGroup parent, int viewType) {
            // The row is inflated without attaching it, since the RecyclerView attaches the view
            // itself.
            return inflater.inflate(R.layout.rv_item_depot_application, parent, false);
        }

        @Override
        public BrokerDepotViewHolder createHolder(View v, int viewType) {
            // The holder finds its own views in its constructor.
            return new BrokerDepotViewHolder(v);
        }

        /**
         * 根据状态填充数据
         */
        @Override
        public void bindData(final BrokerDepotViewHolder holder, final SettlementResponse data, final int position) {

            // Rows are recycled, so the button's visibility is reset on every bind: hidden when
            // the row has no operating value, shown otherwise, before the state switch adjusts it.
            if (StringUtils.isNullOrEmpty(data.operating)) {
                holder.btnConfirm.setVisibility(View.GONE);
            } else {
                holder.btnConfirm.setVisibility(View.VISIBLE);
            }
            // The operating value chooses the action; the two broker-assignment states also pass
            // that state to the presenter, and any state not listed hides the button.
            switch (SettlementResponseStatEnum.getStatusByValue(data.operating)) {
                case SERVICE_QUOTE:
                    doWithServiceQuote(holder, data, position);
                    break;
                case TO_BE_CONFIRMED_PLUS:
                    doWithServiceQuotePlus(holder, data, position, SettlementResponseStatEnum.getStatusByValue(data.operating));
                    break;
                case ASSIGNMENTS:
                    doWithAssignments(holder, data, position, SettlementResponseStatEnum.getStatusByValue(data.operating));
                    break;
                case REPOSITORY_OUTBOUND:
                    doWithRepositoryOutbound(holder, data, position);
                    break;
                case BROKER_OUT_OF_THE_WAREHOUSE:
                    doWithBrokerOutOfTheWarehouse(holder, data, position);
                    break;
                case BROKER_WAREHOUSING:
                    doWithBrokerWarehousing(holder, data, position);
                    break;
                default:
                    holder.btnConfirm.setVisibility(View.GONE);
                    break;
            }

            // 填充数据
            holder.tvReceiptState.setText(data.status);
            holder.tvProductName.setSubTitle(data.productName);
            holder.tvInstrumentName.setSubTitle(data.instrumentName);
            // Volumes get the unit suffix appended, so a volume of 50 shows as 50吨; the
            // undelivered amount below is formatted the same way.
            holder.tvTotalVolume.setSubTitle(data.volume + "吨");
            holder.tvSettlementStore.setSubTitle(data.houseID);
            holder.tvBroker.setSubTitle(data.brokerName);
            holder.tvReceivingParty.setSubTitle(data.traderName);
            holder.tvSurplusVolume.setSubTitle(data.numberOfUndelivered + "吨");
            holder.tvStoreNumber.setSubTitle(data.depotID);
            holder.tvOutStoreDate.setSubTitle(data.outhouseTime);
            holder.tvYear.setSubTitle(data.particularYear);
            holder.tvOutboundNumber.setText("出库单号：" + data.numberDelivery);
            holder.tvSampleLevel.setSubTitle(data.sampleLevel);
            // A deptNumUse of "1" selects the floor-trading receipt type and shows the store
            // number; every other value, null included, selects the other type and hides it.
            if ("1".equals(data.deptNumUse)) {
                holder.tvWarehouseReceiptType.setSubTitle(getString(R.string.floor_trading));
                holder.tvStoreNumber.setVisibility(View.VISIBLE);
            } else {
                holder.tvWarehouseReceiptType.setSubTitle(getString(R.string.field_diplomacy));
                holder.tvStoreNumber.setVisibility(View.GONE);
            }
            // On the COMPLETED tab this overrides whatever the switch set: only operating "10"
            // keeps a visible, relabelled button that opens StorageListActivity with "3" and true,
            // and every other row hides it.
            if (mTaskType == NewBrokerPerformTaskTabFragment.PerformTaskType.COMPLETED) {
                if ("10".equals(data.operating)) {
                    holder.btnConfirm.setText("车辆信息");
                    holder.btnConfirm.setVisibility(View.VISIBLE);
                    holder.btnConfirm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            StorageListActivity.start(getActivity(), data, "3", true);
                        }
                    });
                } else {
                    holder.btnConfirm.setVisibility(View.GONE);
                }
            }

            // The whole button bar is hidden on the ONTHWAY tab; mTaskType stays the same for the
            // fragment's life, so these rows never show it again.
            if (mTaskType == NewBrokerPerformTaskTabFragment.PerformTaskType.ONTHWAY) {
                holder.rlButtons.setVisibility(View.GONE);
            }

            // The detail button opens the same detail screen in every state and does not touch
            // mCurrentPosition.
            holder.btnDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SettlementDetailActivity.start(getActivity(), data);
                }
            });
        }

        /**
         * 待经纪人入库
         */
        private void doWithBrokerWarehousing(BrokerDepotViewHolder holder, final SettlementResponse data,
                                             final int position) {
            // Only this state sets the detail label, so a recycled row bound in another state
            // keeps the last text this button had.
            holder.btnConfirm.setText("待经纪人入库");
            holder.btnDetail.setText("详情");
            holder.btnConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCurrentPosition = position;
                    Intent intent = new Intent(getContext(), StorageListActivity.class);
                    intent.putExtra("data", data);
                    // roleType "0" here and "1" in the outbound case tell the two uses of
                    // StorageListActivity apart; a result code of 1 back removes the row.
                    intent.putExtra("roleType", "0");
                    startActivityForResult(intent, REQUEST_CODE);
                }
            });
        }

        /**
         * 经纪人出库
         */
        private void doWithBrokerOutOfTheWarehouse(BrokerDepotViewHolder holder,
                                                   final SettlementResponse data,
                                                   final int position) {
            // Only on the MYMISSION tab does the broker confirm in a dialog; otherwise the row
            // opens StorageListActivity as the inbound case does, but with roleType "1".
            if (mType == BrokerDepotTabFragment.BrokerDepotType.MYMISSION) {
                holder.btnConfirm.setText("准备出库");
                holder.btnConfirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mCurrentPosition = position;
                        new CustomDialog.Builder(getActivity())
                                .setTitle("准备出库?")
                                .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                })
                                .setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // The presenter gets the dialog and the request ID; the
                                        // row stored above is removed only when a later
                                        // deleteCurrentItem call arrives.
                                        mPresenter.prepareForDelivery(dialog, data.outhouseRequestID);
                                    }
                                })
                                .create()
                                .show();
                    }
                });
            } else {
                holder.btnConfirm.setText("待经纪人出库");
                holder.btnConfirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mCurrentPosition = position;
                        Intent intent = new Intent(getContext(), StorageListActivity.class);
                        intent.putExtra("data", data);
                        intent.putExtra("roleType", "1");
                        startActivityForResult(intent, REQUEST_CODE);
                    }
                });
            }
        }

        /**
         * 出库确认
         */
        private void doWithRepositoryOutbound(BrokerDepotViewHolder holder, final SettlementResponse data, final int position) {
            holder.btnConfirm.setText("出库确认");
            holder.btnConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCurrentPosition = position;
                    // Its result comes back here with request code 100, which removes the row.
                    OutStorageConfirmActivity.start(NewBrokerDepotListFragment.this, data);
                }
            });
        }

        /**
         * 待分配经纪人
         */
        private void doWithAssignments(BrokerDepotViewHolder holder, final SettlementResponse data, final int position,
                                       final SettlementResponseStatEnum settlementResponseStatEnum) {
            holder.btnConfirm.setText("待分配经纪人");
            holder.btnConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCurrentPosition = position;
                    // No screen opens here: the presenter receives the request ID and this state,
                    // and its answer comes back through setBrokers, which maps ASSIGNMENTS to "1".
                    mPresenter.getBrokers(data.outhouseRequestID, settlementResponseStatEnum);
                }
            });
        }

        /**
         * 待经纪人确认
         */
        private void doWithServiceQuote(BrokerDepotViewHolder holder, final SettlementResponse data, final int position) {
            holder.btnConfirm.setText("待经纪人确认");
            holder.btnConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCurrentPosition = position;
                    Intent intent = new Intent(getContext(), BrokerConfirmFormActivity.class);
                    intent.putExtra("data", data);
                    // The form is told it is handling SERVICE_QUOTE; a result code of 1 back
                    // removes this row.
                    intent.putExtra("type", SettlementResponseStatEnum.SERVICE_QUOTE);
                    startActivityForResult(intent, REQUEST_CODE);
                }
            });
        }

        /**
         * 待买方分配经纪人
         */
        private void doWithServiceQuotePlus(BrokerDepotViewHolder holder,
                                            final SettlementResponse data,
                                            final int position,
                                            final SettlementResponseStatEnum stateE) {
            holder.btnConfirm.setText("待买方分配经纪人");
            holder.btnConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCurrentPosition = position;
                    // Same flow as doWithAssignments, but with TO_BE_CONFIRMED_PLUS, which
                    // setBrokers maps to "0".
                    mPresenter.getBrokers(data.outhouseRequestID, stateE);
                }
            });
        }
    }

    /**
     * 列表项
     */
    static class BrokerDepotViewHolder extends RecyclerView.ViewHolder {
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
        @BindView(R.id.rl_buttons)
        RelativeLayout rlButtons;
        @BindView(R.id.btn_detail)
        CommonButton btnDetail;
        @BindView(R.id.btn_confirm)
        CommonButton btnConfirm;

        public BrokerDepotViewHolder(View itemView) {
            super(itemView);
            // ButterKnife fills the annotated fields from itemView through the matching binding in
            // this package, and throws if any id is missing from the row layout.
            ButterKnife.bind(this, itemView);
        }
    }
}
