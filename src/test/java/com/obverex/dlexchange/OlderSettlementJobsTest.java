/*
 * Robolectric tests that drive the app's settlement, receipt, inquiry and depot screens against
 * the per-test Backend rule. Each test first sets the answers it needs with post or
 * backend.server.answer, then opens a screen with start, host or loggedInMain and drives it with
 * the shared click, clickText, rowWith and selectTab helpers. It then waits for the request the
 * screen sends and checks its first parameter object through param(..., 0), the toast text or what
 * is left on screen. The order matters because the screen sends its request during the click, so
 * an answer set after that click comes too late. The private helpers host, selectTab and tabs put
 * a fragment on screen and pick a page from nested tab bars.
 */
package com.obverex.dlexchange;

import static com.obverex.dlexchange.OlderDealerJobsTest.S;
import static com.obverex.dlexchange.OlderDealerJobsTest.awaitWith;
import static com.obverex.dlexchange.OlderDealerJobsTest.click;
import static com.obverex.dlexchange.OlderDealerJobsTest.clickText;
import static com.obverex.dlexchange.OlderDealerJobsTest.closeAll;
import static com.obverex.dlexchange.OlderDealerJobsTest.find;
import static com.obverex.dlexchange.OlderDealerJobsTest.loggedInMain;
import static com.obverex.dlexchange.OlderDealerJobsTest.onScreen;
import static com.obverex.dlexchange.OlderDealerJobsTest.open;
import static com.obverex.dlexchange.OlderDealerJobsTest.param;
import static com.obverex.dlexchange.OlderDealerJobsTest.post;
import static com.obverex.dlexchange.OlderDealerJobsTest.rowOrNull;
import static com.obverex.dlexchange.OlderDealerJobsTest.rowWith;
import static com.obverex.dlexchange.OlderDealerJobsTest.start;
import static com.obverex.dlexchange.OlderDealerJobsTest.tapLastRow;
import static com.obverex.dlexchange.OlderDealerJobsTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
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
import com.obverex.commonlibrary.widget.SingleItem;
import com.obverex.dlexchange.model.SettlementResponse;
import com.obverex.dlexchange.model.UserModel;
import com.obverex.dlexchange.utils.eventbus.EventBusUtil;
import com.obverex.dlexchange.utils.eventbus.bean.EventMessage;
import com.obverex.dlexchange.view.activity.AvailableReceiptRegisterEntrustActivity;
import com.obverex.dlexchange.view.activity.BrokerAddDepotActivity;
import com.obverex.dlexchange.view.activity.BrokerDepotManageActivity;
import com.obverex.dlexchange.view.activity.BrokerInquiryActivity;
import com.obverex.dlexchange.view.activity.BrokerReceiptManageActivity;
import com.obverex.dlexchange.view.activity.MainActivity;
import com.obverex.dlexchange.view.activity.MyReceiptActivity;
import com.obverex.dlexchange.view.activity.OutStorageConfirmActivity;
import com.obverex.dlexchange.view.activity.ReceiptRegisterEntrustActivity;
import com.obverex.dlexchange.view.activity.SettlementDetailActivity;
import com.obverex.dlexchange.view.activity.ShowLargeImageActivity;
import com.obverex.dlexchange.view.activity.TraderInvoiceActivity;
import com.obverex.dlexchange.view.fragment.DepotFragment;
import com.obverex.dlexchange.widget.TradeInputView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.iwf.photopicker.PhotoPickerActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Older version: settlement and receipts. */
@RunWith(RobolectricTestRunner.class)
public class OlderSettlementJobsTest {
  /**
   * JUnit builds a new test instance per test method, so each test gets its own Backend and none
   * of its stubs or recorded requests.
   */
  @Rule public final Backend backend = new Backend();

  @After public void closeScreens() {
    closeAll();
  }

