/*
 * Shows one bidding poster's product, warehouse and quality details. init fills the names, prices,
 * volumes and header image from the BiddingPostersModel in the arguments. setBaseData later
 * overwrites those same views from an AuctionTraderModel and adds trade dates, warehouse fields
 * and one SingleItem row per quality property. Both methods write to bound views, so they may run
 * only after the layout is bound.
 */
package com.obverex.dlexchange.view.fragment;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.obverex.commonlibrary.utils.StringUtils;
import com.obverex.commonlibrary.widget.SingleItem;
import com.obverex.dlexchange.AppConstant;
import com.obverex.dlexchange.R;
import com.obverex.dlexchange.model.AuctionTraderModel;
import com.obverex.dlexchange.model.BiddingPostersModel;
import com.obverex.dlexchange.model.ProductQualityPropertyModel;
import com.obverex.dlexchange.view.activity.BrokerReceiptRegisterActivity;
import com.obverex.dlexchange.view.base.BaseFragment;
import com.obverex.dlexchange.widget.banner.loader.BannerLoaderImage;

import java.util.ArrayList;
import java.util.List;

import me.iwf.photopicker.utils.DisplayUtil;

public class ProductInformationFragment extends BaseFragment {
    /**
     * Bundle key under which newInstance stores the poster model and init reads it.
     */
    private static String DATA = "DATA";
    @BindView(R.id.img_header)
    ImageView imgHeader;
    @BindView(R.id.tv_variety_name)
    TextView tvVarietyName;
    @BindView(R.id.tv_has_tlzx)
    TextView tvHasTlzx;
    @BindView(R.id.tv_clxt)
    TextView tvClxt;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.tv_sample_level)
    TextView tvSampleLevel;
    @BindView(R.id.tv_current_price)
    TextView tvCurrentPrice;
    @BindView(R.id.tv_out_price)
    TextView tvOutPrice;
    @BindView(R.id.tv_order_volume)
    TextView tvOrderVolume;
    @BindView(R.id.tv_real_volume)
    TextView tvRealVolume;
    @BindView(R.id.tv_frozen_volume)
    TextView tvFrozenVolume;
    @BindView(R.id.tv_store_house_number)
    TextView tvStoreHouseNumber;
    @BindView(R.id.tv_storehouse)
    TextView tvStorehouse;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_store_house_id)
    TextView tvStoreHouseId;
    @BindView(R.id.tv_rccknl)
    TextView tvRccknl;
    @BindView(R.id.tv_cyckfs)
    TextView tvCyckfs;
    @BindView(R.id.tv_balabala)
    TextView tvBalabala;
    @BindView(R.id.tv_min_trade_volume)
    TextView tvMinTradeVolume;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_last_time)
    TextView tvLastTime;
    @BindView(R.id.ll_foods_params_container)
    LinearLayout llFoodsParamsContainer;
    @BindView(R.id.tv_product_name)
    TextView tvProductName;
    private BiddingPostersModel mBiddingPostersModel;

    public static ProductInformationFragment newInstance(BiddingPostersModel biddingPostersModel) {
        Bundle args = new Bundle();
        args.putParcelable(DATA, biddingPostersModel);
        ProductInformationFragment fragment = new ProductInformationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_product_information;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        mBiddingPostersModel = getArguments().getParcelable(DATA);
        if (mBiddingPostersModel != null) {
            tvVarietyName.setText(mBiddingPostersModel.instrumentName);
            tvProductName.setText(mBiddingPostersModel.productName);
            // The same deputePrice fills both the outgoing and the current price.
            tvOutPrice.setText(String.valueOf(mBiddingPostersModel.deputePrice));
            tvRealVolume.setText(String.valueOf(mBiddingPostersModel.volume));
            tvFrozenVolume.setText(String.valueOf(mBiddingPostersModel.remainingVolume));
            tvCurrentPrice.setText(String.valueOf(mBiddingPostersModel.deputePrice));
            String inventoryFilePath = mBiddingPostersModel.inventoryFilePath;
            // With no inventory image path the header is left as laid out.
            if (inventoryFilePath != null) {
                BannerLoaderImage bi = new BannerLoaderImage();
                bi.displayImage(getContext(), inventoryFilePath, imgHeader);
            }
        }
    }

    /**
     * auctionTraderModel must be non-null. Each section runs only when its sub-model is present,
     * so a null part leaves the views from init or an earlier call in place.
     */
    public void setBaseData(AuctionTraderModel auctionTraderModel) {
        if (auctionTraderModel.biddingPostersModel != null) {
            tvStartTime.setText(auctionTraderModel.biddingPostersModel.startTradeDate);
            tvLastTime.setText(auctionTraderModel.biddingPostersModel.lastTradeDate);
            // volume fills both tvOrderVolume and tvRealVolume.
            tvOrderVolume.setText(String.valueOf(auctionTraderModel.biddingPostersModel.volume));
            tvMinTradeVolume.setText(String.valueOf(auctionTraderModel.biddingPostersModel.minimumVolume));

            tvVarietyName.setText(auctionTraderModel.biddingPostersModel.instrumentName);
            tvProductName.setText(auctionTraderModel.biddingPostersModel.productName);
            tvOutPrice.setText(String.valueOf(auctionTraderModel.biddingPostersModel.deputePrice));
            tvRealVolume.setText(String.valueOf(auctionTraderModel.biddingPostersModel.volume));
            tvFrozenVolume.setText(String.valueOf(auctionTraderModel.biddingPostersModel.remainingVolume));
            tvCurrentPrice.setText(String.valueOf(auctionTraderModel.biddingPostersModel.deputePrice));
        }

        if (auctionTraderModel.depotNumModel != null) {
            tvStorehouse.setText(auctionTraderModel.depotNumModel.getHouseName());
            tvAddress.setText(auctionTraderModel.depotNumModel.getHouseAddr());
            tvStoreHouseNumber.setText(auctionTraderModel.depotNumModel.getWarehouseNumber());
            tvStoreHouseId.setText(auctionTraderModel.depotNumModel.getHouseID());
            tvRccknl.setText(StringUtils.nullToDefault(auctionTraderModel.depotNumModel.getEveryMaxVolume()));
            tvCyckfs.setText(AppConstant.CommonWayType.getNameByStatus(auctionTraderModel.depotNumModel.getCommonWayOut()));
            // Only the exact string "1" shows "是". Any other value, including null, shows "否".
            tvBalabala.setText("1".equals(auctionTraderModel.depotNumModel.getIsTrucking()) ? "是" : "否");
            tvHasTlzx.setText("1".equals(auctionTraderModel.depotNumModel.getIsTraining()) ? "是" : "否");
            // A missing package flag shows "--"; otherwise WrapType maps the flag to its name.
            tvClxt.setText(auctionTraderModel.depotNumModel.getIsPackage() == null ? "--" :
                    BrokerReceiptRegisterActivity.WrapType.getNameByFlag(auctionTraderModel.depotNumModel.getIsPackage()));
            tvLevel.setText(auctionTraderModel.depotNumModel.getSampleLevel());
            // The same sample level fills both level views.
            tvSampleLevel.setText(auctionTraderModel.depotNumModel.getSampleLevel());

            // Old rows are removed first so that repeated calls rebuild the list instead of adding
            // duplicates.
            llFoodsParamsContainer.removeAllViews();
            if (auctionTraderModel.depotNumModel.productRankList != null) {
                List<String> rankList = auctionTraderModel.depotNumModel.productRankList;
                List<ProductQualityPropertyModel> list = new ArrayList<>();
                List<ProductQualityPropertyModel> productQualityPropertyList = AppConstant.getProductQualityProperty();
                ProductQualityPropertyModel productQualityPropertyModel;
                // Padding is converted once, before the loop, and reused: 20dp left and right, 8dp
                // top and bottom.
                int dp20ToPx = DisplayUtil.dip2px(getActivity(), 20);
                int dp8ToPx = DisplayUtil.dip2px(getActivity(), 8);

                for (String key : rankList) {
                    ProductQualityPropertyModel tempModel = new ProductQualityPropertyModel(key);
                    // indexOf relies on the model's equals to find the catalogue entry matching
                    // this key. Keys absent from the catalogue add no row, and rows keep the order
                    // of rankList.
                    int index = productQualityPropertyList.indexOf(tempModel);
                    if (index != -1) {
                        productQualityPropertyModel = productQualityPropertyList.get(index);
                        list.add(productQualityPropertyModel);

                        SingleItem singleItem = new SingleItem(getActivity());
                        singleItem.setBackground(getResources().getDrawable(R.drawable.selector_rv_item_split_line_bg));
                        singleItem.setPadding(dp20ToPx, dp8ToPx, dp20ToPx, dp8ToPx);
                        singleItem.setTitleColor(getResources().getColor(R.color.mainTextColor));
                        singleItem.setSubTitleColor(getResources().getColor(R.color.mainAssistantTextColor));
                        singleItem.setTitle(productQualityPropertyModel.text);
                        // With no productRank map the row shows only its title, because no count
                        // is set.
                        if (auctionTraderModel.depotNumModel.productRank != null) {
                            String text = auctionTraderModel.depotNumModel.productRank.get(productQualityPropertyModel.key);
                            // A key with no value in the map shows "--".
                            if (text == null) {
                                singleItem.setCount("--");
                            } else {
                                singleItem.setCount(text);
                            }
                            // For lustreSmell the count becomes "不正常" only when the value is "0".
                            // Any other value, including a missing one, shows "正常" and replaces
                            // the "--" set above.
                            if (productQualityPropertyModel.key.equals("lustreSmell")) {
                                singleItem.setCount("0".equals(text) ? "不正常" : "正常");
                            }
                        }
                        llFoodsParamsContainer.addView(singleItem);
                    }
                }


            }

        }
    }

    public void setProductQualityProperty(List<ProductQualityPropertyModel> productQualityPropertyList) {
    }
}
