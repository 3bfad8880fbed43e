package com.obverex.dlexchange.warehouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DoubleUtils;
import com.obverex.dlexchange.Backend;
import com.obverex.dlexchange.R;
import com.obverex.stubs.backend.BackendServer;

import java.io.File;
import java.lang.reflect.Field;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;

import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** What the warehouse and settlement job tests do on screens: build, click, pick, read. */
public final class Screens {
  private Screens() {}

  /** The current version's answer envelope: success with {@code message}. */
  public static String ok(String message) {
    // message goes in unescaped, so it must already be JSON; a plain string needs its own quotes.
    return "{\"statusCode\":0,\"message\":" + message + "}";
  }

  public static String page(String... records) {
    // Each record must be a JSON object's text. pageNo and pageSize stay 1 and 10 whatever the
    // record count, so the screen sees one page.
    return ok("{\"records\":[" + String.join(",", records) + "],\"pageNo\":1,\"pageSize\":10}");
  }

  public static String query(BackendServer.Request request, String name) {
    // Null when the URL lacks the parameter; the first value when it repeats.
    return HttpUrl.get(request.url()).queryParameter(name);
  }

  /** A form body's fields, decoded. */
  public static Map<String, String> form(BackendServer.Request request) {
    Map<String, String> fields = new LinkedHashMap<>();
    // The limit of 2 keeps any '=' inside a value. A pair with no '=' maps to an empty value, and
    // a repeated name keeps its last value. URLDecoder also turns '+' into a space.
    for (String pair : request.body().split("&")) {
      String[] kv = pair.split("=", 2);
      fields.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
    }
    return fields;
  }

  public static FragmentActivity build(Intent intent) throws Exception {
    // The intent must name its component, and that class must be a FragmentActivity. setup() runs
    // it through create, start and resume and makes it visible.
    Class<? extends FragmentActivity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(FragmentActivity.class);
    return Robolectric.buildActivity(screen, intent).setup().get();
  }

  /** The screen {@code from} started last, which must be {@code expected}. */
  public static Intent next(Activity from, Class<?> expected) {
    // Each call takes the intent off the queue, so a second call gives the one started before.
    // With none started, the next line throws.
    Intent intent = shadowOf(from).getNextStartedActivity();
    assertEquals(expected.getName(), intent.getComponent().getClassName());
    return intent;
  }

