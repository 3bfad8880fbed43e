package com.obverex.dlexchange.view.base;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obverex.commonlibrary.app.LoadingDialog;
import com.obverex.commonlibrary.network.http.ErrorException;
import com.obverex.commonlibrary.utils.AppUtils;
import com.obverex.commonlibrary.utils.DensityUtils;
import com.obverex.commonlibrary.utils.InputMethodManagerMemoryUtils;
import com.obverex.commonlibrary.utils.statusbar.StatusBarCompat;
import com.obverex.commonlibrary.widget.NavigationBar;
import com.obverex.dlexchange.R;
import com.obverex.dlexchange.contract.BaseContract;
import com.obverex.dlexchange.model.MessageModel;
import com.obverex.dlexchange.utils.eventbus.annotation.BindEventBus;
import com.obverex.dlexchange.utils.logout.LogoutListener;
import com.obverex.dlexchange.utils.logout.LogoutManager;
import com.obverex.dlexchange.utils.networkreceiver.NetStateChangeObserver;
import com.obverex.dlexchange.utils.networkreceiver.NetStateChangeReceiver;
import com.obverex.dlexchange.utils.networkreceiver.NetworkType;
import com.obverex.dlexchange.utils.relogin.ReLoginListener;
import com.obverex.dlexchange.utils.relogin.ReLoginManager;
import com.obverex.dlexchange.utils.skin.SkinManager;
import com.obverex.dlexchange.utils.skin.callback.SkinChangedListener;
import com.obverex.dlexchange.view.activity.LoginActivity;
import com.obverex.dlexchange.widget.Toast;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Fragment 基类
 */
