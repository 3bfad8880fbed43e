/*
 * Withdrawal form for one currency, with the currency supplied by a sticky event. Choosing an item
 * in the spinner copies the matching address into the address field. The submit button opens a
 * password popup, and this activity is that popup's listener. On success, the currency, address,
 * password, amount and displayed fee go to the presenter. The presenter reports back through
 * withdrawSuccess, which shows a message and closes the screen.
 */
package com.obverex.dlexchange.view.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obverex.commonlibrary.utils.ToastUtils;
import com.obverex.commonlibrary.widget.NavigationBar;
import com.obverex.dlexchange.R;
import com.obverex.dlexchange.contract.CurrencyWithdrawalContract;
import com.obverex.dlexchange.presenter.CurrencyWithdrawalPresenter;
import com.obverex.dlexchange.utils.eventbus.EventCode;
import com.obverex.dlexchange.utils.eventbus.annotation.BindEventBus;
import com.obverex.dlexchange.utils.eventbus.bean.EventMessage;
import com.obverex.dlexchange.view.base.BaseActivity;
import com.obverex.dlexchange.widget.CommonButton;
import com.obverex.dlexchange.widget.InputView;
import com.obverex.dlexchange.widget.keybord.PopEnterPassword;
import com.obverex.dlexchange.widget.spinnerview.SpinnerView;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@BindEventBus
public class CurrencyWithdrawalActivity extends BaseActivity<CurrencyWithdrawalContract.Presenter> implements SpinnerView.OnItemCheckListener, CurrencyWithdrawalContract.View, PopEnterPassword.OnPassWordListener {


    @BindView(R.id.sv_currency_withdrawal_title)
    SpinnerView svCurrencyWithdrawalTitle;
    @BindView(R.id.sv_currency_withdrawal_address)
    InputView svCurrencyWithdrawalAddress;
    @BindView(R.id.sv_currency_withdrawal_money)
    InputView svCurrencyWithdrawalMoney;
    @BindView(R.id.btn_google_withdrawCash)
    CommonButton btnGoogleSubmit;
    @BindView(R.id.tv_currency_withdrawal_cash)
    TextView tvWithdrawalCash;
    @BindView(R.id.tv_currency_withdrawal_poundage)
    TextView tvWithdrawalPoundage;
    @BindView(R.id.ll_withdrawal_root)
    LinearLayout llWithdrawalRoot;
    public PopEnterPassword mPopEnterPassword;
    /**
     * Parallel lists in which the same index pairs a title with its address. onItemCheck reads the
     * address list by position.
     */
    private ArrayList<String> withdrawalsAddressList;
    private ArrayList<String> withdrawalsAddressTitleList;
    private String withdrawalCash;
    private String withdrawalPoundage;
    private String withdrawalMoney;
    /**
     * Set from sticky events, used in the title and the submission, and exposed to the presenter
     * through getCurrency.
     */
    private String mCurrency;

    @Override
    public void onCreateNavigationBar(NavigationBar navigationBar) {
        navigationBar.setCustomerTitle(String.format(getString(R.string.money_withdrawal), mCurrency));
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_currency_withdrawal;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        setWithdrawalsAddressList();
        new CurrencyWithdrawalPresenter(this);
        mPresenter.start();
    }


    private void setWithdrawalsAddressList() {
        withdrawalsAddressList = new ArrayList<>();
        withdrawalsAddressTitleList = new ArrayList<>();
        // Builds three pairs for indices 0 to 2, each title and address with the index appended.
        // For example, index 2 gives a title ending in 2 and an address ending in 2.
        for (int i = 0; i < 3; i++) {
            withdrawalsAddressTitleList.add("提现地址" + i);
            withdrawalsAddressList.add("123456987445" + i);
        }
    }


    @OnClick(R.id.btn_google_withdrawCash)
    public void onViewClicked() {
        showPayKeyBoard();
    }


    @Override
    public void onItemCheck(String item, int position) {
        // The position must be 0 to 2, matching the three entries. Any other value makes get throw
        // IndexOutOfBoundsException.
        svCurrencyWithdrawalAddress.getmEditText().setText(withdrawalsAddressList.get(position));
    }

    public void showPayKeyBoard() {
        mPopEnterPassword = new PopEnterPassword(this);//popWindow上弹出密码输入框
        mPopEnterPassword.setOnForgetPwdClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity("MineSetFundPassWord");
            }
        });
        // This activity is the listener, so the popup's result reaches the onSuccess and onFailed
        // methods below.
        mPopEnterPassword.setOnPassWordListener(this);
        mPopEnterPassword.showAtLocation(llWithdrawalRoot, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    @Override
    public void onSuccess(String data) {
        // The data argument is the entered password. The address, amount and fee are read from the
        // views at this moment, and the fee is sent as the text currently displayed.
        mPresenter.submitWithdrawInfo(mCurrency, svCurrencyWithdrawalAddress.getText(), data,
                svCurrencyWithdrawalMoney.getText(), tvWithdrawalPoundage.getText().toString());
    }

    @Override
    public void onFailed() {
        // A failed or abandoned password entry only shows a message, and the form stays open.
        ToastUtils.showToast(getString(R.string.withdrawal_cancel));
    }

    @Override
    public void getPresentAddress(String address) {

    }

    @Override
    public void withdrawSuccess() {
        ToastUtils.showToast("提现成功");
        // The screen closes only after the presenter reports success, so a failed submission
        // leaves the form in place.
        finish();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void handleMessage(EventMessage<String> msg) {

        switch (msg.getCode()) {
            case EventCode.CAPITALLIST_CODE:
                mCurrency = msg.getData();
                break;
            case EventCode.TRADE_CODE:
                mCurrency = msg.getData();
                break;
        }
    }

    @Override
    public String getCurrency() {
        return mCurrency;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The field is null if the submit button was never pressed, so this guard avoids
        // dismissing a popup that was never created.
        if (mPopEnterPassword != null) {
            mPopEnterPassword.dismiss();
        }
    }
}
