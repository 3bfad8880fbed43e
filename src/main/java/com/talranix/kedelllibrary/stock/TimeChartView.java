/*
 * Draws an intraday two-pane chart as an Android view: the upper pane plots each TimeData's
 * getClose as a filled line on a price range made symmetric around preclose, and the lower pane
 * draws one bar per point from getCjl. The setTimesList methods and setPositionAveragePrice queue
 * Runnables on a single-thread executor; each computes scale bounds, writes them into the view's
 * fields and calls postInvalidate, and onDraw rebuilds the whole layout from those fields on every
 * pass. A press held 200 ms without moving turns on a cross line that viewCrossLine snaps to the
 * nearest point and reports to OnTimeListener, while a short tap reports a click. setSubscribeData
 * appends live values to the shared list, replacing the last point when both fall in the same
 * minute bucket. setLongitudesTheme chooses the vertical grid, the time labels and the slot count
 * maxDate that sets horizontal spacing.
 */
package com.talranix.kedelllibrary.stock;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.talranix.kedelllibrary.R;
import com.talranix.kedelllibrary.utils.MyUtils;
import com.talranix.kedelllibrary.utils.Parse;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 分时图
 */
public class TimeChartView extends GridChartView {

	/**
	 * Size in dp; init converts it to pixels for textSize, while setSpacing compares raw spacing
	 * values against this unconverted 9.
	 */
	protected final float DEFAULT_textSize = 9.0f;

	private final int DEFAULT_LONGITUDE_NUM = 3;
	private final int DEFAULT_THEME = LongitudesTheme.theme1;
	private final int DEFAULT_LATITUDE_UP_NUM = 4;
	private final int DEFAULT_LATITUDE_DOWN_NUM = 2;
	private final int DEFAULT_LATLON_COLOR = R.color.color_line_night;
	/**
	 * Converted during field initialisation, which in Java runs after the super constructor
	 * returns, so getContext() already has the view's context; it is also the smallest width
	 * setLatLonWidth accepts.
	 */
	private final float DEFAULT_LATITUDE_LONGITUDE_WIDTH = MyUtils.getInstance().dp2px(getContext(), 1);
	private int longitudesNum = DEFAULT_LONGITUDE_NUM;
	private int longitudesTheme = DEFAULT_THEME;
	protected int latitudesUpNum = DEFAULT_LATITUDE_UP_NUM;
	protected int latitudesDownNum = DEFAULT_LATITUDE_DOWN_NUM;
	private int latLonColor = DEFAULT_LATLON_COLOR;
	private float lineWidth = DEFAULT_LATITUDE_LONGITUDE_WIDTH;
	/**
	 * Default slot count; maxDate below is what layout and loops use, and setLongitudesTheme
	 * replaces it per theme.
	 */
	private final int MAX_DATE = 242;
	/**
	 * Number of horizontal slots: onDraw divides the plot width by it for columnWidth and
	 * dataSpacing, and every loop over data stops at index maxDate - 1, so points beyond it are
	 * never drawn or reached by the cross line.
	 */
	private int maxDate = MAX_DATE;

	/**
	 * The layout values from here to downChartBottom are recomputed at the start of every onDraw
	 * from the view size and the stroke margins, so other methods only read them after a draw.
	 */
	protected float textSize;
	protected float spacing;
	protected float latitudesSpacing;
	protected float longitudesSpacing;
	protected float upChartHeight;
	protected float downChartHeight;
	protected float upChartBottom;
	protected float downChartBottom;

	/**
	 * The point list and the scale bounds below are written by the update Runnables on the
	 * executor thread and by setSubscribeData, and read by onDraw; onDraw also rewrites upMaxData
	 * and upMinData when it centres the range on preclose.
	 */
	private ArrayList<TimeData> data;
	private float upMaxData;
	private float upMinData;
	private float downMaxData;
	private float downMinData;
	private float columnWidth;
	private float upRatio;
	private float downRatio;
	private float preclose;
	private float dataSpacing;
	/**
	 * Touch state: isShowCross gates drawCrossLine and drawTipText, isMoved marks a gesture that
	 * travelled past the 50 px threshold before the long press fired, isStartMoved marks that the
	 * 200 ms long press fired, and isReleased tells mRunnable the finger already lifted.
	 */
	private boolean isShowCross;
	private boolean isMoved;
	private boolean isStartMoved;
	private boolean isReleased;
	/**
	 * Last finger position used by viewCrossLine; crossX and crossY hold the snapped point that is
	 * actually drawn.
	 */
	private float movedX;
	private float movedY;
	private float crossX;
	private float crossY;
	/**
	 * Point under the cross, set only by viewCrossLine together with isShowCross, so the cross
	 * drawing code can read it whenever isShowCross is true.
	 */
	private TimeData crossPointData;
	/**
	 * getCjl of the point under the cross, printed in the label at the bottom of the lower pane.
	 */
	private float bottomData;
	private boolean isDrawLongitudes;
	private boolean isDrawLatitudes;
	private OnTimeListener l;
	private TimeListThread2 mTimeListThread;
	private Runnable mRunnable;
	private boolean isDrawOutside;
	private float touchDownX;
	private float touchDownY;
	/**
	 * Decimal places passed to parse2String for price labels and the cross label; setNum changes
	 * it.
	 */
	private int num = 2;
	/**
	 * Read only by theme9: dates.get(0) holds the time labels and dates.get(1) the segment lengths
	 * in hours, parsed with Float.valueOf.
	 */
	private List<List<String>> dates;
	private OnTimeChartClickListener mOnTimeChartClickListener;
	/**
	 * The first setSubscribeData call always appends a point without comparing minute buckets,
	 * then clears this flag.
	 */
	private boolean isFirstSubscribeDate = true;
	private boolean hasPosition;// 是否绘制持仓均价线
	private double positionAveragePrice;// 持仓均价线价格
	private String direction;// 持仓方向

	/**
	 * A single worker thread runs the queued update Runnables one after another in submission
	 * order.
	 */
	ExecutorService executorService = Executors.newSingleThreadExecutor();
	/**
	 * Reused by drawCubicUpLine: path holds the smooth curve, and fillpath gets a copy so closing
	 * it for the fill leaves path open for the stroke.
	 */
	Path path = null;
	Path fillpath = null;

	public TimeChartView(Context context) {
		super(context);
		init();
	}

	public TimeChartView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public TimeChartView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	/**
	 * Shared by all three constructors. spacing starts at twice the pixel text size and is the gap
	 * reserved at the top of each pane, where drawTime places the time labels.
	 */
	private void init() {
		upMaxData = 0f;
		downMaxData = 0f;
		isShowCross = false;
		path = new Path();
		fillpath = new Path();
		textSize = MyUtils.getInstance().dp2px(getContext(), DEFAULT_textSize);
		spacing = textSize * 2f;
		isDrawLongitudes = true;
		isDrawLatitudes = true;
		isDrawOutside = true;
		// Posted 200 ms after ACTION_DOWN: if by then the finger has neither passed the move
		// threshold nor lifted, it sets isStartMoved, and later ACTION_MOVE events drive the cross
		// line.
		mRunnable = new Runnable() {

			@Override
			public void run() {
				if (!isMoved) {
					if (!isReleased) {
						isStartMoved = true;
					}
				}
			}
		};
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float viewHeight = getHeight();
		float viewWidth = getWidth();
		TextPaint tp = new TextPaint();
		tp.setTextSize(textSize);
		tp.setTypeface(Typeface.DEFAULT_BOLD);
		float dataWidth;// YData的宽
		// The label width is the wider of the formatted upper maximum and the formatted lower
		// maximum, but never narrower than the text "0000.00"; for example a 5-character price
		// "12.34" beside a 3-character lower label falls below the 7-character floor, so "0000.00"
		// is measured.
		int upLength = Parse.getInstance().parse2String(upMaxData, num).length();
		int downLength = Parse.getInstance().parse2CNString(downMaxData).length();
		int defaultLength = "0000.00".length();
		if (upLength > downLength) {
			if (defaultLength > upLength) {
				dataWidth = tp.measureText("0000.00");
			} else {
				dataWidth = tp.measureText(Parse.getInstance().parse2String(upMaxData, num));
			}
		} else {
			if (defaultLength > downLength) {
				dataWidth = tp.measureText("0000.00");
			} else {
				dataWidth = tp.measureText(Parse.getInstance().parse2CNString(downMaxData));
			}
		}

		// Splits the height left after both strokes, the top and bottom margins and two spacing
		// gaps into equal grid rows; with height 300, stroke 1, zero margins, spacing 20 and 4 + 2
		// rows this gives (300 - 2 - 40) / 6 = 43.
		latitudesSpacing = (viewHeight - getStrokeWidth() * 2 - getStrokeTop() - getStrokeBottom() - spacing * 2) / (latitudesUpNum + latitudesDownNum);
		upChartHeight = latitudesSpacing * latitudesUpNum + spacing;
		// Continuing that example the upper pane is 4 · 43 + 20 = 192 tall and ends at y = 172 + 0
		// + 1 + 20 = 193, while the lower pane ends at the view bottom minus the stroke.
		upChartBottom = latitudesSpacing * latitudesUpNum + getStrokeTop() + getStrokeWidth() + spacing;
		downChartHeight = latitudesSpacing * latitudesDownNum + spacing;
		downChartBottom = viewHeight - getStrokeBottom() - getStrokeWidth();

		// One slot per maxDate, capped at 2 px; with a plot width of 482 and the default 242 slots
		// each bar is about 1.99 px wide.
		columnWidth = (getWidth() - getStrokeWidth() * 2 - getStrokeLeft() - getStrokeRight()) / maxDate;
		if (columnWidth > 2) {
			columnWidth = 2;
		}
		// Distance between consecutive points, chosen so point maxDate - 1 lands 2 px short of the
		// right edge; a 482 px plot with 242 slots gives 480 / 241 ≈ 1.99 px.
		dataSpacing = (getWidth() - getStrokeWidth() * 2 - getStrokeLeft() - getStrokeRight() - 2) / (maxDate - 1);
		// Widens the price range so preclose sits at its vertical centre: when preclose lies
		// inside the range the nearer side is mirrored to match the farther one, when the whole
		// range is above preclose the minimum is mirrored, and otherwise the maximum is. For
		// example preclose 10, max 10.5, min 9.8 becomes min 9.5; max 9.5, min 9 becomes max 11.
		// Because the result is written back to the fields, a later onDraw on the same data finds
		// the range already symmetric.
		if (upMaxData >= preclose && upMinData <= preclose) {
			if (upMaxData - preclose >= preclose - upMinData) {
				upMinData = preclose - (upMaxData - preclose);
			} else {
				upMaxData = preclose + (preclose - upMinData);
			}
		} else {
			if (upMaxData >= preclose && upMinData >= preclose) {
				upMinData = preclose - (upMaxData - preclose);
			} else {
				upMaxData = preclose + (preclose - upMinData);
			}
		}
		// If max equals min (for example all closes equal preclose), the ratio is set to 0
		// instead of dividing by zero. The same holds for downRatio when every volume equals
		// downMinData.
		upRatio = upMaxData == upMinData ? 0 : (upChartHeight - spacing) / (upMaxData - upMinData);
		downRatio = downMaxData == downMinData ? 0 : (downChartHeight - spacing) / (downMaxData - downMinData);
		Paint paint = new Paint();
		if (isDrawLatitudes) {
			drawLatitudes(canvas, paint);
		}
		if (isDrawLongitudes) {
			drawLongitudes(canvas, paint, tp);
		}
		// Clears the dash effect, colour and stroke that the grid methods left on the shared
		// Paint, so the price line and bars start from defaults.
		paint.reset();
		drawUpLine(canvas, paint);
		drawUpAxisXTitle(canvas, tp, dataWidth);
		drawDownColumnChart(canvas, paint);
		drawDownAxisXTitle(canvas, tp, dataWidth);
		// The cross line, tip text and position line are drawn after the chart so they appear on
		// top of it.
		drawCrossLine(canvas, paint);
		drawTipText(canvas, tp);
		drawPositionAvergePriceLine(canvas);
	}

