/*
 * Exercises the buying and selling sides of a trader's transactions against answers scripted on
 * the Backend rule. Each test logs a user in, registers canned JSON for every list a screen loads
 * (buyLists or sellLists), and opens the screen through the Screens rule. It then awaits each
 * expected request and reads table cells, taps rows and sheet buttons, and checks both what shows
 * and the form fields posted. For an action, a refusal with statusCode 1003 is registered first to
 * check that its message shows. It is then replaced with a statusCode 0 answer to check the
 * success path. The amounts on the confirming sheets are the unit price times the tonnage of the
 * scripted records.
 */
package com.obverex.dlexchange.mytransactions;

import static com.obverex.dlexchange.mytransactions.Screens.click;
import static com.obverex.dlexchange.mytransactions.Screens.dialog;
import static com.obverex.dlexchange.mytransactions.Screens.form;
import static com.obverex.dlexchange.mytransactions.Screens.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bin.david.form.core.SmartTable;
import com.obverex.bean.UserDetailBean;
import com.obverex.dlexchange.Backend;
import com.obverex.dlexchange.R;
import com.obverex.dlexchange.Session;
import com.obverex.dlexchange.activity.transactionFunction.AgreeTransContainer2Activity;
import com.obverex.dlexchange.activity.transactionFunction.AgreeTransContainer3Activity;
import com.obverex.dlexchange.activity.transactionFunction.AgreeTransContainerActivity;
import com.obverex.dlexchange.activity.transactionFunction.MyBuyActivity;
import com.obverex.dlexchange.activity.transactionFunction.MySellActivity;
import com.obverex.dlexchange.activity.transactionFunction.MyTransactionActivity;
import com.obverex.dlexchange.activity.transactionFunction.SellActivity;
import com.obverex.dlexchange.activity.transactionFunction.TransactionHistoryActivity;
import com.obverex.dlexchange.activity.transactionFunction.TransactionManagementActivity;
import com.obverex.dlexchange.activity.transactionFunction.dialog.AddDealerDialog;
import com.obverex.dlexchange.activity.transactionFunction.dialog.CommitTransaction2Dialog;
import com.obverex.dlexchange.activity.transactionFunction.dialog.CommitTransaction3Dialog;
import com.obverex.dlexchange.activity.transactionFunction.dialog.CommitTransaction4Dialog;
import com.obverex.dlexchange.activity.transactionFunction.dialog.CommitTransactionDialog;
import com.obverex.dlexchange.activity.transactionFunction.dialog.DeleteDealerDialog;
import com.obverex.dlexchange.activity.transactionFunction.dialog.ShipmentDialog;
import com.obverex.dlexchange.activity.transactionFunction.dialog.TransacScreenDialog;
import com.obverex.dlexchange.activity.transactionFunction.fragment.BuyQuotesFragment;
import com.obverex.dlexchange.activity.transactionFunction.fragment.BuyerCancelOrderFragment;
import com.obverex.dlexchange.activity.transactionFunction.fragment.BuyerEnquiryFragment;
import com.obverex.dlexchange.activity.transactionFunction.fragment.BuyerPriceCompetitionFragment;
import com.obverex.dlexchange.activity.transactionFunction.fragment.MyOrientationDetailFragment;
import com.obverex.dlexchange.activity.transactionFunction.fragment.MyOrientationFragment;
import com.obverex.dlexchange.activity.transactionFunction.fragment.MySellOrderFragment;
import com.obverex.dlexchange.activity.transactionFunction.fragment.MySpecialField2Fragment;
import com.obverex.dlexchange.activity.transactionFunction.fragment.MySpecialFieldFragment;
import com.obverex.dlexchange.activity.transactionFunction.fragment.SellerMyOrientationDetailFragment;
import com.obverex.dlexchange.activity.transactionFunction.fragment.SellerOrientationFragment;
import com.obverex.dlexchange.bean.AgentDepotOrder;
import com.obverex.dlexchange.bean.BuyerEnquiryListItemBean;
import com.obverex.dlexchange.home.Shown;

import java.util.Arrays;

