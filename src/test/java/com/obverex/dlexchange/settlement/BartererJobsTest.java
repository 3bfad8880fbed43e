/*
 * Drives a trader's settlement screens under Robolectric against the scripted Backend rule. Each
 * test logs in, installs a named fixture set with Session.serve, and opens a tab page. It then
 * clicks through the screens that started() hands back and asserts both the requests the app sends
 * and the text it shows. Each backend.await takes the next recorded request for a method and path,
 * so earlier requests to the same path must be consumed before a later one can be inspected. A
 * reply overridden with backend.server.answer has to be queued before the action that sends its
 * request.
 */
package com.obverex.dlexchange.settlement;

import static com.obverex.dlexchange.settlement.SettlementTab.dialogTexts;
import static com.obverex.dlexchange.settlement.SettlementTab.idle;
import static com.obverex.dlexchange.settlement.SettlementTab.pick;
import static com.obverex.dlexchange.settlement.SettlementTab.query;
import static com.obverex.dlexchange.settlement.SettlementTab.row;
import static com.obverex.dlexchange.settlement.SettlementTab.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.obverex.app.AppConstant;
import com.obverex.dlexchange.Backend;
import com.obverex.dlexchange.R;
import com.obverex.dlexchange.Session;
import com.obverex.dlexchange.activity.settlement.barterer.BugCategoryActivity;
import com.obverex.dlexchange.activity.settlement.barterer.CarActivity;
import com.obverex.dlexchange.activity.settlement.barterer.CarDetailActivity;
import com.obverex.dlexchange.activity.settlement.barterer.HistoryQuery2Activity;
import com.obverex.dlexchange.activity.settlement.barterer.HistoryQueryActivity;
import com.obverex.dlexchange.activity.settlement.barterer.InvoiceCategoryActivity;
import com.obverex.dlexchange.activity.settlement.barterer.CarSearchFragment;
import com.obverex.dlexchange.activity.settlement.barterer.SellCategoryActivity;
import com.obverex.dlexchange.activity.settlement.barterer.dialog.CarSearchScreenDialog;
import com.obverex.dlexchange.home.Shown;

import java.util.List;

