/*
 * Checks the trading rules under Robolectric against a scripted fake server. An agent sees a tasks
 * tile and an order screen without the trade bar. An order needs both figures before it can be
 * confirmed. The star icon toggles watch state. Pull-up paging appends page 2 and asks for it
 * again after a failure. The auction filter and search each send their own query keys. Each test
 * serves canned replies, logs in as a user type, builds a screen, drives clicks or gestures, then
 * checks the recorded requests and the views.
 */
package com.obverex.dlexchange.trading;

import static com.obverex.dlexchange.trading.Trading.cell;
import static com.obverex.dlexchange.trading.Trading.click;
import static com.obverex.dlexchange.trading.Trading.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.obverex.dlexchange.Backend;
import com.obverex.dlexchange.R;
import com.obverex.dlexchange.Session;
import com.obverex.dlexchange.activity.home.fragment.TransactionFragment;
import com.obverex.dlexchange.activity.transactionFunction.AgreeTransContainerActivity;
import com.obverex.dlexchange.activity.transactionFunction.AgreementTransactionActivity;
import com.obverex.dlexchange.activity.transactionFunction.AuctionTradingActivity;
import com.obverex.dlexchange.activity.transactionFunction.MyTransaction2Activity;
import com.obverex.dlexchange.bean.AgentDepotOrder;

import okhttp3.HttpUrl;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The rules the trading jobs rest on: who may trade, the trade checks, the optional toggle, paging and the list filters. */
@RunWith(RobolectricTestRunner.class)
public class TradingRulesTest {
  /**
   * Each test gets its own fake server: answer() sets the reply for a method and path, and await()
   * returns a request received there, whose url() and body() the assertions read.
   */
  @Rule public final Backend backend = new Backend();

  @After public void close() {
    // Runs after every test, pass or fail, so screens from one test do not carry into the next.
    Trading.closeAll();
  }

