/*
 * Three screen-level tests drive the selling and deal screens against a scripted backend: each
 * test scripts the backend's answers, builds a screen through Trading.build, clicks views, then
 * checks the texts shown and the requests sent. The choose, wheel and ship helpers turn pickers
 * and open the ship dialog. Every screen a test builds is closed after it.
 */
package com.obverex.dlexchange.trading;

import static com.obverex.dlexchange.trading.Trading.click;
import static com.obverex.dlexchange.trading.Trading.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;

import com.obverex.dlexchange.Backend;
import com.obverex.dlexchange.R;
import com.obverex.dlexchange.Session;
import com.obverex.dlexchange.activity.transactionFunction.SellActivity;
import com.obverex.dlexchange.activity.transactionFunction.TransactionHistoryActivity;
import com.obverex.dlexchange.activity.transactionFunction.TransactionManagementActivity;
import com.obverex.dlexchange.activity.transactionFunction.fragment.MySpecialFieldHistoryFragment;

import okhttp3.HttpUrl;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The rules selling to a buyer and the deal screens rest on: the amount and buyer checks, a refused code, the history filter, an unpaid fee. */
@RunWith(RobolectricTestRunner.class)
public class DealsRulesTest {
  /**
   * Tests script answers with backend.server.answer and wait with backend.await, which returns the
   * request sent; the test body reads its url() and body().
   */
  @Rule public final Backend backend = new Backend();

  /**
   * Closes every screen Trading.build opened, newest first, then idles the main looper, so one
   * test's event bus listeners and tickers do not reach into the next.
   */
  @After public void close() {
    Trading.closeAll();
  }

  @Test public void directionalSellChecksTheBuyerTheCodeAndTheRestAmount() throws Exception {
    Session.login(1).setUserPhone("13800000001");
    // An empty search result, so the buyer code typed below matches no one.
    backend.server.answer("GET", "/dljy-userservice/app/transaction/dimSearch", "{\"statusCode\":0,\"message\":[]}");
    // A refused code request; after it the button must keep its label and stay clickable.
    backend.server.answer("GET", "/dljy-userservice/external/getCode", "{\"statusCode\":1006,\"message\":\"验证码发送过于频繁\"}");
    // Trading.build sends the Intent through a parcel, so the order bean in "data" arrives as it
    // would on a device.
    SellActivity sell = Trading.build(SellActivity.class, new Intent().putExtra("data", DealsJobsTest.mine()));

    sell.idEdt.setText("ZZ9");
    click(sell.nameTv);
    backend.await("GET", "/dljy-userservice/app/transaction/dimSearch");
    assertTrue(texts(sell).toString(), texts(sell).contains("暂无匹配买方，请完善买方代码"));

    click(sell.getCodeTv);
    backend.await("GET", "/dljy-userservice/external/getCode");
    assertTrue(texts(sell).toString(), texts(sell).contains("验证码发送过于频繁"));
    assertEquals("获取验证码", sell.getCodeTv.getText().toString());
    assertTrue(sell.getCodeTv.isClickable());

    sell.codeEdt.setText("6688");
    sell.priceEdt.setText("1870");
    // An amount the screen judges larger than what is left of the order. It is refused on the
    // screen: the field is cleared and no directionalSellGrain request is sent.
    sell.numEdt.setText("320.5");
    click(sell.commitTv);
    assertTrue(texts(sell).toString(), texts(sell).contains("定向数量不可大于剩余重量"));
    assertEquals("", sell.numEdt.getText().toString());
    assertTrue(backend.server.requests().stream().noneMatch(r -> r.url().contains("directionalSellGrain")));
  }

  /**
   * A tall screen; ship reaches the list's second row through findViewHolderForAdapterPosition(1),
   * which gives null for a row not laid out.
   */
  @Config(qualifiers = "w400dp-h1600dp")
  @Test public void shipmentRefusedForAnUnpaidFeeAsksToPayItFirstOtherRefusalsShowTheirMessage() throws Exception {
    Session.serve(backend.server, "start");
    Session.serve(backend.server, "trading/deals");
    Session.login(1);
    // The answer's message "1" is not what the screen shows; on this code it shows its own fee
    // notice in a dialog.
    backend.server.answer("POST", "/dljy-userservice/app/payment/buyerPayment", "{\"statusCode\":1007,\"message\":\"1\"}");
    TransactionManagementActivity deals = Trading.build(TransactionManagementActivity.class, new Intent());
    // The list must have arrived before ship can reach its second row.
    backend.await("GET", "/dljy-userservice/app/payment/getPaymentList");

    ship(deals, "50");
    Dialog tips = ShadowDialog.getLatestDialog();
    assertEquals("您的交易手续费尚未支付，请您先前往PC端支付手续费后再进行下一步操作。", ((TextView) tips.findViewById(R.id.tips_tv)).getText().toString());
    click(tips.findViewById(R.id.commit_tv));
    assertTrue(!tips.isShowing());

    // From here the same call answers 1008, and the screen shows that answer's message as given.
    backend.server.answer("POST", "/dljy-userservice/app/payment/buyerPayment", "{\"statusCode\":1008,\"message\":\"出库数量超过未付款数量\"}");
    ship(deals, "500");
    assertTrue(texts(deals).toString(), texts(deals).contains("出库数量超过未付款数量"));
  }

