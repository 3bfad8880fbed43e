/*
 * Connects a TrusetSellOrderFragment to eight views under the source view, sending clicks on three
 * of them to onViewClicked and edits in the search box to onTextChanged. The constructor stores
 * each view on the fragment and keeps the listener-bearing views, plus the text watcher, in this
 * binder. unbind nulls the fragment's fields and then removes those listeners again. Calling
 * unbind twice throws IllegalStateException.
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

public final class TrusetSellOrderFragment_ViewBinding implements Unbinder {
  private TrusetSellOrderFragment target;

  private View view7f0801fe;

  private View view7f080557;

  /**
   * Kept so the exact watcher added in the constructor can be removed by unbind, since removal
   * matches by instance.
   */
  private TextWatcher view7f08057aTextWatcher;

  private View view7f08057a;

  private View view7f08056e;

  public TrusetSellOrderFragment_ViewBinding(final TrusetSellOrderFragment target, View source) {
    this.target = target;

    View view;
    // Lookup fails fast: a missing id or a view of the wrong type throws, with the field name in
    // the message.
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    view7f0801fe = view;
    // Clicks that arrive before the debounce re-enable posted after a previous click has run are
    // ignored, so onViewClicked does not fire twice for one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_iv, "field 'rightIv' and method 'onViewClicked'");
    target.rightIv = Utils.castView(view, R.id.right_iv, "field 'rightIv'", ImageView.class);
    view7f080557 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_edit, "field 'searchEdit' and method 'onTextChanged'");
    target.searchEdit = Utils.castView(view, R.id.search_edit, "field 'searchEdit'", EditText.class);
    view7f08057a = view;
    // Only the after-change callback is used, and the fragment receives the full Editable each
    // time the text has changed.
    view7f08057aTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        target.onTextChanged(editable);
      }
    };
    ((TextView) view).addTextChangedListener(view7f08057aTextWatcher);
    view = Utils.findRequiredView(source, R.id.screen_layout, "field 'screenLayout' and method 'onViewClicked'");
    target.screenLayout = Utils.castView(view, R.id.screen_layout, "field 'screenLayout'", LinearLayout.class);
    view7f08056e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Plain lookups with no handler, so nothing for these needs undoing beyond nulling the fields.
    target.dropDownIv = Utils.findRequiredViewAsType(source, R.id.drop_down_iv, "field 'dropDownIv'", ImageView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.smartTable = Utils.findRequiredViewAsType(source, R.id.smart_table, "field 'smartTable'", SmartTable.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.no_data_layout, "field 'noDataLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // A local copy is taken because this.target is nulled next, which is what makes a second
    // unbind throw.
    TrusetSellOrderFragment target = this.target;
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

    // Removing the listeners also releases the fragment, which each anonymous listener holds
    // through the captured target.
    view7f0801fe.setOnClickListener(null);
    view7f0801fe = null;
    view7f080557.setOnClickListener(null);
    view7f080557 = null;
    ((TextView) view7f08057a).removeTextChangedListener(view7f08057aTextWatcher);
    view7f08057aTextWatcher = null;
    view7f08057a = null;
    view7f08056e.setOnClickListener(null);
    view7f08056e = null;
  }
}