  /** The buyer accepts the goods of a pending receipt from its row. */
  @Test public void buyerAcceptsGoods() throws Exception {
    // Both answers are set before the fragment is hosted because hosting it already sends
    // findByOutboundNotification, which is awaited right after.
    post(backend, "settlementService/findByOutboundNotification", "[]");
    post(backend, "settlementService/findByOuthouseRequest", "[{\"outhouseRequestID\":\"OH1\",\"instrumentName\":\"玉米\"}]");
    AppCompatActivity host = host(DepotFragment.newInstance());
    backend.await("POST", S + "settlementService/findByOutboundNotification");
    // Selecting this tab is what sends the findByOuthouseRequest load; awaitWith picks the request
    // whose body carries "requestStat":"7", so an earlier load with other filters is not mistaken
    // for it.
    Fragment page = selectTab(host, "待收货");
    JSONObject filter = param(awaitWith(backend, "settlementService/findByOuthouseRequest", "\"requestStat\":\"7\""), 0);
    assertEquals("0", filter.getString("buyingAndSelling"));

    // Tapping the row raises a confirm dialog; the buyerWarehousing answer is set next, before 确定
    // is clicked, because that click sends the request.
    tapLastRow(page.getView().findViewById(R.id.table));
    post(backend, "settlementService/buyerWarehousing", "\"true\"");
    clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
    // The record id OH1 comes from the stubbed list row, so this proves the tapped row's id is
    // what gets sent.
    assertEquals("OH1", param(backend.await("POST", S + "settlementService/buyerWarehousing"), 0).getString("outhouseRequestID"));
    assertEquals("确认收货成功", toast());
  }

