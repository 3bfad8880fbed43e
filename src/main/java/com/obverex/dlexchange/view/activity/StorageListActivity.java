/*
 * Shows one outbound/inbound settlement request: a header filled from the SettlementResponse
 * passed in the DATA extra, above a list of vehicle records loaded through the presenter.
 * roleType, read from the intent, chooses the toolbar title and extra action, the visibility of
 * the bottom area, and the status label and click target of each vehicle row. Row actions open
 * StorageFormActivity, RecheckActivity or SettlementFormActivity; SettlementFormActivity is
 * started for result, and its result triggers a list refresh. The nested BrokerCheckActivity is a
 * separate pick-one list of service providers that returns the chosen RecheckModel to its caller
 * as an activity result.
 */
package com.obverex.dlexchange.view.activity;

import android.app.Activity;
import android.content.Context;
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
import butterknife.OnClick;

import com.obverex.commonlibrary.app.CustomDialog;
import com.obverex.commonlibrary.utils.StringUtils;
import com.obverex.commonlibrary.widget.NavigationBar;
import com.obverex.commonlibrary.widget.SingleItem;
import com.obverex.dlexchange.R;
import com.obverex.dlexchange.contract.LogisticsCheckContract;
import com.obverex.dlexchange.contract.StorageListContract;
import com.obverex.dlexchange.model.OuthouseRequestConfirmModel;
import com.obverex.dlexchange.model.RecheckModel;
import com.obverex.dlexchange.model.SettlementResponse;
import com.obverex.dlexchange.presenter.LogisticsCheckPresenter;
import com.obverex.dlexchange.presenter.StorageListPresenter;
import com.obverex.dlexchange.view.base.BaseListActivity;
import com.obverex.dlexchange.view.base.BasicAdapter;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

public class StorageListActivity extends BaseListActivity<StorageListContract.Presenter> implements StorageListContract.View, View.OnClickListener {

    /**
     * DATA carries the SettlementResponse into this screen. The same key is reused for the model
     * handed to SettlementFormActivity.
     */
    public static final String DATA = "data";
    /**
     * These role codes are compared with roleType through equals. Any value other than
     * BUYER_DEALER, BUYER_BROKER or SELLER_BROKER, SELLER_CHECK included, falls into the default
     * branches of the title and row-status logic.
     */
    public static final String BUYER_BROKER = "0";
    public static final String SELLER_BROKER = "1";
    public static final String BUYER_DEALER = "2";
    public static final String ROLE_TYPE = "roleType";
    public static final String IS_CHECK = "isCheck";
    public static final String SELLER_CHECK = "3";
    /**
     * This is the request code for SettlementFormActivity launches. onActivityResult refreshes the
     * list when a launch with this code returns RESULT_OK.
     */
    public static final int REQUEST_CODE = 0x1;

    /**
     * 0：入库，1：出库
     */
    public static final String IN_STORE = "0";
    public static final String OUT_STORE = "1";

    /**
     * mHeaderViewHolder is created in addHeader, and handleIntent writes into it. addHeader must
     * therefore have run before handleIntent is called with a non-null DATA extra.
     */
    private HeaderViewHolder mHeaderViewHolder;
    private String roleType;
    private boolean isCheck;
    /**
     * mExtra is set in handleIntent. The click handlers in the rows and in the add-vehicle action
     * read productID and logisticsType from it when tapped, not when they are built.
     */
    private SettlementResponse mExtra;

    /**
     * Marks which parameter takes a role code. With SOURCE retention it is dropped at compile
     * time, and having no members it restricts no values.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface StoreType {
    }

    /**
     * The bottom area is made visible only for BUYER_DEALER in onCreate.
     */
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;

    /**
     * Launches the list screen. roleType selects the title, the toolbar action and the per-row
     * actions; isCheck forces every row's status label to the inbound-done text.
     */
    public static void start(Context context, SettlementResponse data, @StoreType String roleType, boolean isCheck) {
        Intent intent = new Intent(context, StorageListActivity.class);
        intent.putExtra(DATA, data);
        intent.putExtra(ROLE_TYPE, roleType);
        intent.putExtra(IS_CHECK, isCheck);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // roleType and isCheck are read before super.onCreate, so they are already set if the base
        // class invokes the overridden callbacks during that call.
        roleType = getStringParam(ROLE_TYPE);
        isCheck = getBooleanParam(IS_CHECK);
        super.onCreate(savedInstanceState);
        // roleType must be non-null here, so callers must pass a role to start.
        if (roleType.equals(BUYER_DEALER)) {
            llBottom.setVisibility(View.VISIBLE);
        }
        // The presenter is constructed with this activity as its view; later calls go through
        // mPresenter.
        new StorageListPresenter(this);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_storage_list;
    }

