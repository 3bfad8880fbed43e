/*
 * Drives the auction screens under Robolectric against the scripted server that the Backend rule
 * holds, and checks both the requests the app sends and what it then shows. Each test first sets
 * the answers it needs with Session.serve or server.answer, logs in and opens a screen. It then
 * waits on recorded requests with backend.await and on screen state with backend.until. The
 * screens come from Trading helpers, and the fragments are taken from each container's pager
 * adapter. Countdown answers are built with inSeconds from the current clock, so the remaining
 * times the screens show always lie just under the times given here.
 */
package com.obverex.dlexchange.trading;

import static com.obverex.dlexchange.trading.Trading.cell;
import static com.obverex.dlexchange.trading.Trading.click;
import static com.obverex.dlexchange.trading.Trading.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.obverex.dlexchange.Backend;
import com.obverex.dlexchange.R;
import com.obverex.dlexchange.Session;
import com.obverex.dlexchange.activity.home.fragment.TransactionFragment;
import com.obverex.dlexchange.activity.transactionFunction.AgreeTransContainerActivity;
import com.obverex.dlexchange.activity.transactionFunction.AuctionTradingActivity;
import com.obverex.dlexchange.activity.transactionFunction.MoreActivity;
import com.obverex.dlexchange.activity.transactionFunction.fragment.AuctionTradingHistoryFragment;
import com.obverex.dlexchange.activity.transactionFunction.fragment.AuctionTradingFragment;
import com.obverex.dlexchange.bean.AgentDepotOrder;
import com.obverex.dlexchange.bean.CompeteOrderBean;
import com.obverex.dlexchange.bean.OrderHistoryMoreBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import okhttp3.HttpUrl;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Auction trading, from the list to a bid, the countdowns, deal details and the "more" lists. */
@RunWith(RobolectricTestRunner.class)
public class AuctionJobsTest {
  /**
   * Every test gets its own rule instance, so canned answers set in one test never carry into
   * another.
   */
  @Rule public final Backend backend = new Backend();

  /**
   * Closes every screen opened during the test, so dialogs and countdown ticks do not outlive it.
   */
  @After public void close() {
    Trading.closeAll();
  }

  @Test public void auctionOrderTakesABidWhileTheAuctionRuns() throws Exception {
    Session.serve(backend.server, "start");
    Session.serve(backend.server, "trading/auction");
    backend.server.answer("GET", "/dljy-userservice/app/transaction/getCountdownTime",
        "{\"statusCode\":0,\"message\":{\"auctionFlag\":true,\"endCountDownTime\":\"" + inSeconds(3600) + "\",\"orderApartstate\":1}}");
    Session.login(1);
    Activity home = Session.launch(backend);
    click(home.findViewById(R.id.bottom_bar_4));
    // Page 3 of the home pager is the TransactionFragment, and its layout3 entry leads to the
    // auction list.
    click(((TransactionFragment) ((FragmentPagerAdapter) ((ViewPager) home.findViewById(R.id.view_pager)).getAdapter()).getItem(3)).layout3);
    AuctionTradingActivity list = Trading.next(home, AuctionTradingActivity.class);

    // The list asks for its first page with a page size of 10.
    assertEquals("10", HttpUrl.get(backend.await("GET", "/dljy-userservice/app/transaction/getCompeteList").url()).queryParameter("pageSize"));
    assertEquals("玉米\nJ3001", cell(list.smartTable, 0, 0));
    assertEquals("1800", cell(list.smartTable, 0, 3));
    Trading.tapRow(list.smartTable, 0);
    // Tapping a row of the list opens the order container for that order, and the listing number
    // shown here comes from the tapped row.
    AgreeTransContainerActivity order = Trading.next(list, AgreeTransContainerActivity.class);
    assertEquals("J3001", order.numberTv.getText().toString());

    HttpUrl countdown = HttpUrl.get(backend.await("GET", "/dljy-userservice/app/transaction/getCountdownTime").url());
    // The countdown request names the order and passes its orderSpecial value of 1.
    assertEquals("c-501", countdown.queryParameter("orderID"));
    assertEquals("1", countdown.queryParameter("orderSpecial"));
    AuctionTradingFragment auction = (AuctionTradingFragment) ((FragmentPagerAdapter) order.viewPager.getAdapter()).getItem(0);
    // each second the remaining time counts down and the live ranking is fetched again
    backend.until(() -> auction.dayTv.getText().toString().matches("0小时59分\\d+秒"), "the remaining time");
    backend.until(() -> auction.recyclerView1.getAdapter().getItemCount() == 2, "the live ranking");
    // the chart tab shows the order's K-line chart
    click(auction.kLine2Tv);
    assertEquals(View.VISIBLE, auction.fragmentLayout.getVisibility());
    assertEquals(1, auction.fragmentLayout.getChildCount());
    assertEquals("c-501", HttpUrl.get(backend.await("GET", "/dljy-userservice/kline/getKline").url()).queryParameter("orderID"));

    // a bid the server turns down, then one it takes
    EditText price = auction.priceNumEdt;
    // A non-zero statusCode is a refusal, and the test expects its message text to appear on
    // screen.
    backend.server.answer("POST", "/dljy-userservice/app/transaction/addCompeteOrderApart", "{\"statusCode\":1006,\"message\":\"出价须高于当前最高价\"}");
    // The bid is sent as a form body of order id, typed price and type=1.
    assertEquals("orderID=c-501&price=1840&type=1", bid(auction, "1840"));
    assertTrue(texts(order).toString(), texts(order).contains("出价须高于当前最高价"));
    backend.server.answer("POST", "/dljy-userservice/app/transaction/addCompeteOrderApart", "{\"statusCode\":0,\"message\":\"\"}");
    assertEquals("orderID=c-501&price=1860&type=1", bid(auction, "1860"));
    Dialog success = ShadowDialog.getLatestDialog();
    assertEquals("交易成功！", ((TextView) success.findViewById(R.id.content_tv)).getText().toString());
    // Once a bid is accepted, the field is emptied and the accepted price becomes its hint.
    assertEquals("", price.getText().toString());
    assertEquals("1860", price.getHint().toString());
    // The success dialog closes by itself, and the test waits for that instead of dismissing it.
    backend.until(() -> !success.isShowing(), "the success note to close");
  }

