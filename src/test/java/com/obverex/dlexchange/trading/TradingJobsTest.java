/*
 * Covers the trading tab and the screens its tiles open: the agreement list and an order's
 * container, the optional list, and the transaction preview with its warehouse receipt detail.
 * Each test serves fixture sets, then sets up its own replies for the paths it scripts, such as an
 * error followed by success. It then drives the views with the Trading helpers and checks both the
 * request the app sent (read back with backend.await) and the text it shows. tradingTab logs in,
 * launches home and stores it in home, so later next-activity lookups start from that shell. order
 * builds the AgentDepotOrder that container screens receive as the "data" extra;
 * InnovativeBiddingJobsTest reuses it.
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
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.obverex.dlexchange.Backend;
import com.obverex.dlexchange.R;
import com.obverex.dlexchange.Session;
import com.obverex.dlexchange.activity.agentFunction.InTransactionDetailActivity;
import com.obverex.dlexchange.activity.home.fragment.TransactionFragment;
import com.obverex.dlexchange.activity.transactionFunction.AgreeTransContainerActivity;
import com.obverex.dlexchange.activity.transactionFunction.AgreementTransactionActivity;
import com.obverex.dlexchange.activity.transactionFunction.AuctionTradingActivity;
import com.obverex.dlexchange.activity.transactionFunction.InnovativeBiddingActivity;
import com.obverex.dlexchange.activity.transactionFunction.MyTransactionActivity;
import com.obverex.dlexchange.activity.transactionFunction.OptionalTransactionActivity;
import com.obverex.dlexchange.activity.transactionFunction.TransactionPreviewActivity;
import com.obverex.dlexchange.activity.transactionFunction.fragment.InTransactionDetailFragment;
import com.obverex.dlexchange.bean.AgentDepotOrder;
import com.obverex.dlexchange.bean.BuyOrderHistoryBean;
import com.obverex.stubs.backend.BackendServer;

import java.util.List;

import okhttp3.HttpUrl;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The trading tab, agreement orders and their trade, optional orders, the transaction preview. */
@RunWith(RobolectricTestRunner.class)
public class TradingJobsTest {
  /**
   * Holds the stub server and the waiting helpers for one test.
   */
  @Rule public final Backend backend = new Backend();
  /**
   * Set only by tradingTab. It stays null in tests that build a screen directly.
   */
  private Activity home;

  @After public void close() {
    Trading.closeAll();
  }

