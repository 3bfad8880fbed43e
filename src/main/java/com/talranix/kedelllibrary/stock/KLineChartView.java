/*
 * Draws a two-pane stock chart on a Canvas. The upper pane shows candles with three moving-average
 * lines, or a single close-price line in spot mode; the lower pane shows the one indicator chosen
 * by IndexType. setData posts a NotifyRunnable on the view's Handler, which asks IndexCalculation
 * for the chosen indicator and only then publishes the list and type into the fields onDraw reads.
 * Each onDraw recomputes the pane geometry and value ranges for the visible window data[position,
 * position + candleNum), and every draw helper then maps values to pixels through those shared
 * fields. Touch input changes position (drag, fling through computeScroll) or candleNum
 * (two-finger zoom), or, after a 200 ms hold, moves a crosshair whose item is reported to
 * KLineListener.
 */
package com.talranix.kedelllibrary.stock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.talranix.kedelllibrary.R;
import com.talranix.kedelllibrary.utils.MyUtils;
import com.talranix.kedelllibrary.utils.Parse;

import java.util.ArrayList;

/**
 * 描述: K线图
 **/
public class KLineChartView extends GridChartView {

    /**
     * MA5、MA10、MA20
     */
    private int[] upColors;
    /**
     * 下方指标线的颜色
     */
    private int[] downColors;

    private float upMaxData; //上边最大值

    private float upMinData; //上边最小值

    private float downMaxData; //下边最大值

    private float downMinData; //下边最小值

    private float upDataRatio; //上边数据与高度的比例

    private float downDataRatio; //下边数据与高度的比例

    private float textSize; //字体大小

    /**
     * Set to twice textSize in init. It is used twice in the layout: as the strip above the upper
     * chart where tip text is drawn, and as the gap between the upper and lower charts.
     */
    private float spacing; //时间坐标和尺标的间距

    /**
     * This and the three fields below are recomputed on every onDraw from the current view size,
     * so they read as 0 before the first draw.
     */
    protected float upChartHeight; //上边坐标系的高度

    protected float downChartHeight; //下边坐标系的高度

    protected float upChartBottom; //上边坐标系的底部（y值）

    protected float downChartBottom; //下边坐标系的底部（y值）

    private float viewHeight; //控件高度

    private float viewWidth; //控件宽度

    private final int DEFAULT_LATITUDE_UP_NUM = 4; //默认的上边纬线数

    private final int DEFAULT_LATITUDE_DOWN_NUM = 2; //默认的下边纬线数

    private final int DEFAULT_LONGITUDE_NUM = 3; //默认的经线数

    private final float DEFAULT_UP_RATIO = 0.75f; //默认的上部分的高度比例，下边则是(1-DEFAULT_RATIO)

    /**
     * Instance initialisers run after the View super constructor returns, so getContext() already
     * has a value when this field is set.
     */
    private final float DEFAULT_LATLONGWIDTH = MyUtils.getInstance().dp2px(getContext(),1); //默认的经纬线的宽度

    private final float DEFAULT_TEXT_SIZE = 9f; //默认的字体大小

    private final int DEFAULT_CANDLE_NUM = 54; //默认的显示数量

    protected int latitudesUpNum = DEFAULT_LATITUDE_UP_NUM; //上边纬线数

    protected int latitudesDownNum = DEFAULT_LATITUDE_DOWN_NUM; //下边纬线数

    protected int longitudesNum = DEFAULT_LONGITUDE_NUM; //经线数

    private float upLatitudesSpacing; //上边纬线间距

    private float downLatitudesSpacing; //下边纬线间距

    private float longitudesSpacing; //经线间距

    private float lineWidth = DEFAULT_LATLONGWIDTH; //经纬线宽度

    private float upRatio = DEFAULT_UP_RATIO; //上坐标区域（一般为MA区域）所占百分比

    /**
     * Width of one item slot: usable width divided by candleNum, for example 540 px / 54 = 10 px.
     * The candle body fills the first half of each slot and the second half is left empty.
     */
    private float dataSpacing; //坐标数据点之间的间距

    /**
     * Index in data of the leftmost visible item. Drag and fling clamp it to the range 0 to
     * data.size() - candleNum, and setData and setCandleNum reset it to the last page.
     */
    private int position; //起始数据点位置

    private boolean isShowCrossLine; //是否显示定位十字交叉线

    private int candleNum = DEFAULT_CANDLE_NUM; //显示蜡烛的数量

    /**
     * Zoom stops widening once candleNum reaches this bound. Only performZoom checks it;
     * setCandleNum does not.
     */
    private int maxCandleNum = 432; //显示蜡烛的最大数量

    private int minCandleNum = 54; //显示蜡烛的最小数量

    /**
     * Cleared on ACTION_DOWN and set on ACTION_UP. mRunnable reads it, together with isMoved, to
     * decide whether the finger is still held down without moving.
     */
    private boolean isReleased; //手指是否松开屏幕

    private boolean isMoved; //是否平移

    /**
     * 0 is the plain touch mode and has no named constant. The mode decides what ACTION_MOVE does:
     * drag scrolls, zoom rescales, and adsorption moves the crosshair.
     */
    private int touchMode; //触摸模式，为点触模式、平移模式、平移缩放模式、吸附模式

    private final int TOUCH_DRAG = 1; //平移模式

    private final int TOUCH_ZOOM = 2; //平移缩放模式

    private final int TOUCH_ADSORPTION = 3; //吸附模式，缩放平移无效

    private float moveX; //手指X位置

    private float moveY; //手指Y位置

    private float downX; //按下时的x坐标

    private float downY; //按下时的y坐标

    /**
     * Posted 200 ms after each ACTION_DOWN. If the finger has neither moved nor lifted by then, it
     * turns the gesture into adsorption mode so that later moves drag the crosshair.
     */
    private Runnable mRunnable; //吸附模式的判断Runnable

    /**
     * performAsorption moves the crosshair only once this is true. Because of that, a gesture that
     * only starts in adsorption mode as its default does not jump the crosshair until the hold
     * timer has fired.
     */
    private boolean isStartMoved; //是否已经开始平移，设置此变量是为了解决吸附功能中笔直上下滑动也属于平移，不应该定位十字交叉线

    /**
     * Set by calculationCrossLine to the centre of the hit candle body. crossY is set there to
     * that candle's close level.
     */
    private float crossX; //十字交叉线中间交叉点x坐标，要么定位功能的x

    private float crossY; //十字交叉线中间交叉点y坐标，要么定位功能的y

    private boolean isShowTime; //是否显示年月日和具体时间（即时分秒，年月日始终显示）

    private boolean isDrawOutside; //是否把尺标绘制到外边，默认绘制到外边，且显示固定的纬线数目

    private int defaultTouchMode; //默认的手指触摸模式（点触模式、平移模式、平移缩放模式），非吸附模式

    /**
     * Item under the crosshair, assigned in calculationCrossLine at the same time isShowCrossLine
     * becomes true. drawCrossLine and drawTipText dereference it whenever isShowCrossLine is true.
     */
    private KLineData crossPointData;

    /**
     * Notified by calculationCrossLine with the hit index, and on ACTION_UP with the end of the
     * visible window, so it can mirror the chart's state.
     */
    private KLineListener l;

    private OnKLineChartClickListener clickL;

    /**
     * Only NotifyRunnable.run assigns a list here; setData and clean set it to null. onDraw and
     * the touch code read this field, never the list the caller passed in.
     */
    private ArrayList<KLineData> data;

    /**
     * Changed only in NotifyRunnable.run, at the same time as data. The ranges and draw helpers
     * therefore always see an indicator that was calculated on the list they read.
     */
    private IndexType mIndexType; //指标的类型

    /**
     * Each constant's value string equals its name. drawIndex, the range code in onDraw,
     * drawTipText and NotifyRunnable each choose their branch by comparing against these
     * constants.
     */
    public enum IndexType {

        VOL("VOL"),
        MACD("MACD"),
        BOLL("BOLL"),
        KDJ("KDJ"),
        KD("KD"),
        RSI("RSI"),
        BIAS("BIAS"),
        BRAR("BRAR"),
        CCI("CCI"),
        DMI("DMI"),
        CR("CR"),
        PSY("PSY"),
        DMA("DMA"),
        TRIX("TRIX");

        private String value;
        /**
         * Enum constants exist once per class loader, so this flag is shared by every chart view
         * that uses the same constant, not stored per view.
         */
        private boolean isSelected = false;

        IndexType(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }
    }

    public KLineChartView(Context context) {
        super(context);
        init();
    }

    public KLineChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public KLineChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Sets up the initial mode, text metrics, window start and indicator, and creates the hold
     * timer used by onTouchEvent.
     */
    private void init() {
        if (!isSpotMode){
            touchMode = 0;
            defaultTouchMode = 0;
        }else {
            touchMode = TOUCH_ADSORPTION;
            defaultTouchMode = TOUCH_ADSORPTION;
        }
        textSize = MyUtils.getInstance().dp2px(getContext(),DEFAULT_TEXT_SIZE);
        // spacing follows textSize only here. A later setTextSize call leaves the spacing
        // unchanged unless setSpacing is also called.
        spacing = textSize * 2;
        position = 0;
        isShowCrossLine = false;
        mIndexType = IndexType.VOL;
        isDrawOutside = true;
        //设置标记位
        mRunnable = new Runnable() {
            @Override
            public void run() {
                // Both flags are reset on ACTION_DOWN, so this test means the finger is still down
                // and has not crossed a drag or scroll threshold within 200 ms.
                if (!isMoved && !isReleased) {
                    isStartMoved = true;
                    touchMode = TOUCH_ADSORPTION;
                }
            }
        };
    }

    //是否作为现货图

