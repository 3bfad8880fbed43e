/*
 * Binds HistoryQuery2Activity's back icon, its title and type text views and its recycler view to
 * fields, and sends back-icon clicks to onViewClicked. unbind clears those four fields and the one
 * click listener, and throws if the bindings were already cleared.
 */
package com.obverex.dlexchange.activity.settlement.barterer;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obverex.dlexchange.R;

public final class HistoryQuery2Activity_ViewBinding implements Unbinder {
  private HistoryQuery2Activity target;

  private View backIvView;

  /**
   * Binds against the window's decor view, so the content view must be set first or the lookups
   * throw.
   */
  public HistoryQuery2Activity_ViewBinding(HistoryQuery2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HistoryQuery2Activity_ViewBinding(final HistoryQuery2Activity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    backIvView = view;
    // Debouncing drops a rapid second tap so onViewClicked does not run twice back to back.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.typeTv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'typeTv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HistoryQuery2Activity target = this.target;
    // A second unbind finds target null and throws rather than touching views that were already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIv = null;
    target.titleTv = null;
    target.typeTv = null;
    target.recyclerView = null;

    backIvView.setOnClickListener(null);
    backIvView = null;
  }
}