  /** The buyer's to-be-invoiced rows confirm receipt; the seller, picked in the title, confirms delivery with the pick password. */
  @Test public void settlementRowActionsByTab() throws Exception {
    // One stubbed row carries both ids: OH2 is checked on the buyer's receipt confirmation and DA2
    // on the seller's delivery confirmation later in the test.
    post(backend, "settlementService/findByOutboundNotification", "[]");
    post(backend, "settlementService/findByOuthouseRequest",
        "[{\"outhouseRequestID\":\"OH2\",\"deliveryApplyId\":\"DA2\",\"instrumentName\":\"小麦\"}]");
    AppCompatActivity host = host(DepotFragment.newInstance());
    Fragment invoiced = selectTab(host, "待开具发票订单");
    // The to-be-invoiced page filters with "invoiceStatus":"1"; waiting for that body makes sure
    // its rows are loaded before the tap.
    awaitWith(backend, "settlementService/findByOuthouseRequest", "\"invoiceStatus\":\"1\"");
    tapLastRow(invoiced.getView().findViewById(R.id.table));
    post(backend, "settlementService/buyerWarehousing", "\"true\"");
    clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
    assertEquals("OH2", param(backend.await("POST", S + "settlementService/buyerWarehousing"), 0).getString("outhouseRequestID"));

    // The title text opens a popup whose list switches between buyer and seller; item 1 is taken
    // as the seller side, matching the test's description.
    clickText(host.getWindow().getDecorView(), "买方交收");
    ListView directions = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
        .findViewById(R.id.list_view);
    directions.performItemClick(null, 1, 1);
    // The item click posts its work to the main looper, so idling it lets the switch finish before
    // the tab bar is searched.
    shadowOf(Looper.getMainLooper()).idle();
    // An empty title matches only a tab whose text is exactly "", not one with null text, because
    // String.valueOf gives "null" for that.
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

  /** A seller list that fails to load still closes its loading dialog. */
  @Test public void failedSellerListClosesTheLoadingDialog() throws Exception {
    post(backend, "settlementService/findByOutboundNotification", "[]");
    // This call sets the answer directly on the server with an errorCode of 1 and null data, so
    // the seller list load fails instead of returning rows.
    backend.server.answer("POST", S + "settlementService/findByOuthouseRequest",
        "{\"errorCode\":1,\"errorMsg\":\"查询失败\",\"data\":null}", "error_code", "200");
    AppCompatActivity host = host(DepotFragment.newInstance());
    clickText(host.getWindow().getDecorView(), "买方交收");
    ((ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
        .findViewById(R.id.list_view)).performItemClick(null, 1, 1);
    // The body marker "buyingAndSelling":"1" singles out the seller load that the popup choice
    // triggers, not the buyer load from hosting.
    awaitWith(backend, "settlementService/findByOuthouseRequest", "\"buyingAndSelling\":\"1\"");
    // Every dialog Robolectric has seen shown must now be hidden; this covers the loading dialog
    // without needing a handle to it.
    for (Dialog dialog : ShadowDialog.getShownDialogs()) {
      assertFalse(dialog.isShowing());
    }
  }

  /** A trader's settlement tab lists the records to ship; confirming the outbound removes the row. */
  @Test public void traderConfirmsOutbound() throws Exception {
    // Role "1" below is the trader role used by these tests; the row's operating value 5 and
    // status text decide which action button the row shows.
    post(backend, "settlementService/dealerSettlementInterface", "[{\"outhouseRequestID\":\"OH5\",\"numberDelivery\":\"N5\","
        + "\"operating\":\"5\",\"status\":\"待卖方出库确认\",\"instrumentName\":\"玉米\",\"volume\":30}]");
    MainActivity main = loggedInMain(backend, "1");
    click(main, R.id.tv_tab_settlement);
    backend.await("POST", S + "settlementService/dealerSettlementInterface");
    // The settlement page holds two tab bars; the outer 交收 tab is chosen first so the inner bar
    // with 待出库 is on screen for the next selectTab.
    selectTab(main, "交收");
    Fragment toShip = selectTab(main, "待出库");
    // The to-ship page asks with "status":"1" and is checked to send operating 2.
    JSONObject filter = param(awaitWith(backend, "settlementService/dealerSettlementInterface", "\"status\":\"1\""), 0);
    assertEquals("2", filter.getString("operating"));

    View row = rowWith(main, "出库单号：N5");
    post(backend, "settlementService/confirmOutOfTheLibrary", "\"true\"");
    clickText(row, "卖方出库确认");
    clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
    assertEquals("OH5", param(backend.await("POST", S + "settlementService/confirmOutOfTheLibrary"), 0).getString("outhouseRequestID"));
    assertEquals("出库成功，下一步：待存储库出库确认", toast());
    assertNull(find(toShip.getView(), "出库单号：N5"));
  }

  /** The details of a record whose depot has no broker still show its outbound notice; a tap enlarges it. */
  @Test public void detailsWithoutBrokerShowTheOutboundNotice() throws Exception {
    // The stubbed details give the depot an outbound notice picture but no broker data;
    // logisticsType 1 is the only delivery field set.
    post(backend, "settlementService/forDetails", "{\"DeliveryApply\":{\"logisticsType\":\"1\"},"
        + "\"DepotNum\":{\"originVoucherID\":\"V8\",\"outboundNotice\":\"http://files/notice8.jpg\"}}");
    // An empty SettlementResponse is passed as the data extra, so everything shown comes from the
    // forDetails answer.
    Activity detail = start(SettlementDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(),
        SettlementDetailActivity.class).putExtra("data", new SettlementResponse()));
    backend.await("POST", S + "settlementService/forDetails");
    // The picture's address is kept as a view tag under upload_img_url, which is how the test
    // reads what the screen loaded.
    assertEquals("http://files/notice8.jpg", detail.findViewById(R.id.iv_chuku_photo).getTag(R.id.upload_img_url));
    click(detail, R.id.iv_chuku_photo);
    // The tap is expected to start ShowLargeImageActivity with the same address under imageUrl.
    Intent large = shadowOf(detail).getNextStartedActivity();
    assertEquals(ShowLargeImageActivity.class.getName(), large.getComponent().getClassName());
    assertEquals("http://files/notice8.jpg", large.getStringExtra("imageUrl"));
  }

  /** The invoice tab's button follows the record's state; issuing one needs the invoice picture. */
  @Test public void invoiceByState() throws Exception {
    // Two rows in different states: operating 11 should show 待开发票 and operating 12 should show
    // 待收发票, each leading to TraderInvoiceActivity.
    post(backend, "settlementService/dealerSettlementInterface", "[{\"outhouseRequestID\":\"OH11\",\"numberDelivery\":\"N11\","
        + "\"operating\":\"11\"},{\"outhouseRequestID\":\"OH12\",\"numberDelivery\":\"N12\",\"operating\":\"12\"}]");
    MainActivity main = loggedInMain(backend, "1");
    click(main, R.id.tv_tab_settlement);
    selectTab(main, "发票");
    // The invoice tab loads with "operating":"3" in its body.
    awaitWith(backend, "settlementService/dealerSettlementInterface", "\"operating\":\"3\"");

    clickText(rowWith(main, "出库单号：N11"), "待开发票");
    Activity issue = open(main, TraderInvoiceActivity.class);
    // No invoice picture has been chosen, so confirming is refused with a toast and no request is
    // stubbed for it.
    click(issue, R.id.btn_confirm);
    assertEquals("请上传发票图片", toast());

    clickText(rowWith(main, "出库单号：N12"), "待收发票");
    Activity receive = open(main, TraderInvoiceActivity.class);
    // The confirmReviceInvoice answer is set before the confirm click that sends it; success shows
    // 领取成功 and finishes the screen.
    post(backend, "settlementService/confirmReviceInvoice", "\"true\"");
    click(receive, R.id.btn_confirm);
    assertEquals("OH12", param(backend.await("POST", S + "settlementService/confirmReviceInvoice"), 0).getString("outhouseRequestID"));
    assertEquals("领取成功", toast());
    assertTrue(receive.isFinishing());
  }

  /** A broker confirms an outbound against the pick password; the confirmed task leaves the list. */
  @Test public void brokerConfirmsOutbound() throws Exception {
    // Role "2" is the broker role. The forDetails answer supplies pickPwd 2468, which the confirm
    // screen compares the typed password against.
    post(backend, "settlementService/brokerSettlement", "[{\"outhouseRequestID\":\"OH6\",\"deliveryApplyID\":\"DA6\","
        + "\"numberDelivery\":\"N6\",\"operating\":\"6\"}]");
    post(backend, "settlementService/forDetails", "{\"DeliveryApply\":{\"pickPwd\":\"2468\",\"contacts\":\"张三\"},"
        + "\"DepotNum\":{\"originVoucherID\":\"V6\"}}");
    MainActivity main = loggedInMain(backend, "2");
    click(main, R.id.tv_tab_settlement);
    JSONObject filter = param(awaitWith(backend, "settlementService/brokerSettlement", "\"operating\":\"5\""), 0);
    // The broker task list filter carries operating 5 but no status key at all.
    assertEquals(false, filter.has("status"));

    clickText(rowWith(main, "出库单号：N6"), "出库确认");
    // Peeking leaves the started intent queued for open on the next line; it is kept so the result
    // can be handed back to main at the end.
    Intent request = shadowOf(main).peekNextStartedActivityForResult().intent;
    Activity confirm = open(main, OutStorageConfirmActivity.class);
    backend.await("POST", S + "settlementService/forDetails");
    click(confirm, R.id.btn_out_storage_confirm);
    // An empty password is refused by a toast before any comparison.
    assertEquals("请输入确认密码", toast());
    SingleEditItem password = confirm.findViewById(R.id.se_out_storage_password_confirm);
    // 1357 differs from the stubbed 2468, so the screen shows the mismatch dialog and sends
    // nothing.
    password.setEditText("1357");
    click(confirm, R.id.btn_out_storage_confirm);
    assertNotNull(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
        "对方提供的密码有误，为保障您的货物安全，请您重新核对后再出库。"));

    password.setEditText("2468");
    click(confirm, R.id.btn_out_storage_confirm);
    // Only the matching password reaches a confirm dialog; the outboundConfirmation answer is set
    // just before its 确定 click.
    post(backend, "settlementService/outboundConfirmation", "\"true\"");
    clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
    JSONObject sent = param(backend.await("POST", S + "settlementService/outboundConfirmation"), 0);
    assertEquals("DA6", sent.getString("deliveryApplyID"));
    assertEquals("2468", sent.getString("pickPwd"));
    assertEquals("确认成功，下一步：待经纪人出库", toast());
    assertTrue(confirm.isFinishing());

    // Handing RESULT_OK back to main and idling the looper is what makes the list drop the
    // confirmed N6 row.
    shadowOf(main).receiveResult(request, Activity.RESULT_OK, null);
    shadowOf(Looper.getMainLooper()).idle();
    assertNull(rowOrNull(main, "出库单号：N6"));
  }

