/*
 * Drives the depot screens end to end under Robolectric against a stub backend: each test
 * registers canned answers on backend.server, acts on real views through the Screens helpers, then
 * awaits the request the app sent and checks its query or form fields. Answers are registered
 * before the click that triggers them, and registered answers keep serving later requests to the
 * same path, so some awaits have no fresh answer of their own. The private helpers at the end fill
 * the add-depot form, reach the home tab, set field text and upload one photo through
 * Screens.photo.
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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.obverex.dlexchange.Backend;
import com.obverex.dlexchange.MyApplication;
import com.obverex.dlexchange.R;
import com.obverex.dlexchange.Session;
import com.obverex.dlexchange.activity.depotFunction.DepotMyTaskActivity;
import com.obverex.dlexchange.activity.depotFunction.HistoryTaskOrderDetailActivity;
import com.obverex.dlexchange.activity.depotFunction.TaskHistoryActivity;
import com.obverex.dlexchange.activity.depotFunction.TaskOrderDetailActivity;
import com.obverex.dlexchange.activity.depotFunction.dialog.OutDepotDialog;
import com.obverex.dlexchange.activity.depotFunction.dialog.TaskSearchDialog;
import com.obverex.dlexchange.activity.depotManagement.AddDepotActivity;
import com.obverex.dlexchange.activity.depotManagement.AddDepotNumActivity;
import com.obverex.dlexchange.activity.depotManagement.DepotManagementActivity;
import com.obverex.dlexchange.activity.depotManagement.DepotNumListActivity;
import com.obverex.dlexchange.activity.home.fragment.HomeFragment;
import com.obverex.dlexchange.activity.transactionFunction.dialog.TransacScreenDialog;
import com.obverex.stubs.backend.BackendServer;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A broker's depots and sub-depots, and a depot keeper's stock-out tasks. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class DepotJobsTest {
  /**
   * Holds the stub server that every test answers and awaits on.
   */
  @Rule public final Backend backend = new Backend();
  /**
   * Supplies real files for the photo uploads, which name them in their multipart bodies.
   */
  @Rule public final TemporaryFolder folder = new TemporaryFolder();

  /**
   * Path prefix shared by the agent and depot endpoints.
   */
  private static final String APP = "/dljy-userservice/app/";
  /**
   * One depot whose depotType 2 and depotVerifystate 2 are expected to show as the labels asserted
   * in the first test; depotID and userID come back in the sub-depot request.
   */
  private static final String DEPOT = "{\"depotID\":\"d1\",\"depotNumber\":\"CK01\",\"depotName\":\"长春一库\",\"depotType\":2,"
      + "\"depotVerifystate\":2,\"userID\":\"u7\",\"userLegalname\":\"王五\"}";
  /**
   * One entry per structure kind, so configNumber 2 and 5 are what any structure choice or default
   * sends.
   */
  private static final String TYPES = ok("{\"warestructureType\":[{\"configName\":\"钢混仓\",\"configNumber\":\"2\"}],"
      + "\"buildstructureType\":[{\"configName\":\"框架\",\"configNumber\":\"5\"}]}");
  /**
   * One stock-out task; outID is what the confirm and detail requests must carry.
   */
  private static final String TASK = "{\"outID\":\"out1\",\"orderOutnum\":\"CK003\",\"grainTypeStr\":\"玉米\",\"buyUserName\":\"吉粮贸易\",\"outNumber\":30}";
  /**
   * Two grain categories; in the filter grid, index 1 is the second entry, key g2.
   */
  private static final String GRAINS = ok("{\"allGrainList\":[{\"key\":\"g1\",\"value\":\"玉米\",\"list\":[]},{\"key\":\"g2\",\"value\":\"大豆\",\"list\":[]}]}");

  /** The add-depot form is one long column. */
  @Config(qualifiers = "w400dp-h4000dp")
  @Test public void brokerListsDepotsAddsADepotWithPhotosAndAddsASubDepot() throws Exception {
    Session.serve(backend.server, "start");
    backend.server.answer("GET", APP + "agent/getDepotList", page(DEPOT));
    Session.login(3);
    Activity home = Session.launch(backend);
    click(homeTab(home).getView().findViewById(R.id.agent_warehouse_management_layout));
    FragmentActivity depots = build(next(home, DepotManagementActivity.class));
    // The first load of the depot list asks for page 1.
    assertEquals("1", query(backend.await("GET", APP + "agent/getDepotList"), "currentPage"));
    View depot = row(depots.getWindow().getDecorView());
    assertEquals("仓库代码:CK01", text(depot, R.id.num_tv));
    assertEquals("民营仓库", text(depot, R.id.depot_type_tv));
    assertEquals("审核成功", text(depot, R.id.depot_state_tv));

    // a new depot: config, the form, the legal person's card photos; a mistyped password is refused
    click(depots.findViewById(R.id.add_iv));
    backend.server.answer("GET", "/dljy-userservice/systems/getTypeConfig", TYPES);
    FragmentActivity add = build(next(depots, AddDepotActivity.class));
    backend.await("GET", "/dljy-userservice/systems/getTypeConfig");
    fillDepot(add, "abc124");
    click(add.findViewById(R.id.commit_tv));
    // The confirmation abc124 differs from abc123, so the screen shows the mismatch message;
    // addDepot has no answer yet at this point.
    assertTrue(texts(add).contains("两次输入的密码不一致"));
    type(add, R.id.psd2_edt, "abc123");
    // Storage permissions are granted on the shadow application before any photo slot is used.
    shadowOf(MyApplication.getInstance()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    photo(add, R.id.card_front3_img, "front.jpg", "img/front.jpg");
    photo(add, R.id.card_front4_img, "back.jpg", "img/back.jpg");
    backend.server.answer("POST", APP + "agent/addDepot", ok("\"\""));
    click(add.findViewById(R.id.commit_tv));
    Map<String, String> sent = form(backend.await("POST", APP + "agent/addDepot"));
    assertEquals("松原二库", sent.get("depotName"));
    assertEquals("1", sent.get("depotType"));
    assertEquals("img/front.jpg", sent.get("userLegalimg"));
    assertEquals("img/back.jpg", sent.get("userLegalbackimg"));
    // pick(0, 0, 0) chose the first region of each column, so the province sent is the name of the
    // first top-level region the application loaded.
    assertEquals(MyApplication.getInstance().getOptions1Items().get(0).getName(), sent.get("depotProvince"));
    // The structure picker's first and only entry is 钢混仓, whose configNumber in TYPES is 2.
    assertEquals("2", sent.get("depotWarestructure"));
    assertEquals("周一", sent.get("depotDepthdate"));
    assertEquals("abc123", sent.get("userPassword"));
    // Compared with the field's shown text, not a fixed date, so the check holds whatever date
    // pick() lands on.
    assertEquals(text(add, R.id.construction_time_tv), sent.get("depotBuildtime"));
    // The success message appears in the topmost dialog fragment, not in the activity's own views.
    assertTrue(texts(topDialog(add).getDialog().getWindow().getDecorView()).contains("添加成功！"));
    backend.until(add::isFinishing, "the add-depot screen to close");
    backend.await("GET", APP + "agent/getDepotList"); // the list reloads

    // the depot's sub-depots, and a new one
    backend.server.answer("GET", "/dljy-userservice/depot/getSubDepotList", ok("[{\"depotName\":\"1号仓\",\"depotHousevolume\":\"5000\",\"depotWarestructure\":2}]"));
    click(depot.findViewById(R.id.add_depot_num_tv));
    FragmentActivity subs = build(next(depots, DepotNumListActivity.class));
    // The sub-depot list is asked for the clicked depot's own depotID, d1.
    assertEquals("d1", query(backend.await("GET", "/dljy-userservice/depot/getSubDepotList"), "depotID"));
    View sub = row(subs.getWindow().getDecorView());
    // The row shows the parent depot's name from DEPOT, not the 1号仓 served for the sub-depot.
    assertEquals("仓库名称：长春一库", text(sub, R.id.num_tv));
    assertEquals("单个仓容量：5000", text(sub, R.id.tv_1));
    // depotWarestructure 2 is turned into its name through the TYPES config loaded earlier.
    assertEquals("仓储结构：钢混仓", text(sub, R.id.tv_3));
    click(subs.findViewById(R.id.add_iv));
    FragmentActivity addSub = build(next(subs, AddDepotNumActivity.class));
    // The TYPES answer registered for the add-depot screen still serves this config request.
    backend.await("GET", "/dljy-userservice/systems/getTypeConfig");
    // The code field starts with the parent depot's depotNumber.
    assertEquals("CK01", text(addSub, R.id.depot_code_edt));
    type(addSub, R.id.depot_num_edt, "2号仓");
    click(addSub.findViewById(R.id.depot_year_tv));
    pick();
    click(addSub.findViewById(R.id.depot_address_tv));
    pick(0, 0, 0);
    type(addSub, R.id.depot_weight_edt, "8000");
    type(addSub, R.id.depot_detail_address_tv, "工业路1号");
    backend.server.answer("POST", APP + "agent/addSubDepot", ok("\"\""));
    click(addSub.findViewById(R.id.commit_tv));
    sent = form(backend.await("POST", APP + "agent/addSubDepot"));
    // The sub-depot goes out under its parent d1 and the owner u7 from DEPOT; the structure fields
    // carry the only TYPES entries, 2 and 5, though no structure was picked on this screen.
    assertEquals("d1", sent.get("depotParentID"));
    assertEquals("2号仓", sent.get("depotName"));
    assertEquals("8000", sent.get("depotHousevolume"));
    assertEquals("2", sent.get("depotWarestructure"));
    assertEquals("5", sent.get("depotBuildstructure"));
    assertEquals("u7", sent.get("userID"));
    assertTrue(texts(topDialog(addSub).getDialog().getWindow().getDecorView()).contains("添加成功！"));
    backend.until(addSub::isFinishing, "the add-sub-depot screen to close");
  }

  /**
   * Further depot photos picked from the album grid go up one after another when the form is
   * sent, then go with the depot as one '#'-joined field.
   */
  @Config(qualifiers = "w400dp-h4000dp")
  @Test public void furtherDepotPhotosUploadOneAfterAnotherAndGoJoined() throws Exception {
    Session.serve(backend.server, "start");
    Session.login(3);
    // The config answer is registered before the screen is built, since the screen asks for it
    // when it starts.
    Session.launch(backend); // the start loads the regions the address picker offers
    backend.server.answer("GET", "/dljy-userservice/systems/getTypeConfig", TYPES);
    FragmentActivity add = build(new Intent(MyApplication.getInstance(), AddDepotActivity.class));
    backend.await("GET", "/dljy-userservice/systems/getTypeConfig");
    fillDepot(add, "abc123");
    shadowOf(MyApplication.getInstance()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    photo(add, R.id.card_front3_img, "front.jpg", "img/front.jpg");
    photo(add, R.id.card_front4_img, "back.jpg", "img/back.jpg");
    pickerRested();
    // The first cell of the photo grid is the add slot; tapping it opens the album for a result.
    click(row(add.getWindow().getDecorView(), R.id.recycler_view, 0).findViewById(R.id.take_photo_layout));
    Intent album = shadowOf(add).getNextStartedActivityForResult().intent;
    ArrayList<LocalMedia> picked = new ArrayList<>();
    for (String name : new String[] {"yard.jpg", "gate.jpg"}) {
      File file = folder.newFile(name);
      // Each file gets a few bytes so the upload has real content to send.
      Files.write(file.toPath(), new byte[] {4, 5, 6});
      LocalMedia media = new LocalMedia();
      media.setPath(file.getPath());
      media.setCompressPath(file.getPath());
      picked.add(media);
    }
    // Feeds the two files back as the album's result, in the same form the picker library puts
    // them in.
    shadowOf(add).receiveResult(album, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
    assertEquals(3, ((RecyclerView) add.findViewById(R.id.recycler_view)).getAdapter().getItemCount()); // two photos and the add slot
    // One answer serves both uploads, so each photo comes back as img/more.jpg.
    backend.server.answer("POST", "/zuul/dljy-userservice/external/fileupload", ok("[\"img/more.jpg\"]"));
    backend.server.answer("POST", APP + "agent/addDepot", ok("\"\""));
    click(add.findViewById(R.id.commit_tv));
    // The awaits are in pick order: yard first, then gate.
    assertTrue(backend.await("POST", "/zuul/dljy-userservice/external/fileupload").body().contains("filename=\"yard.jpg\""));
    assertTrue(backend.await("POST", "/zuul/dljy-userservice/external/fileupload").body().contains("filename=\"gate.jpg\""));
    // The two returned paths, both img/more.jpg, are joined with '#' into the one field.
    assertEquals("img/more.jpg#img/more.jpg", form(backend.await("POST", APP + "agent/addDepot")).get("depotOtherimg"));
    backend.until(add::isFinishing, "the add-depot screen to close");
  }

  /**
   * A wrong pickup code is shown with the server's message and a right one reloads the tasks; then
   * the order detail opens, and the history list is filtered by grain and opens a past order.
   */
  @Test public void depotKeeperConfirmsAStockOutWithTheCodeSeesTheOrderAndFiltersHistory() throws Exception {
    Session.serve(backend.server, "start");
    // The grain categories are served before launch because the history filter later lists them.
    backend.server.answer("GET", "/dljy-userservice/systems/getConfigTypeMap", GRAINS);
    backend.server.answer("GET", APP + "depot/getMyMessionList", page(TASK));
    Session.login(5);
    Activity home = Session.launch(backend);
    click(homeTab(home).getView().findViewById(R.id.depot_task_layout));
    FragmentActivity tasks = build(next(home, DepotMyTaskActivity.class));
    backend.await("GET", APP + "depot/getMyMessionList");
    View task = row(tasks.getWindow().getDecorView());
    assertEquals("出库单号:CK003", text(task, R.id.num_tv));
    assertEquals("买方：吉粮贸易", text(task, R.id.tv_4));
    // The weight shows outNumber 30 as it came.
    assertEquals("30", text(task, R.id.weight_tv));

    // stock-out: a wrong code is refused with the server's word, the right one reloads the tasks
    click(task.findViewById(R.id.out_tv));
    // The code goes into the stock-out dialog's code field.
    type(fragment(tasks, OutDepotDialog.class).getView(), "135790");
    // A non-success statusCode makes the screen show the message the server sent.
    backend.server.answer("POST", APP + "depot/depotConfirmPw", "{\"statusCode\":1003,\"message\":\"提货密码错误\"}");
    click(fragment(tasks, OutDepotDialog.class).getView().findViewById(R.id.commit_tv));
    backend.await("POST", APP + "depot/depotConfirmPw");
    assertTrue(texts(tasks).contains("提货密码错误"));
    // The dialog is opened again from the same row for the second try.
    click(task.findViewById(R.id.out_tv));
    type(fragment(tasks, OutDepotDialog.class).getView(), "246810");
    backend.server.answer("POST", APP + "depot/depotConfirmPw", ok("\"\""));
    click(fragment(tasks, OutDepotDialog.class).getView().findViewById(R.id.commit_tv));
    Map<String, String> sent = form(backend.await("POST", APP + "depot/depotConfirmPw"));
    assertEquals("out1", sent.get("outID"));
    assertEquals("246810", sent.get("confirmPw"));
    // A confirmed stock-out reloads the task list from page 1.
    assertEquals("1", query(backend.await("GET", APP + "depot/getMyMessionList"), "currentPage"));

    // the order's detail
    backend.server.answer("GET", APP + "depot/getDepotOrderOutDetail", ok("{\"depotOrder\":{\"orderOutnum\":\"CK003\",\"buyUserName\":\"吉粮贸易\"},"
        + "\"depot\":{\"depotName\":\"长春一库\"},\"orderOut\":{\"outNumber\":30.50}}"));
    // The row is looked up again because the list was reloaded after the confirmation.
    click(row(tasks.getWindow().getDecorView()).findViewById(R.id.detail_tv));
    Activity detail = build(next(tasks, TaskOrderDetailActivity.class));
    assertEquals("out1", query(backend.await("GET", APP + "depot/getDepotOrderOutDetail"), "outID"));
    // outNumber 30.50 is expected to show as 30.5; the joined text is the failure message.
    assertTrue(texts(detail).toString(), texts(detail).contains("出库单号:CK003") && texts(detail).contains("30.5") && texts(detail).contains("长春一库"));

    // history, filtered by a grain category, and a past order's detail
    backend.server.answer("GET", APP + "depot/getMyMessionHistoryList", page(TASK));
    click(tasks.findViewById(R.id.right_iv));
    FragmentActivity history = build(next(tasks, TaskHistoryActivity.class));
    backend.await("GET", APP + "depot/getMyMessionHistoryList");
    // History rows hide the stock-out button.
    assertEquals(View.GONE, row(history.getWindow().getDecorView()).findViewById(R.id.out_tv).getVisibility());
    click(history.findViewById(R.id.search_layout));
    TaskSearchDialog filter = fragment(history, TaskSearchDialog.class);
    // Row 1 of the category grid is the second GRAINS entry, so the filter sends its key g2.
    click(row(filter.getView(), R.id.rv_type, 1).findViewById(R.id.type_tv));
    click(filter.getView().findViewById(R.id.tv_commit));
    assertEquals("g2", query(backend.await("GET", APP + "depot/getMyMessionHistoryList"), "grainType"));
    click(row(history.getWindow().getDecorView()).findViewById(R.id.detail_tv));
    Activity past = build(next(history, HistoryTaskOrderDetailActivity.class));
    // The detail answer registered earlier serves this request too.
    assertEquals("out1", query(backend.await("GET", APP + "depot/getDepotOrderOutDetail"), "outID"));
    assertTrue(texts(past).contains("出库单号:CK003"));
  }

  /** A grade committed in the stock-out tasks' filter goes out with the list request. */
  @Test public void depotTaskFilterSendsTheChosenGrade() throws Exception {
    Session.login(5);
    backend.server.answer("GET", "/dljy-userservice/systems/getConfigTypeMap", GRAINS);
    backend.server.answer("GET", APP + "depot/getMyMessionList", page(TASK));
    FragmentActivity tasks = build(new Intent(MyApplication.getInstance(), DepotMyTaskActivity.class));
    backend.await("GET", APP + "depot/getMyMessionList");
    click(tasks.findViewById(R.id.search_layout));
    TransacScreenDialog filter = fragment(tasks, TransacScreenDialog.class);
    // The level-two button stands for 二等, which goes out as orderGbgrade.
    click(filter.level2Tv);
    click(filter.commitTv);
    assertEquals("二等", query(backend.await("GET", APP + "depot/getMyMessionList"), "orderGbgrade"));
  }

  /** A keyword typed into the stock-out tasks or their history but not searched stays out of a further page of the list shown. */
  @Test public void depotTaskListsFurtherPageKeepsTheShownListsKeyword() throws Exception {
    Session.login(5);
    backend.server.answer("GET", "/dljy-userservice/systems/getConfigTypeMap", GRAINS);
    // Both screens are checked with the same steps; lists holds each one's endpoint name in the
    // same order.
    Class<?>[] screens = {DepotMyTaskActivity.class, TaskHistoryActivity.class};
    String[] lists = {"getMyMessionList", "getMyMessionHistoryList"};
    for (int i = 0; i < screens.length; i++) {
      backend.server.answer("GET", APP + "depot/" + lists[i], page(TASK));
      FragmentActivity tasks = build(new Intent(MyApplication.getInstance(), screens[i]));
      backend.await("GET", APP + "depot/" + lists[i]);
      // The keyword is only typed, never searched, so the list shown was loaded without it.
      type(tasks, R.id.search_edt, "CK9");
      // Pulling the refresh layout loads the next page.
      pull(tasks.findViewById(R.id.refresh_layout), 1200, 200);
      BackendServer.Request more = backend.await("GET", APP + "depot/" + lists[i]);
      assertEquals(lists[i], "2", query(more, "currentPage"));
      // The further page asks for page 2 with an empty orderOutnum, matching the list already
      // shown rather than the typed text.
      assertEquals(lists[i], "", query(more, "orderOutnum"));
    }
  }

  /** Fills the add-depot form (without photos); the password is abc123, confirmed as {@code confirmation}. */
  private static void fillDepot(FragmentActivity add, String confirmation) {
    type(add, R.id.depot_name_edt, "松原二库");
    type(add, R.id.registered_capital_edt, "500");
    type(add, R.id.company_code_edt, "91220700MA0000000X");
    // Both registration date pickers take pick() with no indices.
    click(add.findViewById(R.id.register_data_1_tv));
    pick();
    click(add.findViewById(R.id.register_data_2_tv));
    pick();
    type(add, R.id.legal_edt, "王五");
    type(add, R.id.legal_phone_edt, "13900000000");
    type(add, R.id.legal_id_edt, "220102198001010011");
    type(add, R.id.contact_edt, "赵六");
    type(add, R.id.contact_phone_edt, "13700000000");
    type(add, R.id.contact_phone2_edt, "0431-8000000");
    type(add, R.id.email_edt, "depot@example.com");
    type(add, R.id.contact_id_edt, "220102198501010022");
    click(add.findViewById(R.id.depot_address_tv));
    // Chooses the first entry in each column of the region picker.
    pick(0, 0, 0);
    type(add, R.id.depot_detail_address_edt, "工业路1号");
    type(add, R.id.area_edt, "2000");
    type(add, R.id.depot_num_edt, "6");
    click(add.findViewById(R.id.construction_time_tv));
    pick();
    click(add.findViewById(R.id.date_tv));
    // Takes the first entry of the day picker, which the first test expects to be 周一.
    pick(0);
    click(add.findViewById(R.id.structure_tv));
    pick(0);
    // Checks that the structure picker offered the first TYPES entry.
    assertEquals("钢混仓", text(add, R.id.structure_tv));
    type(add, R.id.psd_edt, "abc123");
    // Passing something other than abc123 leaves the form with mismatched passwords.
    type(add, R.id.psd2_edt, confirmation);
  }

  /**
   * The home tab is the first page of the home screen's pager.
   */
  private static HomeFragment homeTab(Activity home) {
    return (HomeFragment) ((FragmentPagerAdapter) ((ViewPager) home.findViewById(R.id.view_pager)).getAdapter()).getItem(0);
  }

  /**
   * Sets text directly on the view, with no key events or focus changes; setText still runs any
   * text watchers on it.
   */
  private static void type(Activity screen, int field, String text) {
    ((TextView) screen.findViewById(field)).setText(text);
  }

  /** Types into the code field of a dialog. */
  private static void type(View dialog, String code) {
    ((EditText) dialog.findViewById(R.id.code_edt)).setText(code);
  }

  /**
   * Passes this test's backend and temporary folder to the shared photo helper, which is why this
   * one is an instance method.
   */
  private void photo(FragmentActivity screen, int slot, String name, String uploaded) throws Exception {
    Screens.photo(backend, folder, screen, slot, name, uploaded);
  }
}
