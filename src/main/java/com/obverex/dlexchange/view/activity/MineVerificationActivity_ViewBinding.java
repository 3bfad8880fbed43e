/*
 * Adds the three ViewStubs that init chooses from to the base activity binding. Each stub is
 * required, so a layout missing any of them fails at bind time even though only one is inflated.
 */
package com.obverex.dlexchange.view.activity;

import android.view.ViewStub;

import butterknife.internal.Finder;

import com.obverex.dlexchange.R;
import com.obverex.dlexchange.view.base.BaseActivity_ViewBinding;

public class MineVerificationActivity_ViewBinding<T extends MineVerificationActivity> extends BaseActivity_ViewBinding<T> {
  public MineVerificationActivity_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.vbMineEmail = finder.findRequiredViewAsType(source, R.id.vb_mine_email, "field 'vbMineEmail'", ViewStub.class);
    target.vbMineGoogle = finder.findRequiredViewAsType(source, R.id.vb_mine_google, "field 'vbMineGoogle'", ViewStub.class);
    target.vbMinePhone = finder.findRequiredViewAsType(source, R.id.vb_mine_phone, "field 'vbMinePhone'", ViewStub.class);
  }

  @Override
  public void unbind() {
    // Copied first so the stub fields can still be cleared whatever the base class does with its
    // own reference.
    T target = this.target;

    super.unbind();

    target.vbMineEmail = null;
    target.vbMineGoogle = null;
    target.vbMinePhone = null;
  }
}
