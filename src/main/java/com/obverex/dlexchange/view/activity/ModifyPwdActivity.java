/*
 * Resets the login password. One click handler serves both the send-code link and the confirm
 * button. It checks the phone field first for either tap, then, for confirm, the code, the new
 * password and its repeat. A valid form becomes a map of mobilePhone, captcha and the MD5 of the
 * password for the presenter. The presenter reports success through resetSucceed, which closes the
 * screen.
 */
package com.obverex.dlexchange.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.obverex.commonlibrary.utils.EncryptUtils;
import com.obverex.commonlibrary.utils.StringUtils;
import com.obverex.commonlibrary.widget.NavigationBar;
import com.obverex.dlexchange.R;
import com.obverex.dlexchange.contract.ModifyPwdContract;
import com.obverex.dlexchange.presenter.ModifyPwdPresenter;
import com.obverex.dlexchange.view.base.BaseActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * 忘记密码: a code is sent to the mobile phone, then phone, code and the new password (MD5, as
 * login sends it) reset the login password.
 */
public class ModifyPwdActivity extends BaseActivity<ModifyPwdContract.Presenter> implements ModifyPwdContract.View {

    @BindView(R.id.et_modify_pwd_phone)
    EditText etPhone;
    @BindView(R.id.et_modify_pwd_code)
    EditText etCode;
    @BindView(R.id.et_modify_pwd_new)
    EditText etNewPwd;
    @BindView(R.id.et_modify_pwd_confirm)
    EditText etConfirmPwd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new ModifyPwdPresenter(this);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_modify_pwd;
    }

    @Override
    public void onCreateNavigationBar(NavigationBar navigationBar) {
        navigationBar.setCustomerTitle("忘记密码");
    }

    @OnClick({R.id.tv_modify_pwd_send_code, R.id.btn_confirm})
    public void onViewClicked(View view) {
        // The phone check comes before the switch, so an empty phone blocks both sending a code
        // and confirming, with the same toast.
        String phone = etPhone.getText().toString().trim();
        if (StringUtils.isNullOrEmpty(phone)) {
            showToast(getString(R.string.please_input_phone_number));
            return;
        }
        switch (view.getId()) {
            case R.id.tv_modify_pwd_send_code:
                mPresenter.sendCode(phone);
                break;
            case R.id.btn_confirm:
                String code = etCode.getText().toString().trim();
                String pwd = etNewPwd.getText().toString().trim();
                String confirm = etConfirmPwd.getText().toString().trim();
                // The first failing check wins: empty code, then empty password, then mismatch.
                // Only one toast is shown per tap. Because both password fields are trimmed,
                // spaces around the password are ignored.
                if (StringUtils.isNullOrEmpty(code)) {
                    showToast(getString(R.string.please_input_verification_code));
                } else if (StringUtils.isNullOrEmpty(pwd)) {
                    showToast(getString(R.string.login_password_is_empty));
                } else if (!pwd.equals(confirm)) {
                    showToast(getString(R.string.password_inconformity));
                } else {
                    Map<String, String> map = new HashMap<>();
                    map.put("mobilePhone", phone);
                    map.put("captcha", code);
                    // Only the hash of the trimmed password goes into the map; the plain text is
                    // used in this method only for the comparison.
                    map.put("password", EncryptUtils.md5Encrypt(pwd));
                    mPresenter.resetPwd(map);
                }
                break;
        }
    }

    @Override
    public void resetSucceed() {
        // Closes the form once the presenter reports the reset.
        finish();
    }
}