  /**
   * Each tile must start its own screen. getNextStartedActivity takes the newest started intent
   * off the queue, so each pass sees only the intent its own click started.
   */
  @Test public void tradingTabTilesOpenTheTradingScreens() throws Exception {
    TransactionFragment tab = tradingTab(1);

    assertEquals("我的交易", tab.texteView6.getText().toString());
    // The tiles and screens arrays pair up by index: layout_1 opens the agreement list, and so on
    // through layout_6.
    int[] tiles = {R.id.layout_1, R.id.layout_2, R.id.layout_3, R.id.layout_4, R.id.layout_5, R.id.layout_6};
    Class<?>[] screens = {AgreementTransactionActivity.class, InnovativeBiddingActivity.class, AuctionTradingActivity.class,
        TransactionPreviewActivity.class, OptionalTransactionActivity.class, MyTransactionActivity.class};
    for (int i = 0; i < tiles.length; i++) {
      click(tab.getView().findViewById(tiles[i]));
      assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
  }

  @Test public void agreementOrderOpensFromTheListAndGoesIntoOptional() throws Exception {
    Session.serve(backend.server, "trading/agreement");
    click(tradingTab(1).layout1);
    AgreementTransactionActivity list = Trading.next(home, AgreementTransactionActivity.class);

    // The list's first load asks for page 1 of 10 rows, with grainID sent empty.
    HttpUrl url = HttpUrl.get(backend.await("GET", "/dljy-userservice/app/transaction/getListAgreementOrder").url());
    assertEquals("1", url.queryParameter("currentPage"));
    assertEquals("10", url.queryParameter("pageSize"));
    assertEquals("", url.queryParameter("grainID"));
    assertEquals("玉米\nQ1001", cell(list.smartTable, 0, 0));
    assertEquals("1850", cell(list.smartTable, 0, 7));
    // Row 1, column 9 shows -18 exactly as the fixture gives it.
    assertEquals("-18", cell(list.smartTable, 1, 9));

    Trading.tapRow(list.smartTable, 0);
    AgreeTransContainerActivity order = Trading.next(list, AgreeTransContainerActivity.class);
    assertEquals("玉米", order.categoryTv.getText().toString());
    assertEquals("黄玉米", order.varietyTv.getText().toString());
    assertEquals("Q1001", order.numberTv.getText().toString());
    // The container has two pages, and the second is titled 仓单信息.
    assertEquals(2, order.viewPager.getAdapter().getCount());
    assertEquals("仓单信息", order.viewPager.getAdapter().getPageTitle(1));

    // the server refuses once, then takes the order into the optional list
    backend.server.answer("POST", "/dljy-userservice/app/transaction/addOrderOptional", "{\"statusCode\":1003,\"message\":\"该挂单已下架\"}");
    click(order.rightIv);
    BackendServer.Request refused = backend.await("POST", "/dljy-userservice/app/transaction/addOrderOptional");
    // The refused request already carries the order's owner, its id and type 1. The retry below
    // must send the same body.
    assertEquals("orderUserID=u-77&orderID=o-301&type=1", refused.body());
    assertTrue(texts(order).toString(), texts(order).contains("该挂单已下架"));
    // This answer replaces the 1003 refusal, so the second tap succeeds and shows 添加成功.
    backend.server.answer("POST", "/dljy-userservice/app/transaction/addOrderOptional", "{\"statusCode\":0,\"message\":\"\"}");
    click(order.rightIv);
    assertEquals("orderUserID=u-77&orderID=o-301&type=1",
        backend.await("POST", "/dljy-userservice/app/transaction/addOrderOptional").body());
    assertTrue(texts(order).toString(), texts(order).contains("添加成功"));
    // the list behind reloads its first page
    assertEquals("1", HttpUrl.get(backend.await("GET", "/dljy-userservice/app/transaction/getListAgreementOrder").url())
        .queryParameter("currentPage"));
  }

  /**
   * An amount below the order's minimum is refused on screen. 20 t at 1860 opens a confirmation,
   * and confirming sends the trade and closes the screen.
   */
  @Test public void agreementOrderTradesAPartAfterConfirming() throws Exception {
    Session.serve(backend.server, "trading/agreement");
    Session.login(1);
    // The reply is set before the screen is built, so the single commit finds it.
    backend.server.answer("POST", "/dljy-userservice/app/transaction/addOrderApart", "{\"statusCode\":0,\"message\":\"\"}");
    AgreeTransContainerActivity order = Trading.build(AgreeTransContainerActivity.class,
        new Intent().putExtra("transactionType", 1).putExtra("data", order("o-301", "Q1001", 3)));

    // transactionType 1 with market 3 titles the screen as a two-party trade. The minimum of 10 t
    // comes from orderMintonStr.
    assertTrue(texts(order).toString(), texts(order).containsAll(List.of("协议交易市场  -  两方交易", "1850", "买入量不能小于 10 吨")));
    EditText number = order.findViewById(R.id.buy_num_edt);
    EditText price = order.findViewById(R.id.price_num_edt);
    // 5 t is under the 10 t minimum, so the commit shows the refusal text.
    number.setText("5");
    price.setText("1860");
    click(order.findViewById(R.id.commit_tv));
    assertTrue(texts(order).toString(), texts(order).contains("买入数量低于最低买入量，不可买入"));

    number.setText("20");
    click(order.findViewById(R.id.commit_tv));
    Dialog confirm = ShadowDialog.getLatestDialog();
    // 20 × 1860 = 37200. The order's fee of 2‰ makes 74.4, and the total is 37200 + 74.4 =
    // 37274.4.
    assertEquals("74.4", ((TextView) confirm.findViewById(R.id.price_tv)).getText().toString());
    assertEquals("37274.4", ((TextView) confirm.findViewById(R.id.total_price_tv)).getText().toString());
    click(confirm.findViewById(R.id.commit_tv));

    // The body carries the typed amount and price, not the quoted 1850.
    assertEquals("orderID=o-301&number=20&price=1860",
        backend.await("POST", "/dljy-userservice/app/transaction/addOrderApart").body());
    assertEquals("交易成功！", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.content_tv)).getText().toString());
    // After the success note, the trade screen finishes.
    backend.until(order::isFinishing, "the trade screen to close");
  }

  /** The history and parts screens my transactions open an agreement order in (types 15, 26 to 28). */
  @Test public void agreementOrderHistoriesShowTheOrdersParts() throws Exception {
    Session.serve(backend.server, "trading/agreement");
    Session.login(1);
    // One reply serves all four screens: 180 dealt, 320 left, 500 in all, and one part of 180 t at
    // 1855.50.
    backend.server.answer("GET", "/dljy-userservice/app/transaction/getOrderApartsByID", "{\"statusCode\":0,\"message\":{"
        + "\"dealedNumber\":\"180\",\"restNumber\":\"320\",\"orderNumber\":\"500\",\"orderApartList\":[{\"apartID\":\"p-1\","
        + "\"userName\":\"吉粮贸易\",\"apartMaxton\":180,\"apartMaxprice\":1855.50,\"agentBuyprice\":1860,\"apartState\":2,\"crttime\":\"2019-11-20 15:00:00\"}]}}");
    // Types 27 and 28 read their order from the data5 extra as a BuyOrderHistoryBean. Types 15 and
    // 26 read an AgentDepotOrder from data.
    BuyOrderHistoryBean bought = new Gson().fromJson("{\"orderID\":\"o-301\",\"orderQuotedid\":\"Q1001\",\"grainIDStr\":\"玉米\","
        + "\"orderQuotedprice\":1850,\"orderTradmarket\":2}", BuyOrderHistoryBean.class);
    Intent[] openers = {
        new Intent().putExtra("transactionType", 15).putExtra("data", order("o-301", "Q1001", 3)),
        new Intent().putExtra("transactionType", 26).putExtra("data", order("o-301", "Q1001", 2)),
        new Intent().putExtra("transactionType", 27).putExtra("data5", bought),
        new Intent().putExtra("transactionType", 28).putExtra("data5", bought)};
    // Each entry lists comma-separated texts the matching opener must show. The last expects
    // 1855.50 rendered as 1855.5元/吨.
    String[] shown = {"协议交易-两方,180,320", "协议交易-定向,180,320", "协议交易-定向,180,320,500", "协议交易市场-四方交易,180,320,180吨,1855.5元/吨,成功"};
    for (int i = 0; i < openers.length; i++) {
      AgreeTransContainerActivity order = Trading.build(AgreeTransContainerActivity.class, openers[i]);
      // Every screen asks for the parts of o-301 when it opens.
      assertEquals("o-301", HttpUrl.get(backend.await("GET", "/dljy-userservice/app/transaction/getOrderApartsByID").url())
          .queryParameter("orderID"));
      List<String> texts = texts(order);
      for (String text : shown[i].split(",")) assertTrue(i + ": " + texts, texts.contains(text));
      // Closing within the loop means the next await returns the request of the next opener.
      Trading.closeAll();
    }
  }

  @Test public void optionalOrdersListAndOneOpensItsDetail() throws Exception {
    Session.serve(backend.server, "trading/watched");
    // layout5 is the tile that opens the optional list.
    click(tradingTab(1).layout5);
    OptionalTransactionActivity list = Trading.next(home, OptionalTransactionActivity.class);

    HttpUrl url = HttpUrl.get(backend.await("GET", "/dljy-userservice/app/transaction/getMyOrderOptionalList").url());
    assertEquals("", url.queryParameter("grainType"));
    assertEquals("1", url.queryParameter("currentPage"));
    assertEquals("玉米\nQ2001", cell(list.smartTable, 0, 0));
    assertEquals("600", cell(list.smartTable, 0, 2));
    assertEquals("1880.5", cell(list.smartTable, 0, 3));
    // Column 6 names the trade kind of each order: agreement for row 0 and bidding for row 1.
    assertEquals("协议交易", cell(list.smartTable, 0, 6));
    assertEquals("竞价交易", cell(list.smartTable, 1, 6));

    // a number the server does not know
    backend.server.answer("GET", "/dljy-userservice/app/transaction/getMyOrderOptionalList", "{\"statusCode\":1004,\"message\":\"未找到该挂牌编号\"}");
    list.searchEdit.setText("Q2009");
    // Sending IME_ACTION_SEARCH acts like the keyboard's search key, and the typed number goes out
    // as quotedID.
    list.searchEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    assertEquals("Q2009", HttpUrl.get(backend.await("GET", "/dljy-userservice/app/transaction/getMyOrderOptionalList").url())
        .queryParameter("quotedID"));
    assertTrue(texts(list).toString(), texts(list).contains("未找到该挂牌编号"));

    // Only the started intent is checked. Row 1 asks for InTransactionDetailActivity with orderID
    // o-402.
    Trading.tapRow(list.smartTable, 1);
    Intent detail = shadowOf(list).getNextStartedActivity();
    assertEquals(InTransactionDetailActivity.class.getName(), detail.getComponent().getClassName());
    assertEquals("o-402", detail.getStringExtra("orderID"));
  }

  @Test public void transactionPreviewFiltersAndOpensAWarehouseReceipt() throws Exception {
    Session.serve(backend.server, "trading/watched");
    // layout4 is the tile that opens the transaction preview.
    click(tradingTab(1).layout4);
    TransactionPreviewActivity list = Trading.next(home, TransactionPreviewActivity.class);

    assertEquals("1", HttpUrl.get(backend.await("GET", "/dljy-userservice/app/transaction/getTradingPreview").url())
        .queryParameter("currentPage"));
    assertEquals("玉米\nQ2001", cell(list.smartTable, 0, 0));
    assertEquals("创新竞价", cell(list.smartTable, 0, 4));

    // a grade nothing is listed in
    backend.server.answer("GET", "/dljy-userservice/app/transaction/getTradingPreview", "{\"statusCode\":1005,\"message\":\"暂无符合条件的挂牌\"}");
    click(list.screenLayout);
    Dialog filter = ShadowDialog.getLatestDialog();
    // level_2_tv picks the grade 二等, and commit sends it as orderGbgrade.
    click(filter.findViewById(R.id.level_2_tv));
    click(filter.findViewById(R.id.commit_tv));
    assertEquals("二等", HttpUrl.get(backend.await("GET", "/dljy-userservice/app/transaction/getTradingPreview").url())
        .queryParameter("orderGbgrade"));
    assertTrue(texts(list).toString(), texts(list).contains("暂无符合条件的挂牌"));

    // After the refused filter, row 0 still opens o-401, so the rows loaded before stay in the
    // table.
    Trading.tapRow(list.smartTable, 0);
    InTransactionDetailActivity receipt = Trading.next(list, InTransactionDetailActivity.class);
    // The detail screen loads the receipt by orderID from the agent path.
    assertEquals("o-401", HttpUrl.get(backend.await("GET", "/dljy-userservice/app/agent/getDepotOrderDetail").url())
        .queryParameter("orderID"));
    assertEquals("原始仓单凭证号:CD-2019-88", receipt.titleTv.getText().toString());
    assertEquals("中国", receipt.addressTv.getText().toString());
    assertEquals("四方交易", receipt.transactionModeTv.getText().toString());
    // The fee is shown in per mille, 2‰.
    assertEquals("2‰", receipt.serviceChargeTv.getText().toString());
    assertEquals("专场", receipt.receiptTypeTv.getText().toString());
    assertEquals("有", receipt.transportTv.getText().toString());
    assertEquals("无", receipt.packageTv.getText().toString());
    assertEquals("吉林省长春市九台区站前路8号", receipt.address2Tv.getText().toString());
    assertEquals("王经纪", receipt.brokerNameTv.getText().toString());
    assertEquals(2, receipt.qualityRecyclerView.getAdapter().getItemCount());
  }

  /**
   * The receipt page of an order container is loaded only when it is selected, not when the
   * container opens.
   */
  @Test public void warehouseReceiptTabOfAnOrderLoadsWhenChosen() throws Exception {
    Session.serve(backend.server, "trading/agreement");
    Session.serve(backend.server, "trading/watched");
    Session.login(1);
    // transactionType 2 with market 1 opens a container whose first page requests the kline.
    AgreeTransContainerActivity order = Trading.build(AgreeTransContainerActivity.class,
        new Intent().putExtra("transactionType", 2).putExtra("data", order("o-401", "Q2001", 1)));
    backend.await("GET", "/dljy-userservice/kline/getKline");
    // Once the kline request has been made, the receipt detail must not have been requested yet.
    assertTrue(backend.server.requests().stream().noneMatch(r -> r.url().contains("getDepotOrderDetail")));

    order.viewPager.setCurrentItem(1);
    // Running the main looper's pending work lets the page change start the receipt request before
    // the await.
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals("o-401", HttpUrl.get(backend.await("GET", "/dljy-userservice/app/agent/getDepotOrderDetail").url())
        .queryParameter("orderID"));
    // getItem(1) is the receipt fragment. Its fields are filled from the same detail fixture as
    // the preview's screen.
    InTransactionDetailFragment receipt = (InTransactionDetailFragment) ((FragmentPagerAdapter) order.viewPager.getAdapter()).getItem(1);
    assertEquals("原始仓单凭证号:CD-2019-88", receipt.titleTv.getText().toString());
    assertEquals("2‰", receipt.chargeTv.getText().toString());
    assertEquals("九台库", receipt.depotTv.getText().toString());
    assertEquals(2, receipt.qualityRecyclerView.getAdapter().getItemCount());
  }

  /** Logged in as {@code userType}, the home shell on its trading tab. */
  private TransactionFragment tradingTab(int userType) throws Exception {
    // Serves the start fixtures before login and launch so the home shell's first requests are
    // answered.
    Session.serve(backend.server, "start");
    Session.login(userType);
    home = Session.launch(backend);
    click(home.findViewById(R.id.bottom_bar_4));
    ViewPager pager = home.findViewById(R.id.view_pager);
    // Page 3 of the home pager is the trading tab's fragment.
    return (TransactionFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(3);
  }

  /** An agreement order as the list hands it on (the list's JSON). */
  static AgentDepotOrder order(String orderID, String quotedID, int tradMarket) {
    // Gson fills the bean from the same JSON shape the list receives. Only the id, the quoted
    // number and the market vary between calls; owner u-77, a 10 t minimum and a fee of 2 are
    // fixed.
    return new Gson().fromJson("{\"orderID\":\"" + orderID + "\",\"userID\":\"u-77\",\"userName\":\"长春粮贸\",\"grainID\":\"g1\","
        + "\"grainTypeStr\":\"玉米\",\"grainVarietyStr\":\"黄玉米\",\"orderGbgrade\":\"二等\",\"orderYear\":\"2019\",\"depotName\":\"九台库\","
        + "\"orderNumberStr\":\"500\",\"orderQuotedpriceStr\":\"1850\",\"multiply\":\"+1.2\",\"subtract\":\"+22\",\"orderRestNumberStr\":\"320\","
        + "\"orderQuotedID\":\"" + quotedID + "\",\"orderTradmarket\":" + tradMarket + ",\"optional\":\"2\",\"orderMintonStr\":\"10\","
        + "\"orderSerfee\":2,\"restDealDay\":\"12\"}", AgentDepotOrder.class);
  }
}
