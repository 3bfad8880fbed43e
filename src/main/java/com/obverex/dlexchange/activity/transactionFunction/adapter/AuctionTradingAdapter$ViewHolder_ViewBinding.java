/*
 * Connects the five views of an AuctionTradingAdapter row holder: the constructor resolves text_1,
 * image_num, text_2, text_3 and text_4 inside the row view with required, type-checked lookups and
 * writes them into the holder's fields, and unbind drops them all.
 */
package com.obverex.dlexchange.activity.transactionFunction.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obverex.dlexchange.R;

public final class AuctionTradingAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AuctionTradingAdapter.ViewHolder target;

  public AuctionTradingAdapter$ViewHolder_ViewBinding(AuctionTradingAdapter.ViewHolder target, View view) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when an id is absent or the view has
    // another type, so the row layout must contain all five views.
    target.text1 = Utils.findRequiredViewAsType(view, R.id.text_1, "field 'text1'", TextView.class);
    target.ivNum = Utils.findRequiredViewAsType(view, R.id.image_num, "field 'ivNum'", ImageView.class);
    target.text2 = Utils.findRequiredViewAsType(view, R.id.text_2, "field 'text2'", TextView.class);
    target.text3 = Utils.findRequiredViewAsType(view, R.id.text_3, "field 'text3'", TextView.class);
    target.text4 = Utils.findRequiredViewAsType(view, R.id.text_4, "field 'text4'", TextView.class);
  }

  @Override
  public void unbind() {
    AuctionTradingAdapter.ViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    // Clearing target before the fields makes any repeated unbind hit the null check and throw.
    this.target = null;

    target.text1 = null;
    target.ivNum = null;
    target.text2 = null;
    target.text3 = null;
    target.text4 = null;
  }
}
