/*
 * Binds the organization form's views into an OrganizationStubHolder. The constructor finds eight
 * InputViews and the next button inside source by id, writes them into the holder's fields, and
 * sends the button's clicks to onViewClicked through a debouncing listener. unbind must run at
 * most once. It nulls the same nine fields, detaches the listener from the button held in
 * view2131690709, and clears target, so a later call throws IllegalStateException.
 */
package com.obverex.dlexchange.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.obverex.dlexchange.R;
import com.obverex.dlexchange.widget.CommonButton;
import com.obverex.dlexchange.widget.InputView;

public class IdVerifyInfoActivity$OrganizationStubHolder_ViewBinding<T extends IdVerifyInfoActivity.OrganizationStubHolder> implements Unbinder {
  protected T target;

  /**
   * Holds the button so that unbind can remove the listener. The holder's own field is nulled
   * separately.
   */
  private View view2131690709;

  public IdVerifyInfoActivity$OrganizationStubHolder_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Every lookup here is required, so a missing id or a view of another type makes the finder
    // throw, and nothing after the failing line gets bound or wired.
    target.inputviewOrganizationName = finder.findRequiredViewAsType(source, R.id.inputview_organization_name, "field 'inputviewOrganizationName'", InputView.class);
    target.chooseviewOrganizationType = finder.findRequiredViewAsType(source, R.id.chooseview_organization_type, "field 'chooseviewOrganizationType'", InputView.class);
    target.inputviewOrganizationNumber = finder.findRequiredViewAsType(source, R.id.inputview_organization_number, "field 'inputviewOrganizationNumber'", InputView.class);
    target.inputeviewOrganizationOrganname = finder.findRequiredViewAsType(source, R.id.inputeview_organization_organname, "field 'inputeviewOrganizationOrganname'", InputView.class);
    target.inputviewOrganizationPhone = finder.findRequiredViewAsType(source, R.id.inputview_organization_phone, "field 'inputviewOrganizationPhone'", InputView.class);
    target.inputviewOrganizationAddress = finder.findRequiredViewAsType(source, R.id.inputview_organization_address, "field 'inputviewOrganizationAddress'", InputView.class);
    target.chooseviewOrganizationOrgantype = finder.findRequiredViewAsType(source, R.id.chooseview_organization_organtype, "field 'chooseviewOrganizationOrgantype'", InputView.class);
    target.inputviewOrganizationOrgannumber = finder.findRequiredViewAsType(source, R.id.inputview_organization_organnumber, "field 'inputviewOrganizationOrgannumber'", InputView.class);
    // The description string names both the field and the method, so a failed lookup reports both
    // uses of this id.
    view = finder.findRequiredView(source, R.id.btn_organization_next, "field 'btnOrganizationNext' and method 'onViewClicked'");
    target.btnOrganizationNext = finder.castView(view, R.id.btn_organization_next, "field 'btnOrganizationNext'", CommonButton.class);
    view2131690709 = view;
    // Debounced so that a double tap does not start the validation and the next screen twice.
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
    // Guard against a second unbind, because target is set to null only after the fields are
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.inputviewOrganizationName = null;
    target.chooseviewOrganizationType = null;
    target.inputviewOrganizationNumber = null;
    target.inputeviewOrganizationOrganname = null;
    target.inputviewOrganizationPhone = null;
    target.inputviewOrganizationAddress = null;
    target.chooseviewOrganizationOrgantype = null;
    target.inputviewOrganizationOrgannumber = null;
    target.btnOrganizationNext = null;

    // Removing the listener lets the anonymous DebouncingOnClickListener, which captures target,
    // stop holding the holder alive.
    view2131690709.setOnClickListener(null);
    view2131690709 = null;

    this.target = null;
  }
}
