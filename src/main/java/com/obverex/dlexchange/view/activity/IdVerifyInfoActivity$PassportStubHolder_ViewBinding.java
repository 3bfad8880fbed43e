/*
 * Binds the passport form's views into a PassportStubHolder. The constructor finds the name,
 * gender, country and number InputViews and the next button by id inside source, and routes the
 * button's debounced clicks to onViewClicked. unbind nulls those fields, removes the listener from
 * the button kept in view2131690714, and clears target. Calling it twice throws
 * IllegalStateException.
 */
package com.obverex.dlexchange.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.obverex.dlexchange.R;
import com.obverex.dlexchange.widget.CommonButton;
import com.obverex.dlexchange.widget.InputView;

public class IdVerifyInfoActivity$PassportStubHolder_ViewBinding<T extends IdVerifyInfoActivity.PassportStubHolder> implements Unbinder {
  protected T target;

  /**
   * Kept only for unbind, which needs the exact view the listener was set on.
   */
  private View view2131690714;

  public IdVerifyInfoActivity$PassportStubHolder_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Required lookups: a missing id or a view that is not an InputView makes the finder throw at
    // this point.
    target.inputviewPassportName = finder.findRequiredViewAsType(source, R.id.inputview_passport_name, "field 'inputviewPassportName'", InputView.class);
    target.chooseviewPassportGender = finder.findRequiredViewAsType(source, R.id.chooseview_passport_gender, "field 'chooseviewPassportGender'", InputView.class);
    target.chooseviewPassportCountry = finder.findRequiredViewAsType(source, R.id.chooseview_passport_country, "field 'chooseviewPassportCountry'", InputView.class);
    target.inputviewPassportNumber = finder.findRequiredViewAsType(source, R.id.inputview_passport_number, "field 'inputviewPassportNumber'", InputView.class);
    view = finder.findRequiredView(source, R.id.btn_passport_next, "field 'btnPassportNext' and method 'onViewClicked'");
    target.btnPassportNext = finder.castView(view, R.id.btn_passport_next, "field 'btnPassportNext'", CommonButton.class);
    view2131690714 = view;
    // The debounce stops a rapid double tap from running the passport validation twice.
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.inputviewPassportName = null;
    target.chooseviewPassportGender = null;
    target.chooseviewPassportCountry = null;
    target.inputviewPassportNumber = null;
    target.btnPassportNext = null;

    // The listener is detached before the reference is dropped. It captures target, so this breaks
    // the link back to the holder.
    view2131690714.setOnClickListener(null);
    view2131690714 = null;

    this.target = null;
  }
}
