/*
 * Shows one auction listing, passed in as a BiddingPostersModel under the argument key "data", and
 * lets the user bid on it, withdraw it, or answer a targeted-sale inquiry. initView reads the
 * listing, decides whether trading has started, and for non-PROTOCOL_DX listings builds an
 * eleven-row bid table. init then builds the presenter, asks it for base data, and sets which
 * controls show for the protocol, the market type ("J" or "C") and whether the user owns the
 * listing. The presenter calls back through the View methods to fill the header, the polled bid
 * table, the countdown state and the targeted-sale panels. init reads the listing field that
 * initView sets, so if it is still null init only builds the presenter.
 */
package com.obverex.dlexchange.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.SpannableString;
import android.util.Pair;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obverex.commonlibrary.utils.DateUtils;
import com.obverex.commonlibrary.utils.StringUtils;
import com.obverex.commonlibrary.widget.pullrecyclerview.recyclerview.PullRecyclerView;
import com.obverex.commonlibrary.widget.pullrecyclerview.recyclerview.PullRecyclerViewAdapter;
import com.obverex.dlexchange.AppConstant;
import com.obverex.dlexchange.R;
import com.obverex.dlexchange.contract.AuctionTraderContract;
import com.obverex.dlexchange.datarepository.user.UserRepository;
import com.obverex.dlexchange.model.AuctionTraderModel;
import com.obverex.dlexchange.model.BiddingModel;
import com.obverex.dlexchange.model.BiddingPostersModel;
import com.obverex.dlexchange.model.DepotNumModel;
import com.obverex.dlexchange.model.InquiryRecordModel;
import com.obverex.dlexchange.model.ProductQualityPropertyModel;
import com.obverex.dlexchange.model.TargetingInformationModel;
import com.obverex.dlexchange.presenter.AuctionTraderPresenter;
import com.obverex.dlexchange.view.activity.AuctionListActivity;
import com.obverex.dlexchange.view.base.BaseFragment;
import com.obverex.dlexchange.view.base.BasicAdapter;
import com.obverex.dlexchange.widget.CommonButton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AuctionTraderFragment extends BaseFragment<AuctionTraderContract.Presenter> implements AuctionTraderContract.View {

    /**
     * Puts the listing under the key "data", the same key initView reads back. The see-more click
     * passes the same model on to AuctionListActivity.
     */
    public static AuctionTraderFragment newInstance(BiddingPostersModel biddingPostersModel) {
        Bundle args = new Bundle();
        args.putParcelable("data", biddingPostersModel);
        AuctionTraderFragment fragment = new AuctionTraderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.tv_count_down)
    TextView tvCountDown;
    @BindView(R.id.tv_order_id)
    TextView tvOrderId;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.tv_order_volume)
    TextView tvOrderVolume;
    @BindView(R.id.tv_surplus_volume)
    TextView tvSurplusVolume;

    /**
     * Row holders for the bid table: index 0 is the header and indexes 1 to 10 are data rows. It
     * is filled only for non-PROTOCOL_DX listings, so for those listings it stays empty and
     * setTableData returns at once.
     */
    List<ViewHoler> views = new ArrayList<>();
    @BindView(R.id.et_order_price)
    EditText etOrderPrice;
    @BindView(R.id.btn_auction)
    Button btnAuction;

    @BindView(R.id.tv_auction_trader_product)
    TextView tvAuctionTraderProduct;
    @BindView(R.id.tv_auction_trader_current_price)
    TextView tvAuctionTraderCurrentPrice;
    @BindView(R.id.tv_auction_trader_last_price)
    TextView tvAuctionTraderLastPrice;
    @BindView(R.id.tv_auction_trader_start_price)
    TextView tvAuctionTraderStartPrice;

    @BindView(R.id.tv_auction_trader_average_price)
    TextView tvAuctionTraderAveragePrice;
    @BindView(R.id.tv_lower_price)
    TextView tvLowerPrice;
    @BindView(R.id.tv_auction_trader_lower_price)
    TextView tvAuctionTraderLowerPrice;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    AuctionTraderModel mAuctionTraderModel;
    @BindView(R.id.ll_waaaa)
    LinearLayout linearLayout2;
    @BindView(R.id.llssssss)
    LinearLayout linearLayout3;
    @BindView(R.id.tv_see_more)
    TextView tvSeeMore;


    /**
     * Created from stubDxsc the first time setTargetingInformation takes the "0" branch. The null
     * check there keeps the ViewStub from being inflated twice, which Android rejects because an
     * inflated stub is no longer in its parent.
     */
    DxscStubHolder dxscStubHolder;
    @BindView(R.id.stub_dxsc)
    ViewStub stubDxsc;
    @BindView(R.id.btn_yes)
    Button btnYes;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.btn_withdraw)
    Button mBtnWithdraw;
    @BindView(R.id.stub_dxsc_seller)
    ViewStub stubDxscS;
    /**
     * Created together with xyjyViewStub on the first non-"0" targeting callback. Being non-null
     * marks both stubs as inflated.
     */
    DxscSellerStubHolder dxscStubSHolder;

    @BindView(R.id.stub_xyjy_seller)
    ViewStub viewStub;
    XyjyViewStub xyjyViewStub;
    @BindView(R.id.content)
    LinearLayout linearLayout;
    /**
     * Cleared in initView when the parsed start date lies after the current time. setCountDownTime
     * then shows "--" instead of the presenter's time.
     */
    boolean isStatrtTrade = true;
    @BindView(R.id.ll_oprate)
    LinearLayout llOprat;
    @BindView(R.id.tv_disable)
    TextView tvDisable;

    /**
     * Set and cleared by the presenter's countdown callbacks. For "J" listings it blocks the
     * ranking screen until the countdown has ended.
     */
    boolean isCountDownEnd = false;
    private ArrayList<BiddingModel> mBiddingList;

    public void setBaseData(AuctionTraderModel auctionTraderModel) {
        mAuctionTraderModel = auctionTraderModel;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_auction_trader;
    }


    /**
     * The start time stays 0 when the listing or its startTradeDate is missing. Since 0 is never
     * greater than the current time, such a listing is treated as already trading and the controls
     * are enabled.
     */
    @Override
    public void initView() {
        super.initView();
        biddingPostersModel = getArguments().getParcelable("data");
        long startDateTimeMillis = 0;
        long currentDateTimeMillis = System.currentTimeMillis();
        if (biddingPostersModel != null) {
            if (!StringUtils.isNullOrEmpty(biddingPostersModel.startTradeDate)) {
                startDateTimeMillis = DateUtils.getTimeMillis("yyyyMMdd", biddingPostersModel.startTradeDate);
            }
        }
        if (startDateTimeMillis > currentDateTimeMillis) {
            isStatrtTrade = false;
            showToast("当前挂单还未开始交易");
            llOprat.setVisibility(View.GONE);
            tvDisable.setVisibility(View.VISIBLE);
            etOrderPrice.setEnabled(false);
        } else {
            llOprat.setVisibility(View.VISIBLE);
            tvDisable.setVisibility(View.GONE);
        }
        if (biddingPostersModel != null && AppConstant.ProtocolMethodType.PROTOCOL_DX.getName().equals(biddingPostersModel.protocolMethod)) {
            //when is 定销商城

        } else {
            linearLayout.setVisibility(View.VISIBLE);
            // i runs from 0 to 10 inclusive, giving eleven rows: row 0 is the header and rows 1 to
            // 10 match setTableData's views.get(i + 1) for i in 0..9.
            for (int i = 0; i <= 10; i++) {
                View view = View.inflate(getActivity(), R.layout.rv_item_auction_trader, null);
                linearLayout.addView(view, i);
                views.add(new ViewHoler(view));
                if (i == 0) {
                    views.get(i).tvId1.setText("序号");
                    views.get(i).tvAuctionTraderTime.setText("交易时间");
                    views.get(i).tvAuctionTraderId.setText("交易商代码");
                    views.get(i).tvAuctionTraderPrice.setText("竞拍价");
                }
            }
            // A null list makes setTableData fill every data row with "--" until the first polled
            // prices arrive.
            setTableData(null);

        }

        //show the minimum traded price only to the owner or its broker
        if (biddingPostersModel != null && biddingPostersModel.clientID != null && biddingPostersModel.brokerID != null
                && (biddingPostersModel.clientID.equals(UserRepository.getInstance().getLocalClientID()) || biddingPostersModel.brokerID.equals(UserRepository.getInstance().getLocalClientID()))) {
            tvLowerPrice.setVisibility(View.VISIBLE);
        } else {
            tvLowerPrice.setVisibility(View.GONE);
        }

    }

    /**
     * With no listing nothing else is set up. Otherwise the protocol picks the price layout:
     * PROTOCOL_DX hides the bid input and button and asks for targeting information, while other
     * protocols show only the latest-price line. The market type then sets the withdraw button and
     * owner rules.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        new AuctionTraderPresenter(this);
        if (biddingPostersModel != null) {

            mPresenter.getBaseInfo(biddingPostersModel);

            if (!AppConstant.ProtocolMethodType.PROTOCOL_DX.getName().equals(biddingPostersModel.protocolMethod)) {
                tvAuctionTraderLastPrice.setVisibility(View.VISIBLE);
                tvAuctionTraderAveragePrice.setVisibility(View.GONE);
                tvAuctionTraderCurrentPrice.setVisibility(View.GONE);
            } else {
                tvPrice.setText("挂牌价");
                tvAuctionTraderLastPrice.setVisibility(View.VISIBLE);
                tvAuctionTraderLowerPrice.setVisibility(View.VISIBLE);
                tvAuctionTraderAveragePrice.setVisibility(View.VISIBLE);
                tvAuctionTraderCurrentPrice.setVisibility(View.GONE);
                linearLayout2.setVisibility(View.GONE);
                etOrderPrice.setVisibility(View.GONE);
                btnAuction.setVisibility(View.GONE);
                mPresenter.getTargetingInformation(biddingPostersModel);
            }

            // Only "J" listings get a withdraw button. Its click hands the whole listing to the
            // presenter.
            if (biddingPostersModel.postersMarketType.equals("J")) {
                mBtnWithdraw.setVisibility(View.VISIBLE);
                mBtnWithdraw.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPresenter.withdraw(biddingPostersModel);
                    }
                });
                // The owner of a listing, matched by comparing the local client ID with the
                // listing's clientID, cannot bid on it or withdraw it, so the input and both
                // buttons are hidden.
                if (UserRepository.getInstance().getLocalClientID().equals(biddingPostersModel.clientID)) {
                    btnAuction.setVisibility(View.GONE);
                    mBtnWithdraw.setVisibility(View.GONE);
                    etOrderPrice.setVisibility(View.GONE);
                }
            } else if (biddingPostersModel.postersMarketType.equals("C")) {
                if (UserRepository.getInstance().getLocalClientID().equals(biddingPostersModel.clientID)) {
                    btnAuction.setVisibility(View.GONE);
                    mBtnWithdraw.setVisibility(View.GONE);
                    etOrderPrice.setVisibility(View.GONE);
                }
            }

            // Every market type except "J" polls prices, and the results arrive in setObtainPrice.
            // The price field is made non-focusable for them because a "C" bid is sent with no
            // typed price.
            if (!biddingPostersModel.postersMarketType.equals("J")) {
                mPresenter.pollingObtainingPrice(biddingPostersModel);
                etOrderPrice.setFocusable(false);
            }


        }

    }

    /**
     * Fills the header from the listing, and the level from the depot model. The minimum-price
     * text is always set, but initView has already decided whether it is visible.
     */
    @Override
    public void setBiddingPosters(BiddingPostersModel biddingPostersModel, DepotNumModel depotNumModel) {
        tvAuctionTraderProduct.setText(biddingPostersModel.instrumentName);
        tvAuctionTraderStartPrice.setText(String.valueOf(biddingPostersModel.deputePrice));
        tvOrderId.setText("挂单号 " + biddingPostersModel.postersID);
        tvLevel.setText("等级" + " " + depotNumModel.getSampleLevel());
        tvOrderVolume.setText("交易数量" + " " + biddingPostersModel.volume);
        tvSurplusVolume.setText("剩余数量" + " " + biddingPostersModel.remainingVolume);
        tvLowerPrice.setText("最低成交价" + " " + biddingPostersModel.minimumSellingPrice);

    }


    /**
     * dataSize is the last valid index in the list. Each of the ten rows i either shows entry i or
     * "--". Example: with three bids, dataSize is 2, so rows 1 to 3 get data and rows 4 to 10 get
     * "--"; with more than ten bids only the first ten show. The placeholder list repeats one
     * shared model ten times.
     */
    private void setTableData(List<BiddingModel> biddingList) {
        if (views == null || views.size() == 0)
            return;
        if (biddingList == null) {
            biddingList = new ArrayList<>();
            BiddingModel biddingModel = new BiddingModel();
            biddingModel.date = "--";
            biddingModel.time = "--";
            biddingModel.clientId = "--";
            for (int i = 0; i < 10; i++) {
                biddingList.add(biddingModel);
            }

        }
        int dataSize = biddingList.size() - 1;
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 10; i++) {
            sb.delete(0, sb.length());
            if (i <= dataSize) {
                BiddingModel biddingModel = biddingList.get(i);
                sb.append(biddingModel.date);
                sb.append(" ");
                sb.append(biddingModel.time);
                // Data row i sits at views index i + 1 because index 0 holds the header labels.
                ViewHoler viewHoler = views.get(i + 1);
                viewHoler.tvId1.setText(i + 1 + "");
                viewHoler.tvAuctionTraderTime.setText(biddingModel.time);
                viewHoler.tvAuctionTraderPrice.setText(String.valueOf(biddingModel.privace));
                // Other traders' IDs are masked and the local user's own ID shows in full. The
                // placeholder "--" contains no digits, so masking leaves it unchanged.
                if (!biddingModel.clientId.equals(UserRepository.getInstance().getLocalClientID())) {
                    viewHoler.tvAuctionTraderId.setText(reClientId(biddingModel.clientId));
                } else {
                    viewHoler.tvAuctionTraderId.setText(biddingModel.clientId);
                }
            } else {
                ViewHoler viewHoler = views.get(i + 1);
                viewHoler.tvId1.setText(i + 1 + "");
                viewHoler.tvAuctionTraderTime.setText("--");
                viewHoler.tvAuctionTraderId.setText("--");
                viewHoler.tvAuctionTraderPrice.setText("--");
            }
        }
    }

    /**
     * Keeps the first and last three digits of each run of seven to ten digits and puts "****" in
     * place of the one to four digits between them. Example: "1234567890" becomes "123****890" and
     * "1234567" becomes "123****567". With twelve digits, the greedy match takes the first ten, so
     * "123456789012" becomes "123****89012". Shorter runs are left unchanged.
     */
    public static String reClientId(String clientId) {
        return clientId.replaceAll("(\\d{3})\\d{1,4}(\\d{3})", "$1" + "****" + "$2");
    }

    /**
     * Keeps the polled list and shows its first entry as the latest price. The span ends at index
     * 5, so the five-character label with its full-width colon is blue and the price after it is
     * red. The full list then refills the bid table.
     */
    @Override
    public void setObtainPrice(List<BiddingModel> biddingList) {
        mBiddingList = (ArrayList<BiddingModel>) biddingList;
        String s = "最新报价：" + biddingList.get(0).privace;
        SpannableString spannableString = StringUtils.setStringColor(s, new Pair<>(new int[]{0, 5}, getResources().getColor(R.color.mainBlue)),
                new Pair<>(new int[]{5, s.length()}, getResources().getColor(R.color.mainRed)));
        tvAuctionTraderLastPrice.setText(spannableString);
        setTableData(biddingList);
    }

    @Override
    public void setCountDownBegin() {
        isCountDownEnd = false;
    }

    /**
     * The presenter's ticking time is shown only once trading has started. Before that, each tick
     * writes "--".
     */
    @Override
    public void setCountDownTime(String time) {
        if (isStatrtTrade) {
            tvCountDown.setText(time);
        } else {
            tvCountDown.setText("--");
        }

    }

    @Override
    public void setCountDownEnd() {
        isCountDownEnd = true;
    }

    @Override
    public void setOrderPrice(String price) {
        etOrderPrice.setHint("委托价" + " " + price);
    }

    @Override
    public void setBaseInfo(AuctionTraderModel auctionTraderModel) {

    }

    /**
     * Each high and low label is four characters including the full-width colon, so the split at
     * index 4 colours the label blue and the number red. The average line gets no colouring here.
     */
    @Override
    public void setTargetingInformation(TargetingInformationModel model) {
        int blue = getResources().getColor(R.color.mainBlue);
        int red = getResources().getColor(R.color.mainBloodRed);


        String s1 = "最高价：" + model.highestPrice;
        String s = "最低价：" + model.lowestPrice;
        String s5 = "均价：" + model.averagePrice;
        tvAuctionTraderLastPrice.setText(StringUtils.setStringColor(s1, new Pair<>(new int[]{0, 4}, blue), new Pair<>(new int[]{4, s1.length()}, red)));
        tvAuctionTraderLowerPrice.setText(StringUtils.setStringColor(s, new Pair<>(new int[]{0, 4}, blue), new Pair<>(new int[]{4, s.length()}, red)));
        tvAuctionTraderAveragePrice.setText(s5);
        // A buyingAndSelling value of "0" shows the inquiry record with its seller details and the
        // confirm and cancel buttons. Any other value shows the seller's inquiry list and the
        // targeted-sale form.
        if ("0".equals(model.buyingAndSelling)) {
            linearLayout3.setVisibility(View.VISIBLE);
            tvSeeMore.setVisibility(View.GONE);
            // The record fields and inquiryRecord are written only when the stub is first
            // inflated. Later "0" callbacks update only the price lines above.
            if (dxscStubHolder == null) {
                dxscStubHolder = new DxscStubHolder(stubDxsc.inflate());
                if (model.inquiryRecord != null) {
                    inquiryRecord = model.inquiryRecord;
                    dxscStubHolder.tvJys.setText("卖方交易商：" + model.inquiryRecord.sellerClientId);
                    dxscStubHolder.tvDj.setText("等级：--");
                    dxscStubHolder.tvGdh.setText("挂单号：" + model.inquiryRecord.postersID);
                    dxscStubHolder.tvSl.setText("交易数量：" + model.inquiryRecord.volume);
                    dxscStubHolder.tvJe.setText("交易金额：" + model.inquiryRecord.price);
                    dxscStubHolder.tvBzj.setText("保证金：" + model.inquiryRecord.performanceMargin);
                    dxscStubHolder.tvSxf.setText("手续费：" + model.inquiryRecord.sellFee);
                    // Confirm and cancel stay enabled only while the record's status is "4". Any
                    // other status, or a missing one, disables both.
                    if (!"4".equals(model.inquiryRecord.status)) {
                        btnYes.setEnabled(false);
                        btnCancel.setEnabled(false);
                    }
                }

            }

        } else {
            linearLayout2.setVisibility(View.VISIBLE);
            // Both seller stubs are inflated and their listeners attached only once. On later
            // callbacks only the average price and the list below are refreshed.
            if (dxscStubSHolder == null) {
                dxscStubSHolder = new DxscSellerStubHolder(getActivity(), stubDxscS.inflate());
                xyjyViewStub = new XyjyViewStub(viewStub.inflate());
                xyjyViewStub.btnYes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Map<String, String> map = new HashMap<>();
                        String price = xyjyViewStub.etPrice.getText().toString().trim();
                        String buyerId = xyjyViewStub.etBuyerId.getText().toString().trim();
                        String buyerName = xyjyViewStub.etBuyerName.getText().toString().trim();
                        String volume = xyjyViewStub.etVolume.getText().toString().trim();
                        String code = xyjyViewStub.etCode.getText().toString().trim();
                        // The five fields are checked in a fixed order. The first empty one shows
                        // its toast and stops the submit, so at most one message appears per
                        // click.
                        if (StringUtils.isNullOrEmpty(buyerId)) {
                            showToast("请输入买方代码");
                            return;
                        }
                        if (StringUtils.isNullOrEmpty(buyerName)) {
                            showToast("请输入买方名称");
                            return;
                        }
                        if (StringUtils.isNullOrEmpty(volume)) {
                            showToast("请输入数量");
                            return;
                        }
                        if (StringUtils.isNullOrEmpty(price)) {
                            showToast("请输入价格");
                            return;
                        }
                        if (StringUtils.isNullOrEmpty(code)) {
                            showToast("请输入验证码");
                            return;
                        }


                        // The buyer code goes in as clientID, together with the listing's
                        // postersID, price, volume and the verification code. The buyer name is
                        // checked above but is not added to the map.
                        map.put("postersID", biddingPostersModel.postersID);
                        map.put("clientID", buyerId);
                        map.put("price", price);
                        map.put("volume", volume);
                        map.put("verificationCode", code);
                        mPresenter.orientation(map);
                    }
                });
                xyjyViewStub.btnCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
                xyjyViewStub.sendCode.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Asks the presenter to send the verification code that is later typed
                        // into etCode.
                        mPresenter.sendCode();
                    }
                });
            }
            tvAuctionTraderAveragePrice.setText("均价：" + String.valueOf(model.averagePrice));
            // A null list leaves the seller list unchanged, so it keeps whatever it showed before.
            List<InquiryRecordModel> list = model.inquiryRecordList;
            if (list != null) {
                dxscStubSHolder.setData(list);
            }

        }
    }

    /**
     * Set only in the "0" targeting branch on first inflation. While it is null, the confirm and
     * cancel clicks do nothing.
     */
    private InquiryRecordModel inquiryRecord;

    @Override
    public void setProductQualityProperty(List<ProductQualityPropertyModel> productQualityPropertyList) {

    }

    private BiddingPostersModel biddingPostersModel;

    @Override
    public void setIsSelfChoose(boolean isSelfChoose) {

    }

    /**
     * Cancel and confirm send the inquiry's orignRecordID to targetedReview with 0 and 1
     * respectively. Only "J" listings must wait for the countdown to end before the ranking opens.
     * The bid button sends no price for "C" listings and requires non-empty price text for all
     * others.
     */
    @OnClick({R.id.btn_cancel, R.id.tv_see_more, R.id.btn_auction, R.id.btn_yes})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                if (inquiryRecord != null) {
                    mPresenter.targetedReview(inquiryRecord.orignRecordID, 0);
                }
                break;
            case R.id.tv_see_more:
                if (!isCountDownEnd && biddingPostersModel.postersMarketType.equals("J")) {
                    showToast("交易未结束，不允许查看排名");
                    return;
                }
                Intent starter = new Intent(getActivity(), AuctionListActivity.class);
                starter.putExtra("data", biddingPostersModel);
                startActivity(starter);
                break;
            case R.id.btn_auction:
                if (biddingPostersModel.postersMarketType.equals("C")) {
                    mPresenter.trade(null);
                } else if (StringUtils.isNullOrEmpty(etOrderPrice.getText().toString())) {
                    showToast("请输入竞拍价");
                    return;
                } else {
                    mPresenter.trade(etOrderPrice.getText().toString());
                }

                break;
            case R.id.btn_yes:
                if (inquiryRecord != null) {
                    mPresenter.targetedReview(inquiryRecord.orignRecordID, 1);
                }
                break;
        }
    }

    /**
     * Binds the four cells of one bid-table row: number, time, trader code and price.
     */
    public class ViewHoler {
        @BindView(R.id.tv_id1)
        TextView tvId1;
        @BindView(R.id.tv_auction_trader_time)
        TextView tvAuctionTraderTime;
        @BindView(R.id.tv_auction_trader_id)
        TextView tvAuctionTraderId;
        @BindView(R.id.tv_auction_trader_price)
        TextView tvAuctionTraderPrice;

        public ViewHoler(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Views of the inflated inquiry stub that setTargetingInformation fills with the seller,
     * listing, volume, amount, margin and fee.
     */
    public class DxscStubHolder {
        @BindView(R.id.tv_jys)
        TextView tvJys;

        @BindView(R.id.tv_dm)
        TextView tvDm;
        @BindView(R.id.tv_dj)
        TextView tvDj;
        @BindView(R.id.tv_gdh)
        TextView tvGdh;
        @BindView(R.id.tv_sl)
        TextView tvSl;
        @BindView(R.id.tv_je)
        TextView tvJe;
        @BindView(R.id.tv_bzj)
        TextView tvBzj;
        @BindView(R.id.tv_sxf)
        TextView tvSxf;

        public DxscStubHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Starts in the EMPTY state with pull-to-refresh and load-more turned off. The list changes
     * only through setData, which switches to DEFAULT before appending.
     */
    public class DxscSellerStubHolder {
        @BindView(R.id.recyclerView)
        protected PullRecyclerView mRecyclerView;
        protected BasicAdapter mRecyclerViewAdapter;

        public DxscSellerStubHolder(Context context, View view) {
            ButterKnife.bind(this, view);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            mRecyclerView.setLayoutManager(linearLayoutManager);
            // The plain adapter is wrapped in a PullRecyclerViewAdapter before it is set. setData
            // still appends through the inner adapter.
            mRecyclerViewAdapter = new DxscSellerAdapter();
            PullRecyclerViewAdapter pullRecyclerViewAdapter = new PullRecyclerViewAdapter(mRecyclerViewAdapter);
            mRecyclerView.setAdapter(pullRecyclerViewAdapter);
            mRecyclerView.setLoadMoreEnabled(false);
            mRecyclerView.setPullRefreshEnabled(false);
            mRecyclerView.setType(PullRecyclerView.Type.EMPTY);
        }

        public void setData(List<InquiryRecordModel> data) {
            mRecyclerView.setType(PullRecyclerView.Type.DEFAULT);
            mRecyclerViewAdapter.append(data, true);
        }
    }

    /**
     * Fields and buttons of the targeted-sale form. setTargetingInformation attaches the confirm
     * and send-code listeners once, right after the stub is inflated.
     */
    public class XyjyViewStub {
        @BindView(R.id.et_buyer_id)
        EditText etBuyerId;
        @BindView(R.id.et_buyer_name)
        EditText etBuyerName;
        @BindView(R.id.et_volume)
        EditText etVolume;
        @BindView(R.id.et_price)
        EditText etPrice;
        @BindView(R.id.et_code)
        EditText etCode;
        @BindView(R.id.btn_send_code)
        CommonButton sendCode;
        @BindView(R.id.btn_yes)
        Button btnYes;
        @BindView(R.id.btn_cancel)
        Button btnCancel;

        public XyjyViewStub(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
