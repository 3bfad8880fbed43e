/*
 * Covers the push path end to end. A payload handed to MyIntentService, as the push SDK would hand
 * it, becomes a notification only while a session is logged in. Tapping that notification sends
 * the "notification_clicked" broadcast to NotificationBroadcastReceiver. The receiver starts the
 * screen the push type names, passes the business id along, and for some types posts a sticky
 * MessageEvent on the default EventBus. deliver and tap feed the two ends, route checks the screen
 * started and the sticky code, and sticky events are cleared between checks and after each test.
 */
package com.obverex.dlexchange.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;

import com.igexin.sdk.GTIntentService;
import com.obverex.dlexchange.Backend;
import com.obverex.dlexchange.MyApplication;
import com.obverex.dlexchange.Session;
import com.obverex.dlexchange.activity.agentFunction.InTransactionDetailActivity;
import com.obverex.dlexchange.activity.agentFunction.OutSettlementDetailActivity;
import com.obverex.dlexchange.activity.transactionFunction.MyBuyActivity;
import com.obverex.dlexchange.activity.transactionFunction.MySellActivity;
import com.obverex.dlexchange.activity.transactionFunction.TransactionHistoryActivity;
import com.obverex.dlexchange.activity.transactionFunction.TransactionManagementActivity;
import com.obverex.dlexchange.activity.transactionFunction.TrustBuyActivity;
import com.obverex.dlexchange.activity.transactionFunction.TrustSellActivity;
import com.obverex.dlexchange.core.bean.MessageEvent;

import java.nio.charset.StandardCharsets;
import java.util.List;

import okhttp3.HttpUrl;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Push: a pushed message becomes a notification while logged in; its tap opens the screen the payload names. */
@RunWith(RobolectricTestRunner.class)
public class PushJobsTest {
  @Rule public final Backend backend = new Backend();

  /** The receiver's sticky events outlive the test in the shared default bus. */
  @After public void dropStickyEvents() {
    EventBus.getDefault().removeAllStickyEvents();
  }

  @Test public void pushWhileLoggedInNotifiesAndItsTapOpensTheEnquiryTab() throws Exception {
    MyApplication app = MyApplication.getInstance();
    NotificationManager notifications = app.getSystemService(NotificationManager.class);
    // Type 1 with business id B88; its title and message should come back unchanged as the
    // notification's title and text.
    String payload = "{\"type\":\"1\",\"bizID\":\"B88\",\"title\":\"询价提醒\",\"message\":\"您的玉米挂牌收到新询价\"}";

    // logged out, a push is dropped
    deliver(payload);
    assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());

    // Only after login does the same payload produce a notification.
    Session.login(1);
    deliver(payload);
    List<Notification> shown = shadowOf(notifications).getAllNotifications();
    assertEquals(1, shown.size());
    Notification notification = shown.get(0);
    assertEquals("询价提醒", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
    assertEquals("您的玉米挂牌收到新询价", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

    // the tap
    notification.contentIntent.send();
    shadowOf(Looper.getMainLooper()).idle();
    Intent opened = shadowOf(app).getNextStartedActivity();
    // Type 1 opens MySellActivity, and the business id rides along as pushBizID.
    assertEquals(MySellActivity.class.getName(), opened.getComponent().getClassName());
    assertEquals("B88", opened.getStringExtra("pushBizID"));
    ActivityController<MySellActivity> sell = Robolectric.buildActivity(MySellActivity.class, opened).setup();
    // The sell screen opens on its second page, position 1.
    assertEquals(1, sell.get().bb1.getCurrentItem());
    sell.destroy(); // it leaves the shared event bus
  }

  /** Each kind of route: a list screen, a list screen on a tab, a record's detail by its id; an unknown type opens nothing. */
  @Test public void tapsRouteByPushType() throws Exception {
    Session.login(3);
    // A null stickyCode means the type posts no sticky event; otherwise it is the code the event
    // must carry.
    route("2", TransactionManagementActivity.class, null);
    route("3", TrustBuyActivity.class, null);
    route("4", TrustSellActivity.class, 900001);
    route("10", MyBuyActivity.class, 900002);
    route("15", TransactionHistoryActivity.class, 900006);
    route("21", MyBuyActivity.class, 900005);
    route("24", OutSettlementDetailActivity.class, null);
    Intent detail = route("26", InTransactionDetailActivity.class, null);
    // For type 26 the business id, here "B26" from tap, becomes the detail's orderID.
    assertEquals("B26", detail.getStringExtra("orderID"));
    Robolectric.buildActivity(InTransactionDetailActivity.class, detail).setup();
    // Building the detail screen fetches the order by that id.
    assertEquals("B26", HttpUrl.get(backend.await("GET", "/dljy-userservice/app/agent/getDepotOrderDetail").url()).queryParameter("orderID"));

    tap("99");
    // Type 99 matches no route, so no screen is started at all.
    assertNull(shadowOf(MyApplication.getInstance()).getNextStartedActivity());
  }

  /** A list-type push carries no business id; its tap still opens the list. */
  @Test public void tapWithoutBusinessIdOpensTheList() {
    MyApplication app = MyApplication.getInstance();
    // Only a pushType is sent, with no pushBizID extra.
    app.sendBroadcast(new Intent(app, NotificationBroadcastReceiver.class).setAction("notification_clicked").putExtra("pushType", "2"));
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(TransactionManagementActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
  }

  private static void deliver(String payload) {
    // The payload goes in as UTF-8 bytes under the SDK's payload extra.
    Intent sdk = new Intent(MyApplication.getInstance(), MyIntentService.class)
        .putExtra(GTIntentService.EXTRA_PAYLOAD, payload.getBytes(StandardCharsets.UTF_8));
    // handleIntent runs the service's work synchronously, so the notification exists when deliver
    // returns.
    Robolectric.buildIntentService(MyIntentService.class, sdk).create().handleIntent();
  }

  /** Sends what the notification of a push of {@code type} sends, and checks the screen it opens. */
  private static Intent route(String type, Class<?> screen, Integer stickyCode) {
    // Cleared first, so a sticky event left by the previous type cannot pass for this one.
    EventBus.getDefault().removeAllStickyEvents();
    tap(type);
    Intent opened = shadowOf(MyApplication.getInstance()).getNextStartedActivity();
    // The type is the assertion message, naming the failing case among the many routes.
    assertEquals(type, screen.getName(), opened.getComponent().getClassName());
    MessageEvent event = EventBus.getDefault().getStickyEvent(MessageEvent.class);
    assertEquals(type, stickyCode, event == null ? null : event.getCode());
    return opened;
  }

  private static void tap(String type) {
    MyApplication app = MyApplication.getInstance();
    // The business id is "B" plus the type, so each route's extras can be traced back to it.
    app.sendBroadcast(new Intent(app, NotificationBroadcastReceiver.class).setAction("notification_clicked")
        .putExtra("pushType", type).putExtra("pushBizID", "B" + type));
    shadowOf(Looper.getMainLooper()).idle();
  }
}