  /** Backing out of the outbound confirmation keeps the task in the list. */
  @Test public void brokerBacksOutOfTheOutboundConfirmation() throws Exception {
    post(backend, "settlementService/brokerSettlement", "[{\"outhouseRequestID\":\"OH7\",\"numberDelivery\":\"N7\",\"operating\":\"6\"}]");
    MainActivity main = loggedInMain(backend, "2");
    click(main, R.id.tv_tab_settlement);
    awaitWith(backend, "settlementService/brokerSettlement", "\"operating\":\"5\"");
    clickText(rowWith(main, "出库单号：N7"), "出库确认");
    // The confirm screen is never opened here: the started intent is taken and answered at once
    // with RESULT_CANCELED, and the row must remain.
    shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
    assertNotNull(rowOrNull(main, "出库单号：N7"));
  }

  /** The broker task's state says which side the chosen brokers are assigned for. */
  @Test public void brokerAssignmentByState() throws Exception {
    // Row N3 has operating "3+" and N4 has operating 4; these states decide the button text and
    // the buyingAndSelling side sent on assignment.
    post(backend, "settlementService/brokerSettlement", "[{\"outhouseRequestID\":\"OH3\",\"numberDelivery\":\"N3\","
        + "\"operating\":\"3+\"},{\"outhouseRequestID\":\"OH4\",\"numberDelivery\":\"N4\",\"operating\":\"4\"}]");
    // Two brokers are offered; assign always picks 李四, whose id is B2.
    post(backend, "settlementService/findByBrokerByID", "[{\"brokerID\":\"B1\",\"brokerName\":\"王五\"},"
        + "{\"brokerID\":\"B2\",\"brokerName\":\"李四\"}]");
    post(backend, "settlementService/brokerAssignment", "\"true\"");
    MainActivity main = loggedInMain(backend, "4");
    click(main, R.id.tv_tab_settlement);
    awaitWith(backend, "settlementService/brokerSettlement", "\"operating\":\"5\"");

    // The state-4 task assigns for side 1 and, after success, its row leaves the list.
    assertEquals("1", assign(main, "N4", "待分配经纪人").getString("buyingAndSelling"));
    assertEquals("分配成功，下一步：待卖方出库确认", toast());
    assertNull(rowOrNull(main, "出库单号：N4"));
    JSONObject sent = assign(main, "N3", "待买方分配经纪人");
    assertEquals("0", sent.getString("buyingAndSelling"));
    // Only the ticked broker is sent, so the list is exactly ["B2"].
    assertEquals("[\"B2\"]", sent.getJSONArray("brokerList").toString());
    assertEquals("分配成功，下一步：待卖方经纪人分配任务", toast());
  }

