/*
 * Binds CapitalManageAddActivity's declared views to its fields and routes the add button's clicks
 * to onViewClicked. The required lookups fail at bind time if the layout lacks any of the ids.
 * unbind reverses the work by nulling the activity's fields and detaching the click listener.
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

public class CapitalManageAddActivity_ViewBinding<T extends CapitalManageAddActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Kept so that unbind can remove the click listener from the same view.
   */
  private View btnCapitalAddView;

  public CapitalManageAddActivity_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.inputViewCapitalAddTitle = finder.findRequiredViewAsType(source, R.id.inputview_capital_add_title, "field 'inputViewCapitalAddTitle'", InputView.class);
    target.inputViewCapitalAddAddress = finder.findRequiredViewAsType(source, R.id.inputview_capital_add_address, "field 'inputViewCapitalAddAddress'", InputView.class);
    // A single lookup supplies both the typed button field and the view that receives the
    // listener.
    View view = finder.findRequiredView(source, R.id.btn_capital_add, "field 'btnCapitalAdd' and method 'onViewClicked'");
    target.btnCapitalAdd = finder.castView(view, R.id.btn_capital_add, "field 'btnCapitalAdd'", CommonButton.class);
    btnCapitalAddView = view;
    // ButterKnife's debouncing listener drops rapid repeat taps, which limits the chance of
    // opening several password popups at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.llCapitalRoot = finder.findRequiredViewAsType(source, R.id.ll_capital_root, "field 'llCapitalRoot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Local reference to the activity, so the nulling below can still reach it after
    // super.unbind() has run.
    T target = this.target;

    super.unbind();

    target.inputViewCapitalAddTitle = null;
    target.inputViewCapitalAddAddress = null;
    target.btnCapitalAdd = null;
    target.llCapitalRoot = null;

    btnCapitalAddView.setOnClickListener(null);
    btnCapitalAddView = null;
  }
}
