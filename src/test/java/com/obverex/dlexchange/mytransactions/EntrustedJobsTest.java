/*
 * Drives an agent's entrusted trading screens under Robolectric: listing entrusted purchases and
 * quoting on one, listing entrusted sells and their buyers' inquiries, agreeing to an inquiry, and
 * paging the sells list. The Backend rule wraps the Screens rule, so its answers are registered
 * and requests recorded for the whole life of every screen Screens opens. Screens.open and
 * Screens.next build the starting screen and each screen the previous one started. Tables are read
 * row by row, and dialogs are found by their fragment class. Requests are awaited before their
 * effects are checked, and answers are replaced mid-test to steer a retry.
 */
package com.obverex.dlexchange.mytransactions;

import static com.obverex.dlexchange.mytransactions.Screens.click;
import static com.obverex.dlexchange.mytransactions.Screens.dialog;
import static com.obverex.dlexchange.mytransactions.Screens.form;
import static com.obverex.dlexchange.mytransactions.Screens.shows;
import static com.obverex.dlexchange.mytransactions.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bin.david.form.core.SmartTable;
import com.obverex.dlexchange.Backend;
import com.obverex.dlexchange.R;
import com.obverex.dlexchange.Session;
import com.obverex.dlexchange.activity.transactionFunction.AgreeTransContainerActivity;
import com.obverex.dlexchange.activity.transactionFunction.MyTransaction2Activity;
import com.obverex.dlexchange.activity.transactionFunction.TrustBuyActivity;
import com.obverex.dlexchange.activity.transactionFunction.TrustSellActivity;
import com.obverex.dlexchange.activity.transactionFunction.dialog.CommitTransaction2Dialog;
import com.obverex.dlexchange.activity.transactionFunction.dialog.CommitTransactionDialog;
import com.obverex.dlexchange.activity.transactionFunction.fragment.TrusetEnquiryFragment;
import com.obverex.dlexchange.activity.transactionFunction.fragment.TrusetSellOrderFragment;

import java.util.Arrays;

