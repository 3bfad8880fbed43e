/*
 * Walks the older app's account opening and identity verification flows under Robolectric, using
 * the OlderJobs helpers to queue service answers, type, click and follow started activities. Each
 * step queues its answer before the tap that sends the request, then awaits that request and
 * decodes its params to check the JSON the app sent. freshProcess runs both before and after every
 * test to reset shared state between tests. takePhoto drives the photo picker and the camera
 * result for both flows, while find and findGrid search a view tree depth first.
 */
package com.obverex.dlexchange.older;

import static com.obverex.dlexchange.older.OlderJobs.SERVICE;
import static com.obverex.dlexchange.older.OlderJobs.click;
import static com.obverex.dlexchange.older.OlderJobs.freshProcess;
import static com.obverex.dlexchange.older.OlderJobs.news;
import static com.obverex.dlexchange.older.OlderJobs.next;
import static com.obverex.dlexchange.older.OlderJobs.ok;
import static com.obverex.dlexchange.older.OlderJobs.params;
import static com.obverex.dlexchange.older.OlderJobs.scrollTo;
import static com.obverex.dlexchange.older.OlderJobs.text;
import static com.obverex.dlexchange.older.OlderJobs.toast;
import static com.obverex.dlexchange.older.OlderJobs.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.obverex.dlexchange.Backend;
import com.obverex.dlexchange.R;
import com.obverex.dlexchange.view.activity.IdVerifyInfoActivity;
import com.obverex.dlexchange.view.activity.IdVerifyTypeActivity;
import com.obverex.dlexchange.view.activity.IdVerifyUploadActivity;
import com.obverex.dlexchange.view.activity.MainActivity;
import com.obverex.dlexchange.view.activity.OpenPersonalAccountActivity;
import com.obverex.dlexchange.widget.InputView;

import java.time.Duration;

import me.iwf.photopicker.PhotoPickerActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** The older version's account opening and identity verification. */
@RunWith(RobolectricTestRunner.class)
public class OlderAccountJobsTest {
  /**
   * Uploads answer with the errorCode/data envelope and an error_code header, not with the ok
   * helper used for service calls.
   */
  private static final String UPLOAD = "/dalExchange/upload/memberFileUploadService/uploadFileAllowAnonymousApp";

  @Rule public final Backend backend = new Backend();

  /**
   * Running before and after keeps state from one test from reaching the next, whatever order the
   * tests run in.
   */
  @Before @After public void freshStatics() {
    freshProcess();
  }

