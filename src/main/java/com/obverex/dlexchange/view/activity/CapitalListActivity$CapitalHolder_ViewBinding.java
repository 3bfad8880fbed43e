/*
 * Binds the four TextViews of one capital-list row to the holder's fields and clears them again on
 * unbind. Each view is looked up by id inside the given source, so the ids need only be unique
 * within the row layout. findRequiredViewAsType throws if a view is missing or of another type,
 * naming the quoted field in its message.
 */
package com.obverex.dlexchange.view.activity;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.obverex.dlexchange.R;

public class CapitalListActivity$CapitalHolder_ViewBinding<T extends CapitalListActivity.CapitalHolder>
  implements Unbinder
{
  protected T target;

  public CapitalListActivity$CapitalHolder_ViewBinding(T target, Finder finder, Object source)
  {
    this.target = target;

    target.tvCapitalListCurrency = finder.findRequiredViewAsType(source, R.id.tv_capitalList_currency, "field 'tvCapitalListCurrency'", TextView.class);
    target.tvCapitalListAvailable = finder.findRequiredViewAsType(source, R.id.tv_capital_available, "field 'tvCapitalListAvailable'", TextView.class);
    target.tvCapitalListFreeze = finder.findRequiredViewAsType(source, R.id.tv_capital_freeze, "field 'tvCapitalListFreeze'", TextView.class);
    target.tvCapitalListAmount = finder.findRequiredViewAsType(source, R.id.tv_capital_total_assets, "field 'tvCapitalListAmount'", TextView.class);
  }

  @Override
  public void unbind()
  {
    T target = this.target;
    // Each binding may be unbound once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvCapitalListCurrency = null;
    target.tvCapitalListAvailable = null;
    target.tvCapitalListFreeze = null;
    target.tvCapitalListAmount = null;

    // Nulling the reference here is what lets a repeated unbind be detected by the check above.
    this.target = null;
  }
}
