/*
 * Base class for MVP screens that fixes the order of setup and teardown. onCreate locks portrait,
 * pans the window for the keyboard, runs doBeforSetContentView, inflates the layout, binds
 * ButterKnife, builds the presenter and attaches the view, registers with ActivitiesManager,
 * styles the status bar, then calls both init overloads. onDestroy detaches the presenter, unbinds
 * the views and dismisses any progress dialog. goLogin clears the stored credentials and opens
 * LoginActivity, throttled by a timestamp kept on MyApplication.
 */
package com.obverex.dlexchange.activity.base

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.Toast

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.LifecycleRegistryOwner

import butterknife.ButterKnife
import butterknife.Unbinder

import com.google.android.material.snackbar.Snackbar
import com.obverex.bean.UserDetailBean
import com.obverex.dlexchange.MyApplication
import com.obverex.dlexchange.activity.base.basemvp.BasePresenter
import com.obverex.dlexchange.activity.base.basemvp.BaseView
import com.obverex.dlexchange.activity.base.dialog.ProgressDialog
import com.obverex.dlexchange.activity.login.LoginActivity
import com.obverex.dlexchange.core.managers.ActivitiesManager
import com.obverex.dlexchange.core.managers.SharedPreferencesTools
import com.obverex.dlexchange.core.utils.ButtonUtils
import com.obverex.dlexchange.core.utils.StatusBarUtil.StatusBarUtil

@Suppress("UNCHECKED_CAST")
abstract class BaseActivity<V : BaseView, P : BasePresenter<V>> : FragmentActivity(), LifecycleRegistryOwner, BaseView {

    /**
     * Read once in onCreate. It is evaluated before the dark flag, so calling setDark in here
     * takes effect for that same pass.
     */
    abstract fun setStatusBarColor(): Int

    /**
     * Inflated after doBeforSetContentView and before ButterKnife.bind, so that bound views exist
     * when the binding runs.
     */
    abstract fun getLayoutId(): Int

    abstract fun createPresenter(): P

    /**
     * Called only while view is null, and its result is force-unwrapped for attachView, so a null
     * return throws at that point.
     */
    abstract fun createView(): V?

    protected var view: V? = null

    /**
     * Assigned in onCreate. Reading it earlier, or in an onDestroy that follows a failed onCreate,
     * throws UninitializedPropertyAccessException.
     */
    lateinit var presenter: P
        protected set

    // Some screens call getPresenter(); its JVM name keeps it apart from presenter's getter.
    @JvmName("presenterOf")
    fun getPresenter(): P = presenter

    protected val mRegistry: LifecycleRegistry
        get() = lifecycle
    /**
     * Created on the first showProgressDialog and reused afterwards.
     */
    protected var progressDialog: ProgressDialog? = null

    protected var unbinder: Unbinder? = null

    /**
     * Runs after the orientation and soft-input mode are set and before the layout is inflated.
     */
    open fun doBeforSetContentView() {}

    protected var dark: Boolean = false
        private set

