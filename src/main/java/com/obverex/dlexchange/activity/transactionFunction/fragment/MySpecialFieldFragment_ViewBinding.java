/*
 * Binds views from the fragment's layout to its fields and attaches handlers. Clicks on the back
 * icon, the right icon and the screen layout are all sent to onViewClicked, which branches on the
 * clicked view. The search box calls onTextChanged after each edit. The constructor fails fast
 * when a view is missing or has the wrong type. unbind clears everything once and throws if
 * repeated.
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

public final class MySpecialFieldFragment_ViewBinding implements Unbinder {
  private MySpecialFieldFragment target;

  /**
   * Saved only so unbind can reach this view and clear the listener attached to it.
   */
  private View backIvView;

  private View rightIvView;

  private View searchEditView;

  /**
   * Held for removal, because a text watcher is taken off by the identity of the object that was
   * added.
   */
  private TextWatcher searchEditTextWatcher;

  private View screenLayoutView;

  public MySpecialFieldFragment_ViewBinding(final MySpecialFieldFragment target, View source) {
    this.target = target;

    View view;
    // This throws at bind time, quoting the field and method, when the layout has no back_iv.
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    backIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_iv, "field 'rightIv' and method 'onViewClicked'");
    target.rightIv = Utils.castView(view, R.id.right_iv, "field 'rightIv'", ImageView.class);
    rightIvView = view;
    // The debouncing listener drops quick repeat taps on the right icon until the first tap has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The search box is cast to EditText here; the watcher is attached through the TextView type
    // it extends.
    view = Utils.findRequiredView(source, R.id.search_edit, "field 'searchEdit' and method 'onTextChanged'");
    target.searchEdit = Utils.castView(view, R.id.search_edit, "field 'searchEdit'", EditText.class);
    searchEditView = view;
    // Each change reaches the fragment once, from afterTextChanged, with the editable already
    // updated; the earlier callbacks are unused.
    searchEditTextWatcher = new TextWatcher() {
      @Override
      public void afterTextChanged(Editable editable) {
        target.onTextChanged(editable);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }
    };
    ((TextView) view).addTextChangedListener(searchEditTextWatcher);
    // Like both icons, screen_layout calls onViewClicked, so the fragment must check which view
    // was clicked.
    view = Utils.findRequiredView(source, R.id.screen_layout, "field 'screenLayout' and method 'onViewClicked'");
    target.screenLayout = Utils.castView(view, R.id.screen_layout, "field 'screenLayout'", LinearLayout.class);
    screenLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // These views are plain field bindings without listeners, so unbind only nulls them.
    target.dropDownIv = Utils.findRequiredViewAsType(source, R.id.drop_down_iv, "field 'dropDownIv'", ImageView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.smartTable = Utils.findRequiredViewAsType(source, R.id.smart_table, "field 'smartTable'", SmartTable.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.no_data_layout, "field 'noDataLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MySpecialFieldFragment target = this.target;
    // A second unbind finds target already null, because the first call nulled it, and throws
    // here.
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

    // Each listener captures target, so leaving one set would keep the fragment reachable through
    // its view.
    backIvView.setOnClickListener(null);
    backIvView = null;
    rightIvView.setOnClickListener(null);
    rightIvView = null;
    ((TextView) searchEditView).removeTextChangedListener(searchEditTextWatcher);
    // Nulled only after removal from the search box, since removeTextChangedListener needs this
    // same instance.
    searchEditTextWatcher = null;
    searchEditView = null;
    screenLayoutView.setOnClickListener(null);
    screenLayoutView = null;
  }
}
