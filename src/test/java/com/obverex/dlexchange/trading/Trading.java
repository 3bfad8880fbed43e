package com.obverex.dlexchange.trading;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Looper;
import android.os.Parcel;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bin.david.form.core.SmartTable;
import com.bin.david.form.core.TableConfig;
import com.bin.david.form.data.column.Column;
import com.bin.david.form.data.table.TableData;
import com.bin.david.form.utils.DrawUtils;
import com.obverex.dlexchange.MyApplication;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** What the trading job tests share: the screen a click opens, the texts on screen, a touch on a table row. */
public final class Trading {
  /**
   * Every screen built by build, until closeAll empties the list.
   */
  private static final List<ActivityController<?>> opened = new ArrayList<>();

  private Trading() {}

  /**
   * Builds the screen {@code from} started last, with its Intent as the system delivers it (written
   * to a parcel and read back, so the order beans travel as on a device).
   */
  static <T extends Activity> T next(Activity from, Class<T> screen) {
    // getNextStartedActivity takes the Intent off the queue, so each started screen can be fetched
    // once.
    Intent started = shadowOf(from).getNextStartedActivity();
    // A wrong or missing start fails here, naming what did start.
    if (started == null || !started.getComponent().getClassName().equals(screen.getName())) {
      throw new AssertionError("expected " + screen.getSimpleName() + " to start, got " + started);
    }
    return build(screen, started);
  }

  /** Builds and shows {@code screen} with {@code intent} as delivered; {@link #closeAll} closes it. */
  static <T extends Activity> T build(Class<T> screen, Intent intent) {
    // setClass points the Intent at screen in the app's package, whatever component it named
    // before.
    ActivityController<T> controller = Robolectric.buildActivity(screen, delivered(intent.setClass(MyApplication.getInstance(), screen)));
    opened.add(controller);
    // setup runs the screen through create, start and resume and makes it visible.
    return controller.setup().get();
  }

  /**
   * Closes the screens built here, newest first, as leaving them does: they let go of the event
   * bus and stop their tickers, which would otherwise reach into the next tests.
   */
  static void closeAll() {
    for (int i = opened.size() - 1; i >= 0; i--) {
      ActivityController<?> controller = opened.get(i);
      // A screen already destroyed is not driven through the lifecycle again.
      if (!controller.get().isDestroyed()) controller.pause().stop().destroy();
    }
    opened.clear();
    // Runs what the destroys posted, so none of it lands in the next test.
    shadowOf(Looper.getMainLooper()).idle();
  }

  static Intent delivered(Intent intent) {
    Parcel parcel = Parcel.obtain();
    try {
      intent.writeToParcel(parcel, 0);
      // Rewinds, so reading starts where writing began.
      parcel.setDataPosition(0);
      Intent copy = Intent.CREATOR.createFromParcel(parcel);
      // Without the app's class loader the order beans in the extras could not be read back.
      copy.setExtrasClassLoader(MyApplication.class.getClassLoader());
      return copy;
    } finally {
      // The parcel goes back to the pool even if reading fails.
      parcel.recycle();
    }
  }

  static void click(View view) {
    view.performClick();
    // Runs the work the click posted, so checks right after it see the result.
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** The texts of the TextViews shown under {@code view}. */
  public static List<String> texts(View view) {
    List<String> texts = new ArrayList<>();
    // Only shown views count. Texts come in depth-first order, parents before children.
    if (view instanceof TextView && view.isShown()) texts.add(((TextView) view).getText().toString());
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
    }
    return texts;
  }

  static List<String> texts(Activity activity) {
    return texts(activity.getWindow().getDecorView());
  }

  /** A finger dragging the list up by 200 px from near its bottom, as for the next page. */
  static void pullUp(View list) {
    long now = SystemClock.uptimeMillis();
    float x = list.getWidth() / 2f;
    float y = list.getHeight() - 10;
    // The finger goes down 10 px above the bottom and moves 40, 120 and 200 px up at 20 ms steps.
    // It lets go at 100 ms.
    float[] path = {y, y - 40, y - 120, y - 200};
    for (int i = 0; i < path.length; i++) {
      int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
      MotionEvent event = MotionEvent.obtain(now, now + 20L * i, action, x, path[i], 0);
      list.dispatchTouchEvent(event);
      event.recycle();
    }
    MotionEvent up = MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, x, path[path.length - 1], 0);
    list.dispatchTouchEvent(up);
    up.recycle();
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** The view in {@code root} showing exactly {@code text}. */
  static View withText(View root, String text) {
    if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) return root;
    if (root instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
        View found = withText(((ViewGroup) root).getChildAt(i), text);
        if (found != null) return found;
      }
    }
    return null;
  }

  /** The text the table shows in column {@code col} of row {@code row}. */
  @SuppressWarnings({"rawtypes", "unchecked"})
  static String cell(SmartTable<?> table, int row, int col) {
    Column column = (Column) table.getTableData().getColumns().get(col);
    return column.format(column.getData(table.getTableData().getT().get(row)));
  }

  /** A finger's tap in the first column, halfway down content row {@code row} of the table (title row on top, unscrolled). */
  @SuppressWarnings({"rawtypes", "unchecked"})
  static void tapRow(SmartTable<?> table, int row) {
    TableConfig config = table.getConfig();
    TableData data = table.getTableData();
    List<Column> columns = data.getColumns();
    Paint paint = new Paint();
    config.getColumnTitleStyle().fillPaint(paint);
    // Starts below the title row, which is the tallest column title plus its padding.
    int y = 0;
    for (Column column : columns) {
      y = Math.max(y, DrawUtils.getMultiTextHeight(paint, column.getColumnName()) + 2 * config.getColumnTitleVerticalPadding());
    }
    for (int r = 0; r <= row; r++) {
      int height = 0;
      for (Column column : columns) {
        String text = column.format(column.getData(data.getT().get(r)));
        height = Math.max(height, column.getDrawFormat().measureHeight(text, config) + 2 * config.getVerticalPadding());
      }
      // Whole heights of the rows above, half of the target row. With titles 40 and rows 50, row 1
      // gives 40 + 50 + 25 = 115.
      y += r < row ? height : height / 2;
    }
    long now = SystemClock.uptimeMillis();
    // x = 2 falls inside the first column.
    MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 2, y, 0);
    MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 2, y, 0);
    table.dispatchTouchEvent(down);
    table.dispatchTouchEvent(up);
    down.recycle();
    up.recycle();
    shadowOf(Looper.getMainLooper()).idle();
  }
}
