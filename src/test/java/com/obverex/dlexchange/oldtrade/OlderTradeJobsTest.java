package com.obverex.dlexchange.oldtrade;

import static com.obverex.dlexchange.oldtrade.OlderQuoteJobsTest.click;
import static com.obverex.dlexchange.oldtrade.OlderQuoteJobsTest.find;
import static com.obverex.dlexchange.oldtrade.OlderQuoteJobsTest.idle;
import static com.obverex.dlexchange.oldtrade.OlderQuoteJobsTest.params;
import static com.obverex.dlexchange.oldtrade.OlderQuoteJobsTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;

import com.obverex.commonlibrary.widget.NavigationBar;
import com.obverex.dlexchange.Backend;
import com.obverex.dlexchange.R;
import com.obverex.dlexchange.api.ws.WsApi;
import com.obverex.dlexchange.datarepository.capital.CapitalRepository;
import com.obverex.dlexchange.datarepository.instrumentoptional.InstrumentOptionalRepository;
import com.obverex.dlexchange.datarepository.order.OrderRepository;
import com.obverex.dlexchange.datarepository.trade.TradeRepository;
import com.obverex.dlexchange.datarepository.user.UserRepository;
import com.obverex.dlexchange.view.activity.MainActivity;
import com.obverex.dlexchange.view.activity.instrumentoptional.InstrumentOptionalActivity;
import com.obverex.dlexchange.view.fragment.Trade3Fragment;

import java.time.Duration;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Older version, trading screens, hosted by class in the main screen's content (not a tab of it) (O-13..O-15). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h900dp")
public class OlderTradeJobsTest {
  static final String SERVICE = "/dalExchange/service/";
  static final String INSTRUMENT = "{\"instrumentId\":\"C2305\",\"instrumentName\":\"玉米2305\",\"tradingCurrency\":\"CNY\","
      + "\"tradingTarget\":\"CORN\",\"priceDivider\":1,\"volumeDivider\":1}";

  @Rule public final Backend backend = new Backend();

  @Before public void loggedIn() throws Exception {
    // the app's socket and the stores listening on it live as long as the process: start them afresh
    for (Class<?> store : new Class<?>[] {WsApi.class, InstrumentOptionalRepository.class, OrderRepository.class,
        CapitalRepository.class, TradeRepository.class}) {
      for (java.lang.reflect.Field field : store.getDeclaredFields()) {
        if (field.getType() == store) {
          field.setAccessible(true);
          field.set(null, null);
        }
      }
    }
    post("logonInfoService/getUserID", "{\"result\":\"8800000001\"}");
    post("logonInfoService/operationAuthority", "{\"clientID\":\"8800000001\",\"character\":\"1\"}");
    post("pollingService/getTraderAssetOverview", "[{\"currency\":\"CNY\",\"available\":\"100000\",\"balance\":\"100000\"},"
        + "{\"currency\":\"CORN\",\"available\":\"50\",\"balance\":\"50\"}]");
    post("webGeneralService/findAllExchangeRateUse", "[{\"currency\":\"CNY\",\"exchangeRate\":1}]");
    post("tradeService/listInstrument", "[" + INSTRUMENT + "]");
    post("pollingService/list24HVolume", "{}");
  }

  @After public void loggedOut() {
    UserRepository.getInstance().deleteUserInfo();
  }

