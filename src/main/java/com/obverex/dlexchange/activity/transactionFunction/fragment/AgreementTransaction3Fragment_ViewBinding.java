/*
 * Fills fourteen view fields of its fragment from the fragment's layout root and attaches no click
 * handlers. The constructor resolves each field by resource id. unbind sets the same fourteen
 * fields back to null, and it may be called only once, after construction.
 */
package com.obverex.dlexchange.activity.transactionFunction.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obverex.dlexchange.R;

public final class AgreementTransaction3Fragment_ViewBinding implements Unbinder {
  private AgreementTransaction3Fragment target;

  public AgreementTransaction3Fragment_ViewBinding(AgreementTransaction3Fragment target,
      View source) {
    this.target = target;

    // A lookup throws if the id is absent under source or the view has another type, so the layout
    // must contain every id listed here.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.number1Tv = Utils.findRequiredViewAsType(source, R.id.number1_tv, "field 'number1Tv'", TextView.class);
    target.number2Tv = Utils.findRequiredViewAsType(source, R.id.number2_tv, "field 'number2Tv'", TextView.class);
    target.number3Tv = Utils.findRequiredViewAsType(source, R.id.number3_tv, "field 'number3Tv'", TextView.class);
    target.sellerNumTv = Utils.findRequiredViewAsType(source, R.id.seller_num_tv, "field 'sellerNumTv'", TextView.class);
    target.surplusNumTv = Utils.findRequiredViewAsType(source, R.id.surplus_num_tv, "field 'surplusNumTv'", TextView.class);
    target.daysTv = Utils.findRequiredViewAsType(source, R.id.days_tv, "field 'daysTv'", TextView.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", LinearLayout.class);
    target.num1Tv = Utils.findRequiredViewAsType(source, R.id.num1_tv, "field 'num1Tv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.stateTv = Utils.findRequiredViewAsType(source, R.id.state_tv, "field 'stateTv'", TextView.class);
    target.num2Tv = Utils.findRequiredViewAsType(source, R.id.num2_tv, "field 'num2Tv'", TextView.class);
    target.num3Tv = Utils.findRequiredViewAsType(source, R.id.num3_tv, "field 'num3Tv'", TextView.class);
    // The field keeps the spelling num3Layut but is bound to the id num3_layout, and the error
    // text quotes the field name.
    target.num3Layut = Utils.findRequiredViewAsType(source, R.id.num3_layout, "field 'num3Layut'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AgreementTransaction3Fragment target = this.target;
    // Calling unbind again throws, since target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the fragment from holding views of a layout that is being torn
    // down.
    target.titleTv = null;
    target.number1Tv = null;
    target.number2Tv = null;
    target.number3Tv = null;
    target.sellerNumTv = null;
    target.surplusNumTv = null;
    target.daysTv = null;
    target.bottomLayout = null;
    target.num1Tv = null;
    target.timeTv = null;
    target.stateTv = null;
    target.num2Tv = null;
    target.num3Tv = null;
    target.num3Layut = null;
  }
}
