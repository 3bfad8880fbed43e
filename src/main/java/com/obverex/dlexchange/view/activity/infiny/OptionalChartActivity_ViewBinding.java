/*
 * Binds the chart activity's views with Butter Knife so the activity never looks them up itself.
 * The constructor first lets the base binding run, then assigns each view field on the target and
 * attaches click listeners to the switch-screen button and the six period labels. Every listener
 * forwards the clicked view to the target's onClick. unbind later nulls the same fields and
 * detaches the listeners, so it must run after the constructor and at most once.
 */
package com.obverex.dlexchange.view.activity.infiny;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.talranix.kedelllibrary.stock.TimeChartView;
import com.obverex.dlexchange.R;
import com.obverex.dlexchange.view.base.BaseActivity_ViewBinding;
import com.obverex.dlexchange.widget.KStockView;

/**
 * Type parameter T lets subclasses of OptionalChartActivity reuse this binding; the base class
 * keeps the target for unbind.
 */
public class OptionalChartActivity_ViewBinding<T extends OptionalChartActivity>
        extends BaseActivity_ViewBinding<T> {
    /**
     * Only the views that get click listeners are kept here, so unbind can detach them; all other
     * bound views are held only by the target's fields.
     */
    private View ivSwitchScreenDirectionView;
    private View tvTimeView;
    private View tvDayKView;
    private View tvOneMinKView;
    private View tvWeekKView;
    private View tvMonthKView;
    private View tvKChooseView;

    /**
     * Every lookup runs eagerly in the constructor against source, so the activity's content view
     * must already be set when binding happens.
     */
    public OptionalChartActivity_ViewBinding(T target, Finder finder, Object source) {
        super(target, finder, source);

        View view;
        // findOptionalView tolerates a layout without this id, so the listener below is attached
        // only when the view exists, and unbind repeats the same null check.
        view = finder.findOptionalView(source, R.id.iv_switch_screen_direction);
        target.ivSwitchScreenDirection = finder.castView(view, R.id.iv_switch_screen_direction, "field 'ivSwitchScreenDirection'", ImageView.class);
        if (view != null) {
            ivSwitchScreenDirectionView = view;
            // DebouncingOnClickListener filters rapid repeated clicks before calling doClick, so a
            // double tap reaches onClick once.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    // All seven listeners call the same onClick with the clicked view, so the
                    // activity must tell the buttons apart itself, for example by view id.
                    target.onClick(p0);
                }
            });
        }
        // Like the switch-screen button, this label is optional, so tvInstrumentId can be left
        // null and the activity must check it before use.
        target.tvInstrumentId = finder.findOptionalViewAsType(source, R.id.tv_instrument_id, "field 'tvInstrumentId'", TextView.class);
        // Required lookups make the Finder throw when the id is missing or the view has another
        // type; the quoted field name goes into that error message.
        target.tvLastPrice = finder.findRequiredViewAsType(source, R.id.tv_last_price, "field 'tvLastPrice'", TextView.class);
        target.tvUpperLowerPrice = finder.findRequiredViewAsType(source, R.id.tv_upper_lower_price, "field 'tvUpperLowerPrice'", TextView.class);
        target.tvUpperLowerPercent = finder.findRequiredViewAsType(source, R.id.tv_upper_lower_percent, "field 'tvUpperLowerPercent'", TextView.class);
        target.tvHighestPrice = finder.findRequiredViewAsType(source, R.id.tv_highest_price, "field 'tvHighestPrice'", TextView.class);
        target.tvLowestPrice = finder.findRequiredViewAsType(source, R.id.tv_lowest_price, "field 'tvLowestPrice'", TextView.class);
        target.tvOpenPrice = finder.findRequiredViewAsType(source, R.id.tv_open_price, "field 'tvOpenPrice'", TextView.class);
        target.tvClosePrice = finder.findRequiredViewAsType(source, R.id.tv_close_price, "field 'tvClosePrice'", TextView.class);
        target.tvLimitUpPrice = finder.findRequiredViewAsType(source, R.id.tv_limit_up_price, "field 'tvLimitUpPrice'", TextView.class);
        target.tvFallStopPrice = finder.findRequiredViewAsType(source, R.id.tv_fall_stop_price, "field 'tvFallStopPrice'", TextView.class);
        // The tvTime field is bound to the view with id tv_receipt_state, and a click on it goes
        // to onClick like the period labels.
        view = finder.findRequiredView(source, R.id.tv_receipt_state, "field 'tvTime'");
        target.tvTime = finder.castView(view, R.id.tv_receipt_state, "field 'tvTime'", TextView.class);
        // Required views are never null here, which is why unbind clears their listeners without a
        // null check.
        tvTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_day_k, "field 'tvDayK'");
        target.tvDayK = finder.castView(view, R.id.tv_day_k, "field 'tvDayK'", TextView.class);
        tvDayKView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_one_min_k, "field 'tvOneMinK'");
        target.tvOneMinK = finder.castView(view, R.id.tv_one_min_k, "field 'tvOneMinK'", TextView.class);
        tvOneMinKView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_week_k, "field 'tvWeekK'");
        target.tvWeekK = finder.castView(view, R.id.tv_week_k, "field 'tvWeekK'", TextView.class);
        tvWeekKView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_month_k, "field 'tvMonthK'");
        target.tvMonthK = finder.castView(view, R.id.tv_month_k, "field 'tvMonthK'", TextView.class);
        tvMonthKView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_k_choose, "field 'tvKChoose'");
        target.tvKChoose = finder.castView(view, R.id.tv_k_choose, "field 'tvKChoose'", TextView.class);
        tvKChooseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The two chart views are bound by their own classes, so the layout must declare exactly
        // these types under these ids or the lookup fails.
        target.timeChartView = finder.findRequiredViewAsType(source, R.id.time_chart_view, "field 'timeChartView'", TimeChartView.class);
        target.kStockView = finder.findRequiredViewAsType(source, R.id.k_stock_view, "field 'kStockView'", KStockView.class);
    }

    @Override
    public void unbind() {
        // The target is read into a local before super.unbind(), so the fields below can still be
        // cleared whatever the base call does with this.target.
        T target = this.target;

        super.unbind();

        // Nulling the fields drops the target's references to the views, so the activity must not
        // touch them after unbind.
        target.ivSwitchScreenDirection = null;
        target.tvInstrumentId = null;
        target.tvLastPrice = null;
        target.tvUpperLowerPrice = null;
        target.tvUpperLowerPercent = null;
        target.tvHighestPrice = null;
        target.tvLowestPrice = null;
        target.tvOpenPrice = null;
        target.tvClosePrice = null;
        target.tvLimitUpPrice = null;
        target.tvFallStopPrice = null;
        target.tvTime = null;
        target.tvDayK = null;
        target.tvOneMinK = null;
        target.tvWeekK = null;
        target.tvMonthK = null;
        target.tvKChoose = null;
        target.timeChartView = null;
        target.kStockView = null;

        // Mirrors the optional lookup: when the layout had no switch-screen button, there is no
        // listener to remove.
        if (ivSwitchScreenDirectionView != null) {
            ivSwitchScreenDirectionView.setOnClickListener(null);
            ivSwitchScreenDirectionView = null;
        }
        // No null checks from here on, so a second unbind would throw a NullPointerException on
        // these already cleared fields.
        tvTimeView.setOnClickListener(null);
        tvTimeView = null;
        tvDayKView.setOnClickListener(null);
        tvDayKView = null;
        tvOneMinKView.setOnClickListener(null);
        tvOneMinKView = null;
        tvWeekKView.setOnClickListener(null);
        tvWeekKView = null;
        tvMonthKView.setOnClickListener(null);
        tvMonthKView = null;
        tvKChooseView.setOnClickListener(null);
        tvKChooseView = null;
    }
}
