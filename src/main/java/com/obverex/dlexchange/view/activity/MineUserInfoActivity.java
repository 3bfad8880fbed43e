/*
 * Shows the user's profile: name, client ID, registered name, and either a phone number or a
 * prompt to complete verification. `init` creates the presenter and then calls
 * `mPresenter.start()`. The new presenter is not stored here, so `mPresenter` must already be set
 * when `start()` runs. Data comes back through `showUserInfo`, which fills the views from a
 * `UserModel`. When the parsed apply status is 5 or 6, the phone number is shown. Otherwise the
 * phone view gets a text whose last six characters form a tappable link to
 * `MineVerificationActivity`.
 */
package com.obverex.dlexchange.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.obverex.dlexchange.R;
import com.obverex.dlexchange.contract.UserInfoContract;
import com.obverex.dlexchange.model.UserModel;
import com.obverex.dlexchange.presenter.UserInfoPresenter;
import com.obverex.dlexchange.view.base.BaseActivity;

public class MineUserInfoActivity extends BaseActivity<UserInfoContract.Presenter> implements UserInfoContract.View {

    @BindView(R.id.tv_userinfo_name)
    TextView tvUserInfoName;

    @BindView(R.id.tv_userinfo_id)
    TextView tvUserInfoId;

    @BindView(R.id.tv_userinfo_email)
    TextView tvUserInfoEmail;

    @BindView(R.id.tv_userinfo_phone)
    TextView tvUserInfoPhone;


    @Override
    public int getContentViewResId() {
        return R.layout.activity_mine_user_info;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        new UserInfoPresenter(this);
        mPresenter.start();
    }

    @Override
    public void showUserInfo(UserModel userModel) {
        String registeredName = userModel.registeredName;
        String clientID = userModel.clientID;
        String clientName = userModel.clientName;
        tvUserInfoEmail.setText(registeredName);
        tvUserInfoId.setText(clientID);
        tvUserInfoName.setText(clientName);
        String applyStatus = userModel.applyStatus;
        // `Integer.valueOf` throws `NumberFormatException` when `applyStatus` is null or not
        // numeric, so the model must carry a numeric string.
        int applyStatusNum = Integer.valueOf(applyStatus);
        // Only 5 and 6 pass both bounds: with 5 the phone is shown, while with 4 or 7 the link
        // text is shown.
        if(applyStatusNum < 7 && applyStatusNum > 4){
            tvUserInfoPhone.setText(userModel.mobilePhone);
        }else {
            String completeVer = getResources().getString(R.string.no_validation);
            SpannableString spannableStr = new SpannableString(completeVer);
            TextClickableSpan clickableSpan = new TextClickableSpan("");
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.mainBlue));
            // Both spans cover the final six characters. For a 20-character string that is 14 to
            // 20, so the string must be at least six characters long or the negative start throws.
            spannableStr.setSpan(clickableSpan, completeVer.length() - 6
                    , completeVer.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStr.setSpan(colorSpan, completeVer.length() - 6
                    , completeVer.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvUserInfoPhone.setText(spannableStr);
            // Without `LinkMovementMethod` the `TextView` would not pass taps to the
            // `ClickableSpan`, and `onClick` would never fire.
            tvUserInfoPhone.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    /**
     * Declared as an inner, non-static class so `onClick` can start an activity through the
     * enclosing `MineUserInfoActivity`.
     */
    class TextClickableSpan extends ClickableSpan {
        private String content;

        public TextClickableSpan(String string) {
            content = string;

        }
        @Override
        public void updateDrawState(TextPaint ds) {
            // Overriding without calling `super` skips the default link styling, so the text is
            // neither underlined nor link-coloured, and the blue comes only from the separate
            // `ForegroundColorSpan`.
            ds.setUnderlineText(false);
        }
        @Override
        public void onClick(View widget) {
            startActivity(new Intent(MineUserInfoActivity.this, MineVerificationActivity.class));
        }
    }
}
