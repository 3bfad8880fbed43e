/*
 * Drives the older main screen's information tab under Robolectric against the stubbed backend.
 * Each test scripts JSON answers for service paths, opens screens and taps views, then checks the
 * decoded form params the app posted and the texts it shows. Lists are reached by climbing from a
 * shown title up to its RecyclerView row. Refresh and paging are driven with hand-built touch
 * events. The helpers params, toast and shown are also used by the mine-tab tests in this package.
 */
package com.obverex.dlexchange.older;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.obverex.commonlibrary.widget.pullrecyclerview.recyclerview.PullRecyclerView;
import com.obverex.dlexchange.Backend;
import com.obverex.dlexchange.R;
import com.obverex.dlexchange.view.activity.InformationDetailsActivity;
import com.obverex.dlexchange.view.activity.MainActivity;
import com.obverex.stubs.backend.BackendServer;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The information tab of the older main screen, its lists and the article details. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class OlderInformationJobsTest {
  /**
   * Prefix under which every service path is answered and awaited; answer, sent and the awaits all
   * append a path relative to it.
   */
  private static final String SERVICE = "/dalExchange/service/";

  @Rule public final Backend backend = new Backend();

  @Test public void informationTabListsArticlesAndTheReaderComments() {
    // Article id 77 is the id the details screen later asks comments for and saves a comment
    // against.
    answer("appGeneralService/findByInformationManagement",
        "{\"content\":[{\"informationManagementId\":77,\"msgTitle\":\"Wheat up\",\"msgBody\":\"Prices rose.\","
            + "\"operateDate\":\"2019-01-02\",\"operateTime\":\"10:00\"}]}");
    answer("appGeneralService/findByComment", "{\"content\":[{\"clientName\":\"Li\",\"content\":\"good\"}]}");
    answer("appGeneralService/saveComment", "{\"content\":\"Agreed\"}");

    Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    main.findViewById(R.id.tv_tab_information).performClick();
    // The list fills in asynchronously after the tab click, so the test polls until the title is
    // visible rather than checking at once.
    backend.until(() -> shown(main, "Wheat up") != null, "the research report list");
    // A prefix match: the params array must open with the category object, and other entries may
    // follow the comma.
    assertTrue(sent("appGeneralService/findByInformationManagement", "[{\"category\":\"0\"},"));

    // Climbs from the title's TextView until the parent is the RecyclerView, which leaves row as
    // the list item view itself.
    View row = shown(main, "Wheat up");
    while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
    // The RecyclerView sits directly inside the PullRecyclerView, whose empty view must stay
    // hidden while rows exist.
    PullRecyclerView list = (PullRecyclerView) row.getParent().getParent();
    assertEquals(View.GONE, list.getEmptyView().getVisibility());
    row.performClick();
    // Runs the work the click posted, so the start of the details screen is recorded before it is
    // read.
    shadowOf(Looper.getMainLooper()).idle();
    Intent details = shadowOf(main).getNextStartedActivity();
    // Resolves the intent through the package manager and compares the activity name it maps to.
    assertEquals(InformationDetailsActivity.class.getName(),
        main.getPackageManager().resolveActivity(details, 0).activityInfo.name);

    Activity screen = Robolectric.buildActivity(InformationDetailsActivity.class, details).setup().get();
    // The first params entry is the id object serialized as a JSON string, so its quotes arrive
    // escaped and the id is a quoted 77, not a number.
    assertTrue(params(backend.await("POST", SERVICE + "appGeneralService/findByComment")).startsWith("[\"{\\\"informationManagementId\\\":\\\"77\\\"}\""));
    assertNotNull(shown(screen, "Prices rose."));
    assertNotNull(shown(screen, "good"));

    screen.findViewById(R.id.tv_send_comment).performClick();
    // Sending with the comment field still empty is refused with a toast.
    assertEquals("请输入评论内容", toast());
    // Lets the main looper run what the refused tap queued before the real comment is typed.
    shadowOf(Looper.getMainLooper()).idle();
    ((EditText) screen.findViewById(R.id.et_comment)).setText("Agreed");
    screen.findViewById(R.id.tv_send_comment).performClick();
    // Unlike the comment lookup, saveComment posts the object itself rather than as a string,
    // holding the id and the typed text.
    assertEquals("[{\"informationManagementId\":\"77\",\"content\":\"Agreed\"}]",
        params(backend.await("POST", SERVICE + "appGeneralService/saveComment")));
    // After the save the screen asks for the comments again; once that request is seen, the input
    // must be empty.
    backend.await("POST", SERVICE + "appGeneralService/findByComment");
    assertEquals("", ((EditText) screen.findViewById(R.id.et_comment)).getText().toString());
  }

  /** A pull-to-refresh that fails stops its indicator and shows the error page, whose tap loads the list again. */
  @Test public void failedRefreshShowsTheErrorPageThatLoadsAgain() {
    answer("appGeneralService/findByInformationManagement", "{\"content\":[{\"msgTitle\":\"Wheat up\"}]}");
    RecyclerView rows = informationList("Wheat up");
    // The error page is looked up in the RecyclerView's parent, beside the rows.
    View errorPage = ((View) rows.getParent()).findViewById(R.id.error_view);

    // From here every list request gets errorCode 1, the failure envelope with null data.
    backend.server.answer("POST", SERVICE + "appGeneralService/findByInformationManagement",
        "{\"errorCode\":1,\"errorMsg\":\"busy\",\"data\":null}", "error_code", "200");
    // pulled down and released: the list's own drag does not open its header at the top (its
    // isOnTop reads the collapsed header as scrolled past), so the header is opened here
    View indicator = rows.getChildAt(0);
    // Child 0 of the rows is the refresh header; opening it to a height of 200 and then releasing
    // at y 400 makes the list start a refresh, which the header's text confirms.
    indicator.getLayoutParams().height = 200;
    rows.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 400, 0));
    assertEquals("正在刷新...", ((TextView) indicator).getText().toString());
    backend.until(() -> errorPage.getVisibility() == View.VISIBLE, "the error page");
    // The failed load must both show the error page and collapse the header back to height 0.
    assertEquals(0, indicator.getLayoutParams().height);

    // Success is answered again before the tap, so the error page's reload fills the same list
    // with the new title.
    answer("appGeneralService/findByInformationManagement", "{\"content\":[{\"msgTitle\":\"Wheat down\"}]}");
    errorPage.performClick();
    backend.until(() -> shown(rows, "Wheat down") != null, "the list loaded again");
  }

  /** A next page that fails to load ends its loading footer, so a scroll at the end asks for it again. */
  @Test public void failedNextPageIsAskedForAgain() {
    // Builds 100 rows, Item 0 to Item 99; scrolling to the last of them is what asks for page 2.
    StringBuilder page = new StringBuilder("{\"msgTitle\":\"Item 0\"}");
    for (int i = 1; i < 100; i++) page.append(",{\"msgTitle\":\"Item ").append(i).append("\"}");
    answer("appGeneralService/findByInformationManagement", "{\"content\":[" + page + "]}");
    RecyclerView rows = informationList("Item 0");

    backend.server.answer("POST", SERVICE + "appGeneralService/findByInformationManagement",
        "{\"errorCode\":1,\"errorMsg\":\"busy\",\"data\":null}", "error_code", "200");
    rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
    shadowOf(Looper.getMainLooper()).idle();
    nudgeUp(rows);
    // page2 is "pageNo":2 with the backslashes it carries inside a string-encoded params entry.
    String list = SERVICE + "appGeneralService/findByInformationManagement", page2 = "\\\"pageNo\\\":2";
    while (!params(backend.await("POST", list)).contains(page2)) continue; // the failed page 2, handled
    nudgeUp(rows);
    // Counts every logged list request whose params carry page 2; it must reach 2, the failed one
    // and the retry from the second nudge.
    backend.until(() -> backend.server.requests().stream()
        .filter(r -> r.url().endsWith(list) && params(r).contains(page2)).count() == 2, "page 2 asked for again");
  }

  /** Opens the main screen's information tab and returns its list once the row titled {@code title} shows. */
  private RecyclerView informationList(String title) {
    // Follows the first test's opening steps: build the main screen, pick the information tab,
    // wait for the title, then climb to the row.
    Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    main.findViewById(R.id.tv_tab_information).performClick();
    backend.until(() -> shown(main, title) != null, "the research report list");
    View row = shown(main, title);
    while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
    return (RecyclerView) row.getParent();
  }

  /** A short drag up by a finger, released without a fling. */
  private static void nudgeUp(View list) {
    // Event times grow with distance: moves to y 560, 520 and 480 are stamped 40000, 80000 and
    // 120000 ms and the release 200000 ms, so the 120 px drag spans 200 s and its velocity stays
    // far below a fling.
    list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 600, 0));
    for (int y : new int[] {560, 520, 480}) list.dispatchTouchEvent(MotionEvent.obtain(0, 1000 * (600 - y), MotionEvent.ACTION_MOVE, 5, y, 0));
    list.dispatchTouchEvent(MotionEvent.obtain(0, 200000, MotionEvent.ACTION_UP, 5, 480, 0));
    shadowOf(Looper.getMainLooper()).idle();
  }

  private void answer(String path, String data) {
    // Wraps data in the success envelope (errorCode 0, empty errorMsg) for POSTs to the path;
    // tests answer a path again to change what it returns next.
    backend.server.answer("POST", SERVICE + path, "{\"errorCode\":0,\"errorMsg\":\"\",\"data\":" + data + "}", "error_code", "200");
  }

  /**
   * Scans every logged request, in any order, for one to the path whose decoded params begin with
   * paramsStart, a prefix test.
   */
  private boolean sent(String path, String paramsStart) {
    for (BackendServer.Request r : backend.server.requests()) {
      if (r.url().endsWith(SERVICE + path) && params(r).startsWith(paramsStart)) return true;
    }
    return false;
  }

  static String params(BackendServer.Request r) {
    // Drops the leading "params=" and URL-decodes the rest as UTF-8, e.g.
    // params=%5B%2213800000000%22%5D becomes ["13800000000"]; the body is assumed to start with
    // that prefix.
    return URLDecoder.decode(r.body().substring("params=".length()), StandardCharsets.UTF_8);
  }

  static String toast() {
    // Reads the latest toast's own TextView when its view is one, else falls back to the text the
    // shadow recorded, which also covers a toast with no view.
    View view = ShadowToast.getLatestToast().getView();
    return view instanceof TextView ? ((TextView) view).getText().toString() : ShadowToast.getTextOfLatestToast();
  }

  static View shown(Activity activity, String text) {
    // Searches the whole window, starting from its decor view.
    return shown(activity.getWindow().getDecorView(), text);
  }

  static View shown(View v, String text) {
    // Depth first, children in index order; returns the first TextView that is shown (itself and
    // every ancestor visible) and whose text equals text exactly, else null.
    if (v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText())) return v;
    if (v instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
        View found = shown(((ViewGroup) v).getChildAt(i), text);
        if (found != null) return found;
      }
    }
    return null;
  }
}
