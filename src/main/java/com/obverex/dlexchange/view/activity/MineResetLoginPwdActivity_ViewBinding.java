/*
 * Binds MineResetLoginPwdActivity's InputView, CommonButton and LinearLayout fields to their
 * layout ids and routes clicks on four of them to target.onViewClicked. The four clickable views
 * are also kept in private fields here, because unbind needs them to remove the listeners after
 * nulling the target's fields. unbind therefore relies on the constructor having completed, and it
 * should run once.
 */
package com.obverex.dlexchange.view.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.obverex.dlexchange.R;
import com.obverex.dlexchange.view.base.BaseActivity_ViewBinding;
import com.obverex.dlexchange.widget.CommonButton;
import com.obverex.dlexchange.widget.InputView;

public class MineResetLoginPwdActivity_ViewBinding<T extends MineResetLoginPwdActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Kept only so unbind can detach this view's listener; the three View fields below serve the
   * same purpose for their views.
   */
  private View btnConfirmView;

  private View radioVerificationEmailView;

  private View radioVerificationGoogleView;

  private View btnIdTypeNextView;

  /**
   * The layout must contain all nine ids. A missing id, or one of another widget type, makes the
   * finder fail with the quoted description naming the field or method that needed it.
   */
  public MineResetLoginPwdActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    target.ivResetPwdOriginal = finder.findRequiredViewAsType(source, R.id.iv_reset_pwd_original, "field 'ivResetPwdOriginal'", InputView.class);
    target.ivResetPwdNew = finder.findRequiredViewAsType(source, R.id.iv_reset_pwd_new, "field 'ivResetPwdNew'", InputView.class);
    target.ivResetPwdConfirm = finder.findRequiredViewAsType(source, R.id.iv_reset_pwd_confirm, "field 'ivResetPwdConfirm'", InputView.class);
    View view;
    // Looked up once as a plain View and then cast, so the field and the listener share one
    // instance; the btn_confirm id feeds the field btnResetPwd.
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'btnResetPwd' and method 'onViewClicked'");
    target.btnResetPwd = finder.castView(view, R.id.btn_confirm, "field 'btnResetPwd'", CommonButton.class);
    btnConfirmView = view;
    // Each listener forwards the clicked view to onViewClicked, which switches on its id. The
    // debouncing base class keeps a double tap from running that switch twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.inputSetLoginPwdSet = finder.findRequiredViewAsType(source, R.id.inputview_set_login_pwd_set, "field 'inputSetLoginPwdSet'", InputView.class);
    target.inputSetLoginPwdConfirm = finder.findRequiredViewAsType(source, R.id.inputview_set_login_pwd_confirm, "field 'inputSetLoginPwdConfirm'", InputView.class);
    view = finder.findRequiredView(source, R.id.radio_verification_email, "field 'radioVerificationEmail' and method 'onViewClicked'");
    target.radioVerificationEmail = finder.castView(view, R.id.radio_verification_email, "field 'radioVerificationEmail'", LinearLayout.class);
    radioVerificationEmailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.radio_verification_google, "field 'radioVerificationGoogle' and method 'onViewClicked'");
    target.radioVerificationGoogle = finder.castView(view, R.id.radio_verification_google, "field 'radioVerificationGoogle'", LinearLayout.class);
    radioVerificationGoogleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_id_type_next, "field 'btnResetPwdNext' and method 'onViewClicked'");
    target.btnResetPwdNext = finder.castView(view, R.id.btn_id_type_next, "field 'btnResetPwdNext'", CommonButton.class);
    btnIdTypeNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target is captured before super.unbind() so the nulling below keeps its own reference,
    // whatever the base does with that field.
    T target = this.target;
    super.unbind();

    target.ivResetPwdOriginal = null;
    target.ivResetPwdNew = null;
    target.ivResetPwdConfirm = null;
    target.btnResetPwd = null;
    target.inputSetLoginPwdSet = null;
    target.inputSetLoginPwdConfirm = null;
    target.radioVerificationEmail = null;
    target.radioVerificationGoogle = null;
    target.btnResetPwdNext = null;

    // Listeners come off before the references are dropped. Each anonymous listener captured
    // target and would otherwise keep calling onViewClicked on the unbound activity.
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    radioVerificationEmailView.setOnClickListener(null);
    radioVerificationEmailView = null;
    radioVerificationGoogleView.setOnClickListener(null);
    radioVerificationGoogleView = null;
    btnIdTypeNextView.setOnClickListener(null);
    btnIdTypeNextView = null;
  }
}
