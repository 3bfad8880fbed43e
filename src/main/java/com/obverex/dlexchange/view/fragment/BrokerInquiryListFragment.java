/*
 * Shows one broker inquiry list, chosen by an InquiryType passed in the fragment arguments, and
 * lets the user act on each record. lazyLoad reads the type and asks the presenter for the list,
 * and the presenter's answer arrives through setOrderList, which fills the adapter. The adapter
 * draws each InquiryRecordModel into a card and wires its buttons. Detail opens an entrust screen,
 * while confirm opens a review dialog or a price-entry dialog depending on the type, and each
 * dialog ends in a presenter call. bindData calls mType.getName(), so rows can only be bound after
 * lazyLoad has stored mType.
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

import com.obverex.commonlibrary.app.CueDialog;
import com.obverex.commonlibrary.app.CustomDialog;
import com.obverex.dlexchange.R;
import com.obverex.dlexchange.contract.BrokerInquiryListContract;
import com.obverex.dlexchange.model.InquiryRecordModel;
import com.obverex.dlexchange.presenter.BrokerInquiryListPresenter;
import com.obverex.dlexchange.view.activity.BrokerInquiryActivity;
import com.obverex.dlexchange.view.activity.ReceiptRegisterEntrustActivity;
import com.obverex.dlexchange.view.base.BaseListFragment;
import com.obverex.dlexchange.view.base.BasicAdapter;
import com.obverex.dlexchange.widget.CommonButton;
import com.obverex.dlexchange.widget.TradeInputView;

import java.util.List;

public class BrokerInquiryListFragment extends BaseListFragment<BrokerInquiryListContract.Presenter> implements BrokerInquiryListContract.View {

    /**
     * Bundle key under which newInstance stores the type and lazyLoad reads it back.
     */
    public static final String TYPE = "type";
    private BrokerInquiryActivity.InquiryType mType;

    /**
     * The type goes into the arguments Bundle rather than a field, so it survives the system
     * recreating the fragment.
     */
    public static BrokerInquiryListFragment newInstance(BrokerInquiryActivity.InquiryType type) {
        Bundle args = new Bundle();
        args.putSerializable(TYPE, type);
        BrokerInquiryListFragment fragment = new BrokerInquiryListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The new presenter is not kept here; later calls go through the inherited mPresenter.
        new BrokerInquiryListPresenter(this);
    }


    @Override
    public void initView() {
        super.initView();
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // No load-more requests are made, so the list holds only what a getOrderList call
        // delivers.
        mRecyclerView.setLoadMoreEnabled(false);
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        // Re-read on every call, including each reshow, and stored because bindData and the
        // confirm handler both branch on mType.
        mType = (BrokerInquiryActivity.InquiryType) getArguments().getSerializable(TYPE);
        mPresenter.getOrderList(mType);
    }

    @Override
    public void reshow() {
        super.reshow();
        // Refreshing runs the same read-and-fetch path as the first load.
        lazyLoad();
    }

    @Override
    public BasicAdapter createAdapter() {
        return new BrokerInquiryAdapter();
    }

    /**
     * Holds the six views of one card; ButterKnife fills the annotated fields by id when the
     * holder is built.
     */
    static class BrokerInquiryViewHolder extends RecyclerView.ViewHolder {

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

        public BrokerInquiryViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Non-static, so bindData can reach mType, mPresenter and the fragment's getActivity and
     * getString.
     */
    class BrokerInquiryAdapter extends BasicAdapter<InquiryRecordModel, BrokerInquiryViewHolder> {

        @Override
        public View createView(LayoutInflater inflater, ViewGroup parent, int viewType) {
            // attachToRoot is false because the RecyclerView adds the row itself; the parent is
            // still passed so the row's layout params resolve against it.
            return inflater.inflate(R.layout.rv_item_dealer_inquiry_trade_confirm, parent, false);
        }

        @Override
        public BrokerInquiryViewHolder createHolder(View v, int viewType) {
            return new BrokerInquiryViewHolder(v);
        }

        @Override
        public void bindData(BrokerInquiryViewHolder holder, final InquiryRecordModel data, int position) {
            holder.tvPostersNumber.setText("挂单号："+data.postersID);
            holder.tvRecordNumber.setText("记录号："+data.orignRecordID);
            holder.tvMiddleContent.setText("询价："+data.price+" | 买入价："+data.price+" | 最高价："+data.highestPrice);
            String tradeMarket = "";
            // Maps the one-letter market code to a label: X, C and J each get their own market
            // name, and any other code gets the default label. A null marketType would throw
            // NullPointerException, since switching on a null String does.
            switch (data.marketType){
                case "X":
                    tradeMarket = "协议交易市场";
                    break;
                case "C":
                    tradeMarket = "创新竞价交易市场";
                    break;
                case "J":
                    tradeMarket = "竞价交易市场";
                    break;
                default:
                    tradeMarket = "竞价成交";
            }
            holder.tvBottomContent.setText("数量："+data.volume+" | 挂牌市场："+tradeMarket);
            // Listeners are set again on every bind because holders are recycled, and a listener
            // left from an earlier row would act on that row's data.
            holder.btnDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ReceiptRegisterEntrustActivity.start(getActivity(),data.originVoucherID);
                }
            });
            // Both branches set visibility, so a recycled card that was hidden once does not stay
            // hidden. Only the INQUIRYED type hides the confirm button, and the types are compared
            // by name.
            if (mType.getName().equals(BrokerInquiryActivity.InquiryType.INQUIRYED.getName())){
                holder.btnConfirm.setVisibility(View.GONE);
            }else {
                holder.btnConfirm.setVisibility(View.VISIBLE);
            }
            holder.btnConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only INQUIRYCONFIRM and UNINQUIRY act here; for any other type the click
                    // does nothing.
                    switch (mType){
                        case INQUIRYCONFIRM:
                            // Review dialog: the middle button sends the record ID with "0" to
                            // inquiryRecordReview, and the positive button sends it with "1".
                            new CueDialog.Builder(getActivity())
                                    .setTitle("报价确认")
                                    .setMessage("是否接受报价？")
                                    .showNegativeButton(true)
                                    .showMiddleButton(true)
                                    .setMiddleButton(getString(R.string.not_agree), new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            mPresenter.inquiryRecordReview(data.orignRecordID, "0");
                                        }
                                    })
                                    .setPositiveButton(getString(R.string.agree_price), new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            mPresenter.inquiryRecordReview(data.orignRecordID, "1");
                                        }
                                    })
                                    .build()
                                    .show();
                            break;
                        case UNINQUIRY:
                            // Price-entry dialog: the inflated layout supplies the TradeInputView,
                            // whose text is read only when the user confirms.
                            final CustomDialog.Builder builder = new CustomDialog.Builder(getActivity());
                            // Inflated with a null parent because the dialog, not a view group,
                            // becomes the container.
                            View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_biddingposters_detail_biddingtransaction_dialog, null);
                            final TradeInputView etPrice = view.findViewById(R.id.et_price);
                            builder.setContentView(view);
                            builder.setTitle(getString(R.string.buy_price));
                            builder.setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The entered text is passed to the presenter without any
                                    // check in this class.
                                    mPresenter.saveInquiryRecord(data.orignRecordID, etPrice.getText());
                                    dialog.dismiss();
                                }
                            });
                            builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                            builder.create().show();
                            break;
                    }

                }
            });
        }
    }

    @Override
    public void onRecyclerViewItemClick(View v, int position) {

    }

    @Override
    public void setOrderList(List<InquiryRecordModel> dataList) {
        // Called by the presenter with the fetched records, which are handed to the adapter.
        mRecyclerViewAdapter.append(dataList, true);
    }
}
