/*
 * Shows the trades of one instrument in a RecyclerView that takes half the screen height, under
 * four column titles. The instrument comes from the "CurrentInstrument" argument read in init, or
 * from a sticky event. If that event arrives before the presenter exists, handleMessage stores the
 * instrument as arguments so that init later passes it on. In init the presenter is asked to
 * subscribe to the instrument and is started. Data then comes back through setTradeList for a
 * whole list and updateTradeData for a single trade. A parent refresh callback asks the presenter
 * to update, but only once it exists.
 */
package com.obverex.dlexchange.view.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.obverex.commonlibrary.utils.DensityUtils;
import com.obverex.dlexchange.R;
import com.obverex.dlexchange.contract.TradeListContract;
import com.obverex.dlexchange.model.InstrumentModel;
import com.obverex.dlexchange.model.TradeModel;
import com.obverex.dlexchange.presenter.TradeListPresenter;
import com.obverex.dlexchange.utils.eventbus.EventCode;
import com.obverex.dlexchange.utils.eventbus.annotation.BindEventBus;
import com.obverex.dlexchange.utils.eventbus.bean.EventMessage;
import com.obverex.dlexchange.view.base.BaseListFragment;
import com.obverex.dlexchange.view.base.BaseTradeAdapter;
import com.obverex.dlexchange.view.base.BasicAdapter;
import com.obverex.dlexchange.view.base.BasicThemeAdapter;
import com.obverex.dlexchange.view.listener.OnInstrumentChangeListener;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@BindEventBus
public class TradeListFragment extends BaseListFragment<TradeListContract.Presenter>
        implements TradeListContract.View, OnInstrumentChangeListener, Trade3Fragment.OnRefreshFragmentListener {

    @BindView(R.id.tv_trade_title_left_one)
    TextView tvTradeTitleLeftOne;
    @BindView(R.id.tv_trade_title_left_two)
    TextView tvTradeTitleLeftTwo;
    @BindView(R.id.tv_trade_title_right_two)
    TextView tvTradeTitleRightTwo;
    @BindView(R.id.tv_trade_title_right_one)
    TextView tvTradeTitleRightOne;
    /**
     * The instrument handed to the presenter in init; it stays null when no "CurrentInstrument"
     * argument was set, and that null is still passed on.
     */
    private InstrumentModel mCurrentInstrumentModel;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Pull-to-refresh and load-more are both off, so rows only arrive through the presenter
        // callbacks below.
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.setLoadMoreEnabled(false);
        // Sets the root view's layout height directly with integer division; a screen 1920 px tall
        // gives the list 960 px.
        getView().getLayoutParams().height = (DensityUtils.getScreenHeight(getActivity()) / 2) ;//高度为屏幕高度的一半

    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
       initTitle();
        // The argument may have been set by whoever created the fragment, or by
        // putArgumentsForCurrentInstrument when the instrument event arrived first.
        if (getArguments() != null && getArguments().getParcelable("CurrentInstrument") != null) {
            mCurrentInstrumentModel = getArguments().getParcelable("CurrentInstrument");
        }
        // The new instance is not kept in a local; the next two calls go through mPresenter, so
        // they rely on this construction having set it.
        new TradeListPresenter(this);
        mPresenter.addInstrumentOptionalSubscribe(mCurrentInstrumentModel);
        mPresenter.start();
    }

    @Override
    public void initView() {
        super.initView();

    }

    @Override
    public void lazyLoad() {
        mPresenter.start();
    }

    @Override
    public void reshow() {

    }

    private void initTitle() {
        tvTradeTitleLeftOne.setText(getString(R.string.date_cargo));
        tvTradeTitleLeftTwo.setText(getString(R.string.cjj));
        tvTradeTitleRightOne.setText(getString(R.string.fx));
        tvTradeTitleRightTwo.setText(getString(R.string.cjl));
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_trade_list;
    }

    @Override
    public BasicAdapter createAdapter() {
        return new TradeAdapter();
    }

    @Override
    public void setTradeList(List<TradeModel> dataList) {
        mRecyclerViewAdapter.append(dataList, true);
    }

    @Override
    public void updateTradeData(TradeModel tradeModel) {
        // Only the single pushed trade is passed, at index 0, unlike setTradeList, which hands
        // over a whole list.
        mRecyclerViewAdapter.append(0, tradeModel);
    }

    @Override
    public void onSkinChanged(String themeName) {
        // After the base handling, the adapter is cast to BasicThemeAdapter; this assumes the
        // TradeAdapter from createAdapter is one, otherwise a ClassCastException is thrown.
        super.onSkinChanged(themeName);
        ((BasicThemeAdapter) mRecyclerViewAdapter).setThemeName(themeName);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onInstrumentChange(InstrumentModel model) {

    }

    @Override
    public void onRefreshFragment() {
        // The callback can come before init has created the presenter, so it is ignored until
        // then.
        if (mPresenter != null) {
            mPresenter.updateData();
        }
    }


    // 成交列表适配器
    class TradeAdapter extends BaseTradeAdapter<TradeModel> {
        @Override
        public void bindData(OrderHolder holder, TradeModel data, int position) {
            super.bindData(holder, data, position);
        }
    }

    private void putArgumentsForCurrentInstrument(InstrumentModel instrumentModel) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("CurrentInstrument", instrumentModel);
        setArguments(bundle);
    }
    /**
     * Because the subscription is sticky, the last event of this type posted before registration
     * is still delivered, and MAIN runs it on the UI thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void handleMessage(EventMessage<InstrumentModel> event) {
        // Events with any other code are ignored.
        if (event.getCode() == EventCode.TRADE_INSTRUMENT_CHANGE_CODE) {
            InstrumentModel instrumentModel = event.getData();
            if (mPresenter != null) {
                mPresenter.addInstrumentOptionalSubscribe(instrumentModel);
            } else {
                // With no presenter yet, the instrument is kept in the arguments so that init
                // reads it and subscribes there.
                putArgumentsForCurrentInstrument(instrumentModel);
            }
        }
    }
}
