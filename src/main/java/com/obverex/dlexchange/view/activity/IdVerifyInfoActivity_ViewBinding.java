/*
 * Binds IdVerifyInfoActivity's three ViewStub fields by id, on top of the base activity bindings,
 * and sets them back to null in unbind.
 */
package com.obverex.dlexchange.view.activity;

import android.view.ViewStub;

import butterknife.internal.Finder;

import com.obverex.dlexchange.R;
import com.obverex.dlexchange.view.base.BaseActivity_ViewBinding;

public class IdVerifyInfoActivity_ViewBinding<T extends IdVerifyInfoActivity> extends BaseActivity_ViewBinding<T> {
  public IdVerifyInfoActivity_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    // Each lookup fails and names the quoted field if the layout lacks that id, so the layout must
    // contain all three stubs.
    target.vbVerifyTypePassport = finder.findRequiredViewAsType(source, R.id.vb_verify_type_passport, "field 'vbVerifyTypePassport'", ViewStub.class);
    target.vbVerifyTypeOrganization = finder.findRequiredViewAsType(source, R.id.vb_verify_type_organization, "field 'vbVerifyTypeOrganization'", ViewStub.class);
    target.vbVerifyTypeIdentity = finder.findRequiredViewAsType(source, R.id.vb_verify_type_identity, "field 'vbVerifyTypeIdentity'", ViewStub.class);
  }

  @Override
  public void unbind() {
    // Read into a local before super.unbind() so the three fields can still be cleared through it
    // afterwards.
    T target = this.target;
    super.unbind();

    target.vbVerifyTypePassport = null;
    target.vbVerifyTypeOrganization = null;
    target.vbVerifyTypeIdentity = null;
  }
}
