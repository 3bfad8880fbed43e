/*
 * Checks the account-security screens. A broker (login 3) goes from the center to security to the
 * phone screen, asks for codes for the old and new numbers, and submits updatePhone. A trader
 * changes the password, first meeting a refused code and mismatched entries. Both flows end in a
 * success dialog, after which loggedOutToTheLoginScreen checks that the session ended and the
 * login screen opened. The small helpers make each step one line; click idles the main looper so
 * work posted by the click runs before the next assertion.
 */
package com.obverex.dlexchange.usercenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.obverex.bean.UserDetailBean;
import com.obverex.dlexchange.Backend;
import com.obverex.dlexchange.MyApplication;
import com.obverex.dlexchange.R;
import com.obverex.dlexchange.Session;
import com.obverex.dlexchange.activity.login.LoginActivity;
import com.obverex.dlexchange.activity.userCenter.AccountSfatyActivity;
import com.obverex.dlexchange.activity.userCenter.ModifyPhoneActivity;
import com.obverex.dlexchange.activity.userCenter.ModifyPsdActivity;
import com.obverex.dlexchange.activity.userCenter.UserCenter2Activity;

import okhttp3.HttpUrl;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Account security of the broker center: change the phone, change the password; both end the session. */
@RunWith(RobolectricTestRunner.class)
public class AccountSecurityJobsTest {
  /**
   * Code endpoint shared by both tests; each one sets its reply before clicking the code button.
   */
  private static final String CODE = "/dljy-userservice/users/getCode";

  @Rule public final Backend backend = new Backend();

