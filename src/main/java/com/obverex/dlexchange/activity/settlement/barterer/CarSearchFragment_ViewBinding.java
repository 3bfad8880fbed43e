/*
 * Connects a CarSearchFragment to the views in its layout through ButterKnife. The constructor
 * looks up each required view by id and stores it in a fragment field. It attaches a text watcher
 * to the search box and a click listener to the screen layout, and both call back into the
 * fragment. unbind reverses all of this by clearing the fields and detaching both listeners, and
 * it may run only once.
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

public final class CarSearchFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null here marks the bindings as already
   * released.
   */
  private CarSearchFragment target;

  /**
   * Kept, with the watcher below, so unbind can remove exactly this instance from exactly this
   * view; removeTextChangedListener matches by identity.
   */
  private View searchEditView;

  private TextWatcher searchEditWatcher;

  private View screenLayoutView;

  public CarSearchFragment_ViewBinding(final CarSearchFragment target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming the field and method if the layout has no search_edit,
    // so a layout change fails at bind time rather than later through a null field.
    view = Utils.findRequiredView(source, R.id.search_edit, "field 'searchEdit' and method 'onTextChanged'");
    target.searchEdit = Utils.castView(view, R.id.search_edit, "field 'searchEdit'", EditText.class);
    searchEditView = view;
    // Only afterTextChanged forwards, passing the whole Editable, so the fragment sees the
    // finished text once per change, including text set from code.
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
    // Debouncing keeps a fast double tap from calling onViewClicked twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.screenTv = Utils.findRequiredViewAsType(source, R.id.screen_tv, "field 'screenTv'", TextView.class);
    target.dropDownIv = Utils.findRequiredViewAsType(source, R.id.drop_down_iv, "field 'dropDownIv'", ImageView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.frag_carsearch_refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.frag_carsearch_rv, "field 'recyclerView'", RecyclerView.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.no_data_layout, "field 'noDataLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CarSearchFragment target = this.target;
    // Because this.target is nulled right after this check, a second unbind call throws here
    // instead of touching views that are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to its views; any later read of them in
    // the fragment gets null.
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
    // Detaching the listeners, including the watcher removed just above, stops the views from
    // reaching the fragment through the captured target after unbinding.
    screenLayoutView.setOnClickListener(null);
    screenLayoutView = null;
  }
}