  @Test public void auctionDealDetailsListTheBidsAndMoreRanksThemByPrice() throws Exception {
    Session.serve(backend.server, "trading/agreement");
    Session.login(1);
    // A single bid part is returned here, so the details list holds one row.
    backend.server.answer("GET", "/dljy-userservice/app/transaction/getOrderApartsByID", "{\"statusCode\":0,\"message\":{\"dealedNumber\":\"100\","
        + "\"orderApartList\":[{\"apartID\":\"p-1\",\"userName\":\"吉粮贸易\",\"apartMaxton\":100,\"apartMaxprice\":1850,\"apartState\":1,\"crttime\":\"2019-11-20 15:00:00\"}]}}");
    StringBuilder bids = new StringBuilder();
    for (int i = 0; i < 11; i++) {
      // prices 1800..1850, two of them 1850: the earlier of those ranks first
      int price = i == 3 ? 1850 : 1800 + 5 * i;
      bids.append(i == 0 ? "" : ",").append("{\"dealTime\":\"2019-11-20 10:").append(String.format("%02d", 30 - i))
          .append(":00\",\"userAccount\":\"acc").append(i).append("\",\"apartMaxprice\":").append(price).append("}");
    }
    backend.server.answer("GET", "/dljy-userservice/app/transaction/getOrderHistoryMore", "{\"statusCode\":0,\"message\":[" + bids + "]}");
    AgentDepotOrder deal = TradingJobsTest.order("c-501", "J3001", 5);
    // Order type 1 gives the auction form of the deal details, as the title asserted below shows.
    deal.setOrderType(1);
    // A transactionType of 16 with the order under "data" opens the deal details, while auction()
    // below uses 4 with "data1".
    AgreeTransContainerActivity order = Trading.build(AgreeTransContainerActivity.class,
        new Intent().putExtra("transactionType", 16).putExtra("data", deal));

    assertEquals("c-501", HttpUrl.get(backend.await("GET", "/dljy-userservice/app/transaction/getOrderApartsByID").url()).queryParameter("orderID"));
    // The whole query is checked, so any extra parameter would fail this test.
    assertEquals("orderID=c-501&type=1", HttpUrl.get(backend.await("GET", "/dljy-userservice/app/transaction/getOrderHistoryMore").url()).query());
    AuctionTradingHistoryFragment details = (AuctionTradingHistoryFragment) ((FragmentPagerAdapter) order.viewPager.getAdapter()).getItem(0);
    assertEquals("竞价交易", details.titleTv.getText().toString());
    assertEquals("100", details.numTv.getText().toString());
    assertEquals(1, details.recyclerView.getAdapter().getItemCount());
    // With bids on record, the "more" entry is visible, and tapping it leads to the full ranking.
    assertEquals(View.VISIBLE, details.moreLayout.getVisibility());

    click(details.moreLayout);
    MoreActivity more = Trading.next(order, MoreActivity.class);
    assertEquals("玉米", more.categoryTv.getText().toString());
    // The ranking is read back from the intent that started MoreActivity, so it was already sorted
    // before that screen opened.
    List<OrderHistoryMoreBean> ranked = more.getIntent().getParcelableArrayListExtra("data6");
    assertEquals(11, more.recyclerView.getAdapter().getItemCount());
    // This order follows the rule traced at the price loop: highest price first, and the earlier
    // deal first when prices are equal.
    assertEquals(List.of("acc10", "acc3", "acc9"), List.of(ranked.get(0).getUserAccount(), ranked.get(1).getUserAccount(), ranked.get(2).getUserAccount()));
  }

