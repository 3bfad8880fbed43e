/*
 * Binds CarSearchActivity's back image, title and type text views and a list to its fields by id,
 * and sends back-image clicks to onViewClicked. unbind nulls the fields, detaches the listener and
 * may run only once.
 */
package com.obverex.dlexchange.activity.settlement.barterer;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obverex.dlexchange.R;

public final class CarSearchActivity_ViewBinding implements Unbinder {
  private CarSearchActivity target;

  private View backIvView;

  public CarSearchActivity_ViewBinding(CarSearchActivity target) {
    // The decor view of the activity window is the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  public CarSearchActivity_ViewBinding(final CarSearchActivity target, View source) {
    this.target = target;

    View view;
    // Throws with the description string if back_iv is missing from the layout.
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    backIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // title_tv, type_tv and recycler_view are unprefixed ids, so each resolves to the first
    // matching view under source.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.typeTv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'typeTv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CarSearchActivity target = this.target;
    // Throws on a repeated unbind, since target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIv = null;
    target.titleTv = null;
    target.typeTv = null;
    target.recyclerView = null;

    backIvView.setOnClickListener(null);
    backIvView = null;
  }
}