  @Test public void historyFilterSendsTheChosenYearGradeReceiptTypeAndResult() throws Exception {
    Session.serve(backend.server, "start");
    Session.serve(backend.server, "trading/history");
    Session.login(1);
    TransactionHistoryActivity history = Trading.build(TransactionHistoryActivity.class, new Intent());
    backend.await("GET", "/dljy-userservice/app/transaction/getSellOrderHistory");
    backend.await("GET", "/dljy-userservice/app/transaction/getBuyOrderHistory");
    MySpecialFieldHistoryFragment sales = (MySpecialFieldHistoryFragment) ((FragmentPagerAdapter) history.viewPager.getAdapter()).getItem(0);

    click(sales.screenLayout);
    Dialog filter = ShadowDialog.getLatestDialog();
    click(filter.findViewById(R.id.level_2_tv));
    // Each picker opens as a newer dialog over the filter; the filter is still reached through the
    // saved reference.
    click(filter.findViewById(R.id.time_layout));
    // The wheel value here is 2019 - 1900 = 119, and the request must carry orderYear 2019.
    choose(ShadowDialog.getLatestDialog(), 2019 - 1900);
    click(filter.findViewById(R.id.cd_type_layout));
    choose(ShadowDialog.getLatestDialog(), 1);
    click(filter.findViewById(R.id.result_layout));
    choose(ShadowDialog.getLatestDialog(), 2);
    click(filter.findViewById(R.id.commit_tv));

    HttpUrl filtered = HttpUrl.get(backend.await("GET", "/dljy-userservice/app/transaction/getSellOrderHistory").url());
    assertEquals("二等", filtered.queryParameter("orderGbgrade"));
    assertEquals("2019", filtered.queryParameter("orderYear"));
    assertEquals("2", filtered.queryParameter("orderSpecial"));
    assertEquals("7", filtered.queryParameter("orderNowState"));
    // queryParameter gives "" only when the parameter is present with no value (null when absent),
    // so no start date is sent as an empty field.
    assertEquals("", filtered.queryParameter("startDate"));
  }

  /** Turns the first wheel of a picker to {@code value} as a finger does, then confirms. */
  private static void choose(Dialog picker, int value) {
    NumberPicker wheel = wheel(picker.getWindow().getDecorView());
    int old = wheel.getValue();
    // NumberPicker.setValue does not notify the value-change listener, so the listener is called
    // by hand below, as a drag would.
    wheel.setValue(value);
    shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, old, value);
    View confirm = picker.findViewById(R.id.tv_finish);
    // Pickers without tv_finish are confirmed through their "确定" text.
    click(confirm != null ? confirm : Trading.withText(picker.getWindow().getDecorView(), "确定"));
  }

  /**
   * Depth-first search in child order; gives the first NumberPicker found, or null if there is
   * none.
   */
  private static NumberPicker wheel(View view) {
    if (view instanceof NumberPicker) return (NumberPicker) view;
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        NumberPicker found = wheel(((ViewGroup) view).getChildAt(i));
        if (found != null) return found;
      }
    }
    return null;
  }

  /** Ships {@code weight} tons of the buyer's deal (the list's second row) and waits for the answer. */
  private void ship(TransactionManagementActivity deals, String weight) {
    click(deals.recyclerView.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.sell_tv));
    Dialog ship = ShadowDialog.getLatestDialog();
    ((EditText) ship.findViewById(R.id.weight_edt)).setText(weight);
    click(ship.findViewById(R.id.commit_tv));
    // The whole body is compared, so any extra field or a change of field order fails the test.
    assertEquals("apartID=a-2&payNum=" + weight, backend.await("POST", "/dljy-userservice/app/payment/buyerPayment").body());
  }
}