import okhttp3.HttpUrl;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.RuleChain;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** A trader's "my transactions" menu, the buying side and the selling side. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class MyTransactionsJobsTest {
  /**
   * Paths under specialTransaction, systems and kline are spelled out in full because they do not
   * sit under this prefix. updateSpecialOrderUser even lacks the /app segment.
   */
  static final String APP = "/dljy-userservice/app/transaction/";
  private final Backend backend = new Backend();
  private final Screens screens = new Screens();
  /**
   * RuleChain makes backend the outer rule, so it is set up before screens and torn down after it.
   */
  @Rule public final RuleChain rules = RuleChain.outerRule(backend).around(screens);

  @Test public void openedTraderReachesTheFourTransactionScreens() throws Exception {
    Session.serve(backend.server, "start");
    UserDetailBean user = Session.login(1);
    user.setUserBanktype(2);
    user.setUserPerstate("1");
    Activity home = Session.launch(backend);

    // while the account is under review the tile only says so
    click(home.findViewById(R.id.person_opened_transaction_query_layout));
    assertTrue(shows(home, "开户申请正在审核中"));
    // A null next intent means the tile started no screen while the account was under review.
    assertEquals(null, shadowOf(home).getNextStartedActivity());

    // The same user object is changed in place and the tile is clicked again, so the tile must
    // read the account state at click time and not at launch.
    user.setUserPerstate("2");
    click(home.findViewById(R.id.person_opened_transaction_query_layout));
    Activity menu = screens.next(home);
    assertEquals(MyTransactionActivity.class, menu.getClass());
    // rows[i] must open opened[i]. getNextStartedActivity removes the intent it returns, so each
    // pass reads the intent of its own click.
    int[] rows = {R.id.layout_1, R.id.layout_2, R.id.layout_3, R.id.layout_4};
    Class<?>[] opened = {MySellActivity.class, MyBuyActivity.class, TransactionManagementActivity.class, TransactionHistoryActivity.class};
    for (int i = 0; i < rows.length; i++) {
      click(menu.findViewById(rows[i]));
      assertEquals(opened[i].getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
    }
    click(menu.findViewById(R.id.back_iv));
    assertTrue(menu.isFinishing());
  }

  @Test public void buyerSeesItsPurchasesAndWithdrawsAQuote() throws Exception {
    Session.login(2);
    buyLists();
    // The refusal is registered before the screen opens, so the first withdrawal below gets it.
    backend.server.answer("POST", APP + "updateMyOrderApart", "{\"statusCode\":1003,\"message\":\"已成交，不可撤单\"}");

    FragmentActivity buy = (FragmentActivity) screens.open(MyBuyActivity.class, new Intent());
    // The opening page awaits four lists. The cancelled orders' list is not among them because it
    // loads only when its tab is shown.
    backend.await("GET", APP + "getMyQuotePriceList");
    backend.await("GET", APP + "getListSellDirectional");
    backend.await("GET", APP + "getMyInnovateCompeteList");
    backend.await("GET", "/dljy-userservice/app/specialTransaction/getBuySpecialOrderList");
    SmartTable<?> quotes = table(buy, BuyQuotesFragment.class);
    // The cells trace back to the getMyQuotePriceList record in buyLists: grainName and
    // orderQuotedid joined by a line break, orderNumber 100, price 2000, rest 60, apartMaxprice
    // 2050, apartMaxton 20, and market "3" shown as 协议交易.
    assertEquals(Arrays.asList("玉米\nQ31", "黄玉米", "100", "2000", "60", "2050", "20", "协议交易", "三等", "2022", "卖家丁", "四号库", "2024-06-30"),
        Screens.row(quotes, 0));
    // The column index differs by table: the seller's name is cell 7 in the directional table and
    // cell 8 in the special-session table, and the own bid 2120 is cell 7 of the competition
    // table.
    assertEquals("卖家戊", Screens.row(table(buy, SellerOrientationFragment.class), 0).get(7));
    assertEquals("2120", Screens.row(table(buy, BuyerPriceCompetitionFragment.class), 0).get(7));
    assertEquals("卖家己", Screens.row(table(buy, MySpecialField2Fragment.class), 0).get(8));
    // the cancelled orders load when their tab is shown
    click(buy.findViewById(R.id.bottom_bar_2));
    backend.await("GET", APP + "getMyRecedeList");
    assertEquals("1800", Screens.row(table(buy, BuyerCancelOrderFragment.class), 0).get(5));

    click(buy.findViewById(R.id.bottom_bar_1));
    // The tapping stops once an intent is queued. peekNextStartedActivity leaves that intent in
    // place for screens.next to read.
    Screens.tapFirstRow(quotes, () -> shadowOf(buy).peekNextStartedActivity() != null);
    FragmentActivity quote = (FragmentActivity) screens.next(buy);
    assertEquals(AgreeTransContainerActivity.class, quote.getClass());
    assertEquals("协议交易市场  -  两方交易", ((TextView) quote.findViewById(R.id.title_tv)).getText().toString());
    assertEquals("2050", ((TextView) quote.findViewById(R.id.price_tv)).getText().toString());
    assertEquals("等待卖方确认", ((TextView) quote.findViewById(R.id.tips2_tv)).getText().toString());

    // withdrawing a quote the server no longer allows to withdraw shows why
    click(quote.findViewById(R.id.commit_tv));
    View confirm = dialog(quote, CommitTransaction4Dialog.class);
    // 41000 is apartMaxprice 2050 times apartMaxton 20.
    assertEquals("41000", ((TextView) confirm.findViewById(R.id.total_price_tv)).getText().toString());
    click(confirm.findViewById(R.id.commit_tv));
    backend.await("POST", APP + "updateMyOrderApart");
    assertTrue(shows(quote, "已成交，不可撤单"));

    // Replacing the answer turns the next withdrawal into a success with an empty message.
    backend.server.answer("POST", APP + "updateMyOrderApart", "{\"statusCode\":0,\"message\":\"\"}");
    click(quote.findViewById(R.id.commit_tv));
    click(dialog(quote, CommitTransaction4Dialog.class).findViewById(R.id.commit_tv));
    // The posted apartID ap31 is the quote record's apartID from buyLists.
    assertEquals("ap31", form(backend.await("POST", APP + "updateMyOrderApart")).queryParameter("apartID"));
    assertTrue(Screens.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("撤单成功！"));
    // the note closes the quote after a while and the list of quotes reloads
    backend.await("GET", APP + "getMyQuotePriceList");
    backend.until(quote::isFinishing, "the quote screen closing");
  }

  @Test public void resettingTheFilterAfterPagingAsksForPageOneAgain() throws Exception {
    Session.login(2);
    buyLists();
    FragmentActivity buy = (FragmentActivity) screens.open(MyBuyActivity.class, new Intent());
    click(buy.findViewById(R.id.bottom_bar_2));
    // The cancelled tab first asks for page 1.
    backend.await("GET", APP + "getMyRecedeList");
    View page = page(buy, BuyerCancelOrderFragment.class);
    // The upward pull on the refresh layout must ask for the next page, so currentPage 2 follows
    // the first page.
    Shown.pull(page.findViewById(R.id.refresh_layout), -600);
    assertEquals("2", HttpUrl.get(backend.await("GET", APP + "getMyRecedeList").url()).queryParameter("currentPage"));

    click(page.findViewById(R.id.screen_layout));
    // Resetting the filter must start over from page 1 and not keep the paged position.
    click(dialog(buy, TransacScreenDialog.class).findViewById(R.id.reset_tv));
    assertEquals("1", HttpUrl.get(backend.await("GET", APP + "getMyRecedeList").url()).queryParameter("currentPage"));
  }

  @Test public void sellerSeesItsSalesAndAgreesToABuyersQuote() throws Exception {
    Session.login(1);
    sellLists();
    // The one buyer's quote is 2460 a ton for 30 t, which makes the 73800 shown on the agreeing
    // sheet. restNumber 70 is the remainder shown on the order screen.
    backend.server.answer("GET", APP + "getOrderApartsByID", "{\"statusCode\":0,\"message\":{\"restNumber\":\"70\",\"orderApartList\":[{\"apartID\":\"ap41\","
        + "\"orderID\":\"o41\",\"orderQuotedID\":\"Q41\",\"userName\":\"买家庚\",\"crttime\":\"2024-05-01 09:30\",\"apartMaxprice\":2460,\"apartMaxton\":30,"
        + "\"orderTradmarket\":3,\"apartState\":1}]}}");
    // The agreement is refused first, with the message that the buyer withdrew the quote.
    backend.server.answer("POST", APP + "verifyBuyInquiry", "{\"statusCode\":1003,\"message\":\"询价已撤销\"}");

    FragmentActivity sell = (FragmentActivity) screens.open(MySellActivity.class, new Intent());
    backend.await("GET", APP + "getMyProcessOrder");
    HttpUrl asked = HttpUrl.get(backend.await("GET", APP + "getBuyInquiryOrder").url());
    assertEquals("1", asked.queryParameter("currentPage"));
    backend.await("GET", APP + "getSellerDirectionalList");
    backend.await("GET", "/dljy-userservice/app/specialTransaction/getSellSpecialOrderList");
    // The cells trace back to the getMyProcessOrder record: orderNumber 120.0 shows as "120",
    // price 2080.50 as "2080.5", and multiply and subtract show as the strings sent.
    assertEquals(Arrays.asList("玉米\nQ40", "黄玉米", "120", "2080.5", "+1.2", "+25", "协议交易", "二等", "2023", "卖家甲", "五号库", "2024-05-01", "2024-06-01"),
        Screens.row(table(sell, MySellOrderFragment.class), 0));
    assertEquals("六号库", Screens.row(table(sell, MyOrientationFragment.class), 0).get(4));
    assertEquals("交易中", Screens.row(table(sell, MySpecialFieldFragment.class), 0).get(9));

    // the buyers' quotes on my orders
    click(sell.findViewById(R.id.bottom_bar_2));
    SmartTable<?> quoted = table(sell, BuyerEnquiryFragment.class);
    // Only the first four cells are checked. "100.0" differs from orderNumberStr "100", so the
    // cell shows the numeric field rather than the string one.
    assertEquals(Arrays.asList("小麦\nQ41", "白小麦", "100.0", "2500.0"), Screens.row(quoted, 0).subList(0, 4));
    Screens.tapFirstRow(quoted, () -> shadowOf(sell).peekNextStartedActivity() != null);
    FragmentActivity order = (FragmentActivity) screens.next(sell);
    assertEquals(AgreeTransContainerActivity.class, order.getClass());
    // orderID o41 is the tapped row's order from getBuyInquiryOrder.
    assertEquals("o41", HttpUrl.get(backend.await("GET", APP + "getOrderApartsByID").url()).queryParameter("orderID"));
    // The spacing of this title differs from the buying side's title_tv, and the exact text must
    // match.
    assertEquals("协议交易市场 - 两方交易", ((TextView) order.findViewById(R.id.title_1_tv)).getText().toString());
    assertEquals("70", ((TextView) order.findViewById(R.id.surplus_num_tv)).getText().toString());
    RecyclerView buyers = order.findViewById(R.id.recycler_view);
    // getChildAt(0) is the first laid-out child of the list, which here is the single buyer
    // scripted above.
    assertEquals("买家庚", ((TextView) buyers.getChildAt(0).findViewById(R.id.name_tv)).getText().toString());

    // agreeing to a quote the buyer has withdrawn shows the server's word
    click(buyers.getChildAt(0).findViewById(R.id.commit_tv));
    View confirm = dialog(order, CommitTransaction2Dialog.class);
    assertEquals("73800", ((TextView) confirm.findViewById(R.id.total_price_tv)).getText().toString());
    click(confirm.findViewById(R.id.commit_tv));
    backend.await("POST", APP + "verifyBuyInquiry");
    assertTrue(shows(order, "询价已撤销"));

    backend.server.answer("POST", APP + "verifyBuyInquiry", "{\"statusCode\":0,\"message\":\"\"}");
    click(buyers.getChildAt(0).findViewById(R.id.commit_tv));
    click(dialog(order, CommitTransaction2Dialog.class).findViewById(R.id.commit_tv));
    HttpUrl sent = form(backend.await("POST", APP + "verifyBuyInquiry"));
    assertEquals("ap41", sent.queryParameter("apartID"));
    // type 1 marks an agreement in this request.
    assertEquals("1", sent.queryParameter("type"));
    assertTrue(shows(order, "已同意"));
    // After agreeing, the order's list of buyer quotes is asked for again.
    backend.await("GET", APP + "getOrderApartsByID");
  }

  @Test public void sellersSpecialSessionFilterAsksForTheChosenGrade() throws Exception {
    View filter = sellersSpecialSessionFilter();
    click(filter.findViewById(R.id.level_3_tv));
    click(filter.findViewById(R.id.commit_tv));
    HttpUrl asked = HttpUrl.get(backend.await("GET", "/dljy-userservice/app/specialTransaction/getSellSpecialOrderList").url());
    // Tapping the third grade sends its label 三等 as orderGbgrade.
    assertEquals("三等", asked.queryParameter("orderGbgrade"));
  }

  @Test public void sellersSpecialSessionFilterResetThenCommitAsksForNoGrade() throws Exception {
    View filter = sellersSpecialSessionFilter();
    click(filter.findViewById(R.id.level_3_tv));
    click(filter.findViewById(R.id.reset_tv));
    // The reset itself already sends a list request. It is awaited here so that the request
    // checked below is the commit's.
    backend.await("GET", "/dljy-userservice/app/specialTransaction/getSellSpecialOrderList");
    click(filter.findViewById(R.id.commit_tv));
    HttpUrl asked = HttpUrl.get(backend.await("GET", "/dljy-userservice/app/specialTransaction/getSellSpecialOrderList").url());
    // An empty string, not null, means orderGbgrade is sent with no value. queryParameter returns
    // null only when the name is absent.
    assertEquals("", asked.queryParameter("orderGbgrade"));
  }

  /** A seller opens the filter of the special session's page. */
  private View sellersSpecialSessionFilter() throws Exception {
    // Opens the selling screen as seller 1, waits for the special-session list, switches to the
    // fourth tab and opens that page's filter sheet.
    Session.login(1);
    sellLists();
    FragmentActivity sell = (FragmentActivity) screens.open(MySellActivity.class, new Intent());
    backend.await("GET", "/dljy-userservice/app/specialTransaction/getSellSpecialOrderList");
    click(sell.findViewById(R.id.bottom_bar_4));
    click(page(sell, MySpecialFieldFragment.class).findViewById(R.id.screen_layout));
    View filter = dialog(sell, TransacScreenDialog.class);
    return filter;
  }

  @Test public void sellerOpensItsDirectionalOfferToSellMoreOfIt() throws Exception {
    Session.login(1);
    sellLists();
    // The one part is 4100 a ton for 20 t, with 40 t left on order o42.
    backend.server.answer("GET", APP + "getOrderApartsByID", "{\"statusCode\":0,\"message\":{\"restNumber\":\"40\",\"orderApartList\":[{\"apartID\":\"ap44\","
        + "\"orderID\":\"o42\",\"userName\":\"买家辛\",\"crttime\":\"2024-05-03 10:00\",\"apartMaxprice\":4100,\"apartMaxton\":20,\"orderTradmarket\":2,\"apartState\":1}]}}");
    FragmentActivity sell = (FragmentActivity) screens.open(MySellActivity.class, new Intent());
    backend.await("GET", APP + "getSellerDirectionalList");
    click(sell.findViewById(R.id.bottom_bar_3));
    // The third tab lists the seller's directional offers. Its one row is order o42 from
    // sellLists.
    Screens.tapFirstRow(table(sell, MyOrientationFragment.class), () -> shadowOf(sell).peekNextStartedActivity() != null);
    FragmentActivity offer = (FragmentActivity) screens.next(sell);
    assertEquals(AgreeTransContainer2Activity.class, offer.getClass());
    assertEquals("o42", HttpUrl.get(backend.await("GET", APP + "getOrderApartsByID").url()).queryParameter("orderID"));
    View page = page(offer, MyOrientationDetailFragment.class);
    assertEquals("40", ((TextView) page.findViewById(R.id.surplus_num_tv)).getText().toString());
    RecyclerView parts = page.findViewById(R.id.recycler_view);
    assertEquals("买家辛", ((TextView) parts.getChildAt(0).findViewById(R.id.name_tv)).getText().toString());

    click(page.findViewById(R.id.add_img));
    Intent more = shadowOf(offer).getNextStartedActivity();
    assertEquals(SellActivity.class.getName(), more.getComponent().getClassName());
    // The sell screen receives the offer as a Parcelable under "data", and it carries the orderID
    // o42.
    assertEquals("o42", ((AgentDepotOrder) more.getParcelableExtra("data")).getOrderID());
  }

  @Test public void sellerInvitesAndRemovesTheDealersOfASpecialSession() throws Exception {
    Session.login(1);
    sellLists();
    String users = "/dljy-userservice/app/specialTransaction/getSpecialOrderUsers";
    String update = "/dljy-userservice/specialTransaction/updateSpecialOrderUser";
    // The dealer list first holds only DEALER, so the count must reach "1".
    backend.server.answer("GET", users, "{\"statusCode\":0,\"message\":[" + DEALER + "]}");
    // The countdown ends far ahead and auctionFlag is false. These answers and the next three are
    // registered so that each request the session screen makes gets an answer.
    backend.server.answer("GET", APP + "getCountdownTime", "{\"statusCode\":0,\"message\":{\"endCountDownTime\":\"2099-01-01 00:00:00\",\"auctionFlag\":false}}");
    backend.server.answer("GET", APP + "getCompeteRanking", "{\"statusCode\":0,\"message\":{\"rankList\":[]}}");
    backend.server.answer("GET", "/dljy-userservice/kline/getKline", "{\"statusCode\":0,\"message\":{\"klist\":[],\"recordType\":1}}");
    backend.server.answer("GET", APP + "dimSearch", "{\"statusCode\":0,\"message\":[]}");
    // This one answer serves both the adding and the removing request.
    backend.server.answer("POST", update, "{\"statusCode\":0,\"message\":\"\"}");

    FragmentActivity sell = (FragmentActivity) screens.open(MySellActivity.class, new Intent());
    backend.await("GET", "/dljy-userservice/app/specialTransaction/getSellSpecialOrderList");
    click(sell.findViewById(R.id.bottom_bar_4));
    Screens.tapFirstRow(table(sell, MySpecialFieldFragment.class), () -> shadowOf(sell).peekNextStartedActivity() != null);
    FragmentActivity session = (FragmentActivity) screens.next(sell);
    assertEquals(AgreeTransContainer3Activity.class, session.getClass());
    TextView count = session.findViewById(R.id.num_tv);
    backend.until(() -> "1".equals(count.getText().toString()), "the invited dealer");

    // a dealer code that matches nobody says so
    click(session.findViewById(R.id.right_iv));
    View add = dialog(session, AddDealerDialog.class);
    Screens.type(add.findViewById(R.id.account_edt), "B099");
    click(add.findViewById(R.id.search_iv));
    // The typed account goes out as userAccount. The empty answer above yields the no-match
    // message.
    assertEquals("B099", HttpUrl.get(backend.await("GET", APP + "dimSearch").url()).queryParameter("userAccount"));
    assertTrue(shows(session, "暂无匹配买方，请完善买方代码"));

    // Now the search matches one buyer, whose name fills the sheet.
    backend.server.answer("GET", APP + "dimSearch", "{\"statusCode\":0,\"message\":[{\"userID\":\"u52\",\"userAccount\":\"B052\",\"userName\":\"买家癸\"}]}");
    Screens.type(add.findViewById(R.id.account_edt), "B052");
    click(add.findViewById(R.id.search_iv));
    backend.await("GET", APP + "dimSearch");
    assertEquals("买家癸", ((TextView) add.findViewById(R.id.name_tv)).getText().toString());
    // The dealer answer is replaced before the commit, so the reload after adding lists two
    // dealers.
    backend.server.answer("GET", users, "{\"statusCode\":0,\"message\":[" + DEALER + ",{\"userID\":\"u52\",\"userName\":\"买家癸\",\"userAccount\":\"B052\",\"orderID\":\"o43\"}]}");
    click(add.findViewById(R.id.commit_tv));
    HttpUrl added = form(backend.await("POST", update));
    // Adding sends type 1, with the buyer's userID and the session's orderID o43.
    assertEquals(Arrays.asList("u52", "o43", "1"), Arrays.asList(added.queryParameter("userID"), added.queryParameter("orderID"), added.queryParameter("type")));
    backend.until(() -> "2".equals(count.getText().toString()), "the dealer list reloaded");

    // removing the first dealer
    RecyclerView dealers = session.findViewById(R.id.recycler2_view);
    click(dealers.getChildAt(0).findViewById(R.id.delete_tv));
    click(dialog(session, DeleteDealerDialog.class).findViewById(R.id.commit_tv));
    HttpUrl removed = form(backend.await("POST", update));
    // Removing the first dealer, u51 from DEALER, sends type 2.
    assertEquals(Arrays.asList("u51", "2"), Arrays.asList(removed.queryParameter("userID"), removed.queryParameter("type")));
    // The dealer answer still lists two dealers here, so this "1" cannot come from a reload of
    // that answer.
    assertEquals("1", count.getText().toString());
  }

  /**
   * The first dealer, u51, invited to order o43, the special-session order in sellLists.
   */
  private static final String DEALER = "{\"specialOrderID\":\"s1\",\"userID\":\"u51\",\"userName\":\"买家壬\",\"userAccount\":\"B051\",\"orderID\":\"o43\"}";

  /** The selling side's four lists, one row each. */
  private void sellLists() {
    // An empty grain list answers the configuration request both sides make.
    backend.server.answer("GET", "/dljy-userservice/systems/getConfigTypeMap", "{\"statusCode\":0,\"message\":{\"allGrainList\":[]}}");
    // The one record of the seller's own orders (o40). Its fields fill the row checked in
    // sellerSeesItsSalesAndAgreesToABuyersQuote.
    backend.server.answer("GET", APP + "getMyProcessOrder", "{\"statusCode\":0,\"message\":{\"records\":[{\"orderID\":\"o40\",\"orderQuotedID\":\"Q40\","
        + "\"orderTradmarket\":3,\"grainTypeStr\":\"玉米\",\"grainVarietyStr\":\"黄玉米\",\"orderNumber\":120.0,\"orderQuotedprice\":2080.50,\"multiply\":\"+1.2\","
        + "\"subtract\":\"+25\",\"orderGbgrade\":\"二等\",\"orderYear\":\"2023\",\"userName\":\"卖家甲\",\"depotName\":\"五号库\",\"orderStartdate\":\"2024-05-01\","
        + "\"orderEnddate\":\"2024-06-01\"}]}}");
    // The one buyer inquiry, o41. Tapping it leads to getOrderApartsByID with that orderID.
    backend.server.answer("GET", APP + "getBuyInquiryOrder", "{\"statusCode\":0,\"message\":{\"records\":[{\"orderID\":\"o41\",\"orderQuotedID\":\"Q41\","
        + "\"orderTradmarket\":3,\"grainTypeStr\":\"小麦\",\"grainVarietyStr\":\"白小麦\",\"orderNumber\":100,\"orderQuotedprice\":2500,\"orderNumberStr\":\"100\","
        + "\"orderQuotedpriceStr\":\"2500\",\"subtract\":\"-10\",\"multiply\":\"-0.4\",\"restDealDay\":\"6\"}]}}");
    backend.server.answer("GET", APP + "getSellerDirectionalList", "{\"statusCode\":0,\"message\":{\"records\":[{\"orderID\":\"o42\",\"orderQuotedID\":\"Q42\","
        + "\"orderTradmarket\":2,\"grainTypeStr\":\"大豆\",\"grainVarietyStr\":\"黄大豆\",\"depotName\":\"六号库\",\"orderNumberStr\":\"60\"}]}}");
    // The one special-session order, o43, which the dealer answers refer to.
    backend.server.answer("GET", "/dljy-userservice/app/specialTransaction/getSellSpecialOrderList", "{\"statusCode\":0,\"message\":{\"records\":[{\"orderID\":\"o43\","
        + "\"orderQuotedID\":\"Q43\",\"orderTradmarket\":5,\"grainTypeStr\":\"稻谷\",\"grainVarietyStr\":\"籼稻\",\"specialOrderUserCount\":2,\"orderNowState\":1,\"specialTradState\":1}]}}");
  }

  @Test public void buyerAcceptsADirectionalOfferMadeToIt() throws Exception {
    Session.login(2);
    buyLists();
    backend.server.answer("POST", APP + "agreeSellDirectional", "{\"statusCode\":0,\"message\":\"\"}");
    FragmentActivity buy = (FragmentActivity) screens.open(MyBuyActivity.class, new Intent());
    backend.await("GET", APP + "getListSellDirectional");
    click(buy.findViewById(R.id.bottom_bar_3));
    Screens.tapFirstRow(table(buy, SellerOrientationFragment.class), () -> shadowOf(buy).peekNextStartedActivity() != null);
    FragmentActivity offer = (FragmentActivity) screens.next(buy);
    View page = page(offer, SellerMyOrientationDetailFragment.class);
    assertEquals("卖家戊", ((TextView) page.findViewById(R.id.name_tv)).getText().toString());
    // 3950 a ton for 30 t
    assertEquals("118500", ((TextView) page.findViewById(R.id.total_price_tv)).getText().toString());

    click(page.findViewById(R.id.agree_tv));
    View confirm = dialog(offer, CommitTransaction3Dialog.class);
    assertEquals("118500", ((TextView) confirm.findViewById(R.id.total_price_tv)).getText().toString());
    click(confirm.findViewById(R.id.commit_tv));
    HttpUrl sent = form(backend.await("POST", APP + "agreeSellDirectional"));
    // orderID o33 and apartID ap33 come from the getListSellDirectional record in buyLists.
    assertEquals(Arrays.asList("o33", "ap33"), Arrays.asList(sent.queryParameter("orderID"), sent.queryParameter("apartID")));
    // After agreeing, the agreed state shows and the bottom buttons are hidden.
    assertEquals(View.VISIBLE, page.findViewById(R.id.state_2_tv).getVisibility());
    assertEquals(View.GONE, page.findViewById(R.id.bottom_layout).getVisibility());
    backend.until(offer::isFinishing, "the offer screen closing");
  }

  /** A screen recreated (a rotation) while a confirming sheet shows: each sheet, its figures and its answer gone, closes without a crash. */
  @Test public void confirmingSheetsCloseWhenTheirScreenIsRecreated() {
    FragmentActivity sell = (FragmentActivity) screens.open(SellActivity.class, new Intent());
    // All four sheets are shown on one fragment manager under the same empty tag.
    new CommitTransactionDialog(new AgentDepotOrder(), "10", "2000", "30").show(sell.getSupportFragmentManager(), "");
    new CommitTransaction2Dialog(new BuyerEnquiryListItemBean(), new AgentDepotOrder()).show(sell.getSupportFragmentManager(), "");
    new CommitTransaction3Dialog(new AgentDepotOrder(), "2000", "30").show(sell.getSupportFragmentManager(), "");
    new ShipmentDialog("30").show(sell.getSupportFragmentManager(), "");
    // Idling first lets the pending fragment transactions run, so every sheet is actually attached
    // before the screen is recreated.
    Screens.idle();
    FragmentActivity again = (FragmentActivity) screens.recreate(sell);
    // Every fragment of the recreated screen is checked, so any sheet brought back after the
    // recreation fails the test.
    assertTrue(again.getSupportFragmentManager().getFragments().stream().noneMatch(DialogFragment.class::isInstance));
    // Every dialog ShadowDialog has seen is checked, including the ones shown before the
    // recreation.
    assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
  }

  /** The buying side's five lists, one row each. */
  private void buyLists() {
    backend.server.answer("GET", "/dljy-userservice/systems/getConfigTypeMap", "{\"statusCode\":0,\"message\":{\"allGrainList\":[]}}");
    backend.server.answer("GET", "/dljy-userservice/kline/getKline", "{\"statusCode\":0,\"message\":{\"klist\":[],\"recordType\":1}}");
    // The quote record ap31, at 2050 a ton for 20 t, feeds both the quote row and the withdrawal
    // sheet's 41000.
    backend.server.answer("GET", APP + "getMyQuotePriceList", "{\"statusCode\":0,\"message\":{\"records\":[{\"orderID\":\"o31\",\"apartID\":\"ap31\","
        + "\"orderTradmarket\":\"3\",\"orderQuotedid\":\"Q31\",\"grainName\":\"玉米\",\"grainVariety\":\"黄玉米\",\"orderGbgrade\":\"三等\",\"orderYear\":\"2022\","
        + "\"userName\":\"卖家丁\",\"depotName\":\"四号库\",\"orderEnddate\":\"2024-06-30\",\"orderNumber\":100,\"orderQuotedprice\":2000,\"orderRestNumber\":60,"
        + "\"apartMaxprice\":2050,\"apartMaxton\":20,\"apartState\":1,\"nowState\":\"等待卖方确认\",\"subtract\":\"+10\",\"multiply\":\"0.5\"}]}}");
    // The one cancelled order, whose apartMaxprice 1800 is cell 5 of its row.
    backend.server.answer("GET", APP + "getMyRecedeList", "{\"statusCode\":0,\"message\":{\"records\":[{\"orderID\":\"o32\",\"orderTradmarket\":\"1\","
        + "\"orderQuotedid\":\"Q32\",\"grainName\":\"小麦\",\"grainVariety\":\"白小麦\",\"orderNumber\":50,\"apartMaxprice\":1800,\"apartMaxton\":10}]}}");
    // The directional offer ap33, at 3950 a ton for 30 t, makes the 118500 total.
    backend.server.answer("GET", APP + "getListSellDirectional", "{\"statusCode\":0,\"message\":{\"records\":[{\"orderID\":\"o33\",\"apartID\":\"ap33\","
        + "\"orderQuotedID\":\"Q33\",\"orderTradmarket\":2,\"grainTypeName\":\"大豆\",\"grainVarietyName\":\"黑大豆\",\"userName\":\"卖家戊\",\"orderNumber\":90,"
        + "\"orderQuotedprice\":4000,\"orderRestNumber\":90,\"apartMaxprice\":3950,\"apartMaxton\":30,\"apartState\":1,\"restDealDay\":\"3\"}]}}");
    backend.server.answer("GET", APP + "getMyInnovateCompeteList", "{\"statusCode\":0,\"message\":{\"records\":[{\"orderId\":\"o34\",\"orderQuotedid\":\"Q34\","
        + "\"grainTypeName\":\"玉米\",\"grainVarietyName\":\"黄玉米\",\"latestQuotation\":2150,\"myQuotation\":2120}]}}");
    backend.server.answer("GET", "/dljy-userservice/app/specialTransaction/getBuySpecialOrderList", "{\"statusCode\":0,\"message\":{\"records\":[{\"orderID\":\"o35\","
        + "\"orderQuotedID\":\"Q35\",\"orderTradmarket\":5,\"grainTypeStr\":\"稻谷\",\"grainVarietyStr\":\"粳稻\",\"sellUserName\":\"卖家己\"}]}}");
  }

  /**
   * Reads the smart_table view of the first attached fragment of that type, located through page.
   */
  static SmartTable<?> table(FragmentActivity screen, Class<? extends Fragment> type) {
    return page(screen, type).findViewById(R.id.smart_table);
  }

  private static View page(FragmentActivity screen, Class<? extends Fragment> type) {
    // findFirst().get() throws NoSuchElementException when no fragment of that type is attached.
    return screen.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get().getView();
  }
}