    private boolean isSpotMode = false;
    /**
     * Read during drawing and touch handling. In spot mode the upper pane draws a close-price line
     * instead of candles, volume bars have a single colour, and lifting the finger places the
     * crosshair.
     */
    public void setSpotMode(boolean isSpotMode) {
        this.isSpotMode = isSpotMode;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The geometry is computed from the live size on every frame, so a size change needs no
        // extra handling; the helpers called below rely on these values being set first.
        viewHeight = this.getHeight();
        viewWidth = this.getWidth();
        // Worked example: a 400 px tall view with stroke width 1, zero top and bottom strokes,
        // spacing 36 and upRatio 0.75 gives (400 - 2 - 72) * 0.75 = 244.5 px for the upper chart.
        upChartHeight = (viewHeight - getStrokeWidth() * 2 - getStrokeTop() - getStrokeBottom() - spacing * 2) * upRatio;
        // Continuing the example: 244.5 + 1 + 0 + 36 = 281.5. The spacing term leaves the strip
        // above the upper chart for the tip text.
        upChartBottom = upChartHeight + getStrokeWidth() + getStrokeTop() + spacing;
        // Width between the strokes is split into longitudesNum + 1 equal parts. Only
        // drawLongitudes reads this value.
        longitudesSpacing = (viewWidth - (getStrokeWidth() * 2 + getStrokeLeft() + getStrokeRight())) / (longitudesNum + 1);
        upLatitudesSpacing = upChartHeight / latitudesUpNum;
        // Receives the remaining 25 percent, 81.5 px in the example. With downChartBottom at 399,
        // the lower chart's top sits at 317.5 = upChartBottom + spacing.
        downChartHeight = (viewHeight - getStrokeWidth() * 2 - getStrokeTop() - getStrokeBottom() - spacing * 2) * (1 - upRatio);
        downChartBottom = viewHeight - getStrokeWidth() - getStrokeBottom();
        downLatitudesSpacing = downChartHeight / latitudesDownNum;
        // All x positions in the draw and hit-test helpers are multiples of this value. candleNum
        // must be non-zero here.
        dataSpacing = (viewWidth - getStrokeWidth() * 2 - getStrokeLeft() - getStrokeRight()) / candleNum;
        // With null or empty data the ranges stay 0, so the ratio below becomes 0 and every value
        // maps onto the chart bottom.
        upMaxData = 0;
        upMinData = 0;
        downMaxData = 0;

        if (data != null && data.size() > 0) {
            //计算最大值，最小值
            upMaxData = (float) data.get(position).getHighPrice();
            // Seeding from the first visible item instead of 0 stops the range from stretching
            // down to zero. data.get(position) requires position to be a valid index, so position
            // must be below data.size() whenever data is non-empty.
            upMinData = (float) data.get(position).getLowPrice();
            // Visits at most candleNum items from position and stops early at the list end, so a
            // short list still gives a range over what is shown.
            for (int i = position; i < data.size() && i < candleNum + position; i++) {
                upMaxData = upMaxData < (float) data.get(i).getHighPrice() ? (float) data.get(i).getHighPrice() : upMaxData;
                upMinData = upMinData < data.get(i).getLowPrice() ? upMinData : (float) data.get(i).getLowPrice();
                // The limits 4, 9 and 19 are absolute list indices, the first items that have 5,
                // 10 and 20 predecessors including themselves. They match the thresholds
                // drawUpLine uses, so only averages that are drawn widen the range.
                if (i >= 4) {
                    upMaxData = (float) (upMaxData < data.get(i).getDayMovingAverage().getMa5() ? data.get(i).getDayMovingAverage().getMa5() : upMaxData);
                    upMinData = (float) (upMinData < data.get(i).getDayMovingAverage().getMa5() ? upMinData : data.get(i).getDayMovingAverage().getMa5());
                    if (i >= 9) {
                        upMaxData = (float) (upMaxData < data.get(i).getDayMovingAverage().getMa10() ? data.get(i).getDayMovingAverage().getMa10() : upMaxData);
                        upMinData = (float) (upMinData < data.get(i).getDayMovingAverage().getMa10() ? upMinData : data.get(i).getDayMovingAverage().getMa10());
                        if (i >= 19) {
                            upMaxData = (float) (upMaxData < data.get(i).getDayMovingAverage().getMa20() ? data.get(i).getDayMovingAverage().getMa20() : upMaxData);
                            upMinData = (float) (upMinData < data.get(i).getDayMovingAverage().getMa20() ? upMinData : data.get(i).getDayMovingAverage().getMa20());
                        }
                    }
                }
            } //for


            // Volume bars grow up from zero, so the lower bound is fixed at 0 and only the maximum
            // is searched, across volume and its three averages.
            if (mIndexType == IndexType.VOL) {
                downMaxData = (float) data.get(position).getVolume().getNum();
                downMinData = 0;
                for (int i = position; i < data.size() && i < candleNum + position; i++) {
                    downMaxData = (float) (downMaxData < data.get(i).getVolume().getNum() ? data.get(i).getVolume().getNum() : downMaxData);
                    downMaxData = (float) (downMaxData < data.get(i).getVolume().getMa5() ? data.get(i).getVolume().getMa5() : downMaxData);
                    downMaxData = (float) (downMaxData < data.get(i).getVolume().getMa10() ? data.get(i).getVolume().getMa10() : downMaxData);
                    downMaxData = (float) (downMaxData < data.get(i).getVolume().getMa20() ? data.get(i).getVolume().getMa20() : downMaxData);
                }
            } else if (mIndexType == IndexType.MACD) {
                // MACD is seeded with the first item's diff, and then the search widens over diff,
                // dea and the histogram value together.
                downMaxData = (float) data.get(position).getMacd().getDiff();
                downMinData = downMaxData;
                for (int i = position; i < data.size() && i < candleNum + position; i++) {
                    downMaxData = (float) (downMaxData < data.get(i).getMacd().getDiff() ? data.get(i).getMacd().getDiff() : downMaxData);
                    downMaxData = (float) (downMaxData < data.get(i).getMacd().getDea() ? data.get(i).getMacd().getDea() : downMaxData);
                    downMaxData = (float) (downMaxData < data.get(i).getMacd().getMacd() ? data.get(i).getMacd().getMacd() : downMaxData);
                    downMinData = (float) (downMinData > data.get(i).getMacd().getDiff() ? data.get(i).getMacd().getDiff() : downMinData);
                    downMinData = (float) (downMinData > data.get(i).getMacd().getDea() ? data.get(i).getMacd().getDea() : downMinData);
                    downMinData = (float) (downMinData > data.get(i).getMacd().getMacd() ? data.get(i).getMacd().getMacd() : downMinData);
                    // The range is made symmetric about zero on every step. For example, max 3 and
                    // min -1 become -3 to 3. If both are positive (max 2, min 0.5), min becomes
                    // -2; in the remaining branch, min becomes -max.
                    if (downMaxData >= 0 && downMinData <= 0) {//最大值和最小值都在0的两边
                        if (downMaxData - 0 >= 0 - downMinData) {//按最大值来补对称
                            downMinData = 0 - (downMaxData - 0);
                        } else {
                            downMaxData = 0 - downMinData + 0;
                        }
                    } else if (downMaxData >= 0 && downMinData >= 0) { //最大值和最小值都在0的同一边
                        downMinData = 0 - (downMaxData - 0);
                    } else {
                        downMaxData = 0 - downMinData + 0;
                    }
                }
                // One more symmetric pass after the loop, using the larger magnitude, so zero
                // always falls exactly in the middle of the lower chart. drawMACD's zero line
                // depends on this.
                float up = Math.abs(downMaxData - 0);
                float down = Math.abs(downMinData - 0);
                if (up > down) {
                    downMinData = 0 - up;
                } else {
                    downMaxData = 0 + down;
                }
            } else if (mIndexType == IndexType.BOLL) {
                // Bollinger range runs from the lowest lower band to the highest upper band,
                // because the middle band lies between them.
                downMaxData = (float) data.get(position).getBoll().getUpper();
                downMinData = (float) data.get(position).getBoll().getLower();
                for (int i = position; i < data.size() && i < candleNum + position; i++) {
                    downMaxData = (float) (downMaxData < data.get(i).getBoll().getUpper() ? data.get(i).getBoll().getUpper() : downMaxData);
                    downMinData = (float) (downMinData > data.get(i).getBoll().getLower() ? data.get(i).getBoll().getLower() : downMinData);
                }
            } else if (mIndexType == IndexType.KDJ || mIndexType == IndexType.KD) {
                downMaxData = (float) data.get(position).getKdj().getK();
                downMinData = downMaxData;
                for (int i = position; i < data.size() && i < candleNum + position; i++) {
                    downMaxData = (float) (downMaxData < data.get(i).getKdj().getK() ? data.get(i).getKdj().getK() : downMaxData);
                    downMaxData = (float) (downMaxData < data.get(i).getKdj().getD() ? data.get(i).getKdj().getD() : downMaxData);
                    downMinData = (float) (downMinData > data.get(i).getKdj().getK() ? data.get(i).getKdj().getK() : downMinData);
                    downMinData = (float) (downMinData > data.get(i).getKdj().getD() ? data.get(i).getKdj().getD() : downMinData);
                    // KD shares the KDJ data, but the J line is left out of the range because
                    // drawKDJ does not draw it for KD.
                    if (mIndexType != IndexType.KD) {
                        downMaxData = (float) (downMaxData < data.get(i).getKdj().getJ() ? data.get(i).getKdj().getJ() : downMaxData);
                        downMinData = (float) (downMinData > data.get(i).getKdj().getJ() ? data.get(i).getKdj().getJ() : downMinData);
                    }
                }
            } else if (mIndexType == IndexType.RSI) {
                downMaxData = (float) data.get(position).getRsi().getRsi6();
                downMinData = downMaxData;
                for (int i = position; i < data.size() && i < candleNum + position; i++) {
                    downMaxData = (float) (downMaxData < data.get(i).getRsi().getRsi6() ? data.get(i).getRsi().getRsi6() : downMaxData);
                    downMaxData = (float) (downMaxData < data.get(i).getRsi().getRsi12() ? data.get(i).getRsi().getRsi12() : downMaxData);
                    downMaxData = (float) (downMaxData < data.get(i).getRsi().getRsi24() ? data.get(i).getRsi().getRsi24() : downMaxData);
                    downMinData = (float) (downMinData > data.get(i).getRsi().getRsi6() ? data.get(i).getRsi().getRsi6() : downMinData);
                    downMinData = (float) (downMinData > data.get(i).getRsi().getRsi12() ? data.get(i).getRsi().getRsi12() : downMinData);
                    downMinData = (float) (downMinData > data.get(i).getRsi().getRsi24() ? data.get(i).getRsi().getRsi24() : downMinData);
                }
            } else if (mIndexType == IndexType.BIAS) {
                downMaxData = (float) data.get(position).getBias().getBias1();
                downMinData = downMaxData;
                for (int i = position; i < data.size() && i < candleNum + position; i++) {
                    downMaxData = (float) (downMaxData < data.get(i).getBias().getBias1() ? data.get(i).getBias().getBias1() : downMaxData);
                    downMaxData = (float) (downMaxData < data.get(i).getBias().getBias2() ? data.get(i).getBias().getBias2() : downMaxData);
                    downMaxData = (float) (downMaxData < data.get(i).getBias().getBias3() ? data.get(i).getBias().getBias3() : downMaxData);
                    downMinData = (float) (downMinData > data.get(i).getBias().getBias1() ? data.get(i).getBias().getBias1() : downMinData);
                    downMinData = (float) (downMinData > data.get(i).getBias().getBias2() ? data.get(i).getBias().getBias2() : downMinData);
                    downMinData = (float) (downMinData > data.get(i).getBias().getBias3() ? data.get(i).getBias().getBias3() : downMinData);
                }
            } else if (mIndexType == IndexType.BRAR) {
                downMaxData = (float) data.get(position).getBrar().getBr();
                downMinData = downMaxData;
                for (int i = position; i < data.size() && i < candleNum + position; i++) {
                    downMaxData = (float) (downMaxData < data.get(i).getBrar().getBr() ? data.get(i).getBrar().getBr() : downMaxData);
                    downMaxData = (float) (downMaxData < data.get(i).getBrar().getAr() ? data.get(i).getBrar().getAr() : downMaxData);
                    downMinData = (float) (downMinData > data.get(i).getBrar().getBr() ? data.get(i).getBrar().getBr() : downMinData);
                    downMinData = (float) (downMinData > data.get(i).getBrar().getAr() ? data.get(i).getBrar().getAr() : downMinData);
                }
            } else if (mIndexType == IndexType.CCI) {
                downMaxData = (float) data.get(position).getCci().getCci();
                downMinData = downMaxData;
                for (int i = position; i < data.size() && i < candleNum + position; i++) {
                    downMaxData = (float) (downMaxData < data.get(i).getCci().getCci() ? data.get(i).getCci().getCci() : downMaxData);
                    downMinData = (float) (downMinData > data.get(i).getCci().getCci() ? data.get(i).getCci().getCci() : downMinData);
                }
            } else if (mIndexType == IndexType.DMI) {
                downMaxData = (float) data.get(position).getDmi().getPdi();
                downMinData = downMaxData;
                for (int i = position; i < data.size() && i < candleNum + position; i++) {
                    downMaxData = (float) (downMaxData < data.get(i).getDmi().getPdi() ? data.get(i).getDmi().getPdi() : downMaxData);
                    downMaxData = (float) (downMaxData < data.get(i).getDmi().getMdi() ? data.get(i).getDmi().getMdi() : downMaxData);
                    downMaxData = (float) (downMaxData < data.get(i).getDmi().getAdx() ? data.get(i).getDmi().getAdx() : downMaxData);
                    downMaxData = (float) (downMaxData < data.get(i).getDmi().getAdxr() ? data.get(i).getDmi().getAdxr() : downMaxData);
                    downMinData = (float) (downMinData > data.get(i).getDmi().getPdi() ? data.get(i).getDmi().getPdi() : downMinData);
                    downMinData = (float) (downMinData > data.get(i).getDmi().getMdi() ? data.get(i).getDmi().getMdi() : downMinData);
                    downMinData = (float) (downMinData > data.get(i).getDmi().getAdx() ? data.get(i).getDmi().getAdx() : downMinData);
                    downMinData = (float) (downMinData > data.get(i).getDmi().getAdxr() ? data.get(i).getDmi().getAdxr() : downMinData);
                }
            } else if (mIndexType == IndexType.CR) {
                downMaxData = (float) data.get(position).getCr().getCr();
                downMinData = downMaxData;
                for (int i = position; i < data.size() && i < candleNum + position; i++) {
                    downMaxData = (float) (downMaxData < data.get(i).getCr().getCr() ? data.get(i).getCr().getCr() : downMaxData);
                    downMaxData = (float) (downMaxData < data.get(i).getCr().getMa1() ? data.get(i).getCr().getMa1() : downMaxData);
                    downMaxData = (float) (downMaxData < data.get(i).getCr().getMa2() ? data.get(i).getCr().getMa2() : downMaxData);
                    downMaxData = (float) (downMaxData < data.get(i).getCr().getMa3() ? data.get(i).getCr().getMa3() : downMaxData);
                    downMinData = (float) (downMinData > data.get(i).getCr().getCr() ? data.get(i).getCr().getCr() : downMinData);
                    downMinData = (float) (downMinData > data.get(i).getCr().getMa1() ? data.get(i).getCr().getMa1() : downMinData);
                    downMinData = (float) (downMinData > data.get(i).getCr().getMa2() ? data.get(i).getCr().getMa2() : downMinData);
                    downMinData = (float) (downMinData > data.get(i).getCr().getMa3() ? data.get(i).getCr().getMa3() : downMinData);
                }
            } else if (mIndexType == IndexType.PSY) {
                downMaxData = (float) data.get(position).getPsy().getPsy();
                downMinData = downMaxData;
                for (int i = position; i < data.size() && i < candleNum + position; i++) {
                    downMaxData = (float) (downMaxData < data.get(i).getPsy().getPsy() ? data.get(i).getPsy().getPsy() : downMaxData);
                    downMinData = (float) (downMinData > data.get(i).getPsy().getPsy() ? data.get(i).getPsy().getPsy() : downMinData);
                }
            } else if (mIndexType == IndexType.DMA) {
                downMaxData = (float) data.get(position).getDma().getDif();
                downMinData = downMaxData;
                for (int i = position; i < data.size() && i < candleNum + position; i++) {
                    downMaxData = (float) (downMaxData < data.get(i).getDma().getDif() ? data.get(i).getDma().getDif() : downMaxData);
                    downMaxData = (float) (downMaxData < data.get(i).getDma().getAma() ? data.get(i).getDma().getAma() : downMaxData);
                    downMinData = (float) (downMinData > data.get(i).getDma().getDif() ? data.get(i).getDma().getDif() : downMinData);
                    downMinData = (float) (downMinData > data.get(i).getDma().getAma() ? data.get(i).getDma().getAma() : downMinData);
                }
            } else if (mIndexType == IndexType.TRIX) {
                downMaxData = (float) data.get(position).getTrix().getTrix();
                downMinData = downMaxData;
                for (int i = position; i < data.size() && i < candleNum + position; i++) {
                    downMaxData = (float) (downMaxData < data.get(i).getTrix().getTrix() ? data.get(i).getTrix().getTrix() : downMaxData);
                    downMaxData = (float) (downMaxData < data.get(i).getTrix().getMaTrix() ? data.get(i).getTrix().getMaTrix() : downMaxData);
                    downMinData = (float) (downMinData > data.get(i).getTrix().getTrix() ? data.get(i).getTrix().getTrix() : downMinData);
                    downMinData = (float) (downMinData > data.get(i).getTrix().getMaTrix() ? data.get(i).getTrix().getMaTrix() : downMinData);
                }
            }
        }

        //绘制x轴文字时的画笔
        TextPaint tp = new TextPaint();
        tp.setTextSize(textSize);
        tp.setTypeface(Typeface.DEFAULT_BOLD);
        tp.setAntiAlias(true);

        // Width of an eight-digit sample in the bold label font, handed to both axis-title methods
        // as a width reference.
        float dataWidth = tp.measureText("19990909"); //尺标的最大长度,取无量级表示的

        // This is the pixels per data unit. A value v maps to `bottom - (v - min) * ratio`. With a
        // range of 10 to 20 over 258 px, the ratio is 25.8, and a value of 15 lands 129 px above
        // the bottom. When max equals min, for example with no data, the ratio is set to 0
        // instead of dividing by zero.
        upDataRatio = upMaxData == upMinData ? 0 : upChartHeight / (upMaxData - upMinData);
        // Same mapping as the upper ratio. For MACD, the symmetric range from above puts value 0
        // at downChartBottom - downChartHeight / 2.
        downDataRatio = downMaxData == downMinData ? 0 : downChartHeight / (downMaxData - downMinData);
        Paint paint = new Paint();
        paint.setAntiAlias(true);

        //绘制上下边的纬线
        drawLatitudes(canvas, paint);

        //绘制x轴的上下载时间
        drawTime(canvas, tp);

        // Spot mode swaps the candles and moving averages for one close-price line. The lower
        // indicator and axis labels are drawn in both modes.
        if (isSpotMode){
            //绘制现货走势线
            drawSpotLine(canvas,paint);
        }else {
            //绘制蜡烛线
            drawCandleLine(canvas, paint, tp);
            //绘制蜡烛线上的线
            drawUpLine(canvas, paint);
        }

        //绘制下边的指标
        drawIndex(canvas, paint);

        //绘制上下边的尺标文字
        drawUpAxisYTitle(canvas, tp, dataWidth);
        drawDownAxisYTitle(canvas, tp, dataWidth);

        //绘制定位交叉线
        if (!isSpotMode){
            // In spot mode the crosshair and tip rows are not drawn, even though ACTION_UP still
            // sets isShowCrossLine and crossPointData.
            drawCrossLine(canvas, paint, tp);
        }
        //绘制文字提示
        if (!isSpotMode) {
            drawTipText(canvas, tp);
        }

    }