	/**
	 * The upper pane gets latitudesUpNum - 1 dashed inner lines counted down from its top; the
	 * lower pane's lines are counted up from the bottom, and its last one, offset by an extra
	 * spacing, is solid.
	 */
	private void drawLatitudes(Canvas canvas, Paint paint) {
		PathEffect pe = new DashPathEffect(new float[] { 25, 25 }, 0);
		Path p = new Path();
		paint.setColor(getLineColor());
		paint.setStrokeWidth(lineWidth);
		paint.setAntiAlias(true);
		paint.setStyle(Paint.Style.STROKE);
		for (int i = 1; i < latitudesUpNum; i++) {
			paint.setPathEffect(pe);
			p.reset();
			p.moveTo(getStrokeLeft(), latitudesSpacing * i + spacing + getStrokeWidth() + getStrokeTop());
			p.lineTo(getWidth() - getStrokeRight(), latitudesSpacing * i + spacing + getStrokeWidth() + getStrokeTop());
			canvas.drawPath(p, paint);
		}
		for (int i = 1; i <= latitudesDownNum; i++) {
			// This solid line sits exactly on upChartBottom, because the layout in onDraw makes
			// height - stroke - bottom - latitudesDownNum rows - spacing equal top + stroke +
			// spacing + latitudesUpNum rows, so it separates the two panes; it also runs to the
			// full view width rather than stopping at the right margin.
			if (i == latitudesDownNum) {
				paint.setPathEffect(null);
				canvas.drawLine(getStrokeLeft(), getHeight() - getStrokeWidth() - getStrokeBottom() - latitudesSpacing * i - spacing, getWidth(), getHeight()
						- getStrokeWidth() - getStrokeBottom() - latitudesSpacing * i - spacing, paint);
			} else {
				paint.setPathEffect(pe);
				p.reset();
				p.moveTo(getStrokeLeft(), getHeight() - getStrokeWidth() - getStrokeBottom() - latitudesSpacing * i);
				p.lineTo(getWidth() - getStrokeRight(), getHeight() - getStrokeWidth() - getStrokeBottom() - latitudesSpacing * i);
				canvas.drawPath(p, paint);
			}
		}
	}

