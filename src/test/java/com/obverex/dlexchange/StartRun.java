package com.obverex.dlexchange;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import okhttp3.mockwebserver.MockWebServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The start (README): launches the app from its launcher under Robolectric, against the backend
 * stand-in answering with src/test/resources/start/, and prints the screen it reached and the texts
 * it shows. Not part of the normal test run (no "Test" in its name):
 * {@code mvn -B -o test -Dtest=StartRun} (add {@code -DuserType=5} to start logged in as that user type).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Session.Place.class)
public class StartRun {
  @Rule public final Backend backend = new Backend();

  @Test public void start() throws Exception {
    // Silences MockWebServer's per-request info lines, so the printout below stays readable.
    Logger.getLogger(MockWebServer.class.getName()).setLevel(Level.WARNING);
    Session.serve(backend.server, "start");
    Session.place("吉林省", "长春市", "朝阳区");
    // Taken from -DuserType. The default 0 means the start runs logged out.
    int userType = Integer.getInteger("userType", 0);
    if (userType != 0) Session.login(userType);

    Activity screen = Session.launch(backend);
    // Waits for the home tab's four calls, so their answers are on the screen before it is read.
    for (String path : new String[] {"/dljy-userservice/external/getBannerList", "/dljy-userservice/external/getNoticeList",
        "/dljy-userservice/external/getIndustryNewsList", "/dljy-userservice/external/getSpotGoodsOffer"}) {
      backend.await("GET", path);
    }

    List<String> texts = new ArrayList<>();
    shown(screen.getWindow().getDecorView(), texts);
    System.out.println("\n== Reached " + screen.getClass().getName());
    for (String text : texts) System.out.println("  " + text);
    System.out.println("== Requests");
    for (var request : backend.server.requests()) System.out.println("  " + request.method() + " " + request.url());
  }

  /** The texts of the TextViews shown, in layout order: those across the window's width (other pages of a pager are not), above or below the fold. */
  private static void shown(View view, List<String> texts) {
    int[] at = new int[2];
    view.getLocationInWindow(at);
    // Skips hidden views and views wholly outside the window's width, with their children.
    // Example: in a 400 px window, a pager page at x = 400 is skipped, while one at x = -399 with
    // width 400 is kept.
    if (!view.isShown() || at[0] + view.getWidth() <= 0 || at[0] >= view.getRootView().getWidth()) return;
    if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
      // Newlines become spaces, so each text prints on one line.
      texts.add(((TextView) view).getText().toString().replace('\n', ' '));
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) shown(((ViewGroup) view).getChildAt(i), texts);
    }
  }
}
