/*
 * Shows a K-line chart above a horizontal tab strip with one tab per KLineChartView.IndexType
 * constant, in declaration order. Tapping a tab moves the highlight, stores the type in the shared
 * indexType field and switches the chart's index. setKLineData reads that field, so new data keeps
 * the chosen index. setThemeName switches the strip background and passes the theme on to the
 * chart and the tab adapter.
 */
package com.obverex.dlexchange.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talranix.kedelllibrary.stock.KLineChartView;
import com.talranix.kedelllibrary.stock.KLineData;
import com.obverex.dlexchange.R;

import java.util.ArrayList;

/**
 * KLine切换指标
 */

public class KStockView extends LinearLayout {
    private KLineChartView kLineChartView;
    private TextView settingTextView;
    private RecyclerView indexRecyclerView;
    private IndexAdapter mIndexAdapter;
    /**
     * Shared by the tab click handler and setKLineData. It starts as VOL, while the adapter
     * separately starts with tab 0 highlighted.
     */
    private KLineChartView.IndexType indexType = KLineChartView.IndexType.VOL;
    private LinearLayout llIndexRoot;

    /**
     * Goes through the two-argument constructor, which calls init; each constructor path runs init
     * exactly once.
     */
    public KStockView(Context context) {
        this(context, null);
    }

    public KStockView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public KStockView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Attaches the layout to this view, so the findViewById calls below search its children.
        inflate(context, R.layout.view_k_stock, this);
        kLineChartView = (KLineChartView) findViewById(R.id.k_line_chart_view);
        llIndexRoot = (LinearLayout) findViewById(R.id.ll_index_root);
        indexRecyclerView = (RecyclerView) findViewById(R.id.rv_index);
        settingTextView = (TextView) findViewById(R.id.tv_setting);
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        indexRecyclerView.setLayoutManager(linearLayoutManager);
        mIndexAdapter = new IndexAdapter();
        indexRecyclerView.setAdapter(mIndexAdapter);

    }

    public void setKLineData(ArrayList<KLineData> kLineDataList) {
        // The data is drawn with the index type of the selected tab, VOL until a tab is clicked.
        kLineChartView.setData(kLineDataList, indexType);
    }

    public void setNum(int num) {
        kLineChartView.setNum(num);
    }

    public void setThemeName(String themeName) {
        // Only the exact string "day" selects the day look; any other value selects night, and
        // null throws here.
        if (themeName.equals("day")) {
            llIndexRoot.setBackgroundResource(R.drawable.shape_chart_index_bg_day);
        } else {
            llIndexRoot.setBackgroundResource(R.drawable.shape_chart_index_bg_night);
        }
        kLineChartView.setThemeName(themeName);
        mIndexAdapter.setTheme(themeName);
    }

    static class IndexHolder extends RecyclerView.ViewHolder {

        public IndexHolder(View itemView) {
            super(itemView);
        }
    }

    class IndexAdapter extends RecyclerView.Adapter<IndexHolder> {
        /**
         * Starts as "day"; setTheme rebinds the tabs only when the name actually changes.
         */
        private String themeName = "day";
        private int selectedIndex = 0;

        public IndexAdapter() {
        }

        public void setTheme(String themeName) {
            if (!this.themeName.equals(themeName)) {
                this.themeName = themeName;
                notifyDataSetChanged();
            }
        }

        /**
         * A repeated tap on the selected tab skips the full rebind.
         */
        public void setSelectedIndex(int index) {
            if (index != this.selectedIndex) {
                this.selectedIndex = index;
                notifyDataSetChanged();
            }
        }

        @Override
        public IndexHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            final View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_item_k_stock_index, parent, false);
            return new IndexHolder(itemView);
        }

        @Override
        public void onBindViewHolder(IndexHolder holder, int position) {
            // The position is captured for the listener, which is replaced on every bind.
            final int index = position;
            TextView tv = (TextView) holder.itemView;
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setSelectedIndex(index);
                    // The tab position is used directly as the enum ordinal; for example, the
                    // third tab selects values()[2].
                    indexType = KLineChartView.IndexType.values()[index];
                    kLineChartView.setIndexType(indexType);
                }
            });
            // The selected tab uses the same text color in both themes; only the backgrounds and
            // unselected colors differ.
            if (themeName.equals("day")) {
                if (selectedIndex == position) {
                    tv.setTextColor(0xff648AC7);
                    tv.setBackgroundColor(0xffffffff);
                } else {
                    tv.setTextColor(0xff9B9B9B);
                    tv.setBackgroundColor(0xffE5E6E8);
                }
            } else {
                if (selectedIndex == position) {
                    tv.setTextColor(0xff648AC7);
                    tv.setBackgroundColor(0xff2F2F2F);
                } else {
                    tv.setTextColor(0xff707070);
                    tv.setBackgroundColor(0xff151619);
                }
            }

            tv.setText(KLineChartView.IndexType.values()[position].getValue());
        }

        @Override
        public int getItemCount() {
            // One tab per enum constant, so adding a constant adds a tab.
            return KLineChartView.IndexType.values().length;
        }
    }
}