    //绘制上下边纬线
    private void drawLatitudes(Canvas canvas, Paint paint) {
        // Dash pattern of 25 px drawn and 25 px skipped, starting at phase 0.
        PathEffect pe = new DashPathEffect(new float[]{25, 25}, 0);

        paint.setColor(getLineColor());
        paint.setStrokeWidth(lineWidth);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        Path path = new Path();
        paint.setPathEffect(pe);
        //上边的纬线
        for (int i = 1; i <= latitudesUpNum; i++) {
            // The last upper latitude falls at y = upChartBottom, because upLatitudesSpacing *
            // latitudesUpNum equals upChartHeight. It is drawn solid and runs to the full view
            // width, marking the bottom edge of the upper pane; the inner lines stop at the right
            // stroke.
            if (i == latitudesUpNum) {
                paint.setPathEffect(null);
                canvas.drawLine(getStrokeLeft(), upLatitudesSpacing * i + spacing + getStrokeWidth() + getStrokeTop(), getWidth(), upLatitudesSpacing * i + spacing + getStrokeWidth() + getStrokeTop(), paint);
            } else {
                path.reset();
                path.moveTo(getStrokeLeft(), upLatitudesSpacing * i + spacing + getStrokeWidth() + getStrokeTop());
                path.lineTo(getWidth() - getStrokeRight(), upLatitudesSpacing * i + spacing + getStrokeWidth() + getStrokeTop());
                canvas.drawPath(path, paint);
            }
        }
        //下边的纬线
        for (int i = 1; i < latitudesDownNum; i++) {
            // Only the inner lower lines are drawn, for i from 1 to latitudesDownNum - 1. With the
            // default of 2 that is one dashed line halfway up the lower chart.
            paint.setPathEffect(pe);
            path.reset();
            path.moveTo(getStrokeLeft(), getHeight() - getStrokeWidth() - getStrokeBottom() - (downLatitudesSpacing) * i);
            path.lineTo(getWidth() - getStrokeRight(), getHeight() - getStrokeWidth() - getStrokeBottom() - (downLatitudesSpacing) * i);
            canvas.drawPath(path, paint);
        }
        // The Paint is shared by every later helper in this frame, so the dash effect must be
        // cleared here or the candles and lines would be drawn dashed.
        paint.setPathEffect(null);
    }


    //绘制经线
    private void drawLongitudes(Canvas canvas, Paint paint) {
        // Draws longitudesNum vertical lines at equal steps. Each is split into an upper-pane part
        // and a lower-pane part, leaving out the spacing gap between the panes.
        paint.setColor(getLineColor());
        paint.setStrokeWidth(lineWidth);
        paint.setAntiAlias(true);
        for (int i = 1; i <= longitudesNum; i++) {
            float X = getStrokeLeft() + i * longitudesSpacing;


            //上边的坐标系经线
            canvas.drawLine(X, getStrokeTop() + getStrokeWidth() / 2, X, upChartBottom, paint);

            //下边的坐标系经线
            canvas.drawLine(X, upChartBottom + spacing, X, downChartBottom, paint);
        }
    }

    //绘制x轴的上下边的时间
    private void drawTime(Canvas canvas, TextPaint paint) {
        // Labels the first and last visible items at the bottom-left and bottom-right. The text is
        // "00:00" when there is no data or position is past the end.
        paint.setColor(getTextColor());
        String startTime = "00:00";
        String endTime = startTime;
        if (data != null && data.size() > position) {
            startTime = data.get(position).getTimeString();
            // The window may run past the list end, for example position 80, candleNum 54 and size
            // 100. In that case the last item is used instead of index position + candleNum - 1.
            if ((position + candleNum) >= data.size()) {
                endTime = data.get(data.size() - 1).getTimeString();
            } else {
                endTime = data.get(position + candleNum - 1).getTimeString();
            }
            if (isShowTime) {
                // Trims the last 3 characters, or the last 9 when isShowTime is false. Time
                // strings shorter than the cut make substring throw
                // StringIndexOutOfBoundsException.
                startTime = startTime.substring(0, startTime.length() - 3);
                endTime = endTime.substring(0, endTime.length() - 3);
            } else {
                startTime = startTime.substring(0, startTime.length() - 9);
                endTime = endTime.substring(0, endTime.length() - 9);
            }
        }
        // Both labels share one baseline, textSize above the view bottom and moved down by the
        // value MyUtils gives for 6. The end label is right-aligned by its measured width.
        canvas.drawText(startTime, getStrokeLeft() + getStrokeWidth() + 2, getHeight() - textSize + MyUtils.getInstance().dp2px(getContext(), 6), paint);
        canvas.drawText(endTime, getWidth() - getStrokeRight() - getStrokeWidth() - paint.measureText(endTime) - 2, getHeight() - textSize + MyUtils.getInstance().dp2px(getContext(), 6), paint);
    }

    //绘制蜡烛线
    private void drawCandleLine(Canvas canvas, Paint paint, TextPaint tp) {
        // Draws one candle per visible slot. Prices are mapped to y using upMinData and
        // upDataRatio from onDraw.
        if (data != null) {
            paint.setStrokeWidth(2);
            KLineData entity;
            float lowY = 0;
            float highY = 0;
            float openY = 0;
            float closeY = 0;
            // Left edge of slot 0. It moves forward one dataSpacing after each candle, at the end
            // of the loop body.
            float startX = getStrokeWidth() + getStrokeLeft();
            float endX = 0;
            for (int i = position,count = 0; i < data.size() && i < candleNum + position; i++,count++) {
                entity = data.get(i);

                // y grows downward, so a larger price gives a smaller y. For example, with
                // upChartBottom 281.5, min 10 and ratio 25.8, a price of 15 maps to 281.5 - 129 =
                // 152.5.
                openY = upChartBottom - (float) (entity.getOpen() - upMinData) * upDataRatio;
                closeY = upChartBottom - (float) (entity.getClose() - upMinData) * upDataRatio;
                highY = upChartBottom - (float) (entity.getHighPrice() - upMinData) * upDataRatio;
                lowY = upChartBottom - (float) (entity.getLowPrice() - upMinData) * upDataRatio;

                // The body ends half a slot before the next slot. With dataSpacing 10 and left
                // edge 0, slot 0 spans 0 to 5 and slot 1 spans 10 to 15.
                endX = getStrokeWidth() + getStrokeLeft() + (dataSpacing * (count + 1) - dataSpacing * 0.5f);

                // openY < closeY means the open price is above the close. Those candles are drawn
                // as filled green bodies with one continuous wick through them.
                if (openY < closeY) {//涨(阳线)
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(getGreenColor());
                    canvas.drawRect(startX, openY, endX, closeY, paint);
                    //绘制上下影线
                    canvas.drawLine(startX + (endX - startX) / 2, highY, startX + (endX - startX) / 2, lowY, paint);
                } else if (openY > closeY) {//跌(阴线)
                    // The other case, close above open, is drawn as a red outline. The wick is
                    // drawn in two pieces, from high to the body top and from low to the body
                    // bottom, so it does not cross the hollow body.
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setColor(getRedColor());
                    canvas.drawRect(startX, closeY, endX, openY, paint);
                    //绘制上下影线
                    paint.setStyle(Paint.Style.FILL);
                    canvas.drawLine(startX + (endX - startX) / 2, highY, startX + (endX - startX) / 2, closeY, paint);
                    canvas.drawLine(startX + (endX - startX) / 2, lowY, startX + (endX - startX) / 2, openY, paint);
                } else {
                    // Open equals close: the body collapses to a horizontal line across the slot,
                    // with the full wick drawn through its centre.
                    paint.setColor(getRedColor());
                    paint.setStyle(Paint.Style.FILL);
                    canvas.drawLine(startX, openY, endX, openY, paint);
                    canvas.drawLine(startX + (endX - startX) / 2, highY, startX + (endX - startX) / 2, lowY, paint);
                }

                // Advances to the next slot's left edge. The candle's own endX is kept separate so
                // that the gap stays empty.
                startX = getStrokeWidth() + getStrokeLeft() + dataSpacing * (count + 1);
            }
        }
    }

