/*
 * Robolectric tests of the older capital screens: withdrawal addresses, balances, recharge and
 * withdrawal. Each screen is reached either through the deep link it answers or through the intent
 * the previous screen started. Every answer is registered on the per-test backend before the
 * screen that asks for it is opened. Helpers come from OlderDealerJobsTest, and every started
 * activity is destroyed after each test.
 */
package com.obverex.dlexchange;

import static com.obverex.dlexchange.OlderDealerJobsTest.S;
import static com.obverex.dlexchange.OlderDealerJobsTest.click;
import static com.obverex.dlexchange.OlderDealerJobsTest.clickText;
import static com.obverex.dlexchange.OlderDealerJobsTest.closeAll;
import static com.obverex.dlexchange.OlderDealerJobsTest.deepLink;
import static com.obverex.dlexchange.OlderDealerJobsTest.find;
import static com.obverex.dlexchange.OlderDealerJobsTest.open;
import static com.obverex.dlexchange.OlderDealerJobsTest.params;
import static com.obverex.dlexchange.OlderDealerJobsTest.post;
import static com.obverex.dlexchange.OlderDealerJobsTest.rowWith;
import static com.obverex.dlexchange.OlderDealerJobsTest.text;
import static com.obverex.dlexchange.OlderDealerJobsTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.obverex.commonlibrary.utils.EncryptUtils;
import com.obverex.dlexchange.utils.eventbus.EventBusUtil;
import com.obverex.dlexchange.utils.eventbus.bean.EventMessage;
import com.obverex.dlexchange.view.activity.CapitalListActivity;
import com.obverex.dlexchange.view.activity.CapitalManageActivity;
import com.obverex.dlexchange.view.activity.CapitalManageAddActivity;
import com.obverex.dlexchange.view.activity.CurrencyRechargeActivity;
import com.obverex.dlexchange.view.activity.CurrencyWithdrawalActivity;
import com.obverex.dlexchange.widget.InputView;

import java.time.Duration;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Older version: capital, reached through the deep links its screens open. */
@RunWith(RobolectricTestRunner.class)
public class OlderCapitalJobsTest {
  @Rule public final Backend backend = new Backend();

  @After public void closeScreens() {
    closeAll();
  }

  /** Withdrawal addresses: listed, then one added after the fund password; a blank name is refused. */
  @Test public void addWithdrawalAddress() throws Exception {
    post(backend, "appGeneralService/findTraderFundAddress",
        "[{\"addressRemark\":\"冷钱包\",\"address\":\"0xabc\"}]");
    Activity manage = open(deepLink("CapitalManage"), CapitalManageActivity.class);
    // params decodes the form body; the screen must send exactly these two strings.
    JSONArray query = params(backend.await("POST", S + "appGeneralService/findTraderFundAddress"));
    assertEquals("[\"2\",\"ETH\"]", query.toString());
    View page = manage.findViewById(R.id.ev_currency);
    assertNotNull(find(page, "冷钱包"));

    // The footer is looked up from the window root, not from the list page.
    click(page.getRootView().findViewById(R.id.capitalFooter));
    // open checks that the intent the manage screen started resolves to the add screen, then
    // starts the add screen with that intent.
    Activity add = open(manage, CapitalManageAddActivity.class);
    click(add, R.id.btn_capital_add);
    // With both fields empty, the name check is the one that answers.
    assertEquals("提现地址名称不能为空", toast());

    ((InputView) add.findViewById(R.id.inputview_capital_add_title)).getmEditText().setText("交易所");
    ((InputView) add.findViewById(R.id.inputview_capital_add_address)).getmEditText().setText("0xdef");
    click(add, R.id.btn_capital_add);
    // A complete form brings up the fund password pad as a popup.
    View pad = keyboard();
    // Splitting on the empty pattern gives the six digits one at a time, with no leading empty
    // string.
    for (String key : "135790".split("")) {
      clickText(pad, key);
    }
    clickText(pad, "确定");
    assertTrue(add.isFinishing());
    // The new address name must show on the manage screen once the add screen finishes.
    assertNotNull(find(manage.findViewById(R.id.ev_currency), "交易所"));
  }

