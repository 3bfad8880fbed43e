/*
 * Drives three deal flows under Robolectric against the scripted Backend server: a directional
 * sale to a chosen buyer, the sales and purchase history, and concluded deals with shipment,
 * records and contract. Each test sets canned answers, opens a screen with Trading.build or
 * Trading.next, and then alternates UI actions with backend.await on the request those actions
 * should send. The row, text and page helpers read views out of lists and pagers. The order
 * returned by mine() supplies every figure the sale screen is expected to show.
 */
package com.obverex.dlexchange.trading;

import static com.obverex.dlexchange.trading.Trading.cell;
import static com.obverex.dlexchange.trading.Trading.click;
import static com.obverex.dlexchange.trading.Trading.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.obverex.dlexchange.Backend;
import com.obverex.dlexchange.R;
import com.obverex.dlexchange.Session;
import com.obverex.dlexchange.activity.transactionFunction.AgreeTransContainer2Activity;
import com.obverex.dlexchange.activity.transactionFunction.AgreeTransContainerActivity;
import com.obverex.dlexchange.activity.transactionFunction.CarRecordActivity;
import com.obverex.dlexchange.activity.transactionFunction.CheckContractActivity;
import com.obverex.dlexchange.activity.transactionFunction.MyTransactionActivity;
import com.obverex.dlexchange.activity.transactionFunction.SellActivity;
import com.obverex.dlexchange.activity.transactionFunction.ShippingRecordActivity;
import com.obverex.dlexchange.activity.transactionFunction.TransactionHistoryActivity;
import com.obverex.dlexchange.activity.transactionFunction.TransactionManagementActivity;
import com.obverex.dlexchange.activity.transactionFunction.fragment.MySpecialFieldHistory2Fragment;
import com.obverex.dlexchange.activity.transactionFunction.fragment.MySpecialFieldHistoryFragment;
import com.obverex.dlexchange.bean.AgentDepotOrder;
import com.obverex.dlexchange.bean.BuyOrderHistoryBean;

import java.util.List;

import okhttp3.HttpUrl;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Selling to a chosen buyer, the transaction history, payment and shipment of concluded deals. */
@RunWith(RobolectricTestRunner.class)
public class DealsJobsTest {
  /**
   * Each test gets a fresh server, so answers set here do not leak between tests.
   */
  @Rule public final Backend backend = new Backend();

  @After public void close() {
    Trading.closeAll();
  }

