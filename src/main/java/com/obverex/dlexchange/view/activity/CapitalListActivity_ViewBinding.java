/*
 * Binds CapitalListActivity's header views, search field and cancel button on top of the base list
 * bindings, and undoes both on unbind. The superclass constructor runs first, so the base list
 * views are bound before these. unbind runs the base unbind before clearing this class's fields.
 * The cancel button's view is kept in a field so its click listener can be removed later.
 */
package com.obverex.dlexchange.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.obverex.dlexchange.R;
import com.obverex.dlexchange.view.base.BaseListActivity_ViewBinding;
import com.obverex.dlexchange.widget.LineEditText;

public class CapitalListActivity_ViewBinding<T extends CapitalListActivity> extends BaseListActivity_ViewBinding<T>
{
  private View btnCapitalCancelView;

  public CapitalListActivity_ViewBinding(final T target, Finder finder, Object source)
  {
    super(target, finder, source);

    target.tvCapitalTotalAssets = finder.findRequiredViewAsType(source, R.id.tv_capital_total_assets, "field 'tvCapitalTotalAssets'", TextView.class);
    target.tvCapitalTotalUseAble = finder.findRequiredViewAsType(source, R.id.tv_capital_total_use_able, "field 'tvCapitalTotalUseAble'", TextView.class);
    target.tvCapitalTotalUseAbleToCny = finder.findRequiredViewAsType(source, R.id.tv_capital_total_use_able_to_cny, "field 'tvCapitalTotalUseAbleToCny'", TextView.class);
    target.etCapitalSearch = finder.findRequiredViewAsType(source, R.id.et_capital_search, "field 'etCapitalSearch'", LineEditText.class);
    // The button is looked up once as a plain View, which receives the click listener, and is then
    // cast to TextView for the field. The message names both the field and onViewClicked, so a
    // missing view is reported against both uses.
    View view = finder.findRequiredView(source, R.id.btn_capital_cancel, "field 'btnCapitalCancel' and method 'onViewClicked'");
    target.btnCapitalCancel = finder.castView(view, R.id.btn_capital_cancel, "field 'btnCapitalCancel'", TextView.class);
    this.btnCapitalCancelView = view;
    // ButterKnife's debouncing listener ignores a rapid repeat click, so a double tap does not
    // call onViewClicked, and therefore finish, twice.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View p0)
      {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind()
  {
    // target is copied into a local before super.unbind(), so the fields below can still be
    // cleared after the base binding has run its own unbind.
    T target = this.target;
    super.unbind();

    target.tvCapitalTotalAssets = null;
    target.tvCapitalTotalUseAble = null;
    target.tvCapitalTotalUseAbleToCny = null;
    target.etCapitalSearch = null;
    target.btnCapitalCancel = null;

    // Removing the listener drops the anonymous listener's hold on target, which it captured as a
    // final parameter.
    this.btnCapitalCancelView.setOnClickListener(null);
    this.btnCapitalCancelView = null;
  }
}
