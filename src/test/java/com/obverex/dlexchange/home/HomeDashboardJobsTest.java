/*
 * Tests the home tab's shortcut grid, where one section shows for each kind of user and each tile
 * opens its screen or asks for login or an account, plus the location-based price row. A new event
 * bus is set up and the start answers are served before every test. User fields are changed on the
 * logged-in bean directly; a pause and resume, or simply a click, makes the tab read them again.
 * Requests are checked through backend.await, or through asked for a request that must not have
 * happened.
 */
package com.obverex.dlexchange.home;

import static com.obverex.dlexchange.home.Shown.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.obverex.bean.UserDetailBean;
import com.obverex.dlexchange.Backend;
import com.obverex.dlexchange.R;
import com.obverex.dlexchange.Session;
import com.obverex.dlexchange.activity.home.fragment.HomeFragment;
import com.obverex.dlexchange.activity.login.PersonalOpenAccountActivity;

import android.content.Intent;
import com.obverex.dlexchange.activity.agentFunction.AgentCDManagementActivity;
import com.obverex.dlexchange.activity.cdManagement.CDManagementActivity;
import com.obverex.dlexchange.activity.depotFunction.DepotMyTaskActivity;
import com.obverex.dlexchange.activity.depotManagement.DepotManagementActivity;
import com.obverex.dlexchange.activity.fundManagement.FundManagementActivity;
import com.obverex.dlexchange.activity.home.HomeActivity;
import com.obverex.dlexchange.activity.login.LoginActivity;
import com.obverex.dlexchange.activity.news.NewsCollectActivity;
import com.obverex.dlexchange.activity.transactionFunction.MyTransaction2Activity;
import com.obverex.dlexchange.activity.transactionFunction.MyTransactionActivity;
import com.obverex.dlexchange.activity.userCenter.MyNewsActivity;
import com.obverex.dlexchange.activity.userCenter.UserCenter2Activity;
import com.obverex.dlexchange.activity.userCenter.UserCenter3Activity;
import com.obverex.dlexchange.activity.userCenter.UserCenterActivity;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import static org.junit.Assert.assertNull;
import android.content.Context;
import android.location.LocationManager;
import com.obverex.dlexchange.MyApplication;
import org.robolectric.shadows.ShadowToast;
import static org.junit.Assert.assertFalse;
import okhttp3.HttpUrl;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The home tab's shortcut grid per user type and its AMap location part (banner, notices, ticker, news: StartJobsTest). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Session.Place.class)
public class HomeDashboardJobsTest {
  @Rule public final Backend backend = new Backend();

  /**
   * Runs before every test, so each test starts on a new event bus with the same served answers.
   */
  @Before public void setUp() throws Exception {
    Shown.freshEventBus();
    Session.serve(backend.server, "start");
  }

