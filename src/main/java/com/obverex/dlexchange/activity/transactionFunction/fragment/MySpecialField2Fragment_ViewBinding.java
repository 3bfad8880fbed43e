/*
 * Finds the fragment's views under the given root, assigns them to its fields, and hooks up
 * events. Clicks on the back icon, the right icon and the screen layout go to one onViewClicked,
 * which distinguishes them by the view passed in. Completed edits to the search box call
 * onTextChanged. unbind clears the fields and removes every listener and the watcher; it throws on
 * a second call.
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

public final class MySpecialField2Fragment_ViewBinding implements Unbinder {
  private MySpecialField2Fragment target;

  /**
   * Kept so that unbind can call setOnClickListener(null) on the very view the listener was set
   * on.
   */
  private View backIvView;

  private View rightIvView;

  private View searchEditView;

  /**
   * removeTextChangedListener only removes the object it is given, so the watcher added in the
   * constructor has to be kept.
   */
  private TextWatcher searchEditTextWatcher;

  private View screenLayoutView;

  public MySpecialField2Fragment_ViewBinding(final MySpecialField2Fragment target, View source) {
    this.target = target;

    View view;
    // If back_iv is missing, this throws, naming the field and the click method.
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    backIvView = view;
    // Clicks arriving before the previous click on this icon has been handled are dropped by the
    // debouncing listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_iv, "field 'rightIv' and method 'onViewClicked'");
    target.rightIv = Utils.castView(view, R.id.right_iv, "field 'rightIv'", ImageView.class);
    rightIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The search box becomes the field and gets the watcher below; a missing id reports both uses.
    view = Utils.findRequiredView(source, R.id.search_edit, "field 'searchEdit' and method 'onTextChanged'");
    target.searchEdit = Utils.castView(view, R.id.search_edit, "field 'searchEdit'", EditText.class);
    searchEditView = view;
    // The fragment's onTextChanged is called from afterTextChanged with the updated editable; the
    // other two callbacks do nothing.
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
    // screen_layout shares onViewClicked with the two icons, so that one method receives three
    // different views.
    view = Utils.findRequiredView(source, R.id.screen_layout, "field 'screenLayout' and method 'onViewClicked'");
    target.screenLayout = Utils.castView(view, R.id.screen_layout, "field 'screenLayout'", LinearLayout.class);
    screenLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // These four views have no event wiring, so unbind only needs to null them.
    target.dropDownIv = Utils.findRequiredViewAsType(source, R.id.drop_down_iv, "field 'dropDownIv'", ImageView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.smartTable = Utils.findRequiredViewAsType(source, R.id.smart_table, "field 'smartTable'", SmartTable.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.no_data_layout, "field 'noDataLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MySpecialField2Fragment target = this.target;
    // Since the first unbind nulls target, calling it again ends in this exception.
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

    // Detaching listeners keeps the views, which may outlive the binding, from holding the
    // fragment captured by the listeners.
    backIvView.setOnClickListener(null);
    backIvView = null;
    rightIvView.setOnClickListener(null);
    rightIvView = null;
    ((TextView) searchEditView).removeTextChangedListener(searchEditTextWatcher);
    // This field is nulled only once the watcher has been removed from the search box, since
    // removal needs that same object.
    searchEditTextWatcher = null;
    searchEditView = null;
    screenLayoutView.setOnClickListener(null);
    screenLayoutView = null;
  }
}
