/*
 * Shows self-owned warehouse receipts awaiting quality entry, one row per DepotNumModel. Creating
 * the view constructs a QualitySelfReceiptInputListPresenter with this fragment and turns off
 * load-more on the recycler view. lazyLoad sends the "data" argument to mPresenter, and
 * setSelfReceiptInputList appends the results to the adapter. A row's input button opens
 * QADataEntryActivity with mode "0", and a RESULT_OK result carrying REQUEST_CODE makes the
 * presenter refresh the list.
 */
package com.obverex.dlexchange.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obverex.commonlibrary.utils.StringUtils;
import com.obverex.dlexchange.R;
import com.obverex.dlexchange.contract.QualitySelfReceiptInputListContract;
import com.obverex.dlexchange.model.DepotNumModel;
import com.obverex.dlexchange.presenter.QualitySelfReceiptInputListPresenter;
import com.obverex.dlexchange.view.activity.QADataEntryActivity;
import com.obverex.dlexchange.view.base.BaseListFragment;
import com.obverex.dlexchange.view.base.BasicAdapter;

import java.util.List;

/**
 * 自有仓单质检录入列表
 */

public class QualitySelfReceiptInputListFragment extends BaseListFragment<QualitySelfReceiptInputListContract.Presenter>
        implements QualitySelfReceiptInputListContract.View {

    /**
     * onActivityResult refreshes only for this value, which is distinct from the recheck list's 1.
     */
    public static final int REQUEST_CODE = 2;

    /**
     * The "data" string stored here is read twice: by lazyLoad for the request, and by each row's
     * click handler.
     */
    public static QualitySelfReceiptInputListFragment newInstance(String data) {
        Bundle bundle = new Bundle();
        bundle.putString("data", data);
        QualitySelfReceiptInputListFragment qualitySelfReceiptInputListFragment = new QualitySelfReceiptInputListFragment();
        qualitySelfReceiptInputListFragment.setArguments(bundle);
        return qualitySelfReceiptInputListFragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        new QualitySelfReceiptInputListPresenter(this);
        // Load-more is switched off for this list only; the recheck list leaves this setting
        // untouched.
        mRecyclerView.setLoadMoreEnabled(false);
    }

    @Override
    public void lazyLoad() {
        // Unlike the recheck list, this request carries the "data" argument, so what the list
        // shows depends on what newInstance was given.
        mPresenter.getSelfReceiptInputList(getArguments().getString("data"));
    }

    @Override
    public BasicAdapter createAdapter() {
        return new QualityReceiptInputAdapter();
    }

    class QualityReceiptInputAdapter extends BasicAdapter<DepotNumModel, QualityReceiptInputViewHolder> {

        @Override
        public void bindData(QualityReceiptInputViewHolder holder, DepotNumModel data, int position) {
            holder.tvOutStoreNumber.setText("原始仓单：" + data.getOriginVoucherID());
            // Only "1" maps to "场内交收"; any other value shows "场外交收". A null getDeptNumUse()
            // also shows "场外交收".
            String type = "1".equals(data.getDeptNumUse()) ? "场内交收" : "场外交收";
            String secondText = type + " | 自有仓单";
            holder.tvSecondContent.setText(secondText);
            // The same row layout serves both lists. So the transport line is hidden and the
            // delivery-apply line is shown on every bind, which keeps a recycled row in the right
            // state.
            holder.tvTransportType.setVisibility(View.GONE);
            // The view named for the confirm number shows the client account on this list.
            holder.tvOutStoreConfirmNumber.setText("交易商账号：" + data.getClientID());
            holder.tvDeliveryApplyId.setVisibility(View.VISIBLE);
            // When StringUtils.isNullOrEmpty reports true, the line reads 交收申请单号：--; otherwise it
            // shows the ID itself.
            holder.tvDeliveryApplyId.setText("交收申请单号：" + (StringUtils.isNullOrEmpty(data.deliveryApplyID) ? "--" : data.deliveryApplyID));
            // Date and time are joined with one space, so 2 parts such as D and T show as 注册日期：D
            // T. A null part prints as null.
            holder.tvOutStoreDate.setText("注册日期：" + data.getCreateDate() + " " + data.getCreateTime());
            holder.btnInput.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Mode "0" marks the self-receipt entry path, against "1" in the recheck list.
                    // The model passed is the row's current data.
                    QADataEntryActivity.start(QualitySelfReceiptInputListFragment.this.getActivity(), data, "0", QualitySelfReceiptInputListFragment.this.getArguments().getString("data"));
                }
            });
        }

        @Override
        public View createView(LayoutInflater inflater, ViewGroup parent, int viewType) {
            return inflater.inflate(R.layout.rv_item_quality_receipt_input, parent, false);
        }

        @Override
        public QualityReceiptInputViewHolder createHolder(View v, int viewType) {
            return new QualityReceiptInputViewHolder(v);
        }
    }

    /**
     * Static, so the holder keeps no reference to the fragment. ButterKnife.bind in the
     * constructor fills all seven annotated fields, including tvDeliveryApplyId.
     */
    static
    class QualityReceiptInputViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_out_store_number)
        TextView tvOutStoreNumber;
        @BindView(R.id.btn_input)
        TextView btnInput;
        @BindView(R.id.tv_second_content)
        TextView tvSecondContent;
        @BindView(R.id.tv_out_store_confirm_number)
        TextView tvOutStoreConfirmNumber;
        @BindView(R.id.tv_out_store_date)
        TextView tvOutStoreDate;
        @BindView(R.id.tv_transport_type)
        TextView tvTransportType;
        @BindView(R.id.tv_delivery_apply_id)
        TextView tvDeliveryApplyId;

        public QualityReceiptInputViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public void setSelfReceiptInputList(List<DepotNumModel> depotNumModelList) {
        mRecyclerViewAdapter.append(depotNumModelList, true);
    }

    /**
     * 判断返回逻辑
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK together with REQUEST_CODE triggers a refresh. Cancelled results and
        // other request codes are ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE:
                    mPresenter.refreshList();
                    break;
            }
        }
    }
}