  /** The settlement tab is the broker's tasks for a broker and the trader's settlement otherwise, after a login too. */
  @Test public void settlementTabFollowsTheRole() {
    // As a trader, the settlement tab shows the 发票 tab and not the broker's 我的任务 page.
    MainActivity main = loggedInMain(backend, "1");
    click(main, R.id.tv_tab_settlement);
    assertNotNull(find(main.getWindow().getDecorView(), "发票"));
    assertNull(find(main.getWindow().getDecorView(), "我的任务"));
    UserModel broker = new UserModel();
    broker.character = "2";
    // An event carrying a UserModel with character "2" is posted on the event bus to stand for a
    // broker logging in; the number is the event code the main screen receives.
    EventBusUtil.sendEvent(new EventMessage<>(10066325, broker));
    // Leaving for home and coming back makes the settlement tab rebuild for the new role.
    click(main, R.id.tv_tab_home);
    click(main, R.id.tv_tab_settlement);
    assertNotNull(find(main.getWindow().getDecorView(), "我的任务"));
  }

  /** Assigns broker 李四 to the task of this row through its button; gives what was sent. */
  private JSONObject assign(Activity activity, String number, String button) throws Exception {
    // The button lives inside the row whose order number matches; clicking it loads the broker
    // list, which is awaited before the dialog is used.
    clickText(rowWith(activity, "出库单号：" + number), button);
    backend.await("POST", S + "settlementService/findByBrokerByID");
    View brokers = ShadowDialog.getLatestDialog().getWindow().getDecorView();
    clickText(brokers, "李四");
    clickText(brokers, "确定");
    // The ticked broker and 确定 send brokerAssignment; its first parameter object is returned so
    // callers can check the side and broker list.
    return param(backend.await("POST", S + "settlementService/brokerAssignment"), 0);
  }

