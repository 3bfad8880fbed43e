/*
 * Shows a list of a buyer's settlement items for one SettleType inside a tab of
 * BuyerSettleSecondLayerFragment. newInstance stores the type in the arguments, initView reads it
 * back into mType, and createAdapter passes mType to WarehouseReceiptAdapter, which picks the row
 * layout and fills rows from DepotNumModel. A BuyerSettleThirdLayerPresenter is created in init
 * and started in lazyLoad. The presenter delivers rows through setWarehouseReceipt, which appends
 * them to the adapter.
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
import butterknife.OnClick;

import com.obverex.dlexchange.R;
import com.obverex.dlexchange.contract.BuyerSettleThirdLayerContract;
import com.obverex.dlexchange.model.DepotNumModel;
import com.obverex.dlexchange.presenter.BuyerSettleThirdLayerPresenter;
import com.obverex.dlexchange.view.base.BaseListFragment;
import com.obverex.dlexchange.view.base.BasicAdapter;
import com.obverex.dlexchange.view.fragment.BuyerSettleSecondLayerFragment.SettleType;
import com.obverex.dlexchange.widget.CommonButton;

import java.util.List;

/**
 * Description : 买家出入库三级页面
 */

public class BuyerSettleThirdLayerFragment extends BaseListFragment<BuyerSettleThirdLayerContract.Presenter>
        implements BuyerSettleThirdLayerContract.View {

    /**
     * Holder for the notification row layout, bound by ButterKnife from a plain View; unlike
     * WarehouseReceiptHolder it is not a RecyclerView.ViewHolder.
     */
    static class NotificationViewHolder {
        @BindView(R.id.tv_outbound_number)
        TextView tvOriginalReceipt;
        @BindView(R.id.tv_receipt_state)
        TextView tvTime;
        @BindView(R.id.tv_product_name)
        TextView tvProductName;
        @BindView(R.id.tv_volume)
        TextView tvVolume;
        @BindView(R.id.tv_area)
        TextView tvArea;
        @BindView(R.id.btn_confirm)
        CommonButton btnResetPwd;

        NotificationViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        @OnClick(R.id.btn_confirm)
        public void onViewClicked() {
        }
    }

    /**
     * Holder for every row of WarehouseReceiptAdapter, whatever the SettleType; ButterKnife fills
     * its fields from itemView in the constructor.
     */
    protected static class WarehouseReceiptHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_volume)
        TextView tvVolume;
        @BindView(R.id.tv_outbound_number)
        TextView tvOriginalReceipt;
        @BindView(R.id.tv_receipt_state)
        TextView tvTime;
        @BindView(R.id.tv_product_name)
        TextView tvProductName;
        @BindView(R.id.tv_area)
        TextView tvArea;
        @BindView(R.id.btn_confirm)
        CommonButton btnResetPwd;

        public WarehouseReceiptHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.btn_confirm)
        public void onViewClicked() {
        }
    }

    /**
     * The class is non-static so that bindData can call the fragment's getString. The type fixed
     * at construction decides both the inflated layout and how rows are filled.
     */
    protected class WarehouseReceiptAdapter extends BasicAdapter<DepotNumModel, WarehouseReceiptHolder> {

        private BuyerSettleSecondLayerFragment.SettleType type;

        public WarehouseReceiptAdapter(BuyerSettleSecondLayerFragment.SettleType type) {
            this.type = type;
        }

        @Override
        public void bindData(WarehouseReceiptHolder holder, DepotNumModel data, int position) {
            switch (type) {
                case WAREHOUSERECEIPT:
                    // String.valueOf turns the volume into text; an int passed straight to setText
                    // would be read as a string resource id.
                    holder.tvVolume.setText(String.valueOf(data.getVolume()));
                    // original_receipt is a format string, and the voucher ID is substituted into
                    // it.
                    holder.tvOriginalReceipt.setText(String.format(getString(R.string.original_receipt), data.getOriginVoucherID()));
                    holder.tvArea.setText(data.getArea());
                    holder.tvTime.setText(data.getPayLastDate());
                    holder.tvProductName.setText(data.getProductName());
                    break;
                default:
                    break;
            }
        }

        @Override
        public View createView(LayoutInflater inflater, ViewGroup parent, int viewType) {
            View view;
            switch (type) {
                case WAREHOUSERECEIPT:
                    // attachToRoot is false because parent only supplies layout params and
                    // RecyclerView attaches the row itself.
                    view = inflater.inflate(R.layout.rv_item_warehouse_receipt, parent, false);
                    break;
                case OUTBOUNDNOTIFICATION:
                    view = inflater.inflate(R.layout.rv_item_depot_application, parent, false);
                    break;
                default:
                    view = inflater.inflate(R.layout.rv_item_warehouse_receipt, parent, false);
                    break;
            }
            return view;
        }

        @Override
        public WarehouseReceiptHolder createHolder(View v, int viewType) {
            switch (type) {
                default:
                    return new WarehouseReceiptHolder(v);
            }
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_warehouse_receipt;
    }

    /**
     * mType stays null until initView reads the argument. createAdapter passes it on, so initView
     * must run first, otherwise the adapter's switch on a null enum throws NullPointerException.
     */
    private SettleType mType;

    /**
     * Argument key shared by newInstance and initView.
     */
    public static final String TYPE_NAME = "typeName";

    public static BuyerSettleThirdLayerFragment newInstance(SettleType type) {
        Bundle args = new Bundle();
        args.putSerializable(TYPE_NAME, type);
        BuyerSettleThirdLayerFragment fragment = new BuyerSettleThirdLayerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView() {
        super.initView();
        mType = (SettleType) getArguments().getSerializable(TYPE_NAME);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // The presenter is not stored here, but lazyLoad calls mPresenter.start(), so this
        // construction has to leave mPresenter set before the tab first loads.
        new BuyerSettleThirdLayerPresenter(this);
    }

    @Override
    public void lazyLoad() {
        mPresenter.start();
    }

    @Override
    public BasicAdapter createAdapter() {
        return new WarehouseReceiptAdapter(mType);
    }

    @Override
    public void setWarehouseReceipt(List<DepotNumModel> warehouseDepotNumModelList) {
        // Rows from the presenter go to the adapter built by createAdapter, so they are laid out
        // according to mType.
        mRecyclerViewAdapter.append(warehouseDepotNumModelList, true);
    }
}
