package com.obverex.dlexchange.older;

import static com.obverex.dlexchange.older.OlderJobs.SERVICE;
import static com.obverex.dlexchange.older.OlderJobs.click;
import static com.obverex.dlexchange.older.OlderJobs.freshProcess;
import static com.obverex.dlexchange.older.OlderJobs.idle;
import static com.obverex.dlexchange.older.OlderJobs.next;
import static com.obverex.dlexchange.older.OlderJobs.ok;
import static com.obverex.dlexchange.older.OlderJobs.params;
import static com.obverex.dlexchange.older.OlderJobs.scrollTo;
import static com.obverex.dlexchange.older.OlderJobs.text;
import static com.obverex.dlexchange.older.OlderJobs.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import com.obverex.dlexchange.Backend;
import com.obverex.dlexchange.R;
import com.obverex.dlexchange.view.activity.LoginActivity;
import com.obverex.dlexchange.view.activity.MainActivity;
import com.obverex.dlexchange.view.activity.SplashActivity;
import com.obverex.dlexchange.view.fragment.HomeFragment;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.time.Duration;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** The older version's start (O-1) and login (O-2). */
@RunWith(RobolectricTestRunner.class)
public class OlderStartLoginJobsTest {
  @Rule public final Backend backend = new Backend();

  @Before public void setUp() {
    freshProcess();
  }

  /** O-1: the splash ends a session left on the server, the tab host opens on home; trade asks for a login. */
  @Test public void splashThenTabHost() {
    ok(backend, "logonInfoService/getUserID", "{\"result\":\"c1\"}");
    ok(backend, "appGeneralService/logout", "\"true\"");
    SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
    backend.await("POST", SERVICE + "logonInfoService/getUserID");
    backend.await("POST", SERVICE + "appGeneralService/logout");

    ok(backend, "logonInfoService/getUserID", "{}");
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    assertTrue(splash.isFinishing());
    MainActivity main = next(splash, MainActivity.class);
    backend.await("POST", SERVICE + "logonInfoService/getUserID");
    backend.await("POST", SERVICE + "appGeneralService/getAllProvinceDetail");

    assertTrue(main.findViewById(R.id.tv_tab_home).isSelected());
    assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fl_main_content) instanceof HomeFragment);
    click(main, R.id.tv_tab_trade);
    ShadowActivity.IntentForResult login = shadowOf(main).getNextStartedActivityForResult();
    assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());
    assertEquals(MainActivity.TAB_TRADE, login.requestCode);
    assertTrue(main.findViewById(R.id.tv_tab_home).isSelected());
  }

  /** O-2: from home's quick button, a broker logs in (empty password first), then the user info loads. */
  @Test public void logInAsBroker() throws Exception {
    ok(backend, "logonInfoService/getUserID", "{}");
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    backend.await("POST", SERVICE + "logonInfoService/getUserID");
    scrollTo(main, R.id.pull_refresh_recycler_view, 2);
    assertEquals("登录", text(main, R.id.tv_btn1));
    click(main, R.id.tv_btn1);
    LoginActivity login = next(main, LoginActivity.class);
    backend.until(() -> backend.server.requests().stream().anyMatch(r -> r.url().contains("/dalExchange/captcha?d=")),
        "the captcha image");

    ((EditText) login.findViewById(R.id.et_login_username)).setText("broker7");
    click(login, R.id.btn_login);
    assertEquals("请输入密码", toast());

    click(login, R.id.tv_dropdown);
    ListView types = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
        .findViewById(R.id.list_view);
    types.performItemClick(null, 1, 1);
    idle();
    assertEquals("经纪人", text(login, R.id.tv_dropdown));
    ((EditText) login.findViewById(R.id.et_login_pwd)).setText("Abc123");
    backend.server.answer("POST", "/dalExchange/logon", "{\"errorCode\":0,\"errorMsg\":\"\",\"data\":\"\"}",
        "error_code", "200");
    ok(backend, "logonInfoService/operationAuthority",
        "{\"clientID\":\"c7\",\"character\":\"2\",\"accountOpening\":\"0\"}");
    click(login, R.id.btn_login);

    JSONObject sent = new JSONObject(params(backend.await("POST", "/dalExchange/logon")));
    assertEquals("broker7", sent.getString("userName"));
    assertEquals(md5("Abc123"), sent.getString("password"));
    assertEquals("2", new JSONObject(sent.getString("extends")).getString("isTrader"));
    backend.await("POST", SERVICE + "logonInfoService/operationAuthority");
    assertTrue(login.isFinishing());
    assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
    assertEquals("询价管理", text(main, R.id.tv_btn1));
  }

  private static String md5(String text) throws Exception {
    byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
    return String.format("%032x", new BigInteger(1, digest));
  }
}
