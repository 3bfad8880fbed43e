/*
 * Tests the older version's auction screens, reached by tapping a poster in the instrument tab's
 * table. Before each test a user with a client ID is stored and the poster list is answered with
 * two posters, an auction one (J0001) and a four-party one with a minimum volume (X0002); after
 * each test the user is removed. tapRow opens the main screen, switches to the instrument tab,
 * draws the table into a recording canvas to find where the poster's ID was drawn, taps that spot
 * and returns the intent the table started. Tests then open that intent after registering answers
 * through post, which wraps each body in OlderQuoteJobsTest.OK.
 */
package com.obverex.dlexchange.oldtrade;

import static com.obverex.dlexchange.oldtrade.OlderQuoteJobsTest.click;
import static com.obverex.dlexchange.oldtrade.OlderQuoteJobsTest.find;
import static com.obverex.dlexchange.oldtrade.OlderQuoteJobsTest.idle;
import static com.obverex.dlexchange.oldtrade.OlderQuoteJobsTest.params;
import static com.obverex.dlexchange.oldtrade.OlderQuoteJobsTest.toast;
import static com.obverex.dlexchange.oldtrade.OlderQuoteJobsTest.watch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.obverex.dlexchange.Backend;
import com.obverex.dlexchange.R;
import com.obverex.dlexchange.datarepository.InstrumentType;
import com.obverex.dlexchange.datarepository.user.UserRepository;
import com.obverex.dlexchange.model.UserModel;
import com.obverex.dlexchange.view.activity.AuctionTraderActivity;
import com.obverex.dlexchange.view.activity.BiddingPostersDetailActivity;
import com.obverex.dlexchange.view.activity.DalInstrumentActivity;
import com.obverex.dlexchange.view.activity.MainActivity;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowDialog;