import okhttp3.HttpUrl;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.RuleChain;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** An agent's entrusted buying and selling, from the inquiry management menu (MyTransaction2Activity). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class EntrustedJobsTest {
  private static final String APP = "/dljy-userservice/app/transaction/";
  private final Backend backend = new Backend();
  private final Screens screens = new Screens();
  /**
   * The outer rule wraps the inner one: backend is set up before screens and torn down after it.
   */
  @Rule public final RuleChain rules = RuleChain.outerRule(backend).around(screens);

  /**
   * Lists entrusted purchases, checks one row's display, opens the row and quotes on it. The first
   * quote is over the limit and refused; the second is confirmed and sent.
   */
  @Test public void agentBrowsesEntrustedPurchasesAndQuotesOne() throws Exception {
    Session.login(3);
    backend.server.answer("GET", "/dljy-userservice/systems/getConfigTypeMap",
        "{\"statusCode\":0,\"message\":{\"deptList\":[],\"allGrainList\":[{\"key\":\"g1\",\"value\":\"玉米\",\"list\":[]}]}}");
    backend.server.answer("GET", APP + "entrustedInquiryList", "{\"statusCode\":0,\"message\":{\"pageSize\":10,\"pageNo\":1,\"totalRecords\":1,\"records\":["
        + "{\"apartID\":\"ap1\",\"orderID\":\"o1\",\"grainID\":\"g1\",\"orderQuotedid\":\"Q2024001\",\"grainTypeName\":\"玉米\",\"grainVarietyName\":\"黄玉米\","
        + "\"orderNumber\":500.00,\"orderQuotedprice\":2100.0,\"residualNumber\":300,\"apartMaxprice\":2150.50,\"apartMaxton\":30,\"agentBuyprice\":2080,"
        + "\"orderTradmarket\":3,\"orderGbgrade\":\"二等\",\"orderYear\":\"2024\",\"userName\":\"粮商甲\",\"depotName\":\"一号库\",\"orderSerfee\":2,"
        + "\"orderEnddate\":\"2024-12-31\",\"subtract\":\"+50\",\"multiply\":\"2.38\",\"restDealDay\":\"12\",\"agentBuystate\":1}]}}");
    backend.server.answer("POST", APP + "buyerInquiry", "{\"statusCode\":0,\"message\":\"\"}");
    // The order screen also asks for a K-line, so it is given an empty list.
    backend.server.answer("GET", "/dljy-userservice/kline/getKline", "{\"statusCode\":0,\"message\":{\"klist\":[],\"recordType\":1}}");

    Activity menu = screens.open(MyTransaction2Activity.class, new Intent());
    click(menu.findViewById(R.id.layout_2));
    // next() builds the screen the menu started. Its class shows which menu entry layout_2 opens.
    Activity list = screens.next(menu);
    assertEquals(TrustBuyActivity.class, list.getClass());
    // The list's first request asks for page 1 with 10 rows.
    HttpUrl asked = HttpUrl.get(backend.await("GET", APP + "entrustedInquiryList").url());
    assertEquals("1", asked.queryParameter("currentPage"));
    assertEquals("10", asked.queryParameter("pageSize"));
    SmartTable<?> table = list.findViewById(R.id.smart_table);
    // The cells are expected as text. 500.00 shows as 500 and 2150.50 as 2150.5, orderTradmarket 3
    // shows as 协议交易, and type name and quote id share the first cell on two lines.
    assertEquals(Arrays.asList("玉米\nQ2024001", "黄玉米", "500", "2100", "300", "2150.5", "30", "协议交易", "二等", "2024", "粮商甲", "一号库", "2024-12-31"),
        Screens.row(table, 0));

    // The condition uses peek rather than get, so the Intent stays queued for screens.next to
    // take.
    Screens.tapFirstRow(table, () -> shadowOf(list).peekNextStartedActivity() != null);
    Activity order = screens.next(list);
    assertEquals(AgreeTransContainerActivity.class, order.getClass());
    assertEquals("Q2024001", ((TextView) order.findViewById(R.id.number_tv)).getText().toString());
    assertEquals("2150.5", ((TextView) order.findViewById(R.id.high_price_tv)).getText().toString());
    EditText price = order.findViewById(R.id.price_num_edt);
    // The price hint is the record's agentBuyprice of 2080.
    assertEquals("2080", price.getHint().toString());

    // a price above the highest deal price is refused
    type(price, "2200");
    click(order.findViewById(R.id.commit_tv));
    // 2200 is above the highest deal price of 2150.5, so the quote is refused before any request
    // is sent.
    assertTrue(shows(order, "委托价不可高于最高成交价！"));

    type(price, "2000");
    click(order.findViewById(R.id.commit_tv));
    // The confirm dialog is looked up by its fragment class, CommitTransactionDialog.
    View dialog = dialog((FragmentActivity) order, CommitTransactionDialog.class);
    // fee 2‰ of 2000 × 30 t = 120, total 60120
    assertEquals("120", ((TextView) dialog.findViewById(R.id.price_tv)).getText().toString());
    assertEquals("60120", ((TextView) dialog.findViewById(R.id.total_price_tv)).getText().toString());
    click(dialog.findViewById(R.id.commit_tv));
    // form() turns the request body into a URL, so the fields can be read as query parameters.
    HttpUrl sent = form(backend.await("POST", APP + "buyerInquiry"));
    assertEquals("ap1", sent.queryParameter("apartID"));
    assertEquals("2000", sent.queryParameter("price"));
    // After the quote succeeds, the commit button is hidden.
    assertEquals(View.GONE, order.findViewById(R.id.commit_tv).getVisibility());
    assertTrue(Screens.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("报价成功！"));
    // the success note closes itself and the list reloads
    backend.await("GET", APP + "entrustedInquiryList");
  }

  /**
   * Starts from the home screen, so Session.serve is needed; the other tests open their screens
   * directly. The agent then goes from the sells list to an inquiry, agrees to an expired inquiry
   * and is refused, then agrees again and succeeds.
   */
  @Test public void agentSeesEntrustedSellsAndAgreesToAnInquiry() throws Exception {
    Session.serve(backend.server, "start");
    Session.login(3);
    backend.server.answer("GET", "/dljy-userservice/app/agent/customerBillList", "{\"statusCode\":0,\"message\":{\"records\":[{\"orderID\":\"o7\","
        + "\"orderQuotedid\":\"Q7\",\"grainTypeName\":\"大豆\",\"grainVarietyName\":\"黄大豆\",\"orderNumber\":80,\"orderQuotedprice\":4100.00,"
        + "\"multiply\":\"-1.2\",\"subtract\":\"-50\",\"orderTradmarket\":\"5\",\"orderState\":\"2\",\"orderGbgrade\":\"一等\",\"orderYear\":\"2023\","
        + "\"userName\":\"粮商乙\",\"depotName\":\"二号库\",\"orderStartdate\":\"2024-01-02\",\"orderEnddate\":\"2024-02-02\"}]}}");
    backend.server.answer("GET", APP + "sellInquiryList", "{\"statusCode\":0,\"message\":{\"records\":[{\"orderID\":\"o8\",\"orderQuotedid\":\"Q8\","
        + "\"grainTypeName\":\"玉米\",\"grainVarietyName\":\"白玉米\",\"orderNumber\":200,\"orderQuotedprice\":2300,\"residualNumber\":150,"
        + "\"orderTradmarket\":3,\"subtract\":\"+20\",\"multiply\":\"0.9\",\"restDealDay\":\"5\",\"userName\":\"我\",\"depotName\":\"三号库\","
        + "\"list\":[{\"apartID\":\"ap9\",\"sellName\":\"买家丙\",\"apartMaxprice\":2280,\"apartMaxton\":40,\"agentSellState\":1,"
        + "\"crttime\":\"2024-03-01 10:00\",\"apartState\":1}]}]}}");
    // A statusCode of 1003 is a refusal whose message the order screen shows.
    backend.server.answer("POST", APP + "examineInquiry", "{\"statusCode\":1003,\"message\":\"询价已过期\"}");

    Activity home = Session.launch(backend);
    click(home.findViewById(R.id.agent_inquiry_management_layout));
    Activity menu = screens.next(home);
    assertEquals(MyTransaction2Activity.class, menu.getClass());
    click(menu.findViewById(R.id.layout_1));
    FragmentActivity sells = (FragmentActivity) screens.next(menu);
    assertEquals(TrustSellActivity.class, sells.getClass());
    // first page: my sell orders
    HttpUrl asked = HttpUrl.get(backend.await("GET", "/dljy-userservice/app/agent/customerBillList").url());
    assertEquals("1", asked.queryParameter("currentPage"));
    SmartTable<?> orders = page(sells, TrusetSellOrderFragment.class).findViewById(R.id.smart_table);
    // orderTradmarket "5" shows as 竞价交易. multiply and subtract are shown as the record gives them.
    assertEquals(Arrays.asList("大豆\nQ7", "黄大豆", "80", "4100", "-1.2", "-50", "竞价交易", "一等", "2023", "粮商乙", "二号库", "2024-01-02", "2024-02-02"),
        Screens.row(orders, 0));

    // second page: the inquiries buyers made on them
    click(sells.findViewById(R.id.bottom_bar_2));
    // The inquiries are requested only once their tab has been opened.
    backend.await("GET", APP + "sellInquiryList");
    SmartTable<?> inquiries = page(sells, TrusetEnquiryFragment.class).findViewById(R.id.smart_table);
    Screens.tapFirstRow(inquiries, () -> shadowOf(sells).peekNextStartedActivity() != null);
    FragmentActivity order = (FragmentActivity) screens.next(sells);
    assertEquals(AgreeTransContainerActivity.class, order.getClass());
    // The record's orderTradmarket 3 leads to this title.
    assertEquals("协议交易市场 - 两方交易", ((TextView) order.findViewById(R.id.title_1_tv)).getText().toString());
    RecyclerView buyers = order.findViewById(R.id.recycler_view);
    // The inquiry's list holds one buyer, so child 0 is the row for ap9.
    View buyer = buyers.getChildAt(0);
    assertEquals("买家丙", ((TextView) buyer.findViewById(R.id.name_tv)).getText().toString());
    assertEquals("2280", ((TextView) buyer.findViewById(R.id.price_tv)).getText().toString());

    // agreeing to an expired inquiry shows the server's word
    click(buyer.findViewById(R.id.commit_tv));
    View confirm = dialog(order, CommitTransaction2Dialog.class);
    // 91200 equals apartMaxprice 2280 × apartMaxton 40.
    assertEquals("91200", ((TextView) confirm.findViewById(R.id.total_price_tv)).getText().toString());
    click(confirm.findViewById(R.id.commit_tv));
    backend.await("POST", APP + "examineInquiry");
    // After the refusal, the agree button is still there, which is what allows the retry below.
    assertTrue(shows(order, "询价已过期"));

    // The replacing answer is what makes the second agreement succeed.
    backend.server.answer("POST", APP + "examineInquiry", "{\"statusCode\":0,\"message\":\"\"}");
    // The row is looked up again from the list instead of reusing the earlier reference.
    click(buyers.getChildAt(0).findViewById(R.id.commit_tv));
    click(dialog(order, CommitTransaction2Dialog.class).findViewById(R.id.commit_tv));
    HttpUrl sent = form(backend.await("POST", APP + "examineInquiry"));
    assertEquals("ap9", sent.queryParameter("apartID"));
    // Agreeing sends the buyer's apartID with state 2.
    assertEquals("2", sent.queryParameter("state"));
    assertTrue(shows(order, "已同意"));
    // After success, the row shows the agreed label in place of the button.
    assertEquals(View.VISIBLE, buyers.getChildAt(0).findViewById(R.id.agree_tv).getVisibility());
    assertEquals(View.GONE, buyers.getChildAt(0).findViewById(R.id.commit_tv).getVisibility());
  }

  /**
   * Pulls the agent's sells list up to load page 2. It checks that the page-2 row is appended
   * once, after the first page's row.
   */
  @Test public void agentsNextPageOfEntrustedSellsIsShownOnce() throws Exception {
    Session.serve(backend.server, "start");
    Session.login(3);
    String bills = "/dljy-userservice/app/agent/customerBillList";
    backend.server.answer("GET", bills, "{\"statusCode\":0,\"message\":{\"records\":[{\"orderID\":\"o7\",\"orderQuotedid\":\"Q7\","
        + "\"grainTypeName\":\"大豆\",\"orderNumber\":80,\"orderQuotedprice\":4100.00,"
        + "\"multiply\":\"-1.2\",\"subtract\":\"-50\",\"orderTradmarket\":\"5\",\"orderState\":\"2\",\"orderGbgrade\":\"一等\",\"orderYear\":\"2023\","
        + "\"userName\":\"粮商乙\",\"depotName\":\"二号库\",\"orderStartdate\":\"2024-01-02\",\"orderEnddate\":\"2024-02-02\"}]}}");
    // The sells screen is opened directly, and its first-page request is awaited before the next
    // answer replaces it.
    FragmentActivity sells = (FragmentActivity) screens.open(TrustSellActivity.class, new Intent());
    backend.await("GET", bills);
    // This answer is registered only after page 1 was served, so only the pull gets the o17
    // record.
    backend.server.answer("GET", bills, "{\"statusCode\":0,\"message\":{\"records\":[{\"orderID\":\"o17\",\"orderQuotedid\":\"Q17\","
        + "\"grainTypeName\":\"玉米\",\"orderNumber\":80,\"orderQuotedprice\":4100.00,"
        + "\"multiply\":\"-1.2\",\"subtract\":\"-50\",\"orderTradmarket\":\"5\",\"orderState\":\"2\",\"orderGbgrade\":\"一等\",\"orderYear\":\"2023\","
        + "\"userName\":\"粮商乙\",\"depotName\":\"二号库\",\"orderStartdate\":\"2024-01-02\",\"orderEnddate\":\"2024-02-02\"}]}}");
    View list = page(sells, TrusetSellOrderFragment.class);
    View pull = list.findViewById(R.id.refresh_layout);
    // Drags from 10 px above the bottom of the refresh layout to 10 px from its top. This upward
    // pull is what asks for the next page.
    com.obverex.dlexchange.warehouse.Screens.pull(pull, pull.getHeight() - 10, 10);
    assertEquals("2", HttpUrl.get(backend.await("GET", bills).url()).queryParameter("currentPage"));
    SmartTable<?> orders = list.findViewById(R.id.smart_table);
    // Two rows means page 2 was appended once to page 1's row, with no duplicate.
    assertEquals(2, orders.getTableData().getT().size());
    assertEquals("玉米\nQ17", Screens.row(orders, 1).get(0));
  }

  /**
   * An inquiry with apartState 6 opens with its buyer listed but without the agree button that
   * apartState 1 shows.
   */
  @Test public void agentGetsNoActionOnAnInquiryAlreadyDealt() throws Exception {
    Session.login(3);
    // The first page is empty, so only the inquiry tab has content.
    backend.server.answer("GET", "/dljy-userservice/app/agent/customerBillList", "{\"statusCode\":0,\"message\":{\"records\":[]}}");
    backend.server.answer("GET", APP + "sellInquiryList", "{\"statusCode\":0,\"message\":{\"records\":[{\"orderID\":\"o8\",\"orderQuotedid\":\"Q8\","
        + "\"grainTypeName\":\"玉米\",\"grainVarietyName\":\"白玉米\",\"orderNumber\":200,\"orderQuotedprice\":2300,\"residualNumber\":150,"
        + "\"orderTradmarket\":3,\"subtract\":\"+20\",\"multiply\":\"0.9\",\"restDealDay\":\"5\",\"userName\":\"我\",\"depotName\":\"三号库\","
        + "\"list\":[{\"apartID\":\"ap9\",\"sellName\":\"买家丙\",\"apartMaxprice\":2280,\"apartMaxton\":40,\"agentSellState\":1,"
        + "\"crttime\":\"2024-03-01 10:00\",\"apartState\":6}]}]}}");

    Activity menu = screens.open(MyTransaction2Activity.class, new Intent());
    click(menu.findViewById(R.id.layout_1));
    FragmentActivity sells = (FragmentActivity) screens.next(menu);
    click(sells.findViewById(R.id.bottom_bar_2));
    backend.await("GET", APP + "sellInquiryList");
    SmartTable<?> inquiries = page(sells, TrusetEnquiryFragment.class).findViewById(R.id.smart_table);
    Screens.tapFirstRow(inquiries, () -> shadowOf(sells).peekNextStartedActivity() != null);
    FragmentActivity order = (FragmentActivity) screens.next(sells);
    View buyer = ((RecyclerView) order.findViewById(R.id.recycler_view)).getChildAt(0);
    assertEquals("买家丙", ((TextView) buyer.findViewById(R.id.name_tv)).getText().toString());
    assertEquals(View.GONE, buyer.findViewById(R.id.commit_tv).getVisibility());
  }

  private static View page(FragmentActivity screen, Class<? extends Fragment> type) {
    // Returns the view of the first fragment of the given class. get() throws
    // NoSuchElementException when no such fragment is attached, and the view is null if that
    // fragment's view was never created.
    return screen.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get().getView();
  }
}
