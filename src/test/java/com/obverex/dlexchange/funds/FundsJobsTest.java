/*
 * Drives the fund-management screen against answers scripted on the Backend rule. One canned list
 * holds four records that differ in dealType and state. The test checks the query the screen sent,
 * then taps each row to check which detail activity its intent names and what that screen shows.
 * Next it switches to the second tab while the server refuses, and checks that the refusal's
 * message shows. A separate test builds the paid-details screen straight from an intent holding
 * one record. The tall screen qualifier keeps all four rows laid out, which open needs because
 * findViewHolderForAdapterPosition returns null for a row that is not laid out.
 */
package com.obverex.dlexchange.funds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obverex.app.AppConstant;
import com.obverex.bean.UserDetailBean;
import com.obverex.dlexchange.Backend;
import com.obverex.dlexchange.MyApplication;
import com.obverex.dlexchange.R;
import com.obverex.dlexchange.Session;
import com.obverex.dlexchange.activity.fundManagement.FundManagementActivity;
import com.obverex.dlexchange.activity.fundManagement.PaidDetailsActivity;
import com.obverex.dlexchange.activity.fundManagement.PaymentDetailActivity;
import com.obverex.dlexchange.activity.fundManagement.PaymentForGoodsActivity;
import com.obverex.dlexchange.activity.fundManagement.ServiceChargeActivity;
import com.obverex.dlexchange.activity.fundManagement.bean.MoneyRecord;

import java.time.Duration;
import java.util.List;

