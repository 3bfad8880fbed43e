/*
 * Lets the user change the login password in two ways from one layout. The confirm button hands
 * the original, new and confirmation inputs to the presenter, which calls back
 * resetLoginPwdSuccess to close the screen. The next button first checks the set and confirm
 * inputs here, then posts them with the chosen verification type as a sticky event. It then opens
 * the MinePassWordSend screen with request code 200, and when that screen returns
 * LoginActivity.LOGIN_PAGE_RESULT, this one finishes too.
 */
package com.obverex.dlexchange.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.obverex.commonlibrary.utils.AppUtils;
import com.obverex.commonlibrary.utils.StringUtils;
import com.obverex.dlexchange.R;
import com.obverex.dlexchange.contract.ResetLoginContract;
import com.obverex.dlexchange.presenter.ResetLoginPresenter;
import com.obverex.dlexchange.utils.eventbus.EventBusUtil;
import com.obverex.dlexchange.utils.eventbus.bean.EventMessage;
import com.obverex.dlexchange.view.base.BaseActivity;
import com.obverex.dlexchange.widget.CommonButton;
import com.obverex.dlexchange.widget.InputView;

import java.util.HashMap;
import java.util.Map;

public class MineResetLoginPwdActivity extends BaseActivity<ResetLoginContract.Presenter> implements ResetLoginContract.View {

  @BindView(R.id.iv_reset_pwd_original)
  InputView ivResetPwdOriginal;
  @BindView(R.id.iv_reset_pwd_new)
  InputView ivResetPwdNew;
  @BindView(R.id.iv_reset_pwd_confirm)
  InputView ivResetPwdConfirm;
  @BindView(R.id.btn_confirm)
  CommonButton btnResetPwd;
  @BindView(R.id.inputview_set_login_pwd_set)
  InputView inputSetLoginPwdSet;
  @BindView(R.id.inputview_set_login_pwd_confirm)
  InputView inputSetLoginPwdConfirm;
  @BindView(R.id.radio_verification_email)
  LinearLayout radioVerificationEmail;
  @BindView(R.id.radio_verification_google)
  LinearLayout radioVerificationGoogle;
  @BindView(R.id.btn_id_type_next)
  CommonButton btnResetPwdNext;

  public static final String KEY_TYPE = "type";
  public static final String KEY_PASSWORD = "passWord";
  /**
   * Verification type carried in the event map. The default 3 matches the email option, which
   * initView selects, so the stored value and the shown selection agree from the start.
   */
  private int type = 3;
  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public void initView(Bundle savedInstanceState) {
    super.initView(savedInstanceState);
    radioVerificationEmail.setSelected(true);
  }

  @Override
  public void init(Bundle savedInstanceState) {
    super.init(savedInstanceState);
    new ResetLoginPresenter(this);
  }

  @Override
  public int getContentViewResId() {
    return R.layout.activity_mine_fund_pwd_reset;
  }

  @OnClick({R.id.btn_confirm, R.id.radio_verification_email, R.id.radio_verification_google, R.id.btn_id_type_next})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.btn_confirm:
        // Validation of these three values is left to the presenter; this screen closes only when
        // the presenter reports success.
        mPresenter.resetLoginPwd(ivResetPwdOriginal.getText(),ivResetPwdNew.getText(),ivResetPwdConfirm.getText());
        break;
      case R.id.radio_verification_email:
        type = 3;
        radioVerificationEmail.setSelected(true);
        radioVerificationGoogle.setSelected(false);
        break;
      // The Google option only shows a toast; type and the selected row stay as they were.
      case R.id.radio_verification_google:
        showToast(getString(R.string.to_be_continued));
        break;
      case R.id.btn_id_type_next:
        Map<String, Object> map = new HashMap<>();
        // Both inputs are trimmed first, so surrounding spaces neither count toward the length nor
        // cause a mismatch.
        String loginPwd = inputSetLoginPwdSet.getText().trim();
        String confirm = inputSetLoginPwdConfirm.getText().trim();
        // The empty checks come first, so an empty field gets its own message instead of the
        // pattern error.
        if (StringUtils.isNullOrEmpty(loginPwd)) {
          showToast(getString(R.string.login_password_is_empty));
          return;
        }

        if (StringUtils.isNullOrEmpty(confirm)) {
          showToast(getString(R.string.confirm_password_is_empty));
          return;
        }

        // 6-20 chars with a digit, an upper- and a lower-case letter, no listed special chars
        if (!AppUtils.isMatch(confirm, "(?=^.{6,20}$)(?=.*\\d)(?=.*[A-Z])(?=.*[a-z])(?!.*[!@#$%^&*? ])(?!.*\\n).*$")) {
          showToast(getString(R.string.login_password_illegal));
          return;
        }

        // Matching only confirm against the pattern is enough, because this check then requires
        // loginPwd to be identical. For example, "Abc123" passes the pattern, "abc123" fails it
        // for lacking an upper-case letter, and "Abc12" fails for being five characters.
        if (!confirm.equals(loginPwd)) {
          showToast(getString(R.string.password_inconformity));
          return;
        }
        // KEY_TYPE and KEY_PASSWORD are public so a receiver can read the map with the same keys.
        // The message is tagged with the event code 7829368 and is posted as sticky before the
        // next screen opens.
        map.put(KEY_TYPE, type);
        map.put(KEY_PASSWORD, confirm);
        EventMessage<Map<String, Object>> msg = new EventMessage<>(7829368, map);
        EventBusUtil.sendStickyEvent(msg);
        startActivityForResult("MinePassWordSend", 200);
        break;
      default:
        break;
    }
  }

  @Override
  public void resetLoginPwdSuccess() {
    finish();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Only a return from request 200 with LoginActivity.LOGIN_PAGE_RESULT closes this screen; any
    // other result leaves it open.
    if (requestCode == 200 && resultCode == LoginActivity.LOGIN_PAGE_RESULT)
      finish();
  }
}