  /** A trader without an account agrees to the terms from home, fills the form and opens a personal account. */
  @Test public void openPersonalAccount() throws Exception {
    ok(backend, "logonInfoService/getUserID", "{\"result\":\"c5\"}");
    ok(backend, "logonInfoService/operationAuthority", "{\"clientID\":\"c5\",\"character\":\"1\",\"accountOpening\":\"1\"}");
    ok(backend, "appGeneralService/getAllProvinceDetail",
        "[{\"name\":\"安徽省\",\"children\":[{\"name\":\"合肥市\",\"children\":[{\"name\":\"蜀山区\"}]}]}]");
    news(backend);
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    // These two requests are sent while MainActivity sets up, and they are awaited in the order
    // the app sends them.
    backend.await("POST", SERVICE + "appGeneralService/getAllProvinceDetail");
    backend.await("POST", SERVICE + "logonInfoService/operationAuthority");
    // The open-account button is in row 2 of the home list, so the list must be scrolled there
    // before it can be read or tapped.
    scrollTo(main, R.id.pull_refresh_recycler_view, 2);
    assertEquals("开户", text(main, R.id.tv_btn1));
    click(main, R.id.tv_btn1);
    View agreement = ShadowDialog.getLatestDialog().getWindow().getDecorView();
    assertEquals("请阅读并同意《开户申请》", ((TextView) agreement.findViewById(R.id.title)).getText().toString());
    // Accepting the agreement starts the account form, which next picks up.
    click(agreement.findViewById(R.id.positiveButton));

    // Queued before the form is built, because the form asks for the application data as it
    // starts.
    ok(backend, "clientApplyService/findByClientApply",
        "{\"clientName\":\"小李\",\"realName\":\"李四\",\"gender\":\"1\",\"address\":\"长江西路1号\"}");
    OpenPersonalAccountActivity form = next(main, OpenPersonalAccountActivity.class);
    backend.await("POST", SERVICE + "clientApplyService/findByClientApply");
    // The user name field shows the clientID c5 from getUserID, not the clientName from the
    // application data.
    assertEquals("c5", text(form, R.id.et_user_name));
    assertEquals("李四", text(form, R.id.et_real_name));
    click(form, R.id.si_address);
    confirmPicker();
    type(form, R.id.et_mobilePhone, "13912345678");
    type(form, R.id.et_id_number, "340104199001011234");
    type(form, R.id.et_pay_password, "123456");
    // Passwords that do not match are rejected by a toast before anything is sent.
    type(form, R.id.et_pay_password2, "654321");
    click(form, R.id.btn_register);
    assertEquals("两次输入的密码不一致", toast());

    type(form, R.id.et_pay_password2, "123456");
    click(form, R.id.si_bank_of_deposit);
    confirmPicker();
    type(form, R.id.et_bank_account_address, "合肥分行");
    type(form, R.id.et_bank_account, "6222000011112222");
    click(find(form.getWindow().getDecorView(), "男"));
    // The last gender tapped is the one sent, and this choice is sent as gender "0".
    click(find(form.getWindow().getDecorView(), "女"));
    // One queued answer serves all four uploads, each of which returns the same file path.
    backend.server.answer("POST", UPLOAD, "{\"errorCode\":0,\"errorMsg\":\"\",\"data\":{\"url\":\"/files/p.jpg\"}}", "error_code", "200");
    for (int id : new int[] {R.id.tv_id_front, R.id.tv_id_back, R.id.tv_id_in_hand, R.id.tv_user_photo}) {
      // Each photo is uploaded as soon as it is taken, so every one is awaited inside the loop.
      takePhoto(form, id);
      backend.await("POST", UPLOAD);
    }
    click(form, R.id.btn_register);
    View personal = ShadowDialog.getLatestDialog().getWindow().getDecorView();
    assertEquals("请阅读并同意《风险揭示书》", ((TextView) personal.findViewById(R.id.title)).getText().toString());
    ok(backend, "clientApplyService/openAccount", "{}");
    // The second agreement must be accepted before openAccount is sent.
    click(personal.findViewById(R.id.positiveButton));

    // params decodes to a JSON array whose first element is a string that holds JSON, hence
    // getString(0) before parsing.
    JSONObject sent = new JSONObject(new JSONArray(params(backend.await("POST", SERVICE + "clientApplyService/openAccount"))).getString(0));
    assertEquals("c5", sent.getString("clientID"));
    assertEquals("安徽省", sent.getString("province"));
    assertEquals("蜀山区", sent.getString("districtName"));
    assertEquals("340104199001011234", sent.getString("identificationID"));
    assertEquals("0", sent.getString("gender"));
    // Confirming the bank picker without changing it sends its first option, which is bankID "1".
    assertEquals("1", sent.getString("bankID"));
    assertEquals("/files/p.jpg", sent.getString("idInhandPhoto"));
    assertEquals("个人开户申请已提交", toast());
    // The form finishes only after a delay, so the looper clock is moved 200 ms forward to run
    // that step.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    assertTrue(form.isFinishing());
  }

