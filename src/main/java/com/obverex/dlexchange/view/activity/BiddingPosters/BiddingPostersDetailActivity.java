/*
 * Shows the detail screen for one bidding poster passed in the launching intent: four tabs, a
 * price line chart and a buy button. onCreate reads the poster, builds the tabs and draws initial
 * chart points; setSpotLineData later replaces those points with dated average prices sent by the
 * presenter. The buy button opens one of three dialogs chosen by the poster's market type, and
 * each confirmed dialog hands a request to the presenter through mPresenter. The poster is read
 * from the intent twice, into currentModel for the first tab and into mData for the title and the
 * buy dialogs.
 */
package com.obverex.dlexchange.view.activity.BiddingPosters;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obverex.commonlibrary.app.CustomDialog;
import com.obverex.commonlibrary.utils.DateUtils;
import com.obverex.commonlibrary.utils.MathUtils;
import com.obverex.commonlibrary.widget.NavigationBar;
import com.obverex.dlexchange.R;
import com.obverex.dlexchange.contract.BiddingPosters.BiddingPostersDetailContract;
import com.obverex.dlexchange.datarepository.InformationType;
import com.obverex.dlexchange.datarepository.InstrumentType;
import com.obverex.dlexchange.model.BiddingPostersModel;
import com.obverex.dlexchange.model.InquiryRecordModel;
import com.obverex.dlexchange.model.SpotGoodsModel;
import com.obverex.dlexchange.presenter.BiddingPosters.BiddingPostersDetailPresenter;
import com.obverex.dlexchange.view.base.BaseTabActivity;
import com.obverex.dlexchange.view.fragment.InformationListFragment;
import com.obverex.dlexchange.view.fragment.ProductInformationFragment;
import com.obverex.dlexchange.widget.CommonButton;
import com.obverex.dlexchange.widget.SpotGoodsView;
import com.obverex.dlexchange.widget.TradeInputView;

import java.util.ArrayList;
import java.util.List;