	/**
	 * The theme decides both the vertical lines and the time labels. Themes 0, 1 and 3 split the
	 * width into longitudesNum + 1 equal parts and let drawTime label the inner lines; themes 2
	 * and 4 to 8 place lines at fixed fractions of the width and label them inline; theme9 draws
	 * only labels, placed from cumulative durations.
	 */
	private void drawLongitudes(Canvas canvas, Paint paint, TextPaint tp) {
		paint.setColor(getLineColor());
		paint.setStrokeWidth(lineWidth);
		paint.setAntiAlias(true);
		// The same width that dataSpacing divides, so grid positions and point positions use one
		// horizontal scale.
		float viewWidth = getWidth() - getStrokeWidth() * 2 - getStrokeLeft() - getStrokeRight() - 2;
		if (longitudesTheme == LongitudesTheme.theme0) {
			longitudesSpacing = viewWidth / (longitudesNum + 1);
			for (int i = 1; i <= longitudesNum; i++) {
				canvas.drawLine(longitudesSpacing * i + getStrokeWidth() + getStrokeLeft(), getStrokeWidth() + getStrokeTop(), longitudesSpacing * i + getStrokeWidth()
						+ getStrokeLeft(), latitudesSpacing * latitudesUpNum + getStrokeWidth() + getStrokeTop(), paint);
				canvas.drawLine(longitudesSpacing * i + getStrokeWidth() + getStrokeLeft(), getHeight() - getStrokeWidth() - getStrokeBottom(), longitudesSpacing
						* i + getStrokeWidth() + getStrokeLeft(), getHeight() - getStrokeWidth() - getStrokeBottom() - latitudesSpacing * latitudesDownNum, paint);
			}
			ArrayList<String> date = new ArrayList<>();
			date.add("09:30");
			date.add("10:30");
			date.add("11:30/13:00");
			date.add("14:00");
			date.add("15:00");
			drawTime(canvas, tp, date);
		} else if (longitudesTheme == LongitudesTheme.theme1) {
			// Theme1 draws only short ticks near the bottom edge, ending 13 dp above the view
			// bottom, instead of lines through both panes.
			longitudesSpacing = viewWidth / (longitudesNum + 1);
			for (int i = 1; i <= longitudesNum; i++) {
				canvas.drawLine(longitudesSpacing * i + getStrokeWidth() + getStrokeLeft(), getHeight() - getStrokeWidth() - getStrokeBottom(), longitudesSpacing * i
						+ getStrokeWidth() + getStrokeLeft(), getHeight() - MyUtils.getInstance().dp2px(getContext(), 13), paint);
			}
			ArrayList<String> date = new ArrayList<>();
			date.add("06:00");
			date.add("12:00");
			date.add("18:00");
			date.add("00:00");
			date.add("06:00");
			drawTime(canvas, tp, date);
		} else if (longitudesTheme == LongitudesTheme.theme2) {
			// Lines sit at 6.5/11 and 9/11 of the width; with viewWidth 480 that is about 283.6
			// and 392.7 px. The first line uses no1 and any later index reuses no2.
			float changeNo = (float) 11;
			float no1 = viewWidth / changeNo * 6.5f;
			float no2 = viewWidth / changeNo * 9f;
			for (int i = 0; i < longitudesNum; i++) {
				float no = no2;
				if (i == 0) {
					no = no1;
				}
				canvas.drawLine(no + getStrokeWidth() / 2 + getStrokeLeft(), getStrokeWidth() + getStrokeTop(), no + getStrokeWidth() / 2 + getStrokeLeft(), latitudesSpacing
						* latitudesUpNum + getStrokeWidth() + getStrokeTop(), paint);
				canvas.drawLine(no + getStrokeWidth() / 2 + getStrokeLeft(), getHeight() - getStrokeWidth() - getStrokeBottom(), no + getStrokeWidth() / 2
						+ getStrokeLeft(), getHeight() - getStrokeWidth() - getStrokeBottom() - latitudesSpacing * latitudesDownNum, paint);
			}
			tp.setColor(getTextColor());
			tp.setAntiAlias(true);
			ArrayList<String> date = new ArrayList<>();
			date.add("20:00");
			date.add("02:30/09:00");
			date.add("13:30");
			date.add("15:30");
			// Labels go just below the upper pane, inside the spacing gap, or at the view bottom
			// when spacing is 0.
			float Y;
			if (spacing != 0) {
				Y = upChartBottom + textSize;
			} else {
				Y = getHeight();
			}
			// The first label is left-aligned at the left edge, the last right-aligned at the
			// right edge, and each middle label is centred on its grid line, label 1 on no1 and
			// label 2 on no2.
			for (int i = 0; i < date.size(); i++) {
				if (i == date.size() - 1) {
					canvas.drawText(date.get(i), getWidth() - getStrokeWidth() - getStrokeRight() - 2 - tp.measureText(date.get(i)), Y, tp);
				} else if (i == 0) {
					canvas.drawText(date.get(i), getStrokeLeft() + getStrokeWidth() + 2, Y, tp);
				} else {
					float no = no2;
					if (i == 1) {
						no = no1;
					}
					canvas.drawText(date.get(i), getStrokeWidth() / 2 + getStrokeLeft() + no - tp.measureText(date.get(i)) / 2, Y, tp);
				}
			}
		} else if (longitudesTheme == LongitudesTheme.theme3) {
			longitudesSpacing = viewWidth / (longitudesNum + 1);
			for (int i = 1; i <= longitudesNum; i++) {
				canvas.drawLine(longitudesSpacing * i + getStrokeWidth() + getStrokeLeft(), getStrokeWidth() + getStrokeTop(), longitudesSpacing * i + getStrokeWidth()
						+ getStrokeLeft(), latitudesSpacing * latitudesUpNum + getStrokeWidth() + getStrokeTop(), paint);
				canvas.drawLine(longitudesSpacing * i + getStrokeWidth() + getStrokeLeft(), getHeight() - getStrokeWidth() - getStrokeBottom(), longitudesSpacing * i
						+ getStrokeWidth() + getStrokeLeft(), getHeight() - getStrokeWidth() - getStrokeBottom() - latitudesSpacing * latitudesDownNum, paint);
			}
			ArrayList<String> date = new ArrayList<>();
			date.add("08:00");
			date.add("14:00");
			date.add("20:00");
			date.add("02:00");
			drawTime(canvas, tp, date);
		} else if (longitudesTheme == LongitudesTheme.theme4) {
			// Three lines at 1.5, 2.5 and 4 parts of 9.5; with viewWidth 480 that is about 75.8,
			// 126.3 and 202.1 px.
			float changeNo = (float) 9.5;
			float no1 = viewWidth / changeNo * 1.5f;
			float no2 = viewWidth / changeNo * 2.5f;
			float no3 = viewWidth / changeNo * 4f;
			for (int i = 0; i < longitudesNum; i++) {
				float no = no3;
				if (i == 0) {
					no = no1;
				} else if (i == 1) {
					no = no2;
				}
				canvas.drawLine(no + getStrokeWidth() / 2 + getStrokeLeft(), getStrokeWidth() + getStrokeTop(), no + getStrokeWidth() / 2 + getStrokeLeft(), latitudesSpacing
						* latitudesUpNum + getStrokeWidth() + getStrokeTop(), paint);
				canvas.drawLine(no + getStrokeWidth() / 2 + getStrokeLeft(), getHeight() - getStrokeWidth() - getStrokeBottom(), no + getStrokeWidth() / 2
						+ getStrokeLeft(), getHeight() - getStrokeWidth() - getStrokeBottom() - latitudesSpacing * latitudesDownNum, paint);
			}
			tp.setColor(getTextColor());
			tp.setAntiAlias(true);
			ArrayList<String> date = new ArrayList<>();
			date.add("09:00");
			date.add("10:30");
			date.add("13:30");
			date.add("21:00");
			date.add("02:00");
			float Y;
			if (spacing != 0) {
				Y = upChartBottom + textSize;
			} else {
				Y = getHeight();
			}
			// Middle labels map to lines in order: label 1 on no1, label 2 on no2, label 3 on no3,
			// while the first and last labels sit at the edges.
			for (int i = 0; i < date.size(); i++) {
				if (i == date.size() - 1) {
					canvas.drawText(date.get(i), getWidth() - getStrokeWidth() - getStrokeRight() - 2 - tp.measureText(date.get(i)), Y, tp);
				} else if (i == 0) {
					canvas.drawText(date.get(i), getStrokeLeft() + getStrokeWidth() + 2, Y, tp);
				} else {
					float no = no3;
					if (i == 1) {
						no = no1;
					} else if (i == 2) {
						no = no2;
					}
					canvas.drawText(date.get(i), getStrokeWidth() / 2 + getStrokeLeft() + no - tp.measureText(date.get(i)) / 2, Y, tp);
				}
			}
		} else if (longitudesTheme == LongitudesTheme.theme5) {
			// Lines at 1.25 and 2.25 parts of 3.75, that is one third and three fifths of the
			// width.
			float changeNo = (float) 3.75;
			float no1 = viewWidth / changeNo * 1.25f;
			float no2 = viewWidth / changeNo * 2.25f;
			for (int i = 0; i < longitudesNum; i++) {
				float no = no2;
				if (i == 0) {
					no = no1;
				}
				canvas.drawLine(no + getStrokeWidth() / 2 + getStrokeLeft(), getStrokeWidth() + getStrokeTop(), no + getStrokeWidth() / 2 + getStrokeLeft(), latitudesSpacing
						* latitudesUpNum + getStrokeWidth() + getStrokeTop(), paint);
				canvas.drawLine(no + getStrokeWidth() / 2 + getStrokeLeft(), getHeight() - getStrokeWidth() - getStrokeBottom(), no + getStrokeWidth() / 2
						+ getStrokeLeft(), getHeight() - getStrokeWidth() - getStrokeBottom() - latitudesSpacing * latitudesDownNum, paint);
			}
			tp.setColor(getTextColor());
			tp.setAntiAlias(true);

			ArrayList<String> date = new ArrayList<>();
			date.add("09:00");
			date.add("10:30");
			date.add("13:30");
			date.add("15:00");
			float Y;
			if (spacing != 0) {
				Y = upChartBottom + textSize;
			} else {
				Y = getHeight();
			}
			for (int i = 0; i < date.size(); i++) {
				if (i == date.size() - 1) {
					canvas.drawText(date.get(i), getWidth() - getStrokeWidth() - getStrokeRight() - 2 - tp.measureText(date.get(i)), Y, tp);
				} else if (i == 0) {
					canvas.drawText(date.get(i), getStrokeLeft() + getStrokeWidth() + 2, Y, tp);
				} else {
					float no = no2;
					if (i == 1) {
						no = no1;
					}
					canvas.drawText(date.get(i), getStrokeWidth() / 2 + getStrokeLeft() + no - tp.measureText(date.get(i)) / 2, Y, tp);
				}
			}
		} else if (longitudesTheme == LongitudesTheme.theme6) {
			// Themes 6, 7 and 8 share the fractions 1.25, 2.25 and 3.75 but divide by a different
			// total, so their three lines sit at different positions; here the total 6.25 puts
			// them at 20%, 36% and 60% of the width.
			float changeNo = (float) 6.25;
			float no1 = viewWidth / changeNo * 1.25f;
			float no2 = viewWidth / changeNo * 2.25f;
			float no3 = viewWidth / changeNo * 3.75f;
			for (int i = 0; i < longitudesNum; i++) {
				float no = no3;
				if (i == 0) {
					no = no1;
				} else if (i == 1) {
					no = no2;
				}
				canvas.drawLine(no + getStrokeWidth() / 2 + getStrokeLeft(), getStrokeWidth() + getStrokeTop(), no + getStrokeWidth() / 2 + getStrokeLeft(), latitudesSpacing
						* latitudesUpNum + getStrokeWidth() + getStrokeTop(), paint);
				canvas.drawLine(no + getStrokeWidth() / 2 + getStrokeLeft(), getHeight() - getStrokeWidth() - getStrokeBottom(), no + getStrokeWidth() / 2
						+ getStrokeLeft(), getHeight() - getStrokeWidth() - getStrokeBottom() - latitudesSpacing * latitudesDownNum, paint);
			}
			tp.setColor(getTextColor());
			tp.setAntiAlias(true);
			ArrayList<String> date = new ArrayList<>();
			date.add("09:00");
			date.add("10:30");
			date.add("13:30");
			date.add("21:00");
			date.add("23:30");
			float Y;
			if (spacing != 0) {
				Y = upChartBottom + textSize;
			} else {
				Y = getHeight();
			}
			for (int i = 0; i < date.size(); i++) {
				if (i == date.size() - 1) {
					canvas.drawText(date.get(i), getWidth() - getStrokeWidth() - getStrokeRight() - 2 - tp.measureText(date.get(i)), Y, tp);
				} else if (i == 0) {
					canvas.drawText(date.get(i), getStrokeLeft() + getStrokeWidth() + 2, Y, tp);
				} else {
					float no = no3;
					if (i == 1) {
						no = no1;
					} else if (i == 2) {
						no = no2;
					}
					canvas.drawText(date.get(i), getStrokeWidth() / 2 + getStrokeLeft() + no - tp.measureText(date.get(i)) / 2, Y, tp);
				}
			}
		} else if (longitudesTheme == LongitudesTheme.theme7) {
			float changeNo = (float) 5.75;
			float no1 = viewWidth / changeNo * 1.25f;
			float no2 = viewWidth / changeNo * 2.25f;
			float no3 = viewWidth / changeNo * 3.75f;
			for (int i = 0; i < longitudesNum; i++) {
				float no = no3;
				if (i == 0) {
					no = no1;
				} else if (i == 1) {
					no = no2;
				}
				canvas.drawLine(no + getStrokeWidth() / 2 + getStrokeLeft(), getStrokeWidth() + getStrokeTop(), no + getStrokeWidth() / 2 + getStrokeLeft(), latitudesSpacing
						* latitudesUpNum + getStrokeWidth() + getStrokeTop(), paint);
				canvas.drawLine(no + getStrokeWidth() / 2 + getStrokeLeft(), getHeight() - getStrokeWidth() - getStrokeBottom(), no + getStrokeWidth() / 2
						+ getStrokeLeft(), getHeight() - getStrokeWidth() - getStrokeBottom() - latitudesSpacing * latitudesDownNum, paint);
			}
			tp.setColor(getTextColor());
			tp.setAntiAlias(true);
			ArrayList<String> date = new ArrayList<>();
			date.add("09:00");
			date.add("10:30");
			date.add("13:30");
			date.add("21:00");
			date.add("23:00");
			float Y;
			if (spacing != 0) {
				Y = upChartBottom + textSize;
			} else {
				Y = getHeight();
			}
			for (int i = 0; i < date.size(); i++) {
				if (i == date.size() - 1) {
					canvas.drawText(date.get(i), getWidth() - getStrokeWidth() - getStrokeRight() - 2 - tp.measureText(date.get(i)), Y, tp);
				} else if (i == 0) {
					canvas.drawText(date.get(i), getStrokeLeft() + getStrokeWidth() + 2, Y, tp);
				} else {
					float no = no3;
					if (i == 1) {
						no = no1;
					} else if (i == 2) {
						no = no2;
					}
					canvas.drawText(date.get(i), getStrokeWidth() / 2 + getStrokeLeft() + no - tp.measureText(date.get(i)) / 2, Y, tp);
				}
			}
		} else if (longitudesTheme == LongitudesTheme.theme8) {
			float changeNo = (float) 7.75;
			float no1 = viewWidth / changeNo * 1.25f;
			float no2 = viewWidth / changeNo * 2.25f;
			float no3 = viewWidth / changeNo * 3.75f;
			for (int i = 0; i < longitudesNum; i++) {
				float no = no3;
				if (i == 0) {
					no = no1;
				} else if (i == 1) {
					no = no2;
				}
				canvas.drawLine(no + getStrokeWidth() / 2 + getStrokeLeft(), getStrokeWidth() + getStrokeTop(), no + getStrokeWidth() / 2 + getStrokeLeft(), latitudesSpacing
						* latitudesUpNum + getStrokeWidth() + getStrokeTop(), paint);
				canvas.drawLine(no + getStrokeWidth() / 2 + getStrokeLeft(), getHeight() - getStrokeWidth() - getStrokeBottom(), no + getStrokeWidth() / 2
						+ getStrokeLeft(), getHeight() - getStrokeWidth() - getStrokeBottom() - latitudesSpacing * latitudesDownNum, paint);
			}
			tp.setColor(getTextColor());
			tp.setAntiAlias(true);
			ArrayList<String> date = new ArrayList<>();
			date.add("09:00");
			date.add("10:30");
			date.add("13:30");
			date.add("21:00");
			date.add("01:00");
			float Y;
			if (spacing != 0) {
				Y = upChartBottom + textSize;
			} else {
				Y = getHeight();
			}
			for (int i = 0; i < date.size(); i++) {
				if (i == date.size() - 1) {
					canvas.drawText(date.get(i), getWidth() - getStrokeWidth() - getStrokeRight() - 2 - tp.measureText(date.get(i)), Y, tp);
				} else if (i == 0) {
					canvas.drawText(date.get(i), getStrokeLeft() + getStrokeWidth() + 2, Y, tp);
				} else {
					float no = no3;
					if (i == 1) {
						no = no1;
					} else if (i == 2) {
						no = no2;
					}
					canvas.drawText(date.get(i), getStrokeWidth() / 2 + getStrokeLeft() + no - tp.measureText(date.get(i)) / 2, Y, tp);
				}
			}
		} else if (longitudesTheme == LongitudesTheme.theme9) {
			// Each middle label is centred at the running sum of the durations divided by their
			// total; durations 2, 1.5 and 0.5 (total 4) give positions at 50%, 87.5% and 100% of
			// viewWidth, and label 1 uses the first of them.
			float total = 0;
			for (String time : dates.get(1)) {
				float floatTime = Float.valueOf(time);
				total += floatTime;
			}
			ArrayList<Float> noList = new ArrayList<>();
			float floatTime = 0;
			for (String time : dates.get(1)) {
				floatTime += Float.valueOf(time);
				float no = viewWidth / total * floatTime;
				noList.add(no);
			}
			tp.setColor(getTextColor());
			tp.setAntiAlias(true);
			List<String> date = dates.get(0);
			// Unlike the other themes the labels always sit one text size above the view bottom,
			// whatever spacing is.
			float Y = getHeight() - textSize;
			for (int i = 0; i < date.size(); i++) {
				if (i == date.size() - 1) {
					canvas.drawText(date.get(i), getWidth() - getStrokeWidth() - getStrokeRight() - 2 - tp.measureText(date.get(i)), Y, tp);
				} else if (i == 0) {
					canvas.drawText(date.get(i), getStrokeLeft() + getStrokeWidth() + 2, Y, tp);
				} else {
					// Label i uses the cumulative position ending segment i, so dates.get(1) needs
					// at least as many entries as there are middle labels.
					float no = noList.get(i - 1);
					canvas.drawText(date.get(i), getStrokeWidth() / 2 + getStrokeLeft() + no - tp.measureText(date.get(i)) / 2, Y, tp);
				}
			}
		}
	}

