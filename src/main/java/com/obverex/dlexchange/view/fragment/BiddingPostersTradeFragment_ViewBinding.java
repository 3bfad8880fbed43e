/*
 * Binds the trade fragment's views and buy button for ButterKnife, and clears them again on
 * unbind. Each view is looked up by id in source and written into the fragment's package-visible
 * fields, and the button's listener forwards taps to the fragment's onClick.
 */
package com.obverex.dlexchange.view.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.obverex.dlexchange.R;
import com.obverex.dlexchange.view.base.BaseFragment_ViewBinding;
import com.obverex.dlexchange.widget.SpotGoodsView;

public class BiddingPostersTradeFragment_ViewBinding<T extends BiddingPostersTradeFragment> extends BaseFragment_ViewBinding<T> {
  private View btnBuyView;

  public BiddingPostersTradeFragment_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    // findRequiredViewAsType throws if the id is missing from the layout or has another view type,
    // so layout changes must keep these ids and types.
    target.viewBiddingLine = finder.findRequiredViewAsType(source, R.id.view_bidding_line, "field 'viewBiddingLine'", SpotGoodsView.class);
    target.edBuyHighestPrice = finder.findRequiredViewAsType(source, R.id.ed_buy_highest_price, "field 'edBuyHighestPrice'", EditText.class);
    target.edBuyVolume = finder.findRequiredViewAsType(source, R.id.ed_buy_volume, "field 'edBuyVolume'", EditText.class);
    target.tvId = finder.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
    target.tvLowerPrice = finder.findRequiredViewAsType(source, R.id.tv_lower_price, "field 'tvLowerPrice'", TextView.class);
    target.llBid = finder.findRequiredViewAsType(source, R.id.ll_bid, "field 'llBid'", LinearLayout.class);
    target.llMiniVol = finder.findRequiredViewAsType(source, R.id.ll_mini_volume, "field 'llMiniVol'", LinearLayout.class);
    target.edBuyMiniVolume = finder.findRequiredViewAsType(source, R.id.ed_buy_mini_volume, "field 'edBuyMiniVolume'", EditText.class);
    View view;
    view = finder.findRequiredView(source, R.id.btn_buy, "method 'onClick'");
    btnBuyView = view;
    // DebouncingOnClickListener ignores repeat clicks in quick succession, which keeps a fast
    // double tap from opening two confirm dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read before the base unbind so that the fields below can still be nulled.
    T target = this.target;

    super.unbind();
    target.viewBiddingLine = null;
    target.edBuyHighestPrice = null;
    target.edBuyVolume = null;
    target.tvId = null;
    target.tvLowerPrice = null;
    target.llBid = null;
    target.llMiniVol = null;
    target.edBuyMiniVolume = null;

    // Removing the listener drops the button's reference to the fragment before the view reference
    // is released.
    btnBuyView.setOnClickListener(null);
    btnBuyView = null;
  }
}
