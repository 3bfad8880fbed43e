package com.obverex.dlexchange;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obverex.commonlibrary.utils.PreferencesUtils;
import com.obverex.commonlibrary.widget.SingleEditItem;
import com.obverex.commonlibrary.widget.SingleItem;
import com.obverex.dlexchange.datarepository.commission.CommissionRepository;
import com.obverex.dlexchange.model.DalTradeModel;
import com.obverex.dlexchange.model.InquiryRecordModel;
import com.obverex.dlexchange.model.PageModel;
import com.obverex.dlexchange.view.activity.BrokerReceiptManageActivity;
import com.obverex.dlexchange.view.activity.CashInOutActivity;
import com.obverex.dlexchange.view.activity.DealerPayManageActivity;
import com.obverex.dlexchange.view.activity.DealerTradeManageActivity;
import com.obverex.dlexchange.view.activity.DealerTradePayActivity;
import com.obverex.dlexchange.view.activity.MainActivity;
import com.obverex.dlexchange.view.activity.MyCommissionActivity;
import com.obverex.dlexchange.view.activity.MyReceiptActivity;
import com.obverex.dlexchange.view.fragment.daliangquickbtn.UserRoleMgr4Quickbuttons;
import com.obverex.stubs.backend.BackendServer;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONObject;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Older version: dealer trading from the main screen's trade tab, payment table, commissions. */
@RunWith(RobolectricTestRunner.class)
public class OlderDealerJobsTest {
  static final String S = "/dalExchange/service/";
  @Rule public final Backend backend = new Backend();

  @Test public void cashInFromTheTradeTab() throws Exception {
    post(backend, "appGeneralService/findByOperSubAccountCapital", "{\"availMoney\":1200.5,\"totalInterest\":3,\"todayFrozen\":-2}");
    MainActivity main = loggedInMain(backend, "1");
    click(main, R.id.tv_tab_trade);
    backend.await("POST", S + "appGeneralService/findByOperSubAccountCapital");
    assertEquals("1200.5", text(main, R.id.tv_availMoney));
    assertEquals("0", text(main, R.id.tv_todayFrozen));

    click(main, R.id.si_cash_in);
    Activity cash = open(main, CashInOutActivity.class);
    assertEquals("入金", ((SingleItem) cash.findViewById(R.id.si_in_out_type)).getSubTitleString());
    click(cash, R.id.tv_confirm);
    assertEquals("请输入金额", toast());

    post(backend, "appGeneralService/moneyIO", "true");
    ((SingleEditItem) cash.findViewById(R.id.se_money)).setEditText("100.50");
    ((SingleEditItem) cash.findViewById(R.id.se_password)).setEditText("654321");
    click(cash, R.id.tv_confirm);
    JSONObject sent = param(backend.await("POST", S + "appGeneralService/moneyIO"), 0);
    assertEquals("2", sent.getString("moneyType"));
    assertEquals(100.5, sent.getDouble("amount"), 0);
    assertEquals("654321", sent.getString("password"));
    assertEquals("入金成功", toast());
  }

