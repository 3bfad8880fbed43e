/*
 * Shows one category of warehouse receipts as a list, chosen by a type code passed in the
 * arguments. The code decides both when data loads and how rows behave: broker codes YES and NO
 * load in onViewCreated, other codes load in lazyLoad, and results arrive in setWarehouseReceipt.
 * Rows for codes 3 and 6 get an action button that opens the logoff or available-entrust screen.
 * Event bus messages and OK results from those two screens reload the list.
 */
package com.obverex.dlexchange.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obverex.dlexchange.R;
import com.obverex.dlexchange.contract.ReceiptListContract;
import com.obverex.dlexchange.model.DepotNumModel;
import com.obverex.dlexchange.presenter.ReceiptListPresenter;
import com.obverex.dlexchange.utils.eventbus.annotation.BindEventBus;
import com.obverex.dlexchange.utils.eventbus.bean.EventMessage;
import com.obverex.dlexchange.view.activity.AvailableReceiptRegisterEntrustActivity;
import com.obverex.dlexchange.view.activity.ReceiptRegisterEntrustActivity;
import com.obverex.dlexchange.view.activity.ReceiptRegisterLogoffActivity;
import com.obverex.dlexchange.view.base.BaseListFragment;
import com.obverex.dlexchange.view.base.BasicAdapter;
import com.obverex.dlexchange.widget.CommonButton;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 仓单列表Fragment
 */

