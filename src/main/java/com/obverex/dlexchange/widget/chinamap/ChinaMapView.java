/*
 * Draws the provinces as rounded square tiles on an 8 by 9 grid and lets a tap choose one. onDraw
 * and onTouchEvent both get the tile size from cellSize, so a touch maps to the same cell that was
 * drawn. Lifting a finger over a tile calls selectAProvince, which stores the tile in mSelected,
 * requests a redraw and tells the listener; onDraw then fills that tile with the selected colour.
 * The colour setters only store a value and request a redraw.
 */
package com.obverex.dlexchange.widget.chinamap;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 中国地图（方块示意图）：每个省级行政区一个方块，按大致地理方位排列，点击方块选中该省。
 * The map is 1450 px wide at its natural size (8 columns × 9 rows of square tiles); the selected
 * province is filled with the selected colour, the others with the map colour.
 */
public class ChinaMapView extends View {
    /**
     * The grid must cover every Area position: columns 0 to 7 and rows 0 to 8 are used.
     */
    private static final int COLUMNS = 8;
    private static final int ROWS = 9;
    /**
     * Preferred width in px; onMeasure derives the preferred height from it.
     */
    private static final int MAP_WIDTH = 1450;

    private final Paint mFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private int mSelectedColor = 0xFFFFB300;
    private int mMapColor = 0xFF90A4AE;
    private int mTextColor = 0xFF263238;
    /**
     * Null until the first selection, so no tile is highlighted at first.
     */
    private Area mSelected;
    private OnProvinceSelectedListener mListener;

    public ChinaMapView(Context context) {
        this(context, null);
    }

    public ChinaMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setStrokeWidth(4);
        mBorderPaint.setColor(0xFFFFFFFF);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setSelectdColor(int color) {
        mSelectedColor = color;
        invalidate();
    }

    public void setMapColor(int color) {
        mMapColor = color;
        invalidate();
    }

    /**
     * The border colour is also the label colour of the selected tile.
     */
    public void setBorderColor(int color) {
        mBorderPaint.setColor(color);
        invalidate();
    }

    public void setTextColor(int color) {
        mTextColor = color;
        invalidate();
    }

    public void setOnProvinceSelectedListener(OnProvinceSelectedListener listener) {
        mListener = listener;
    }

    /**
     * 选中一个省并通知监听者；再次选中同一个省时 sameClick 为 true
     */
    public void selectAProvince(Area area) {
        // Compared before mSelected is overwritten, so sameClick is true only when the same area
        // is chosen twice in a row; programmatic calls notify the listener too.
        boolean sameClick = area == mSelected;
        mSelected = area;
        invalidate();
        if (mListener != null) {
            mListener.onProvinceSelected(area, sameClick);
        }
    }

    /**
     * Takes the smaller of the two so the whole grid fits and tiles stay square: for an 800 by
     * 1200 view, 100 and 133.3 give 100, so the grid fills 800 by 900 and leaves 300 px empty
     * below.
     */
    private float cellSize() {
        return Math.min((float) getWidth() / COLUMNS, (float) getHeight() / ROWS);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = resolveSize(MAP_WIDTH, widthMeasureSpec);
        // Integer math gives 1450 * 9 / 8 = 1631, keeping cells almost square at the preferred
        // size (about 181 px each way).
        int height = resolveSize(MAP_WIDTH * ROWS / COLUMNS, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = cellSize();
        // Each tile is inset by 4% of the cell on every side, and corners use twice that radius: a
        // 100 px cell gives a 92 px tile with radius 8.
        float gap = cell * 0.04f;
        mTextPaint.setTextSize(cell * 0.22f);
        // Every Area has a distinct column and row, so tiles never overlap and drawing order does
        // not matter.
        for (Area area : Area.values()) {
            mRect.set(area.column * cell + gap, area.row * cell + gap,
                    (area.column + 1) * cell - gap, (area.row + 1) * cell - gap);
            mFillPaint.setColor(area == mSelected ? mSelectedColor : mMapColor);
            canvas.drawRoundRect(mRect, gap * 2, gap * 2, mFillPaint);
            // The border is drawn after the fill so it lies on top of it.
            canvas.drawRoundRect(mRect, gap * 2, gap * 2, mBorderPaint);
            mTextPaint.setColor(area == mSelected ? mBorderPaint.getColor() : mTextColor);
            // drawText takes a baseline y, so shifting down by a third of the text size roughly
            // centres the label in the tile.
            canvas.drawText(area.name, mRect.centerX(), mRect.centerY() + mTextPaint.getTextSize() / 3, mTextPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Consuming ACTION_DOWN is what makes the view receive the matching ACTION_UP.
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            float cell = cellSize();
            // Casting truncates the coordinate to a cell index; cells with no area, or points past
            // the grid, match nothing and fall through to super.onTouchEvent.
            int column = (int) (event.getX() / cell);
            int row = (int) (event.getY() / cell);
            for (Area area : Area.values()) {
                if (area.column == column && area.row == row) {
                    selectAProvince(area);
                    // performClick also runs any OnClickListener and accessibility click handling
                    // after the province is selected.
                    performClick();
                    return true;
                }
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /**
     * 省级行政区：简称（显示用）、全称（查询区县用）和在方块图上的列、行
     */
    public enum Area {
        HeiLongJiang("黑龙江", "黑龙江省", 7, 0),
        NeiMengGu("内蒙古", "内蒙古自治区", 5, 1),
        JiLin("吉林", "吉林省", 7, 1),
        XinJiang("新疆", "新疆维吾尔自治区", 1, 2),
        GanSu("甘肃", "甘肃省", 3, 2),
        BeiJing("北京", "北京市", 5, 2),
        LiaoNing("辽宁", "辽宁省", 7, 2),
        QingHai("青海", "青海省", 2, 3),
        NingXia("宁夏", "宁夏回族自治区", 3, 3),
        ShanXi("山西", "山西省", 4, 3),
        HeBei("河北", "河北省", 5, 3),
        TianJin("天津", "天津市", 6, 3),
        XiZang("西藏", "西藏自治区", 1, 4),
        SiChuan("四川", "四川省", 2, 4),
        ShaanXi("陕西", "陕西省", 3, 4),
        HeNan("河南", "河南省", 4, 4),
        ShanDong("山东", "山东省", 5, 4),
        YunNan("云南", "云南省", 2, 5),
        ChongQing("重庆", "重庆市", 3, 5),
        HuBei("湖北", "湖北省", 4, 5),
        AnHui("安徽", "安徽省", 5, 5),
        JiangSu("江苏", "江苏省", 6, 5),
        GuiZhou("贵州", "贵州省", 3, 6),
        HuNan("湖南", "湖南省", 4, 6),
        JiangXi("江西", "江西省", 5, 6),
        ZheJiang("浙江", "浙江省", 6, 6),
        ShangHai("上海", "上海市", 7, 6),
        GuangXi("广西", "广西壮族自治区", 3, 7),
        GuangDong("广东", "广东省", 4, 7),
        FuJian("福建", "福建省", 5, 7),
        TaiWan("台湾", "台湾省", 6, 7),
        HaiNan("海南", "海南省", 3, 8),
        AoMen("澳门", "澳门特别行政区", 4, 8),
        XiangGang("香港", "香港特别行政区", 5, 8);

        public final String name;
        public final String alias;
        final int column;
        final int row;

        Area(String name, String alias, int column, int row) {
            this.name = name;
            this.alias = alias;
            this.column = column;
            this.row = row;
        }
    }

    public interface OnProvinceSelectedListener {
        void onProvinceSelected(Area province, boolean sameClick);
    }
}
