/*
 * Binds a UserCenter2Activity to its layout through ButterKnife. Eighteen views are looked up by
 * id and stored in the activity's fields. Twelve of them also get a debouncing click listener
 * routed to one onViewClicked, and this binder keeps its own reference to each of the twelve.
 * unbind clears the activity's fields and then detaches those listeners through the kept
 * references. Binding must follow inflation of a layout containing every listed id, and unbind may
 * succeed only once.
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

public final class UserCenter2Activity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by the first unbind; that null state is what makes a second
   * unbind throw.
   */
  private UserCenter2Activity target;

  /**
   * The twelve View fields below each keep one clickable view (this one holds back_iv) so unbind
   * can detach its listener; plain text views are not tracked here.
   */
  private View view7f0801fe;

  private View view7f080365;

  private View view7f0801eb;

  private View view7f0802c3;

  private View view7f080476;

  private View view7f080415;

  private View view7f080416;

  private View view7f080417;

  private View view7f080418;

  private View view7f080419;

  private View view7f08041a;

  private View view7f080289;

  /**
   * Uses the window's decor view as the search root, so it is valid only after the activity has
   * set its content view.
   */
  public UserCenter2Activity_ViewBinding(UserCenter2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because each anonymous listener below captures it and calls back into it on
   * click.
   */
  public UserCenter2Activity_ViewBinding(final UserCenter2Activity target, View source) {
    this.target = target;

    View view;
    // If back_iv is missing, findRequiredView throws IllegalStateException quoting this
    // description string; if it is not an ImageView, castView throws. Either way binding stops at
    // this view.
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    view7f0801fe = view;
    // All twelve listeners forward to the same target.onViewClicked, so the activity distinguishes
    // the clicks by the clicked view's id; the debouncing base class ignores a click that arrives
    // before it has re-enabled itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // head_img is required to be an ImageView and is clickable, unlike the text views bound just
    // after it.
    view = Utils.findRequiredView(source, R.id.head_img, "field 'headImg' and method 'onViewClicked'");
    target.headImg = Utils.castView(view, R.id.head_img, "field 'headImg'", ImageView.class);
    view7f080365 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // These four text views are looked up and cast in one call and get no listener, so unbind only
    // nulls their fields.
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phoneTv'", TextView.class);
    target.accountTv = Utils.findRequiredViewAsType(source, R.id.account_tv, "field 'accountTv'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
    // The agent, dealer and news entries are cast to FrameLayout; changing their layout type to
    // something that is not a FrameLayout makes castView throw at bind time.
    view = Utils.findRequiredView(source, R.id.agent_manage_layout, "field 'agentManageLayout' and method 'onViewClicked'");
    target.agentManageLayout = Utils.castView(view, R.id.agent_manage_layout, "field 'agentManageLayout'", FrameLayout.class);
    view7f0801eb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.dealer_layout, "field 'dealerLayout' and method 'onViewClicked'");
    target.dealerLayout = Utils.castView(view, R.id.dealer_layout, "field 'dealerLayout'", FrameLayout.class);
    view7f0802c3 = view;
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
    // layout_2 through layout_6 are each cast to LinearLayout and wired the same way; for example,
    // dropping layout_4 from the layout makes binding fail with a message mentioning field
    // 'layout4'.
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
    // The version and cache text views are display-only, so they sit between clickable rows
    // without getting listeners.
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
    // commit_tv is the last clickable view; its listener, like the others, is removed only through
    // view7f080289 in unbind.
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
    UserCenter2Activity target = this.target;
    // target is read into a local and nulled before the field clears, so a repeated call throws
    // here and never reaches the listener removal.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the views; any code in the activity
    // that uses them after unbind will see null.
    target.backIv = null;
    target.headImg = null;
    target.nameTv = null;
    target.phoneTv = null;
    target.accountTv = null;
    target.addressTv = null;
    target.agentManageLayout = null;
    target.dealerLayout = null;
    target.newsLayout = null;
    target.layout2 = null;
    target.layout3 = null;
    target.layout4 = null;
    target.layout5 = null;
    target.layout6 = null;
    target.versionTv = null;
    target.cacheTv = null;
    target.layout7 = null;
    target.commitTv = null;

    // Listeners hold the captured activity, so each one is removed before its reference is
    // dropped, keeping views from holding the activity after unbind.
    view7f0801fe.setOnClickListener(null);
    view7f0801fe = null;
    view7f080365.setOnClickListener(null);
    view7f080365 = null;
    view7f0801eb.setOnClickListener(null);
    view7f0801eb = null;
    view7f0802c3.setOnClickListener(null);
    view7f0802c3 = null;
    view7f080476.setOnClickListener(null);
    view7f080476 = null;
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
