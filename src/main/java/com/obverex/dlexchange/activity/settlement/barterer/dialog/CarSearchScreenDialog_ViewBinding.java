/*
 * Connects a CarSearchScreenDialog to its layout by finding two time fields, a RecyclerView, and
 * reset and commit buttons under a given root view and storing them in the dialog's fields. Clicks
 * on the four text views go through debouncing listeners to the dialog's onViewClicked. unbind
 * clears the fields and detaches the listeners, and it throws if called twice.
 */
package com.obverex.dlexchange.activity.settlement.barterer.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obverex.dlexchange.R;

public final class CarSearchScreenDialog_ViewBinding implements Unbinder {
  private CarSearchScreenDialog target;

  /**
   * These four click views are kept so unbind can detach the listeners that capture the dialog.
   */
  private View startTimeClickView;

  private View endTimeClickView;

  private View resetClickView;

  private View commitClickView;

  /**
   * Unlike an activity binding, this constructor has no default root, so the caller must pass the
   * inflated dialog view that holds all five ids. A missing id or a wrong view type throws
   * IllegalStateException.
   */
  public CarSearchScreenDialog_ViewBinding(CarSearchScreenDialog target, View source) {
    this.target = target;

    View view;
    // The start and end time fields are clickable TextViews bound to tv_out_time and tv_in_time,
    // so the field names and ids differ.
    view = Utils.findRequiredView(source, R.id.tv_out_time, "field 'startTimeTv' and method 'onViewClicked'");
    target.startTimeTv = Utils.castView(view, R.id.tv_out_time, "field 'startTimeTv'", TextView.class);
    startTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_in_time, "field 'endTimeTv' and method 'onViewClicked'");
    target.endTimeTv = Utils.castView(view, R.id.tv_in_time, "field 'endTimeTv'", TextView.class);
    endTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The RecyclerView gets a field but no listener.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_type, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_reset, "field 'resetTv' and method 'onViewClicked'");
    target.resetTv = Utils.castView(view, R.id.tv_reset, "field 'resetTv'", TextView.class);
    resetClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'commitTv' and method 'onViewClicked'");
    target.commitTv = Utils.castView(view, R.id.tv_commit, "field 'commitTv'", TextView.class);
    commitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    CarSearchScreenDialog target = this.target;
    // This guard makes unbind single-use, because target is nulled right after it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.startTimeTv = null;
    target.endTimeTv = null;
    target.recyclerView = null;
    target.resetTv = null;
    target.commitTv = null;

    // Without removing these listeners, the views would keep a reference to the dialog through the
    // anonymous classes.
    startTimeClickView.setOnClickListener(null);
    startTimeClickView = null;
    endTimeClickView.setOnClickListener(null);
    endTimeClickView = null;
    resetClickView.setOnClickListener(null);
    resetClickView = null;
    commitClickView.setOnClickListener(null);
    commitClickView = null;
  }
}
