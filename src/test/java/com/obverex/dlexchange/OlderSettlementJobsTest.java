package com.obverex.dlexchange;

import static com.obverex.dlexchange.OlderDealerJobsTest.S;
import static com.obverex.dlexchange.OlderDealerJobsTest.awaitWith;
import static com.obverex.dlexchange.OlderDealerJobsTest.clickText;
import static com.obverex.dlexchange.OlderDealerJobsTest.param;
import static com.obverex.dlexchange.OlderDealerJobsTest.post;
import static com.obverex.dlexchange.OlderDealerJobsTest.tapLastRow;
import static com.obverex.dlexchange.OlderDealerJobsTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.obverex.commonlibrary.widget.SingleEditItem;

import com.obverex.dlexchange.view.fragment.DepotFragment;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Older version: settlement (O-20 to O-22) and receipts (O-23). */
@RunWith(RobolectricTestRunner.class)
public class OlderSettlementJobsTest {
  @Rule public final Backend backend = new Backend();

  /** O-20: the buyer accepts the goods of a pending receipt from its row. */
  @Test public void buyerAcceptsGoods() throws Exception {
    post(backend, "settlementService/findByOutboundNotification", "[]");
    post(backend, "settlementService/findByOuthouseRequest", "[{\"outhouseRequestID\":\"OH1\",\"instrumentName\":\"玉米\"}]");
    AppCompatActivity host = host(DepotFragment.newInstance());
    backend.await("POST", S + "settlementService/findByOutboundNotification");
    Fragment page = selectTab(host, "待收货");
    JSONObject filter = param(awaitWith(backend, "settlementService/findByOuthouseRequest", "\"requestStat\":\"7\""), 0);
    assertEquals("0", filter.getString("buyingAndSelling"));

    tapLastRow(page.getView().findViewById(R.id.table));
    post(backend, "settlementService/buyerWarehousing", "\"true\"");
    clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
    assertEquals("OH1", param(backend.await("POST", S + "settlementService/buyerWarehousing"), 0).getString("outhouseRequestID"));
    assertEquals("确认收货成功", toast());
  }

  /** O-20: the buyer's to-be-invoiced rows confirm receipt; the seller, picked in the title, confirms delivery with the pick password. */
  @Test public void settlementRowActionsByTab() throws Exception {
    post(backend, "settlementService/findByOutboundNotification", "[]");
    post(backend, "settlementService/findByOuthouseRequest",
        "[{\"outhouseRequestID\":\"OH2\",\"deliveryApplyId\":\"DA2\",\"instrumentName\":\"小麦\"}]");
    AppCompatActivity host = host(DepotFragment.newInstance());
    Fragment invoiced = selectTab(host, "待开具发票订单");
    awaitWith(backend, "settlementService/findByOuthouseRequest", "\"invoiceStatus\":\"1\"");
    tapLastRow(invoiced.getView().findViewById(R.id.table));
    post(backend, "settlementService/buyerWarehousing", "\"true\"");
    clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
    assertEquals("OH2", param(backend.await("POST", S + "settlementService/buyerWarehousing"), 0).getString("outhouseRequestID"));

    clickText(host.getWindow().getDecorView(), "买方交收");
    ListView directions = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
        .findViewById(R.id.list_view);
    directions.performItemClick(null, 1, 1);
    shadowOf(Looper.getMainLooper()).idle();
    Fragment delivery = selectTab(host, "");
    tapLastRow(delivery.getView().findViewById(R.id.table));
    Dialog dialog = ShadowDialog.getLatestDialog();
    ((SingleEditItem) dialog.findViewById(R.id.et_password)).setEditText("8888");
    post(backend, "settlementService/confirmOutOfTheLibrary", "\"true\"");
    clickText(dialog.getWindow().getDecorView(), "确定");
    JSONObject sent = param(backend.await("POST", S + "settlementService/confirmOutOfTheLibrary"), 0);
    assertEquals("DA2", sent.getString("deliveryApplyID"));
    assertEquals("8888", sent.getString("pickPwd"));
    assertEquals("确认成功", toast());
  }

  // ---- helpers

  /** A plain activity showing the fragment, for fragments that no screen of the app hosts. */
  public static class Host extends AppCompatActivity {
    @Override protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      FrameLayout content = new FrameLayout(this);
      content.setId(R.id.fl_main_content);
      setContentView(content);
    }
  }

  private static AppCompatActivity host(Fragment fragment) {
    AppCompatActivity host = Robolectric.buildActivity(Host.class).setup().get();
    host.getSupportFragmentManager().beginTransaction().add(R.id.fl_main_content, fragment).commitNow();
    shadowOf(Looper.getMainLooper()).idle();
    return host;
  }

  /**
   * Selects the tab with this title among the tab bars on screen and gives the page it shows.
   */
  private static Fragment selectTab(AppCompatActivity activity, String title) {
    TabLayout tabs = tabs(activity.getWindow().getDecorView(), title);
    assertNotNull("no tab " + title, tabs);
    int position = 0;
    while (!title.equals(String.valueOf(tabs.getTabAt(position).getText()))) position++;
    tabs.getTabAt(position).select();
    shadowOf(Looper.getMainLooper()).idle();
    ViewPager pager = ((View) tabs.getParent()).findViewById(R.id.view_pager);
    assertEquals(position, pager.getCurrentItem());
    return (Fragment) pager.getAdapter().instantiateItem(pager, position);
  }

  private static TabLayout tabs(View view, String title) {
    if (view instanceof TabLayout && onScreen(view)) {
      TabLayout tabs = (TabLayout) view;
      for (int i = 0; i < tabs.getTabCount(); i++) {
        if (title.equals(String.valueOf(tabs.getTabAt(i).getText()))) return tabs;
      }
    } else if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        TabLayout tabs = tabs(((ViewGroup) view).getChildAt(i), title);
        if (tabs != null) return tabs;
      }
    }
    return null;
  }

  /** Shown, and on the current page of every pager it sits in (pages lie side by side). */
  private static boolean onScreen(View view) {
    if (!view.isShown()) return false;
    for (View child = view; child.getParent() instanceof View; child = (View) child.getParent()) {
      if (child.getParent() instanceof ViewPager) {
        ViewPager pager = (ViewPager) child.getParent();
        if (child.getLeft() != pager.getCurrentItem() * pager.getWidth()) return false;
      }
    }
    return true;
  }
}
