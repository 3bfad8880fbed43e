/*
 * Lets the user set a fund password. onCreate reads the title and verification type from the
 * extras bundle and picks a Google or a phone presenter by that type. init adapts the form for
 * Google mode and starts the presenter. The confirm tap checks the two password fields before it
 * hands the code, the type and the password to the presenter. The presenter answers through the
 * View methods: setUserInfo fills the account line with the phone number, and setFundPwdSuccess
 * closes the screen.
 */
package com.obverex.dlexchange.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obverex.commonlibrary.utils.StringUtils;
import com.obverex.commonlibrary.widget.NavigationBar;
import com.obverex.dlexchange.R;
import com.obverex.dlexchange.contract.SetFundPassWordContract;
import com.obverex.dlexchange.presenter.SetFundPassWordGooglePresenter;
import com.obverex.dlexchange.presenter.SetFundPassWordPhonePresenter;
import com.obverex.dlexchange.view.base.BaseActivity;
import com.obverex.dlexchange.view.base.BaseFragment;

/**
 * 设置资金密码 (deep link MineSetFundPassWord): the fund password is set with a code, from the
 * Google authenticator when the user's verification type is "4" (Google only), else from an SMS to
 * the user's phone. The mine tab passes "title" and "verifyType" in the extras bundle.
 */
public class MineSetFundPassWordActivity extends BaseActivity<SetFundPassWordContract.Presenter> implements SetFundPassWordContract.View {

    /**
     * Only this exact string selects Google mode. Because equals is called on the constant, a null
     * mVerifyType is no error and simply means phone mode.
     */
    private static final String VERIFY_TYPE_GOOGLE = "4";

    @BindView(R.id.tv_fund_pwd_account)
    TextView tvFundPwdAccount;
    @BindView(R.id.et_fund_pwd_code)
    EditText etFundPwdCode;
    @BindView(R.id.tv_fund_pwd_send_sms)
    TextView tvFundPwdSendSms;
    @BindView(R.id.et_fund_pwd)
    EditText etFundPwd;
    @BindView(R.id.et_fund_pwd_confirm)
    EditText etFundPwdConfirm;

    /**
     * Null when the activity starts without the extras bundle or without the key, which gives the
     * phone presenter and the SMS form. It is also sent unchanged with setFundPwd.
     */
    private String mVerifyType;
    /**
     * Null falls back to the fixed title in onCreateNavigationBar.
     */
    private String mTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The extras are read before super.onCreate, so the title and type are already set for any
        // callback the base class makes from it.
        Bundle extras = getIntent().getBundleExtra(BaseFragment.EXTRAS_BUNDLE_KEY);
        if (extras != null) {
            mVerifyType = extras.getString("verifyType");
            mTitle = extras.getString("title");
        }
        super.onCreate(savedInstanceState);
        // A type of exactly "4" picks the Google presenter. A null type or any other value picks
        // the phone presenter.
        if (VERIFY_TYPE_GOOGLE.equals(mVerifyType)) {
            new SetFundPassWordGooglePresenter(this);
        } else {
            new SetFundPassWordPhonePresenter(this);
        }
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_mine_set_fund_password;
    }

    @Override
    public void onCreateNavigationBar(NavigationBar navigationBar) {
        navigationBar.setCustomerTitle(mTitle != null ? mTitle : "设置资金密码");
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        if (VERIFY_TYPE_GOOGLE.equals(mVerifyType)) {
            // In Google mode the account line becomes a prompt and the SMS button is hidden, since
            // nothing has to be sent. The line then holds no phone number.
            tvFundPwdAccount.setText("请输入谷歌验证码");
            tvFundPwdSendSms.setVisibility(View.GONE);
        }
        mPresenter.start();
    }

    @OnClick({R.id.tv_fund_pwd_send_sms, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_fund_pwd_send_sms:
                // The phone number comes from the account line that setUserInfo filled, not from
                // an input field.
                mPresenter.sendSms(tvFundPwdAccount.getText().toString().trim());
                break;
            case R.id.btn_confirm:
                // The checks run in order: empty password first, then a mismatch with the confirm
                // field. Both fields are trimmed, so "abc " and "abc" match. The code and the
                // password go to the presenter trimmed, with no hashing in this class.
                String pwd = etFundPwd.getText().toString().trim();
                if (StringUtils.isNullOrEmpty(pwd)) {
                    showToast("请输入资金密码");
                } else if (!pwd.equals(etFundPwdConfirm.getText().toString().trim())) {
                    showToast(getString(R.string.password_inconformity));
                } else {
                    mPresenter.setFundPwd(etFundPwdCode.getText().toString().trim(), mVerifyType, pwd);
                }
                break;
        }
    }

    @Override
    public void setUserInfo(String phone) {
        // Shows the number that a later send-SMS tap passes to the presenter.
        tvFundPwdAccount.setText(phone);
    }

    /**
     * The presenter has already shown why.
     */
    @Override
    public void setFundPwdFailed() {
    }

    @Override
    public void setFundPwdSuccess() {
        // Leaving the screen is the only action taken on success.
        finish();
    }

    /**
     * The presenters confirm a sent SMS with a toast of their own.
     */
    @Override
    public void smsSendSuccess() {
    }

    /**
     * This screen takes no action here.
     */
    @Override
    public void smsCheckOverOk() {
    }
}
