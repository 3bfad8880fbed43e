/*
 * Looks up the views of an OptionalTransactionActivity screen and assigns them to the activity's
 * fields. The back button and the screen layout get debounced click listeners that call the
 * activity's onViewClicked. The search box gets a text watcher that passes each edited Editable to
 * the activity's onTextChanged. The constructor sets up all of this at once and keeps the
 * listened-to views and the watcher in this class. unbind uses those to detach everything after
 * clearing the activity's fields, and it throws if called twice.
 */
package com.obverex.dlexchange.activity.transactionFunction;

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

public final class OptionalTransactionActivity_ViewBinding implements Unbinder {
  private OptionalTransactionActivity target;

  /**
   * Held so unbind can detach the click listener after the activity's backIv has been nulled.
   */
  private View backIvView;

  private View searchEditView;

  /**
   * Kept because removing a text watcher requires the same instance that was added.
   */
  private TextWatcher searchEditTextWatcher;

  private View screenLayoutView;

  public OptionalTransactionActivity_ViewBinding(OptionalTransactionActivity target) {
    // Needs the content view to be set first, since lookups start from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public OptionalTransactionActivity_ViewBinding(final OptionalTransactionActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming the field and method if back_iv is missing or not an
    // ImageView.
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    backIvView = view;
    // The debouncing base class ignores a click arriving before the main thread's next loop pass
    // after another debounced click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_edit, "field 'searchEdit' and method 'onTextChanged'");
    target.searchEdit = Utils.castView(view, R.id.search_edit, "field 'searchEdit'", EditText.class);
    searchEditView = view;
    // beforeTextChanged and this watcher's own onTextChanged do nothing; only afterTextChanged
    // forwards, handing the target the full Editable once per edit.
    searchEditTextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(searchEditTextWatcher);
    // Routes clicks to the same onViewClicked as the back button, with the clicked view passed as
    // the argument.
    view = Utils.findRequiredView(source, R.id.screen_layout, "field 'screenLayout' and method 'onViewClicked'");
    target.screenLayout = Utils.castView(view, R.id.screen_layout, "field 'screenLayout'", LinearLayout.class);
    screenLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // No listeners are attached to these views, but a missing ID or wrong type still throws.
    target.dropDownIv = Utils.findRequiredViewAsType(source, R.id.drop_down_iv, "field 'dropDownIv'", ImageView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.smartTable = Utils.findRequiredViewAsType(source, R.id.smart_table, "field 'smartTable'", SmartTable.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.no_data_layout, "field 'noDataLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OptionalTransactionActivity target = this.target;
    // A repeat call fails here because the first unbind nulled this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIv = null;
    target.searchEdit = null;
    target.screenLayout = null;
    target.dropDownIv = null;
    target.refreshLayout = null;
    target.smartTable = null;
    target.noDataLayout = null;

    // Runs after the activity's fields are cleared, so the views come from this class's fields;
    // the cast is needed because the field is typed as View while removeTextChangedListener is a
    // TextView method.
    backIvView.setOnClickListener(null);
    backIvView = null;
    ((TextView) searchEditView).removeTextChangedListener(searchEditTextWatcher);
    searchEditTextWatcher = null;
    searchEditView = null;
    screenLayoutView.setOnClickListener(null);
    screenLayoutView = null;
  }
}
