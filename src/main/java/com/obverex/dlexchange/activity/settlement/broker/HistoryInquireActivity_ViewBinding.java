/*
 * Connects HistoryInquireActivity to its layout. Required views are found by id and stored in the
 * activity; the search box reports each finished edit to the activity's onTextChanged; the filter
 * row and the back arrow route clicks to onViewClicked. The watcher and the clickable views are
 * kept here so unbind can detach them. unbind empties the activity's fields and may run only once.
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

public final class HistoryInquireActivity_ViewBinding implements Unbinder {
  private HistoryInquireActivity target;

  private View viewSource2;
  /**
   * The exact watcher instance must be kept, because removeTextChangedListener removes only the
   * object that was added.
   */
  private TextWatcher viewSource2TextWatcher;
  private View viewSource1;
  private View viewSource;

  public HistoryInquireActivity_ViewBinding(HistoryInquireActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous listeners below capture it.
   */
  public HistoryInquireActivity_ViewBinding(final HistoryInquireActivity target, View source) {
    this.target = target;

    View view;
    view = Utils
        .findRequiredView(source, R.id.search_edit, "field 'searchEdit' and method 'onTextChanged'");
    target.searchEdit = Utils.castView(view, R.id.search_edit, "field 'searchEdit'", EditText.class);
    viewSource2 = view;
    // Only afterTextChanged forwards, passing the Editable once the change is applied; the other
    // two callbacks do nothing, so the activity gets one call per edit.
    viewSource2TextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.onTextChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(viewSource2TextWatcher);
    // The filter row is both stored in the activity and clickable, so one lookup serves as field
    // and listener source.
    view = Utils
        .findRequiredView(source, R.id.screen_layout, "field 'screenLayout' and method 'onViewClicked'");
    target.screenLayout = Utils.castView(view, R.id.screen_layout, "field 'screenLayout'",
        LinearLayout.class);
    viewSource1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.screenTv = Utils
        .findRequiredViewAsType(source, R.id.screen_tv, "field 'screenTv'", TextView.class);
    target.dropDownIv = Utils.findRequiredViewAsType(source, R.id.drop_down_iv, "field 'dropDownIv'",
        ImageView.class);
    // The view under this id must be a SmartRefreshLayout, or the lookup fails when binding.
    target.refreshLayout = Utils
        .findRequiredViewAsType(source, R.id.act_historyinquire_refresh, "field 'refreshLayout'",
            SmartRefreshLayout.class);
    target.recyclerView = Utils
        .findRequiredViewAsType(source, R.id.act_historyinquire_rv, "field 'recyclerView'",
            RecyclerView.class);
    target.noDataLayout = Utils
        .findRequiredViewAsType(source, R.id.no_data_layout, "field 'noDataLayout'",
            LinearLayout.class);
    // The back arrow has no activity field, so only viewSource keeps it reachable for unbind.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onViewClicked'");
    viewSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HistoryInquireActivity target = this.target;
    // A second call throws here because target is nulled just below.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.searchEdit = null;
    target.screenLayout = null;
    target.screenTv = null;
    target.dropDownIv = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.noDataLayout = null;

    ((TextView) viewSource2).removeTextChangedListener(viewSource2TextWatcher);
    viewSource2TextWatcher = null;
    viewSource2 = null;
    viewSource1.setOnClickListener(null);
    viewSource1 = null;
    viewSource.setOnClickListener(null);
    viewSource = null;
  }
}
