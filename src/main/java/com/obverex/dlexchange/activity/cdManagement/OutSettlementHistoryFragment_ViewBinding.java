/*
 * Binds OutSettlementHistoryFragment's search box, screen layout, drop-down image, refresh layout,
 * recycler view and empty-state layout to its fields. Text edits in the search box go to the
 * fragment's onTextChanged, and clicks on the screen layout go to onViewClicked. Binding happens
 * once, in the constructor, and fails immediately if any required view is missing or has the wrong
 * type. unbind undoes it: it clears the fragment's view fields and then detaches the watcher and
 * the click listener through the views stored here.
 */
package com.obverex.dlexchange.activity.cdManagement;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obverex.dlexchange.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class OutSettlementHistoryFragment_ViewBinding implements Unbinder {
  private OutSettlementHistoryFragment target;

  private View searchEditView;

  /**
   * The same instance must be passed to removeTextChangedListener in unbind. A new watcher would
   * not match, and the old one would keep calling the fragment.
   */
  private TextWatcher searchEditTextWatcher;

  private View screenLayoutView;

  public OutSettlementHistoryFragment_ViewBinding(final OutSettlementHistoryFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.search_edit, "field 'searchEdit' and method 'onTextChanged'");
    target.searchEdit = Utils.castView(view, R.id.search_edit, "field 'searchEdit'", EditText.class);
    searchEditView = view;
    // Forwards only after the edit is complete. Each keystroke, paste or programmatic setText on
    // the box therefore produces one onTextChanged call with the current Editable.
    searchEditTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        target.onTextChanged(editable);
      }
    };
    ((TextView) view).addTextChangedListener(searchEditTextWatcher);
    view = Utils.findRequiredView(source, R.id.screen_layout, "field 'screenLayout' and method 'onViewClicked'");
    target.screenLayout = Utils.castView(view, R.id.screen_layout, "field 'screenLayout'", LinearLayout.class);
    screenLayoutView = view;
    // Repeated taps in quick succession are debounced before reaching onViewClicked, which
    // receives the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.dropDownIv = Utils.findRequiredViewAsType(source, R.id.drop_down_iv, "field 'dropDownIv'", ImageView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.no_data_layout, "field 'noDataLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OutSettlementHistoryFragment target = this.target;
    // Guards against a double unbind. The first call nulls target, so any later call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchEdit = null;
    target.screenLayout = null;
    target.dropDownIv = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.noDataLayout = null;

    ((TextView) searchEditView).removeTextChangedListener(searchEditTextWatcher);
    searchEditTextWatcher = null;
    searchEditView = null;

    screenLayoutView.setOnClickListener(null);
    screenLayoutView = null;
  }
}
