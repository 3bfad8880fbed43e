/*
 * Shows a numbered list of bids or inquiry records for one posted item, which arrives as the
 * "data" Parcelable extra. In init the presenter is created and asked for either targeting
 * information or obtained prices, depending on whether the item's protocol method is PROTOCOL_DX.
 * The answers arrive through setTargetingInformation or setObtainPrice. Both hand BiddingModel
 * rows to the adapter, and targeting records are first converted into such rows. For PROTOCOL_DX
 * items, the volume and state columns are shown in both the header and the rows.
 */
package com.obverex.dlexchange.view.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obverex.dlexchange.AppConstant;
import com.obverex.dlexchange.R;
import com.obverex.dlexchange.contract.AuctionDetailedContract;
import com.obverex.dlexchange.datarepository.user.UserRepository;
import com.obverex.dlexchange.model.BiddingModel;
import com.obverex.dlexchange.model.BiddingPostersModel;
import com.obverex.dlexchange.model.InquiryRecordModel;
import com.obverex.dlexchange.model.TargetingInformationModel;
import com.obverex.dlexchange.presenter.AuctionDetailedPresenter;
import com.obverex.dlexchange.view.base.BaseListActivity;
import com.obverex.dlexchange.view.base.BasicAdapter;
import com.obverex.dlexchange.view.fragment.AuctionTraderFragment;

import java.util.ArrayList;
import java.util.List;

public class AuctionListActivity extends BaseListActivity<AuctionDetailedContract.Presenter>
        implements AuctionDetailedContract.View {

    /**
     * Set in init from the intent and read by the adapter each time a row is bound, so rows depend
     * on init having run first.
     */
    private BiddingPostersModel biddingPostersModel;
    @BindView(R.id.tv_title_price)
    TextView tvTitlePrice;
    @BindView(R.id.tv_title_volume)
    TextView tvTitleVolume;
    @BindView(R.id.tv_title_state)
    TextView tvTitleState;


    @Override
    public int getContentViewResId() {
        return R.layout.activity_auction_detailed;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Must run before the mPresenter calls below, which use the presenter set up here.
        new AuctionDetailedPresenter(this);
        // The "data" extra is required, because the next line reads its protocolMethod field.
        biddingPostersModel = getIntent().getParcelableExtra("data");
        // Calling equals on the constant means a null protocolMethod simply takes the else branch.
        if (AppConstant.ProtocolMethodType.PROTOCOL_DX.getName().equals(
                biddingPostersModel.protocolMethod)) {
            mPresenter.getTargetingInformation(biddingPostersModel);
            tvTitlePrice.setText("定向价");
            tvTitleVolume.setVisibility(View.VISIBLE);
            tvTitleState.setVisibility(View.VISIBLE);

        } else {
            mPresenter.getObtainingPrice(biddingPostersModel);


        }

        // Paging and pull-to-refresh are both switched off; rows come only from the presenter
        // answers.
        mRecyclerView.setLoadMoreEnabled(false);
        mRecyclerView.setPullRefreshEnabled(false);
    }

    @Override
    public BasicAdapter createAdapter() {
        return new AuctionListAdapter();
    }

    @Override
    public void setTargetingInformation(TargetingInformationModel model) {
        // A null or empty record list leaves the adapter unchanged.
        if (model.inquiryRecordList != null && model.inquiryRecordList.size() > 0) {
            List<InquiryRecordModel> list = model.inquiryRecordList;
            List<BiddingModel> biddingModels = new ArrayList<>();
            int len = list.size();
            for (int i = 0; i < len; i++) {
                InquiryRecordModel inquiryRecordModel = list.get(i);
                BiddingModel biddingModel = new BiddingModel();
                biddingModel.clientId = inquiryRecordModel.clientID;
                // The price is copied into the field named privace, which bindData prints.
                biddingModel.privace = inquiryRecordModel.price;
                biddingModel.time = inquiryRecordModel.createTime;
                biddingModel.volume = String.valueOf(inquiryRecordModel.volume);
                // Status codes other than "4", "6" and "7" leave state null, so that row's state
                // cell shows no text.
                if ("4".equals(inquiryRecordModel.status)) {
                    biddingModel.state = "待同意";
                } else if ("6".equals(inquiryRecordModel.status)) {
                    biddingModel.state = "成交";
                } else if ("7".equals(inquiryRecordModel.status)) {
                    biddingModel.state = "驳回";
                }
                biddingModels.add(biddingModel);
            }
            // All converted records are appended in one call, in the order the list gave them.
            mRecyclerViewAdapter.append(biddingModels, true);
        }
    }

    @Override
    public void setObtainPrice(List<BiddingModel> biddingList) {
        // The list is handed to the adapter as is, with no conversion.
        mRecyclerViewAdapter.append(biddingList, true);
    }

    class AuctionListAdapter extends BasicAdapter<BiddingModel, AuctionListHoler> {

        public AuctionListAdapter() {
        }

        @Override
        public void bindData(AuctionListHoler holder, BiddingModel data, int position) {
            // Row numbers start at one: position 0 shows "1".
            holder.tvId1.setText(String.valueOf(position + 1));
            holder.tvAuctionTraderTime.setText(data.time);
            // The local user's own client id is shown as it is, and other ids go through
            // AuctionTraderFragment.reClientId. data.clientId must not be null, because equals is
            // called on it.
            if (!data.clientId.equals(UserRepository.getInstance()
                    .getLocalClientID())) {
                holder.tvAuctionTraderId
                        .setText(AuctionTraderFragment.reClientId(data.clientId));

            } else {
                holder.tvAuctionTraderId.setText(data.clientId);
            }

            holder.tvAuctionTraderPrice.setText(String.valueOf(data.privace));
            // Volume and state are made visible only for PROTOCOL_DX. In other modes these cells
            // keep the visibility set by the layout.
            if (AppConstant.ProtocolMethodType.PROTOCOL_DX.getName().equals(
                    biddingPostersModel.protocolMethod)) {
                holder.tvVolume.setVisibility(View.VISIBLE);
                holder.tvState.setVisibility(View.VISIBLE);
                holder.tvVolume.setText(data.volume);
                holder.tvState.setText(data.state);
            }
        }

        @Override
        public View createView(LayoutInflater inflater, ViewGroup parent, int viewType) {
            return inflater.inflate(R.layout.rv_item_auction_trader, parent, false);
        }

        @Override
        public AuctionListHoler createHolder(View view, int viewType) {
            return new AuctionListHoler(view);
        }
    }

    /**
     * Holds the six cells of one row; the ButterKnife.bind call in the constructor fills them from
     * the item view.
     */
    public class AuctionListHoler extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_auction_trader_time)
        TextView tvAuctionTraderTime;
        @BindView(R.id.tv_auction_trader_id)
        TextView tvAuctionTraderId;
        @BindView(R.id.tv_auction_trader_price)
        TextView tvAuctionTraderPrice;
        @BindView(R.id.tv_id1)
        TextView tvId1;
        @BindView(R.id.tv_volume)
        TextView tvVolume;
        @BindView(R.id.tv_state)
        TextView tvState;

        public AuctionListHoler(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
