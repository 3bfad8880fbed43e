/*
 * Shows the trading screen for one side, buy or sell, chosen by the tradeType argument. It has a
 * swipeable pager of capital balances, a list of bid/ask rows, two child pane fragments and a row
 * of bottom buttons. A TradePresenter is created in onViewCreated and started from lazyLoad. Data
 * comes back through the TradeContract.View setters, which push capital models into
 * CapitalPagerAdapter and bid/ask models into BidAskAdapter. setBuySellRes and
 * setCurrentInstrument call equals on buySellType, so they need the argument already read and
 * non-null. Top-up and withdrawal clicks on a page post a sticky event carrying that page's
 * currency, then open the next screen.
 */
package com.obverex.dlexchange.view.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obverex.commonlibrary.app.CueDialog;
import com.obverex.commonlibrary.utils.StringUtils;
import com.obverex.commonlibrary.widget.NavigationBar;
import com.obverex.dlexchange.R;
import com.obverex.dlexchange.contract.TradeContract;
import com.obverex.dlexchange.model.BidAskModel;
import com.obverex.dlexchange.model.CapitalModel;
import com.obverex.dlexchange.model.InstrumentModel;
import com.obverex.dlexchange.presenter.TradePresenter;
import com.obverex.dlexchange.utils.eventbus.EventBusUtil;
import com.obverex.dlexchange.utils.eventbus.EventCode;
import com.obverex.dlexchange.utils.eventbus.bean.EventMessage;
import com.obverex.dlexchange.view.base.BaseFragment;
import com.obverex.dlexchange.view.base.BaseListFragment;
import com.obverex.dlexchange.view.base.BasicAdapter;
import com.obverex.dlexchange.view.popupwindow.InstrumentChoosePopupWindow;
import com.obverex.dlexchange.widget.CircleIndicator;

import java.util.List;

/**
 * @description: 交易界面
 */
