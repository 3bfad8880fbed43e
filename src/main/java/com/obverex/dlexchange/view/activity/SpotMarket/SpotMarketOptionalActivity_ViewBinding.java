/*
 * Binds the activity's annotated views and its click handler. The constructor looks up each
 * required view by id and assigns it to the target field. For the five day-range views it also
 * keeps the view and installs a debouncing listener that forwards to target.onClick. unbind lets
 * the base class unbind first, then clears the fields and removes those listeners.
 */
package com.obverex.dlexchange.view.activity.SpotMarket;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.obverex.dlexchange.R;
import com.obverex.dlexchange.view.base.BaseTabActivity_ViewBinding;
import com.obverex.dlexchange.widget.SpotGoodsView;

public class SpotMarketOptionalActivity_ViewBinding<T extends SpotMarketOptionalActivity> extends BaseTabActivity_ViewBinding<T> {
  /**
   * Kept only so unbind can detach the click listeners.
   */
  private View sevenDayLineView;
  private View thirtyDayLineView;
  private View ninetyDayLineView;
  private View halfYearLineView;
  private View oneYearLineView;

  public SpotMarketOptionalActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    // A required lookup throws if the id is missing from the layout or the view has another type;
    // the description string names the field in that message.
    target.tvOutPrice = finder.findRequiredViewAsType(source, R.id.tv_out_price, "field 'tvOutPrice'", TextView.class);
    target.tvDate = finder.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvHighestPrice = finder.findRequiredViewAsType(source, R.id.tv_highest_price, "field 'tvHighestPrice'", TextView.class);
    target.tvLowestPrice = finder.findRequiredViewAsType(source, R.id.tv_lowest_price, "field 'tvLowestPrice'", TextView.class);
    target.tvInsName = finder.findRequiredViewAsType(source, R.id.tv_instrument_name, "field 'tvInsName'", TextView.class);
    target.tvAveragePrice = finder.findRequiredViewAsType(source, R.id.tv_average_price, "field 'tvAveragePrice'", TextView.class);
    View view;
    // One lookup serves both the field and the click binding, so the description names both.
    view = finder.findRequiredView(source, R.id.tv_seven_day_line, "field 'tvSevenDayLine' and method 'onClick'");
    // Cast to RadioButton to match the field type the activity declares.
    target.tvSevenDayLine = finder.castView(view, R.id.tv_seven_day_line, "field 'tvSevenDayLine'", RadioButton.class);
    sevenDayLineView = view;
    // The debouncing listener drops clicks that arrive while an earlier click is still being
    // handled, so a rapid double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_thirty_day_line, "field 'tvThirtyDayLine' and method 'onClick'");
    target.tvThirtyDayLine = finder.castView(view, R.id.tv_thirty_day_line, "field 'tvThirtyDayLine'", TextView.class);
    thirtyDayLineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_ninety_day_line, "field 'tvNinetyDayLine' and method 'onClick'");
    target.tvNinetyDayLine = finder.castView(view, R.id.tv_ninety_day_line, "field 'tvNinetyDayLine'", TextView.class);
    ninetyDayLineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_half_year_line, "field 'tvHalfYearLine' and method 'onClick'");
    target.tvHalfYearLine = finder.castView(view, R.id.tv_half_year_line, "field 'tvHalfYearLine'", TextView.class);
    halfYearLineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_one_year_line, "field 'tvOneYearLine' and method 'onClick'");
    target.tvOneYearLine = finder.castView(view, R.id.tv_one_year_line, "field 'tvOneYearLine'", TextView.class);
    oneYearLineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound as a field only; it has no click handler.
    target.spotGoodsView = finder.findRequiredViewAsType(source, R.id.view_spot_line, "field 'spotGoodsView'", SpotGoodsView.class);
  }

  @Override
  public void unbind() {
    // Copies target to a local before super.unbind(), so the fields can still be cleared even if
    // the base drops its own reference.
    T target = this.target;
    super.unbind();

    target.tvOutPrice = null;
    target.tvDate = null;
    target.tvHighestPrice = null;
    target.tvLowestPrice = null;
    target.tvInsName = null;
    target.tvAveragePrice = null;
    target.tvSevenDayLine = null;
    target.tvThirtyDayLine = null;
    target.tvNinetyDayLine = null;
    target.tvHalfYearLine = null;
    target.tvOneYearLine = null;
    target.spotGoodsView = null;

    // Each listener is removed before the reference is dropped, so the views no longer call back
    // into the activity.
    sevenDayLineView.setOnClickListener(null);
    sevenDayLineView = null;
    thirtyDayLineView.setOnClickListener(null);
    thirtyDayLineView = null;
    ninetyDayLineView.setOnClickListener(null);
    ninetyDayLineView = null;
    halfYearLineView.setOnClickListener(null);
    halfYearLineView = null;
    oneYearLineView.setOnClickListener(null);
    oneYearLineView = null;
  }
}
