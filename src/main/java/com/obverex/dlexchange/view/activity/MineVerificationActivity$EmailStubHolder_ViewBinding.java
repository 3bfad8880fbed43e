/*
 * Wires an EmailStubHolder to its inflated email layout. The constructor looks up the email text
 * view and the send button and stores them in the holder. Clicks on the send button go to the
 * holder's onViewClicked. unbind reverses this once, and a second call throws.
 */
package com.obverex.dlexchange.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.obverex.dlexchange.R;
import com.obverex.dlexchange.widget.CommonButton;

public class MineVerificationActivity$EmailStubHolder_ViewBinding<T extends MineVerificationActivity.EmailStubHolder> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can detach the click listener from the send button.
   */
  private View view2131690679;

  public MineVerificationActivity$EmailStubHolder_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.tvMineEmail = finder.findRequiredViewAsType(source, R.id.tv_mine_email, "field 'tvMineEmail'", TextView.class);
    view = finder.findRequiredView(source, R.id.btn_mine_email_send, "field 'btnMineEmailSend' and method 'onViewClicked'");
    target.btnMineEmailSend = finder.castView(view, R.id.btn_mine_email_send, "field 'btnMineEmailSend'", CommonButton.class);
    view2131690679 = view;
    // DebouncingOnClickListener drops repeat clicks until the main thread re-enables it, so a fast
    // double tap sends only one mail request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvMineEmail = null;
    target.btnMineEmailSend = null;

    view2131690679.setOnClickListener(null);
    view2131690679 = null;

    this.target = null;
  }
}
