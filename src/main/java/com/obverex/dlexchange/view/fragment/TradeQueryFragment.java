/*
 * Tab host for trade queries. Once its view is created it adds two tabs: history entrust, backed
 * by TradeQueryHistoryOrderFragment, and history deal, backed by TradeQueryHistoryTradeFragment.
 * Each tab is labelled from a string resource and keyed by a tag string.
 */
package com.obverex.dlexchange.view.fragment;

import android.os.Bundle;
import android.view.View;

import com.obverex.dlexchange.R;
import com.obverex.dlexchange.utils.eventbus.annotation.BindEventBus;
import com.obverex.dlexchange.utils.eventbus.bean.EventMessage;
import com.obverex.dlexchange.view.base.BaseTabHostFragment;
import com.obverex.dlexchange.view.base.Tab;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

@BindEventBus
public class TradeQueryFragment extends BaseTabHostFragment {
    private final static String TAG = TradeQueryFragment.class.getSimpleName();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        addTabs(true,
                new Tab(getString(R.string.history_entrust), "historyEntrust", 0, TradeQueryHistoryOrderFragment.class)
        );

        addTabs(false,
                new Tab(getString(R.string.history_deal), "historyDeal", 0, TradeQueryHistoryTradeFragment.class)
        );
    }

    @Subscribe(sticky = true)
    public void handleMessage(EventMessage<ArrayList<Integer>> event) {

    }
}
