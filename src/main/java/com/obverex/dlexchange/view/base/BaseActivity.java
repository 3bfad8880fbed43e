/*
 * Common base for the app's screens. It holds the presenter, binds views on every setContentView
 * and installs the navigation bar defaults before a subclass customises the bar. It registers the
 * screen with the skin, re-login and logout managers, and with EventBus when the class carries
 * BindEventBus; re-login and logout callbacks are forwarded to the presenter. onDestroy undoes
 * every registration. It also offers helpers to read extras, show toasts, a loading dialog and
 * message dialogs, and to start screens by deep-link URI.
 */
package com.obverex.dlexchange.view.base;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obverex.commonlibrary.app.LoadingDialog;
import com.obverex.commonlibrary.network.http.ErrorException;
import com.obverex.commonlibrary.utils.AppUtils;
import com.obverex.commonlibrary.utils.DensityUtils;
import com.obverex.commonlibrary.utils.statusbar.StatusBarCompat;
import com.obverex.commonlibrary.widget.NavigationBar;
import com.obverex.dlexchange.R;
import com.obverex.dlexchange.contract.BaseContract;
import com.obverex.dlexchange.model.MessageModel;
import com.obverex.dlexchange.utils.eventbus.annotation.BindEventBus;
import com.obverex.dlexchange.utils.logout.LogoutListener;
import com.obverex.dlexchange.utils.logout.LogoutManager;
import com.obverex.dlexchange.utils.relogin.ReLoginListener;
import com.obverex.dlexchange.utils.relogin.ReLoginManager;
import com.obverex.dlexchange.utils.skin.SkinManager;
import com.obverex.dlexchange.utils.skin.callback.SkinChangedListener;
import com.obverex.dlexchange.view.activity.LoginActivity;
import com.obverex.dlexchange.view.dialog.MessageDialog;
import com.obverex.dlexchange.view.dialog.MessageListDialog;
import com.obverex.dlexchange.widget.Toast;

import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Activity 基类
 * onCreate sets the content view, binds it and builds the navigation bar, then calls initView;
 * init and handleIntent run in onPostCreate, after the subclass's onCreate has created its
 * presenter.
 */
