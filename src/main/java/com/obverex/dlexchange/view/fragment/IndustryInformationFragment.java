/*
 * Once the view exists, builds one tab per IndustryInformationType. Each tab is titled with the
 * type's name and shows an IndustryInformationListFragment made from that name and a
 * BannerTypeFactory2 transform of the type.
 */
package com.obverex.dlexchange.view.fragment;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.obverex.commonlibrary.utils.statusbar.StatusBarCompat;
import com.obverex.dlexchange.R;
import com.obverex.dlexchange.datarepository.IndustryInformationType;
import com.obverex.dlexchange.view.BannerTypeFactory2;
import com.obverex.dlexchange.view.base.BaseTabFragment;

public class IndustryInformationFragment extends BaseTabFragment {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // values() returns the constants in declaration order, so the tab order follows the enum.
        for (IndustryInformationType type : IndustryInformationType.values()) {
            BannerTypeFactory2 factory2 = new BannerTypeFactory2(type);
            addTabs(type.getName(), IndustryInformationListFragment.newInstance(type.getName(), factory2.transform()));
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_industry_information;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Applies the status bar colour again only when the fragment is shown after being hidden.
        if (!hidden) {
            StatusBarCompat.setStatusBarColor(getActivity(),
                    ContextCompat.getColor(getContext(), R.color.statusBarColor), 50);
        }
    }
}
