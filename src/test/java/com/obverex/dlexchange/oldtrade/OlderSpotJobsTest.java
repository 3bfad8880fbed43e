/*
 * Walks the spot market from the main screen's information tab to a product's quote list, then to
 * one quote's page. The same QUOTES route serves both the product's list and the quote page's
 * prices. The test re-primes it before each step and reads the days, instrumentId and address the
 * page sends. The quote helper builds the canned rows, open builds a screen from the intent it was
 * started with, and post primes a route with the OK envelope.
 */
package com.obverex.dlexchange.oldtrade;

import static com.obverex.dlexchange.oldtrade.OlderQuoteJobsTest.click;
import static com.obverex.dlexchange.oldtrade.OlderQuoteJobsTest.find;
import static com.obverex.dlexchange.oldtrade.OlderQuoteJobsTest.idle;
import static com.obverex.dlexchange.oldtrade.OlderQuoteJobsTest.params;
import static com.obverex.dlexchange.oldtrade.OlderQuoteJobsTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.obverex.dlexchange.Backend;
import com.obverex.dlexchange.R;
import com.obverex.dlexchange.view.activity.DatePickerActivity;
import com.obverex.dlexchange.view.activity.MainActivity;
import com.obverex.dlexchange.view.activity.SpotMarket.SpotMarketOptionalActivity;
import com.obverex.dlexchange.view.activity.SpotMarket.SpotMarketSecondActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** Older version, spot market: market list, a product's quotes, a quote's prices by period. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
@Config(qualifiers = "h800dp") // room for the price list under the bar and the quote's header
public class OlderSpotJobsTest {
  /**
   * One route for both lists, so each step primes it afresh before the action that queries it.
   */
  static final String QUOTES = "/dalExchange/service/appGeneralService/findCashQuoteMarketByCondition";

  @Rule public final Backend backend = new Backend();

  @Test public void spotQuotePricesByPeriod() throws Exception {
    // All answers are primed before the main screen is built, because it asks for the region tree
    // as it starts.
    post("/dalExchange/service/cashQuoteManagementService/getProductList", "[{\"productName\":\"玉米\",\"productId\":\"C01\"}]");
    // Two days of the same instrument, newest first; both rows share address 吉林, average 1810 and
    // change 5.
    post(QUOTES, "[" + quote("2023-05-10", "1830", "1800") + "," + quote("2023-05-09", "1820", "1790") + "]");
    post("/dalExchange/service/appGeneralService/getAllProvinceDetail",
        "[{\"name\":\"安徽省\",\"children\":[{\"name\":\"合肥市\",\"children\":[{\"name\":\"蜀山区\"}]}]}]");

    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    backend.await("POST", "/dalExchange/service/appGeneralService/getAllProvinceDetail"); // the regions to pick from
    main.findViewById(R.id.tv_tab_information).performClick();
    // Lets the tab switch run its posted work before its items are looked up.
    idle();
    click(find(main, "现货行情"));
    backend.await("POST", "/dalExchange/service/cashQuoteManagementService/getProductList");
    click(find(main, "玉米"));
    Activity second = open(shadowOf(main).getNextStartedActivity(), SpotMarketSecondActivity.class);
    backend.await("POST", QUOTES);
    // The row label is built from the quote's address, avgPrice and chg fields.
    click(find(second, "地址：吉林  均价：1810  涨跌：5"));

    // the quote's page: its chart and its prices by day, of 7 days first
    SpotMarketOptionalActivity spot = open(shadowOf(second).getNextStartedActivity(), SpotMarketOptionalActivity.class);
    // The page asks QUOTES twice per period, once for the chart and once for the prices by day.
    // Each request carries days 7 and the quote's instrumentId I01.
    for (int i = 0; i < 2; i++) {
      JSONObject asked = new JSONArray(params(backend.await("POST", QUOTES))).getJSONObject(0);
      assertEquals("7", asked.getString("days"));
      assertEquals("I01", asked.getString("instrumentId"));
    }
    // The prices arrive asynchronously, so the test polls until the older day's row appears.
    backend.until(() -> find(spot, "2023-05-09") != null, "the prices by day");
    assertNotNull(find(spot, "1830"));

    // a period with no quotes
    post(QUOTES, "[]");
    click(spot.findViewById(R.id.tv_thirty_day_line));
    for (int i = 0; i < 2; i++) {
      // Both requests of the new period carry days 30.
      assertEquals("30", new JSONArray(params(backend.await("POST", QUOTES))).getJSONObject(0).getString("days"));
    }
    assertEquals("未查询到数据", toast());
    // The empty answer clears the rows of the previous period rather than leaving them.
    assertNull(find(spot, "2023-05-09"));

    // the dates are picked on the date picker, which the deep link opens
    click(spot.findViewById(R.id.ll_time_picker));
    // The picker is opened through an intent without an explicit class, so the test resolves it
    // through the package manager to find the screen.
    Intent picker = shadowOf(spot).getNextStartedActivity();
    assertEquals(DatePickerActivity.class.getName(),
        spot.getPackageManager().resolveActivity(picker, 0).activityInfo.name);
    assertNotNull(find(Robolectric.buildActivity(DatePickerActivity.class, picker).setup().get(), "完成"));

    // the region is the bar's title; tapping it opens the region picker, and the quote of the region picked shows
    TextView region = spot.findViewById(R.id.ds_title);
    assertEquals("吉林", region.getText().toString());
    // Replacing 吉林 touches only the address field, since no other field of quote holds it; the
    // answer then reads as the region picked.
    post(QUOTES, "[" + quote("2023-05-10", "1850", "1820").replace("吉林", "安徽") + "]");
    click(region);
    // The region dialog appears asynchronously; the test waits until its title text is present.
    backend.until(() -> ShadowDialog.getLatestDialog() != null
        && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "城市选择") != null, "the region picker");
    // Confirming without turning a wheel takes the first entry at each level. In the primed tree
    // those are 安徽省 合肥市 蜀山区, its only entries.
    click(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
    JSONObject asked = new JSONArray(params(backend.await("POST", QUOTES))).getJSONObject(0);
    assertEquals("安徽省 合肥市 蜀山区", asked.getString("address"));
    // After a region change the page sends days 0, not the 30 chosen before.
    assertEquals("0", asked.getString("days"));
    assertEquals("安徽", region.getText().toString());
  }

  /**
   * The max and min fill both the plain and the "main" price fields. The product, instrument,
   * address, average, change and volume are fixed, so every row differs only by day and prices.
   */
  static String quote(String day, String max, String min) {
    return String.format("{\"productName\":\"玉米\",\"productId\":\"C01\",\"instrumentName\":\"玉米\",\"instrumentId\":\"I01\","
        + "\"address\":\"吉林\",\"dateTime\":\"%s\",\"avgPrice\":\"1810\",\"chg\":\"5\",\"maxPrice\":\"%s\",\"minPrice\":\"%s\","
        + "\"mainMaxPrice\":\"%s\",\"mainMinPrice\":\"%s\",\"volume\":\"100\"}", day, max, min, max, min);
  }

  /**
   * Checks that the intent names the expected screen explicitly, then builds that screen from the
   * same intent so it sees its extras.
   */
  static <T extends Activity> T open(Intent intent, Class<T> screen) {
    assertEquals(screen.getName(), intent.getComponent().getClassName());
    return Robolectric.buildActivity(screen, intent).setup().get();
  }

  void post(String path, String data) {
    backend.server.answer("POST", path, String.format(OlderQuoteJobsTest.OK, data), "error_code", "200");
  }
}
