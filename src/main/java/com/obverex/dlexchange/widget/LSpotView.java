/*
 * Wraps a K-line chart, inflated from view_l_spot, inside a linear layout so callers can hand it
 * candle data, a count and a theme name. init switches the chart into spot mode, and every public
 * setter forwards straight to that inner chart.
 */
package com.obverex.dlexchange.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.talranix.kedelllibrary.stock.KLineChartView;
import com.talranix.kedelllibrary.stock.KLineData;
import com.obverex.dlexchange.R;

import java.util.ArrayList;

/**
 * @describe 行情股票曲线图
 */

public class LSpotView extends LinearLayout {

    private KLineChartView kLineChartView;

    /**
     * Handed to the chart together with every data list; nothing in this class changes it, so the
     * chart always receives VOL from here.
     */
    private KLineChartView.IndexType indexType = KLineChartView.IndexType.VOL;

    public LSpotView(Context context) {
        this(context, null);
    }

    public LSpotView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LSpotView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Used by the inflating constructors; the layout must contain a KLineChartView with id
     * k_line_chart_view, or the cast fails and the setters below have nothing to forward to.
     */
    private void init(Context context) {
        inflate(context, R.layout.view_l_spot, this);
        kLineChartView = (KLineChartView) findViewById(R.id.k_line_chart_view);
        kLineChartView.setSpotMode(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
    }

    public void setKLineData(ArrayList<KLineData> kLineDataList) {
        kLineChartView.setData(kLineDataList, indexType);
    }

    public void setNum(int num) {
        kLineChartView.setNum(num);
    }

    public void setThemeName(String themeName) {
        kLineChartView.setThemeName(themeName);
    }

}