  /** Balances: the total row goes to the header, the rows are filtered by a keyword in any case. */
  @Test public void balancesAndSearch() throws Exception {
    loggedIn();
    post(backend, "webGeneralService/findAllExchangeRateUse", "[]");
    // The first row, flagged ifTotal and with no currency, feeds the header rather than the list.
    post(backend, "pollingService/getTraderBalanceDetail", "[{\"currency\":null,\"ifTotal\":true,\"cnyCount\":\"7000\","
        + "\"btcCount\":\"0.5\"},{\"currency\":\"BTC\",\"available\":\"0.123456789\",\"frozenMoney\":\"1\",\"balance\":\"1.2\"},"
        + "{\"currency\":\"ETH\",\"available\":\"2\",\"frozenMoney\":\"0\",\"balance\":\"2\"}]");
    Activity list = open(deepLink("CapitalList"), CapitalListActivity.class);
    backend.await("POST", S + "pollingService/getTraderBalanceDetail");
    assertEquals("0.5", text(list, R.id.tv_capital_total_use_able));
    assertEquals("≈ 7000 CNY", text(list, R.id.tv_capital_total_use_able_to_cny));
    // Available is shown to seven decimals: 0.123456789 rounds to 0.1234568.
    assertNotNull(find(rowWith(list, "BTC"), "0.1234568"));
    // rowWith fails unless an ETH row is shown; the search below must then remove it.
    rowWith(list, "ETH");

    ((EditText) list.findViewById(R.id.et_capital_search)).setText("bt");
    // The lower-case keyword must still match BTC. The looper is run 500 ms ahead so any delayed
    // filtering has happened before the rows are checked.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    rowWith(list, "BTC");
    assertNull(find(list.findViewById(R.id.recyclerView), "ETH"));
  }

  /** Balances that fail to load show the error view, and are not asked for again on their own. */
  @Test public void failedBalancesShowTheErrorView() throws Exception {
    loggedIn();
    post(backend, "webGeneralService/findAllExchangeRateUse", "[]");
    // Same envelope shape as post, but with a non-zero errorCode and no data.
    backend.server.answer("POST", S + "pollingService/getTraderBalanceDetail",
        "{\"errorCode\":1,\"errorMsg\":\"查询失败\",\"data\":null}", "error_code", "200");
    Activity list = open(deepLink("CapitalList"), CapitalListActivity.class);
    backend.await("POST", S + "pollingService/getTraderBalanceDetail");
    // Delayed main-thread work runs first, then real time passes for other threads, then whatever
    // they posted back runs, so any retry would be counted below.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    Thread.sleep(300);
    shadowOf(Looper.getMainLooper()).idle();
    // Exactly one balance request: after the failure the screen must not ask again by itself.
    assertEquals(1, backend.server.requests().stream()
        .filter(r -> r.url().contains("pollingService/getTraderBalanceDetail")).count());
    assertEquals(View.VISIBLE, list.findViewById(R.id.error_view).getVisibility());
  }

