/*
 * Drives the notice screen from the user center and checks both the requests its tabs send and the
 * rows they show. Opening the screen loads the all-notices page at once, with paging parameters.
 * Each category tab calls getNoticeList with its pager position as noticeType, and only when that
 * tab is chosen. A refused reply must show the server's message. Going back to a tab that already
 * loaded must send nothing, which the test checks by counting recorded requests. The helpers tap a
 * tab and idle the main looper, reach a pager fragment through its adapter, and flatten a view
 * tree into its texts.
 */
package com.obverex.dlexchange.usercenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.obverex.dlexchange.Backend;
import com.obverex.dlexchange.R;
import com.obverex.dlexchange.Session;
import com.obverex.dlexchange.activity.userCenter.MyNewsActivity;
import com.obverex.dlexchange.activity.userCenter.UserCenterActivity;

import java.util.ArrayList;
import java.util.List;

import okhttp3.HttpUrl;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** My notices, all of them and per category. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class NoticeJobsTest {
  /**
   * Each reply is set on this server before the action that asks for it, and each request is
   * awaited after that action.
   */
  @Rule public final Backend backend = new Backend();

  @Test public void allNoticesThenOneCategoryAndARefusedOne() throws Exception {
    Session.login(1);
    // The reply must be in place before the news screen is built, because building it sends this
    // request straight away.
    backend.server.answer("GET", "/dljy-userservice/notice/getAllNoticeList", "{\"statusCode\":0,\"message\":{\"records\":["
        + "{\"noticeType\":1,\"noticeText\":\"玉米专场下周一开场\",\"replyDate\":\"2026-12-10\"},"
        + "{\"noticeType\":3,\"noticeText\":\"您的挂牌已成交\",\"replyDate\":\"2026-12-11\"}],\"pageNo\":1}}");
    Activity center = Robolectric.buildActivity(UserCenterActivity.class).setup().get();
    center.findViewById(R.id.news_layout).performClick();
    // Idling runs the click's posted work, so the started intent is recorded before it is read.
    shadowOf(Looper.getMainLooper()).idle();
    Intent intent = shadowOf(center).getNextStartedActivity();
    assertEquals(MyNewsActivity.class.getName(), intent.getComponent().getClassName());
    // Building from the captured intent keeps whatever extras the center put into it.
    Activity news = Robolectric.buildActivity(MyNewsActivity.class, intent).setup().get();

    // The first load asks for page 1 with 10 rows.
    HttpUrl all = HttpUrl.get(backend.await("GET", "/dljy-userservice/notice/getAllNoticeList").url());
    assertEquals("1", all.queryParameter("currentPage"));
    assertEquals("10", all.queryParameter("pageSize"));
    // noticeType 1 and 3 must each show as their own category label, beside the text and the
    // replyDate.
    List<String> rows = texts(page(news, 0).getView().findViewById(R.id.recycler_view));
    assertTrue(rows.toString(), rows.contains("业务公告") && rows.contains("玉米专场下周一开场") && rows.contains("2026-12-10"));
    assertTrue(rows.toString(), rows.contains("交易提醒") && rows.contains("您的挂牌已成交"));

    // system notices: asked for when their tab is chosen
    backend.server.answer("GET", "/dljy-userservice/notice/getNoticeList", "{\"statusCode\":0,\"message\":{\"records\":["
        + "{\"noticeType\":2,\"noticeText\":\"周六系统维护\",\"replyDate\":\"2026-12-12\"}],\"pageNo\":1}}");
    // Tab position 2 is sent as noticeType 2, so the tab order must match the type numbers.
    tab(news, 2);
    HttpUrl system = HttpUrl.get(backend.await("GET", "/dljy-userservice/notice/getNoticeList").url());
    assertEquals("2", system.queryParameter("noticeType"));
    assertEquals("1", system.queryParameter("currentPage"));
    rows = texts(page(news, 2).getView().findViewById(R.id.recycler_view));
    // The missing all-notices text shows that this page holds only the category's rows.
    assertTrue(rows.toString(), rows.contains("系统公告") && rows.contains("周六系统维护") && !rows.contains("玉米专场下周一开场"));

    // trade reminders: the server refuses, and says why
    backend.server.answer("GET", "/dljy-userservice/notice/getNoticeList", "{\"statusCode\":500,\"message\":\"通知服务繁忙\"}");
    tab(news, 3);
    assertEquals("3", HttpUrl.get(backend.await("GET", "/dljy-userservice/notice/getNoticeList").url()).queryParameter("noticeType"));
    // The whole window is searched because the refusal is not a list row.
    assertTrue(texts(news.getWindow().getDecorView()).contains("通知服务繁忙"));

    // a category already loaded is not asked for again when its tab comes back
    int asked = backend.server.requests().size();
    tab(news, 2);
    assertEquals(asked, backend.server.requests().size());
  }

  /**
   * The tabs are the children of tabLayout1 in pager order, so the position is also the child
   * index; the idle lets any request go out before the caller awaits it.
   */
  private static void tab(Activity news, int position) {
    ((ViewGroup) news.findViewById(R.id.tabLayout1)).getChildAt(position).performClick();
    shadowOf(Looper.getMainLooper()).idle();
  }

  /**
   * The result is read through getView, so this relies on getItem returning the fragment already
   * attached to the pager; a freshly made one would have no view.
   */
  private static Fragment page(Activity news, int position) {
    return ((FragmentPagerAdapter) ((ViewPager) news.findViewById(R.id.view_pager)).getAdapter()).getItem(position);
  }

  /**
   * Depth-first, with a parent's text before its children's. Any TextView subclass, such as a
   * button or an edit field, adds its text too.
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
