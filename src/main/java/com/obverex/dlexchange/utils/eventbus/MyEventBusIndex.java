/*
 * Precomputed subscriber table for greenrobot EventBus, so the bus can look up each listed class's
 * EventMessage handlers from a map instead of scanning the class's methods. The static block fills
 * the map once at class load through putIndex, and getSubscriberInfo answers lookups keyed by the
 * exact subscriber class. Every entry passes true as the check-superclass flag. Each handler name
 * must match a method declared on that class that takes EventMessage.
 */
package com.obverex.dlexchange.utils.eventbus;

import com.obverex.dlexchange.utils.eventbus.bean.EventMessage;
import com.obverex.dlexchange.view.activity.MainActivity;
import com.obverex.dlexchange.view.activity.MinePassWordSendActivity;
import com.obverex.dlexchange.view.fragment.AllOrderListFragment;
import com.obverex.dlexchange.view.fragment.HomeFragment;
import com.obverex.dlexchange.view.fragment.MainTradeFragment;
import com.obverex.dlexchange.view.fragment.MineFragment;
import com.obverex.dlexchange.view.fragment.ReceiptListFragment;
import com.obverex.dlexchange.view.fragment.Trade3Fragment;
import com.obverex.dlexchange.view.fragment.TradeLeftPaneContentFragment;
import com.obverex.dlexchange.view.fragment.TradeListFragment;
import com.obverex.dlexchange.view.fragment.TradeQueryFragment;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

public class MyEventBusIndex implements SubscriberInfoIndex {
    /**
     * Keyed by concrete class, so a subclass that is not listed here gets no entry of its own.
     */
    private static final Map<Class<?>, SubscriberInfo> SUBSCRIBER_INDEX;

    static {
        SUBSCRIBER_INDEX = new HashMap<Class<?>, SubscriberInfo>();

        // The five-argument form sets thread mode, priority and the sticky flag. Here POSTING runs
        // the handler on the posting thread at priority 0, and sticky true delivers the last
        // sticky EventMessage when the activity registers.
        putIndex(new SimpleSubscriberInfo(MinePassWordSendActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("handleMessage", EventMessage.class, ThreadMode.POSTING, 0, true),
        }));

        // The two-argument form takes the EventBus defaults: POSTING thread, priority 0 and not
        // sticky. This fragment therefore sees only events posted after it registers.
        putIndex(new SimpleSubscriberInfo(HomeFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("handleMessage", EventMessage.class),
        }));

        putIndex(new SimpleSubscriberInfo(TradeListFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("handleMessage", EventMessage.class, ThreadMode.MAIN, 0, true),
        }));

        putIndex(new SimpleSubscriberInfo(MineFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("handleMessage", EventMessage.class),
        }));

        // Two handlers take the same event type, so each posted EventMessage reaches both methods,
        // each on the main thread.
        putIndex(new SimpleSubscriberInfo(Trade3Fragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("handleMessage", EventMessage.class, ThreadMode.MAIN, 0, true),
            new SubscriberMethodInfo("handleMessage2", EventMessage.class, ThreadMode.MAIN, 0, true),
        }));

        putIndex(new SimpleSubscriberInfo(TradeLeftPaneContentFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("handleMessage", EventMessage.class, ThreadMode.MAIN, 0, true),
        }));

        putIndex(new SimpleSubscriberInfo(TradeQueryFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("handleMessage", EventMessage.class, ThreadMode.POSTING, 0, true),
        }));

        putIndex(new SimpleSubscriberInfo(ReceiptListFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("handleMessage", EventMessage.class),
        }));

        putIndex(new SimpleSubscriberInfo(AllOrderListFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("handleMessage", EventMessage.class, ThreadMode.MAIN, 0, true),
        }));

        putIndex(new SimpleSubscriberInfo(MainActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("handleMessage", EventMessage.class),
        }));

        putIndex(new SimpleSubscriberInfo(MainTradeFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("handleMessage", EventMessage.class, ThreadMode.POSTING, 0, true),
        }));
    }

    /**
     * A second entry for the same class would replace the first, because the map key is the
     * subscriber class.
     */
    private static void putIndex(SubscriberInfo info) {
        SUBSCRIBER_INDEX.put(info.getSubscriberClass(), info);
    }

    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        // Returns null for any class that is not in the table; both branches return the lookup
        // result unchanged.
        SubscriberInfo info = SUBSCRIBER_INDEX.get(subscriberClass);
        if (info != null) {
            return info;
        } else {
            return null;
        }
    }
}
