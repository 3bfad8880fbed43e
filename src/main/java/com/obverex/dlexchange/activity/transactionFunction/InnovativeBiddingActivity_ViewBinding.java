/*
 * Looks up the views of an InnovativeBiddingActivity screen by resource ID and stores them in the
 * activity's fields. It also wires the back button and the screen layout to the activity's
 * onViewClicked, and the search box to its onTextChanged. The constructor does every lookup and
 * listener setup in one pass. unbind then clears the activity's view fields and detaches each
 * listener through the views this class kept for that purpose. Because unbind nulls the stored
 * target, it can run only once per instance.
 */
package com.obverex.dlexchange.activity.transactionFunction;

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

import com.bin.david.form.core.SmartTable;
import com.obverex.dlexchange.R;
import com.obverex.dlexchange.ui.CustomHorizontalScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class InnovativeBiddingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so it also serves as the flag that the bindings were already cleared.
   */
  private InnovativeBiddingActivity target;

  /**
   * Kept alongside the activity's field so unbind can still detach the click listener after it has
   * cleared that field.
   */
  private View backIvView;

  private View searchEditView;

  /**
   * Held so unbind can remove this exact watcher instance; a new watcher object would not match,
   * and this one would stay attached.
   */
  private TextWatcher searchEditTextWatcher;

  private View screenLayoutView;

  public InnovativeBiddingActivity_ViewBinding(InnovativeBiddingActivity target) {
    // The decor view is the window's root, so the content view must already be set; otherwise the
    // required lookups below find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  public InnovativeBiddingActivity_ViewBinding(final InnovativeBiddingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, with this description in the message, if the
    // layout lacks the ID; castView throws if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    backIvView = view;
    // DebouncingOnClickListener ignores a click that comes before the main thread's next loop pass
    // after another debounced click, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_edit, "field 'searchEdit' and method 'onTextChanged'");
    target.searchEdit = Utils.castView(view, R.id.search_edit, "field 'searchEdit'", EditText.class);
    searchEditView = view;
    // Only afterTextChanged forwards anything, so the target's onTextChanged receives the whole
    // Editable after each edit rather than the changed range.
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
    // Uses the same onViewClicked handler as the back button; the handler gets the clicked view as
    // its argument.
    view = Utils.findRequiredView(source, R.id.screen_layout, "field 'screenLayout' and method 'onViewClicked'");
    target.screenLayout = Utils.castView(view, R.id.screen_layout, "field 'screenLayout'", LinearLayout.class);
    screenLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // These bindings attach no listener, but each still throws if its ID is missing or the view
    // has another type.
    target.dropDownIv = Utils.findRequiredViewAsType(source, R.id.drop_down_iv, "field 'dropDownIv'", ImageView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.horScrollview = Utils.findRequiredViewAsType(source, R.id.hor_scrollview, "field 'horScrollview'", CustomHorizontalScrollView.class);
    target.rvTabRight = Utils.findRequiredViewAsType(source, R.id.rv_tab_right, "field 'rvTabRight'", RecyclerView.class);
    target.smartTable = Utils.findRequiredViewAsType(source, R.id.smart_table, "field 'smartTable'", SmartTable.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.no_data_layout, "field 'noDataLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    InnovativeBiddingActivity target = this.target;
    // A second unbind call lands here, because the first one set this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIv = null;
    target.searchEdit = null;
    target.screenLayout = null;
    target.dropDownIv = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.horScrollview = null;
    target.rvTabRight = null;
    target.smartTable = null;
    target.noDataLayout = null;

    // This runs after the activity's fields are already null, which is why the views are read from
    // this class's own fields.
    backIvView.setOnClickListener(null);
    backIvView = null;
    ((TextView) searchEditView).removeTextChangedListener(searchEditTextWatcher);
    searchEditTextWatcher = null;
    searchEditView = null;
    screenLayoutView.setOnClickListener(null);
    screenLayoutView = null;
  }
}