    @Override
    public void onCreateNavigationBar(NavigationBar navigationBar) {
        super.onCreateNavigationBar(navigationBar);

        // The DATA extra is read here separately from mExtra. Its outhouseRequestID and productID
        // are captured as finals for the add-vehicle action.
        final SettlementResponse settlementResponse = getIntent().getParcelableExtra(DATA);
        final String outhouseRequestID = settlementResponse.outhouseRequestID;
        if (roleType.equals(BUYER_DEALER)) {
            navigationBar.setCustomerTitle("买方交易商入库");
        } else if (roleType.equals(BUYER_BROKER)) {
            navigationBar.setCustomerTitle("买方经纪人入库");
        } else if (roleType.equals(SELLER_BROKER)) {
            navigationBar.setCustomerTitle("出库信息");
            // Only the seller broker gets the add-vehicle action. It opens SettlementFormActivity
            // with a fresh model that carries just the request id, plus the product id and the
            // logistics type under "need". That type is taken from mExtra, which handleIntent must
            // have set before the tap.
            navigationBar.addAction("添加车辆信息", "add", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(StorageListActivity.this, SettlementFormActivity.class);
                    OuthouseRequestConfirmModel data = new OuthouseRequestConfirmModel();
                    data.outhouseRequestID = outhouseRequestID;
                    intent.putExtra(DATA, data);
                    intent.putExtra("productId", settlementResponse.productID);
                    intent.putExtra("need", mExtra.logisticsType);
                    // The result returns to onActivityResult with REQUEST_CODE, which refreshes
                    // the list on RESULT_OK.
                    startActivityForResult(intent, REQUEST_CODE);
                }
            });
        } else {
            navigationBar.setCustomerTitle("车辆信息");
        }
    }

    @Override
    public void handleIntent(boolean isFirst) {
        super.handleIntent(isFirst);
        // mExtra is read again on every handleIntent call. A null extra leaves the header
        // untouched and requests no rows.
        mExtra = getIntent().getParcelableExtra(DATA);
        if (mExtra != null) {
            // Requests the vehicle rows for this request id and role.
            mPresenter.findByOuthouseRequestConfirm(mExtra.outhouseRequestID, roleType);
            mHeaderViewHolder.tvReceiptState.setText(mExtra.status);
            mHeaderViewHolder.tvProductName.setSubTitle(mExtra.productName);
            mHeaderViewHolder.tvInstrumentName.setSubTitle(mExtra.instrumentName);
            mHeaderViewHolder.tvStoreNumber.setSubTitle(mExtra.depotID);
            mHeaderViewHolder.tvSettlementStore.setSubTitle(mExtra.houseName);
            // Both volumes are shown as their string form with the tonne suffix 吨 appended.
            mHeaderViewHolder.tvTotalVolume.setSubTitle(String.valueOf(mExtra.volume) + "吨");
            mHeaderViewHolder.tvSurplusVolume.setSubTitle(String.valueOf(mExtra.numberOfUndelivered) + "吨");
            mHeaderViewHolder.tvYear.setSubTitle(mExtra.particularYear);
            mHeaderViewHolder.tvOutStoreDate.setSubTitle(mExtra.outhouseTime);
            mHeaderViewHolder.tvBroker.setSubTitle(mExtra.brokerName);
            mHeaderViewHolder.tvOutboundNumber.setText("出库单号：" + mExtra.numberDelivery);
            mHeaderViewHolder.tvSampleLevel.setSubTitle(mExtra.sampleLevel);
            mHeaderViewHolder.tvReceivingParty.setSubTitle(mExtra.traderName);
            // A deptNumUse of "1" selects the floor-trading receipt type and shows the
            // store-number row. Any other value, null included, selects the other type and hides
            // that row. Calling equals on the constant keeps a null deptNumUse from throwing.
            if ("1".equals(mExtra.deptNumUse)) {
                mHeaderViewHolder.tvWarehouseReceiptType.setSubTitle(getString(R.string.floor_trading));
                mHeaderViewHolder.tvStoreNumber.setVisibility(View.VISIBLE);
            } else {
                mHeaderViewHolder.tvWarehouseReceiptType.setSubTitle(getString(R.string.field_diplomacy));
                mHeaderViewHolder.tvStoreNumber.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public List<View> addHeader() {
        List<View> views = new ArrayList<>();
        // The header is inflated with the RecyclerView as parent but not attached, so its layout
        // params fit the list; attaching is left to whoever consumes the returned list.
        View headView = LayoutInflater.from(this).inflate(R.layout.rv_item_depot_application, mRecyclerView, false);
        mHeaderViewHolder = new HeaderViewHolder(headView);
        // The shared item layout contains a button row, which is hidden in this header.
        mHeaderViewHolder.rlButtons.setVisibility(View.GONE);
        views.add(headView);
        return views;
    }

    @Override
    public BasicAdapter createAdapter() {
        return new VehicleAdapter();
    }

    @Override
    public void setVehicleInformation(List<OuthouseRequestConfirmModel> modelList, boolean isRequestOuthouse) {
        // Rows from the presenter go straight to the shared adapter, with the second argument of
        // append fixed to true.
        mRecyclerViewAdapter.append(modelList, true);
    }

    @OnClick({R.id.btn_profit_loss_receipt, R.id.btn_all_receipt})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_profit_loss_receipt:
                new CustomDialog.Builder(this)
                        .setTitle("确认损益入库")
                        .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The dialog is passed to the presenter and then dismissed right
                                // after the call returns.
                                mPresenter.dealerInStore("", "2", dialog);
                                dialog.dismiss();
                            }
                        })
                        .create()
                        .show();
                break;
            case R.id.btn_all_receipt:
                new CustomDialog.Builder(this)
                        .setTitle("确认全部入库")
                        .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                mPresenter.dealerInStore("", "1", dialog);
                                dialog.dismiss();
                            }
                        })
                        .create()
                        .show();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // REQUEST_CODE with RESULT_OK refreshes the list. A result code of 160 also refreshes,
        // whatever the request code. Every other combination is ignored. For example, requestCode
        // 1 with RESULT_OK refreshes, and requestCode 5 with resultCode 160 refreshes too.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE) {
                mPresenter.refreshList();
            }
        } else {
            if (resultCode == 160) {
                mPresenter.refreshList();
            }
        }
    }

    /**
     * The header's views are bound once in the constructor. The fields are package-private because
     * Butter Knife assigns them from a binding class in the same package.
     */
    static class HeaderViewHolder {
        @BindView(R.id.rl_buttons)
        RelativeLayout rlButtons;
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

        /**
         * ButterKnife.bind assigns every field above from the given view, and throws if any
         * required id is missing.
         */
        HeaderViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * VehicleAdapter is an inner class so it can read roleType, isCheck and mExtra of the activity
     * at bind time.
     */
    private class VehicleAdapter extends BasicAdapter<OuthouseRequestConfirmModel, VehicleViewHolder> {

        @Override
        public void bindData(VehicleViewHolder holder, final OuthouseRequestConfirmModel data, int position) {
            holder.tvPlateNumber.setText(data.plateNumber);
            holder.tvVolume.setText(data.grainTotalNet + "吨");
            // Date and time are joined only if both are present: a date D and time T show as
            // "D-T". If either is null, the placeholder 暂无 is shown.
            if (data.outhouseDate != null && data.outhouseTime != null) {
                holder.tvPlateDate.setText(data.outhouseDate + "-" + data.outhouseTime);
            } else {
                holder.tvPlateDate.setText("暂无");
            }
            // For the buyer dealer, when there is no reviewStatus the dealerWarehousing value
            // decides. Empty or null shows outbound done, "1" shows inbound done, and "0" gives an
            // active inbound label that opens StorageFormActivity. When reviewStatus is present,
            // "0" offers a recheck through RecheckActivity, while "1", "2" and any other value
            // give read-only labels.
            if (roleType.equals(BUYER_DEALER)) {
                if (data.reviewStatus == null) {
                    // This check comes first, so the equals calls below are reached only when it
                    // fails.
                    if (StringUtils.isNullOrEmpty(data.dealerWarehousing)) {
                        holder.tvOutbound.setText("已出库");
                        // Each read-only branch clears the listener and greys the text. A recycled
                        // holder may still carry the listener and yellow colour set for another
                        // row.
                        holder.tvOutbound.setOnClickListener(null);
                        holder.tvOutbound.setTextColor(getResources().getColor(R.color.mainAssistantTextColor));
                    } else if (data.dealerWarehousing.equals("1")) {
                        holder.tvOutbound.setText("已入库");
                        holder.tvOutbound.setOnClickListener(null);
                        holder.tvOutbound.setTextColor(getResources().getColor(R.color.mainAssistantTextColor));
                    } else if (data.dealerWarehousing.equals("0")) {
                        holder.tvOutbound.setText(R.string.inbound);
                        holder.tvOutbound.setTextColor(getResources().getColor(R.color.mainYellow));
                        holder.tvOutbound.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // mExtra and roleType are read when the label is tapped, not when
                                // the row is bound.
                                StorageFormActivity.start(StorageListActivity.this, mExtra.productID, data, roleType);
                            }
                        });
                    }
                } else if (data.reviewStatus.equals("0")) {
                    holder.tvOutbound.setText("复检");
                    holder.tvOutbound.setTextColor(getResources().getColor(R.color.mainYellow));
                    holder.tvOutbound.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            RecheckActivity.start(StorageListActivity.this, data);
                        }
                    });
                } else if (data.reviewStatus.equals("1")) {
                    holder.tvOutbound.setText("已确认复检");
                    holder.tvOutbound.setOnClickListener(null);
                    holder.tvOutbound.setTextColor(getResources().getColor(R.color.mainAssistantTextColor));
                } else if (data.reviewStatus.equals("2")) {
                    holder.tvOutbound.setText("质检方已质检");
                    holder.tvOutbound.setOnClickListener(null);
                    holder.tvOutbound.setTextColor(getResources().getColor(R.color.mainAssistantTextColor));
                } else {
                    holder.tvOutbound.setText("后台审核同意");
                    holder.tvOutbound.setOnClickListener(null);
                    holder.tvOutbound.setTextColor(getResources().getColor(R.color.mainAssistantTextColor));
                }
            } else if (roleType.equals(BUYER_BROKER)) {
                if (data.storage.equals("1")) {
                    holder.tvOutbound.setText("已入库");
                    holder.tvOutbound.setOnClickListener(null);
                    holder.tvOutbound.setTextColor(getResources().getColor(R.color.mainAssistantTextColor));
                } else if (data.storage.equals("0")) {
                    holder.tvOutbound.setText(R.string.inbound);
                    holder.tvOutbound.setTextColor(getResources().getColor(R.color.mainYellow));
                    holder.tvOutbound.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            StorageFormActivity.start(StorageListActivity.this, mExtra.productID, data, roleType);
                        }
                    });
                } else {
                    holder.tvOutbound.setText("已拒绝");
                    holder.tvOutbound.setOnClickListener(null);
                    holder.tvOutbound.setTextColor(getResources().getColor(R.color.mainAssistantTextColor));
                }
            } else {
                // For every other role, the seller side included: with no reviewStatus, a non-null
                // storage shows outbound done, and a null storage offers the outbound action. That
                // action opens SettlementFormActivity with this row as DATA. reviewStatus values
                // map to read-only labels, with "0" showing the buyer's refusal.
                if (data.reviewStatus == null) {
                    if (data.storage != null) {
                        holder.tvOutbound.setText("已出库");
                        holder.tvOutbound.setOnClickListener(null);
                        holder.tvOutbound.setTextColor(getResources().getColor(R.color.mainAssistantTextColor));
                    } else {
                        holder.tvOutbound.setText(R.string.outbound);
                        holder.tvOutbound.setTextColor(getResources().getColor(R.color.mainYellow));
                        holder.tvOutbound.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(StorageListActivity.this, SettlementFormActivity.class);
                                intent.putExtra(DATA, data);
                                intent.putExtra("productId", mExtra.productID);
                                intent.putExtra("need", mExtra.logisticsType);
                                // The form is launched with REQUEST_CODE, so a RESULT_OK return
                                // refreshes the list through onActivityResult.
                                startActivityForResult(intent, REQUEST_CODE);
                            }
                        });
                    }
                } else if (data.reviewStatus.equals("0")) {
                    holder.tvOutbound.setText("买方拒绝");
                    holder.tvOutbound.setOnClickListener(null);
                    holder.tvOutbound.setTextColor(getResources().getColor(R.color.mainAssistantTextColor));
                } else if (data.reviewStatus.equals("1")) {
                    holder.tvOutbound.setText("交易商确认复检");
                    holder.tvOutbound.setOnClickListener(null);
                    holder.tvOutbound.setTextColor(getResources().getColor(R.color.mainAssistantTextColor));
                } else if (data.reviewStatus.equals("2")) {
                    holder.tvOutbound.setText("质检方已质检");
                    holder.tvOutbound.setOnClickListener(null);
                    holder.tvOutbound.setTextColor(getResources().getColor(R.color.mainAssistantTextColor));
                } else {
                    holder.tvOutbound.setText("后台审核同意");
                    holder.tvOutbound.setOnClickListener(null);
                    holder.tvOutbound.setTextColor(getResources().getColor(R.color.mainAssistantTextColor));
                }
            }
            // This runs after all the branches, so in check mode the label text always becomes
            // inbound done. The colour and listener chosen above stay as they were set, so a
            // yellow, clickable label can carry this text.
            if (isCheck) {
                holder.tvOutbound.setText("已入库");
            }
        }

        @Override
        public View createView(LayoutInflater inflater, ViewGroup parent, int viewType) {
            // attachToRoot is false because the RecyclerView attaches item views itself.
            return inflater.inflate(R.layout.ll_vehicle_information, parent, false);
        }

        @Override
        public VehicleViewHolder createHolder(View v, int viewType) {
            return new VehicleViewHolder(v);
        }
    }

    /**
     * The holder is bound once per created item view and reused across positions, which is why
     * bindData resets the listener and colour on each bind.
     */
    static class VehicleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_plate_number)
        TextView tvPlateNumber;
        @BindView(R.id.tv_volume)
        TextView tvVolume;
        @BindView(R.id.tv_outbound)
        TextView tvOutbound;
        @BindView(R.id.tv_plate_date)
        TextView tvPlateDate;

        VehicleViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * This nested screen lists candidate providers of one kind for a settlement, and the user
     * picks one. Confirm returns the picked RecheckModel under "state" and the kind under "type",
     * with result code 0x230, to a caller that started it with request code 0xC8. Cancel, or a
     * missing selection followed by cancel, finishes without setting that result.
     */
    public static class BrokerCheckActivity extends BaseListActivity<LogisticsCheckContract.Presenter> implements LogisticsCheckContract.View {

        /**
         * start takes an Activity rather than a Context because it starts the screen for a result.
         */
        public static void start(Activity activity, SettlementResponse data, int type) {
            Intent intent = new Intent(activity, BrokerCheckActivity.class);
            intent.putExtra(DATA, data);
            intent.putExtra("type", type);
            activity.startActivityForResult(intent, 0xC8);
        }

        /**
         * These are the values of the "type" extra. Each selects the title and is passed to the
         * presenter query. If the extra is missing, mType stays 0, no title is set, and 0 is still
         * sent to qualityInspection.
         */
        public static final int TYPE_CHECK_LOGISTICS = 0x1;
        public static final int TYPE_CHECK_QA = 0x2;
        public static final int TYPE_CHECK_MACHINE = 0x3;

        int mType = 0;
        SettlementResponse mSettlementResponse;
        @BindView(R.id.btn_cancel)
        TextView btnCancel;
        @BindView(R.id.btn_conform)
        TextView btnConform;

        @Override
        public void init(Bundle savedInstanceState) {
            super.init(savedInstanceState);
            // The candidate list is shown without paging or pull refresh.
            new LogisticsCheckPresenter(this);
            mRecyclerView.setLoadMoreEnabled(false);
            mRecyclerView.setPullRefreshEnabled(false);
        }

        @Override
        public void handleIntent(boolean isFirst) {
            super.handleIntent(isFirst);
            // Extras are read only on the first call. Later calls reuse the stored response and
            // type but still query the presenter again.
            if (isFirst) {
                mSettlementResponse = getIntent().getParcelableExtra(DATA);
                mType = getIntent().getIntExtra("type", 0);
            }
            if (mSettlementResponse != null) {
                mPresenter.qualityInspection(mSettlementResponse, mType);
            }
            if (mType == TYPE_CHECK_LOGISTICS) {
                setTitle("选择第三方物流");
            } else if (mType == TYPE_CHECK_QA) {
                setTitle("选择质检方");
            } else if (mType == TYPE_CHECK_MACHINE) {
                setTitle("选择计量器具方");
            }
        }

        @Override
        public BasicAdapter createAdapter() {
            return new LogisticsCheckAdapter();
        }

        @Override
        public int getContentViewResId() {
            return R.layout.activity_logistics_check;
        }

        @Override
        public void setData(List<RecheckModel> data) {
            mRecyclerViewAdapter.append(data, true);
        }

        /**
         * Tapping a row makes it the selection, and tapping the selected row again clears it.
         */
        @Override
        public void onRecyclerViewItemClick(View v, int position) {
            ((LogisticsCheckAdapter) mRecyclerViewAdapter).setSelectedIndex(position);
        }

        @OnClick({R.id.btn_cancel, R.id.btn_conform})
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.btn_conform: {
                    // With nothing selected, confirm shows a toast, and its break skips finish, so
                    // the screen stays open.
                    RecheckModel recheckModel = ((LogisticsCheckAdapter) mRecyclerViewAdapter).getSelectedData();
                    if (recheckModel == null) {
                        showToast("请先选择一项");
                        break;
                    }
                    Intent intent = new Intent();
                    intent.putExtra("state", recheckModel);
                    intent.putExtra("type", mType);
                    setResult(0x230, intent);
                }
                // after setting the result, close the page like cancel does
                case R.id.btn_cancel:
                    finish();
                    break;
                default:
                    break;
            }
        }

        public static class LogisticsCheckAdapter extends BasicAdapter<RecheckModel, LogisticsCheckHolder> {

            /**
             * selectedIndex holds a single selection, with -1 meaning none. It is a position into
             * getDataList, so it only points at the intended item while the list keeps that order.
             */
            private int selectedIndex = -1;

            @Override
            public void bindData(LogisticsCheckHolder holder, RecheckModel data, int position) {
                // rb shows selection through the view's selected state. The whole list is rebound
                // on each change, so only one row shows as selected.
                if (position == selectedIndex) {
                    holder.rb.setSelected(true);
                } else {
                    holder.rb.setSelected(false);
                }
                holder.tvName.setText(data.getBrokerName());
                holder.tvAddress.setText(String.format("地址：%s", data.getAddress()));
                holder.tvPhone.setText(String.format("电话：%s", data.getMobilePhone()));
                holder.tvPrice.setText(String.format("服务价格：%s元", data.getPrice()));
            }

            /**
             * setSelectedIndex toggles the selection. With 2 selected, tapping 5 gives 5, and
             * tapping 5 again gives -1. notifyDataSetChanged redraws every row, so the previously
             * selected row loses its mark as well.
             */
            public void setSelectedIndex(int index) {
                if (index != selectedIndex) {
                    selectedIndex = index;
                } else {
                    selectedIndex = -1;
                }
                notifyDataSetChanged();
            }

            public RecheckModel getSelectedData() {
                // getSelectedData returns null when nothing is selected; otherwise it returns the
                // item at the stored position.
                return selectedIndex == -1 ? null : getDataList().get(selectedIndex);
            }

            @Override
            public View createView(LayoutInflater inflater, ViewGroup parent, int viewType) {
                // attachToRoot is false because the RecyclerView attaches each row itself.
                return inflater.inflate(R.layout.rv_item_recheck, parent, false);
            }

            @Override
            public LogisticsCheckHolder createHolder(View v, int viewType) {
                return new LogisticsCheckHolder(v);
            }
        }

        /**
         * The holder for one provider row. rb is typed as a TextView and is used only through its
         * selected state.
         */
        protected static class LogisticsCheckHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.tv_name)
            TextView tvName;
            @BindView(R.id.tv_address)
            TextView tvAddress;
            @BindView(R.id.tv_phone)
            TextView tvPhone;
            @BindView(R.id.tv_price)
            TextView tvPrice;
            @BindView(R.id.rb)
            TextView rb;

            public LogisticsCheckHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

    }
}
