/*
 * Links BiddingPostersDetailActivity's chart and buy button fields to views found in the source
 * and routes button taps to onViewClicked; unbind clears those fields and the listener.
 */
package com.obverex.dlexchange.view.activity.BiddingPosters;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.obverex.dlexchange.R;
import com.obverex.dlexchange.view.base.BaseTabActivity_ViewBinding;
import com.obverex.dlexchange.widget.CommonButton;
import com.obverex.dlexchange.widget.SpotGoodsView;

public class BiddingPostersDetailActivity_ViewBinding<T extends BiddingPostersDetailActivity> extends BaseTabActivity_ViewBinding<T> {
  private View btnBuyView;

  public BiddingPostersDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    target.viewBiddingLine = finder.findRequiredViewAsType(source, R.id.view_bidding_line, "field 'viewBiddingLine'", SpotGoodsView.class);
    View view;
    // The lookup is required, so a layout without btn_buy fails here; the one view serves as
    // field, click target and the reference unbind later clears.
    view = finder.findRequiredView(source, R.id.btn_buy, "field 'btnBuy' and method 'onViewClicked'");
    target.btnBuy = finder.castView(view, R.id.btn_buy, "field 'btnBuy'", CommonButton.class);
    btnBuyView = view;
    // DebouncingOnClickListener filters taps that arrive in quick succession, which keeps repeated
    // taps from opening several buy dialogs at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });

  }

  @Override
  public void unbind() {
    // Copied to a local before super.unbind so the fields below are cleared on the same activity.
    T target = this.target;
    super.unbind();
    target.viewBiddingLine = null;
    target.btnBuy = null;

    btnBuyView.setOnClickListener(null);
    btnBuyView = null;

  }
}