public abstract class BaseActivity<T extends BaseContract.BasePresenter> extends AppCompatActivity
        implements BaseUiInterface, SkinChangedListener, ReLoginListener, LogoutListener {

    /**
     * Null until setPresenter runs. reLogin, logout, the message dialogs and onDestroy all check
     * for null before using it.
     */
    protected T mPresenter;

    /**
     * Created on the first showLoadingDialog and reused after that.
     */
    private LoadingDialog mLoadingDialog;

    /**
     * Replaced on every setContentView, so onDestroy only unbinds the latest binding.
     */
    private Unbinder mUnbinder;

    @Nullable
    @BindView(R.id.navigation_bar)
    public NavigationBar mNavigationBar;

    public abstract int getContentViewResId();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The setContentView override binds the views, so the bar and subclass fields are ready
        // for initNavigationBar and initView below.
        setContentView(getContentViewResId());
        // Registered before init, so sticky events reach the subclass fields init reads.
        if (getClass().isAnnotationPresent(BindEventBus.class)) {
            EventBus.getDefault().register(this);
        }
        // Each add here has a matching remove in onDestroy.
        SkinManager.getInstance().addSkinChangedListener(this);
        ReLoginManager.getInstance().addReLoginListener(this);
        LogoutManager.getInstance().addLogoutListener(this);
        // The current skin is applied once at creation. Later changes arrive through
        // onSkinChanged.
        setViewResource(SkinManager.getInstance().getSuffix());
        initNavigationBar();
        initView(savedInstanceState);
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // init always runs before handleIntent.
        init(savedInstanceState);
        // savedInstanceState is null only on a fresh start, which makes isFirst true.
        handleIntent(savedInstanceState == null);
    }

    /**
     * Every new content view is bound again, so fields follow a layout swapped at run time.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        mUnbinder = ButterKnife.bind(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        mUnbinder = ButterKnife.bind(this);
    }

    public void initView(Bundle savedInstanceState) {
        //do nothing
    }

    @Override
    public void init(Bundle savedInstanceState) {
        //do nothing
    }

    /**
     * @param isFirst true on a fresh start, false when the activity is restored from saved state
     */
    public void handleIntent(boolean isFirst) {
        //do nothing
    }

    public String getStringParam(String key) {
        // Null when the extra is absent.
        return getIntent().getStringExtra(key);
    }

    public boolean getBooleanParam(String key) {
        // false when the extra is absent.
        return getIntent().getBooleanExtra(key, false);
    }

    public Parcelable getParcelableParam(String key) {
        // Null when the extra is absent. Callers cast the result to the type they expect.
        return getIntent().getParcelableExtra(key);
    }

    public void setPresenter(T presenter) {
        mPresenter = presenter;
    }

    public void setViewResource(String themeName) {
        //do nothing
    }

    /**
     * Background colour of the screen's root view; list screens apply it to their list.
     */
    public void setRootViewBackgroundResource(int colorId) {
        //do nothing
    }

    @Override
    public void onSkinChanged(String themeName) {
        setViewResource(themeName);
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        // Screens without a bar still get the activity title set.
        if (mNavigationBar != null) {
            mNavigationBar.setCustomerTitle(title);
        }
    }

    public void dealWithError(ErrorException e) {
        // Code 100 is treated as an expired session and sends the user to login.
        if (e.code == 100) {
            AppUtils.reLoginWithIntent(this, new Intent(this, LoginActivity.class));
        }
    }

    @Override
    public final void initNavigationBar() {
        if (mNavigationBar != null) {
            // Zero insets let the bar's content start at its edges.
            mNavigationBar.setContentInsetsRelative(0, 0);
            setSupportActionBar(mNavigationBar);
            StatusBarCompat.setStatusBarColor(this,
                    ContextCompat.getColor(this, R.color.statusBarColor), 50);

            mNavigationBar.setBackgroundResource(R.color.statusBarColor);
            mNavigationBar.setHomeAsUpResource(R.drawable.ic_navigation_back);
            // 20 dp of padding on every side of the back icon.
            mNavigationBar.setHomeAsUpPadding(
                    DensityUtils.dip2px(this, 20),
                    DensityUtils.dip2px(this, 20),
                    DensityUtils.dip2px(this, 20),
                    DensityUtils.dip2px(this, 20));
            mNavigationBar.setHomeAsUpListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
            // Subclasses customise the bar after the defaults are applied, so their settings win.
            onCreateNavigationBar(mNavigationBar);
        }
    }

    @Override
    public final void invalidateNavigationBar() {
        if (mNavigationBar != null) {
            // Only the subclass hook runs again here. The defaults set in initNavigationBar are
            // not reapplied.
            onCreateNavigationBar(mNavigationBar);
        }
    }

    @Override
    public void onCreateNavigationBar(NavigationBar navigationBar) {
    }

    @Override
    public void reLogin() {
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
        if (mLoadingDialog == null) {
            // Created lazily, so screens that never load anything build no dialog.
            mLoadingDialog = new LoadingDialog(this);
        }
        mLoadingDialog.show();
    }

    public void showToast(String toast) {
        // Without a type, the toast is styled as an error.
        showToast(toast, Toast.Type.ERROR);
    }

    public void showToast(String toast, Toast.Type type) {
        // Uses the application context rather than the activity.
        Toast.makeText(getApplicationContext(), toast, Toast.LENGTH_SHORT, type).show();
    }

    public void imageUpLoadSuccess() {
    }

    public void imageUpLoadSuccess(String imageUrl) {
    }

    /**
     * Shows the reminder; closing the dialog marks the messages read.
     */
    public void showMessageDialog(MessageModel messageModel) {
        if (messageModel == null) {
            return;
        }
        MessageDialog dialog = new MessageDialog(this);
        dialog.setOnDismissListener(new MessageDialog.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (mPresenter != null) {
                    mPresenter.tagMessage();
                }
            }
        });
        dialog.show();
        dialog.setMessageList(Collections.singletonList(messageModel));
    }

    /**
     * The polling presenter hands over every list, empty ones too; only a non-empty list is shown.
     */
    public void showMessageDialog(List<MessageModel> messageModels) {
        if (messageModels == null || messageModels.isEmpty()) {
            return;
        }
        MessageListDialog dialog = new MessageListDialog(this);
        dialog.setOnDismissListener(new MessageListDialog.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (mPresenter != null) {
                    mPresenter.tagMessage();
                }
            }
        });
        dialog.show();
        dialog.setMessageList(messageModels);
    }

    /**
     * A request code of -1 makes this a plain start with no result delivered back.
     */
    @Override
    public void startActivity(String urlSchema) {
        startActivityForResult(urlSchema, -1);
    }

    /**
     * Starts the given intent at the screen named by urlSchema, keeping its extras.
     */
    public void startActivity(Intent intent, String urlSchema) {
        // Any action or data already on the intent is replaced.
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(buildUri(urlSchema));
        startActivity(intent);
    }

    @Override
    public void startActivityForResult(String urlSchema, int requestCode) {
        startActivityForResult(new Intent(Intent.ACTION_VIEW, buildUri(urlSchema)), requestCode);
    }

    /**
     * Debug and release builds target the same scheme with port 8080 or 8081; the intent filters
     * must match each port.
     */
    private Uri buildUri(String urlSchema) {
        if (AppUtils.isDebugVersion(getApplicationContext())) {
            return Uri.parse("obverex://" + urlSchema + ":8080/dlexchange");
        }
        return Uri.parse("obverex://" + urlSchema + ":8081/dlexchange");
    }

    @Override
    protected void onDestroy() {
        // These removals mirror the registrations in onCreate. Unregistering from EventBus uses
        // the same annotation check as registering did.
        ReLoginManager.getInstance().removeReLoginListener(this);
        LogoutManager.getInstance().removeLogoutListener(this);
        SkinManager.getInstance().removeSkinChangedListener(this);
        if (getClass().isAnnotationPresent(BindEventBus.class)) {
            EventBus.getDefault().unregister(this);
        }
        // A dialog still showing is closed before the activity goes away.
        dismissLoadingDialog();
        if (mPresenter != null) {
            // The presenter is told before the views are unbound, so anything it does here still
            // finds them bound.
            mPresenter.onDestroy();
        }
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        super.onDestroy();
    }
}
