/*
 * Drives the news screens end to end under Robolectric against a scripted Backend. Each test
 * queues canned JSON replies with backend.server.answer, acts on real views through the Shown
 * helpers, then calls backend.await to take the next matching request and check its URL or body.
 * An answer must be queued before the tap or launch that sends its request, and awaits must follow
 * the order in which the app sends requests. setUp prepares the event bus and the starting answers
 * before every test. The path constants and the detail builder at the bottom supply the endpoints
 * and article replies that the tests share.
 */
package com.obverex.dlexchange.news;

import static com.obverex.dlexchange.home.Shown.click;
import static com.obverex.dlexchange.home.Shown.find;
import static com.obverex.dlexchange.home.Shown.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.obverex.app.AppConstant;
import com.obverex.dlexchange.Backend;
import com.obverex.dlexchange.R;
import com.obverex.dlexchange.Session;
import com.obverex.dlexchange.activity.home.fragment.NewsFragment;
import com.obverex.dlexchange.activity.news.NewsChildFragment;
import com.obverex.dlexchange.activity.news.NewsCollectActivity;
import com.obverex.dlexchange.activity.news.NewsDetailActivity;
import com.obverex.dlexchange.activity.news.bean.NewsRecord;
import com.obverex.dlexchange.home.Shown;

import java.util.List;
import java.util.TreeSet;
import java.util.Set;