    /**
     * Screens call this from setStatusBarColor: true asks for dark status bar text and icons.
     */
    fun setDark(dark: Boolean) {
        this.dark = dark
    }
    /**
     * Called first, with the saved state, just before the no-argument init. Both run after the
     * presenter is attached.
     */
    open public fun init(savedInstanceState: Bundle?) {}
    abstract fun init()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        //禁止横竖屏切换
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        doBeforSetContentView()
        setContentView(getLayoutId())
        unbinder = ButterKnife.bind(this)
        presenter = createPresenter()
        // Null on the first onCreate of an instance, so attachView runs at most once per instance.
        if (view == null) {
            view = createView()
            presenter.attachView(view!!)
        }
        ActivitiesManager.getInstance().addActivity(this)
        // Kotlin evaluates arguments left to right: setStatusBarColor() runs first, then dark is
        // read.
        translucentStatus(setStatusBarColor(), dark)
        init(savedInstanceState)
        init()
    }


    override fun onDestroy() {
        super.onDestroy()
        // Presenter detach comes after super.onDestroy and before unbinding, so the presenter
        // stops calling into this screen.
        presenter.detachView()
        if (unbinder != null) {
            unbinder!!.unbind()
        }
        dismissProgressDialog()
    }

    fun statusBarTransparent() {

    }

    /**
     * Delegates to ActivitiesManager's no-argument finishActivity instead of calling finish() on
     * this instance.
     */
    fun finishActivity() {
        ActivitiesManager.getInstance().finishActivity()
    }

    /**
     * ComponentActivity's own registry: it asks for the lifecycle while being constructed, before
     * this class's fields exist.
     */
    override fun getLifecycle(): LifecycleRegistry {
        return super.getLifecycle() as LifecycleRegistry
    }

    fun getmRegistry(): LifecycleRegistry {
        return mRegistry
    }

    /**
     * 显示加载框
     */
    fun showProgressDialog(tips: String) {
        // The first call creates the dialog with the tips text, and later calls only replace
        // tipText before showing again.
        if (progressDialog == null) {
            progressDialog = ProgressDialog(tips)
        } else {
            progressDialog!!.tipText = tips
        }
        if (progressDialog != null) {
            // Shown through the support fragment manager with an empty tag.
            progressDialog!!.show(supportFragmentManager, "")
        }
    }

    /**
     * 隐藏加载框
     */
    fun dismissProgressDialog() {
        // Dismisses only when the underlying Dialog exists and is showing, so calling this before
        // any show, or twice, does nothing.
        if (progressDialog != null && progressDialog!!.dialog != null && progressDialog!!.dialog!!.isShowing) {
            progressDialog!!.dismiss()
        }
    }

    override fun showLoading() {
        TODO("not implemented")
    }

    override fun hideLoading() {
        TODO("not implemented")
    }

    override fun showToast(msg: String) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }

    override fun showErr() {
        TODO("not implemented")
    }

    override fun getContext(): Context {
        return this
    }

    override fun goLogin(needToast: Boolean,isClick:Boolean) {
        //避免接口调用频繁，短时间多次跳转登录页面
        val nowTime = System.currentTimeMillis()
        // The shared timestamp is updated even when the call returns early, so steady calls keep
        // suppressing each other. For example, with calls at 5000 ms and 5600 ms, the second
        // returns (elapsed 600); a third at 6400 ms also returns, since elapsed is measured from
        // 5600 and is 800.
        val elapsed = nowTime - MyApplication.instance!!.lastGoLoginTime
        MyApplication.instance!!.lastGoLoginTime = nowTime
        if (elapsed < 1000) {//控制1秒之内不能重复跳转登录
            return
        }
        // With no stored token, only a click (isClick true) proceeds; other calls return with no
        // toast and no clearing.
        if (SharedPreferencesTools.getInstance(applicationContext).getStringValue("user_token", "").isBlank() && !isClick) {
            return
        }
        if (needToast) {
            showToast("登录凭证过期，请重新登录！")
        }
        // The finish goes through ActivitiesManager first. Then the token is blanked and an empty
        // UserDetailBean is saved, in both SharedPreferences and MyApplication.
        ActivitiesManager.getInstance().finishActivity()
        SharedPreferencesTools.getInstance(applicationContext).putStringValue("user_token", "")
        MyApplication.instance?.userToken = ""
        SharedPreferencesTools.getInstance(applicationContext).putObject("user_data", UserDetailBean(), UserDetailBean::class.java)
        MyApplication.instance?.userDetailBean = UserDetailBean()
        try {
            // Skips opening LoginActivity when ActivitiesManager's currentActivity() equals
            // LoginActivity's class. Any exception from this check is swallowed and falls through
            // to startActivity.
            if (ActivitiesManager.getInstance().currentActivity() == LoginActivity::class.java) {
                return
            }
        } catch (e: Exception) {
        }
        startActivity(Intent(applicationContext, LoginActivity::class.java))
    }

    /**
     * 一般的 Snack bar 显示
     * @param view
     * @param message
     */
    protected fun showSnackbar(view: View, message: String) {
        Snackbar.make(view, message, Snackbar.LENGTH_SHORT).show()

    }

    private fun translucentStatus(colorId: Int, dark: Boolean) {
        StatusBarUtil.setRootViewFitsSystemWindows(this, true)
        //设置状态栏透明
        StatusBarUtil.setTranslucentStatus(this)
        //一般的手机的状态栏文字和图标都是白色的, 可如果你的应用也是纯白色的, 或导致状态栏文字看不清
        //所以如果你是这种白色风格状态栏, 那么就需要设置状态栏文字和图标为暗色(不设置颜色值, 默认为灰色半透明)
        StatusBarUtil.setStatusBarColor(this, colorId)
        // When setStatusBarDarkTheme returns false, the fixed color replaces colorId.
        if (!StatusBarUtil.setStatusBarDarkTheme(this, dark)) {
            StatusBarUtil.setStatusBarColor(this, 0x55000000)
        }
    }

    /**
     * Delegates to ButtonUtils, keyed by buttonId, with a default window of 2000.
     */
    fun isFastDoubleClick(buttonId: Int, time: Long =2000): Boolean {
        return ButtonUtils.isFastDoubleClick(buttonId, time)
    }
}
