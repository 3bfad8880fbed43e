/*
 * Exercises the older app's utility screens and background jobs under Robolectric, with the
 * Backend rule answering the app's HTTP calls with canned bodies and letting a test await a
 * recorded request or wait for a condition. Each test either builds its own activity or calls a
 * utility directly, triggers it through clicks or platform shadows, then checks the dialogs,
 * toasts, started intents, logs, notifications or saved files that result. The helpers params and
 * shown are borrowed from OlderInformationJobsTest. The reminders test replaces RxJava's
 * computation scheduler with a TestScheduler and restores it in a finally block, so later tests
 * get the default scheduler back.
 */
package com.obverex.dlexchange.older;

import static com.obverex.dlexchange.older.OlderInformationJobsTest.params;
import static com.obverex.dlexchange.older.OlderInformationJobsTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.obverex.commonlibrary.app.EnforceDownloadDialog;
import com.obverex.commonlibrary.utils.PreferencesUtils;
import com.obverex.dlexchange.Backend;
import com.obverex.dlexchange.R;
import com.obverex.dlexchange.utils.NotificationUtil;
import com.obverex.dlexchange.view.activity.MainActivity;
import com.obverex.dlexchange.view.activity.MineActivity;
import com.obverex.dlexchange.view.activity.PhotoActivity;
import com.obverex.dlexchange.view.activity.QRCodeScanActivity;
import com.obverex.dlexchange.view.activity.QrGenerateActivity;
import com.obverex.dlexchange.view.activity.testui.TestActivity;
import com.obverex.dlexchange.view.dialog.MessageListDialog;
import com.obverex.dlexchange.widget.TradeToast;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

/** The older version's tools and background work: QR scan and generate, photo viewer, forced-update download, location, trade reminders. */
@RunWith(RobolectricTestRunner.class)
public class OlderToolsJobsTest {
  /**
   * A fresh Backend per test; every answer must be registered before the screen sends the request
   * it serves.
   */
  @Rule public final Backend backend = new Backend();

  @Test public void forcedDownloadAsksOnMobileDataThenOpensTheInstaller() throws Exception {
    String apk = "/16891/D44E78C914AA4D70CD4422401A7E7E5C.apk";
    // The APK body is registered before the click, so the download request finds an answer
    // waiting.
    backend.server.answer("GET", apk, "APK-BYTES");
    Activity test = Robolectric.buildActivity(TestActivity.class).setup().get();

    test.findViewById(R.id.btn_download_file).performClick();
    // The prompt only appears when the emulated device's active network counts as mobile data, and
    // the test relies on that default.
    Dialog prompt = ShadowDialog.getLatestDialog();
    assertEquals("当前为移动网络，下载将消耗流量，是否继续？", ((TextView) prompt.findViewById(R.id.tv_message)).getText().toString());
    prompt.findViewById(R.id.btn_positive).performClick();
    // The positive click posts its work to the main looper, so idling is what makes the download
    // dialog appear.
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(ShadowDialog.getLatestDialog() instanceof EnforceDownloadDialog);

    // The app asks for its own built-in host, yet the request is still recorded by the local
    // backend, so the host check shows the URL was left as the app built it.
    assertEquals("imtt.dd.qq.com", HttpUrl.get(backend.await("GET", apk).url()).host());
    // The installer starts only after the download finishes off the main thread, so the test waits
    // for it rather than checking at once.
    backend.until(() -> shadowOf(test).peekNextStartedActivity() != null, "the installer");
    Intent install = shadowOf(test).getNextStartedActivity();
    assertEquals("application/vnd.android.package-archive", install.getType());
    // The file name differs from the requested path, so the app chooses the saved name itself.
    File saved = new File(Environment.getExternalStorageDirectory(), "大粮App/合同文件/QQ.apk");
    assertEquals("APK-BYTES", new String(Files.readAllBytes(saved.toPath()), StandardCharsets.UTF_8));
    // The install intent must point at the file just written, not at the download URL.
    assertTrue(install.getData().getPath().endsWith("QQ.apk"));
  }

