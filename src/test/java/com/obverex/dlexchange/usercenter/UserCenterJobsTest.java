/*
 * Covers the user center for the personal role and for the depot role. The avatar is picked from
 * the album, uploaded as multipart, and followed by a fresh read of the user detail. Clearing the
 * cache deletes the files and resets the size to 0kb. Daily sign-in first needs a location, then
 * opens a link that carries the token and the city. Logging out is confirmed in a dialog, clears
 * the session and returns the home shell to its first tab, while a refused logout leaves
 * everything as it was. Session.Place is installed as a shadow, so Session.place can supply the
 * location the sign-in needs.
 */
package com.obverex.dlexchange.usercenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DoubleUtils;
import com.obverex.bean.UserDetailBean;
import com.obverex.dlexchange.Backend;
import com.obverex.dlexchange.MyApplication;
import com.obverex.dlexchange.R;
import com.obverex.dlexchange.Session;
import com.obverex.dlexchange.activity.home.HomeActivity;
import com.obverex.dlexchange.activity.userCenter.UserCenter3Activity;
import com.obverex.dlexchange.activity.userCenter.UserCenterActivity;
import com.obverex.dlexchange.home.Shown;
import com.obverex.dlexchange.flutter_utils.SignInPageActivity;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** The user center of each role: avatar upload, daily sign-in, cache, version, logout. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Session.Place.class)
public class UserCenterJobsTest {
  @Rule public final Backend backend = new Backend();

  @Test public void personalCenterUploadsTheAvatarSignsInClearsTheCacheAndLogsOut() throws Exception {
    // These fields feed the name, the account line and the personal-data label checked below.
    UserDetailBean user = Session.login(1);
    user.setUserBanktype(2);
    user.setUserPerstate("2");
    user.setUserName("张三");
    user.setUserAccount("zhangsan");
    MyApplication app = MyApplication.getInstance();
    File cached = new File(app.getCacheDir(), "pages.bin");
    // 3072 zero bytes show as "3kb", so the cache size is shown in whole kilobytes: 3072 / 1024 =
    // 3.
    Files.write(cached.toPath(), new byte[3072]);

    Activity center = Robolectric.buildActivity(UserCenterActivity.class).setup().get();

    assertEquals("张三", text(center, R.id.name_tv));
    assertEquals("账号：zhangsan", text(center, R.id.account_tv));
    assertEquals("个人资料", text(center, R.id.tv_company));
    assertEquals("1.0", text(center, R.id.version_tv));
    assertEquals("3kb", text(center, R.id.cache_tv));

    // avatar: from the album, the picked picture goes up, then the user detail is read again
    backend.server.answer("POST", "/zuul/dljy-userservice/users/photoupload", "{\"statusCode\":0,\"message\":[\"http://203.0.113.10:7040/head/1.png\"]}");
    backend.server.answer("GET", "/dljy-userservice/users/userDetail",
        "{\"statusCode\":0,\"message\":{\"userType\":1,\"userName\":\"张三\",\"userPhoto\":\"http://203.0.113.10:7040/head/1.png\"}}");
    pickAvatar(center, R.id.head_img);
    String upload = backend.await("POST", "/zuul/dljy-userservice/users/photoupload").body();
    // The picked file's own name, head.png, goes up as the multipart part named file.
    assertTrue(upload, upload.contains("name=\"file\"; filename=\"head.png\""));
    backend.await("GET", "/dljy-userservice/users/userDetail");
    assertEquals("http://203.0.113.10:7040/head/1.png", app.getUserDetailBean().getUserPhoto());

    // clear cache
    click(center, R.id.layout_7);
    // The cache is only cleared after the prompt is confirmed, and clearing it both resets the
    // label and deletes the file.
    commit("确定要清除缓存？");
    assertEquals("0kb", text(center, R.id.cache_tv));
    assertFalse(cached.exists());

    // daily sign-in: without the location permissions the app says so; with them the sign-in
    // page (the stand-in for the Flutter page) opens with the token and the city
    click(center, R.id.sign_layout);
    // With no place available, the tap only shows the permission message and starts nothing.
    assertTrue(texts(center.getWindow().getDecorView()).contains("定位权限没有授权，无法获取定位信息"));
    Session.place("吉林省", "长春市", "朝阳区");
    click(center, R.id.sign_layout);
    Intent[] signIn = new Intent[1];
    // Other started screens are skipped; the wait ends at the first ACTION_VIEW intent.
    backend.until(() -> (signIn[0] = shadowOf(center).getNextStartedActivity()) != null && Intent.ACTION_VIEW.equals(signIn[0].getAction()),
        "the sign-in page");
    // The intent is resolved through the package manager, so the view link must match
    // SignInPageActivity's intent filter.
    assertEquals(SignInPageActivity.class.getName(), app.getPackageManager().resolveActivity(signIn[0], 0).activityInfo.name);
    Uri link = signIn[0].getData();
    assertEquals("t1", link.getQueryParameter("token"));
    // Only the city goes in the link's address, not the province or the county.
    assertEquals("长春市", link.getQueryParameter("address"));
    List<String> page = texts(Robolectric.buildActivity(SignInPageActivity.class, signIn[0]).setup().get().getWindow().getDecorView());
    assertTrue(page.toString(), page.contains("每日签到") && page.contains("长春市"));

    // log out
    // from a user center opened over the home shell, which goes back to its first tab
    HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    home.bb1.setCurrentItem(3);
    Activity overHome = Robolectric.buildActivity(UserCenterActivity.class).setup().get();
    backend.server.answer("POST", "/dljy-userservice/users/logout", "{\"statusCode\":0,\"message\":\"\"}");
    // The logout entry is found by its text, not by an id.
    Shown.click(Shown.find(overHome.getWindow().getDecorView(), "退出登录"));
    commit("您确定要退出登录吗？");
    backend.await("POST", "/dljy-userservice/users/logout");
    assertFalse(app.isLogin());
    // The user name is reset to an empty string, not to null.
    assertEquals("", app.getUserDetailBean().getUserName());
    // The screen the logout came from closes, and the home shell's tab bar and pager both go back
    // to 0.
    assertTrue(overHome.isFinishing());
    assertEquals(0, home.bb1.getCurrentItem());
    assertEquals(0, home.viewPager.getCurrentItem());
  }

