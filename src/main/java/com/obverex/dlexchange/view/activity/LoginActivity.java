/*
 * The login screen. It reads the user name, password and the user type chosen from a popup, passes
 * them to the presenter, and fills the fields back in from the presenter's saved last-login data.
 * On success it returns RESULT_OK, broadcasts a login event, stores the user's "character" and
 * closes. Depending on the "action" extra it was started with, it then opens a follow-up screen.
 * Clicks and the remember checkbox are wired through Butter Knife bindings to onViewClicked and
 * onCheckedChanged, which forward to the presenter.
 */
package com.obverex.dlexchange.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.obverex.commonlibrary.utils.PreferencesUtils;
import com.obverex.commonlibrary.utils.statusbar.StatusBarCompat;
import com.obverex.dlexchange.R;
import com.obverex.dlexchange.contract.LoginContract;
import com.obverex.dlexchange.datarepository.UserType;
import com.obverex.dlexchange.model.SpotGoodsModel;
import com.obverex.dlexchange.model.UserModel;
import com.obverex.dlexchange.presenter.LoginPresenter;
import com.obverex.dlexchange.utils.eventbus.EventBusUtil;
import com.obverex.dlexchange.utils.eventbus.EventCode;
import com.obverex.dlexchange.utils.eventbus.bean.EventMessage;
import com.obverex.dlexchange.view.activity.SpotMarket.SpotMarketOptionalActivity;
import com.obverex.dlexchange.view.base.BaseActivity;
import com.obverex.dlexchange.view.popupwindow.UserTypeChoosePopupWindow;
import com.obverex.dlexchange.widget.CommonButton;

/**
 * 用户登陆实现类
 */
public class LoginActivity extends BaseActivity<LoginContract.Presenter> implements LoginContract.View, CompoundButton.OnCheckedChangeListener, UserTypeChoosePopupWindow.OnItemClickListener {

    public static final String ACTION = "action.LOGOUT";
    @BindView(R.id.et_login_username)
    EditText etLoginEmail;
    @BindView(R.id.et_login_pwd)
    EditText etLoginPwd;
    @BindView(R.id.et_login_security_code)
    EditText etLoginSecurityCode;
    @BindView(R.id.iv_login_security_code)
    ImageView ivLoginSecurityCode;
    @BindView(R.id.ll_login_security_code)
    LinearLayout llLoginSecurityCode;
    @BindView(R.id.cb_login_remember)
    CheckBox cbLoginRemember;
    @BindView(R.id.tv_login_register)
    TextView tvLoginRegister;
    @BindView(R.id.tv_dropdown)
    TextView tvDropdown;
    @BindView(R.id.tv_login_forget)
    TextView tvLoginForget;
    @BindView(R.id.btn_login)
    CommonButton btnLogin;

    /**
     * Popup listing the user types; this activity is its item listener, so a choice lands in
     * tvDropdown through onItemClick.
     */
    private UserTypeChoosePopupWindow userTypeChoosePopupWindow;

    /**
     * Set from the "action" extra in onCreate and null when the extra is absent; loginSuccess uses
     * it to pick which screen to open after login.
     */
    private String mAction = "";
    private static final int REQUESTCODE = 100;
    /**
     * Data passed through unchanged to the spot detail screen when mAction is "SpotDetail"; it may
     * be null if the extra was not supplied.
     */
    private SpotGoodsModel mSpotGoodsModel;
    /**
     * Result code that onActivityResult treats as carrying an "email" extra to prefill the user
     * name.
     */
    public static final int LOGIN_PAGE_RESULT = 250;
    private static final int SESSIONTIME = 1800000; // Session失效时间

    /**
     * Sets up the status bar, presenter and popup, then captures the launch extras that
     * loginSuccess needs later.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusBarCompat.translucentStatusBar(this, true);
        // No reference is kept here; every later presenter call goes through mPresenter.
        new LoginPresenter(this);
        userTypeChoosePopupWindow = new UserTypeChoosePopupWindow(this);
        userTypeChoosePopupWindow.setOnItemClickListener(this);

        Intent intent = getIntent();
        mAction = intent.getStringExtra("action");
        mSpotGoodsModel = intent.getParcelableExtra("DATAFORDETAIL");
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_login;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Asks the presenter to begin, which can lead back into this view, for example through
        // showLastLoginInfo or loadVerificationCode.
        mPresenter.start();
    }

    /**
     * 登陆
     */
    private void login() {
        // Both text fields are trimmed, so surrounding spaces never reach the presenter. The user
        // type is resolved from the visible dropdown text, which onItemClick sets from the popup.
        String userName = etLoginEmail.getEditableText().toString().trim();
        String password = etLoginPwd.getEditableText().toString().trim();
        String userType = tvDropdown.getText().toString();
        UserType type = UserType.getUserTypeByName(userType);
        mPresenter.login(userName, password, type);
    }

