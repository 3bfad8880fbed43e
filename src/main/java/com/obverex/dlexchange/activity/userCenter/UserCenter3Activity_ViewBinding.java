/*
 * Binds a UserCenter3Activity to its layout through ButterKnife. Fifteen views are looked up by id
 * and stored in the activity's fields. Nine of them also get a debouncing click listener routed to
 * one onViewClicked, and this binder keeps a reference to each of the nine. unbind clears the
 * activity's fields and then detaches those listeners through the kept references. Binding needs
 * every listed id in the inflated layout, and unbind may succeed only once.
 */
package com.obverex.dlexchange.activity.userCenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obverex.dlexchange.R;

public final class UserCenter3Activity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by the first unbind, which is how a repeated unbind is
   * detected.
   */
  private UserCenter3Activity target;

  /**
   * The nine View fields each keep one clickable view (this one holds back_iv) so unbind can
   * detach its listener after the activity's fields are gone.
   */
  private View view7f0801fe;

  private View view7f080366;

  private View view7f080415;

  private View view7f080416;

  private View view7f080417;

  private View view7f080418;

  private View view7f080419;

  private View view7f08041a;

  private View view7f080289;

  /**
   * Searches the window's decor view, so the activity's content view must already be set or the
   * lookups below throw.
   */
  public UserCenter3Activity_ViewBinding(UserCenter3Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserCenter3Activity_ViewBinding(final UserCenter3Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException quoting this description string when the id is
    // absent, and castView throws on a wrong type, so any layout mismatch stops binding here.
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    view7f0801fe = view;
    // Each of the nine listeners calls the same onViewClicked, so the activity tells them apart by
    // the clicked view's id; the debouncing base class ignores a click that arrives before it has
    // re-enabled itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // This binding looks up head_iv, not head_img, so the layout must define that id for binding
    // to succeed.
    view = Utils.findRequiredView(source, R.id.head_iv, "field 'headIv' and method 'onViewClicked'");
    target.headIv = Utils.castView(view, R.id.head_iv, "field 'headIv'", ImageView.class);
    view7f080366 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The name, account, phone and area text views are fetched and cast in one call each and get
    // no listener.
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.accountTv = Utils.findRequiredViewAsType(source, R.id.account_tv, "field 'accountTv'", TextView.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phoneTv'", TextView.class);
    target.areaTv = Utils.findRequiredViewAsType(source, R.id.area_tv, "field 'areaTv'", TextView.class);
    // layout_2 through layout_6 must all be LinearLayouts; for example, if layout_3 were another
    // type, castView would throw naming field 'layout3'.
    view = Utils.findRequiredView(source, R.id.layout_2, "field 'layout2' and method 'onViewClicked'");
    target.layout2 = Utils.castView(view, R.id.layout_2, "field 'layout2'", LinearLayout.class);
    view7f080415 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_3, "field 'layout3' and method 'onViewClicked'");
    target.layout3 = Utils.castView(view, R.id.layout_3, "field 'layout3'", LinearLayout.class);
    view7f080416 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_4, "field 'layout4' and method 'onViewClicked'");
    target.layout4 = Utils.castView(view, R.id.layout_4, "field 'layout4'", LinearLayout.class);
    view7f080417 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_5, "field 'layout5' and method 'onViewClicked'");
    target.layout5 = Utils.castView(view, R.id.layout_5, "field 'layout5'", LinearLayout.class);
    view7f080418 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_6, "field 'layout6' and method 'onViewClicked'");
    target.layout6 = Utils.castView(view, R.id.layout_6, "field 'layout6'", LinearLayout.class);
    view7f080419 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // These two text views are display-only and untracked by this binder.
    target.versionTv = Utils.findRequiredViewAsType(source, R.id.version_tv, "field 'versionTv'", TextView.class);
    target.cacheTv = Utils.findRequiredViewAsType(source, R.id.cache_tv, "field 'cacheTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_7, "field 'layout7' and method 'onViewClicked'");
    target.layout7 = Utils.castView(view, R.id.layout_7, "field 'layout7'", LinearLayout.class);
    view7f08041a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // commit_tv's listener is held only through view7f080289, which unbind uses to remove it.
    view = Utils.findRequiredView(source, R.id.commit_tv, "field 'commitTv' and method 'onViewClicked'");
    target.commitTv = Utils.castView(view, R.id.commit_tv, "field 'commitTv'", TextView.class);
    view7f080289 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    UserCenter3Activity target = this.target;
    // The first unbind nulls target, so a second call throws here before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIv = null;
    target.headIv = null;
    target.nameTv = null;
    target.accountTv = null;
    target.phoneTv = null;
    target.areaTv = null;
    target.layout2 = null;
    target.layout3 = null;
    target.layout4 = null;
    target.layout5 = null;
    target.layout6 = null;
    target.versionTv = null;
    target.cacheTv = null;
    target.layout7 = null;
    target.commitTv = null;

    // Each listener captures the activity, so it is removed before its reference is dropped,
    // letting views that outlive the activity release it.
    view7f0801fe.setOnClickListener(null);
    view7f0801fe = null;
    view7f080366.setOnClickListener(null);
    view7f080366 = null;
    view7f080415.setOnClickListener(null);
    view7f080415 = null;
    view7f080416.setOnClickListener(null);
    view7f080416 = null;
    view7f080417.setOnClickListener(null);
    view7f080417 = null;
    view7f080418.setOnClickListener(null);
    view7f080418 = null;
    view7f080419.setOnClickListener(null);
    view7f080419 = null;
    view7f08041a.setOnClickListener(null);
    view7f08041a = null;
    view7f080289.setOnClickListener(null);
    view7f080289 = null;
  }
}
