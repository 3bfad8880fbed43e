/*
 * Connects MineAccountActivity to its layout: the constructor assigns the mobile-phone and
 * login-password SingleItem fields and sends debounced clicks on the login-password row to the
 * activity's onViewClicked. unbind() undoes this by clearing both fields and the click listener,
 * so it must run after the constructor.
 */
package com.obverex.dlexchange.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.obverex.commonlibrary.widget.SingleItem;
import com.obverex.dlexchange.R;
import com.obverex.dlexchange.view.base.BaseActivity_ViewBinding;

public class MineAccountActivity_ViewBinding<T extends MineAccountActivity> extends BaseActivity_ViewBinding<T> {

  /**
   * Keeps the clicked view so unbind() can remove its listener after the activity's field has been
   * cleared.
   */
  private View siLoginPasswordView;

  public MineAccountActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    target.siMobilePhone = finder.findRequiredViewAsType(source, R.id.si_mobile_phone,
        "field 'siMobilePhone'", SingleItem.class);
    View view = finder.findRequiredView(source, R.id.si_login_password,
        "field 'siLoginPassword' and method 'onViewClicked'");
    target.siLoginPassword = finder.castView(view, R.id.si_login_password,
        "field 'siLoginPassword'", SingleItem.class);
    siLoginPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Read into a local before super.unbind(), so the field clearing below does not depend on what
    // the base class leaves in this.target.
    T target = this.target;
    super.unbind();

    target.siMobilePhone = null;
    target.siLoginPassword = null;

    siLoginPasswordView.setOnClickListener(null);
    siLoginPasswordView = null;
  }
}
