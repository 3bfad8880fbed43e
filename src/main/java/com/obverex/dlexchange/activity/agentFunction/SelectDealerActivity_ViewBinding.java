/*
 * Binds a SelectDealerActivity to its views with ButterKnife. The back and delete icons get
 * debouncing click listeners that call onViewClicked. The search field gets a TextWatcher that
 * forwards only onTextChanged. The three views with listeners, and the watcher itself, are kept in
 * fields so unbind can detach them after nulling the activity's six view fields.
 */
package com.obverex.dlexchange.activity.agentFunction;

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

public final class SelectDealerActivity_ViewBinding implements Unbinder {
  private SelectDealerActivity target;

  private View view7f0900a1;

  private View view7f09024d;

  /**
   * Held so unbind can pass this same instance to removeTextChangedListener, which removes exactly
   * the watcher object it is given.
   */
  private TextWatcher view7f09024dTextWatcher;

  private View view7f0901e8;

  public SelectDealerActivity_ViewBinding(SelectDealerActivity target) {
    // Searches the whole window from its decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  public SelectDealerActivity_ViewBinding(final SelectDealerActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    view7f0900a1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_edt, "field 'searchEdt' and method 'onTextChanged'");
    target.searchEdt = Utils.castView(view, R.id.search_edt, "field 'searchEdt'", EditText.class);
    view7f09024d = view;
    // Only onTextChanged is forwarded, passing the text, the start index, the length of the old
    // text replaced and the length of the new text, as p0 to p3. The before and after callbacks do
    // nothing.
    view7f09024dTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view7f09024dTextWatcher);
    // The delete icon shares onViewClicked with the back icon, so the activity tells the two apart
    // by the view passed in.
    view = Utils.findRequiredView(source, R.id.delete_iv, "field 'deleteIv' and method 'onViewClicked'");
    target.deleteIv = Utils.castView(view, R.id.delete_iv, "field 'deleteIv'", ImageView.class);
    view7f0901e8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // SmartRefreshLayout comes from a separate library, and the view with this id must be that
    // class or a subclass, or the cast check throws.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.no_data_layout, "field 'noDataLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SelectDealerActivity target = this.target;
    // target is cleared just below, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIv = null;
    target.searchEdt = null;
    target.deleteIv = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.noDataLayout = null;

    view7f0900a1.setOnClickListener(null);
    view7f0900a1 = null;
    ((TextView) view7f09024d).removeTextChangedListener(view7f09024dTextWatcher);
    // The removal above needs the stored watcher, so that field is cleared only afterwards. The
    // cast is needed because the stored reference is a plain View.
    view7f09024dTextWatcher = null;
    view7f09024d = null;
    view7f0901e8.setOnClickListener(null);
    view7f0901e8 = null;
  }
}