  @Test public void agentsGetTheirTasksTileAndOrdersWithoutTheTradeBar() throws Exception {
    // The start fixture is served as well as the agreement one because this test launches the home
    // screen, not just the order screen.
    Session.serve(backend.server, "start");
    Session.serve(backend.server, "trading/agreement");
    Session.login(3);
    Activity home = Session.launch(backend);
    click(home.findViewById(R.id.bottom_bar_4));
    // The fourth bottom-bar button maps to page index 3 of the pager, so the fragment is taken
    // from the adapter rather than found by view id.
    TransactionFragment tab = (TransactionFragment) ((FragmentPagerAdapter) ((ViewPager) home.findViewById(R.id.view_pager)).getAdapter()).getItem(3);

    // For login type 3 the sixth tile is relabelled as the tasks entry, and tapping it must start
    // MyTransaction2Activity.
    assertEquals("我的任务", tab.texteView6.getText().toString());
    click(tab.layout6);
    assertEquals(MyTransaction2Activity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    // The agent opens the same order screen a trader would, but its bottom trade bar is GONE, so
    // no trade can be placed from it.
    AgreeTransContainerActivity order = container(TradingJobsTest.order("o-301", "Q1001", 3));
    assertEquals(View.GONE, order.findViewById(R.id.bottom_layout).getVisibility());
  }

  @Test public void tradeNeedsBothFiguresAndCancellingClearsThem() throws Exception {
    Session.serve(backend.server, "trading/agreement");
    Session.login(1);
    AgreeTransContainerActivity order = container(TradingJobsTest.order("o-301", "Q1001", 3));
    EditText number = order.findViewById(R.id.buy_num_edt);
    EditText price = order.findViewById(R.id.price_num_edt);

    number.setText("20");
    click(order.findViewById(R.id.commit_tv));
    // With only the amount filled, commit is refused with the "both fields required" text; the
    // text list is also the assertion message, to show what was on screen.
    assertTrue(texts(order).toString(), texts(order).contains("买入量和委托价均不可为空！"));

    price.setText("1860");
    click(order.findViewById(R.id.commit_tv));
    // With both figures set, commit opens a confirmation dialog instead of sending, and the latest
    // dialog is that confirmation.
    Dialog confirm = ShadowDialog.getLatestDialog();
    click(confirm.findViewById(R.id.cancel_layout));
    assertTrue(!confirm.isShowing());
    // Cancelling does more than close the dialog: both entry fields are emptied as well.
    assertEquals("", number.getText().toString());
    assertEquals("", price.getText().toString());
    // Scanning every recorded request proves the cancelled confirmation never reached the
    // addOrderApart endpoint.
    assertTrue(backend.server.requests().stream().noneMatch(r -> r.url().contains("addOrderApart")));
  }

  @Test public void optionalButtonRemovesAWatchedOrderThenAddsItBack() throws Exception {
    Session.serve(backend.server, "trading/agreement");
    Session.login(1);
    backend.server.answer("POST", "/dljy-userservice/app/transaction/addOrderOptional", "{\"statusCode\":0,\"message\":\"\"}");
    AgentDepotOrder watched = TradingJobsTest.order("o-302", "Q1002", 1);
    // An optional value of "1" marks the order as already watched, so the first tap must remove
    // it.
    watched.setOptional("1");
    AgreeTransContainerActivity order = container(watched);

    click(order.rightIv);
    // Removing sends type=2, and the screen then shows the cancel message.
    assertEquals("orderUserID=u-77&orderID=o-302&type=2", backend.await("POST", "/dljy-userservice/app/transaction/addOrderOptional").body());
    assertTrue(texts(order).toString(), texts(order).contains("取消成功"));
    click(order.rightIv);
    // The second tap flips the state back, so it sends type=1 and shows the added message; the
    // same body shape is used both times.
    assertEquals("orderUserID=u-77&orderID=o-302&type=1", backend.await("POST", "/dljy-userservice/app/transaction/addOrderOptional").body());
    assertTrue(texts(order).toString(), texts(order).contains("添加成功"));
  }

  @Test public void nextPageAddsItsRowsAndEachRowOpensItsOwnOrder() throws Exception {
    Session.serve(backend.server, "trading/agreement");
    Session.login(1);
    AgreementTransactionActivity list = Trading.build(AgreementTransactionActivity.class, new Intent());
    backend.await("GET", "/dljy-userservice/app/transaction/getListAgreementOrder");

    // The page-2 fixture is served only after page 1 has been awaited, so the pull-up is the
    // request that receives it.
    Session.serve(backend.server, "trading/page2");
    Trading.pullUp(list.refreshLayout);
    assertEquals("2", HttpUrl.get(backend.await("GET", "/dljy-userservice/app/transaction/getListAgreementOrder").url())
        .queryParameter("currentPage"));
    // Three rows after the pull means page 2 was appended below page 1, not swapped in; row index
    // 2 is the first page-2 row, showing grain name and quoted id on two lines.
    assertEquals(3, list.smartTable.getTableData().getT().size());
    assertEquals("水稻\nQ1003", cell(list.smartTable, 2, 0));
    Trading.tapRow(list.smartTable, 2);
    Intent opened = shadowOf(list).getNextStartedActivity();
    assertEquals("o-303", ((AgentDepotOrder) opened.getParcelableExtra("data")).getOrderID());
    // The row passes its own order, with transactionType 2, which is the value container() gives
    // an order whose orderTradmarket is 1.
    assertEquals(2, opened.getIntExtra("transactionType", 0));
  }

  @Test public void aFailedNextPageIsAskedForAgainOnTheNextPull() throws Exception {
    Session.serve(backend.server, "trading/agreement");
    Session.login(1);
    AgreementTransactionActivity list = Trading.build(AgreementTransactionActivity.class, new Intent());
    backend.await("GET", "/dljy-userservice/app/transaction/getListAgreementOrder");

    // A statusCode of 1006 on the page-2 request counts as a failure, so the page counter must not
    // move on.
    backend.server.answer("GET", "/dljy-userservice/app/transaction/getListAgreementOrder", "{\"statusCode\":1006,\"message\":\"网络繁忙\"}");
    Trading.pullUp(list.refreshLayout);
    assertEquals("2", HttpUrl.get(backend.await("GET", "/dljy-userservice/app/transaction/getListAgreementOrder").url())
        .queryParameter("currentPage"));
    Session.serve(backend.server, "trading/page2");
    Trading.pullUp(list.refreshLayout);
    // The retry asks for currentPage 2 again rather than 3, and with the real page served its
    // first row lands at index 2.
    assertEquals("2", HttpUrl.get(backend.await("GET", "/dljy-userservice/app/transaction/getListAgreementOrder").url())
        .queryParameter("currentPage"));
    assertEquals("水稻\nQ1003", cell(list.smartTable, 2, 0));
  }

  @Test public void auctionListSendsItsFiltersAndSearchUnderTheirOwnKeys() throws Exception {
    Session.serve(backend.server, "start");
    Session.serve(backend.server, "trading/auction");
    Session.login(1);
    AuctionTradingActivity list = Trading.build(AuctionTradingActivity.class, new Intent());
    backend.await("GET", "/dljy-userservice/app/transaction/getCompeteList");
    // Both startup requests, the list and the config map, are taken off the server before the
    // filter dialog is used.
    backend.await("GET", "/dljy-userservice/systems/getConfigTypeMap");

    click(list.screenLayout);
    Dialog filter = ShadowDialog.getLatestDialog();
    click(filter.findViewById(R.id.level_1_tv));
    click(Trading.withText(filter.getWindow().getDecorView(), "大豆"));
    click(filter.findViewById(R.id.commit_tv));
    HttpUrl filtered = HttpUrl.get(backend.await("GET", "/dljy-userservice/app/transaction/getCompeteList").url());
    // Choosing the first grade and the soybean chip sends grainType g3 and the grade text; the
    // year and quoted id that were not touched are still sent, as empty strings.
    assertEquals("g3", filtered.queryParameter("grainType"));
    assertEquals("一等", filtered.queryParameter("orderGbgrade"));
    assertEquals("", filtered.queryParameter("orderYear"));
    assertEquals("", filtered.queryParameter("quotedID"));

    list.searchEdit.setText("J3001");
    // Simulates the keyboard's search key; the search adds quotedID and keeps the grade chosen in
    // the filter.
    list.searchEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    HttpUrl searched = HttpUrl.get(backend.await("GET", "/dljy-userservice/app/transaction/getCompeteList").url());
    assertEquals("J3001", searched.queryParameter("quotedID"));
    assertEquals("一等", searched.queryParameter("orderGbgrade"));
  }

  /** The order's screen as the agreement list opens it. */
  private AgreeTransContainerActivity container(AgentDepotOrder order) {
    // orderTradmarket 1 opens as transactionType 2 and any other value as 1: a value of 3 gives 1.
    return Trading.build(AgreeTransContainerActivity.class,
        new Intent().putExtra("transactionType", order.getOrderTradmarket() == 1 ? 2 : 1).putExtra("data", order));
  }
}
