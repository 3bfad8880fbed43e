/*
 * Exercises the spot-goods quote list inside the quotes tab, the regional detail with its K-line,
 * the self-selected list and an agreement order's K-line pages. The grain types and the first page
 * of spot quotes are primed before each test. The tests await requests on the fake server and read
 * their query parameters, then check what the screens show. Screens with a chart are opened
 * through open, which records them so their polling threads can be torn down afterward. chart
 * finds the newest K-line page's view, and wheels and regionsParsed drive the pickers, whose
 * region lists are filled on a separate thread.
 */
package com.obverex.dlexchange.quotes;

import static com.obverex.dlexchange.home.Shown.click;
import static com.obverex.dlexchange.home.Shown.find;
import static com.obverex.dlexchange.home.Shown.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.github.fujianlian.klinechart.KLineChartView;
import com.obverex.app.AppConstant;
import com.obverex.dlexchange.Backend;
import com.obverex.dlexchange.MyApplication;
import com.obverex.dlexchange.R;
import com.obverex.dlexchange.Session;
import com.obverex.dlexchange.activity.home.fragment.QutationFragment;
import com.obverex.dlexchange.activity.k_line.TimeKLineFragment;
import com.obverex.dlexchange.activity.quotation.RegionDetailActivity;
import com.obverex.dlexchange.activity.quotation.SelfSelectionFragment;
import com.obverex.dlexchange.activity.quotation.SpotGoodsFragment;
import com.obverex.dlexchange.activity.transactionFunction.AgreeTransContainerActivity;
import com.obverex.dlexchange.bean.AgentDepotOrder;
import com.obverex.dlexchange.home.Shown;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import okhttp3.HttpUrl;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Spot-goods quotes, the regional detail with its K-line, the K-line pages of an agreement order. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp", shadows = Session.Place.class)
public class QuotesJobsTest {
  /**
   * Grain types: their keys are sent as grainID and their values are shown as labels.
   */
  private static final String TYPES = "/dljy-userservice/systems/getConfigTypeMap";
  private static final String SPOT = "/dljy-userservice/app/graindata/spotGoodslist";

  @Rule public final Backend backend = new Backend();
  /** Screens with a chart: it polls on a thread of its own until its screen is destroyed. */
  private final List<ActivityController<?>> charts = new ArrayList<>();

  @After public void closeCharts() {
    // Each recorded screen is paused, stopped and destroyed; leaving one alive would keep its
    // polling thread running.
    for (ActivityController<?> screen : charts) screen.pause().stop().destroy();
  }

  @Before public void setUp() throws Exception {
    Shown.freshEventBus();
    Session.serve(backend.server, "start");
    // Two grain types: g1 is 玉米, g2 is 小麦.
    backend.server.answer("GET", TYPES, "{\"statusCode\":0,\"message\":{\"allGrainList\":["
        + "{\"key\":\"g1\",\"value\":\"玉米\",\"list\":[]},{\"key\":\"g2\",\"value\":\"小麦\",\"list\":[]}]}}");
    // Both records are g2. Each row shows province, city and county joined, plus four prices.
    backend.server.answer("GET", SPOT, "{\"statusCode\":0,\"message\":{\"pageNo\":1,\"records\":["
        + "{\"dataId\":\"s1\",\"grainID\":\"g2\",\"dataProvince\":\"吉林省\",\"dataCity\":\"长春市\",\"dataCounty\":\"朝阳区\","
        + "\"dataMaxprice\":2500,\"dataMinprice\":2380,\"dataMainmaxprice\":2460,\"dataMainminprice\":2400},"
        + "{\"dataId\":\"s2\",\"grainID\":\"g2\",\"dataProvince\":\"吉林省\",\"dataCity\":\"四平市\",\"dataCounty\":\"铁西区\","
        + "\"dataMaxprice\":2490,\"dataMinprice\":2370,\"dataMainmaxprice\":2450,\"dataMainminprice\":2390}]}}");
  }