import android.view.View;
import android.widget.EditText;
import com.obverex.dlexchange.MyApplication;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import com.obverex.dlexchange.activity.home.HomeActivity;
import com.obverex.dlexchange.activity.login.LoginActivity;
import com.obverex.dlexchange.core.managers.SharedPreferencesTools;
import org.robolectric.android.controller.ActivityController;
import static org.junit.Assert.assertFalse;
import okhttp3.HttpUrl;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** News by category, reading an article, collected articles. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class NewsJobsTest {
  /**
   * This is the visitor's list path; logged-in screens use APP_LIST instead, so which of the two a
   * test awaits shows which login state the lists used.
   */
  private static final String LIST = "/dljy-userservice/external/getArticleListByType";

  /**
   * JUnit sets up and ends the rule around each test; its server records every request, and await
   * and requests() read that record.
   */
  @Rule public final Backend backend = new Backend();

  @Before public void setUp() throws Exception {
    // Runs before each test, so Shown can refresh the event bus before any screen from this test
    // registers on it.
    Shown.freshEventBus();
    // The "start" answers are served before any activity is built, so requests sent while a screen
    // sets up already have replies waiting.
    Session.serve(backend.server, "start");
  }

  @Test public void visitorBrowsesNewsByCategoryPageByPage() throws Exception {
    Activity home = Session.launch(backend);
    // The second bottom tab shows the news fragment, which is page 1 of the home view pager.
    click(home.findViewById(R.id.bottom_bar_2));
    NewsFragment news = (NewsFragment) page(home.findViewById(R.id.view_pager), 1);
    Set<String> types = new TreeSet<>();
    // The news fragment loads all four category tabs, so four list requests arrive in no fixed
    // order; a TreeSet sorts the articleType values, so arrivals 3, 1, 4, 2 still print as [1, 2,
    // 3, 4].
    for (int i = 0; i < 4; i++) {
      HttpUrl list = HttpUrl.get(backend.await("GET", LIST).url());
      // Every first load asks for page 1 with 10 rows.
      assertEquals("1", list.queryParameter("currentPage"));
      assertEquals("10", list.queryParameter("pageSize"));
      types.add(list.queryParameter("articleType"));
    }

    assertEquals("[1, 2, 3, 4]", types.toString());
    List<String> tabs = texts(news.tabLayout);
    assertTrue(tabs.toString(), tabs.containsAll(List.of("研报点评", "行业信息", "政策解读", "物流信息")));
    NewsChildFragment first = (NewsChildFragment) page(news.viewPager, 0);
    // These first-tab rows come from the start answers served in setUp.
    assertTrue(texts(first.recyclerView).toString(), texts(first.recyclerView).containsAll(List.of("玉米供需形势周评", "粮食物流运价走势")));

    // Queued before the pull, so the load-more request gets a page-2 answer holding the single
    // record r3.
    backend.server.answer("GET", LIST, "{\"statusCode\":0,\"message\":{\"pageNo\":2,\"records\":["
        + "{\"articleId\":\"r3\",\"articleTitle\":\"大豆进口成本回落\",\"articleShowType\":\"1\",\"articleTop\":\"0\",\"articleMainimg\":\"\"}]}}");
    // A negative pull drags upward and loads the next page, as the currentPage of 2 awaited below
    // shows.
    Shown.pull(first.refreshLayout, -600);
    HttpUrl more = HttpUrl.get(backend.await("GET", LIST).url());
    assertEquals("2", more.queryParameter("currentPage"));
    assertEquals("1", more.queryParameter("articleType"));
    // The first page's 2 rows plus the 1 appended row make 3, so the next page is added to the
    // list and does not replace it.
    assertEquals(3, first.recyclerView.getAdapter().getItemCount());
    assertTrue(texts(first.recyclerView).toString(), texts(first.recyclerView).contains("大豆进口成本回落"));

    // a row opens the article
    click(first.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_newschild_item));
    // Robolectric records started activities instead of running them, so the test can inspect the
    // intent directly.
    Intent read = shadowOf(home).getNextStartedActivity();
    assertEquals(NewsDetailActivity.class.getName(), read.getComponent().getClassName());
    // Row 0 is r1, passed as a Parcelable NewsRecord under the extra key from AppConstant.
    assertEquals("r1", ((NewsRecord) read.getParcelableExtra(AppConstant.Companion.getItem_to_NewsDetailActivity())).getArticleId());

    // the collected articles are for logged-in users only
    click(home.findViewById(R.id.history_iv));
    // In a visitor session, tapping the history icon starts no activity and shows the login prompt
    // dialog instead.
    Dialog ask = ShadowDialog.getLatestDialog();
    assertEquals("当前功能需要登录，需要跳转登录吗？", ((TextView) ask.findViewById(R.id.tips_tv)).getText().toString());
  }

  @Test public void readerLikesCollectsCommentsAndSharesAnArticle() throws Exception {
    // Logging in before the activity is built makes the detail screen use the logged-in DETAIL
    // path.
    Session.login(1);
    // collType 0 with a count of 12 makes the article open as not yet collected.
    backend.server.answer("GET", DETAIL, detail(0, 0, 12, "[]"));
    backend.server.answer("POST", "/dljy-userservice/app/banner/colOrLikeArticle", OK);
    NewsDetailActivity article = Robolectric.buildActivity(NewsDetailActivity.class, new Intent(MyApplication.getInstance(), NewsDetailActivity.class)
        .putExtra(AppConstant.Companion.getItem_to_NewsDetailActivity(), new NewsRecord("", "", "r1", "", "", "", 8, 120, "", "1", "", "", "", "玉米供需形势周评", "0", "1", "", "", ""))).setup().get();

    // The detail request carries the articleId of the NewsRecord passed in the intent.
    assertEquals("r1", HttpUrl.get(backend.await("GET", DETAIL).url()).queryParameter("articleId"));
    assertEquals("玉米供需形势周评", article.tvTitle.getText().toString());
    assertEquals("2026-12-14", article.tvTime.getText().toString());
    assertEquals("12", article.tvCollect.getText().toString());
    // The reply's comment list is empty, so the no-data view shows.
    assertEquals(View.VISIBLE, article.findViewById(R.id.no_data_layout).getVisibility());

    // This is the reply for the reload after collecting: collType 1 and a count of 13.
    backend.server.answer("GET", DETAIL, detail(1, 0, 13, "[]"));
    click(article.findViewById(R.id.act_news_detail_fl_collect));
    // The first tap sends type=1 after a detail with collType 0; the second tap, after a detail
    // with collType 1, sends type=2.
    assertEquals("articleId=r1&collectionType=1&type=1", backend.await("POST", "/dljy-userservice/app/banner/colOrLikeArticle").body());
    // Each collect request is followed by a detail reload, and that reload turns the shown count
    // from 12 into 13.
    backend.await("GET", DETAIL);
    assertEquals("13", article.tvCollect.getText().toString());
    assertTrue(texts(article).toString(), texts(article).contains("操作成功"));
    click(article.findViewById(R.id.act_news_detail_fl_collect));
    assertEquals("articleId=r1&collectionType=1&type=2", backend.await("POST", "/dljy-userservice/app/banner/colOrLikeArticle").body());
    backend.await("GET", DETAIL);

    // a comment the server refuses keeps the screen as it was and shows why
    backend.server.answer("POST", COMMENT, "{\"statusCode\":1003,\"message\":\"评论内容含有敏感词\"}");
    click(article.findViewById(R.id.act_news_detail_fl_to));
    Dialog box = ShadowDialog.getLatestDialog();
    EditText input = box.findViewById(R.id.comment_et);
    // The input hint quotes the article title from the detail.
    assertEquals("评论《玉米供需形势周评》", input.getHint().toString());
    input.setText("收购价还会涨吗");
    click(box.findViewById(R.id.send_tv));
    // HttpUrl percent-encodes "q=" plus the comment, and substring(2) drops the "q=", leaving only
    // the encoded text to compare against the form body.
    assertEquals("articleId=r1&content=" + HttpUrl.get("http://h/?q=收购价还会涨吗").encodedQuery().substring(2), backend.await("POST", COMMENT).body());
    // The message of a non-zero statusCode is shown on the article screen.
    assertTrue(texts(article).toString(), texts(article).contains("评论内容含有敏感词"));

    backend.server.answer("POST", COMMENT, OK);
    // The successful comment is followed by a detail reload, and this reply adds the new comment
    // to the list.
    backend.server.answer("GET", DETAIL, detail(1, 0, 13,
        "[{\"commentId\":\"c1\",\"userName\":\"粮商甲\",\"articleText\":\"收购价还会涨吗\",\"articleTime\":\"2026-12-14 10:00\"}]"));
    click(article.findViewById(R.id.act_news_detail_fl_to));
    box = ShadowDialog.getLatestDialog();
    ((EditText) box.findViewById(R.id.comment_et)).setText("收购价还会涨吗");
    click(box.findViewById(R.id.send_tv));
    // The comment post comes first and the detail reload second; the awaits are in that order.
    backend.await("POST", COMMENT);
    backend.await("GET", DETAIL);
    assertTrue(texts(article.rvComment).toString(), texts(article.rvComment).containsAll(List.of("粮商甲", "收购价还会涨吗")));

    click(article.findViewById(R.id.share_iv));
    Dialog board = ShadowDialog.getLatestDialog();
    // The share board is searched through its whole window, because the platform labels are spread
    // across several views.
    List<String> platforms = texts(board.getWindow().getDecorView());
    assertTrue(platforms.toString(), platforms.containsAll(List.of("分享", "微信", "微信朋友圈", "QQ", "QQ空间", "取消")));
    // Tapping a platform label shows that platform's success toast.
    click(find(board.getWindow().getDecorView(), "QQ"));
    assertEquals("QQ 分享成功啦", ShadowToast.getTextOfLatestToast());
  }

  @Test public void depotUserReadsCollectedArticles() throws Exception {
    // This test logs in with type 5, which shows the depot collections entry on home.
    Session.login(5);
    backend.server.answer("GET", COLLECTED, "{\"statusCode\":0,\"message\":{\"pageNo\":1,\"pageSize\":10,\"records\":["
        + "{\"articleId\":\"r2\",\"articleTitle\":\"粮食物流运价走势\",\"articleTime\":\"2026-12-13\",\"articleShowType\":\"1\",\"articleTop\":\"0\",\"articleMainimg\":\"\"}]}}");
    Activity home = Session.launch(backend);
    // The tap only records an intent, so the test builds NewsCollectActivity from that same
    // intent.
    click(home.findViewById(R.id.depot_collections_layout));
    Intent opened = shadowOf(home).getNextStartedActivity();
    NewsCollectActivity collected = Robolectric.buildActivity(NewsCollectActivity.class, opened).setup().get();

    HttpUrl first = HttpUrl.get(backend.await("GET", COLLECTED).url());
    assertEquals("1", first.queryParameter("currentPage"));
    assertEquals("10", first.queryParameter("pageSize"));
    assertTrue(texts(collected.recyclerView).toString(), texts(collected.recyclerView).containsAll(List.of("粮食物流运价走势", "2026-12-13")));
    // One record came back, so the no-data layout stays hidden.
    assertEquals(View.GONE, collected.noDataLayout.getVisibility());

    // an empty next page keeps the list
    backend.server.answer("GET", COLLECTED, "{\"statusCode\":0,\"message\":{\"pageNo\":2,\"records\":[]}}");
    Shown.pull(collected.refreshLayout, -600);
    assertEquals("2", HttpUrl.get(backend.await("GET", COLLECTED).url()).queryParameter("currentPage"));
    // The empty second page is appended as nothing, so the single row remains.
    assertEquals(1, collected.recyclerView.getAdapter().getItemCount());

    click(collected.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_newschild_item));
    Intent read = shadowOf(collected).getNextStartedActivity();
    assertEquals(NewsDetailActivity.class.getName(), read.getComponent().getClassName());
    assertEquals("r2", ((NewsRecord) read.getParcelableExtra(AppConstant.Companion.getItem_to_NewsDetailActivity())).getArticleId());

    // pulled down again, the server's refusal shows and the list stays
    backend.server.answer("GET", COLLECTED, "{\"statusCode\":1003,\"message\":\"收藏列表暂不可用\"}");
    // A positive pull drags downward and refreshes from the top.
    Shown.pull(collected.refreshLayout, 600);
    backend.await("GET", COLLECTED);
    assertTrue(texts(collected).toString(), texts(collected).contains("收藏列表暂不可用"));
    // The refused refresh leaves the earlier row in place.
    assertEquals(1, collected.recyclerView.getAdapter().getItemCount());
  }

  /** The lists come from the visitor's path until the user logs in; an empty list says so, a refused refresh shows why. */
  @Test public void newsListsFollowTheLoginState() throws Exception {
    // The activity is built without logging in, so the four tab lists load from the visitor path.
    ActivityController<HomeActivity> screen = Robolectric.buildActivity(HomeActivity.class).setup();
    for (int i = 0; i < 4; i++) backend.await("GET", LIST);

    // Empty pages are queued before login, so the reload that resume causes finds them.
    backend.server.answer("GET", APP_LIST, "{\"statusCode\":0,\"message\":{\"pageNo\":1,\"records\":[]}}");
    Session.login(1);
    // Pausing and resuming with the new login reloads all four tabs, this time from APP_LIST.
    screen.pause().resume();
    for (int i = 0; i < 4; i++) backend.await("GET", APP_LIST);
    NewsFragment news = (NewsFragment) page(screen.get().findViewById(R.id.view_pager), 1);
    for (int i = 0; i < 4; i++) {
      NewsChildFragment tab = (NewsChildFragment) page(news.viewPager, i);
      // Every tab got an empty page, so each shows its no-data view and hides its list.
      assertEquals(View.VISIBLE, tab.noDataLayout.getVisibility());
      assertEquals(View.GONE, tab.recyclerView.getVisibility());
    }

    backend.server.answer("GET", APP_LIST, "{\"statusCode\":1003,\"message\":\"资讯服务维护中\"}");
    Shown.pull(((NewsChildFragment) page(news.viewPager, 0)).refreshLayout, 600);
    // A downward refresh goes back to page 1.
    assertEquals("1", HttpUrl.get(backend.await("GET", APP_LIST).url()).queryParameter("currentPage"));
    assertTrue(texts(screen.get()).toString(), texts(screen.get()).contains("资讯服务维护中"));
  }

  /** A visitor reads from the visitor's path; collecting, liking and commenting ask for the login and send nothing. */
  @Test public void visitorMustLogInToReactToAnArticle() throws Exception {
    // A visitor's detail request uses the external path, not DETAIL.
    backend.server.answer("GET", "/dljy-userservice/external/getArticleDetail", detail(0, 0, 12, "[]"));
    NewsDetailActivity article = Robolectric.buildActivity(NewsDetailActivity.class, new Intent(MyApplication.getInstance(), NewsDetailActivity.class)
        .putExtra(AppConstant.Companion.getItem_to_NewsDetailActivity(), new NewsRecord())).setup().get();
    backend.await("GET", "/dljy-userservice/external/getArticleDetail");

    // Collect, like and comment each show the same prompt, and cancelling closes it before the
    // next tap.
    for (int id : new int[] {R.id.act_news_detail_fl_collect, R.id.act_news_detail_fl_zan, R.id.act_news_detail_fl_to}) {
      click(article.findViewById(id));
      Dialog ask = ShadowDialog.getLatestDialog();
      assertEquals("当前功能需要登录，需要跳转登录吗？", ((TextView) ask.findViewById(R.id.tips_tv)).getText().toString());
      click(ask.findViewById(R.id.cancel_tv));
    }
    // No recorded request contains /app/banner/, so none of the three taps reached the server.
    assertTrue(backend.server.requests().stream().noneMatch(r -> r.url().contains("/app/banner/")));
  }

  /** An expired login (1001) met on the collected articles logs out and opens the login. */
  @Test public void expiredLoginOnCollectedArticlesLogsOut() throws Exception {
    Session.login(5);
    // statusCode 1001 is the expired-login reply that the collection screen must handle.
    backend.server.answer("GET", COLLECTED, "{\"statusCode\":1001,\"message\":\"未登录\"}");
    NewsCollectActivity collected = Robolectric.buildActivity(NewsCollectActivity.class).setup().get();
    backend.await("GET", COLLECTED);

    assertEquals(LoginActivity.class.getName(), shadowOf(collected).getNextStartedActivity().getComponent().getClassName());
    assertFalse(MyApplication.getInstance().isLogin());
    // Passing "x" as the default means a missing key would fail this check as well as a leftover
    // token.
    assertEquals("", SharedPreferencesTools.Companion.getInstance(collected).getStringValue("user_token", "x"));
  }

  /**
   * This is the logged-in list path that the tabs switch to once the user logs in.
   */
  private static final String APP_LIST = "/dljy-userservice/app/banner/getArticleListByType";

  private static final String COLLECTED = "/dljy-userservice/app/banner/getArticleListByCollection";

  private static final String DETAIL = "/dljy-userservice/app/banner/getArticleDetail";
  private static final String COMMENT = "/dljy-userservice/app/banner/commentArticle";
  /**
   * A success reply with an empty message, used for the collect and comment posts.
   */
  private static final String OK = "{\"statusCode\":0,\"message\":\"\"}";

  /**
   * Builds a detail reply for article r1, with collType, collIsdel and the collection count filled
   * in from the arguments and comments spliced in raw as the list field. For example, detail(1, 0,
   * 13, "[]") is a collected article with a count of 13 and no comments.
   */
  private static String detail(int collType, int collIsdel, int collected, String comments) {
    return "{\"statusCode\":0,\"message\":{\"articleId\":\"r1\",\"articleTitle\":\"玉米供需形势周评\",\"articleTime\":\"2026-12-14\","
        + "\"articleText\":\"<p>产区余粮见底</p><img src=\\\"http://203.0.113.10:7040/upload/a.png\\\">\",\"articleTextFilter\":\"产区余粮见底\","
        + "\"articleUrl\":\"http://203.0.113.10:7040/article/r1.html\",\"articleMainimg\":\"\",\"articleCollect\":" + collected
        + ",\"articlePraise\":30,\"articleRead\":121,\"collType\":" + collType + ",\"collIsdel\":" + collIsdel + ",\"isTime\":0,\"list\":" + comments + "}}";
  }

  /**
   * Fetches the fragment for a position through the adapter's getItem; the tests read that
   * fragment's views, so they rely on it being the instance the pager shows.
   */
  private static Object page(ViewPager pager, int position) {
    return ((FragmentPagerAdapter) pager.getAdapter()).getItem(position);
  }
}