  @Test public void auctionNotStartedCountsDownToItsStartOrSaysTheStartIsOpen() throws Exception {
    Session.serve(backend.server, "trading/auction");
    Session.login(1);
    backend.server.answer("GET", "/dljy-userservice/app/transaction/getCountdownTime",
        "{\"statusCode\":0,\"message\":{\"auctionFlag\":false,\"endCountDownTime\":\"" + inSeconds(2 * 3600 + 30 * 60) + "\",\"orderApartstate\":1}}");
    AuctionTradingFragment waiting = auction();
    backend.await("GET", "/dljy-userservice/app/transaction/getCountdownTime");
    // The dialog can appear before its first tick fills in the digits, so the test waits until the
    // second hour digit reads 2.
    backend.until(() -> ShadowDialog.getLatestDialog() != null && "2".equals(text(ShadowDialog.getLatestDialog(), R.id.hour_2_tv)), "the countdown");
    Dialog countdown = ShadowDialog.getLatestDialog();
    assertEquals(List.of("0", "2", "2", "9"), List.of(text(countdown, R.id.hour_1_tv), text(countdown, R.id.hour_2_tv),
        text(countdown, R.id.minute_1_tv), text(countdown, R.id.minute_2_tv)));
    // Before the start, the remaining-time label shows "--", but the price entry stays visible.
    assertEquals("--", waiting.dayTv.getText().toString());
    assertEquals(View.VISIBLE, waiting.priceNumLayout.getVisibility());
    // Closes the first order, so the latest dialog checked next comes from the second one.
    Trading.closeAll();

    backend.server.answer("GET", "/dljy-userservice/app/transaction/getCountdownTime",
        "{\"statusCode\":0,\"message\":{\"auctionFlag\":false,\"endCountDownTime\":\"\",\"orderApartstate\":1}}");
    AuctionTradingFragment open = auction();
    backend.await("GET", "/dljy-userservice/app/transaction/getCountdownTime");
    Dialog notice = ShadowDialog.getLatestDialog();
    assertTrue(texts(notice.getWindow().getDecorView()).contains("竞价尚未开始，开始时间待定"));
    // the live ranking is fetched once
    backend.until(() -> open.recyclerView1.getAdapter().getItemCount() == 2, "the live ranking");
    click(notice.findViewById(R.id.close_iv));
    assertTrue(!notice.isShowing());
  }

  /** An auction order opened from the auction list. */
  private AuctionTradingFragment auction() {
    // The JSON is shaped like a list row from the auction list. Its orderSpecial of 1 is the value
    // the countdown request carries.
    CompeteOrderBean bean = new Gson().fromJson("{\"orderId\":\"c-501\",\"orderQuotedid\":\"J3001\",\"grainName\":\"玉米\","
        + "\"orderNumber\":100,\"orderQuotedprice\":1800,\"orderSpecial\":1,\"orderSerfee\":2,\"orderTradmarket\":5}", CompeteOrderBean.class);
    AgreeTransContainerActivity order = Trading.build(AgreeTransContainerActivity.class,
        new Intent().putExtra("transactionType", 4).putExtra("data1", bean));
    return (AuctionTradingFragment) ((FragmentPagerAdapter) order.viewPager.getAdapter()).getItem(0);
  }

  /**
   * Assumes the dialog holds a TextView with that id. Otherwise the cast or getText throws and the
   * test fails.
   */
  private static String text(Dialog dialog, int id) {
    return ((TextView) dialog.findViewById(id)).getText().toString();
  }

  /** Types the price, confirms the bid in the dialog and returns the bid the app sent. */
  private String bid(AuctionTradingFragment auction, String price) {
    auction.priceNumEdt.setText(price);
    click(auction.commitTv);
    Dialog confirm = ShadowDialog.getLatestDialog();
    assertEquals(price, ((TextView) confirm.findViewById(R.id.buy_pice_tv)).getText().toString());
    click(confirm.findViewById(R.id.commit_tv));
    return backend.await("POST", "/dljy-userservice/app/transaction/addCompeteOrderApart").body();
  }

  /** The server's time {@code seconds} from now. */
  static String inSeconds(int seconds) {
    // Multiplying by 1000L keeps the arithmetic in long. The date is formatted in the default time
    // zone, the same zone the app reads it back in during the test.
    return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + seconds * 1000L));
  }
}
