/*
 * Wires a PhoneStubHolder to its inflated layout. The country picker input, the phone number input
 * and the next button are stored in the holder. Clicks on the next button go through a debouncing
 * listener to onViewClicked, which starts the SMS screen. unbind clears these fields and the
 * listener, and it throws on a second call.
 */
package com.obverex.dlexchange.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.obverex.dlexchange.R;
import com.obverex.dlexchange.widget.CommonButton;
import com.obverex.dlexchange.widget.InputView;

public class MineVerificationActivity$PhoneStubHolder_ViewBinding<T extends MineVerificationActivity.PhoneStubHolder> implements Unbinder {
  protected T target;

  /**
   * The next button, kept only so that unbind can remove its listener.
   */
  private View view2131690688;

  public MineVerificationActivity$PhoneStubHolder_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.inputViewMinePhoneCounty = finder.findRequiredViewAsType(source, R.id.inputview_mine_phone_county, "field 'inputViewMinePhoneCounty'", InputView.class);
    target.inputViewMinePhoneNumber = finder.findRequiredViewAsType(source, R.id.inputview_mine_phone_number, "field 'inputViewMinePhoneNumber'", InputView.class);
    view = finder.findRequiredView(source, R.id.btn_mine_phone_next, "field 'btnMinePhoneNext' and method 'onViewClicked'");
    target.btnMinePhoneNext = finder.castView(view, R.id.btn_mine_phone_next, "field 'btnMinePhoneNext'", CommonButton.class);
    view2131690688 = view;
    // Debouncing stops a double tap from posting two sticky events and starting the SMS screen
    // twice.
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

    target.inputViewMinePhoneCounty = null;
    target.inputViewMinePhoneNumber = null;
    target.btnMinePhoneNext = null;

    view2131690688.setOnClickListener(null);
    view2131690688 = null;

    this.target = null;
  }
}
