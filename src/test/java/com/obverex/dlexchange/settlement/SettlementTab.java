package com.obverex.dlexchange.settlement;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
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

import java.util.ArrayList;
import java.util.List;

/**
 * The settlement tab of the home shell as a logged-in user opens it: the launcher, the home shell,
 * the tab's bottom-bar item, then one of its pages. The start screens (src/test/resources/start/)
 * and every settlement page's list are answered, empty, so no refused call of a sibling page
 * covers a test's message; a test answers its own calls after {@link #login}.
 */
final class SettlementTab {
  static final String EMPTY_PAGE = "{\"statusCode\":0,\"message\":{\"records\":[]}}";
  private static final String[] LISTS = {
      "/dljy-userservice/app/customer/getSeAppList", "/dljy-userservice/app/customer/getSettlementList",
      "/dljy-userservice/app/customer/getCarList", "/dljy-userservice/app/agent/getBuyAgentQuotePriceList",
      "/dljy-userservice/app/agent/getTaskAllocationList", "/dljy-userservice/app/agent/getSellExecuteAgentOutList",
      "/dljy-userservice/app/agent/getBuyExecuteAgentInList", "/dljy-userservice/app/agent/getCarList"};

  private SettlementTab() {}

  /** Logged in as {@code userType} (1, 2 trader; 3, 4 broker), with the start and the pages' lists answered. */
  static void login(Backend backend, int userType) throws Exception {
    Session.serve(backend.server, "start");
    for (String list : LISTS) backend.server.answer("GET", list, EMPTY_PAGE);
    Session.login(userType);
  }

  /** Launches the app, opens the settlement tab and returns its page {@code index}. */
  @SuppressWarnings("unchecked")
  static <T extends Fragment> T page(Backend backend, int index) throws Exception {
    Activity home = Session.launch(backend);
    home.findViewById(R.id.bottom_bar_5).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    Fragment tab = ((FragmentPagerAdapter) ((ViewPager) home.findViewById(R.id.view_pager)).getAdapter()).getItem(4);
    ViewPager pages = tab.getView().findViewById(R.id.frag_settlement_vp_content);
    pages.setCurrentItem(index);
    shadowOf(Looper.getMainLooper()).idle();
    return (T) ((FragmentPagerAdapter) pages.getAdapter()).getItem(index);
  }

  /** Every text shown under {@code view}, in layout order. */
  static List<String> texts(View view) {
    List<String> texts = new ArrayList<>();
    if (view instanceof TextView && view.isShown()) texts.add(((TextView) view).getText().toString());
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
    }
    return texts;
  }
}