  /** A trader's receipts by state, from the trade tab; the unregistered ones open their details. */
  @Test public void traderReceipts() throws Exception {
    // Three answers cover the three steps: the unregistered list, the details of V1 and the
    // available list with V6.
    post(backend, "appGeneralDepotService/findNoDepotNum", "[{\"originVoucherID\":\"V1\",\"deptNumUse\":\"1\"}]");
    post(backend, "appGeneralDepotService/findByDepotNumDetails", "{\"originVoucherID\":\"V1\",\"instrumentName\":\"玉米\"}");
    post(backend, "appGeneralDepotService/findDepotNumByCondition", "[{\"originVoucherID\":\"V6\",\"depotID\":\"D6\"}]");
    MainActivity main = loggedInMain(backend, "1");
    click(main, R.id.tv_tab_trade);
    // The position button on the trade tab opens MyReceiptActivity.
    click(main, R.id.tv_position);
    Activity receipts = open(main, MyReceiptActivity.class);
    backend.await("POST", S + "appGeneralDepotService/findNoDepotNum");
    rowWith(receipts, "V1").performClick();
    open(receipts, ReceiptRegisterEntrustActivity.class);
    // The details screen asks findByDepotNumDetails for the tapped receipt's originVoucherID.
    JSONObject asked = param(backend.await("POST", S + "appGeneralDepotService/findByDepotNumDetails"), 0);
    assertEquals("V1", asked.getString("originVoucherID"));

    selectTab(receipts, "可用");
    // The 可用 tab loads receipts with status 6.
    assertEquals("6", param(backend.await("POST", S + "appGeneralDepotService/findDepotNumByCondition"), 0).getString("status"));
    click(rowWith(receipts, "V6").findViewById(R.id.btn_delay_delivery));
    Activity entrust = open(receipts, AvailableReceiptRegisterEntrustActivity.class);
    // The entrust form is empty, so confirming asks for a price and quantity instead of sending.
    click(entrust, R.id.btn_receipt_entrust);
    assertEquals("请输入挂牌价和出售数量", toast());
  }

  /** A broker's finished receipt opens its details from its row. */
  @Test public void brokerFinishedReceiptOpensItsDetails() throws Exception {
    post(backend, "appGeneralDepotService/findDepotNumForAppBroker", "[{\"originVoucherID\":\"V2\"}]");
    Activity receipts = start(BrokerReceiptManageActivity.class, null);
    // The broker receipt list is waited on through the first request whose body contains YES.
    awaitWith(backend, "appGeneralDepotService/findDepotNumForAppBroker", "YES");
    selectTab(receipts, "已完成");
    rowWith(receipts, "V2").performClick();
    open(receipts, ReceiptRegisterEntrustActivity.class);
  }

