/*
 * Drives the innovative bidding screens under Robolectric against the stub server held by the
 * Backend rule. innovativeList serves the fixtures, sets a countdown ending one hour ahead, logs
 * in and walks from the home trading tab to the order list. The tests then tap the first row into
 * AgreeTransContainerActivity, take the bidding or history fragment from its pager, and check both
 * the requests the app sent (read back with await) and the text it shows. bid clicks commit and
 * confirm and returns the POST body, so a test sets the server's answer before each call.
 */
package com.obverex.dlexchange.trading;

import static com.obverex.dlexchange.trading.AuctionJobsTest.inSeconds;
import static com.obverex.dlexchange.trading.Trading.cell;
import static com.obverex.dlexchange.trading.Trading.click;
import static com.obverex.dlexchange.trading.Trading.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.obverex.dlexchange.Backend;
import com.obverex.dlexchange.R;
import com.obverex.dlexchange.Session;
import com.obverex.dlexchange.activity.home.fragment.TransactionFragment;
import com.obverex.dlexchange.activity.transactionFunction.AgreeTransContainerActivity;
import com.obverex.dlexchange.activity.transactionFunction.InnovativeBiddingActivity;
import com.obverex.dlexchange.activity.transactionFunction.fragment.InnovativeBiddingFragment;
import com.obverex.dlexchange.activity.transactionFunction.fragment.InnovativeBiddingHistoryFragment;
import com.obverex.dlexchange.bean.AgentDepotOrder;

import okhttp3.HttpUrl;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Innovative bidding, from the order list to a bid with the live ranking, and the bidding history. */
@RunWith(RobolectricTestRunner.class)
public class InnovativeBiddingJobsTest {
  /**
   * One stub server per test: answer scripts a reply, await returns a request the app sent, and
   * until polls a condition with a message naming what it waits for.
   */
  @Rule public final Backend backend = new Backend();

  @After public void close() {
    Trading.closeAll();
  }

  /**
   * The suggested bid is one step above my current price. A refused bid leaves the screen ready to
   * send the same bid again.
   */
  @Test public void innovativeBidGoesInAtTheNextStepOverTheBest() throws Exception {
    InnovativeBiddingActivity list = innovativeList();

    // The list's first request asks for page 1 with an empty grainType.
    HttpUrl url = HttpUrl.get(backend.await("GET", "/dljy-userservice/app/transaction/getListInnovateCompeteOrder").url());
    assertEquals("", url.queryParameter("grainType"));
    assertEquals("1", url.queryParameter("currentPage"));
    // Column 0 holds the grain name and the quoted number on two lines.
    assertEquals("玉米\nC4001", cell(list.smartTable, 0, 0));
    assertEquals("1900", cell(list.smartTable, 0, 3));
    Trading.tapRow(list.smartTable, 0);
    AgreeTransContainerActivity order = Trading.next(list, AgreeTransContainerActivity.class);
    assertEquals("C4001", order.numberTv.getText().toString());

    InnovativeBiddingFragment bidding = (InnovativeBiddingFragment) ((FragmentPagerAdapter) order.viewPager.getAdapter()).getItem(0);
    // Opening the order makes the bidding fragment ask for the live ranking of this order, i-601.
    assertEquals("i-601", HttpUrl.get(backend.await("GET", "/dljy-userservice/app/transaction/getCompeteRealtime").url())
        .queryParameter("currentOrderID"));
    // the live ranking: the best bid's account, my price, and my next bid one step above it
    backend.until(() -> "137****3333".equals(bidding.userTv.getText().toString()), "the live ranking");
    // My price is 1915 and the suggested next bid is 1920. The later test gives 1925 and expects
    // 1930, so the step is 5 in these fixtures.
    assertEquals("1915", bidding.priceTv.getText().toString());
    assertEquals("1920", bidding.price2Tv.getText().toString());
    assertEquals(2, bidding.recyclerView.getAdapter().getItemCount());
    // The end is 3600 s ahead, so once a moment has passed the countdown reads 0 h 59 min and some
    // seconds.
    backend.until(() -> bidding.timeTv.getText().toString().matches("0小时59分\\d+秒"), "the remaining time");

    // The first bid is answered with error 1007, and its message must appear on screen.
    backend.server.answer("POST", "/dljy-userservice/app/transaction/auctionInnovateCompete", "{\"statusCode\":1007,\"message\":\"保证金不足，无法竞拍\"}");
    // The refused bid and the accepted one carry the same body, so the refusal does not move the
    // suggested price.
    assertEquals("orderID=i-601&promiseQuotation=1920", bid(bidding));
    assertTrue(texts(order).toString(), texts(order).contains("保证金不足，无法竞拍"));
    // This answer replaces the error for the same path, so the second bid succeeds.
    backend.server.answer("POST", "/dljy-userservice/app/transaction/auctionInnovateCompete", "{\"statusCode\":0,\"message\":\"\"}");
    assertEquals("orderID=i-601&promiseQuotation=1920", bid(bidding));
    Dialog success = ShadowDialog.getLatestDialog();
    assertEquals("已提交竞拍！", ((TextView) success.findViewById(R.id.content_tv)).getText().toString());
    // The success note closes by itself. The test only waits for that.
    backend.until(() -> !success.isShowing(), "the success note to close");
  }

