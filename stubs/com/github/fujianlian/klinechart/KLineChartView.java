/*
 * Unlike the library's view, which zooms with a pinch, flings and can draw sub-charts such as
 * MACD, KDJ, RSI and WR under the main chart, this stub draws only the main and volume panels.
 * Touches reach only a plain gesture detector, so two fingers do not zoom and a fling does not
 * keep it moving; only a drag scrolls it.
 */
package com.github.fujianlian.klinechart;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.github.fujianlian.klinechart.base.IDateTimeFormatter;
import com.github.fujianlian.klinechart.draw.Status;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Stand-in for the KChartView fork's KLineChartView (not served by the registry): draws its
 * adapter's newest candles that fit (drag sideways to see older ones) over a gridRows x
 * gridColumns grid, as candles (red up, green down) or, with setMainDrawLine(true), as a close
 * price line; with Status.MA also the moving averages DataHelper computed; the volumes below; the
 * price range and the dates (through the date formatter) at the grid lines. A long press selects
 * the candle under the finger and shows its values until a tap or hideSelectData. Between
 * justShowLoading and refreshEnd it says that it is loading while it has no candles.
 */
public class KLineChartView extends View {
    private static final String[] DATE_PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm",
            "yyyy-MM-dd", "yyyy/MM/dd HH:mm", "yyyy/MM/dd", "yyyyMMdd"};
    private static final int UP_COLOR = Color.rgb(0xE0, 0x3C, 0x3C);
    private static final int DOWN_COLOR = Color.rgb(0x1E, 0xA0, 0x5A);
    private static final int[] MA_COLORS = {Color.rgb(0xE0, 0xA0, 0x00), Color.rgb(0xA0, 0x40, 0xC0),
            Color.rgb(0x30, 0x70, 0xE0)};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private final GestureDetector gestureDetector;
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            invalidate();
        }
    };

    private KLineChartAdapter adapter;
    private IDateTimeFormatter dateTimeFormatter;
    private int gridRows = 4;
    private int gridColumns = 4;
    private boolean loading;
    private boolean mainDrawLine;
    private Status status = Status.MA;
    private int selectedIndex = -1;
    private float scrolled; // candles scrolled back from the newest
    private int first;
    private int visible;

    public KLineChartView(Context context) {
        this(context, null);
    }

    public KLineChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        textPaint.setTextSize(10 * density);
        textPaint.setColor(Color.GRAY);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (selectedIndex >= 0) {
                    selectedIndex = indexAt(e2.getX());
                } else {
                    scrolled -= distanceX / itemWidth();
                }
                invalidate();
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                selectedIndex = indexAt(e.getX());
                invalidate();
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                hideSelectData();
                return true;
            }
        });
    }

    public KLineChartAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(KLineChartAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        adapter.registerDataSetObserver(observer);
        invalidate();
    }

    public IDateTimeFormatter getDateTimeFormatter() {
        return dateTimeFormatter;
    }

    public void setDateTimeFormatter(IDateTimeFormatter dateTimeFormatter) {
        this.dateTimeFormatter = dateTimeFormatter;
        invalidate();
    }

    public int getGridRows() {
        return gridRows;
    }

    public void setGridRows(int gridRows) {
        this.gridRows = gridRows;
        invalidate();
    }

    public int getGridColumns() {
        return gridColumns;
    }

    public void setGridColumns(int gridColumns) {
        this.gridColumns = gridColumns;
        invalidate();
    }

    public void justShowLoading() {
        loading = true;
        invalidate();
    }

    public void refreshEnd() {
        loading = false;
        invalidate();
    }

    /** Fades the chart in. */
    public void startAnimation() {
        setAlpha(0f);
        animate().alpha(1f).setDuration(300).start();
    }

    public void hideSelectData() {
        selectedIndex = -1;
        invalidate();
    }

    public void setMainDrawLine(boolean mainDrawLine) {
        this.mainDrawLine = mainDrawLine;
        invalidate();
    }

    public void changeMainDrawType(Status status) {
        this.status = status;
        invalidate();
    }

    /**
     * The candle width is fixed at 8dp here, while in the library a pinch zoom changes it.
     */
    private float itemWidth() {
        return 8 * density;
    }

    private int indexAt(float x) {
        int index = first + (int) (x / itemWidth());
        return Math.max(first, Math.min(index, first + visible - 1));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return gestureDetector.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth();
        float textHeight = textPaint.getTextSize() * 1.5f;
        float mainBottom = (getHeight() - textHeight) * 0.75f;
        float volumeTop = mainBottom + textHeight;
        float volumeBottom = getHeight();
        drawGrid(canvas, width, mainBottom, volumeTop, volumeBottom);
        int count = adapter == null ? 0 : adapter.getCount();
        if (count == 0) {
            if (loading) {
                textPaint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText("加载中…", width / 2, mainBottom / 2, textPaint);
            }
            return;
        }
        visible = Math.max(1, Math.min(count, (int) (width / itemWidth())));
        scrolled = Math.max(0, Math.min(scrolled, count - visible));
        first = count - visible - (int) scrolled;
        float max = -Float.MAX_VALUE;
        float min = Float.MAX_VALUE;
        float maxVolume = 0;
        for (int i = first; i < first + visible; i++) {
            KLineEntity e = adapter.getItem(i);
            max = Math.max(max, mainDrawLine ? e.Close : e.High);
            min = Math.min(min, mainDrawLine ? e.Close : e.Low);
            if (status == Status.MA) {
                max = Math.max(max, Math.max(e.MA5Price, Math.max(e.MA10Price, e.MA20Price)));
                min = Math.min(min, Math.min(e.MA5Price, Math.min(e.MA10Price, e.MA20Price)));
            }
            maxVolume = Math.max(maxVolume, e.Volume);
        }
        if (max == min) {
            max += 1;
            min -= 1;
        }
        float top = textHeight;
        float scale = (mainBottom - top) / (max - min);
        float volumeScale = maxVolume == 0 ? 0 : (volumeBottom - volumeTop - textHeight) / maxVolume;
        float item = itemWidth();
        paint.setStrokeWidth(density);
        for (int i = first; i < first + visible; i++) {
            KLineEntity e = adapter.getItem(i);
            float x = (i - first) * item + item / 2;
            int color = e.Close >= e.Open ? UP_COLOR : DOWN_COLOR;
            paint.setColor(color);
            if (mainDrawLine) {
                if (i > first) {
                    KLineEntity prev = adapter.getItem(i - 1);
                    paint.setColor(MA_COLORS[2]);
                    canvas.drawLine(x - item, mainBottom - (prev.Close - min) * scale, x,
                            mainBottom - (e.Close - min) * scale, paint);
                }
            } else {
                canvas.drawLine(x, mainBottom - (e.High - min) * scale, x, mainBottom - (e.Low - min) * scale, paint);
                canvas.drawRect(x - item * 0.35f, mainBottom - (Math.max(e.Open, e.Close) - min) * scale,
                        x + item * 0.35f, mainBottom - (Math.min(e.Open, e.Close) - min) * scale + 1, paint);
            }
            if (status == Status.MA && i > first) {
                KLineEntity prev = adapter.getItem(i - 1);
                float[] from = {prev.MA5Price, prev.MA10Price, prev.MA20Price};
                float[] to = {e.MA5Price, e.MA10Price, e.MA20Price};
                for (int m = 0; m < 3; m++) {
                    paint.setColor(MA_COLORS[m]);
                    canvas.drawLine(x - item, mainBottom - (from[m] - min) * scale, x,
                            mainBottom - (to[m] - min) * scale, paint);
                }
            }
            paint.setColor(color);
            canvas.drawRect(x - item * 0.35f, volumeBottom - e.Volume * volumeScale, x + item * 0.35f,
                    volumeBottom, paint);
        }
        textPaint.setTextAlign(Paint.Align.LEFT);
        canvas.drawText(number(max), 0, top + textPaint.getTextSize(), textPaint);
        canvas.drawText(number(min), 0, mainBottom - 2, textPaint);
        canvas.drawText(number(maxVolume), 0, volumeTop + textPaint.getTextSize(), textPaint);
        for (int c = 0; c <= gridColumns; c++) {
            float x = width * c / gridColumns;
            if (x > visible * item) {
                break;
            }
            int index = indexAt(Math.min(x, width - 1));
            textPaint.setTextAlign(c == 0 ? Paint.Align.LEFT : c == gridColumns ? Paint.Align.RIGHT : Paint.Align.CENTER);
            canvas.drawText(dateText(adapter.getItem(index).Date), x, mainBottom + textPaint.getTextSize() * 1.2f, textPaint);
        }
        if (selectedIndex >= first && selectedIndex < first + visible) {
            drawSelected(canvas, adapter.getItem(selectedIndex), (selectedIndex - first) * item + item / 2, volumeBottom);
        } else if (status == Status.MA) {
            KLineEntity last = adapter.getItem(first + visible - 1);
            drawTopLine(canvas, "MA5:" + number(last.MA5Price) + "  MA10:" + number(last.MA10Price)
                    + "  MA20:" + number(last.MA20Price));
        }
    }

    private void drawGrid(Canvas canvas, float width, float mainBottom, float volumeTop, float volumeBottom) {
        paint.setColor(Color.rgb(0xE6, 0xE6, 0xE6));
        paint.setStrokeWidth(1);
        for (int r = 0; r <= gridRows; r++) {
            float y = mainBottom * r / gridRows;
            canvas.drawLine(0, y, width, y, paint);
        }
        for (int c = 0; c <= gridColumns; c++) {
            float x = width * c / gridColumns;
            canvas.drawLine(x, 0, x, mainBottom, paint);
            canvas.drawLine(x, volumeTop, x, volumeBottom, paint);
        }
        canvas.drawLine(0, volumeTop, width, volumeTop, paint);
    }

    private void drawSelected(Canvas canvas, KLineEntity e, float x, float bottom) {
        paint.setColor(Color.DKGRAY);
        paint.setStrokeWidth(1);
        canvas.drawLine(x, 0, x, bottom, paint);
        drawTopLine(canvas, dateText(e.Date) + "  开:" + number(e.Open) + " 高:" + number(e.High)
                + " 低:" + number(e.Low) + " 收:" + number(e.Close) + " 量:" + number(e.Volume));
    }

    private void drawTopLine(Canvas canvas, String text) {
        textPaint.setTextAlign(Paint.Align.LEFT);
        textPaint.setColor(Color.DKGRAY);
        canvas.drawText(text, 0, textPaint.getTextSize(), textPaint);
        textPaint.setColor(Color.GRAY);
    }

    private static String number(float value) {
        return String.format(Locale.US, "%.2f", value);
    }

    /** The date through the formatter, when it is one of the known forms; else as given. */
    private String dateText(String date) {
        if (dateTimeFormatter == null || date == null) {
            return date == null ? "" : date;
        }
        for (String pattern : DATE_PATTERNS) {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
            format.setLenient(false);
            try {
                Date parsed = format.parse(date);
                if (parsed != null) {
                    return dateTimeFormatter.format(parsed);
                }
            } catch (ParseException e) {
                // try the next form
            }
        }
        return date;
    }
}
