/*
 * Connects a VehicleTrackingFragment to a view tree that has already been inflated. Each field is
 * found by id in the given source view. Text changes in the search box are forwarded to the
 * fragment's onTextChanged, and clicks on the screen layout go to onViewClicked. unbind may run
 * only once: it clears the fields and removes both the text watcher and the click listener.
 */
package com.obverex.dlexchange.activity.settlement.broker;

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

public final class VehicleTrackingFragment_ViewBinding implements Unbinder {
  private VehicleTrackingFragment target;

  private View searchEditView;

  /**
   * The same watcher instance must be passed to removeTextChangedListener, so it is kept here for
   * unbind.
   */
  private TextWatcher searchEditTextWatcher;

  private View screenLayoutView;

  public VehicleTrackingFragment_ViewBinding(final VehicleTrackingFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.search_edit, "field 'searchEdit' and method 'onTextChanged'");
    target.searchEdit = Utils.castView(view, R.id.search_edit, "field 'searchEdit'", EditText.class);
    searchEditView = view;
    searchEditTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        // Only afterTextChanged forwards anything, passing the Editable after the edit has been
        // applied. The other two callbacks are empty, so the fragment sees each change once.
        target.onTextChanged(s);
      }
    };
    ((TextView) view).addTextChangedListener(searchEditTextWatcher);
    // If screen_layout is missing, the constructor throws here and leaves searchEdit and its
    // watcher already attached.
    view = Utils.findRequiredView(source, R.id.screen_layout, "field 'screenLayout' and method 'onViewClicked'");
    target.screenLayout = Utils.castView(view, R.id.screen_layout, "field 'screenLayout'", LinearLayout.class);
    screenLayoutView = view;
    // Repeat taps in quick succession are dropped before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These views get no listeners, so unbind only nulls their fields.
    target.screenTv = Utils.findRequiredViewAsType(source, R.id.screen_tv, "field 'screenTv'", TextView.class);
    target.dropDownIv = Utils.findRequiredViewAsType(source, R.id.drop_down_iv, "field 'dropDownIv'", ImageView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.frag_vehicletracking_refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.frag_vehicletracking_rv, "field 'recyclerView'", RecyclerView.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.no_data_layout, "field 'noDataLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    VehicleTrackingFragment target = this.target;
    // Rejects a second unbind, since target was cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchEdit = null;
    target.screenLayout = null;
    target.screenTv = null;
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
