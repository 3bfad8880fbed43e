/*
 * Binds HistoryQueryActivity's search box, filter layout, refresh layout, list and empty-state
 * layout, and wires three callbacks into the activity. Finished text edits go to onTextChanged,
 * while clicks on the screen layout and the back icon both go to onViewClicked. Each view that
 * gets a listener is also kept here so unbind can detach it. unbind clears the seven fields,
 * removes the watcher and both click listeners, and throws on a second call.
 */
package com.obverex.dlexchange.activity.settlement.barterer;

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

public final class HistoryQueryActivity_ViewBinding implements Unbinder {
  private HistoryQueryActivity target;

  private View searchEditView;

  /**
   * Must be the same instance that was added, because removeTextChangedListener removes by
   * identity.
   */
  private TextWatcher searchEditWatcher;

  private View screenLayoutView;

  private View backIvView;

  /**
   * Searches the decor view, so it must run after the activity's content view is set.
   */
  public HistoryQueryActivity_ViewBinding(HistoryQueryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HistoryQueryActivity_ViewBinding(final HistoryQueryActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.search_edit, "field 'searchEdit' and method 'onTextChanged'");
    target.searchEdit = Utils.castView(view, R.id.search_edit, "field 'searchEdit'", EditText.class);
    searchEditView = view;
    // The before and on callbacks are empty; the activity hears only afterTextChanged, with the
    // full Editable, once per change whether typed or set from code.
    searchEditWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(searchEditWatcher);
    view = Utils.findRequiredView(source, R.id.screen_layout, "field 'screenLayout' and method 'onViewClicked'");
    target.screenLayout = Utils.castView(view, R.id.screen_layout, "field 'screenLayout'", LinearLayout.class);
    screenLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.screenTv = Utils.findRequiredViewAsType(source, R.id.screen_tv, "field 'screenTv'", TextView.class);
    target.dropDownIv = Utils.findRequiredViewAsType(source, R.id.drop_down_iv, "field 'dropDownIv'", ImageView.class);
    // Each of these must exist with the stated type, or the constructor throws before the back
    // icon below is wired.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.act_historyquery_refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.act_historyquery_rv, "field 'recyclerView'", RecyclerView.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.no_data_layout, "field 'noDataLayout'", LinearLayout.class);
    // Back is bound last and only for its click, so it has no field, and backIvView is its only
    // reference.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onViewClicked'");
    backIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    HistoryQueryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a repeat call hits the exception above.
    this.target = null;

    target.searchEdit = null;
    target.screenLayout = null;
    target.screenTv = null;
    target.dropDownIv = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.noDataLayout = null;

    ((TextView) searchEditView).removeTextChangedListener(searchEditWatcher);
    searchEditWatcher = null;
    searchEditView = null;
    // Both click listeners are removed after the watcher, so no view keeps the activity reachable
    // through a captured target.
    screenLayoutView.setOnClickListener(null);
    screenLayoutView = null;
    backIvView.setOnClickListener(null);
    backIvView = null;
  }
}