  /**
   * Each click on the save button encrypts and decrypts the same text and logs the cipher text,
   * then the clear text, under one tag, so two clicks give four entries.
   */
  @Test public void encryptionRoundTripGivesTheTextBackUnderANewCipherTextEachTime() {
    Activity test = Robolectric.buildActivity(TestActivity.class).setup().get();
    test.findViewById(R.id.btn_realm_save).performClick();
    // Idling between the clicks lets the first round finish logging, which keeps the entries in
    // order 0–3.
    shadowOf(Looper.getMainLooper()).idle();
    test.findViewById(R.id.btn_realm_save).performClick();

    List<ShadowLog.LogItem> logged = ShadowLog.getLogsForTag("EEEEE"); // cipher text, clear text, twice
    // Entries 1 and 3 are the clear text of the first and second rounds.
    assertEquals("test", logged.get(1).msg);
    assertEquals("test", logged.get(3).msg);
    // Entries 0 and 2 are the two cipher texts; equal input must still give different output on
    // each run.
    assertNotEquals(logged.get(0).msg, logged.get(2).msg);
  }

  /**
   * The geocoder shadow gives every position the same address, so the shown place doesn't depend
   * on the coordinates.
   */
  @Test
  @Config(shadows = OlderToolsJobsTest.OneAddressGeocoder.class)
  public void profileLocatesTheUserOnceLocationIsAllowed() {
    Location fix = new Location(LocationManager.NETWORK_PROVIDER);
    fix.setLatitude(30.64);
    fix.setLongitude(104.04);
    LocationManager locationManager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
    shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
    // The fix is simulated before the screen is built, so a location is already there when the
    // screen asks for one.
    shadowOf(locationManager).simulateLocation(fix);
    MineActivity profile = Robolectric.buildActivity(MineActivity.class).setup().get();
    TextView place = profile.findViewById(R.id.tv_location);
    // Before permission is granted, the label invites a tap instead of showing a place.
    assertEquals("点击获取定位权限", place.getText().toString());

    place.performClick();
    // The tap records a permission request; the test grants it in the shadow app and calls
    // onRequestPermissionsResult itself, since Robolectric doesn't deliver that result.
    String[] asked = shadowOf(profile).getLastRequestedPermission().requestedPermissions;
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
    // Two grant codes are passed, matching a request for exactly two permissions; a different
    // count would leave the arrays mismatched.
    profile.onRequestPermissionsResult(shadowOf(profile).getLastRequestedPermission().requestCode, asked,
        new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
    backend.until(() -> place.getText().toString().startsWith("所在地"), "the location");
    // The shadow returns 四川省 and 成都市, and the label shows 四川 成都 武侯区, so the province and city
    // suffixes are stripped before display.
    assertEquals("所在地：四川 成都 武侯区", place.getText().toString());
    // The province is also saved to preferences in its stripped form.
    assertEquals("四川", PreferencesUtils.getString(profile, "province"));
  }

  /** The platform geocoder of this test's device: one address for every position. */
  @Implements(Geocoder.class)
  public static class OneAddressGeocoder {
    /**
     * Reporting the geocoder as present keeps the app from skipping reverse geocoding.
     */
    @Implementation
    protected static boolean isPresent() {
      return true;
    }

    /**
     * Every call returns one address, whatever the coordinates or maxResults.
     */
    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
      Address address = new Address(Locale.CHINA);
      address.setAdminArea("四川省");
      address.setLocality("成都市");
      address.setSubLocality("武侯区");
      return Collections.singletonList(address);
    }
  }

  @Test public void unreadTradeRemindersPopUpEachMinuteAndClosingMarksThemRead() {
    String service = "/dalExchange/service/appGeneralService/";
    // One unread reminder, dated in yyyyMMdd form with a separate time.
    backend.server.answer("POST", service + "findByNotificationMessage", "{\"errorCode\":0,\"errorMsg\":\"\",\"data\":"
        + "[{\"message\":\"Order 12 filled\",\"operateDate\":\"20190305\",\"operateTime\":\"10:00\"}]}", "error_code", "200");
    backend.server.answer("POST", service + "saveNotificationMessage", "{\"errorCode\":0,\"errorMsg\":\"\",\"data\":true}", "error_code", "200");
    TestScheduler clock = new TestScheduler();
    // The handler is installed before the activity starts, so the screen's periodic poll is
    // scheduled on the test clock, which moves only when advanced.
    RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
    try {
      Robolectric.buildActivity(MainActivity.class).setup();
      // One minute of test time fires the first poll for unread reminders.
      clock.advanceTimeBy(1, TimeUnit.MINUTES);
      backend.until(() -> ShadowDialog.getLatestDialog() instanceof MessageListDialog, "the reminder dialog");
      Dialog reminders = ShadowDialog.getLatestDialog();
      // The row reformats the date: 20190305 with 10:00 becomes 2019-03-05 10:00.
      backend.until(() -> shown(reminders.getWindow().getDecorView(), "2019-03-05 10:00") != null, "the reminder row");
      assertNotNull(shown(reminders.getWindow().getDecorView(), "Order 12 filled"));

      reminders.findViewById(R.id.tv_cancel).performClick();
      // Closing the dialog saves the reminders as read with the parameter list [{}], then
      // dismisses it.
      assertEquals("[{}]", params(backend.await("POST", service + "saveNotificationMessage")));
      assertFalse(reminders.isShowing());
    } finally {
      // Resetting the handler gives later tests the real computation scheduler.
      RxJavaPlugins.setComputationSchedulerHandler(null);
    }
  }

