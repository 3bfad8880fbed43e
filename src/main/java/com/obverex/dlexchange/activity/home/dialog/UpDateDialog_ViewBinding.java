/*
 * Binds an UpDateDialog's version and contact text, its update button and a numeric progress bar.
 * The update button is the only view wired to the dialog's onViewClicked. Its view is kept so that
 * unbind can detach the listener after clearing the four fields.
 */
package com.obverex.dlexchange.activity.home.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obverex.dlexchange.R;
import com.vector.update_app.view.NumberProgressBar;

public final class UpDateDialog_ViewBinding implements Unbinder {
  private UpDateDialog target;

  private View updataClickView;

  /**
   * A dialog also has a window, so its decor view serves as root; the dialog's content must be set
   * before this runs.
   */
  public UpDateDialog_ViewBinding(UpDateDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public UpDateDialog_ViewBinding(UpDateDialog target, View source) {
    this.target = target;

    View view;
    target.versionNameTv = Utils.findRequiredViewAsType(source, R.id.version_name_tv, "field 'versionNameTv'", TextView.class);
    target.contactTv = Utils.findRequiredViewAsType(source, R.id.contact_tv, "field 'contactTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.updata_tv, "field 'updataTv' and method 'onViewClicked'");
    target.updataTv = Utils.castView(view, R.id.updata_tv, "field 'updataTv'", TextView.class);
    updataClickView = view;
    // The debouncing listener drops rapid repeated taps before forwarding the view to the dialog's
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mNumberProgressBar = Utils.findRequiredViewAsType(source, R.id.npb, "field 'mNumberProgressBar'", NumberProgressBar.class);
  }

  @Override
  public void unbind() {
    UpDateDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.versionNameTv = null;
    target.contactTv = null;
    target.updataTv = null;
    target.mNumberProgressBar = null;

    // The listener is removed through the kept view because target.updataTv was already nulled
    // above.
    updataClickView.setOnClickListener(null);
    updataClickView = null;
  }
}
