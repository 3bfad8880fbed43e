/*
 * Covers the older app's splash, tab host, login, register, login-password reset and home screens
 * in Robolectric against the stub `Backend`. It leans on `OlderJobs` helpers for clicking, typing,
 * scrolling, resolving started activities and registering canned replies (`ok`, `logon`, `news`).
 * `freshProcess` runs both before and after every test to reset static state. Each test registers
 * replies before building the screen that sends the request, then awaits requests in the order the
 * app sends them and inspects their JSON parameters. Passwords are expected to arrive MD5-hashed
 * as lowercase hex.
 */
package com.obverex.dlexchange.older;

import static com.obverex.dlexchange.older.OlderJobs.SERVICE;
import static com.obverex.dlexchange.older.OlderJobs.click;
import static com.obverex.dlexchange.older.OlderJobs.freshProcess;
import static com.obverex.dlexchange.older.OlderJobs.idle;
import static com.obverex.dlexchange.older.OlderJobs.logon;
import static com.obverex.dlexchange.older.OlderJobs.news;
import static com.obverex.dlexchange.older.OlderJobs.next;
import static com.obverex.dlexchange.older.OlderJobs.ok;
import static com.obverex.dlexchange.older.OlderJobs.params;
import static com.obverex.dlexchange.older.OlderJobs.scrollTo;
import static com.obverex.dlexchange.older.OlderJobs.shows;
import static com.obverex.dlexchange.older.OlderJobs.type;
import static com.obverex.dlexchange.older.OlderJobs.text;
import static com.obverex.dlexchange.older.OlderJobs.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.obverex.dlexchange.Backend;
import com.obverex.dlexchange.R;
import com.obverex.dlexchange.view.activity.DealerTradeManageActivity;
import com.obverex.dlexchange.view.activity.LoginActivity;
import com.obverex.dlexchange.view.activity.MainActivity;
import com.obverex.dlexchange.view.activity.MineResetLoginPwdActivity;
import com.obverex.dlexchange.view.activity.RegisterActivity;
import com.obverex.dlexchange.view.activity.SplashActivity;
import com.obverex.dlexchange.view.activity.WebviewActivity;
import com.obverex.dlexchange.view.fragment.HomeFragment;
import com.obverex.dlexchange.view.fragment.InformationFragment;
import com.obverex.dlexchange.view.fragment.InstrumentFragment;
import com.obverex.dlexchange.widget.banner.Banner;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.time.Duration;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** The older version's start, login, register, login password reset and home. */
@RunWith(RobolectricTestRunner.class)
public class OlderStartLoginJobsTest {
  /**
   * The stub server rule; replies registered through it persist until they are replaced.
   */
  @Rule public final Backend backend = new Backend();

  /**
   * Runs on both sides of every test, so static state is reset even if a test fails midway.
   */
  @Before @After public void freshStatics() {
    freshProcess();
  }

