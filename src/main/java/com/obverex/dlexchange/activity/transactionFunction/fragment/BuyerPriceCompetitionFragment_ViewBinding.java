/*
 * Binds a BuyerPriceCompetitionFragment to its inflated view tree. The constructor looks up eight
 * views, puts them in the fragment's fields, and hooks up click handling on three views plus a
 * text watcher on the search field, each forwarding to the fragment. The binding keeps separate
 * references to the listened views and the watcher, so unbind can clear the fragment's fields and
 * still detach every listener it added. Create once per inflated layout and unbind no more than
 * once; a repeated unbind throws.
 */
package com.obverex.dlexchange.activity.transactionFunction.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bin.david.form.core.SmartTable;
import com.obverex.dlexchange.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class BuyerPriceCompetitionFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind nulls it; unbind treats null as already unbound.
   */
  private BuyerPriceCompetitionFragment target;

  private View backIvView;

  private View rightIvView;

  private View searchEditView;

  private TextWatcher searchEditTextWatcher;

  private View screenLayoutView;

  /**
   * Required lookups throw when an id is not found under source or the view is not of the
   * requested class, so a mismatched layout fails during construction.
   */
  public BuyerPriceCompetitionFragment_ViewBinding(final BuyerPriceCompetitionFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    backIvView = view;
    // Back, right and screen views all call the same onViewClicked, so the fragment distinguishes
    // them by the view argument; the debouncing listener drops clicks that come too quickly after
    // one another.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_iv, "field 'rightIv' and method 'onViewClicked'");
    target.rightIv = Utils.castView(view, R.id.right_iv, "field 'rightIv'", ImageView.class);
    rightIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_edit, "field 'searchEdit' and method 'onTextChanged'");
    target.searchEdit = Utils.castView(view, R.id.search_edit, "field 'searchEdit'", EditText.class);
    searchEditView = view;
    // Only afterTextChanged does work, forwarding the edited text once per change; entering "12"
    // yields calls with "1" and then "12".
    searchEditTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.onTextChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(searchEditTextWatcher);
    view = Utils.findRequiredView(source, R.id.screen_layout, "field 'screenLayout' and method 'onViewClicked'");
    target.screenLayout = Utils.castView(view, R.id.screen_layout, "field 'screenLayout'", LinearLayout.class);
    screenLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // No handlers on these four, so they are only stored and later nulled.
    target.dropDownIv = Utils.findRequiredViewAsType(source, R.id.drop_down_iv, "field 'dropDownIv'", ImageView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.smartTable = Utils.findRequiredViewAsType(source, R.id.smart_table, "field 'smartTable'", SmartTable.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.no_data_layout, "field 'noDataLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BuyerPriceCompetitionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so a second unbind reaches the guard above and throws.
    this.target = null;

    target.backIv = null;
    target.rightIv = null;
    target.searchEdit = null;
    target.screenLayout = null;
    target.dropDownIv = null;
    target.refreshLayout = null;
    target.smartTable = null;
    target.noDataLayout = null;

    // With listeners removed, these views no longer call into the fragment after unbinding.
    backIvView.setOnClickListener(null);
    backIvView = null;
    rightIvView.setOnClickListener(null);
    rightIvView = null;
    ((TextView) searchEditView).removeTextChangedListener(searchEditTextWatcher);
    searchEditTextWatcher = null;
    searchEditView = null;
    screenLayoutView.setOnClickListener(null);
    screenLayoutView = null;
  }
}
