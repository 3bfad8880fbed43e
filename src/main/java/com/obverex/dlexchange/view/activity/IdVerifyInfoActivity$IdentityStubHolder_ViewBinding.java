/*
 * Binds the identity form's views into an IdentityStubHolder. The constructor finds three
 * InputViews and the next button inside source by id, stores them in the holder's fields, and
 * sends the button's clicks to the holder's onViewClicked. unbind reverses this: it nulls those
 * fields, removes the listener from the button kept in view2131690700, and clears target.
 */
package com.obverex.dlexchange.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.obverex.dlexchange.R;
import com.obverex.dlexchange.widget.CommonButton;
import com.obverex.dlexchange.widget.InputView;

public class IdVerifyInfoActivity$IdentityStubHolder_ViewBinding<T extends IdVerifyInfoActivity.IdentityStubHolder> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can remove the click listener that the constructor set.
   */
  private View view2131690700;

  public IdVerifyInfoActivity$IdentityStubHolder_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.inputviewIdentityName = finder.findRequiredViewAsType(source, R.id.inputview_identity_name, "field 'inputviewIdentityName'", InputView.class);
    target.chooseviewIdentityGender = finder.findRequiredViewAsType(source, R.id.chooseview_identity_gender, "field 'chooseviewIdentityGender'", InputView.class);
    target.inputviewIdentityNumber = finder.findRequiredViewAsType(source, R.id.inputview_identity_number, "field 'inputviewIdentityNumber'", InputView.class);
    // The button is looked up once and serves as both the field and the click source; a missing id
    // makes the finder throw before any listener is attached.
    view = finder.findRequiredView(source, R.id.btn_identity_next, "field 'btnIdentityNext' and method 'onViewClicked'");
    target.btnIdentityNext = finder.castView(view, R.id.btn_identity_next, "field 'btnIdentityNext'", CommonButton.class);
    view2131690700 = view;
    // DebouncingOnClickListener drops a click that comes right after one it has just delivered, so
    // a quick double tap runs onViewClicked once.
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
    // target is nulled at the end of the first unbind, so a second call fails here instead of
    // nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.inputviewIdentityName = null;
    target.chooseviewIdentityGender = null;
    target.inputviewIdentityNumber = null;
    target.btnIdentityNext = null;

    view2131690700.setOnClickListener(null);
    view2131690700 = null;

    this.target = null;
  }
}
