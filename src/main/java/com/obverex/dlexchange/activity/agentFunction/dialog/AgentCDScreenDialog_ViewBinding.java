/*
 * Wires the agent CD screen dialog's views into its fields and sends clicks from ten controls to
 * the dialog's one onViewClicked handler. The constructor finds each view by id under the given
 * root, casts it and stores it on the dialog. For every clickable view it also keeps a private
 * reference and attaches a debounced listener. unbind reverses all of this and may run only once
 * per instance. A missing id, or a view of the wrong type, makes the constructor throw an
 * IllegalStateException that names the field.
 */
package com.obverex.dlexchange.activity.agentFunction.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obverex.dlexchange.R;

public final class AgentCDScreenDialog_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run, which is how a second unbind call is detected.
   */
  private AgentCDScreenDialog target;

  /**
   * Each of these fields holds a clickable view separately from the dialog's own field. This lets
   * unbind remove the listener after the dialog's references are already null.
   */
  private View state1TvView;

  private View state2TvView;

  private View state3TvView;

  private View state4TvView;

  private View type1TvView;

  private View type2TvView;

  private View startTimeTvView;

  private View endTimeTvView;

  private View resetTvView;

  private View commitTvView;

  /**
   * source is the root to search, and every id below must exist beneath it, so the dialog's layout
   * has to be inflated before this runs.
   */
  public AgentCDScreenDialog_ViewBinding(AgentCDScreenDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.state_1_tv, "field 'state1Tv' and method 'onViewClicked'");
    target.state1Tv = Utils.castView(view, R.id.state_1_tv, "field 'state1Tv'", TextView.class);
    state1TvView = view;
    // The debouncing listener passes one click, then ignores more until a runnable it posts to the
    // main thread re-enables it. That state is shared by all such listeners, so a fast double tap,
    // even across two buttons, reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All ten listeners pass in the clicked view, so onViewClicked must tell the controls
        // apart itself, for example by id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.state_2_tv, "field 'state2Tv' and method 'onViewClicked'");
    target.state2Tv = Utils.castView(view, R.id.state_2_tv, "field 'state2Tv'", TextView.class);
    state2TvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.state_3_tv, "field 'state3Tv' and method 'onViewClicked'");
    target.state3Tv = Utils.castView(view, R.id.state_3_tv, "field 'state3Tv'", TextView.class);
    state3TvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.state_4_tv, "field 'state4Tv' and method 'onViewClicked'");
    target.state4Tv = Utils.castView(view, R.id.state_4_tv, "field 'state4Tv'", TextView.class);
    state4TvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.type_1_tv, "field 'type1Tv' and method 'onViewClicked'");
    target.type1Tv = Utils.castView(view, R.id.type_1_tv, "field 'type1Tv'", TextView.class);
    type1TvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.type_2_tv, "field 'type2Tv' and method 'onViewClicked'");
    target.type2Tv = Utils.castView(view, R.id.type_2_tv, "field 'type2Tv'", TextView.class);
    type2TvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.start_time_tv, "field 'startTimeTv' and method 'onViewClicked'");
    target.startTimeTv = Utils.castView(view, R.id.start_time_tv, "field 'startTimeTv'", TextView.class);
    startTimeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.end_time_tv, "field 'endTimeTv' and method 'onViewClicked'");
    target.endTimeTv = Utils.castView(view, R.id.end_time_tv, "field 'endTimeTv'", TextView.class);
    endTimeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list is bound by type only and gets no click listener, so there is no stored view for it
    // and nothing to detach in unbind.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.reset_tv, "field 'resetTv' and method 'onViewClicked'");
    target.resetTv = Utils.castView(view, R.id.reset_tv, "field 'resetTv'", TextView.class);
    resetTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commit_tv, "field 'commitTv' and method 'onViewClicked'");
    target.commitTv = Utils.castView(view, R.id.commit_tv, "field 'commitTv'", TextView.class);
    commitTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AgentCDScreenDialog target = this.target;
    // A second call fails here instead of dereferencing view fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the dialog no longer holds its views through these fields, and any later read of
    // them in the dialog gets null.
    target.state1Tv = null;
    target.state2Tv = null;
    target.state3Tv = null;
    target.state4Tv = null;
    target.type1Tv = null;
    target.type2Tv = null;
    target.startTimeTv = null;
    target.endTimeTv = null;
    target.recyclerView = null;
    target.resetTv = null;
    target.commitTv = null;

    // Listeners are removed through the stored views because the dialog's fields were nulled
    // above; this also stops the anonymous listeners from keeping the dialog reachable.
    state1TvView.setOnClickListener(null);
    state1TvView = null;
    state2TvView.setOnClickListener(null);
    state2TvView = null;
    state3TvView.setOnClickListener(null);
    state3TvView = null;
    state4TvView.setOnClickListener(null);
    state4TvView = null;
    type1TvView.setOnClickListener(null);
    type1TvView = null;
    type2TvView.setOnClickListener(null);
    type2TvView = null;
    startTimeTvView.setOnClickListener(null);
    startTimeTvView = null;
    endTimeTvView.setOnClickListener(null);
    endTimeTvView = null;
    resetTvView.setOnClickListener(null);
    resetTvView = null;
    commitTvView.setOnClickListener(null);
    commitTvView = null;
  }
}
