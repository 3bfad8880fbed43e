/*
 * Shows the user's open orders for one instrument in a list that takes half the screen height, and
 * lets the user revoke all orders, only buy orders, only sell orders, or a single row. init reads
 * the instrument from the fragment arguments, creates the OrderListPresenter, subscribes it to
 * that instrument and starts it. The presenter then pushes the full list through setOrderList and
 * later changes through updateOrderData. Revoke taps go to the presenter, which calls
 * showRevokeOrderDialog; only the dialog's positive button reaches confirmRevokeOrder. A new
 * instrument can arrive from the arguments, from onInstrumentChange or from a sticky event bus
 * message.
 */
package com.obverex.dlexchange.view.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obverex.commonlibrary.app.CueDialog;
import com.obverex.commonlibrary.utils.DensityUtils;
import com.obverex.dlexchange.R;
import com.obverex.dlexchange.contract.OrderListContract;
import com.obverex.dlexchange.datarepository.TradeDataChangeType;
import com.obverex.dlexchange.model.InstrumentModel;
import com.obverex.dlexchange.model.OrderModel;
import com.obverex.dlexchange.model.RevokeOrderModel;
import com.obverex.dlexchange.presenter.OrderListPresenter;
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
public class AllOrderListFragment extends BaseListFragment<OrderListContract.Presenter> implements OrderListContract.View,
    OnInstrumentChangeListener, Trade3Fragment.OnRefreshFragmentListener {

  /**
   * Scope codes that the three buttons pass to revokeOrder.
   */
  public static final int REVOKE_BUY = 0;
  public static final int REVOKE_SELL = 1;
  public static final int REVOKE_ALL = 2;

  /**
   * These codes form a separate set: REVOKE_TYPE_SINGLE and REVOKE_ALL are both 2, so compare a
   * revokeType only with other REVOKE_TYPE values.
   */
  public static final int REVOKE_TYPE_SINGLE = 2;
  public static final int REVOKE_TYPE_MORE = 1;

  @BindView(R.id.tv_trade_title_left_one)
  TextView tvTradeTitleLeftOne;
  @BindView(R.id.tv_trade_title_left_two)
  TextView tvTradeTitleLeftTwo;
  @BindView(R.id.tv_trade_title_right_two)
  TextView tvTradeTitleRightTwo;
  @BindView(R.id.tv_trade_title_right_one)
  TextView tvTradeTitleRightOne;
  @BindView(R.id.view_holder)
  View viewHoler;
  @BindView(R.id.btn_revoke_all)
  TextView btnRevokeAll;
  @BindView(R.id.btn_revoke_buy)
  TextView btnRevokeBuy;
  @BindView(R.id.btn_revoke_sell)
  TextView btnRevokeSell;

  private static final String TAG = AllOrderListFragment.class.getSimpleName();

  /**
   * Stays null when the arguments carry no instrument, and null is then passed to
   * addInstrumentOptionalSubscribe.
   */
  private InstrumentModel mCurrentInstrumentModel;

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Both gestures are off, so rows come only from presenter callbacks.
    mRecyclerView.setPullRefreshEnabled(false);
    mRecyclerView.setLoadMoreEnabled(false);
    // Limit the list to half of the screen height
    getView().getLayoutParams().height = DensityUtils.getScreenHeight(getActivity()) / 2;
  }

  @Override
  public int getLayoutResId() {
    return R.layout.fragment_order_list;
  }

  @Override
  public BasicAdapter createAdapter() {
    return new AllOrderAdapter();
  }

  @Override
  public void initView() {
    initTitle();
  }

  @Override
  public void init(Bundle savedInstanceState) {
    super.init(savedInstanceState);
    // Checking for null covers a fragment created with no arguments as well as a bundle without
    // the key.
    if (getArguments() != null && getArguments().getParcelable("CurrentInstrument") != null) {
      mCurrentInstrumentModel = getArguments().getParcelable("CurrentInstrument");
    }
    // The next line reads mPresenter without a null check, so this constructor call must leave
    // mPresenter set.
    new OrderListPresenter(this);
    mPresenter.addInstrumentOptionalSubscribe(mCurrentInstrumentModel);
    mPresenter.start();
  }

  @Override
  public void setViewResource(String themeColor) {
    super.setViewResource(themeColor);
  }

  @OnClick({R.id.btn_revoke_all, R.id.btn_revoke_buy, R.id.btn_revoke_sell})
  public void onViewClicked(View view) {
    // Each button maps to its scope constant; the presenter decides what is actually revoked and
    // whether to ask for confirmation.
    switch (view.getId()) {
      case R.id.btn_revoke_all:
        mPresenter.revokeOrder(REVOKE_ALL);
        break;
      case R.id.btn_revoke_buy:
        mPresenter.revokeOrder(REVOKE_BUY);
        break;
      case R.id.btn_revoke_sell:
        mPresenter.revokeOrder(REVOKE_SELL);
        break;
      default:
        break;
    }
  }

  @Override
  public void lazyLoad() {
    // Calls start() again, in addition to the call in init.
    mPresenter.start();
  }

  @Override
  public void reshow() {
    super.reshow();
  }

  private void initTitle() {
    tvTradeTitleLeftOne.setText(getString(R.string.date_cargo));
    tvTradeTitleLeftTwo.setText(getString(R.string.wtj_ze));
    tvTradeTitleRightTwo.setVisibility(View.GONE);
    tvTradeTitleRightOne.setText(getString(R.string.fx_wtl));
    viewHoler.setVisibility(View.VISIBLE);
  }

  @Override
  public void setOrderList(List<OrderModel> list) {
    // The whole list from the presenter goes to the adapter in a single call.
    mRecyclerViewAdapter.append(list, true);
  }

  @Override
  public void updateOrderData(TradeDataChangeType type, OrderModel orderModel) {
    // ADD inserts at index 0, so a new order appears at the top; any other type value leaves the
    // list unchanged.
    switch (type) {
      case UPDATE:
        mRecyclerViewAdapter.update(orderModel);
        break;
      case ADD:
        mRecyclerViewAdapter.append(0, orderModel);
        break;
      case DELETE:
        mRecyclerViewAdapter.delete(orderModel);
        break;
      default:
        break;
    }
  }

  @Override
  public void showRevokeOrderDialog(String title, String message, final RevokeOrderModel revokeOrderModel, int revokeType) {
    // revokeOrderModel and revokeType are captured by the click listener. Closing the dialog with
    // the negative button calls nothing, so nothing is revoked.
    CueDialog.Builder cueBuilder = new CueDialog.Builder(getActivity());
    cueBuilder.setTitle(title).setMessage(message).showNegativeButton(true).setPositiveButtonClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        mPresenter.confirmRevokeOrder(revokeOrderModel, revokeType);
      }
    }).build().show();
  }

  @Override
  public void onSkinChanged(String themeColor) {
    super.onSkinChanged(themeColor);
    ((BasicThemeAdapter) mRecyclerViewAdapter).setThemeName(themeColor);
  }

  @Override
  public void onInstrumentChange(InstrumentModel instrumentModel) {
    // mPresenter is not null-checked here, so this listener must not fire before init has created
    // the presenter.
    mCurrentInstrumentModel = instrumentModel;
    mPresenter.addInstrumentOptionalSubscribe(instrumentModel);
  }

  @Override
  public void onRefreshFragment() {
    // Can be called before init runs, and in that case it does nothing.
    if (mPresenter != null) {
      mPresenter.updateData();
    }
  }

  /**
   * Lets an instrument that arrives before the presenter exists reach init through the
   * "CurrentInstrument" argument.
   */
  private void putArgumentsForCurrentInstrument(InstrumentModel instrumentModel) {
    Bundle bundle = new Bundle();
    bundle.putParcelable("CurrentInstrument", instrumentModel);
    setArguments(bundle);
  }

  /**
   * Because the subscription is sticky, the last posted instrument change is delivered when the
   * fragment registers, even if it was posted earlier. It arrives on the main thread. Messages
   * with any other code are ignored.
   */
  @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
  public void handleMessage(EventMessage<InstrumentModel> message) {
    if (message.getCode() == EventCode.TRADE_INSTRUMENT_CHANGE_CODE) {
      InstrumentModel instrumentModel = message.getData();
      if (mPresenter != null) {
        mPresenter.addInstrumentOptionalSubscribe(instrumentModel);
      } else {
        putArgumentsForCurrentInstrument(instrumentModel);
      }
    }
  }

  class AllOrderAdapter extends BaseTradeAdapter<OrderModel> {

    @Override
    public void bindData(final OrderHolder holder, final OrderModel data, int position) {
      super.bindData(holder, data, position);
      // The listener is set again on every bind, so a recycled holder always revokes the order it
      // currently shows.
      holder.tvRevoke.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          mPresenter.revokeSingleOrder(data);
        }
      });
    }
  }
}
