/*
 * Robolectric tests walk a broker through the settlement tab's outbound, inbound and
 * vehicle-tracking screens, then check the form fields each action posts. Each test logs in
 * through SettlementTab and hands the stub server a named scenario with Session.serve. It then
 * opens a tab page by index and follows started activities and dialogs to the next screen. Answers
 * registered with backend.server.answer just before an action set what that action gets back.
 * Assertions read the captured requests through the query, form and body helpers. The last three
 * tests wrap the code under test in RxJavaPlugins.setErrorHandler or recreate the activity, to
 * check that failures arriving after a view or screen is gone stay quiet.
 */
package com.obverex.dlexchange.settlement;

import static com.obverex.dlexchange.settlement.SettlementTab.form;
import static com.obverex.dlexchange.settlement.SettlementTab.idle;
import static com.obverex.dlexchange.settlement.SettlementTab.pick;
import static com.obverex.dlexchange.settlement.SettlementTab.query;
import static com.obverex.dlexchange.settlement.SettlementTab.row;
import static com.obverex.dlexchange.settlement.SettlementTab.started;
import static com.obverex.dlexchange.settlement.SettlementTab.texts;
import static com.obverex.dlexchange.warehouse.Screens.fragment;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.king.zxing.CaptureActivity;
import com.obverex.dlexchange.Backend;
import com.obverex.dlexchange.R;
import com.obverex.dlexchange.Session;
import com.obverex.dlexchange.activity.base.dialog.ProgressDialog;
import com.obverex.dlexchange.activity.settlement.barterer.dialog.CarSearchScreenDialog;
import com.obverex.dlexchange.activity.settlement.broker.AddCarActivity;
import com.obverex.dlexchange.activity.settlement.broker.InCarActivity;
import com.obverex.dlexchange.activity.settlement.broker.InStorageFragment;
import com.obverex.dlexchange.activity.settlement.broker.InTaskActivity;
import com.obverex.dlexchange.activity.settlement.broker.OutStorageFragment;
import com.obverex.dlexchange.activity.settlement.broker.OutTaskActivity;
import com.obverex.dlexchange.activity.settlement.broker.VTCarDetailActivity;
import com.obverex.dlexchange.activity.settlement.broker.VehicleTrackingFragment;
import com.obverex.dlexchange.activity.settlement.broker.bean.LogisticsNumberBean;
import com.obverex.dlexchange.activity.settlement.broker.dialog.CarPlateDialog;
import com.obverex.dlexchange.activity.settlement.broker.dialog.LogisticsNumber2Dialog;
import com.obverex.dlexchange.activity.settlement.broker.dialog.LogisticsNumberDialog;
import com.obverex.dlexchange.home.Shown;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.reactivex.plugins.RxJavaPlugins;

