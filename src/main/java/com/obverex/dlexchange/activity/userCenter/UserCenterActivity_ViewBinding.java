/*
 * Binds the views of a UserCenterActivity layout into the activity's fields and sends clicks on
 * thirteen of them to the activity's single onViewClicked method. unbind later undoes both steps.
 * The constructor looks up each view by resource id inside the source view. ButterKnife's required
 * lookups throw IllegalStateException, naming the field, when a view is missing or has the wrong
 * type. Each clickable view is also kept in a field of this class, so unbind can still detach its
 * listener after the activity's own references are cleared. unbind can run only once per binding.
 */
package com.obverex.dlexchange.activity.userCenter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obverex.dlexchange.R;

public final class UserCenterActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled in. unbind sets this to null, and that null is how a second unbind
   * call is detected.
   */
  private UserCenterActivity target;

  /**
   * Each field of this kind holds one clickable view only so that unbind can remove its listener.
   * Once the activity's fields are nulled, these fields are the only remaining handles to those
   * views.
   */
  private View view7f0801fe;

  private View view7f080365;

  private View view7f080639;

  private View view7f080288;

  private View view7f080476;

  private View view7f080414;

  private View view7f080415;

  private View view7f080416;

  private View view7f080417;

  private View view7f080418;

  private View view7f080419;

  private View view7f08041a;

  private View view7f080289;

  /**
   * Searches the window's decor view, which covers the whole activity layout. The content view
   * must already be set when this runs, or the first required lookup throws.
   */
  public UserCenterActivity_ViewBinding(UserCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup below runs against source, in order, and the first missing or mistyped view
   * aborts the rest of the binding.
   */
  public UserCenterActivity_ViewBinding(final UserCenterActivity target, View source) {
    this.target = target;

    View view;
    // For clickable views, the lookup and the cast are separate steps because the untyped view is
    // needed twice: once for the typed activity field and once for the listener field.
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    view7f0801fe = view;
    // The debouncing listener drops rapid repeat clicks. Every clickable view forwards to the same
    // activity method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The clicked view is passed through, so onViewClicked has to tell the thirteen sources
        // apart by the view's id.
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.head_img, "field 'headImg' and method 'onViewClicked'");
    target.headImg = Utils.castView(view, R.id.head_img, "field 'headImg'", ImageView.class);
    view7f080365 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Display-only views use a combined lookup and type check and get no listener or field here,
    // so unbind only nulls them.
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.levelImg = Utils.findRequiredViewAsType(source, R.id.level_img, "field 'levelImg'", ImageView.class);
    target.accountTv = Utils.findRequiredViewAsType(source, R.id.account_tv, "field 'accountTv'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
    target.tv_company = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tv_company'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sign_layout, "field 'signLayout' and method 'onViewClicked'");
    target.signLayout = Utils.castView(view, R.id.sign_layout, "field 'signLayout'", FrameLayout.class);
    view7f080639 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.comment_layout, "field 'commentLayout' and method 'onViewClicked'");
    target.commentLayout = Utils.castView(view, R.id.comment_layout, "field 'commentLayout'", FrameLayout.class);
    view7f080288 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.news_layout, "field 'newsLayout' and method 'onViewClicked'");
    target.newsLayout = Utils.castView(view, R.id.news_layout, "field 'newsLayout'", FrameLayout.class);
    view7f080476 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Not clickable even though it sits among the clickable layouts, so it has no listener to
    // remove later.
    target.newsImg = Utils.findRequiredViewAsType(source, R.id.news_img, "field 'newsImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_1, "field 'layout1' and method 'onViewClicked'");
    target.layout1 = Utils.castView(view, R.id.layout_1, "field 'layout1'", LinearLayout.class);
    view7f080414 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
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
    // Plain text views placed between the sixth and seventh clickable layouts. They are bound the
    // same way as the other display-only views.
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
    // The last clickable view. It is a TextView, not a layout, but it is wired the same way.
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
    // Copies the target to a local and clears the field before any other work, so a repeated call
    // hits the exception instead of touching already-cleared views.
    UserCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point, any read of these fields in the activity returns null.
    target.backIv = null;
    target.headImg = null;
    target.nameTv = null;
    target.levelImg = null;
    target.accountTv = null;
    target.addressTv = null;
    target.tv_company = null;
    target.signLayout = null;
    target.commentLayout = null;
    target.newsLayout = null;
    target.newsImg = null;
    target.layout1 = null;
    target.layout2 = null;
    target.layout3 = null;
    target.layout4 = null;
    target.layout5 = null;
    target.layout6 = null;
    target.versionTv = null;
    target.cacheTv = null;
    target.layout7 = null;
    target.commitTv = null;

    // Removing each anonymous listener drops its captured reference to the activity, which the
    // view would otherwise keep.
    view7f0801fe.setOnClickListener(null);
    view7f0801fe = null;
    view7f080365.setOnClickListener(null);
    view7f080365 = null;
    view7f080639.setOnClickListener(null);
    view7f080639 = null;
    view7f080288.setOnClickListener(null);
    view7f080288 = null;
    view7f080476.setOnClickListener(null);
    view7f080476 = null;
    view7f080414.setOnClickListener(null);
    view7f080414 = null;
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
