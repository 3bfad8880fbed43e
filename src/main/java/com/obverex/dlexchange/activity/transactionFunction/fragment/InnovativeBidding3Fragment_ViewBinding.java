/*
 * Binds the views of an InnovativeBidding3Fragment layout into its fields and releases them; no
 * view here gets a click listener, so the binding keeps no View references of its own. The
 * constructor looks each field up by id from the source view and throws IllegalStateException if
 * one is missing or not of the expected class. unbind may run once and nulls every field the
 * constructor set.
 */
package com.obverex.dlexchange.activity.transactionFunction.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obverex.dlexchange.R;

public final class InnovativeBidding3Fragment_ViewBinding implements Unbinder {
  /**
   * The binding's only state; null after unbind.
   */
  private InnovativeBidding3Fragment target;

  /**
   * Fields are assigned in the order written, so a failing lookup leaves the earlier ones already
   * set on the fragment.
   */
  public InnovativeBidding3Fragment_ViewBinding(InnovativeBidding3Fragment target, View source) {
    this.target = target;

    target.number1Tv = Utils.findRequiredViewAsType(source, R.id.number1_tv, "field 'number1Tv'", TextView.class);
    target.number3Tv = Utils.findRequiredViewAsType(source, R.id.number3_tv, "field 'number3Tv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    target.userTv = Utils.findRequiredViewAsType(source, R.id.user_tv, "field 'userTv'", TextView.class);
    target.tipsNumTv = Utils.findRequiredViewAsType(source, R.id.tips_num_tv, "field 'tipsNumTv'", TextView.class);
    // Both state layouts are bound from their own ids.
    target.state1Layout = Utils.findRequiredViewAsType(source, R.id.state_1_layout, "field 'state1Layout'", LinearLayout.class);
    target.state2Layout = Utils.findRequiredViewAsType(source, R.id.state_2_layout, "field 'state2Layout'", LinearLayout.class);
    target.fl_kline = Utils.findRequiredViewAsType(source, R.id.act_region_detail_kline, "field 'fl_kline'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    // A second unbind throws because the first cleared target.
    InnovativeBidding3Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling lets the views be collected once the fragment's view is gone; the fragment must not
    // read these fields afterwards.
    target.number1Tv = null;
    target.number3Tv = null;
    target.timeTv = null;
    target.recyclerView = null;
    target.priceTv = null;
    target.userTv = null;
    target.tipsNumTv = null;
    target.state1Layout = null;
    target.state2Layout = null;
    target.fl_kline = null;
  }
}
