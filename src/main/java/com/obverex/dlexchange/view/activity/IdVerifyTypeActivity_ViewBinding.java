/*
 * Binds IdVerifyTypeActivity's spinner, next button and three option layouts by id. Clicks on the
 * button and on the three options all go to the activity's single onViewClicked, which tells them
 * apart by view id. The clickable views are also kept in private fields, so unbind can remove
 * their listeners after it clears the activity's fields.
 */
package com.obverex.dlexchange.view.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.obverex.dlexchange.R;
import com.obverex.dlexchange.view.base.BaseActivity_ViewBinding;
import com.obverex.dlexchange.widget.CommonButton;
import com.obverex.dlexchange.widget.spinnerview.SpinnerView;

public class IdVerifyTypeActivity_ViewBinding<T extends IdVerifyTypeActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * These raw views are held only so unbind can remove the click listeners set in the constructor.
   */
  private View btnIdTypeNextView;

  private View radioVerificationChinaView;

  private View radioVerificationInternationalView;

  private View radioVerificationOrganizationView;

  public IdVerifyTypeActivity_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    // The spinner is bound as a field only and gets no click listener.
    target.svIdverType = finder.findRequiredViewAsType(source, R.id.sv_idver_type, "field 'svIdverType'", SpinnerView.class);
    View view;
    view = finder.findRequiredView(source, R.id.btn_id_type_next, "field 'btnIdTypeNext' and method 'onViewClicked'");
    // castView checks the found view against CommonButton and names the field if the type does not
    // match.
    target.btnIdTypeNext = finder.castView(view, R.id.btn_id_type_next, "field 'btnIdTypeNext'", CommonButton.class);
    btnIdTypeNextView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the main thread has finished
    // with the previous click. This keeps a fast double tap on next from running onViewClicked
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.radio_verification_china, "field 'radioVerificationChina' and method 'onViewClicked'");
    target.radioVerificationChina = finder.castView(view, R.id.radio_verification_china, "field 'radioVerificationChina'", LinearLayout.class);
    radioVerificationChinaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.radio_verification_international, "field 'radioVerificationInternational' and method 'onViewClicked'");
    target.radioVerificationInternational = finder.castView(view, R.id.radio_verification_international, "field 'radioVerificationInternational'", LinearLayout.class);
    radioVerificationInternationalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.radio_verification_organization, "field 'radioVerificationOrganization' and method 'onViewClicked'");
    target.radioVerificationOrganization = finder.castView(view, R.id.radio_verification_organization, "field 'radioVerificationOrganization'", LinearLayout.class);
    radioVerificationOrganizationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Read into a local before super.unbind() so the fields below can still be cleared through it.
    T target = this.target;
    super.unbind();

    target.svIdverType = null;
    target.btnIdTypeNext = null;
    target.radioVerificationChina = null;
    target.radioVerificationInternational = null;
    target.radioVerificationOrganization = null;

    // Each listener is removed before its reference is dropped, so the views stop calling into the
    // activity after unbinding.
    btnIdTypeNextView.setOnClickListener(null);
    btnIdTypeNextView = null;
    radioVerificationChinaView.setOnClickListener(null);
    radioVerificationChinaView = null;
    radioVerificationInternationalView.setOnClickListener(null);
    radioVerificationInternationalView = null;
    radioVerificationOrganizationView.setOnClickListener(null);
    radioVerificationOrganizationView = null;
  }
}
