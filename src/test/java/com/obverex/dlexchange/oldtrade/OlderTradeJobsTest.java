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
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.gson.Gson;
import com.obverex.commonlibrary.widget.NavigationBar;
import com.obverex.dlexchange.Backend;
import com.obverex.dlexchange.R;
import com.obverex.dlexchange.api.ws.WsApi;
import com.obverex.dlexchange.datarepository.capital.CapitalRepository;
import com.obverex.dlexchange.datarepository.instrument.InstrumentRepository;
import com.obverex.dlexchange.datarepository.instrumentoptional.InstrumentOptionalRepository;
import com.obverex.dlexchange.datarepository.order.OrderRepository;
import com.obverex.dlexchange.datarepository.trade.TradeRepository;
import com.obverex.dlexchange.datarepository.user.UserRepository;
import com.obverex.dlexchange.model.InstrumentModel;
import com.obverex.dlexchange.view.activity.MainActivity;
import com.obverex.dlexchange.view.activity.instrumentoptional.InstrumentOptionalActivity;
import com.obverex.dlexchange.view.fragment.MainTradeFragment;
import com.obverex.dlexchange.view.fragment.Trade3Fragment;
import com.obverex.dlexchange.view.fragment.TradeQueryChargeProvidedFragment;
import com.talranix.kedelllibrary.stock.TimeChartView;

import io.reactivex.plugins.RxJavaPlugins;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Older version, trading screens, hosted by class in the main screen's content (not a tab of it). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h900dp")
public class OlderTradeJobsTest {
  static final String SERVICE = "/dalExchange/service/";
  static final String INSTRUMENT = "{\"instrumentId\":\"C2305\",\"instrumentName\":\"玉米2305\",\"tradingCurrency\":\"CNY\","
      + "\"tradingTarget\":\"CORN\",\"priceDivider\":1,\"volumeDivider\":1}";

  @Rule public final Backend backend = new Backend();

  @Before public void loggedIn() throws Exception {
    // the app's socket and the stores listening on it (and the instrument list's) live as long as the process: start them afresh
    for (Class<?> store : new Class<?>[] {WsApi.class, InstrumentOptionalRepository.class, OrderRepository.class,
        CapitalRepository.class, TradeRepository.class, InstrumentRepository.class}) {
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

  /**
   * The cockpit: balances on the buy page, whose order pane is never handed an instrument (the
   * page keeps its instrument to itself), and the revoke page taking back an open order.
   */
  @Test public void cockpitRevokesAnOpenOrder() throws Exception {
    post("orderQueryService/queryOrderForClient", "{\"content\":[{\"instrumentId\":\"C2305\",\"direction\":\"0\","
        + "\"orderSysId\":\"S1\",\"userId\":\"8800000001\",\"volumeTotal\":5,\"limitPriceString\":\"2700\","
        + "\"volumeTotalOriginalString\":\"5\",\"insert\":\"10:01:02\"}]}");
    post("tradeService/batchOrderAction", "{}");

    MainTradeFragment cockpit = new MainTradeFragment();
    MainActivity main = host(cockpit);
    backend.until(() -> find(cockpit.getView(), "可用：100000") != null, "the balances");
    click(cockpit.getView().findViewById(R.id.btn_trade_left_pane_content_order));
    assertEquals(main.getString(R.string.current_instrument_not_found), toast());

    click(find(cockpit.getView(), main.getString(R.string.revoke)));
    backend.until(() -> find(cockpit.getView(), "2700") != null, "the open order");
    JSONObject query = new JSONObject(new JSONArray(params(backend.await("POST", SERVICE + "orderQueryService/queryOrderForClient"))).getString(0));
    assertEquals("4", query.getString("tradeTimeFlag"));
    click(((View) find(cockpit.getView(), "2700").getParent()).findViewById(R.id.tv_revoke));
    click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive));
    JSONObject revoke = new JSONArray(new JSONArray(params(backend.await("POST", SERVICE + "tradeService/batchOrderAction"))).getString(0)).getJSONObject(0);
    assertEquals("S1", revoke.getString("orderSysId"));
    assertEquals("0", revoke.getString("actionFlag"));
    assertEquals(5.0, revoke.getDouble("volumeChange"), 0);
  }