import okhttp3.HttpUrl;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A trader's settlement tab finds cars and looks up settled orders, sub-orders, cars and invoices. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class BartererJobsTest {
  /**
   * A fresh Backend for every test through the JUnit rule, since JUnit builds a new test instance
   * per test, so recorded requests and queued replies do not carry over.
   */
  @Rule public final Backend backend = new Backend();

  /** Filter the fleet by a grain type, a refused plate search shows the server's word, a car's detail shows weights, quality and photos. */
  @Test public void fleetFindsCarsByGrainAndShowsACarsWeightsQualityAndPhotos() throws Exception {
    // The helper has already consumed the unfiltered first load, so this await sees the request
    // sent by the filter's commit.
    CarSearchFragment page = fleetFilteredByGrain();
    HttpUrl found = HttpUrl.get(backend.await("GET", "/dljy-userservice/app/customer/getCarList").url());
    // g3 is what row 1 of the filter dialog sends, and committing a filter restarts paging at page
    // 1.
    assertEquals("g3", found.queryParameter("grainID"));
    assertEquals("1", found.queryParameter("currentPage"));
    // No date was picked in the filter, so the date bound is sent as an empty parameter rather
    // than left off.
    assertEquals("", found.queryParameter("startDate"));
    List<String> shown = SettlementTab.texts(page.recyclerView);
    assertTrue(shown.toString(), shown.contains("吉A12345") && shown.contains("30.5吨") && shown.contains("长春一号库") && shown.contains("--"));

    // Queued before typing, because setting the text alone sends the plate search; the error
    // status makes the page show the server's message.
    backend.server.answer("GET", "/dljy-userservice/app/customer/getCarList", "{\"statusCode\":1003,\"message\":\"车牌号不存在\"}");
    page.searchEdit.setText("吉B");
    // The partial plate is sent exactly as typed in carLicense.
    assertEquals("吉B", query(backend.await("GET", "/dljy-userservice/app/customer/getCarList"), "carLicense"));
    assertTrue(SettlementTab.texts(page.getActivity().getWindow().getDecorView()).contains("车牌号不存在"));

    // Row 0 still holds the filtered car, so the refused search did not clear the list.
    row(page.recyclerView, 0).findViewById(R.id.carsearch_tv_detail).performClick();
    CarActivity car = started(page.getActivity(), CarActivity.class);
    // The car id travels in the intent under the key from AppConstant's Kotlin companion, and the
    // detail screen sends the same id in its own request.
    assertEquals("c1", car.getIntent().getStringExtra(AppConstant.Companion.getItem_to_CarActivity()));
    assertEquals("c1", query(backend.await("GET", "/dljy-userservice/app/customer/getCarDetail"), "carID"));
    // The licence number shows masked apart from its first and last digit.
    assertEquals("驾驶证号：2****************4", car.tvDrivinglicense.getText().toString());
    // Table cells hold bare numbers, without the unit that the list rows above append.
    assertEquals("45.7", car.tvTable12.getText().toString());
    assertEquals("30.3", car.tvTable23.getText().toString());
    assertEquals("0.2", car.tvTable33.getText().toString());
    List<String> quality = SettlementTab.texts(car.rvTable2);
    // containsAll ignores order, so this only proves that each name and value appears somewhere in
    // the quality table.
    assertTrue(quality.toString(), quality.containsAll(List.of("水分", "14", "14.5", "杂质", "1", "--")));
    // Photo lists are checked by adapter item count, two in rvOut and one in rvIn, rather than by
    // their images.
    assertEquals(2, car.rvOut.getAdapter().getItemCount());
    assertEquals(1, car.rvIn.getAdapter().getItemCount());
  }

  /** A trader's fleet page, filtered by its second grain type. */
  private CarSearchFragment fleetFilteredByGrain() throws Exception {
    // Login comes before Session.serve and opening the page, so the page's first load is answered
    // from the fleet fixtures.
    SettlementTab.login(backend, 1);
    Session.serve(backend.server, "settlement/fleet");
    CarSearchFragment page = SettlementTab.page(backend, 2);
    // Consumes the unfiltered first load, so a caller's next await sees only the request sent
    // after the filter.
    backend.await("GET", "/dljy-userservice/app/customer/getCarList");

    page.screenLayout.performClick();
    // The filter dialog arrives through a fragment transaction, so the looper is drained before it
    // is looked up.
    idle();
    // Relies on the filter dialog being the page's first child fragment at this point.
    CarSearchScreenDialog filter = (CarSearchScreenDialog) page.getChildFragmentManager().getFragments().get(0);
    // Row 1 is the second grain type; the commit click then reloads the list with it.
    row(filter.recyclerView, 1).findViewById(R.id.type_tv).performClick();
    filter.commitTv.performClick();
    return page;
  }

  /** Pulled up, a fleet filtered by a grain type asks for the next page of that grain type. */
  @Test public void fleetFilteredByGrainPagesOnWithinTheGrain() throws Exception {
    CarSearchFragment page = fleetFilteredByGrain();
    // Consumes the filtered page-1 request that the helper left waiting.
    backend.await("GET", "/dljy-userservice/app/customer/getCarList");
    // A negative distance drags the list upward, which asks for the next page.
    Shown.pull(page.refreshLayout, -600);
    HttpUrl more = HttpUrl.get(backend.await("GET", "/dljy-userservice/app/customer/getCarList").url());
    // currentPage moves from 1 to 2 while grainID stays g3, so loading more keeps the filter.
    assertEquals("2", more.queryParameter("currentPage"));
    assertEquals("g3", more.queryParameter("grainID"));
  }

  /** Settled orders, a contract's sub-orders, their carried-forward quantities and cars, invoice entry (a missing note is asked for) and viewing. */
  @Test public void historyShowsSettledOrdersSubOrdersCarsAndInvoices() throws Exception {
    SettlementTab.login(backend, 1);
    Session.serve(backend.server, "settlement/history");
    Fragment page = SettlementTab.page(backend, 0);
    // The history button sits on the parent fragment's view, not on page 0's own view.
    page.getParentFragment().getView().findViewById(R.id.history_iv).performClick();
    HistoryQueryActivity history = started(page.getActivity(), HistoryQueryActivity.class);
    // History opens on page 1 of the settled orders.
    assertEquals("1", query(backend.await("GET", "/dljy-userservice/app/customer/getOrderOutHistoryList"), "currentPage"));
    List<String> shown = SettlementTab.texts(history.recyclerView);
    assertTrue(shown.toString(), shown.containsAll(List.of("HT-001", "场外交收", "数量：100.0 吨", "四平饲料厂")));

    row(history.recyclerView, 0).findViewById(R.id.historyquery_tv_bill).performClick();
    HistoryQuery2Activity subs = started(history, HistoryQuery2Activity.class);
    // Sub-orders are fetched by the contract number shown on the tapped row, not by an id.
    assertEquals("HT-001", query(backend.await("GET", "/dljy-userservice/app/customer/getOrderOutSubHistoryList"), "orderContract"));
    assertEquals("合同号：HT-001", subs.titleTv.getText().toString());
    assertEquals("场外交收", subs.typeTv.getText().toString());
    shown = SettlementTab.texts(row(subs.recyclerView, 0));
    // The quantities in row 0 agree: 60 and -5 add up to the 55 that is also shown.
    assertTrue(shown.toString(), shown.containsAll(List.of("CK-11", "成功", "60吨", "-5吨", "55吨", "0吨")));

    row(subs.recyclerView, 0).findViewById(R.id.settlementapply_tv_search).performClick();
    // The carry-forward lookup sends the sub-order id o11 under the name serviceID, and its rows
    // appear in a dialog.
    assertEquals("o11", query(backend.await("GET", "/dljy-userservice/app/customer/getHistoryCarryforwardInfoList"), "serviceID"));
    shown = dialogTexts(subs);
    assertTrue(shown.toString(), shown.containsAll(List.of("JZ-1", "5吨")));

    row(subs.recyclerView, 0).findViewById(R.id.settlementapply_tv_car).performClick();
    CarDetailActivity cars = started(subs, CarDetailActivity.class);
    // Opening the cars sends two requests keyed by o11, the order detail and then its car history,
    // and they are awaited in that order.
    assertEquals("o11", query(backend.await("GET", "/dljy-userservice/app/customer/getOrderOutDetail"), "outID"));
    assertEquals("o11", query(backend.await("GET", "/dljy-userservice/app/customer/getOutCarHistoryList"), "outID"));
    assertEquals("出库单号：CK-11", cars.tvOutorder.getText().toString());
    assertEquals("55 吨", cars.tvNum.getText().toString());
    // The in-quantity label holds the value and its caption in one TextView, split by a newline.
    assertEquals("30.3吨\n入库数量", cars.tvIn.getText().toString());
    assertTrue(SettlementTab.texts(cars.carRv).containsAll(List.of("吉A12345", "30.5 吨")));

    row(subs.recyclerView, 0).findViewById(R.id.settlementapply_tv_invoice).performClick();
    SellCategoryActivity entry = started(subs, SellCategoryActivity.class);
    // An empty form is refused locally; idle() lets the message appear before it is read.
    entry.findViewById(R.id.act_sell_category_btn_submit).performClick();
    idle();
    assertTrue(SettlementTab.texts(entry.getWindow().getDecorView()).contains("请填写发票说明"));
    row(entry.rvPhoto, 0).findViewById(R.id.item_add).performClick();
    pick(entry, "invoice.jpg");
    entry.etAnnotation.setText("增值税专用发票");
    // Both replies are queued before the second submit, which uploads the photo first and then
    // posts the invoice with the URL that the upload returned.
    backend.server.answer("POST", "/zuul/dljy-userservice/external/fileupload", "{\"statusCode\":0,\"message\":[\"http://203.0.113.10:7040/upload/inv1.jpg\"]}");
    backend.server.answer("POST", "/dljy-userservice/app/customer/ocInvoice", "{\"statusCode\":0,\"message\":\"ok\"}");
    entry.findViewById(R.id.act_sell_category_btn_submit).performClick();
    // The multipart upload keeps the picked file's name.
    assertTrue(backend.await("POST", "/zuul/dljy-userservice/external/fileupload").body().contains("filename=\"invoice.jpg\""));
    // A URL-encoded form body: outID, the note typed above percent-encoded as UTF-8, and the URL
    // from the queued upload reply.
    assertEquals("outID=o11&outInvoremark=%E5%A2%9E%E5%80%BC%E7%A8%8E%E4%B8%93%E7%94%A8%E5%8F%91%E7%A5%A8&outInvoimg=http%3A%2F%2F203.0.113.10%3A7040%2Fupload%2Finv1.jpg",
        backend.await("POST", "/dljy-userservice/app/customer/ocInvoice").body());
    // Success is reported in a dialog on the entry screen.
    assertTrue(dialogTexts(entry).contains("提交成功！"));

    // Row 1's invoice button opens the category chooser rather than the entry form that row 0
    // opened.
    row(subs.recyclerView, 1).findViewById(R.id.settlementapply_tv_invoice).performClick();
    InvoiceCategoryActivity category = started(subs, InvoiceCategoryActivity.class);
    category.findViewById(R.id.activity_invoice_category_fl1).performClick();
    BugCategoryActivity invoice = started(category, BugCategoryActivity.class);
    // Viewing fetches the invoice of sub-order o12 and shows its stored note and two photos.
    assertEquals("o12", query(backend.await("GET", "/dljy-userservice/app/customer/seeInvoice"), "outID"));
    assertEquals("增值税专用发票", invoice.tvAnnotation.getText().toString());
    assertEquals(2, invoice.rvPhoto.getAdapter().getItemCount());
  }
}
