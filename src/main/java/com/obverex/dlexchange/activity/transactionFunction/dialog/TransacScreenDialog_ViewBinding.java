/*
 * Binds six level options, a time text and icon, a recycler view, and reset and commit views to a
 * TransacScreenDialog. Each of these except the recycler view is hooked to the dialog's single
 * onViewClicked(View). Each clickable view is also kept in a matching field of this binding so
 * unbind can detach its listener, while the recycler view is stored only on the dialog.
 * Construction must happen on the inflated layout before the dialog reads any of these fields, and
 * unbind may be called at most once.
 */
package com.obverex.dlexchange.activity.transactionFunction.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obverex.dlexchange.R;

public final class TransacScreenDialog_ViewBinding implements Unbinder {
  private TransacScreenDialog target;

  /**
   * level1TvView to level6TvView hold the same views as the dialog's level fields, so listeners
   * can be removed even after those fields are nulled.
   */
  private View level1TvView;

  private View level2TvView;

  private View level3TvView;

  private View level4TvView;

  private View level5TvView;

  private View level6TvView;

  private View timeTvView;

  private View timeIvView;

  private View resetTvView;

  private View commitTvView;

  /**
   * Each clickable view follows one pattern: look it up (throwing if the id is missing), cast it
   * and store it on the dialog, remember it here, then attach a debounced listener that passes the
   * clicked view to onViewClicked. Because all ten listeners share one handler, the dialog must
   * branch on the view's id; for example, a tap on level_3_tv arrives as onViewClicked(level3Tv).
   */
  public TransacScreenDialog_ViewBinding(TransacScreenDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.level_1_tv, "field 'level1Tv' and method 'onViewClicked'");
    target.level1Tv = Utils.castView(view, R.id.level_1_tv, "field 'level1Tv'", TextView.class);
    level1TvView = view;
    // The anonymous listener captures target, so the view keeps the dialog reachable until unbind
    // replaces the listener with null.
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
    view = Utils.findRequiredView(source, R.id.time_tv, "field 'timeTv' and method 'onViewClicked'");
    target.timeTv = Utils.castView(view, R.id.time_tv, "field 'timeTv'", TextView.class);
    timeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // time_tv and time_iv are separate clickable views that both call onViewClicked, so handling
    // for the time setting has to accept either id.
    view = Utils.findRequiredView(source, R.id.time_iv, "field 'timeIv' and method 'onViewClicked'");
    target.timeIv = Utils.castView(view, R.id.time_iv, "field 'timeIv'", ImageView.class);
    timeIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The recycler view gets no click listener and so has no field of its own in this binding.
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
    // Copying target to a local first lets this.target be nulled before the fields are cleared, so
    // a repeated call fails at the null check instead of clearing twice.
    TransacScreenDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this block the dialog's view fields are null, and any dialog code that runs later must
    // check them before use.
    target.level1Tv = null;
    target.level2Tv = null;
    target.level3Tv = null;
    target.level4Tv = null;
    target.level5Tv = null;
    target.level6Tv = null;
    target.timeTv = null;
    target.timeIv = null;
    target.recyclerView = null;
    target.resetTv = null;
    target.commitTv = null;

    // Listeners are cleared through this binding's own references, since the dialog's copies were
    // nulled above. There are ten of these pairs, one per view bound with onViewClicked.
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
    timeTvView.setOnClickListener(null);
    timeTvView = null;
    timeIvView.setOnClickListener(null);
    timeIvView = null;
    resetTvView.setOnClickListener(null);
    resetTvView = null;
    commitTvView.setOnClickListener(null);
    commitTvView = null;
  }
}
