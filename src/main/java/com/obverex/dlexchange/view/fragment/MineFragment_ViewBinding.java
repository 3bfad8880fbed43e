/*
 * Connects MineFragment's fields and click handling to the views of its layout, on top of what the
 * base binding sets up. The constructor looks up each view by id in source and assigns it to the
 * matching target field. For twelve of these views it also attaches a debouncing listener that
 * forwards to target.onClick(View), and keeps its own reference to each of those views. unbind
 * reverses this: the base clears its part, every target field set here is nulled, then each stored
 * view is detached and dropped. It therefore runs after the constructor, and only once.
 */
package com.obverex.dlexchange.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.obverex.commonlibrary.widget.SingleItem;
import com.obverex.dlexchange.R;
import com.obverex.dlexchange.view.base.BaseFragment_ViewBinding;
import com.obverex.dlexchange.widget.SwitchButton;

public class MineFragment_ViewBinding<T extends MineFragment> extends BaseFragment_ViewBinding<T> {
  /**
   * Each View field here exists only so unbind can remove that view's listener after the target's
   * own fields are nulled. The debug view has no target field at all.
   */
  private View mailVerifyItemView;
  private View identityVerifyItemView;
  private View capitalPasswordItemView;
  private View chargeProvidedManagerItemView;
  private View identityPhoneView;
  private View identityGoogleView;
  private View capitalListItemView;
  private View tvFragmentMineGoogleView;
  private View tvFragmentMinePhoneView;
  private View llMineUserLoginView;
  private View resetLoginPwdView;
  private View debugView;

