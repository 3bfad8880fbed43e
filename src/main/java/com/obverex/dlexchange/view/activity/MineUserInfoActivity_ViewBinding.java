/*
 * Binds the profile screen's four text views into the target's fields after the base binding has
 * run. `unbind` clears them again, once the base class has unbound.
 */
package com.obverex.dlexchange.view.activity;

import android.widget.TextView;

import butterknife.internal.Finder;

import com.obverex.dlexchange.R;
import com.obverex.dlexchange.view.base.BaseActivity_ViewBinding;

public class MineUserInfoActivity_ViewBinding<T extends MineUserInfoActivity> extends BaseActivity_ViewBinding<T> {
  public MineUserInfoActivity_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    // Each lookup throws if its id is missing or is not a `TextView`, so all four views must exist
    // in the layout.
    target.tvUserInfoName = finder.findRequiredViewAsType(source, R.id.tv_userinfo_name, "field 'tvUserInfoName'", TextView.class);
    target.tvUserInfoId = finder.findRequiredViewAsType(source, R.id.tv_userinfo_id, "field 'tvUserInfoId'", TextView.class);
    target.tvUserInfoEmail = finder.findRequiredViewAsType(source, R.id.tv_userinfo_email, "field 'tvUserInfoEmail'", TextView.class);
    target.tvUserInfoPhone = finder.findRequiredViewAsType(source, R.id.tv_userinfo_phone, "field 'tvUserInfoPhone'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is read before `super.unbind()` so the clears below still reach the activity.
    T target = this.target;
    super.unbind();

    target.tvUserInfoName = null;
    target.tvUserInfoId = null;
    target.tvUserInfoEmail = null;
    target.tvUserInfoPhone = null;
  }
}