    /**
     * Called by the presenter after a successful login.
     */
    @Override
    public void loginSuccess(UserModel userModel) {
        Intent intent = new Intent();
        // The intent carries no extras; callers started for a result only learn that the login
        // succeeded.
        setResult(RESULT_OK, intent);

        // 登陆成功事件
        EventBusUtil.sendEvent(new EventMessage<UserModel>(EventCode.LOGIN_CODE, userModel));
        // Persists the logged-in user's character under the "character" preference key.
        PreferencesUtils.putString(this, "character", userModel.character);
        // finish() only schedules the close, so the code below still runs and can start the
        // follow-up activity.
        finish();
        // The null check is needed because switching on a null String throws. An action that
        // matches no case opens nothing further.
        if (mAction != null) {
            switch (mAction) {
                case "SpotDetail":
                    Intent intentSpot = new Intent(this, SpotMarketOptionalActivity.class);
                    intentSpot.putExtra("DATAFORDETAIL", mSpotGoodsModel);
                    startActivity(intentSpot);
                    break;
                case "MineInforamtion":
                    Intent intentMineInforamtion = new Intent(this, MineInformationActivity.class);
                    startActivity(intentMineInforamtion);
                    break;
                case "MineAccountActivity":
                    Intent intentMineAccount = new Intent(this, MineAccountActivity.class);
                    startActivity(intentMineAccount);
                    break;
            }

        }
    }

    @Override
    public void loadVerificationCode(String verificationCodeUrl) {
        Glide.with(this).load(verificationCodeUrl).placeholder(R.drawable.default_image).into(ivLoginSecurityCode);
    }

    @Override
    public void showLastLoginInfo(String lastLoginName, String lastLoginPassword, boolean isRemember) {
        // Fills the form with the presenter's remembered values.
        etLoginEmail.setText(lastLoginName);
        etLoginPwd.setText(lastLoginPassword);
        // setChecked notifies the checked-change listener when the state actually changes, which
        // calls setLoginNameRemember again with the restored value.
        cbLoginRemember.setChecked(isRemember);
    }

    @OnClick({R.id.cb_login_remember, R.id.tv_login_forget, R.id.btn_login, R.id.iv_login_security_code, R.id.tv_login_register, R.id.tv_dropdown})
    public void onViewClicked(View view) {
        // Only five of the six bound ids have a case here; clicks on the remember checkbox do
        // nothing in this method, and its state is handled by onCheckedChanged.
        switch (view.getId()) {
            case R.id.tv_dropdown:
                userTypeChoosePopupWindow.showAsDropDown(tvDropdown);
                break;
            case R.id.iv_login_security_code:
                mPresenter.getVerificationCode();
                break;
            case R.id.tv_login_forget:
                Intent intent = new Intent(this, ModifyPwdActivity.class);
                startActivity(intent);
                break;
            case R.id.btn_login:
                login();
                break;
            case R.id.tv_login_register:
                startActivityForResult("register", 200);
                break;
        }
    }

    @OnCheckedChanged(R.id.cb_login_remember)
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Every toggle, whether from the user or from setChecked in showLastLoginInfo, updates the
        // presenter's remember setting.
        mPresenter.setLoginNameRemember(isChecked);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the LOGIN_PAGE_RESULT code is handled. The returned email is shown first, and then
        // the presenter is asked for the last login name.
        if (LOGIN_PAGE_RESULT == resultCode) {
            String email = data.getStringExtra("email");
            etLoginEmail.setText(email);
            mPresenter.getLastLoginName();
        }
    }

    /**
     * Shows the chosen user type; login() later maps this same text to a UserType.
     */
    @Override
    public void onItemClick(String userType) {
        tvDropdown.setText(userType);
    }
}
