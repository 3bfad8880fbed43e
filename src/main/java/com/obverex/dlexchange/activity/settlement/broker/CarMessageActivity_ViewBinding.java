/*
 * Binds CarMessageActivity's display text views and three RecyclerViews under a root view. Only
 * the back button gets a ButterKnife debouncing click listener, which calls onViewClicked. unbind
 * nulls every bound field, then removes that single listener, and throws if called again.
 */
package com.obverex.dlexchange.activity.settlement.broker;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obverex.dlexchange.R;

public final class CarMessageActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind and is null thereafter, which a second unbind detects.
   */
  private CarMessageActivity target;

  /**
   * The only stored view, since the back button is the only view given a listener.
   */
  private View view2131230930;

  /**
   * Binds against the window's decor view, which finds the ids only once the activity's content
   * view has been set.
   */
  public CarMessageActivity_ViewBinding(CarMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws IllegalStateException with its quoted description if the id is missing or,
   * for the typed lookups, if the view is of another class.
   */
  public CarMessageActivity_ViewBinding(final CarMessageActivity target, View source) {
    this.target = target;

    View view;
    // The back button is fetched as a raw View so it can be cast for the field and kept for
    // listener removal.
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    view2131230930 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Three RecyclerViews are bound here without adapters; filling them is left to the activity.
    target.rvTable2 = Utils.findRequiredViewAsType(source, R.id.act_wccarmessage_rv_table2, "field 'rvTable2'", RecyclerView.class);
    target.rvOut = Utils.findRequiredViewAsType(source, R.id.act_wccarmessage_rv_out, "field 'rvOut'", RecyclerView.class);
    target.rvIn = Utils.findRequiredViewAsType(source, R.id.act_wccarmessage_rv_in, "field 'rvIn'", RecyclerView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.act_wccarmessage_tv_name, "field 'tvName'", TextView.class);
    target.tvPlate = Utils.findRequiredViewAsType(source, R.id.act_wccarmessage_tv_plate, "field 'tvPlate'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.act_wccarmessage_tv_time, "field 'tvTime'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.act_wccarmessage_tv_phone, "field 'tvPhone'", TextView.class);
    target.tvDrivingLicence = Utils.findRequiredViewAsType(source, R.id.act_wccarmessage_tv_driving_licence, "field 'tvDrivingLicence'", TextView.class);
    target.tvOuttime = Utils.findRequiredViewAsType(source, R.id.act_wccarmessage_tv_outtime, "field 'tvOuttime'", TextView.class);
    target.tvIntime = Utils.findRequiredViewAsType(source, R.id.act_wccarmessage_tv_intime, "field 'tvIntime'", TextView.class);
    // Nine text views are bound in one block, with ids running from table_1_1 to table_3_3 and
    // fields from tvTable11 to tvTable33.
    target.tvTable11 = Utils.findRequiredViewAsType(source, R.id.act_wccarmessage_tv_table_1_1, "field 'tvTable11'", TextView.class);
    target.tvTable12 = Utils.findRequiredViewAsType(source, R.id.act_wccarmessage_tv_table_1_2, "field 'tvTable12'", TextView.class);
    target.tvTable13 = Utils.findRequiredViewAsType(source, R.id.act_wccarmessage_tv_table_1_3, "field 'tvTable13'", TextView.class);
    target.tvTable21 = Utils.findRequiredViewAsType(source, R.id.act_wccarmessage_tv_table_2_1, "field 'tvTable21'", TextView.class);
    target.tvTable22 = Utils.findRequiredViewAsType(source, R.id.act_wccarmessage_tv_table_2_2, "field 'tvTable22'", TextView.class);
    target.tvTable23 = Utils.findRequiredViewAsType(source, R.id.act_wccarmessage_tv_table_2_3, "field 'tvTable23'", TextView.class);
    target.tvTable31 = Utils.findRequiredViewAsType(source, R.id.act_wccarmessage_tv_table_3_1, "field 'tvTable31'", TextView.class);
    target.tvTable32 = Utils.findRequiredViewAsType(source, R.id.act_wccarmessage_tv_table_3_2, "field 'tvTable32'", TextView.class);
    target.tvTable33 = Utils.findRequiredViewAsType(source, R.id.act_wccarmessage_tv_table_3_3, "field 'tvTable33'", TextView.class);
    // From here the field names do not echo the ids (tvOutperson comes from agent1_tv, tvInperson
    // from agent2_tv), so search by id when matching layout to field.
    target.tvOutperson = Utils.findRequiredViewAsType(source, R.id.agent1_tv, "field 'tvOutperson'", TextView.class);
    target.tvInperson = Utils.findRequiredViewAsType(source, R.id.agent2_tv, "field 'tvInperson'", TextView.class);
    target.address1Tv = Utils.findRequiredViewAsType(source, R.id.address1_tv, "field 'address1Tv'", TextView.class);
    target.address2Tv = Utils.findRequiredViewAsType(source, R.id.address2_tv, "field 'address2Tv'", TextView.class);
  }

  @Override
  public void unbind() {
    CarMessageActivity target = this.target;
    // Throws on repeat calls because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All twenty-four fields set in the constructor are nulled here; a newly bound field needs a
    // matching line or the activity keeps a reference to the old view.
    target.backIv = null;
    target.rvTable2 = null;
    target.rvOut = null;
    target.rvIn = null;
    target.tvName = null;
    target.tvPlate = null;
    target.tvTime = null;
    target.tvPhone = null;
    target.tvDrivingLicence = null;
    target.tvOuttime = null;
    target.tvIntime = null;
    target.tvTable11 = null;
    target.tvTable12 = null;
    target.tvTable13 = null;
    target.tvTable21 = null;
    target.tvTable22 = null;
    target.tvTable23 = null;
    target.tvTable31 = null;
    target.tvTable32 = null;
    target.tvTable33 = null;
    target.tvOutperson = null;
    target.tvInperson = null;
    target.address1Tv = null;
    target.address2Tv = null;

    // Removing the listener drops its captured reference to the activity before the stored view is
    // forgotten.
    view2131230930.setOnClickListener(null);
    view2131230930 = null;
  }
}
