/*
 * Drives the older mine tab, the profile screen and the screens they start, under Robolectric
 * against the stubbed backend. Most tests host MineFragment in a bare AppCompatActivity through
 * mineTab, which scripts a logged-in user for a given apply status. Each test then taps a row,
 * builds the next screen from the intent the host recorded, types into it, and checks the toast
 * and the decoded params the screen posts. Status 5 takes the fund-password screen through an SMS
 * code; status 4 takes it through a typed verification code, with the SMS button hidden. The
 * shared user store is cleared before each test.
 */
package com.obverex.dlexchange.older;

import static com.obverex.dlexchange.older.OlderInformationJobsTest.params;
import static com.obverex.dlexchange.older.OlderInformationJobsTest.shown;
import static com.obverex.dlexchange.older.OlderInformationJobsTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.obverex.commonlibrary.utils.EncryptUtils;
import com.obverex.dlexchange.Backend;
import com.obverex.dlexchange.R;
import com.obverex.dlexchange.contract.SetFundPassWordContract;
import com.obverex.dlexchange.presenter.SetFundPassWordGooglePresenter;
import com.obverex.dlexchange.view.base.BaseActivity;
import com.obverex.dlexchange.datarepository.user.UserRepository;
import com.obverex.dlexchange.activity.home.SplashActivity;
import com.obverex.dlexchange.view.activity.AppPageListActivity;
import com.obverex.dlexchange.view.activity.LoginActivity;
import com.obverex.dlexchange.view.activity.MineActivity;
import com.obverex.dlexchange.view.activity.MineFeedbackActivity;
import com.obverex.dlexchange.view.activity.MineVerificationActivity;
import com.obverex.dlexchange.view.activity.MineVerificationSendSMSActivity;
import com.obverex.dlexchange.view.fragment.MineFragment;

import com.obverex.stubs.backend.BackendServer;