public class BiddingPostersDetailActivity extends BaseTabActivity<BiddingPostersDetailContract.Presenter>
        implements BiddingPostersDetailContract.View {
    @BindView(R.id.view_bidding_line)
    SpotGoodsView viewBiddingLine;
    @BindView(R.id.btn_buy)
    CommonButton btnBuy;
    /**
     * Tab titles in display order; onCreate pairs index 0 with the product information fragment
     * and indexes 1 to 3 with information list fragments.
     */
    private final String[] TABSTRING = new String[]{"货品信息", "质检信息", "经纪人信息","备注"};

    /**
     * Poster read in onCreateNavigationBar; onViewClicked reads its market type, postersID,
     * protocolMethod and deputePrice from here, so a buy needs this field set.
     */
    private BiddingPostersModel mData;
    /**
     * Poster read in onCreate and handed only to the first tab's fragment.
     */
    private BiddingPostersModel currentModel;

    private final String DATAFORDETAIL = "DATAFORDETAIL";
    /**
     * Intent extra key under which the launching screen must put the poster; without it
     * getParcelableExtra gives null to both model fields.
     */
    private String BIDINGPOSTERSMODEL = "BIDINGPOSTERSMODEL";

    @Override
    public int getContentViewResId() {
        return R.layout.layout_bidding_posters_detail;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        currentModel = getIntent().getParcelableExtra(BIDINGPOSTERSMODEL);
        addTabs(TABSTRING[0], ProductInformationFragment.newInstance(currentModel));
        addTabs(TABSTRING[1], InformationListFragment.newInstance(InformationType.RESEARCHREPORT.getName()));
        addTabs(TABSTRING[2], InformationListFragment.newInstance(InformationType.RESEARCHREPORT.getName()));
        addTabs(TABSTRING[3], InformationListFragment.newInstance(InformationType.RESEARCHREPORT.getName()));
        // Gives the chart something to draw before any presenter data arrives; a later
        // setSpotLineData call replaces these points.
        drawFakeChart();
    }

    /**
     * Builds nine points whose x and y are equal, from (22, 22) through (30, 30), because the loop
     * stops before 31.
     */
    protected void drawFakeChart() {
        ArrayList<SpotGoodsView.ChartModel> transData = new ArrayList<>();
        for (int i = 22; i < 31; i++) {
            SpotGoodsView.ChartModel model = new SpotGoodsView.ChartModel(i, i);
            transData.add(model);
        }
        viewBiddingLine.setData(transData);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // The presenter is built with this view and not stored in this method; the buy dialogs
        // later reach it through mPresenter.
        new BiddingPostersDetailPresenter(this);
    }


    @Override
    public void onCreateNavigationBar(NavigationBar navigationBar) {
        super.onCreateNavigationBar(navigationBar);
        mData = getIntent().getParcelableExtra(BIDINGPOSTERSMODEL);
        // mData is dereferenced before the null check, so the poster extra has to be present; only
        // a non-null productID becomes the title.
        if (mData.productID != null) {
            navigationBar.setCustomerTitle(mData.productID.toString());
        }
        // The title colour is set whether or not a title text was set above.
        navigationBar.getCustomerTitleView().setTextColor(getResources().getColor(R.color.mainWhite));
    }


    /**
     * The list-state callbacks below are left empty, so those presenter signals change nothing on
     * this screen.
     */
    @Override
    public void refreshSuccess(int dataSize) {

    }

    @Override
    public void noMore(boolean noMoreData) {

    }

    @Override
    public void showErrorView() {

    }

    @Override
    public void showEmptyView() {

    }

    @Override
    public void showLoadingView() {

    }

    @Override
    public void showListView() {

    }

    @Override
    public void clearData() {

    }

    /**
     * Turns each spot record into one chart point in list order: dateTime parsed with the pattern
     * yyyyMMdd gives x in milliseconds, and avgPrice converted to an int gives y. dataSize is not
     * used; the list's own size drives the loop.
     */
    @Override
    public void setSpotLineData(List<SpotGoodsModel> spotLineData, int dataSize) {
        ArrayList<SpotGoodsView.ChartModel> transData = new ArrayList<>();
        for (int i = 0; i < spotLineData.size(); i++) {
            String date = spotLineData.get(i).dateTime;
            long timeStamp = DateUtils.getTimeMillis("yyyyMMdd", date);
            SpotGoodsView.ChartModel model = new SpotGoodsView.ChartModel(timeStamp,
                    MathUtils.stringToInt(spotLineData.get(i).avgPrice));
            transData.add(model);
        }
        // Replaces everything the chart showed, including the points drawn by drawFakeChart.
        viewBiddingLine.setData(transData);
    }

    /**
     * Picks the dialog from mData.postersMarketType: the protocol information flag asks for price,
     * volume and minimum volume and sends an inquiry; the innovative bidding flag shows the
     * poster's own price and buys at it; any other type asks for a price and buys at that. A
     * confirmed dialog closes only after its request reaches the presenter.
     */
    @OnClick(R.id.btn_buy)
    public void onViewClicked() {
        if (mData.postersMarketType.equals(InstrumentType.PROTOCOLINFORMATION.getFlag())) {
            CustomDialog.Builder builder = new CustomDialog.Builder(this);
            View view = LayoutInflater.from(this).inflate(R.layout.layout_biddingposters_detail_protocolinformation_dialog, null);
            builder.setContentView(view);
            TradeInputView etPrice = view.findViewById(R.id.et_price);
            TradeInputView etVolume = view.findViewById(R.id.et_volume);
            TradeInputView etMinVolume = view.findViewById(R.id.et_min_volume);
            builder.setPositiveButton(getString(R.string.buy), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    //获取input的内容
                    String price = etPrice.getText();
                    String volume = etVolume.getText();
                    String minVolume = etMinVolume.getText();
                    // All three fields must be non-empty or the tap does nothing and the dialog
                    // stays open; text that is not a number is treated the same way.
                    if (!TextUtils.isEmpty(price) && !TextUtils.isEmpty(volume) && !TextUtils.isEmpty(minVolume)) {
                        double volumeValue;
                        double minVolumeValue;
                        double priceValue;
                        try {
                            volumeValue = Double.parseDouble(volume);
                            minVolumeValue = Double.parseDouble(minVolume);
                            priceValue = Double.parseDouble(price);
                        } catch (NumberFormatException e) {
                            return;
                        }
                        // For input price 100, volume 50 and minimum 10 the record carries volume
                        // 50, minimum volume 10 and highest price 100; the inquiry method comes
                        // from the poster, not from the dialog.
                        InquiryRecordModel inquiryRecordModel = new InquiryRecordModel();
                        inquiryRecordModel.setPostersID(mData.postersID);
                        inquiryRecordModel.setVolume(volumeValue);
                        inquiryRecordModel.setMinimumVolume(minVolumeValue);
                        inquiryRecordModel.setHighestPrice(priceValue);
                        inquiryRecordModel.setInquiryMethod(mData.protocolMethod);
                        mPresenter.buyerInquiry(inquiryRecordModel);
                        dialog.dismiss();
                    }
                }
            });
            builder.create().show();
        } else if (mData.postersMarketType.equals(InstrumentType.INNOVATIVEBIDDINGTRANSACTION.getFlag())) {
            CustomDialog.Builder builder = new CustomDialog.Builder(this);
            View view = LayoutInflater.from(this).inflate(R.layout.layout_biddingposters_detail_innovativebiddingtransaction_dialog, null);
            builder.setContentView(view);
            TextView tvPrice=view.findViewById(R.id.tv_price);
            // The price appears in a TextView, so in this branch the buyer cannot change it.
            tvPrice.setText(String.valueOf(mData.deputePrice));
            builder.setPositiveButton(getString(R.string.buy), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // deputePrice goes through its string form into a double, so a stored 12.5
                    // reaches the presenter as 12.5, with the poster ID and market type.
                    mPresenter.transactionBuy(mData.postersID, Double.parseDouble(String.valueOf(mData.deputePrice)),mData.postersMarketType);
                    dialog.dismiss();
                }
            });
            builder.create().show();
        } else {
            CustomDialog.Builder builder = new CustomDialog.Builder(this);
            View view = LayoutInflater.from(this).inflate(R.layout.layout_biddingposters_detail_biddingtransaction_dialog, null);
            builder.setContentView(view);
            TradeInputView etPrice = view.findViewById(R.id.et_price);
            builder.setPositiveButton(getString(R.string.buy), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    String price = etPrice.getText();
                    // An empty or non-numeric price keeps the dialog open without sending; dismiss
                    // runs only after the request is handed to the presenter.
                    if (!TextUtils.isEmpty(price)) {
                        double priceValue;
                        try {
                            priceValue = Double.parseDouble(price);
                        } catch (NumberFormatException e) {
                            return;
                        }
                        // Same presenter call as the fixed-price branch, but with the typed price
                        // in place of the poster's deputePrice.
                        mPresenter.transactionBuy(mData.postersID, priceValue,mData.postersMarketType);
                        dialog.dismiss();
                    }
                }
            });
            builder.create().show();
        }
    }


}
