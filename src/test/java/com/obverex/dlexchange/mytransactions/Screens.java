package com.obverex.dlexchange.mytransactions;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.bin.david.form.core.SmartTable;
import com.bin.david.form.data.column.Column;
import com.bin.david.form.data.table.TableData;
import com.obverex.stubs.backend.BackendServer;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.HttpUrl;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The screens a test opens, closed again after it (they register with the shared EventBus), and what the tests look at. */
final class Screens extends ExternalResource {
  private final List<ActivityController<? extends Activity>> opened = new ArrayList<>();

  @Override protected void after() {
    for (int i = opened.size() - 1; i >= 0; i--) {
      ActivityController<? extends Activity> screen = opened.get(i);
      if (!screen.get().isDestroyed()) screen.pause().stop().destroy();
    }
    idle();
  }

  /** Builds the screen as the system starts it for this intent. */
  <T extends Activity> T open(Class<T> type, Intent intent) {
    ActivityController<T> screen = Robolectric.buildActivity(type, intent);
    opened.add(screen);
    return screen.setup().get();
  }

  /** The screen {@code from} started last, built with the intent it sent. */
  Activity next(Activity from) throws ClassNotFoundException {
    Intent intent = shadowOf(from).getNextStartedActivity();
    if (intent == null) throw new AssertionError("no screen started from " + from);
    return open(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
  }

  /** Recreates a screen built here, as the system does on a rotation, and returns the new one. */
  Activity recreate(Activity screen) {
    for (ActivityController<? extends Activity> built : opened) {
      if (built.get() == screen) {
        built.recreate();
        idle();
        return built.get();
      }
    }
    throw new AssertionError(screen + " not built here");
  }

  static void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }

  static void click(View view) {
    view.performClick();
    idle();
  }

  static void type(TextView field, String text) {
    field.setText(text);
    idle();
  }

  /** Every text shown under the view, depth first. */
  static List<String> texts(View view) {
    return com.obverex.dlexchange.warehouse.Screens.texts(view);
  }

  static boolean shows(Activity screen, String text) {
    return texts(screen.getWindow().getDecorView()).contains(text);
  }

  /** The window of the showing dialog fragment of that type, on the screen or in one of its fragments. */
  static View dialog(FragmentActivity screen, Class<? extends DialogFragment> type) {
    DialogFragment found = find(screen.getSupportFragmentManager(), type);
    if (found == null || found.getDialog() == null || !found.getDialog().isShowing()) throw new AssertionError("no " + type.getSimpleName() + " showing");
    return found.getDialog().getWindow().getDecorView();
  }

  private static DialogFragment find(FragmentManager manager, Class<? extends DialogFragment> type) {
    DialogFragment found = null;
    for (Fragment fragment : manager.getFragments()) {
      if (type.isInstance(fragment) && ((DialogFragment) fragment).getDialog() != null) found = (DialogFragment) fragment;
      DialogFragment inner = fragment.isAdded() ? find(fragment.getChildFragmentManager(), type) : null;
      if (inner != null) found = inner;
    }
    return found;
  }

  /** The form fields the request posted. */
  static HttpUrl form(BackendServer.Request request) {
    return HttpUrl.get("http://form/?" + request.body());
  }

  /** The texts the table's cells show in a row, column by column. */
  @SuppressWarnings({"rawtypes", "unchecked"})
  static List<String> row(SmartTable<?> table, int row) {
    TableData data = table.getTableData();
    List<String> cells = new ArrayList<>();
    for (Object column : data.getColumns()) {
      cells.add(((Column) column).format(((Column) column).getData(data.getT().get(row))));
    }
    return cells;
  }

  /**
   * Touches the table's first row: taps down its left edge, from the top, until {@code done} holds
   * (the column title row above the first row answers no tap).
   */
  static void tapFirstRow(SmartTable<?> table, BooleanSupplier done) {
    float step = table.getResources().getDisplayMetrics().density * 4;
    for (float y = step / 2; y < table.getHeight(); y += step) {
      long now = SystemClock.uptimeMillis();
      table.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 4, y, 0));
      table.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 4, y, 0));
      idle();
      if (done.getAsBoolean()) return;
    }
    throw new AssertionError("no row of the table answered a tap; height " + table.getHeight());
  }
}
