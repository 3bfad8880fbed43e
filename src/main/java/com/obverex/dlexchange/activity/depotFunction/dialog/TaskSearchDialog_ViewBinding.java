/*
 * Wires a TaskSearchDialog to its layout: four clickable text views (two time fields, reset and
 * commit) and a list are looked up under the given root and assigned to the dialog. Each of the
 * four clicks is forwarded to the dialog's onViewClicked along with the tapped view. unbind clears
 * the five fields, removes the four listeners, and may run only once per binding.
 */
package com.obverex.dlexchange.activity.depotFunction.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obverex.dlexchange.R;

public final class TaskSearchDialog_ViewBinding implements Unbinder {
  private TaskSearchDialog target;

  private View startTimeTvClick;

  private View endTimeTvClick;

  private View resetTvClick;

  private View commitTvClick;

  public TaskSearchDialog_ViewBinding(final TaskSearchDialog target, View source) {
    this.target = target;

    View view;
    // startTimeTv is bound to tv_out_time and endTimeTv to tv_in_time. The layout ids and the
    // field names differ, so search the layout by these ids.
    view = Utils.findRequiredView(source, R.id.tv_out_time, "field 'startTimeTv' and method 'onViewClicked'");
    target.startTimeTv = Utils.castView(view, R.id.tv_out_time, "field 'startTimeTv'", TextView.class);
    startTimeTvClick = view;
    // DebouncingOnClickListener drops further clicks until its re-enable step runs on the main
    // thread, so a quick double tap yields a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_in_time, "field 'endTimeTv' and method 'onViewClicked'");
    target.endTimeTv = Utils.castView(view, R.id.tv_in_time, "field 'endTimeTv'", TextView.class);
    endTimeTvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The list view gets no listener and is only stored, so unbind nulls it but has nothing to
    // detach.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_type, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_reset, "field 'resetTv' and method 'onViewClicked'");
    target.resetTv = Utils.castView(view, R.id.tv_reset, "field 'resetTv'", TextView.class);
    resetTvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'commitTv' and method 'onViewClicked'");
    target.commitTv = Utils.castView(view, R.id.tv_commit, "field 'commitTv'", TextView.class);
    commitTvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    TaskSearchDialog target = this.target;
    // Copying target to a local first lets the fields below be cleared after this.target is
    // nulled. A second call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.startTimeTv = null;
    target.endTimeTv = null;
    target.recyclerView = null;
    target.resetTv = null;
    target.commitTv = null;

    startTimeTvClick.setOnClickListener(null);
    startTimeTvClick = null;
    endTimeTvClick.setOnClickListener(null);
    endTimeTvClick = null;
    resetTvClick.setOnClickListener(null);
    resetTvClick = null;
    commitTvClick.setOnClickListener(null);
    commitTvClick = null;
  }
}