  /** An identity card holder (an ill-formed name first) fills the form, then uploads the three photos. */
  @Test public void verifyIdentity() throws Exception {
    // The screen is opened from a custom-scheme URI, which OlderJobs.resolve turns into an intent
    // for IdVerifyTypeActivity.
    IdVerifyTypeActivity types = Robolectric.buildActivity(IdVerifyTypeActivity.class,
        OlderJobs.resolve(new Intent(Intent.ACTION_VIEW, Uri.parse("obverex://IdVerifyTypeActivity:8080/dlexchange")))).setup().get();
    click(types, R.id.radio_verification_china);
    click(types, R.id.btn_id_type_next);
    IdVerifyInfoActivity info = next(types, IdVerifyInfoActivity.class);
    // A name made of Latin letters and a digit fails the name check.
    type(info, R.id.inputview_identity_name, "Li4");
    click(info, R.id.btn_identity_next);
    assertEquals("姓名格式不正确", toast());

    type(info, R.id.inputview_identity_name, "李四");
    click(((InputView) info.findViewById(R.id.chooseview_identity_gender)).getmSpinnerView().findViewById(R.id.widget_rl_root));
    ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.widget_spinner_pop_lv)).performItemClick(null, 0, 0);
    // The number ends in an X check character.
    type(info, R.id.inputview_identity_number, "34010419900101123X");
    click(info, R.id.btn_identity_next);
    IdVerifyUploadActivity upload = next(info, IdVerifyUploadActivity.class);
    assertEquals("身份证正面照", text(upload, R.id.tv_idverify_redbook));
    // All three photos are only stored here; the uploads happen later, when the next button is
    // tapped.
    for (int id : new int[] {R.id.fl_idverify_redbook, R.id.fl_idverify_passport, R.id.fl_idverify_passport_head}) {
      takePhoto(upload, id);
    }
    backend.server.answer("POST", UPLOAD, "{\"errorCode\":0,\"errorMsg\":\"\",\"data\":{\"path\":\"/files/id.jpg\"}}", "error_code", "200");
    ok(backend, "clientApplyService/authentication", "{}");
    click(upload, R.id.btn_upload_next);
    click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive));

    // After confirming, the three photos are uploaded one after another, and authentication
    // follows them.
    for (int i = 0; i < 3; i++) {
      backend.await("POST", UPLOAD);
    }
    // Here element 0 of params is a JSON object, unlike the string element that openAccount sends.
    JSONObject sent = new JSONArray(params(backend.await("POST", SERVICE + "clientApplyService/authentication"))).getJSONObject(0);
    assertEquals("李四", sent.getString("clientName"));
    assertEquals("男", sent.getString("gender"));
    assertEquals("34010419900101123X", sent.getString("identificationID"));
    assertEquals("1", sent.getString("identificationType"));
    // The photo path comes from the upload reply's path field, not its url field.
    assertEquals("/files/id.jpg", sent.getString("selfCardPhoto"));
    assertEquals("上传成功", toast());
    assertTrue(upload.findViewById(R.id.ll_upload).isShown());
    assertTrue(types.isFinishing());
    // A successful upload finishes the two earlier steps and leaves the upload layout shown.
    assertTrue(info.isFinishing());
  }

  /** Confirms the picker dialog showing (the user leaves its first options). */
  private static void confirmPicker() {
    // The picker is the latest dialog shown; confirming it keeps the options it starts on.
    Dialog picker = ShadowDialog.getLatestDialog();
    click(find(picker.getWindow().getDecorView(), "确定"));
  }

  /**
   * Depth first, this returns the first TextView whose text matches, or null when none does;
   * contentEquals also matches styled CharSequence text.
   */
  private static View find(View root, String text) {
    if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
      return root;
    }
    if (root instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
        View found = find(((ViewGroup) root).getChildAt(i), text);
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }

  /** Taps the view that picks a photo, and in the picker takes one with the camera. */
  private static void takePhoto(Activity screen, int id) {
    click(screen, id);
    PhotoPickerActivity picker = next(screen, PhotoPickerActivity.class);
    // Position 0 of the picker grid starts the camera, as the started-for-result intent taken next
    // shows.
    findGrid(picker.getWindow().getDecorView()).performItemClick(null, 0, 0);
    ShadowActivity.IntentForResult camera = shadowOf(picker).getNextStartedActivityForResult();
    // The result comes back as a 40 by 30 bitmap in the "data" extra.
    shadowOf(picker).receiveResult(camera.intent, Activity.RESULT_OK,
        new Intent().putExtra("data", Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888)));
    // Idling 10 ms runs the work the result handler posts before the test taps anything else.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
  }

  /**
   * Returns the first GridView found depth first, or null when the tree has none.
   */
  private static GridView findGrid(View root) {
    if (root instanceof GridView) {
      return (GridView) root;
    }
    if (root instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
        GridView found = findGrid(((ViewGroup) root).getChildAt(i));
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }
}
