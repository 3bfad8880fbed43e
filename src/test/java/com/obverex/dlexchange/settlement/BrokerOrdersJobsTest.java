/*
 * Robolectric tests that drive the broker screens of the settlement tab against the fake server
 * held by the Backend rule. Each test logs in as user type 3 and loads a named set of canned
 * answers. It then opens a tab page and waits on the request the page sends before it reads the
 * rows. Actions are checked by the request the app sends (form body or query) and by what the next
 * screen shows. An answer a test adds with backend.server.answer is registered before the tap that
 * sends its request, so the request gets that answer.
 */
package com.obverex.dlexchange.settlement;

import static com.obverex.dlexchange.settlement.SettlementTab.idle;
import static com.obverex.dlexchange.settlement.SettlementTab.query;
import static com.obverex.dlexchange.settlement.SettlementTab.row;
import static com.obverex.dlexchange.settlement.SettlementTab.started;
import static com.obverex.dlexchange.settlement.SettlementTab.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;

import androidx.fragment.app.Fragment;

import com.obverex.dlexchange.Backend;
import com.obverex.dlexchange.R;
import com.obverex.dlexchange.Session;
import com.obverex.dlexchange.activity.settlement.broker.AllotHandlerActivity;
import com.obverex.dlexchange.activity.settlement.broker.CarMessageActivity;
import com.obverex.dlexchange.activity.settlement.broker.ConfirmOfferActivity;
import com.obverex.dlexchange.activity.settlement.broker.HistoryInquireActivity;
import com.obverex.dlexchange.activity.settlement.broker.OutDetailActivity;
import com.obverex.dlexchange.activity.settlement.broker.OutSettlement2Detail2Activity;
import com.obverex.dlexchange.activity.settlement.broker.ServiceOffersFragment;
import com.obverex.dlexchange.activity.settlement.broker.TaskAllocationFragment;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** A broker's settlement tab quotes service prices, assigns executing agents and looks up its history. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class BrokerOrdersJobsTest {
  /**
   * A rule field, so each test gets its own fake server; awaited requests come back so the tests
   * can read their body or query.
   */
  @Rule public final Backend backend = new Backend();

  /** A buyer's order waiting for a quote; the logistics fee is asked for, then the quote goes out. */
  @Test public void serviceOfferQuotesLogisticsAndOutboundFees() throws Exception {
    // User type 3 is the one the tab shows as broker pages, as the user-type test in the other
    // class shows.
    SettlementTab.login(backend, 3);
    Session.serve(backend.server, "settlement/offers");
    ServiceOffersFragment page = SettlementTab.page(backend, 0);
    // The rows are read only after the list request has been seen, so the recycler view holds the
    // served orders rather than an empty list.
    backend.await("GET", "/dljy-userservice/app/agent/getBuyAgentQuotePriceList");
    List<String> shown = texts(page.recyclerView);
    assertTrue(shown.toString(), shown.containsAll(List.of("CK-21", "合计申请数量：50.0 吨", "申请日期：2024-05-01", "四平饲料厂")));

    // The out button of the first row starts the quote screen; started returns the activity that
    // the page's activity started.
    row(page.recyclerView, 0).findViewById(R.id.serviceoffers_tv_out).performClick();
    ConfirmOfferActivity offer = started(page.getActivity(), ConfirmOfferActivity.class);
    assertEquals("出库单号：CK-21", offer.tvOutorder.getText().toString());
    assertEquals("公路方式", offer.tvTrandportType.getText().toString());
    assertEquals("12.5元/吨", offer.tvHighMoney.getText().toString());
    assertEquals("吉林省", offer.tvStorage.getText().toString());
    // The first tap leaves the logistics fee empty, so the quote is refused with a prompt and no
    // POST is sent; idle lets the prompt render before the texts are read.
    offer.findViewById(R.id.act_confirmoffer_btn_agree).performClick();
    idle();
    assertTrue(texts(offer.getWindow().getDecorView()).contains("请填写物流服务费"));

    // The fees go in as typed: 600 and 150.5 come back unchanged in the form body below, with the
    // outID o21 of the served order and type=1.
    offer.etLogisticsMoney.setText("600");
    offer.etOutMoney.setText("150.5");
    backend.server.answer("POST", "/dljy-userservice/app/agent/verifyBuyAgentQuotePrice", "{\"statusCode\":0,\"message\":\"ok\"}");
    offer.findViewById(R.id.act_confirmoffer_btn_agree).performClick();
    // The body is compared as one string, so the field order outLogistotal, outPrice, outID, type
    // is part of what is checked.
    assertEquals("outLogistotal=600&outPrice=150.5&outID=o21&type=1",
        backend.await("POST", "/dljy-userservice/app/agent/verifyBuyAgentQuotePrice").body());
    assertEquals("同意操作成功", ShadowToast.getTextOfLatestToast());
    // A successful quote shows its toast and closes the quote screen.
    assertTrue(offer.isFinishing());
  }

  /** An outbound task gets two executing agents; confirming with none chosen is refused. */
  @Test public void taskAllocationAssignsExecutingAgents() throws Exception {
    SettlementTab.login(backend, 3);
    Session.serve(backend.server, "settlement/allocation");
    TaskAllocationFragment page = SettlementTab.page(backend, 1);
    backend.await("GET", "/dljy-userservice/app/agent/getTaskAllocationList");
    List<String> shown = texts(page.recyclerView);
    assertTrue(shown.toString(), shown.containsAll(List.of("CK-31", "出库", "20.0 吨", "长春一号库")));

    row(page.recyclerView, 0).findViewById(R.id.taskallocation_tv_out).performClick();
    AllotHandlerActivity allot = started(page.getActivity(), AllotHandlerActivity.class);
    // Opening the allocation screen requests the agents of the tapped task by its outID.
    assertEquals("o31", query(backend.await("GET", "/dljy-userservice/app/agent/getExecuteAgentList"), "outID"));
    assertEquals("任务：出库", allot.tvResidue.getText().toString());
    // Each agent is listed as name followed by phone in parentheses, in the order served.
    assertEquals(List.of("赵六 (13900000001)", "钱七 (13900000002)"), texts(allot.rvHandler));
    // With no agent ticked the confirm is refused with a prompt.
    allot.findViewById(R.id.act_allothandler_btn_agree).performClick();
    idle();
    assertTrue(texts(allot.getWindow().getDecorView()).contains("请选择执行经纪人"));

    // Both state icons are tapped so that both agents are chosen.
    row(allot.rvHandler, 0).findViewById(R.id.item_select_person_iv_state).performClick();
    row(allot.rvHandler, 1).findViewById(R.id.item_select_person_iv_state).performClick();
    backend.server.answer("POST", "/dljy-userservice/app/agent/allotExecuteAgent", "{\"statusCode\":0,\"message\":\"ok\"}");
    allot.findViewById(R.id.act_allothandler_btn_agree).performClick();
    // The chosen IDs a1 and a2 are joined with '#', which is form-encoded as %23, and outStep=4 is
    // sent with them.
    assertEquals("outID=o31&chooseAgentIDs=a1%23a2&outStep=4", backend.await("POST", "/dljy-userservice/app/agent/allotExecuteAgent").body());
    assertTrue(allot.isFinishing());
  }

  /** The broker's outbound history, a refused search, an order's cars, a car's detail and the order's settlement detail. */
  @Test public void brokerHistoryShowsOrdersCarsAndSettlementDetail() throws Exception {
    SettlementTab.login(backend, 3);
    Session.serve(backend.server, "settlement/broker-history");
    Fragment page = SettlementTab.page(backend, 0);
    // The history icon sits on the parent tab fragment's view, not on the page itself.
    page.getParentFragment().getView().findViewById(R.id.history_iv).performClick();
    HistoryInquireActivity history = started(page.getActivity(), HistoryInquireActivity.class);
    // The first history load asks for page 1.
    assertEquals("1", query(backend.await("GET", "/dljy-userservice/app/agent/getOrderOutHistoryList"), "currentPage"));
    List<String> shown = texts(history.recyclerView);
    assertTrue(shown.toString(), shown.containsAll(List.of("CK-41", "成功", "合计申请数量：80 吨", "四平饲料厂")));

    // The list answer is replaced by a refusal (status 1003), so the search typed next fails with
    // the server's message.
    backend.server.answer("GET", "/dljy-userservice/app/agent/getOrderOutHistoryList", "{\"statusCode\":1003,\"message\":\"未找到出库单\"}");
    // Setting the text alone sends the search; no button is pressed, and the number goes out as
    // orderOutnum.
    history.searchEdit.setText("CK-9");
    assertEquals("CK-9", query(backend.await("GET", "/dljy-userservice/app/agent/getOrderOutHistoryList"), "orderOutnum"));
    assertTrue(texts(history.getWindow().getDecorView()).contains("未找到出库单"));

    // The first row still exists after the refused search, so the list kept the order it showed
    // before.
    row(history.recyclerView, 0).findViewById(R.id.historyinquire_tv_detail).performClick();
    // The detail screen is started by the history screen, so started is asked of history rather
    // than the tab's activity.
    OutDetailActivity out = started(history, OutDetailActivity.class);
    assertEquals("o41", query(backend.await("GET", "/dljy-userservice/app/agent/getOutCarHistoryList"), "outID"));
    assertEquals("80吨", out.tvNum.getText().toString());
    assertTrue(texts(out.rvCar).containsAll(List.of("1", "吉A12345", "30.5 吨")));
    row(out.rvCar, 0).findViewById(R.id.car_item_state).performClick();
    CarMessageActivity car = started(out, CarMessageActivity.class);
    assertEquals("c41", query(backend.await("GET", "/dljy-userservice/app/agent/getCarDetail"), "carID"));
    assertEquals("出库时间：2024-04-20", car.tvOuttime.getText().toString());
    // These weight cells show the served car detail's values as they are.
    assertEquals("30.3", car.tvTable23.getText().toString());
    assertEquals("0.2", car.tvTable33.getText().toString());
    assertEquals(1, car.rvOut.getAdapter().getItemCount());

    // The settlement detail of the same order is fetched from the customer service path, not the
    // agent one, with the same outID.
    row(history.recyclerView, 0).findViewById(R.id.historyinquire_tv_outdetail).performClick();
    OutSettlement2Detail2Activity detail = started(history, OutSettlement2Detail2Activity.class);
    assertEquals("o41", query(backend.await("GET", "/dljy-userservice/app/customer/getOrderOutAllDetail"), "outID"));
    shown = texts(detail.getWindow().getDecorView());
    assertTrue(shown.toString(), shown.containsAll(List.of("出库单号:CK-41", "超期储存", "80", "HT-004", "3号仓房", "吉林省长春市朝阳区前进大街1号",
        "周八", "300")));
    assertEquals(1, detail.qualityRecyclerView.getAdapter().getItemCount());
    assertEquals(1, detail.broderRecyclerView.getAdapter().getItemCount());
  }

  /** Pulled up for a further page and typed into before it comes, the search refused: the list keeps its first page, not the old further page alone. */
  @Test public void brokerHistorySearchTypedWhileAPageLoadsDropsThatPage() throws Exception {
    // One list path serves both the further page and the search; the answers below are told apart
    // by their query.
    String list = "/dljy-userservice/app/agent/getOrderOutHistoryList";
    SettlementTab.login(backend, 3);
    Session.serve(backend.server, "settlement/broker-history");
    Fragment page = SettlementTab.page(backend, 0);
    page.getParentFragment().getView().findViewById(R.id.history_iv).performClick();
    HistoryInquireActivity history = started(page.getActivity(), HistoryInquireActivity.class);
    backend.await("GET", list);
    // Page 2 would add CK-42; the test checks that it never reaches the list.
    backend.server.answer("GET", list + "?currentPage=2", "{\"statusCode\":0,\"message\":{\"records\":[{\"outID\":\"o42\",\"orderOutnum\":\"CK-42\"}]}}");
    backend.server.answer("GET", list + "?orderOutnum=CK-9", "{\"statusCode\":1003,\"message\":\"未找到出库单\"}");
    long t = SystemClock.uptimeMillis();
    int[] pullUp = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
    // A synthetic drag at x 50 from y 900 through 600 to 300, one millisecond apart (DOWN, MOVE,
    // UP), pulls the list up so that it asks for page 2.
    for (int i = 0; i < 3; i++) history.refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t + i, pullUp[i], 50, 900 - 300 * i, 0));
    // The search is typed while page 2 is still pending, so the page's answer arrives after the
    // search has started.
    history.searchEdit.setText("CK-9");
    backend.await("GET", list);
    // until polls until the refusal shows, since the two answers arrive in no fixed order.
    backend.until(() -> texts(history.getWindow().getDecorView()).contains("未找到出库单"), "the refused search");
    List<String> shown = texts(history.recyclerView);
    // The list holds the first page's CK-41 and no CK-42: the late page 2 was dropped, and the
    // refused search did not replace the list with it.
    assertTrue(shown.toString(), shown.contains("CK-41") && !shown.contains("CK-42"));
  }
}