import okhttp3.HttpUrl;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Fund management (payments due and paid) and the detail screens its rows open. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class FundsJobsTest {
  /**
   * Both tabs load from this one path, and only the type query parameter (1, then 2) tells their
   * requests apart.
   */
  private static final String LIST = "/dljy-userservice/app/money/getMoneyDetailList";

  @Rule public final Backend backend = new Backend();

  /**
   * Only dealType, state, contract and money vary between records. The fixed fields feed the
   * detail checks: total 250000.00 shows as "250000元" and orderSerfee 2.5 as "2.5 ‰" on the
   * service charge screen, and outTransport 3 shows as "公路运输".
   */
  private static String record(int dealType, int state, String contract, String money) {
    return "{\"dealType\":" + dealType + ",\"state\":" + state + ",\"orderContract\":\"" + contract + "\",\"money\":" + money
        + ",\"total\":250000.00,\"orderSerfee\":2.5,\"transactionPrice\":2500,\"number\":\"100\",\"apartMaxton\":100,"
        + "\"grainTypeName\":\"玉米\",\"grainVarietyName\":\"黄玉米\",\"orderYear\":\"2019\",\"orderOutnum\":\"CK01\","
        + "\"outUserName\":\"张三\",\"inUserName\":\"粮库\",\"crttime\":\"2019-10-01\",\"outTransport\":3}";
  }

  @Test public void fundListsOpenTheirDetailsAndServiceChargeIsPaidOnThePc() {
    UserDetailBean user = Session.login(1);
    user.setUserBanktype(2);
    user.setUserPerstate("2");
    // The order of the records fixes the row each one lands in: (1,2) is row 0 and opens goods
    // payment, (2,1) is row 1 and opens service charge, (3,2) is row 2 and opens paid details, and
    // (3,1) is row 3 and opens payment detail.
    backend.server.answer("GET", LIST, "{\"statusCode\":0,\"message\":{\"nonPayType\":-1,\"pageBean\":{\"pageNo\":1,\"pageSize\":10,\"records\":["
        + record(1, 2, "HT-001", "250000.00") + "," + record(2, 1, "HT-002", "500.00") + "," + record(3, 2, "HT-003", "120.50") + ","
        + record(3, 1, "HT-004", "80") + "]}}}");

    Activity funds = Robolectric.buildActivity(FundManagementActivity.class).setup().get();

    // HttpUrl.get parses the recorded URL string so that single query parameters can be read from
    // it.
    HttpUrl out = HttpUrl.get(backend.await("GET", LIST).url());
    assertEquals("1", out.queryParameter("type"));
    assertEquals("1", out.queryParameter("currentPage"));
    assertEquals("10", out.queryParameter("pageSize"));
    List<String> texts = texts(funds.findViewById(R.id.view_pager));
    assertTrue(texts.toString(), texts.contains("货款") && texts.contains("手续费") && texts.contains("服务费"));
    // The money 120.50 shows as "120.5", so the amount is displayed as a parsed number rather than
    // as the raw JSON text.
    assertTrue(texts.toString(), texts.contains("HT-002") && texts.contains("120.5") && texts.contains("付款方：张三"));

    RecyclerView rows = funds.findViewById(R.id.view_pager).findViewById(R.id.recycler_view);
    // goods payment
    Activity goods = open(funds, rows, 0, PaymentForGoodsActivity.class);
    // Likewise "250000.00" comes out as "￥250000.0", with one decimal kept.
    assertEquals("￥250000.0", ((TextView) goods.findViewById(R.id.total_price_tv)).getText().toString());
    // service charge not paid yet: paying is done on the PC
    Activity charge = open(funds, rows, 1, ServiceChargeActivity.class);
    assertEquals("2.5 ‰", ((TextView) charge.findViewById(R.id.rate_tv)).getText().toString());
    assertEquals("250000元", ((TextView) charge.findViewById(R.id.total_price_1_tv)).getText().toString());
    charge.findViewById(R.id.commit_tv).performClick();
    // Idling the main looper runs whatever the click posted, so the tips dialog is already shown
    // when getLatestDialog reads it.
    shadowOf(Looper.getMainLooper()).idle();
    Dialog tips = ShadowDialog.getLatestDialog();
    assertEquals("支付请到PC端操作", ((TextView) tips.findViewById(R.id.tips_tv)).getText().toString());
    // service fee paid
    Activity paid = open(funds, rows, 2, PaidDetailsActivity.class);
    assertEquals("￥120.5", ((TextView) paid.findViewById(R.id.total_price_tv)).getText().toString());
    assertEquals("公路运输", ((TextView) paid.findViewById(R.id.mode_of_transport_tv)).getText().toString());
    // service fee due
    Activity due = open(funds, rows, 3, PaymentDetailActivity.class);
    assertEquals("CK01", ((TextView) due.findViewById(R.id.odd_numbers_tv)).getText().toString());
    assertEquals("￥80", ((TextView) due.findViewById(R.id.total_price_tv)).getText().toString());

    // the payments-received tab: the server refuses, its message shows
    backend.server.answer("GET", LIST, "{\"statusCode\":1003,\"message\":\"暂无权限查看入金\"}");
    ((ViewGroup) funds.findViewById(R.id.tabLayout1)).getChildAt(1).performClick();
    assertEquals("2", HttpUrl.get(backend.await("GET", LIST).url()).queryParameter("type"));
    // The refusal's message text is searched in the whole window, not in the list.
    assertTrue(texts(funds.getWindow().getDecorView()).contains("暂无权限查看入金"));
    // the message's snackbar times out here, so that it holds back no snackbar of a later test
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
  }

  /** A paid record's details show its order number, as the due record's details do. */
  @Test public void paidDetailsShowTheRecordsOrderNumber() {
    // Only orderOutnum is set, so every other field of the record keeps its default.
    MoneyRecord record = new MoneyRecord();
    record.setOrderOutnum("CK01");
    // The record travels as an intent extra under the key from AppConstant, which is the same
    // route open uses when a tapped row starts this screen.
    Activity paid = Robolectric.buildActivity(PaidDetailsActivity.class, new Intent(MyApplication.getInstance(), PaidDetailsActivity.class)
        .putExtra(AppConstant.Companion.getItem_to_PaidDetailsActivity(), record)).setup().get();
    assertEquals("CK01", ((TextView) paid.findViewById(R.id.odd_numbers_tv)).getText().toString());
  }

  /**
   * Taps one row, reads the intent that Robolectric recorded instead of starting the activity,
   * checks its target class, and then builds the screen from that same intent so its extras
   * arrive.
   */
  private static Activity open(Activity from, RecyclerView rows, int row, Class<? extends Activity> screen) {
    // Throws a NullPointerException if the row is not laid out, because
    // findViewHolderForAdapterPosition then returns null.
    rows.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.item_out_cash_ll_all).performClick();
    Intent next = shadowOf(from).getNextStartedActivity();
    assertEquals(screen.getName(), next.getComponent().getClassName());
    return Robolectric.buildActivity(screen, next).setup().get();
  }

  /**
   * Uses the warehouse package's Screens helper, which is a different class from the Screens the
   * transactions test imports.
   */
  private static List<String> texts(View view) {
    return com.obverex.dlexchange.warehouse.Screens.texts(view);
  }
}
