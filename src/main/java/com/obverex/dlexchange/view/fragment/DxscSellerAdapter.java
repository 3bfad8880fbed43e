/*
 * Fills one DxscSellerHolder row per InquiryRecordModel, inflating rv_item_dxsc_seller for each
 * new holder without attaching it to the parent.
 */
package com.obverex.dlexchange.view.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obverex.dlexchange.R;
import com.obverex.dlexchange.datarepository.user.UserRepository;
import com.obverex.dlexchange.model.InquiryRecordModel;
import com.obverex.dlexchange.view.base.BasicAdapter;

public class DxscSellerAdapter extends BasicAdapter<InquiryRecordModel, DxscSellerHolder> {

    @Override
    public void bindData(DxscSellerHolder holder, InquiryRecordModel data, int position) {
        // Client IDs other than the local user's are shown through
        // AuctionTraderFragment.reClientId; the local user's own ID is shown as stored.
        if (!data.clientID.equals(UserRepository.getInstance().getLocalClientID())) {
            holder.tvAuctionTraderId.setText(AuctionTraderFragment.reClientId(data.clientID));
        } else {
            holder.tvAuctionTraderId.setText(data.clientID);
        }
        holder.tvAuctionTraderPrice.setText(String.valueOf(data.price));
        holder.tvAuctionTraderTime.setText(data.createTime);
        // Status is compared with the constant on the left, so a null status does not throw; a
        // status other than "4", "6" or "7" sets no state text in this call.
        if ("4".equals(data.status)) {
            holder.tvAuctionState.setText("待同意");
        } else if ("6".equals(data.status)) {
            holder.tvAuctionState.setText("成交");
        } else if ("7".equals(data.status)) {
            holder.tvAuctionState.setText("驳回");
        }
        holder.tvAuctionVolume.setText(String.valueOf(data.volume));
        // Row numbers are one-based: position 0 shows "1".
        holder.tvId1.setText(String.valueOf(position + 1));
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return inflater.inflate(R.layout.rv_item_dxsc_seller, parent, false);
    }

    @Override
    public DxscSellerHolder createHolder(View v, int viewType) {
        return new DxscSellerHolder(v);
    }
}