  public static void click(View view) {
    view.performClick();
    // Runs the tasks the click posted, so their effects show before this returns.
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** Drags a finger over {@code layout} from {@code fromY} to {@code toY} (up for a further page). */
  public static void pull(View layout, float fromY, float toY) {
    // All four events share one down time, 50 ms apart, at x = 100. pull(v, 800, 200) moves
    // through 500 to 200, so the layout sees a drag in steps rather than a jump.
    long now = SystemClock.uptimeMillis();
    layout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, fromY, 0));
    layout.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 100, (fromY + toY) / 2, 0));
    layout.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_MOVE, 100, toY, 0));
    layout.dispatchTouchEvent(MotionEvent.obtain(now, now + 150, MotionEvent.ACTION_UP, 100, toY, 0));
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** Picks these positions in the wheels of the picker on screen and confirms. */
  public static void pick(int... positions) {
    Dialog picker = ShadowDialog.getLatestDialog();
    assertTrue(picker.isShowing());
    List<NumberPicker> wheels = new ArrayList<>();
    collect(picker.getWindow().getDecorView(), NumberPicker.class, wheels);
    // Wheels go in tree order, and positions[i] sets the i-th one. More positions than wheels
    // throws. setValue does not notify a value-change listener.
    for (int i = 0; i < positions.length; i++) wheels.get(i).setValue(positions[i]);
    View finish = picker.findViewById(R.id.tv_finish);
    click(finish != null ? finish : withText(picker.getWindow().getDecorView(), "确定"));
  }

  /**
   * The album picker opens at most once in 0.8 s of real time (it takes a second tap for a
   * double tap); a user picking a second photo has taken longer than that since the first.
   */
  public static void pickerRested() throws Exception {
    Field last = DoubleUtils.class.getDeclaredField("lastClickTime");
    last.setAccessible(true);
    // The field is static, hence the null target. A last tap at time 0 makes the next tap count as
    // far past the debounce window.
    last.setLong(null, 0);
  }

  public static View withText(View root, String text) {
    List<TextView> views = new ArrayList<>();
    collect(root, TextView.class, views);
    // Matches the whole text exactly and returns the first in tree order. On failure it lists
    // every text, to show what was there.
    for (TextView view : views) if (view.getText().toString().equals(text)) return view;
    throw new AssertionError("no " + text + " in " + texts(root));
  }

  /** The last fragment of {@code type} the screen holds (dialogs included). */
  public static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
    return fragment(activity.getSupportFragmentManager(), type);
  }

  /** The last fragment of {@code type} the manager holds (dialogs included). */
  public static <T extends Fragment> T fragment(FragmentManager manager, Class<T> type) {
    T found = null;
    // Later fragments in the manager's list override earlier ones, so the last match wins.
    for (Fragment f : manager.getFragments()) if (type.isInstance(f)) found = type.cast(f);
    if (found == null) throw new AssertionError("no " + type.getSimpleName());
    return found;
  }

  /** The dialog fragment on screen last. */
  public static DialogFragment topDialog(FragmentActivity activity) {
    return fragment(activity, DialogFragment.class);
  }

  /** The first row of the list with id {@code recycler_view} under {@code root}. */
  public static View row(View root) {
    return row(root, R.id.recycler_view, 0);
  }

  public static View row(View root, int list, int position) {
    RecyclerView recycler = root.findViewById(list);
    // Null when the position is not laid out, as with an empty list or a row below the screen.
    assertEquals(View.VISIBLE, recycler.getVisibility());
    return recycler.getLayoutManager().findViewByPosition(position);
  }

  public static String text(View root, int id) {
    return ((TextView) root.findViewById(id)).getText().toString();
  }

  public static String text(Activity activity, int id) {
    return text(activity.getWindow().getDecorView(), id);
  }

  public static List<String> texts(Activity activity) {
    return texts(activity.getWindow().getDecorView());
  }

  public static List<String> texts(View root) {
    List<TextView> views = new ArrayList<>();
    collect(root, TextView.class, views);
    List<String> texts = new ArrayList<>();
    for (TextView view : views) texts.add(view.getText().toString());
    return texts;
  }

  private static <T> void collect(View view, Class<T> type, List<T> into) {
    // Parents come before their children, which gives tree order.
    if (type.isInstance(view)) into.add(type.cast(view));
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), type, into);
    }
  }

  /** Takes a photo for {@code button}'s slot from the album; the upload answers {@code uploaded}. */
  public static void photo(Backend backend, TemporaryFolder folder, FragmentActivity screen, int button, String name, String uploaded)
      throws Exception {
    pickerRested();
    click(screen.findViewById(button));
    click(withText(topDialog(screen).getDialog().getWindow().getDecorView(), "从相册选择"));
    Intent album = shadowOf(screen).getNextStartedActivityForResult().intent;
    File file = folder.newFile(name);
    // Writes a few bytes so the picked file is not empty.
    Files.write(file.toPath(), new byte[] {1, 2, 3});
    LocalMedia media = new LocalMedia();
    media.setPath(file.getPath());
    media.setCompressPath(file.getPath());
    // The answer has to be registered before the result arrives, because the upload starts on the
    // result.
    backend.server.answer("POST", "/zuul/dljy-userservice/external/fileupload", ok("[\"" + uploaded + "\"]"));
    shadowOf(screen).receiveResult(album, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
    // Checks that the multipart part carries the picked file's name.
    assertTrue(backend.await("POST", "/zuul/dljy-userservice/external/fileupload").body().contains("filename=\"" + name + "\""));
  }
}
