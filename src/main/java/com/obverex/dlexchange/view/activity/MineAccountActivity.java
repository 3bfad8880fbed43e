/*
 * Account security screen. initView labels the phone and password rows, init starts
 * UserInfoPresenter, and showUserInfo puts the returned mobile phone under its row. A tap on the
 * password row opens MineResetLoginPwdActivity, the first step of the login password reset.
 */
package com.obverex.dlexchange.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.obverex.commonlibrary.widget.NavigationBar;
import com.obverex.commonlibrary.widget.SingleItem;
import com.obverex.dlexchange.R;
import com.obverex.dlexchange.contract.UserInfoContract;
import com.obverex.dlexchange.model.UserModel;
import com.obverex.dlexchange.presenter.UserInfoPresenter;
import com.obverex.dlexchange.view.base.BaseActivity;

/**
 * 账户安全: shows the account's mobile phone; the login password row opens the password reset.
 */
public class MineAccountActivity extends BaseActivity<UserInfoContract.Presenter> implements UserInfoContract.View {

    @BindView(R.id.si_mobile_phone)
    SingleItem siMobilePhone;
    @BindView(R.id.si_login_password)
    SingleItem siLoginPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new UserInfoPresenter(this);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_mine_account;
    }

    @Override
    public void onCreateNavigationBar(NavigationBar navigationBar) {
        navigationBar.setCustomerTitle("账户安全");
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The row titles are fixed text; only the phone row gets a subtitle later, from
        // showUserInfo.
        siMobilePhone.setTitle("手机号");
        siLoginPassword.setTitle("登录密码");
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        mPresenter.start();
    }

    @Override
    public void showUserInfo(UserModel userModel) {
        // Only mobilePhone is used; the other UserModel fields are not shown on this screen.
        siMobilePhone.setSubTitle(userModel.mobilePhone);
    }

    @OnClick(R.id.si_login_password)
    public void onViewClicked(View view) {
        // Started without asking for a result, so this screen just waits underneath the reset
        // screens.
        startActivity(new Intent(this, MineResetLoginPwdActivity.class));
    }
}
