/*
 * Binds CheckContract2Activity's back and download icons, progress bar and web view to its fields,
 * and routes clicks on both icons to the same onViewClicked handler. unbind clears the fields and
 * both click listeners, and it may be called only once.
 */
package com.obverex.dlexchange.activity.settlement.barterer;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obverex.dlexchange.R;

public final class CheckContract2Activity_ViewBinding implements Unbinder {
  private CheckContract2Activity target;

  private View backIvView;

  private View downLoadIvView;

  /**
   * Uses the window's decor view as the search root, so it must run after the activity's content
   * view is set, or the required lookups throw.
   */
  public CheckContract2Activity_ViewBinding(CheckContract2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CheckContract2Activity_ViewBinding(final CheckContract2Activity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    backIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.down_load_iv, "field 'down_loadIv' and method 'onViewClicked'");
    target.down_loadIv = Utils.castView(view, R.id.down_load_iv, "field 'down_loadIv'", ImageView.class);
    downLoadIvView = view;
    // Both icons share onViewClicked, which receives the clicked view and can tell them apart by
    // its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // findRequiredViewAsType finds and casts in one step, and throws if the view is missing or is
    // not a ProgressBar.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar1, "field 'progressBar'", ProgressBar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    CheckContract2Activity target = this.target;
    // Since this.target is nulled next, a repeat call fails fast here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIv = null;
    target.down_loadIv = null;
    target.progressBar = null;
    target.webView = null;

    // Listeners are removed before the references are dropped, so neither icon still holds the
    // activity through its anonymous listener.
    backIvView.setOnClickListener(null);
    backIvView = null;
    downLoadIvView.setOnClickListener(null);
    downLoadIvView = null;
  }
}
