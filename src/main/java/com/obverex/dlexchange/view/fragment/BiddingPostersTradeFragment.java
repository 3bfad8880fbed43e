/*
 * Shows one posted order with a price chart and lets a different user submit a buy inquiry against
 * it. The BiddingPostersModel given to newInstance travels in the arguments under "data", and
 * onViewCreated, initView and init each read it back, so none of them depends on another having
 * stored it first. initView decides which rows are visible, and init asks the presenter for chart
 * data and prefills two fields; the chart data is drawn by setSpotLineData. Tapping the buy button
 * validates the inputs and shows a confirm dialog, and only its positive button builds an
 * InquiryRecordModel and hands it to the presenter's buyerInquiry.
 */
package com.obverex.dlexchange.view.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obverex.commonlibrary.app.CustomDialog;
import com.obverex.commonlibrary.utils.DateUtils;
import com.obverex.commonlibrary.utils.MathUtils;
import com.obverex.dlexchange.AppConstant;
import com.obverex.dlexchange.R;
import com.obverex.dlexchange.contract.BiddingPostersTradeContract;
import com.obverex.dlexchange.datarepository.user.UserRepository;
import com.obverex.dlexchange.model.BiddingPostersModel;
import com.obverex.dlexchange.model.InquiryRecordModel;
import com.obverex.dlexchange.model.SpotGoodsModel;
import com.obverex.dlexchange.presenter.BiddingPosters.BiddingPostersTradePresenter;
import com.obverex.dlexchange.view.base.BaseFragment;
import com.obverex.dlexchange.widget.SpotGoodsView;

import java.util.ArrayList;
import java.util.List;

/**
 * 挂单交易
 */
public class BiddingPostersTradeFragment extends BaseFragment<BiddingPostersTradeContract.Presenter> implements BiddingPostersTradeContract.View, View.OnClickListener {

    @BindView(R.id.view_bidding_line)
    SpotGoodsView viewBiddingLine;
    @BindView(R.id.ed_buy_highest_price)
    EditText edBuyHighestPrice;
    @BindView(R.id.ed_buy_volume)
    EditText edBuyVolume;
    @BindView(R.id.ed_buy_mini_volume)
    EditText edBuyMiniVolume;
    @BindView(R.id.tv_id)
    TextView tvId;
    @BindView(R.id.tv_lower_price)
    TextView tvLowerPrice;
    @BindView(R.id.ll_bid)
    LinearLayout llBid;
    @BindView(R.id.ll_mini_volume)
    LinearLayout llMiniVol;

    /**
     * The posting being traded, read from the "data" argument; its ids, protocol method and price
     * fields drive visibility, validation and the submitted record.
     */
    private BiddingPostersModel mBiddingPostersModel;

    /**
     * Stores the posting as a Parcelable under "data", the key every lifecycle method below reads
     * it back from.
     */
    public static BiddingPostersTradeFragment newInstance(BiddingPostersModel biddingPostersModel) {
        BiddingPostersTradeFragment biddingPostersTradeFragment = new BiddingPostersTradeFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("data", biddingPostersModel);
        biddingPostersTradeFragment.setArguments(bundle);
        return biddingPostersTradeFragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mBiddingPostersModel = getArguments().getParcelable("data");
        // The presenter is built with this fragment as its view; init and the confirm dialog later
        // call it through mPresenter.
        new BiddingPostersTradePresenter(this);
        tvId.setText(String.format("挂单号：%s", mBiddingPostersModel.postersID));
    }

