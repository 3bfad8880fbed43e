/*
 * Trading screen that hosts four tabs in the base tab container: buy and sell entry (both
 * TradeFragment, with "0" and "1"), order revoke, and trade query. Other screens can switch the
 * visible tab with a sticky EventBus FRAGMENT_JUMP message whose first list element is the tab
 * index. The status bar color is set again each time the fragment becomes visible.
 */
package com.obverex.dlexchange.view.fragment;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.obverex.commonlibrary.utils.statusbar.StatusBarCompat;
import com.obverex.commonlibrary.widget.NavigationBar;
import com.obverex.dlexchange.R;
import com.obverex.dlexchange.utils.eventbus.EventCode;
import com.obverex.dlexchange.utils.eventbus.annotation.BindEventBus;
import com.obverex.dlexchange.utils.eventbus.bean.EventMessage;
import com.obverex.dlexchange.view.base.BaseTabFragment;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

/**
 * 交易驾驶舱
 */
@BindEventBus
public class MainTradeFragment extends BaseTabFragment {

    private static final String TAG = MainTradeFragment.class.getSimpleName();

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_trade_main;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
    }

    @Override
    public void onCreateNavigationBar(NavigationBar navigationBar) {
        navigationBar.setDisplayHomeAsUpEnabled(false);
        navigationBar.setCustomerTitle(getString(R.string.trading));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The order of these calls fixes the indices that FRAGMENT_JUMP messages use: 0 buy, 1
        // sell, 2 revoke, 3 query. Only the first call passes true.
        this.addTabs(R.string.buy, true, TradeFragment.newInstance("0"));
        this.addTabs(R.string.sell, false, TradeFragment.newInstance("1"));
        this.addTabs(R.string.revoke, false, new OrderRevokeFragment());
        this.addTabs(R.string.query, false, new TradeQueryFragment());

    }

    /**
     * Because the subscription is sticky, a jump posted before this fragment subscribed is still
     * delivered once it subscribes. Example: data [2] selects the revoke tab with no scroll
     * animation, while [4] or [-1] is ignored because there are four tabs.
     */
    @Subscribe(sticky = true)
    public void handleMessage(EventMessage<ArrayList<Integer>> eventMessage){
        if (eventMessage.getCode() == EventCode.FRAGMENT_JUMP){
            ArrayList<Integer> data = eventMessage.getData();
            int gotoPosition = data.get(0);
            // The upper bound uses the number of tabs, not the ViewPager's created page views.
            if (gotoPosition >= 0 && gotoPosition <  tabLayout.getTabCount()){
                viewPager.setCurrentItem(gotoPosition ,false);
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The color is applied only on becoming visible, not on being hidden.
        if (!hidden) {
            StatusBarCompat.setStatusBarColor(getActivity(), ContextCompat.getColor(getContext(), R.color.statusBarColor), 50);
        }
    }
}
