package com.obverex.dlexchange.activity.settlement.barterer.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obverex.dlexchange.R;

/**
 * Binds a SettlementApplyDialog's seven text views, its RecyclerView and its close icon from a
 * root view. Only the close icon gets a listener, which forwards debounced clicks to the dialog's
 * onViewClicked. unbind clears the nine fields and that one listener, and it may run only once.
 */
public final class SettlementApplyDialog_ViewBinding implements Unbinder {
  private SettlementApplyDialog target;

  private View closeClickView;

  /**
   * Each of the nine ids must exist under source with the expected type, or this constructor
   * throws IllegalStateException.
   */
  public SettlementApplyDialog_ViewBinding(SettlementApplyDialog target, View source) {
    this.target = target;

    View view;
    // The numbered fields map to ids of the same number: tv1Tv to tv_1 through tv5Tv to tv_5, then
    // tv10Tv to tv_10. No tv_6 through tv_9 are bound.
    target.tv1Tv = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1Tv'", TextView.class);
    target.tv2Tv = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2Tv'", TextView.class);
    target.tv3Tv = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv3Tv'", TextView.class);
    target.tv4Tv = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'tv4Tv'", TextView.class);
    target.tv5Tv = Utils.findRequiredViewAsType(source, R.id.tv_5, "field 'tv5Tv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tv10Tv = Utils.findRequiredViewAsType(source, R.id.tv_10, "field 'tv10Tv'", TextView.class);
    target.tipsTv = Utils.findRequiredViewAsType(source, R.id.tips_tv, "field 'tipsTv'", TextView.class);
    // The close icon is the only clickable view, so this is the only listener this class installs.
    view = Utils.findRequiredView(source, R.id.close_iv, "field 'closeIv' and method 'onViewClicked'");
    target.closeIv = Utils.castView(view, R.id.close_iv, "field 'closeIv'", ImageView.class);
    closeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    SettlementApplyDialog target = this.target;
    // unbind is single-use, because target is nulled right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv1Tv = null;
    target.tv2Tv = null;
    target.tv3Tv = null;
    target.tv4Tv = null;
    target.tv5Tv = null;
    target.recyclerView = null;
    target.tv10Tv = null;
    target.tipsTv = null;
    target.closeIv = null;

    // Removing the close listener frees the dialog reference that the anonymous listener captured.
    closeClickView.setOnClickListener(null);
    closeClickView = null;
  }
}
