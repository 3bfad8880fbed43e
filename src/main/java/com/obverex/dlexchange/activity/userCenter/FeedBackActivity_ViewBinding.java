/*
 * Binds FeedBackActivity's views and wires three kinds of callbacks. Clicks on the back icon, the
 * right icon and the commit text all go to onViewClicked. Every text change in the feedback
 * EditText is forwarded to onViewTextChanged. The number text and recycler view are only bound.
 * The four views with callbacks, plus the TextWatcher instance, are kept here so that unbind can
 * detach exactly what was attached. unbind runs once and undoes all of it.
 */
package com.obverex.dlexchange.activity.userCenter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obverex.dlexchange.R;

public final class FeedBackActivity_ViewBinding implements Unbinder {
  private FeedBackActivity target;

  private View view7f0801fe;
  private View view7f080557;
  private View view7f080316;
  /**
   * The same watcher object must be passed to removeTextChangedListener, which is why it is kept
   * in a field.
   */
  private TextWatcher view7f080316TextWatcher;
  private View view7f080289;

  public FeedBackActivity_ViewBinding(FeedBackActivity target) {
    // Uses the decor view as the root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
    this.target = target;

    View view;
    // Every required lookup throws IllegalStateException, naming the field and method, when its id
    // is missing or the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    view7f0801fe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The right icon shares onViewClicked with the back icon and commit text, so the handler must
    // branch on the View it is given.
    view = Utils.findRequiredView(source, R.id.right_iv, "field 'rightIv' and method 'onViewClicked'");
    target.rightIv = Utils.castView(view, R.id.right_iv, "field 'rightIv'", ImageView.class);
    view7f080557 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Cast to EditText for the field; the text listener is added below rather than a click
    // listener.
    view = Utils.findRequiredView(source, R.id.feed_back_edt, "field 'feedBackEdt' and method 'onViewTextChanged'");
    target.feedBackEdt = Utils.castView(view, R.id.feed_back_edt, "field 'feedBackEdt'", EditText.class);
    view7f080316 = view;
    view7f080316TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onViewTextChanged(s, start, before, count);
      }

      // Left empty; only onTextChanged is routed to the activity.
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view7f080316TextWatcher);
    // Bound without any listener, so nothing is kept for unbind.
    target.numberTv = Utils.findRequiredViewAsType(source, R.id.number_tv, "field 'numberTv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // The commit text is clickable and debounced like the two icons.
    view = Utils.findRequiredView(source, R.id.commit_tv, "field 'commitTv' and method 'onViewClicked'");
    target.commitTv = Utils.castView(view, R.id.commit_tv, "field 'commitTv'", TextView.class);
    view7f080289 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    FeedBackActivity target = this.target;
    // A second unbind throws, because target is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All six view fields are cleared, including those with no callbacks.
    target.backIv = null;
    target.rightIv = null;
    target.feedBackEdt = null;
    target.numberTv = null;
    target.recyclerView = null;
    target.commitTv = null;

    view7f0801fe.setOnClickListener(null);
    view7f0801fe = null;
    view7f080557.setOnClickListener(null);
    view7f080557 = null;
    ((TextView) view7f080316).removeTextChangedListener(view7f080316TextWatcher);
    view7f080316TextWatcher = null;
    // Nulled after the watcher is removed, because that removal still needs the view.
    view7f080316 = null;
    view7f080289.setOnClickListener(null);
    view7f080289 = null;
  }
}
