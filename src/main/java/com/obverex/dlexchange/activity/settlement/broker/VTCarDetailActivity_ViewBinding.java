/*
 * Connects a VTCarDetailActivity to its layout. The constructors look up each view by resource id,
 * store it in the activity's fields, and send clicks on the back icon and on the photo image to
 * the activity's onViewClicked. The one-argument constructor searches the window's decor view, so
 * the activity's content view must be set before it runs. unbind may run only once: it nulls every
 * field it filled and detaches both click listeners, which is why the two clickable views are also
 * kept in this binder's own fields.
 */
package com.obverex.dlexchange.activity.settlement.broker;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obverex.dlexchange.R;

public final class VTCarDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so it also serves as the flag that rejects a second unbind.
   */
  private VTCarDetailActivity target;

  /**
   * Kept only so unbind can remove the click listener set on the back icon.
   */
  private View backIvView;

  private View ivPhotoView;

  public VTCarDetailActivity_ViewBinding(VTCarDetailActivity target) {
    // Searches the whole window. If any required id is absent from the inflated layout,
    // findRequiredView throws IllegalStateException using the description string to name the
    // field.
    this(target, target.getWindow().getDecorView());
  }

  public VTCarDetailActivity_ViewBinding(final VTCarDetailActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception message when back_iv cannot be found.
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
    // castView throws if the view found for back_iv is not an ImageView, so a layout change to
    // another widget type fails here rather than later.
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    backIvView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap on the back icon
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The back icon and the photo share this handler, so onViewClicked has to tell them apart
        // by the id of v.
        target.onViewClicked(v);
      }
    });
    // These lookups attach no listeners, so unbind only has to null the matching fields.
    target.rvTable2 = Utils.findRequiredViewAsType(source, R.id.activity_vtcardetail_rv_table2, "field 'rvTable2'", RecyclerView.class);
    target.rvOut = Utils.findRequiredViewAsType(source, R.id.activity_vtcardetail_rv_out, "field 'rvOut'", RecyclerView.class);
    target.rvIn = Utils.findRequiredViewAsType(source, R.id.activity_vtcardetail_rv_in, "field 'rvIn'", RecyclerView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.activity_vtcardetail_tv_name, "field 'tvName'", TextView.class);
    target.tvPlate = Utils.findRequiredViewAsType(source, R.id.activity_vtcardetail_tv_plate, "field 'tvPlate'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.activity_vtcardetail_tv_time, "field 'tvTime'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.activity_vtcardetail_tv_phone, "field 'tvPhone'", TextView.class);
    target.tvDrivinglicense = Utils.findRequiredViewAsType(source, R.id.activity_vtcardetail_tv_drivinglicense, "field 'tvDrivinglicense'", TextView.class);
    target.tvShipAddress = Utils.findRequiredViewAsType(source, R.id.activity_vtcardetail_tv_ship_address, "field 'tvShipAddress'", TextView.class);
    target.tvHarvestAddress = Utils.findRequiredViewAsType(source, R.id.activity_vtcardetail_tv_harvest_address, "field 'tvHarvestAddress'", TextView.class);
    target.tvHarvestAddress2 = Utils.findRequiredViewAsType(source, R.id.activity_vtcardetail_tv_harvest_address_2, "field 'tvHarvestAddress2'", TextView.class);
    target.tvOutTime = Utils.findRequiredViewAsType(source, R.id.activity_vtcardetail_tv_outtime, "field 'tvOutTime'", TextView.class);
    target.tvInTime = Utils.findRequiredViewAsType(source, R.id.activity_vtcardetail_tv_intime, "field 'tvInTime'", TextView.class);
    target.tvOutPerson = Utils.findRequiredViewAsType(source, R.id.activity_vtcardetail_tv_outperson, "field 'tvOutPerson'", TextView.class);
    target.tvInPerson = Utils.findRequiredViewAsType(source, R.id.activity_vtcardetail_tv_inperson, "field 'tvInPerson'", TextView.class);
    target.tvTable11 = Utils.findRequiredViewAsType(source, R.id.activity_vtcardetail_tv_table_1_1, "field 'tvTable11'", TextView.class);
    target.tvTable12 = Utils.findRequiredViewAsType(source, R.id.activity_vtcardetail_tv_table_1_2, "field 'tvTable12'", TextView.class);
    target.tvTable13 = Utils.findRequiredViewAsType(source, R.id.activity_vtcardetail_tv_table_1_3, "field 'tvTable13'", TextView.class);
    target.tvTable21 = Utils.findRequiredViewAsType(source, R.id.activity_vtcardetail_tv_table_2_1, "field 'tvTable21'", TextView.class);
    target.tvTable22 = Utils.findRequiredViewAsType(source, R.id.activity_vtcardetail_tv_table_2_2, "field 'tvTable22'", TextView.class);
    target.tvTable23 = Utils.findRequiredViewAsType(source, R.id.activity_vtcardetail_tv_table_2_3, "field 'tvTable23'", TextView.class);
    target.tvTable31 = Utils.findRequiredViewAsType(source, R.id.activity_vtcardetail_tv_table_3_1, "field 'tvTable31'", TextView.class);
    target.tvTable32 = Utils.findRequiredViewAsType(source, R.id.activity_vtcardetail_tv_table_3_2, "field 'tvTable32'", TextView.class);
    target.tvTable33 = Utils.findRequiredViewAsType(source, R.id.activity_vtcardetail_tv_table_3_3, "field 'tvTable33'", TextView.class);
    target.llPhoto = Utils.findRequiredViewAsType(source, R.id.act_vtcardetail_ll_photo, "field 'llPhoto'", LinearLayout.class);
    // The photo image is the second view routed to onViewClicked; its view is kept in ivPhotoView
    // for unbind.
    view = Utils.findRequiredView(source, R.id.act_vtcardetail_iv_show, "field 'ivPhoto' and method 'onViewClicked'");
    target.ivPhoto = Utils.castView(view, R.id.act_vtcardetail_iv_show, "field 'ivPhoto'", ImageView.class);
    ivPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    VTCarDetailActivity target = this.target;
    // A second unbind fails fast here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so even a partly finished unbind still blocks a repeat
    // call.
    this.target = null;

    target.backIv = null;
    target.rvTable2 = null;
    target.rvOut = null;
    target.rvIn = null;
    target.tvName = null;
    target.tvPlate = null;
    target.tvTime = null;
    target.tvPhone = null;
    target.tvDrivinglicense = null;
    target.tvShipAddress = null;
    target.tvHarvestAddress = null;
    target.tvHarvestAddress2 = null;
    target.tvOutTime = null;
    target.tvInTime = null;
    target.tvOutPerson = null;
    target.tvInPerson = null;
    target.tvTable11 = null;
    target.tvTable12 = null;
    target.tvTable13 = null;
    target.tvTable21 = null;
    target.tvTable22 = null;
    target.tvTable23 = null;
    target.tvTable31 = null;
    target.tvTable32 = null;
    target.tvTable33 = null;
    target.llPhoto = null;
    target.ivPhoto = null;

    // The anonymous click listeners capture the activity, so removing them stops the views from
    // keeping it reachable after unbind.
    backIvView.setOnClickListener(null);
    backIvView = null;
    ivPhotoView.setOnClickListener(null);
    ivPhotoView = null;
  }
}
