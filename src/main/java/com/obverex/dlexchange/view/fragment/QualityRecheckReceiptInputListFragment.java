/*
 * Shows outbound-request records awaiting re-check entry, one row per OuthouseRequestConfirmModel.
 * Creating the view constructs a QualityRecheckReceiptInputListPresenter with this fragment,
 * lazyLoad asks mPresenter for the list, and setRecheckReceiptInputList appends the result to the
 * adapter. Each row's input button opens QADataEntryActivity with that row's model, the mode "1"
 * and the "data" argument passed to newInstance. A RESULT_OK result carrying REQUEST_CODE makes
 * the presenter refresh the list.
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

import com.obverex.dlexchange.R;
import com.obverex.dlexchange.contract.QualityRecheckReceiptInputListContract;
import com.obverex.dlexchange.model.OuthouseRequestConfirmModel;
import com.obverex.dlexchange.presenter.QualityRecheckReceiptInputListPresenter;
import com.obverex.dlexchange.view.activity.QADataEntryActivity;
import com.obverex.dlexchange.view.base.BaseListFragment;
import com.obverex.dlexchange.view.base.BasicAdapter;

import java.util.List;

/**
 * 复检录入列表
 */
public class QualityRecheckReceiptInputListFragment extends BaseListFragment<QualityRecheckReceiptInputListContract.Presenter>
        implements QualityRecheckReceiptInputListContract.View {

    /**
     * onActivityResult checks for this code, which is distinct from the 2 used by
     * QualitySelfReceiptInputListFragment.
     */
    public static final int REQUEST_CODE = 1;

    /**
     * Build the fragment through this method, because the row click handler reads
     * getArguments().getString("data") and needs the bundle set here.
     */
    public static QualityRecheckReceiptInputListFragment newInstance(String data) {
        Bundle bundle = new Bundle();
        bundle.putString("data", data);
        QualityRecheckReceiptInputListFragment qualityRecheckReceiptInputListFragment = new QualityRecheckReceiptInputListFragment();
        qualityRecheckReceiptInputListFragment.setArguments(bundle);
        return qualityRecheckReceiptInputListFragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The new presenter is not stored in this method, yet lazyLoad and onActivityResult call
        // mPresenter, so the presenter must be reachable through that field by the time they run.
        new QualityRecheckReceiptInputListPresenter(this);
    }

    @Override
    public void lazyLoad() {
        // No argument is sent with this request. Here the "data" argument is used only when
        // opening the entry screen.
        mPresenter.getRecheckReceiptInputList();
    }

    @Override
    public BasicAdapter createAdapter() {
        return new QualityReceiptInputAdapter();
    }

    class QualityReceiptInputAdapter extends BasicAdapter<OuthouseRequestConfirmModel, QualityReceiptInputViewHolder> {

        @Override
        public void bindData(QualityReceiptInputViewHolder holder, OuthouseRequestConfirmModel data, int position) {
            holder.tvOutStoreNumber.setText("出库单号：" + data.outhouseRequestID);
            // The weights are concatenated as they are: 30.5 and 29.8 show as 毛重：30.5吨 | 净重：29.8吨,
            // and a null value prints as null.
            String secondText = "毛重：" + data.grossWeight + "吨 | 净重：" + data.grainTotalNet + "吨";
            String transType = "";
            // transportationType holds a code string. "0" to "5" each pick one of six transport
            // labels, any other non-null code shows 公路+, and a null code leaves the text after
            // 运输方式： empty.
            if (data.transportationType != null) {
                switch (data.transportationType) {
                    case "0":
                        transType = "铁路运输";
                        break;
                    case "1":
                        transType = "公路运输";
                        break;
                    case "2":
                        transType = "水路运输";
                        break;
                    case "3":
                        transType = "航空运输";
                        break;
                    case "4":
                        transType = "公路+铁路运输";
                        break;
                    case "5":
                        transType = "公路+水路运输";
                        break;
                    default:
                        transType = "公路+";
                        break;
                }
            }
            holder.tvTransportType.setText("运输方式：" + transType);
            holder.tvSecondContent.setText(secondText);
            holder.tvOutStoreConfirmNumber.setText("出库确认单：" + data.outhouseAffirmID);
            holder.tvOutStoreDate.setText("出库日期：" + data.outhouseDate);
            // A new listener replaces the old one each time a recycled holder is rebound, so a
            // click always opens the row's current model. This list passes mode "1", while the
            // self-receipt list passes "0".
            holder.btnInput.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    QADataEntryActivity.start(QualityRecheckReceiptInputListFragment.this.getActivity(), data, "1", QualityRecheckReceiptInputListFragment.this.getArguments().getString("data"));
                }
            });
        }

        @Override
        public View createView(LayoutInflater inflater, ViewGroup parent, int viewType) {
            // Both list fragments inflate this same row layout. This holder has no field for
            // tv_delivery_apply_id, so that view keeps whatever visibility the layout gives it.
            return inflater.inflate(R.layout.rv_item_quality_receipt_input, parent, false);
        }

        @Override
        public QualityReceiptInputViewHolder createHolder(View v, int viewType) {
            return new QualityReceiptInputViewHolder(v);
        }
    }

    /**
     * Static, so the holder keeps no reference to the fragment. ButterKnife.bind in the
     * constructor fills the six annotated fields from the item view.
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

        public QualityReceiptInputViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public void setRecheckReceiptInputList(List<OuthouseRequestConfirmModel> outhouseRequestConfirmModelList) {
        mRecyclerViewAdapter.append(outhouseRequestConfirmModelList, true);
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
