/*
 * Binds CarDetailActivity's back image, a column of detail text views and a car list to its fields
 * by id, and sends back-image clicks to onViewClicked. unbind nulls every bound field, detaches
 * the back listener and throws if it is called again.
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

public final class CarDetailActivity_ViewBinding implements Unbinder {
  private CarDetailActivity target;

  private View backIvView;

  public CarDetailActivity_ViewBinding(CarDetailActivity target) {
    // Lookups start from the decor view of the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public CarDetailActivity_ViewBinding(final CarDetailActivity target, View source) {
    this.target = target;

    View view;
    // Throws with the given description if back_iv is not found under source.
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    // The back view is stored only so that unbind can clear its listener.
    backIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each following lookup throws if its id is missing or the view is not a TextView or
    // RecyclerView as given.
    target.tvOutorder = Utils.findRequiredViewAsType(source, R.id.act_cardetail_tv_outorder, "field 'tvOutorder'", TextView.class);
    target.tvOutDate = Utils.findRequiredViewAsType(source, R.id.act_cardetail_tv_out_date, "field 'tvOutDate'", TextView.class);
    target.tvAtegory = Utils.findRequiredViewAsType(source, R.id.act_cardetail_tv_ategory, "field 'tvAtegory'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.act_cardetail_tv_type, "field 'tvType'", TextView.class);
    // Binding goes by id, not field name: tvNum reads act_cardetail_tv_year, and tvPactNum reads
    // act_cardetail_tv_money on the next line.
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.act_cardetail_tv_year, "field 'tvNum'", TextView.class);
    target.tvPactNum = Utils.findRequiredViewAsType(source, R.id.act_cardetail_tv_money, "field 'tvPactNum'", TextView.class);
    target.tvSample = Utils.findRequiredViewAsType(source, R.id.act_cardetail_tv_sample, "field 'tvSample'", TextView.class);
    target.tvSell = Utils.findRequiredViewAsType(source, R.id.act_cardetail_tv_sell, "field 'tvSell'", TextView.class);
    target.tvBug = Utils.findRequiredViewAsType(source, R.id.act_cardetail_tv_bug, "field 'tvBug'", TextView.class);
    target.tvApply = Utils.findRequiredViewAsType(source, R.id.act_cardetail_tv_apply, "field 'tvApply'", TextView.class);
    target.tvOut = Utils.findRequiredViewAsType(source, R.id.act_cardetail_tv_out, "field 'tvOut'", TextView.class);
    target.tvIn = Utils.findRequiredViewAsType(source, R.id.act_cardetail_tv_in, "field 'tvIn'", TextView.class);
    target.tvLoss = Utils.findRequiredViewAsType(source, R.id.act_cardetail_tv_loss, "field 'tvLoss'", TextView.class);
    // carRv is the only list in this binding, and it is bound last.
    target.carRv = Utils.findRequiredViewAsType(source, R.id.act_cardetail_rv_car, "field 'carRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CarDetailActivity target = this.target;
    // target is the bound/unbound marker, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIv = null;
    target.tvOutorder = null;
    target.tvOutDate = null;
    target.tvAtegory = null;
    target.tvType = null;
    target.tvNum = null;
    target.tvPactNum = null;
    target.tvSample = null;
    target.tvSell = null;
    target.tvBug = null;
    target.tvApply = null;
    target.tvOut = null;
    target.tvIn = null;
    target.tvLoss = null;
    target.carRv = null;

    // The listener is removed through the stored reference because target.backIv has already been
    // set to null.
    backIvView.setOnClickListener(null);
    backIvView = null;
  }
}