  @Test public void traderFiltersSpotQuotesByGoodsAndRegion() throws Exception {
    Session.login(1);
    Activity home = Session.launch(backend);
    click(home.findViewById(R.id.bottom_bar_3));
    SpotGoodsFragment spot = spotGoods(home);

    backend.await("GET", TYPES);
    HttpUrl first = HttpUrl.get(backend.await("GET", SPOT).url());
    // The first load asks for g2 with an empty county on page 1, and the label shows g2's value,
    // 小麦.
    assertEquals("g2", first.queryParameter("grainID"));
    assertEquals("", first.queryParameter("county"));
    assertEquals("1", first.queryParameter("currentPage"));
    assertEquals("小麦", spot.tvAllAelect.getText().toString());
    List<String> rows = texts(spot.recyclerView);
    assertTrue(rows.toString(), rows.containsAll(List.of("吉林省长春市朝阳区", "2500", "2380", "2460", "2400", "吉林省四平市铁西区")));

    click(spot.ivAllSelect);
    Dialog goods = ShadowDialog.getLatestDialog();
    // The first wheel at index 0 picks g1.
    wheels(goods).get(0).setValue(0);
    click(goods.findViewById(R.id.tv_finish));
    // Confirming reloads at once with the new grainID.
    assertEquals("g1", HttpUrl.get(backend.await("GET", SPOT).url()).queryParameter("grainID"));
    assertEquals("玉米", spot.tvAllAelect.getText().toString());

    // the region: 黑龙江省 哈尔滨市, the district wheel turned to 南岗区; this answer is refused
    backend.server.answer("GET", SPOT, "{\"statusCode\":1003,\"message\":\"该地区暂无报价\"}");
    // The region lists are parsed on their own thread; opening the picker before they are ready
    // would find them incomplete.
    backend.until(() -> regionsParsed(spot), "the regions parsed");
    click(spot.ivSelect);
    Dialog region = ShadowDialog.getLatestDialog();
    // Only the district wheel is turned; province and city stay at the picker's defaults.
    wheels(region).get(2).setValue(1);
    click(find(region.getWindow().getDecorView(), "确定"));
    HttpUrl county = HttpUrl.get(backend.await("GET", SPOT).url());
    assertEquals("南岗区", county.queryParameter("county"));
    // A region change keeps the grain filter chosen before.
    assertEquals("g1", county.queryParameter("grainID"));
    assertEquals("南岗区", spot.tvSelect.getText().toString());
    assertTrue(texts(home).toString(), texts(home).contains("该地区暂无报价"));

    // a row opens its region's detail
    click(spot.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.spotgoods_ll_all));
    Intent detail = shadowOf(home).getNextStartedActivity();
    assertEquals(RegionDetailActivity.class.getName(), detail.getComponent().getClassName());
    assertEquals("g2", detail.getStringExtra(AppConstant.Companion.getItem_to_RegionDetailActivity_Id()));
    assertEquals("朝阳区", detail.getStringExtra(AppConstant.Companion.getItem_to_RegionDetailActivity_County()));
  }

  /** A price tapped in the home tab's ticker opens the quotes of its goods and district. */
  @Test public void aTickerPriceOpensItsQuotes() throws Exception {
    // The place set here supplies the district used when a ticker price opens the quotes.
    Session.place("吉林省", "长春市", "朝阳区");
    Session.login(1);
    Activity home = Session.launch(backend);
    SpotGoodsFragment spot = spotGoods(home);
    backend.await("GET", SPOT);
    // The home tab's ticker loads its prices from this route.
    backend.await("GET", "/dljy-userservice/external/getSpotGoodsOffer");

    RecyclerView ticker = home.findViewById(R.id.recycler_view);
    // The first ticker row opens the quotes for g1 in the session's district and moves the home
    // pager to position 2.
    click(ticker.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.food_all_ll));
    HttpUrl quotes = HttpUrl.get(backend.await("GET", SPOT).url());
    assertEquals("g1", quotes.queryParameter("grainID"));
    assertEquals("朝阳区", quotes.queryParameter("county"));
    assertEquals(2, ((ViewPager) home.findViewById(R.id.view_pager)).getCurrentItem());
    assertEquals("玉米", spot.tvAllAelect.getText().toString());
    assertEquals("朝阳区", spot.tvSelect.getText().toString());

    // the region picker's reset drops the district
    backend.until(() -> regionsParsed(spot), "the regions parsed");
    click(spot.ivSelect);
    // Reset drops the district only, sends an empty county and clears the label.
    click(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "重置"));
    assertEquals("", HttpUrl.get(backend.await("GET", SPOT).url()).queryParameter("county"));
    assertEquals("", spot.tvSelect.getText().toString());
  }

  /** The self-selected list: no tab hosts it (the quotes tab has the spot-goods page only); shown as a pager shows its page, it loads. */
  @Test public void selfSelectedListLoadsWhenShown() throws Exception {
    Session.login(1);
    backend.server.answer("GET", "/dljy-userservice/app/agent/getBuyExecuteAgentInList",
        "{\"statusCode\":0,\"message\":{\"pageNo\":1,\"records\":[{\"grainID\":\"g1\"},{\"grainID\":\"g2\"}]}}");
    FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    SelfSelectionFragment list = new SelfSelectionFragment();
    // A bare FragmentActivity stands in for a host.
    host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, list).commitNow();
    // The list loads only once it is marked as shown.
    list.setUserVisibleHint(true);

    HttpUrl first = HttpUrl.get(backend.await("GET", "/dljy-userservice/app/agent/getBuyExecuteAgentInList").url());
    // The first page is requested with page size 10.
    assertEquals("1", first.queryParameter("currentPage"));
    assertEquals("10", first.queryParameter("pageSize"));
    assertEquals(2, list.recyclerView.getAdapter().getItemCount());
    assertEquals(View.GONE, list.noDataLayout.getVisibility());
    assertTrue(texts(list.recyclerView).toString(), texts(list.recyclerView).contains("鲜苹果"));
  }

  @Test public void regionDetailShowsPricesAndTheirTrend() throws Exception {
    backend.server.answer("GET", INFO, info("2026-12-14", 2460));
    // Three daily candles; their last date is what the first poll sends back as lastDate.
    backend.server.answer("GET", KLINE, kline(1, "[" + candle("2026-12-12", 2400, 2430) + "," + candle("2026-12-13", 2430, 2420) + ","
        + candle("2026-12-14", 2420, 2460) + "]"));
    Session.login(1);
    Activity home = Session.launch(backend);
    SpotGoodsFragment spot = spotGoods(home);
    backend.await("GET", SPOT);
    click(spot.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.spotgoods_ll_all));
    // Opened through open, so its chart is torn down after the test.
    RegionDetailActivity detail = open(Robolectric.buildActivity(RegionDetailActivity.class, shadowOf(home).getNextStartedActivity()));

    HttpUrl asked = HttpUrl.get(backend.await("GET", INFO).url());
    assertEquals("g2", asked.queryParameter("grainID"));
    assertEquals("朝阳区", asked.queryParameter("county"));
    // The detail defaults to a 7-day period.
    assertEquals("7", asked.queryParameter("days"));
    // The title is the city and county of the row tapped.
    assertEquals("长春市 朝阳区", detail.tv_title.getText().toString());
    List<String> shown = texts(detail.recyclerView);
    // Derived from info: 2460.0 is dataMainmaxprice, +1.2% comes from multiply, and 高 and 低 are
    // the main max and min. 均 is dataAvgprice, and the date is the last day's dataTrantime.
    assertTrue(shown.toString(), shown.containsAll(List.of("小麦", "2460.0", "+1.2%", "高2460.0", "低2400.0", "均2430.0", "2026-12-14")));

    // the price trend: the whole series first, then, polled, what came after its last candle
    HttpUrl series = HttpUrl.get(backend.await("GET", KLINE).url());
    assertEquals("g2", series.queryParameter("grainID"));
    assertEquals("朝阳区", series.queryParameter("county"));
    assertEquals("1", series.queryParameter("type"));
    assertEquals("", series.queryParameter("lastDate"));
    KLineChartView chart = chart(detail);
    assertEquals(3, chart.getAdapter().getCount());
    assertEquals(2460f, chart.getAdapter().getItem(2).Close, 0f);
    // An answer with recordType 3 appends its candle; the poll that gets it sends type 2 and the
    // last candle's date, and the count grows from 3 to 4.
    backend.server.answer("GET", KLINE, kline(3, "[" + candle("2026-12-15", 2460, 2470) + "]"));
    HttpUrl poll = HttpUrl.get(backend.await("GET", KLINE).url());
    assertEquals("2", poll.queryParameter("type"));
    assertEquals("2026-12-14", poll.queryParameter("lastDate"));
    assertEquals(4, chart.getAdapter().getCount());

    // 30 days, then another district; that answer is refused
    click(detail.findViewById(R.id.act_regin_detail_ll_2));
    assertEquals("30", HttpUrl.get(backend.await("GET", INFO).url()).queryParameter("days"));
    backend.server.answer("GET", INFO, "{\"statusCode\":1003,\"message\":\"该地区暂无数据\"}");
    click(detail.ll_title);
    Dialog region = ShadowDialog.getLatestDialog();
    // Only the district wheel is turned, to index 1, which in this picker is 西城区 under 北京市.
    wheels(region).get(2).setValue(1);
    click(find(region.getWindow().getDecorView(), "确定"));
    HttpUrl other = HttpUrl.get(backend.await("GET", INFO).url());
    assertEquals("西城区", other.queryParameter("county"));
    // A district change keeps the chosen 30-day period.
    assertEquals("30", other.queryParameter("days"));
    assertEquals("北京市 西城区", detail.tv_title.getText().toString());
    assertTrue(texts(detail).toString(), texts(detail).contains("该地区暂无数据"));
    assertEquals(1, detail.recyclerView.getAdapter().getItemCount());
    // The K-line is also re-requested for the new county.
    assertEquals("西城区", HttpUrl.get(backend.await("GET", KLINE).url()).queryParameter("county"));
  }

  /** Pulled up, the list asks for the next page with the same filters and adds it; pulled down, page 1 replaces all. */
  @Test public void spotQuotesPageOnAndBack() throws Exception {
    Session.login(1);
    Activity home = Session.launch(backend);
    SpotGoodsFragment spot = spotGoods(home);
    backend.await("GET", SPOT);
    // Primed after the first load, so only the pulls below receive this single page-2 record.
    backend.server.answer("GET", SPOT, "{\"statusCode\":0,\"message\":{\"pageNo\":2,\"records\":["
        + "{\"dataId\":\"s3\",\"grainID\":\"g2\",\"dataProvince\":\"辽宁省\",\"dataCity\":\"沈阳市\",\"dataCounty\":\"和平区\","
        + "\"dataMaxprice\":2480,\"dataMinprice\":2360,\"dataMainmaxprice\":2440,\"dataMainminprice\":2380}]}}");

    // Pulling up asks for page 2 with the same grainID and appends: 2 rows plus 1 give 3.
    Shown.pull(spot.refreshLayout, -600);
    HttpUrl more = HttpUrl.get(backend.await("GET", SPOT).url());
    assertEquals("2", more.queryParameter("currentPage"));
    assertEquals("g2", more.queryParameter("grainID"));
    assertEquals(3, spot.recyclerView.getAdapter().getItemCount());
    assertTrue(texts(spot.recyclerView).toString(), texts(spot.recyclerView).contains("辽宁省沈阳市和平区"));

    // Pulling down asks for page 1. The only answer primed is still the one-record page, so the
    // list holds 1 row: page 1 replaces the rows rather than adding to them.
    Shown.pull(spot.refreshLayout, 600);
    assertEquals("1", HttpUrl.get(backend.await("GET", SPOT).url()).queryParameter("currentPage"));
    assertEquals(1, spot.recyclerView.getAdapter().getItemCount());
  }

  /** A refused first load of a chart shows the server's message and leaves the chart empty. */
  @Test public void aRefusedChartShowsWhy() throws Exception {
    Session.login(1);
    // A refused first chart load; the message is shown and no candles are added.
    backend.server.answer("GET", ORDER_KLINE, "{\"statusCode\":1003,\"message\":\"暂无K线数据\"}");
    AgreeTransContainerActivity screen = openOrder();

    assertEquals("1", HttpUrl.get(backend.await("GET", ORDER_KLINE).url()).queryParameter("type"));
    assertTrue(texts(screen).toString(), texts(screen).contains("暂无K线数据"));
    assertEquals(0, chart(screen).getAdapter().getCount());
  }

  @Test public void agreementOrderShowsItsTimeSharingAndKLinePages() throws Exception {
    Session.login(1);
    // Two one-minute candles for the time-sharing page.
    backend.server.answer("GET", ORDER_KLINE, kline(1, "[" + candle("2026-12-14 09:30", 2400, 2410) + "," + candle("2026-12-14 09:31", 2410, 2405) + "]"));
    AgreeTransContainerActivity screen = openOrder();

    HttpUrl timeSharing = HttpUrl.get(backend.await("GET", ORDER_KLINE).url());
    // orderID and tradMarket come from the opened order, o7 and market 1. lineType 1 is the
    // time-sharing page, and type 1 is the first full load.
    assertEquals("o7", timeSharing.queryParameter("orderID"));
    assertEquals("1", timeSharing.queryParameter("tradMarket"));
    assertEquals("1", timeSharing.queryParameter("lineType"));
    assertEquals("1", timeSharing.queryParameter("type"));
    KLineChartView chart = chart(screen);
    assertEquals(2, chart.getAdapter().getCount());
    // polled: the last minute's candle changes in place
    backend.server.answer("GET", ORDER_KLINE, kline(2, "[" + candle("2026-12-14 09:31", 2410, 2415) + "]"));
    HttpUrl poll = HttpUrl.get(backend.await("GET", ORDER_KLINE).url());
    assertEquals("2", poll.queryParameter("type"));
    assertEquals("2026-12-14 09:31", poll.queryParameter("lastDate"));
    assertEquals(2, chart.getAdapter().getCount());
    assertEquals(2415f, chart.getAdapter().getItem(1).Close, 0f);

    backend.server.answer("GET", ORDER_KLINE, kline(1, "[" + candle("2026-12-12", 2380, 2400) + "," + candle("2026-12-13", 2400, 2420) + ","
        + candle("2026-12-14", 2420, 2405) + "]"));
    // The second tab requests lineType 2, again as a first full load of type 1.
    click(screen.findViewById(R.id.k_line_2_tv));
    HttpUrl daily = HttpUrl.get(backend.await("GET", ORDER_KLINE).url());
    assertEquals("2", daily.queryParameter("lineType"));
    assertEquals("1", daily.queryParameter("type"));
    // chart returns the newest page's chart; the shown check confirms the time-sharing chart is
    // now hidden.
    KLineChartView dailyChart = chart(screen);
    assertEquals(3, dailyChart.getAdapter().getCount());
    assertTrue(dailyChart.isShown() && !chart.isShown());
  }

  /** An agreement order of market 1, opened as the agreement list opens it. */
  private AgreeTransContainerActivity openOrder() {
    AgentDepotOrder order = new AgentDepotOrder();
    order.setOrderID("o7");
    order.setGrainID("g1");
    order.setOrderTradmarket(1);
    order.setOrderMintonStr("10");
    // The cast picks the Parcelable overload of putExtra.
    Intent opened = new Intent(MyApplication.getInstance(), AgreeTransContainerActivity.class).putExtra("transactionType", 2).putExtra("data", (Parcelable) order);
    return open(Robolectric.buildActivity(AgreeTransContainerActivity.class, opened));
  }

  private <T extends Activity> T open(ActivityController<T> screen) {
    // Recorded before setup, so even a screen whose setup fails is torn down.
    charts.add(screen);
    return screen.setup().get();
  }

  private static final String ORDER_KLINE = "/dljy-userservice/kline/getKline";

  private static final String INFO = "/dljy-userservice//app/graindata/getSpotGoodsInfo";
  private static final String KLINE = "/dljy-userservice/app/graindata/getGoodKline";

  /**
   * price fills the main max of both the present data and the single last day; the other figures
   * are fixed.
   */
  private static String info(String day, int price) {
    return "{\"statusCode\":0,\"message\":{\"presentData\":{\"grainIDStr\":\"小麦\",\"dataMainmaxprice\":" + price
        + ",\"dataMainminprice\":2400,\"dataAvgprice\":2430,\"multiply\":\"+1.2\",\"subtract\":\"+30\"},\"lastDatas\":["
        + "{\"dataTrantime\":\"" + day + "\",\"dataMaxprice\":2500,\"dataMinprice\":2380,\"dataMainmaxprice\":" + price + ",\"dataMainminprice\":2400}]}}";
  }

  /**
   * recordType tells the screen whether the candles form a whole series, replace the last one, or
   * extend it, as the tests above show for 1, 2 and 3.
   */
  static String kline(int recordType, String candles) {
    return "{\"statusCode\":0,\"message\":{\"recordType\":" + recordType + ",\"klist\":" + candles + "}}";
  }

  /**
   * Sets date and lastDate alike, with high 10 above and low 10 below the open and close.
   * candle(d, 2400, 2430) gives high 2440 and low 2390.
   */
  static String candle(String date, int open, int close) {
    return "{\"date\":\"" + date + "\",\"lastDate\":\"" + date + "\",\"open\":" + open + ",\"close\":" + close
        + ",\"high\":" + (Math.max(open, close) + 10) + ",\"low\":" + (Math.min(open, close) - 10) + ",\"volume\":120}";
  }

  /** The chart of the (last added) K-line page of a screen. */
  static KLineChartView chart(FragmentActivity screen) {
    // Searches from the activity's own fragment manager down through every nested child manager.
    return chart(screen.getSupportFragmentManager(), null);
  }

  /** K-line pages sit in the manager of the fragment that shows them (TimeKLine2Fragment's own). */
  private static KLineChartView chart(FragmentManager manager, KLineChartView chart) {
    // Depth-first; every TimeKLineFragment met overwrites the result, so the last one in traversal
    // order wins.
    for (Fragment fragment : manager.getFragments()) {
      if (fragment instanceof TimeKLineFragment) chart = ((TimeKLineFragment) fragment).tkl_chart;
      chart = chart(fragment.getChildFragmentManager(), chart);
    }
    return chart;
  }

  static SpotGoodsFragment spotGoods(Activity home) {
    // The quotes tab is page 2 of the home pager, and spot goods is page 0 of the tab's own pager.
    QutationFragment quotes = (QutationFragment) page(home.findViewById(R.id.view_pager), 2);
    return (SpotGoodsFragment) page(quotes.viewPager, 0);
  }

  static Object page(ViewPager pager, int position) {
    return ((FragmentPagerAdapter) pager.getAdapter()).getItem(position);
  }

  /** The wheels of a picker dialog, left to right. */
  static List<NumberPicker> wheels(Dialog dialog) {
    // Collected in tree order, which is left to right in these pickers: goods, or province, city
    // and district.
    List<NumberPicker> wheels = new ArrayList<>();
    collect(dialog.getWindow().getDecorView(), wheels);
    return wheels;
  }

  private static void collect(View view, List<NumberPicker> wheels) {
    // A NumberPicker is taken as a wheel and not searched further.
    if (view instanceof NumberPicker) wheels.add((NumberPicker) view);
    else if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), wheels);
    }
  }

  /** The quotes tab parses its region lists on a thread of its own at start. */
  private static boolean regionsParsed(SpotGoodsFragment spot) {
    try {
      // Private lists read by reflection: options1Items holds the provinces and options3Items the
      // districts.
      Field provinces = SpotGoodsFragment.class.getDeclaredField("options1Items");
      Field districts = SpotGoodsFragment.class.getDeclaredField("options3Items");
      provinces.setAccessible(true);
      districts.setAccessible(true);
      int size = ((List<?>) provinces.get(spot)).size();
      // Ready once provinces exist and the district list has one entry per province, that is, the
      // parse has finished filling both.
      return size > 0 && ((List<?>) districts.get(spot)).size() == size;
    } catch (ReflectiveOperationException e) {
      // A renamed or missing field fails the test as an assertion error rather than a checked
      // exception.
      throw new AssertionError(e);
    }
  }
}
