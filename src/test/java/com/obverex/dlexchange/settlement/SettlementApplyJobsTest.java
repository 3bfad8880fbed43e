/*
 * Robolectric tests of the settlement tab for a trader or buyer (user type 1). They cover the
 * tab's switch to broker pages when the type changes, applying for settlement of a contract's
 * record, and the buyer's actions on out/in orders. Tests call answerLists first, so every tab
 * page's list request gets an empty page. Before the action that sends a request, a test then
 * answers that endpoint with its own data. Actions are driven through the Screens helpers, and
 * each is checked by the form body or query the app sends and by the next screen the app opens.
 * fillApplication, warehousing and closeBill are flows shared by several tests, and each expects
 * the screen that the step before it opened.
 */
package com.obverex.dlexchange.settlement;

import static com.obverex.dlexchange.warehouse.Screens.build;
import static com.obverex.dlexchange.warehouse.Screens.click;
import static com.obverex.dlexchange.warehouse.Screens.form;
import static com.obverex.dlexchange.warehouse.Screens.fragment;
import static com.obverex.dlexchange.warehouse.Screens.next;
import static com.obverex.dlexchange.warehouse.Screens.ok;
import static com.obverex.dlexchange.warehouse.Screens.page;
import static com.obverex.dlexchange.warehouse.Screens.pick;
import static com.obverex.dlexchange.warehouse.Screens.pickerRested;
import static com.obverex.dlexchange.warehouse.Screens.query;
import static com.obverex.dlexchange.warehouse.Screens.row;
import static com.obverex.dlexchange.warehouse.Screens.text;
import static com.obverex.dlexchange.warehouse.Screens.texts;
import static com.obverex.dlexchange.warehouse.Screens.topDialog;
import static com.obverex.dlexchange.warehouse.Screens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.obverex.app.AppConstant;
import com.obverex.bean.UserDetailBean;
import com.obverex.dlexchange.Backend;
import com.obverex.dlexchange.MyApplication;
import com.obverex.dlexchange.R;
import com.obverex.dlexchange.warehouse.Screens;
import com.obverex.dlexchange.Session;
import com.obverex.dlexchange.activity.base.dialog.TipsDialog;
import com.obverex.dlexchange.activity.home.SplashActivity;
import com.obverex.dlexchange.activity.home.fragment.SettlementBartererFragment;
import com.obverex.dlexchange.activity.settlement.barterer.CarSearchActivity;
import com.obverex.dlexchange.activity.settlement.barterer.CarSearchFragment;
import com.obverex.dlexchange.activity.settlement.barterer.CheckContract2Activity;
import com.obverex.dlexchange.activity.settlement.barterer.ConfirmQuotationActivity;
import com.obverex.dlexchange.activity.settlement.barterer.HistoryQueryActivity;
import com.obverex.dlexchange.activity.settlement.barterer.OutInOrderFragment;
import com.obverex.dlexchange.activity.settlement.barterer.OutSettlement2Activity;
import com.obverex.dlexchange.activity.settlement.barterer.SettlementApplyActivity;
import com.obverex.dlexchange.activity.settlement.barterer.SettlementApplyAgainActivity;
import com.obverex.dlexchange.activity.settlement.barterer.SettlementApplyFragment;
import com.obverex.dlexchange.activity.settlement.barterer.WCCarDetailActivity;
import com.obverex.dlexchange.activity.settlement.barterer.WarehousingConfirmActivity;
import com.obverex.dlexchange.activity.settlement.barterer.bean.OrderTransformBean;
import com.obverex.dlexchange.activity.settlement.barterer.bean.Record;
import com.obverex.dlexchange.activity.settlement.barterer.dialog.ChangePassWordDialog;
import com.obverex.dlexchange.activity.settlement.barterer.dialog.ConstractDialog;
import com.obverex.dlexchange.activity.settlement.barterer.dialog.InVerifyDialog;
import com.obverex.dlexchange.activity.settlement.barterer.dialog.OutOrderTransformDialog;
import com.obverex.dlexchange.activity.settlement.barterer.dialog.SearchOrderDialog;
import com.obverex.dlexchange.activity.settlement.barterer.dialog.SettlementApplyDialog;
import com.obverex.dlexchange.activity.settlement.broker.HistoryInquireActivity;
import com.obverex.dlexchange.activity.settlement.broker.InStorageFragment;
import com.obverex.dlexchange.activity.settlement.broker.OutStorageFragment;
import com.obverex.dlexchange.activity.settlement.broker.ServiceOffersFragment;
import com.obverex.dlexchange.activity.settlement.broker.TaskAllocationFragment;
import com.obverex.dlexchange.activity.settlement.broker.VehicleTrackingFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The settlement tab per user type, applying for settlement of a contract, and a buyer's out/in orders. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class SettlementApplyJobsTest {
  @Rule public final Backend backend = new Backend();
  /**
   * Holds the image files that the photo helper hands to the screen as taken ID-card pictures.
   */
  @Rule public final TemporaryFolder folder = new TemporaryFolder();

  /**
   * Every customer endpoint below is this path followed by the operation name.
   */
  private static final String CUSTOMER = "/dljy-userservice/app/customer/";
  /** The lists every page of the tab asks for, answered empty unless a test answers them. */
  private static final String[] LISTS = {CUSTOMER + "getSeAppList", CUSTOMER + "getSettlementList", CUSTOMER + "getCarList",
      "/dljy-userservice/app/agent/getBuyAgentQuotePriceList", "/dljy-userservice/app/agent/getTaskAllocationList",
      "/dljy-userservice/app/agent/getSellExecuteAgentOutList", "/dljy-userservice/app/agent/getBuyExecuteAgentInList",
      "/dljy-userservice/app/agent/getCarList"};
  /**
   * A settlement record template; the tests make a second record by string replacement (s2, CK102,
   * orderApartState 1), which is listed as in hand while this one is listed as open.
   */
  private static final String RECORD = "{\"orderID\":\"s1\",\"orderContract\":\"HT001\",\"orderOutnum\":\"CK101\",\"grainTypeName\":\"玉米\","
      + "\"orderOutstate\":2,\"orderApartState\":0,\"orderSurplusNumber\":20,\"carrforwardNumber\":5,\"orderNumber\":30,\"depotName\":\"长春一库\"}";
  /**
   * An order template; replacing outStep switches the state the list shows: 7 shows "出库中", 3
   * "买方确认报价", 1 "经纪人驳回". With outMytake changed from "2" to "1", outStep 7 shows as self pick-up.
   */
  private static final String ORDER = "{\"outID\":\"o7\",\"orderOutnum\":\"CK201\",\"grainTypeName\":\"玉米\",\"userRole\":\"buyer\",\"outStep\":7,"
      + "\"outMytake\":\"2\",\"outNumber\":30,\"depotName\":\"长春一库\"}";

  @Test public void settlementTabShowsTraderPagesThenBrokerPagesWhenTheUserTypeChanges() throws Exception {
    answerLists();
    // The returned user object is kept so that its type can be changed later in this same test.
    UserDetailBean user = Session.login(1);
    // The controller is kept so that the home screen can be sent through pause, stop and restart
    // below.
    ActivityController<? extends Activity> controller = launch();
    Activity home = controller.get();
    SettlementBartererFragment tab = openTab(home);
    ViewPager pages = tab.getView().findViewById(R.id.frag_settlement_vp_content);
    // The trader layout has three pages, checked by title and by fragment class.
    assertEquals(Arrays.asList("交收申请", "出入库单", "车辆查询"), titles(pages));
    assertEquals(Arrays.asList(SettlementApplyFragment.class, OutInOrderFragment.class, CarSearchFragment.class), kinds(pages));
    click(tab.getView().findViewById(R.id.history_iv));
    // next asserts that the tap started the trader's history screen.
    next(home, HistoryQueryActivity.class);

    // the user is a broker when the home comes back to the front
    user.setUserType(3);
    // The type is changed on the logged-in user object, and the home screen goes back through its
    // lifecycle to the front; the tab must rebuild its pages on that return.
    controller.pause().stop().restart().start().resume();
    shadowOf(Looper.getMainLooper()).idle();
    // pages is the same ViewPager as before, so this checks that the tab replaced its adapter's
    // pages in place: five broker pages instead of three.
    assertEquals(Arrays.asList("服务报价", "任务分配", "出库", "入库", "车辆查询"), titles(pages));
    assertEquals(Arrays.asList(ServiceOffersFragment.class, TaskAllocationFragment.class, OutStorageFragment.class,
        InStorageFragment.class, VehicleTrackingFragment.class), kinds(pages));
    click(tab.getView().findViewById(R.id.history_iv));
    // After the switch the same icon opens the broker history screen instead.
    next(home, HistoryInquireActivity.class);
  }

  @Test public void traderEndsAContractViewsItsRecordsAndCarsAndAppliesForSettlement() throws Exception {
    answerLists();
    backend.server.answer("GET", CUSTOMER + "getSeAppList", page("{\"orderContract\":\"HT001\",\"orderOutstate\":2,\"orderContractState\":1,"
        + "\"grainTypeName\":\"玉米\",\"orderNumber\":30}"));
    Session.login(1);
    Activity home = Session.launch(backend);
    SettlementApplyFragment contracts = tabPage(openTab(home), 0);
    backend.await("GET", CUSTOMER + "getSeAppList");
    // Rows are taken from the recycler view by index, here the one contract served.
    View contract = row(contracts.getView(), R.id.frag_settlementapply_rv, 0);
    assertEquals("HT001", text(contract, R.id.settlementapply_tv_title_value));
    assertEquals("场外交收", text(contract, R.id.order_type_tv));

    // end the contract
    click(contract.findViewById(R.id.settlementapply_tv_out));
    // The end-contract dialog lives in the page's parent fragment manager, not in the activity's.
    ConstractDialog end = fragment(contracts.getParentFragmentManager(), ConstractDialog.class);
    // ok wraps the given JSON as a successful answer; here the message is an empty string.
    backend.server.answer("POST", CUSTOMER + "endOrderContract", ok("\"\""));
    click(end.getView().findViewById(R.id.dialog_tv_submit));
    assertEquals("HT001", form(backend.await("POST", CUSTOMER + "endOrderContract")).get("orderContract"));
    assertTrue(texts(home).contains("已结束合同"));

    // the contract's settlement records: one open, one in hand
    backend.server.answer("GET", CUSTOMER + "getSubSeList", ok("[" + RECORD + ","
        + RECORD.replace("s1", "s2").replace("CK101", "CK102").replace("\"orderApartState\":0", "\"orderApartState\":1") + "]"));
    // The row is looked up again after ending the contract instead of reusing the earlier view.
    click(row(contracts.getView(), R.id.frag_settlementapply_rv, 0).findViewById(R.id.settlementapply_tv_detail));
    Intent opened = next(home, OutSettlement2Activity.class);
    // The records screen is opened with orderType 2; build then creates it from the checked
    // intent.
    assertEquals(2, opened.getIntExtra("orderType", 0));
    FragmentActivity records = build(opened);
    // The records are requested by the contract number.
    assertEquals("HT001", query(backend.await("GET", CUSTOMER + "getSubSeList"), "orderContract"));
    assertEquals("合同号：HT001", text(records, R.id.title_tv));
    View open = row(records.getWindow().getDecorView(), R.id.recycler_view, 0);
    assertEquals("未完成", text(open, R.id.order_type_tv));

    // what was carried forward from the open record
    backend.server.answer("GET", CUSTOMER + "getCarryforwardInfoList", ok("[{\"outNum\":\"CK100\",\"forwardNumber\":5.00,\"crttime\":\"2024-03-02\"}]"));
    click(open.findViewById(R.id.settlementapply_tv_search));
    // The carry-forward lookup sends the open record's orderID (s1) as serviceID.
    assertEquals("s1", query(backend.await("GET", CUSTOMER + "getCarryforwardInfoList"), "serviceID"));
    SearchOrderDialog carried = fragment(records, SearchOrderDialog.class);
    // The carried amount 5.00 is shown as "5吨", without trailing zeros.
    assertTrue(texts(carried.getView()).toString(), texts(carried.getView()).containsAll(Arrays.asList("CK100", "5吨")));
    click(carried.getView().findViewById(R.id.close_iv));

    // the cars of the record in hand
    backend.server.answer("GET", CUSTOMER + "getContractCarList", ok("{\"outCarList\":[{\"carLicense\":\"吉A12345\"}]}"));
    // Row 1 is the s2 record in hand, so its cars are requested with orderID s2.
    click(row(records.getWindow().getDecorView(), R.id.recycler_view, 1).findViewById(R.id.settlementapply_tv_car));
    Activity cars = build(next(records, CarSearchActivity.class));
    assertEquals("s2", query(backend.await("GET", CUSTOMER + "getContractCarList"), "orderID"));
    assertTrue(texts(cars).contains("车牌号:吉A12345"));

    // apply for settlement of the open record, after reading the contract
    backend.server.answer("GET", CUSTOMER + "getLogisticsList", ok("[]"));
    // The open record's out button starts the application screen, which first loads the logistics
    // list.
    click(open.findViewById(R.id.settlementapply_tv_out));
    FragmentActivity apply = build(next(records, SettlementApplyActivity.class));
    backend.await("GET", CUSTOMER + "getLogisticsList");
    assertEquals("出库单号:CK101", text(apply, R.id.act_settlementapply_tv_outorder));
    TextView agreement = apply.findViewById(R.id.tips_tv);
    ((Spanned) agreement.getText()).getSpans(0, agreement.length(), ClickableSpan.class)[0].onClick(agreement);
    // The answer only has to exist before the contract screen is built, since that screen asks for
    // the URL when it starts.
    backend.server.answer("GET", CUSTOMER + "getDllsxyContractUrl", ok("{\"fileUrl\":\"http://files.example/contract.html\"}"));
    Activity contractPage = build(next(apply, CheckContract2Activity.class));
    backend.await("GET", CUSTOMER + "getDllsxyContractUrl");
    // The web view loads the fileUrl from the answer.
    assertEquals("http://files.example/contract.html", shadowOf((WebView) contractPage.findViewById(R.id.web_view)).getLastLoadedUrl());
    click(contractPage.findViewById(R.id.back_iv));

    // A ten-digit phone fills the form but is refused on submit; the eleven-digit one typed next
    // is accepted.
    fillApplication(apply, "1380000000", 1);
    click(apply.findViewById(R.id.act_settlementapply_btn_submit));
    assertTrue(texts(apply).contains("请填写正确的手机号"));
    type(apply, R.id.act_settlementapply_et_agentphone, "13800000000");
    // The first submit only opens a confirm dialog; the application is sent from that dialog's
    // commit button.
    click(apply.findViewById(R.id.act_settlementapply_btn_submit));
    backend.server.answer("POST", "/dljy-userservice/customer/applySettlement", ok("\"\""));
    click(topDialog(apply).getDialog().findViewById(R.id.commit_tv));
    Map<String, String> sent = form(backend.await("POST", "/dljy-userservice/customer/applySettlement"));
    assertEquals("s1", sent.get("orderID"));
    // Service index 1 is sent as outMytake "1"; the entrusted test picks index 0 and sends "2".
    assertEquals("1", sent.get("outMytake"));
    assertEquals("13800000000", sent.get("outClientphone"));
    // The card fields carry the keys the photo helper had uploaded, not the local file names.
    assertEquals("img/front.jpg", sent.get("outCardimg"));
    assertEquals("img/back.jpg", sent.get("outCardbackimg"));
    assertEquals("8866", sent.get("outPassword"));
    // pick(0, 0, 0) chose the first province of the app's region list, so that name is sent.
    assertEquals(MyApplication.getInstance().getOptions1Items().get(0).getName(), sent.get("outProvince"));
    // The date sent is the one the date field shows after the default pick.
    assertEquals(text(apply, R.id.act_settlementapply_tv_outdate), sent.get("outOutdate"));
    assertTrue(apply.isFinishing());
    // Closing the application makes the records screen request its list again.
    backend.await("GET", CUSTOMER + "getSubSeList"); // the records reload
  }

  @Test public void buyerCarriesAnOrderForwardStoresWithoutInterestAndAgreesToOrRefusesAQuotation() throws Exception {
    answerLists();
    backend.server.answer("GET", CUSTOMER + "getSettlementList", page(ORDER,
        ORDER.replace("o7", "o8").replace("CK201", "CK202").replace("\"outStep\":7", "\"outStep\":3")));
    Session.login(1);
    Activity home = Session.launch(backend);
    OutInOrderFragment orders = tabPage(openTab(home), 1);
    backend.await("GET", CUSTOMER + "getSettlementList");
    View delivered = row(orders.getView(), R.id.frag_outinorder_rv, 0);
    assertEquals("出库中", text(delivered, R.id.outinorder_tv_title_state));
    View quoted = row(orders.getView(), R.id.frag_outinorder_rv, 1);
    assertEquals("买方确认报价", text(quoted, R.id.outinorder_tv_title_state));

    // warehousing: no car is ready to store, so one-click storage is refused; the rest is carried forward
    backend.server.answer("GET", CUSTOMER + "getOutCarBuyerList",
        ok("{\"carList\":[{\"carID\":\"c1\",\"carLicense\":\"吉A12345\",\"carInstate\":1,\"carBuystate\":0,\"carInnet\":\"30.5\"}]}"));
    FragmentActivity storage = warehousing(home, delivered);
    View car = row(storage.getWindow().getDecorView(), R.id.act_warehousingconfirm_rv_car, 0);
    assertEquals("吉A12345", text(car, R.id.car_plate_num));
    backend.server.answer("GET", CUSTOMER + "getCarDetail", ok("{\"carLicense\":\"吉A12345\",\"carInnetStr\":\"30.5\"}"));
    click(car.findViewById(R.id.car_item));
    Activity carDetail = build(next(storage, WCCarDetailActivity.class));
    assertEquals("c1", query(backend.await("GET", CUSTOMER + "getCarDetail"), "carID"));
    assertEquals("吉A12345", text(carDetail, R.id.act_wccardetail_tv_plate));
    click(carDetail.findViewById(R.id.back_iv));
    click(storage.findViewById(R.id.act_warehousingconfirm_btn_agree));
    // With no operable car, one-click storage is refused with a prompt.
    assertTrue(texts(storage).contains("没有可操作车辆"));
    backend.server.answer("GET", CUSTOMER + "getCarryforwardOrderInfo", ok("{\"currentOrder\":{\"outID\":\"o7\",\"orderOutnum\":\"CK201\"},"
        + "\"carryforwardOrder\":{\"orderID\":\"r9\",\"orderOutnum\":\"CK209\",\"carrforwardNumber\":12.500}}"));
    // The second refuse button asks for the carry-forward pair by the current outID.
    click(storage.findViewById(R.id.act_warehousingconfirm_btn_refuse_2));
    assertEquals("o7", query(backend.await("GET", CUSTOMER + "getCarryforwardOrderInfo"), "outID"));
    OutOrderTransformDialog transform = fragment(storage, OutOrderTransformDialog.class);
    assertEquals("CK209", text(transform.getView(), R.id.transform_tv));
    // A detailMoney of 120.00 is shown on the bill as "120元".
    backend.server.answer("POST", CUSTOMER + "carryForwardOrder", ok("{\"orderOutInfo\":{\"orderOutnum\":\"CK201\"},\"totalMoneyDetail\":{\"detailMoney\":120.00}}"));
    click(transform.getView().findViewById(R.id.dialog_tv_submit));
    Map<String, String> sent = form(backend.await("POST", CUSTOMER + "carryForwardOrder"));
    assertEquals(Arrays.asList("r9", "o7", "12.5"), Arrays.asList(sent.get("orderID"), sent.get("outID"), sent.get("carryforwardNumber")));
    closeBill(storage, "120元");

    // the order again: its cars stored without interest
    backend.server.answer("GET", CUSTOMER + "getOutCarBuyerList",
        ok("{\"carList\":[{\"carID\":\"c1\",\"carLicense\":\"吉A12345\",\"carInstate\":2,\"carBuystate\":1,\"carInnet\":\"30.5\"}]}"));
    // The same delivered row view is tapped again; the helper rechecks its label and outID.
    storage = warehousing(home, delivered);
    backend.server.answer("POST", CUSTOMER + "lossInterestStorage", ok("{\"orderOutInfo\":{\"orderOutnum\":\"CK201\"},\"totalMoneyDetail\":{\"detailMoney\":80}}"));
    click(storage.findViewById(R.id.act_warehousingconfirm_btn_refuse));
    sent = form(backend.await("POST", CUSTOMER + "lossInterestStorage"));
    // carIDs holds the one car c1 together with the order's outID.
    assertEquals(Arrays.asList("c1", "o7"), Arrays.asList(sent.get("carIDs"), sent.get("outID")));
    closeBill(storage, "80元");

    // the quotation: the buyer agrees
    backend.server.answer("GET", CUSTOMER + "getOrderOutDetail", ok("{\"depotName\":\"长春一库\",\"outOutpriceStr\":\"15.00\",\"outTransport\":3,\"total\":\"3600.00\"}"));
    click(quoted.findViewById(R.id.outinorder_tv_sure));
    FragmentActivity quote = build(next(home, ConfirmQuotationActivity.class));
    assertEquals("o8", query(backend.await("GET", CUSTOMER + "getOrderOutDetail"), "outID"));
    assertEquals("出库单号：CK202", text(quote, R.id.act_settlementapply_tv_outorder));
    assertEquals("公路方式", text(quote, R.id.act_settlementapply_tv_trandport_type));
    // The total is shown as served, with its two decimals.
    assertEquals("3600.00", text(quote, R.id.act_settlementapply_tv_all));
    backend.server.answer("POST", CUSTOMER + "buyerExamineCost", ok("\"\""));
    click(quote.findViewById(R.id.act_settlementapply_btn_agree));
    assertEquals("o8", form(backend.await("POST", CUSTOMER + "buyerExamineCost")).get("outID"));
    assertEquals("确认报价，同意操作成功", ShadowToast.getTextOfLatestToast());
    assertTrue(quote.isFinishing());
    // opened again, the quotation is refused
    click(quoted.findViewById(R.id.outinorder_tv_sure));
    quote = build(next(home, ConfirmQuotationActivity.class));
    backend.await("GET", CUSTOMER + "getOrderOutDetail");
    backend.server.answer("POST", CUSTOMER + "buyerCancel", ok("\"\""));
    click(quote.findViewById(R.id.act_settlementapply_btn_refuse));
    assertEquals("o8", form(backend.await("POST", CUSTOMER + "buyerCancel")).get("outID"));
    assertEquals("确认报价，拒绝操作成功", ShadowToast.getTextOfLatestToast());
    assertTrue(quote.isFinishing());
  }

  /** The warehousing screen recreated (a rotation) while the carry-forward sheet shows: the sheet, its orders and its answer gone, closes. */
  @Test public void carryForwardSheetClosesWhenItsScreenIsRecreated() {
    // The warehousing screen is built with no intent extras.
    ActivityController<WarehousingConfirmActivity> storage = Robolectric.buildActivity(WarehousingConfirmActivity.class).setup();
    // The sheet is shown with an empty bean, so it has no orders to show.
    new OutOrderTransformDialog(new OrderTransformBean()).show(storage.get().getSupportFragmentManager(), "");
    shadowOf(Looper.getMainLooper()).idle();
    // recreate destroys and rebuilds the activity; the fragment manager would restore a shown
    // dialog, so the check below proves that the sheet closed itself.
    storage.recreate();
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(storage.get().getSupportFragmentManager().getFragments().stream().noneMatch(OutOrderTransformDialog.class::isInstance));
  }

  /**
   * An entrusted service with logistics wants the highest logistics price, then the way of
   * transport, and sends both with the logistics flag; the entrusted service is no self pick-up.
   */
  @Test public void entrustedSettlementWithLogisticsWantsItsPriceAndWayOfTransport() throws Exception {
    answerLists();
    Session.login(1);
    // Launch is needed even though the application screen is built directly, because the address
    // picker takes its regions from the start answers.
    Session.launch(backend); // the start loads the regions the address picker offers
    backend.server.answer("GET", CUSTOMER + "getLogisticsList", ok("[]"));
    Record record = new Record();
    record.setOrderID("s1");
    // The screen is built with only a Record under the AppConstant key, as the list would pass it.
    FragmentActivity apply = build(new Intent(MyApplication.getInstance(), SettlementApplyActivity.class)
        .putExtra(AppConstant.Companion.getItem_to_SettlementApplyActivity(), record));
    backend.await("GET", CUSTOMER + "getLogisticsList");
    fillApplication(apply, "13800000000", 0);
    // Service index 0 (entrusted) keeps the hideable section shown.
    assertEquals(View.VISIBLE, apply.findViewById(R.id.act_settlementapply_ll_canhide).getVisibility());
    // Choosing logistics yes shows the price row, which the submit then requires.
    click(apply.findViewById(R.id.act_settlementapply_rb_logistics_yes));
    assertEquals(View.VISIBLE, apply.findViewById(R.id.act_settlementapply_cl_price).getVisibility());
    click(apply.findViewById(R.id.act_settlementapply_btn_submit));
    // The two prompts come in order: the price first, then the way of transport.
    assertTrue(texts(apply).contains("请完善物流最高价信息"));
    type(apply, R.id.act_settlementapply_et_pirce, "50");
    click(apply.findViewById(R.id.act_settlementapply_btn_submit));
    assertTrue(texts(apply).contains("请完选择运输方式类型"));
    click(apply.findViewById(R.id.act_settlementapply_tv_carriage_type));
    // Index 2 is sent as outTransport "3".
    pick(2);
    click(apply.findViewById(R.id.act_settlementapply_btn_submit));
    backend.server.answer("POST", "/dljy-userservice/customer/applySettlement", ok("\"\""));
    click(topDialog(apply).getDialog().findViewById(R.id.commit_tv));
    Map<String, String> sent = form(backend.await("POST", "/dljy-userservice/customer/applySettlement"));
    // Logistics yes is sent as outLogisticsid "1", the typed price as "50", and the entrusted
    // service as outMytake "2".
    assertEquals(Arrays.asList("2", "1", "50", "3", "s1"), Arrays.asList(sent.get("outMytake"), sent.get("outLogisticsid"),
        sent.get("outLogisprice"), sent.get("outTransport"), sent.get("orderID")));
  }

  /**
   * A rejected order is applied for again from the list: the form comes filled in from the last
   * application, except the pick-up password, which is wanted again.
   */
  @Test public void rejectedOrderIsAppliedForAgainWithTheLastApplicationFilledIn() throws Exception {
    answerLists();
    // Step 1 makes the order rejected, and orderID s7 is added so that the resubmission can be
    // checked for it.
    backend.server.answer("GET", CUSTOMER + "getSettlementList", page(ORDER.replace("\"outStep\":7", "\"outStep\":1,\"orderID\":\"s7\"")));
    Session.login(1);
    Activity home = Session.launch(backend);
    OutInOrderFragment orders = tabPage(openTab(home), 1);
    backend.await("GET", CUSTOMER + "getSettlementList");
    backend.server.answer("GET", CUSTOMER + "getLogisticsList", ok("[]"));
    // The last application: each card image is served as a URL, a comma and a stored key.
    backend.server.answer("GET", CUSTOMER + "getOrderOutDetail", ok("{\"outID\":\"o7\",\"outOutdate\":\"2024-04-01\",\"outProvince\":\"吉林省\","
        + "\"outCity\":\"长春市\",\"outCounty\":\"朝阳区\",\"outAddress\":\"工业路2号\",\"outClientname\":\"李四\",\"outClientphone\":\"13800000000\","
        + "\"outCardid\":\"220102199001010033\",\"outCardimg\":\"http://files.example/front.jpg,k1\",\"outCardbackimg\":\"http://files.example/back.jpg,k2\","
        + "\"outMytake\":\"1\",\"outInvoice\":\"2\"}"));
    click(row(orders.getView(), R.id.frag_outinorder_rv, 0).findViewById(R.id.outinorder_tv_out));
    FragmentActivity again = build(next(home, SettlementApplyAgainActivity.class));
    backend.await("GET", CUSTOMER + "getLogisticsList");
    assertEquals("o7", query(backend.await("GET", CUSTOMER + "getOrderOutDetail"), "outID"));
    assertEquals("李四", text(again, R.id.act_settlementapply_et_agent));
    assertEquals("自提", text(again, R.id.act_settlementapply_tv_service_type));
    // All else comes back filled, but the password field stays empty.
    assertEquals("", text(again, R.id.act_settlementapply_et_password));
    click(again.findViewById(R.id.act_settlementapply_btn_submit));
    assertTrue(texts(again).contains("请完提货密码"));
    type(again, R.id.act_settlementapply_et_password, "9900");
    backend.server.answer("POST", "/dljy-userservice/customer/applySettlement", ok("\"\""));
    // Unlike the first application, the resubmission is sent straight from submit, with no confirm
    // dialog.
    click(again.findViewById(R.id.act_settlementapply_btn_submit));
    Map<String, String> sent = form(backend.await("POST", "/dljy-userservice/customer/applySettlement"));
    // The resubmission carries both the order's outID and its orderID, with the other values from
    // the last application.
    assertEquals(Arrays.asList("o7", "s7", "1", "李四", "9900", "吉林省", "2"), Arrays.asList(sent.get("outID"), sent.get("orderID"),
        sent.get("outMytake"), sent.get("outClientname"), sent.get("outPassword"), sent.get("outProvince"), sent.get("outInvoice")));
    assertTrue(again.isFinishing());
  }

  /** Applying again with the ID card photos the server already holds sends their stored keys. */
  @Test public void applyingAgainKeepsTheStoredIdCardPhotos() throws Exception {
    answerLists();
    backend.server.answer("GET", CUSTOMER + "getSettlementList", page(ORDER.replace("\"outStep\":7", "\"outStep\":1")));
    Session.login(1);
    Activity home = Session.launch(backend);
    OutInOrderFragment orders = tabPage(openTab(home), 1);
    backend.await("GET", CUSTOMER + "getSettlementList");
    backend.server.answer("GET", CUSTOMER + "getLogisticsList", ok("[]"));
    backend.server.answer("GET", CUSTOMER + "getOrderOutDetail", ok("{\"outID\":\"o7\",\"outOutdate\":\"2024-04-01\",\"outProvince\":\"吉林省\","
        + "\"outCity\":\"长春市\",\"outCounty\":\"朝阳区\",\"outAddress\":\"工业路2号\",\"outClientname\":\"李四\",\"outClientphone\":\"13800000000\",\"outCardid\":\"220102199001010033\","
        + "\"outCardimg\":\"http://files.example/front.jpg,k1\",\"outCardbackimg\":\"http://files.example/back.jpg,k2\",\"outMytake\":\"1\",\"outInvoice\":\"2\"}"));
    click(row(orders.getView(), R.id.frag_outinorder_rv, 0).findViewById(R.id.outinorder_tv_out));
    FragmentActivity again = build(next(home, SettlementApplyAgainActivity.class));
    backend.await("GET", CUSTOMER + "getLogisticsList");
    backend.await("GET", CUSTOMER + "getOrderOutDetail");
    type(again, R.id.act_settlementapply_et_password, "9900");
    backend.server.answer("POST", "/dljy-userservice/customer/applySettlement", ok("\"\""));
    click(again.findViewById(R.id.act_settlementapply_btn_submit));
    Map<String, String> sent = form(backend.await("POST", "/dljy-userservice/customer/applySettlement"));
    // Only the part after the comma (k1, k2) is sent for each stored photo.
    assertEquals(Arrays.asList("k1", "k2"), Arrays.asList(sent.get("outCardimg"), sent.get("outCardbackimg")));
  }

  /**
   * A buyer's order offers what its step allows: a rejected one changes its pick-up password (not
   * an empty one) or is withdrawn; a self pick-up being delivered is put in storage once checked,
   * without the warehousing screen.
   */
  @Test public void buyerOrderActionsFollowTheStepAndTheWayOfPickUp() throws Exception {
    answerLists();
    // o7 is rejected (step 1); o9 is a self pick-up (outMytake "1") at step 7.
    backend.server.answer("GET", CUSTOMER + "getSettlementList", page(ORDER.replace("\"outStep\":7", "\"outStep\":1"),
        ORDER.replace("o7", "o9").replace("\"outMytake\":\"2\"", "\"outMytake\":\"1\"")));
    Session.login(1);
    Activity home = Session.launch(backend);
    OutInOrderFragment orders = tabPage(openTab(home), 1);
    backend.await("GET", CUSTOMER + "getSettlementList");
    View rejected = row(orders.getView(), R.id.frag_outinorder_rv, 0);
    assertEquals("经纪人驳回", text(rejected, R.id.outinorder_tv_title_state));
    // A rejected order's out button reads "重新申请", the entry to applying again.
    assertEquals("重新申请", text(rejected, R.id.outinorder_tv_out));

    click(rejected.findViewById(R.id.outinorder_tv_change));
    // The password dialog is held by the page's child fragment manager.
    ChangePassWordDialog password = fragment(orders.getChildFragmentManager(), ChangePassWordDialog.class);
    click(password.getView().findViewById(R.id.commit_tv));
    // Committing an empty password only shows a toast; no request is made.
    assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
    ((TextView) password.getView().findViewById(R.id.code_edt)).setText("7788");
    backend.server.answer("POST", CUSTOMER + "revisePw", ok("\"\""));
    click(password.getView().findViewById(R.id.commit_tv));
    Map<String, String> sent = form(backend.await("POST", CUSTOMER + "revisePw"));
    assertEquals(Arrays.asList("o7", "7788"), Arrays.asList(sent.get("outID"), sent.get("password")));
    // until polls, since the snackbar text appears after the answer is handled.
    backend.until(() -> texts(home).contains("提货密码已修改"), "the password's snackbar");

    // For a rejected order the detail button opens the withdraw confirmation.
    click(rejected.findViewById(R.id.outinorder_tv_detail));
    TipsDialog withdraw = fragment(orders.getChildFragmentManager(), TipsDialog.class);
    backend.server.answer("POST", CUSTOMER + "buyerKillOrder", ok("\"\""));
    click(withdraw.getView().findViewById(R.id.commit_tv));
    assertEquals("o7", form(backend.await("POST", CUSTOMER + "buyerKillOrder")).get("outID"));
    backend.until(() -> texts(home).contains("撤单成功"), "the withdrawal's snackbar");
    // A withdrawal makes the list load again.
    backend.await("GET", CUSTOMER + "getSettlementList");

    // Row 1 is looked up after the reload and is the self pick-up order o9.
    View self = row(orders.getView(), R.id.frag_outinorder_rv, 1);
    assertEquals("买方自提", text(self, R.id.outinorder_tv_title_state));
    click(self.findViewById(R.id.outinorder_tv_detail));
    InVerifyDialog check = fragment(orders.getChildFragmentManager(), InVerifyDialog.class);
    assertEquals("自提", text(check.getView(), R.id.dialog_tv_get_type));
    backend.server.answer("POST", CUSTOMER + "lossInterestStorage", ok("\"\""));
    click(check.getView().findViewById(R.id.dialog_tv_submit));
    sent = form(backend.await("POST", CUSTOMER + "lossInterestStorage"));
    // A self pick-up goes into storage with its outID and an empty carIDs, straight from the check
    // dialog.
    assertEquals(Arrays.asList("o9", ""), Arrays.asList(sent.get("outID"), sent.get("carIDs")));
    assertTrue(texts(home).contains("入库成功"));
    // No screen is started, so the warehousing screen is skipped.
    assertEquals(null, shadowOf(home).getNextStartedActivity());
  }

  /** The last dialog of {@code type} a page shows. */

  /** Fills the settlement application: the agreement, the agent with {@code phone}, the card photos, address, date, service. */
  private void fillApplication(FragmentActivity apply, String phone, int service) throws Exception {
    // Ticks the agreement box first; the other fields are typed in afterwards.
    click(apply.findViewById(R.id.checked_iv));
    type(apply, R.id.act_settlementapply_et_detailaddress, "工业路2号");
    type(apply, R.id.act_settlementapply_et_agent, "李四");
    type(apply, R.id.act_settlementapply_et_agentphone, phone);
    type(apply, R.id.act_settlementapply_et_agentic, "220102199001010033");
    type(apply, R.id.act_settlementapply_et_password, "8866");
    // The write permission is granted before the photo taps, which need it.
    shadowOf(MyApplication.getInstance()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    photo(apply, R.id.card_front_take_photo_iv, "front.jpg", "img/front.jpg");
    photo(apply, R.id.card_back_take_photo_iv, "back.jpg", "img/back.jpg");
    click(apply.findViewById(R.id.act_settlementapply_tv_getaddress));
    // Address picker: the first province, city and county.
    pick(0, 0, 0);
    click(apply.findViewById(R.id.act_settlementapply_tv_outdate));
    // The date picker is accepted at its default.
    pick();
    click(apply.findViewById(R.id.act_settlementapply_tv_service_type));
    // The service index decides outMytake and whether the logistics section is offered.
    pick(service);
  }

  private void answerLists() throws Exception {
    // The start answers load the session's start data, such as regions, before any list answer is
    // set.
    Session.serve(backend.server, "start");
    for (String list : LISTS) backend.server.answer("GET", list, ok("{\"records\":[]}"));
  }

  /** The launcher and the screen it opens, kept to move that screen through its lifecycle. */
  private ActivityController<? extends Activity> launch() throws Exception {
    // The splash screen is started as the launcher; the screen it opens next is the home screen
    // under test.
    Activity splash = Robolectric.buildActivity(SplashActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
    Intent[] next = new Intent[1];
    // The array lets the lambda store the started intent; until retries until the splash screen
    // has started one.
    backend.until(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null, "the screen the splash screen opens");
    // The next screen's class comes from the intent's component name, and it is built with that
    // same intent.
    return Robolectric.buildActivity(Class.forName(next[0].getComponent().getClassName()).asSubclass(Activity.class), next[0]).setup();
  }

  /** Taps the settlement item of the bottom bar. */
  private static SettlementBartererFragment openTab(Activity home) {
    // Taps the bottom bar's settlement item; index 4 of the home pager is the settlement tab.
    click(home.findViewById(R.id.bottom_bar_5));
    return (SettlementBartererFragment) ((FragmentPagerAdapter) ((ViewPager) home.findViewById(R.id.view_pager)).getAdapter()).getItem(4);
  }

  @SuppressWarnings("unchecked")
  private static <T extends Fragment> T tabPage(SettlementBartererFragment tab, int index) {
    ViewPager pages = tab.getView().findViewById(R.id.frag_settlement_vp_content);
    // Idling after the page switch lets the chosen page create its view and send its list request.
    pages.setCurrentItem(index);
    shadowOf(Looper.getMainLooper()).idle();
    // The fragment is taken from the adapter at the same index as the page shown.
    return (T) ((FragmentPagerAdapter) pages.getAdapter()).getItem(index);
  }

  private static List<String> titles(ViewPager pages) {
    List<String> titles = new ArrayList<>();
    PagerAdapter adapter = pages.getAdapter();
    // Each title comes from the adapter's page titles, in page order.
    for (int i = 0; i < adapter.getCount(); i++) titles.add(adapter.getPageTitle(i).toString());
    return titles;
  }

  private static List<Class<?>> kinds(ViewPager pages) {
    List<Class<?>> kinds = new ArrayList<>();
    FragmentPagerAdapter adapter = (FragmentPagerAdapter) pages.getAdapter();
    // Each page's fragment class, in page order, so the tests can check which screens the tab
    // holds.
    for (int i = 0; i < adapter.getCount(); i++) kinds.add(adapter.getItem(i).getClass());
    return kinds;
  }

  /** Taps an order's 入库 and opens the warehousing screen, which loads the order's cars. */
  private FragmentActivity warehousing(Activity home, View order) throws Exception {
    // The order's detail button must read "入库" before it is tapped, so a wrong row fails here.
    assertEquals("入库", text(order, R.id.outinorder_tv_detail));
    click(order.findViewById(R.id.outinorder_tv_detail));
    FragmentActivity storage = build(next(home, WarehousingConfirmActivity.class));
    // The cars are requested by outID, and this helper expects the template order o7.
    assertEquals("o7", query(backend.await("GET", CUSTOMER + "getOutCarBuyerList"), "outID"));
    assertEquals("出库单号：CK201", text(storage, R.id.act_warehousingconfirm_tv_outorder));
    return storage;
  }

  /** The settlement bill shows its total; closing it closes the screen. */
  private static void closeBill(FragmentActivity screen, String total) {
    SettlementApplyDialog bill = fragment(screen, SettlementApplyDialog.class);
    // tv_10 holds the bill's total, shown as the amount followed by "元".
    assertEquals(total, text(bill.getView(), R.id.tv_10));
    click(bill.getView().findViewById(R.id.close_iv));
    // Closing the bill also finishes the screen it was shown on.
    assertTrue(screen.isFinishing());
  }

  private static void type(Activity screen, int field, String text) {
    ((TextView) screen.findViewById(field)).setText(text);
  }

  private void photo(FragmentActivity screen, int button, String name, String uploaded) throws Exception {
    // Screens.photo places the named file in the temporary folder and answers its upload with the
    // given key.
    Screens.photo(backend, folder, screen, button, name, uploaded);
  }

}