  /** A broker's inquiries by state, from the home quick button: price an open one, accept a quote. */
  @Test public void brokerInquiriesByState() throws Exception {
    post(backend, "buyerInquiryService/brokerAgreementOrder", "[{\"orignRecordID\":\"R1\",\"postersID\":\"P1\","
        + "\"marketType\":\"X\",\"price\":2100}]");
    post(backend, "buyerInquiryService/saveInquiryRecord", "\"true\"");
    post(backend, "buyerInquiryService/inquiryRecordReview", "\"true\"");
    MainActivity main = brokerHome();
    clickText(rowWith(main, "询价管理"), "询价管理");
    Activity inquiries = open(main, BrokerInquiryActivity.class);
    // The open-inquiry page asks with "inquire":"0"; its row's button opens the pricing dialog.
    awaitWith(backend, "buyerInquiryService/brokerAgreementOrder", "\"inquire\":\"0\"");

    click(rowWith(inquiries, "记录号：R1").findViewById(R.id.btn_confirm));
    Dialog price = ShadowDialog.getLatestDialog();
    ((TradeInputView) price.findViewById(R.id.et_price)).setText("2150");
    clickText(price.getWindow().getDecorView(), "确定");
    JSONObject priced = param(backend.await("POST", S + "buyerInquiryService/saveInquiryRecord"), 0);
    assertEquals("R1", priced.getString("orignRecordID"));
    assertEquals("2150", priced.getString("price"));

    selectTab(inquiries, "已询价");
    awaitWith(backend, "buyerInquiryService/brokerAgreementOrder", "\"inquire\":\"1\"");
    // On the priced tab the same row's button exists but is not shown.
    assertFalse(rowWith(inquiries, "记录号：R1").findViewById(R.id.btn_confirm).isShown());

    selectTab(inquiries, "报价确认");
    awaitWith(backend, "buyerInquiryService/brokerAgreementOrder", "\"inquire\":\"2\"");
    click(rowWith(inquiries, "记录号：R1").findViewById(R.id.btn_confirm));
    // 同意报价 sends inquiryRecordReview with agreeOrNot 1.
    clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "同意报价");
    assertEquals("1", param(backend.await("POST", S + "buyerInquiryService/inquiryRecordReview"), 0).getString("agreeOrNot"));
  }

  /** Adding a depot from the broker's depot management refuses an incomplete form. */
  @Test public void addDepotNeedsTheForm() {
    MainActivity main = brokerHome();
    clickText(rowWith(main, "仓库管理"), "仓库管理");
    Activity depots = open(main, BrokerDepotManageActivity.class);
    clickText(depots.getWindow().getDecorView(), "添加仓库");
    Activity add = open(depots, BrokerAddDepotActivity.class);
    // Nothing on the form has been filled, so confirming only shows the missing-information toast.
    click(add, R.id.btn_confirm);
    assertEquals("请检查填写信息，必要信息不能为空", toast());
  }

  /** Without the licence photo a depot sends nothing, extra photo included; complete, it is saved once, after its uploads. */
  @Test public void addDepotIsSavedOnceAfterItsUploads() throws Exception {
    // Every photo upload goes to this path; it is answered with one fixed url, so all uploads
    // return /files/p.jpg.
    String upload = "/dalExchange/upload/memberFileUploadService/uploadFileAllowAnonymousApp";
    backend.server.answer("POST", upload, "{\"errorCode\":0,\"errorMsg\":\"\",\"data\":{\"url\":\"/files/p.jpg\"}}", "error_code", "200");
    post(backend, "appGeneralService/saveHouse", "true");
    Activity add = start(BrokerAddDepotActivity.class, null);
    // The 15 required text fields get "1", enough to pass the emptiness check.
    for (int id : new int[] {R.id.tv_depot_name, R.id.tv_edit_tyshxydm, R.id.tv_edit_frdb, R.id.tv_edit_frdb_phone, R.id.tv_edit_frdb_id,
        R.id.tv_edit_qylxr_name, R.id.tv_edit_qylxr_phone, R.id.tv_edit_qylxr_id, R.id.tv_edit_bank_id, R.id.tv_edit_qyzh_name,
        R.id.tv_edit_bank_address, R.id.tv_edit_more_address, R.id.tv_edit_house_id, R.id.tv_edit_pwd, R.id.tv_edit_pwd_confirm}) {
      ((SingleEditItem) add.findViewById(id)).setEditText("1");
    }
    // The three type selectors count as chosen once they carry a tag.
    for (int id : new int[] {R.id.si_depot_type, R.id.si_select_frdb_zjlx, R.id.si_select_qylxr_type}) add.findViewById(id).setTag("1");
    ((SingleItem) add.findViewById(R.id.si_select_bank)).setSubTitle("银行");
    ((SingleItem) add.findViewById(R.id.si_adress)).setSubTitle("吉林省长春市朝阳区");
    ((SingleItem) add.findViewById(R.id.si_out_way)).setSubTitle("汽运");
    ((SingleItem) add.findViewById(R.id.si_big_truck2)).setSubTitle("是");
    // A real temporary file gives the photo views a path that exists on disk.
    File photo = File.createTempFile("depot", ".jpg");
    photo.deleteOnExit();
    // Five of the required photos are set by tag; the business licence view iv_yyzz is left out on
    // purpose so the first confirm fails.
    for (int id : new int[] {R.id.iv_frdb_verify_upload_front, R.id.iv_frdb_verify_upload_back, R.id.iv_qylxr_verify_upload_front,
        R.id.iv_qylxr_verify_upload_back, R.id.iv_lssczz}) add.findViewById(id).setTag(R.id.upload_img_url, photo.getPath());
    // The + button starts the photo picker for a result; answering with one path adds a single
    // extra picture.
    clickText(add.findViewById(R.id.select_view), "+");
    shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
        new Intent().putStringArrayListExtra(PhotoPickerActivity.KEY_SELECTED_PHOTOS, new ArrayList<>(List.of(photo.getPath()))));

    click(add, R.id.btn_confirm);
    assertEquals("请上传必要的证件照片", toast());
    // A clickable confirm button after the refusal shows the save has not locked the form.
    assertTrue(add.findViewById(R.id.btn_confirm).isClickable()); // no upload started
    // With the licence set, all six required photos plus the one extra are present.
    add.findViewById(R.id.iv_yyzz).setTag(R.id.upload_img_url, photo.getPath());
    click(add, R.id.btn_confirm);
    // Seven uploads are expected: five tagged photos, the licence and the extra picture, 5 + 1 + 1
    // = 7.
    for (int i = 0; i < 7; i++) backend.await("POST", upload);
    JSONObject sent = param(backend.await("POST", S + "appGeneralService/saveHouse"), 0);
    // The saved depot carries the url returned by the upload answer, not the local file path.
    assertEquals("/files/p.jpg", sent.getString("businessLicense"));
    assertEquals(1, sent.getJSONArray("otherPicturesList").length());
    // Counting every recorded request proves the refused first attempt sent no saveHouse, and the
    // second sent exactly one.
    assertEquals(1, backend.server.requests().stream().filter(r -> r.url().contains("saveHouse")).count());
    assertTrue(add.isFinishing());
  }

  /** A broker's main screen; the home page shows its quick buttons above the news it lists. */
  private MainActivity brokerHome() {
    // The news answer is set before logging in because the home page loads it as it opens;
    // awaiting it means the quick buttons are on screen.
    post(backend, "appGeneralService/findByInformationManagement", "{\"content\":[{\"msgBody\":\"新闻\",\"operateTime\":\"09:30\"}]}");
    MainActivity main = loggedInMain(backend, "2");
    backend.await("POST", S + "appGeneralService/findByInformationManagement");
    return main;
  }

  // ---- helpers

  /** A plain activity showing the fragment, for fragments that no screen of the app hosts. */
  public static class Host extends AppCompatActivity {
    /**
     * The content view is a bare FrameLayout with the app's fl_main_content id, so host can add a
     * fragment into it by that id.
     */
    @Override protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      FrameLayout content = new FrameLayout(this);
      content.setId(R.id.fl_main_content);
      setContentView(content);
    }
  }

  /**
   * Starts a Host screen and adds the fragment in its content frame.
   */
  private static AppCompatActivity host(Fragment fragment) {
    AppCompatActivity host = start(Host.class, null);
    // commitNow adds the fragment at once, so its view exists when host returns.
    host.getSupportFragmentManager().beginTransaction().add(R.id.fl_main_content, fragment).commitNow();
    // Idling the main looper runs work the fragment posted while starting, such as its first load.
    shadowOf(Looper.getMainLooper()).idle();
    return host;
  }

  /**
   * Selects the tab with this title among the tab bars on screen and gives the page it shows.
   */
  private static Fragment selectTab(Activity activity, String title) {
    // The search returns the first visible tab bar holding this title, so with nested bars the
    // outer one must already show the right page.
    TabLayout tabs = tabs(activity.getWindow().getDecorView(), title);
    assertNotNull("no tab " + title, tabs);
    int position = 0;
    while (!title.equals(String.valueOf(tabs.getTabAt(position).getText()))) position++;
    tabs.getTabAt(position).select();
    shadowOf(Looper.getMainLooper()).idle();
    // The ViewPager is expected under the same parent as the tab bar, with the id view_pager.
    ViewPager pager = ((View) tabs.getParent()).findViewById(R.id.view_pager);
    // Checking the pager's current item proves the selection actually moved the page.
    assertEquals(position, pager.getCurrentItem());
    // The adapter is asked for the page at that position, giving the fragment to search in for
    // rows.
    return (Fragment) pager.getAdapter().instantiateItem(pager, position);
  }

  /**
   * Depth-first search of the view tree for a TabLayout that is on screen and has a tab with
   * exactly this text.
   */
  private static TabLayout tabs(View view, String title) {
    // A TabLayout that is hidden, or lacks the title, gives null without its children being
    // searched.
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
    // Reached for plain views and for groups where no child holds a match.
    return null;
  }
}
