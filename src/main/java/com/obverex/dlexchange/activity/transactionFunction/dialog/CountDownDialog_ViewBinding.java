/*
 * Looks up the six countdown digit text views and the close image in a CountDownDialog's view,
 * stores them in the dialog's fields, and forwards close clicks to onViewClicked. The constructor
 * must run on the inflated layout before the dialog reads these fields. After unbind they are null
 * again.
 */
package com.obverex.dlexchange.activity.transactionFunction.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obverex.dlexchange.R;

public final class CountDownDialog_ViewBinding implements Unbinder {
  private CountDownDialog target;

  /**
   * Only the clickable close view is kept here; the digit views carry no listener, so unbind only
   * has to null them on the dialog.
   */
  private View closeIvView;

  public CountDownDialog_ViewBinding(CountDownDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not a TextView, naming the
    // field in the message.
    target.hour1Tv = Utils.findRequiredViewAsType(source, R.id.hour_1_tv, "field 'hour1Tv'", TextView.class);
    target.hour2Tv = Utils.findRequiredViewAsType(source, R.id.hour_2_tv, "field 'hour2Tv'", TextView.class);
    target.minute1Tv = Utils.findRequiredViewAsType(source, R.id.minute_1_tv, "field 'minute1Tv'", TextView.class);
    target.minute2Tv = Utils.findRequiredViewAsType(source, R.id.minute_2_tv, "field 'minute2Tv'", TextView.class);
    target.second1Tv = Utils.findRequiredViewAsType(source, R.id.second_1_tv, "field 'second1Tv'", TextView.class);
    target.second2Tv = Utils.findRequiredViewAsType(source, R.id.second_2_tv, "field 'second2Tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.close_iv, "field 'closeIv' and method 'onViewClicked'");
    target.closeIv = Utils.castView(view, R.id.close_iv, "field 'closeIv'", ImageView.class);
    closeIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    CountDownDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hour1Tv = null;
    target.hour2Tv = null;
    target.minute1Tv = null;
    target.minute2Tv = null;
    target.second1Tv = null;
    target.second2Tv = null;
    target.closeIv = null;

    // Removing the listener drops the view's path to the dialog through the anonymous listener,
    // which captured target.
    closeIvView.setOnClickListener(null);
    closeIvView = null;
  }
}
