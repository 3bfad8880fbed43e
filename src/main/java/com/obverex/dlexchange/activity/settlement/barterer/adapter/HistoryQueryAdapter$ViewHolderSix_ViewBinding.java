/*
 * Connects the fourteen text views of one history-query row to the fields of a ViewHolderSix, and
 * later releases them. The constructor finds each view by its resource id inside the row view and
 * stores it in the matching holder field. unbind sets the same fields back to null.
 * ButterKnife.bind, called in the holder's init block, finds this class by name and creates it.
 */
package com.obverex.dlexchange.activity.settlement.barterer.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obverex.dlexchange.R;

public final class HistoryQueryAdapter$ViewHolderSix_ViewBinding implements Unbinder {

    /**
     * This is the bound holder until unbind runs. After that it is null, which marks the binding
     * as cleared.
     */
    private HistoryQueryAdapter.ViewHolderSix target;

    /**
     * Each findRequiredViewAsType call throws if the id is missing from view or the view is not a
     * TextView, and the quoted field name appears in the message. A layout mismatch therefore
     * fails when the row is created, not when the field is first used.
     */
    public HistoryQueryAdapter$ViewHolderSix_ViewBinding(HistoryQueryAdapter.ViewHolderSix target, View view) {
        this.target = target;
        target.outNumTv = Utils.findRequiredViewAsType(view, R.id.historyquery_tv_title_value, "field 'outNumTv'", TextView.class); // 出库编号
        target.nameTv = Utils.findRequiredViewAsType(view, R.id.historyquery_tv_name, "field 'nameTv'", TextView.class); // 谷物名称
        target.typeTv = Utils.findRequiredViewAsType(view, R.id.historyquery_tv_type, "field 'typeTv'", TextView.class); // 谷物种类
        target.yearTv = Utils.findRequiredViewAsType(view, R.id.historyquery_tv_year, "field 'yearTv'", TextView.class); // 年份
        target.numTv = Utils.findRequiredViewAsType(view, R.id.historyquery_tv_num, "field 'numTv'", TextView.class); // 数量
        target.stateTv = Utils.findRequiredViewAsType(view, R.id.historyquery_tv_state, "field 'stateTv'", TextView.class); // 状态
        target.bugTv = Utils.findRequiredViewAsType(view, R.id.historyquery_tv_value_buy, "field 'bugTv'", TextView.class); // 等级
        target.warehouseTv = Utils.findRequiredViewAsType(view, R.id.historyquery_tv_value_warehouse, "field 'warehouseTv'", TextView.class); // 库点名称
        target.sellTv = Utils.findRequiredViewAsType(view, R.id.historyquery_tv_value_sell, "field 'sellTv'", TextView.class); // 卖方
        target.buyTv = Utils.findRequiredViewAsType(view, R.id.historyquery_tv_value_bug, "field 'buyTv'", TextView.class); // 买方
        target.timeTv = Utils.findRequiredViewAsType(view, R.id.time__tv, "field 'timeTv'", TextView.class); // 出库日期
        // billTv, cardetailTv and outdetailTv are the three views that the adapter gives click
        // listeners.
        target.billTv = Utils.findRequiredViewAsType(view, R.id.historyquery_tv_bill, "field 'billTv'", TextView.class);
        target.cardetailTv = Utils.findRequiredViewAsType(view, R.id.historyquery_tv_cardetail, "field 'cardetailTv'", TextView.class);
        target.outdetailTv = Utils.findRequiredViewAsType(view, R.id.historyquery_tv_outdetail, "field 'outdetailTv'", TextView.class);

    }

    /**
     * A second call throws IllegalStateException, because target is already null. The holder is
     * read into a local before the field is cleared, so the views can still be released.
     */
    @Override
    public void unbind() {
        HistoryQueryAdapter.ViewHolderSix target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Once these are null, reading any of these lateinit Kotlin fields throws.
        target.outNumTv = null;
        target.nameTv = null;
        target.typeTv = null;
        target.yearTv = null;
        target.numTv = null;
        target.stateTv = null;
        target.bugTv = null;
        target.warehouseTv = null;
        target.sellTv = null;
        target.buyTv = null;
        target.timeTv = null;
        target.billTv = null;
        target.cardetailTv = null;
        target.outdetailTv = null;

    }
}
