/*
 * Binds eight views from its fragment's layout, among them a list view, to the fragment's fields,
 * with no click handlers. unbind clears those eight fields and may run only once; a second call
 * throws.
 */
package com.obverex.dlexchange.activity.transactionFunction.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obverex.dlexchange.R;

public final class AgreementTransactionHistory3Fragment_ViewBinding implements Unbinder {
  private AgreementTransactionHistory3Fragment target;

  public AgreementTransactionHistory3Fragment_ViewBinding(
      AgreementTransactionHistory3Fragment target, View source) {
    this.target = target;

    // Every lookup throws if the id is missing from source or the view is of another class, so the
    // layout must hold all eight ids.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.number1Tv = Utils.findRequiredViewAsType(source, R.id.number1_tv, "field 'number1Tv'", TextView.class);
    target.number2Tv = Utils.findRequiredViewAsType(source, R.id.number2_tv, "field 'number2Tv'", TextView.class);
    target.number3Tv = Utils.findRequiredViewAsType(source, R.id.number3_tv, "field 'number3Tv'", TextView.class);
    target.sellerNumTv = Utils.findRequiredViewAsType(source, R.id.seller_num_tv, "field 'sellerNumTv'", TextView.class);
    target.surplusNumTv = Utils.findRequiredViewAsType(source, R.id.surplus_num_tv, "field 'surplusNumTv'", TextView.class);
    // numTv is filled from the id days_tv, not from an id matching its own name.
    target.numTv = Utils.findRequiredViewAsType(source, R.id.days_tv, "field 'numTv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AgreementTransactionHistory3Fragment target = this.target;
    // target is null after the first unbind, so calling it again throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the fragment's references to the old view tree.
    target.titleTv = null;
    target.number1Tv = null;
    target.number2Tv = null;
    target.number3Tv = null;
    target.sellerNumTv = null;
    target.surplusNumTv = null;
    target.numTv = null;
    target.recyclerView = null;
  }
}
