/*
 * Binds the views of the activity's layout into fields of a MineActivity and routes their clicks
 * back to it. The constructor looks up each view by resource id and assigns it to the matching
 * target field. Twelve of the views also get a debounced click listener that calls
 * target.onViewClicked, and a private field here keeps each of those views. unbind later clears
 * every target field and detaches those listeners, so it must follow a completed constructor.
 */
package com.obverex.dlexchange.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.obverex.commonlibrary.widget.SingleItem;
import com.obverex.dlexchange.R;
import com.obverex.dlexchange.view.base.BaseActivity_ViewBinding;
import com.obverex.dlexchange.widget.CommonButton;

public class MineActivity_ViewBinding<T extends MineActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * This field and the eleven like it below hold the clicked views only so that unbind can remove
   * their listeners. Views that are never clicked are not kept here.
   */
  private View tvLocationView;

  private View tvUserProfileView;

  private View siCleanView;

  private View tvUserAccountView;

  private View tvUserBankView;

  private View tvUserMessageView;

  private View tvUserBrokerView;

  private View tvUserFeedbackView;

  private View btnCheckView;

  private View mTvUserPublishView;

  private View mTvLogoutView;

  private View mTvDebugView;

  /**
   * target is final because each anonymous listener captures it. source is the object that Finder
   * searches for views, and lookups run in the order the fields are listed.
   */
  public MineActivity_ViewBinding(final T target, Finder finder, Object source) {
    // The base binding runs first, so any views it binds are set before the ones below.
    super(target, finder, source);

    // findRequiredViewAsType does the lookup and the cast in one call. In ButterKnife it throws if
    // the id is absent or the view has a different class, and the quoted string names the field in
    // that error.
    target.tvLevel = finder.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.tvIntegral = finder.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
    // This single local is reused for each clickable view between its lookup, its cast and its
    // listener setup.
    View view;
    // For clickable views the lookup and the cast are split, so the raw View can be kept and given
    // a listener. The description mentions both the field and the method, so a missing view is
    // reported against both.
    view = finder.findRequiredView(source, R.id.tv_location, "field 'tvLocation' and method 'onViewClicked'");
    target.tvLocation = finder.castView(view, R.id.tv_location, "field 'tvLocation'", TextView.class);
    tvLocationView = view;
    // DebouncingOnClickListener drops a click that arrives before the earlier click has been
    // handled and clicks are re-enabled on the main thread. A fast double tap therefore calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same onViewClicked with the clicked view, so the activity must
        // tell the sources apart, for example by view id.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_user_profile, "field 'tvUserProfile' and method 'onViewClicked'");
    target.tvUserProfile = finder.castView(view, R.id.tv_user_profile, "field 'tvUserProfile'", SingleItem.class);
    tvUserProfileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.si_clean, "field 'siClean' and method 'onViewClicked'");
    target.siClean = finder.castView(view, R.id.si_clean, "field 'siClean'", SingleItem.class);
    siCleanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_user_account, "field 'tvUserAccount' and method 'onViewClicked'");
    target.tvUserAccount = finder.castView(view, R.id.tv_user_account, "field 'tvUserAccount'", SingleItem.class);
    tvUserAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_user_bank, "field 'tvUserBank' and method 'onViewClicked'");
    target.tvUserBank = finder.castView(view, R.id.tv_user_bank, "field 'tvUserBank'", SingleItem.class);
    tvUserBankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_user_message, "field 'tvUserMessage' and method 'onViewClicked'");
    target.tvUserMessage = finder.castView(view, R.id.tv_user_message, "field 'tvUserMessage'", SingleItem.class);
    tvUserMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_user_broker, "field 'tvUserBroker' and method 'onViewClicked'");
    target.tvUserBroker = finder.castView(view, R.id.tv_user_broker, "field 'tvUserBroker'", SingleItem.class);
    tvUserBrokerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_user_feedback, "field 'tvUserFeedback' and method 'onViewClicked'");
    target.tvUserFeedback = finder.castView(view, R.id.tv_user_feedback, "field 'tvUserFeedback'", SingleItem.class);
    tvUserFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The version row is bound but has no listener, so tapping it does not reach onViewClicked.
    target.tvVersionInfo = finder.findRequiredViewAsType(source, R.id.tv_version_info, "field 'tvVersionInfo'", SingleItem.class);
    view = finder.findRequiredView(source, R.id.btn_check, "field 'btnCheck' and method 'onViewClicked'");
    target.btnCheck = finder.castView(view, R.id.btn_check, "field 'btnCheck'", CommonButton.class);
    btnCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three text fields are display-only, bound without a listener or a stored view.
    target.mTvAccount = finder.findRequiredViewAsType(source, R.id.tv_account, "field 'mTvAccount'", TextView.class);
    target.mTvTradeLevel = finder.findRequiredViewAsType(source, R.id.tv_trade_level, "field 'mTvTradeLevel'", TextView.class);
    target.tvXyjf = finder.findRequiredViewAsType(source, R.id.tv_xyjf, "field 'tvXyjf'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_user_publish, "field 'mTvUserPublish' and method 'onViewClicked'");
    target.mTvUserPublish = finder.castView(view, R.id.tv_user_publish, "field 'mTvUserPublish'", SingleItem.class);
    mTvUserPublishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_logout, "field 'mTvLogout' and method 'onViewClicked'");
    target.mTvLogout = finder.castView(view, R.id.tv_logout, "field 'mTvLogout'", SingleItem.class);
    mTvLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The debug row is looked up like the others, so the layout must contain tv_debug or binding
    // throws.
    view = finder.findRequiredView(source, R.id.tv_debug, "field 'mTvDebug' and method 'onViewClicked'");
    target.mTvDebug = finder.castView(view, R.id.tv_debug, "field 'mTvDebug'", SingleItem.class);
    mTvDebugView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Must run at most once, and only after the constructor finished, because the stored views are
   * dereferenced without null checks. A second call would throw a NullPointerException at
   * tvLocationView.
   */
  @Override
  public void unbind() {
    // target is copied into a local before super.unbind, so the lines below still reach the
    // activity even if the base unbind resets the shared field.
    T target = this.target;
    super.unbind();

    // Clearing all eighteen bound fields drops the activity's references to its views, so using
    // one after unbind fails with a NullPointerException.
    target.tvLevel = null;
    target.tvIntegral = null;
    target.tvLocation = null;
    target.tvUserProfile = null;
    target.siClean = null;
    target.tvUserAccount = null;
    target.tvUserBank = null;
    target.tvUserMessage = null;
    target.tvUserBroker = null;
    target.tvUserFeedback = null;
    target.tvVersionInfo = null;
    target.btnCheck = null;
    target.mTvAccount = null;
    target.mTvTradeLevel = null;
    target.tvXyjf = null;
    target.mTvUserPublish = null;
    target.mTvLogout = null;
    target.mTvDebug = null;

    // Removing each listener breaks the view-to-listener-to-activity chain, so a view that lives
    // longer than the activity does not keep it alive.
    tvLocationView.setOnClickListener(null);
    tvLocationView = null;
    tvUserProfileView.setOnClickListener(null);
    tvUserProfileView = null;
    siCleanView.setOnClickListener(null);
    siCleanView = null;
    tvUserAccountView.setOnClickListener(null);
    tvUserAccountView = null;
    tvUserBankView.setOnClickListener(null);
    tvUserBankView = null;
    tvUserMessageView.setOnClickListener(null);
    tvUserMessageView = null;
    tvUserBrokerView.setOnClickListener(null);
    tvUserBrokerView = null;
    tvUserFeedbackView.setOnClickListener(null);
    tvUserFeedbackView = null;
    btnCheckView.setOnClickListener(null);
    btnCheckView = null;
    mTvUserPublishView.setOnClickListener(null);
    mTvUserPublishView = null;
    mTvLogoutView.setOnClickListener(null);
    mTvLogoutView = null;
    // mTvDebugView is the last of the twelve stored views, and nulling it ends the binding's
    // references to the layout.
    mTvDebugView.setOnClickListener(null);
    mTvDebugView = null;
  }
}