	/**
	 * Draws each segment between consecutive points as a line and builds a closed polygon under
	 * them, filled with alpha 50; a single point is drawn as a dot of radius 3. Each y is
	 * upChartBottom - (close - upMinData) · upRatio: with the onDraw example, upMinData 9.5,
	 * upRatio 172 / 1.0 = 172 and close 10 map to 193 - 86 = 107.
	 */
	private void drawUpLine(Canvas canvas, Paint paint) {
		if (data == null || data.size() == 0) {
			return;
		}
		paint.setStrokeWidth(2);
		paint.setAntiAlias(true);
		float startWhiteX = getStrokeWidth() + getStrokeLeft() + 1;
		float startWhiteY = (float) (upChartBottom - (data.get(0).getClose() - upMinData) * upRatio);

		paint.setColor(getBlueColor());
		if (data.size() == 1) {
			canvas.drawCircle(startWhiteX, startWhiteY, 3, paint);
		} else {
			Path p = new Path();
			// The loop stops at index maxDate - 1, so only the first maxDate points are drawn.
			for (int i = 1; i < data.size() && i < maxDate; i++) {
				float endWhiteY = (float) (upChartBottom - (data.get(i).getClose() - upMinData) * upRatio);
				float endWhiteX = getStrokeWidth() + getStrokeLeft() + 1 + dataSpacing * i;
				paint.setColor(getBlueColor());
				canvas.drawLine(startWhiteX, startWhiteY, endWhiteX, endWhiteY, paint);
				// The polygon starts at the first point, follows each point, and at the last drawn
				// point drops to upChartBottom, runs back to the left edge and up to the first
				// point before being closed.
				if (i == 1) {
					p.moveTo(startWhiteX, startWhiteY);
				}
				p.lineTo(startWhiteX, startWhiteY);
				if (i == data.size() - 1 || i == maxDate - 1) {
					p.lineTo(endWhiteX, endWhiteY);
					p.lineTo(endWhiteX, upChartBottom);
					p.lineTo(getStrokeWidth() + getStrokeLeft() + 1, upChartBottom);
					p.lineTo(getStrokeWidth() + getStrokeLeft() + 1, (float) (upChartBottom - (data.get(0).getClose() - upMinData) * upRatio));
				}
				startWhiteX = endWhiteX;
				startWhiteY = endWhiteY;
			}
			p.close();
			paint.setStyle(Paint.Style.FILL);
			// The alpha stays on the Paint afterwards; drawDownColumnChart calls setColor for
			// every bar, which replaces the alpha with the colour's own.
			paint.setAlpha(50);
			canvas.drawPath(p, paint);
		}
	}

	/**
	 * 画平滑的分时价格曲线（蓝色，带填充）及均价线（黄色）
	 */
	private void drawCubicUpLine(Canvas canvas, Paint paint) {
		if (data == null || data.size() == 0) {
			return;
		}
		paint.setStrokeWidth(2);
		paint.setAntiAlias(true);
		float startWhiteX = getStrokeWidth() + getStrokeLeft() + 1;
		float startWhiteY = (float) (upChartBottom - (data.get(0).getClose() - upMinData) * upRatio);

		paint.setColor(getBlueColor());
		int data_size = data.size();
		if (data_size == 1) {
			canvas.drawCircle(startWhiteX, startWhiteY, 3, paint);
		} else {
			path.reset();
			float preWhiteX = startWhiteX;
			float preWhiteY = startWhiteY;
			float endWhiteX = 0;
			path.moveTo(startWhiteX, startWhiteY);
			for (int i = 1; i < data.size() && i < maxDate; i++) {
				endWhiteX = getStrokeWidth() + getStrokeLeft() + 1 + dataSpacing * i;
				float endWhiteY = (float) (upChartBottom - (data.get(i).getClose() - upMinData) * upRatio);

				// Control points lie 20% along the previous and the current segment: the first
				// leaves the start point in the previous segment's direction, the second
				// approaches the end point in the current one, so adjacent curves meet with
				// matching direction. On the first pass the previous segment has zero length, so
				// the first control point is the start point itself.
				float prevDx = (startWhiteX - preWhiteX) * 0.2f;
				float prevDy = (startWhiteY - preWhiteY) * 0.2f;
				float curDx = (endWhiteX - startWhiteX) * 0.2f;
				float curDy = (endWhiteY - startWhiteY) * 0.2f;

				path.cubicTo(startWhiteX + prevDx, startWhiteY + prevDy, endWhiteX - curDx, endWhiteY - curDy, endWhiteX, endWhiteY);
				// 保存之前的坐标
				preWhiteX = startWhiteX;
				preWhiteY = startWhiteY;

				// 将之前的终点作为新曲线的起点
				startWhiteX = endWhiteX;
				startWhiteY = endWhiteY;
			}
			// addPath copies the curve into fillpath, and drawFill closes that copy down to
			// upChartBottom, leaving path itself open for the stroke drawn next.
			this.fillpath.reset();
			this.fillpath.addPath(path);
			drawFill(canvas, paint, fillpath, (getStrokeWidth() + getStrokeLeft() + 1), endWhiteX, upChartBottom);
			paint.setStyle(Paint.Style.STROKE);
			canvas.drawPath(path, paint);

		}

		// The second line plots getStockMeanLine with the same y mapping as the price, drawn as
		// straight yellow segments.
		paint.setColor(getYellowColor());
		startWhiteX = getStrokeWidth() + getStrokeLeft() + 1;
		startWhiteY = (float) (upChartBottom - (data.get(0).getStockMeanLine() - upMinData) * upRatio);
		if (data_size == 1) {
			canvas.drawCircle(startWhiteX, startWhiteY, 2, paint);
		} else {
			for (int i = 1; i < data.size() && i < maxDate; i++) {
				float endWhiteY = (float) (upChartBottom - (data.get(i).getStockMeanLine() - upMinData) * upRatio);
				float endWhiteX = getStrokeWidth() + getStrokeLeft() + 1 + dataSpacing * i;
				canvas.drawLine(startWhiteX, startWhiteY, endWhiteX, endWhiteY, paint);

				// 将之前的终点作为新曲线的起点
				startWhiteX = endWhiteX;
				startWhiteY = endWhiteY;
			}
		}

	}

	/**
	 * Closes the given path with a line down to bottom at x = to, across to x = from and back to
	 * its start, fills it at alpha 50, then restores alpha 255. The Path argument is changed, so
	 * callers pass a copy when the original is still needed.
	 */
	protected void drawFill(Canvas canvas, Paint paint, Path spline, float from, float to, float bottom) {
		spline.lineTo(to, bottom);
		spline.lineTo(from, bottom);
		spline.close();
		paint.setStyle(Paint.Style.FILL);
		paint.setAlpha(50);
		canvas.drawPath(spline, paint);
		paint.setAlpha(255);
	}

