/*
 * Checks the user center's list of articles the user commented on. The first load is refused with
 * status 1003 and its message is shown. A pull down reloads and lists the article. Tapping the
 * article opens NewsDetailActivity with the record as a parcel extra. The pullDown gesture and the
 * texts helper stand in for the finger and the eye, each followed by a main-looper idle.
 */
package com.obverex.dlexchange.usercenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obverex.app.AppConstant;
import com.obverex.dlexchange.Backend;
import com.obverex.dlexchange.R;
import com.obverex.dlexchange.Session;
import com.obverex.dlexchange.activity.news.NewsDetailActivity;
import com.obverex.dlexchange.activity.news.bean.NewsRecord;
import com.obverex.dlexchange.activity.userCenter.MyCommentsActivity;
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

/** The articles I commented on, from the user center; an article opens its page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class CommentJobsTest {
  @Rule public final Backend backend = new Backend();

  @Test public void commentedArticlesListAfterARefusalAndOpenTheirPage() throws Exception {
    Session.login(1);
    Activity center = Robolectric.buildActivity(UserCenterActivity.class).setup().get();
    // The refusal is set before the tile is clicked, so the new screen's first load receives it.
    backend.server.answer("GET", "/dljy-userservice/app/banner/getMyCommitArticleList", "{\"statusCode\":1003,\"message\":\"评论服务繁忙\"}");
    center.findViewById(R.id.comment_layout).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    Intent intent = shadowOf(center).getNextStartedActivity();
    assertEquals(MyCommentsActivity.class.getName(), intent.getComponent().getClassName());
    // The comments screen is built from the started intent, so any extras it carries arrive.
    Activity comments = Robolectric.buildActivity(MyCommentsActivity.class, intent).setup().get();

    HttpUrl first = HttpUrl.get(backend.await("GET", "/dljy-userservice/app/banner/getMyCommitArticleList").url());
    assertEquals("1", first.queryParameter("currentPage"));
    // Paging starts at page 1 with 10 rows per page.
    assertEquals("10", first.queryParameter("pageSize"));
    // The refusal message is found anywhere in the window, not only inside the list.
    assertTrue(texts(comments.getWindow().getDecorView()).contains("评论服务繁忙"));

    // pulled down, the list comes
    backend.server.answer("GET", "/dljy-userservice/app/banner/getMyCommitArticleList", "{\"statusCode\":0,\"message\":{\"records\":["
        + "{\"articleId\":\"N31\",\"articleTitle\":\"新季玉米收购启动\",\"articleTextFilter\":\"东北产区开秤\",\"articleTime\":\"2026-12-09\","
        + "\"articleShowType\":\"1\",\"articleMainimg\":\"\",\"articleRead\":12,\"articlePraise\":3}],\"pageNo\":1}}");
    pullDown(comments.findViewById(R.id.refresh_layout));
    // The pull-down sends a fresh request, and it gets the records reply set above.
    backend.await("GET", "/dljy-userservice/app/banner/getMyCommitArticleList");
    RecyclerView list = comments.findViewById(R.id.recycler_view);
    List<String> rows = texts(list);
    assertTrue(rows.toString(), rows.contains("新季玉米收购启动") && rows.contains("东北产区开秤") && rows.contains("2026-12-09"));

    // The click goes to the item view inside the first row, not to the row itself.
    list.getChildAt(0).findViewById(R.id.item_newschild_item).performClick();
    Intent article = shadowOf(comments).getNextStartedActivity();
    assertEquals(NewsDetailActivity.class.getName(), article.getComponent().getClassName());
    // The extra key is read from AppConstant's Kotlin companion, the same constant the screen
    // uses, so the test cannot drift from it.
    assertEquals("N31", ((NewsRecord) article.getParcelableExtra(AppConstant.Companion.getItem_to_NewsDetailActivity())).getArticleId());
  }

  /**
   * Drags down from y=50 through 150 to 400 over 150 ms, then idles so the refresh's posted work
   * runs.
   */
  private static void pullDown(View layout) {
    long now = SystemClock.uptimeMillis();
    layout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 50, 0));
    layout.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 100, 150, 0));
    layout.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_MOVE, 100, 400, 0));
    layout.dispatchTouchEvent(MotionEvent.obtain(now, now + 150, MotionEvent.ACTION_UP, 100, 400, 0));
    shadowOf(Looper.getMainLooper()).idle();
  }

  /**
   * Depth-first, collecting the text of every TextView in child order.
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
