/*
 * Looks up each LoginActivity view by id, assigns it to the matching field and attaches listeners
 * that forward clicks to onViewClicked and checkbox changes to onCheckedChanged. Each view that
 * gets a listener is also kept in a private field, so unbind can remove the listeners and then
 * clear both the activity's fields and its own.
 */
package com.obverex.dlexchange.view.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.obverex.dlexchange.R;
import com.obverex.dlexchange.view.base.BaseActivity_ViewBinding;
import com.obverex.dlexchange.widget.CommonButton;

public class LoginActivity_ViewBinding<T extends LoginActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Views that have listeners attached, kept so unbind can detach them after the activity's fields
   * are cleared.
   */
  private View ivLoginSecurityCodeView;
  private View cbLoginRememberView;
  private View tvLoginRegisterView;
  private View tvDropdownView;
  private View tvLoginForgetView;
  private View btnLoginView;

  /**
   * The superclass binds the base activity's views first; then every required lookup fails with an
   * error naming the field if the id is missing from the layout.
   */
  public LoginActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    target.etLoginEmail = finder.findRequiredViewAsType(source, R.id.et_login_username, "field 'etLoginEmail'", EditText.class);
    target.etLoginPwd = finder.findRequiredViewAsType(source, R.id.et_login_pwd, "field 'etLoginPwd'", EditText.class);
    target.etLoginSecurityCode = finder.findRequiredViewAsType(source, R.id.et_login_security_code, "field 'etLoginSecurityCode'", EditText.class);
    // The lookup is done as a plain View first so the same reference can be both cast into the
    // field and given a click listener.
    View view = finder.findRequiredView(source, R.id.iv_login_security_code, "field 'ivLoginSecurityCode' and method 'onViewClicked'");
    target.ivLoginSecurityCode = finder.castView(view, R.id.iv_login_security_code, "field 'ivLoginSecurityCode'", ImageView.class);
    ivLoginSecurityCodeView = view;
    // Butter Knife's debouncing listener drops a repeat click that arrives before the previous one
    // has been processed, and then hands the view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llLoginSecurityCode = finder.findRequiredViewAsType(source, R.id.ll_login_security_code, "field 'llLoginSecurityCode'", LinearLayout.class);
    // The checkbox gets two listeners: the checked-change one drives onCheckedChanged, and the
    // click one also reaches onViewClicked, which has no case for it.
    view = finder.findRequiredView(source, R.id.cb_login_remember, "field 'cbLoginRemember', method 'onCheckedChanged', and method 'onViewClicked'");
    target.cbLoginRemember = finder.castView(view, R.id.cb_login_remember, "field 'cbLoginRemember'", CheckBox.class);
    cbLoginRememberView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_login_register, "field 'tvLoginRegister' and method 'onViewClicked'");
    target.tvLoginRegister = finder.castView(view, R.id.tv_login_register, "field 'tvLoginRegister'", TextView.class);
    tvLoginRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_dropdown, "field 'tvDropdown' and method 'onViewClicked'");
    target.tvDropdown = finder.castView(view, R.id.tv_dropdown, "field 'tvDropdown'", TextView.class);
    tvDropdownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_login_forget, "field 'tvLoginForget' and method 'onViewClicked'");
    target.tvLoginForget = finder.castView(view, R.id.tv_login_forget, "field 'tvLoginForget'", TextView.class);
    tvLoginForgetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = finder.castView(view, R.id.btn_login, "field 'btnLogin'", CommonButton.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears everything in reverse of the constructor: first the superclass bindings, then the
   * activity's view fields, then each stored view's listeners and reference.
   */
  @Override
  public void unbind() {
    // The target is taken into a local before super.unbind() runs, and that local is used below to
    // null every field this class bound.
    final T target = this.target;

    super.unbind();

    target.etLoginEmail = null;
    target.etLoginPwd = null;
    target.etLoginSecurityCode = null;
    target.ivLoginSecurityCode = null;
    target.llLoginSecurityCode = null;
    target.cbLoginRemember = null;
    target.tvLoginRegister = null;
    target.tvDropdown = null;
    target.tvLoginForget = null;
    target.btnLogin = null;

    // Listeners are removed from the views themselves so they stop calling back into the activity
    // after unbinding.
    ivLoginSecurityCodeView.setOnClickListener(null);
    ivLoginSecurityCodeView = null;
    ((CompoundButton) cbLoginRememberView).setOnCheckedChangeListener(null);
    // The checkbox had both listener kinds attached, so both are removed before its reference is
    // dropped.
    cbLoginRememberView.setOnClickListener(null);
    cbLoginRememberView = null;
    tvLoginRegisterView.setOnClickListener(null);
    tvLoginRegisterView = null;
    tvDropdownView.setOnClickListener(null);
    tvDropdownView = null;
    tvLoginForgetView.setOnClickListener(null);
    tvLoginForgetView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
  }
}
