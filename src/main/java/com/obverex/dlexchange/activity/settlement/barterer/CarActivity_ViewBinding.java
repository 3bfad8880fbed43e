/*
 * Binds CarActivity's layout to its fields by id: three lists, a set of detail text views, a
 * three-by-three grid of table cells, a photo container and two clickable images. Both the back
 * image and the show image send clicks to the same onViewClicked, so that method has to tell them
 * apart, for example by view id. The two clicked views are kept in their own fields so unbind can
 * detach both listeners after nulling every bound field. unbind throws if it is called again.
 */
package com.obverex.dlexchange.activity.settlement.barterer;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obverex.dlexchange.R;

public final class CarActivity_ViewBinding implements Unbinder {
  private CarActivity target;

  /**
   * Holds the back image view so its listener can be removed in unbind.
   */
  private View backIvView;

  /**
   * Holds the act_car_iv_show view, the same object as target.ivPhoto, for listener removal.
   */
  private View ivShowView;

  public CarActivity_ViewBinding(CarActivity target) {
    // The decor view of the activity's window is used as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  public CarActivity_ViewBinding(final CarActivity target, View source) {
    this.target = target;

    View view;
    // The local variable view is reused below for the second clickable view, act_car_iv_show.
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    backIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each findRequiredViewAsType call throws if its id is missing under source or the view is not
    // of the given class.
    target.rvTable2 = Utils.findRequiredViewAsType(source, R.id.act_car_rv_table2, "field 'rvTable2'", RecyclerView.class);
    target.rvOut = Utils.findRequiredViewAsType(source, R.id.act_car_rv_out, "field 'rvOut'", RecyclerView.class);
    target.rvIn = Utils.findRequiredViewAsType(source, R.id.act_car_rv_in, "field 'rvIn'", RecyclerView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.act_car_tv_name, "field 'tvName'", TextView.class);
    target.tvPlate = Utils.findRequiredViewAsType(source, R.id.act_car_tv_plate, "field 'tvPlate'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.act_car_tv_time, "field 'tvTime'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.act_car_tv_phone, "field 'tvPhone'", TextView.class);
    target.tvDrivinglicense = Utils.findRequiredViewAsType(source, R.id.act_car_tv_drivinglicense, "field 'tvDrivinglicense'", TextView.class);
    target.tvShipAddress = Utils.findRequiredViewAsType(source, R.id.act_car_tv_ship_address, "field 'tvShipAddress'", TextView.class);
    target.tvHarvestAddress = Utils.findRequiredViewAsType(source, R.id.act_car_tv_harvest_address, "field 'tvHarvestAddress'", TextView.class);
    target.tvHarvestAddress2 = Utils.findRequiredViewAsType(source, R.id.act_car_tv_harvest_address_2, "field 'tvHarvestAddress2'", TextView.class);
    target.tvOutTime = Utils.findRequiredViewAsType(source, R.id.act_car_tv_outtime, "field 'tvOutTime'", TextView.class);
    target.tvInTime = Utils.findRequiredViewAsType(source, R.id.act_car_tv_intime, "field 'tvInTime'", TextView.class);
    target.tvOutPerson = Utils.findRequiredViewAsType(source, R.id.act_car_tv_outperson, "field 'tvOutPerson'", TextView.class);
    target.tvInPerson = Utils.findRequiredViewAsType(source, R.id.act_car_tv_inperson, "field 'tvInPerson'", TextView.class);
    // The nine tvTableRC fields map in order to ids act_car_tv_table_R_C, with row R and column C
    // each running from 1 to 3; for example tvTable23 is row 2, column 3.
    target.tvTable11 = Utils.findRequiredViewAsType(source, R.id.act_car_tv_table_1_1, "field 'tvTable11'", TextView.class);
    target.tvTable12 = Utils.findRequiredViewAsType(source, R.id.act_car_tv_table_1_2, "field 'tvTable12'", TextView.class);
    target.tvTable13 = Utils.findRequiredViewAsType(source, R.id.act_car_tv_table_1_3, "field 'tvTable13'", TextView.class);
    target.tvTable21 = Utils.findRequiredViewAsType(source, R.id.act_car_tv_table_2_1, "field 'tvTable21'", TextView.class);
    target.tvTable22 = Utils.findRequiredViewAsType(source, R.id.act_car_tv_table_2_2, "field 'tvTable22'", TextView.class);
    target.tvTable23 = Utils.findRequiredViewAsType(source, R.id.act_car_tv_table_2_3, "field 'tvTable23'", TextView.class);
    target.tvTable31 = Utils.findRequiredViewAsType(source, R.id.act_car_tv_table_3_1, "field 'tvTable31'", TextView.class);
    target.tvTable32 = Utils.findRequiredViewAsType(source, R.id.act_car_tv_table_3_2, "field 'tvTable32'", TextView.class);
    target.tvTable33 = Utils.findRequiredViewAsType(source, R.id.act_car_tv_table_3_3, "field 'tvTable33'", TextView.class);
    target.llPhoto = Utils.findRequiredViewAsType(source, R.id.act_car_ll_photo, "field 'llPhoto'", LinearLayout.class);
    // The field is named ivPhoto, but it is bound to the id act_car_iv_show.
    view = Utils.findRequiredView(source, R.id.act_car_iv_show, "field 'ivPhoto' and method 'onViewClicked'");
    target.ivPhoto = Utils.castView(view, R.id.act_car_iv_show, "field 'ivPhoto'", ImageView.class);
    ivShowView = view;
    // This listener calls the same onViewClicked as the back image, passing the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CarActivity target = this.target;
    // A repeated unbind throws here before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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

    // Both listeners are detached only after the fields are nulled, using the stored view
    // references.
    backIvView.setOnClickListener(null);
    backIvView = null;
    ivShowView.setOnClickListener(null);
    ivShowView = null;
  }
}