  /** My deals acts on a row's pay state; pay or delay is one choice; a paid deal reloads the list. */
  @Test public void myDealsPayByState() throws Exception {
    post(backend, "buyerInquiryService/findBybuyerInquiry", "{\"content\":[]}");
    post(backend, "appGeneralService/findByDalTrade", "{\"content\":["
        + deal("T1", "D1", "2", "0") + "," + deal("T2", "D2", "0", "1") + "," + deal("T3", "D3", "0", "0") + "]}");
    MainActivity main = loggedInMain(backend, "1");
    click(main, R.id.tv_tab_trade);
    click(main, R.id.tv_buy);
    Activity manage = open(main, DealerTradeManageActivity.class);
    backend.await("POST", S + "buyerInquiryService/findBybuyerInquiry");
    ((TabLayout) manage.findViewById(R.id.tab)).getTabAt(2).select();
    BackendServer.Request list = backend.await("POST", S + "appGeneralService/findByDalTrade");
    assertEquals(1, param(list, 1).getInt("pageNo"));

    rowWith(manage, "仓单编号：D1").performClick();
    assertEquals("此订单已支付", toast());
    rowWith(manage, "仓单编号：D2").performClick();
    assertEquals("卖方无需付款", toast());
    rowWith(manage, "仓单编号：D3").performClick();
    Intent payIntent = shadowOf(manage).peekNextStartedActivityForResult().intent;
    Activity pay = open(manage, DealerTradePayActivity.class);
    assertEquals("8", ((SingleItem) pay.findViewById(R.id.si_volume)).getSubTitleString());

    SingleEditItem input = pay.findViewById(R.id.se_input);
    click(pay, R.id.rb_delay_pay);
    assertEquals("30.5", input.getEditString());
    assertEquals("延期付款", text(pay, R.id.btn_pay));
    click(pay, R.id.rb_delay_pay_no);
    assertEquals("付款", text(pay, R.id.btn_pay));

    post(backend, "appGeneralService/payment", "true");
    input.setEditText("8");
    click(pay, R.id.btn_pay);
    JSONObject paid = param(backend.await("POST", S + "appGeneralService/payment"), 0);
    assertEquals("T3", paid.getString("tradeID"));
    assertEquals(8, paid.getDouble("paymentAmount"), 0);
    assertEquals("付款成功", toast());
    assertTrue(pay.isFinishing());

    shadowOf(manage).receiveResult(payIntent, Activity.RESULT_OK, null);
    backend.await("POST", S + "appGeneralService/findByDalTrade");
  }

  /** The pay button of an in-payment row opens no pay screen, as a tap on the row opens none. */
  @Test public void payButtonOfAnInPaymentRow() throws Exception {
    post(backend, "buyerInquiryService/findBybuyerInquiry", "{\"content\":[]}");
    post(backend, "appGeneralService/findByDalTrade", "{\"content\":[" + deal("T5", "D5", "1", "0") + "]}");
    Activity manage = start(DealerTradeManageActivity.class, null);
    ((TabLayout) manage.findViewById(R.id.tab)).getTabAt(2).select();
    backend.await("POST", S + "appGeneralService/findByDalTrade");
    click(rowWith(manage, "仓单编号：D5").findViewById(R.id.btn_pay));
    assertEquals("订单支付中", toast());
    assertNull(shadowOf(manage).getNextStartedActivity());
  }

  /** A payment the server answers with false is not reported as made, and the pay screen stays. */
  @Test public void refusedPaymentKeepsThePayScreen() throws Exception {
    DalTradeModel trade = new DalTradeModel();
    trade.tradeID = "T4";
    trade.tradeType = "0";
    trade.extension = "0";
    Activity pay = start(DealerTradePayActivity.class, new Intent(RuntimeEnvironment.getApplication(),
        DealerTradePayActivity.class).putExtra("trade_data", trade));
    post(backend, "appGeneralService/payment", "false");
    ((SingleEditItem) pay.findViewById(R.id.se_input)).setEditText("8");
    click(pay, R.id.btn_pay);
    backend.await("POST", S + "appGeneralService/payment");
    assertEquals("付款失败", toast());
    assertFalse(pay.isFinishing());
  }

