/*
 * Checks rules of the older time-share chart on a sugar instrument opened straight from an intent,
 * with no day bars and per-test sessions. One test reads the crosshair's percentage after a long
 * press on a filler point. One checks the line still draws under a comma-decimal locale. One
 * checks that an empty tick answer is requested again on the next tap.
 */
package com.obverex.dlexchange.oldtrade;

import static com.obverex.dlexchange.oldtrade.OlderQuoteJobsTest.texts;
import static com.obverex.dlexchange.oldtrade.OlderQuoteJobsTest.tick;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.obverex.dlexchange.Backend;
import com.obverex.dlexchange.R;
import com.obverex.dlexchange.model.infiny.InfinyInstrumentModel;
import com.obverex.dlexchange.view.activity.infiny.OptionalChartActivity;
import com.talranix.kedelllibrary.stock.TimeChartView;

import java.time.Duration;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowCanvas;

/** Older version, quotes: the rise the time-share chart shows. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
public class OlderQuoteRulesTest {
  @Rule public final Backend backend = new Backend();

  /**
   * Ticks that start in the second session get filler points back to the open, drawn at the previous
   * settlement and carrying the first tick's rise; the crosshair on one showed the first tick's price
   * as a percentage of the settlement (+100.59%) instead of its rise (+0.59%).
   */
  @Test public void timeShareFillersCarryTheFirstTicksRise() {
    // Ticks at 10:31 (2716) and 10:32 (2720), listed newest first. Against the settlement 2700 the
    // first tick's rise is (2716 - 2700) / 2700 = 0.59%, while 2716 / 2700 gives the 100.59% that
    // must not appear.
    backend.server.answer("GET", "/hismin?datatype=0", "[" + tick("10:32:00", 2720, 20) + "," + tick("10:31:00", 2716, 10) + "]");
    // The sessions run 09:00 to 10:15 and 10:30 to 11:30, so the ticks start after the open and
    // fillers back to 09:00 are drawn.
    Activity chart = openSugarChart("{\"Starttime\":\"09:00:00\",\"Endtime\":\"10:15:00\"},"
        + "{\"Starttime\":\"10:30:00\",\"Endtime\":\"11:30:00\"}", 2720);
    chart.findViewById(R.id.tv_receipt_state).performClick();
    backend.await("GET", "/hismin");
    TimeChartView time = chart.findViewById(R.id.time_chart_view);
    backend.until(() -> OlderQuoteJobsTest.lineColors(draw(time)).contains(time.getBlueColor()), "the time-share line");

    // a long press at the left edge: the crosshair on the first (filler) point
    long now = SystemClock.uptimeMillis();
    // The move comes 200 ms after the down, with the looper advanced by the same time so delayed
    // press handling has run. x = 2 sits at the chart's left edge.
    time.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 2, 10, 0));
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    time.dispatchTouchEvent(MotionEvent.obtain(now, now + 200, MotionEvent.ACTION_MOVE, 2, 10, 0));
    List<String> shown = texts(draw(time));
    // On failure the message lists every drawn text.
    assertTrue(shown.toString(), shown.contains("+0.59%"));
  }

  /** On a device whose locale writes decimals with a comma the time-share line is still drawn. */
  @Test @Config(qualifiers = "de-rDE") public void timeShareDrawsUnderACommaDecimalLocale() {
    // Under the de-DE qualifier, numbers formatted with the device locale use a comma for
    // decimals. The test only requires the blue line to be drawn.
    backend.server.answer("GET", "/hismin?datatype=0", "[" + tick("09:02:00", 2720, 20) + "," + tick("09:01:00", 2716, 10) + "]");
    Activity chart = openSugarChart(MORNING, 0);
    chart.findViewById(R.id.tv_receipt_state).performClick();
    TimeChartView time = chart.findViewById(R.id.time_chart_view);
    backend.until(() -> OlderQuoteJobsTest.lineColors(draw(time)).contains(time.getBlueColor()), "the time-share line");
  }

  /** Ticks that did not come (none yet before the open) are asked for again on the next tap on the time-share tab. */
  @Test public void timeShareAsksAgainAfterNoTicks() {
    // An empty tick list, as before the open.
    backend.server.answer("GET", "/hismin?datatype=0", "[]");
    Activity chart = openSugarChart(MORNING, 0);
    chart.findViewById(R.id.tv_receipt_state).performClick();
    // the day K and the product's sessions come first
    while (!backend.await("GET", "/hismin").url().contains("datatype=0")) {
    }
    chart.findViewById(R.id.tv_receipt_state).performClick();
    // The second tap must request the ticks again rather than keep the empty result.
    assertTrue(backend.await("GET", "/hismin").url().contains("datatype=0"));
  }

  /** One session, 09:00 to 11:30. */
  private static final String MORNING = "{\"Starttime\":\"09:00:00\",\"Endtime\":\"11:30:00\"}";

  /** The chart of sugar SR305, whose product trades in {@code sessions} and has no day K yet. */
  Activity openSugarChart(String sessions, double lastPrice) {
    backend.server.answer("GET", "/hismin?datatype=1", "[]");
    backend.server.answer("GET", "/hismin?datatype=999", "[{\"Productid\":\"SR\",\"Exchangid\":\"CZCE\",\"DayType\":1,"
        + "\"Volume\":10,\"Time\":[" + sessions + "]}]");
    InfinyInstrumentModel sugar = new InfinyInstrumentModel();
    sugar.exchangeId = "CZCE";
    sugar.instrumentId = "SR305";
    sugar.productId = "SR";
    sugar.priceTick = 1.0;
    // The previous settlement 2700 is the base of every rise the chart shows.
    sugar.instrumentOptionalModel.preSettlementPrice = 2700;
    sugar.instrumentOptionalModel.lastPrice = lastPrice;
    // The screen reads the instrument from the instrument extra.
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), OptionalChartActivity.class).putExtra("instrument", sugar);
    return Robolectric.buildActivity(OptionalChartActivity.class, intent).setup().get();
  }

  static ShadowCanvas draw(android.view.View view) {
    // A 1x1 bitmap suffices because LEGACY mode records draw calls rather than rasterising them.
    Canvas canvas = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
    view.draw(canvas);
    return shadowOf(canvas);
  }

}
