package com.obverex.dlexchange.view.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.obverex.dlexchange.R;
import com.obverex.dlexchange.model.AuctionTraderModel;
import com.obverex.dlexchange.model.BiddingPostersModel;
import com.obverex.dlexchange.model.ProductQualityPropertyModel;
import com.obverex.dlexchange.view.base.BaseTabFragment;

import java.util.List;

/**
 * Tab host for a bidding poster; only the goods and broker tabs are added.
 */
public class ProductInfoFragment extends BaseTabFragment {

    AuctionTraderModel mAuctionTraderModel;
    ProductInformationFragment mProductInformationFragment;

    public static ProductInfoFragment newInstance(BiddingPostersModel biddingPostersModel) {
        ProductInfoFragment f = new ProductInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("data", biddingPostersModel);
        f.setArguments(bundle);
        return f;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_product_info;
    }

    private final String[] TABSTRING = {"货品信息", "质检信息", "经纪人信息", "备注"};

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // fixed tab mode
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        BiddingPostersModel biddingPostersModel = getArguments().getParcelable("data");
        mProductInformationFragment = ProductInformationFragment.newInstance(biddingPostersModel);
        // The child's views exist only once the pager has attached it, so a stored model is
        // forwarded then. After recreation the pager attaches its restored copy instead of the one
        // made here, and that copy takes its place.
        getChildFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentActivityCreated(FragmentManager fm, Fragment f, Bundle savedInstanceState) {
                if (f instanceof ProductInformationFragment) {
                    mProductInformationFragment = (ProductInformationFragment) f;
                    if (mAuctionTraderModel != null) {
                        mProductInformationFragment.setBaseData(mAuctionTraderModel);
                    }
                }
            }
        }, false);
        // Only indexes 0 and 2 of TABSTRING become tabs; the other titles are not shown.
        addTabs(TABSTRING[0], mProductInformationFragment);
        addTabs(TABSTRING[2], new MyBrokerInfoFragment());
    }


    /**
     * The model is stored even when the child fragment is not created yet; it is forwarded at once
     * when the child exists, and again once the child's views are created.
     */
    public void setBaseData(AuctionTraderModel auctionTraderModel) {
        this.mAuctionTraderModel = auctionTraderModel;

        if (mProductInformationFragment != null) {
            mProductInformationFragment.setBaseData(auctionTraderModel);
        }

    }

    public void setProductQualityProperty(List<ProductQualityPropertyModel> productQualityPropertyList) {
        if (mProductInformationFragment != null) {
            mProductInformationFragment.setProductQualityProperty(productQualityPropertyList);
        }
    }

}
