/*
 * Checks the feedback flow from the user center. An empty note is refused. The history lists
 * replies, or a placeholder when there is none. A written note with a photo from the album uploads
 * the file, then saves the notice with the returned path. The second test fills the photo grid,
 * deletes one photo, and shows that photos go up one request at a time in grid order and that one
 * refused upload stops everything. Picker results are fed back through Robolectric's
 * activity-result shadow, and the screen's close after its success dialog is polled with
 * backend.until.
 */
package com.obverex.dlexchange.usercenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.obverex.dlexchange.Backend;
import com.obverex.dlexchange.MyApplication;
import com.obverex.dlexchange.R;
import com.obverex.dlexchange.Session;
import com.obverex.dlexchange.activity.userCenter.FeedBackActivity;
import com.obverex.dlexchange.activity.userCenter.FeedBackHistoryActivity;
import com.obverex.dlexchange.activity.userCenter.UserCenterActivity;
import com.previewlibrary.GPreviewActivity;

import java.io.File;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.HttpUrl;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** Feedback with a photo from the user center, and its history. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class FeedbackJobsTest {
  @Rule public final Backend backend = new Backend();

  @Test public void feedbackWithAPhotoIsSentAndTheHistoryShowsTheReplies() throws Exception {
    Session.login(1);
    Activity center = Robolectric.buildActivity(UserCenterActivity.class).setup().get();
    Activity feedback = open(center, R.id.layout_4, FeedBackActivity.class);

    // nothing written yet
    click(feedback, R.id.commit_tv);
    // With the text box empty, commit shows the prompt and sends nothing.
    assertTrue(texts(feedback.getWindow().getDecorView()).contains("请先说明您的意见或反馈"));

    // the history
    backend.server.answer("GET", "/dljy-userservice/notice/getNoticeList", "{\"statusCode\":0,\"message\":{\"records\":["
        + "{\"noticeText\":\"行情刷新太慢\",\"crttime\":\"2026-12-01 10:00\",\"noticeReply\":\"已优化\",\"replyDate\":\"2026-12-02 09:00\"},"
        + "{\"noticeText\":\"希望增加夜间模式\",\"crttime\":\"2026-12-03 11:00\",\"noticeReply\":\"\"}],\"pageNo\":1}}");
    Activity history = open(feedback, R.id.right_iv, FeedBackHistoryActivity.class);
    HttpUrl list = HttpUrl.get(backend.await("GET", "/dljy-userservice/notice/getNoticeList").url());
    // The history asks for noticeType 4, the same type saveNotice sends below.
    assertEquals("4", list.queryParameter("noticeType"));
    assertEquals("1", list.queryParameter("currentPage"));
    List<String> rows = texts(history.findViewById(R.id.recycler_view));
    assertTrue(rows.toString(), rows.contains("行情刷新太慢") && rows.contains("回复：已优化") && rows.contains("2026-12-02 09:00"));
    // A reply that is an empty string shows as the no-reply placeholder.
    assertTrue(rows.toString(), rows.contains("希望增加夜间模式") && rows.contains("暂无回复"));
    click(history, R.id.back_iv);
    // Going back finishes only the history; the feedback screen stays and is used next.
    assertTrue(history.isFinishing());

    // write, add a photo from the album, send
    String words = "交割库的称重单希望能导出";
    ((EditText) feedback.findViewById(R.id.feed_back_edt)).setText(words);
    // The counter shows what is left of 100 characters: this 12-character note leaves 88.
    assertEquals(String.valueOf(100 - words.length()), ((TextView) feedback.findViewById(R.id.number_tv)).getText().toString());
    RecyclerView photos = feedback.findViewById(R.id.recycler_view);
    // The first grid cell is the add tile; clicking it starts the album picker for a result.
    photos.getChildAt(0).findViewById(R.id.take_photo_layout).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    ShadowActivity.IntentForResult pick = shadowOf(feedback).getNextStartedActivityForResult();
    File photo = new File(MyApplication.getInstance().getFilesDir(), "scale.png");
    // A real three-byte file is written so the later multipart upload has content to read.
    Files.write(photo.toPath(), new byte[] {1, 2, 3});
    LocalMedia media = new LocalMedia();
    media.setPath(photo.getPath());
    media.setCompressPath(photo.getPath());
    // putIntentResult builds the result intent the picker returns, and receiveResult delivers it
    // as if the user had picked this photo.
    shadowOf(feedback).receiveResult(pick.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
    shadowOf(Looper.getMainLooper()).idle();
    // One photo plus the add tile gives two cells.
    assertEquals(2, photos.getAdapter().getItemCount());
    photos.getChildAt(0).findViewById(R.id.image_iv).performClick();
    Intent preview = shadowOf(feedback).getNextStartedActivity();
    assertEquals(GPreviewActivity.class.getName(), preview.getComponent().getClassName());
    // The preview receives the photo paths under the preview library's urls key.
    assertEquals(Collections.singletonList(photo.getPath()), preview.getStringArrayListExtra("com.previewlibrary.urls"));
    backend.server.answer("POST", "/zuul/dljy-userservice/external/fileupload", "{\"statusCode\":0,\"message\":[\"/upload/fb1.png\"]}");
    backend.server.answer("POST", "/dljy-userservice/notice/saveNotice", "{\"statusCode\":0,\"message\":\"\"}");
    click(feedback, R.id.commit_tv);

    String upload = backend.await("POST", "/zuul/dljy-userservice/external/fileupload").body();
    // The file goes up as a multipart part named file, keeping the original file name.
    assertTrue(upload, upload.contains("name=\"file\"; filename=\"scale.png\""));
    String saved = URLDecoder.decode(backend.await("POST", "/dljy-userservice/notice/saveNotice").body(), "UTF-8");
    // The body is decoded before comparing, because the note text is URL-encoded; noticeImg holds
    // the path the upload returned.
    assertEquals("noticeType=4&noticeText=" + words + "&noticeImg=/upload/fb1.png", saved);
    TextView done = (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.content_tv);
    assertEquals("提交成功！", done.getText().toString());
    // The screen closes itself some time after the success dialog, so it is polled instead of
    // asserted at once.
    backend.until(feedback::isFinishing, "the feedback screen to close after its success dialog");
  }

  /** Six photos fill the grid; one deleted brings the add tile back; the rest go up one at a time, in order. */
  @Test public void photosGoUpOneAtATimeInTheirOrderAndAFailedUploadSavesNothing() throws Exception {
    Session.login(1);
    Activity feedback = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
    ((EditText) feedback.findViewById(R.id.feed_back_edt)).setText("仓单打印不清楚");
    RecyclerView photos = feedback.findViewById(R.id.recycler_view);
    List<LocalMedia> picked = new ArrayList<>();
    // Six one-byte files, p1 to p6, named so the upload order can be told apart.
    for (int i = 1; i <= 6; i++) {
      File photo = new File(MyApplication.getInstance().getFilesDir(), "p" + i + ".png");
      Files.write(photo.toPath(), new byte[] {(byte) i});
      LocalMedia media = new LocalMedia();
      media.setPath(photo.getPath());
      media.setCompressPath(photo.getPath());
      picked.add(media);
    }
    photos.getChildAt(0).findViewById(R.id.take_photo_layout).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    ShadowActivity.IntentForResult pick = shadowOf(feedback).getNextStartedActivityForResult();
    shadowOf(feedback).receiveResult(pick.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(6, photos.getAdapter().getItemCount());
    // Six photos fill all six cells, and the add tile in the last cell is hidden.
    assertEquals(View.GONE, photos.getChildAt(5).findViewById(R.id.take_photo_layout).getVisibility());
    photos.getChildAt(1).findViewById(R.id.delete_iv).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(6, photos.getAdapter().getItemCount());
    // Deleting p2 leaves five photos, and the last cell becomes the visible add tile again, so the
    // count stays six.
    assertEquals(View.VISIBLE, photos.getChildAt(5).findViewById(R.id.take_photo_layout).getVisibility());

    // the server refuses the first photo: nothing more goes up, nothing is saved, the button works again
    backend.server.answer("POST", "/zuul/dljy-userservice/external/fileupload", "{\"statusCode\":500,\"message\":\"文件过大\"}");
    click(feedback, R.id.commit_tv);
    backend.await("POST", "/zuul/dljy-userservice/external/fileupload");
    // Exactly one request reached the server: the refused first upload; the other photos and
    // saveNotice never went out.
    assertEquals(1, backend.server.requests().size());
    // The commit button is clickable again after the failure, so the user can resend.
    assertTrue(feedback.findViewById(R.id.commit_tv).isClickable());

    backend.server.answer("POST", "/zuul/dljy-userservice/external/fileupload", "{\"statusCode\":0,\"message\":[\"/upload/p.png\"]}");
    backend.server.answer("POST", "/dljy-userservice/notice/saveNotice", "{\"statusCode\":0,\"message\":\"\"}");
    click(feedback, R.id.commit_tv);
    // Uploads follow grid order, one file per request, and skip the deleted p2.
    for (String name : new String[] {"p1", "p3", "p4", "p5", "p6"}) {
      String upload = backend.await("POST", "/zuul/dljy-userservice/external/fileupload").body();
      assertTrue(name + ": " + upload, upload.contains("filename=\"" + name + ".png\""));
    }
    String saved = URLDecoder.decode(backend.await("POST", "/dljy-userservice/notice/saveNotice").body(), "UTF-8");
    // The five returned paths are joined with # in upload order; every reply here is the same
    // path.
    assertTrue(saved, saved.endsWith("&noticeImg=/upload/p.png#/upload/p.png#/upload/p.png#/upload/p.png#/upload/p.png"));
    backend.until(feedback::isFinishing, "the feedback screen to close after its success dialog");
  }

  private static void click(Activity screen, int id) {
    screen.findViewById(id).performClick();
    // Idling runs the work the click posted before the next step reads the screen.
    shadowOf(Looper.getMainLooper()).idle();
  }

  private static Activity open(Activity from, int id, Class<? extends Activity> screen) {
    click(from, id);
    Intent intent = shadowOf(from).getNextStartedActivity();
    assertEquals(screen.getName(), intent.getComponent().getClassName());
    // Builds the next screen from the exact intent that was started, after checking its target
    // class.
    return Robolectric.buildActivity(screen, intent).setup().get();
  }

  /**
   * Depth-first, collecting the text of every TextView in child order.
   */
  private static List<String> texts(View view) {
    List<String> texts = new ArrayList<>();
    if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
    }
    return texts;
  }
}
