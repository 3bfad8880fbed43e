/*
 * Lists inquiry records for a dealer in one of two modes, trade confirmation or inquiry pricing,
 * chosen by the confirm type stored in the fragment arguments. lazyLoad and withdrawalSucceed both
 * ask the presenter for the list with that type, and setDataList appends the result to the
 * adapter. For each row, bindData fills the text, decides which buttons show from the mode and the
 * record status, and wires the buttons to presenter calls or to the receipt detail screen. A
 * successful withdrawal reloads the list.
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

import com.obverex.commonlibrary.app.CueDialog;
import com.obverex.dlexchange.R;
import com.obverex.dlexchange.contract.DealerInquiryTradeConfirmQueryListContract;
import com.obverex.dlexchange.model.InquiryRecordModel;
import com.obverex.dlexchange.presenter.DealerInquiryTradeConfirmQueryListPresenter;
import com.obverex.dlexchange.view.activity.ReceiptRegisterEntrustActivity;
import com.obverex.dlexchange.view.base.BaseListFragment;
import com.obverex.dlexchange.view.base.BasicAdapter;
import com.obverex.dlexchange.widget.CommonButton;

import java.util.List;

public class DealerInquiryTradeConfirmQueryListFragment extends BaseListFragment<DealerInquiryTradeConfirmQueryListContract.Presenter>
        implements DealerInquiryTradeConfirmQueryListContract.View {

    // 询价交易确认
    public static final String CONFIRM_TYPE_TRADE = "0";
    // 询价询价给价
    public static final String CONFIRM_TYPE_INQUIRY = "1";

    /**
     * Bundle key for the confirm type; bindData and both load methods read it from getArguments,
     * so the fragment must be created through newInstance.
     */
    private static final String CONFIRM_TYPE = "confirm_type";

    public static DealerInquiryTradeConfirmQueryListFragment newInstance(String confirmType) {
        DealerInquiryTradeConfirmQueryListFragment fragment = new DealerInquiryTradeConfirmQueryListFragment();
        Bundle args = new Bundle();
        args.putString(CONFIRM_TYPE, confirmType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        // The presenter is not stored here; later calls go through mPresenter, which must be set
        // before lazyLoad or any button click.
        new DealerInquiryTradeConfirmQueryListPresenter(this);
    }

    @Override
    public void lazyLoad() {
        String confirmType = getArguments().getString(CONFIRM_TYPE);
        mPresenter.getInquiryTradeConfirmList(confirmType);
    }

    @Override
    public BasicAdapter createAdapter() {
        return new DealerInquiryTradeConfirmAdapter();
    }

    @Override
    public void setDataList(List inquiryRecordModelList) {
        // The list is untyped, but the adapter treats each item as an InquiryRecordModel, so the
        // presenter must pass that element type.
        mRecyclerViewAdapter.append(inquiryRecordModelList, true);
    }

    @Override
    public void onRecyclerViewItemClick(View v, int position) {

    }

    @Override
    public void withdrawalSucceed() {
        // After a revoke succeeds, the rows are requested again with the same confirm type.
        String confirmType = getArguments().getString(CONFIRM_TYPE);
        mPresenter.getInquiryTradeConfirmList(confirmType);
    }

    /**
     * An inner, non-static class because its listeners call getArguments, getActivity and
     * mPresenter on the enclosing fragment.
     */
    private class DealerInquiryTradeConfirmAdapter extends BasicAdapter<InquiryRecordModel,
            DealerInquiryTradeConfirmViewHolder> {

        @Override
        public void bindData(DealerInquiryTradeConfirmViewHolder holder, InquiryRecordModel data, int position) {
            holder.tvPostersNumber.setText("挂单号：" + data.postersID);
            holder.tvRecordNumber.setText("记录号：" + data.orignRecordID);
            holder.tvMiddleContent.setText("询价：" + data.price + " | 买入价：" + data.price + " | 最高价：" + data.highestPrice);
            String tradeMarket;
            // Same market-code mapping as the history list: J, X and C get their own names and any
            // other code gets the default label; marketType must not be null for the switch.
            switch (data.marketType) {
                case "J":
                    tradeMarket = "竞价交易市场";
                    break;
                case "X":
                    tradeMarket = "协议交易市场";
                    break;
                case "C":
                    tradeMarket = "创新竞价交易市场";
                    break;
                default:
                    tradeMarket = "竞价成交";
                    break;
            }
            // Read on every bind; confirmType must be non-null here because equals is called on it
            // directly.
            final String confirmType = getArguments().getString(CONFIRM_TYPE);
            // Trade mode: the revoke button shows and calls withdrawal with the record id, and the
            // confirm button shows only for status 4. For example, status 3 hides it with GONE so
            // it takes no space.
            if (confirmType.equals(CONFIRM_TYPE_TRADE)) {
                holder.btnRevoke.setVisibility(View.VISIBLE);
                holder.btnRevoke.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPresenter.withdrawal(data.orignRecordID);
                    }
                });
                // 交易确认时仅在状态为"4"时显示交易确认按钮
                if ("4".equals(data.status)) {
                    holder.btnConfirm.setVisibility(View.VISIBLE);
                } else {
                    holder.btnConfirm.setVisibility(View.GONE);
                }
            } else {
                // In any mode other than CONFIRM_TYPE_TRADE the confirm button shows whatever the
                // status.
                holder.btnConfirm.setVisibility(View.VISIBLE);
            }

            holder.tvBottomContent.setText("数量：" + data.actualVolume + " | 挂牌市场：" + tradeMarket);
            // The confirm button gets the trade confirmation label in both modes; only the dialog
            // it opens differs.
            holder.btnConfirm.setText("交易确认");

            // Opens a three-button dialog for orignRecordID. The negative button gets no listener,
            // the middle button calls confirmOrCancel with 0 and the positive one with 1. Title
            // and button texts use inquiry wording when the type is CONFIRM_TYPE_INQUIRY and trade
            // wording otherwise, while the message is the same for both.
            holder.btnConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (confirmType != null) {
                        String message = "点击询价取消后进入违约流程，会扣除相应的违约金";
                        View.OnClickListener middleButtonClickListener = new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mPresenter.confirmOrCancel(data.orignRecordID, "0");
                            }
                        };
                        View.OnClickListener positiveButtonClickListener = new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mPresenter.confirmOrCancel(data.orignRecordID, "1");
                            }
                        };
                        String title;
                        String middleButtonText;
                        String positiveButtonText;
                        if (confirmType.equals(CONFIRM_TYPE_INQUIRY)) {
                            title = "询价确认";
                            middleButtonText = "询价取消";
                            positiveButtonText = "询价确认";
                        } else {
                            title = "交易确认";
                            middleButtonText = "交易取消";
                            positiveButtonText = "交易确认";
                        }
                        new CueDialog.Builder(getActivity())
                                .setTitle(title)
                                .setMessage(message)
                                .setNegativeButtonText("取消")
                                .showNegativeButton(true)
                                .setMiddleButton(middleButtonText, middleButtonClickListener)
                                .showMiddleButton(true)
                                .setPositiveButton(positiveButtonText, positiveButtonClickListener)
                                .build()
                                .show();
                    }
                }
            });

            // Listeners are set again on every bind, so a recycled row acts on its current record;
            // this one opens ReceiptRegisterEntrustActivity for the record's originVoucherID.
            holder.btnDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ReceiptRegisterEntrustActivity.start(getActivity(), data.originVoucherID);
                }
            });
        }

        @Override
        public View createView(LayoutInflater inflater, ViewGroup parent, int viewType) {
            return inflater.inflate(R.layout.rv_item_dealer_inquiry_trade_confirm, parent, false);
        }

        @Override
        public DealerInquiryTradeConfirmViewHolder createHolder(View v, int viewType) {
            return new DealerInquiryTradeConfirmViewHolder(v);
        }
    }

    /**
     * Holds the row's text views and its detail, confirm and revoke buttons; ButterKnife.bind
     * fills them from itemView in the constructor.
     */
    static class DealerInquiryTradeConfirmViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_posters_number)
        TextView tvPostersNumber;
        @BindView(R.id.tv_record_number)
        TextView tvRecordNumber;
        @BindView(R.id.tv_middle_content)
        TextView tvMiddleContent;
        @BindView(R.id.tv_bottom_content)
        TextView tvBottomContent;
        @BindView(R.id.btn_detail)
        CommonButton btnDetail;
        @BindView(R.id.btn_confirm)
        CommonButton btnConfirm;
        @BindView(R.id.btn_revoke)
        CommonButton btnRevoke;

        public DealerInquiryTradeConfirmViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
