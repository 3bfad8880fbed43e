/*
 * Collects registration details, requests an SMS code and submits the registration through the
 * presenter. Edits to the phone and code fields refresh a remaining-digits counter. The code
 * button is locked while a 60-second SendSMSCountDownTimer runs and is unlocked by its onReset
 * callback. The birthday is picked in a date picker and stored as the item's subtitle. register
 * gathers every field in a fixed order for the presenter, and on registerSuccess the email is
 * returned to the caller as a result before the activity closes.
 */
package com.obverex.dlexchange.view.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.bigkoo.pickerview.TimePickerView;
import com.obverex.commonlibrary.utils.DateUtils;
import com.obverex.commonlibrary.utils.statusbar.StatusBarCompat;
import com.obverex.commonlibrary.widget.SingleItem;
import com.obverex.dlexchange.R;
import com.obverex.dlexchange.common.SendSMSCountDownTimer;
import com.obverex.dlexchange.contract.RegisterContract;
import com.obverex.dlexchange.model.CountryModel;
import com.obverex.dlexchange.presenter.RegisterPresenter;
import com.obverex.dlexchange.view.base.BaseActivity;
import com.obverex.dlexchange.widget.CommonButton;
import com.obverex.dlexchange.widget.LineEditText;
import com.obverex.dlexchange.widget.Toast;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class RegisterActivity extends BaseActivity<RegisterContract.Presenter> implements RegisterContract.View, SendSMSCountDownTimer.CountDownListener {

    /**
     * 手机号码的最大允许长度
     */
    protected final int MAX_MOBILEPHONE_NUMBER_LIMITION = 11;

    /**
     * 手机号码输入框
     */
    @BindView(R.id.et_mobilephone_number)
    LineEditText etMobilephoneNumber;

    /**
     * Shows the remaining/maximum digit counter written by updateMobilePhoneNumberLimition.
     */
    @BindView(R.id.lb_mpn_limition)
    TextView tvMobilePhoneNumberLimition;

    /**
     * 验证码输入框
     */
    @BindView(R.id.et_verificaiton_code)
    LineEditText etVerificationCode;

    /**
     * 获取验证码按钮
     */
    @BindView(R.id.btn_verification_code)
    CommonButton btnVerificationCode;

    /**
     * 倒计时器
     */
    private SendSMSCountDownTimer mSendSMSCountDownTimer;
    /**
     * 昵称
     */
    @BindView(R.id.et_nick_name)
    LineEditText etNickName;

    /**
     * 姓名
     */
    @BindView(R.id.et_name)
    LineEditText etName;

    /**
     * 选择性别 -- 男
     */
    @BindView(R.id.rg_gender_male)
    RadioButton rgGenderMale;

    /**
     * 选择性别 -- 女
     */
    @BindView(R.id.rg_gender_female)
    RadioButton rgGenderFemale;

    /**
     * 详细通讯地址
     */
    @BindView(R.id.et_address)
    LineEditText etAddress;

    /***
     * 选择生日
     */
    @BindView(R.id.tv_birthday)
    SingleItem tvSelectBitrhday;

    /**
     * 邀请码
     */
    @BindView(R.id.et_invite_code)
    LineEditText etInviteCode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarCompat.translucentStatusBar(this, true);
        new RegisterPresenter(this);
        mPresenter.start();
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_register;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        // Underlines are hidden on all six text inputs. The counter is filled once here because
        // textChanged only fires after the first edit.
        etMobilephoneNumber.setIsShowUnderline(false);
        etVerificationCode.setIsShowUnderline(false);
        etNickName.setIsShowUnderline(false);
        etName.setIsShowUnderline(false);
        etAddress.setIsShowUnderline(false);
        etInviteCode.setIsShowUnderline(false);

        tvSelectBitrhday.alignSubtitleToLeft();

        updateMobilePhoneNumberLimition();
    }

    @OnClick({R.id.btn_verification_code, R.id.btn_register, R.id.tv_birthday})
    public void registeredClick(View view) {
        switch (view.getId()) {
            // The trimmed phone number goes to the presenter's check, and the code is requested
            // only when that check returns true.
            case R.id.btn_verification_code:
                // 验证手机号码是否正确
                if (mPresenter.verifyVerificationCode(etMobilephoneNumber.getEditableText().toString().trim())) {
                    sendVerificaitonCode();
                }
                break;
            case R.id.btn_register:
                register();
                break;

            case R.id.tv_birthday:
                tvSelectBitrhday.getIcon().setVisibility(View.GONE);
                // The item's icon is hidden once it is tapped. The picker shows only the first
                // three of its six columns and opens at today's date. A pick writes the subtitle
                // as yyyyMMdd, so 15 March 2000 becomes 20000315.
                TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        tvSelectBitrhday.setSubTitle(DateUtils.formatDate(date.getTime(),"yyyyMMdd"));
                    }
                }).setType(new boolean[]{true, true, true, false, false, false})
                        .build();
                pvTime.setDate(Calendar.getInstance());
                pvTime.show();
                break;
        }
    }

    /**
     * Bound to both the phone and code fields, so the counter refreshes on every edit of either,
     * even though it only measures the phone field.
     */
    @OnTextChanged({R.id.et_mobilephone_number, R.id.et_verificaiton_code})
    public void textChanged(CharSequence charSequence, int start, int before, int count) {
        updateMobilePhoneNumberLimition();
        // When the name field holds a fixed marker, a toast shows the installed version name and a
        // label for the server address below.
        if ("@@@318@@@".equals(etName.getText().toString().trim())) {
            try {
                PackageInfo packageInfo = getApplicationContext().getPackageManager().getPackageInfo(getPackageName(), 0);
                String versionName = packageInfo.versionName;
                int versionCode = 0;
                String serverUrl = "http://203.0.113.10:60401";
                // The address is first mapped to an index from 0 to 3, or -1 for any other
                // address, and the index is then mapped to a label. With -1 no label matches, so
                // serverInfo keeps the address itself.
                String serverInfo = serverUrl;
                //判断测试服务
                switch (serverUrl) {
                    case "http://203.0.113.10:60401":
                        versionCode = 0;
                        break;
                    case "http://203.0.113.20:60401":
                        versionCode = 1;
                        break;
                    case "http://203.0.113.20:60404":
                        versionCode = 2;
                        break;
                    case "http://192.168.103.110:80":
                        versionCode = 3;
                        break;
                    default:
                        versionCode = -1;
                        break;
                }

                switch (versionCode) {
                    case 0:
                        serverInfo = "生产服务器";
                        break;

                    case 1:
                        serverInfo = "客户验收服务器";
                        break;
                    case 2:
                        serverInfo = "内部测试服务器";
                        break;
                    case 3:
                        serverInfo = "内网内测服务器";
                        break;
                }


                String info = String.valueOf("彩蛋来了~ \r\n\r\n 当前版本号为 " + versionName + " \r\n\r\n" + serverInfo);
                Toast.makeText(getApplicationContext(), info, Toast.LENGTH_LONG, Toast.Type.TIP).
                        show();
            } catch (PackageManager.NameNotFoundException e) {
                // If the package lookup fails, no toast is shown and the stack trace is only
                // printed.
                e.printStackTrace();
            }
        }
    }

    @Override
    public void registerSuccess(final String email) {
        // The result is posted 200 ms later on the content view, returning the email under "email"
        // with LoginActivity.LOGIN_PAGE_RESULT before the activity closes.
        getWindow().getDecorView().findViewById(android.R.id.content).postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent();
                intent.putExtra("email", email);
                setResult(LoginActivity.LOGIN_PAGE_RESULT, intent);
                RegisterActivity.this.finish();
            }
        }, 200);


    }

    @Override
    public void setCountryData(List<CountryModel> countryModels) {
    }


    /**
     * <p>
     * 更新手机号码的输入限制
     * </p>
     */
    protected void updateMobilePhoneNumberLimition() {
        // For example, 4 typed characters give "7 / 11"; more than 11 would make the first number
        // negative, since nothing here clamps it.
        int leftSize = MAX_MOBILEPHONE_NUMBER_LIMITION - etMobilephoneNumber.length();
        String strLimition = String.format("%d / %d", leftSize, MAX_MOBILEPHONE_NUMBER_LIMITION);
        tvMobilePhoneNumberLimition.setText(strLimition);
    }

    /**
     * <p>
     * 发送手机短信验证码
     * </p>
     */
    protected void sendVerificaitonCode() {
        // 禁止用户点击
        btnVerificationCode.setClickable(false);
        // Both clickable and enabled are turned off, and onReset turns both back on when the
        // countdown ends.
        btnVerificationCode.setEnabled(false);

        // 向网络发送短信验证码请求
        mPresenter.sendVerificaitonCode(etMobilephoneNumber.getEditableText().toString().trim());

        // 启动倒计时器
        mSendSMSCountDownTimer = new SendSMSCountDownTimer(this, 60000, 1000);
        // Each request builds a new timer of 60000 ms ticking every 1000 ms, and this activity
        // receives its onChange and onReset callbacks.
        mSendSMSCountDownTimer.setCountDownListener(this);
        mSendSMSCountDownTimer.start();
    }

    /**
     * <p> 注册</p>
     */
    protected void register() {
        // Gender is sent as "1" only when the male button is checked, so female and no choice both
        // give "0". The birthday sent is the trimmed subtitle text.
        mPresenter.register(etMobilephoneNumber.getEditableText().toString().trim(),
                etVerificationCode.getEditableText().toString().trim(),
                etNickName.getEditableText().toString().trim(),
                etName.getEditableText().toString().trim(),
                rgGenderMale.isChecked() ? "1" : "0",
                etAddress.getEditableText().toString().trim(),
                tvSelectBitrhday.getSubTitleString().trim(),
                etInviteCode.getEditableText().toString().trim());
    }

    @Override
    public void onChange(SpannableString tip) {
        // The button field is checked for null because the timer calls back on its own schedule.
        if (btnVerificationCode != null) {
            btnVerificationCode.setText(tip);
        }
    }

    @Override
    public void onReset(SpannableString tip) {
        if (btnVerificationCode != null) {
            btnVerificationCode.setText(tip);
            /**
             * 因为在用户过了倒计时时间时，需要设定允许用户从新点击获取验证码按钮。
             */
            btnVerificationCode.setClickable(true);
            btnVerificationCode.setEnabled(true);
        }
    }
}
