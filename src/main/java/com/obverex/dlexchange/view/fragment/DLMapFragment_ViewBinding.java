/*
 * Connects a DLMapFragment to its layout. The constructor finds each view by id, checks its type
 * and stores it in the fragment's field, then wires the restore icon's clicks to onViewClicked.
 * unbind undoes this by clearing every field and removing that click listener, so the fragment
 * holds no view references afterwards.
 */
package com.obverex.dlexchange.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.obverex.commonlibrary.widget.SingleItem;
import com.obverex.commonlibrary.widget.SingleSpinnerItem;
import com.obverex.dlexchange.R;
import com.obverex.dlexchange.view.base.BaseFragment_ViewBinding;
import com.obverex.dlexchange.widget.chinamap.ChinaMapView;
import com.obverex.dlexchange.widget.chinamap.HVScaleScrollView;

public class DLMapFragment_ViewBinding<T extends DLMapFragment> extends BaseFragment_ViewBinding<T> {
  /**
   * Keeps the restore icon so unbind can detach the click listener it was given.
   */
  private View view2131690380;

  public DLMapFragment_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    // findRequiredViewAsType fails with an error naming the field when the id is absent from the
    // bound layout or the view has another type, so every view listed here must exist there.
    target.mapView = finder.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", ChinaMapView.class);
    target.rlMap = finder.findRequiredViewAsType(source, R.id.rl_map, "field 'rlMap'", RelativeLayout.class);
    target.scrollView = finder.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", HVScaleScrollView.class);
    target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    View view;
    view = finder.findRequiredView(source, R.id.iv_restore, "field 'restore' and method 'onViewClicked'");
    target.restore = finder.castView(view, R.id.iv_restore, "field 'restore'", ImageView.class);
    view2131690380 = view;
    // DebouncingOnClickListener ignores clicks that follow too closely on one another, so rapid
    // taps on restore don't stack scaleAndScroll calls.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mapView2 = finder.findRequiredViewAsType(source, R.id.mapView2, "field 'mapView2'", ChinaMapView.class);
    target.siNumber = finder.findRequiredViewAsType(source, R.id.si_number, "field 'siNumber'", SingleItem.class);
    target.siName = finder.findRequiredViewAsType(source, R.id.si_people_name, "field 'siName'", SingleItem.class);
    target.tvAllAre = finder.findRequiredViewAsType(source, R.id.tv_all_are, "field 'tvAllAre'", TextView.class);
    target.tvAddress = finder.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.spinnerServiceChoose = finder.findRequiredViewAsType(source, R.id.spinner_service_choose, "field 'spinnerServiceChoose'", SingleSpinnerItem.class);
  }

  @Override
  public void unbind() {
    // The target is held in a local before the base unbind runs, and the fields below are cleared
    // through that local.
    T target = this.target;
    super.unbind();

    target.mapView = null;
    target.rlMap = null;
    target.scrollView = null;
    target.tvName = null;
    target.restore = null;
    target.mapView2 = null;
    target.siNumber = null;
    target.siName = null;
    target.tvAllAre = null;
    target.tvAddress = null;
    target.spinnerServiceChoose = null;

    // Removing the listener drops the view's hold on the fragment through the anonymous listener.
    view2131690380.setOnClickListener(null);
    view2131690380 = null;
  }
}
