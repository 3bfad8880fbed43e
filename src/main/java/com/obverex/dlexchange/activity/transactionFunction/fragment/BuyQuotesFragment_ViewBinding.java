/*
 * Connects a BuyQuotesFragment to the views under a root view. The constructor fills eight
 * fragment fields by resource id. Three views get debounced click listeners that call
 * onViewClicked, and the search field gets a TextWatcher that forwards the edited text to the
 * fragment's onTextChanged. unbind nulls the fields and removes each listener and the watcher,
 * which is why the raw views and the watcher instance are kept. It must follow the constructor and
 * run once.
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

public final class BuyQuotesFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which the guard there uses to reject a second call.
   */
  private BuyQuotesFragment target;

  private View backIvView;

  private View rightIvView;

  /**
   * The raw search view and its watcher are kept together, because removing a TextWatcher requires
   * the same instance that was added.
   */
  private View searchEditView;

  private TextWatcher searchEditTextWatcher;

  private View screenLayoutView;

  /**
   * A missing id or a wrong view type makes the lookup throw IllegalStateException. Earlier
   * assignments remain in place.
   */
  public BuyQuotesFragment_ViewBinding(final BuyQuotesFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    backIvView = view;
    // Clicks on back, right and screen all go to one onViewClicked, which receives the tapped view
    // to tell them apart. A second tap arriving before the first is handled is dropped.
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
    // Only afterTextChanged forwards, passing the full Editable once per change. The before and on
    // callbacks are empty, so the fragment sees nothing during the change itself.
    searchEditTextWatcher = new TextWatcher() {
      @Override
      public void afterTextChanged(Editable p0) {
        target.onTextChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }
    };
    ((TextView) view).addTextChangedListener(searchEditTextWatcher);
    // The screen layout joins back and right as the third view sharing the click handler.
    view = Utils.findRequiredView(source, R.id.screen_layout, "field 'screenLayout' and method 'onViewClicked'");
    target.screenLayout = Utils.castView(view, R.id.screen_layout, "field 'screenLayout'", LinearLayout.class);
    screenLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four views get no listener and are only stored in the fragment.
    target.dropDownIv = Utils.findRequiredViewAsType(source, R.id.drop_down_iv, "field 'dropDownIv'", ImageView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.smartTable = Utils.findRequiredViewAsType(source, R.id.smart_table, "field 'smartTable'", SmartTable.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.no_data_layout, "field 'noDataLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The local copy lets the field be nulled first, so a repeat call throws
    // IllegalStateException.
    BuyQuotesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIv = null;
    target.rightIv = null;
    target.searchEdit = null;
    target.screenLayout = null;
    target.dropDownIv = null;
    target.refreshLayout = null;
    target.smartTable = null;
    target.noDataLayout = null;

    // The listeners and watcher hold the fragment through the captured target, so removing them
    // releases it from views that may outlive it.
    backIvView.setOnClickListener(null);
    backIvView = null;
    rightIvView.setOnClickListener(null);
    rightIvView = null;
    ((TextView) searchEditView).removeTextChangedListener(searchEditTextWatcher);
    // The watcher reference is nulled only after removal, because passing null to
    // removeTextChangedListener would leave the real watcher attached.
    searchEditTextWatcher = null;
    searchEditView = null;
    screenLayoutView.setOnClickListener(null);
    screenLayoutView = null;
  }
}