	/**
	 * Labels latitudesUpNum + 1 rows from upMaxData down to upMinData in steps of (max - min) /
	 * latitudesUpNum, each with its percentage change from preclose. With max 10.5, min 9.5,
	 * preclose 10 and four rows the prices are 10.5, 10.25, 10, 9.75, 9.5 and the changes 5, 2.5,
	 * 0, -2.5 and -5 percent. Inside mode draws prices at the left and percentages at the right
	 * within the plot; outside mode draws only the inner rows' percentages, right of the right
	 * margin.
	 */
	private void drawUpAxisXTitle(Canvas canvas, TextPaint paint, float dataWidth) {
		paint.setColor(getTextColor());
		paint.setAntiAlias(true);
		if (!isDrawOutside) {
			float YData = upMaxData;
			float zDF = 0;
			// zDF stays 0 when preclose is 0, so no division by zero happens.
			if (preclose != 0) {
				zDF = (YData - preclose) / preclose * 100;
			}
			// This local spacing is the price step per row; the pixel gap is read as this.spacing
			// below.
			float spacing = (upMaxData - upMinData) / latitudesUpNum;
			for (int i = 0; i < latitudesUpNum + 1; i++) {
				String zdf = Parse.getInstance().parse2String(zDF) + "%";
				// A formatted negative zero is shown as 0.00%.
				if ("-0.00%".equals(zdf)) {
					zdf = "0.00%";
				}
				// Rows above index 2 are green, below it red and row 2 itself plain; with the
				// default four rows, row 2 is the middle line where the symmetric range puts
				// preclose.
				if (i > 2) {
					paint.setColor(getGreenColor());
				} else if (i < 2) {
					paint.setColor(getRedColor());
				} else {
					paint.setColor(getTextColor());
				}
				// The top label is pushed down by one text size so it stays inside the pane, and
				// the bottom one is lifted 2 px above its row line.
				if (i == 0) {
					canvas.drawText(Parse.getInstance().parse2String(upMaxData, num), getStrokeWidth() + getStrokeLeft() + 2, getStrokeWidth() + getStrokeTop()
							+ textSize, paint);
					canvas.drawText(zdf, getWidth() - getStrokeRight() - getStrokeWidth() / 2 - paint.measureText(zdf) - 2, getStrokeWidth() + getStrokeTop() + textSize
							+ latitudesSpacing * i, paint);
				} else if (i == latitudesUpNum) {
					canvas.drawText(Parse.getInstance().parse2String(upMinData, num), getStrokeWidth() + getStrokeLeft() + 2, getStrokeWidth() + getStrokeTop()
							+ latitudesSpacing * latitudesUpNum - 2, paint);
					canvas.drawText(zdf, getWidth() - getStrokeRight() - getStrokeWidth() / 2 - paint.measureText(zdf) - 2, getStrokeWidth() + getStrokeTop()
							+ latitudesSpacing * i - 2, paint);
				} else {
					canvas.drawText(Parse.getInstance().parse2String(YData, num), getStrokeWidth() + getStrokeLeft() + 2, getStrokeWidth() + getStrokeTop()
							+ textSize / 2 + latitudesSpacing * i, paint);
					canvas.drawText(zdf, getWidth() - getStrokeRight() - getStrokeWidth() / 2 - paint.measureText(zdf) - 2, getStrokeWidth() + getStrokeTop() + textSize
							/ 2 + latitudesSpacing * i + this.spacing, paint);
				}
				YData = YData - spacing;
				if (preclose != 0) {
					zDF = (YData - preclose) / preclose * 100;
				}
			}
		} else {
			float YData = upMaxData;
			float zDF = 0;
			if (preclose != 0) {
				zDF = (YData - preclose) / preclose * 100;
			}
			float spacing = (upMaxData - upMinData) / latitudesUpNum;
			for (int i = 0; i < latitudesUpNum + 1; i++) {
				String zdf = Parse.getInstance().parse2String(zDF) + "%";
				if ("-0.00%".equals(zdf)) {
					zdf = "0.00%";
				}
				if (i > 2) {
					paint.setColor(getGreenColor());
				} else if (i < 2) {
					paint.setColor(getRedColor());
				} else {
					paint.setColor(getTextColor());
				}
				if (i == 0 || i == latitudesUpNum) {

				} else {
					canvas.drawText(zdf, getWidth() - getStrokeRight() + MyUtils.getInstance().dp2px(getContext(), 2), getStrokeWidth() + getStrokeTop() + textSize / 2
							+ latitudesSpacing * i + this.spacing, paint);
				}
				YData = YData - spacing;
				if (preclose != 0) {
					zDF = (YData - preclose) / preclose * 100;
				}
			}
		}
	}

	/**
	 * One vertical line per point, columnWidth wide, rising from downChartBottom by downRatio ·
	 * getCjl and coloured by the point's getColor; x positions match those of the price line.
	 */
	private void drawDownColumnChart(Canvas canvas, Paint paint) {
		if (data == null || data.size() == 0) {
			return;
		}
		paint.setStrokeWidth(columnWidth);
		paint.setAntiAlias(true);
		float cjl;
		for (int i = 0; i < data.size() && i < maxDate; i++) {
			cjl = (float) data.get(i).getCjl();
			paint.setColor(data.get(i).getColor());
			float x = getStrokeWidth() + getStrokeLeft() + 1 + dataSpacing * i;
			canvas.drawLine(x, downChartBottom, x, downChartBottom - downRatio * cjl, paint);
		}
	}

	/**
	 * Labels latitudesDownNum + 1 rows from downMinData upward in steps of (max - min) /
	 * latitudesDownNum. Inside mode prints a literal 0 on the bottom row and formatted values
	 * above it at the left; outside mode prints only the inner rows, right of the right margin.
	 */
	private void drawDownAxisXTitle(Canvas canvas, TextPaint paint, float dataWidth) {
		paint.setColor(getTextColor());
		paint.setAntiAlias(true);
		if (!isDrawOutside) {
			float YData = downMinData;
			float spacing = (downMaxData - downMinData) / latitudesDownNum;
			for (int i = 0; i < latitudesDownNum + 1; i++) {
				if (i == latitudesDownNum) {
					canvas.drawText(Parse.getInstance().parse2CNStringWan(YData, 2, false), getStrokeWidth() + getStrokeLeft() + 2, downChartBottom + textSize
							- latitudesSpacing * i, paint);
				} else if (i == 0) {
					canvas.drawText("0", getStrokeWidth() + getStrokeLeft() + 2, downChartBottom - latitudesSpacing * i - 2, paint);
				} else {
					canvas.drawText(Parse.getInstance().parse2CNStringWan(YData, 2, false), getStrokeWidth() + getStrokeLeft() + 2, downChartBottom + textSize / 2
							- latitudesSpacing * i, paint);
				}
				YData += spacing;
			}
		} else {
			float YData = downMinData;
			float spacing = (downMaxData - downMinData) / latitudesDownNum;
			for (int i = 0; i < latitudesDownNum + 1; i++) {
				if (i == 0 || i == latitudesDownNum) {

				} else {
					canvas.drawText(Parse.getInstance().parse2CNStringWan(YData, 2, false), getWidth() - getStrokeRight()
							+ MyUtils.getInstance().dp2px(getContext(), 2), downChartBottom + textSize / 2 - latitudesSpacing * i, paint);
				}
				YData += spacing;
			}
		}
	}

	/**
	 * Skips the first and last labels and centres label i on grid line i at longitudesSpacing · i,
	 * so the five-label themes with three lines label exactly those lines. Labels sit just below
	 * the upper pane when spacing is non-zero, else 6 dp above the view bottom.
	 */
	private void drawTime(Canvas canvas, TextPaint paint, ArrayList<String> date) {
		paint.setColor(getTextColor());
		paint.setAntiAlias(true);
		float Y;
		if (spacing != 0) {
			Y = upChartBottom + textSize;
		} else {
			Y = getHeight() - MyUtils.getInstance().dp2px(getContext(), 6);
		}
		for (int i = 0; i < date.size(); i++) {
			if (i == 0 || i == date.size() - 1) {
				continue;
			} else {
				canvas.drawText(date.get(i), longitudesSpacing * i + getStrokeWidth() + getStrokeLeft() - paint.measureText(date.get(i)) / 2, Y, paint);
			}
		}
	}

