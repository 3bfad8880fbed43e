/*
 * Check-in screen. init asks the presenter for today's state, and setCheckInState fills in the day
 * count, date, points, picture and button from the returned CheckResponseModel. Tapping the button
 * calls checkIn. The doAfterCheckIn callback then queries the state again, so the screen redraws
 * from fresh data. Each state update also stores the picture's link, which a tap on the picture
 * opens in WebviewActivity.
 */
package com.obverex.dlexchange.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.obverex.commonlibrary.widget.NavigationBar;
import com.obverex.dlexchange.R;
import com.obverex.dlexchange.contract.CheckInContract;
import com.obverex.dlexchange.model.CheckResponseModel;
import com.obverex.dlexchange.presenter.CheckInPresenter;
import com.obverex.dlexchange.view.base.BaseActivity;

/**
 * 签到 (deep link CheckIn): the check-in state of today; checking in reloads it. The picture opens
 * its link.
 */
public class CheckInActivity extends BaseActivity<CheckInContract.Presenter> implements CheckInContract.View {

    @BindView(R.id.tv_check_in_days)
    TextView tvCheckInDays;
    @BindView(R.id.tv_check_in_date)
    TextView tvCheckInDate;
    @BindView(R.id.tv_check_in_integration)
    TextView tvCheckInIntegration;
    @BindView(R.id.iv_check_in_picture)
    ImageView ivCheckInPicture;
    @BindView(R.id.btn_check_in)
    TextView btnCheckIn;

    /**
     * Null until the first state arrives, and also whenever the model has no link; it is replaced
     * on every state update.
     */
    private String mLinkUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new CheckInPresenter(this);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_check_in;
    }

    @Override
    public void onCreateNavigationBar(NavigationBar navigationBar) {
        navigationBar.setCustomerTitle("签到");
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        mPresenter.checkInquiry();
    }

    @OnClick({R.id.btn_check_in, R.id.iv_check_in_picture})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_check_in:
                mPresenter.checkIn();
                break;
            case R.id.iv_check_in_picture:
                // A tap before any state has arrived, or when the model had no link, does nothing.
                if (mLinkUrl != null) {
                    Intent intent = new Intent(this, WebviewActivity.class);
                    // The link is passed under the "url" key.
                    intent.putExtra("url", mLinkUrl);
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    public void doAfterCheckIn() {
        mPresenter.checkInquiry();
    }

    @Override
    public void setCheckInState(CheckResponseModel model) {
        // For example, numberOfDays 5 shows "已签到5天".
        tvCheckInDays.setText("已签到" + model.numberOfDays + "天");
        tvCheckInDate.setText(model.dateOfTheDay);
        tvCheckInIntegration.setText("签到获得积分：" + model.signInIntegration);
        mLinkUrl = model.linkURL;
        // Glide loads the picture in the background and ties the request to this activity's
        // lifecycle.
        Glide.with(this).load(model.linkPicture).into(ivCheckInPicture);
        // "1": today's check-in is done.
        if ("1".equals(model.checkIn)) {
            btnCheckIn.setText("已签到");
            btnCheckIn.setEnabled(false);
        } else {
            btnCheckIn.setText("签到");
            btnCheckIn.setEnabled(true);
        }
    }
}