  /** A trader opens the innovative bidding list from the trading tab, an hour before its end. */
  private InnovativeBiddingActivity innovativeList() throws Exception {
    // Both fixture sets are served before login and launch, so the first requests already find
    // answers.
    Session.serve(backend.server, "start");
    Session.serve(backend.server, "trading/innovative");
    // auctionFlag true with the end time an hour out keeps bidding open for the whole test.
    backend.server.answer("GET", "/dljy-userservice/app/transaction/getCountdownTime",
        "{\"statusCode\":0,\"message\":{\"auctionFlag\":true,\"endCountDownTime\":\"" + inSeconds(3600) + "\"}}");
    Session.login(1);
    Activity home = Session.launch(backend);
    // bottom_bar_4 selects the trading tab. Page 3 of the home pager is its TransactionFragment,
    // and layout2 is the tile that opens the innovative list.
    click(home.findViewById(R.id.bottom_bar_4));
    click(((TransactionFragment) ((FragmentPagerAdapter) ((ViewPager) home.findViewById(R.id.view_pager)).getAdapter()).getItem(3)).layout2);
    InnovativeBiddingActivity list = Trading.next(home, InnovativeBiddingActivity.class);
    return list;
  }

  /**
   * The confirm dialog keeps the price it opened with. A ranking update that arrives while it is
   * open does not change the bid that is sent.
   */
  @Test public void bidSentIsTheOneConfirmedThoughTheRankingMovesMeanwhile() throws Exception {
    InnovativeBiddingActivity list = innovativeList();
    backend.await("GET", "/dljy-userservice/app/transaction/getListInnovateCompeteOrder");
    Trading.tapRow(list.smartTable, 0);
    AgreeTransContainerActivity order = Trading.next(list, AgreeTransContainerActivity.class);
    InnovativeBiddingFragment bidding = (InnovativeBiddingFragment) ((FragmentPagerAdapter) order.viewPager.getAdapter()).getItem(0);
    // The test waits for the suggested bid before committing, so the dialog opens with 1920 and
    // not an empty price.
    backend.until(() -> "1920".equals(bidding.price2Tv.getText().toString()), "the suggested bid");

    click(bidding.commitTv);
    Dialog confirm = ShadowDialog.getLatestDialog();
    assertEquals("1920", ((TextView) confirm.findViewById(R.id.buy_pice_tv)).getText().toString());
    // while the dialog is open the live ranking moves my next bid up to 1930
    backend.server.answer("GET", "/dljy-userservice/app/transaction/getCompeteRealtime", "{\"statusCode\":0,\"message\":{\"my\":{\"orderID\":\"i-601\","
        + "\"myPrice\":\"1925\",\"price\":\"1925\",\"multiply\":\"+1.1\"},\"rankingList\":[]}}");
    // Only price2Tv moves to 1930. The dialog already shown still holds 1920.
    backend.until(() -> "1930".equals(bidding.price2Tv.getText().toString()), "the next bid moving up");
    backend.server.answer("POST", "/dljy-userservice/app/transaction/auctionInnovateCompete", "{\"statusCode\":0,\"message\":\"\"}");
    click(confirm.findViewById(R.id.commit_tv));
    // The sent price is 1920, the one confirmed, not 1930.
    assertEquals("orderID=i-601&promiseQuotation=1920", backend.await("POST", "/dljy-userservice/app/transaction/auctionInnovateCompete").body());
  }