  /** O-14: an instrument picked on its quote page; its book from the socket; a buy order after a refused one. */
  @Test public void tradeScreenTakesAnOrderOnSocketQuotes() throws Exception {
    post("instrumentTradParamService/getAllInstrument", "[{\"instrumentID\":\"C2305\",\"quotedDecimalNumber\":\"0\","
        + "\"minimumQuotationChange\":1,\"transactionQuantityDecimal\":\"0\",\"minimumTransactionQuantity\":1}]");
    post("tradeService/listAskMBLMarketData", levels("1", 2710));
    post("tradeService/listBidMBLMarketData", levels("0", 2700));
    post("tradeService/orderInsert", "{}");

    Trade3Fragment trade = new Trade3Fragment();
    MainActivity main = host(trade);

    // the quote page the bar's K button opens (deep link), where the instrument is picked and traded
    click(trade.mNavigationBar.findViewById(R.id.ds_home_as_up));
    Intent quote = shadowOf(main).getNextStartedActivity();
    assertEquals(InstrumentOptionalActivity.class.getName(), main.getPackageManager().resolveActivity(quote, 0).activityInfo.name);
    Activity page = Robolectric.buildActivity(InstrumentOptionalActivity.class, quote).setup().get();
    backend.await("POST", SERVICE + "tradeService/listInstrument");
    click(page.getWindow().getDecorView().findViewWithTag("switch"));
    click(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
    click(page.findViewById(R.id.btn_instrument_trade));

    assertEquals("[\"C2305\"]", params(backend.await("POST", SERVICE + "tradeService/listAskMBLMarketData")));
    backend.await("POST", SERVICE + "tradeService/listBidMBLMarketData");
    backend.until(() -> "2710".equals(text(trade, R.id.trade_input_trade_left_price)), "the best ask as the order's price");

    // the socket comes back (the app retries every 5 s): the book's subscription goes out, a new ask comes in
    backend.server.webSocket("/dalExchange/wsPublicMessage", "{\"oper\":\"subscribe\",\"topic\":\"mblMarket.C2305\",\"data\":\""
        + levels("1", 2800).replace("\"", "\\\"") + "\"}");
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    backend.until(() -> find(trade.getView(), "2840.0") != null, "the pushed asks in the book");
    backend.until(() -> backend.server.framesReceived().contains("{\"oper\":\"subscribe\",\"topic\":\"mblMarket.C2305\"}"),
        "the book's subscription");

    // 100000 CNY buy at most 36 at 2710: 40 is refused, 5 goes out
    EditText volume = trade.getView().findViewById(R.id.trade_input_left_number).findViewById(R.id.ed);
    volume.setText("40");
    click(trade.getView().findViewById(R.id.btn_trade_left_pane_content_order));
    assertEquals(main.getString(R.string.buy_volume_exceed_max_can_buy_volume), toast());
    volume.setText("5");
    click(trade.getView().findViewById(R.id.btn_trade_left_pane_content_order));
    android.app.Dialog confirm = ShadowDialog.getLatestDialog();
    assertNotNull(find(confirm.getWindow().getDecorView(), "C2305，买入，数量：5，价格：2710"));
    click(confirm.findViewById(R.id.btn_positive));
    backend.await("POST", SERVICE + "logonInfoService/getUserID");
    JSONObject order = new JSONObject(new JSONArray(params(backend.await("POST", SERVICE + "tradeService/orderInsert"))).getString(0));
    assertEquals("C2305", order.getString("instrumentId"));
    assertEquals("0", order.getString("direction"));
    assertEquals(2710.0, order.getDouble("limitPrice"), 0);
    assertEquals(5, order.getLong("volumeTotalOriginal"));
  }

  static String levels(String direction, double best) {
    StringBuilder json = new StringBuilder("[");
    for (int level = 1; level <= 5; level++) {
      double price = direction.equals("1") ? best + (level - 1) * 10 : best - (level - 1) * 10;
      json.append(level > 1 ? "," : "").append(String.format("{\"instrumentId\":\"C2305\",\"level\":%d,\"direction\":\"%s\","
          + "\"price\":%s,\"volume\":%d}", level, direction, price, level * 10));
    }
    return json.append("]").toString();
  }

  static String text(Fragment fragment, int tradeInput) {
    return ((EditText) fragment.getView().findViewById(tradeInput).findViewById(R.id.ed)).getText().toString();
  }

  /** The main screen with the fragment in its content, shown. */
  MainActivity host(Fragment fragment) {
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    main.getSupportFragmentManager().beginTransaction().replace(R.id.fl_main_content, fragment).commitNow();
    fragment.setUserVisibleHint(true);
    idle();
    return main;
  }

  void post(String path, String data) {
    backend.server.answer("POST", SERVICE + path, String.format(OlderQuoteJobsTest.OK, data), "error_code", "200");
  }
}
