/*
 * Attaches a TransactionScreen2Dialog to its layout. Six level options, five clickable layouts for
 * time, cd type, result, start day and end day, and the reset and commit views are each stored on
 * the dialog and given a debounced listener that calls onViewClicked(View). The time, cd type,
 * result, start day and end day text views and the recycler view are stored without listeners. The
 * binding keeps its own reference to every clickable view, so unbind can detach the thirteen
 * listeners after clearing the nineteen dialog fields.
 */
package com.obverex.dlexchange.activity.transactionFunction.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obverex.dlexchange.R;

public final class TransactionScreen2Dialog_ViewBinding implements Unbinder {
  private TransactionScreen2Dialog target;

  private View level1TvView;

  private View level2TvView;

  private View level3TvView;

  private View level4TvView;

  private View level5TvView;

  private View level6TvView;

  /**
   * Unlike TransacScreenDialog's binding, where time_tv itself is clickable, here the click target
   * for time is time_layout, and timeTv is display only.
   */
  private View timeLayoutView;

  private View cdTypeLayoutView;

  private View resultLayoutView;

  private View startDayLayoutView;

  private View endDayLayoutView;

  private View resetTvView;

  private View commitTvView;

  /**
   * Lookup order matters only on failure: the first missing or mistyped id throws, leaving the
   * dialog fields bound before it set with no binding to clear them.
   */
  public TransactionScreen2Dialog_ViewBinding(TransactionScreen2Dialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.level_1_tv, "field 'level1Tv' and method 'onViewClicked'");
    target.level1Tv = Utils.castView(view, R.id.level_1_tv, "field 'level1Tv'", TextView.class);
    level1TvView = view;
    // Every listener forwards to one onViewClicked, so the dialog tells the thirteen sources apart
    // by view id; for example, a tap on start_day_layout arrives as the startDayLayout view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.level_2_tv, "field 'level2Tv' and method 'onViewClicked'");
    target.level2Tv = Utils.castView(view, R.id.level_2_tv, "field 'level2Tv'", TextView.class);
    level2TvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.level_3_tv, "field 'level3Tv' and method 'onViewClicked'");
    target.level3Tv = Utils.castView(view, R.id.level_3_tv, "field 'level3Tv'", TextView.class);
    level3TvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.level_4_tv, "field 'level4Tv' and method 'onViewClicked'");
    target.level4Tv = Utils.castView(view, R.id.level_4_tv, "field 'level4Tv'", TextView.class);
    level4TvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.level_5_tv, "field 'level5Tv' and method 'onViewClicked'");
    target.level5Tv = Utils.castView(view, R.id.level_5_tv, "field 'level5Tv'", TextView.class);
    level5TvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.level_6_tv, "field 'level6Tv' and method 'onViewClicked'");
    target.level6Tv = Utils.castView(view, R.id.level_6_tv, "field 'level6Tv'", TextView.class);
    level6TvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // timeTv has no listener and no field here, since taps for time go to time_layout below.
    // Making timeTv clickable would need a field here and a matching cleanup in unbind.
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.time_layout, "field 'timeLayout' and method 'onViewClicked'");
    target.timeLayout = Utils.castView(view, R.id.time_layout, "field 'timeLayout'", LinearLayout.class);
    timeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // cdTypeLayout and cdTypeTv come as a pair, as do result, start day and end day. Each layout
    // is clickable and stored in two places, while its text view is stored only on the dialog.
    view = Utils.findRequiredView(source, R.id.cd_type_layout, "field 'cdTypeLayout' and method 'onViewClicked'");
    target.cdTypeLayout = Utils.castView(view, R.id.cd_type_layout, "field 'cdTypeLayout'", LinearLayout.class);
    cdTypeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.cdTypeTv = Utils.findRequiredViewAsType(source, R.id.cd_type_tv, "field 'cdTypeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.result_layout, "field 'resultLayout' and method 'onViewClicked'");
    target.resultLayout = Utils.castView(view, R.id.result_layout, "field 'resultLayout'", LinearLayout.class);
    resultLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.resultTv = Utils.findRequiredViewAsType(source, R.id.result_tv, "field 'resultTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.start_day_layout, "field 'startDayLayout' and method 'onViewClicked'");
    target.startDayLayout = Utils.castView(view, R.id.start_day_layout, "field 'startDayLayout'", LinearLayout.class);
    startDayLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.startDayTv = Utils.findRequiredViewAsType(source, R.id.start_day_tv, "field 'startDayTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.end_day_layout, "field 'endDayLayout' and method 'onViewClicked'");
    target.endDayLayout = Utils.castView(view, R.id.end_day_layout, "field 'endDayLayout'", LinearLayout.class);
    endDayLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.endDayTv = Utils.findRequiredViewAsType(source, R.id.end_day_tv, "field 'endDayTv'", TextView.class);
    // The recycler view uses the same id, recycler_view, as in TransacScreenDialog's binding. It
    // gets no listener here, so no item clicks are routed through onViewClicked.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.reset_tv, "field 'resetTv' and method 'onViewClicked'");
    target.resetTv = Utils.castView(view, R.id.reset_tv, "field 'resetTv'", TextView.class);
    resetTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.commit_tv, "field 'commitTv' and method 'onViewClicked'");
    target.commitTv = Utils.castView(view, R.id.commit_tv, "field 'commitTv'", TextView.class);
    commitTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    TransactionScreen2Dialog target = this.target;
    // Checking before nulling makes unbind one-shot: the first call clears everything, and a
    // second throws IllegalStateException rather than calling setOnClickListener on nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All nineteen dialog fields are nulled, including the display-only text views and the
    // recycler view that never received listeners.
    target.level1Tv = null;
    target.level2Tv = null;
    target.level3Tv = null;
    target.level4Tv = null;
    target.level5Tv = null;
    target.level6Tv = null;
    target.timeTv = null;
    target.timeLayout = null;
    target.cdTypeLayout = null;
    target.cdTypeTv = null;
    target.resultLayout = null;
    target.resultTv = null;
    target.startDayLayout = null;
    target.startDayTv = null;
    target.endDayLayout = null;
    target.endDayTv = null;
    target.recyclerView = null;
    target.resetTv = null;
    target.commitTv = null;

    // Thirteen listener removals follow, one for each view given a listener in the constructor. A
    // new clickable view needs its own field, a listener and a pair of lines here, or its listener
    // keeps the dialog reachable.
    level1TvView.setOnClickListener(null);
    level1TvView = null;
    level2TvView.setOnClickListener(null);
    level2TvView = null;
    level3TvView.setOnClickListener(null);
    level3TvView = null;
    level4TvView.setOnClickListener(null);
    level4TvView = null;
    level5TvView.setOnClickListener(null);
    level5TvView = null;
    level6TvView.setOnClickListener(null);
    level6TvView = null;
    // The five layouts are detached after the level options, in the order they were bound. The
    // order does not affect the result, since each removal touches only its own view.
    timeLayoutView.setOnClickListener(null);
    timeLayoutView = null;
    cdTypeLayoutView.setOnClickListener(null);
    cdTypeLayoutView = null;
    resultLayoutView.setOnClickListener(null);
    resultLayoutView = null;
    startDayLayoutView.setOnClickListener(null);
    startDayLayoutView = null;
    endDayLayoutView.setOnClickListener(null);
    endDayLayoutView = null;
    resetTvView.setOnClickListener(null);
    resetTvView = null;
    commitTvView.setOnClickListener(null);
    commitTvView = null;
  }
}