  /** An instrument picked on its quote page; its book from the socket; a buy order after a refused one. */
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

  /** A refusal of an order, pushed on the user's order returns, is shown on the cockpit. */
  @Test public void cockpitShowsAnOrderRefusal() {
    MainTradeFragment cockpit = new MainTradeFragment();
    host(cockpit);
    backend.until(() -> find(cockpit.getView(), "可用：100000") != null, "the balances");
    backend.server.webSocket("/dalExchange/wsMessage", "{\"oper\":\"subscribe\",\"topic\":\"orderReturn.8800000001\",\"data\":\""
        + "{\\\"instrumentId\\\":\\\"C2305\\\",\\\"errorId\\\":1,\\\"errorMsg\\\":\\\"资金不足\\\"}\"}");
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    backend.until(() -> ShadowToast.getLatestToast() != null && "下单失败：资金不足".equals(toast()), "the refusal");
  }

  /** The cockpit's buy page subscribes its instrument's quote and shows the depth the socket pushes. */
  @Test public void cockpitShowsPushedDepth() {
    MainTradeFragment cockpit = new MainTradeFragment();
    host(cockpit);
    backend.until(() -> find(cockpit.getView(), "可用：100000") != null, "the balances");
    backend.server.webSocket("/dalExchange/wsPublicMessage", "{\"oper\":\"subscribe\",\"topic\":\"instrumentOptional.C2305\",\"data\":\""
        + "{\\\"instrumentId\\\":\\\"C2305\\\",\\\"bidPrice1\\\":2700,\\\"bidVolume1\\\":12}\"}");
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    backend.until(() -> backend.server.framesReceived().contains("{\"oper\":\"subscribe\",\"topic\":\"instrumentOptional.C2305\"}"),
        "the quote's subscription");
    backend.until(() -> find(cockpit.getView(), "2700.0") != null, "the pushed best bid");
  }

  /** The quote page opened on an instrument draws its time line from the one-minute candles. */
  @Test @GraphicsMode(GraphicsMode.Mode.LEGACY) public void quotePageDrawsItsTimeLine() {
    post("kLineService/listOneMinKline", "[{\"tradingDay\":\"20230510\",\"time\":\"09:01:00\",\"closePrice\":2704,\"volume\":10},"
        + "{\"tradingDay\":\"20230510\",\"time\":\"09:02:00\",\"closePrice\":2716,\"volume\":20}]");
    Activity page = quotePage();
    TimeChartView time = page.findViewById(R.id.time_chart_view);
    backend.until(() -> {
      Canvas canvas = new Canvas(Bitmap.createBitmap(Math.max(time.getWidth(), 1), Math.max(time.getHeight(), 1), Bitmap.Config.ARGB_8888));
      time.draw(canvas);
      return OlderQuoteJobsTest.lineColors(shadowOf(canvas)).contains(time.getBlueColor());
    }, "the time line drawn");
  }

  /** A quote page whose instrument has no one-minute candle yet (before the session opens) does not crash. */
  @Test public void quotePageTakesAnEmptyTimeLine() {
    List<Throwable> crashes = new ArrayList<>();
    RxJavaPlugins.setErrorHandler(crashes::add);
    try {
      post("kLineService/listOneMinKline", "[]");
      quotePage();
      shadowOf(Looper.getMainLooper()).idle();
      assertEquals(List.of(), crashes);
    } finally {
      RxJavaPlugins.setErrorHandler(null);
    }
  }

