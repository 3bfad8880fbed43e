/*
 * Attaches AuctionTraderFragment's views to the inflated layout and detaches them on unbind. The
 * bound views are the countdown, price and order text views, the price input, layout containers,
 * three view stubs, and buttons. super binds the base fragment fields first. Then each id is
 * looked up in source and assigned to the matching fragment field. Four views (auction, see more,
 * yes, cancel) get a debouncing listener that sends every click to the single onViewClicked
 * handler, and these views are also kept here for unbind. The withdraw button is only assigned to
 * a field, so its click handling must be set up elsewhere.
 */
package com.obverex.dlexchange.view.fragment;

import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.obverex.dlexchange.R;
import com.obverex.dlexchange.view.base.BaseFragment_ViewBinding;

public class AuctionTraderFragment_ViewBinding<T extends AuctionTraderFragment>
    extends BaseFragment_ViewBinding<T> {
  /**
   * These are the four views that get click listeners here. They are held so that unbind can
   * remove those listeners after the fragment's fields are null.
   */
  private View btnAuctionView;
  private View tvSeeMoreView;
  private View btnYesView;
  private View btnCancelView;

  public AuctionTraderFragment_ViewBinding(final T target, Finder finder, Object source) {
    // Runs the base fragment binding before any of this class's fields are assigned.
    super(target, finder, source);

    // Each required lookup must find its id with the given type, or binding fails with an error
    // that names the field.
    target.tvCountDown = finder.findRequiredViewAsType(source, R.id.tv_count_down, "field 'tvCountDown'", TextView.class);
    target.tvAuctionTraderProduct = finder.findRequiredViewAsType(source, R.id.tv_auction_trader_product, "field 'tvAuctionTraderProduct'", TextView.class);
    target.tvAuctionTraderStartPrice = finder.findRequiredViewAsType(source, R.id.tv_auction_trader_start_price, "field 'tvAuctionTraderStartPrice'", TextView.class);
    target.tvAuctionTraderLastPrice = finder.findRequiredViewAsType(source, R.id.tv_auction_trader_last_price, "field 'tvAuctionTraderLastPrice'", TextView.class);
    target.tvAuctionTraderCurrentPrice = finder.findRequiredViewAsType(source, R.id.tv_auction_trader_current_price, "field 'tvAuctionTraderCurrentPrice'", TextView.class);
    target.tvAuctionTraderLowerPrice = finder.findRequiredViewAsType(source, R.id.tv_auction_trader_lower_price, "field 'tvAuctionTraderLowerPrice'", TextView.class);
    target.tvAuctionTraderAveragePrice = finder.findRequiredViewAsType(source, R.id.tv_auction_trader_average_price, "field 'tvAuctionTraderAveragePrice'", TextView.class);
    target.tvPrice = finder.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvOrderId = finder.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tvOrderId'", TextView.class);
    target.tvOrderVolume = finder.findRequiredViewAsType(source, R.id.tv_order_volume, "field 'tvOrderVolume'", TextView.class);
    target.tvSurplusVolume = finder.findRequiredViewAsType(source, R.id.tv_surplus_volume, "field 'tvSurplusVolume'", TextView.class);
    target.tvLevel = finder.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.tvLowerPrice = finder.findRequiredViewAsType(source, R.id.tv_lower_price, "field 'tvLowerPrice'", TextView.class);
    // The price input is the only EditText bound here.
    target.etOrderPrice = finder.findRequiredViewAsType(source, R.id.et_order_price, "field 'etOrderPrice'", EditText.class);
    View view;
    // The auction button is bound as a field and also routed to onViewClicked, which tells it
    // apart from the other three by view id.
    view = finder.findRequiredView(source, R.id.btn_auction, "field 'btnAuction' and method 'onViewClicked'");
    target.btnAuction = finder.castView(view, R.id.btn_auction, "field 'btnAuction'", Button.class);
    btnAuctionView = view;
    // The debouncing listener keeps a fast double tap from sending two auction requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A TextView can also be clicked, and it shares onViewClicked with the buttons.
    view = finder.findRequiredView(source, R.id.tv_see_more, "field 'tvSeeMore' and method 'onViewClicked'");
    target.tvSeeMore = finder.castView(view, R.id.tv_see_more, "field 'tvSeeMore'", TextView.class);
    tvSeeMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field name does not follow the id: R.id.content is bound to linearLayout.
    target.linearLayout = finder.findRequiredViewAsType(source, R.id.content, "field 'linearLayout'", LinearLayout.class);
    // These fields hold the ViewStub objects, not what they inflate. After inflate() a stub leaves
    // the hierarchy, so inflated content must be taken from inflate()'s return value.
    target.stubDxsc = finder.findRequiredViewAsType(source, R.id.stub_dxsc, "field 'stubDxsc'", ViewStub.class);
    target.stubDxscS = finder.findRequiredViewAsType(source, R.id.stub_dxsc_seller, "field 'stubDxscS'", ViewStub.class);
    target.viewStub = finder.findRequiredViewAsType(source, R.id.stub_xyjy_seller, "field 'viewStub'", ViewStub.class);
    target.linearLayout2 = finder.findRequiredViewAsType(source, R.id.ll_waaaa, "field 'linearLayout2'", LinearLayout.class);
    target.linearLayout3 = finder.findRequiredViewAsType(source, R.id.llssssss, "field 'linearLayout3'", LinearLayout.class);
    // The yes and cancel buttons also go to the shared onViewClicked handler.
    view = finder.findRequiredView(source, R.id.btn_yes, "field 'btnYes' and method 'onViewClicked'");
    target.btnYes = finder.castView(view, R.id.btn_yes, "field 'btnYes'", Button.class);
    btnYesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onViewClicked'");
    target.btnCancel = finder.castView(view, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // No listener is attached here, so this button does nothing on click unless the fragment adds
    // a listener itself.
    target.mBtnWithdraw = finder.findRequiredViewAsType(source, R.id.btn_withdraw, "field 'mBtnWithdraw'", Button.class);
    target.llOprat = finder.findRequiredViewAsType(source, R.id.ll_oprate, "field 'llOprat'", LinearLayout.class);
    target.tvDisable = finder.findRequiredViewAsType(source, R.id.tv_disable, "field 'tvDisable'", TextView.class);
  }

  @Override public void unbind() {
    // Read into a local before super.unbind(), which may clear the stored target.
    T target = this.target;

    super.unbind();

    // Clearing every bound field lets the fragment outlive its view without holding on to the old
    // hierarchy.
    target.tvCountDown = null;
    target.tvAuctionTraderProduct = null;
    target.tvAuctionTraderStartPrice = null;
    target.tvAuctionTraderLastPrice = null;
    target.tvAuctionTraderCurrentPrice = null;
    target.tvAuctionTraderLowerPrice = null;
    target.tvAuctionTraderAveragePrice = null;
    target.tvPrice = null;
    target.tvOrderId = null;
    target.tvOrderVolume = null;
    target.tvSurplusVolume = null;
    target.tvLevel = null;
    target.tvLowerPrice = null;
    target.etOrderPrice = null;
    target.btnAuction = null;
    target.tvSeeMore = null;
    target.linearLayout = null;
    target.stubDxsc = null;
    target.stubDxscS = null;
    target.viewStub = null;
    target.linearLayout2 = null;
    target.linearLayout3 = null;
    target.btnYes = null;
    target.btnCancel = null;
    target.mBtnWithdraw = null;
    target.llOprat = null;
    target.tvDisable = null;

    // Removing the listeners stops the detached views from keeping a reference to the fragment,
    // and the local references are then dropped.
    btnAuctionView.setOnClickListener(null);
    btnAuctionView = null;
    tvSeeMoreView.setOnClickListener(null);
    tvSeeMoreView = null;
    btnYesView.setOnClickListener(null);
    btnYesView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
  }
}