@BindEventBus
public class ReceiptListFragment extends BaseListFragment<ReceiptListContract.Presenter>
        implements ReceiptListContract.View {

    /**
     * Bundle key under which newInstance stores the type code and onViewCreated reads it back.
     */
    private static final String TYPE = "Type";
    public static final String RECEIPT_TYPE_DEALER_REGISTER = "3";
    public static final String RECEIPT_TYPE_DEALER_LOGOFF = "7";
    public static final String RECEIPT_TYPE_DEALER_UNREGISTER = "";
    public static final String RECEIPT_TYPE_DEALER_AVAILABLE = "6";

    /**
     * These two broker codes load through getBrokerReceipt in onViewCreated; all other codes load
     * through getDealerReceipt in lazyLoad.
     */
    public static final String RECEIPT_TYPE_BROKER_HAS_FINISHED = "YES";
    public static final String RECEIPT_TYPE_BROKER_NO_FINISHED = "NO";

    public static final String TAG = ReceiptListFragment.class.getSimpleName();

    /**
     * Read from the arguments in onViewCreated; lazyLoad, row binding, clicks and onActivityResult
     * all call equals on it, so they expect it to be set first.
     */
    private String receiptType;


    /**
     * The code travels in the arguments Bundle rather than a constructor, so it is still there
     * when the framework recreates the fragment.
     */
    public static ReceiptListFragment newInstance(String receiptType) {
        Bundle args = new Bundle();
        args.putString(TYPE, receiptType);
        ReceiptListFragment fragment = new ReceiptListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Load-more is off; each fetch hands its rows to setWarehouseReceipt in one call.
        mRecyclerView.setLoadMoreEnabled(false);

        receiptType = getArguments().getString(TYPE);
        // The presenter must be created before the next line, which already uses mPresenter.
        new ReceiptListPresenter(this);
        mPresenter.setReceiptType(receiptType);
        // Broker codes fetch here at once, while dealer codes wait for lazyLoad, so each type is
        // fetched by exactly one of the two paths.
        if (receiptType.equals(RECEIPT_TYPE_BROKER_HAS_FINISHED) || receiptType.equals(RECEIPT_TYPE_BROKER_NO_FINISHED))
            mPresenter.getBrokerReceipt(receiptType);
    }


    @Override
    public void lazyLoad() {
        super.lazyLoad();
        // Mirror of the check in onViewCreated: code 3, for example, calls getDealerReceipt("3")
        // here, while YES was already fetched and skips this.
        if (!(receiptType.equals(RECEIPT_TYPE_BROKER_HAS_FINISHED) || receiptType.equals(RECEIPT_TYPE_BROKER_NO_FINISHED)))
            mPresenter.getDealerReceipt(receiptType);
    }

    @Override
    public void setWarehouseReceipt(List<DepotNumModel> depotNumModels) {
        // Hands the presenter's list to the adapter, which then runs bindData for each row.
        mRecyclerViewAdapter.append(depotNumModels, true);

    }

    @Override
    public void onRecyclerViewItemClick(View v, int position) {
        // The tapped model is taken from the adapter's list by position and passed to the opened
        // screen.
        DepotNumModel depotNumModel = (DepotNumModel) mRecyclerViewAdapter.getDataList().get(position);
        // Each of the six known codes opens the register-entrust screen with the tapped receipt; a
        // code outside these opens nothing.
        if (receiptType.equals(RECEIPT_TYPE_DEALER_REGISTER))
            ReceiptRegisterEntrustActivity.start(getActivity(), depotNumModel);
        else if (receiptType.equals(RECEIPT_TYPE_DEALER_AVAILABLE))
            ReceiptRegisterEntrustActivity.start(getActivity(), depotNumModel);
        else if (RECEIPT_TYPE_DEALER_UNREGISTER.equals(receiptType))
            ReceiptRegisterEntrustActivity.start(getActivity(), depotNumModel);
        else if (RECEIPT_TYPE_DEALER_LOGOFF.equals(receiptType))
            ReceiptRegisterEntrustActivity.start(getActivity(), depotNumModel);
        else if (RECEIPT_TYPE_BROKER_NO_FINISHED.equals(receiptType))
            ReceiptRegisterEntrustActivity.start(getActivity(), depotNumModel);
        else if (RECEIPT_TYPE_BROKER_HAS_FINISHED.equals(receiptType))
            ReceiptRegisterEntrustActivity.start(getActivity(), depotNumModel);
    }

    /**
     * Any EventMessage, whatever its content, makes the presenter reload the list.
     */
    @Subscribe
    public void handleMessage(EventMessage eventMessage) {
        mPresenter.refreshList();
    }

    @Override
    public BasicAdapter createAdapter() {
        // Supplies the row adapter below, which reads receiptType while binding.
        return new ReceiptAdapter();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful returns reload; other result codes keep the current rows.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // A result with either action screen's request code fetches the dealer list again
                // for the current code.
                case ReceiptRegisterLogoffActivity.REQUEST_CODE:
                case AvailableReceiptRegisterEntrustActivity.REQUEST_CODE:
                    mPresenter.getDealerReceipt(receiptType);//刷新
                    break;
            }
        }
    }


    static class ReceiptViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_original_warehouse_number)
        TextView tvOriginalWarehouseNumber;
        @BindView(R.id.tv_trader_type)
        TextView tvTraderType;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.btn_delay_delivery)
        CommonButton btnDelayDelivery;
        @BindView(R.id.rl_buttons)
        RelativeLayout rlButtons;

        public ReceiptViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Inner rather than static, so bindData and its click handlers can read receiptType and call
     * the fragment's getString and getActivity.
     */
    private class ReceiptAdapter extends BasicAdapter<DepotNumModel, ReceiptViewHolder> {

        @Override
        public void bindData(ReceiptViewHolder holder, final DepotNumModel data, int position) {
            // Codes 3 and 6 show and wire the button row, and every other code hides it. Holders
            // are reused, so the GONE branch keeps a recycled row from showing buttons left from
            // an earlier type.
            if (receiptType.equals(RECEIPT_TYPE_DEALER_REGISTER)
                    || receiptType.equals(RECEIPT_TYPE_DEALER_AVAILABLE)) {
                holder.rlButtons.setVisibility(View.VISIBLE);
                if (receiptType.equals(RECEIPT_TYPE_DEALER_REGISTER))
                    holder.btnDelayDelivery.setText("");
                else holder.btnDelayDelivery.setText("");
                // The listener captures this row's data and is replaced on every bind, so a reused
                // holder opens the receipt it now shows.
                holder.btnDelayDelivery.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Code 3 opens the logoff screen; code 6 opens the available-entrust
                        // screen.
                        if (receiptType.equals(RECEIPT_TYPE_DEALER_REGISTER))
                            ReceiptRegisterLogoffActivity.start(getActivity(), data);
                        else
                            AvailableReceiptRegisterEntrustActivity.start(getActivity(), data);
                    }
                });

            } else {
                holder.rlButtons.setVisibility(View.GONE);
            }

            // Concatenation turns the origin voucher id into text whatever its type.
            holder.tvOriginalWarehouseNumber.setText("" + data.getOriginVoucherID());
            StringBuilder sb = new StringBuilder();
            // A use value of "1" picks R.string.floor_trading; null or any other value picks
            // R.string.field_diplomacy.
            if (data.getDeptNumUse() != null && "1".equals(data.getDeptNumUse()))
                sb.append(getString(R.string.floor_trading));
            else
                sb.append(getString(R.string.field_diplomacy));
            sb.append("");
            holder.tvTraderType.setText(sb.toString());
            // Creation date and client id share one text view.
            holder.tvDate.setText(data.getCreateDate() + "" + data.getClientID());
        }

        @Override
        public View createView(LayoutInflater inflater, ViewGroup parent, int viewType) {
            // attachToRoot is false because the RecyclerView adds the row itself; parent only
            // supplies layout params.
            return inflater.inflate(R.layout.rv_item_receipt, parent, false);
        }

        @Override
        public ReceiptViewHolder createHolder(View v, int viewType) {
            return new ReceiptViewHolder(v);
        }
    }

}
