package com.obverex.dlexchange.settlement;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.obverex.dlexchange.Backend;
import com.obverex.dlexchange.R;
import com.obverex.dlexchange.Session;
import com.obverex.stubs.backend.BackendServer;

import java.io.File;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;

import org.robolectric.Robolectric;

/**
 * The settlement tab of the home shell as a logged-in user opens it: the launcher, the home shell,
 * the tab's bottom-bar item, then one of its pages. The start screens (src/test/resources/start/)
 * and every settlement page's list are answered, empty, so no refused call of a sibling page
 * covers a test's message; a test answers its own calls after {@link #login}. Also the small steps
 * the settlement job tests share.
 */
final class SettlementTab {
  /**
   * A success reply with an empty records list, so a page that loads it shows no rows and no error
   * message.
   */
  static final String EMPTY_PAGE = "{\"statusCode\":0,\"message\":{\"records\":[]}}";
  /**
   * Every list call the settlement pages make. Answering them all keeps a sibling page's refused
   * call from putting its message over the one a test checks.
   */
  private static final String[] LISTS = {
      "/dljy-userservice/app/customer/getSeAppList", "/dljy-userservice/app/customer/getSettlementList",
      "/dljy-userservice/app/customer/getCarList", "/dljy-userservice/app/agent/getBuyAgentQuotePriceList",
      "/dljy-userservice/app/agent/getTaskAllocationList", "/dljy-userservice/app/agent/getSellExecuteAgentOutList",
      "/dljy-userservice/app/agent/getBuyExecuteAgentInList", "/dljy-userservice/app/agent/getCarList"};

  private SettlementTab() {}

  /** Logged in as {@code userType} (1, 2 trader; 3, 4 broker), with the start and the pages' lists answered. */
  static void login(Backend backend, int userType) throws Exception {
    // The start screens need their calls answered before login, because launching the home shell
    // makes them right away.
    Session.serve(backend.server, "start");
    for (String list : LISTS) backend.server.answer("GET", list, EMPTY_PAGE);
    Session.login(userType);
  }

  /** Launches the app, opens the settlement tab and returns its page {@code index}. */
  @SuppressWarnings("unchecked")
  static <T extends Fragment> T page(Backend backend, int index) throws Exception {
    Activity home = Session.launch(backend);
    // The fifth bottom-bar item opens the fifth pager item, index 4 below. Idling runs the click's
    // fragment work so the tab has a view to search.
    home.findViewById(R.id.bottom_bar_5).performClick();
    idle();
    Fragment tab = ((FragmentPagerAdapter) ((ViewPager) home.findViewById(R.id.view_pager)).getAdapter()).getItem(4);
    ViewPager pages = tab.getView().findViewById(R.id.frag_settlement_vp_content);
    // Idling after the switch lets the chosen page build its view and send its list call before
    // the test reads it.
    pages.setCurrentItem(index);
    idle();
    return (T) ((FragmentPagerAdapter) pages.getAdapter()).getItem(index);
  }

  /** The screen {@code from} started, built with the Intent it sent. */
  static <T extends Activity> T started(Activity from, Class<T> screen) {
    // Idling first records any start the screen queued. getNextStartedActivity is null when
    // nothing was started, so a missing start fails here as a NullPointerException.
    idle();
    Intent intent = shadowOf(from).getNextStartedActivity();
    assertEquals(screen.getName(), intent.getComponent().getClassName());
    return Robolectric.buildActivity(screen, intent).setup().get();
  }

  /** The gallery {@code screen} opened (a device part here) hands back one picture, picked and compressed, as PictureSelector does. */
  static void pick(Activity screen, String name) throws Exception {
    idle();
    Intent gallery = shadowOf(screen).getNextStartedActivityForResult().intent;
    File file = new File(screen.getCacheDir(), name);
    // Three bytes, so the picked file exists and is not empty. Its path and its compress path both
    // point at it, whichever one the screen reads.
    Files.write(file.toPath(), new byte[] {1, 2, 3});
    LocalMedia media = new LocalMedia();
    media.setPath(file.getPath());
    media.setCompressPath(file.getPath());
    media.setCompressed(true);
    shadowOf(screen).receiveResult(gallery, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(List.of(media))));
    idle();
  }

  /** The row at {@code position}, laid out. */
  static View row(RecyclerView list, int position) {
    idle();
    // The holder is null for a row that is not laid out, for example off screen, so that case
    // fails with a NullPointerException.
    return list.findViewHolderForAdapterPosition(position).itemView;
  }

  /**
   * Returns the decoded value of the first parameter with that name, or null when the URL lacks
   * it.
   */
  static String query(BackendServer.Request request, String name) {
    return HttpUrl.get(request.url()).queryParameter(name);
  }

  /** The fields of a form-encoded request body. */
  static Map<String, String> form(BackendServer.Request request) {
    Map<String, String> fields = new LinkedHashMap<>();
    // An empty body still yields one pair, giving the single field "" → "". A repeated name keeps
    // its last value, and the map keeps body order.
    for (String pair : request.body().split("&")) {
      // A limit of 2 keeps any '=' inside a value. A pair without '=' maps its name to "".
      String[] kv = pair.split("=", 2);
      fields.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
    }
    return fields;
  }

  /** Every text shown under {@code view}, in layout order. */
  static List<String> texts(View view) {
    return com.obverex.dlexchange.trading.Trading.texts(view);
  }

  /** The texts of the dialogs {@code screen} shows. */
  static List<String> dialogTexts(FragmentActivity screen) {
    List<String> texts = new ArrayList<>();
    for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
      // A dialog fragment whose dialog is not created yet, or was dropped, is skipped.
      if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null) {
        texts.addAll(texts(((DialogFragment) f).getDialog().getWindow().getDecorView()));
      }
    }
    return texts;
  }

  static void idle() {
    // Runs the main-looper tasks that are due now. Delayed ones stay queued until the clock
    // reaches them.
    shadowOf(Looper.getMainLooper()).idle();
  }
}