  /** Only a dealer manages trades; the receipts button opens the broker's or the trader's screen. */
  @Test public void tradeTabButtonsByRole() {
    MainActivity main = loggedInMain(backend, "3");
    click(main, R.id.tv_tab_trade);
    main.findViewById(R.id.tv_sell).performClick();
    assertEquals("当前角色不支持该项操作", toast()); // read before the answers to the screen's other requests, which may toast
    shadowOf(Looper.getMainLooper()).idle();
    assertNull(shadowOf(main).getNextStartedActivity());
    click(main, R.id.tv_position);
    assertEquals(MyReceiptActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

    PreferencesUtils.putString(main, "userType", "2");
    click(main, R.id.tv_position);
    assertEquals(BrokerReceiptManageActivity.class.getName(),
        shadowOf(main).getNextStartedActivity().getComponent().getClassName());
  }

  /** The unpaid tab's table; a tapped row is paid in full after the dialog. */
  @Test public void payManageTable() throws Exception {
    post(backend, "appGeneralService/findByDalTrade", "{\"content\":[" + deal("T7", "D7", "0", "0") + "]}");
    Activity manage = start(DealerPayManageActivity.class, null);
    JSONObject filter = param(backend.await("POST", S + "appGeneralService/findByDalTrade"), 0);
    assertEquals("0", filter.getString("payStatus"));

    tapLastRow(manage.findViewById(R.id.table));
    Dialog dialog = ShadowDialog.getLatestDialog();
    assertEquals("125.0", ((SingleItem) dialog.findViewById(R.id.tv_total_price)).getSubTitleString());
    post(backend, "appGeneralService/payment", "true");
    clickText(dialog.getWindow().getDecorView(), "确定");
    JSONObject paid = param(backend.await("POST", S + "appGeneralService/payment"), 0);
    assertEquals("T7", paid.getString("tradeID"));
    assertEquals(8, paid.getDouble("paymentAmount"), 0);
    assertEquals("支付成功", toast());
  }

  /** My commissions; a buy commission is withdrawn from its row, the server's word shown. */
  @Test public void commissionWithdrawal() throws Exception {
    post(backend, "appGeneralService/findByBiddingPosters", "{\"content\":[{\"postersID\":\"P1\",\"instrumentName\":\"玉米\"}]}");
    post(backend, "buyerInquiryService/findByInquiryRecord", "{\"content\":[{\"orignRecordID\":\"R9\",\"postersID\":\"P9\","
        + "\"inquiryMethod\":\"1\",\"price\":2100,\"volume\":30,\"status\":\"1\",\"marketType\":\"X\"}]}");
    Activity commissions = start(MyCommissionActivity.class, null);
    backend.await("POST", S + "appGeneralService/findByBiddingPosters");
    ((TabLayout) commissions.findViewById(R.id.tab)).getTabAt(1).select();
    JSONObject page = param(backend.await("POST", S + "buyerInquiryService/findByInquiryRecord"), 1);
    assertEquals(10, page.getInt("pageSize"));

    View[] tables = tables(commissions);
    tapLastRow(tables[1]);
    Dialog dialog = ShadowDialog.getLatestDialog();
    post(backend, "appGeneralService/withdrawal", "\"撤单成功\"");
    clickText(dialog.getWindow().getDecorView(), "确定");
    JSONObject sent = param(backend.await("POST", S + "appGeneralService/withdrawal"), 0);
    assertEquals("R9", sent.getString("orignRecordID"));
    assertEquals("P9", sent.getString("postersID"));
    assertEquals("撤单成功", toast());
  }

  /** Buy commissions that fail to load still close their loading dialog. */
  @Test public void failedBuyCommissionsCloseTheLoadingDialog() throws Exception {
    post(backend, "appGeneralService/findByBiddingPosters", "{\"content\":[]}");
    backend.server.answer("POST", S + "buyerInquiryService/findByInquiryRecord",
        "{\"errorCode\":1,\"errorMsg\":\"查询失败\",\"data\":null}", "error_code", "200");
    Activity commissions = start(MyCommissionActivity.class, null);
    backend.await("POST", S + "appGeneralService/findByBiddingPosters");
    ((TabLayout) commissions.findViewById(R.id.tab)).getTabAt(1).select();
    backend.await("POST", S + "buyerInquiryService/findByInquiryRecord");
    for (Dialog dialog : ShadowDialog.getShownDialogs()) {
      assertFalse(dialog.isShowing());
    }
  }

  /** Buy commissions are asked for with the caller's page and criteria. */
  @Test public void buyCommissionsAskForTheGivenPageAndCriteria() throws Exception {
    post(backend, "buyerInquiryService/findByInquiryRecord", "{\"content\":[]}");
    InquiryRecordModel filter = new InquiryRecordModel();
    filter.postersID = "P9";
    CommissionRepository.getInstance().findBuyCommission(filter, new PageModel(2, 20)).blockingFirst();
    BackendServer.Request request = backend.await("POST", S + "buyerInquiryService/findByInquiryRecord");
    assertEquals("P9", param(request, 0).getString("postersID"));
    assertEquals(2, param(request, 1).getInt("pageNo"));
    assertEquals(20, param(request, 1).getInt("pageSize"));
  }

  private static String deal(String tradeID, String depotID, String payStatus, String direction) {
    return "{\"tradeID\":\"" + tradeID + "\",\"depotID\":\"" + depotID + "\",\"payStatus\":\"" + payStatus
        + "\",\"direction\":\"" + direction + "\",\"tradeType\":\"0\",\"tradePrice\":12.5,\"tradeVolume\":10,"
        + "\"paymentAmount\":2,\"extension\":\"1\",\"delayPayFee\":30.5,\"extendTheLibrary\":\"2019-05-01\"}";
  }

  @After public void closeScreens() {
    closeAll();
  }

  // ---- helpers, also used by the other older-version job tests of this package

  private static final List<ActivityController<?>> OPEN = new ArrayList<>();

  /** Starts the activity (null intent: by class) and keeps it to close after the test. */
  static <T extends Activity> T start(Class<T> type, Intent intent) {
    ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
    OPEN.add(controller);
    return controller.get();
  }

  /** Destroys the activities a test started, so none of them hears the next test's events. */
  static void closeAll() {
    for (int i = OPEN.size() - 1; i >= 0; i--) {
      OPEN.get(i).pause().stop().destroy();
    }
    OPEN.clear();
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** Answers a POST of the older API with this data (envelope and error_code header). */
  static void post(Backend backend, String path, String dataJson) {
    backend.server.answer("POST", S + path, "{\"errorCode\":0,\"errorMsg\":\"\",\"data\":" + dataJson + "}",
        "error_code", "200");
  }

  /** The main screen after the start-up check found a user of this character (account opened). */
  static MainActivity loggedInMain(Backend backend, String character) {
    // as in a fresh process: the home page's quick buttons start from the guest role
    UserRoleMgr4Quickbuttons.mInstance = null;
    post(backend, "logonInfoService/getUserID", "{\"result\":\"u1\"}");
    post(backend, "logonInfoService/operationAuthority", "{\"character\":\"" + character + "\",\"clientID\":\"c1\",\"accountOpening\":\"0\"}");
    MainActivity main = start(MainActivity.class, null);
    backend.await("POST", S + "logonInfoService/operationAuthority");
    return main;
  }

  static void click(Activity activity, int id) {
    click(activity.findViewById(id));
  }

  static void click(View view) {
    view.performClick();
    shadowOf(Looper.getMainLooper()).idle();
  }

  static String text(Activity activity, int id) {
    return ((TextView) activity.findViewById(id)).getText().toString();
  }

  /** Taps the last content row of a SmartTable (its content height is the rows' height). */
  static void tapLastRow(View table) {
    shadowOf(Looper.getMainLooper()).idle();
    table.measure(View.MeasureSpec.makeMeasureSpec(table.getWidth(), View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
    float y = table.getMeasuredHeight() - 2;
    table.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, y, 0));
    table.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 5, y, 0));
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** The SmartTables of the activity's pages, in page order. */
  static View[] tables(Activity activity) {
    ViewPager pager = activity.findViewById(R.id.view_pager);
    View[] tables = new View[pager.getAdapter().getCount()];
    for (int i = 0; i < tables.length; i++) {
      tables[i] = ((Fragment) pager.getAdapter().instantiateItem(pager, i)).getView().findViewById(R.id.table);
    }
    return tables;
  }

  /** Clicks the view under root that shows this text. */
  static void clickText(View root, String text) {
    View view = find(root, text);
    assertNotNull("nothing shows " + text, view);
    click(view);
  }

  /** The first shown text view under view with this text, or null. */
  static View find(View view, String text) {
    if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().equals(text)) return view;
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        View found = find(((ViewGroup) view).getChildAt(i), text);
        if (found != null) return found;
      }
    }
    return null;
  }

  /** Shown, and on the current page of every pager it sits in (pages lie side by side). */
  static boolean onScreen(View view) {
    if (!view.isShown()) return false;
    for (View child = view; child.getParent() instanceof View; child = (View) child.getParent()) {
      if (child.getParent() instanceof ViewPager) {
        ViewPager pager = (ViewPager) child.getParent();
        if (child.getLeft() != pager.getCurrentItem() * pager.getWidth()) return false;
      }
    }
    return true;
  }

  /** The row of the activity's list on screen that shows this text. */
  static View rowWith(Activity activity, String text) {
    View row = rowOrNull(activity, text);
    assertNotNull("no row showing " + text, row);
    return row;
  }

  static View rowOrNull(Activity activity, String text) {
    shadowOf(Looper.getMainLooper()).idle();
    return rowWith(activity.getWindow().getDecorView(), text);
  }

  private static View rowWith(View view, String text) {
    if (view instanceof RecyclerView && onScreen(view)) {
      RecyclerView list = (RecyclerView) view;
      for (int p = 0; p < list.getAdapter().getItemCount(); p++) {
        list.scrollToPosition(p);
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < list.getChildCount(); i++) {
          if (find(list.getChildAt(i), text) != null) return list.getChildAt(i);
        }
      }
    } else if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        View row = rowWith(((ViewGroup) view).getChildAt(i), text);
        if (row != null) return row;
      }
    }
    return null;
  }

  /**
   * Builds the activity the given one started, with its intent; a deep link is resolved through
   * the manifest as the system would.
   */
  static <T extends Activity> T open(Activity from, Class<T> type) {
    return open(shadowOf(from).getNextStartedActivity(), type);
  }

  static <T extends Activity> T open(Intent intent, Class<T> type) {
    assertNotNull("nothing started", intent);
    ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
    assertNotNull("nothing resolves " + intent, target);
    assertEquals(type.getName(), target.activityInfo.name);
    return start(type, intent);
  }

  /** The intent a deep link to this host delivers. */
  static Intent deepLink(String host) {
    return new Intent(Intent.ACTION_VIEW, Uri.parse("obverex://" + host + ":8080/dlexchange"));
  }

  /** Text of the latest toast, the app's own (a text view) or a plain one. */
  static String toast() {
    View view = ShadowToast.getLatestToast().getView();
    return view instanceof TextView ? ((TextView) view).getText().toString() : ShadowToast.getTextOfLatestToast();
  }

  /**
   * Waits for a POST on this path whose params, read without escapes, hold this text (other
   * screens may ask the same).
   */
  static BackendServer.Request awaitWith(Backend backend, String path, String text) throws Exception {
    while (true) {
      BackendServer.Request request = backend.await("POST", S + path);
      if (params(request).toString().replace("\\", "").contains(text)) return request;
    }
  }

  /** The form field "params" the older API sends: a JSON array. */
  static JSONArray params(BackendServer.Request request) throws Exception {
    String body = request.body();
    return new JSONArray(URLDecoder.decode(body.substring(body.indexOf('=') + 1), StandardCharsets.UTF_8));
  }

  /** Element i of the request's params, a JSON object or its text. */
  static JSONObject param(BackendServer.Request request, int i) throws Exception {
    Object value = params(request).get(i);
    return value instanceof JSONObject ? (JSONObject) value : new JSONObject((String) value);
  }
}
