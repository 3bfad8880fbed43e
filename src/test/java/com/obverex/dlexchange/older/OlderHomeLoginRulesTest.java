/*
 * Drives the older home, login and account screens under Robolectric against the Backend rule,
 * which answers each POST with a queued JSON body and lets a test await the request. Each test
 * queues answers with ok, logon or news first, builds a screen, awaits the requests that screen
 * must send, and then acts through the OlderJobs helpers and checks texts, toasts, dialogs and
 * started intents. Role changes are posted as an EventBus event instead of coming from the server,
 * so one home screen can be switched across several roles in a single test.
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
import static com.obverex.dlexchange.older.OlderJobs.text;
import static com.obverex.dlexchange.older.OlderJobs.toast;
import static com.obverex.dlexchange.older.OlderJobs.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import com.obverex.dlexchange.Backend;
import com.obverex.dlexchange.R;
import com.obverex.dlexchange.model.SpotGoodsModel;
import com.obverex.dlexchange.model.UserModel;
import com.obverex.dlexchange.utils.eventbus.EventBusUtil;
import com.obverex.dlexchange.utils.eventbus.bean.EventMessage;
import com.obverex.dlexchange.utils.logout.LogoutManager;
import com.obverex.dlexchange.view.activity.DisclaimerActivity;
import com.obverex.dlexchange.view.activity.LoginActivity;
import com.obverex.dlexchange.view.activity.MainActivity;
import com.obverex.dlexchange.view.activity.OpenEnterpriseAccountActivity;
import com.obverex.dlexchange.view.activity.SpotMarket.SpotMarketOptionalActivity;
import com.obverex.dlexchange.view.fragment.BrokerDepotTabFragment;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The rules the older home, login and account jobs rest on: buttons per role, the agreement, the
 * remembered name, login before a market item, the tab asked a login for.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class OlderHomeLoginRulesTest {
  /**
   * A new backend per test, so answers queued in one test are never seen by another.
   */
  @Rule public final Backend backend = new Backend();

  /**
   * Runs both before and after every test, so each test starts and ends with whatever freshProcess
   * resets, whatever the previous test left behind.
   */
  @Before @After public void freshStatics() {
    freshProcess();
  }

  /** Home's quick buttons follow the role of the user info; a logout brings back the guest's. */
  @Test public void quickButtonsFollowTheRole() {
    MainActivity main = guestHome();
    // Scrolls the home list to position 2 before the quick buttons are read or clicked.
    scrollTo(main, R.id.pull_refresh_recycler_view, 2);
    // Character "7" with an opened account replaces the guest's first button and hides the fifth;
    // the logout that follows must restore both.
    role("7", "1");
    assertEquals("我的任务", text(main, R.id.tv_btn1));
    assertEquals(View.GONE, main.findViewById(R.id.tv_btn5).getVisibility());
    LogoutManager.getInstance().logoutNotify();
    // The logout's work is posted, so the toast and the guest buttons appear only after the looper
    // is idled.
    idle();
    assertEquals("已退出登录", toast());
    assertEquals("登录", text(main, R.id.tv_btn1));
    assertEquals(View.VISIBLE, main.findViewById(R.id.tv_btn5).getVisibility());

    // Character "5" without an account shows "开户" first, and its second button answers with a
    // toast instead of opening a screen.
    role("5", "1");
    assertEquals("开户", text(main, R.id.tv_btn1));
    click(main, R.id.tv_btn2);
    assertEquals("请先开户后再操作", toast());
    // Characters "3" and "2" differ on the third button, and only the "2" case shows the eighth.
    role("3", "0");
    assertEquals("加盟商中心", text(main, R.id.tv_btn3));
    assertEquals(View.GONE, main.findViewById(R.id.tv_btn5).getVisibility());
    role("2", "0");
    assertEquals("经纪人中心", text(main, R.id.tv_btn3));
    assertEquals(View.VISIBLE, main.findViewById(R.id.tv_btn8).getVisibility());
  }

  /** Before an account the agreement shows: its title opens the text, declining opens nothing, agreeing the form. */
  @Test public void agreementBeforeAnAccount() {
    MainActivity main = guestHome();
    scrollTo(main, R.id.pull_refresh_recycler_view, 2);
    click(main, R.id.tv_btn3);
    Dialog agreement = ShadowDialog.getLatestDialog();
    click(agreement.findViewById(R.id.title));
    DisclaimerActivity text = next(main, DisclaimerActivity.class);
    assertTrue(text(text, R.id.tv_disclaimer).startsWith("开户申请"));
    // Declining only dismisses the agreement dialog, so the started-activity queue must hold
    // nothing more than the disclaimer opened just before.
    click(agreement.findViewById(R.id.negativeButton));
    assertFalse(agreement.isShowing());
    assertNull(shadowOf(main).getNextStartedActivity());

    // The agreement shows again on every tap, and agreeing goes straight to the account form.
    click(main, R.id.tv_btn3);
    click(ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton));
    next(main, OpenEnterpriseAccountActivity.class);
  }

  /** A name is offered at the next login only when "remember" was ticked; no chosen type logs in as a trader. */
  @Test public void loginRemembersTheNameWhenTicked() throws Exception {
    // Answers are queued before the login is clicked, because the tap sends the logon and then the
    // authority request.
    logon(backend, 0, "");
    ok(backend, "logonInfoService/operationAuthority", "{\"clientID\":\"t1\",\"character\":\"1\",\"accountOpening\":\"0\"}");
    LoginActivity first = logIn("t1", true);
    JSONObject sent = new JSONObject(params(backend.await("POST", "/dalExchange/logon")));
    // No user type was chosen on the screen, and the posted extends object still carries isTrader
    // "1".
    assertEquals("1", new JSONObject(sent.getString("extends")).getString("isTrader"));
    backend.await("POST", SERVICE + "logonInfoService/operationAuthority");
    // The login screen closes itself only once the authority answer is in.
    assertTrue(first.isFinishing());

    // A fresh login screen reads the remembered name back, with the box still ticked.
    LoginActivity second = Robolectric.buildActivity(LoginActivity.class).setup().get();
    assertEquals("t1", text(second, R.id.et_login_username));
    assertTrue(((CheckBox) second.findViewById(R.id.cb_login_remember)).isChecked());
    // Unticking on this login clears the stored name, so the third screen starts empty.
    logIn("t2", false);
    backend.await("POST", "/dalExchange/logon");
    backend.await("POST", SERVICE + "logonInfoService/operationAuthority");
    LoginActivity third = Robolectric.buildActivity(LoginActivity.class).setup().get();
    assertEquals("", text(third, R.id.et_login_username));
  }

  /** A guest tapping a market item on home logs in first, then lands on that item. */
  @Test public void guestLogsInBeforeAMarketItem() {
    ok(backend, "appGeneralService/getCashQuoteMarket",
        "{\"result\":[{\"instrumentName\":\"大豆\",\"address\":\"合肥\",\"avgPrice\":\"3600\",\"chg\":\"-8\"}]}");
    MainActivity main = guestHome();
    backend.await("POST", SERVICE + "appGeneralService/getCashQuoteMarket");
    // The item row is the parent of the product name view, and the row holds the click listener.
    click((View) main.findViewById(R.id.tv_productName).getParent());
    LoginActivity login = next(main, LoginActivity.class);

    logon(backend, 0, "");
    ok(backend, "logonInfoService/operationAuthority", "{\"clientID\":\"t1\",\"character\":\"1\",\"accountOpening\":\"0\"}");
    type(login, R.id.et_login_username, "t1");
    type(login, R.id.et_login_pwd, "Abc123");
    click(login, R.id.btn_login);
    backend.await("POST", SERVICE + "logonInfoService/operationAuthority");
    // The login screen, not home, opens the item the guest tapped, carrying the quote it was given
    // as the "DATAFORDETAIL" extra.
    Intent detail = shadowOf(login).getNextStartedActivity();
    assertEquals(SpotMarketOptionalActivity.class.getName(), detail.getComponent().getClassName());
    assertEquals("大豆", ((SpotGoodsModel) detail.getParcelableExtra("DATAFORDETAIL")).instrumentName);
  }

  /** The tab host shows the tab it asked a login for; for a broker, settlement is the broker's tabs. */
  @Test public void tabHostAfterLogin() {
    MainActivity main = guestHome();
    click(main, R.id.tv_tab_settlement);
    // A peek leaves the intent queued, so next can still build the login screen from it, while
    // asked keeps the request that receiveResult must answer.
    Intent asked = shadowOf(main).peekNextStartedActivityForResult().intent;
    LoginActivity login = next(main, LoginActivity.class);
    logon(backend, 0, "");
    ok(backend, "logonInfoService/operationAuthority", "{\"clientID\":\"b1\",\"character\":\"2\",\"accountOpening\":\"0\"}");
    type(login, R.id.et_login_username, "b1");
    type(login, R.id.et_login_pwd, "Abc123");
    click(login, R.id.btn_login);
    backend.await("POST", SERVICE + "logonInfoService/operationAuthority");

    // Hands the login screen's result back to home by hand, because Robolectric does not carry a
    // result from one built activity to another.
    shadowOf(main).receiveResult(asked, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
    idle();
    assertTrue(main.findViewById(R.id.tv_tab_settlement).isSelected());
    assertFalse(main.findViewById(R.id.tv_tab_home).isSelected());
    // Character "2" makes the settlement tab show the broker's fragment.
    assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fl_main_content) instanceof BrokerDepotTabFragment);
  }

  /**
   * An empty getUserID answer leaves home as a guest; the two awaits make sure home has sent its
   * start requests before a test goes on.
   */
  private MainActivity guestHome() {
    ok(backend, "logonInfoService/getUserID", "{}");
    news(backend);
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    backend.await("POST", SERVICE + "logonInfoService/getUserID");
    backend.await("POST", SERVICE + "appGeneralService/findByInformationManagement");
    return main;
  }

  /** The event the app posts once it has the user info. */
  private static void role(String character, String accountOpening) {
    UserModel user = new UserModel();
    user.character = character;
    user.accountOpening = accountOpening;
    EventBusUtil.sendEvent(new EventMessage<>(10066325, user));
    idle();
  }

  private static LoginActivity logIn(String name, boolean remember) {
    LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    type(login, R.id.et_login_username, name);
    type(login, R.id.et_login_pwd, "Abc123");
    CheckBox box = login.findViewById(R.id.cb_login_remember);
    // Clicking toggles the box, so it is clicked only when its state differs from the one wanted.
    if (box.isChecked() != remember) {
      click(box);
    }
    click(login, R.id.btn_login);
    return login;
  }
}