  /** The splash ends a session left on the server, the tab host opens on home and switches tabs; trade asks for a login. */
  @Test public void splashThenTabHost() {
    // Answering with a user makes the splash end that leftover session through `logout`.
    ok(backend, "logonInfoService/getUserID", "{\"result\":\"c1\"}");
    ok(backend, "appGeneralService/logout", "\"true\"");
    SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
    backend.await("POST", SERVICE + "logonInfoService/getUserID");
    backend.await("POST", SERVICE + "appGeneralService/logout");

    // Re-answered with no user before the splash moves on, so `MainActivity`'s own `getUserID`
    // check sees a guest.
    ok(backend, "logonInfoService/getUserID", "{}");
    // Advances the looper two seconds to pass the splash delay, after which it finishes and starts
    // `MainActivity`.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    assertTrue(splash.isFinishing());
    MainActivity main = next(splash, MainActivity.class);
    backend.await("POST", SERVICE + "logonInfoService/getUserID");
    backend.await("POST", SERVICE + "appGeneralService/getAllProvinceDetail");

    assertTrue(main.findViewById(R.id.tv_tab_home).isSelected());
    assertTrue(shown(main) instanceof HomeFragment);
    click(main, R.id.tv_tab_instrument);
    assertTrue(main.findViewById(R.id.tv_tab_instrument).isSelected());
    assertTrue(shown(main) instanceof InstrumentFragment);
    click(main, R.id.tv_tab_information);
    assertTrue(shown(main) instanceof InformationFragment);
    click(main, R.id.tv_tab_home);
    assertTrue(shown(main) instanceof HomeFragment);
    // For a guest the trade tab starts login for a result with `TAB_TRADE` as request code, and
    // the selected tab stays on home.
    click(main, R.id.tv_tab_trade);
    ShadowActivity.IntentForResult login = shadowOf(main).getNextStartedActivityForResult();
    assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());
    assertEquals(MainActivity.TAB_TRADE, login.requestCode);
    assertTrue(main.findViewById(R.id.tv_tab_home).isSelected());
  }

  /** From home's quick button, a broker logs in (empty password first), then the user info loads. */
  @Test public void logInAsBroker() throws Exception {
    ok(backend, "logonInfoService/getUserID", "{}");
    news(backend);
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    backend.await("POST", SERVICE + "logonInfoService/getUserID");
    // Scrolls the home list to position 2 so the quick-button row is bound and `tv_btn1` can be
    // found.
    scrollTo(main, R.id.pull_refresh_recycler_view, 2);
    assertEquals("登录", text(main, R.id.tv_btn1));
    click(main, R.id.tv_btn1);
    LoginActivity login = next(main, LoginActivity.class);
    // The login screen fetches a captcha image with a `d=` query, so the test polls the recorded
    // requests for it.
    backend.until(() -> backend.server.requests().stream().anyMatch(r -> r.url().contains("/dalExchange/captcha?d=")),
        "the captcha image");

    ((EditText) login.findViewById(R.id.et_login_username)).setText("broker7");
    click(login, R.id.btn_login);
    // An empty password is rejected locally with a toast before any logon request.
    assertEquals("请输入密码", toast());

    click(login, R.id.tv_dropdown);
    ListView types = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
        .findViewById(R.id.list_view);
    // Picks position 1 in the login-type popup; the idle lets the selection reach the dropdown
    // label.
    types.performItemClick(null, 1, 1);
    idle();
    assertEquals("经纪人", text(login, R.id.tv_dropdown));
    ((EditText) login.findViewById(R.id.et_login_pwd)).setText("Abc123");
    // Registers a successful logon reply (code 0, empty message); the session-timeout test passes
    // code 1 with a message to make it fail.
    logon(backend, 0, "");
    ok(backend, "logonInfoService/operationAuthority",
        "{\"clientID\":\"c7\",\"character\":\"2\",\"accountOpening\":\"0\"}");
    click(login, R.id.btn_login);

    // Logon is posted outside the service prefix. The password goes as MD5 hex, and `extends` is a
    // nested JSON string carrying `isTrader`.
    JSONObject sent = new JSONObject(params(backend.await("POST", "/dalExchange/logon")));
    assertEquals("broker7", sent.getString("userName"));
    assertEquals(md5("Abc123"), sent.getString("password"));
    assertEquals("2", new JSONObject(sent.getString("extends")).getString("isTrader"));
    backend.await("POST", SERVICE + "logonInfoService/operationAuthority");
    assertTrue(login.isFinishing());
    assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
    // After login, home relabels its first quick button from the user's `operationAuthority`
    // reply.
    assertEquals("询价管理", text(main, R.id.tv_btn1));
  }

  /**
   * Home shows the banner (its ad opens), the notices, the news and the nearby market; a
   * guest's "my capital" asks for a login.
   */
  @Test public void homeSections() throws Exception {
    ok(backend, "logonInfoService/getUserID", "{}");
    ok(backend, "appGeneralService/findAllSlideshow", "[{\"msgTitle\":\"轮播\",\"postPhoto\":\"http://203.0.113.10:60401/b1.png\","
        + "\"linkMethod\":\"1\",\"link\":\"https://news.example/spring\"}]");
    ok(backend, "appGeneralService/findLatestNoticeForApp", "[{\"msgTitle\":\"春节休市通知\"}]");
    ok(backend, "appGeneralService/findByInformationManagement",
        "{\"pageNo\":1,\"pageSize\":20,\"content\":[{\"msgTitle\":\"快讯\",\"msgBody\":\"玉米价格小幅上涨\","
            + "\"operateDate\":\"2018-01-02\",\"operateTime\":\"09:30\"}]}");
    ok(backend, "appGeneralService/getCashQuoteMarket",
        "{\"result\":[{\"instrumentName\":\"玉米\",\"address\":\"合肥\",\"avgPrice\":\"1760\",\"chg\":\"12\"}]}");
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    backend.await("POST", SERVICE + "appGeneralService/findAllSlideshow");
    backend.await("POST", SERVICE + "appGeneralService/findLatestNoticeForApp");
    JSONArray page = new JSONArray(params(backend.await("POST", SERVICE + "appGeneralService/findByInformationManagement")));
    // The news request's first parameter object carries category "2" and the second the page
    // number 1.
    assertEquals("2", page.getJSONObject(0).getString("category"));
    assertEquals(1, page.getJSONObject(1).getInt("pageNo"));
    // The market request sends a single district name as its only parameter.
    assertEquals("[\"蜀山区\"]", params(backend.await("POST", SERVICE + "appGeneralService/getCashQuoteMarket")));

    View home = main.findViewById(R.id.fl_main_content);
    assertTrue(shows(home, "春节休市通知"));
    assertTrue(shows(home, "1760"));
    Banner banner = main.findViewById(R.id.pull_refresh_recycler_view).findViewById(R.id.banner);
    // The banner's first child holds the page views, and its first page is the ad; clicking it
    // starts `WebviewActivity` with the ad's link in the `url` extra.
    click(((ViewGroup) banner.getChildAt(0)).getChildAt(0));
    Intent ad = shadowOf(main).getNextStartedActivity();
    assertEquals(WebviewActivity.class.getName(), ad.getComponent().getClassName());
    assertEquals("https://news.example/spring", ad.getStringExtra("url"));
    // The news row is further down the list, so position 4 must be bound before its text can be
    // found.
    scrollTo(main, R.id.pull_refresh_recycler_view, 4);
    assertTrue(shows(home, "玉米价格小幅上涨"));
    scrollTo(main, R.id.pull_refresh_recycler_view, 2);
    assertEquals("我的资产", text(main, R.id.tv_btn4));
    click(main, R.id.tv_btn4);
    assertEquals("请先登录后再操作", toast());
    // For a guest, "my capital" only shows a toast and starts nothing.
    assertNull(shadowOf(main).getNextStartedActivity());
  }

  /** Swiping the home market to its third page keeps that page's goods shown. */
  @Test public void homeMarketSwipe() throws Exception {
    StringBuilder goods = new StringBuilder();
    // Builds nine goods named with their index; the assertion below expects good 7 among those
    // shown on page index 2.
    for (int i = 1; i <= 9; i++) {
      goods.append(i > 1 ? "," : "").append("{\"instrumentName\":\"品种").append(i).append("\",\"avgPrice\":\"1760\"}");
    }
    ok(backend, "appGeneralService/getCashQuoteMarket", "{\"result\":[" + goods + "]}");
    // the news list the market heads is answered, so a failed first page does not hide it
    ok(backend, "appGeneralService/findByInformationManagement",
        "{\"pageNo\":1,\"pageSize\":20,\"content\":[{\"msgTitle\":\"快讯\",\"msgBody\":\"玉米价格小幅上涨\"}]}");
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    backend.await("POST", SERVICE + "appGeneralService/getCashQuoteMarket");
    backend.await("POST", SERVICE + "appGeneralService/findByInformationManagement");
    ViewPager market = main.findViewById(R.id.viewPager_home_market);
    // Steps through the pages one at a time with an idle after each, so every page change is
    // processed before the next.
    market.setCurrentItem(1);
    idle();
    market.setCurrentItem(2);
    idle();
    assertTrue(shows(market, "品种7"));
  }

  /** Register from the login screen (a short phone number first); the new account fills in the login name. */
  @Test public void registerFromLogin() throws Exception {
    LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
        OlderJobs.resolve(new Intent(Intent.ACTION_VIEW, Uri.parse("obverex://login:8080/dlexchange")))).setup().get();
    click(login, R.id.tv_login_register);
    // `peek` keeps the for-result Intent so the register result can be fed back later, while
    // `next` consumes it to build the screen.
    Intent asked = shadowOf(login).peekNextStartedActivityForResult().intent;
    RegisterActivity register = next(login, RegisterActivity.class);

    type(register, R.id.et_mobilephone_number, "1381234");
    click(register, R.id.btn_verification_code);
    // A seven-digit number is rejected locally and no code is requested.
    assertEquals("手机号码格式不正确", toast());
    type(register, R.id.et_mobilephone_number, "13812345678");
    ok(backend, "clientApplyService/sentVerificationCode", "\"ok\"");
    click(register, R.id.btn_verification_code);
    // The code request sends the phone number and "2".
    assertEquals("[\"13812345678\",\"2\"]", params(backend.await("POST", SERVICE + "clientApplyService/sentVerificationCode")));
    assertEquals("验证码已发送", toast());
    // The send button stays disabled after a successful request.
    assertFalse(register.findViewById(R.id.btn_verification_code).isEnabled());

    type(register, R.id.et_verificaiton_code, "246810");
    type(register, R.id.et_nick_name, "老王");
    ok(backend, "clientApplyService/registerUser", "{\"clientID\":\"c100\"}");
    click(register, R.id.btn_register);
    // The register request's only parameter is a JSON object serialised into a string.
    JSONObject sent = new JSONObject(new JSONArray(params(backend.await("POST", SERVICE + "clientApplyService/registerUser"))).getString(0));
    assertEquals("13812345678", sent.getString("mobilePhone"));
    assertEquals("246810", sent.getString("captcha"));
    assertEquals("老王", sent.getString("clientName"));
    // Both `toast()` calls read the same success toast, which starts with the success text and
    // ends with the new client ID.
    assertTrue(toast().startsWith("注册成功"));
    assertTrue(toast().endsWith("c100"));
    // Advances 200 ms so the delayed finish of the register screen runs.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    assertTrue(register.isFinishing());

    // Hands the register screen's result code and Intent back to login, which fills the username
    // with the new client ID.
    shadowOf(login).receiveResult(asked, shadowOf(register).getResultCode(), shadowOf(register).getResultIntent());
    assertEquals("c100", text(login, R.id.et_login_username));
  }

  /** Reset the login password (a weak one first), reached by its deep link. */
  @Test public void resetLoginPassword() throws Exception {
    MineResetLoginPwdActivity reset = Robolectric.buildActivity(MineResetLoginPwdActivity.class,
        OlderJobs.resolve(new Intent(Intent.ACTION_VIEW, Uri.parse("obverex://MineResetLoginPwd:8080/dlexchange")))).setup().get();
    type(reset, R.id.iv_reset_pwd_original, "Old123");
    type(reset, R.id.iv_reset_pwd_new, "abcdef");
    type(reset, R.id.iv_reset_pwd_confirm, "abcdef");
    click(reset, R.id.btn_confirm);
    // A new password of six lowercase letters is rejected locally for its format; one mixing
    // letters and digits passes.
    assertEquals("登录密码格式不正确", toast());

    type(reset, R.id.iv_reset_pwd_new, "New456x");
    type(reset, R.id.iv_reset_pwd_confirm, "New456x");
    ok(backend, "appGeneralService/resetPassword", "{}");
    click(reset, R.id.btn_confirm);
    JSONArray sent = new JSONArray(params(backend.await("POST", SERVICE + "appGeneralService/resetPassword")));
    // Both passwords are sent MD5-hashed, the old one first.
    assertEquals(md5("Old123"), sent.getString(0));
    assertEquals(md5("New456x"), sent.getString(1));
    assertEquals("密码重置成功", toast());
    assertTrue(reset.isFinishing());
  }

  /**
   * Session timeout: a dealer's list is answered "not logged on" (100), so login opens; after a
   * wrong password and a right one, the tab host checks the user again.
   */
  @Test public void sessionTimeoutRelogin() throws Exception {
    ok(backend, "logonInfoService/getUserID", "{\"result\":\"c1\"}");
    ok(backend, "logonInfoService/operationAuthority", "{\"clientID\":\"c1\",\"character\":\"1\",\"accountOpening\":\"0\"}");
    news(backend);
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    backend.await("POST", SERVICE + "logonInfoService/getUserID");
    backend.await("POST", SERVICE + "logonInfoService/operationAuthority");
    scrollTo(main, R.id.pull_refresh_recycler_view, 2);
    assertEquals("交易查询", text(main, R.id.tv_btn5));
    // The dealer's inquiry list is answered with `error_code` "100", which makes the trades screen
    // open login.
    backend.server.answer("POST", SERVICE + "buyerInquiryService/findBybuyerInquiry",
        "{\"errorCode\":0,\"errorMsg\":\"\",\"data\":\"\"}", "error_code", "100");
    click(main, R.id.tv_btn5);
    DealerTradeManageActivity trades = next(main, DealerTradeManageActivity.class);
    backend.await("POST", SERVICE + "buyerInquiryService/findBybuyerInquiry");

    LoginActivity login = next(trades, LoginActivity.class);
    type(login, R.id.et_login_username, "dealer1");
    type(login, R.id.et_login_pwd, "Abc123");
    // A failed logon (code 1) shows the server's message as a toast and keeps the login screen
    // open.
    logon(backend, 1, "密码错误");
    click(login, R.id.btn_login);
    backend.await("POST", "/dalExchange/logon");
    assertEquals("密码错误", toast());
    logon(backend, 0, "");
    click(login, R.id.btn_login);
    backend.await("POST", "/dalExchange/logon");
    // After the successful logon, login loads `operationAuthority` and finishes, and the tab host
    // then checks `getUserID` and `operationAuthority` again.
    backend.await("POST", SERVICE + "logonInfoService/operationAuthority");
    assertTrue(login.isFinishing());
    backend.await("POST", SERVICE + "logonInfoService/getUserID");
    backend.await("POST", SERVICE + "logonInfoService/operationAuthority");
  }

  /** The tab's fragment showing in the host. */
  private static Fragment shown(MainActivity main) {
    // Returns the first fragment in the content container that is not hidden, or null when none
    // is; tabs are switched by hiding, not removing.
    for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
      if (tab.getId() == R.id.fl_main_content && !tab.isHidden()) {
        return tab;
      }
    }
    return null;
  }

  private static String md5(String text) throws Exception {
    byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
    // Signum 1 keeps the digest positive, and `%032x` pads leading zeros, so a digest starting
    // with byte 0x0a still yields 32 hex digits.
    return String.format("%032x", new BigInteger(1, digest));
  }
}