    @Override
    public void initView() {
        super.initView();
        mBiddingPostersModel = (BiddingPostersModel) getArguments().getParcelable("data");
        // The field accepts decimals but stays disabled, so the minimum volume that onClick parses
        // is the text init copies from the posting.
        edBuyMiniVolume.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        edBuyMiniVolume.setEnabled(false);

        if (mBiddingPostersModel != null) {
            boolean mOwn, mLfOrSf;
            // The bid row is shown only when both ids are present and neither equals the local
            // client id. For example, clientID "A", brokerID "B" and local id "C" give a visible
            // row and mOwn false, while a null id or a match with "C" hides it and counts the
            // posting as the user's own.
            if (mBiddingPostersModel.clientID != null && mBiddingPostersModel.brokerID != null &&
                    !mBiddingPostersModel.clientID.equals(UserRepository.getInstance().getLocalClientID()) &&
                    !mBiddingPostersModel.brokerID.equals(UserRepository.getInstance().getLocalClientID())) {
                llBid.setVisibility(View.VISIBLE);
                mOwn = false;
            } else {
                llBid.setVisibility(View.GONE);
                mOwn = true;
            }

            // LF and SF postings carry a minimum trade volume, so only they show the minimum
            // volume row.
            if (AppConstant.ProtocolMethodType.PROTOCOL_LF.getName().equals(mBiddingPostersModel.protocolMethod) ||
                    AppConstant.ProtocolMethodType.PROTOCOL_SF.getName().equals(mBiddingPostersModel.protocolMethod)) {
                llMiniVol.setVisibility(View.VISIBLE);
                mLfOrSf = true;
            } else {
                llMiniVol.setVisibility(View.GONE);
                mLfOrSf = false;
            }

            // The lowest deal price label appears only on the user's own LF or SF posting; a
            // matching clientID with protocol LF shows it, while another user's LF posting hides
            // it.
            if (mOwn && mLfOrSf) {
                tvLowerPrice.setVisibility(View.VISIBLE);
            } else {
                tvLowerPrice.setVisibility(View.GONE);
            }
        }


    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        mBiddingPostersModel = getArguments().getParcelable("data");
        if (mBiddingPostersModel != null) {
            // Requests the chart for this posting id; the points are drawn by setSpotLineData.
            mPresenter.getSLineData(mBiddingPostersModel.postersID);
            tvLowerPrice.setText("最低成交价：" + MathUtils.scientificCountingToCommon(mBiddingPostersModel.minimumSellingPrice));
            // onClick later parses this text back as the minimum volume.
            edBuyMiniVolume.setText(String.valueOf(mBiddingPostersModel.minimumVolume));
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_bidding_posters_trade;
    }

    @Override
    public void setSpotLineData(List<SpotGoodsModel> spotLineData, int dataSize) {
        List<SpotGoodsView.ChartModel> transData = new ArrayList<>();
        for (int i = 0; i < spotLineData.size(); i++) {
            String date = spotLineData.get(i).dateTime;
            long timeStamp = DateUtils.getTimeMillis("yyyyMMdd", date);
            SpotGoodsView.ChartModel model = new SpotGoodsView.ChartModel(timeStamp, MathUtils.stringToInt(spotLineData.get(i).avgPrice));
            transData.add(model);
        }
        viewBiddingLine.setData(transData);
    }

    @Override
    public void setSpotLineData(List<SpotGoodsView.ChartModel> data) {
        viewBiddingLine.setData(data);
    }

    //提交报价
    @OnClick(R.id.btn_buy)
    @Override
    public void onClick(View v) {
        String highestPrice = edBuyHighestPrice.getEditableText().toString().trim();
        String volume = edBuyVolume.getEditableText().toString().trim();
        String volumeMini = edBuyMiniVolume.getEditableText().toString().trim();
        final double price;
        final double minVolume;
        // Checks run in order, and the first failure shows its toast and returns, so only one
        // message appears per tap.
        if (TextUtils.isEmpty(highestPrice)) {
            showToast("请输入买入最高价");
            return;
        }
        try {
            price = Double.parseDouble(highestPrice);
        } catch (Exception e) {
            showToast("买入最高价不合法");
            return;
        }
        final double volumeDou;
        if (TextUtils.isEmpty(volume)) {
            showToast("请输入买入量");
            return;
        }
        try {
            volumeDou = Double.parseDouble(volume);
        } catch (Exception e) {
            showToast("买入量不合法");
            return;
        }

        // Only LF and SF postings require a minimum volume entry.
        if ((AppConstant.ProtocolMethodType.PROTOCOL_LF.getName().equals(mBiddingPostersModel.protocolMethod)
                || AppConstant.ProtocolMethodType.PROTOCOL_SF.getName().equals(mBiddingPostersModel.protocolMethod))
                && TextUtils.isEmpty(volumeMini)) {
            showToast("请输入最小买入量");
            return;
        }
        minVolume = Double.parseDouble(volumeMini);
        // The comparison is strict: a volume of 10 against a minimum of 10 passes, while 9.5 is
        // rejected.
        if (volumeDou < minVolume) {
            showToast("买入量不能小于最小买入量");
            return;
        }

        // price and volumeDou are final so the anonymous listener can read them; string
        // concatenation prints them as doubles, so a price of 3500 shows as "3500.0".
        CustomDialog customDialog = new CustomDialog.Builder(getActivity())
                .setTitle("买入")
                .setContent("确定以" + price + "的价格买入" + volumeDou + "吨吗？")
                .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        InquiryRecordModel inquiryRecordModel = new InquiryRecordModel();
                        inquiryRecordModel.postersID = mBiddingPostersModel.postersID;
                        inquiryRecordModel.volume = volumeDou;
                        inquiryRecordModel.highestPrice = price;
                        inquiryRecordModel.inquiryMethod = mBiddingPostersModel.protocolMethod;
                        // The minimum volume goes into the record only for LF and SF; other
                        // protocols leave that field at InquiryRecordModel's default.
                        if (AppConstant.ProtocolMethodType.PROTOCOL_LF.getName().equals(mBiddingPostersModel.protocolMethod)
                                || AppConstant.ProtocolMethodType.PROTOCOL_SF.getName().equals(mBiddingPostersModel.protocolMethod)) {
                            inquiryRecordModel.minimumVolume = minVolume;
                        }
                        mPresenter.buyerInquiry(inquiryRecordModel);
                        dialog.dismiss();
                    }
                }).create();
        customDialog.setDialogSize(0.9, null);
        customDialog.show();

    }
}
