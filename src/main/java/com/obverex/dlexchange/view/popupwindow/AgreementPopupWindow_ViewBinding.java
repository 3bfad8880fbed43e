/*
 * Binds AgreementPopupWindow's negativeButton, positiveButton and title views as TextView fields
 * and sends clicks on all three, the title included, to onViewClicked. Each view is kept here so
 * unbind() can detach its listener, and a second unbind throws.
 */
package com.obverex.dlexchange.view.popupwindow;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.obverex.dlexchange.R;

public class AgreementPopupWindow_ViewBinding<T extends AgreementPopupWindow> implements Unbinder {
  protected T target;

  private View viewNegativeButton;
  private View viewPositiveButton;
  private View viewTitle;

  public AgreementPopupWindow_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Field names differ from the ids (btnNegativeButton for negativeButton), and the quoted text
    // uses the field names so errors point at the popup's fields.
    View view = finder.findRequiredView(source, R.id.negativeButton, "field 'btnNegativeButton' and method 'onViewClicked'");
    target.btnNegativeButton = finder.castView(view, R.id.negativeButton, "field 'btnNegativeButton'", TextView.class);
    viewNegativeButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.positiveButton, "field 'btnPositiveButton' and method 'onViewClicked'");
    target.btnPositiveButton = finder.castView(view, R.id.positiveButton, "field 'btnPositiveButton'", TextView.class);
    viewPositiveButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title is clickable too, so onViewClicked receives it along with the two buttons.
    view = finder.findRequiredView(source, R.id.title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = finder.castView(view, R.id.title, "field 'tvTitle'", TextView.class);
    viewTitle = view;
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

    // The popup's fields are nulled before the listeners come off; the views can still be reached
    // through this binding's own references.
    target.btnNegativeButton = null;
    target.btnPositiveButton = null;
    target.tvTitle = null;

    viewNegativeButton.setOnClickListener(null);
    viewNegativeButton = null;
    viewPositiveButton.setOnClickListener(null);
    viewPositiveButton = null;
    viewTitle.setOnClickListener(null);
    viewTitle = null;

    // Sets the state the null check above tests, which makes unbind one-shot.
    this.target = null;
  }
}
