/*
 * Drives the app from launch into the home shell under Robolectric, with the answers from the
 * "start" resource folder served by the Backend rule and a stubbed location from Session.place.
 * Each test sets the served answers, the place and any login before Session.launch, because the
 * shell reads them while it starts. After launch, backend.await blocks until the named request has
 * arrived, so the screen checks that follow see what came back. The tests cover which shell opens
 * for a user, what the home tab shows, how a refused call shows its message, and how logged-out
 * tabs lead to login.
 */
package com.obverex.dlexchange;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.obverex.bean.UserDetailBean;
import com.obverex.dlexchange.activity.fundManagement.FundManagementActivity;
import com.obverex.dlexchange.activity.home.Home2Activity;
import com.obverex.dlexchange.activity.home.HomeActivity;
import com.obverex.dlexchange.activity.home.fragment.GoLoginFragment;
import com.obverex.dlexchange.activity.home.fragment.HomeFragment;
import com.obverex.dlexchange.activity.login.LoginActivity;
import com.obverex.dlexchange.activity.login.WebViewTipsActivity;
import com.obverex.dlexchange.home.Shown;

import java.util.ArrayList;
import java.util.List;

import okhttp3.HttpUrl;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** From the launcher to the home shell and its home tab, with src/test/resources/start/ served. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Session.Place.class)
public class StartJobsTest {
  /**
   * A new rule instance per test, so answers and recorded requests from one test never reach
   * another.
   */
  @Rule public final Backend backend = new Backend();

  @Test public void launcherOpensTheHomeShellWithWhatTheServerServes() throws Exception {
    // Both calls come before launch, because the shell and its home tab use the served answers and
    // the place while starting.
    Session.serve(backend.server, "start");
    Session.place("吉林省", "长春市", "朝阳区");

    Activity home = Session.launch(backend);

    assertEquals(HomeActivity.class, home.getClass());
    MyApplication app = MyApplication.getInstance();
    // The application holds the province lists from the served answers; the third-level list has
    // one entry per province, so both sizes match.
    assertEquals("北京市", app.getOptions1Items().get(0).getName());
    assertEquals(app.getOptions1Items().size(), app.getOptions3Items().size());
    assertEquals("东城区", app.getOptions3Items().get(0).get(0).get(0));

    backend.await("GET", "/dljy-userservice/external/getBannerList");
    backend.await("GET", "/dljy-userservice/external/getNoticeList");
    backend.await("GET", "/dljy-userservice/external/getIndustryNewsList");
    HttpUrl offer = HttpUrl.get(backend.await("GET", "/dljy-userservice/external/getSpotGoodsOffer").url());
    // The offer query carries the city and district given to Session.place, not values from the
    // served data.
    assertEquals("长春市", offer.queryParameter("city"));
    assertEquals("朝阳区", offer.queryParameter("county"));
    // The ticker joins the served notices, each one followed by four spaces.
    assertEquals("周六交易系统维护，暂停挂牌    新季玉米协议交易已开放    ",
        ((TextView) home.findViewById(R.id.scroll_tv)).getText().toString());
    // Texts are collected across the whole pager, so a news item with its time and a price row
    // with its change must both be on screen.
    List<String> texts = texts(home.findViewById(R.id.view_pager));
    assertTrue(texts.toString(), texts.contains("东北产区玉米收购价稳中有升") && texts.contains("09:30"));
    assertTrue(texts.toString(), texts.contains("玉米") && texts.contains("2150") && texts.contains("+1.2%"));

    // the banner's first picture links to a page
    ((ViewGroup) ((ViewGroup) home.findViewById(R.id.banner)).getChildAt(0)).getChildAt(0).performClick();
    // getNextStartedActivity returns the intent the click started and removes it, so later checks
    // see only newer starts.
    Intent page = shadowOf(home).getNextStartedActivity();
    assertEquals(WebViewTipsActivity.class.getName(), page.getComponent().getClassName());
    // The page address from the served banner data travels to the web screen as the webUrl extra.
    assertEquals("http://203.0.113.10:7040/guide.html", page.getStringExtra("webUrl"));

    // logged out, the quotes, trading and settlement tabs ask for the login
    ViewPager pager = home.findViewById(R.id.view_pager);
    // While logged out, adapter positions 2 to 4 hold GoLoginFragment rather than their real tabs.
    for (int i = 2; i < 5; i++) assertTrue(((FragmentPagerAdapter) pager.getAdapter()).getItem(i) instanceof GoLoginFragment);
    home.findViewById(R.id.bottom_bar_4).performClick();
    // Idling the main looper runs the posted work, so the login dialog is showing before it is
    // read.
    shadowOf(Looper.getMainLooper()).idle();
    Dialog tips = ShadowDialog.getLatestDialog();
    assertEquals("当前功能需要登录，需要跳转登录吗？", ((TextView) tips.findViewById(R.id.tips_tv)).getText().toString());
    // Confirming the dialog is what starts LoginActivity; the idle lets that start happen.
    tips.findViewById(R.id.commit_tv).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
  }