  /** Recharge: the currency handed over by the trade page picks the address, shown as text and QR code. */
  @Test public void rechargeAddress() throws Exception {
    post(backend, "appGeneralService/findFundAddress", "[{\"address\":\"1BoatSLRHt\"}]");
    // The currency is sent as a sticky event before the screen is created, so it is still
    // delivered to a subscriber that registers on creation.
    EventBusUtil.sendStickyEvent(new EventMessage<>(10066329, "BTC"));
    Activity recharge = open(deepLink("CurrencyRecharge"), CurrencyRechargeActivity.class);
    assertEquals("[\"BTC\",\"1\"]", params(backend.await("POST", S + "appGeneralService/findFundAddress")).toString());
    assertEquals("1BoatSLRHt", ((InputView) recharge.findViewById(R.id.inputview_google_code)).getText());
    ImageView qr = recharge.findViewById(R.id.iv_currency_recharge_qrCode);
    // The QR image is waited for rather than asserted at once.
    backend.until(() -> qr.getDrawable() != null, "the QR code");

    click(recharge, R.id.tv_currency_recharge_copy);
    ClipboardManager clipboard = (ClipboardManager) recharge.getSystemService(Context.CLIPBOARD_SERVICE);
    // The copy button puts the shown address on the clipboard.
    assertEquals("1BoatSLRHt", clipboard.getText().toString());
    assertEquals("已复制到剪贴板", toast());
  }

  /**
   * Withdrawal: cancelling the fund password, or confirming fewer than six digits, cancels it; six
   * digits send the currency, address, amount, password and fee, and the success closes the screen.
   */
  @Test public void withdrawalCancelledOrSent() throws Exception {
    loggedIn();
    // The address answer is a bare JSON string.
    post(backend, "appGeneralService/findByCurrencyAndAddressType", "\"0xaaa\"");
    EventBusUtil.sendStickyEvent(new EventMessage<>(10066329, "ETH"));
    Activity withdrawal = open(deepLink("CurrencyWithdrawal"), CurrencyWithdrawalActivity.class);
    assertEquals("[\"ETH\",\"2\"]",
        params(backend.await("POST", S + "appGeneralService/findByCurrencyAndAddressType")).toString());

    click(withdrawal, R.id.btn_google_withdrawCash);
    // 取消 on the pad aborts the withdrawal with a toast.
    clickText(keyboard(), "取消");
    assertEquals("提现已取消", toast());

    // Clears recorded toasts so the check below sees only this attempt's toast.
    ShadowToast.reset();
    click(withdrawal, R.id.btn_google_withdrawCash);
    View pad = keyboard();
    clickText(pad, "4");
    clickText(pad, "2");
    clickText(pad, "确定");
    // Confirming only two digits closes the pad and reports the withdrawal cancelled, just as 取消
    // does.
    assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
    assertTrue(ShadowToast.showedToast("提现已取消"));

    post(backend, "appGeneralService/withdraw", "{}");
    ((InputView) withdrawal.findViewById(R.id.sv_currency_withdrawal_address)).getmEditText().setText("0xdef");
    ((InputView) withdrawal.findViewById(R.id.sv_currency_withdrawal_money)).getmEditText().setText("1.5");
    ((TextView) withdrawal.findViewById(R.id.tv_currency_withdrawal_poundage)).setText("0.01");
    click(withdrawal, R.id.btn_google_withdrawCash);
    pad = keyboard();
    for (String key : "135790".split("")) {
      clickText(pad, key);
    }
    clickText(pad, "确定");
    // Param order is currency, address, MD5 of the password, amount, fee; the password goes as its
    // hash, not as typed.
    assertEquals("[\"ETH\",\"0xdef\",\"" + EncryptUtils.md5Encrypt("135790") + "\",\"1.5\",\"0.01\"]",
        params(backend.await("POST", S + "appGeneralService/withdraw")).toString());
    assertEquals("提现成功", toast());
    assertTrue(withdrawal.isFinishing());
  }

  /**
   * Answers both start-up checks for user u1 without starting the main screen.
   */
  private void loggedIn() {
    post(backend, "logonInfoService/getUserID", "{\"result\":\"u1\"}");
    post(backend, "logonInfoService/operationAuthority", "{\"character\":\"1\",\"clientID\":\"c1\",\"email\":\"a@b.c\"}");
  }

  /** The content of the fund password popup now showing. */
  private static View keyboard() {
    // The pad is the most recent popup, and it must be showing.
    PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    assertTrue(popup.isShowing());
    return popup.getContentView();
  }
}