import okhttp3.HttpUrl;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** A broker's settlement tab handles outbound and inbound cars and tracks cars in transit. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class BrokerHandlingJobsTest {
  /**
   * Success body for the save and state endpoints: status code 0.
   */
  private static final String OK = "{\"statusCode\":0,\"message\":\"ok\"}";
  /**
   * One stub backend per test; its captured requests are what await hands back.
   */
  @Rule public final Backend backend = new Backend();

  /** An outbound order's cars; a car is added (an empty form is refused) with a driver found by plate, then by a scanned logistics number, then the order's car leaves. */
  @Test public void outboundHandlingAddsAScannedCarAndShipsTheOrdersCar() throws Exception {
    // Opens the outbound order with its car list already requested; later steps in this test come
    // back to this task screen.
    OutTaskActivity task = outboundTask();
    // The order's remaining tonnage is shown from the scenario's order data.
    assertEquals("剩余30吨", task.tvResidue.getText().toString());
    assertEquals(List.of("30.5 吨", "吉A11111", "待出库"), texts(row(task.rvCar, 0)));

    // The add row opens a blank car form, which asks for the grain's quality items straight away.
    task.llAdd.performClick();
    AddCarActivity add = started(task, AddCarActivity.class);
    assertEquals("g1", query(backend.await("GET", "/dljy-userservice/depot/quality"), "grainID"));
    // Submitting with required fields empty only shows a message; no add-car request is answered
    // yet.
    add.findViewById(R.id.act_addcar_btn_refuse).performClick();
    idle();
    assertTrue(texts(add.getWindow().getDecorView()).contains("请完善所有必填信息"));

    add.flAddPlate.performClick();
    idle();
    // A plate-prefix dialog lists regions; tapping a row puts its prefix in the plate field's
    // label.
    row(fragment(add, CarPlateDialog.class).recyclerView, 22).findViewById(R.id.tv_plate).performClick();
    idle();
    assertEquals("吉", add.tvAddPlate.getText().toString());
    add.etAddPlate.setText("A66666");
    // The mapping lookup sends the prefix and the typed rest joined as one plate.
    add.match1Tv.performClick();
    assertEquals("吉A66666", query(backend.await("GET", "/dljy-userservice/app/agent/getMappingCarInfo"), "carLicense"));
    // Confirming the found mapping fills the driver's name into the form.
    fragment(add, LogisticsNumber2Dialog.class).submitTv.performClick();
    idle();
    assertEquals("周师傅", add.etAddName.getText().toString());

    // Granted up front so that tapping the scan icon starts the scanner.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    add.qrCodeIv.performClick();
    idle();
    // The scanner is started for a result; the test replies as the scanner would, with the code in
    // SCAN_RESULT.
    Intent scanner = shadowOf(add).getNextStartedActivityForResult().intent;
    assertEquals(CaptureActivity.class.getName(), scanner.getComponent().getClassName());
    shadowOf(add).receiveResult(scanner, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "WL-001"));
    // The scanned code is looked up as a logistics number, and its car shows in a dialog.
    assertEquals("WL-001", query(backend.await("GET", "/dljy-userservice/app/agent/getCarLogisInfo"), "logisticsNumber"));
    LogisticsNumberDialog found = fragment(add, LogisticsNumberDialog.class);
    assertTrue(texts(found.getDialog().getWindow().getDecorView()).containsAll(List.of("吉A22222", "刘师傅")));
    found.submitTv.performClick();
    idle();
    // Confirming the scanned car splits its plate back into the prefix label and the rest.
    assertEquals("吉", add.tvAddPlate.getText().toString());
    assertEquals("A22222", add.etAddPlate.getText().toString());

    add.etAddPi.setText("15.2");
    add.etAddMao.setText("45.7");
    // Net is worked out as gross minus tare: 45.7 - 15.2 = 30.5.
    assertEquals("30.5", add.etAddJing.getText().toString());
    // The quality value is typed with focus first, as a user would do it.
    type((EditText) row(add.rvQuality, 0).findViewById(R.id.quality_value_edt), "14");
    row(add.rvAddPhoto, 0).findViewById(R.id.item_add).performClick();
    pick(add, "car.jpg");
    // Both answers are registered before submit, since submit uploads the photo and then posts the
    // form.
    backend.server.answer("POST", "/zuul/dljy-userservice/external/fileupload", "{\"statusCode\":0,\"message\":[\"http://203.0.113.10:7040/upload/car1.jpg\"]}");
    backend.server.answer("POST", "/dljy-userservice/app/agent/addSellOutCar", OK);
    add.findViewById(R.id.act_addcar_btn_refuse).performClick();
    // The upload has to finish first, because its returned URL becomes the form's image field.
    backend.await("POST", "/zuul/dljy-userservice/external/fileupload");
    Map<String, String> saved = form(backend.await("POST", "/dljy-userservice/app/agent/addSellOutCar"));
    assertEquals("o51", saved.get("outID"));
    assertEquals("吉A22222", saved.get("carLicense"));
    assertEquals("220103198502021234", saved.get("carDrilicense"));
    assertEquals("30.5", saved.get("carOutnet"));
    assertEquals("WL-001", saved.get("carLogisNum"));
    assertEquals("四平市铁东区", saved.get("carRealAddress"));
    assertEquals("http://203.0.113.10:7040/upload/car1.jpg", saved.get("carOutimg"));
    // The quality items go as JSON text, and the typed 14 must be in it.
    assertTrue(saved.get("carOutquajson"), saved.get("carOutquajson").contains("\"value\":\"14\""));
    // A saved form closes itself.
    assertTrue(add.isFinishing());

    // Marks the first car as selected, so agree has a car to send.
    row(task.rvCar, 0).findViewById(R.id.item_select_car_iv_state).performClick();
    backend.server.answer("POST", "/dljy-userservice/app/agent/appSellOutCarState", OK);
    task.findViewById(R.id.act_outtask_btn_agree).performClick();
    // Only the selected car's id is posted, as a plain form body.
    assertEquals("carIDs=c51", backend.await("POST", "/dljy-userservice/app/agent/appSellOutCarState").body());
    assertEquals("出库操作成功", ShadowToast.getTextOfLatestToast());
    assertTrue(task.isFinishing());
  }

  /**
   * An order's existing cars: a car already out can't be chosen and opens read-only with its
   * quality; a waiting car is updated keeping the keys of its stored photos.
   */
  @Test public void existingCarsOpenReadOnlyOnceOutAndUpdateKeepingStoredPhotos() throws Exception {
    OutTaskActivity task = outboundTask();
    // Row 1 is a car already out; tapping its selector is refused with a message.
    row(task.rvCar, 1).findViewById(R.id.item_select_car_iv_state).performClick();
    idle();
    assertTrue(texts(task.getWindow().getDecorView()).contains("当前车辆无法出库选择"));
    // Opening that car shows the form read-only: the title changes, the buttons are hidden and the
    // gross field is disabled.
    row(task.rvCar, 1).findViewById(R.id.item_select_car_fl_all).performClick();
    AddCarActivity out = started(task, AddCarActivity.class);
    assertEquals("车辆信息", out.tvTitle.getText().toString());
    assertFalse(out.btnSubmit.isShown());
    assertFalse(out.findViewById(R.id.act_addcar_btn_agree).isShown());
    assertFalse(out.etAddMao.isEnabled());
    assertTrue(texts(row(out.rvQuality, 0)).containsAll(List.of("水分", "13")));

    // The waiting car opens filled from the stored car, with the plate split as before.
    row(task.rvCar, 0).findViewById(R.id.item_select_car_fl_all).performClick();
    AddCarActivity waiting = started(task, AddCarActivity.class);
    assertEquals("A11111", waiting.etAddPlate.getText().toString());
    waiting.etAddMao.setText("45.7");
    backend.server.answer("POST", "/dljy-userservice/app/agent/updateSellOutCar", OK);
    waiting.findViewById(R.id.act_addcar_btn_refuse).performClick();
    Map<String, String> updated = form(backend.await("POST", "/dljy-userservice/app/agent/updateSellOutCar"));
    assertEquals("c51", updated.get("carID"));
    // With gross 45.7 and net 30.7, the stored tare is 15.0.
    assertEquals("30.7", updated.get("carOutnet"));
    // The stored photo keys go back unchanged, and carOutimg stays empty because no new photo was
    // picked.
    assertEquals("k51", updated.get("uploadedOutimg"));
    assertEquals("kd51", updated.get("uploadedDriimg"));
    assertEquals("", updated.get("carOutimg"));
    assertTrue(waiting.isFinishing());
  }

  /** An inbound order's arriving car is weighed in (choosing no car is refused), then the car is taken in. */
  @Test public void inboundHandlingWeighsInTheArrivingCarAndTakesItIn() throws Exception {
    // Inbound cars sit on tab page 3.
    SettlementTab.login(backend, 3);
    Session.serve(backend.server, "settlement/inbound");
    InStorageFragment page = SettlementTab.page(backend, 3);
    backend.await("GET", "/dljy-userservice/app/agent/getBuyExecuteAgentInList");
    List<String> shown = texts(page.recyclerView);
    assertTrue(shown.toString(), shown.containsAll(List.of("CK-61", "40.0 吨", "10.0 吨", "吉粮贸易")));

    row(page.recyclerView, 0).findViewById(R.id.instorage_tv_out).performClick();
    InTaskActivity task = started(page.getActivity(), InTaskActivity.class);
    assertEquals("o61", query(backend.await("GET", "/dljy-userservice/app/agent/getBuyOutCarList"), "outID"));
    assertEquals(List.of("0.0 吨", "吉A33333", "待入库"), texts(row(task.rvCar, 0)));
    // Agree with no car selected is refused with a message before any request.
    task.findViewById(R.id.act_intask_btn_agree).performClick();
    idle();
    assertTrue(texts(task.getWindow().getDecorView()).contains("请选择车辆"));

    // The car's page shows its outbound details (plate, net, sender, logistics weight and quality)
    // next to the inbound weighing fields.
    row(task.rvCar, 0).findViewById(R.id.item_select_car_fl_all).performClick();
    InCarActivity car = started(task, InCarActivity.class);
    assertEquals("g1", query(backend.await("GET", "/dljy-userservice/depot/quality"), "grainID"));
    assertEquals("吉A33333", car.tvPalte.getText().toString());
    assertEquals("30.5", car.tvOutJing.getText().toString());
    assertEquals("张三(13900000003)", car.tvOutPerson.getText().toString());
    assertEquals("12.5", car.tvWuLiu.getText().toString());
    assertTrue(texts(row(car.rvOut, 0)).containsAll(List.of("水分", "14")));
    car.etAddPi.setText("15.1");
    car.etAddMao.setText("45.4");
    // In-net 45.4 - 15.1 = 30.3, and the loss is the outbound net minus the in-net: 30.5 - 30.3 =
    // 0.2.
    assertEquals("30.3", car.tvInJing.getText().toString());
    assertEquals("0.2", car.tvInSunyi.getText().toString());
    type((EditText) row(car.rvIn, 0).findViewById(R.id.quality_value_edt), "14.5");
    backend.server.answer("POST", "/dljy-userservice/app/agent/appBuyInCarUnSave", OK);
    // This save posts the weights and quality without taking the car in; the state call below does
    // that.
    car.findViewById(R.id.act_incar_btn_agree).performClick();
    Map<String, String> weighed = form(backend.await("POST", "/dljy-userservice/app/agent/appBuyInCarUnSave"));
    assertEquals("o61", weighed.get("outID"));
    assertEquals("c61", weighed.get("carID"));
    assertEquals("15.1", weighed.get("carIntare"));
    assertEquals("45.4", weighed.get("carIngross"));
    assertEquals("30.3", weighed.get("carInnet"));
    // The typed inbound quality value must be in the quality JSON.
    assertTrue(weighed.get("carInquajson"), weighed.get("carInquajson").contains("\"value\":\"14.5\""));
    assertTrue(car.isFinishing());

    // Selecting the weighed car and agreeing posts its id to the take-in endpoint.
    row(task.rvCar, 0).findViewById(R.id.item_select_car_iv_state).performClick();
    backend.server.answer("POST", "/dljy-userservice/app/agent/appBuyInCarState", OK);
    task.findViewById(R.id.act_intask_btn_agree).performClick();
    assertEquals("carIDs=c61", backend.await("POST", "/dljy-userservice/app/agent/appBuyInCarState").body());
    assertEquals("入库操作成功", ShadowToast.getTextOfLatestToast());
    assertTrue(task.isFinishing());
  }

  /** Cars in transit filtered by grain (the wait dialog goes once they come), a refused plate search shows the server's word, a car's detail shows weights, quality and photos. */
  @Test public void vehicleTrackingFiltersCarsAndShowsACarsDetail() throws Exception {
    SettlementTab.login(backend, 3);
    Session.serve(backend.server, "settlement/tracking");
    // Cars in transit sit on tab page 4, and the page asks for its list as it opens.
    VehicleTrackingFragment page = SettlementTab.page(backend, 4);
    backend.await("GET", "/dljy-userservice/app/agent/getCarList");

    page.screenLayout.performClick();
    idle();
    // The filter dialog is a child fragment of the page, so it is looked up in the child fragment
    // manager.
    CarSearchScreenDialog filter = fragment(page.getChildFragmentManager(), CarSearchScreenDialog.class);
    row(filter.recyclerView, 1).findViewById(R.id.type_tv).performClick();
    filter.commitTv.performClick();
    // Applying a grain filter restarts from page 1 with that grain's id.
    HttpUrl found = HttpUrl.get(backend.await("GET", "/dljy-userservice/app/agent/getCarList").url());
    assertEquals("g3", found.queryParameter("grainID"));
    assertEquals("1", found.queryParameter("currentPage"));
    List<String> shown = texts(page.recyclerView);
    assertTrue(shown.toString(), shown.containsAll(List.of("CK-71", "吉A44444", "30.5 吨", "HT-007", "--")));
    // The filter shows a wait dialog, which has to be gone once the list has come back.
    assertFalse("the filter's wait dialog is gone", waiting(page.getActivity()));

    // A non-zero status code is treated as a failure, and its message is shown to the user.
    backend.server.answer("GET", "/dljy-userservice/app/agent/getCarList", "{\"statusCode\":1003,\"message\":\"车牌号不存在\"}");
    // Typing into the search field sends the search at once with the text as carLicense.
    page.searchEdit.setText("吉B");
    assertEquals("吉B", query(backend.await("GET", "/dljy-userservice/app/agent/getCarList"), "carLicense"));
    assertTrue(texts(page.getActivity().getWindow().getDecorView()).contains("车牌号不存在"));

    // The detail screen asks for the car by id and fills in the driver, address and weights.
    row(page.recyclerView, 0).findViewById(R.id.vehicletracking_tv_detail).performClick();
    VTCarDetailActivity car = started(page.getActivity(), VTCarDetailActivity.class);
    assertEquals("c71", query(backend.await("GET", "/dljy-userservice/app/agent/getCarDetail"), "carID"));
    assertEquals("赵师傅", car.tvName.getText().toString());
    assertEquals("公主岭市", car.tvHarvestAddress2.getText().toString());
    assertEquals("45.7", car.tvTable12.getText().toString());
    assertEquals("30.5", car.tvTable13.getText().toString());
    // The quality list fills after a queued step, so the looper is run before it is read.
    idle();
    List<String> quality = texts(car.rvTable2);
    assertTrue(quality.toString(), quality.containsAll(List.of("水分", "14")));
    // The scenario's car has outbound photos and no inbound photos.
    assertEquals(1, car.rvOut.getAdapter().getItemCount());
    assertEquals(0, car.rvIn.getAdapter().getItemCount());
  }

  /** Pulled up, cars in transit found by a plate ask for the next page of that plate. */
  @Test public void vehicleTrackingFoundByPlatePagesOnWithinThePlate() throws Exception {
    SettlementTab.login(backend, 3);
    Session.serve(backend.server, "settlement/tracking");
    VehicleTrackingFragment page = SettlementTab.page(backend, 4);
    backend.await("GET", "/dljy-userservice/app/agent/getCarList");
    page.searchEdit.setText("吉A");
    // The plate search's first page must be answered before the pull, so the pull continues that
    // search.
    backend.await("GET", "/dljy-userservice/app/agent/getCarList");
    // Pulling up by 600 pixels triggers loading more; the next request keeps the plate and moves
    // to page 2.
    Shown.pull(page.refreshLayout, -600);
    HttpUrl more = HttpUrl.get(backend.await("GET", "/dljy-userservice/app/agent/getCarList").url());
    assertEquals("2", more.queryParameter("currentPage"));
    assertEquals("吉A", more.queryParameter("carLicense"));
  }

  /** A further page of cars in transit that failed is asked for again by the next pull, not skipped. */
  @Test public void vehicleTrackingAsksAgainForAFurtherPageThatFailed() throws Exception {
    String cars = "/dljy-userservice/app/agent/getCarList";
    SettlementTab.login(backend, 3);
    Session.serve(backend.server, "settlement/tracking");
    VehicleTrackingFragment page = SettlementTab.page(backend, 4);
    backend.await("GET", cars);
    // Only page 2 fails; a query-specific answer is taken to override the scenario's answer for
    // that page.
    backend.server.answer("GET", cars + "?currentPage=2", "{\"statusCode\":1003,\"message\":\"网络异常\"}");
    Shown.pull(page.refreshLayout, -600);
    assertEquals("2", query(backend.await("GET", cars), "currentPage"));
    // After the failure the page number was not advanced, so the second pull asks for page 2
    // again.
    Shown.pull(page.refreshLayout, -600);
    assertEquals("2", query(backend.await("GET", cars), "currentPage"));
  }

  /** The goods types refused after the tracking page's view went (its pager page detached, the page kept): nothing shows, no crash. */
  @Test public void vehicleTrackingTakesRefusedGoodsTypesAfterItsViewWent() throws Exception {
    String goods = "/dljy-userservice/systems/getConfigTypeMap";
    SettlementTab.login(backend, 3);
    VehicleTrackingFragment page = SettlementTab.page(backend, 4);
    // The page asks for the goods types twice while opening; both are awaited so that the failure
    // answer applies only to later requests.
    backend.await("GET", goods);
    backend.await("GET", goods);
    backend.server.answer("GET", goods, "{\"statusCode\":1003,\"message\":\"类型加载失败\"}");
    List<Throwable> crashes = new ArrayList<>();
    // Errors that find no subscriber go to RxJavaPlugins' handler; collecting them turns a crash
    // into a failed assertion.
    RxJavaPlugins.setErrorHandler(crashes::add);
    try {
      FragmentManager pages = page.getParentFragmentManager();
      // Detach, attach, detach: the attach makes the view again and asks again, and the last
      // detach drops the view before the failure comes back.
      pages.beginTransaction().detach(page).commitNow();
      pages.beginTransaction().attach(page).commitNow();
      pages.beginTransaction().detach(page).commitNow();
      backend.await("GET", goods);
      assertEquals(List.of(), crashes);
    } finally {
      // Reset so that later tests get RxJava's default handling again.
      RxJavaPlugins.setErrorHandler(null);
    }
  }

  /** The car form recreated (a rotation) while a scanned car's sheet shows: the sheet, its car and its answer gone, closes. */
  @Test public void scannedCarSheetClosesWhenTheCarFormIsRecreated() {
    // The form is created with no intent, just to host the dialog.
    ActivityController<AddCarActivity> add = Robolectric.buildActivity(AddCarActivity.class).setup();
    new LogisticsNumberDialog(new LogisticsNumberBean()).show(add.get().getSupportFragmentManager(), "");
    idle();
    // The dialog was built with a bean that a recreated screen cannot restore, so after recreate
    // no such dialog may remain.
    add.recreate();
    idle();
    assertTrue(add.get().getSupportFragmentManager().getFragments().stream().noneMatch(LogisticsNumberDialog.class::isInstance));
  }

  /** The broker's outbound page, its order opened for handling. */
  private OutTaskActivity outboundTask() throws Exception {
    // Outbound orders sit on tab page 2; the list must show the order before its first row is
    // opened.
    SettlementTab.login(backend, 3);
    Session.serve(backend.server, "settlement/outbound");
    OutStorageFragment page = SettlementTab.page(backend, 2);
    backend.await("GET", "/dljy-userservice/app/agent/getSellExecuteAgentOutList");
    List<String> shown = texts(page.recyclerView);
    assertTrue(shown.toString(), shown.containsAll(List.of("CK-51", "合计申请数量：60 吨", "长春一号库", "四平饲料厂")));
    row(page.recyclerView, 0).findViewById(R.id.outstorage_tv_out).performClick();
    OutTaskActivity task = started(page.getActivity(), OutTaskActivity.class);
    // Opening the order asks for its cars by order id.
    assertEquals("o51", query(backend.await("GET", "/dljy-userservice/app/agent/getSellOutCarList"), "outID"));
    return task;
  }

  /** Whether a wait dialog shows over {@code screen}. */
  private static boolean waiting(FragmentActivity screen) {
    // A wait dialog counts only while its dialog exists and is showing, not merely while the
    // fragment is attached.
    return screen.getSupportFragmentManager().getFragments().stream()
        .anyMatch(f -> f instanceof ProgressDialog && ((ProgressDialog) f).getDialog() != null && ((ProgressDialog) f).getDialog().isShowing());
  }

  /** Types into a field as a user does: it takes the focus first. */
  private static void type(EditText field, String text) {
    // Some fields react only to focused input, so focus comes before the text.
    field.requestFocus();
    field.setText(text);
  }

}
