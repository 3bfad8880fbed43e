/*
 * Wires a DeleteDealerDialog to its layout. The account and name text views are stored on the
 * dialog, while the close image and commit text are stored and also given click listeners. Both
 * clickable views call the same onViewClicked(View), so the dialog tells them apart by the clicked
 * view. unbind nulls every field and detaches the two listeners.
 */
package com.obverex.dlexchange.activity.transactionFunction.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obverex.dlexchange.R;

public final class DeleteDealerDialog_ViewBinding implements Unbinder {
  private DeleteDealerDialog target;

  private View closeIvView;

  private View commitTvView;

  /**
   * If any required id is missing, the constructor throws partway through. Fields bound before it
   * stay set on the dialog, and no binding is returned that could unbind them.
   */
  public DeleteDealerDialog_ViewBinding(DeleteDealerDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.close_iv, "field 'closeIv' and method 'onViewClicked'");
    target.closeIv = Utils.castView(view, R.id.close_iv, "field 'closeIv'", ImageView.class);
    closeIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.accountTv = Utils.findRequiredViewAsType(source, R.id.account_tv, "field 'accountTv'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.commit_tv, "field 'commitTv' and method 'onViewClicked'");
    target.commitTv = Utils.castView(view, R.id.commit_tv, "field 'commitTv'", TextView.class);
    commitTvView = view;
    // The debouncing listener ignores a further click until the main thread re-enables clicks
    // after this one, so a quick double tap on commit normally calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    DeleteDealerDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.closeIv = null;
    target.accountTv = null;
    target.nameTv = null;
    target.commitTv = null;

    closeIvView.setOnClickListener(null);
    closeIvView = null;
    commitTvView.setOnClickListener(null);
    commitTvView = null;
  }
}