    //绘制上面的manager线
    private void drawUpLine(Canvas canvas, Paint paint) {
        // Draws the three upper moving-average lines as segments from each item to the next. The
        // colours are stored in upColors and reported to KLineListener.
        if (data == null || data.size() < position) {
            return;
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(2);
        int[] colors = new int[]{getYellowColor(), getBlueColor(), getPinkColor()};
        upColors = colors;
        KLineData data1;
        float startMA5Y = 0;
        float endMA5Y = 0;
        float startMA10Y = 0;
        float endMA10Y = 0;
        float startMA20Y = 0;
        float endMA20Y = 0;
        float startX = getStrokeWidth() + getStrokeLeft();
        for (int i = position,count = 0; i < this.data.size() && i < candleNum + position; i++,count++) {
            data1 = this.data.get(i);
            // Each segment needs item i + 1, so the last visible item and the list's final item
            // only serve as segment end points.
            if (i < this.data.size() - 1 && i < candleNum + position - 1) {
                if (i >= 4) {//MA5
                    startMA5Y = upChartBottom - ((float) data1.getDayMovingAverage().getMa5() - upMinData) * upDataRatio;
                    endMA5Y = upChartBottom - ((float) this.data.get(i + 1).getDayMovingAverage().getMa5() - upMinData) * upDataRatio;

                    // For count 0 with dataSpacing 10 this gives startX + 2.5, the centre of the
                    // half-width body. The segment ends at the next body's centre, 12.5.
                    float lineStartX = startX + dataSpacing * count + dataSpacing * 0.5f / 2;
                    float lineEndX = startX + dataSpacing * (count + 1) + dataSpacing * 0.5f / 2;

                    paint.setColor(colors[0]);
                    canvas.drawLine(lineStartX, startMA5Y, lineEndX, endMA5Y, paint);
                    if (i >= 9) {//MA10
                        startMA10Y = upChartBottom - ((float) data1.getDayMovingAverage().getMa10() - upMinData) * upDataRatio;
                        endMA10Y = upChartBottom - ((float) this.data.get(i + 1).getDayMovingAverage().getMa10() - upMinData) * upDataRatio;

                        paint.setColor(colors[1]);
                        canvas.drawLine(lineStartX, startMA10Y, lineEndX, endMA10Y, paint);
                        if (i >= 19) {//MA20
                            startMA20Y = upChartBottom - ((float) data1.getDayMovingAverage().getMa20() - upMinData) * upDataRatio;
                            endMA20Y = upChartBottom - ((float) this.data.get(i + 1).getDayMovingAverage().getMa20() - upMinData) * upDataRatio;

                            paint.setColor(colors[2]);
                            canvas.drawLine(lineStartX, startMA20Y, lineEndX, endMA20Y, paint);
                        }
                    }
                }
            }
        }//for
    }


    /**
     * Spot-mode replacement for candles: one close-price line from each visible item to the next,
     * drawn in the second upColors entry.
     */
    private void drawSpotLine(Canvas canvas, Paint paint) {
        if (data == null || data.size() < position) {
            return;
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(2);
        int[] colors = new int[]{getYellowColor(), getBlueColor(), getPinkColor()};
        upColors = colors;
        KLineData data1;
        float startMA5Y = 0;
        float endMA5Y = 0;
        float startX = getStrokeWidth() + getStrokeLeft();
        for (int i = position,count = 0; i < this.data.size() && i < candleNum + position; i++,count++) {
            data1 = this.data.get(i);
            if (i < this.data.size() - 1 && i < candleNum + position - 1) {
                if (i >= 0) {
                    // The value ranges found in onDraw still include highs, lows and moving
                    // averages. The line therefore uses the same scale the candles would use.
                    startMA5Y = upChartBottom - ((float) data1.getClose() - upMinData) * upDataRatio;
                    endMA5Y = upChartBottom - ((float) this.data.get(i + 1).getClose() - upMinData) * upDataRatio;

                    float lineStartX = startX + dataSpacing * count + dataSpacing * 0.5f / 2;
                    float lineEndX = startX + dataSpacing * (count + 1) + dataSpacing * 0.5f / 2;

                    paint.setColor(colors[1]);
                    canvas.drawLine(lineStartX, startMA5Y, lineEndX, endMA5Y, paint);
                }
            }
        }//for
    }
    //绘制指标
    private void drawIndex(Canvas canvas, Paint paint) {
        // Chooses the helper for the current indicator. KDJ and KD share drawKDJ, which checks
        // mIndexType itself to decide on the J line.
        if (data != null) {
            if (mIndexType == IndexType.VOL) {
                drawVOL(canvas, paint);
            } else if (mIndexType == IndexType.MACD) {
                drawMACD(canvas, paint);
            } else if (mIndexType == IndexType.BOLL) {
                drawBOLL(canvas, paint);
            } else if (mIndexType == IndexType.KDJ) {
                drawKDJ(canvas, paint);
            } else if (mIndexType == IndexType.KD) {
                drawKDJ(canvas, paint);
            } else if (mIndexType == IndexType.RSI) {
                drawRSI(canvas, paint);
            } else if (mIndexType == IndexType.BIAS) {
                drawBIAS(canvas, paint);
            } else if (mIndexType == IndexType.BRAR) {
                drawBRAR(canvas, paint);
            } else if (mIndexType == IndexType.CCI) {
                drawCCI(canvas, paint);
            } else if (mIndexType == IndexType.DMI) {
                drawDMI(canvas, paint);
            } else if (mIndexType == IndexType.CR) {
                drawCR(canvas, paint);
            } else if (mIndexType == IndexType.PSY) {
                drawPSY(canvas, paint);
            } else if (mIndexType == IndexType.DMA) {
                drawDMA(canvas, paint);
            } else if (mIndexType == IndexType.TRIX) {
                drawTRIX(canvas, paint);
            }
        }
    }

    //绘制成交量指标
    private void drawVOL(Canvas canvas, Paint paint) {
        // Volume bars use red for close at or above open and green otherwise, matching the candle
        // colours above.
        int[] colors = new int[]{getRedColor(), getGreenColor()};
        KLineData entity;
        float startX = getStrokeWidth() + getStrokeLeft();
        float endX = startX + dataSpacing * 0.5f;
        float highY = downChartBottom;
        float lowY = downChartBottom;
        if (data == null || data.size() < position) {
            return;
        }
        for (int i = position,count = 0; i < data.size() && i < candleNum + position; i++,count++) {
            entity = data.get(i);
            if (!isSpotMode) {
                // The bar style follows its candle: red outline when close is at or above open,
                // filled green when close is below open.
                if (entity.getClose() >= entity.getOpen()) {
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setColor(colors[0]);
                } else {
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(colors[1]);
                }
            } else {
                // Spot mode has no candle colours to match, so every bar is filled in the first
                // colour.
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(colors[0]);
            }
            // Bars use the same half-slot geometry as the candle bodies, so each bar sits under
            // its candle.
            startX = getStrokeWidth() + getStrokeLeft() + dataSpacing * count;
            endX = getStrokeWidth() + getStrokeLeft() + (dataSpacing * (count + 1) - dataSpacing * 0.5f);

            highY = downChartBottom - ((float) entity.getVolume().getNum() - downMinData) * downDataRatio;
            // For VOL, downMinData is 0, so this is always downChartBottom and each bar rises from
            // the pane floor to its volume level.
            lowY = downChartBottom - ((float) 0 - downMinData) * downDataRatio;

            canvas.drawRect(startX, highY, endX, lowY, paint);
        }

        if (!isSpotMode) {
            //绘制VOL的均线
            drawVOLMA(canvas, paint);
        }
    }

    private void drawVOLMA(Canvas canvas, Paint paint) {
        // These colours are stored in downColors so that KLineListener receives the same
        // lower-pane colours that are drawn.
        int[] colors = new int[]{getMainLineColor(), getYellowColor(), getPinkColor()};
        downColors = colors;
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(2);
        KLineData data1;
        float startVMA5Y = 0;
        float endVMA5Y = 0;
        float startVMA10Y = 0;
        float endVMA10Y = 0;
        float startVMA20Y = 0;
        float endVMA20Y = 0;
        float lineStartX = 0;
        float lineEndX = 0;
        float startX = getStrokeWidth() + getStrokeLeft();
        // The bound stops one item early because every segment reads item i + 1. The 4, 9 and 19
        // limits use absolute indices, like the price averages.
        for (int i = position, count = 0; i < data.size() - 1 && i < candleNum + position - 1; i++,count++) {
            data1 = data.get(i);

            lineStartX = startX + dataSpacing * count + dataSpacing * 0.5f / 2;
            lineEndX = startX + dataSpacing * (count + 1) + dataSpacing * 0.5f / 2;

            if (i >= 4) {//VMA5
                startVMA5Y = (float) (downChartBottom - (data1.getVolume().getMa5() - downMinData) * downDataRatio);
                endVMA5Y = (float) (downChartBottom - (data.get(i + 1).getVolume().getMa5() - downMinData) * downDataRatio);
                paint.setColor(colors[0]);
                canvas.drawLine(lineStartX, startVMA5Y, lineEndX, endVMA5Y, paint);
            }

            if (i >= 9) {//VMA10
                startVMA10Y = (float) (downChartBottom - (data1.getVolume().getMa10() - downMinData) * downDataRatio);
                endVMA10Y = (float) (downChartBottom - (data.get(i + 1).getVolume().getMa10() - downMinData) * downDataRatio);
                paint.setColor(colors[1]);
                canvas.drawLine(lineStartX, startVMA10Y, lineEndX, endVMA10Y, paint);
            }

            if (i >= 19) {//VMA20
                startVMA20Y = (float) (downChartBottom - (data1.getVolume().getMa20() - downMinData) * downDataRatio);
                endVMA20Y = (float) (downChartBottom - (data.get(i + 1).getVolume().getMa20() - downMinData) * downDataRatio);
                paint.setColor(colors[2]);
                canvas.drawLine(lineStartX, startVMA20Y, lineEndX, endVMA20Y, paint);
            }
        }
    }

    //绘制MACD的线
    private void drawMACD(Canvas canvas, Paint paint) {
        // `colors` holds the line colours reported to listeners. `barColors` holds the red and green
        // colours for the histogram bars.
        int[] colors = new int[]{getMainLineColor(), getYellowColor(), getPinkColor()};
        int[] barColors = new int[]{getRedColor(), getGreenColor()};
        downColors = colors;

        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(2);
        KLineData data1;
        float macdEndY;
        // The lower range is symmetric for MACD, so zero maps to the vertical middle of the lower
        // chart. Histogram bars grow up or down from this line.
        float zeroY = downChartBottom - (0 - downMinData) * downDataRatio;
        float lineStartX = 0;
        float startX = getStrokeWidth() + getStrokeLeft();
        for (int i = position, count = 0; i < data.size() && i < candleNum + position; i++, count++) {
            data1 = data.get(i);
            lineStartX = startX + dataSpacing * count + dataSpacing * 0.5f / 2;
            // Histogram bars are drawn only from absolute index 33 on, at the slot's body centre,
            // as vertical lines from zeroY to the value.
            if (i >= 33) {
                macdEndY = (float) (downChartBottom - (data1.getMacd().getMacd() - downMinData) * downDataRatio);
                // A smaller y than zeroY means a positive value: red above zero, green below.
                if (macdEndY < zeroY) {//画红线(0Y上方)
                    paint.setColor(barColors[0]);
                } else {//画绿线(0Y下方)
                    paint.setColor(barColors[1]);
                }
                canvas.drawLine(lineStartX, zeroY, lineStartX, macdEndY, paint);
            }

        }//for

        float lineEndX = 0;
        float startDIFY = 0;
        float endDIFY = 0;
        float startDEAY = 0;
        float endDEAY = 0;
        startX = getStrokeWidth() + getStrokeLeft();
        // Second pass for the DIF and DEA lines, drawn after the bars so they appear on top. Like
        // the other line helpers it stops one item early for the i + 1 read.
        for (int i = position, count = 0; i < data.size() - 1 && i < candleNum + position - 1; i++, count++) {
            data1 = data.get(i);
            lineStartX = startX + dataSpacing * count + dataSpacing * 0.5f / 2;
            lineEndX = startX + dataSpacing * (count + 1) + dataSpacing * 0.5f / 2;
            if (i >= 25) {//DIF
                startDIFY = (float) (downChartBottom - (data1.getMacd().getDiff() - downMinData) * downDataRatio);
                endDIFY = (float) (downChartBottom - (data.get(i + 1).getMacd().getDiff() - downMinData) * downDataRatio);
                paint.setColor(colors[0]);
                canvas.drawLine(lineStartX, startDIFY, lineEndX, endDIFY, paint);
            }

            if (i >= 33) {//DEA
                startDEAY = (float) (downChartBottom - (data1.getMacd().getDea() - downMinData) * downDataRatio);
                endDEAY = (float) (downChartBottom - (data.get(i + 1).getMacd().getDea() - downMinData) * downDataRatio);
                paint.setColor(colors[1]);
                canvas.drawLine(lineStartX, startDEAY, lineEndX, endDEAY, paint);
            }

        }

    }

    private void drawBOLL(Canvas canvas, Paint paint) {
        // Middle, upper and lower bands get the main line colour, yellow and red. The array is
        // stored in downColors for the listener.
        int[] colors = new int[]{getMainLineColor(), getYellowColor(), getRedColor()};
        downColors = colors;
        KLineData data1;
        float startMIDY = 0;
        float endMIDY = 0;
        float startUpY = 0;
        float endUpY = 0;
        float startLowY = 0;
        float endLowY = 0;
        float lineStartX = 0;
        float lineEndX = 0;
        float startX = getStrokeWidth() + getStrokeLeft();
        paint.setStrokeWidth(2);
        for (int i = position, count = 0; i < data.size() - 1 && i < candleNum + position - 1; i++, count++) {
            data1 = data.get(i);
            lineStartX = startX + dataSpacing * count + dataSpacing * 0.5f / 2;
            lineEndX = startX + dataSpacing * (count + 1) + dataSpacing * 0.5f / 2;
            // All three bands share one threshold, so they start at the same slot.
            if (i >= 25) {//MID
                startMIDY = (float) (downChartBottom - (data1.getBoll().getmID() - downMinData) * downDataRatio);
                endMIDY = (float) (downChartBottom - (data.get(i + 1).getBoll().getmID() - downMinData) * downDataRatio);
                paint.setColor(colors[0]);
                canvas.drawLine(lineStartX, startMIDY, lineEndX, endMIDY, paint);

                startUpY = (float) (downChartBottom - (data1.getBoll().getUpper() - downMinData) * downDataRatio);
                endUpY = (float) (downChartBottom - (data.get(i + 1).getBoll().getUpper() - downMinData) * downDataRatio);
                paint.setColor(colors[1]);
                canvas.drawLine(lineStartX, startUpY, lineEndX, endUpY, paint);

                startLowY = (float) (downChartBottom - (data1.getBoll().getLower() - downMinData) * downDataRatio);
                endLowY = (float) (downChartBottom - (data.get(i + 1).getBoll().getLower() - downMinData) * downDataRatio);
                paint.setColor(colors[2]);
                canvas.drawLine(lineStartX, startLowY, lineEndX, endLowY, paint);
            }

        }//for
    }

    /**
     * Draws K and D lines, plus the J line when the type is KDJ. The range code in onDraw makes
     * the same KDJ/KD distinction.
     */
    private void drawKDJ(Canvas canvas, Paint paint) {
        //若是KD，则不画J值
        int[] colors = new int[]{getMainLineColor(), getYellowColor(), getRedColor()};
        downColors = colors;

        KLineData data1;
        float startKY = 0;
        float endKY = 0;
        float startDY = 0;
        float endDY = 0;
        float startJY = 0;
        float endJY = 0;
        float lineStartX = 0;
        float lineEndX = 0;
        float startX = getStrokeWidth() + getStrokeLeft();
        paint.setStrokeWidth(2);
        for (int i = position, count = 0; i < data.size() - 1 && i < candleNum + position - 1; i++, count++) {
            data1 = data.get(i);
            lineStartX = startX + dataSpacing * count + dataSpacing * 0.5f / 2;
            lineEndX = startX + dataSpacing * (count + 1) + dataSpacing * 0.5f / 2;
            // Items before absolute index 8 are skipped for all lines.
            if (i >= 8) {
                startKY = (float) (downChartBottom - (data1.getKdj().getK() - downMinData) * downDataRatio);
                endKY = (float) (downChartBottom - (data.get(i + 1).getKdj().getK() - downMinData) * downDataRatio);
                paint.setColor(colors[0]);
                canvas.drawLine(lineStartX, startKY, lineEndX, endKY, paint);

                startDY = (float) (downChartBottom - (data1.getKdj().getD() - downMinData) * downDataRatio);
                endDY = (float) (downChartBottom - (data.get(i + 1).getKdj().getD() - downMinData) * downDataRatio);
                paint.setColor(colors[1]);
                canvas.drawLine(lineStartX, startDY, lineEndX, endDY, paint);

                // KD reuses this whole helper; only this block tells the two types apart.
                if (mIndexType == IndexType.KDJ) {
                    //只有KDJ才需要J值
                    startJY = (float) (downChartBottom - (data1.getKdj().getJ() - downMinData) * downDataRatio);
                    endJY = (float) (downChartBottom - (data.get(i + 1).getKdj().getJ() - downMinData) * downDataRatio);
                    paint.setColor(colors[2]);
                    canvas.drawLine(lineStartX, startJY, lineEndX, endJY, paint);
                }
            }
        }//for

    }

    /**
     * Draws the RSI lines in nested steps, so a longer-period line appears only at indices where
     * the shorter ones are drawn too.
     */
    private void drawRSI(Canvas canvas, Paint paint) {
        int[] colors = new int[]{getMainLineColor(), getYellowColor(), getRedColor()};
        downColors = colors;

        KLineData data1;
        float startRSI1Y = 0;
        float endRSI1Y = 0;
        float startRSI2Y = 0;
        float endRSI2Y = 0;
        float startRSI3Y = 0;
        float endRSI3Y = 0;
        float lineStartX = 0;
        float lineEndX = 0;
        float startX = getStrokeWidth() + getStrokeLeft();
        paint.setStrokeWidth(2);
        for (int i = position, count = 0; i < data.size() - 1 && i < candleNum + position - 1; i++, count++) {
            data1 = data.get(i);
            lineStartX = startX + dataSpacing * count + dataSpacing * 0.5f / 2;
            lineEndX = startX + dataSpacing * (count + 1) + dataSpacing * 0.5f / 2;

            // Thresholds 6, 12 and 24 are absolute list indices and are nested, so each later line
            // starts further right than the one before it.
            if (i >= 6) {//RSI1
                startRSI1Y = (float) (downChartBottom - (data1.getRsi().getRsi6() - downMinData) * downDataRatio);
                endRSI1Y = (float) (downChartBottom - (data.get(i + 1).getRsi().getRsi6() - downMinData) * downDataRatio);
                paint.setColor(colors[0]);
                canvas.drawLine(lineStartX, startRSI1Y, lineEndX, endRSI1Y, paint);
                if (i >= 12) {//RSI2
                    startRSI2Y = (float) (downChartBottom - (data1.getRsi().getRsi12() - downMinData) * downDataRatio);
                    endRSI2Y = (float) (downChartBottom - (data.get(i + 1).getRsi().getRsi12() - downMinData) * downDataRatio);
                    paint.setColor(colors[1]);
                    canvas.drawLine(lineStartX, startRSI2Y, lineEndX, endRSI2Y, paint);
                    if (i >= 24) {//RSI3
                        startRSI3Y = (float) (downChartBottom - (data1.getRsi().getRsi24() - downMinData) * downDataRatio);
                        endRSI3Y = (float) (downChartBottom - (data.get(i + 1).getRsi().getRsi24() - downMinData) * downDataRatio);
                        paint.setColor(colors[2]);
                        canvas.drawLine(lineStartX, startRSI3Y, lineEndX, endRSI3Y, paint);
                    }
                }
            }
        }//for

    }

    /**
     * Same nested pattern as RSI, with absolute thresholds 5, 11 and 23 for the three bias lines.
     */
    private void drawBIAS(Canvas canvas, Paint paint) {
        int[] colors = new int[]{getMainLineColor(), getYellowColor(), getRedColor()};
        downColors = colors;

        KLineData data1;
        float startBias1Y = 0;
        float endBias1Y = 0;
        float startBias2Y = 0;
        float endBias2Y = 0;
        float startBias3Y = 0;
        float endBias3Y = 0;
        float lineStartX = 0;
        float lineEndX = 0;
        float startX = getStrokeWidth() + getStrokeLeft();
        paint.setStrokeWidth(2);
        for (int i = position, count = 0; i < data.size() - 1 && i < candleNum + position - 1; i++, count++) {
            data1 = data.get(i);
            lineStartX = startX + dataSpacing * count + dataSpacing * 0.5f / 2;
            lineEndX = startX + dataSpacing * (count + 1) + dataSpacing * 0.5f / 2;
            if (i >= 5) {//Bias1
                startBias1Y = (float) (downChartBottom - (data1.getBias().getBias1() - downMinData) * downDataRatio);
                endBias1Y = (float) (downChartBottom - (data.get(i + 1).getBias().getBias1() - downMinData) * downDataRatio);
                paint.setColor(colors[0]);
                canvas.drawLine(lineStartX, startBias1Y, lineEndX, endBias1Y, paint);
                if (i >= 11) {//BIAS2
                    startBias2Y = (float) (downChartBottom - (data1.getBias().getBias2() - downMinData) * downDataRatio);
                    endBias2Y = (float) (downChartBottom - (data.get(i + 1).getBias().getBias2() - downMinData) * downDataRatio);
                    paint.setColor(colors[1]);
                    canvas.drawLine(lineStartX, startBias2Y, lineEndX, endBias2Y, paint);
                    if (i >= 23) {//BIAS3
                        startBias3Y = (float) (downChartBottom - (data1.getBias().getBias3() - downMinData) * downDataRatio);
                        endBias3Y = (float) (downChartBottom - (data.get(i + 1).getBias().getBias3() - downMinData) * downDataRatio);
                        paint.setColor(colors[2]);
                        canvas.drawLine(lineStartX, startBias3Y, lineEndX, endBias3Y, paint);
                    }
                }
            }
        }//for
    }

    /**
     * AR uses colours[0] and starts at index 25; BR uses colours[1] and starts one item later, at
     * index 26.
     */
    private void drawBRAR(Canvas canvas, Paint paint) {
        int[] colors = new int[]{getMainLineColor(), getYellowColor()};
        downColors = colors;

        KLineData data1;
        float startARY = 0;
        float endARY = 0;
        float startBRY = 0;
        float endBRY = 0;
        float lineStartX = 0;
        float lineEndX = 0;
        float startX = getStrokeWidth() + getStrokeLeft();
        paint.setStrokeWidth(2);
        for (int i = position, count = 0; i < data.size() - 1 && i < candleNum + position - 1; i++, count++) {
            data1 = data.get(i);
            lineStartX = startX + dataSpacing * count + dataSpacing * 0.5f / 2;
            lineEndX = startX + dataSpacing * (count + 1) + dataSpacing * 0.5f / 2;
            if (i >= 25) {//AR
                startARY = (float) (downChartBottom - (data1.getBrar().getAr() - downMinData) * downDataRatio);
                endARY = (float) (downChartBottom - (data.get(i + 1).getBrar().getAr() - downMinData) * downDataRatio);
                paint.setColor(colors[0]);
                canvas.drawLine(lineStartX, startARY, lineEndX, endARY, paint);
                if (i >= 26) {//BR
                    startBRY = (float) (downChartBottom - (data1.getBrar().getBr() - downMinData) * downDataRatio);
                    endBRY = (float) (downChartBottom - (data.get(i + 1).getBrar().getBr() - downMinData) * downDataRatio);
                    paint.setColor(colors[1]);
                    canvas.drawLine(lineStartX, startBRY, lineEndX, endBRY, paint);
                }
            }
        }//for
    }

    /**
     * Single CCI line from absolute index 13 on. downColors holds one colour, matching the one tip
     * label.
     */
    private void drawCCI(Canvas canvas, Paint paint) {
        int[] colors = new int[]{getMainLineColor()};
        downColors = colors;

        KLineData data1;
        float startCCIY = 0;
        float endCCIY = 0;
        float lineStartX = 0;
        float lineEndX = 0;
        float startX = getStrokeWidth() + getStrokeLeft();
        paint.setStrokeWidth(2);
        for (int i = position, count = 0; i < data.size() - 1 && i < candleNum + position - 1; i++, count++) {
            data1 = data.get(i);
            lineStartX = startX + dataSpacing * count + dataSpacing * 0.5f / 2;
            lineEndX = startX + dataSpacing * (count + 1) + dataSpacing * 0.5f / 2;
            if (i >= 13) {//CCI
                startCCIY = (float) (downChartBottom - (data1.getCci().getCci() - downMinData) * downDataRatio);
                endCCIY = (float) (downChartBottom - (data.get(i + 1).getCci().getCci() - downMinData) * downDataRatio);
                paint.setColor(colors[0]);
                canvas.drawLine(lineStartX, startCCIY, lineEndX, endCCIY, paint);
            }
        }
    }

    /**
     * PDI and MDI start together at index 14, ADX at 19 and ADXR at 25. Each is nested inside the
     * previous check.
     */
    private void drawDMI(Canvas canvas, Paint paint) {
        int[] colors = new int[]{getMainLineColor(), getYellowColor(), getRedColor(), getGreenColor()};
        downColors = colors;

        KLineData data1;
        float startPDIY = 0;
        float endPDIY = 0;
        float startMDIY = 0;
        float endMDIY = 0;
        float startADXY = 0;
        float endADXY = 0;
        float startADXRY = 0;
        float endADXRY = 0;
        float lineStartX = 0;
        float lineEndX = 0;
        float startX = getStrokeWidth() + getStrokeLeft();
        paint.setStrokeWidth(2);
        for (int i = position, count = 0; i < data.size() - 1 && i < candleNum + position - 1; i++, count++) {
            data1 = data.get(i);
            lineStartX = startX + dataSpacing * count + dataSpacing * 0.5f / 2;
            lineEndX = startX + dataSpacing * (count + 1) + dataSpacing * 0.5f / 2;
            if (i >= 14) {//PDI
                startPDIY = (float) (downChartBottom - (data1.getDmi().getPdi() - downMinData) * downDataRatio);
                endPDIY = (float) (downChartBottom - (data.get(i + 1).getDmi().getPdi() - downMinData) * downDataRatio);
                paint.setColor(colors[0]);
                canvas.drawLine(lineStartX, startPDIY, lineEndX, endPDIY, paint);

                startMDIY = (float) (downChartBottom - (data1.getDmi().getMdi() - downMinData) * downDataRatio);
                endMDIY = (float) (downChartBottom - (data.get(i + 1).getDmi().getMdi() - downMinData) * downDataRatio);
                paint.setColor(colors[1]);
                canvas.drawLine(lineStartX, startMDIY, lineEndX, endMDIY, paint);

                if (i >= 19) {
                    startADXY = (float) (downChartBottom - (data1.getDmi().getAdx() - downMinData) * downDataRatio);
                    endADXY = (float) (downChartBottom - (data.get(i + 1).getDmi().getAdx() - downMinData) * downDataRatio);
                    paint.setColor(colors[2]);
                    canvas.drawLine(lineStartX, startADXY, lineEndX, endADXY, paint);
                    if (i >= 25) {
                        startADXRY = (float) (downChartBottom - (data1.getDmi().getAdxr() - downMinData) * downDataRatio);
                        endADXRY = (float) (downChartBottom - (data.get(i + 1).getDmi().getAdxr() - downMinData) * downDataRatio);
                        paint.setColor(colors[3]);
                        canvas.drawLine(lineStartX, startADXRY, lineEndX, endADXRY, paint);
                    }
                }
            }
        }
    }

    /**
     * CR starts at index 26, and its three averages follow at 33, 40 and 54, each nested inside
     * the one before.
     */
    private void drawCR(Canvas canvas, Paint paint) {
        int[] colors = new int[]{getMainLineColor(), getYellowColor(),getRedColor(), getGreenColor()};
        downColors = colors;

        KLineData data1;
        float startCRY = 0;
        float endCRY = 0;
        float startMA1Y = 0;
        float endMA1Y = 0;
        float startMA2Y = 0;
        float endMA2Y = 0;
        float startMA3Y = 0;
        float endMA3Y = 0;
        float lineStartX = 0;
        float lineEndX = 0;
        float startX = getStrokeWidth() + getStrokeLeft();
        paint.setStrokeWidth(2);
        for (int i = position, count = 0; i < data.size() - 1 && i < candleNum + position - 1; i++, count++) {
            data1 = data.get(i);
            lineStartX = startX + dataSpacing * count + dataSpacing * 0.5f / 2;
            lineEndX = startX + dataSpacing * (count + 1) + dataSpacing * 0.5f / 2;

            if (i >= 26) {//CR
                startCRY = (float) (downChartBottom - (data1.getCr().getCr() - downMinData) * downDataRatio);
                endCRY = (float) (downChartBottom - (data.get(i + 1).getCr().getCr() - downMinData) * downDataRatio);
                paint.setColor(colors[0]);
                canvas.drawLine(lineStartX, startCRY, lineEndX, endCRY, paint);

                if (i >= 33) {
                    startMA1Y = (float) (downChartBottom - (data1.getCr().getMa1() - downMinData) * downDataRatio);
                    endMA1Y = (float) (downChartBottom - (data.get(i+1).getCr().getMa1() - downMinData) * downDataRatio);
                    paint.setColor(colors[1]);
                    canvas.drawLine(lineStartX, startMA1Y, lineEndX, endMA1Y, paint);
                    if (i >= 40) {
                        startMA2Y = (float) (downChartBottom - (data1.getCr().getMa2() - downMinData) * downDataRatio);
                        endMA2Y = (float) (downChartBottom - (data.get(i+1).getCr().getMa2() - downMinData) * downDataRatio);
                        paint.setColor(colors[2]);
                        canvas.drawLine(lineStartX, startMA2Y, lineEndX, endMA2Y, paint);
                        if (i >= 54) {
                            startMA3Y = (float) (downChartBottom - (data1.getCr().getMa3() - downMinData) * downDataRatio);
                            endMA3Y = (float) (downChartBottom - (data.get(i+1).getCr().getMa3() - downMinData) * downDataRatio);
                            paint.setColor(colors[3]);
                            canvas.drawLine(lineStartX, startMA3Y, lineEndX, endMA3Y, paint);
                        }
                    }
                }

            }
        }
    }

    /**
     * Single PSY line from absolute index 12 on.
     */
    private void drawPSY(Canvas canvas, Paint paint) {
        int[] colors = new int[]{getMainLineColor()};
        downColors = colors;

        KLineData data1;
        float startCRY = 0;
        float endCRY = 0;
        float lineStartX = 0;
        float lineEndX = 0;
        float startX = getStrokeWidth() + getStrokeLeft();
        paint.setStrokeWidth(2);
        for (int i = position, count = 0; i < data.size() - 1 && i < candleNum + position - 1; i++, count++) {
            data1 = data.get(i);
            lineStartX = startX + dataSpacing * count + dataSpacing * 0.5f / 2;
            lineEndX = startX + dataSpacing * (count + 1) + dataSpacing * 0.5f / 2;
            if (i >= 12) {//psy
                startCRY = (float) (downChartBottom - (data1.getPsy().getPsy() - downMinData) * downDataRatio);
                endCRY = (float) (downChartBottom - (data.get(i + 1).getPsy().getPsy() - downMinData) * downDataRatio);
                paint.setColor(colors[0]);
                canvas.drawLine(lineStartX, startCRY, lineEndX, endCRY, paint);
            }
        }
    }

    /**
     * DIF is drawn from index 49 and AMA from 58. With fewer items than that, the lower pane stays
     * empty.
     */
    private void drawDMA(Canvas canvas, Paint paint) {
        int[] colors = new int[]{getMainLineColor(), getYellowColor()};
        downColors = colors;

        KLineData data1;
        float startDIFY = 0;
        float endDIFY = 0;
        float startAMAY = 0;
        float endAMAY = 0;
        float lineStartX = 0;
        float lineEndX = 0;
        float startX = getStrokeWidth() + getStrokeLeft();
        paint.setStrokeWidth(2);
        for (int i = position, count = 0; i < data.size() - 1 && i < candleNum + position - 1; i++, count++) {
            data1 = data.get(i);
            lineStartX = startX + dataSpacing * count + dataSpacing * 0.5f / 2;
            lineEndX = startX + dataSpacing * (count + 1) + dataSpacing * 0.5f / 2;
            if (i >= 49) {//dif
                startDIFY = (float) (downChartBottom - (data1.getDma().getDif() - downMinData) * downDataRatio);
                endDIFY = (float) (downChartBottom - (data.get(i+1).getDma().getDif() - downMinData) * downDataRatio);
                paint.setColor(colors[0]);
                canvas.drawLine(lineStartX, startDIFY, lineEndX, endDIFY, paint);

                if (i >= 58) {//AMA1
                    startAMAY = (float) (downChartBottom - (data1.getDma().getAma() - downMinData) * downDataRatio);
                    endAMAY = (float) (downChartBottom - (data.get(i+1).getDma().getAma() - downMinData) * downDataRatio);
                    paint.setColor(colors[1]);
                    canvas.drawLine(lineStartX, startAMAY, lineEndX, endAMAY, paint);
                }
            }
        }
    }

    /**
     * TRIX is drawn from index 33, and its average from 52.
     */
    private void drawTRIX(Canvas canvas, Paint paint) {
        int[] colors = new int[]{getMainLineColor(), getYellowColor()};
        downColors = colors;

        KLineData data1;
        float startTRIXY = 0;
        float endTRIXY = 0;
        float startMATRIXY = 0;
        float endMATRIXY = 0;
        float lineStartX = 0;
        float lineEndX = 0;
        float startX = getStrokeWidth() + getStrokeLeft();
        paint.setStrokeWidth(2);
        for (int i = position, count = 0; i < data.size() - 1 && i < candleNum + position - 1; i++, count++) {
            data1 = data.get(i);
            lineStartX = startX + dataSpacing * count + dataSpacing * 0.5f / 2;
            lineEndX = startX + dataSpacing * (count + 1) + dataSpacing * 0.5f / 2;
            if (i >= 33) {//TRIX
                startTRIXY = (float) (downChartBottom - (data1.getTrix().getTrix() - downMinData) * downDataRatio);
                endTRIXY = (float) (downChartBottom - (data.get(i + 1).getTrix().getTrix() - downMinData) * downDataRatio);
                paint.setColor(colors[0]);
                canvas.drawLine(lineStartX, startTRIXY, lineEndX, endTRIXY, paint);

                if (i >= 52) {
                    startMATRIXY = (float) (downChartBottom - (data1.getTrix().getMaTrix() - downMinData) * downDataRatio);
                    endMATRIXY = (float) (downChartBottom - (data.get(i + 1).getTrix().getMaTrix() - downMinData) * downDataRatio);
                    paint.setColor(colors[1]);
                    canvas.drawLine(lineStartX, startMATRIXY, lineEndX, endMATRIXY, paint);

                }
            }
        }
    }

    //绘制上边y轴尺标数据
    private void drawUpAxisYTitle(Canvas canvas, TextPaint tp, float dataWidth) {
        tp.setColor(getTextColor());
        // Labels go from upMaxData down to upMinData in equal steps. For example, max 20, min 10
        // and 4 latitudes give a step of 2.5 and the labels 20, 17.5, 15, 12.5 and 10.
        if (!isDrawOutside) { //在内边
            float YData = upMaxData;
            float dec = (upMaxData - upMinData) / latitudesUpNum;
            for (int i = 0; i < latitudesUpNum + 1; i++) {
                if (i == 0) {
                    // The top label's baseline is placed one textSize below the top, so the text
                    // sits inside the chart instead of above it.
                    canvas.drawText(Parse.getInstance().parse2String(upMaxData, num), getStrokeWidth() + getStrokeLeft() + 2, getStrokeWidth() + getStrokeTop() + textSize, tp);
                } else if (i == latitudesUpNum) {
                    canvas.drawText(Parse.getInstance().parse2String(upMinData, num), getStrokeWidth() + getStrokeLeft() + 2, getStrokeWidth() + getStrokeTop() + upLatitudesSpacing * latitudesUpNum - 2, tp);
                } else {
                    canvas.drawText(Parse.getInstance().parse2String(YData, num), getStrokeWidth() + getStrokeLeft() + 2, getStrokeWidth() + getStrokeTop() + textSize / 2 + upLatitudesSpacing * i, tp);
                }
                YData -= dec;
            }
        } else { //在外边
            float YData = upMaxData;
            float dec = (upMaxData - upMinData) / latitudesUpNum;
            for (int i = 0; i < latitudesUpNum + 1; i++) {
                // Outside mode skips the top and bottom values and draws only the labels level
                // with the inner latitudes. The x is fixed at the value MyUtils gives for 55 left
                // of the right edge, inside the right padding.
                if (i != 0 && i != latitudesUpNum) {
                    canvas.drawText(com.talranix.kedelllibrary.utils.Parse.getInstance().parse2String(YData, num), getWidth() - com.talranix.kedelllibrary.utils.MyUtils.getInstance().dp2px(getContext(),55), getStrokeWidth() + getStrokeTop() + textSize / 2 + upLatitudesSpacing * i + spacing, tp);
                }
                YData -= dec;
            }
        }
    }

    //绘制下边y轴尺标数据
    private void drawDownAxisYTitle(Canvas canvas, TextPaint tp, float dataWidth) {
        tp.setColor(getTextColor());
        // Lower labels count upward from downMinData, while i * downLatitudesSpacing is subtracted
        // from the bottom. For a symmetric MACD range of -3 to 3 with 2 latitudes, the step is 3
        // and the labels are -3, 0 and 3.
        float YData = downMinData;
        float dec = (downMaxData - downMinData) / latitudesDownNum;

        if (!isDrawOutside) { //在内边

            for (int i = 0; i < latitudesDownNum + 1; i++) {
                String text;
                // Volume and Bollinger values are formatted with parse2CNStringWan to 2 places.
                // Every other indicator uses parse2String with the configured decimal count.
                if (mIndexType == IndexType.VOL || mIndexType == IndexType.BOLL) {
                    //成交量和布林线保留两个小数点
                    text = com.talranix.kedelllibrary.utils.Parse.getInstance().parse2CNStringWan(YData, 2, false);
                } else {
                    //其他指标按设置的小数位数显示
                    text = com.talranix.kedelllibrary.utils.Parse.getInstance().parse2String(YData, num);
                }
                if (i == latitudesDownNum) {
                    canvas.drawText(text, getStrokeWidth() + getStrokeLeft() + 2, downChartBottom + textSize - i * downLatitudesSpacing, tp);
                } else if (i == 0) {
                    canvas.drawText(text, getStrokeWidth() + getStrokeLeft() + 2, downChartBottom - i * downLatitudesSpacing - 2, tp);
                } else {
                    canvas.drawText(text, getStrokeWidth() + getStrokeLeft() + 2, downChartBottom + textSize / 2 - i * downLatitudesSpacing, tp);
                }
                YData += dec;
            }
        } else { //在外边
            for (int i = 0; i < latitudesDownNum + 1; i++) {
                String text;
                // Outside mode formats only volume with parse2CNStringWan. Bollinger and the
                // remaining indicators, which the branch lists by name, all use parse2String with
                // num.
                if (mIndexType == IndexType.VOL) {
                    text = com.talranix.kedelllibrary.utils.Parse.getInstance().parse2CNStringWan(YData, 2, false);
                } else if (mIndexType == IndexType.MACD || mIndexType == IndexType.BOLL ||
                        mIndexType == IndexType.KDJ || mIndexType == IndexType.KD ||
                        mIndexType == IndexType.RSI || mIndexType == IndexType.BIAS ||
                        mIndexType == IndexType.BRAR || mIndexType == IndexType.CCI ||
                        mIndexType == IndexType.DMI || mIndexType == IndexType.CR ||
                        mIndexType == IndexType.PSY || mIndexType == IndexType.DMA ||
                        mIndexType == IndexType.TRIX) {
                    text = Parse.getInstance().parse2String(YData, num);
                } else {
                    text = com.talranix.kedelllibrary.utils.Parse.getInstance().parse2CNStringWan(YData, 2, false);
                }

                // As in the upper pane, only the inner levels get labels, so with 2 latitudes only
                // the middle value is shown.
                if (i != 0 && i != latitudesDownNum) {
                    canvas.drawText(text, getWidth() - com.talranix.kedelllibrary.utils.MyUtils.getInstance().dp2px(getContext(),55), downChartBottom + textSize / 2 - i * downLatitudesSpacing, tp);
                }

                YData += dec;
            }
        }
    }


    //绘制定位交叉线
    private void drawCrossLine(Canvas canvas, Paint paint, TextPaint tp) {
        // The vertical line is drawn in two parts that leave out the gap between the panes. The
        // horizontal line crosses at the candle's close level.
        if (isShowCrossLine) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(getPointLineColor());
            paint.setStrokeWidth(2);
            //横线
            canvas.drawLine(getStrokeWidth() + getStrokeLeft(), crossY, viewWidth - getStrokeWidth() - getStrokeRight(), crossY, paint);
            //竖线
            canvas.drawLine(crossX, getStrokeTop() + getStrokeWidth(), crossX, upChartBottom, paint);
            canvas.drawLine(crossX, upChartBottom + spacing, crossX, downChartBottom, paint);

            tp.setColor(Color.WHITE);
            // The stroke is widened to textSize + 6, so the lines and rectangles drawn below act
            // as filled backgrounds behind the white label text.
            paint.setStrokeWidth(textSize + 6);
            String leftDatas = Parse.getInstance().parse2String(crossPointData.getClose(), num);
            float topS = 0;
            // Keeps the price tag's centre inside the upper pane. For example, a crossY 3 px below
            // the top gets pushed down to top + (textSize + 6) / 2, and a crossY near the pane
            // bottom gets pulled up by the same half-height.
            if (crossY - (textSize + 6) / 2 <= getStrokeTop() + getStrokeWidth()) {
                topS = getStrokeTop() + getStrokeWidth() + (textSize + 6) / 2;
            } else {
                topS = crossY;
            }
            if (topS + (textSize + 6) / 2 >= upChartBottom) {
                topS = upChartBottom - (textSize + 6) / 2;
            }
            float dataWidth = tp.measureText(leftDatas);
            String timeString = crossPointData.getTimeString();
            float timeWidth = tp.measureText(timeString);
            //绘制当前包点的圈圈+外圈
            Paint p = new Paint();
            p.setColor(getBlueColor());
            p.setAntiAlias(true);
            p.setAlpha(150);
            // Marker at the crosshair point: a half-transparent 12 px circle under an opaque 6 px
            // circle of the same colour.
            canvas.drawCircle(crossX, crossY, 12, p);
            p.setAlpha(255);
            canvas.drawCircle(crossX, crossY, 6, p);
            if (!isDrawOutside) { //在内边
                // Inside mode: the widened stroke turns this line into a background bar at the
                // left edge, wide enough for the text plus textSize.
                canvas.drawLine(getStrokeLeft() + getStrokeWidth() / 2 + dataWidth + textSize, topS, getStrokeLeft() + getStrokeWidth() / 2, topS, paint);
                canvas.drawText(leftDatas, getStrokeLeft() + getStrokeWidth() / 2 + textSize / 2, topS + textSize / 2 - 3, tp);

            } else { //在外边
                // Outside mode puts the price tag to the right of the chart, in the right padding,
                // and then a time tag centred on crossX just above the bottom time labels.
                canvas.drawRect(getWidth() - getStrokeRight() + com.talranix.kedelllibrary.utils.MyUtils.getInstance().dp2px(getContext(),5), topS - com.talranix.kedelllibrary.utils.MyUtils.getInstance().dp2px(getContext(),1), getWidth() - getStrokeRight() + dataWidth, topS + textSize / 2, paint);
                canvas.drawText(leftDatas, getWidth() - getStrokeRight() + com.talranix.kedelllibrary.utils.MyUtils.getInstance().dp2px(getContext(),2), topS + textSize / 2, tp);

                //x轴
                float height = com.talranix.kedelllibrary.utils.MyUtils.getInstance().dp2px(getContext(),5);
                canvas.drawRect(crossX - timeWidth / 2, getHeight() - textSize - height, crossX + timeWidth / 2, getHeight() - height - com.talranix.kedelllibrary.utils.MyUtils.getInstance().dp2px(getContext(),4), paint);
                canvas.drawText(timeString, crossX - timeWidth / 2, getHeight() - textSize, tp);
            }
        }
    }

    //绘制定位线的头部文字提示
    private void drawTipText(Canvas canvas, TextPaint tp) {
        // Draws up to three rows of values for crossPointData: prices, price moving averages, and
        // the selected indicator. The indicator row is placed at the top of the lower pane.
        if (isShowCrossLine) {
            //不绘制到坐标系上，绘制到外边
            int[] colors = new int[]{getYellowColor(),getBlueColor(), getPinkColor()};
            float marginLeft = com.talranix.kedelllibrary.utils.MyUtils.getInstance().dp2px(getContext(),10);
            float marginTop = textSize + com.talranix.kedelllibrary.utils.MyUtils.getInstance().dp2px(getContext(),5);
            //开盘价、收盘价、最高价、最低价
            String[] tipText;
            float x = marginLeft;
            float y = marginTop;

            if (isSpotMode){
                tipText = new String[]{getContext().getString(R.string.chart_price) + Parse.getInstance().parse2String(crossPointData.getClose(), num)};
            }else {
                tipText = new String[]
                        {getContext().getString(R.string.chart_open_price) + Parse.getInstance().parse2String(crossPointData.getOpen(), num),
                                getContext().getString(R.string.chart_close_price) + Parse.getInstance().parse2String(crossPointData.getClose(), num),
                                getContext().getString(R.string.chart_highest_price) + Parse.getInstance().parse2String(crossPointData.getHighPrice(), num),
                                getContext().getString(R.string.chart_lowest_price) + Parse.getInstance().parse2String(crossPointData.getLowPrice(), num)
                        };
            }
            // Labels are laid out left to right, each one offset by the previous label's measured
            // width plus marginLeft.
            for (String str : tipText) {
                tp.setColor(getMainLineColor());
                canvas.drawText(str, x, y, tp);
                x += marginLeft + tp.measureText(str);
            }

            if (!isSpotMode) {
                //MA5、MA10、MA20
                tipText = new String[]
                        {"MA5：" + Parse.getInstance().parse2String(crossPointData.getDayMovingAverage().getMa5(), num),
                                "MA10：" + Parse.getInstance().parse2String(crossPointData.getDayMovingAverage().getMa10(), num),
                                "MA20：" + Parse.getInstance().parse2String(crossPointData.getDayMovingAverage().getMa20(), num)
                        };
                x = marginLeft;
                // Second row sits one textSize plus the value MyUtils gives for 3 below the first.
                // Its colours match the upper moving-average lines.
                y += textSize + com.talranix.kedelllibrary.utils.MyUtils.getInstance().dp2px(getContext(),3);
                for (int i = 0; i < tipText.length; i++) {
                    tp.setColor(colors[i]);
                    canvas.drawText(tipText[i], x, y, tp);
                    x += marginLeft + tp.measureText(tipText[i]);
                }
            }

            //以下蜡烛线下方的指标
            switch (mIndexType) {
                // Each case sets labels and colours of equal length for its indicator, except
                // spot-mode VOL, which sets one label with four colours. The loop below indexes
                // colors by label position, so colours must never be fewer than labels.
                case VOL:
                    //VOL、MA5、MA10、MA20
                    colors = new int[]{
                            getMainLineColor(), getMainLineColor(), getYellowColor(), getPinkColor()
                    };
                    // In spot mode no volume averages are drawn, so only the raw volume is
                    // labelled.
                    if (!isSpotMode) {
                        tipText = new String[]
                                {"VOLUME：" + Parse.getInstance().parse2CNString(crossPointData.getVolume().getNum(), 0),
                                        "MA5：" + Parse.getInstance().parse2CNString(crossPointData.getVolume().getMa5(), 0),
                                        "MA10：" + Parse.getInstance().parse2CNString(crossPointData.getVolume().getMa10(), 0),
                                        "MA20：" + Parse.getInstance().parse2CNString(crossPointData.getVolume().getMa20(), 0)
                                };
                    }else {
                        tipText = new String[]{"VOLUME：" + Parse.getInstance().parse2CNString(crossPointData.getVolume().getNum(), 0)};
                    }
                    break;
                case MACD:
                    //MACD、DIFF、DEA
                    colors = new int[]{
                            getMainLineColor(), getMainLineColor(), getYellowColor()
                    };
                    tipText = new String[]
                            {"MACD：" + Parse.getInstance().parse2String(crossPointData.getMacd().getMacd(), num),
                                    "DIFF：" + Parse.getInstance().parse2String(crossPointData.getMacd().getDiff(), num),
                                    "DEA：" + Parse.getInstance().parse2String(crossPointData.getMacd().getDea(), num)
                            };
                    break;
                case BOLL:
                    //MID、UP、DN
                    colors = new int[]{
                            getMainLineColor(), getYellowColor(), getPinkColor()
                    };
                    tipText = new String[]
                            {"MID：" + Parse.getInstance().parse2String(crossPointData.getBoll().getmID(), num),
                                    "UP：" + Parse.getInstance().parse2String(crossPointData.getBoll().getUpper(), num),
                                    "DN：" + Parse.getInstance().parse2String(crossPointData.getBoll().getLower(), num)
                            };
                    break;
                case KDJ:
                    //K、D、J
                    colors = new int[]{
                            getMainLineColor(), getYellowColor(), getRedColor()
                    };
                    tipText = new String[]
                            {"K：" + Parse.getInstance().parse2String(crossPointData.getKdj().getK(), num),
                                    "D：" + Parse.getInstance().parse2String(crossPointData.getKdj().getD(), num),
                                    "J：" + Parse.getInstance().parse2String(crossPointData.getKdj().getJ(), num)
                            };
                    break;
                case KD:
                    //K、D
                    colors = new int[]{
                            getMainLineColor(), getYellowColor()
                    };
                    tipText = new String[]
                            {"K：" + Parse.getInstance().parse2String(crossPointData.getKdj().getK(), num),
                                    "D：" + Parse.getInstance().parse2String(crossPointData.getKdj().getD(), num)
                            };
                    break;
                case RSI:
                    //RSI1、RSI2、RSI3
                    colors = new int[]{
                            getMainLineColor(), getYellowColor(), getRedColor()
                    };
                    tipText = new String[]
                            {"RSI6：" + Parse.getInstance().parse2String(crossPointData.getRsi().getRsi6(), num),
                                    "RSI12：" + Parse.getInstance().parse2String(crossPointData.getRsi().getRsi12(), num),
                                    "RSI24：" + Parse.getInstance().parse2String(crossPointData.getRsi().getRsi24(), num)
                            };
                    break;
                case BIAS:
                    //BIAS1、BIAS2、BIAS3
                    colors = new int[]{
                            getMainLineColor(), getYellowColor(), getRedColor()
                    };
                    tipText = new String[]
                            {"BIAS1：" + Parse.getInstance().parse2String(crossPointData.getBias().getBias1(), num),
                                    "BIAS2：" + Parse.getInstance().parse2String(crossPointData.getBias().getBias2(), num),
                                    "BIAS3：" + Parse.getInstance().parse2String(crossPointData.getBias().getBias3(), num)
                            };
                    break;
                case BRAR:
                    //AR、BR
                    colors = new int[]{
                            getMainLineColor(), getYellowColor()
                    };
                    tipText = new String[]
                            {"AR：" + Parse.getInstance().parse2String(crossPointData.getBrar().getAr(), num),
                                    "BR：" + Parse.getInstance().parse2String(crossPointData.getBrar().getBr(), num)
                            };
                    break;
                case CCI:
                    //CCI
                    colors = new int[]{
                            getMainLineColor()
                    };
                    tipText = new String[]
                            {"CCI：" + Parse.getInstance().parse2String(crossPointData.getCci().getCci(), num)
                            };
                    break;
                case DMI:
                    //PDI、MDI、ADX、ADXR
                    colors = new int[]{
                            getMainLineColor(), getYellowColor(), getRedColor(), getGreenColor()
                    };
                    tipText = new String[]
                            {"PDI：" + Parse.getInstance().parse2String(crossPointData.getDmi().getPdi(), num),
                                    "MDI：" + Parse.getInstance().parse2String(crossPointData.getDmi().getMdi(), num),
                                    "ADX：" + Parse.getInstance().parse2String(crossPointData.getDmi().getAdx(), num),
                                    "ADXR：" + Parse.getInstance().parse2String(crossPointData.getDmi().getAdxr(), num)
                            };
                    break;
                case CR:
                    //CR、MA1、MA2、MA3
                    colors = new int[]{
                            getMainLineColor(), getYellowColor(),getRedColor(), getGreenColor()
                    };
                    tipText = new String[]
                            {"CR：" + Parse.getInstance().parse2String(crossPointData.getCr().getCr(), num),
                                    "MA1：" + Parse.getInstance().parse2String(crossPointData.getCr().getMa1(), num),
                                    "MA2：" + Parse.getInstance().parse2String(crossPointData.getCr().getMa2(), num),
                                    "MA3：" + Parse.getInstance().parse2String(crossPointData.getCr().getMa3(), num)
                            };
                    break;
                case PSY:
                    //PSY
                    colors = new int[]{
                            getMainLineColor()
                    };
                    tipText = new String[]
                            {"PSY：" + Parse.getInstance().parse2String(crossPointData.getPsy().getPsy(), num)
                            };
                    break;
                case DMA:
                    //DIF、AMA
                    colors = new int[]{
                            getMainLineColor(), getYellowColor()
                    };
                    tipText = new String[]
                            {"DIF：" + Parse.getInstance().parse2String(crossPointData.getDma().getDif(), num),
                                    "AMA：" + Parse.getInstance().parse2String(crossPointData.getDma().getAma(), num)
                            };
                    break;
                case TRIX:
                    //TRIX、MATRIX
                    colors = new int[]{
                            getMainLineColor(), getYellowColor()
                    };
                    tipText = new String[]
                            {"TRIX：" + Parse.getInstance().parse2String(crossPointData.getTrix().getTrix(), num),
                                    "MATRIX：" + Parse.getInstance().parse2String(crossPointData.getTrix().getMaTrix(), num)
                            };
                    break;
                default:
                    break;
            }
            //绘制下面指标的标题
            x = marginLeft;
            // Third row baseline: the lower pane's top edge is marginTop - textSize... placed at
            // marginTop below the upper chart height plus spacing, so it sits just above the lower
            // pane's content.
            y = marginTop + upChartHeight + spacing;
            for (int i = 0; i < tipText.length; i++) {
                tp.setColor(colors[i]);
                canvas.drawText(tipText[i], x, y, tp);
                x += marginLeft + tp.measureText(tipText[i]);
            }
        }
    }

    /**
     * 触摸事件
     *
     * @param event
     * @return
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean isHandled = false;
        // Every event, including ACTION_DOWN, feeds the velocity tracker, so the fling speed on
        // ACTION_UP covers the whole gesture.
        obtainVelocityTracker(event);
        // After a cancel the tracker is recycled. The next event's obtainVelocityTracker call then
        // creates a new one.
        if (event.getActionMasked() == MotionEvent.ACTION_CANCEL) {//事件拦截时
            releaseVelocityTracker();
        }
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN: // 触摸屏幕时刻

                if (data != null) {
                    // A new touch halts any fling in progress by zeroing the deceleration velocity
                    // that computeScroll reads.
                    stopDeceleration();
                }

                downX = event.getX();
                downY = event.getY();
                // Touches that start in the left or right padding are passed to the base class.
                // Later actions repeat this test against the stored downX, so the whole gesture
                // goes there.
                if ((downX < getStrokeLeft()) || (downX > (getWidth() - getStrokeRight()))) {
                    isHandled = super.onTouchEvent(event);
                    break;
                }
                // Raw screen coordinates are used for drag and vertical-scroll distances, and view
                // coordinates for tap and drag detection.
                moveX = event.getRawX();
                moveY = event.getRawY();

                // Fling distances in computeScroll are measured from this point.
                mTouchStartPoint.set(event.getX(), event.getY());

                //设置默认的模式
                touchMode = defaultTouchMode;
                // Clearing these flags arms mRunnable's check for a fresh hold, and isStartMoved
                // keeps the crosshair still until the hold is confirmed.
                isMoved = false;
                isReleased = false;
                isStartMoved = false;
                // Stops parent containers from taking the gesture while the chart decides whether
                // it is a drag, hold or zoom.
                getParent().requestDisallowInterceptTouchEvent(true);
                if (mRunnable != null) {
                    // Any timer pending from an earlier touch is removed before a new 200 ms timer
                    // is posted, so only the current press can switch to adsorption.
                    removeCallbacks(mRunnable);
                    postDelayed(mRunnable, 200);
                }
                isHandled = true;
                break;
            case MotionEvent.ACTION_MOVE: // 移动时刻
                if ((downX < getStrokeLeft()) || (downX > (getWidth() - getStrokeRight()))) {
                    isHandled = super.onTouchEvent(event);
                    break;
                }
                if (data != null) {
                    // A mostly vertical move in plain mode, more than 50 px vertically and less
                    // than 150 px horizontally in raw coordinates, hands the gesture back to the
                    // parent so the page can scroll.
                    if ((Math.abs(event.getRawY() - moveY) > 50) && (Math.abs(event.getRawX() - moveX) < 150) && touchMode == 0) {
                        isMoved = true;
                        getParent().requestDisallowInterceptTouchEvent(false);
                    }

                    if (touchMode == TOUCH_ZOOM) {  // 缩放
                        return performZoom(event);
                    } else { //平移

                        // A horizontal move of more than 50 px from the press point with under 150
                        // px vertical switches plain mode into drag. The zero check keeps
                        // adsorption and zoom from being overridden.
                        if ((Math.abs(Math.abs(event.getX()) - Math.abs(downX)) > 50) && (Math.abs(Math.abs(event.getY()) - Math.abs(downY)) < 150) && touchMode == 0) {
                            isMoved = true;
                            touchMode = TOUCH_DRAG;
                        }
                        if (touchMode == TOUCH_DRAG) {
                            return performDrag(event);
                        } else if (touchMode == TOUCH_ADSORPTION) {
                            // Adsorption moves the crosshair with the finger instead of scrolling
                            // the chart.
                            return performAsorption(event);
                        }
                    }
                    isHandled = true;
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN: // 多指按下
                if ((downX < getStrokeLeft()) || (downX > (getWidth() - getStrokeRight()))) {
                    isHandled = super.onTouchEvent(event);
                    break;
                }
                if (data != null) {
                    // Zoom needs two fingers more than 10 px apart. The starting x-distance,
                    // candleNum and position are saved so each later move scales from the same
                    // baseline.
                    if (event.getPointerCount() >= 2) {
                        mSavedXDist = ChartUtils.getXDist(event);
                        mSavedDist = ChartUtils.spacing(event);
                        if (mSavedDist > 10) {
                            isMoved = true;
                            touchMode = TOUCH_ZOOM;
                        }
                        ChartUtils.midPoint(mTouchPointCenter, event);
                        // Index of the item under the two fingers' midpoint, or -1 if the midpoint
                        // is in a gap. performZoom keeps this item fixed in place while rescaling.
                        mTouchPosition = calculationTouchPosition(mTouchPointCenter);
                        mTouchCandleNum = candleNum;
                        mTouchStartPosition = position;
                    }
                    isHandled = true;
                }
                break;
            case MotionEvent.ACTION_UP: // 离开时刻
                if ((downX < getStrokeLeft()) || (downX > (getWidth() - getStrokeRight()))) {
                    isHandled = super.onTouchEvent(event);
                    break;
                }

                // In spot mode, lifting the finger places the crosshair at the lift point and
                // skips the fling and tap logic.
                if (isSpotMode){
                    isShowCrossLine = true;
                    //点击位置计算定位线
                    calculationCrossLine(event);
                    touchMode = defaultTouchMode;
                    isReleased = true;
                    getParent().requestDisallowInterceptTouchEvent(false);
                    isHandled = true;
                }else {
                    // 计算滑动手指松开之后视图SCROLL的距离
                    VelocityTracker velocityTracker = this.mVelocityTracker;
                    final int pointerId = event.getPointerId(0);
                    // Velocity units are pixels per second because of the 1000 ms argument, capped
                    // at ChartUtils' maximum fling velocity.
                    velocityTracker.computeCurrentVelocity(1000, ChartUtils.getMaximumFlingVelocity());
                    final float velocityY = velocityTracker.getYVelocity(pointerId);
                    final float velocityX = velocityTracker.getXVelocity(pointerId);
                    mLastFlingDist = 0;
                    // A fling starts only after a drag and only when the horizontal speed exceeds
                    // the minimum. computeScroll then consumes mDecelerationVelocity frame by
                    // frame.
                    if ((Math.abs(velocityX) > ChartUtils.getMinimumFlingVelocity()) && touchMode == TOUCH_DRAG) { // 开启Fling
                        mDecelerationLastTime = AnimationUtils.currentAnimationTimeMillis();
                        mDecelerationCurrentPoint = new PointF(event.getX(), event.getY());
                        mDecelerationVelocity = new PointF(velocityX, velocityY);
                        ChartUtils.postInvalidateOnAnimation(KLineChartView.this); // 触发computeScroll()
                    }

                    // A tap means the mode stayed plain and the finger moved less than 30 px on
                    // each axis between press and lift.
                    if ((touchMode == 0) && (Math.abs(downX - event.getX()) < 30) && (Math.abs(downY - event.getY()) < 30)) {
                        if (clickL != null) {
                            clickL.click(this);
                        }
                    }

                    touchMode = defaultTouchMode;
                    getParent().requestDisallowInterceptTouchEvent(false);
                    isReleased = true;

                    if (!isSpotMode){
                        // Lifting the finger hides the crosshair. The listener is told the end of
                        // the window: position + candleNum, capped at the last index. For example,
                        // size 100, position 46 and candleNum 54 give 99.
                        isShowCrossLine = false;
                        if (l != null && data != null) {
                            l.transferData(this, isShowCrossLine, crossX, upColors, downColors, data, position + candleNum >= data.size() ? data.size() - 1 : position + candleNum, mIndexType);
                        }
                    }
                    invalidate();
                    releaseVelocityTracker();

                    isHandled = true;
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                if ((downX < getStrokeLeft()) || (downX > (getWidth() - getStrokeRight()))) {
                    isHandled = super.onTouchEvent(event);
                    break;
                }
                // Lifting one of two fingers ends zoom mode, and the tracker clean-up drops the
                // lifted pointer's velocity data.
                touchMode = defaultTouchMode;
                ChartUtils.velocityTrackerPointerUpCleanUpIfNecessary(event, this.mVelocityTracker);
                isHandled = true;
                break;
            default:
                isHandled = super.onTouchEvent(event);
        }

        return isHandled;
    }

    @Override
    public void computeScroll() {//惯性滑动时逐帧移动起始数据点位置
        if (data != null) {
            int size = data.size();
            // A non-zero x velocity means a fling is running; stopDeceleration and ACTION_DOWN
            // zero it to end the fling.
            if (mDecelerationVelocity.x != 0) {
                long currentTime = AnimationUtils.currentAnimationTimeMillis();
                // Speed shrinks by a factor of 0.9 per frame, independent of frame duration. For
                // example, 2000 px/s becomes 1800 and then 1620.
                mDecelerationVelocity.x *= 0.9;
                final float timeInterval = (float) (currentTime - mDecelerationLastTime) / 1000f;
                float distanceX = mDecelerationVelocity.x * timeInterval;
                mDecelerationCurrentPoint.x = mDecelerationCurrentPoint.x + distanceX;
                // A MotionEvent is built only to carry the simulated finger x, and it is recycled
                // after use.
                MotionEvent event = MotionEvent.obtain(currentTime, currentTime, MotionEvent.ACTION_MOVE, mDecelerationCurrentPoint.x, mDecelerationCurrentPoint.y, 0);
                float currFlingDist = event.getX() - mTouchStartPoint.x;
                // On the first frame the baseline is set to the current distance, so the first
                // step is zero and the scrolling starts from here.
                if (mLastFlingDist == 0) {
                    mLastFlingDist = currFlingDist;
                }
                float fingDist = currFlingDist - mLastFlingDist;
                // position changes only after the simulated finger has moved more than one slot.
                // The baseline then jumps forward so the remainder carries over.
                if (Math.abs(fingDist) > dataSpacing) {
                    mLastFlingDist = currFlingDist;
                    if (fingDist < 0) {
                        //想左滑动，看下一页
                        isMoved = true;
                        if (size < candleNum) {
                            return;
                        }
                        // Whole slots moved. For example, -25 px with 10 px slots gives 2 steps,
                        // and position moves 2 toward later items, stopping at size - candleNum.
                        int scaleCandle = (int) Math.abs(fingDist / dataSpacing);

                        for (int i = scaleCandle - 1; i >= 0; i--) {//逐渐后移

                            position++;
                            if (position >= size - candleNum) {
                                position = size - candleNum;
                                invalidate();
                                break;
                            }
                            invalidate();
                        }
                    } else {
                        isMoved = true;
                        if (size < candleNum) {
                            return;
                        }
                        int scaleCandle = (int) Math.abs(fingDist / dataSpacing);
                        for (int i = scaleCandle - 1; i >= 0; i--) {//逐渐前移

                            position--;
                            if (position <= 0) {
                                position = 0;
                                invalidate();
                                break;
                            }
                            invalidate();
                        }
                    }
                }

                event.recycle();
                mDecelerationLastTime = currentTime;
                // Frames keep being requested until the speed falls below 1 px/s, after which the
                // fling is stopped.
                if (Math.abs(mDecelerationVelocity.x) >= 1) {
                    ChartUtils.postInvalidateOnAnimation(this);
                } else {
                    stopDeceleration();
                }
            }
        }
    }

    /**
     * Zeroing x ends the fling, because computeScroll does nothing while x is 0.
     */
    public void stopDeceleration() {
        mDecelerationVelocity = new PointF(0, 0);
    }

    private VelocityTracker mVelocityTracker; // 监测滑动手指松开之后視圖應該SCROLL的距离

    private PointF mTouchPointCenter = new PointF(); // 触摸点中心位置

    private PointF mTouchStartPoint = new PointF(); // 触摸开始位置点

    /**
     * Set on ACTION_POINTER_DOWN. -1 means the midpoint hit no candle, and performZoom then leaves
     * position unchanged.
     */
    private int mTouchPosition = -1; // 缩放时两指中心所在的数据位置

    private int mTouchCandleNum = 15; // 缩放开始时的蜡烛数量

    private int mTouchStartPosition = 0; // 缩放开始时的起始数据点位置

    private float mSavedXDist = 1f; // 缩放开始时两指的x方向距离

    private float mSavedDist = 1f; // 缩放开始时两指的距离

    /**
     * Timestamp of the previous fling frame. computeScroll multiplies velocity by the time since
     * then to get the frame's distance.
     */
    private long mDecelerationLastTime = 0;

    private PointF mDecelerationCurrentPoint = new PointF();

    private PointF mDecelerationVelocity = new PointF();

    /**
     * 记录触摸事件，用于计算滑动速度
     *
     * @param event
     */
    private void obtainVelocityTracker(MotionEvent event) {
        // The tracker is created lazily and recycled on ACTION_UP or cancel, so one tracker covers
        // exactly one gesture.
        if (mVelocityTracker == null) { //初始化
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(event);
    }

    // 释放
    private void releaseVelocityTracker() {
        if (mVelocityTracker != null) {
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
    }

    /**
     * Reset to 0 when a fling starts. computeScroll treats 0 as not yet set, so the fling's first
     * frame becomes the baseline.
     */
    private float mLastFlingDist = 0f;

    // 拖动
    private boolean performDrag(MotionEvent event) {
        boolean isHandled = false;
        // Distance since the last step, in raw coordinates. moveX is reset after each step, so
        // every step measures afresh.
        float indexX = event.getRawX() - moveX;
        if ((indexX < 0 - dataSpacing / 2)) { //向左滑
            moveX = event.getRawX();
            isMoved = true;
            if (data.size() >= candleNum) {
                // Movement in slots, with at least one once past the half-slot threshold. For
                // example, 23 px left with 10 px slots moves position 2 toward later items.
                int count = (int) Math.abs(indexX / dataSpacing);
                if (count == 0) {
                    count = 1;
                }
                position += count;
                // Clamped so the window stays full; with data.size() equal to candleNum, position
                // stays 0. Lists shorter than candleNum do not drag at all.
                if (position >= data.size() - candleNum) {
                    position = data.size() - candleNum;
                }
                invalidate();
                isHandled = true;
            }
        } else if (indexX > dataSpacing / 2) { //向右滑
            moveX = event.getRawX();
            isMoved = true;
            if (data.size() >= candleNum) {
                int count = (int) Math.abs(indexX / dataSpacing);
                if (count == 0) {
                    count = 1;
                }
                position -= count;
                if (position <= 0) {
                    position = 0;
                }
                invalidate();
                isHandled = true;
                Log.d("EEEEE", "position2: " + position);
            }
        }else{
            // Moves under half a slot are still consumed, so the parent does not receive them.
            isHandled = true;
        }
        return isHandled;
    }


    // 吸附
    private boolean performAsorption(MotionEvent event) {
        boolean isHandled = false;
        // The crosshair moves only after the hold timer has set isStartMoved, and only when there
        // is data to hit-test.
        if (isStartMoved && data != null && data.size() > 0) {
            calculationCrossLine(event);
        }
        isHandled = true;
        return isHandled;

    }

    // 缩放
    private boolean performZoom(MotionEvent event) {
        boolean isHandled = false;
        if (event.getPointerCount() >= 2) {
            final float distanceSpacing = ChartUtils.spacing(event);
            if (distanceSpacing > 10) {
                // Ratio of the current horizontal finger spread to the spread at the start of the
                // zoom. Above 1 the fingers are spreading and fewer candles will be shown.
                float scale = ChartUtils.getXDist(event) / mSavedXDist;
                final boolean isZoomingOut = (scale < 1);
                // Spreading is refused once candleNum is at or below minCandleNum, and pinching
                // once it is at or above maxCandleNum. The check uses the value before this step's
                // change.
                if ((!isZoomingOut ? candleNum <= minCandleNum : candleNum >= maxCandleNum)) {
                    return false;
                }
                isMoved = true;
                if (mTouchPosition != -1) {
                    // Keeps the touched item at the same fraction of the width. For example, a
                    // start position of 100, touch index 127 and scale 2 give 127 - 27 / 2 =
                    // 113.5, truncated to 113, so 127 stays 14 of 27 slots in, as it was 27 of 54.
                    position = (int) (mTouchPosition - (mTouchPosition - mTouchStartPosition) / (scale));
                }
                if (position < 0) {
                    position = 0;
                }
                // Scales from the candle count saved at zoom start, not the current one: 54 / 2 =
                // 27, and 54 / 0.5 = 108.
                candleNum = (int) ((float) mTouchCandleNum / scale);
                invalidate();
            }
        }
        isHandled = true;
        return isHandled;
    }

    //计算位置
    private void calculationCrossLine(MotionEvent event) {
        float startX = getStrokeWidth() + getStrokeLeft();
        //现货模式下从上一个数据点的结束位置开始判断，避免点在间隙处无响应
        float checkX = startX;
        float endX = startX;
        KLineData entity;
        float openY = 0;
        float closeY = 0;
        int size = 0;
        if (data != null) {
            size = data.size();
        }
        // Hit-tests the visible slots in order and stops at the first match. A touch in no slot
        // leaves the crosshair unchanged.
        for (int i = position,count = 0; i < size && i < candleNum + position; i++,count++) {
            entity = data.get(i);
            openY = upChartBottom - (float) (entity.getOpen() - upMinData) * upDataRatio;
            closeY = upChartBottom - (float) (entity.getClose() - upMinData) * upDataRatio;
            endX = getStrokeWidth() + getStrokeLeft() + (dataSpacing * (count + 1) - dataSpacing * 0.5f);
            // Outside spot mode, only the half-width body counts as a hit and touches in the gaps
            // miss. In spot mode checkX is the previous body's end, so a gap belongs to the next
            // item.
            if ((event.getX() > checkX) && (event.getX() < endX)) {
                isShowCrossLine = true;
                // crossX is the body centre, and crossY is the close level for every candle
                // direction, which is also where the tip text's price comes from.
                crossX = startX + (endX - startX) / 2;
                if (openY < closeY) {//涨(阳线)
                    crossY = closeY;
                } else if (openY > closeY) {//跌(阴线)
                    crossY = closeY;
                } else {
                    crossY = openY;
                }
                crossPointData = data.get(i);
                if (l != null) {
                    // The listener gets i, the absolute list index of the hit item, together with
                    // the colour arrays from the last draw.
                    l.transferData(this,isShowCrossLine, crossX, upColors, downColors, data, i, mIndexType);
                }
                invalidate();
                break;
            }
            startX = getStrokeWidth() + getStrokeLeft() + dataSpacing * (count + 1);
            if (isSpotMode) {
                checkX = endX;
            } else {
                checkX = startX;
            }
        }
    }

    //获取缩放时，手指按下去的位置
    private int calculationTouchPosition(PointF touchPointCenter) {
        // Same slot geometry as calculationCrossLine, without the spot-mode gap rule. Returns the
        // absolute list index, or -1 when the point falls in a gap or past the last visible item.
        int touchPos = -1;
        float startX = getStrokeWidth() + getStrokeLeft();
        float endX = startX;
        KLineData entity;
        for (int i = position,count = 0; i < data.size() && i < candleNum + position; i++,count++) {
            entity = data.get(i);
            endX = getStrokeWidth() + getStrokeLeft() + (dataSpacing * (count + 1) - dataSpacing * 0.5f);
            if ((touchPointCenter.x > startX) && (touchPointCenter.x < endX)) {
                return i;
            }
            startX = getStrokeWidth() + getStrokeLeft() + dataSpacing * (count + 1);
        }
        return touchPos;
    }

    public float getTextSize() {
        return textSize;
    }

    /**
     * Takes effect on the next draw. Only label text and metrics change; spacing keeps the value
     * set in init.
     */
    public void setTextSize(float textSize) {
        this.textSize = textSize;

    }

    public float getSpacing() {
        return spacing;
    }

    /**
     * 设置上下坐标系之间的间距
     *
     * @param spacing 间距，小于9dp时使用默认间距（9dp * 2）
     */
    public void setSpacing(float spacing) {
        // The threshold and the fallback both come from MyUtils' value for 9. A value below the
        // threshold is replaced with twice that value.
        if (spacing < com.talranix.kedelllibrary.utils.MyUtils.getInstance().dp2px(getContext(),9)) {
            this.spacing = com.talranix.kedelllibrary.utils.MyUtils.getInstance().dp2px(getContext(),9) * 2;
        } else {
            this.spacing = spacing;
        }
    }

    /**
     * The value from the last onDraw, so it is 0 before the view has been drawn.
     */
    public float getUpChartBottom() {
        return upChartBottom;
    }

    public float getDownChartHeight() {
        return downChartHeight;
    }

    /**
     * One reusable runnable per view. It keeps the last submitted list and type even after
     * clean(), which setIndexType relies on.
     */
    private NotifyRunnable notifyRunnable = new NotifyRunnable();

    public void setData(ArrayList<KLineData> data, IndexType type) {
        // The visible list is cleared at once, so until the posted runnable runs the chart draws
        // as empty rather than mixing the old list with the new window.
        this.data = null;
        if (this.data == null) {
            // position always restarts at the last page here. For example, 200 items with
            // candleNum 54 give position 146; a list shorter than candleNum starts at 0.
            if (data != null && data.size() >= candleNum) {
                //重置到最上面的一页,
                position = data.size() - candleNum;
            } else {
                //重置到第一页,
                position = 0;
            }
        } else {
            if (data != null && data.size() >= candleNum) {
                if (position > data.size() - candleNum) {
                    position = data.size() - candleNum;
                }
            } else {
                position = 0;
            }
        }

        // Removing any pending run before re-posting means that when several setData calls arrive
        // quickly, only the latest list and type are calculated.
        handler.removeCallbacks(notifyRunnable);
        notifyRunnable.setData(data, type);
        handler.post(notifyRunnable);
    }

    /**
     * A Handler created with no arguments binds to the Looper of the thread that constructs the
     * view. It is only used to post notifyRunnable; messages are ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                default:
                    break;
            }
        }
    };

    public void setIndexType(IndexType type) {
        // Changing the indicator resubmits the current list, which also resets `position` to the
        // last page. If `data` is still null, the last submitted list is used instead; if none
        // was submitted, nothing is recalculated and mIndexType stays as it was.
        setData(data != null ? data : notifyRunnable.data, type);
    }

    /**
     * @param isShowTime 设置为true时显示时分
     */
    public void setShowTime(boolean isShowTime) {
        // Read by drawTime to choose how many trailing characters to cut from each time string.
        this.isShowTime = isShowTime;
    }

    /**
     * 需要手动重新加载页面数据
     */
    public void clean() {
        // Only the displayed list is dropped. notifyRunnable keeps its copy, so a later
        // setIndexType call can still rebuild the chart from it.
        data = null;
        invalidate();

    }

    /**
     * Carries one list and one type from setData to the Handler's thread. There it calculates the
     * indicator and then publishes both to the view together.
     */
    class NotifyRunnable implements Runnable {
        private ArrayList<KLineData> data = null;
        private IndexType type = IndexType.VOL;

        public NotifyRunnable() {
        }

        public void setData(ArrayList<KLineData> d, IndexType indexType) {
            data = d;
            type = indexType;
        }

        public IndexType getType() {
            return type;
        }

        @Override
        public void run() {
            // A null list is ignored, leaving data null and mIndexType unchanged.
            if (data != null) {
                //计算所选的指标
                if (type == IndexType.VOL) {
                    // Only the selected indicator is calculated, so switching types always goes
                    // through setData to compute the new one.
                    data = IndexCalculation.calculationVol(data);
                } else if (type == IndexType.MACD) {
                    data = IndexCalculation.calculationMACD(data);
                } else if (type == IndexType.BOLL) {
                    data = IndexCalculation.calculationBOLL(data);
                } else if (type == IndexType.KDJ || type == IndexType.KD) {
                    data = IndexCalculation.calculationKDJ(data);
                } else if (type == IndexType.RSI) {
                    data = IndexCalculation.calculationRSI(data);
                } else if (type == IndexType.BIAS) {
                    data = IndexCalculation.calculationBIAS(data);
                } else if (type == IndexType.BRAR) {
                    data = IndexCalculation.calculationBRAR(data);
                } else if (type == IndexType.CCI) {
                    data = IndexCalculation.calculationCCI(data);
                } else if (type == IndexType.DMI) {
                    data = IndexCalculation.calculationDMI(data);
                } else if (type == IndexType.CR) {
                    data = IndexCalculation.calculationCR(data);
                } else if (type == IndexType.PSY) {
                    data = IndexCalculation.calculationPSY(data);
                } else if (type == IndexType.DMA) {
                    data = IndexCalculation.calculationDMA(data);
                } else if (type == IndexType.TRIX) {
                    data = IndexCalculation.calculationTRIX(data);
                }

                // The list and type are assigned one after the other, so a draw never pairs an
                // indicator with a list on which it was not calculated.
                KLineChartView.this.data = data;
                mIndexType = type;
                // Only plain mode triggers a redraw here; during a drag, zoom or hold, the
                // gesture's next invalidate shows the new data.
                if (touchMode == 0) {
                    postInvalidate();
                }
            }
        }
    }

    public IndexType getIndexType() {
        // Returns the most recently requested type, which can differ from the drawn mIndexType
        // until the posted runnable has run.
        return notifyRunnable.getType();
    }

    public boolean isDrawOutside() {
        return isDrawOutside;
    }

    /**
     * 设置是否绘制到外边
     *
     * @param isDrawOutside 是否绘制到外边
     * @param paddingRight  如果是绘制到外边（即isDrawOutside为true），右侧需要的空白大小
     */
    public void setDrawOutside(boolean isDrawOutside, float paddingLeft, float paddingRight) {
        // The flag moves axis labels and the crosshair price tag between the chart's inside and
        // the right padding; both padding values are applied as the left and right strokes.
        this.isDrawOutside = isDrawOutside;
        if (false) {
            setStrokeLeft(1);
            setStrokeRight(1);
        } else {
            setStrokeLeft(paddingLeft);
            setStrokeRight(paddingRight);
        }
        invalidate();
    }


    public void setCandleNum(int number) {
        // No redraw is requested. position is reset to the last page or 0, and the max and min
        // bounds are not applied here.
        candleNum = number;

        if (data != null && data.size() >= candleNum) {
            //重置到最上面的一页,
            position = data.size() - candleNum;
        } else {
            //重置到第一页,
            position = 0;
        }
    }

    public void setMaxCandleNum(int max) {
        // Read only by performZoom, which stops pinching once candleNum reaches this value.
        maxCandleNum = max;
    }

    public void setMinCandleNum(int min) {
        // Read only by performZoom, which stops spreading once candleNum reaches this value.
        minCandleNum = min;
    }

    //设置小数点位数
    private int num = 2;

    /**
     * 设置小数点后的位数，默认是2位
     *
     * @param num
     */
    public void setNum(int num) {
        // Passed to Parse.parse2String for prices, moving averages and most indicator labels.
        // Volume labels use their own fixed formatting.
        this.num = num;
    }

    public void setKLineListener(KLineListener l) {
        // Receives crosshair updates from calculationCrossLine, and a hide notice on ACTION_UP
        // outside spot mode.
        this.l = l;
    }

    /**
     * 当手指点触屏幕或松开时会回调
     */
    public interface KLineListener {

        /**
         * 数据改变
         *
         * @param view
         * @param isShowCrossLine 是否显示定位交叉线 ，当手指松开（MotionEvent.ACTION_UP）会影藏定位交叉线
         * @param crossX          当前定位线的x坐标位置 ,相对于整个控件
         * @param candleLineColor 坐标系上曲线的颜色
         * @param VOLLineColor    坐标系下方曲线的颜色
         * @param data            数据源，此处传入的是控件上的数据，已经加了均线数据、Vol、MACD等数据
         * @param currentPost     当前定位点所处在数据源中的位置，也可以使用crossX计算而来
         * @param indexType       当前VOL、MACD等的所选类型
         */
        public void transferData(View view, boolean isShowCrossLine, float crossX, int[] candleLineColor, int[] VOLLineColor, ArrayList<KLineData> data, int currentPost, IndexType indexType);
    }

    public void setOnKLineChartClickListener(OnKLineChartClickListener l) {
        // Called only outside spot mode, when a plain-mode touch lifts within 30 px of where it
        // went down.
        clickL = l;
    }

    /**
     * Callback for a plain tap on the chart; it receives this view as the argument.
     */
    public interface OnKLineChartClickListener {
        public void click(View view);
    }
}
