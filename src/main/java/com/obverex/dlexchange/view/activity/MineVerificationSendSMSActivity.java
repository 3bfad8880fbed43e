/*
 * Screen that sends an SMS code to a phone number and submits the code the user types to turn on
 * SMS verification. A sticky event replaces the default country code, number and state flag, and
 * init uses whatever values are set when it runs to fill the label and send the first code. The
 * presenter does the sending and verifying and calls back sendSuccess and openedSuccess. A
 * SendSMSCountDownTimer drives the resend tip: sendSMS makes it unclickable, onChange updates its
 * text and onReset makes it clickable again. On success the result is returned either as an
 * activity result or as an event, chosen by the state flag.
 */
package com.obverex.dlexchange.view.activity;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obverex.dlexchange.R;
import com.obverex.dlexchange.common.SendSMSCountDownTimer;
import com.obverex.dlexchange.contract.TwoStepVerifySendSMSCodeContract;
import com.obverex.dlexchange.presenter.TwoStepVerifySMSCodePresenter;
import com.obverex.dlexchange.utils.eventbus.EventBusUtil;
import com.obverex.dlexchange.utils.eventbus.EventCode;
import com.obverex.dlexchange.utils.eventbus.annotation.BindEventBus;
import com.obverex.dlexchange.utils.eventbus.bean.EventMessage;
import com.obverex.dlexchange.view.base.BaseActivity;
import com.obverex.dlexchange.widget.CommonButton;
import com.obverex.dlexchange.widget.InputView;
import com.obverex.dlexchange.widget.Toast;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 验证发送短信界面
 */
@BindEventBus
public class MineVerificationSendSMSActivity extends BaseActivity<TwoStepVerifySendSMSCodeContract.Presenter>
        implements TwoStepVerifySendSMSCodeContract.View, SendSMSCountDownTimer.CountDownListener {
    private static final String TAG = MineVerificationSendSMSActivity.class.getSimpleName();
    @BindView(R.id.tv_mine_phone_send_number)
    TextView tvMinePhoneSendNumber;
    @BindView(R.id.inputview_mine_phone_send)
    InputView inputViewMinePhoneSend;
    @BindView(R.id.tv_mine_phone_send_tip)
    TextView tvMinePhoneSendTip;
    @BindView(R.id.btn_mine_phone_send_submit)
    CommonButton btnMinePhoneSendSubmit;
    private SendSMSCountDownTimer mSendSMSCountDownTimer;
    String smsCode;
    private int verificationState = 0;//是否开启验证  0  没有开启  1 开启
    /**
     * Sent with every code request and verification; "1" makes openedSuccess return RESULT_OK, and
     * any other value makes it post a MINE_VERIFY event instead.
     */
    public String phoneState = "1";
    /**
     * A single space until handleMessage replaces it; it is both shown in the label and sent to
     * the presenter.
     */
    private String phoneNumber = " ";
    /**
     * Kept unless the event's first element is non-empty.
     */
    private String countyCode = "86";

    @Override
    public int getContentViewResId() {
        return R.layout.activity_mine_verification_phone_send;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // The new presenter is not kept here; the next line relies on mPresenter being set once
        // this constructor returns.
        new TwoStepVerifySMSCodePresenter(this);
        mPresenter.start();
        // handleMessage does not call initData, so the label shows the values held at this point.
        initData();
        //首次倒计时稍长
        sendSMS(61000L);
    }

    public void initData() {
        String phoneStr = getResources().getString(R.string.send_sms_code_to_phone);
        // The two format slots are filled in order with the country code and then the number.
        phoneStr = String.format(phoneStr, countyCode, phoneNumber);
        tvMinePhoneSendNumber.setText(phoneStr);
    }

    /**
     * 发送短信
     *
     * @param millis 倒计时时长
     */
    public void sendSMS(long millis) {
        // The request goes out before the countdown starts, and the tip stays unclickable until
        // onReset, so no resend can be started mid-countdown.
        mPresenter.sendSMSCode(phoneNumber, phoneState); // 手机号码验证状态
        tvMinePhoneSendTip.setClickable(false);
        // The timer field is replaced on each call; millis is the countdown length and 1000 is
        // passed as the step.
        mSendSMSCountDownTimer = new SendSMSCountDownTimer(this, millis, 1000);
        mSendSMSCountDownTimer.setCountDownListener(this);
        mSendSMSCountDownTimer.start();
    }

    @Override
    public void onChange(SpannableString tip) {
        // Only the text changes on each step; the tip stays unclickable.
        tvMinePhoneSendTip.setText(tip);
    }

    @Override
    public void onReset(SpannableString tip) {
        tvMinePhoneSendTip.setText(tip);
        // Re-enabling the click lets the user request another code, which then counts down from
        // 60000 ms.
        tvMinePhoneSendTip.setClickable(true);
    }

    @OnClick({R.id.tv_mine_phone_send_tip, R.id.btn_mine_phone_send_submit})
    public void onViewClicked(View view) {
        // Both bound views share this handler, so the view id picks the action.
        switch (view.getId()) {
            case R.id.tv_mine_phone_send_tip:
                sendSMS(60000L);
                break;
            case R.id.btn_mine_phone_send_submit:
                // The input is trimmed before the empty check, so input of only spaces counts as
                // empty and shows the error tip.
                String code = inputViewMinePhoneSend.getText().trim();
                if (!TextUtils.isEmpty(code)) {
                    smsCode = code;
                    // The first argument is the fixed value "1", followed by the stored code,
                    // state flag and number.
                    mPresenter.openSMSVerify("1", smsCode, phoneState, phoneNumber);
                } else {
                    showToast(getString(R.string.sms_code_error_tip));
                }
                break;
        }
    }

    @Override
    public void sendSuccess() {
        showToast(getString(R.string.send_sms_success), Toast.Type.TIP);
    }

    @Override
    public void openedSuccess() {
        // Set before the delayed task runs, so the event below carries 1.
        verificationState = 1;
        showToast(getString(R.string.open_success), Toast.Type.TIP);
        // The 1000 ms delay keeps the success toast on screen before the activity closes.
        btnMinePhoneSendSubmit.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (phoneState.equals("1")) {
                    setResult(RESULT_OK);
                } else {
                    EventBusUtil.sendEvent(new EventMessage<Integer>(EventCode.MINE_VERIFY, verificationState));
                }
                finish();
            }
        }, 1000);
    }

    /**
     * Because the subscription is sticky, an event posted before this screen subscribed is still
     * delivered, on the main thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void handleMessage(EventMessage<List> event) {
        if (event.getCode() == EventCode.MINE_VERIFICATION_SENDSMS_CODE) {
            // Expects at least three String elements, in this order: country code, phone number,
            // state flag.
            List list = event.getData();
            // An empty or null first element keeps the current country code, such as the default
            // 86.
            if (!TextUtils.isEmpty((String) list.get(0))) {
                countyCode = (String) list.get(0);
            }
            phoneNumber = (String) list.get(1);
            phoneState = (String) list.get(2);
            // Removing the sticky event stops it from being delivered again to later subscribers.
            EventBusUtil.removeStickyEvent(event);
        }
    }

    @Override
    protected void onDestroy() {
        // The timer exists only after sendSMS, hence the null check; cancelling stops callbacks
        // into the views of a destroyed activity.
        if (mSendSMSCountDownTimer != null) {
            mSendSMSCountDownTimer.cancel();
        }
        super.onDestroy();
    }
}