import java.time.Duration;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The older mine tab, the profile screen and the screens they open. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class OlderMineJobsTest {
  /**
   * Prefix for every answered and awaited path, the same one the information tests use.
   */
  private static final String SERVICE = "/dalExchange/service/";
  /**
   * User record template; String.format fills applyStatus, and registeredName, mobilePhone and
   * email are the values the tests later expect back in posted params.
   */
  private static final String USER = "{\"clientID\":\"C001\",\"clientName\":\"Wang\",\"email\":\"wang@example.com\","
      + "\"mobilePhone\":\"13800000000\",\"registeredName\":\"wang\",\"applyStatus\":\"%s\"}";

  @Rule public final Backend backend = new Backend();

  /**
   * UserRepository is a singleton that outlives a test, so its stored user is deleted first; the
   * logged-out test relies on this.
   */
  @Before public void loggedOut() {
    UserRepository.getInstance().deleteUserInfo();
  }

  @Test public void mineTabShowsTheUserAndSetsTheFundPassword() {
    Activity host = mineTab("5");
    assertNotNull(shown(host, "Wang"));
    assertNotNull(shown(host, "用户ID：C001"));

    host.findViewById(R.id.item_capital_password).performClick();
    Intent next = shadowOf(host).getNextStartedActivity();
    // resolve asks the package manager which activity the intent maps to, so the test builds
    // whatever screen status 5 leads to.
    Activity screen = Robolectric.buildActivity(resolve(host, next), next).setup().get();
    assertNotNull(shown(screen, "重置资金密码"));
    assertNotNull(shown(screen, "13800000000"));

    screen.findViewById(R.id.tv_fund_pwd_send_sms).performClick();
    // Sending the SMS posts the user's mobile phone as the only param.
    assertEquals("[\"13800000000\"]", params(backend.await("POST", SERVICE + "appGeneralService/bankBindingMessageSent")));
    assertEquals("短信验证码已发送", toast());

    ((EditText) screen.findViewById(R.id.et_fund_pwd_code)).setText("246810");
    ((EditText) screen.findViewById(R.id.et_fund_pwd)).setText("135790");
    ((EditText) screen.findViewById(R.id.et_fund_pwd_confirm)).setText("135791");
    // The code and the new password are filled but the confirmation differs in its last digit, so
    // the screen refuses with a toast.
    screen.findViewById(R.id.btn_confirm).performClick();
    assertEquals("两次输入的密码不一致", toast());
    // Runs the refused tap's queued work before the confirmation is corrected.
    shadowOf(Looper.getMainLooper()).idle();

    ((EditText) screen.findViewById(R.id.et_fund_pwd_confirm)).setText("135790");
    screen.findViewById(R.id.btn_confirm).performClick();
    // Param order for status 5 is registeredName, the SMS code, the apply status, then the
    // password hashed by EncryptUtils.md5Encrypt.
    assertEquals("[\"wang\",\"246810\",\"5\",\"" + EncryptUtils.md5Encrypt("135790") + "\"]",
        params(backend.await("POST", SERVICE + "webGeneralService/setAccountPassword")));
    assertEquals("资金密码设置成功", toast());
  }

  @Test public void phoneFundPasswordScreenChecksTheSmsCode() throws Exception {
    answer("webGeneralService/messageCheckOver", "\"ok\"");
    Activity host = mineTab("5");
    host.findViewById(R.id.item_capital_password).performClick();
    Intent next = shadowOf(host).getNextStartedActivity();
    Activity screen = Robolectric.buildActivity(resolve(host, next), next).setup().get();
    // Waiting for the phone number to show ensures the user has loaded into the screen before the
    // presenter is called.
    backend.until(() -> shown(screen, "13800000000") != null, "the user");
    // The presenter lives in BaseActivity's private mPresenter field and is reached by reflection,
    // so CheckOverSMS can be called directly without a tap.
    java.lang.reflect.Field presenter = BaseActivity.class.getDeclaredField("mPresenter");
    presenter.setAccessible(true);
    ((SetFundPassWordContract.Presenter) presenter.get(screen)).CheckOverSMS("246810", "13800000000");
    // The posted order differs from the call's: the code, then registeredName, then the phone
    // number.
    assertEquals("[\"246810\",\"wang\",\"13800000000\"]",
        params(backend.await("POST", SERVICE + "webGeneralService/messageCheckOver")));
  }

  @Test public void googleVerificationFromTheMineTab() {
    // gooleCheckBegin returns the otpauth QR text and the secret; the screen shows the secret as
    // text and puts the QR into an ImageView.
    answer("appGeneralService/gooleCheckBegin", "{\"qrCode\":\"otpauth://totp/wang?secret=ABCDEF\",\"secret\":\"ABCDEF\"}");
    answer("anonymousWebGeneralService/gooleCheckOver", "{\"result\":1}");
    Activity host = mineTab("5");

    host.findViewById(R.id.item_identity_google).performClick();
    Intent next = shadowOf(host).getNextStartedActivity();
    Activity screen = Robolectric.buildActivity(resolve(host, next), next).setup().get();
    // The screen asks for the secret on start, with registeredName as the only param.
    assertEquals("[\"wang\"]", params(backend.await("POST", SERVICE + "appGeneralService/gooleCheckBegin")));
    assertNotNull(shown(screen, "ABCDEF"));
    // The QR drawable arrives asynchronously, so it is polled for.
    backend.until(() -> ((ImageView) screen.findViewById(R.id.iv_mine_google_qrimag)).getDrawable() != null, "the QR image");

    screen.findViewById(R.id.btn_mine_google_submit).performClick();
    // Submitting with no code is refused with a toast.
    assertEquals("请输入谷歌验证码", toast());
    shadowOf(Looper.getMainLooper()).idle();

    ((EditText) screen.findViewById(R.id.inputview_mine_google_vfcode).findViewById(R.id.et_widget_input_view)).setText(" 123456 ");
    // The code was typed with spaces around it; the posted param is the trimmed 123456.
    screen.findViewById(R.id.btn_mine_google_submit).performClick();
    assertEquals("[\"wang\",\"123456\"]", params(backend.await("POST", SERVICE + "anonymousWebGeneralService/gooleCheckOver")));
    assertEquals("谷歌验证成功", toast());
    // A successful check finishes the screen.
    assertTrue(screen.isFinishing());
  }

  @Test public void feedbackFromTheProfileScreen() {
    // The profile screen is MineActivity itself, not the hosted tab, so the user and its apply
    // record are answered here directly.
    answer("logonInfoService/operationAuthority", String.format(USER, "5"));
    answer("clientApplyService/findByClientApply", "{\"clientID\":\"C001\",\"creditRating\":{\"integral\":12,\"membershipLevel\":\"V2\"}}");
    answer("appGeneralService/customerProblems", "true");
    Activity profile = Robolectric.buildActivity(MineActivity.class).setup().get();
    // Awaiting findByClientApply lets the client id show before it is checked.
    backend.await("POST", SERVICE + "clientApplyService/findByClientApply");
    assertNotNull(shown(profile, "C001"));

    profile.findViewById(R.id.tv_user_feedback).performClick();
    Intent next = shadowOf(profile).getNextStartedActivity();
    Activity screen = Robolectric.buildActivity(MineFeedbackActivity.class, next).setup().get();
    screen.findViewById(R.id.tv_submit).performClick();
    assertEquals("请填写您的意见", toast());
    shadowOf(Looper.getMainLooper()).idle();

    ((EditText) screen.findViewById(R.id.et_feedback)).setText("Please add night trading");
    screen.findViewById(R.id.tv_submit).performClick();
    // The feedback goes as one params entry, the problemBody object serialized as a JSON string.
    assertEquals("[\"{\\\"problemBody\\\":\\\"Please add night trading\\\"}\"]",
        params(backend.await("POST", SERVICE + "appGeneralService/customerProblems")));
    assertEquals("感谢您的反馈！", toast());
  }

  @Test public void loggedOutMineTabSendsTheUserToLogin() {
    // An empty getUserID result is what leaves the tab logged out, showing the login prompt.
    answer("logonInfoService/getUserID", "{\"result\":\"\"}");
    AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    // commitNow attaches the fragment synchronously, so its views exist when the test looks them
    // up.
    host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MineFragment()).commitNow();
    backend.await("POST", SERVICE + "logonInfoService/getUserID");
    assertNotNull(shown(host, "点击登录"));

    host.findViewById(R.id.item_capital_password).performClick();
    // While logged out, the fund-password row answers with a toast.
    assertEquals("请先完成认证", toast());
    shadowOf(Looper.getMainLooper()).idle();
    host.findViewById(R.id.ll_mine_user_login).performClick();
    // The login row's intent resolves to LoginActivity.
    assertEquals(LoginActivity.class, resolve(host, shadowOf(host).getNextStartedActivity()));
  }

  @Test public void googleOnlyAccountSetsTheFundPasswordWithItsGoogleCodeHashed() {
    Activity host = mineTab("4");
    host.findViewById(R.id.item_capital_password).performClick();
    Intent next = shadowOf(host).getNextStartedActivity();
    Activity screen = Robolectric.buildActivity(resolve(host, next), next).setup().get();
    assertNotNull(shown(screen, "请输入谷歌验证码"));
    // Status 4 shows a verification-code prompt and hides the SMS send button.
    assertEquals(View.GONE, screen.findViewById(R.id.tv_fund_pwd_send_sms).getVisibility());

    ((EditText) screen.findViewById(R.id.et_fund_pwd)).setText("135790");
    ((EditText) screen.findViewById(R.id.et_fund_pwd_confirm)).setText("135790");
    screen.findViewById(R.id.btn_confirm).performClick();
    // Matching passwords with no code are refused, with the code prompt as the toast.
    assertEquals("请输入谷歌验证码", toast());
    // the presenter reads the user on a worker thread when the screen starts
    backend.until(() -> {
      try {
        // Both fields are private, mPresenter in BaseActivity and mUserModel in
        // SetFundPassWordGooglePresenter; any reflective failure ends the test as an
        // AssertionError.
        java.lang.reflect.Field presenter = BaseActivity.class.getDeclaredField("mPresenter");
        presenter.setAccessible(true);
        java.lang.reflect.Field user = SetFundPassWordGooglePresenter.class.getDeclaredField("mUserModel");
        user.setAccessible(true);
        return user.get(presenter.get(screen)) != null;
      } catch (ReflectiveOperationException e) {
        throw new AssertionError(e);
      }
    }, "the user");

    ((EditText) screen.findViewById(R.id.et_fund_pwd_code)).setText("112233");
    screen.findViewById(R.id.btn_confirm).performClick();
    // For status 4 the first param is the user's email rather than registeredName, followed by the
    // typed code, the status and the hashed password.
    assertEquals("[\"wang@example.com\",\"112233\",\"4\",\"" + EncryptUtils.md5Encrypt("135790") + "\"]",
        params(backend.await("POST", SERVICE + "webGeneralService/setAccountPassword")));
  }

  @Test public void profileChecksInAndListsTheAppsPages() {
    // numberOfDays 3 with checkIn 0 is the state before checking in, so the screen shows three
    // days.
    answer("clientApplyService/checkInInquiry", "{\"numberOfDays\":\"3\",\"dateOfTheDay\":\"2019-03-05\",\"checkIn\":\"0\",\"signInIntegration\":5}");
    answer("appGeneralService/checkIn", "\"ok\"");
    Activity profile = Robolectric.buildActivity(MineActivity.class).setup().get();

    profile.findViewById(R.id.btn_check).performClick();
    Intent next = shadowOf(profile).getNextStartedActivity();
    Activity checkIn = Robolectric.buildActivity(resolve(profile, next), next).setup().get();
    backend.await("POST", SERVICE + "clientApplyService/checkInInquiry");
    assertNotNull(shown(checkIn, "已签到3天"));
    // The inquiry is answered again before the tap, so the reload that follows the check-in reads
    // four days and checkIn 1.
    answer("clientApplyService/checkInInquiry", "{\"numberOfDays\":\"4\",\"dateOfTheDay\":\"2019-03-05\",\"checkIn\":\"1\",\"signInIntegration\":5}");
    checkIn.findViewById(R.id.btn_check_in).performClick();
    backend.await("POST", SERVICE + "appGeneralService/checkIn");
    assertEquals("签到成功", toast());
    backend.await("POST", SERVICE + "clientApplyService/checkInInquiry");
    assertNotNull(shown(checkIn, "已签到4天"));
    // With checkIn 1 after the reload, the check-in button is disabled.
    assertFalse(checkIn.findViewById(R.id.btn_check_in).isEnabled());

    // tv_debug opens AppPageListActivity, which lists activity class names as rows.
    profile.findViewById(R.id.tv_debug).performClick();
    next = shadowOf(profile).getNextStartedActivity();
    Activity pages = Robolectric.buildActivity(resolve(profile, next), next).setup().get();
    assertEquals(AppPageListActivity.class, pages.getClass());
    View row = shown(pages, "com.obverex.dlexchange.activity.home.SplashActivity");
    ((View) row.getParent()).performClick();
    assertEquals(SplashActivity.class.getName(), shadowOf(pages).getNextStartedActivity().getComponent().getClassName());
  }

  @Test public void phoneVerificationFromTheMineTabReportsBack() {
    answer("appGeneralService/resetGooleOrMessageCheck", "{}");
    Activity host = mineTab("4");

    host.findViewById(R.id.item_identity_phone).performClick();
    Intent next = shadowOf(host).getNextStartedActivity();
    Activity sms = Robolectric.buildActivity(resolve(host, next), next).setup().get();
    // The SMS screen shows the number with a +86 prefix and sends the code as soon as it starts.
    assertNotNull(shown(sms, "验证码已发送至 +86 13800000000"));
    assertEquals("[\"13800000000\"]", params(backend.await("POST", SERVICE + "appGeneralService/bankBindingMessageSent")));
    assertEquals("短信验证码已发送", toast());

    sms.findViewById(R.id.btn_mine_phone_send_submit).performClick();
    // Submitting with no code is refused with a toast.
    assertEquals("短信验证码错误", toast());
    shadowOf(Looper.getMainLooper()).idle();
    ((EditText) sms.findViewById(R.id.inputview_mine_phone_send).findViewById(R.id.et_widget_input_view)).setText("654321");
    sms.findViewById(R.id.btn_mine_phone_send_submit).performClick();
    // The posted params are the fixed "1" followed by the typed code.
    assertEquals("[\"1\",\"654321\"]", params(backend.await("POST", SERVICE + "appGeneralService/resetGooleOrMessageCheck")));
    assertEquals("开启成功", toast());

    // The screen finishes from a delayed task, so the looper clock is advanced one second before
    // the check.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    assertTrue(sms.isFinishing());
    // the mine tab reloads the user
    backend.await("POST", SERVICE + "logonInfoService/operationAuthority");
  }

  @Test public void phonePageTakesA17NumberAndABackedOutSmsScreenIsNoVerification() {
    Activity page = Robolectric.buildActivity(MineVerificationActivity.class).setup().get();
    ((EditText) page.findViewById(R.id.inputview_mine_phone_number).findViewById(R.id.et_widget_input_view)).setText("17712345678");
    // A number beginning with 17 is accepted, and next starts MineVerificationSendSMSActivity.
    page.findViewById(R.id.btn_mine_phone_next).performClick();
    Intent sms = shadowOf(page).getNextStartedActivity();
    assertEquals(MineVerificationSendSMSActivity.class, resolveClass(sms));
    // Handing back RESULT_CANCELED with no data must leave the page open.
    shadowOf(page).receiveResult(sms, Activity.RESULT_CANCELED, null);
    assertFalse(page.isFinishing());
  }

  @Test public void profileOpensMessagesBrokerAndPublications() {
    // operateDate comes in compact form; the messages screen shows it with dashes, joined to the
    // time.
    answer("appGeneralService/findByNotificationMessage", "[{\"message\":\"Delivery due\",\"operateDate\":\"20190305\",\"operateTime\":\"10:00\"}]");
    // The managementArea entries are shown as one text, joined by a newline.
    answer("clientApplyService/findByMemberBrokerApp", "{\"brokerName\":\"Zhao\",\"managementArea\":[\"Hefei\",\"Wuhu\"]}");
    answer("appGeneralService/myRelease", "[]");
    Activity profile = Robolectric.buildActivity(MineActivity.class).setup().get();

    Activity messages = open(profile, R.id.tv_user_message);
    backend.until(() -> shown(messages, "2019-03-05 10:00") != null, "the first message");
    assertNotNull(shown(messages, "Delivery due"));
    // The messages are asked for with messageCategory 1 as one string-encoded params entry; sent
    // here needs an exact match.
    assertTrue(sent("appGeneralService/findByNotificationMessage", "[\"{\\\"messageCategory\\\":\\\"1\\\"}\"]"));

    Activity broker = open(profile, R.id.tv_user_broker);
    backend.await("POST", SERVICE + "clientApplyService/findByMemberBrokerApp");
    assertNotNull(shown(broker, "Zhao"));
    assertNotNull(shown(broker, "Hefei\nWuhu"));

    open(profile, R.id.tv_user_publish);
    // Opening the publications screen posts myRelease with "1".
    assertEquals("[\"1\"]", params(backend.await("POST", SERVICE + "appGeneralService/myRelease")));
  }

  private Activity open(Activity from, int row) {
    // Clicks the row and drains the main looper so the start is recorded, then builds the activity
    // the intent's component names; the intent must carry a component.
    from.findViewById(row).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    Intent next = shadowOf(from).getNextStartedActivity();
    return Robolectric.buildActivity(resolveClass(next), next).setup().get();
  }

  private boolean sent(String path, String params) {
    for (BackendServer.Request r : backend.server.requests()) {
      // Unlike the information tests' prefix check, the decoded params must equal the expected
      // text exactly.
      if (r.url().endsWith(SERVICE + path) && params(r).equals(params)) return true;
    }
    return false;
  }

  private static Class<? extends Activity> resolveClass(Intent intent) {
    try {
      // Takes the class straight from the intent's component; a missing class becomes an
      // AssertionError, so tests need not declare the checked exception.
      return Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
    } catch (ClassNotFoundException e) {
      throw new AssertionError(e);
    }
  }

  /** Hosts the mine tab for a logged-in user of the given apply status and waits for its data. */
  private Activity mineTab(String applyStatus) {
    // A non-empty getUserID result is what makes the tab logged in.
    answer("logonInfoService/getUserID", "{\"result\":\"wang\"}");
    answer("logonInfoService/operationAuthority", String.format(USER, applyStatus));
    // findByUserID answers a non-empty accountPassword; awaiting this request is what mineTab
    // waits on before returning the host.
    answer("appGeneralService/findByUserID", "{\"accountPassword\":\"x\"}");
    // The SMS send and the password save are answered up front for the tests that reach them.
    answer("appGeneralService/bankBindingMessageSent", "{}");
    answer("webGeneralService/setAccountPassword", "{}");
    AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    // commitNow attaches the tab synchronously inside the bare host, as in the logged-out test.
    host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MineFragment()).commitNow();
    backend.await("POST", SERVICE + "appGeneralService/findByUserID");
    return host;
  }

  private static Class<? extends Activity> resolve(Activity from, Intent intent) {
    try {
      // Goes through the package manager rather than the component field, so the class is
      // whichever activity the manifest maps the intent to.
      return Class.forName(from.getPackageManager().resolveActivity(intent, 0).activityInfo.name).asSubclass(Activity.class);
    } catch (ClassNotFoundException e) {
      throw new AssertionError(e);
    }
  }

  private void answer(String path, String data) {
    // The same success envelope as the information tests' helper: errorCode 0 around the data.
    backend.server.answer("POST", SERVICE + path, "{\"errorCode\":0,\"errorMsg\":\"\",\"data\":" + data + "}", "error_code", "200");
  }
}