public abstract class BaseFragment<T extends BaseContract.BasePresenter> extends
        Fragment implements BaseUiInterface, SkinChangedListener,
        ReLoginListener, LogoutListener, NetStateChangeObserver {

    private static final String TAG = BaseFragment.class.getSimpleName();

    public static final String EXTRAS_BUNDLE_KEY = "extrasBundle";

    private static final String STATE_IS_HIDDEN = "state_is_hidden";

    /**
     * Set from outside through setPresenter and may stay null, so every use below checks it first.
     */
    protected T mPresenter;

    /**
     * Created on the first showLoadingDialog call and reused afterwards.
     */
    private LoadingDialog mLoadingDialog;

    /**
     * Stays true until lazyLoad has been triggered once and is never set back, so the base class
     * starts lazyLoad at most once per instance.
     */
    private boolean isFirst = true;

    /**
     * Last user-visible hint received. It is kept so that onActivityCreated can start lazyLoad for
     * a hint that arrived before the view existed.
     */
    private boolean isVisible;

    /**
     * Set at the end of onCreateView; until then a visible hint cannot start lazyLoad, because the
     * views are not bound yet.
     */
    private boolean isPrepared;

    private Unbinder mUnbinder;

    /**
     * Optional: a layout without a view of this id leaves it null, and all navigation-bar code
     * checks for that.
     */
    @Nullable
    @BindView(R.id.navigation_bar)
    public NavigationBar mNavigationBar;

    public abstract int getLayoutResId();

    public OnFragmentInitializedListener onFragmentInitializedListener;

    /**
     * Callback type for handing an initialized value to a listener registered with
     * setOnFragmentInitializedListener.
     */
    public interface OnFragmentInitializedListener<T> {
        void onFragmentInitialized(T t);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the saved hidden flag is re-applied with a new transaction. A fragment
        // that was hidden when its state was saved comes back hidden, and one that was shown comes
        // back shown.
        if (null != savedInstanceState) {
            boolean isSupportHidden = savedInstanceState.getBoolean(STATE_IS_HIDDEN);
            FragmentTransaction ft = getFragmentManager().beginTransaction();
            if (isSupportHidden) {
                ft.hide(this);
            } else {
                ft.show(this);
            }
            ft.commit();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(getLayoutResId(), container, false);
        // Binding must come before initNavigationBar, which reads the bound mNavigationBar; the
        // Unbinder is kept for onDestroyView.
        mUnbinder = ButterKnife.bind(this, rootView);
        // Only classes annotated with @BindEventBus register; onDestroyView and onDestroy use the
        // same check to unregister.
        if (getClass().isAnnotationPresent(BindEventBus.class)) {
            EventBus.getDefault().register(this);
        }
        SkinManager.getInstance().injectSkin(rootView);
        // The skin is reset to "day" on every view creation before the current suffix is passed to
        // setViewResource.
        SkinManager.getInstance().changeSkin("day");
        SkinManager.getInstance().addSkinChangedListener(this);
        setViewResource(SkinManager.getInstance().getSuffix());
        initNavigationBar();
        // Set last, so a visible hint can trigger lazyLoad only after all of the setup above has
        // run.
        isPrepared = true;
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both listeners are removed again in onDestroy.
        ReLoginManager.getInstance().addReLoginListener(this);
        LogoutManager.getInstance().addLogoutListener(this);
        initView();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        init(savedInstanceState);
        // Example: a ViewPager sends setUserVisibleHint(true) before onCreateView. isPrepared is
        // still false, so nothing loads there, and this branch starts lazyLoad instead.
        if (isVisible) {
            if (isFirst) {
                isFirst = false;
                lazyLoad();
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // When visible, reshow runs only for later appearances; the first appearance after the
        // view is prepared runs lazyLoad and firstShow instead. When not visible, isVisible is
        // cleared and hide runs, even if the view was never created.
        if (getUserVisibleHint()) {
            isVisible = true;
            if (!isFirst) {
                reshow();
            }
            if (isPrepared && isFirst) {
                isFirst = false;
                lazyLoad();
                firstShow();
            }
        } else {
            isVisible = false;
            hide();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so when needRegisterNetworkChangeObserver returns true the network
        // observer is registered again each time.
        firstShow();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing and hiding through a fragment transaction takes the same reshow/hide path as a
        // change in the visible hint.
        if (!hidden) {
            reshow();
        } else {
            hide();
        }
    }

    public void setTitle(CharSequence title) {
        if (mNavigationBar != null) {
            mNavigationBar.setCustomerTitle(title);
        }
    }

    public void setPresenter(T presenter) {
        mPresenter = presenter;
    }

    public void setViewResource(String themeName) {
        //do nothing
    }


    @Override
    public void onSkinChanged(String themeName) {
        //do nothing
    }

    public void dealWithError(ErrorException e) {
        // An error code of 100 sends the user to LoginActivity through AppUtils.reLoginWithIntent;
        // any other code is ignored here.
        if (e.code == 100) {
            AppUtils.reLoginWithIntent(getActivity(), new Intent(getActivity(), LoginActivity.class));
        }
    }

    // 当需要监听网络变化时重写此方法，记得实现父类方法(super.xxx())
    protected boolean needRegisterNetworkChangeObserver() {
        return false;
    }

    public void lazyLoad() {
        //do nothing
    }

    /**
     * Subclasses that override this must call super, or the network observer is never registered
     * on first show.
     */
    @CallSuper
    public void firstShow() {
        if (needRegisterNetworkChangeObserver()) {
            NetStateChangeReceiver.registerObserver(this);
        }
    }

    @CallSuper
    public void reshow() {
        if (needRegisterNetworkChangeObserver()) {
            NetStateChangeReceiver.registerObserver(this);
        }
        Log.d(TAG, "reshow: " + toString());
        // Child fragments are reached only while this fragment is attached. Each child
        // BaseFragment repeats the same work, so the call walks down the whole nested tree.
        if (isAdded()) {
            FragmentManager fragmentManager = getChildFragmentManager();
            if (fragmentManager != null) {
                List<Fragment> fragments = fragmentManager.getFragments();
                for (Fragment fragment : fragments) {
                    if (fragment instanceof BaseFragment) {
                        ((BaseFragment) fragment).reshow();
                    }
                }
            }
        }
    }

    @CallSuper
    public void hide() {
        // Unregisters the observer that firstShow or reshow registered, then passes the hide down
        // to attached BaseFragment children.
        if (needRegisterNetworkChangeObserver()) {
            NetStateChangeReceiver.unregisterObserver(this);
        }
        Log.d(TAG, "hide: " + toString());
        if (isAdded()) {
            FragmentManager fragmentManager = getChildFragmentManager();
            if (fragmentManager != null) {
                List<Fragment> fragments = fragmentManager.getFragments();
                for (Fragment fragment : fragments) {
                    if (fragment instanceof BaseFragment) {
                        ((BaseFragment) fragment).hide();
                    }
                }
            }
        }
    }

    @Override
    public void onNetDisconnected() {
        //do nothing
    }

    @Override
    public void onNetConnected(NetworkType networkType) {
        //do nothing
    }

    public void initView() {
        //do nothing
    }

    @Override
    public void init(Bundle savedInstanceState) {
        //do nothing
    }

    @Override
    public final void initNavigationBar() {
        // The cast requires the host activity to be an AppCompatActivity; a layout without the bar
        // skips all of this.
        if (mNavigationBar != null) {
            mNavigationBar.setContentInsetsRelative(0, 0);
            ((AppCompatActivity) getActivity()).setSupportActionBar(mNavigationBar);
            StatusBarCompat.setStatusBarColor(getActivity(),
                    ContextCompat.getColor(getContext(), R.color.statusBarColor),
                    50);

            mNavigationBar.setBackgroundResource(R.color.statusBarColor);
            mNavigationBar.setHomeAsUpResource(R.drawable.ic_navigation_back);
            mNavigationBar.setHomeAsUpListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getActivity().finish();
                }
            });
            // Each side of the up button gets 20 dp, converted to pixels for the current screen
            // density.
            mNavigationBar.setHomeAsUpPadding(
                    DensityUtils.dip2px(getActivity(), 20),
                    DensityUtils.dip2px(getActivity(), 20),
                    DensityUtils.dip2px(getActivity(), 20),
                    DensityUtils.dip2px(getActivity(), 20));
            // Set after the finish listener above, this one sends the up button through the
            // activity's back handling.
            mNavigationBar.setHomeAsUpListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getActivity().onBackPressed();
                }
            });
            // Subclasses customize the bar here, after the defaults above are applied.
            onCreateNavigationBar(mNavigationBar);
        }
    }

    @Override
    public final void invalidateNavigationBar() {
        // Reruns only the subclass hook; the defaults set in initNavigationBar are not applied
        // again.
        if (mNavigationBar != null) {
            onCreateNavigationBar(mNavigationBar);
        }
    }

    @Override
    public void onCreateNavigationBar(NavigationBar defaultNavigation) {
    }

    @Override
    public void reLogin() {
        // On re-login the presenter refreshes its data; logout below clears the data instead.
        if (mPresenter != null) {
            mPresenter.updateData();
        }
    }

    @Override
    public void logout() {
        if (mPresenter != null) {
            mPresenter.clearData();
        }
    }

    public void dismissLoadingDialog() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }

    public void showLoadingDialog() {
        // A single dialog is created lazily and reused, so repeated calls show the same instance.
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(getActivity());
        }
        mLoadingDialog.show();
    }

    public void showToast(String toast) {
        showToast(toast, Toast.Type.ERROR);
    }

    public void showToast(String toast, Toast.Type type) {
        Toast.makeText(getActivity().getApplicationContext(), toast, Toast.LENGTH_SHORT, type).show();
    }

    public void imageUpLoadSuccess() {
    }

    public void imageUpLoadSuccess(String imageUrl) {
    }

    public void showMessageDialog(MessageModel messageModel) {
    }

    public void showMessageDialog(List<MessageModel> messageModel) {
    }

    @Override
    public void startActivity(String urlSchema) {
        // A request code of -1 makes startActivityForResult start the screen without expecting a
        // result.
        startActivityForResult(urlSchema, -1);
    }

    public void startActivity(Bundle bundle, String urlSchema) {
        String newUrlSchema;
        if (AppUtils.isDebugVersion(getActivity().getApplicationContext())) {
            newUrlSchema = "obverex://" + urlSchema + ":8080/dlexchange";
        } else {
            newUrlSchema = "obverex://" + urlSchema + ":8081/dlexchange";
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(newUrlSchema));
        intent.putExtra(EXTRAS_BUNDLE_KEY, bundle);
        // Calling super skips any subclass override of startActivity(Intent); the bundle travels
        // under EXTRAS_BUNDLE_KEY.
        super.startActivity(intent);
    }

    @Override
    public void startActivityForResult(String urlSchema, int requestCode) {
        String newUrlSchema;
        if (AppUtils.isDebugVersion(getActivity().getApplicationContext())) {
            newUrlSchema = "obverex://" + urlSchema + ":8080/dlexchange";
        } else {
            newUrlSchema = "obverex://" + urlSchema + ":8081/dlexchange";
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(newUrlSchema));
        // A nested fragment starts through its parent, so the parent fragment's onActivityResult
        // receives the result for requestCode; unlike startActivity(Bundle, String), no bundle is
        // attached.
        if (null != getParentFragment()) {
            getParentFragment().startActivityForResult(intent, requestCode);
        } else {
            startActivityForResult(intent, requestCode);
        }
    }

    public void setResult(int resultCode) {
        setResult(resultCode, null);
    }

    public void setResult(int resultCode, Intent data) {
        // The result is set on the host activity and is returned when that activity finishes.
        getActivity().setResult(resultCode, data);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back in onCreate to restore the hidden state.
        outState.putBoolean(STATE_IS_HIDDEN, isHidden());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in onCreateView; the presenter and the manager listeners stay
        // until onDestroy.
        mUnbinder.unbind();
        if (getClass().isAnnotationPresent(BindEventBus.class)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onDestroy() {
        // Everything is unregistered before super.onDestroy. This undoes the skin, re-login and
        // logout registrations made during view creation and the network observer added by
        // firstShow or reshow.
        ReLoginManager.getInstance().removeReLoginListener(this);
        LogoutManager.getInstance().removeLogoutListener(this);
        SkinManager.getInstance().removeSkinChangedListener(this);
        InputMethodManagerMemoryUtils.fixInputMethodManagerLeak(getActivity());
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        if (needRegisterNetworkChangeObserver()) {
            NetStateChangeReceiver.unregisterObserver(this);
        }
        if (getClass().isAnnotationPresent(BindEventBus.class)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    public void setOnFragmentInitializedListener(OnFragmentInitializedListener l) {
        this.onFragmentInitializedListener = l;
    }
}
