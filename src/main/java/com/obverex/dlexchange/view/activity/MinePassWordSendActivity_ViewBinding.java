/*
 * Binds MinePassWordSendActivity's LinearLayout rl and its three ViewStub fields vsSendSms,
 * vsSendGoogle and vsSendEmail to their layout ids. The finder fails if any of these ids is
 * missing, and unbind clears all four fields after the base unbinding.
 */
package com.obverex.dlexchange.view.activity;

import android.view.ViewStub;
import android.widget.LinearLayout;

import butterknife.internal.Finder;

import com.obverex.dlexchange.R;
import com.obverex.dlexchange.view.base.BaseActivity_ViewBinding;

public class MinePassWordSendActivity_ViewBinding<T extends MinePassWordSendActivity> extends BaseActivity_ViewBinding<T> {
  public MinePassWordSendActivity_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.rl = finder.findRequiredViewAsType(source, R.id.rl, "field 'rl'", LinearLayout.class);
    target.vsSendSms = finder.findRequiredViewAsType(source, R.id.vs_send_sms, "field 'vsSendSms'", ViewStub.class);
    target.vsSendGoogle = finder.findRequiredViewAsType(source, R.id.vs_send_google, "field 'vsSendGoogle'", ViewStub.class);
    target.vsSendEmail = finder.findRequiredViewAsType(source, R.id.vs_send_email, "field 'vsSendEmail'", ViewStub.class);
  }

  @Override
  public void unbind() {
    // target is read before super.unbind() so the nulling below still holds a reference to it.
    T target = this.target;
    super.unbind();

    target.rl = null;
    target.vsSendSms = null;
    target.vsSendGoogle = null;
    target.vsSendEmail = null;
  }
}