  @Test public void depotCenterReloadsItsDetailAfterTheAvatarAndStaysLoggedInWhenLogoutIsRefused() throws Exception {
    Session.login(5);
    String detail = "/dljy-userservice/depot/getDepotUserDetail";
    backend.server.answer("GET", detail, "{\"statusCode\":0,\"message\":{\"userDTO\":{\"userType\":5,\"userOrgname\":\"一号粮库\",\"userPhone\":\"13800000000\"}}}");
    Activity center = Robolectric.buildActivity(UserCenter3Activity.class).setup().get();
    backend.await("GET", detail);
    // The depot center shows the phone in brackets.
    assertEquals("(13800000000)", text(center, R.id.phone_tv));

    backend.server.answer("POST", "/zuul/dljy-userservice/users/photoupload", "{\"statusCode\":0,\"message\":[\"http://203.0.113.10:7040/head/5.png\"]}");
    // A second detail reply with a different phone shows that the upload triggers a new read of
    // the depot detail.
    backend.server.answer("GET", detail, "{\"statusCode\":0,\"message\":{\"userDTO\":{\"userType\":5,\"userOrgname\":\"一号粮库\",\"userPhone\":\"13900000000\"}}}");
    pickAvatar(center, R.id.head_iv);
    backend.await("POST", "/zuul/dljy-userservice/users/photoupload");
    backend.await("GET", detail);
    assertEquals("(13900000000)", text(center, R.id.phone_tv));

    // A refused logout must show the server's message, keep the login and keep the screen open.
    backend.server.answer("POST", "/dljy-userservice/users/logout", "{\"statusCode\":1003,\"message\":\"退出失败，请重试\"}");
    Shown.click(Shown.find(center.getWindow().getDecorView(), "退出登录"));
    commit("您确定要退出登录吗？");
    backend.await("POST", "/dljy-userservice/users/logout");
    assertTrue(texts(center.getWindow().getDecorView()).contains("退出失败，请重试"));
    assertTrue(MyApplication.getInstance().isLogin());
    assertFalse(center.isFinishing());
  }

  /** Taps the avatar, picks "from the album" and hands back a picture as the picker would. */
  private static void pickAvatar(Activity center, int avatar) throws Exception {
    // The picker's throttle is cleared before the tap, so an earlier pick in this JVM cannot
    // swallow this one.
    pickerRested();
    click(center, avatar);
    Dialog menu = ShadowDialog.getLatestDialog();
    // The album entry is found by its text in the menu dialog.
    Shown.find(menu.getWindow().getDecorView(), "从相册选择").performClick();
    shadowOf(Looper.getMainLooper()).idle();
    ShadowActivity.IntentForResult pick = shadowOf(center).getNextStartedActivityForResult();
    // The album is started for result with request code 10000, and the result is delivered back
    // under that same request.
    assertEquals(10000, pick.requestCode);
    File photo = new File(center.getFilesDir(), "head.png");
    // The bytes do not matter; the file only has to exist for the upload.
    Files.write(photo.toPath(), new byte[] {1, 2, 3});
    LocalMedia media = new LocalMedia();
    media.setPath(photo.getPath());
    // Path and compress path point at the same file, so whichever one the screen reads gives
    // head.png.
    media.setCompressPath(photo.getPath());
    shadowOf(center).receiveResult(pick.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
    // The throttle is cleared again so the next test's pick is not dropped.
    pickerRested();
  }

  /**
   * The picker library ignores a start within 800 ms (wall clock) of the last one, in a static that
   * outlives the test: each pick starts, and leaves the picker, as after a pause.
   */
  private static void pickerRested() throws Exception {
    // The field is static, so it is read and set with a null target.
    Field last = DoubleUtils.class.getDeclaredField("lastClickTime");
    last.setAccessible(true);
    // Zero makes the last start look long past, so the next one clears the interval check.
    last.setLong(null, 0L);
  }

  private static void click(Activity screen, int id) {
    screen.findViewById(id).performClick();
    shadowOf(Looper.getMainLooper()).idle();
  }

  private static void commit(String tips) {
    Dialog dialog = ShadowDialog.getLatestDialog();
    // The prompt is checked first, so confirming the wrong dialog fails the test.
    assertEquals(tips, ((TextView) dialog.findViewById(R.id.tips_tv)).getText().toString());
    dialog.findViewById(R.id.commit_tv).performClick();
    shadowOf(Looper.getMainLooper()).idle();
  }

  private static String text(Activity screen, int id) {
    return ((TextView) screen.findViewById(id)).getText().toString();
  }

  /**
   * Depth-first collection of every TextView's text, including dialogs and toasts drawn in this
   * window.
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
