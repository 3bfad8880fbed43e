/*
 * Hosts one buy tab with a TradeListFragment page and an end-side drawer menu. The drawer is
 * locked against swiping and opens or closes only through the header's home button or the search
 * action. init adds a left and a right pane as child fragments under fixed tags; the tag lookups
 * stop a second copy from being added when the child fragments already exist. initView styles the
 * drawer's own navigation bar header.
 */
package com.obverex.dlexchange.view.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.obverex.commonlibrary.utils.DensityUtils;
import com.obverex.commonlibrary.widget.NavigationBar;
import com.obverex.dlexchange.R;
import com.obverex.dlexchange.view.base.BaseFragment;
import com.obverex.dlexchange.view.base.BaseTabFragment;

public class Trade2Fragment extends BaseTabFragment {

    private static final String TAG = Trade2Fragment.class.getSimpleName();

    /**
     * These views are assigned by Trade2Fragment_ViewBinding, so they must stay non-private.
     */
    @BindView(R.id.drawer_layout)
    DrawerLayout mDrawerLayout;
    @BindView(R.id.fl_trade_main_left_menu)
    FrameLayout flTradeMainLeftMenu;
    @BindView(R.id.navigation_bar_trade_main_left_header)
    NavigationBar menuNav;

    /**
     * Both init helpers set this to getChildFragmentManager, so it refers to the child manager
     * after init.
     */
    private FragmentManager mFragmentManager;

    //行情列表的Fragment
    private InstrumentFragment mInstrumentFragment;
    //点击没有图的的时候左面显示的页面
    private BaseFragment mTradeLeftPaneFragment;
    //点击没有图的的时候右面显示的页面
    private TradeRightPaneFragment mTradeRightPaneFragment;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_tarde2;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Adds a single tab titled with the buy string, whose page is a new TradeListFragment.
        addTabs(R.string.buy, true, new TradeListFragment());
    }

    @Override
    public void initView() {
        super.initView();
        initLeftMenuView();
    }

    private void initLeftMenuView() {
        // LOCK_MODE_LOCKED_CLOSED stops swipe gestures from opening the drawer, but openDrawer and
        // closeDrawer calls still work, so the toggles below remain the way to open it.
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        menuNav.setBackgroundResource(R.color.statusBarColor);
        menuNav.setHomeAsUpResource(R.drawable.ic_navigation_search_instrument_reverse);
        // dip2px of 0 gives 0 px, so the home icon has no left padding.
        menuNav.setHomeAsUpPaddingLeft(DensityUtils.dip2px(getActivity(), 0));
        menuNav.setHomeAsUpListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the END-gravity drawer, the same way the search action does.
                if (mDrawerLayout.isDrawerOpen(Gravity.END)) {
                    mDrawerLayout.closeDrawer(Gravity.END);
                } else {
                    mDrawerLayout.openDrawer(Gravity.END);
                }
            }
        });
        menuNav.setCustomerTitle(getString(R.string.instrument_change));
        menuNav.getCustomerTitleView().setTextColor(getResources().getColor(R.color.mainDarkBlue));
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Both helpers reset mFragmentManager to the child manager, so their order does not change
        // which manager is used.
        initTradeFragment(savedInstanceState);
        initLeftMenuFragment(savedInstanceState);
    }


    private void initLeftMenuFragment(Bundle savedInstanceState) {
        mFragmentManager = getChildFragmentManager();
        if (mFragmentManager.findFragmentByTag("tradeMenu") == null) {
        }
    }

    private void initTradeFragment(Bundle savedInstanceState) {
        mFragmentManager = getChildFragmentManager();
        // When a fragment tagged "tradeLeft" already exists, nothing is added and
        // mTradeLeftPaneFragment stays null.
        if (mFragmentManager.findFragmentByTag("tradeLeft") == null) {
            mTradeLeftPaneFragment = new TradeLeftPaneContentFragment();
            // commit only schedules the transaction, so the pane is attached a little later, not
            // during this call.
            mFragmentManager.beginTransaction().add(R.id.fragment_container_trade_left, mTradeLeftPaneFragment, "tradeLeft")
                    .show(mTradeLeftPaneFragment).commit();
        }
        // Same guard for the right pane: mTradeRightPaneFragment is set only when no "tradeRight"
        // fragment exists yet.
        if (mFragmentManager.findFragmentByTag("tradeRight") == null) {
            mTradeRightPaneFragment = new TradeRightPaneFragment();
            mFragmentManager.beginTransaction().add(R.id.fragment_container_trade_right, mTradeRightPaneFragment, "tradeRight")
                    .show(mTradeRightPaneFragment).commit();
        }
    }

    @Override
    public void onCreateNavigationBar(NavigationBar navigationBar) {
        // Hides the home button and adds two actions, one for the k-line and one for search.
        navigationBar.setDisplayHomeAsUpEnabled(false);
        navigationBar.addAction(R.drawable.ic_navigation_k, "kLine", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //TODO k线的点击事件
            }
        });
        // The search action toggles the same END drawer as the header's home button.
        navigationBar.addAction(R.drawable.ic_navigation_search_instrument, "search", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDrawerLayout.isDrawerOpen(Gravity.END)) {
                    mDrawerLayout.closeDrawer(Gravity.END);
                } else {
                    mDrawerLayout.openDrawer(Gravity.END);
                }
            }
        });
    }

}
