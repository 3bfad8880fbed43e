/*
 * Looks up each header view of Header1ViewHolder in the source by resource id, casts it to the
 * field's type and stores it on the target. It also attaches a debounced click listener to the
 * market ViewPager that forwards to onViewClicked. The constructor does all the binding, and
 * unbind reverses it once by clearing the fields and the listener. A second unbind throws, because
 * target is already null by then.
 */
package com.obverex.dlexchange.view.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.obverex.dlexchange.R;
import com.obverex.dlexchange.widget.CircleIndicator;
import com.obverex.dlexchange.widget.MarqueeTextView;
import com.obverex.dlexchange.widget.MarqueeView;
import com.obverex.dlexchange.widget.banner.Banner;

public class HomeFragment$Header1ViewHolder_ViewBinding<T extends HomeFragment.Header1ViewHolder> implements Unbinder {
  protected T target;

  /**
   * Holds the market pager view so that unbind can remove the click listener the constructor gave
   * it.
   */
  private View view2131690485;

  public HomeFragment$Header1ViewHolder_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.banner = finder.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    View view;
    view = finder.findRequiredView(source, R.id.viewPager_home_market, "field 'viewPagerHomeMarket' and method 'onViewClicked'");
    target.viewPagerHomeMarket = finder.castView(view, R.id.viewPager_home_market, "field 'viewPagerHomeMarket'", ViewPager.class);
    view2131690485 = view;
    // DebouncingOnClickListener drops clicks that arrive while one just handled is still settling,
    // so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.indicatorHomeMarket = finder.findRequiredViewAsType(source, R.id.indicator_home_market, "field 'indicatorHomeMarket'", CircleIndicator.class);
    target.flHomeFragmentMarket = finder.findRequiredViewAsType(source, R.id.fl_home_fragment_market, "field 'flHomeFragmentMarket'", FrameLayout.class);
    target.marqueeView = finder.findRequiredViewAsType(source, R.id.marquee_view, "field 'marqueeView'", MarqueeTextView.class);
    target.marqueeView2 = finder.findRequiredViewAsType(source, R.id.marquee_view2, "field 'marqueeView2'", MarqueeView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target marks an instance that has already been unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.banner = null;
    target.viewPagerHomeMarket = null;
    target.indicatorHomeMarket = null;
    target.flHomeFragmentMarket = null;
    target.marqueeView = null;
    target.marqueeView2 = null;

    view2131690485.setOnClickListener(null);
    view2131690485 = null;

    this.target = null;
  }
}
