/*
 * Looks up the four TextViews and three CommonButtons of an inquiry confirmation row and clears
 * them on unbind. The target is kept so unbind can null the same seven fields, then dropped so
 * that a second unbind throws.
 */
package com.obverex.dlexchange.view.fragment;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.obverex.dlexchange.R;
import com.obverex.dlexchange.widget.CommonButton;

public class DealerInquiryTradeConfirmQueryListFragment$DealerInquiryTradeConfirmViewHolder_ViewBinding<T extends DealerInquiryTradeConfirmQueryListFragment.DealerInquiryTradeConfirmViewHolder> implements Unbinder {
  protected T target;

  public DealerInquiryTradeConfirmQueryListFragment$DealerInquiryTradeConfirmViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tvPostersNumber = finder.findRequiredViewAsType(source, R.id.tv_posters_number, "field 'tvPostersNumber'", TextView.class);
    target.tvRecordNumber = finder.findRequiredViewAsType(source, R.id.tv_record_number, "field 'tvRecordNumber'", TextView.class);
    target.tvMiddleContent = finder.findRequiredViewAsType(source, R.id.tv_middle_content, "field 'tvMiddleContent'", TextView.class);
    target.tvBottomContent = finder.findRequiredViewAsType(source, R.id.tv_bottom_content, "field 'tvBottomContent'", TextView.class);
    // The button views must be CommonButton instances in the row layout; findRequiredViewAsType
    // throws if the id is missing or the view has another type.
    target.btnDetail = finder.findRequiredViewAsType(source, R.id.btn_detail, "field 'btnDetail'", CommonButton.class);
    target.btnConfirm = finder.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", CommonButton.class);
    target.btnRevoke = finder.findRequiredViewAsType(source, R.id.btn_revoke, "field 'btnRevoke'", CommonButton.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvPostersNumber = null;
    target.tvRecordNumber = null;
    target.tvMiddleContent = null;
    target.tvBottomContent = null;
    target.btnDetail = null;
    target.btnConfirm = null;
    target.btnRevoke = null;

    // Clearing the target here is what makes a repeated unbind fail the null check above.
    this.target = null;
  }
}