  @Test public void directionalSellGoesToTheChosenBuyerWithTheSmsCode() throws Exception {
    // This phone number is expected twice later: in the code request and in the sale body.
    Session.login(1).setUserPhone("13800000001");
    // Both accounts contain the typed code JL001, so the search returns two candidates, and the
    // picker's finish button takes the first one.
    backend.server.answer("GET", "/dljy-userservice/app/transaction/dimSearch", "{\"statusCode\":0,\"message\":["
        + "{\"userID\":\"u-90\",\"userAccount\":\"JL001\",\"userName\":\"吉粮贸易\"},{\"userID\":\"u-91\",\"userAccount\":\"JL0012\",\"userName\":\"松原粮库\"}]}");
    backend.server.answer("GET", "/dljy-userservice/external/getCode", "{\"statusCode\":0,\"message\":\"\"}");
    backend.server.answer("POST", "/dljy-userservice/app/transaction/directionalSellGrain", "{\"statusCode\":0,\"message\":\"\"}");
    // my directional offers open the order this way; its icon on the right goes on to the sale
    AgreeTransContainer2Activity order = Trading.build(AgreeTransContainer2Activity.class, new Intent().putExtra("data", mine()));
    click(order.rightIv);
    SellActivity sell = Trading.next(order, SellActivity.class);

    // Each expected text maps to a field of mine(): quoted price 1850, subtract +22, multiply +1.2
    // shown with %, total 500, rest 320 and rest days 12.
    assertTrue(texts(sell).toString(), texts(sell).containsAll(List.of("协议交易市场  -  两方交易", "1850", "+22", "+1.2%", "500", "320", "12")));
    // The largest amount allowed is the order's orderRestNumber, 320.
    assertEquals("最大输入量为320", sell.numEdt.getHint().toString());
    // With no buyer code typed, tapping the name only shows a prompt and sends no search.
    click(sell.nameTv);
    assertTrue(texts(sell).toString(), texts(sell).contains("请先输入买方代码"));

    sell.idEdt.setText("JL001");
    click(sell.nameTv);
    HttpUrl search = HttpUrl.get(backend.await("GET", "/dljy-userservice/app/transaction/dimSearch").url());
    assertEquals("JL001", search.queryParameter("userAccount"));
    // The search always sends userName, empty here, next to the typed account.
    assertEquals("", search.queryParameter("userName"));
    click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_finish));
    assertEquals("吉粮贸易", sell.nameTv.getText().toString());

    click(sell.getCodeTv);
    assertEquals("13800000001", HttpUrl.get(backend.await("GET", "/dljy-userservice/external/getCode").url()).queryParameter("phone"));
    // After the code request, the button turns into a per-second countdown before a new request is
    // allowed.
    assertTrue(sell.getCodeTv.getText().toString(), sell.getCodeTv.getText().toString().endsWith("秒后重新获取"));

    sell.codeEdt.setText("6688");
    sell.priceEdt.setText("1870");
    sell.numEdt.setText("100");
    click(sell.commitTv);
    Dialog confirm = ShadowDialog.getLatestDialog();
    // The total is price times amount: 1870 × 100 = 187000.
    assertEquals("187000", ((TextView) confirm.findViewById(R.id.total_price_tv)).getText().toString());
    click(confirm.findViewById(R.id.commit_tv));
    // The body order is fixed: order, code, price, amount, the picked buyer's userID and the
    // logged-in phone.
    assertEquals("orderID=o-501&phoneCode=6688&directionalPrice=1870&directionalNumber=100&userID=u-90&phone=13800000001",
        backend.await("POST", "/dljy-userservice/app/transaction/directionalSellGrain").body());
    // Every shown dialog is searched, not just the latest, for a still-open success note.
    assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing() && d.findViewById(R.id.content_tv) != null
        && ((TextView) d.findViewById(R.id.content_tv)).getText().toString().equals("提交成功！")));
    // the order behind reloads its parts
    backend.await("GET", "/dljy-userservice/app/transaction/getOrderApartsByID");
    assertEquals("o-501", HttpUrl.get(backend.await("GET", "/dljy-userservice/app/transaction/getOrderApartsByID").url())
        .queryParameter("orderID"));
    // The sale screen finishes on its own after a successful submit.
    backend.until(sell::isFinishing, "the sale screen to close");
  }

  @Test public void transactionHistoryListsMySalesAndPurchases() throws Exception {
    Session.serve(backend.server, "start");
    Session.serve(backend.server, "trading/history");
    Session.login(1);
    MyTransactionActivity menu = Trading.build(MyTransactionActivity.class, new Intent());
    click(menu.layout4);
    TransactionHistoryActivity history = Trading.next(menu, TransactionHistoryActivity.class);

    // The sales history opens on page 1 with 10 rows and an empty listing-number filter.
    HttpUrl sold = HttpUrl.get(backend.await("GET", "/dljy-userservice/app/transaction/getSellOrderHistory").url());
    assertEquals("1", sold.queryParameter("currentPage"));
    assertEquals("10", sold.queryParameter("pageSize"));
    assertEquals("", sold.queryParameter("quotedID"));
    // The purchase history is loaded at the same time, also from page 1.
    assertEquals("1", HttpUrl.get(backend.await("GET", "/dljy-userservice/app/transaction/getBuyOrderHistory").url())
        .queryParameter("currentPage"));
    MySpecialFieldHistoryFragment sales = (MySpecialFieldHistoryFragment) page(history, 0);
    assertEquals("玉米\nQ1001", cell(sales.smartTable, 0, 0));
    // Column 5 holds the trade mode, and column 12 holds the deal state of each row.
    assertEquals("两方交易", cell(sales.smartTable, 0, 5));
    assertEquals("已成交", cell(sales.smartTable, 0, 12));
    assertEquals("竞价交易", cell(sales.smartTable, 1, 4));
    assertEquals("专场", cell(sales.smartTable, 1, 6));
    assertEquals("未成交", cell(sales.smartTable, 1, 12));

    // a listing number the server does not know
    backend.server.answer("GET", "/dljy-userservice/app/transaction/getSellOrderHistory", "{\"statusCode\":1004,\"message\":\"未找到该挂牌编号\"}");
    sales.searchEdit.setText("Q9999");
    // The keyboard's search action reloads the sales list with the typed listing number as
    // quotedID.
    sales.searchEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    assertEquals("Q9999", HttpUrl.get(backend.await("GET", "/dljy-userservice/app/transaction/getSellOrderHistory").url())
        .queryParameter("quotedID"));
    assertTrue(texts(history).toString(), texts(history).contains("未找到该挂牌编号"));

    // The second bottom tab moves the pager to page 1, the purchases.
    click(history.bottomBar2);
    assertEquals(1, history.viewPager.getCurrentItem());
    MySpecialFieldHistory2Fragment purchases = (MySpecialFieldHistory2Fragment) page(history, 1);
    assertEquals("玉米\nQ2001", cell(purchases.smartTable, 0, 0));
    assertEquals("四方交易", cell(purchases.smartTable, 0, 5));
    assertEquals("双阳粮站", cell(purchases.smartTable, 0, 7));
    // The price cell keeps its decimal, so 1880.5 is not rounded.
    assertEquals("1880.5", cell(purchases.smartTable, 0, 10));
    assertEquals("已成交", cell(purchases.smartTable, 0, 15));
    Trading.tapRow(purchases.smartTable, 0);
    // The test reads the started intent rather than following it, so it only checks which screen
    // and which extras the row asks for.
    Intent opened = shadowOf(history).getNextStartedActivity();
    assertEquals(AgreeTransContainerActivity.class.getName(), opened.getComponent().getClassName());
    // A purchase row opens the order container with transactionType 28 and the row bean under
    // "data5".
    assertEquals(28, opened.getIntExtra("transactionType", 0));
    assertEquals("p-7", ((BuyOrderHistoryBean) opened.getParcelableExtra("data5")).getApartID());
  }

  /**
   * The tall screen lets the lists lay out more rows, and row() reads view holders, which exist
   * only for laid-out positions.
   */
  @Config(qualifiers = "w400dp-h1600dp")
  @Test public void concludedDealShipsAPartAndShowsItsRecordsAndContract() throws Exception {
    Session.serve(backend.server, "start");
    Session.serve(backend.server, "trading/deals");
    Session.login(1);
    backend.server.answer("POST", "/dljy-userservice/app/payment/buyerPayment", "{\"statusCode\":0,\"message\":\"\"}");
    backend.server.answer("GET", "/dljy-userservice/app/payment/seeContract", "{\"statusCode\":0,\"message\":\"https://files.example.com/contract/a-2.pdf\"}");
    MyTransactionActivity menu = Trading.build(MyTransactionActivity.class, new Intent());
    click(menu.layout3);
    TransactionManagementActivity deals = Trading.next(menu, TransactionManagementActivity.class);

    HttpUrl listed = HttpUrl.get(backend.await("GET", "/dljy-userservice/app/payment/getPaymentList").url());
    assertEquals("1", listed.queryParameter("currentPage"));
    // The deal list starts unfiltered, with an empty contract number.
    assertEquals("", listed.queryParameter("orderContract"));
    View sold = row(deals.recyclerView, 0);
    View bought = row(deals.recyclerView, 1);
    assertEquals("卖方", text(sold, R.id.type_tv));
    assertEquals(View.GONE, sold.findViewById(R.id.sell_tv).getVisibility());
    assertEquals("买方", text(bought, R.id.type_tv));
    assertEquals("HT-2019-002", text(bought, R.id.order_id_tv));
    assertEquals("成交单价：3650.5元/吨", text(bought, R.id.price_tv));
    assertEquals("未付款数量：120吨", text(bought, R.id.weight3_tv));
    assertEquals("交易市场：创新竞价", text(bought, R.id.market_tv));

    click(bought.findViewById(R.id.sell_tv));
    Dialog ship = ShadowDialog.getLatestDialog();
    // The ship dialog starts with the unpaid amount, 120.
    assertEquals("120", ((TextView) ship.findViewById(R.id.weight_tv)).getText().toString());
    click(ship.findViewById(R.id.commit_tv));
    // An empty amount only shows a toast, and no payment request is sent.
    assertEquals("请先填写出库数量", ShadowToast.getTextOfLatestToast());
    ((EditText) ship.findViewById(R.id.weight_edt)).setText("50");
    click(ship.findViewById(R.id.commit_tv));
    // The shipment posts the part id and the typed amount, 50 here.
    assertEquals("apartID=a-2&payNum=50", backend.await("POST", "/dljy-userservice/app/payment/buyerPayment").body());
    assertEquals("出货成功！", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.content_tv)).getText().toString());
    // After a shipment, the deal list is fetched again.
    backend.await("GET", "/dljy-userservice/app/payment/getPaymentList");

    // The row is looked up again because the reload may have rebound the list's views.
    click(row(deals.recyclerView, 1).findViewById(R.id.record_tv));
    ShippingRecordActivity records = Trading.next(deals, ShippingRecordActivity.class);
    // The record list is fetched for the part id of the tapped deal.
    assertEquals("a-2", HttpUrl.get(backend.await("GET", "/dljy-userservice/app/payment/getPayRecordList").url()).queryParameter("apartID"));
    View record = row(records.recyclerView, 0);
    assertEquals("已付款数量：180 吨", text(record, R.id.weight1_tv));
    assertEquals("出库中", text(record, R.id.type_tv));
    click(record.findViewById(R.id.query_tv));
    CarRecordActivity cars = Trading.next(records, CarRecordActivity.class);
    // A record's query button opens the vehicle list, which is fetched by that record's outID.
    assertEquals("out-2", HttpUrl.get(backend.await("GET", "/dljy-userservice/app/customer/getOutCarHistoryList").url())
        .queryParameter("outID"));
    assertEquals(2, cars.recyclerView.getAdapter().getItemCount());
    assertEquals("车牌号：吉A12345", text(row(cars.recyclerView, 0), R.id.car_license_tv));

    click(row(deals.recyclerView, 1).findViewById(R.id.contract_tv));
    CheckContractActivity contract = Trading.next(deals, CheckContractActivity.class);
    assertEquals("a-2", HttpUrl.get(backend.await("GET", "/dljy-userservice/app/payment/seeContract").url()).queryParameter("apartID"));
    // The contract screen loads the address returned in the message of the seeContract answer,
    // unchanged, into its WebView.
    assertEquals("https://files.example.com/contract/a-2.pdf", shadowOf(contract.webView).getLastLoadedUrl());
  }

  private static Object page(TransactionHistoryActivity history, int index) {
    // Returns the pager's fragment at that index; callers cast it to the page type they expect.
    return ((FragmentPagerAdapter) history.viewPager.getAdapter()).getItem(index);
  }

  private static View row(RecyclerView list, int position) {
    // findViewHolderForAdapterPosition returns null for a position that is not laid out, so a row
    // off screen makes this throw.
    return list.findViewHolderForAdapterPosition(position).itemView;
  }

  private static String text(View row, int id) {
    // The id must name a TextView inside the row, or the cast fails.
    return ((TextView) row.findViewById(id)).getText().toString();
  }

  /** One of my own listed orders, as my directional offers list hands it on. */
  static AgentDepotOrder mine() {
    // Gson fills the bean as the server JSON would. Its orderRestNumber caps the sale amount, and
    // its text fields are what the sale screen shows.
    return new Gson().fromJson("{\"orderID\":\"o-501\",\"userID\":\"u-10\",\"userName\":\"长春粮贸\",\"grainID\":\"g1\",\"grainTypeStr\":\"玉米\","
        + "\"grainVarietyStr\":\"黄玉米\",\"orderGbgrade\":\"二等\",\"orderYear\":\"2019\",\"depotName\":\"九台库\",\"orderNumberStr\":\"500\","
        + "\"orderQuotedpriceStr\":\"1850\",\"multiply\":\"+1.2\",\"subtract\":\"+22\",\"orderRestNumber\":320,\"orderRestNumberStr\":\"320\","
        + "\"orderQuotedID\":\"Q5001\",\"orderTradmarket\":3,\"restDealDay\":\"12\"}", AgentDepotOrder.class);
  }
}