  @Test public void tradeNotificationWithSoundOnSoundsTheNotificationSound() {
    // The sound flag is saved before notifying, because the notification reads it when built.
    NotificationUtil.saveSoundStatus(true);
    NotificationUtil.notifyMessage("成交回报", "Order 12 filled", "", NotificationUtil.Type.TRADE_RETURN);
    NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    // The notification is posted under id 1 and carries the default notification sound.
    assertEquals(Settings.System.DEFAULT_NOTIFICATION_URI, shadowOf(manager).getNotification(1).sound);
  }

  /**
   * The toast is shown from a plain thread, and the test checks that thread still finishes
   * afterward.
   */
  @Test public void workerThreadGoesOnAfterShowingATradeToast() throws Exception {
    Thread worker = new Thread(() -> TradeToast.makeText(RuntimeEnvironment.getApplication(), "成交回报", "Order 12 filled", Toast.LENGTH_SHORT).show());
    // A daemon thread can't keep the JVM alive if the worker never ends.
    worker.setDaemon(true);
    worker.start();
    // Up to 20 rounds, each advancing the emulated clock by one second and waiting up to 200 ms of
    // real time: about 20 s emulated and 4 s real before giving up.
    for (int i = 0; i < 20 && worker.isAlive(); i++) {
      ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
      worker.join(200);
    }
    assertFalse("the worker still waits on its looper", worker.isAlive());
    // The toast uses the app's own view, so its text is read from tv_content rather than from the
    // toast's text.
    assertEquals("Order 12 filled", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_content)).getText().toString());
  }

  @Test public void scannedTextBecomesAQrCodeAndThePhotoViewerCloses() {
    QRCodeScanActivity scanner = Robolectric.buildActivity(QRCodeScanActivity.class).setup().get();
    scanner.findViewById(R.id.opean_light).performClick();
    // the camera (a device, not here) hands over what it read
    scanner.onScanQRCodeSuccess("DL-2019-0001");
    // A successful scan starts the generator screen with the result and finishes the scanner.
    Intent next = shadowOf(scanner).getNextStartedActivity();
    assertTrue(scanner.isFinishing());

    // The generator is built from the intent the scanner started, so it gets the scanned text.
    Activity generator = Robolectric.buildActivity(QrGenerateActivity.class, next).setup().get();
    assertNotNull(shown(generator, "结果:DL-2019-0001"));
    generator.findViewById(R.id.recognition_qr).performClick();
    // Asking to recognize before any code exists gives a toast and no decode.
    assertEquals("二维码不存在", ShadowToast.getTextOfLatestToast());
    // Idling clears work posted by the first click before generating.
    shadowOf(Looper.getMainLooper()).idle();

    generator.findViewById(R.id.generate_qr).performClick();
    ImageView image = generator.findViewById(R.id.iv_qr);
    // The QR bitmap is produced asynchronously, so the test waits for the drawable.
    backend.until(() -> image.getDrawable() != null, "the QR image");
    // The generated code is 150 pixels wide.
    assertEquals(150, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
    generator.findViewById(R.id.recognition_qr).performClick();
    // Decoding the just-generated image must give back the scanned text.
    backend.until(() -> ShadowToast.showedToast("结果:DL-2019-0001"), "the decoded text");

    // The photo viewer is opened without extras and still shows a drawable.
    Activity photo = Robolectric.buildActivity(PhotoActivity.class).setup().get();
    assertNotNull(((ImageView) photo.findViewById(R.id.iv_photo)).getDrawable());
    photo.findViewById(R.id.btn_close).performClick();
    assertTrue(photo.isFinishing());
  }
}
