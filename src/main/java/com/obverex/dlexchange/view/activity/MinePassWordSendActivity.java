/*
 * handleMessage takes the type and new password from the sticky event and then removes the event.
 * init inflates the e-mail stub only for the e-mail type, wires its two buttons and starts the
 * presenter, whose setUserInfo fills in the address. Getting a code calls sendEmailCode with the
 * shown address. Confirming checks that a code was typed, then calls resetLoginPwd with the
 * address, the stored password and the code. resetLoginPwdSuccess sets the login result and
 * finishes.
 */
package com.obverex.dlexchange.view.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.obverex.commonlibrary.utils.StringUtils;
import com.obverex.commonlibrary.widget.NavigationBar;
import com.obverex.dlexchange.R;
import com.obverex.dlexchange.contract.SetLoginPassWordContract;
import com.obverex.dlexchange.presenter.SetLoginPassWordPresenter;
import com.obverex.dlexchange.utils.eventbus.EventBusUtil;
import com.obverex.dlexchange.utils.eventbus.annotation.BindEventBus;
import com.obverex.dlexchange.utils.eventbus.bean.EventMessage;
import com.obverex.dlexchange.view.base.BaseActivity;
import com.obverex.dlexchange.widget.Toast;

import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

/**
 * Second step of the login password reset: MineResetLoginPwdActivity posts the verification type
 * and the new password as a sticky event; this screen sends the code and submits the password.
 * Only the e-mail type (3) has a sending flow; the reset succeeds with result 250, which closes the
 * first step too.
 */
@BindEventBus
public class MinePassWordSendActivity extends BaseActivity<SetLoginPassWordContract.Presenter> implements SetLoginPassWordContract.View {

    /**
     * This must equal the value the first step puts under KEY_TYPE for e-mail.
     */
    private static final int TYPE_EMAIL = 3;

    @BindView(R.id.rl)
    LinearLayout rl;
    /**
     * The SMS and Google stubs are bound but never inflated in this class, so those types show no
     * sending form.
     */
    @BindView(R.id.vs_send_sms)
    ViewStub vsSendSms;
    @BindView(R.id.vs_send_google)
    ViewStub vsSendGoogle;
    @BindView(R.id.vs_send_email)
    ViewStub vsSendEmail;

    /**
     * Stays 0 until handleMessage runs; if the event has not been delivered by init, no stub is
     * inflated.
     */
    private int mType;
    private String mPassword;
    /**
     * These are set only when the e-mail stub is inflated and stay null otherwise; the click
     * listeners and setUserInfo read them.
     */
    private TextView tvEmail;
    private EditText etEmailCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new SetLoginPassWordPresenter(this);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_mine_password_send;
    }

    @Override
    public void onCreateNavigationBar(NavigationBar navigationBar) {
        navigationBar.setCustomerTitle("重置登录密码");
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        if (mType == TYPE_EMAIL) {
            View emailView = vsSendEmail.inflate();
            tvEmail = emailView.findViewById(R.id.tv_send_email_address);
            etEmailCode = emailView.findViewById(R.id.et_send_email_code);
            emailView.findViewById(R.id.tv_send_email_get_code).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The address is read at click time, so it is whatever setUserInfo last set,
                    // or empty before that.
                    mPresenter.sendEmailCode(tvEmail.getText().toString().trim());
                }
            });
            emailView.findViewById(R.id.btn_send_email_confirm).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String code = etEmailCode.getText().toString().trim();
                    // Because the input is trimmed first, a code made only of spaces is also
                    // rejected here.
                    if (StringUtils.isNullOrEmpty(code)) {
                        showToast(getString(R.string.please_input_verification_code));
                        return;
                    }
                    mPresenter.resetLoginPwd(tvEmail.getText().toString().trim(), mPassword, code);
                }
            });
            // Loads the user's e-mail into setUserInfo.
            mPresenter.start();
        }
    }

    @Subscribe(sticky = true)
    public void handleMessage(EventMessage<Map<String, Object>> event) {
        // Events with any other code are ignored; the value must match the one the first step
        // posts.
        if (event.getCode() == 7829368) {
            Map<String, Object> data = event.getData();
            // The map must hold an Integer under KEY_TYPE, because the cast unboxes it; the
            // password must be a String.
            mType = (int) data.get(MineResetLoginPwdActivity.KEY_TYPE);
            mPassword = (String) data.get(MineResetLoginPwdActivity.KEY_PASSWORD);
            // Read once; a later reset posts its own event.
            EventBusUtil.removeStickyEvent(event);
        }
    }

    @Override
    public void setUserInfo(String email) {
        // This is only reached after init ran the e-mail branch, so tvEmail is already set.
        tvEmail.setText(email);
    }

    @Override
    public void emailCodeSendSuccess() {
        showToast("验证码已发送", Toast.Type.TIP);
    }

    @Override
    public void resetLoginPwdSuccess() {
        // This result tells the first step to close as well, once this screen finishes.
        setResult(LoginActivity.LOGIN_PAGE_RESULT);
        finish();
    }
}