  @Test public void personalUserWithoutAccountIsLedToOpenOne() throws Exception {
    Session.place("吉林省", "长春市", "朝阳区");
    UserDetailBean user = Session.login(1);
    // Bank type 1 with state "0" gives the personal section without an account.
    user.setUserBanktype(1);
    user.setUserPerstate("0");

    Activity home = Session.launch(backend);
    HomeFragment tab = homeTab(home);
    HttpUrl news = HttpUrl.get(backend.await("GET", "/dljy-userservice/external/getIndustryNewsList").url());

    // The first news load asks for page 1.
    assertEquals("1", news.queryParameter("currentPage"));
    assertEquals(View.VISIBLE, tab.personUnopenLayout.getVisibility());
    for (View other : new View[] {tab.visitorLayout, tab.personOpenedLayout, tab.agentLayout, tab.depotLayout}) {
      assertEquals(View.GONE, other.getVisibility());
    }
    click(tab.personUnopenOpenLayout);
    assertEquals(PersonalOpenAccountActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    // The fund tile of a user without an account asks first; confirming the dialog leads to the
    // account opening screen.
    click(tab.personUnopenFundManagementLayout);
    Dialog ask = ShadowDialog.getLatestDialog();
    assertEquals("当前功能需要开户，需要前往开户吗？", ((TextView) ask.findViewById(R.id.tips_tv)).getText().toString());
    click(ask.findViewById(R.id.commit_tv));
    assertEquals(PersonalOpenAccountActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

    // once the application is under review, the tiles say so instead
    user.setUserPerstate("1");
    // The state is read at click time, so after the change to "1" the tile shows the review notice
    // without any relaunch.
    click(tab.personUnopenMyFormLayout);
    assertTrue(Shown.texts(home).toString(), Shown.texts(home).contains("开户申请正在审核中"));
  }

  /** Which one section shows follows userType, userBanktype and, for a personal user, userPerstate; a return to the tab re-reads them. */
  @Test public void oneSectionShowsForEachKindOfUser() {
    // The activity is built directly, without the launcher, and the controller is kept so the test
    // can pause and resume it.
    UserDetailBean user = Session.login(3);
    ActivityController<HomeActivity> screen = Robolectric.buildActivity(HomeActivity.class).setup();
    HomeFragment tab = homeTab(screen.get());
    View[] sections = {tab.visitorLayout, tab.personUnopenLayout, tab.personOpenedLayout, tab.agentLayout, tab.depotLayout};
    // userType, userBanktype, userPerstate -> the section that shows
    Object[][] kinds = {{3, 0, "", tab.agentLayout}, {2, 1, "", tab.personUnopenLayout}, {2, 2, "", tab.personOpenedLayout},
        {1, 2, "3", tab.personUnopenLayout}, {1, 2, "2", tab.personOpenedLayout}, {1, 0, "", tab.visitorLayout},
        {4, 0, "", tab.agentLayout}, {5, 0, "", tab.depotLayout}, {7, 2, "", tab.visitorLayout}};
    // Each row sets the three fields, then pause and resume make the tab choose again; for example
    // type 1 with bank type 2 shows the opened section for state "2" and the unopened one for "3",
    // while type 7 shows the visitor section even with bank type 2.
    for (Object[] kind : kinds) {
      user.setUserType((Integer) kind[0]);
      user.setUserBanktype((Integer) kind[1]);
      user.setUserPerstate((String) kind[2]);
      screen.pause().resume();
      for (View section : sections) {
        // The row array is the failure message, so a failing row names its own values.
        assertEquals(java.util.Arrays.toString(kind), section == kind[3] ? View.VISIBLE : View.GONE, section.getVisibility());
      }
    }
  }

  /** Each tile opens the screen of its section; the opened personal user's trade query waits for the review. */
  @Test public void tilesOpenTheScreensOfTheirSection() {
    UserDetailBean user = Session.login(3);
    ActivityController<HomeActivity> screen = Robolectric.buildActivity(HomeActivity.class).setup();
    HomeActivity home = screen.get();
    HomeFragment tab = homeTab(home);
    // Tiles are clicked directly, even those in sections that are gone, so each handler is checked
    // whichever section shows.
    assertOpens(home, tab.agentOpenedUserCenterLayout, UserCenter2Activity.class);
    assertOpens(home, tab.agentWarehouseManagementLayout, DepotManagementActivity.class);
    assertOpens(home, tab.agentInquiryManagementLayout, MyTransaction2Activity.class);
    assertOpens(home, tab.agentMyFormLayout, AgentCDManagementActivity.class);
    assertOpens(home, tab.depotUserCenterLayout, UserCenter3Activity.class);
    assertOpens(home, tab.depotTaskLayout, DepotMyTaskActivity.class);
    assertOpens(home, tab.depotNewsLayout, MyNewsActivity.class);
    assertOpens(home, tab.depotCollectionsLayout, NewsCollectActivity.class);
    assertOpens(home, tab.personOpenedUserCenterLayout, UserCenterActivity.class);
    assertOpens(home, tab.personOpenedFundManagementLayout, FundManagementActivity.class);
    assertOpens(home, tab.personOpenedMyFormLayout, CDManagementActivity.class);
    assertOpens(home, tab.personUnopenUserCenterLayout, UserCenterActivity.class);

    // Type 2 opens the trade query at once; type 1 opens it only with state "2".
    user.setUserType(2);
    assertOpens(home, tab.personOpenedTransactionQueryLayout, MyTransactionActivity.class);
    user.setUserType(1);
    user.setUserPerstate("2");
    assertOpens(home, tab.personOpenedTransactionQueryLayout, MyTransactionActivity.class);
    // Type 1 with state "0" or "1" starts nothing, and only state "1" shows the review notice.
    user.setUserPerstate("0");
    click(tab.personOpenedTransactionQueryLayout);
    assertNull(shadowOf(home).getNextStartedActivity());
    user.setUserPerstate("1");
    click(tab.personOpenedTransactionQueryLayout);
    assertNull(shadowOf(home).getNextStartedActivity());
    assertTrue(Shown.texts(home).toString(), Shown.texts(home).contains("开户申请正在审核中"));
  }

  /** Logged out, only the visitor's tiles show: the login tile logs in at once, the others ask first. */
  @Test public void visitorSeesOnlyTheVisitorTiles() throws Exception {
    // No login was made, so the visitor section is expected.
    Activity home = Session.launch(backend);
    HomeFragment tab = homeTab(home);

    for (View section : new View[] {tab.personUnopenLayout, tab.personOpenedLayout, tab.agentLayout, tab.depotLayout}) {
      assertEquals(View.GONE, section.getVisibility());
    }
    assertEquals(View.VISIBLE, tab.visitorLayout.getVisibility());
    assertOpens(home, tab.visitorLoginLayout, LoginActivity.class);
    for (View tile : new View[] {tab.visitorUserCenterLayout, tab.visitorMyFormLayout, tab.visitorMyBrokerLayout}) {
      click(tile);
      Dialog ask = ShadowDialog.getLatestDialog();
      assertEquals("当前功能需要登录，需要跳转登录吗？", ((TextView) ask.findViewById(R.id.tips_tv)).getText().toString());
      // Cancelling the dialog must leave no started screen behind.
      click(ask.findViewById(R.id.cancel_tv));
      assertNull(shadowOf(home).getNextStartedActivity());
    }
  }

  /** Without the location permissions the prices of the place are not asked for, and the tab says why. */
  @Test public void withoutLocationPermissionNoPricesAreAskedFor() throws Exception {
    // Unlike the other tests, no Session.place call is made here.
    Activity home = Session.launch(backend);
    backend.await("GET", "/dljy-userservice/external/getBannerList");

    // until polls until the text appears, so the check is not tied to when the snackbar shows; the
    // price request must still be absent once it has.
    backend.until(() -> Shown.texts(home).contains("定位权限没有授权，无法获取定位信息"), "the snackbar on the missing permission");
    assertFalse(asked("/dljy-userservice/external/getSpotGoodsOffer"));
  }

  /** Prices are asked for only with province, city and district; no fix says so, a partial address or no prices hide the row. */
  @Test public void thePriceRowNeedsAFullAddressAndPrices() throws Exception {
    MyApplication app = MyApplication.getInstance();
    // An empty district makes the address partial.
    Session.place("吉林省", "长春市", "");
    Activity home = Session.launch(backend);
    // Waiting for the located city means the tab has its location before the missing request and
    // the hidden row are checked.
    backend.until(() -> "长春市".equals(app.getCurrentCity()), "the located city");
    assertEquals(View.GONE, home.findViewById(R.id.recycler_view).getVisibility());
    assertFalse(asked("/dljy-userservice/external/getSpotGoodsOffer"));

    // An empty price list is answered, so a full address still leaves the row hidden.
    backend.server.answer("GET", "/dljy-userservice/external/getSpotGoodsOffer", "{\"statusCode\":0,\"message\":[]}");
    Session.place("吉林省", "长春市", "朝阳区");
    Activity again = Session.launch(backend);
    backend.await("GET", "/dljy-userservice/external/getSpotGoodsOffer");
    assertEquals(View.GONE, again.findViewById(R.id.recycler_view).getVisibility());

    LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
    // A null last known location is what makes the app report that no position was found.
    shadowOf(manager).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, null);
    Session.launch(backend);
    backend.until(() -> "获取位置失败".equals(ShadowToast.getTextOfLatestToast()), "the toast on no fix");
  }

  /**
   * Looks through the requests recorded so far by path; it does not wait, so false means only "not
   * asked yet".
   */
  private boolean asked(String path) {
    return backend.server.requests().stream().anyMatch(r -> HttpUrl.get(r.url()).encodedPath().equals(path));
  }

  /**
   * A missing start gives null, which fails the equality with the class name instead of throwing a
   * NullPointerException.
   */
  private static void assertOpens(Activity home, View tile, Class<? extends Activity> screen) {
    click(tile);
    Intent next = shadowOf(home).getNextStartedActivity();
    assertEquals(screen.getName(), next == null ? null : next.getComponent().getClassName());
  }

  /**
   * The home tab is adapter item 0 of the shell's pager.
   */
  private static HomeFragment homeTab(Activity home) {
    return (HomeFragment) ((FragmentPagerAdapter) ((ViewPager) home.findViewById(R.id.view_pager)).getAdapter()).getItem(0);
  }
}
