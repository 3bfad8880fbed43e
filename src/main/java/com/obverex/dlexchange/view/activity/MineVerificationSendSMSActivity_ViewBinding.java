/*
 * Connects MineVerificationSendSMSActivity's four view fields to views found in the source, and
 * routes clicks on the resend tip and the submit button to its onViewClicked. The constructor does
 * the lookups and sets up the listeners. unbind reverses this by clearing the activity's fields
 * and removing the listeners held in the two stored view fields.
 */
package com.obverex.dlexchange.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.obverex.dlexchange.R;
import com.obverex.dlexchange.view.base.BaseActivity_ViewBinding;
import com.obverex.dlexchange.widget.CommonButton;
import com.obverex.dlexchange.widget.InputView;

public class MineVerificationSendSMSActivity_ViewBinding<T extends MineVerificationSendSMSActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Holds the tip view, and the next field holds the submit button, so that unbind can remove
   * their click listeners.
   */
  private View view2131690695;

  private View view2131690696;

  public MineVerificationSendSMSActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    // Fails with the quoted description if the view is absent or of another type.
    target.tvMinePhoneSendNumber = finder.findRequiredViewAsType(source, R.id.tv_mine_phone_send_number, "field 'tvMinePhoneSendNumber'", TextView.class);
    target.inputViewMinePhoneSend = finder.findRequiredViewAsType(source, R.id.inputview_mine_phone_send, "field 'inputViewMinePhoneSend'", InputView.class);
    View view;
    view = finder.findRequiredView(source, R.id.tv_mine_phone_send_tip, "field 'tvMinePhoneSendTip' and method 'onViewClicked'");
    target.tvMinePhoneSendTip = finder.castView(view, R.id.tv_mine_phone_send_tip, "field 'tvMinePhoneSendTip'", TextView.class);
    view2131690695 = view;
    // The debouncing listener drops clicks that come too close together, and passes on the clicked
    // view so that onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_mine_phone_send_submit, "field 'btnMinePhoneSendSubmit' and method 'onViewClicked'");
    target.btnMinePhoneSendSubmit = finder.castView(view, R.id.btn_mine_phone_send_submit, "field 'btnMinePhoneSendSubmit'", CommonButton.class);
    view2131690696 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local before super.unbind() and then used to clear the fields.
    T target = this.target;
    super.unbind();

    target.tvMinePhoneSendNumber = null;
    target.inputViewMinePhoneSend = null;
    target.tvMinePhoneSendTip = null;
    target.btnMinePhoneSendSubmit = null;

    // Removing the listeners stops these views from calling into the activity.
    view2131690695.setOnClickListener(null);
    view2131690695 = null;
    view2131690696.setOnClickListener(null);
    view2131690696 = null;
  }
}
