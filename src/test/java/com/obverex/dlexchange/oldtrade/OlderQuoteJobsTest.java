/*
 * Robolectric tests drive the main screen's instrument tab and the chart screen it opens against
 * the stub server held by the Backend rule, then check the requests that went out and what the
 * charts drew on a shadow canvas. Each test registers canned answers first, with post wrapping
 * market data in the OK envelope, and then acts through find and click. find walks the view tree
 * for visible text, and click also runs the main looper so queued work settles. Because the charts
 * take their data on other threads, drawn keeps redrawing until a predicate sees the data. The
 * last test reads a listener list on the InstrumentRepository singleton by reflection, which ties
 * it to that field's name.
 */
package com.obverex.dlexchange.oldtrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obverex.commonlibrary.network.http.CommonResult;
import com.obverex.dlexchange.Backend;
import com.obverex.dlexchange.R;
import com.obverex.dlexchange.datarepository.instrument.InstrumentRepository;
import com.obverex.dlexchange.datarepository.product.ProductRepository;
import com.obverex.dlexchange.model.ProductModel;
import com.obverex.dlexchange.view.activity.MainActivity;
import com.obverex.dlexchange.view.activity.infiny.OptionalChartActivity;
import com.talranix.kedelllibrary.stock.KLineChartView;
import com.talranix.kedelllibrary.stock.TimeChartView;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowToast;