/** Older version, auctions: a bidding poster picked from the instrument tab's table. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
@Config(qualifiers = "h720dp") // room for the table's rows under the tab's bars
public class OlderAuctionJobsTest {
  /**
   * Path prefix shared by most of the app's general-service calls.
   */
  static final String SERVICE = "/dalExchange/service/appGeneralService/";

  @Rule public final Backend backend = new Backend();

  /**
   * The user goes into the repository singleton, so it must be cleared in logOut or it would leak
   * into other tests.
   */
  @Before public void logIn() {
    UserModel user = new UserModel();
    user.clientID = "8800000001";
    UserRepository.getInstance().updateUser(user);
    // Only the second poster carries minimumVolume, which the inquiry test checks against.
    post(SERVICE + "findBiddingPosters", "[{\"postersID\":\"J0001\",\"postersMarketType\":\"J\",\"instrumentName\":\"玉米\","
        + "\"clientID\":\"8800000777\",\"brokerID\":\"8900000001\",\"deputePrice\":2000,\"volume\":50,\"remainingVolume\":50},"
        + "{\"postersID\":\"X0002\",\"postersMarketType\":\"X\",\"protocolMethod\":\"1\",\"instrumentName\":\"大豆\","
        + "\"clientID\":\"8800000778\",\"brokerID\":\"8900000001\",\"deputePrice\":4100,\"volume\":20,\"remainingVolume\":20,"
        + "\"minimumVolume\":5}]");
  }

  @After public void logOut() {
    UserRepository.getInstance().deleteUserInfo();
  }

  /** An auction poster: its details, the bids so far, then a bid of the user's own. */
  @Test public void auctionPosterTakesABid() {
    // A remaining time of -1 makes the screen show the trade as ended.
    post(SERVICE + "basicInformation", "{\"biddingPosters\":{\"postersID\":\"J0001\",\"postersMarketType\":\"J\","
        + "\"instrumentName\":\"玉米\",\"deputePrice\":2000,\"volume\":50,\"remainingVolume\":50,\"theRemainingTime\":-1},"
        + "\"depotNum\":{\"sampleLevel\":\"二等\",\"fixedSpread\":10}}");
    // The bidder's ten-digit code is masked on screen: 8800000555 keeps its first and last three
    // digits and becomes 880****555.
    post(SERVICE + "obtainingPrice", "[{\"clientId\":\"8800000555\",\"privace\":2030,\"date\":\"20230510\",\"time\":\"10:01:02\"}]");
    post(SERVICE + "transactionBuy", "true");

    Activity auction = open(tapRow("J0001"), AuctionTraderActivity.class);
    // The screen sends one parameter, a JSON string holding the poster ID, inside a JSON array.
    assertEquals("[\"{\\\"postersID\\\":\\\"J0001\\\"}\"]", params(backend.await("POST", SERVICE + "basicInformation")));
    backend.until(() -> find(auction, "挂单号 J0001") != null && find(auction, "2030.0") != null, "the poster and its bids");
    assertNotNull(find(auction, "等级 二等"));
    assertNotNull(find(auction, "交易结束"));
    assertNotNull(find(auction, "880****555")); // another trader's code, masked
    assertEquals("竞价交易市场", ((TextView) auction.findViewById(R.id.ds_title)).getText().toString());
    watch(backend, auction);

    // An empty price is rejected with a toast before any request.
    click(auction.findViewById(R.id.btn_auction));
    assertEquals("请输入竞拍价", toast());
    ((EditText) auction.findViewById(R.id.et_order_price)).setText("2040");
    click(auction.findViewById(R.id.btn_auction));
    // The price goes out as the string typed, not as a number.
    assertEquals("[\"{\\\"postersID\\\":\\\"J0001\\\",\\\"price\\\":\\\"2040\\\"}\"]",
        params(backend.await("POST", SERVICE + "transactionBuy")));
    assertEquals("竞拍请求成功", toast());
  }

  /** An auction poster recreated (a rotation): one copy of each page, and the poster's details reach the restored one. */
  @Test public void auctionPosterSurvivesRecreation() {
    post(SERVICE + "basicInformation", "{\"biddingPosters\":{\"postersID\":\"J0001\",\"postersMarketType\":\"J\","
        + "\"theRemainingTime\":-1},\"depotNum\":{\"houseName\":\"一号库\"}}");
    ActivityController<AuctionTraderActivity> auction =
        Robolectric.buildActivity(AuctionTraderActivity.class, tapRow("J0001")).setup();
    // Each await is paired with one load of the details, first by the original screen and then by
    // the restored one.
    backend.await("POST", SERVICE + "basicInformation");
    auction.recreate();
    backend.await("POST", SERVICE + "basicInformation");
    // Two fragments after recreation means the restored pages were reused, not added alongside new
    // copies.
    assertEquals(2, auction.get().getSupportFragmentManager().getFragments().size());
    backend.until(() -> find(auction.get(), "一号库") != null, "the poster's depot on the restored screen");
  }

  /** A four-party poster: the buyer's inquiry, at least its minimum volume, after confirming. */
  @Test public void posterDetailSendsABuyInquiry() throws Exception {
    post("/dalExchange/service/buyerInquiryService/buyerInquiry", "true");

    Activity detail = open(tapRow("X0002"), BiddingPostersDetailActivity.class);
    assertEquals("挂单号：X0002", ((TextView) detail.findViewById(R.id.tv_id)).getText().toString());
    // Opening the detail requests the poster's bids with its ID as the only parameter.
    assertEquals("[\"X0002\"]", params(backend.await("POST", SERVICE + "findByBiddingResponse"))); // its bids' line
    watch(backend, detail);
    ((EditText) detail.findViewById(R.id.ed_buy_highest_price)).setText("4150");
    ((EditText) detail.findViewById(R.id.ed_buy_volume)).setText("3");
    // A volume of 3 is below the poster's minimum of 5, so the buy is refused with a toast.
    click(detail.findViewById(R.id.btn_buy));
    assertEquals("买入量不能小于最小买入量", toast());
    ((EditText) detail.findViewById(R.id.ed_buy_volume)).setText("8");
    click(detail.findViewById(R.id.btn_buy));
    // The valid buy opens a confirmation dialog; the request is only sent after its confirm text
    // is clicked.
    click(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), detail.getString(R.string.confirm)));
    // The first parameter is the inquiry as a JSON string; fields are checked by substring, since
    // their order isn't fixed, and numbers go out as doubles (4150 becomes 4150.0, 8 becomes 8.0).
    String sent = new org.json.JSONArray(params(backend.await("POST", "/dalExchange/service/buyerInquiryService/buyerInquiry"))).getString(0);
    for (String field : new String[] {"\"postersID\":\"X0002\"", "\"highestPrice\":4150.0", "\"volume\":8.0",
        "\"minimumVolume\":5.0", "\"inquiryMethod\":\"四方交易\""}) {
      assertTrue(sent, sent.contains(field));
    }
    assertEquals(detail.getString(R.string.buy_success), toast());
  }

  /** A four-party poster recreated (a rotation): one copy of each page, and the poster's details reach the restored one. */
  @Test public void posterDetailSurvivesRecreation() {
    post(SERVICE + "basicInformation", "{\"biddingPosters\":{\"postersID\":\"X0002\"},\"depotNum\":{\"houseName\":\"一号库\"}}");
    ActivityController<BiddingPostersDetailActivity> detail =
        Robolectric.buildActivity(BiddingPostersDetailActivity.class, tapRow("X0002")).setup();
    backend.await("POST", SERVICE + "basicInformation");
    detail.recreate();
    backend.await("POST", SERVICE + "basicInformation");
    assertEquals(2, detail.get().getSupportFragmentManager().getFragments().size());
    backend.until(() -> find(detail.get(), "一号库") != null, "the poster's depot on the restored screen");
  }

  /** The own-choice posters' screen closed: the instrument store lets go of it. */
  @Test public void closedOwnPostersLeaveNoListener() throws Exception {
    // The list is read once and its size is compared before and after, so it must be the store's
    // live list.
    List<?> listeners = OlderQuoteJobsTest.listeners("mSelfChooseBiddingPosterChangeListener");
    int before = listeners.size();
    Intent own = new Intent(RuntimeEnvironment.getApplication(), DalInstrumentActivity.class)
        .putExtra("flag", InstrumentType.PROTOCOLINFORMATION.getFlag()).putExtra("isSelf", true);
    // Building and destroying the own-choice screen must leave the listener count where it
    // started.
    Robolectric.buildActivity(DalInstrumentActivity.class, own).setup().destroy();
    assertEquals(before, listeners.size());
  }

  /** Opens the instrument tab (its first market table loads at once) and taps the poster's row. */
  Intent tapRow(String postersID) {
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    main.findViewById(R.id.tv_tab_instrument).performClick();
    idle();
    // The first load asks for every market, with an empty market type.
    assertEquals("[{\"postersMarketType\":\"\"}]", params(backend.await("POST", SERVICE + "findBiddingPosters")));
    View table = main.findViewById(R.id.table);
    // In legacy graphics mode the shadow canvas records each drawn text with its position; the
    // bitmap's size doesn't matter.
    Canvas canvas = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)); // records what is drawn
    table.draw(canvas);
    ShadowCanvas drawn = shadowOf(canvas);
    for (int i = 0; i < drawn.getTextHistoryCount(); i++) {
      ShadowCanvas.TextHistoryEvent text = drawn.getDrawnTextEvent(i);
      if (postersID.equals(text.text)) {
        long now = SystemClock.uptimeMillis();
        // The recorded y is the text's baseline, so one pixel above it still falls inside that
        // row.
        table.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, text.x, text.y - 1, 0));
        table.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, text.x, text.y - 1, 0));
        return shadowOf(main).getNextStartedActivity();
      }
    }
    // Reached when no drawn text matched the poster ID.
    throw new AssertionError("no row " + postersID);
  }

  <T extends Activity> T open(Intent intent, Class<T> screen) {
    // Checks that the tap started the expected screen before building it.
    assertEquals(screen.getName(), intent.getComponent().getClassName());
    return Robolectric.buildActivity(screen, intent).setup().get();
  }

  void post(String path, String data) {
    // Every answer carries an error_code header of 200 along with the body.
    backend.server.answer("POST", path, String.format(OlderQuoteJobsTest.OK, data), "error_code", "200");
  }
}
