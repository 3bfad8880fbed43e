/*
 * Shows the account page: name, email and id, a ladder of verification steps (email, identity,
 * phone, Google), and the fund password, currency management and asset list entries. Their texts,
 * colours, clickability and click actions all come from the login flag and the user model's
 * applyStatus and checkStatus. A MinePresenter is created in onCreate and started in init, and it
 * reports back through setLoginState, showTip, getUserCapitalPwdStateSuccess and the stop-check
 * callbacks. Most clicks go through loginGoTo, which opens a named screen only when logged in, and
 * many then post a sticky EventBus message saying which verification flow to show. Turning a phone
 * or Google switch off raises a confirmation dialog before the presenter is asked to stop that
 * check.
 */
package com.obverex.dlexchange.view.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obverex.commonlibrary.app.CueDialog;
import com.obverex.commonlibrary.utils.DensityUtils;
import com.obverex.commonlibrary.utils.StringUtils;
import com.obverex.commonlibrary.utils.statusbar.StatusBarCompat;
import com.obverex.commonlibrary.widget.NavigationBar;
import com.obverex.commonlibrary.widget.SingleItem;
import com.obverex.dlexchange.R;
import com.obverex.dlexchange.contract.MineContract;
import com.obverex.dlexchange.model.UserModel;
import com.obverex.dlexchange.presenter.MinePresenter;
import com.obverex.dlexchange.utils.eventbus.EventBusUtil;
import com.obverex.dlexchange.utils.eventbus.EventCode;
import com.obverex.dlexchange.utils.eventbus.annotation.BindEventBus;
import com.obverex.dlexchange.utils.eventbus.bean.EventMessage;
import com.obverex.dlexchange.view.base.BaseFragment;
import com.obverex.dlexchange.widget.SwitchButton;
import com.obverex.dlexchange.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 我的界面
 */
