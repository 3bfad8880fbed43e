/*
 * Routes clicks on the five query items of DealerTradeQueryActivity to the target's onClick. The
 * constructor looks up each required view, keeps it in a field and sets a debouncing click
 * listener on it. unbind runs the parent's unbind first, then removes each listener and drops the
 * view references, so the views no longer reach the activity.
 */
package com.obverex.dlexchange.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.obverex.dlexchange.R;
import com.obverex.dlexchange.view.base.BaseActivity_ViewBinding;

public class DealerTradeQueryActivity_ViewBinding<T extends DealerTradeQueryActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * The views are kept only so that unbind can take their listeners off again.
   */
  private View viewSiOrderQuery;
  private View viewSiBrokerCoverChargeQuery;
  private View viewSiOutStorageQuery;
  private View viewSiRevokeQuery;
  private View viewSiDelayOutStorageQuery;

  public DealerTradeQueryActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    // findRequiredView fails with the given description if the layout lacks this id, so all five
    // ids must exist in the activity's layout.
    View view = finder.findRequiredView(source, R.id.si_order_query, "method 'onClick'");
    viewSiOrderQuery = view;
    // The debouncing listener ignores further clicks until the main thread runs the reset it
    // posts, so a quick double tap fires onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.si_broker_cover_charge_query, "method 'onClick'");
    viewSiBrokerCoverChargeQuery = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.si_out_storage_query, "method 'onClick'");
    viewSiOutStorageQuery = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.si_revoke_query, "method 'onClick'");
    viewSiRevokeQuery = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.si_delay_out_storage_query, "method 'onClick'");
    viewSiDelayOutStorageQuery = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    // Removing each listener drops the listener's reference to the target activity.
    viewSiOrderQuery.setOnClickListener(null);
    viewSiOrderQuery = null;
    viewSiBrokerCoverChargeQuery.setOnClickListener(null);
    viewSiBrokerCoverChargeQuery = null;
    viewSiOutStorageQuery.setOnClickListener(null);
    viewSiOutStorageQuery = null;
    viewSiRevokeQuery.setOnClickListener(null);
    viewSiRevokeQuery = null;
    viewSiDelayOutStorageQuery.setOnClickListener(null);
    viewSiDelayOutStorageQuery = null;
  }
}