  /**
   * A missing id or a view of the wrong class makes the Finder throw with the description string,
   * which names the field or method, so the layout must contain every id used below.
   */
  public MineFragment_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    // Reused for each view that needs both a field and a listener: the uncast View takes the
    // listener, while castView gives the target field its exact class.
    View view;
    view = finder.findRequiredView(source, R.id.item_mail_verify, "field 'mailVerifyItem' and method 'onClick'");
    target.mailVerifyItem = finder.castView(view, R.id.item_mail_verify, "field 'mailVerifyItem'", SingleItem.class);
    mailVerifyItemView = view;
    // The anonymous listener captures target, which is why unbind later detaches it;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All twelve clickable views call this same onClick, so the fragment has to tell them
        // apart from the View passed in.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.item_identity_verify, "field 'identityVerifyItem' and method 'onClick'");
    target.identityVerifyItem = finder.castView(view, R.id.item_identity_verify, "field 'identityVerifyItem'", SingleItem.class);
    identityVerifyItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.item_capital_password, "field 'capitalPasswordItem' and method 'onClick'");
    target.capitalPasswordItem = finder.castView(view, R.id.item_capital_password, "field 'capitalPasswordItem'", SingleItem.class);
    capitalPasswordItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.item_charge_provided_manager, "field 'chargeProvidedManagerItem' and method 'onClick'");
    target.chargeProvidedManagerItem = finder.castView(view, R.id.item_charge_provided_manager, "field 'chargeProvidedManagerItem'", SingleItem.class);
    chargeProvidedManagerItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.item_identity_phone, "field 'identityPhone' and method 'onClick'");
    target.identityPhone = finder.castView(view, R.id.item_identity_phone, "field 'identityPhone'", SingleItem.class);
    identityPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.item_identity_google, "field 'identityGoogle' and method 'onClick'");
    target.identityGoogle = finder.castView(view, R.id.item_identity_google, "field 'identityGoogle'", SingleItem.class);
    identityGoogleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.item_capital_list, "field 'capitalListItem' and method 'onClick'");
    target.capitalListItem = finder.castView(view, R.id.item_capital_list, "field 'capitalListItem'", SingleItem.class);
    capitalListItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_fragment_mine_google, "field 'tvFragmentMineGoogle' and method 'onClick'");
    target.tvFragmentMineGoogle = finder.castView(view, R.id.tv_fragment_mine_google, "field 'tvFragmentMineGoogle'", TextView.class);
    tvFragmentMineGoogleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_fragment_mine_phone, "field 'tvFragmentMinePhone' and method 'onClick'");
    target.tvFragmentMinePhone = finder.castView(view, R.id.tv_fragment_mine_phone, "field 'tvFragmentMinePhone'", TextView.class);
    tvFragmentMinePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These six views get no listener, so one typed lookup is enough and nothing is stored for
    // unbind.
    target.itemOpenPhone = finder.findRequiredViewAsType(source, R.id.item_opean_phone, "field 'itemOpenPhone'", SwitchButton.class);
    target.itemOpenGoogle = finder.findRequiredViewAsType(source, R.id.item_opean_google, "field 'itemOpenGoogle'", SwitchButton.class);
    target.tvTwoValidation = finder.findRequiredViewAsType(source, R.id.tv_two_validation, "field 'tvTwoValidation'", TextView.class);
    target.tvTwoValidationTip = finder.findRequiredViewAsType(source, R.id.tv_two_validation_tip, "field 'tvTwoValidationTip'", TextView.class);
    target.tvMineUserImage = finder.findRequiredViewAsType(source, R.id.tv_mine_user_image, "field 'tvMineUserImage'", ImageView.class);
    target.tvMineUserInfoName = finder.findRequiredViewAsType(source, R.id.tv_mine_user_info_name, "field 'tvMineUserInfoName'", TextView.class);
    // The login area is clickable, unlike llMineUserInfo just after it, which only gets a field.
    view = finder.findRequiredView(source, R.id.ll_mine_user_login, "field 'llMineUserLogin' and method 'onClick'");
    target.llMineUserLogin = finder.castView(view, R.id.ll_mine_user_login, "field 'llMineUserLogin'", LinearLayout.class);
    llMineUserLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llMineUserInfo = finder.findRequiredViewAsType(source, R.id.ll_mine_user_info, "field 'llMineUserInfo'", LinearLayout.class);
    target.tvMineUserId = finder.findRequiredViewAsType(source, R.id.tv_mine_user_id, "field 'tvMineUserId'", TextView.class);
    target.tvMineUserInfoEmail = finder.findRequiredViewAsType(source, R.id.tv_mine_user_info_email, "field 'tvMineUserInfoEmail'", TextView.class);
    view = finder.findRequiredView(source, R.id.item_login_password, "field 'resetLoginPwd' and method 'onClick'");
    target.resetLoginPwd = finder.castView(view, R.id.item_login_password, "field 'resetLoginPwd'", SingleItem.class);
    resetLoginPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The description names only a method, so this view is not cast and no target field is
    // assigned; debugView is kept solely to detach the listener later.
    view = finder.findRequiredView(source, R.id.item_debug, "method 'onClick'");
    debugView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Call this at most once, after the constructor. The stored views are nulled at the end, so a
   * second call cannot succeed.
   */
  @Override
  public void unbind() {
    // target is read into a local before super.unbind(), so the fields below are reached through
    // this reference whatever the base does to its own copy.
    T target = this.target;

    super.unbind();
    // Every field the constructor set on target is nulled here; fragment code must not use these
    // fields after unbind.
    target.mailVerifyItem = null;
    target.identityVerifyItem = null;
    target.capitalPasswordItem = null;
    target.chargeProvidedManagerItem = null;
    target.identityPhone = null;
    target.identityGoogle = null;
    target.capitalListItem = null;
    target.tvFragmentMineGoogle = null;
    target.tvFragmentMinePhone = null;
    target.itemOpenPhone = null;
    target.itemOpenGoogle = null;
    target.tvTwoValidation = null;
    target.tvTwoValidationTip = null;
    target.tvMineUserImage = null;
    target.tvMineUserInfoName = null;
    target.llMineUserLogin = null;
    target.llMineUserInfo = null;
    target.tvMineUserId = null;
    target.tvMineUserInfoEmail = null;
    target.resetLoginPwd = null;

    // Clearing each listener cuts the path from the view through the anonymous listener to target,
    // so a view that outlives the binding does not keep the fragment reachable; the stored
    // reference is then dropped.
    mailVerifyItemView.setOnClickListener(null);
    mailVerifyItemView = null;
    identityVerifyItemView.setOnClickListener(null);
    identityVerifyItemView = null;
    capitalPasswordItemView.setOnClickListener(null);
    capitalPasswordItemView = null;
    chargeProvidedManagerItemView.setOnClickListener(null);
    chargeProvidedManagerItemView = null;
    identityPhoneView.setOnClickListener(null);
    identityPhoneView = null;
    identityGoogleView.setOnClickListener(null);
    identityGoogleView = null;
    capitalListItemView.setOnClickListener(null);
    capitalListItemView = null;
    tvFragmentMineGoogleView.setOnClickListener(null);
    tvFragmentMineGoogleView = null;
    tvFragmentMinePhoneView.setOnClickListener(null);
    tvFragmentMinePhoneView = null;
    llMineUserLoginView.setOnClickListener(null);
    llMineUserLoginView = null;
    resetLoginPwdView.setOnClickListener(null);
    resetLoginPwdView = null;
    // debugView is detached like the others even though no target field was bound for it.
    debugView.setOnClickListener(null);
    debugView = null;
  }
}
