/*
 * Drives the trading home screen. It shows the account's available funds, total interest and
 * today's frozen amount, and routes taps on its buttons to the trading, receipt, instrument and
 * cash screens. A presenter is created in onCreate and asked for the account on every resume, and
 * it answers through setAccount. Several buttons first check the userType stored in preferences,
 * so what a tap opens depends on that saved role.
 */
package com.obverex.dlexchange.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obverex.commonlibrary.utils.MathUtils;
import com.obverex.commonlibrary.utils.PreferencesUtils;
import com.obverex.commonlibrary.utils.statusbar.StatusBarCompat;
import com.obverex.dlexchange.R;
import com.obverex.dlexchange.contract.DalTradeFragmentContract;
import com.obverex.dlexchange.datarepository.InstrumentType;
import com.obverex.dlexchange.model.FondModel;
import com.obverex.dlexchange.presenter.DalTradeFragmentPresenter;
import com.obverex.dlexchange.view.activity.BrokerReceiptManageActivity;
import com.obverex.dlexchange.view.activity.CashInOutActivity;
import com.obverex.dlexchange.view.activity.CashInOutQueryActivity;
import com.obverex.dlexchange.view.activity.DalInstrumentActivity;
import com.obverex.dlexchange.view.activity.DealerRevokeOrderQueryListActivity;
import com.obverex.dlexchange.view.activity.DealerTradeManageActivity;
import com.obverex.dlexchange.view.activity.DealerTradeQueryActivity;
import com.obverex.dlexchange.view.activity.MyReceiptActivity;
import com.obverex.dlexchange.view.base.BaseFragment;

public class DalTradeFragment extends BaseFragment<DalTradeFragmentContract.Presenter> implements DalTradeFragmentContract.View {

    public static DalTradeFragment newInstance() {
        return new DalTradeFragment();
    }

    @BindView(R.id.tv_availMoney)
    TextView tvAvailMoney;
    @BindView(R.id.tv_total_interest)
    TextView tvTotalInterest;
    @BindView(R.id.tv_todayFrozen)
    TextView tvTodayFrozen;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_dl_trade;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new DalTradeFragmentPresenter(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on each resume, so the figures refresh after returning from the cash-in, cash-out
        // or other screens this fragment opens.
        mPresenter.getAccont();
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The status bar colour is reapplied only when the fragment becomes visible again; hiding
        // it leaves the bar unchanged.
        if (!hidden) {
            StatusBarCompat.setStatusBarColor(getActivity(), ContextCompat.getColor(getContext(), R.color.statusBarColor),
                    50);
        }
    }

    @OnClick({R.id.tv_buy, R.id.tv_sell, R.id.tv_withdrawal, R.id.tv_position, R.id.si_self_information, R.id
            .si_protocol_information, R.id.si_innovative_bidding_transaction, R.id.si_bidding_transaction, R.id
            .si_cash_in, R.id.si_cash_out, R.id.si_cash_query, R.id.tv_query})
    public void onViewClicked(View view) {
        PreferencesUtils.getString(getActivity(), "userType");
        switch (view.getId()) {
            // Buy and sell open the same trade screen, with "1" for buy and "0" for sell, and only
            // for userType "1". Any other value, including a missing one, gets a toast instead of
            // a screen.
            case R.id.tv_buy:
                //交易商
                if ("1".equals(PreferencesUtils.getString(getActivity(), "userType"))) {
                    DealerTradeManageActivity.start(getActivity(), "1");
                } else {
                    showToast("当前角色不支持该项操作");
                }
                break;
            case R.id.tv_sell:
                //交易商
                if ("1".equals(PreferencesUtils.getString(getActivity(), "userType"))) {
                    DealerTradeManageActivity.start(getActivity(), "0");
                } else {
                    showToast("当前角色不支持该项操作");
                }
                break;
            case R.id.tv_withdrawal:
                //交易撤单查询
                DealerRevokeOrderQueryListActivity.start(getContext());
                break;
            case R.id.tv_position:
                //代理商
                if ("2".equals(PreferencesUtils.getString(getActivity(), "userType")) || "4".equals(PreferencesUtils.getString(getActivity(), "userType"))) {
                    BrokerReceiptManageActivity.start(getActivity());
                } else if ("3".equals(PreferencesUtils.getString(getActivity(), "userType")) || "1".equals(PreferencesUtils.getString(getActivity(), "userType"))) {
                    Intent intent = new Intent(getActivity(), MyReceiptActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.tv_query:
                //交易查询
                DealerTradeQueryActivity.start(getContext());
                break;
            case R.id.si_self_information:
                //自有仓单信息
                DalInstrumentActivity.start(getContext(), InstrumentType.PROTOCOLINFORMATION.getFlag(), true);
                break;
            case R.id.si_protocol_information:
                //协议仓单信息
                DalInstrumentActivity.start(getContext(), InstrumentType.PROTOCOLINFORMATION.getFlag(), false);
                break;
            case R.id.si_innovative_bidding_transaction:
                //创新品种集中竞价信息
                DalInstrumentActivity.start(getContext(), InstrumentType.INNOVATIVEBIDDINGTRANSACTION.getFlag(), false);
                break;
            case R.id.si_bidding_transaction:
                //集中竞价信息
                DalInstrumentActivity.start(getContext(), InstrumentType.BIDDINGTRANSACTION.getFlag(), false);
                break;
            case R.id.si_cash_in:
                //入金
                CashInOutActivity.start(getActivity(), "2");
                break;
            case R.id.si_cash_out:
                //出金
                CashInOutActivity.start(getActivity(), "1");
                break;
            case R.id.si_cash_query:
                //出入金查询
                CashInOutQueryActivity.start(getActivity());
                break;
        }
    }

    @Override
    public void setAccount(FondModel fondModel) {
        tvAvailMoney.setText(MathUtils.scientificCountingToCommon(fondModel.availMoney < 0 ? 0f : fondModel
                .availMoney));
        tvTotalInterest.setText(MathUtils.scientificCountingToCommon(fondModel.totalInterest < 0 ? 0f : fondModel
                .totalInterest));
        tvTodayFrozen.setText(MathUtils.scientificCountingToCommon(fondModel.todayFrozen < 0 ? 0f : fondModel
                .todayFrozen));
    }
}
