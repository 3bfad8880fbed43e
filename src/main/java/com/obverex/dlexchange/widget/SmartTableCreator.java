/*
 * Applies one fixed look to a SmartTable through its TableConfig: no table title or sequence
 * headers, size-15 fonts in the app's text colors, striped content rows, no grid lines and set
 * paddings. The class holds no per-table state, so the lazily created shared instance can style
 * any number of tables.
 */
package com.obverex.dlexchange.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.bin.david.form.core.SmartTable;
import com.bin.david.form.core.TableConfig;
import com.bin.david.form.data.CellInfo;
import com.bin.david.form.data.column.Column;
import com.bin.david.form.data.format.bg.BaseBackgroundFormat;
import com.bin.david.form.data.format.bg.BaseCellBackgroundFormat;
import com.bin.david.form.data.format.grid.BaseGridFormat;
import com.bin.david.form.data.style.FontStyle;
import com.obverex.dlexchange.R;

public class SmartTableCreator {
    private static SmartTableCreator tableCreator;

    /**
     * Double-checked lazy creation. The outer check skips locking once the instance exists, and
     * the inner check stops two threads that both saw null from each creating one.
     */
    public static SmartTableCreator getInstance() {
        if (tableCreator == null) {
            synchronized (SmartTableCreator.class) {//一个加锁，另一个if
                if (tableCreator == null) {
                    tableCreator = new SmartTableCreator();
                }
            }
        }
        return tableCreator;
    }

    /**
     * 创建table样式
     * @param smartTable
     * @param context
     */
    public void create(SmartTable smartTable, Context context) {
        TableConfig config = smartTable.getConfig();
        config.setShowTableTitle(false);//表格标题
        //列标题
        config.setColumnTitleStyle(
                new FontStyle(context, 15, context.getResources().getColor(R.color.mainAssistantTextColor)));
        //内容
        config.setContentStyle(
                new FontStyle(context, 15, context.getResources().getColor(R.color.mainTextColor)));
        config.setShowXSequence(false);//是否显示顺序横标
        config.setShowYSequence(false);//是否显示顺序纵标
        config.setContentBackground(new BaseBackgroundFormat(context.getResources().getColor(R.color.mainBackgroundColor)));//内容背景
        // A row gets the assistant component color, the same color as the column title background,
        // when row % 2 == 1. For example, row 3 is tinted, while row 4 returns 0 instead of a
        // color.
        config.setContentCellBackgroundFormat(new BaseCellBackgroundFormat<CellInfo>() {//设置内容的背景
            @Override
            public int getBackGroundColor(CellInfo cellInfo) {
                if (cellInfo.row % 2 == 1) {
                    return ContextCompat.getColor(context, R.color.mainassistantComponentColor);
                }
                return 0;
            }
        });
        config.setColumnTitleBackground(new BaseBackgroundFormat(
                context.getResources().getColor(R.color.mainassistantComponentColor)));//列标题背景
        // All four overrides return false, so neither content cells nor column titles get
        // horizontal or vertical lines. Rows are told apart only by the striped backgrounds.
        config.setTableGridFormat(new BaseGridFormat() {
            @Override
            protected boolean isShowHorizontalLine(int col, int row, CellInfo cellInfo) {
                return false;
            }

            @Override
            protected boolean isShowVerticalLine(int col, int row, CellInfo cellInfo) {
                return false;
            }

            @Override
            protected boolean isShowColumnTitleHorizontalLine(int col,
                    Column column) {
                return false;
            }

            @Override
            protected boolean isShowColumnTitleVerticalLine(int col, Column column) {
                return false;
            }
        });//格子线

        // Content cells get more vertical padding (40) than horizontal (20), while column titles
        // use 20 both ways.
        config.setVerticalPadding(40).setHorizontalPadding(20);//格子内边距
        config.setColumnTitleHorizontalPadding(20).setColumnTitleVerticalPadding(20);
        // 列标题内边距
    }
}
