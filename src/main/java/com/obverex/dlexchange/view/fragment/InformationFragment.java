/*
 * Builds the information screen as a tabbed pager. onViewCreated walks every InformationType in
 * declaration order and adds one tab for each type it handles. Research, news, hotspot, collection
 * and care get an InformationListFragment, with a banner type taken from BannerTypeFactory. The
 * spot market, news tab and industry types get their own fragments. The type name that newInstance
 * stores decides which tab starts selected.
 */
package com.obverex.dlexchange.view.fragment;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.obverex.commonlibrary.utils.statusbar.StatusBarCompat;
import com.obverex.commonlibrary.widget.NavigationBar;
import com.obverex.dlexchange.R;
import com.obverex.dlexchange.datarepository.InformationType;
import com.obverex.dlexchange.view.BannerTypeFactory;
import com.obverex.dlexchange.view.base.BaseTabFragment;

public class InformationFragment extends BaseTabFragment {
    private static final String INFORMATION_TYPE = "information_type";

    public InformationFragment() {
    }

    public static InformationFragment newInstance(InformationType informationType) {
        InformationFragment f = new InformationFragment();
        Bundle b = new Bundle();
        // A null type falls back to RESEARCHREPORT, so the arguments always hold a type name.
        if (informationType == null) {
            informationType = InformationType.RESEARCHREPORT;
        }
        b.putString(INFORMATION_TYPE, informationType.getName());
        f.setArguments(b);
        return f;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        String informationType = getArguments().getString(INFORMATION_TYPE);

        for (InformationType type : InformationType.values()) {
            // Tabs are matched by name, so the type whose name equals the stored argument is the
            // one added as selected.
            boolean isSelected = type.getName().equals(informationType);
            // A factory is built for every type, but transform is called only in the
            // InformationListFragment cases, where it supplies their banner type.
            BannerTypeFactory factory = new BannerTypeFactory(type);
            // A type with no case here adds no tab, so tab positions depend on which cases are
            // listed and on the enum order.
            switch (type) {
                case RESEARCHREPORT:
                case IMPORTANTNEWS:
                case HOTSPOT:
                    addTabs(type.getName(), isSelected, InformationListFragment.newInstance(type.getName(), factory.transform()));
                    break;
                case SPOTGOODSINSTRUMENT:
                    SpotMarketFragment spotMarketFragment = SpotMarketFragment.newInstance();
                    addTabs(type.getName(), isSelected, spotMarketFragment);
                    break;
                case DLNEWS:
                    addTabs(type.getName(), isSelected, new DLNewsTabFragment());
                    break;
                case INDUSTRYINFORMATION:
                    addTabs(type.getName(), isSelected, new IndustryInformationFragment());
                    break;
                case COLLECTION:
                case CARE:
                    addTabs(type.getName(), isSelected, InformationListFragment.newInstance(type.getName(), factory.transform()));
                    break;
            }
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_information;
    }

    public void jumpToCollect() {
        if (viewPager != null) {
            // Index 3 is the fourth tab added in onViewCreated, so this lands on whichever handled
            // type comes fourth in that order. When viewPager is null, nothing happens.
            viewPager.setCurrentItem(3);
        }
    }


    @Override
    public void onCreateNavigationBar(NavigationBar navigationBar) {
        // Sets the title and its colour and turns off the home-as-up button.
        navigationBar.setCustomerTitle(getResources().getString(R.string.information));
        navigationBar.getCustomerTitleView().setTextColor(getResources().getColor(R.color.mainTextColor));
        navigationBar.setDisplayHomeAsUpEnabled(false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Sets the status bar colour again only when the fragment becomes visible.
        if (!hidden) {
            StatusBarCompat.setStatusBarColor(getActivity(), ContextCompat.getColor(getContext(), R.color.statusBarColor), 50);
        }
    }
}
