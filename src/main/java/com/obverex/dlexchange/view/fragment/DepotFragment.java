/*
 * Hosts a ViewPager with two child pages, BuyerSettleFragment at index 0 and SellerSettleFragment
 * at index 1, and switches between them from a drop-down on the navigation bar title. onCreate
 * builds the TradeDirectionPopupWindow and registers this fragment as its listener.
 * onCreateNavigationBar styles the title and makes a tap on it show that popup. A choice returns
 * through onItemClick, which retitles the bar and moves the pager, so the pager indexes must match
 * the order of the add calls in init.
 */
package com.obverex.dlexchange.view.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.obverex.commonlibrary.utils.DensityUtils;
import com.obverex.commonlibrary.utils.statusbar.StatusBarCompat;
import com.obverex.commonlibrary.widget.NavigationBar;
import com.obverex.dlexchange.R;
import com.obverex.dlexchange.view.base.BaseFragment;
import com.obverex.dlexchange.view.popupwindow.TradeDirectionPopupWindow;

import java.util.ArrayList;
import java.util.List;

public class DepotFragment extends BaseFragment implements TradeDirectionPopupWindow.OnItemClickListener {

    /**
     * Assigned by DepotFragment_ViewBinding and set to null on unbind; it cannot be private
     * because that class assigns it directly.
     */
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    private List<Fragment> mFragments;
    private TradeDirectionPopupWindow mTradeDirectionPopupWindow;

    public static DepotFragment newInstance() {
        Bundle args = new Bundle();
        DepotFragment fragment = new DepotFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_depot;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // onHiddenChanged fires when a show or hide changes this fragment's visibility, not on
        // first display, so the status bar colour is applied again each time the fragment becomes
        // visible.
        super.onHiddenChanged(hidden);
        if (!hidden) {
            StatusBarCompat.setStatusBarColor(getActivity(),
                    ContextCompat.getColor(getContext(), R.color.statusBarColor), 50);
        }
    }

    @Override
    public void onCreateNavigationBar(final NavigationBar navigationBar) {
        navigationBar.getCustomerTitleView().setTextColor(getResources().getColor(R.color.mainTextColor));
        navigationBar.setDisplayHomeAsUpEnabled(false);
        Drawable drawable = getResources().getDrawable(R.drawable.ic_drop_down_white);
        // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
        // minimum size first; with empty bounds the arrow would not appear.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        navigationBar.getCustomerTitleView().setCompoundDrawables(null, null, drawable, null);
        navigationBar.getCustomerTitleView().setCompoundDrawablePadding(DensityUtils.dip2px(getContext(), 13));
        navigationBar.getCustomerTitleView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup field is read at click time, so it only has to exist by the time the
                // title is tapped.
                mTradeDirectionPopupWindow.show(navigationBar);
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTradeDirectionPopupWindow = new TradeDirectionPopupWindow(getContext());
        mTradeDirectionPopupWindow.setOnItemClickListener(this);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        setTitle(getString(R.string.buyer_settle));
        mFragments = new ArrayList<>();
        mFragments.add(BuyerSettleFragment.newInstance());
        mFragments.add(SellerSettleFragment.newInstance());
        // The adapter returns the instances already held in mFragments rather than creating new
        // ones, and getCount follows that list, giving two pages.
        viewPager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mFragments.get(position);
            }

            @Override
            public int getCount() {
                return mFragments.size();
            }
        });
        viewPager.setCurrentItem(0);
    }

    @Override
    public void onItemClick(String direction) {
        setTitle(direction);
        // Only the two exact label strings move the pager, to indexes 0 and 1 of mFragments; any
        // other direction still becomes the title but leaves the current page.
        switch (direction) {
            case "买方交收":
                viewPager.setCurrentItem(0);
                break;
            case "卖方交收":
                viewPager.setCurrentItem(1);
                break;
        }
    }
}