@BindEventBus
public class MineFragment extends BaseFragment<MineContract.Presenter> implements View.OnClickListener,
        SwitchButton.OnCheckedChangeListener,
        MineContract.View {
    private static final String TAG = MineFragment.class.getSimpleName();
    /**
     * Type codes passed to the presenter's stopCheck; the digits match the applyStatus values that
     * showTip treats as phone only (5), Google only (4) and both (6).
     */
    public static final String VERIFY_TYPE_PHONE = "5";
    public static final String VERIFY_TYPE_GOOGLE = "4";
    public static final String VERIFY_TYPE_BOTH = "6";
    /**
     * Same value as the literal placed third in the phone data list that onClick sends to the SMS
     * screen.
     */
    public static final String VERIFY_PHONE_RESET = "-1";
    public static final String VERIFY_PHONE_OPEN = "1";

    @BindView(R.id.tv_mine_user_image)
    ImageView tvMineUserImage;
    @BindView(R.id.tv_mine_user_info_name)
    TextView tvMineUserInfoName;
    @BindView(R.id.tv_mine_user_info_email)
    TextView tvMineUserInfoEmail;
    @BindView(R.id.tv_mine_user_id)
    TextView tvMineUserId;
    @BindView(R.id.ll_mine_user_info)
    LinearLayout llMineUserInfo;
    @BindView(R.id.ll_mine_user_login)
    LinearLayout llMineUserLogin;
    @BindView(R.id.item_mail_verify)
    SingleItem mailVerifyItem;
    @BindView(R.id.item_identity_verify)
    SingleItem identityVerifyItem;
    @BindView(R.id.item_login_password)
    SingleItem resetLoginPwd;

    @BindView(R.id.item_charge_provided_manager)
    SingleItem chargeProvidedManagerItem;
    @BindView(R.id.item_capital_password)
    SingleItem capitalPasswordItem;
    @BindView(R.id.item_capital_list)
    SingleItem capitalListItem;
    @BindView(R.id.tv_two_validation)
    TextView tvTwoValidation;
    @BindView(R.id.tv_two_validation_tip)
    TextView tvTwoValidationTip;
    @BindView(R.id.tv_fragment_mine_phone)
    TextView tvFragmentMinePhone;
    @BindView(R.id.tv_fragment_mine_google)
    TextView tvFragmentMineGoogle;
    @BindView(R.id.item_identity_phone)
    SingleItem identityPhone;
    @BindView(R.id.item_opean_phone)
    SwitchButton itemOpenPhone;
    @BindView(R.id.item_identity_google)
    SingleItem identityGoogle;
    @BindView(R.id.item_opean_google)
    SwitchButton itemOpenGoogle;
    /**
     * Written only by setLoginState. It decides whether loginGoTo navigates or opens login, and
     * every tip setter makes its item clickable whenever this is false.
     */
    private boolean loginState = false;
    private NavigationBar mNavigationBar;
    /**
     * Last model given to showTip. It stays null until then, and in that state the
     * tv_fragment_mine_phone click does nothing.
     */
    private UserModel mUserModel;
    /**
     * Built in initView rather than bound from the layout; the phone and Google setters insert
     * them into their item's extra view group when that check is on.
     */
    private SwitchButton phoneSwitchButton;
    private SwitchButton googleSwitchButton;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The instance is not kept here. init calls mPresenter.start(), so mPresenter must already
        // be set when init runs.
        new MinePresenter(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_mine;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // The presenter starts only after the base init, so the bound views exist when it first
        // calls back into this view.
        mPresenter.start();

    }

    @Override
    public void initView() {
        // Each switch only reacts to being turned off, by asking for confirmation. Turning a check
        // on is done through the item clicks instead.
        phoneSwitchButton = new SwitchButton(getActivity());
        googleSwitchButton = new SwitchButton(getActivity());
        phoneSwitchButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (!isChecked) {
                    showDialog(getString(R.string.confirm_close_phone_verify), VERIFY_TYPE_PHONE);
                }

            }
        });

        googleSwitchButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (!isChecked) {
                    showDialog(getString(R.string.confirm_close_google_verify), VERIFY_TYPE_GOOGLE);
                }
            }
        });
    }

    @Override
    public void hide() {
        super.hide();
        // User info is fetched again each time the page is hidden, if a presenter exists; the
        // false flag goes straight to getUserInfo.
        if (mPresenter != null) {
            mPresenter.getUserInfo(false);
        }
    }

    @Override
    public void reshow() {
        super.reshow();
    }

    @OnClick({2131690386, 2131690392, 2131690393, 2131690400, 2131690401, 2131690398, 2131690396, 2131690406,
            2131690404, 2131690403, 2131690402, 2131690405})
    public void onClick(View v) {
        // Each case either opens login, opens a named screen through loginGoTo, or shows the toast
        // text that showTip stored as the item's tag when the item is locked.
        switch (v.getId()) {
            case R.id.ll_mine_user_login:// 登录
                loginGoTo("login");
                break;
            case R.id.item_mail_verify:// 验证邮箱
                // The event is posted only after the screen was started, and as a sticky event, so
                // EventBus can still hand it to the new screen when it registers later. Data 1 is
                // used here, 2 for the Google entries and 3 for phone entries with no number.
                if (loginGoTo("MineVerification")) {
                    EventMessage eventMessage = new EventMessage<Integer>(
                            EventCode.MINE_VERIFICATION_CODE, 1);
                    EventBusUtil.sendStickyEvent(eventMessage);
                }
                break;
            case R.id.item_identity_verify:// 验证身份
                // A non-null tag is the toastTip from setIdentityValidationTip, set while email is
                // unverified; the toast then replaces navigation.
                if (identityVerifyItem.getTag() != null) {
                    showToast(identityVerifyItem.getTag().toString());
                } else {
                    loginGoTo("IdVerifyTypeActivity");

                }
                break;
            case R.id.tv_fragment_mine_phone:// 手机验证 设置可用
                if (mUserModel != null) {
                    // With no phone number on file the binding flow (code 3) opens; otherwise the
                    // SMS screen gets the list [null, number, "-1"].
                    if (StringUtils.isNullOrEmpty(mUserModel.mobilePhone)) {
                        if (loginGoTo("MineVerification")) {
                            EventMessage eventMessage = new EventMessage<Integer>(
                                    EventCode.MINE_VERIFICATION_CODE, 3);
                            EventBusUtil.sendStickyEvent(eventMessage);
                        }
                    } else {
                        if (loginGoTo("MineVerificationSendSMS")) {
                            // The three add calls fill positions 0, 1 and 2 in order, so each
                            // index equals the list size at that moment and no
                            // IndexOutOfBoundsException occurs.
                            List<String> phoneData = new ArrayList<>();
                            phoneData.add(0, null);
                            phoneData.add(1, mUserModel.mobilePhone);
                            phoneData.add(2, "-1");
                            EventMessage eventMessage = new EventMessage<>(
                                    EventCode.MINE_VERIFICATION_SENDSMS_CODE, phoneData);
                            EventBusUtil.sendStickyEvent(eventMessage);
                        }
                    }
                }
                break;
            case R.id.tv_fragment_mine_google:// 谷歌验证 设置可用
                if (loginGoTo("MineVerification")) {
                    EventMessage eventMessage = new EventMessage<Integer>(EventCode.MINE_VERIFICATION_CODE,
                            2);
                    EventBusUtil.sendStickyEvent(eventMessage);
                }
                break;
            // Same routing as tv_fragment_mine_phone, but it first shows the tag toast when
            // showTip locked the phone step.
            case R.id.item_identity_phone:
                if (identityPhone.getTag() != null) {
                    showToast(identityPhone.getTag().toString());
                } else {
                    if (mUserModel != null) {

                        if (StringUtils.isNullOrEmpty(mUserModel.mobilePhone)) {
                            if (loginGoTo("MineVerification")) {
                                EventMessage eventMessage = new EventMessage<Integer>(
                                        EventCode.MINE_VERIFICATION_CODE, 3);
                                EventBusUtil.sendStickyEvent(eventMessage);
                            }
                        } else {
                            if (loginGoTo("MineVerificationSendSMS")) {
                                List<String> phoneData = new ArrayList<>();
                                phoneData.add(0, null);
                                phoneData.add(1, mUserModel.mobilePhone);
                                phoneData.add(2, "-1");
                                EventMessage eventMessage = new EventMessage<>(
                                        EventCode.MINE_VERIFICATION_SENDSMS_CODE, phoneData);
                                EventBusUtil.sendStickyEvent(eventMessage);
                            }
                        }
                    }

                }
                break;
            case R.id.item_identity_google:

                if (identityGoogle.getTag() != null) {
                    showToast(identityGoogle.getTag().toString());
                    // This break leaves the whole switch, so a locked Google item never reaches
                    // loginGoTo.
                    break;
                }
                if (loginGoTo("MineVerification")) {
                    EventMessage eventMessage = new EventMessage<Integer>(EventCode.MINE_VERIFICATION_CODE,
                            2);
                    EventBusUtil.sendStickyEvent(eventMessage);
                }
                break;
            case R.id.item_login_password: // 重置
                loginGoTo("MineResetLoginPwd");
                break;

            case R.id.item_debug:
                // Opens the page list directly, without the login check.
                startActivity("appPageList");
                break;
        }
    }

    /**
     * 判断是否登录，如果是登录状态，跳转activity，否则跳转登录界面
     */
    private boolean loginGoTo(String activity) {
        // Returns true only when the target screen was opened. Callers post their sticky events
        // only in that case, so nothing is posted when login opens instead.
        if (loginState) {
            startActivity(activity);
            return true;
        }
        // Opens login for result with request code 500 and reports false.
        startActivityForResult("login", 500);
        return false;
    }

    @Override
    public void onCreateNavigationBar(NavigationBar navigationBar) {
        mNavigationBar = navigationBar;
        // A root tab shows no back arrow. The settings action still goes through loginGoTo, so
        // logged-out users are sent to login.
        mNavigationBar.setDisplayHomeAsUpEnabled(false);
        mNavigationBar.addAction(R.drawable.ic_navigation_setting, "settings", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loginGoTo("MineSetting");
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // The status bar colour is applied again each time the fragment becomes visible,
            // because other tabs may have changed it.
            StatusBarCompat.setStatusBarColor(getActivity(), ContextCompat.getColor(getContext(), R.color.statusBarColor), 50);
        }
    }

    @Override
    public void onCheckedChanged(SwitchButton view, boolean isChecked) {
        int choodeId = view.getId();
        switch (choodeId) {
            default:
                break;
        }
    }


    @Override
    public void setLoginState(Boolean loginState) {
        // Logged in, the login row stops responding and the info block shows. Logged out, the
        // block becomes INVISIBLE, which keeps its layout space so the header does not jump.
        this.loginState = loginState;
        if (loginState) {
            llMineUserLogin.setClickable(false);
            llMineUserInfo.setVisibility(View.VISIBLE);
        } else {
            llMineUserLogin.setClickable(true);
            llMineUserInfo.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 关闭身份校验
     */
    @Override
    public void stopCheckSuccess() {
        // A successful stop only asks for fresh data; the switches are redrawn when the new model
        // comes back through showTip.
        mPresenter.refreshInfo();
    }

    @Override
    public void stopCheckFailed(boolean phoneClosed, boolean googleClose) {
        // Puts both switches back to the states the presenter reports after a failed stop, undoing
        // the user's toggle.
        phoneSwitchButton.setChecked(phoneClosed);
        googleSwitchButton.setChecked(googleClose);
    }

    @Override
    public void resetCheckSuccess() {

    }

    @Override
    public void getUserCapitalPwdStateSuccess(String accountPwd) {
        // A null value leaves the current fund password tip. Any other value turns it into a
        // clickable "change" entry.
        if (accountPwd != null) {
            setAssetPassWordTip(changeTextColor(getContext().getString(R.string.change)), null, true);
        }
    }

    public void showTip(UserModel userModel) {
        mUserModel = userModel;
        // Bounds are set because setCompoundDrawables, used in setTwoStepValidationTip, draws a
        // drawable only with explicit bounds.
        Drawable notValidationIco = getContext().getResources().getDrawable(R.drawable.ic_state_red);
        notValidationIco.setBounds(0, 0, notValidationIco.getMinimumWidth(), notValidationIco.getMinimumHeight());
        Drawable validationIco = getContext().getResources().getDrawable(R.drawable.ic_state_green);
        validationIco.setBounds(0, 0, validationIco.getMinimumWidth(), validationIco.getMinimumHeight());

        // 修改登录密码
        resetLoginPwd.getCountView().setText(loginState ? changeTextColor(getString(R.string.change)) : "");
        // 姓名
        tvMineUserInfoName.setText(userModel != null ? (StringUtils.isNullOrEmpty(userModel.clientName) ? getString(R.string.not_verification_identity) : userModel.clientName) : getString(R.string.click_login));
        // 邮箱
        tvMineUserInfoEmail.setText(userModel != null ? getString(R.string.email, userModel.email) : " ");
        // id
        tvMineUserId.setText(userModel == null || StringUtils.isNullOrEmpty(userModel.clientID) ? getString(R.string.user_id, getString(R.string.user_id_empty)) : getString(R.string.user_id, userModel.clientID));

        // A null model or null status becomes -1 and selects the initial state. A non-numeric
        // string would make Integer.valueOf throw NumberFormatException.
        int applyStatus = Integer.valueOf(userModel == null || userModel.applyStatus == null ? "-1" : userModel.applyStatus);
        int checkStatus = Integer.valueOf(userModel == null || userModel.checkStatus == null ? "-1" : userModel.checkStatus);
        // Texts are blanked with setClick false; while logged out the items stay clickable anyway,
        // because every setter uses setClick || !loginState.
        if (applyStatus < 0) {//初始化状态
            setEmailValidationTip(" ", validationIco, false);
            setIdentityValidationTip(" ", notValidationIco, false, null);
            setPhoneValidationTip(" ", notValidationIco, false, null, false);
            setGoogleValidationTip(" ", notValidationIco, false, null, false);
            setAssetPassWordTip(" ", null, false);
        } else if (applyStatus > 3) {// 所有验证通过
            if (applyStatus == 6) {// 手机,谷歌验证
                setPhoneValidationTip(changeTextColor(getContext().getString(R.string.verify_succeed)), validationIco, false, null, true);
                setGoogleValidationTip(changeTextColor(getContext().getString(R.string.verify_succeed)), validationIco, false, null, true);
            } else if (applyStatus == 5) {// 手机
                setPhoneValidationTip(changeTextColor(getContext().getString(R.string.verify_succeed)), validationIco, false, null, true);
                setGoogleValidationTip(getContext().getString(R.string.not_verify), validationIco, true, null, false);
            } else if (applyStatus == 4) {// 谷歌
                setPhoneValidationTip(getContext().getString(R.string.not_verify), validationIco, true, null, false);
                setGoogleValidationTip(changeTextColor(getContext().getString(R.string.verify_succeed)), validationIco, false, null, true);
            }

            setEmailValidationTip(changeTextColor(getContext().getString(R.string.verify_succeed)), validationIco, false);
            setIdentityValidationTip(changeTextColor(getContext().getString(R.string.verify_succeed)), validationIco, false, null);
            // The fund password entry becomes clickable here; getUserCapitalPwdStateSuccess may
            // later change its text to "change".
            setAssetPassWordTip(getContext().getString(R.string.go_set_capital_password), null, true);

            setCurrencyManagementTip(true);
            setAssetViewTip(true);
        } else {
            // Stays null when applyStatus is 3, leaving phone and Google usable. For 0 to 2 it
            // holds a prompt that locks those two items behind a toast.
            String toastTip = null;
            if (applyStatus > 2) { //安全认证通过
                setEmailValidationTip(changeTextColor(getContext().getString(R.string.verify_succeed)), validationIco, false);
                setIdentityValidationTip(changeTextColor(getContext().getString(R.string.verify_succeed)), validationIco, false, null);
            } else if (applyStatus == 2) {  //邮箱通过，身份未通过
                setEmailValidationTip(changeTextColor(getContext().getString(R.string.verify_succeed)), validationIco, false);
                toastTip = getContext().getString(R.string.please_verify_identity);
                // checkStatus 1 is under review, 2 passed, 3 rejected, anything else unverified.
                // Only rejected and unverified make the identity item clickable, and only review
                // changes the toast prompt.
                if (1 == checkStatus) {//身份审核中
                    setIdentityValidationTip(changeTextColor(getContext().getString(R.string.is_under_review)), notValidationIco, false, null);
                    toastTip = getContext().getString(R.string.please_wait_verify_identity);
                } else if (2 == checkStatus) { //身份审核通过
                    setIdentityValidationTip(changeTextColor(getContext().getString(R.string.verify_succeed)), notValidationIco, false, null);
                } else if (3 == checkStatus) { //身份审核不通过
                    setIdentityValidationTip(changeTextColorToRed(getContext().getString(R.string.not_passed)), notValidationIco, true, null);
                } else { // 未认证
                    setIdentityValidationTip(getContext().getString(R.string.not_verify), notValidationIco, true, null);
                }
            } else { // 邮箱未通过
                // Reached for applyStatus 0 to 1. The identity item carries the verify-email
                // prompt as its tag, so tapping it shows that toast instead of navigating.
                setEmailValidationTip(getContext().getString(R.string.not_verify), notValidationIco, true);
                setIdentityValidationTip(getContext().getString(R.string.not_verify), notValidationIco, true, getContext().getString(R.string.please_verify_email));
                toastTip = getContext().getString(R.string.please_verify_identity);
            }
            setPhoneValidationTip(getContext().getString(R.string.not_verify), validationIco, true, toastTip, false);
            setGoogleValidationTip(getContext().getString(R.string.not_verify), validationIco, true, toastTip, false);
            // setClick false makes a tap on the fund password entry show complete_verification
            // instead of opening the screen.
            setAssetPassWordTip(getContext().getString(R.string.go_set_capital_password), notValidationIco, false);
            setCurrencyManagementTip(false);
            setAssetViewTip(false);
        }
    }

    /**
     * 修改颜色
     */
    @NonNull
    private CharSequence changeTextColor(String tip) {
        // The span covers the whole string; SPAN_EXCLUSIVE_INCLUSIVE would also colour text
        // inserted at its end. An empty string gives an empty 0..0 span.
        SpannableString spannableString = new SpannableString(tip);
        spannableString.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.unSelectTextColor)), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        return spannableString;
    }

    /**
     * 修改颜色
     */
    @NonNull
    private CharSequence changeTextColorToRed(String tip) {
        SpannableString spannableString = new SpannableString(tip);
        spannableString.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.mainRed)), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        return spannableString;
    }

    /**
     * 邮箱验证
     */
    public void setEmailValidationTip(CharSequence tip, Drawable drawable, boolean setClick) {
        mailVerifyItem.getCountView().setText(tip);
        // Clickable when the caller allows it, or always while logged out, so the click can lead
        // to login.
        mailVerifyItem.setClickable(setClick || !loginState);

    }

    /**
     * 实名认证
     */
    public void setIdentityValidationTip(CharSequence tip, Drawable drawable, boolean setClick, String toastTip) {
        identityVerifyItem.getCountView().setText(tip);
        identityVerifyItem.setClickable(setClick || !loginState);
        // A non-null toastTip greys out the title, count and step icon. The tip is also stored as
        // the tag that onClick reads, and a null tag clears an older prompt.
        if (toastTip != null) {
            identityVerifyItem.setTitleColor(getResources().getColor(R.color.fourthLevelTextColor));
            identityVerifyItem.setCountColor(getResources().getColor(R.color.fourthLevelTextColor));
            identityVerifyItem.setIcon(R.drawable.ic_mine_step_two_not_active);
        } else {
            identityVerifyItem.setTitleColor(getResources().getColor(R.color.mainTextColor));
            identityVerifyItem.setIcon(R.drawable.ic_mine_step_two_active);
            identityVerifyItem.setCountColor(getResources().getColor(R.color.mainBlue));
        }
        identityVerifyItem.setTag(toastTip);
    }

    /**
     * 双重验证
     */
    public void setTwoStepValidationTip(CharSequence tip, Drawable drawable, boolean setClick) {
        // A padding of 17 dp separates the text from the right drawable, which needs bounds like
        // the ones showTip sets.
        tvTwoValidation.setCompoundDrawablePadding(DensityUtils.dip2px(getActivity(), 17));
        tvTwoValidation.setCompoundDrawables(null, null, drawable, null);
        tvTwoValidationTip.setText(tip);
    }

    /**
     * 手机双重验证
     */
    public void setPhoneValidationTip(CharSequence tip, Drawable drawable, boolean setClick, String toastTip, boolean isChecked) {
        identityPhone.getCountView().setText(tip);
        identityPhone.setClickable(setClick || !loginState);
        identityPhone.setTag(toastTip);
        if (toastTip != null) {
            identityPhone.setTitleColor(getResources().getColor(R.color.fourthLevelTextColor));
            identityPhone.setIcon(R.drawable.ic_mine_step_three_not_active);
            identityPhone.setCountColor(getResources().getColor(R.color.fourthLevelTextColor));
        } else {
            identityPhone.setTitleColor(getResources().getColor(R.color.mainTextColor));
            identityPhone.setIcon(R.drawable.ic_mine_step_three_active);
            identityPhone.setCountColor(getResources().getColor(R.color.mainBlue));
        }
        // A clickable item gets the arrow and loses any switch. Otherwise the same text is set
        // again and the extra views are kept.
        if (setClick || !loginState) {
            identityPhone.setIndicator(R.drawable.ic_common_arrow_right);
            identityPhone.getMoreViewGroup().removeAllViews();
        } else {
            identityPhone.getCountView().setText(tip);
        }

        // Old views are removed before the switch is added, because adding a view that already has
        // a parent throws IllegalStateException. The arrow is hidden and the switch is sized 38 by
        // 24 dp.
        if (isChecked) {
            identityPhone.getMoreViewGroup().removeAllViews();
            identityPhone.setIndicator(0);
            phoneSwitchButton.setChecked(true);
            phoneSwitchButton.setCheckedColor(getResources().getColor(R.color.mainBlue));
            phoneSwitchButton.setEnableEffect(false);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DensityUtils.dip2px(getActivity(), 38), DensityUtils.dip2px(getActivity(), 24));
            identityPhone.getMoreViewGroup().addView(phoneSwitchButton, layoutParams);
        }
    }


    public void showDialog(String message, final String type) {
        CueDialog.Builder builder = new CueDialog.Builder(getActivity());
        builder.setTitle(R.string.tip)
                .setMessage(message)
                .showNegativeButton(true)
                .setPositiveButtonClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Confirming asks the presenter to stop that check; the result returns
                        // through stopCheckSuccess or stopCheckFailed.
                        mPresenter.stopCheck(type);
                    }
                });
        builder.setNegativeButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling switches the toggle back on. Any type other than the phone code
                // restores the Google switch.
                if (type.equals(VERIFY_TYPE_PHONE)) {
                    phoneSwitchButton.setChecked(true);
                } else {
                    googleSwitchButton.setChecked(true);
                }
            }
        });
        CueDialog phoneDialog = builder.build();
        phoneDialog.show();
    }


    /**
     * 谷歌双重验证
     */
    public void setGoogleValidationTip(CharSequence tip, Drawable drawable, boolean setClick, String toastTip, boolean isChecked) {
        identityGoogle.getCountView().setText(tip);
        identityGoogle.setClickable(setClick || !loginState);
        identityGoogle.setTag(toastTip);
        if (toastTip != null) {
            identityGoogle.setTitleColor(getResources().getColor(R.color.fourthLevelTextColor));
            identityGoogle.setCountColor(getResources().getColor(R.color.fourthLevelTextColor));
        } else {
            identityGoogle.setTitleColor(getResources().getColor(R.color.mainTextColor));
            identityGoogle.setCountColor(getResources().getColor(R.color.mainBlue));
        }
        // Same rules as the phone item; unlike it, a locked Google item keeps its step icon.
        if (setClick || !loginState) {
            identityGoogle.setIndicator(R.drawable.ic_common_arrow_right);
            identityGoogle.getMoreViewGroup().removeAllViews();
        } else {
            identityGoogle.getCountView().setText(tip);
        }
        if (isChecked) {
            identityGoogle.getMoreViewGroup().removeAllViews();
            identityGoogle.setIndicator(0);
            googleSwitchButton.setChecked(true);
            googleSwitchButton.setCheckedColor(getResources().getColor(R.color.mainBlue));
            googleSwitchButton.setEnableEffect(false);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DensityUtils.dip2px(getActivity(), 38), DensityUtils.dip2px(getActivity(), 24));
            // Index -1 appends the switch after any remaining children.
            identityGoogle.getMoreViewGroup().addView(googleSwitchButton, -1, layoutParams);
        }
    }


    /**
     * 资金密码
     */
    public void setAssetPassWordTip(CharSequence tip, Drawable drawable, boolean setClick) {
        capitalPasswordItem.getCountView().setText(tip);
        // The click listener is replaced on each call, so the setClick from the latest showTip or
        // password state decides the action.
        capitalPasswordItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (setClick) {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", getString(R.string.reset_capital_password));
                    // The raw applyStatus string from the last shown model is passed on as
                    // verifyType.
                    bundle.putString("verifyType", mUserModel.applyStatus);
                    startActivity(bundle, "MineSetFundPassWord");
                } else {
                    showToast(getString(R.string.complete_verification));
                }
            }
        });
    }

    /**
     * 币种管理
     */
    public void setCurrencyManagementTip(boolean setClick) {
        // The listener is replaced each call. Locked, it only shows the complete-verification tip
        // toast.
        chargeProvidedManagerItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (setClick) {
                    startActivity("CapitalManage");
                } else {
                    showToast(getString(R.string.complete_verification), Toast.Type.TIP);

                }
            }
        });
    }

    /**
     * 财产可视
     */
    public void setAssetViewTip(boolean setClick) {
        // Same pattern as currency management: asset list when allowed, tip toast otherwise.
        capitalListItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (setClick) {
                    startActivity("CapitalList");
                } else {
                    showToast(getString(R.string.complete_verification), Toast.Type.TIP);
                }
            }
        });
    }

    public void setToolBarTitle(String title) {
        // This fragment is passed as the click listener, so taps on the sub-home text go to
        // onClick.
        mNavigationBar.setSubHomeAsUpText(title, this);
    }

    @Subscribe
    public void handleMessage(EventMessage<Integer> event) {
        // Event MINE_VERIFY with data 1 reloads user info, and event LOGIN_CODE reloads page data.
        // Any other code or data value is ignored.
        if (event.getCode() == EventCode.MINE_VERIFY) {
            if (1 == event.getData()) {
                mPresenter.refreshInfo();
            }
        } else if (event.getCode() == EventCode.LOGIN_CODE) {
            mPresenter.updateData();
        }
    }

}