	/**
	 * Draws the cross as four arms that stop 12 px short of the point, each clamped to the plot
	 * edges, then a vertical line through the lower pane from its bottom up to downChartBottom -
	 * downChartHeight, which equals upChartBottom, so the vertical line is continuous apart from
	 * the gap at the point.
	 */
	private void drawCrossLine(Canvas canvas, Paint paint) {
		if (isShowCross) {
			paint.setStrokeWidth(2);
			paint.setColor(getTextColor());
			paint.setAntiAlias(true);

			float rSpacing = 12;
			canvas.drawLine(getStrokeLeft() + getStrokeWidth(), crossY, crossX - rSpacing >= getStrokeLeft() + getStrokeWidth() ? crossX - rSpacing : getStrokeLeft()
					+ getStrokeWidth(), crossY, paint);
			canvas.drawLine(crossX + rSpacing <= getWidth() - getStrokeWidth() - getStrokeRight() ? crossX + rSpacing : getWidth() - getStrokeWidth() - getStrokeRight(),
					crossY, getWidth() - getStrokeWidth() - getStrokeRight(), crossY, paint);

			canvas.drawLine(crossX, getStrokeWidth() + getStrokeTop(), crossX, crossY - rSpacing >= getStrokeWidth() + getStrokeTop() ? crossY - rSpacing
					: getStrokeWidth() + getStrokeTop(), paint);
			canvas.drawLine(crossX, crossY + rSpacing <= upChartBottom ? crossY + rSpacing : upChartBottom, crossX, upChartBottom, paint);

			canvas.drawLine(crossX, getHeight() - getStrokeWidth() - getStrokeBottom(), crossX, downChartBottom - downChartHeight, paint);

			Paint p = new Paint();
			p.setColor(getBlueColor());
			p.setAntiAlias(true);
			p.setAlpha(150);
			// A translucent ring of radius 12 with a solid dot of radius 6 marks the point.
			canvas.drawCircle(crossX, crossY, 12, p);
			p.setAlpha(255);
			canvas.drawCircle(crossX, crossY, 6, p);

			TextPaint tp = new TextPaint();
			tp.setColor(Color.WHITE);
			tp.setTextSize(textSize);
			tp.setAntiAlias(true);
			tp.setTypeface(Typeface.DEFAULT_BOLD);
			paint.setColor(getTextColor());
			// Label backgrounds are drawn as lines whose stroke is textSize + 6 thick, in the text
			// colour, with white text over them.
			paint.setStrokeWidth(textSize + 6);
			float dataWidth;
			String leftDatas = Parse.getInstance().parse2String(crossPointData.getClose(), num);
			String rightDatas = Parse.getInstance().parse2String(crossPointData.getZdf()) + "%";
			if (!isDrawOutside) {
				// topS keeps a label box of height textSize + 6 inside the upper pane: it follows
				// crossY but is pushed down near the top and up near upChartBottom.
				float topS;
				if (crossY - (textSize + 6) / 2 <= getStrokeTop() + getStrokeWidth()) {
					topS = getStrokeTop() + getStrokeWidth() + (textSize + 6) / 2;
				} else {
					topS = crossY;
				}
				if (topS + (textSize + 6) / 2 >= upChartBottom) {
					topS = upChartBottom - (textSize + 6) / 2;
				}
				// Inside mode places the price box at the left edge and the percentage box at the
				// right edge, each padded by 10 dp; a positive percentage gets a leading plus
				// sign.
				float size = MyUtils.getInstance().dp2px(getContext(), 10);
				dataWidth = tp.measureText(leftDatas);
				canvas.drawLine(getStrokeLeft() + getStrokeWidth() / 2 + dataWidth + size, topS, getStrokeLeft() + getStrokeWidth() / 2, topS, paint);
				canvas.drawText(leftDatas, getStrokeLeft() + getStrokeWidth() / 2 + size / 2, topS + textSize / 2 - 3, tp);
				if (crossPointData.getZdf() > 0) {
					rightDatas = "+" + rightDatas;
				}
				dataWidth = tp.measureText(rightDatas);
				canvas.drawLine(getWidth() - getStrokeRight() - getStrokeWidth() / 2 - dataWidth - size, topS, getWidth() - getStrokeWidth() / 2 - getStrokeRight(),
						topS, paint);
				canvas.drawText(rightDatas, getWidth() - getStrokeRight() - getStrokeWidth() / 2 - dataWidth - size / 2, topS + textSize / 2 - 3, tp);

				String bottomDatas = Parse.getInstance().parse2CNStringWan(bottomData, 2, false);
				dataWidth = tp.measureText(bottomDatas);
				float Y = downChartBottom - textSize / 2 - 3;
				// The bottom label is centred on crossX and then clamped so its box stays between
				// the left and right margins.
				float drawX = crossX - (dataWidth + size) / 2;
				if (drawX <= getStrokeLeft() + getStrokeWidth() / 2) {
					drawX = (getStrokeLeft() + getStrokeWidth() / 2);
				} else if (drawX >= getWidth() - getStrokeRight() - getStrokeWidth() / 2 - dataWidth - size) {
					drawX = getWidth() - getStrokeRight() - getStrokeWidth() / 2 - dataWidth - size;
				}
				canvas.drawLine(drawX, Y, drawX + dataWidth + size, Y, paint);
				canvas.drawText(bottomDatas, drawX + size / 2, Y + textSize / 2, tp);
			} else {
				float topS;
				if (crossY - (textSize + 6) / 2 <= getStrokeTop() + getStrokeWidth()) {
					topS = getStrokeTop() + getStrokeWidth() + (textSize + 6) / 2;
				} else {
					topS = crossY;
				}
				if (topS + (textSize + 6) / 2 >= upChartBottom) {
					topS = upChartBottom - (textSize + 6) / 2;
				}
				// Outside mode uses 1 dp padding and puts the price box left of the left margin
				// and the percentage box right of the right margin, outside the plot area.
				float size = MyUtils.getInstance().dp2px(getContext(), 1);
				dataWidth = tp.measureText(leftDatas);
				canvas.drawLine(getStrokeLeft() - getStrokeWidth() / 2 - dataWidth - size, topS, getStrokeLeft() - getStrokeWidth() / 2, topS, paint);
				canvas.drawText(leftDatas, getStrokeLeft() - getStrokeWidth() / 2 - dataWidth - size / 2, topS + textSize / 2 - 3, tp);
				if (crossPointData.getZdf() > 0) {
					rightDatas = "+" + rightDatas;
				}
				dataWidth = tp.measureText(rightDatas);
				canvas.drawLine(getWidth() - getStrokeRight(), topS, getWidth() - getStrokeRight() + dataWidth + size, topS, paint);
				canvas.drawText(rightDatas, getWidth() - getStrokeRight() + size / 2, topS + textSize / 2 - 3, tp);

				String bottomDatas = Parse.getInstance().parse2CNStringWan(bottomData, 2, false);
				dataWidth = tp.measureText(bottomDatas);
				float Y = downChartBottom - textSize / 2 - 3;
				float drawX = crossX - (dataWidth + size) / 2;
				if (drawX <= getStrokeLeft() + getStrokeWidth() / 2) {
					drawX = (getStrokeLeft() + getStrokeWidth() / 2);
				} else if (drawX >= getWidth() - getStrokeRight() - getStrokeWidth() / 2 - dataWidth - size) {
					drawX = getWidth() - getStrokeRight() - getStrokeWidth() / 2 - dataWidth - size;
				}
				canvas.drawLine(drawX, Y, drawX + dataWidth + size, Y, paint);
				canvas.drawText(bottomDatas, drawX + size / 2, Y + textSize / 2, tp);
			}
		}
	}

	/**
	 * Writes three labelled values of the point under the cross in a row near the top, each 10 dp
	 * after the previous one; the third uses getCjlTip when it is set, otherwise getCjl.
	 */
	private void drawTipText(Canvas canvas, TextPaint tp) {
		if (isShowCross) {
			tp.setColor(getMainLineColor());
			String[] tipText = { getContext().getString(R.string.chart_time) + crossPointData.getTimeString(),
					getContext().getString(R.string.chart_upper_low_price) + crossPointData.getZde(),
					getContext().getString(R.string.chart_trade_volume) + (crossPointData.getCjlTip() == null ? crossPointData.getCjl() : crossPointData.getCjlTip()) };
			float marginLeft = MyUtils.getInstance().dp2px(getContext(), 10);
			float marginTop = MyUtils.getInstance().dp2px(getContext(), 5) + textSize;
			float x = marginLeft;
			for (String tip : tipText) {
				canvas.drawText(tip, x, marginTop, tp);
				x += (marginLeft + tp.measureText(tip));
			}
		}
	}

	/**
	 * A gesture is handled here only if its ACTION_DOWN x lies between the left and right margins;
	 * every later event checks the same down position, so a gesture starting outside is passed to
	 * the superclass throughout.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			touchDownX = event.getX();
			touchDownY = event.getY();
			if (touchDownX < getStrokeLeft() || touchDownX > getWidth() - getStrokeRight()) {
				return super.onTouchEvent(event);
			}
			movedX = touchDownX;
			movedY = touchDownY;
			isMoved = false;
			isReleased = false;
			isStartMoved = false;
			// Restarting the 200 ms timer on each press means a quick tap lifts before it fires;
			// the parent is then asked not to intercept the following events of this gesture.
			if (mRunnable != null) {
				removeCallbacks(mRunnable);
				postDelayed(mRunnable, 200);
			}
			getParent().requestDisallowInterceptTouchEvent(true);
			return true;
		case MotionEvent.ACTION_MOVE:
			if (touchDownX < getStrokeLeft() || touchDownX > getWidth() - getStrokeRight()) {

				return super.onTouchEvent(event);
			}
			// Moving more than 50 px on either axis before the long press fires marks the gesture
			// as moved, which stops mRunnable from enabling the cross; once the cross is active,
			// larger moves no longer cancel it.
			if (Math.abs(Math.abs(event.getX()) - Math.abs(touchDownX)) > 50 || Math.abs(Math.abs(event.getY()) - Math.abs(touchDownY)) > 50) {
				if (!isStartMoved) {
					isMoved = true;
				}
			}
			// While the cross is active each move snaps it to the point nearest the finger.
			if (isStartMoved) {
				if (!isMoved) {
					movedX = event.getX();
					movedY = event.getY();
					viewCrossLine();
				}
			}
			break;
		case MotionEvent.ACTION_POINTER_DOWN:
			if (touchDownX < getStrokeLeft() || touchDownX > getWidth() - getStrokeRight()) {

				return super.onTouchEvent(event);
			}
			return true;
		case MotionEvent.ACTION_UP:
			if (touchDownX < getStrokeLeft() || touchDownX > getWidth() - getStrokeRight()) {

				return super.onTouchEvent(event);
			}
			// A tap is reported only if the long press never fired, the finger never passed the
			// move threshold and it lifted within 30 px of where it went down.
			if (!isStartMoved && !isMoved && Math.abs(Math.abs(event.getX()) - Math.abs(touchDownX)) < 30 && Math.abs(Math.abs(event.getY()) - Math.abs(touchDownY)) < 30) {
				if (mOnTimeChartClickListener != null) {
					mOnTimeChartClickListener.click(this);
				}
			}
			// Lifting always hides the cross and tells the listener with isShowCross false.
			isReleased = true;
			isShowCross = false;
			isStartMoved = false;
			if (l != null) {
				l.isMove(this, isShowCross, crossX);
			}
			invalidate();
			return true;
		}

		return super.onTouchEvent(event);
	}

	/**
	 * The six-argument form and setTimesList2 both queue TimeListThread2; only the nine-argument
	 * form also updates the position-line fields.
	 */
	public void setTimesList(ArrayList<TimeData> data, float upMaxData, float upMinData, float downMinData, float preclose, boolean isHighLow) {
		executorService.execute(new TimeListThread2(data, upMaxData, upMinData, downMinData, preclose, isHighLow));
	}

	public void setTimesList(ArrayList<TimeData> data, float upMaxData, float upMinData, float downMinData, float preclose, boolean isHighLow, boolean hasPosition,
			double positionAveragePrice, String direction) {
		executorService.execute(new TimeListThread(data, upMaxData, upMinData, downMinData, preclose, isHighLow, hasPosition, positionAveragePrice, direction));
	}

	public void setTimesList2(ArrayList<TimeData> data, float upMaxData, float upMinData, float downMinData, float preclose, boolean isHighLow) {
		executorService.execute(new TimeListThread2(data, upMaxData, upMinData, downMinData, preclose, isHighLow));
	}

	/**
	 * Computes scale bounds for a new list on the executor thread, then publishes the list and
	 * bounds to the view.
	 */
	class TimeListThread2 implements Runnable {

		private ArrayList<TimeData> data;
		private float upMaxData;
		private float upMinData;
		private float downMaxData;
		private float downMinData;
		private float preclose;
		private boolean isHighLow;

		public TimeListThread2(ArrayList<TimeData> data, float upMaxData, float upMinData, float downMinData, float preclose, boolean isHighLow) {
			this.data = data;
			this.upMaxData = upMaxData;
			this.upMinData = upMinData;
			this.downMinData = downMinData;
			this.preclose = preclose;
			this.isHighLow = isHighLow;
		}