  @Test public void innovativeBiddingHistoryRanksTheBidsByPrice() throws Exception {
    Session.serve(backend.server, "trading/agreement");
    Session.login(1);
    // dealedNumber 50 must show in numTv. The empty part list keeps the screen down to the
    // history.
    backend.server.answer("GET", "/dljy-userservice/app/transaction/getOrderApartsByID",
        "{\"statusCode\":0,\"message\":{\"dealedNumber\":\"50\",\"orderApartList\":[]}}");
    // The bids arrive in the order 1910, 1930, 1920, so the check below relies on the screen's own
    // ordering.
    backend.server.answer("GET", "/dljy-userservice/app/transaction/getOrderHistoryMore", "{\"statusCode\":0,\"message\":["
        + "{\"dealTime\":\"2019-12-10 10:00:00\",\"userAccount\":\"acc1\",\"apartMaxprice\":1910},"
        + "{\"dealTime\":\"2019-12-10 10:05:00\",\"userAccount\":\"acc2\",\"apartMaxprice\":1930},"
        + "{\"dealTime\":\"2019-12-10 10:03:00\",\"userAccount\":\"acc3\",\"apartMaxprice\":1920}]}");
    AgentDepotOrder deal = TradingJobsTest.order("i-601", "C4001", 4);
    deal.setOrderType(1);
    // transactionType 17 with orderType 1 puts InnovativeBiddingHistoryFragment at page 0.
    AgreeTransContainerActivity order = Trading.build(AgreeTransContainerActivity.class,
        new Intent().putExtra("transactionType", 17).putExtra("data", deal));

    backend.await("GET", "/dljy-userservice/app/transaction/getOrderApartsByID");
    // The history request must carry exactly these two parameters, in this order.
    assertEquals("orderID=i-601&type=1", HttpUrl.get(backend.await("GET", "/dljy-userservice/app/transaction/getOrderHistoryMore").url())
        .query());
    InnovativeBiddingHistoryFragment history = (InnovativeBiddingHistoryFragment) ((FragmentPagerAdapter) order.viewPager.getAdapter()).getItem(0);
    assertEquals("创新竞价交易", history.titleTv.getText().toString());
    assertEquals("50", history.numTv.getText().toString());
    // Joining the visible texts with commas lets the test require 1930 directly followed by the
    // label 买3.
    assertTrue(texts(order).toString(), String.join(",", texts(order)).contains("1930,买3"));
  }

  /** Bids the suggested price, confirmed in the dialog; returns the bid the app sent. */
  private String bid(InnovativeBiddingFragment bidding) {
    // The dialog is expected to show 1920 on every call, so this helper fits only while the
    // suggested bid is 1920.
    click(bidding.commitTv);
    Dialog confirm = ShadowDialog.getLatestDialog();
    assertEquals("1920", ((TextView) confirm.findViewById(R.id.buy_pice_tv)).getText().toString());
    click(confirm.findViewById(R.id.commit_tv));
    return backend.await("POST", "/dljy-userservice/app/transaction/auctionInnovateCompete").body();
  }
}
