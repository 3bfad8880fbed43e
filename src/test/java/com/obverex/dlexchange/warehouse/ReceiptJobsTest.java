/*
 * Robolectric tests that drive the warehouse receipt screens against a stubbed backend, first as a
 * plain user (CDManagementActivity, CDHistoryActivity) and then as a broker reaching
 * AgentCDManagementActivity from the home tab. Each step registers a canned answer with
 * backend.server.answer before the action that sends the request. The test then takes that request
 * from backend.await and checks its query or form fields. Screens are launched by taking the
 * intent a click started (next) and building it. Forms are filled through clicks, pick calls on
 * the pickers and result intents fed back with receiveResult. The photo steps share one sequence:
 * grant storage permission, pickerRested, open the album, then return a PictureSelector result
 * that points at a file in the temporary folder.
 */
package com.obverex.dlexchange.warehouse;

import static com.obverex.dlexchange.warehouse.Screens.build;
import static com.obverex.dlexchange.warehouse.Screens.click;
import static com.obverex.dlexchange.warehouse.Screens.form;
import static com.obverex.dlexchange.warehouse.Screens.fragment;
import static com.obverex.dlexchange.warehouse.Screens.next;
import static com.obverex.dlexchange.warehouse.Screens.ok;
import static com.obverex.dlexchange.warehouse.Screens.page;
import static com.obverex.dlexchange.warehouse.Screens.pick;
import static com.obverex.dlexchange.warehouse.Screens.pickerRested;
import static com.obverex.dlexchange.warehouse.Screens.pull;
import static com.obverex.dlexchange.warehouse.Screens.query;
import static com.obverex.dlexchange.warehouse.Screens.row;
import static com.obverex.dlexchange.warehouse.Screens.text;
import static com.obverex.dlexchange.warehouse.Screens.texts;
import static com.obverex.dlexchange.warehouse.Screens.topDialog;
import static com.obverex.dlexchange.warehouse.Screens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.obverex.bean.UserDetailBean;
import com.obverex.dlexchange.Backend;
import com.obverex.dlexchange.MyApplication;
import com.obverex.dlexchange.R;
import com.obverex.dlexchange.Session;
import com.obverex.dlexchange.activity.agentFunction.AddInTransactionActivity;
import com.obverex.dlexchange.activity.agentFunction.AddOutSettlementActivity;
import com.obverex.dlexchange.activity.agentFunction.AgentCDManagementActivity;
import com.obverex.dlexchange.activity.agentFunction.OutSettlementDetailActivity;
import com.obverex.dlexchange.activity.agentFunction.SelectDealerActivity;
import com.obverex.dlexchange.activity.agentFunction.dialog.AgentCDScreenDialog;
import com.obverex.dlexchange.activity.cdManagement.ApplyTransactionActivity;
import com.obverex.dlexchange.activity.cdManagement.CDHistoryActivity;
import com.obverex.dlexchange.activity.cdManagement.CDManagementActivity;
import com.obverex.dlexchange.activity.cdManagement.InTransactionFragment;
import com.obverex.dlexchange.activity.cdManagement.InTransactionHistoryFragment;
import com.obverex.dlexchange.activity.cdManagement.OutSettlement2DetailActivity;
import com.obverex.dlexchange.activity.cdManagement.OutSettlementFragment;
import com.obverex.dlexchange.activity.cdManagement.dialog.CancleTransactionDailog;
import com.obverex.dlexchange.activity.home.fragment.HomeFragment;
import com.obverex.dlexchange.activity.transactionFunction.dialog.TransacScreenDialog;
import com.obverex.stubs.backend.BackendServer;
import com.sahooz.library.Country;
import com.sahooz.library.PickActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** My warehouse receipts, and a broker's client depot orders, inbound and outbound. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class ReceiptJobsTest {
  /**
   * One Backend per test through JUnit's rule lifecycle; its server holds the canned answers and
   * records the requests that await returns.
   */
  @Rule public final Backend backend = new Backend();
  /**
   * Holds the photo files handed to the album result; JUnit removes them after each test.
   */
  @Rule public final TemporaryFolder folder = new TemporaryFolder();

  /**
   * Path prefix that most app endpoints share; the config, grain, code and upload paths are
   * spelled out in full instead.
   */
  private static final String APP = "/dljy-userservice/app/";
  /**
   * One receipt row reused across tests; variants are made by String.replace on the exact
   * substrings "\"orderNowState\":4" and "\"o1\"", so respelling either breaks those tests
   * silently.
   */
  private static final String RECEIPT = "{\"orderID\":\"o1\",\"orderOrinum\":\"YS001\",\"orderOutnum\":\"CK001\",\"grainTypeStr\":\"玉米\","
      + "\"grainVariety\":\"黄玉米\",\"orderYear\":\"2023\",\"orderNumberStr\":\"100\",\"orderGbgrade\":\"二等\",\"depotName\":\"长春一库\","
      + "\"orderNowState\":4,\"orderDotype\":1,\"modelInfoType\":3,\"crttime\":\"2024-03-01\"}";
  /** Grain categories with their breeds, depots with their numbers. */
  private static final String CONFIG = ok("{\"allGrainList\":[{\"key\":\"g1\",\"value\":\"玉米\",\"list\":[{\"key\":\"b1\",\"value\":\"黄玉米\"}]}],"
      + "\"deptList\":[{\"key\":\"d1\",\"value\":\"长春一库\",\"list\":[{\"key\":\"n1\",\"value\":\"1号仓\"}]}]}");

  /**
   * Walks one receipt o1 through both tabs: list for trading, cancel with an SMS code, then the
   * history and detail screens.
   */
  @Test public void myReceiptsListApplyCancelHistoryAndDetail() throws Exception {
    UserDetailBean user = Session.login(1);
    user.setUserPhone("13800000000");
    backend.server.answer("GET", "/dljy-userservice/systems/getConfigTypeMap", CONFIG);
    backend.server.answer("GET", APP + "depot/getListDepotOrder", page(RECEIPT));
    FragmentActivity receipts = build(new Intent(MyApplication.getInstance(), CDManagementActivity.class));
    List<String> kinds = new ArrayList<>();
    // The screen asks for the list twice, once per orderType; the two requests are collected
    // without assuming which tab asks first.
    for (int i = 0; i < 2; i++) kinds.add(query(backend.await("GET", APP + "depot/getListDepotOrder"), "orderType"));
    assertTrue(kinds.toString(), kinds.contains("1") && kinds.contains("2"));
    // Rows taken here stay in use later for the cancel and detail buttons, after the list has
    // reloaded.
    View trading = row(fragment(receipts, InTransactionFragment.class).getView());
    assertEquals("原始仓单凭证号: YS001", text(trading, R.id.odd_numbers));
    View out = row(fragment(receipts, OutSettlementFragment.class).getView());
    assertEquals("出库单号: CK001", text(out, R.id.odd_numbers));
    assertEquals("未交收", text(out, R.id.state_tv));

    // apply to list the receipt for trading: a missing price is refused, then the request goes out
    click(trading.findViewById(R.id.apply_button));
    // Registered before build because the apply screen asks for getDepotGrain while it is created.
    backend.server.answer("GET", "/dljy-userservice/depot/getDepotGrain", ok("{}"));
    FragmentActivity apply = build(next(receipts, ApplyTransactionActivity.class));
    backend.await("GET", "/dljy-userservice/depot/getDepotGrain");
    assertEquals("原始仓单凭证号：YS001", text(apply, R.id.title_tv));
    // This market button is shown as 创新竞价 and is sent as orderTradmarket "4", as the later form
    // check shows.
    click(apply.findViewById(R.id.rg1_rb1));
    assertEquals("创新竞价", text(apply, R.id.market_tv));
    // With no price entered, the confirmation is accepted but the screen refuses with a message
    // and sends nothing.
    confirm(apply);
    assertTrue(texts(apply).contains("请先设置挂拍价"));
    ((EditText) apply.findViewById(R.id.price1_tv)).setText("2150");
    backend.server.answer("POST", APP + "depot/updateAvailableDepotOrder", ok("\"\""));
    // Second attempt, now with price 2150, must post exactly one updateAvailableDepotOrder
    // request.
    confirm(apply);
    Map<String, String> sent = form(backend.await("POST", APP + "depot/updateAvailableDepotOrder"));
    assertEquals("o1", sent.get("orderID"));
    assertEquals("2150", sent.get("orderQuotedprice"));
    assertEquals("4", sent.get("orderTradmarket"));
    assertEquals("", sent.get("orderStartdate")); // no dates chosen
    assertEquals("已提交申请！", ShadowToast.getTextOfLatestToast());
    backend.await("GET", APP + "depot/getListDepotOrder"); // the trading list reloads

    // cancel the transferred-out receipt with the code sent to the phone
    click(out.findViewById(R.id.cancel_button));
    // The cancel button opens this dialog fragment; its views are looked up through getView for
    // each step.
    CancleTransactionDailog cancel = fragment(receipts, CancleTransactionDailog.class);
    // Committing before a code was requested gives only a toast and no cancelDepotOrder request.
    click(cancel.getView().findViewById(R.id.commit_tv));
    assertEquals("请先获取验证码", ShadowToast.getTextOfLatestToast());
    backend.server.answer("GET", "/dljy-userservice/external/getCode", ok("\"\""));
    click(cancel.getView().findViewById(R.id.get_code_tv));
    // The code request carries the phone set on the logged-in user above.
    assertEquals("13800000000", query(backend.await("GET", "/dljy-userservice/external/getCode"), "phone"));
    ((EditText) cancel.getView().findViewById(R.id.code_edt)).setText("246810");
    backend.server.answer("POST", APP + "customer/cancelDepotOrder", ok("\"\""));
    click(cancel.getView().findViewById(R.id.commit_tv));
    sent = form(backend.await("POST", APP + "customer/cancelDepotOrder"));
    assertEquals("o1", sent.get("orderID"));
    assertEquals("246810", sent.get("phoneCode"));
    // The success message is looked for in the screen's texts rather than as a toast.
    assertTrue(texts(receipts).contains("注销成功！"));

    // history
    click(receipts.findViewById(R.id.right_iv));
    // History rows use state 5 in place of 4, made by replacing that substring of RECEIPT.
    backend.server.answer("GET", APP + "depot/getListDepotOrderHistory", page(RECEIPT.replace("\"orderNowState\":4", "\"orderNowState\":5")));
    Activity history = build(next(receipts, CDHistoryActivity.class));
    // The history screen sends two list requests on opening; both are taken before its rows are
    // read.
    backend.await("GET", APP + "depot/getListDepotOrderHistory");
    backend.await("GET", APP + "depot/getListDepotOrderHistory");
    assertTrue(texts(history).toString(), texts(history).contains("出库单号: CK001"));

    // detail of the transferred-out receipt
    click(out.findViewById(R.id.detail_button));
    // The detail answer nests the receipt under depotOrder and the depot name under depot, which
    // fill the title and depot fields.
    backend.server.answer("GET", APP + "agent/getDepotOrderDetail", ok("{\"depotOrder\":" + RECEIPT + ",\"depot\":{\"depotName\":\"长春一库\"}}"));
    Activity detail = build(next(receipts, OutSettlement2DetailActivity.class));
    assertEquals("o1", query(backend.await("GET", APP + "agent/getDepotOrderDetail"), "orderID"));
    assertEquals("出库单号:CK001", text(detail, R.id.title_tv));
    assertEquals("长春一库", text(detail, R.id.depot_tv));
  }

  /** The inbound history's filter reset after a further page starts again from page 1 and replaces the rows. */
  @Test public void inboundHistoryFilterResetAfterAPageStartsOver() throws Exception {
    // A pull up asks for page 2; the reset must go back to page 1 and drop the rows already shown.
    Session.login(1);
    backend.server.answer("GET", "/dljy-userservice/systems/getConfigTypeMap", CONFIG);
    backend.server.answer("GET", APP + "depot/getListDepotOrderHistory", page(RECEIPT));
    FragmentActivity history = build(new Intent(MyApplication.getInstance(), CDHistoryActivity.class));
    backend.await("GET", APP + "depot/getListDepotOrderHistory");
    backend.await("GET", APP + "depot/getListDepotOrderHistory");
    InTransactionHistoryFragment inbound = fragment(history, InTransactionHistoryFragment.class);
    // The upward drag on the refresh layout loads the next page, so currentPage goes from 1 to 2.
    pull(inbound.refreshLayout, 1200, 200);
    assertEquals("2", query(backend.await("GET", APP + "depot/getListDepotOrderHistory"), "currentPage"));
    click(inbound.screenLayout);
    click(fragment(history, TransacScreenDialog.class).resetTv);
    assertEquals("1", query(backend.await("GET", APP + "depot/getListDepotOrderHistory"), "currentPage"));
    // The stub returns one row on every call: page 1 and page 2 append to 2 rows, and appending
    // the reset's answer would give 3, so a count of 1 shows the rows were replaced.
    assertEquals(1, inbound.recyclerView.getAdapter().getItemCount());
  }

  /** A keyword typed into the inbound history but not searched stays out of a further page of the list shown. */
  @Test public void inboundHistoryFurtherPageKeepsTheShownListsKeyword() throws Exception {
    // Text typed into the search box without running a search must not leak into the paging
    // request.
    Session.login(1);
    backend.server.answer("GET", "/dljy-userservice/systems/getConfigTypeMap", CONFIG);
    backend.server.answer("GET", APP + "depot/getListDepotOrderHistory", page(RECEIPT));
    FragmentActivity history = build(new Intent(MyApplication.getInstance(), CDHistoryActivity.class));
    backend.await("GET", APP + "depot/getListDepotOrderHistory");
    backend.await("GET", APP + "depot/getListDepotOrderHistory");
    InTransactionHistoryFragment inbound = fragment(history, InTransactionHistoryFragment.class);
    inbound.searchEdit.setText("YS9");
    pull(inbound.refreshLayout, 1200, 200);
    BackendServer.Request more = backend.await("GET", APP + "depot/getListDepotOrderHistory");
    assertEquals("2", query(more, "currentPage"));
    // The typed "YS9" was never searched, so the page-2 request sends an empty orderOrinum.
    assertEquals("", query(more, "orderOrinum"));
  }

  /** A keyword typed into either receipt list but not searched stays out of a further page of the list shown. */
  @Test public void receiptListsFurtherPageKeepsTheShownListsKeyword() throws Exception {
    // Same rule as the history test, checked on both tabs of the receipt list.
    Session.login(1);
    backend.server.answer("GET", "/dljy-userservice/systems/getConfigTypeMap", CONFIG);
    backend.server.answer("GET", APP + "depot/getListDepotOrder", page(RECEIPT));
    FragmentActivity receipts = build(new Intent(MyApplication.getInstance(), CDManagementActivity.class));
    backend.await("GET", APP + "depot/getListDepotOrder");
    backend.await("GET", APP + "depot/getListDepotOrder");
    for (Class<? extends Fragment> list : Arrays.asList(InTransactionFragment.class, OutSettlementFragment.class)) {
      View shown = fragment(receipts, list).getView();
      ((EditText) shown.findViewById(R.id.search_edit)).setText("YS9");
      // Each pull sends a fresh getListDepotOrder request, taken right after, so the two loop
      // passes do not mix.
      pull(shown.findViewById(R.id.refresh_layout), 1200, 200);
      BackendServer.Request more = backend.await("GET", APP + "depot/getListDepotOrder");
      assertEquals(list.getSimpleName(), "2", query(more, "currentPage"));
      assertEquals(list.getSimpleName(), "", query(more, "orderOrinum"));
    }
  }

  /** A transferred-out receipt's cancel goes to the row it was opened from, after another row opened the dialog first. */
  @Test public void cancelGoesToTheReceiptLastChosen() throws Exception {
    // Two rows differ only in orderID (o1 and o2); the dialog is first opened and closed from row
    // 0, then opened from row 1.
    Session.login(1).setUserPhone("13800000000");
    backend.server.answer("GET", "/dljy-userservice/systems/getConfigTypeMap", CONFIG);
    backend.server.answer("GET", APP + "depot/getListDepotOrder", page(RECEIPT, RECEIPT.replace("\"o1\"", "\"o2\"")));
    FragmentActivity receipts = build(new Intent(MyApplication.getInstance(), CDManagementActivity.class));
    backend.await("GET", APP + "depot/getListDepotOrder");
    backend.await("GET", APP + "depot/getListDepotOrder");
    View list = fragment(receipts, OutSettlementFragment.class).getView();
    click(row(list, R.id.recycler_view, 0).findViewById(R.id.cancel_button));
    // Closing with close_img sends nothing, so the only cancel request is the later one.
    click(fragment(receipts, CancleTransactionDailog.class).getView().findViewById(R.id.close_img));
    click(row(list, R.id.recycler_view, 1).findViewById(R.id.cancel_button));
    CancleTransactionDailog cancel = fragment(receipts, CancleTransactionDailog.class);
    backend.server.answer("GET", "/dljy-userservice/external/getCode", ok("\"\""));
    click(cancel.getView().findViewById(R.id.get_code_tv));
    backend.await("GET", "/dljy-userservice/external/getCode");
    ((EditText) cancel.getView().findViewById(R.id.code_edt)).setText("246810");
    backend.server.answer("POST", APP + "customer/cancelDepotOrder", ok("\"\""));
    click(cancel.getView().findViewById(R.id.commit_tv));
    // The request must carry o2, the row the dialog was last opened from, not o1 from the first
    // opening.
    assertEquals("o2", form(backend.await("POST", APP + "customer/cancelDepotOrder")).get("orderID"));
  }

  /** The order form is one long column: a tall screen leaves room for its quality list. */
  @Config(qualifiers = "w400dp-h3000dp")
  @Test public void brokerAddsAnInboundOrderForAClientAndViewsAnOrder() throws Exception {
    // The single listed order, o2, is the one whose details are opened at the end.
    FragmentActivity orders = brokerOrders(page("{\"orderID\":\"o2\",\"orderOrinum\":\"YS002\",\"orderOutnum\":\"CK002\","
        + "\"orderState\":2,\"orderType\":2,\"grainTypeStr\":\"玉米\",\"userName\":\"吉粮贸易\"}"));
    View order = row(orders.getWindow().getDecorView());
    assertEquals("原始仓单凭证号：YS002", text(order, R.id.odd_numbers));
    assertEquals("已审核", text(order, R.id.state_tv));
    assertEquals("所属公司：吉粮贸易", text(order, R.id.infor3_tv));

    // add an inbound order from the menu
    click(orders.findViewById(R.id.add_iv));
    // The add icon opens a popup menu; menu_1 leads to the inbound form and menu_2 to the outbound
    // one.
    PopupWindow menu = shadowOf(MyApplication.getInstance()).getLatestPopupWindow();
    click(menu.getContentView().findViewById(R.id.menu_1_layout));
    FragmentActivity add = build(next(orders, AddInTransactionActivity.class));
    // The inbound form loads the config map, which gives the category, breed, depot and depot
    // number lists picked from below.
    backend.await("GET", "/dljy-userservice/systems/getConfigTypeMap");
    // Committing the empty form first reports the missing seller and sends nothing.
    click(add.findViewById(R.id.commit_tv));
    assertTrue(texts(add).contains("请选择卖方交易商"));
    // the seller, from the dealer list
    click(add.findViewById(R.id.seller_tv));
    Intent dealers = next(add, SelectDealerActivity.class);
    // The seller field opens the dealer list with dealerType 1.
    assertEquals(1, dealers.getIntExtra("dealerType", 0));
    backend.server.answer("GET", APP + "agent/getDealerList", ok("[{\"userID\":\"u9\",\"userName\":\"松原粮库\"}]"));
    Activity select = build(dealers);
    backend.await("GET", APP + "agent/getDealerList");
    click(row(select.getWindow().getDecorView()).findViewById(R.id.root_view));
    // The dealer screen's result is fed back by hand, since Robolectric does not deliver it
    // between activities on its own.
    shadowOf(add).receiveResult(dealers, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
    assertEquals("松原粮库", text(add, R.id.seller_tv));
    // the category brings its quality items
    backend.server.answer("GET", "/dljy-userservice/depot/quality", ok("{\"qulityConfigList\":[{\"key\":\"霉变粒\",\"type\":2,\"comment\":[\"合格\",\"不合格\"]}]}"));
    // Picking category 0 (g1 in CONFIG) makes the form ask for that category's quality items by
    // grainID.
    click(add.findViewById(R.id.goods_type_tv));
    pick(0);
    assertEquals("g1", query(backend.await("GET", "/dljy-userservice/depot/quality"), "grainID"));
    // Row 0 is the 霉变粒 item; pick(1) takes 不合格, the second of its two answers, which then appears
    // in orderQuajson.
    click(row(add.getWindow().getDecorView(), R.id.quality_recycler_view, 0).findViewById(R.id.root_view));
    pick(1);
    click(add.findViewById(R.id.goods_breed_tv));
    pick(0);
    click(add.findViewById(R.id.country_level_tv));
    // Index 1 of the grade picker is sent as orderGbgrade 二等.
    pick(1);
    click(add.findViewById(R.id.country_tv));
    Intent countries = next(add, PickActivity.class);
    // The country picker returns a Country serialised with toJson under the "country" extra; its
    // name 中国 is sent as orderCountry.
    shadowOf(add).receiveResult(countries, Activity.RESULT_OK, new Intent().putExtra("country", new Country("CN", "中国").toJson()));
    click(add.findViewById(R.id.address_tv));
    // Three indices pick province, city and district; orderProvince then equals the first of the
    // application's province items.
    pick(0, 0, 0);
    click(add.findViewById(R.id.ware_house_tv));
    pick(0);
    click(add.findViewById(R.id.ware_house_num_tv));
    pick(0);
    ((EditText) add.findViewById(R.id.weight_edt)).setText("30");
    click(add.findViewById(R.id.packaging_type_tv));
    pick(0);
    click(add.findViewById(R.id.year_tv));
    // pick with no index keeps the picker's preset year.
    pick();
    ((EditText) add.findViewById(R.id.rate_edt)).setText("2");
    // the quality certificate photo, from the album
    shadowOf(MyApplication.getInstance()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    // Called before opening the photo picker so the album flow starts from a rested picker.
    pickerRested();
    click(add.findViewById(R.id.card_back_take_photo_iv));
    click(withText(topDialog(add).getDialog().getWindow().getDecorView(), "从相册选择"));
    // Choosing the album starts an activity for result; its intent is needed to hand back the
    // chosen media.
    Intent album = shadowOf(add).getNextStartedActivityForResult().intent;
    File photo = folder.newFile("quality.jpg");
    // Three bytes are enough for a real file to upload.
    Files.write(photo.toPath(), new byte[] {1, 2, 3});
    LocalMedia media = new LocalMedia();
    media.setPath(photo.getPath());
    media.setCompressPath(photo.getPath());
    backend.server.answer("POST", "/zuul/dljy-userservice/external/fileupload", ok("[\"img/quality.jpg\"]"));
    // The upload starts as soon as the album result arrives, before commit, and its answer becomes
    // the photo's server path.
    shadowOf(add).receiveResult(album, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
    // The multipart body names the file quality.jpg, checked by its filename header.
    assertTrue(backend.await("POST", "/zuul/dljy-userservice/external/fileupload").body().contains("filename=\"quality.jpg\""));

    backend.server.answer("POST", APP + "agent/addDepotOrder", ok("\"\""));
    click(add.findViewById(R.id.commit_tv));
    Map<String, String> sent = form(backend.await("POST", APP + "agent/addDepotOrder"));
    assertEquals("u9", sent.get("sellUserID"));
    assertEquals("g1", sent.get("grainID"));
    assertEquals("b1", sent.get("grainVariety"));
    assertEquals("二等", sent.get("orderGbgrade"));
    assertEquals("中国", sent.get("orderCountry"));
    assertEquals(MyApplication.getInstance().getOptions1Items().get(0).getName(), sent.get("orderProvince"));
    assertEquals("d1", sent.get("depotID"));
    assertEquals("n1", sent.get("depotNum"));
    assertEquals("30", sent.get("orderNumber"));
    // Packaging index 0 is sent as orderPacktype "1"; the outbound test picks index 1 and gets
    // "2".
    assertEquals("1", sent.get("orderPacktype"));
    // The server path from the upload answer, not the local file path, is sent with the order.
    assertEquals("img/quality.jpg", sent.get("orderQualityimg"));
    assertTrue(sent.get("orderQuajson"), sent.get("orderQuajson").contains("\"value\":\"不合格\""));
    assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
    // After adding, the broker list loads again; the spelling getDepotOrederList is the path as
    // the app sends it.
    backend.await("GET", APP + "agent/getDepotOrederList"); // the list reloads

    // an order's details
    click(order.findViewById(R.id.detail_button));
    backend.server.answer("GET", APP + "agent/getDepotOrderDetail", ok("{\"depotOrder\":{\"orderOutnum\":\"CK002\",\"sellUserName\":\"松原粮库\"}}"));
    Activity detail = build(next(orders, OutSettlementDetailActivity.class));
    assertEquals("o2", query(backend.await("GET", APP + "agent/getDepotOrderDetail"), "orderID"));
    assertEquals("出库单号:CK002", text(detail, R.id.title_tv));
    assertEquals("松原粮库", text(detail, R.id.saller_tv));
  }

  /** An outbound order's details show its buyer. */
  @Test public void brokerOutboundOrderDetailShowsTheBuyer() throws Exception {
    // order("YS002") gives orderID YS002, and the detail answer only fills the buyer and seller
    // names.
    FragmentActivity orders = brokerOrders(page(order("YS002")));
    click(row(orders.getWindow().getDecorView()).findViewById(R.id.detail_button));
    backend.server.answer("GET", APP + "agent/getDepotOrderDetail", ok("{\"depotOrder\":{\"buyUserName\":\"吉粮贸易\",\"sellUserName\":\"松原粮库\"}}"));
    Activity detail = build(next(orders, OutSettlementDetailActivity.class));
    backend.await("GET", APP + "agent/getDepotOrderDetail");
    assertEquals("吉粮贸易", text(detail, R.id.buyer_tv));
  }

  /** The outbound form is one long column too. */
  @Config(qualifiers = "w400dp-h3000dp")
  @Test public void brokerAddsAnOutboundOrderBetweenTwoClients() throws Exception {
    // An empty first page is enough, since only the add menu is used.
    FragmentActivity orders = brokerOrders(page());
    click(orders.findViewById(R.id.add_iv));
    click(shadowOf(MyApplication.getInstance()).getLatestPopupWindow().getContentView().findViewById(R.id.menu_2_layout));
    FragmentActivity add = build(next(orders, AddOutSettlementActivity.class));
    backend.await("GET", "/dljy-userservice/systems/getConfigTypeMap");
    ((EditText) add.findViewById(R.id.out_order_num_edt)).setText("CK300");
    ((EditText) add.findViewById(R.id.contract_num_edt)).setText("HT300");
    ((EditText) add.findViewById(R.id.target_num_edt)).setText("BD300");
    // Buyer: dealer list kind 1 from getDealerList; the seller below uses kind 2 from
    // getsellDealerList.
    dealer(add, R.id.buyer_tv, 1, "getDealerList", "{\"userID\":\"u1\",\"userName\":\"吉粮贸易\"}");
    dealer(add, R.id.seller_tv, 2, "getsellDealerList", "{\"userID\":\"u9\",\"userName\":\"松原粮库\",\"userAccount\":\"SY009\"}");
    // Picking the seller fills the seller account field from its userAccount.
    assertEquals("SY009", text(add, R.id.seller_account_edt));
    // An empty quality list, so no quality rows need answers.
    backend.server.answer("GET", "/dljy-userservice/depot/quality", ok("{\"qulityConfigList\":[]}"));
    click(add.findViewById(R.id.goods_type_tv));
    pick(0);
    assertEquals("g1", query(backend.await("GET", "/dljy-userservice/depot/quality"), "grainID"));
    click(add.findViewById(R.id.goods_breed_tv));
    pick(0);
    click(add.findViewById(R.id.level_1_tv));
    // level_1 index 1 is sent as orderGraingrade 一等, and level_2 index 0 as orderGbgrade 二等.
    pick(1);
    click(add.findViewById(R.id.level_2_tv));
    pick(0);
    click(add.findViewById(R.id.storage_state_tv));
    // Storage state index 1 is sent as grainStorageType "2".
    pick(1);
    click(add.findViewById(R.id.country_tv));
    Intent countries = next(add, PickActivity.class);
    shadowOf(add).receiveResult(countries, Activity.RESULT_OK, new Intent().putExtra("country", new Country("CN", "中国").toJson()));
    click(add.findViewById(R.id.address_tv));
    pick(0, 0, 0);
    click(add.findViewById(R.id.ware_house_tv));
    pick(0);
    click(add.findViewById(R.id.ware_house_num_tv));
    pick(0);
    ((EditText) add.findViewById(R.id.price_edt)).setText("2100");
    ((EditText) add.findViewById(R.id.price2_edt)).setText("63000");
    ((EditText) add.findViewById(R.id.weight_edt)).setText("30");
    click(add.findViewById(R.id.packaging_type_tv));
    pick(1);
    click(add.findViewById(R.id.year_tv));
    pick();
    // the quality certificate is wanted before the order goes out
    click(add.findViewById(R.id.commit_tv));
    assertTrue(texts(add).contains("请完善照片信息"));
    shadowOf(MyApplication.getInstance()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    pickerRested();
    click(add.findViewById(R.id.card_back_take_photo_iv));
    click(withText(topDialog(add).getDialog().getWindow().getDecorView(), "从相册选择"));
    Intent album = shadowOf(add).getNextStartedActivityForResult().intent;
    File photo = folder.newFile("quality.jpg");
    Files.write(photo.toPath(), new byte[] {1, 2, 3});
    LocalMedia media = new LocalMedia();
    media.setPath(photo.getPath());
    media.setCompressPath(photo.getPath());
    backend.server.answer("POST", "/zuul/dljy-userservice/external/fileupload", ok("[\"img/quality.jpg\"]"));
    shadowOf(add).receiveResult(album, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
    backend.await("POST", "/zuul/dljy-userservice/external/fileupload");

    backend.server.answer("POST", APP + "agent/addDepotOrder", ok("\"\""));
    click(add.findViewById(R.id.commit_tv));
    Map<String, String> sent = form(backend.await("POST", APP + "agent/addDepotOrder"));
    // The outbound form sends orderType "2".
    assertEquals("2", sent.get("orderType"));
    assertEquals("u1", sent.get("buyUserID"));
    assertEquals("u9", sent.get("sellUserID"));
    assertEquals("CK300", sent.get("orderOutnum"));
    assertEquals("HT300", sent.get("orderContract"));
    assertEquals("一等", sent.get("orderGraingrade"));
    assertEquals("二等", sent.get("orderGbgrade"));
    assertEquals("2", sent.get("grainStorageType"));
    assertEquals("2", sent.get("orderPacktype"));
    assertEquals("n1", sent.get("depotNum"));
    assertEquals("img/quality.jpg", sent.get("orderQualityimg"));
    assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
    // A successful outbound add closes the form.
    assertTrue(add.isFinishing());
  }

  /**
   * The broker's order list: the filter's states act as one choice (a second tap clears it) and
   * it sends state, kind and grain for page 1 and replaces the rows; a pull up appends page 2 of the same filter; typing
   * searches by the original receipt number from page 1.
   */
  @Test public void brokerOrderListFiltersPagesAndSearches() throws Exception {
    // Checks how the filter, paging and search each build the broker list request and what they do
    // to the rows.
    FragmentActivity orders = brokerOrders(page(order("YS002")));
    // The config request sent when the list opened is taken here before the filter is used.
    backend.await("GET", "/dljy-userservice/systems/getConfigTypeMap");

    click(orders.findViewById(R.id.screen_layout));
    View filter = fragment(orders, AgentCDScreenDialog.class).getView();
    click(filter.findViewById(R.id.state_3_tv));
    // A second tap on state 3 clears it, so state 2 alone is sent.
    click(filter.findViewById(R.id.state_3_tv));
    click(filter.findViewById(R.id.state_2_tv));
    click(filter.findViewById(R.id.type_2_tv));
    // The filter's grain row 0 is g1 from CONFIG.
    click(row(filter, R.id.recycler_view, 0).findViewById(R.id.type_tv));
    // Each step re-registers the list answer so the rows shown tell which request filled them.
    backend.server.answer("GET", APP + "agent/getDepotOrederList", page(order("YS003")));
    click(filter.findViewById(R.id.commit_tv));
    // The expected values are orderState 2, orderType 2, grainID g1 and currentPage 1.
    HttpUrl asked = HttpUrl.get(backend.await("GET", APP + "agent/getDepotOrederList").url());
    assertEquals(Arrays.asList("2", "2", "g1", "1"), Arrays.asList(asked.queryParameter("orderState"), asked.queryParameter("orderType"),
        asked.queryParameter("grainID"), asked.queryParameter("currentPage")));
    // The commit replaced the earlier YS002 row with YS003 alone.
    assertEquals(Collections.singletonList("原始仓单凭证号：YS003"), shown(orders));

    backend.server.answer("GET", APP + "agent/getDepotOrederList", page(order("YS004")));
    // Page 2 keeps state 2 from the filter, and YS004 is appended after YS003.
    pull(orders.findViewById(R.id.refresh_layout), 1200, 200);
    asked = HttpUrl.get(backend.await("GET", APP + "agent/getDepotOrederList").url());
    assertEquals(Arrays.asList("2", "2"), Arrays.asList(asked.queryParameter("orderState"), asked.queryParameter("currentPage")));
    assertEquals(Arrays.asList("原始仓单凭证号：YS003", "原始仓单凭证号：YS004"), shown(orders));

    backend.server.answer("GET", APP + "agent/getDepotOrederList", page(order("YS002")));
    ((EditText) orders.findViewById(R.id.search_edit)).setText("YS00");
    asked = HttpUrl.get(backend.await("GET", APP + "agent/getDepotOrederList").url());
    assertEquals(Arrays.asList("YS00", "1"), Arrays.asList(asked.queryParameter("orderOrinum"), asked.queryParameter("currentPage")));
    assertEquals(Collections.singletonList("原始仓单凭证号：YS002"), shown(orders));
  }

  /** The filter's reset clears the state and type that its commit sends. */
  @Config(qualifiers = "w400dp-h3000dp")
  @Test public void brokerOrderFilterResetSendsNoStateOrType() throws Exception {
    FragmentActivity orders = brokerOrders(page(order("YS002")));

    click(orders.findViewById(R.id.screen_layout));
    View filter = fragment(orders, AgentCDScreenDialog.class).getView();
    // State 2 and type 2 are chosen, then reset before commit.
    click(filter.findViewById(R.id.state_2_tv));
    click(filter.findViewById(R.id.type_2_tv));
    click(filter.findViewById(R.id.reset_tv));
    click(filter.findViewById(R.id.commit_tv));
    HttpUrl asked = HttpUrl.get(backend.await("GET", APP + "agent/getDepotOrederList").url());
    // HttpUrl.queryParameter gives null for a missing parameter, so "" means both are sent empty.
    assertEquals(Arrays.asList("", ""), Arrays.asList(asked.queryParameter("orderState"), asked.queryParameter("orderType")));
  }

  /** An inbound order refused after its photos went up closes the progress dialog. */
  @Config(qualifiers = "w400dp-h3000dp")
  @Test public void inboundOrderRefusedAfterItsPhotosWentUpLeavesTheFormFree() throws Exception {
    // The form is left empty apart from one goods photo, so the server upload goes through but the
    // seller check then refuses the commit.
    FragmentActivity orders = brokerOrders(page());
    click(orders.findViewById(R.id.add_iv));
    click(shadowOf(MyApplication.getInstance()).getLatestPopupWindow().getContentView().findViewById(R.id.menu_1_layout));
    FragmentActivity add = build(next(orders, AddInTransactionActivity.class));
    // a photo of the goods, from the album
    pickerRested();
    // Row 0 of the picture list is the add tile that opens the album.
    click(row(add.getWindow().getDecorView(), R.id.picture_recycler_view, 0).findViewById(R.id.item_add));
    Intent album = shadowOf(add).getNextStartedActivityForResult().intent;
    File photo = folder.newFile("goods.jpg");
    Files.write(photo.toPath(), new byte[] {1, 2, 3});
    LocalMedia media = new LocalMedia();
    media.setPath(photo.getPath());
    media.setCompressPath(photo.getPath());
    shadowOf(add).receiveResult(album, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));

    backend.server.answer("POST", "/zuul/dljy-userservice/external/fileupload", ok("[\"img/goods.jpg\"]"));
    // Commit uploads the goods photo first; the missing-seller refusal comes after that upload.
    click(add.findViewById(R.id.commit_tv));
    backend.await("POST", "/zuul/dljy-userservice/external/fileupload");
    assertTrue(texts(add).contains("请选择卖方交易商"));
    // The latest dialog is the upload's progress dialog; it must be closed once the commit is
    // refused.
    assertFalse(ShadowDialog.getLatestDialog().isShowing()); // the progress dialog of the upload
  }

  /** A broker opens the order list from the home tab's tile; the list's first answer is {@code firstPage}. */
  private FragmentActivity brokerOrders(String firstPage) throws Exception {
    // Both answers are registered before login and launch, because the list and config requests go
    // out while the screens open.
    Session.serve(backend.server, "start");
    backend.server.answer("GET", "/dljy-userservice/systems/getConfigTypeMap", CONFIG);
    backend.server.answer("GET", APP + "agent/getDepotOrederList", firstPage);
    Session.login(3);
    Activity home = Session.launch(backend);
    // Home tab 0 is taken from the pager adapter as HomeFragment so its broker tile can be
    // clicked.
    HomeFragment tab = (HomeFragment) ((FragmentPagerAdapter) ((ViewPager) home.findViewById(R.id.view_pager)).getAdapter()).getItem(0);
    click(tab.getView().findViewById(R.id.agent_my_form_layout));
    FragmentActivity orders = build(next(home, AgentCDManagementActivity.class));
    // Takes the list's opening request, so a caller's next await on this path meets a later
    // request.
    backend.await("GET", APP + "agent/getDepotOrederList");
    return orders;
  }

  /**
   * orderID and orderOrinum share the given number, with state 2 and type 2 fixed, as the filter
   * test expects.
   */
  private static String order(String original) {
    return "{\"orderID\":\"" + original + "\",\"orderOrinum\":\"" + original + "\",\"orderState\":2,\"orderType\":2,\"userName\":\"吉粮贸易\"}";
  }

  /** The original receipt numbers the order list shows. */
  private static List<String> shown(Activity orders) {
    // Reads each row's odd_numbers text in adapter order.
    RecyclerView list = orders.findViewById(R.id.recycler_view);
    List<String> shown = new ArrayList<>();
    // findViewByPosition gives null for a row that is not laid out, so every row must fit on
    // screen.
    for (int i = 0; i < list.getAdapter().getItemCount(); i++) shown.add(text(list.getLayoutManager().findViewByPosition(i), R.id.odd_numbers));
    return shown;
  }

  /** Picks a client of the dealer list {@code list} (kind {@code dealerType}) for the field {@code field}. */
  private void dealer(FragmentActivity form, int field, int dealerType, String list, String client) throws Exception {
    // Opens the dealer list from the form field, checks its kind, serves one client from the given
    // path and picks that row.
    click(form.findViewById(field));
    Intent dealers = next(form, SelectDealerActivity.class);
    assertEquals(dealerType, dealers.getIntExtra("dealerType", 0));
    backend.server.answer("GET", APP + "agent/" + list, ok("[" + client + "]"));
    Activity select = build(dealers);
    backend.await("GET", APP + "agent/" + list);
    click(row(select.getWindow().getDecorView()).findViewById(R.id.root_view));
    // Hands the dealer screen's result back to the form, which fills the field, as the seller
    // account check after the seller pick shows.
    shadowOf(form).receiveResult(dealers, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
  }

  /** Commit, then the confirmation dialog's commit. */
  private static void confirm(FragmentActivity screen) {
    // The first commit opens a confirmation dialog; the request, or the refusal, only follows the
    // dialog's own commit.
    click(screen.findViewById(R.id.commit_tv));
    click(topDialog(screen).getDialog().findViewById(R.id.commit_tv));
  }
}
