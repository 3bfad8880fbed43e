/*
 * Builds a tabbed page for one BiddingPostersModel. newInstance stores the model in the arguments
 * under the key data, and onViewCreated reads it back and adds three tabs through addTabs. The
 * first tab shows the model in a ProductInformationFragment. The second and third each get an
 * InformationListFragment for the RESEARCHREPORT type.
 */
package com.obverex.dlexchange.view.fragment;

import android.os.Bundle;
import android.view.View;

import com.obverex.dlexchange.R;
import com.obverex.dlexchange.datarepository.InformationType;
import com.obverex.dlexchange.model.BiddingPostersModel;
import com.obverex.dlexchange.view.base.BaseTabFragment;

public class AuctionInfoFragment extends BaseTabFragment {
    private final String[] TABSTRING = {"货品信息", "质检信息", "经纪人信息", "备注"};

    public static AuctionInfoFragment newInstance(BiddingPostersModel biddingPostersModel) {
        AuctionInfoFragment f = new AuctionInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("data", biddingPostersModel);
        f.setArguments(bundle);
        return f;
    }


    @Override
    public int getLayoutResId() {
        return R.layout.fragment_auction_info;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // If the fragment was created without newInstance, getArguments is null and this throws
        // NullPointerException.
        BiddingPostersModel biddingPostersModel = getArguments().getParcelable("data");
        addTabs(TABSTRING[0], ProductInformationFragment.newInstance(biddingPostersModel));
        addTabs(TABSTRING[1], InformationListFragment.newInstance(InformationType.RESEARCHREPORT.getName()));
        addTabs(TABSTRING[2], InformationListFragment.newInstance(InformationType.RESEARCHREPORT.getName()));
    }
}
