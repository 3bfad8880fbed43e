/*
 * Lists a broker's depot records in a recycler list, one row per record. The depot type arrives in
 * the fragment arguments; each lazyLoad reads it and asks the presenter to fetch the matching
 * records, which come back through setDataList and are appended to the adapter. The same type
 * picks the adapter: review rows open a price dialog that sends agree or decline to the presenter,
 * while other rows start an outbound or inbound confirmation screen. The presenter is created in
 * onCreate with the user type read from preferences.
 */
package com.obverex.dlexchange.view.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obverex.commonlibrary.app.CustomDialog;
import com.obverex.commonlibrary.utils.PreferencesUtils;
import com.obverex.commonlibrary.widget.NavigationBar;
import com.obverex.commonlibrary.widget.SingleItem;
import com.obverex.dlexchange.R;
import com.obverex.dlexchange.contract.BrokerDepotListContract;
import com.obverex.dlexchange.datarepository.UserType;
import com.obverex.dlexchange.model.DeliveryApplyModel;
import com.obverex.dlexchange.model.OuthouseRequestModel;
import com.obverex.dlexchange.presenter.BrokerDepotListPresenter;
import com.obverex.dlexchange.view.activity.InboundConfirmationActivity;
import com.obverex.dlexchange.view.activity.OutboundConfirmationActivity;
import com.obverex.dlexchange.view.base.BaseListFragment;
import com.obverex.dlexchange.view.base.BasicAdapter;
import com.obverex.dlexchange.widget.CommonButton;

import java.util.List;

public class BrokerDepotListFragment extends BaseListFragment<BrokerDepotListContract.Presenter> implements BrokerDepotListContract.View {

    public static final String TYPE = "type";
    /**
     * Set from the arguments on each lazyLoad; createAdapter and the confirm click handlers read
     * it.
     */
    private BrokerDepotFragment.BrokerDepotType mType;

    /**
     * The type travels as a Serializable argument, so it is kept when the system recreates the
     * fragment.
     */
    public static BrokerDepotListFragment newInstance(BrokerDepotFragment.BrokerDepotType type) {
        Bundle args = new Bundle();
        args.putSerializable(TYPE, type);
        BrokerDepotListFragment fragment = new BrokerDepotListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The user type is stored as a numeric string; Integer.parseInt throws
        // NumberFormatException if it is missing or not a whole number.
        String userType = PreferencesUtils.getString(getContext(), "userType");
        // the presenter attaches itself to this view
        new BrokerDepotListPresenter(this, UserType.getUserTypeById(Integer.parseInt(userType)));
    }

    @Override
    public void onCreateNavigationBar(NavigationBar navigationBar) {
        super.onCreateNavigationBar(navigationBar);
        navigationBar.setCustomerTitle(getString(R.string.outbound_receipt));
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_broker_depot_list;
    }

    @Override
    public void initView() {
        super.initView();
    }

    @Override
    public void reshow() {
        super.reshow();
        // Each reshow call fetches the list again through lazyLoad.
        lazyLoad();
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        // Reading the argument here rather than in onCreate means mType is null until the first
        // lazyLoad.
        mType = (BrokerDepotFragment.BrokerDepotType) getArguments().getSerializable(TYPE);
        mPresenter.findByBrokerOuthouseRequest(mType);
    }

    @Override
    public void setDataList(List dataList) {
        showListView();
        // The incoming list is raw-typed; its elements must match the model type of whichever
        // adapter createAdapter chose.
        mRecyclerViewAdapter.append(dataList, true);
    }

    @Override
    public BasicAdapter createAdapter() {

        // If mType is still null when this runs, the comparison is false and DepotAdapter is used.
        // Example: OUTBOUNDAPPLICATIONREVIEW gives OutboundReviewAdapter with DeliveryApplyModel
        // rows; any other value gives DepotAdapter with OuthouseRequestModel rows.
        return mType == BrokerDepotFragment.BrokerDepotType.OUTBOUNDAPPLICATIONREVIEW ? new OutboundReviewAdapter() : new DepotAdapter();
    }

    /**
     * Shared by both adapters, since both inflate rv_item_depot_application; the generated binder
     * fills these fields, so each id must exist in that layout.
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

        public DepotViewHolder(View itemView) {
            super(itemView);
            // Binding in the constructor means the fields are ready before any bindData call for
            // this holder.
            ButterKnife.bind(this, itemView);
        }
    }

    private class DepotAdapter extends BasicAdapter<OuthouseRequestModel, DepotViewHolder> {


        @Override
        public void bindData(DepotViewHolder holder, final OuthouseRequestModel data, int position) {
            holder.btnConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Types other than the two confirmation cases have no case here, so the click
                    // does nothing for them.
                    switch (mType) {
                        case OUTBOUNDCONFIRMATION:
                            OutboundConfirmationActivity.start(getContext(), data);
                            break;
                        case INBOUNDCONFIRMATION:
                            InboundConfirmationActivity.start(getContext(), data);
                            break;
                    }
                }
            });
        }

        @Override
        public View createView(LayoutInflater inflater, ViewGroup parent, int viewType) {
            return inflater.inflate(R.layout.rv_item_depot_application, parent, false);
        }

        @Override
        public DepotViewHolder createHolder(View v, int viewType) {
            return new DepotViewHolder(v);
        }
    }

    private class OutboundReviewAdapter extends BasicAdapter<DeliveryApplyModel, DepotViewHolder> {

        @Override
        public void bindData(DepotViewHolder holder, final DeliveryApplyModel data, int position) {

            holder.btnConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    CustomDialog.Builder customBuilder = new CustomDialog.Builder(getActivity());

                    customBuilder.setTitle(getString(R.string.accept_price));

                    customBuilder.setPositiveButton(getString(R.string.agree_price),
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    // The positive button sends "1" with this row's
                                    // deliveryApplyID; the dialog is dismissed after the presenter
                                    // call.
                                    mPresenter.logisticsCosts("1", data.deliveryApplyID);
                                    dialog.dismiss();
                                }
                            });

                    customBuilder.setNegativeButton(getString(R.string.not_agree),
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    // The negative button sends "0" for the same application, so
                                    // the presenter receives the choice as this flag.
                                    mPresenter.logisticsCosts("0", data.deliveryApplyID);
                                    dialog.dismiss();
                                }
                            });


                    customBuilder.create().show();

                }
            });
        }

        @Override
        public View createView(LayoutInflater inflater, ViewGroup parent, int viewType) {
            return inflater.inflate(R.layout.rv_item_depot_application, parent, false);
        }

        @Override
        public DepotViewHolder createHolder(View v, int viewType) {
            return new DepotViewHolder(v);
        }
    }


}
