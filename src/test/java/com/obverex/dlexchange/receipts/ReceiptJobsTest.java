package com.obverex.dlexchange.receipts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.obverex.bean.UserDetailBean;
import com.obverex.dlexchange.Backend;
import com.obverex.dlexchange.MyApplication;
import com.obverex.dlexchange.R;
import com.obverex.dlexchange.Session;
import com.obverex.dlexchange.activity.cdManagement.ApplyTransactionActivity;
import com.obverex.dlexchange.activity.cdManagement.CDHistoryActivity;
import com.obverex.dlexchange.activity.cdManagement.CDManagementActivity;
import com.obverex.dlexchange.activity.cdManagement.InTransactionFragment;
import com.obverex.dlexchange.activity.cdManagement.OutSettlement2DetailActivity;
import com.obverex.dlexchange.activity.cdManagement.OutSettlementFragment;
import com.obverex.dlexchange.activity.cdManagement.dialog.CancleTransactionDailog;
import com.obverex.stubs.backend.BackendServer;

import java.util.ArrayList;
import java.util.List;

import okhttp3.HttpUrl;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** N-32 (my warehouse receipts) and N-33 (a broker's client receipts). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class ReceiptJobsTest {
  @Rule public final Backend backend = new Backend();

  private static final String APP = "/dljy-userservice/app/";
  private static final String GRAINS = "{\"statusCode\":0,\"message\":{\"allGrainList\":[{\"key\":\"g1\",\"value\":\"玉米\",\"list\":[]}]}}";
  private static final String RECEIPT = "{\"orderID\":\"o1\",\"orderOrinum\":\"YS001\",\"orderOutnum\":\"CK001\",\"grainTypeStr\":\"玉米\","
      + "\"grainVariety\":\"黄玉米\",\"orderYear\":\"2023\",\"orderNumberStr\":\"100\",\"orderGbgrade\":\"二等\",\"depotName\":\"长春一库\","
      + "\"orderNowState\":4,\"orderDotype\":1,\"modelInfoType\":3,\"crttime\":\"2024-03-01\"}";

  @Test public void myReceiptsListApplyCancelHistoryAndDetail() throws Exception {
    UserDetailBean user = Session.login(1);
    user.setUserPhone("13800000000");
    backend.server.answer("GET", "/dljy-userservice/systems/getConfigTypeMap", GRAINS);
    backend.server.answer("GET", APP + "depot/getListDepotOrder", page(RECEIPT));
    FragmentActivity receipts = build(new Intent(MyApplication.getInstance(), CDManagementActivity.class));
    List<String> kinds = new ArrayList<>();
    for (int i = 0; i < 2; i++) kinds.add(query(backend.await("GET", APP + "depot/getListDepotOrder"), "orderType"));
    assertTrue(kinds.toString(), kinds.contains("1") && kinds.contains("2"));
    View trading = row(fragment(receipts, InTransactionFragment.class));
    assertEquals("原始仓单凭证号: YS001", text(trading, R.id.odd_numbers));
    View out = row(fragment(receipts, OutSettlementFragment.class));
    assertEquals("出库单号: CK001", text(out, R.id.odd_numbers));
    assertEquals("未交收", text(out, R.id.state_tv));

    // apply to list the receipt for trading: a missing price is refused, then the request goes out
    click(trading.findViewById(R.id.apply_button));
    backend.server.answer("GET", "/dljy-userservice/depot/getDepotGrain", "{\"statusCode\":0,\"message\":{}}");
    FragmentActivity apply = build(next(receipts, ApplyTransactionActivity.class));
    backend.await("GET", "/dljy-userservice/depot/getDepotGrain");
    assertEquals("原始仓单凭证号：YS001", text(apply.getWindow().getDecorView(), R.id.title_tv));
    click(apply.findViewById(R.id.rg1_rb1));
    assertEquals("创新竞价", text(apply.getWindow().getDecorView(), R.id.market_tv));
    confirm(apply);
    assertTrue(texts(apply).contains("请先设置挂拍价"));
    ((EditText) apply.findViewById(R.id.price1_tv)).setText("2150");
    backend.server.answer("POST", APP + "depot/updateAvailableDepotOrder", "{\"statusCode\":0,\"message\":\"\"}");
    confirm(apply);
    String body = backend.await("POST", APP + "depot/updateAvailableDepotOrder").body();
    assertTrue(body, body.contains("orderID=o1") && body.contains("orderQuotedprice=2150") && body.contains("orderTradmarket=4"));
    assertEquals("已提交申请！", ShadowToast.getTextOfLatestToast());
    backend.await("GET", APP + "depot/getListDepotOrder"); // the trading list reloads

    // cancel the transferred-out receipt with the code sent to the phone
    click(out.findViewById(R.id.cancel_button));
    CancleTransactionDailog cancel = dialog(receipts, CancleTransactionDailog.class);
    click(cancel.getView().findViewById(R.id.commit_tv));
    assertEquals("请先获取验证码", ShadowToast.getTextOfLatestToast());
    backend.server.answer("GET", "/dljy-userservice/external/getCode", "{\"statusCode\":0,\"message\":\"\"}");
    click(cancel.getView().findViewById(R.id.get_code_tv));
    assertEquals("13800000000", query(backend.await("GET", "/dljy-userservice/external/getCode"), "phone"));
    ((EditText) cancel.getView().findViewById(R.id.code_edt)).setText("246810");
    backend.server.answer("POST", APP + "customer/cancelDepotOrder", "{\"statusCode\":0,\"message\":\"\"}");
    click(cancel.getView().findViewById(R.id.commit_tv));
    body = backend.await("POST", APP + "customer/cancelDepotOrder").body();
    assertTrue(body, body.contains("orderID=o1") && body.contains("phoneCode=246810") && body.contains("state=2"));
    assertTrue(texts(receipts).contains("注销成功！"));

    // history
    click(receipts.findViewById(R.id.right_iv));
    backend.server.answer("GET", APP + "depot/getListDepotOrderHistory", page(RECEIPT.replace("\"orderNowState\":4", "\"orderNowState\":5")));
    Activity history = build(next(receipts, CDHistoryActivity.class));
    backend.await("GET", APP + "depot/getListDepotOrderHistory");
    backend.await("GET", APP + "depot/getListDepotOrderHistory");
    assertTrue(texts(history).toString(), texts(history).contains("出库单号: CK001"));

    // detail of the transferred-out receipt
    click(out.findViewById(R.id.detail_button));
    backend.server.answer("GET", APP + "agent/getDepotOrderDetail",
        "{\"statusCode\":0,\"message\":{\"depotOrder\":" + RECEIPT + ",\"depot\":{\"depotName\":\"长春一库\"}}}");
    Activity detail = build(next(receipts, OutSettlement2DetailActivity.class));
    assertEquals("o1", query(backend.await("GET", APP + "agent/getDepotOrderDetail"), "orderID"));
    assertEquals("出库单号:CK001", text(detail.getWindow().getDecorView(), R.id.title_tv));
    assertEquals("长春一库", text(detail.getWindow().getDecorView(), R.id.depot_tv));
  }

  private static String page(String... records) {
    return "{\"statusCode\":0,\"message\":{\"records\":[" + String.join(",", records) + "],\"pageNo\":1,\"pageSize\":10}}";
  }

  private static String query(BackendServer.Request request, String name) {
    return HttpUrl.get(request.url()).queryParameter(name);
  }

  private static FragmentActivity build(Intent intent) throws Exception {
    Class<? extends FragmentActivity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(FragmentActivity.class);
    return Robolectric.buildActivity(screen, intent).setup().get();
  }

  private static Intent next(Activity from, Class<?> expected) {
    Intent intent = shadowOf(from).getNextStartedActivity();
    assertEquals(expected.getName(), intent.getComponent().getClassName());
    return intent;
  }

  private static void click(View view) {
    view.performClick();
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** Commit, then the confirmation dialog's commit. */
  private static void confirm(FragmentActivity screen) {
    click(screen.findViewById(R.id.commit_tv));
    DialogFragment tips = (DialogFragment) screen.getSupportFragmentManager().getFragments().get(screen.getSupportFragmentManager().getFragments().size() - 1);
    click(tips.getDialog().findViewById(R.id.commit_tv));
  }

  private static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
    for (Fragment f : activity.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
    throw new AssertionError("no " + type.getSimpleName());
  }

  private static <T extends DialogFragment> T dialog(FragmentActivity activity, Class<T> type) {
    T dialog = fragment(activity, type);
    assertTrue(dialog.getDialog().isShowing());
    return dialog;
  }

  private static View row(Fragment list) {
    RecyclerView recycler = list.getView().findViewById(R.id.recycler_view);
    assertEquals(View.VISIBLE, recycler.getVisibility());
    return recycler.getChildAt(0);
  }

  private static String text(View root, int id) {
    return ((TextView) root.findViewById(id)).getText().toString();
  }

  private static List<String> texts(Activity activity) {
    return texts(activity.getWindow().getDecorView());
  }

  private static List<String> texts(View view) {
    List<String> texts = new ArrayList<>();
    if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
    }
    return texts;
  }
}