		public void run() {
			// Update tasks run one at a time, in order, on a single executor thread, so this
			// check does not skip an update.
			if (running) {
				return;
			}
			running = true;
			// Scans at most maxDate points. When isHighLow is false the price bounds come from the
			// closes, so closes 10.1, 9.9, 10.3 give max 10.3 and min 9.9; when true the caller's
			// bounds are kept. The lower maximum is always the largest getCjl, and a null or empty
			// list sets it to 0 and keeps the passed price bounds.
			if (data != null && data.size() > 0) {
				if (!isHighLow) {
					upMaxData = (float) data.get(0).getClose();
					upMinData = upMaxData;
				}
				downMaxData = (float) data.get(0).getCjl();
				for (int i = 1; i < data.size() && i < maxDate; i++) {
					if (!isHighLow) {
						upMaxData = data.get(i).getClose() < upMaxData ? upMaxData : (float) data.get(i).getClose();
						upMinData = data.get(i).getClose() > upMinData ? upMinData : (float) data.get(i).getClose();
					}
					downMaxData = data.get(i).getCjl() < downMaxData ? downMaxData : (float) data.get(i).getCjl();
				}
			} else {
				downMaxData = 0;
			}
			// The scan works on this Runnable's own copies of the bounds; the view's fields are
			// replaced only here, and the lower minimum is the caller's value unchanged.
			TimeChartView.this.data = data;
			TimeChartView.this.upMaxData = upMaxData;
			TimeChartView.this.upMinData = upMinData;
			TimeChartView.this.downMinData = downMinData;
			TimeChartView.this.downMaxData = downMaxData;
			TimeChartView.this.preclose = preclose;
			// No redraw is requested while the cross is shown; the new data appears on the next
			// invalidate, such as the next cross move or the release.
			if (!isShowCross) {
				postInvalidate();
			}
			running = false;
		}
	}

	/**
	 * Set at the start and cleared at the end of run() in all three update Runnables.
	 */
	boolean running = false;

	/**
	 * Same computation as TimeListThread2, additionally publishing the position-line flag, price
	 * and direction.
	 */
	class TimeListThread implements Runnable {

		private ArrayList<TimeData> data;
		private float upMaxData;
		private float upMinData;
		private float downMaxData;
		private float downMinData;
		private float preclose;
		private boolean isHighLow;
		boolean hasPosition; // 是否持仓均价线
		double positionAveragePrice; // 持仓均价
		String direction; // 持仓方向

		public TimeListThread(ArrayList<TimeData> data, float upMaxData, float upMinData, float downMinData, float preclose, boolean isHighLow, boolean hasPosition,
				double positionAveragePrice, String direction) {
			this.data = data;
			this.upMaxData = upMaxData;
			this.upMinData = upMinData;
			this.downMinData = downMinData;
			this.preclose = preclose;
			this.isHighLow = isHighLow;
			this.hasPosition = hasPosition;
			this.positionAveragePrice = positionAveragePrice;
			this.direction = direction;
		}

		public void run() {
			if (running) {
				return;
			}
			running = true;
			if (data != null && data.size() > 0) {
				if (!isHighLow) {
					upMaxData = (float) data.get(0).getClose();
					upMinData = upMaxData;
				}
				downMaxData = (float) data.get(0).getCjl();
				for (int i = 1; i < data.size() && i < maxDate; i++) {
					if (!isHighLow) {
						upMaxData = data.get(i).getClose() < upMaxData ? upMaxData : (float) data.get(i).getClose();
						upMinData = data.get(i).getClose() > upMinData ? upMinData : (float) data.get(i).getClose();
					}
					downMaxData = data.get(i).getCjl() < downMaxData ? downMaxData : (float) data.get(i).getCjl();
				}
			} else {
				downMaxData = 0;
			}
			TimeChartView.this.data = data;
			TimeChartView.this.upMaxData = upMaxData;
			TimeChartView.this.upMinData = upMinData;
			TimeChartView.this.downMinData = downMinData;
			TimeChartView.this.downMaxData = downMaxData;
			TimeChartView.this.preclose = preclose;
			TimeChartView.this.hasPosition = hasPosition;
			TimeChartView.this.positionAveragePrice = positionAveragePrice;
			TimeChartView.this.direction = direction;
			if (!isShowCross) {
				postInvalidate();
			}
			running = false;
		}
	}

	/**
	 * Values accepted by setLongitudesTheme; each selects a grid layout, a label set and a
	 * maxDate.
	 */
	public static class LongitudesTheme {
		public final static int theme0 = 0;
		public final static int theme1 = 1;
		public final static int theme2 = 2;
		public final static int theme3 = 3;
		public final static int theme4 = 4;
		public final static int theme5 = 5;
		public final static int theme6 = 6;
		public final static int theme7 = 7;
		public final static int theme8 = 8;
		public final static int theme9 = 9;
	}

	/**
	 * Changes only textSize; spacing keeps its earlier value, unlike setSpacing, which can derive
	 * textSize from spacing. Returns this for chaining.
	 */
	public GridChartView settextSize(float textSize) {
		this.textSize = textSize;
		return this;
	}

	public float gettextSize() {
		return this.textSize;
	}

	/**
	 * Values below 3 become 3. setLongitudesTheme overwrites longitudesNum, so a value set here
	 * lasts only when called after the theme is chosen.
	 */
	public GridChartView setLongitudesNum(int longitudesNum) {
		this.longitudesNum = longitudesNum < 3 ? 3 : longitudesNum;
		return this;
	}

	/**
	 * Values below 3 fall back to the default 4 rather than to 3.
	 */
	public GridChartView setLatitudesUpNum(int latitudesUpNum) {
		this.latitudesUpNum = latitudesUpNum < 3 ? DEFAULT_LATITUDE_UP_NUM : latitudesUpNum;
		return this;
	}

	public GridChartView setLatLonColor(int latLonColor) {
		this.latLonColor = latLonColor;
		return this;
	}

	/**
	 * Widths below one dp are raised to one dp.
	 */
	public GridChartView setLatLonWidth(float latLongWidth) {
		this.lineWidth = latLongWidth < DEFAULT_LATITUDE_LONGITUDE_WIDTH ? DEFAULT_LATITUDE_LONGITUDE_WIDTH : latLongWidth;
		return this;
	}

	public boolean isDrawLongitudes() {
		return isDrawLongitudes;
	}

	public GridChartView setDrawLongitudes(boolean isDrawLongitudes) {
		this.isDrawLongitudes = isDrawLongitudes;
		return this;
	}

	public boolean isDrawLatitudes() {
		return isDrawLatitudes;
	}

	public GridChartView setDrawLatitudes(boolean isDrawLatitudes) {
		this.isDrawLatitudes = isDrawLatitudes;
		return this;
	}

	/**
	 * Values strictly between 0 and 9 are ignored; above 18 spacing is taken and textSize becomes
	 * half of it, so 30 gives textSize 15; anything else, including 0 and negatives, sets only
	 * spacing. A spacing of 0 moves the time labels from below the upper pane to the view bottom.
	 */
	public void setSpacing(float spacing) {
		if (spacing < DEFAULT_textSize && spacing > 0) {
		} else if (spacing > DEFAULT_textSize * 2) {
			this.spacing = spacing;
			textSize = spacing / 2;
		} else {
			this.spacing = spacing;
		}
	}

	/**
	 * 
	 * @param longitudesTheme
	 * @param dates
	 *            主题9双层结构的时候传集合, [[横向时间点],[时长(小时单位)]]如[[9:30 10:30 ],[4(相对于9:30的时长)]]
	 */
	public void setLongitudesTheme(int longitudesTheme, List<List<String>> dates) {
		if (longitudesTheme < LongitudesTheme.theme1 && longitudesTheme > LongitudesTheme.theme9) {
			longitudesTheme = LongitudesTheme.theme1;
		}
		// theme9 needs the dates lists, so without them the theme falls back to theme1.
		if (longitudesTheme == LongitudesTheme.theme9 && dates == null) {
			longitudesTheme = LongitudesTheme.theme1;
		}
		// dates is stored for every theme but read only by theme9.
		this.dates = dates;
		// Each theme fixes the number of grid lines and maxDate, which sets how many points fit
		// across the width.
		if (longitudesTheme == LongitudesTheme.theme0) {
			this.longitudesNum = 3;
			maxDate = 240;

		} else if (longitudesTheme == LongitudesTheme.theme1) {
			this.longitudesNum = 3;
			maxDate = 242;
		} else if (longitudesTheme == LongitudesTheme.theme2) {
			this.longitudesNum = 2;
			maxDate = 660;
		} else if (longitudesTheme == LongitudesTheme.theme3) {
			this.longitudesNum = 2;
			maxDate = 1080;
		} else if (longitudesTheme == LongitudesTheme.theme4) {
			this.longitudesNum = 3;
			maxDate = 540;
		} else if (longitudesTheme == LongitudesTheme.theme5) {
			this.longitudesNum = 2;
			maxDate = 225;
		} else if (longitudesTheme == LongitudesTheme.theme6) {
			this.longitudesNum = 3;
			maxDate = 375;
		} else if (longitudesTheme == LongitudesTheme.theme7) {
			this.longitudesNum = 3;
			maxDate = 345;
		} else if (longitudesTheme == LongitudesTheme.theme8) {
			this.longitudesNum = 3;
			maxDate = 465;
		} else if (longitudesTheme == LongitudesTheme.theme9) {

			// dates.size() is the outer list's size, so the usual two-element form [labels,
			// durations] gives 0 lines.
			this.longitudesNum = dates.size() - 2;
			if (this.longitudesNum < 0) {
				longitudesNum = 0;
			}
			// maxDate is the total duration in hours times 60; durations 2, 1.5 and 0.5 give 4
			// hours and 240 slots.
			float total = 0;
			for (String time : dates.get(1)) {
				total += Float.valueOf(time);
			}
			maxDate = (int) (total * 60.0);
		}
		this.longitudesTheme = longitudesTheme;
	}

	/**
	 * Switches between labels inside the plot and labels in the margins, and sets the left and
	 * right margins they use.
	 */
	public void setDrawOutside(boolean isDrawOutside, float strokeLeft, float strokeRight) {
		this.isDrawOutside = isDrawOutside;
		if (false) {
			setStrokeLeft(1);
			setStrokeRight(1);
		} else {
			setStrokeLeft(strokeLeft);
			setStrokeRight(strokeRight);
		}
		invalidate();
	}

