/*
 * Fills and later clears the six view fields of an inquiry row holder. The constructor looks up
 * each view by its id under source and casts it to the field's type. It keeps the holder so that
 * unbind can null all six fields. A second unbind throws, because target is null by then.
 */
package com.obverex.dlexchange.view.fragment;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.obverex.dlexchange.R;
import com.obverex.dlexchange.widget.CommonButton;

public class BrokerInquiryListFragment$BrokerInquiryViewHolder_ViewBinding<T extends BrokerInquiryListFragment.BrokerInquiryViewHolder> implements Unbinder {
  protected T target;

  public BrokerInquiryListFragment$BrokerInquiryViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tvPostersNumber = finder.findRequiredViewAsType(source, R.id.tv_posters_number, "field 'tvPostersNumber'", TextView.class);
    target.tvRecordNumber = finder.findRequiredViewAsType(source, R.id.tv_record_number, "field 'tvRecordNumber'", TextView.class);
    target.tvMiddleContent = finder.findRequiredViewAsType(source, R.id.tv_middle_content, "field 'tvMiddleContent'", TextView.class);
    target.tvBottomContent = finder.findRequiredViewAsType(source, R.id.tv_bottom_content, "field 'tvBottomContent'", TextView.class);
    target.btnDetail = finder.findRequiredViewAsType(source, R.id.btn_detail, "field 'btnDetail'", CommonButton.class);
    target.btnConfirm = finder.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", CommonButton.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A cleared binding has no holder left, so a repeated unbind fails here instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvPostersNumber = null;
    target.tvRecordNumber = null;
    target.tvMiddleContent = null;
    target.tvBottomContent = null;
    target.btnDetail = null;
    target.btnConfirm = null;

    this.target = null;
  }
}