/** Older version, quotes: instrument tabs and charts. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
public class OlderQuoteJobsTest {
  /**
   * Success envelope: error code 0 and an empty message, with the payload put in place of %s by
   * String.format in post.
   */
  static final String OK = "{\"errorCode\":0,\"errorMsg\":\"\",\"data\":%s}";
  /**
   * Path prefix shared by the market-data POST endpoints, completed with the service's method
   * name.
   */
  static final String MARKET = "/qdMarketJniServer/service/marketDataService/";

  /**
   * A fresh rule for each test: server.answer registers replies, await blocks until a matching
   * request arrives and returns it, and until polls a condition, naming it in the failure.
   */
  @Rule public final Backend backend = new Backend();

  /** The instrument tab's DCE list, then an instrument's day K-line and time-share charts. */
  @Test public void futuresListOpensChartsThatDrawTheirData() {
    // One DCE instrument in the list, so the tab's list holds a single row to click.
    post(MARKET + "qryInstrumentList", "{\"pageNo\":1,\"pageSize\":100,\"content\":[{\"exchangeId\":\"DCE\","
        + "\"instrumentId\":\"c2305\",\"instrumentName\":\"玉米2305\",\"productId\":\"c\",\"priceTick\":1.0}]}");
    // The quote's lastPrice 2716 is what later shows as "2716.0" in the list and on the chart
    // screen; preSettlementPrice 2700 is the base the first time-share tick is compared with.
    post(MARKET + "listMarketDataByInstrumentIdList", "[{\"exchangeId\":\"DCE\",\"instrumentId\":\"c2305\","
        + "\"lastPrice\":2716,\"preSettlementPrice\":2700,\"volume\":1200,\"highestPrice\":2720,\"lowestPrice\":2690}]");
    // newest first, as the server sends them
    backend.server.answer("GET", "/hismin?datatype=1", "["
        + bar("20230510", 2712, 2716, 2720, 2705, 900) + "," + bar("20230509", 2700, 2712, 2714, 2698, 800) + ","
        + bar("20230508", 2705, 2700, 2708, 2690, 700) + "]");
    // Kept aside and registered only after the first session request, so the first click finds no
    // session and shows the toast.
    String sessions = "[{\"Productid\":\"c\",\"Exchangid\":\"DCE\",\"DayType\":1,"
        + "\"Volume\":10,\"Time\":[{\"Starttime\":\"09:00:00\",\"Endtime\":\"11:30:00\"}]}]";
    // Newest first, the ticks are 2716, 2702 and 2704; oldest first they are 2704 (up from 2700),
    // 2702 (down) and 2716 (up), which gives the red, green, red volume bars asserted at the end.
    backend.server.answer("GET", "/hismin?datatype=0", "[" + tick("09:03:00", 2716, 30) + "," + tick("09:02:00", 2702, 20)
        + "," + tick("09:01:00", 2704, 10) + "]");

    // setup runs the activity through create, start and resume, so its views exist before the tab
    // is clicked.
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    main.findViewById(R.id.tv_tab_instrument).performClick();
    // Runs what the tab click posted to the main looper before the exchange label is searched for.
    idle();
    click(find(main, "大商所"));
    // The list request carries the exchange and a page object with pageNo 1 and pageSize 100, as a
    // JSON array of strings.
    String list = params(backend.await("POST", MARKET + "qryInstrumentList"));
    assertEquals("[\"DCE\",\"{\\\"pageNo\\\":1,\\\"pageSize\\\":100}\"]", list);
    // Quotes are asked for by exchange and instrument joined with an underscore, one list per
    // call.
    assertEquals("[[\"DCE_c2305\"]]", params(backend.await("POST", MARKET + "listMarketDataByInstrumentIdList")));
    // The quote arrives asynchronously, so the test polls until the formatted price shows.
    backend.until(() -> find(main, "2716.0") != null, "the quote in the list");

    click(find(main, "玉米2305"));
    // Robolectric records the started intent without launching anything, so the chart activity is
    // built by hand from that intent.
    Intent opened = shadowOf(main).getNextStartedActivity();
    assertEquals(OptionalChartActivity.class.getName(), opened.getComponent().getClassName());
    Activity chart = Robolectric.buildActivity(OptionalChartActivity.class, opened).setup().get();
    // The first /hismin request after opening must name the clicked instrument.
    assertTrue(backend.await("GET", "/hismin").url().contains("instrumentid=c2305"));
    assertEquals("2716.0", ((TextView) chart.findViewById(R.id.tv_last_price)).getText().toString());
    // the bar: the instrument's name, and its action watches the instrument
    assertEquals("玉米2305", ((TextView) chart.findViewById(R.id.ds_title)).getText().toString());
    // Adds the instrument to the watch list and waits until the bar's action switches to the
    // remove label.
    watch(backend, chart);

    // day K, oldest bar first: the frame, a candle a bar (a fall green, a rise red), a volume bar each;
    // the days of the first and last bar on the time axis
    KLineChartView kLine = chart.findViewById(R.id.k_line_chart_view);
    // The frame alone is one rect, so more than one means the bars have arrived.
    ShadowCanvas k = drawn(kLine, c -> c.getRectPaintHistoryCount() > 1);
    // One frame, three candles and three volume bars: 1 + 3 + 3 = 7 rects.
    assertEquals(1 + 3 + 3, k.getRectPaintHistoryCount());
    // Oldest first: 0508 goes from 2705 to 2700 (a fall, green), 0509 from 2700 to 2712 (a rise,
    // red), 0510 from 2712 to 2716 (a rise, red).
    assertEquals(List.of(kLine.getGreenColor(), kLine.getRedColor(), kLine.getRedColor()),
        List.of(k.getDrawnRect(1).paint.getColor(), k.getDrawnRect(2).paint.getColor(), k.getDrawnRect(3).paint.getColor()));
    // The trading days are drawn as yyyy/MM/dd, only at the two ends of the axis.
    assertTrue(texts(k).containsAll(List.of("2023/05/08", "2023/05/10")));

    // time-share: the product's session, then the ticks: a price segment between ticks, a volume bar each,
    // red when the price rose (the first against the previous settlement), green when it fell
    chart.findViewById(R.id.tv_receipt_state).performClick();
    // The time-share tab first asks for sessions (datatype=999), which have no answer yet.
    assertTrue(backend.await("GET", "/hismin").url().contains("datatype=999"));
    assertEquals("未获取到交易节信息", toast()); // no sessions to be had yet
    backend.server.answer("GET", "/hismin?datatype=999", sessions);
    chart.findViewById(R.id.tv_receipt_state).performClick();
    // With sessions now answered, the second click fetches them and then the ticks (datatype=0),
    // in that order.
    assertTrue(backend.await("GET", "/hismin").url().contains("datatype=999"));
    assertTrue(backend.await("GET", "/hismin").url().contains("datatype=0"));
    TimeChartView time = chart.findViewById(R.id.time_chart_view);
    assertEquals(View.VISIBLE, time.getVisibility());
    assertEquals(View.GONE, chart.findViewById(R.id.k_stock_view).getVisibility());
    // Redraws until a blue price segment shows, then keeps every line color drawn in that pass.
    List<Integer> lines = lineColors(drawn(time, c -> lineColors(c).contains(time.getBlueColor())));
    // The grid lines share one color, and it is dropped so that only the data lines remain.
    lines.removeIf(color -> color == time.getLineColor()); // the grid
    int red = chart.getResources().getColor(R.color.color_red_night);
    int green = chart.getResources().getColor(R.color.color_green_night);
    // Three ticks give two blue segments between them, then one volume bar for each tick, colored
    // by the rise or fall traced above.
    assertEquals(List.of(time.getBlueColor(), time.getBlueColor(), red, green, red), lines);
  }

  /** A failure answer to an exchange's products reaches the caller as that failure; the next call asks again. */
  @Test public void productListFailureIsDeliveredAndNotKept() {
    // A body that is not the JSON envelope; the repository turns it into a result whose message is
    // that body and whose code is non-zero.
    backend.server.answer("GET", "/hismin?datatype=999", "rejected");
    CommonResult<List<ProductModel>> failed = ProductRepository.getInstance().getProductListByExchangeId("SHFE").blockingFirst();
    assertEquals("rejected", failed.getErrorMsg());
    assertTrue(failed.getErrorCode() != 0);
    // Only a second request to the server can pick up this answer, so a cached failure would make
    // the next assertion fail.
    backend.server.answer("GET", "/hismin?datatype=999", "[{\"Productid\":\"cu\",\"Exchangid\":\"SHFE\",\"DayType\":1,\"Volume\":5,\"Time\":[]}]");
    assertEquals("cu", ProductRepository.getInstance().getProductListByExchangeId("SHFE").blockingFirst().getData().get(0).productId);
  }

  /** The instrument tab's own-choice list, its screen closed: the instrument store lets go of it. */
  @Test public void closedInstrumentTabLeavesNoListener() throws Exception {
    // The live list object is held, so its size after destroy shows whether the tab removed its
    // listener.
    List<?> listeners = listeners("mSelfChooseInstrumentChangeListener");
    int before = listeners.size();
    ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
    main.get().findViewById(R.id.tv_tab_instrument).performClick();
    idle();
    main.destroy();
    assertEquals(before, listeners.size());
  }

  /** The instrument store's listeners of one kind, by the store's field name. */
  static List<?> listeners(String field) throws ReflectiveOperationException {
    // getDeclaredField throws NoSuchFieldException if the store's field is renamed.
    java.lang.reflect.Field list = InstrumentRepository.class.getDeclaredField(field);
    list.setAccessible(true);
    return (List<?>) list.get(InstrumentRepository.getInstance());
  }

  /**
   * The numbers go through %s as doubles, so 2712 is written as 2712.0; every bar gets the same
   * 15:00:00 update time.
   */
  static String bar(String day, double open, double close, double high, double low, double volume) {
    return String.format("{\"TradingDay\":\"%s\",\"UpdateTime\":\"15:00:00\",\"OpenPrice\":%s,\"ClosePrice\":%s,"
        + "\"HighestPrice\":%s,\"LowestPrice\":%s,\"Volume\":%s}", day, open, close, high, low, volume);
  }

  /**
   * Every tick falls on the same action day, so only the time orders them.
   */
  static String tick(String at, double close, double volume) {
    return String.format("{\"ActionDay\":\"20230510\",\"UpdateTime\":\"%s\",\"ClosePrice\":%s,\"Volume\":%s}", at, close, volume);
  }

  void post(String path, String data) {
    // Registers a POST answer in the OK envelope, passing the extra pair error_code and 200 along
    // with it.
    backend.server.answer("POST", path, String.format(OK, data), "error_code", "200");
  }

  static String params(com.obverex.stubs.backend.BackendServer.Request r) {
    // Expects a form body that starts with params=; it strips that prefix and URL-decodes the rest
    // as UTF-8.
    return URLDecoder.decode(r.body().substring("params=".length()), StandardCharsets.UTF_8);
  }

  static String toast() {
    android.widget.Toast shown = ShadowToast.getLatestToast();
    // A toast with a custom view holds its text in that view; otherwise the shadow's recorded text
    // is used.
    return shown.getView() != null ? ((TextView) shown.getView()).getText().toString() : ShadowToast.getTextOfLatestToast();
  }

  static void idle() {
    // Runs every task queued on the main looper now, without advancing the clock.
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** Draws the chart until the drawing shows its data has come in (the charts take it on other threads). */
  ShadowCanvas drawn(View chart, java.util.function.Predicate<ShadowCanvas> done) {
    // A one-element array lets the lambda hand back the last canvas it drew on.
    ShadowCanvas[] last = new ShadowCanvas[1];
    backend.until(() -> {
      // Bitmap.createBitmap rejects a zero width or height, which an unlaid-out view would report,
      // so each side is at least 1.
      Canvas canvas = new Canvas(Bitmap.createBitmap(Math.max(chart.getWidth(), 1), Math.max(chart.getHeight(), 1), Bitmap.Config.ARGB_8888));
      chart.draw(canvas);
      last[0] = shadowOf(canvas);
      return done.test(last[0]);
    }, "a drawing of the chart's data");
    return last[0];
  }

  static List<Integer> lineColors(ShadowCanvas canvas) {
    List<Integer> colors = new ArrayList<>();
    for (int i = 0; i < canvas.getLinePaintHistoryCount(); i++) colors.add(canvas.getDrawnLine(i).paint.getColor());
    return colors;
  }

  static List<String> texts(ShadowCanvas canvas) {
    List<String> texts = new ArrayList<>();
    for (int i = 0; i < canvas.getTextHistoryCount(); i++) texts.add(canvas.getDrawnTextEvent(i).text);
    return texts;
  }

  /** Watches the screen's instrument through the bar's action, which then offers to unwatch it. */
  static void watch(Backend backend, Activity screen) {
    click(find(screen, "添加自选"));
    backend.until(() -> find(screen, "取消自选") != null, "the instrument watched");
  }

  static View find(Activity activity, String text) {
    // Searches from the decor view, so dialogs and bars inside the window are covered.
    return find(activity.getWindow().getDecorView(), text);
  }

  static View find(View view, String text) {
    // A hidden view and its whole subtree are skipped, so text on a hidden page never matches.
    if (view.getVisibility() != View.VISIBLE) return null;
    // Depth-first and exact-match: the first TextView whose whole text equals the string wins.
    if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        View found = find(((ViewGroup) view).getChildAt(i), text);
        if (found != null) return found;
      }
    }
    return null;
  }

  /** Clicks the view or the nearest parent that takes clicks (a list row, a tab). */
  static void click(View view) {
    // A missing view fails here with a clear assertion instead of a NullPointerException in the
    // climb.
    assertNotNull(view);
    while (!view.hasOnClickListeners() && !view.isClickable()) view = (View) view.getParent();
    // Only after climbing to a view with a listener or that is clickable, such as a list row or a
    // tab, is the click performed.
    view.performClick();
    // Lets the click's posted work run before the next step looks at the screen.
    idle();
  }
}
