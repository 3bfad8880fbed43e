/*
 * Connects a trade row holder's six TextView fields to views in its row layout and later
 * disconnects them. The constructor keeps the holder and fills each field through the finder,
 * which looks the id up in the source and casts it to TextView. unbind sets the same six fields to
 * null and then drops the holder, so each binding can be cleared only once.
 */
package com.obverex.dlexchange.view.fragment;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.obverex.dlexchange.R;

public class DealerMyTradeQueryListFragment$DealerTradeConfirmViewHolder_ViewBinding<T extends DealerMyTradeQueryListFragment.DealerTradeConfirmViewHolder> implements Unbinder {
  protected T target;

  public DealerMyTradeQueryListFragment$DealerTradeConfirmViewHolder_ViewBinding(T target,
      Finder finder, Object source) {
    this.target = target;

    target.tvNumber = finder.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvStatus = finder.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvMiddleContent = finder.findRequiredViewAsType(source, R.id.tv_middle_content, "field 'tvMiddleContent'", TextView.class);
    target.tvBottomContent = finder.findRequiredViewAsType(source, R.id.tv_bottom_content, "field 'tvBottomContent'", TextView.class);
    target.btnConfirm = finder.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", TextView.class);
    target.btnPay = finder.findRequiredViewAsType(source, R.id.btn_pay, "field 'btnPay'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Because target is nulled at the end of unbind, this check is what makes a second unbind on
    // the same binding throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvNumber = null;
    target.tvStatus = null;
    target.tvMiddleContent = null;
    target.tvBottomContent = null;
    target.btnConfirm = null;
    target.btnPay = null;

    this.target = null;
  }
}
