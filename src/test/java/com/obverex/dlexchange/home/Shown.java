package com.obverex.dlexchange.home;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/** What the current version's home, news and quotes job tests read off the screen, and a fresh EventBus. */
public final class Shown {
  /**
   * Holds only static helpers and is never instantiated.
   */
  private Shown() {}

  /** The texts of the visible text views under {@code view}, in layout order. */
  public static List<String> texts(View view) {
    List<String> texts = new ArrayList<>();
    // A hidden view hides its whole subtree, so neither it nor its children are listed, whether
    // GONE or INVISIBLE.
    if (view.getVisibility() != View.VISIBLE) return texts;
    // EditText and Button extend TextView, so typed input and button labels are listed too.
    if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
    }
    return texts;
  }

  /** The texts the activity's window shows (a snackbar included). */
  public static List<String> texts(Activity activity) {
    return texts(activity.getWindow().getDecorView());
  }

  /** The text view under {@code view} that shows {@code text}, or null. */
  public static View find(View view, String text) {
    // Unlike texts, this ignores visibility and returns the first match in depth-first order.
    if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return view;
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        View found = find(((ViewGroup) view).getChildAt(i), text);
        if (found != null) return found;
      }
    }
    return null;
  }

  /** Clicks as a user does and runs what the click posted. */
  public static void click(View view) {
    view.performClick();
    // Runs only the tasks already due on the main looper; delayed ones stay queued.
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** Drags a finger {@code dy} pixels down (negative: up) over {@code view}, as a pull to refresh or to load more. */
  public static void pull(View view, float dy) {
    long t = SystemClock.uptimeMillis();
    float x = 50;
    // An upward drag starts low so it stays on the view. For dy -400 the points are 900, 700, 500,
    // 500; for dy 300 they are 50, 200, 350, 350.
    float y = dy < 0 ? 900 : 50;
    int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
    float[] ys = {y, y + dy / 2, y + dy, y + dy};
    for (int i = 0; i < actions.length; i++) {
      // All four events share one down time and are 10 ms apart, so the view sees one gesture.
      MotionEvent event = MotionEvent.obtain(t, t + 10L * i, actions[i], x, ys[i], 0);
      view.dispatchTouchEvent(event);
      event.recycle();
    }
    shadowOf(Looper.getMainLooper()).idle();
  }

  /**
   * A new default EventBus: screens of earlier tests are never destroyed, so they stay registered
   * on the old one, as do sticky events.
   */
  public static void freshEventBus() {
    try {
      Field field = EventBus.class.getDeclaredField("defaultInstance");
      field.setAccessible(true);
      // With the static cleared, the next EventBus.getDefault() builds a new bus. A renamed field
      // fails the test through the AssertionError below.
      field.set(null, null);
    } catch (ReflectiveOperationException e) {
      throw new AssertionError(e);
    }
  }
}
