/*
 * Looks up the fragment's views in the inflated root, stores them in its fields, and sends clicks
 * on the add image to the fragment's onViewClicked; unbind clears the fields and detaches the
 * listener. The constructor must run once per root view. Every lookup throws, naming the field, if
 * its id is absent or the view has another type. unbind may be called only once, because it nulls
 * target before anything else.
 */
package com.obverex.dlexchange.activity.transactionFunction.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obverex.dlexchange.R;
import com.obverex.dlexchange.ui.MyRelativeLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class MyOrientationDetailFragment_ViewBinding implements Unbinder {
  private MyOrientationDetailFragment target;

  /**
   * Held so unbind can detach the click listener; the anonymous listener keeps a reference to
   * target, and clearing it lets the fragment be released.
   */
  private View addImgView;

  public MyOrientationDetailFragment_ViewBinding(final MyOrientationDetailFragment target,
      View source) {
    this.target = target;

    View view;
    target.title1Tv = Utils.findRequiredViewAsType(source, R.id.title_1_tv, "field 'title1Tv'", TextView.class);
    target.number1Tv = Utils.findRequiredViewAsType(source, R.id.number1_tv, "field 'number1Tv'", TextView.class);
    target.number2Tv = Utils.findRequiredViewAsType(source, R.id.number2_tv, "field 'number2Tv'", TextView.class);
    target.number3Tv = Utils.findRequiredViewAsType(source, R.id.number3_tv, "field 'number3Tv'", TextView.class);
    target.sellerNumTv = Utils.findRequiredViewAsType(source, R.id.seller_num_tv, "field 'sellerNumTv'", TextView.class);
    target.surplusNumTv = Utils.findRequiredViewAsType(source, R.id.surplus_num_tv, "field 'surplusNumTv'", TextView.class);
    target.daysTv = Utils.findRequiredViewAsType(source, R.id.days_tv, "field 'daysTv'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // The type check requires the add_layout view in the layout to be a MyRelativeLayout or a
    // subclass, not a plain RelativeLayout.
    target.addLayout = Utils.findRequiredViewAsType(source, R.id.add_layout, "field 'addLayout'", MyRelativeLayout.class);
    // The view found here is both stored in addImg and given the click listener, so one missing id
    // reports both uses.
    view = Utils.findRequiredView(source, R.id.add_img, "field 'addImg' and method 'onViewClicked'");
    target.addImg = Utils.castView(view, R.id.add_img, "field 'addImg'", ImageView.class);
    addImgView = view;
    // Repeat taps that arrive before the first tap is handled are ignored by the debouncing
    // listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    MyOrientationDetailFragment target = this.target;
    // A null target means the bindings were already cleared, so calling unbind twice throws rather
    // than silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title1Tv = null;
    target.number1Tv = null;
    target.number2Tv = null;
    target.number3Tv = null;
    target.sellerNumTv = null;
    target.surplusNumTv = null;
    target.daysTv = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.addLayout = null;
    target.addImg = null;

    // The listener is cleared as well as the field, because the view may outlive this binding and
    // would otherwise still call into the fragment.
    addImgView.setOnClickListener(null);
    addImgView = null;
  }
}