  /** The quote page opened on the instrument, once its one-minute candles were asked for. */
  private Activity quotePage() {
    Intent quote = new Intent(RuntimeEnvironment.getApplication(), InstrumentOptionalActivity.class)
        .putExtra("currentInstrument", new Gson().fromJson(INSTRUMENT, InstrumentModel.class));
    Activity page = Robolectric.buildActivity(InstrumentOptionalActivity.class, quote).setup().get();
    backend.await("POST", SERVICE + "kLineService/listOneMinKline");
    return page;
  }

  /** A volume left as a lone point (its first point becomes "0.", then the 0 is deleted) counts as none. */
  @Test public void tradeScreenTakesALonePointVolumeAsNone() {
    Trade3Fragment trade = new Trade3Fragment();
    host(trade);
    EditText volume = trade.getView().findViewById(R.id.trade_input_left_number).findViewById(R.id.ed);
    volume.setText(".");
    volume.getText().delete(0, 1);
    ((EditText) trade.getView().findViewById(R.id.trade_input_trade_left_price).findViewById(R.id.ed)).setText("2700");
    assertEquals("0", ((TextView) trade.getView().findViewById(R.id.tv_trade_left_pane_content_amount)).getText().toString());
  }

  /** The query screens' dates: an end before the start is refused and keeps the field as it was. */
  @Test public void queryDatesKeepTheirOrder() {
    TradeQueryChargeProvidedFragment query = new TradeQueryChargeProvidedFragment();
    host(query);
    Calendar now = Calendar.getInstance();
    String today = new SimpleDateFormat("yyyy-MM-dd").format(now.getTime());
    TextView start = query.getView().findViewById(R.id.tv_query_time_picker_start);
    TextView end = query.getView().findViewById(R.id.tv_query_time_picker_end);
    assertEquals(today, start.getText().toString());

    // the end picked a year back: taken while no start was picked
    click(end);
    pickYear(now.get(Calendar.YEAR) - 1);
    now.add(Calendar.YEAR, -1);
    assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(now.getTime()), end.getText().toString());
    // the start picked today, after that end: refused
    click(start);
    click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_quding));
    assertEquals(query.getString(R.string.end_time_not_exceed_start_time), toast());
  }

  /** An error answer to the instrument list, with no data, reaches the subscriber as that answer. */
  @Test public void instrumentListErrorWithoutDataIsDelivered() {
    backend.server.answer("POST", SERVICE + "tradeService/listInstrument", "{\"errorCode\":9,\"errorMsg\":\"busy\",\"data\":null}",
        "error_code", "200");
    assertEquals(9, InstrumentRepository.getInstance().getInstrumentList(false).blockingFirst().getErrorCode());
  }

  /** A navigation bar built in code, not inflated from XML, takes its title and back button padding. */
  @Test public void navigationBarBuiltInCodeTakesTitleAndPadding() {
    NavigationBar bar = new NavigationBar(RuntimeEnvironment.getApplication());
    bar.setCustomerTitle("玉米2305");
    bar.setHomeAsUpPaddingTop(10);
    assertEquals("玉米2305", ((TextView) bar.findViewById(R.id.ds_title)).getText().toString());
    assertTrue(bar.findViewById(R.id.ds_home_as_up).getPaddingTop() > 0);
  }

  /** Turns the open date picker's year wheel to the year and confirms. */
  static void pickYear(int year) {
    android.app.Dialog picker = ShadowDialog.getLatestDialog();
    NumberPicker years = firstWheel(picker.getWindow().getDecorView());
    int from = years.getValue();
    years.setValue(year - 2014); // the wheel starts at the picker's first year, 2014
    shadowOf(years).getOnValueChangeListener().onValueChange(years, from, years.getValue());
    click(picker.findViewById(R.id.tv_quding));
  }

  static NumberPicker firstWheel(View view) {
    if (view instanceof NumberPicker) return (NumberPicker) view;
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        NumberPicker found = firstWheel(((ViewGroup) view).getChildAt(i));
        if (found != null) return found;
      }
    }
    return null;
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
