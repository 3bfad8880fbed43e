/*
 * Drives the login screen's jobs under Robolectric: a failed and then a successful login,
 * registration with an SMS code, and a password reset. Each test first registers canned answers on
 * the Backend rule, then works the real screens, then checks the requests and the results. The
 * requests are read back through backend.await, and the results are checked as toasts, screen
 * texts, the MyApplication singleton, shared preferences and the next started screen. After every
 * typed value or click the main looper is idled, so work the screens post runs before the next
 * step. The static helpers at the end are imported by OpenAccountJobsTest, so changing them
 * affects both classes.
 */
package com.obverex.dlexchange.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.igexin.sdk.PushManager;
import com.obverex.dlexchange.Backend;
import com.obverex.dlexchange.MyApplication;
import com.obverex.dlexchange.R;
import com.obverex.dlexchange.activity.home.HomeActivity;
import com.obverex.dlexchange.activity.login.ForgetPassWordActivity;
import com.obverex.dlexchange.activity.login.LoginActivity;
import com.obverex.dlexchange.activity.login.RegisterActivity;
import com.obverex.dlexchange.core.managers.SharedPreferencesTools;
import com.obverex.stubs.backend.BackendServer;

import java.util.List;

import okhttp3.HttpUrl;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Log in, register and reset a forgotten password: from the login screen GoLoginFragment opens. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {
  /**
   * The path prefix of the user service. OpenAccountJobsTest imports it statically.
   */
  static final String USER = "/dljy-userservice/";
  /**
   * Each test registers answers with backend.server.answer(method, path, body).
   * backend.await(method, path) hands back the request made there, so the test can check its body,
   * URL and headers.
   */
  @Rule public final Backend backend = new Backend();

  /** The personal tab logs in, keeps the token and the user, and reports the push client id. */
  @Test public void personalLoginStoresTokenAndUserThenOpensHome() {
    // A statusCode of 1 is a refusal, and its message text is expected to appear on the login
    // screen.
    backend.server.answer("POST", USER + "external/login", "{\"statusCode\":1,\"message\":\"用户名或密码错误\"}");
    Activity login = loginScreen();
    View tab = tab(login, 0);
    type(tab, R.id.phone_edt, "13800000001");
    type(tab, R.id.psd_edt, "wrong1");
    click(tab.findViewById(R.id.login_tv));
    // The refused request has to have been made before the screen is searched for its message.
    backend.await("POST", USER + "external/login");
    assertTrue(texts(login).toString(), texts(login).contains("用户名或密码错误"));

    // Registering the same method and path again gives the next login the success answer. The
    // token tk9 from this answer is checked later in the Authorization header, the application
    // state and preferences.
    backend.server.answer("POST", USER + "external/login", "{\"statusCode\":0,\"message\":{\"userToken\":\"tk9\",\"userType\":\"1\"}}");
    backend.server.answer("GET", USER + "users/userDetail",
        "{\"statusCode\":0,\"message\":{\"userID\":\"u1\",\"userAccount\":\"13800000001\",\"userType\":1,\"userBanktype\":1,\"userName\":\"张三\"}}");
    // The phone field keeps the earlier value, so only the password is typed again.
    type(tab, R.id.psd_edt, "secret1");
    click(tab.findViewById(R.id.login_tv));
    // This await returns the second login request, the one that carries the new password.
    String form = backend.await("POST", USER + "external/login").body();
    BackendServer.Request detail = backend.await("GET", USER + "users/userDetail");

    // The form must carry the push client id that PushManager reports for this same activity,
    // together with the fixed userClient=2.
    assertTrue(form, form.contains("userName=13800000001") && form.contains("passWord=secret1") && form.contains("userType=1")
        && form.contains("userClient=2") && form.contains("userCID=" + PushManager.getInstance().getClientid(login)));
    // The user detail call has to send the token from the login answer as its Authorization
    // header.
    assertEquals("tk9", detail.headers().get("Authorization"));
    assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
    MyApplication app = MyApplication.getInstance();
    assertEquals("tk9", app.getUserToken());
    assertEquals("张三", app.getUserDetailBean().getUserName());
    // The token is also stored under the preferences key user_token, read here with an empty
    // default.
    assertEquals("tk9", SharedPreferencesTools.Companion.getInstance(app).getStringValue("user_token", ""));
    // The login screen goes on to HomeActivity and finishes itself.
    assertEquals(HomeActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    assertTrue(login.isFinishing());
  }

  /** The personal tab's register link; a code by SMS, then the new user. */
  @Test public void registerWithSmsCode() {
    // Both answers are registered before any screen opens, because the requests follow from clicks
    // further on.
    backend.server.answer("GET", USER + "external/getCode", "{\"statusCode\":0,\"message\":\"\"}");
    backend.server.answer("POST", USER + "external/webPersonLogOn", "{\"statusCode\":0,\"message\":\"\"}");
    Activity login = loginScreen();
    click(tab(login, 0).findViewById(R.id.register_tv));
    // The register screen is built from the Intent the login screen sent.
    Activity register = open(login, RegisterActivity.class);

    type(register, R.id.phone_edt, "13800000002");
    click(register.findViewById(R.id.get_code_tv));
    HttpUrl code = HttpUrl.get(backend.await("GET", USER + "external/getCode").url());
    assertEquals("13800000002", code.queryParameter("phone"));
    // The button label switches to the 60-second countdown as soon as the code request has gone
    // out.
    assertEquals("60秒后重新获取", ((TextView) register.findViewById(R.id.get_code_tv)).getText().toString());

    type(register, R.id.code_edt, "246810");
    type(register, R.id.psd_edt, "secret1");
    // The confirmation deliberately differs (secret2 against secret1), so the first confirm is
    // refused with a message and the retry below is the one that is checked.
    type(register, R.id.confirm_psd_edt, "secret2");
    type(register, R.id.invitation_code_edt, "INV7");
    click(register.findViewById(R.id.confirm_tv));
    assertTrue(texts(register).contains("两次输入的密码不一致"));
    type(register, R.id.confirm_psd_edt, "secret1");
    click(register.findViewById(R.id.confirm_tv));
    String form = backend.await("POST", USER + "external/webPersonLogOn").body();

    // The whole body is compared, so the field order and the constant userRegistry=2 are part of
    // the check.
    assertEquals("phone=13800000002&phoneCode=246810&password=secret1&inviteCode=INV7&userRegistry=2", form);
    assertEquals("注册成功！", ShadowToast.getTextOfLatestToast());
    assertTrue(register.isFinishing());
    // Only the register screen closes; the login screen stays under it.
    assertFalse(login.isFinishing());
  }

  /** The personal tab's forgotten-password link; a code for the account, then the new password. */
  @Test public void resetForgottenPasswordWithSmsCode() {
    backend.server.answer("GET", USER + "external/getAccountCode", "{\"statusCode\":0,\"message\":\"\"}");
    backend.server.answer("POST", USER + "external/updatePassword", "{\"statusCode\":0,\"message\":\"\"}");
    Activity login = loginScreen();
    click(tab(login, 0).findViewById(R.id.forget_pas_tv));
    Activity forget = open(login, ForgetPassWordActivity.class);

    type(forget, R.id.phone_edt, "13800000003");
    click(forget.findViewById(R.id.get_code_tv));
    // This endpoint takes the number as account, where registration sends it as phone.
    assertEquals("13800000003", HttpUrl.get(backend.await("GET", USER + "external/getAccountCode").url()).queryParameter("account"));
    type(forget, R.id.code_edt, "135790");
    type(forget, R.id.psd_edt, "new1");
    type(forget, R.id.confirm_psd_edt, "new1");
    click(forget.findViewById(R.id.confirm_tv));
    // "new1" has 4 characters, which is below the 6-character minimum, so a message is shown and
    // the request comes only after the 8-character retry.
    assertTrue(texts(forget).contains("密码不能低于6位字符"));
    type(forget, R.id.psd_edt, "newpass1");
    type(forget, R.id.confirm_psd_edt, "newpass1");
    click(forget.findViewById(R.id.confirm_tv));
    String form = backend.await("POST", USER + "external/updatePassword").body();

    // The exact body fixes both the field names and their order.
    assertEquals("account=13800000003&inputPassword=newpass1&verifyCode=135790", form);
    assertEquals("密码重设成功！", ShadowToast.getTextOfLatestToast());
    assertTrue(forget.isFinishing());
  }

  /** The login screen as GoLoginFragment's dialog opens it (StartJobsTest follows that path). */
  static Activity loginScreen() {
    // The Intent is built on the application context. setup() runs the activity through create,
    // start and resume.
    Activity login = Robolectric.buildActivity(LoginActivity.class,
        new Intent(MyApplication.getInstance(), LoginActivity.class)).setup().get();
    // Idling lets posted work run, including the pager's fragments creating their views, before
    // any tab is read.
    idle();
    return login;
  }

  /** The view of the login screen's tab: 0 personal, 1 company. */
  static View tab(Activity login, int index) {
    ViewPager pager = login.findViewById(R.id.view_pager);
    // Reads the view of the fragment that the adapter's getItem returns. This view is null if that
    // fragment has not had its view created.
    return ((FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView();
  }

  /** Builds the screen {@code from} started last, with the Intent it sent. */
  static <T extends Activity> T open(Activity from, Class<T> screen) {
    // getNextStartedActivity takes the oldest pending Intent off Robolectric's queue, so each call
    // consumes one started screen. The assertion fails if something else was started first.
    Intent intent = shadowOf(from).getNextStartedActivity();
    assertEquals(screen.getName(), intent.getComponent().getClassName());
    // The screen is built with the sent Intent, so it sees the same extras.
    return Robolectric.buildActivity(screen, intent).setup().get();
  }

  static void idle() {
    // Runs the tasks already due on the main looper. Delayed tasks whose time has not come are
    // left queued.
    shadowOf(Looper.getMainLooper()).idle();
  }

  static void click(View view) {
    view.performClick();
    idle();
  }

  static void type(Activity activity, int id, String text) {
    type(activity.getWindow().getDecorView(), id, text);
  }

  static void type(View root, int id, String text) {
    ((EditText) root.findViewById(id)).setText(text);
    idle();
  }

  /** The texts shown in the screen's window, snackbars included. */
  static List<String> texts(Activity activity) {
    // Starting from the decor view also takes in views placed outside the content area.
    return texts(activity.getWindow().getDecorView());
  }

  private static List<String> texts(View view) {
    // Delegates to Trading.texts, so both test areas collect screen texts the same way.
    return com.obverex.dlexchange.trading.Trading.texts(view);
  }
}
