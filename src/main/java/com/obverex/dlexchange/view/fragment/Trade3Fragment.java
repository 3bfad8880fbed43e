/*
 * Hosts the trading screen: a tab host with order, deal and query list tabs, two child panes for
 * the main trade content, and an end-side drawer holding an instrument picker. The presenter
 * created in init loads either an instrument passed in the arguments or a default one, then calls
 * back notifyInstrumentChange, which stores it, posts it as a sticky EventBus event and forwards
 * it to both panes. Refresh requests from the toolbar or from a regained network connection go to
 * whichever order or deal tab fragments addToRefreshList has registered. The WebSocket state
 * listener is added when the fragment is shown and removed when it is hidden.
 */
package com.obverex.dlexchange.view.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TabHost;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obverex.commonlibrary.utils.AppUtils;
import com.obverex.commonlibrary.utils.DensityUtils;
import com.obverex.commonlibrary.utils.StringUtils;
import com.obverex.commonlibrary.utils.ToastUtils;
import com.obverex.commonlibrary.utils.statusbar.StatusBarCompat;
import com.obverex.commonlibrary.widget.NavigationBar;
import com.obverex.dlexchange.R;
import com.obverex.dlexchange.contract.TradeContract3;
import com.obverex.dlexchange.model.InstrumentModel;
import com.obverex.dlexchange.presenter.TradePresenter3;
import com.obverex.dlexchange.utils.eventbus.EventBusUtil;
import com.obverex.dlexchange.utils.eventbus.EventCode;
import com.obverex.dlexchange.utils.eventbus.annotation.BindEventBus;
import com.obverex.dlexchange.utils.eventbus.bean.EventMessage;
import com.obverex.dlexchange.utils.networkreceiver.NetworkType;
import com.obverex.dlexchange.utils.websocketlistener.WebSocketStateListener;
import com.obverex.dlexchange.utils.websocketlistener.WebSocketStateManager;
import com.obverex.dlexchange.utils.websocketlistener.WebSocketStateType;
import com.obverex.dlexchange.view.base.BaseTabHostFragment;
import com.obverex.dlexchange.view.base.Tab;
import com.obverex.dlexchange.view.listener.OnInstrumentChangeListener;
import com.obverex.dlexchange.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@BindEventBus
public class Trade3Fragment extends BaseTabHostFragment<TradeContract3.Presenter> implements TradeContract3.View,
        WebSocketStateListener {
    private static final String TAG = Trade3Fragment.class.getSimpleName();

    /**
     * Arguments key for the InstrumentModel that init reads; putArgumentsForCurrentInstrument
     * writes it when an instrument arrives before the presenter exists, and onViewCreated uses it
     * for the order and query tab bundles.
     */
    public static final String ARGUMENTS_INSTRUMENT_KEY = "CurrentInstrument";

    @BindView(R.id.drawer_layout)
    DrawerLayout mDrawerLayout;//最外层的抽屉布局,带有一个合约菜单
    @BindView(R.id.fl_trade_main_left_menu)
    FrameLayout flTradeMainLeftMenu;//抽屉菜单布局
    @BindView(R.id.rl_trade_main_content)
    RelativeLayout rlTradeMainContent;//主要内容
    @BindView(R.id.navigation_bar_trade_main_left_header)
    NavigationBar menuNav;
    @BindView(R.id.ll_float)
    public LinearLayout mTabHostFloat;
    @BindView(R.id.tv_trade_top_target_use_able)
    TextView tvTradingTargetUseAble;
    @BindView(R.id.tv_trade_top_target_name)
    TextView tvTradingTargetName;
    @BindView(R.id.tv_trade_top_currency_use_able)
    TextView tvTradingCurrencyUseAble;
    @BindView(R.id.tv_trade_top_currency_name)
    TextView tvTradingCurrencyName;
    @BindView(R.id.btn_trade_top_recharge)
    TextView btnTradeTopRecharge;
    @BindView(R.id.scrollView)
    ScrollView scrollView;

    private InstrumentFragment mInstrumentFragment;
    private FragmentManager mFragmentManager;
    private TradeLeftPaneContentFragment mTradeLeftPaneFragment;
    private TradeRightPaneFragment mTradeRightPaneFragment;

    /**
     * Instrument last reported by the presenter; it stays null until notifyInstrumentChange runs,
     * and the navigation home button sends it as an intent extra.
     */
    private InstrumentModel mCurrentInstrument;

    public interface OnRefreshFragmentListener {
        void onRefreshFragment();
    }

    /**
     * These tags must equal the literal tags passed to addTabs and compared in addToRefreshList.
     */
    public final String TRADE_TAB_ORDER_TAG = "order";
    public final String TRADE_TAB_DEAL_TAG = "deal";
    public final String TRADE_TAB_QUERY_TAG = "query";

    /**
     * Tab indexes follow the order in which onViewCreated adds the tabs, so reordering those calls
     * changes what setCurrentTab selects in handleMessage2.
     */
    public static final int TRADE_TAB_ORDER = 0;
    public static final int TRADE_TAB_DEAL = 1;
    public static final int TRADE_TAB_QUERY = 2;

    /**
     * Filled by addOnRefreshFragmentListener, which skips null and duplicate entries; each refresh
     * calls the entries in insertion order.
     */
    public List<OnRefreshFragmentListener> mOnRefreshFragmentListeners = new ArrayList<>();

    /**
     * initTradeFragment registers the left and right panes here, and notifyInstrumentChange calls
     * every entry with the new instrument.
     */
    public List<OnInstrumentChangeListener> mOnInstrumentChangeListenerList = new ArrayList<>();


    @Override
    public int getLayoutResId() {
        return R.layout.fragment_tarde3;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The order and query tabs receive mCurrentInstrument as it stands at view creation; the
        // deal tab is added with no arguments.
        Bundle bundle = new Bundle();
        bundle.putParcelable(ARGUMENTS_INSTRUMENT_KEY, mCurrentInstrument);
        addTabs(true, new Tab(getString(R.string.order), "order", 0, AllOrderListFragment.class), bundle);
        addTabs(false, new Tab(getString(R.string.deal), "deal", 0, TradeListFragment.class));
        addTabs(false, new Tab(getString(R.string.query), "query", 0, TradeQueryHistoryOrderFragment.class), bundle);
        // Each tab switch registers the newly shown order or deal fragment for refreshes; the
        // query tab is never registered.
        mTabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
            @Override
            public void onTabChanged(String tabId) {
                addToRefreshList();
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        initFloatView();
        initLeftMenuView();
        initTradeFragment();
        initLeftMenuFragment();
    }

    @Override
    protected boolean needRegisterNetworkChangeObserver() {
        return true;
    }

    @Override
    public void onNetDisconnected() {
        // Only records connectivity; nothing is refreshed while disconnected.
        networkEnable = false;
    }

    @Override
    public void onNetConnected(NetworkType networkType) {
        // On reconnect, every registered order or deal tab fragment is told to reload.
        networkEnable = true;
        if (mOnRefreshFragmentListeners.size() > 0) {
            for (OnRefreshFragmentListener onRefreshFragmentListener : mOnRefreshFragmentListeners) {
                if (onRefreshFragmentListener != null) {
                    onRefreshFragmentListener.onRefreshFragment();
                }
            }
        }
    }

    @Override
    public void firstShow() {
        super.firstShow();
        // Listening starts on first show and on each reshow and stops in hide, so WebSocket state
        // changes are reported only while this screen is visible.
        WebSocketStateManager.getInstance().addWebSocketStateChangeListener(this);
    }

    @Override
    public void reshow() {
        super.reshow();
        WebSocketStateManager.getInstance().addWebSocketStateChangeListener(this);
        StatusBarCompat.setStatusBarColor(getActivity(), ContextCompat.getColor(getContext(), R.color.statusBarColor), 50);
    }

    @Override
    public void hide() {
        super.hide();
        // Closing the drawer on hide keeps the instrument menu from still being open when the
        // screen is shown again.
        if (mDrawerLayout.isDrawerOpen(Gravity.END)) {
            mDrawerLayout.closeDrawer(Gravity.END);
        }
        WebSocketStateManager.getInstance().removeWebSocketStateChangeListener(this);
    }

    /**
     * 初始化浮动控件
     */
    private void initFloatView() {
    }

    /**
     * 初始化左侧菜单顶部的导航栏
     */
    private void initLeftMenuView() {
        // Locked closed so swipe gestures cannot open the drawer; it opens only through openDrawer
        // calls from the menu header button and the toolbar's choose action.
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        menuNav.setBackgroundResource(R.color.statusBarColor);
        menuNav.setHomeAsUpResource(R.drawable.ic_navigation_search_instrument_reverse);
        menuNav.setHomeAsUpPaddingLeft(DensityUtils.dip2px(getActivity(), 0));
        menuNav.setHomeAsUpListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleDrawerLayout();
            }
        });
        menuNav.setCustomerTitle(getString(R.string.instrument_change));
        menuNav.getCustomerTitleView().setTextColor(getResources().getColor(R.color.mainDarkBlue));
    }

    /**
     * Toggles the end-side instrument drawer; the toolbar's choose action repeats the same logic
     * inline.
     */
    private void toggleDrawerLayout() {
        if (mDrawerLayout.isDrawerOpen(Gravity.END)) {
            mDrawerLayout.closeDrawer(Gravity.END);
        } else {
            mDrawerLayout.openDrawer(Gravity.END);
        }
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // The presenter instance is not kept here, and the lines below call mPresenter directly,
        // so constructing the presenter with this view has to leave mPresenter set.
        new TradePresenter3(this);
        // An instrument found in the arguments, whether from the caller or stored by handleMessage
        // before the presenter existed, is subscribed; otherwise the presenter fetches a default
        // instrument.
        if (getArguments() != null && getArguments().getParcelable(ARGUMENTS_INSTRUMENT_KEY) != null) {
            InstrumentModel instrumentModel = getArguments().getParcelable(ARGUMENTS_INSTRUMENT_KEY);
            mPresenter.addInstrumentOptionalSubscribe(instrumentModel);
        } else {
            mPresenter.getDefaultInstrument();
        }
    }

    @Override
    public void lazyLoad() {
        // Presenter work starts only on lazy load, after init has already chosen the instrument.
        mPresenter.start();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registers the tab fragment already showing at start, which no tab change reports.
        addToRefreshList();
    }

    /**
     * Connectivity flag written by onNetConnected and onNetDisconnected.
     */
    private boolean networkEnable;

    private void addToRefreshList() {
        // The fragment returned by getTabFragmentInstance is cast to the class registered for that
        // tag in onViewCreated; the query tab and unknown tags add nothing.
        String currentFragmentTab = mTabHost.getCurrentTabTag();
        if ("order".equals(currentFragmentTab)) {
            AllOrderListFragment allOrderListFragment = (AllOrderListFragment) getTabFragmentInstance("order");
            addOnRefreshFragmentListener(allOrderListFragment);
        } else if ("deal".equals(currentFragmentTab)) {
            TradeListFragment tradeListFragment = (TradeListFragment) getTabFragmentInstance("deal");
            addOnRefreshFragmentListener(tradeListFragment);
        }
    }

    @Override
    public void webSocketStateChange(WebSocketStateType type) {
        // Shows the state's toString as a toast for each change reported while this listener is
        // registered.
        ToastUtils.showToast(type.toString());
    }

    public void addOnRefreshFragmentListener(OnRefreshFragmentListener l) {
        // Null and already-present listeners are ignored, so calling this on every tab switch and
        // on each onStart adds each fragment at most once.
        if (l != null && !mOnRefreshFragmentListeners.contains(l)) {
            mOnRefreshFragmentListeners.add(l);
        }
    }

    /**
     * 初始化侧滑菜单的内容fragment
     */
    private void initLeftMenuFragment() {
        mFragmentManager = getChildFragmentManager();
        // The tag check keeps a menu fragment restored by the child fragment manager from being
        // added a second time after recreation.
        if (mFragmentManager.findFragmentByTag("tradeMenu") == null) {
            mInstrumentFragment = InstrumentFragment.newInstance();
            mFragmentManager.beginTransaction()
                    .add(R.id.fl_trade_main_left_menu, mInstrumentFragment, "tradeMenu")
                    .show(mInstrumentFragment)
                    .commit();
        }
    }

    /**
     * 初始化交易界面主要内容的fragment
     */
    private void initTradeFragment() {
        mFragmentManager = getChildFragmentManager();
        // Each pane is looked up by tag first, so a fragment restored after recreation is reused
        // instead of duplicated; either way the field ends up pointing at the live instance.
        if (mFragmentManager.findFragmentByTag("tradeLeft") == null) {
            mTradeLeftPaneFragment = new TradeLeftPaneContentFragment();
            mFragmentManager.beginTransaction()
                    .add(R.id.fragment_container_trade_left, mTradeLeftPaneFragment, "tradeLeft")
                    .show(mTradeLeftPaneFragment)
                    .commit();
        } else {
            mTradeLeftPaneFragment = (TradeLeftPaneContentFragment) mFragmentManager.findFragmentByTag("tradeLeft");
        }

        if (mFragmentManager.findFragmentByTag("tradeRight") == null) {
            mTradeRightPaneFragment = new TradeRightPaneFragment();
            mFragmentManager.beginTransaction()
                    .add(R.id.fragment_container_trade_right, mTradeRightPaneFragment, "tradeRight")
                    .show(mTradeRightPaneFragment)
                    .commit();
        } else {
            mTradeRightPaneFragment = (TradeRightPaneFragment) mFragmentManager.findFragmentByTag("tradeRight");
        }

        // Wiring comes after both lookups because it needs both instances; the right pane reports
        // quotation clicks directly to the left pane.
        mTradeRightPaneFragment.setOnMultifileQuotationsClickListener(mTradeLeftPaneFragment);

        // Both panes then receive each instrument change passed to notifyInstrumentChange.
        addOnInstrumentChangeListener(mTradeLeftPaneFragment);
        addOnInstrumentChangeListener(mTradeRightPaneFragment);
    }

    @Override
    public void onCreateNavigationBar(NavigationBar navigationBar) {
        navigationBar.setHomeAsUpResource(R.drawable.ic_navigation_k);

        navigationBar.setHomeAsUpListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens another screen through an implicit VIEW intent on a custom-scheme URI,
                // chosen from two URIs by whether the app is a debug build, and passes the current
                // instrument as the currentInstrument extra with request code 1.
                String newUrlSchema;
                if (AppUtils.isDebugVersion(getContext())) {
                    newUrlSchema = "obverex://instrumentOptional:8080/dlexchange";
                } else {
                    newUrlSchema = "obverex://instrumentOptional:8081/dlexchange";
                }
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(newUrlSchema));
                intent.putExtra("currentInstrument", mCurrentInstrument);
                startActivityForResult(intent, 1);
            }
        });
        navigationBar.addAction(R.drawable.ic_navigation_refresh_day, "refresh", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reloads each registered tab fragment, then shows the success tip even when no
                // listener is registered.
                if (mOnRefreshFragmentListeners.size() > 0) {
                    for (OnRefreshFragmentListener onRefreshFragmentListener : mOnRefreshFragmentListeners) {
                        if (onRefreshFragmentListener != null) {
                            onRefreshFragmentListener.onRefreshFragment();
                        }
                    }
                }
                showToast(getString(R.string.reference_succeed), Toast.Type.TIP);
            }
        });
        navigationBar.addAction(R.drawable.ic_navigation_search_instrument, "choose", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same toggle as toggleDrawerLayout, for the toolbar's choose action.
                if (mDrawerLayout.isDrawerOpen(Gravity.END)) {
                    mDrawerLayout.closeDrawer(Gravity.END);
                } else {
                    mDrawerLayout.openDrawer(Gravity.END);
                }
            }
        });
    }

    @Override
    public void setCurrentInstrumentName(String instrumentName) {
        setTitle(instrumentName);
    }

    @Override
    public void notifyInstrumentChange(InstrumentModel instrumentModel) {
        // Stored first so that the navigation intent and any later tab bundles see the new
        // instrument.
        mCurrentInstrument = instrumentModel;
        // Posting it sticky lets subscribers that register later still receive the latest
        // instrument.
        EventBusUtil.sendStickyEvent(new EventMessage<>(EventCode.TRADE_INSTRUMENT_CHANGE_CODE, instrumentModel));

        if (mOnInstrumentChangeListenerList != null) {
            for (OnInstrumentChangeListener listener : mOnInstrumentChangeListenerList) {
                listener.onInstrumentChange(instrumentModel);
            }
        }
    }

    @Override
    public void setTradingTarget(String tradingTarget) {
        // Views are null after the Butter Knife binding is unbound, so presenter callbacks
        // arriving after that are ignored instead of throwing.
        if (tvTradingTargetName != null) {
            // available_currency is a format string that takes the name as its argument; the
            // currency setter below uses the same pattern.
            tvTradingTargetName.setText(getString(R.string.available_currency, StringUtils.nullToDefault(tradingTarget)));
        }
    }

    @Override
    public void setTradingTargetUseAble(String useAble) {
        if (tvTradingTargetUseAble != null) {
            tvTradingTargetUseAble.setText(StringUtils.nullToDefault(useAble));
        }
    }

    @Override
    public void setTradingCurrency(String tradingCurrency) {
        if (tvTradingCurrencyName != null) {
            tvTradingCurrencyName.setText(getString(R.string.available_currency, StringUtils.nullToDefault(tradingCurrency)));
        }

    }

    @Override
    public void setTradingCurrencyUseAble(String useAble) {
        if (tvTradingCurrencyUseAble != null) {
            tvTradingCurrencyUseAble.setText(StringUtils.nullToDefault(useAble));
        }
    }

    public void addOnInstrumentChangeListener(OnInstrumentChangeListener l) {
        // Unlike addOnRefreshFragmentListener there is no duplicate check, so a listener added
        // twice is notified twice.
        mOnInstrumentChangeListenerList.add(l);
    }

    public void removeOnInstrumentChangeListener(OnInstrumentChangeListener l) {
        // List.remove drops only the first matching entry.
        mOnInstrumentChangeListenerList.remove(l);
    }

    @OnClick(R.id.btn_trade_top_recharge)
    public void onViewClicked() {
    }

    /**
     * Because of type erasure, EventBus delivers every EventMessage to both handlers, so the code
     * check decides which events each one acts on; sticky delivery also hands over an event posted
     * before this fragment registered.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void handleMessage(EventMessage<InstrumentModel> event) {
        if (event.getCode() == EventCode.TRADE_INSTRUMENT_CODE) {
            InstrumentModel instrumentModel = event.getData();
            // Removing the sticky event stops it from being delivered again at the next
            // registration, so the instrument is applied once.
            EventBusUtil.removeStickyEvent(event);
            // If no presenter exists yet, the instrument is saved in the arguments so that init
            // subscribes it instead of loading the default.
            if (mPresenter != null) {
                mPresenter.addInstrumentOptionalSubscribe(instrumentModel);
            } else {
                putArgumentsForCurrentInstrument(instrumentModel);
            }
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void handleMessage2(EventMessage<List<Integer>> event) {
        // The data list picks the target: an empty list shows the order tab scrolled to the top; a
        // first value of 1 scrolls to the bottom and shows the deal tab; a first value of 0
        // scrolls to the bottom and shows the order tab; any other first value does nothing.
        if (event.getCode() == EventCode.FRAGMENT_JUMP) {
            if (event.getData().size() == 0) {
                mTabHost.setCurrentTab(TRADE_TAB_ORDER);
                scrollView.fullScroll(ScrollView.FOCUS_UP);
            } else if (event.getData().get(0) == 1) {
                scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                mTabHost.setCurrentTab(TRADE_TAB_DEAL);
            } else if (event.getData().get(0) == 0) {
                scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                mTabHost.setCurrentTab(TRADE_TAB_ORDER);
            }
        }
    }


    private void putArgumentsForCurrentInstrument(InstrumentModel instrumentModel) {
        // Replaces any existing arguments with a bundle that holds only the instrument.
        Bundle bundle = new Bundle();
        bundle.putParcelable(ARGUMENTS_INSTRUMENT_KEY, instrumentModel);
        setArguments(bundle);
    }

}