  @Test public void depotUserStartsOnTheThreeTabShellAndBackTwiceLeaves() throws Exception {
    Session.serve(backend.server, "start");
    // This answer replaces the served notice list only, so the other home loads still succeed.
    backend.server.answer("GET", "/dljy-userservice/external/getNoticeList", "{\"statusCode\":1003,\"message\":\"公告暂不可用\"}");
    Session.place("吉林省", "长春市", "朝阳区");
    // A type-5 user logged in before launch makes the launcher choose Home2Activity, whose pager
    // has three pages instead of five.
    Session.login(5);

    Activity home = Session.launch(backend);

    assertEquals(Home2Activity.class, home.getClass());
    assertEquals(3, ((ViewPager) home.findViewById(R.id.view_pager)).getAdapter().getCount());
    // the home tab shows the message of a call the server refuses
    backend.await("GET", "/dljy-userservice/external/getNoticeList");
    // The whole window is searched, because the refusal message need not sit inside the pager.
    List<String> texts = texts(home.getWindow().getDecorView());
    assertTrue(texts.toString(), texts.contains("公告暂不可用"));
    // The first back press only shows a toast and keeps the activity; the second one finishes it.
    home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
    assertFalse(home.isFinishing());
    home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    assertTrue(home.isFinishing());
  }

  /** The news list's first load is refused; pulled up, the list still takes the next page. */
  @Test public void homeNewsPulledUpAfterARefusedFirstLoadShowsThePage() throws Exception {
    Session.serve(backend.server, "start");
    // The news path is refused before launch, so the tab's first load fails with status 1003.
    backend.server.answer("GET", NEWS, "{\"statusCode\":1003,\"message\":\"资讯暂不可用\"}");
    Activity home = Session.launch(backend);
    HomeFragment tab = (HomeFragment) ((FragmentPagerAdapter) ((ViewPager) home.findViewById(R.id.view_pager)).getAdapter()).getItem(0);
    backend.await("GET", NEWS);

    // Now a page with one group holding one article is served for the next request.
    backend.server.answer("GET", NEWS, "{\"statusCode\":0,\"message\":[{\"time\":\"2026-12-12\",\"value\":["
        + "{\"articleTime\":\"10:00\",\"articleText\":\"玉米补贴政策发布\"}]}]}");
    // Pulling the refresh layout up by 600 px asks for more; the request still carries currentPage
    // 2 after the refused first page, and the list shows the one served item.
    Shown.pull(tab.refreshLayout, -600);
    assertEquals("2", HttpUrl.get(backend.await("GET", NEWS).url()).queryParameter("currentPage"));
    assertEquals(1, tab.recyclerView2.getAdapter().getItemCount());
  }

  /**
   * Declared after its first use; a static constant is already set before any test runs.
   */
  private static final String NEWS = "/dljy-userservice/external/getIndustryNewsList";

  /** HomeFragment has no binding class; ButterKnife binds its fields and clicks from the annotations, and its tiles show. */
  @Test public void homeTileWithoutBindingClassOpensItsScreen() throws Exception {
    // User type 1 with bank type 2 and state "2" is the opened personal user, so the section
    // holding the fund tile shows.
    UserDetailBean user = Session.login(1);
    user.setUserBanktype(2);
    user.setUserPerstate("2");
    // The lookup must fail, which shows that no generated binding class exists for HomeFragment.
    assertThrows(ClassNotFoundException.class, () -> Class.forName(HomeFragment.class.getName() + "_ViewBinding"));

    Activity home = Session.launch(backend);
    HomeFragment tab = (HomeFragment) ((FragmentPagerAdapter) ((ViewPager) home.findViewById(R.id.view_pager)).getAdapter()).getItem(0);

    assertEquals(View.VISIBLE, tab.personOpenedLayout.getVisibility());
    assertEquals(2131232116, R.id.scroll_tv);
    // The field must be the very view found in the activity by that id, with a click listener
    // bound to it.
    assertTrue(tab.scrollTv == home.findViewById(2131232116) && tab.scrollTv.hasOnClickListeners());
    // the tile is on the screen with its word, not an empty 0 px box
    assertTrue(tab.personOpenedFundManagementLayout.getHeight() > 0 && tab.personOpenedFundManagementLayout.getWidth() > 0);
    // The tile holds exactly one text, its label.
    assertEquals(List.of("资金管理"), texts(tab.personOpenedFundManagementLayout));
    tab.personOpenedFundManagementLayout.performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(FundManagementActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
  }

  /**
   * Walks the tree depth first, the view before its children; a view that is neither a TextView
   * nor a ViewGroup, or null, adds nothing and gives an empty list.
   */
  private static List<String> texts(View view) {
    List<String> texts = new ArrayList<>();
    if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
    }
    return texts;
  }
}