  @Test public void brokerChangesThePhoneWithBothCodesAndLogsInAgain() {
    UserDetailBean user = Session.login(3);
    // The logged-in user's phone and the agent-detail reply carry the same number, so every screen
    // below shows it.
    user.setUserPhone("13800000000");
    backend.server.answer("GET", "/dljy-userservice/app/agent/getAgentDetail", "{\"statusCode\":0,\"message\":{\"userName\":\"王经纪\","
        + "\"userPhone\":\"13800000000\",\"userAccount\":\"jj01\",\"department\":\"长春办事处\"}}");
    Activity center = Robolectric.buildActivity(UserCenter2Activity.class).setup().get();
    backend.await("GET", "/dljy-userservice/app/agent/getAgentDetail");
    // The center shows the phone in parentheses, while the security and phone screens show it
    // bare.
    assertEquals("(13800000000)", text(center, R.id.phone_tv));
    assertEquals("长春办事处", text(center, R.id.address_tv));

    click(center, R.id.layout_2);
    Activity security = open(center, AccountSfatyActivity.class);
    assertEquals("13800000000", text(security, R.id.phone_tv));
    click(security, R.id.phone_layout);
    Activity phone = open(security, ModifyPhoneActivity.class);
    assertEquals("13800000000", text(phone, R.id.phone_edt));
    // The old number is prefilled and disabled, so the first code always goes to the current
    // phone.
    assertFalse(phone.findViewById(R.id.phone_edt).isEnabled());

    backend.server.answer("GET", CODE, "{\"statusCode\":0,\"message\":\"\"}");
    click(phone, R.id.get_code_tv);
    assertEquals("13800000000", HttpUrl.get(backend.await("GET", CODE).url()).queryParameter("phone"));
    // Once the code is requested the button turns into a 60-second countdown label.
    assertEquals("60秒后重新获取", text(phone, R.id.get_code_tv));
    // a new number too short gets no code
    type(phone, R.id.new_phone_edt, "1390000");
    click(phone, R.id.new_get_code_tv);
    // The seven-digit entry is stopped with the "check the phone number" text.
    assertTrue(shows(phone, "请检查手机号是否正确！"));
    type(phone, R.id.new_phone_edt, "13900000000");
    click(phone, R.id.new_get_code_tv);
    assertEquals("13900000000", HttpUrl.get(backend.await("GET", CODE).url()).queryParameter("phone"));

    backend.server.answer("PUT", "/dljy-userservice/app/user/updatePhone", "{\"statusCode\":0,\"message\":\"\"}");
    type(phone, R.id.old_code_edt, "1234");
    type(phone, R.id.code_edt, "5678");
    click(phone, R.id.login_tv);
    // The body order is old phone, old code, new phone, new code; both codes are needed.
    assertEquals("oldPhone=13800000000&oldVerifyCode=1234&newPhone=13900000000&verifyCode=5678",
        backend.await("PUT", "/dljy-userservice/app/user/updatePhone").body());
    // Success is reported in a dialog whose content view carries the message.
    assertEquals("修改成功！", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.content_tv)).getText().toString());
    loggedOutToTheLoginScreen(phone);
  }

  @Test public void passwordChangeChecksTheEntriesAndAFailedCodeFreesTheButton() {
    UserDetailBean user = Session.login(1);
    user.setUserPhone("13800000000");
    Activity password = Robolectric.buildActivity(ModifyPsdActivity.class).setup().get();

    // statusCode 1003 is a refusal; its server message is shown to the user.
    backend.server.answer("GET", CODE, "{\"statusCode\":1003,\"message\":\"验证码发送过于频繁\"}");
    click(password, R.id.get_code_tv);
    assertEquals("13800000000", HttpUrl.get(backend.await("GET", CODE).url()).queryParameter("phone"));
    assertTrue(shows(password, "验证码发送过于频繁"));
    assertEquals("获取验证码", text(password, R.id.get_code_tv));
    // After the refusal the button gets back both its label and its clickability, so a new code
    // can be asked for.
    assertTrue(password.findViewById(R.id.get_code_tv).isClickable());

    type(password, R.id.old_psd_edt, "old12345");
    type(password, R.id.new_psd_edt, "abc12345");
    type(password, R.id.new_psd_2_edt, "abc12346");
    click(password, R.id.login_tv);
    // New and confirmation passwords that differ in the last character are caught before anything
    // is sent.
    assertTrue(shows(password, "两次输入密码不一致"));
    type(password, R.id.new_psd_2_edt, "abc12345");
    type(password, R.id.old_code_edt, "5678");
    backend.server.answer("PUT", "/dljy-userservice/app/user/userPassword", "{\"statusCode\":0,\"message\":\"\"}");
    click(password, R.id.login_tv);
    // The body carries only the new password and the code; the old password typed earlier is not
    // sent.
    assertEquals("password=abc12345&verifyCode=5678", backend.await("PUT", "/dljy-userservice/app/user/userPassword").body());
    assertEquals("修改成功！", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.content_tv)).getText().toString());
    loggedOutToTheLoginScreen(password);
  }

  /** Two seconds after the success dialog the session ends and the login screen opens. */
  private void loggedOutToTheLoginScreen(Activity screen) {
    // A one-element array lets the lambda store the intent it found, since a lambda may only
    // capture effectively final locals.
    Intent[] login = new Intent[1];
    // The condition both takes and tests the next started activity, so the intent checked below is
    // the one that ended the wait.
    backend.until(() -> (login[0] = shadowOf(screen).getNextStartedActivity()) != null, "the login screen");
    assertEquals(LoginActivity.class.getName(), login[0].getComponent().getClassName());
    assertFalse(MyApplication.getInstance().isLogin());
    // The screen finishes itself, so back cannot return to it after logout.
    assertTrue(screen.isFinishing());
  }

  private static Activity open(Activity from, Class<? extends Activity> screen) {
    // Asserts the next started intent targets the expected class, then builds that screen from the
    // very same intent so its extras arrive.
    Intent next = shadowOf(from).getNextStartedActivity();
    assertEquals(screen.getName(), next.getComponent().getClassName());
    return Robolectric.buildActivity(screen, next).setup().get();
  }

  private static void type(Activity screen, int id, String text) {
    ((EditText) screen.findViewById(id)).setText(text);
  }

  private static void click(Activity screen, int id) {
    screen.findViewById(id).performClick();
    // Idling runs the handler work the click posted, so its effects can be seen on return.
    shadowOf(Looper.getMainLooper()).idle();
  }

  private static String text(Activity screen, int id) {
    return ((TextView) screen.findViewById(id)).getText().toString();
  }

  private static boolean shows(Activity screen, String text) {
    return shows(screen.getWindow().getDecorView(), text);
  }

  /**
   * Searches depth-first and stops at the first TextView whose full text equals the wanted one; a
   * partial match does not count.
   */
  private static boolean shows(View view, String text) {
    if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return true;
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
      }
    }
    return false;
  }
}