public class TradeFragment extends BaseListFragment<TradeContract.Presenter>
        implements InstrumentChoosePopupWindow.OnItemClickListener, TradeContract.View {

    /**
     * setBuySellRes checks only for "1", while setCurrentInstrument checks only for "0". A value
     * such as "2" therefore shows the buy buttons but the can-sell label.
     */
    private static final String TRADE_TYPE = "tradeType";      //交易类型 0 买入，1 卖出
    private static final String TAG = TradeFragment.class.getSimpleName();

    @BindView(R.id.btn_fragment_trade_bottom_all)
    TextView btnFragmentTradeBottomAll;
    @BindView(R.id.btn_fragment_trade_bottom_trade)
    TextView btnFragmentTradeBottomTrade;
    @BindView(R.id.viewpager_trade_top)
    ViewPager viewpagerTradeTop;
    @BindView(R.id.cv_trade_top_indicator)
    CircleIndicator cvTradeTopIndicator;

    private FragmentManager mFragmentManager;
    private BaseFragment mTradeLeftPaneFragment;
    private BaseFragment mTradeRightPaneFragment;
    private String buySellType; //0 buy, 1 sell
    private InstrumentChoosePopupWindow mInstrumentChoosePopupWindow;
    private CapitalPagerAdapter mCapitalPagerAdapter;

    /**
     * tradeType goes into the arguments bundle rather than a field, so it is still there when the
     * system recreates the fragment; pass "0" for buy or "1" for sell.
     */
    public static TradeFragment newInstance(String tradeType) {
        TradeFragment communicationFragment = new TradeFragment();
        Bundle bundle = new Bundle();
        bundle.putString(TRADE_TYPE, tradeType);
        communicationFragment.setArguments(bundle);
        return communicationFragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getArguments is set only when the fragment was built through newInstance. A missing
        // tradeType leaves buySellType null, and the later equals calls then throw.
        buySellType = getArguments().getString(TRADE_TYPE);
        // The new presenter is not stored here; lazyLoad, the order dialog and onItemClick reach
        // it through mPresenter.
        new TradePresenter(this);
        mInstrumentChoosePopupWindow = new InstrumentChoosePopupWindow(getActivity());
        mInstrumentChoosePopupWindow.setOnItemClickListener(this);
        // setBidAsk supplies the whole bid/ask list at once, so paging and pull-to-refresh are
        // switched off.
        mRecyclerView.setLoadMoreEnabled(false);
        mRecyclerView.setPullRefreshEnabled(false);

        mCapitalPagerAdapter = new CapitalPagerAdapter();
        // The adapter starts with no list, so getCount is 0 and the pager is empty until
        // setCapitalList runs.
        viewpagerTradeTop.setAdapter(mCapitalPagerAdapter);

        initTradeFragment(savedInstanceState);
    }

    @Override
    public void onCreateNavigationBar(NavigationBar navigationBar) {
        navigationBar.setDisplayHomeAsUpEnabled(false);
        navigationBar.addAction(R.drawable.ic_navigation_k, "kLine", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        navigationBar.addAction(R.drawable.ic_navigation_search_instrument, "search", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }

    private void initTradeFragment(Bundle savedInstanceState) {
        // The child fragment manager keeps child fragments across recreation. Each pane is
        // therefore added only when no fragment with its tag exists, which stops a second copy
        // stacking in the container. After a restore, both pane fields stay null, because the
        // existing fragments are not looked up again.
        mFragmentManager = getChildFragmentManager();
        if (mFragmentManager.findFragmentByTag("tradeLeft") == null) {
            mTradeLeftPaneFragment = new TradeLeftPaneContentFragment();
            mFragmentManager.beginTransaction()
                    .add(R.id.fragment_container_trade_left, mTradeLeftPaneFragment, "tradeLeft")
                    .show(mTradeLeftPaneFragment)
                    .commit();
        }

        if (mFragmentManager.findFragmentByTag("tradeRight") == null) {
            mTradeRightPaneFragment = new TradeRightPaneFragment();
            mFragmentManager.beginTransaction()
                    .add(R.id.fragment_container_trade_right, mTradeRightPaneFragment, "tradeRight")
                    .show(mTradeRightPaneFragment)
                    .commit();
        }
    }

    @Override
    public void lazyLoad() {
        // Starts the presenter when the base class calls lazyLoad, not when the view is created.
        mPresenter.start();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_tarde;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        setBuySellRes();
        initLeft();
    }

    private void initLeft() {

    }

    /**
     * Only "1" selects the sell background and texts; every other value, including "0", takes the
     * buy branch.
     */
    private void setBuySellRes() {
        if (buySellType.equals("1")) {
            btnFragmentTradeBottomTrade.setBackground(getResources().getDrawable(R.drawable.selector_trade_btn_sell));
            btnFragmentTradeBottomTrade.setText(R.string.sell);
            btnFragmentTradeBottomAll.setText(R.string.all_sell);
        } else {
            btnFragmentTradeBottomTrade.setBackground(getResources().getDrawable(R.drawable.selector_trade_btn_buy));
            btnFragmentTradeBottomTrade.setText(R.string.buy);
            btnFragmentTradeBottomAll.setText(R.string.all_buy);
        }
    }


    @Override
    public BasicAdapter createAdapter() {
        // The base list fragment uses this adapter to build and fill the bid/ask rows in
        // mRecyclerView.
        return new BidAskAdapter();
    }

    @Override
    public void setInstrumentList(List<InstrumentModel> instrumentModelList) {
        mInstrumentChoosePopupWindow.setData(instrumentModelList);
    }

    @Override
    public void setCurrentInstrument(InstrumentModel instrumentModel) {
        // A null currency or target name falls back to the default_value string before it is
        // formatted into the label templates.
        String defaultValue = getString(R.string.default_value);

        String price = String.format(getResources().getString(R.string.price), StringUtils.nullToDefault(instrumentModel.tradingCurrency, defaultValue));
        String symbol = StringUtils.nullToDefault(instrumentModel.tradingTarget, defaultValue);
        String number = String.format(getResources().getString(R.string.number), symbol);

        // Only "0" picks the can_buy template; any other value picks can_sell.
        String CanAmount = String.format(getResources().getString(buySellType.equals("0") ? R.string.can_buy : R.string.can_sell), symbol);
        String amount = String.format(getResources().getString(R.string.amount), symbol);
    }

    @Override
    public void setCapitalList(List<CapitalModel> capitalModelList) {
        // append replaces the list rather than adding to it. The indicator is then set against the
        // pager, after the new page count is in place.
        mCapitalPagerAdapter.append(capitalModelList);
        cvTradeTopIndicator.setViewPager(viewpagerTradeTop);
    }

    @Override
    public void setBidAsk(List<BidAskModel> bidAskModelList) {
        mRecyclerViewAdapter.append(bidAskModelList, true);
    }

    @Override
    public void setCapitalPagePosition(int position) {
        // ViewPager clamps an out-of-range position to the last page and ignores the call when
        // there are no pages.
        viewpagerTradeTop.setCurrentItem(position);
    }

    @Override
    public void setCanBuyOrSellVolume(String volumeStr) {

    }

    @Override
    public void setVolume(String volumeStr) {

    }

    @Override
    public void setTotalAmount(String amountStr) {

    }

    @Override
    public void showConfirmOrderDialog(String message) {
        // Confirming in the dialog calls confirmOrder on the presenter; the negative button is
        // only shown, with no listener set here.
        CueDialog cueDialog = new CueDialog.Builder(getActivity())
                .setTitle(R.string.order)
                .setMessage(message)
                .showNegativeButton(true)
                .setPositiveButtonClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mPresenter.confirmOrder();
                    }
                }).build();
        cueDialog.show();
    }

    private void order() {
    }

    @OnClick({R.id.btn_fragment_trade_bottom_all, R.id.btn_fragment_trade_bottom_trade, R.id.btn_fragment_trade_bottom_k, R.id.btn_fragment_trade_bottom_entrust, R.id.btn_fragment_trade_bottom_trade_record})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_fragment_trade_bottom_all:
                break;
            case R.id.btn_fragment_trade_bottom_trade:
                order();
                break;
            case R.id.btn_fragment_trade_bottom_k:
                break;
            case R.id.btn_fragment_trade_bottom_entrust:
                break;
            case R.id.btn_fragment_trade_bottom_trade_record:
                break;
        }
    }

    @Override
    public void onItemClick(InstrumentModel instrumentModel) {
        // An instrument picked in the popup is handed to the presenter to subscribe to.
        mPresenter.addInstrumentOptionalSubscribe(instrumentModel);
    }

    @Override
    public void onDestroyView() {
        // The popup is dropped and the pager's adapter detached before the base teardown. This way
        // the pager stops holding the inner adapter, which references this fragment.
        mInstrumentChoosePopupWindow = null;
        viewpagerTradeTop.setAdapter(null);
        mCapitalPagerAdapter = null;
        super.onDestroyView();
    }

    /**
     * An inner class rather than static, because onViewClicked calls the fragment's
     * startActivity(String).
     */
    public class CapitalPagerHolder {
        @BindView(R.id.tv_viewpager_trade_currency)
        TextView tvViewpagerTradeCurrency;
        @BindView(R.id.tv_viewpager_trade_available)
        TextView tvViewpagerTradeAvailable;
        @BindView(R.id.tv_viewpager_trade_freeze)
        TextView tvViewpagerTradeFreeze;
        @BindView(R.id.btn_viewpager_trade_topUp)
        TextView btnViewpagerTradeTopUp;
        @BindView(R.id.btn_viewpager_trade_withdrawal)
        TextView btnViewpagerTradeWithdrawal;
        @BindView(R.id.tv_viewpager_trade_amount)
        TextView tvViewpagerTradeAmount;

        CapitalPagerHolder(View view) {
            ButterKnife.bind(this, view);
        }

        @OnClick({R.id.btn_viewpager_trade_topUp, R.id.btn_viewpager_trade_withdrawal})
        public void onViewClicked(View view) {
            // The event is posted as sticky before the activity starts, so a subscriber that
            // registers in the opened screen can still read the currency.
            String currencyType = tvViewpagerTradeCurrency.getText().toString();
            EventMessage<String> eventMessage = new EventMessage<>(EventCode.TRADE_CODE, currencyType);
            EventBusUtil.sendStickyEvent(eventMessage);
            switch (view.getId()) {
                case R.id.btn_viewpager_trade_topUp:
                    startActivity("CurrencyRecharge");
                    break;
                case R.id.btn_viewpager_trade_withdrawal:
                    startActivity("CurrencyWithdrawal");
                    break;
            }
        }
    }

    public class CapitalPagerAdapter extends PagerAdapter {

        /**
         * Holds the list passed to append by reference, and stays null until the first append.
         */
        private List<CapitalModel> dataList;

        @Override
        public int getCount() {
            return dataList == null ? 0 : dataList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself, so the page key and the view are the
            // same object.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The view is inflated with a null parent, so the root's XML layout parameters are not
            // applied. It is then added to the container by hand, as PagerAdapter requires.
            View view = LayoutInflater.from(container.getContext()).inflate(R.layout.rv_item_viewpager_trade, null);
            // A tap on the page body opens the capital list; the two buttons inside have their own
            // listeners, bound by CapitalPagerHolder.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity("CapitalList");
                }
            });
            bindData(view, position);
            container.addView(view);
            return view;
        }

        public void append(List<CapitalModel> capitalModelList) {
            dataList = capitalModelList;
            notifyDataSetChanged();
        }

        private void bindData(View view, int position) {
            // A new holder is bound on each instantiation and not stored. Afterwards it stays
            // reachable only through the button listeners.
            CapitalPagerHolder viewPagerHolder = new CapitalPagerHolder(view);
            // Each field goes through nullToDefault, so a null value in the model does not reach
            // setText or String.format.
            viewPagerHolder.tvViewpagerTradeCurrency.setText(StringUtils.nullToDefault(dataList.get(position).currency));
            viewPagerHolder.tvViewpagerTradeAvailable.setText(String.format(getString(R.string.available), StringUtils.nullToDefault(dataList.get(position).balance)));
            viewPagerHolder.tvViewpagerTradeFreeze.setText(String.format(getString(R.string.freeze), StringUtils.nullToDefault(dataList.get(position).frozenMargin)));
            viewPagerHolder.tvViewpagerTradeAmount.setText(String.format(getString(R.string.total_money), StringUtils.nullToDefault(dataList.get(position).available)));
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // Returning POSITION_NONE makes notifyDataSetChanged destroy and rebuild every page.
            // This is how a list given to append reaches pages already on screen.
            return POSITION_NONE;
        }
    }

    /**
     * Static, because it uses nothing from the fragment; ButterKnife fills its three fields from
     * the row view.
     */
    protected static class BidAskHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_bid_ask_name)
        TextView bidAskNameTv;
        @BindView(R.id.tv_bid_ask_price)
        TextView bidAskPriceTv;
        @BindView(R.id.tv_bid_ask_volume)
        TextView bidAskVolumeTv;

        public BidAskHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    private static class BidAskAdapter extends BasicAdapter<BidAskModel, BidAskHolder> {

        @Override
        public void bindData(BidAskHolder viewHolder, BidAskModel data, int position) {
            // String.valueOf turns price and volume into text; if either were an int passed
            // straight to setText, it would be read as a string resource ID.
            viewHolder.bidAskNameTv.setText(data.bidAskName);
            viewHolder.bidAskPriceTv.setText(String.valueOf(data.price));
            viewHolder.bidAskVolumeTv.setText(String.valueOf(data.volume));
        }

        @Override
        public View createView(LayoutInflater inflater, ViewGroup parent, int viewType) {
            // attachToRoot is false because the RecyclerView adds the row itself; the parent is
            // still passed so the row's layout parameters are kept.
            View view = inflater.inflate(R.layout.rv_item_trade_bid_ask, parent, false);
            return view;
        }

        @Override
        public BidAskHolder createHolder(View view, int viewType) {
            return new BidAskHolder(view);
        }
    }
}
