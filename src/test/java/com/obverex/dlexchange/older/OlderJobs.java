package com.obverex.dlexchange.older;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.obverex.dlexchange.Backend;
import com.obverex.dlexchange.datarepository.user.UserRepository;
import com.obverex.dlexchange.utils.logout.LogoutManager;
import com.obverex.dlexchange.utils.relogin.ReLoginManager;
import com.obverex.dlexchange.view.fragment.daliangquickbtn.UserRoleMgr4Quickbuttons;

import java.lang.reflect.Field;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Small helpers shared by the older version's job tests. */
final class OlderJobs {
  static final String SERVICE = "/dalExchange/service/";

  private OlderJobs() {
  }

  /** The stand-in answers POST service/{path} in the older envelope with this data (JSON). */
  static void ok(Backend backend, String path, String data) {
    // Every service answer uses this envelope. A test needing another error code has to build the
    // body itself, as logon does.
    backend.server.answer("POST", SERVICE + path, "{\"errorCode\":0,\"errorMsg\":\"\",\"data\":" + data + "}",
        "error_code", "200");
  }

  /** Home's news list, below the quick buttons: a failed or empty first page hides the whole list. */
  static void news(Backend backend) {
    // One news item is enough to keep the home list visible.
    ok(backend, "appGeneralService/findByInformationManagement",
        "{\"pageNo\":1,\"pageSize\":20,\"content\":[{\"msgTitle\":\"快讯\",\"msgBody\":\"玉米价格小幅上涨\",\"operateDate\":\"2018-01-02\",\"operateTime\":\"09:30\"}]}");
  }

  /** The stand-in answers the login, which posts outside service/, with this error code and message. */
  static void logon(Backend backend, int errorCode, String errorMsg) {
    // The data is an empty string. errorMsg is placed into the JSON unescaped, so it must contain
    // no quote or backslash.
    backend.server.answer("POST", "/dalExchange/logon",
        "{\"errorCode\":" + errorCode + ",\"errorMsg\":\"" + errorMsg + "\",\"data\":\"\"}", "error_code", "200");
  }

  /** The request's form field "params", decoded. */
  static String params(com.obverex.stubs.backend.BackendServer.Request request) {
    String body = request.body();
    // 7 is the length of "params=". Everything after the first "params=" is decoded, including any
    // form fields that come after it.
    return URLDecoder.decode(body.substring(body.indexOf("params=") + 7), StandardCharsets.UTF_8);
  }

  /**
   * What a new process starts without: the app keeps these in static singletons, which outlive a
   * test in Robolectric's reused class loader.
   */
  static void freshProcess() {
    try {
      // These field names must match the app's private statics. A rename surfaces as a
      // NoSuchFieldException wrapped in an AssertionError.
      clear(EventBus.class, "defaultInstance");
      clear(UserRepository.class, "mUserRepository");
      clear(ReLoginManager.class, "reLoginManager");
      clear(LogoutManager.class, "logoutManager");
      UserRoleMgr4Quickbuttons.mInstance = null;
    } catch (ReflectiveOperationException e) {
      throw new AssertionError(e);
    }
  }

  private static void clear(Class<?> type, String name) throws ReflectiveOperationException {
    Field field = type.getDeclaredField(name);
    field.setAccessible(true);
    // The target is null because the field is static.
    field.set(null, null);
  }

  static void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }

  static void click(View view) {
    view.performClick();
    // Idling after each click runs the handlers' posted work, so toasts and screen changes can be
    // read straight away.
    idle();
  }

  static void click(Activity activity, int id) {
    click(activity.findViewById(id));
  }

  /** Scrolls the list (a user's swipe) until its item at position is laid out. */
  static void scrollTo(Activity activity, int listId, int position) {
    android.support.v7.widget.RecyclerView list = activity.findViewById(listId);
    list.scrollToPosition(position);
    idle();
  }

  /** Whether a shown text view in the tree under root shows text. */
  static boolean shows(View root, String text) {
    // Substring match, so "登录" also matches "点击登录".
    if (root instanceof TextView && root.isShown() && ((TextView) root).getText().toString().contains(text)) {
      return true;
    }
    if (root instanceof android.view.ViewGroup) {
      android.view.ViewGroup group = (android.view.ViewGroup) root;
      for (int i = 0; i < group.getChildCount(); i++) {
        if (shows(group.getChildAt(i), text)) {
          return true;
        }
      }
    }
    return false;
  }

  static void type(Activity activity, int id, String text) {
    View view = activity.findViewById(id);
    // InputView wraps its EditText, so the text has to go into the inner field.
    if (view instanceof com.obverex.dlexchange.widget.InputView) {
      view = ((com.obverex.dlexchange.widget.InputView) view).getmEditText();
    }
    ((TextView) view).setText(text);
  }

  static String text(Activity activity, int id) {
    return ((TextView) activity.findViewById(id)).getText().toString();
  }

  /** The app's own Toast shows its text in a custom view; a plain toast has none. */
  static String toast() {
    return OlderInformationJobsTest.toast();
  }

  /**
   * Starts the screen the activity opened last, with that Intent (a deep link resolved through the
   * manifest), the way the system would.
   */
  static <T extends Activity> T next(Activity from, Class<T> expected) {
    Intent intent = shadowOf(from).getNextStartedActivity();
    // An implicit Intent has no component until it is resolved.
    if (intent != null && intent.getComponent() == null) {
      intent = resolve(intent);
    }
    // Fails when nothing was started or when a different screen was started.
    if (intent == null || !intent.getComponent().getClassName().equals(expected.getName())) {
      throw new AssertionError("expected " + expected.getSimpleName() + " opened, got " + intent);
    }
    T activity = Robolectric.buildActivity(expected, intent).setup().get();
    idle();
    return activity;
  }

  /** Resolves an implicit (deep-link) Intent through the manifest, as the system does. */
  static Intent resolve(Intent intent) {
    android.content.pm.ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
    if (info == null) {
      throw new AssertionError("nothing resolves " + intent);
    }
    // Copies the Intent so its extras and data carry over, and sets only the resolved class.
    return new Intent(intent).setClassName(info.activityInfo.packageName, info.activityInfo.name);
  }
}