	/**
	 * Redraws at once so the labels use the new decimal count.
	 */
	public void setNum(int num) {
		this.num = num;
		invalidate();
	}

	public void setOnTimeListener(OnTimeListener l) {
		this.l = l;
	}

	/**
	 * isMove reports the cross state and x after each snap and on release; the inherited listener
	 * gets the list and the index of the point under the cross.
	 */
	public interface OnTimeListener extends OnTimeDataChangeListener {

		void isMove(View view, boolean isShowCross, float crossX);
	}

	public interface OnTimeDataChangeListener {

		void listener(View view, ArrayList<TimeData> data, int position);
	}

	/**
	 * Walks adjacent pairs of drawn points. When movedX falls in [X, endX) the cross snaps to
	 * whichever of the two is closer, ties going left; when movedX lies beyond the last drawn
	 * point it snaps to that point. With dataSpacing 2 and the first point at x 1, movedX 4.2
	 * falls in the pair at 3 and 5 with offset 1.2 > 1, so point 2 is chosen. Left of the first
	 * point, or with a single point, nothing changes.
	 */
	private void viewCrossLine() {
		if (data != null && data.size() > 0) {
			getParent().requestDisallowInterceptTouchEvent(true);
			for (int i = 0; i < data.size() - 1 && i < maxDate - 1; i++) {
				float Y = (float) (upChartBottom - (data.get(i).getClose() - upMinData) * upRatio);
				float endY = (float) (upChartBottom - (data.get(i + 1).getClose() - upMinData) * upRatio);
				float X = getStrokeWidth() + getStrokeLeft() + 1 + dataSpacing * i;
				float endX = getStrokeWidth() + getStrokeLeft() + 1 + dataSpacing * (i + 1);
				float spacing = endX - X;
				float positionX = movedX - X;
				if (movedX >= X && movedX < endX) {
					isShowCross = true;
					if (positionX <= spacing / 2) {
						crossX = X;
						crossY = Y;
						crossPointData = data.get(i);
						bottomData = (float) data.get(i).getCjl();
						if (l != null) {
							l.listener(this, data, i);
							l.isMove(this, isShowCross, crossX);
						}
					} else {
						crossX = endX;
						crossY = endY;
						crossPointData = data.get(i + 1);
						bottomData = (float) data.get(i + 1).getCjl();
						if (l != null) {
							l.listener(this, data, i + 1);
							l.isMove(this, isShowCross, crossX);
						}
					}
					invalidate();
					return;
				} else if (movedX >= endX && (i + 1 == data.size() - 1 || i + 1 == maxDate - 1)) {
					isShowCross = true;
					crossX = endX;
					crossY = endY;
					crossPointData = data.get(i + 1);
					bottomData = (float) data.get(i + 1).getCjl();
					if (l != null) {
						l.listener(this, data, i + 1);
						l.isMove(this, isShowCross, crossX);
					}
					invalidate();
					return;
				}
			}
		}
	}

	public void setOnTimeChartClickListener(OnTimeChartClickListener l) {
		this.mOnTimeChartClickListener = l;
	}

	public interface OnTimeChartClickListener {
		void click(View view);
	}

	private boolean isAlive(Thread thread) {
		return thread != null && thread.isAlive();
	}

	/**
	 * Turns a live update into a TimeData stamped with today's date plus updateTime. Its getCjl is
	 * volume minus the previous point's getCjlYS, so each bar shows the increase since that point.
	 * The first call appends; later calls replace the last point when both times fall in the same
	 * minute bucket, otherwise append. Neither the scale bounds nor maxDate are recomputed here.
	 */
	public void setSubscribeData(double lastPrice, double volume, String updateTime, 
			double upperLowerPrice, double upperLowerPercent, double turnover) {
		if (data == null || data.size() < 1) {
			return;
		}
		
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");
		Date date = new Date(System.currentTimeMillis());
		String today = simpleDateFormat.format(date);
		StringBuilder realUpdateTime = new StringBuilder();
		
		realUpdateTime.append(today).append(" ").append(updateTime);
		String updateTimeFixed = checkMinuteBelongTo(realUpdateTime.toString());
		String lastDateStringFixed = checkMinuteBelongTo(data.get(data.size() - 1).getTimeString());
		
		TimeData addTimeData = new TimeData();
		addTimeData.setTimeString(realUpdateTime.toString());
		addTimeData.setClose(lastPrice);
		addTimeData.setCje(turnover); //成交额设置
		addTimeData.setZde(upperLowerPrice);
		addTimeData.setZdf(upperLowerPercent);
		addTimeData.setCjlYS(volume);
		
		// Red for a positive change, green for zero or negative.
		if (upperLowerPrice > 0) {
            addTimeData.setColor(getRedColor());
        } else {
        	addTimeData.setColor(getGreenColor());
        }
		
		double cjl;
		if (isFirstSubscribeDate) {
				cjl = volume - data.get(data.size() - 1).getCjlYS();
				addTimeData.setCjl(cjl);
				addTimeData.setTimeString(realUpdateTime.toString());
				data.add(addTimeData);
				isFirstSubscribeDate = false;
		} else {
			// When replacing, the old last point is removed first so the difference is taken
			// against the point before it: with getCjlYS 1000 then 1200 and a new volume of 1300
			// in the same minute, the replacement gets 1300 - 1000 = 300.
			if (updateTimeFixed.equals(lastDateStringFixed)) {
				data.remove(data.size() - 1);
				cjl = volume - data.get(data.size() - 1).getCjlYS();
				addTimeData.setCjl(cjl);
				data.add(addTimeData);
			} else {
				cjl = volume - data.get(data.size() - 1).getCjlYS();
				addTimeData.setCjl(cjl);
				addTimeData.setTimeString(realUpdateTime.toString());
				data.add(addTimeData);
			}
		}
		// invalidate, not postInvalidate, so this method must be called on the UI thread.
		invalidate();
	}
	
	/**
	 * Rounds a "date HH:mm:ss" string up to the end of its minute by adding 59 s and dropping the
	 * seconds: 10:30:00 stays 10:30:00, while 10:30:01 and 10:30:59 both become 10:31:00. The date
	 * part before the space is copied unchanged.
	 */
	private String checkMinuteBelongTo (String updateTime) {
		String[] dateAndTime = updateTime.split(" ");
		StringBuilder sb = new StringBuilder();
		sb.append(dateAndTime[0]);
		
		SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
		Date parseDate = null;
		try {
			parseDate = sdf.parse(dateAndTime[1]);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		Date d = null;
		if (parseDate != null) {
			d = new Date(parseDate.getTime() + 59000);
		}
		String[] st = sdf.format(d).split(":");
		
		String temp = st[0] + ":" + st[1] + ":" + "00";
		sb.append(" ").append(temp);
		return sb.toString();
	}
	/**
	 * 画持仓均价线
	 */
	private void drawPositionAvergePriceLine(Canvas canvas) {
		if (!hasPosition) {
			return;
		}
		Paint paint = new Paint();
		paint.reset();
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(2);
		paint.setAntiAlias(true);
		paint.setPathEffect(new DashPathEffect(new float[] { 10, 10 }, 0)); // 设置实线和空白

		TextPaint textPaint = new TextPaint();
		textPaint.setTextSize(textSize); // 设置文字大小
		textPaint.setTextAlign(Paint.Align.CENTER); // 设置文字对齐方式
		textPaint.setStrokeWidth(2);// 设置粗细
		textPaint.setAntiAlias(true);

		// direction is compared with equals, so it must be non-null whenever hasPosition is true;
		// "0" selects red and any other value green.
		if (direction.equals("0")) {// "0" 用红色
			paint.setColor(getRedColor());
			textPaint.setColor(getRedColor());
		} else {
			paint.setColor(getGreenColor());
			textPaint.setColor(getGreenColor());
		}
		float startX = getStrokeWidth() + getStrokeLeft() + 1;
		// Uses the same y mapping as the price line, so the line matches the price scale; it is
		// not clamped to the upper pane.
		float startY = (float) (upChartBottom - (positionAveragePrice - upMinData) * upRatio);
		float endX = getWidth() - getStrokeRight() - getStrokeWidth() + 1;
		float endY = startY;
		// The label is centred horizontally at half the width between the margins, with its
		// baseline on the line.
		float centerX = (getWidth() - getStrokeRight() - getStrokeLeft()) / 2;

		// 画线
		Path path = new Path();
		path.moveTo(startX, startY);
		path.lineTo(endX, endY);
		canvas.drawPath(path, paint);
		// 画文字
		canvas.drawText(Double.toString(positionAveragePrice), centerX, endY, textPaint);
	}

	/**
	 * setHasPosition and setDirection change the fields directly without a redraw, while
	 * setPositionAveragePrice goes through the executor so it applies after any queued list
	 * update.
	 */
	public void setHasPosition(boolean hasPosition) {
		this.hasPosition = hasPosition;
	}

	public void setPositionAveragePrice(double positionAveragePrice) {
		executorService.execute(new PositionAveragePriceThread(positionAveragePrice));
	}

	public void setDirection(String direction) {
		this.direction = direction;
	}

	/**
	 * Returns the live list; setSubscribeData adds to this same object.
	 */
	public ArrayList<TimeData> getData() {
		return data;
	}

	/**
	 * Replaces the list without recomputing bounds or redrawing.
	 */
	public void setData(ArrayList<TimeData> data) {
		this.data = data;
	}

	/**
	 * Publishes a new position price on the executor thread and redraws unless the cross is shown.
	 */
	class PositionAveragePriceThread implements Runnable {

		private double positionAveragePrice;

		public PositionAveragePriceThread(double positionAveragePrice) {
			this.positionAveragePrice = positionAveragePrice;
		}

		public void run() {
			if (running) {
				return;
			}
			running = true;
			TimeChartView.this.positionAveragePrice = positionAveragePrice;
			// This shares the running flag with the list updates. The tasks run one at a time on
			// the same executor thread, so no price update is dropped.
			if (!isShowCross) {
				postInvalidate();
			}
			running = false;
		}
	}
	
	/**
	 * Handler() with no argument binds to the Looper of the thread creating the view; what 1
	 * always redraws, what 2 redraws only when the cross is hidden.
	 */
	@SuppressLint("HandlerLeak")
	Handler handler = new Handler(){
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				invalidate();
				break;
			case 2:
				if(isShowCross == false) {
					invalidate();
				}
				break;
			default:
				break;
			}
		}
	};
}
