/*
 * Tests the update check that the home shell makes on resume and the download dialog it opens.
 * launchOffering serves the start answers, then overrides the version answer so it offers a newer
 * version at a given download address, and launches. updateDialog waits until that dialog shows.
 * One test downloads a served file and checks the install intent, the saved file and the process
 * kill; the other requests a path that is never answered and checks the error toast and that
 * nothing is installed.
 */
package com.obverex.dlexchange.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.view.View;
import android.widget.TextView;

import com.obverex.dlexchange.Backend;
import com.obverex.dlexchange.R;
import com.obverex.dlexchange.Session;
import com.obverex.dlexchange.activity.home.dialog.UpDateDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import okhttp3.HttpUrl;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

/** The update check the home shell makes on every resume, and the download dialog. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Session.Place.class)
public class UpdateJobsTest {
  /**
   * Package-private, so other tests in this package can refer to the version path.
   */
  static final String VERSION = "/dljy-userservice/systems/getVersion";
  @Rule public final Backend backend = new Backend();

  /** A newer version is offered; 立即更新 downloads the apk and hands it to the installer. */
  @Test public void newerVersionIsDownloadedAndInstalled() throws Exception {
    Activity home = launchOffering("http://203.0.113.10:7040/download/dl-2.0.apk");
    // The download path is answered with a short text body, which the test later reads back from
    // the saved file.
    backend.server.answer("GET", "/download/dl-2.0.apk", "APK 2.0");

    HttpUrl check = HttpUrl.get(backend.await("GET", VERSION).url());
    // The check sends versionType 2 and the installed versionCode as versionNumber.
    assertEquals("2", check.queryParameter("versionType"));
    assertEquals(String.valueOf(home.getPackageManager().getPackageInfo(home.getPackageName(), 0).versionCode),
        check.queryParameter("versionNumber"));
    Dialog dialog = updateDialog();
    assertEquals("2.0", text(dialog, R.id.version_name_tv));
    // The served text holds bold tags, but the dialog shows only its plain words.
    assertEquals("修复交收单据显示问题", text(dialog, R.id.contact_tv));

    assertEquals(View.GONE, dialog.findViewById(R.id.npb).getVisibility());
    // After the click, the button hides and the progress bar shows.
    dialog.findViewById(R.id.updata_tv).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(View.GONE, dialog.findViewById(R.id.updata_tv).getVisibility());
    assertEquals(View.VISIBLE, dialog.findViewById(R.id.npb).getVisibility());
    backend.await("GET", "/download/dl-2.0.apk");
    // The dialog closes when the download ends, and only then are the install intent and the file
    // checked.
    backend.until(() -> !dialog.isShowing(), "the dialog closing when the download ends");

    Intent install = shadowOf(home).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, install.getAction());
    assertEquals("application/vnd.android.package-archive", install.getType());
    // The file is handed to the installer through the app's file provider authority.
    assertEquals("com.obverex.dlexchange.fileProvider", install.getData().getAuthority());
    // The file is saved in the external cache under the last segment of the download path.
    File apk = new File(home.getExternalCacheDir(), "dl-2.0.apk");
    assertEquals("APK 2.0", new String(Files.readAllBytes(apk.toPath()), StandardCharsets.UTF_8));
    // The app kills its own process after it starts the installer.
    assertTrue(ShadowProcess.wasKilled(Process.myPid()));
  }

  /** A download that fails shows why and closes the dialog; nothing is installed. */
  @Test public void failedDownloadShowsItsErrorAndClosesTheDialog() throws Exception {
    // No answer is served for this path, and the test expects the toast to mention 404.
    Activity home = launchOffering("http://203.0.113.10:7040/download/missing.apk");
    Dialog dialog = updateDialog();

    dialog.findViewById(R.id.updata_tv).performClick();
    backend.await("GET", "/download/missing.apk");
    backend.until(() -> !dialog.isShowing(), "the dialog closing");

    assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("404"));
    assertNull(shadowOf(home).getNextStartedActivity());
    assertFalse(ShadowProcess.wasKilled(Process.myPid()));
  }

  /** The launcher with the home answers served and a newer version offered at {@code apk}. */
  private Activity launchOffering(String apk) throws Exception {
    // The version answer is set after serve, so it replaces the one from the start folder.
    Session.serve(backend.server, "start");
    Session.place("吉林省", "长春市", "朝阳区");
    backend.server.answer("GET", VERSION, "{\"statusCode\":0,\"message\":{\"update\":\"Yes\",\"versionName\":\"2.0\",\"versionUrl\":\""
        + apk + "\",\"update_log\":\"\",\"versionText\":\"修复<b>交收单据</b>显示问题\"}}");
    return Session.launch(backend);
  }

  private Dialog updateDialog() {
    // Waits until the latest dialog is an UpDateDialog, so an earlier dialog is never taken for
    // it.
    backend.until(() -> ShadowDialog.getLatestDialog() instanceof UpDateDialog, "the update dialog");
    Dialog dialog = ShadowDialog.getLatestDialog();
    assertTrue(dialog.isShowing());
    return dialog;
  }

  private static String text(Dialog dialog, int id) {
    return ((TextView) dialog.findViewById(id)).getText().toString();
  }
}
