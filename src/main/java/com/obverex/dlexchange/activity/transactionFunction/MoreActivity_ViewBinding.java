/*
 * Binds the back button, three text views and a RecyclerView from a MoreActivity layout into the
 * activity's fields. The back button gets a debounced click listener that calls the activity's
 * onViewClicked with the clicked view. unbind reverses both steps once; calling it again throws.
 */
package com.obverex.dlexchange.activity.transactionFunction;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obverex.dlexchange.R;

public final class MoreActivity_ViewBinding implements Unbinder {
  private MoreActivity target;

  /**
   * Lets unbind reach the back view for listener removal even though the activity's field is
   * cleared first.
   */
  private View backIvView;

  public MoreActivity_ViewBinding(MoreActivity target) {
    // Searches the whole window from its decor view, which holds views only once the content view
    // is set.
    this(target, target.getWindow().getDecorView());
  }

  public MoreActivity_ViewBinding(final MoreActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    backIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // A missing ID or a view of the wrong class makes the lookup throw instead of leaving the
    // field null.
    target.categoryTv = Utils.findRequiredViewAsType(source, R.id.category_tv, "field 'categoryTv'", TextView.class);
    target.varietyTv = Utils.findRequiredViewAsType(source, R.id.variety_tv, "field 'varietyTv'", TextView.class);
    target.numberTv = Utils.findRequiredViewAsType(source, R.id.number_tv, "field 'numberTv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIv = null;
    target.categoryTv = null;
    target.varietyTv = null;
    target.numberTv = null;
    target.recyclerView = null;

    // The anonymous listener captures the activity, so clearing it here lets the view stop
    // referencing the activity.
    backIvView.setOnClickListener(null);
    backIvView = null;
  }
}
