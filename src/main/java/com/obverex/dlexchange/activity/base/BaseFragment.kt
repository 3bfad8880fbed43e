/*
 * Provides an abstract MVP fragment base: onCreateView inflates the layout from getContentViewId,
 * binds it with ButterKnife, swaps in a fresh presenter from createPresenter, attaches it to a
 * view object that createView builds once per instance, then calls init. Network loading through
 * initNetData is deferred until the view exists and setUserVisibleHint has reported the fragment
 * visible, and the isDataInitiated flag stops it from running again on the same instance. goLogin
 * clears the stored token and user data and opens LoginActivity. The rest are shared helpers for
 * toasts, a reusable progress dialog, snackbars and rapid-click checks.
 */
package com.obverex.dlexchange.activity.base

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.Fragment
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

abstract class BaseFragment<V : BaseView, P : BasePresenter<V>> : Fragment(), LifecycleRegistryOwner, BaseView {
    protected lateinit var rootView: View

    /**
     * These three flags gate prepareFetchData; isDataInitiated is never reset here, so it stays
     * true once set, even when the view is recreated.
     */
    protected var isVisibleToUser: Boolean = false
    protected var isDataInitiated: Boolean = false
    protected var isViewInitiated: Boolean = false
    protected var savedInstanceState: Bundle? = null
    protected var baseView: V? = null
    protected var progressDialog: ProgressDialog? = null

    lateinit var presenter: P

    // Some screens call getPresenter(); its JVM name keeps it apart from presenter's getter.
    @JvmName("presenterOf")
    fun getPresenter(): P = presenter
    /**
     * Holds the lifecycle object from the Fragment superclass, which the getLifecycle override
     * below returns.
     */
    protected var mLifecycleRegistry = super.getLifecycle() as LifecycleRegistry
    protected var mUnbinder: Unbinder? = null
    /**
     * 表示fragment已经被销毁,fragment已经与父容器解除关联
     */
    class ActivityNotAttachedException : RuntimeException("Fragment has disconnected from Activity ! - -.")

    abstract fun getContentViewId(): Int
    abstract fun init()
    abstract fun initNetData()
    abstract fun createPresenter(): P
    abstract fun createView(): V

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = inflater.inflate(getContentViewId(), container, false)
        mUnbinder = ButterKnife.bind(this, rootView)
        this.savedInstanceState = savedInstanceState
        // onCreateView can run again on the same instance after its view is destroyed, so the
        // previous presenter is detached before it is replaced.
        if (this::presenter.isInitialized) {
            presenter.detachView()
        }
        presenter = createPresenter()
        // The view object is kept across view recreation, so it is created only once per fragment
        // instance; each new presenter is attached to it.
        if (baseView == null) {
            baseView = createView()
        }
        presenter.attachView(baseView!!)
        init()
        isViewInitiated = true
        // Covers the case where the fragment was marked visible before its view existed, so the
        // deferred load starts now.
        prepareFetchData()
        if (savedInstanceState != null) {
            initBundleData(savedInstanceState)
        }
        return rootView

    }

    /**
     * 恢复数据
     */
    open fun initBundleData(savedInstanceState: Bundle) {

    }

    /**
     * onDestroyView has usually unbound already, and ButterKnife throws when bindings are cleared
     * twice, so that exception is caught and logged.
     */
    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
        try {
            mUnbinder?.unbind()
        } catch (e: Exception) {
            Log.d("BaseFragment", e.message.toString())
        }
        dismissProgressDialog()
    }

    /**
     * Becoming visible is one of the two triggers for the first data load; becoming hidden only
     * records the flag.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        this.isVisibleToUser = isVisibleToUser
        if (isVisibleToUser) {
            prepareFetchData()
        }
    }

    /**
     * Example: visible=true and viewInitiated=false makes this a no-op; once onCreateView sets
     * viewInitiated, the same call runs initNetData and sets dataInitiated, so later calls do
     * nothing.
     */
    fun prepareFetchData() {
        if (isVisibleToUser && isViewInitiated && !isDataInitiated) {
            initNetData()

            isDataInitiated = true
        }
    }

    fun findeViewById(id: Int):View{
        return rootView.findViewById<View>(id)
    }


    /**
     * Throws instead of returning, so callers such as showToast stop before touching a missing
     * Activity.
     */
    fun checkActivityAttached() {

        if (activity == null) {
            throw ActivityNotAttachedException()
        }
    }

    override fun getLifecycle(): LifecycleRegistry {
        return mLifecycleRegistry
    }

    override fun showLoading() {
        checkActivityAttached()
    }

    /**
     * Keeps one dialog per fragment: the first call creates it, later calls only replace its tips
     * text before showing it again.
     */
    fun showProgressDialog(tips: String){
        if (progressDialog==null)
        progressDialog = ProgressDialog(tips)
        else
            progressDialog?.setTipsText(tips)
        progressDialog?.show(activity!!.supportFragmentManager,"")

    }

    /**
     * Dismisses only when the dialog exists and is showing, so calling it when nothing was shown
     * does nothing.
     */
    fun dismissProgressDialog(){
        if(progressDialog?.dialog?.isShowing == true){
            progressDialog!!.dismiss()
        }
    }

    override fun hideLoading() {
        TODO("not implemented")
    }



    override fun showToast(msg: String) {
        checkActivityAttached()
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
    }

    override fun showErr() {
        TODO("not implemented")
    }

    override fun getContext(): Context {
        return activity as Context
    }



    override fun onDestroyView() {
        super.onDestroyView()
        mUnbinder?.unbind()
    }

    /**
     * The time is stored before the check, so a burst of calls each under 1000 ms apart is dropped
     * entirely: calls at 0, 800 and 1600 ms run only the first.
     */
    override fun goLogin(needToast: Boolean, isClick: Boolean) {
        val now = System.currentTimeMillis()
        val delay = now - MyApplication.instance!!.lastGoLoginTime
        MyApplication.instance!!.lastGoLoginTime = now

        if (delay < 1000) {
            return
        }
        // With no stored token, only a call made from a user click continues.
        if (SharedPreferencesTools.getInstance(getContext())
                        .getStringValue("user_token", "").isBlank() && !isClick) {
            return
        }
        if (needToast) {
            showToast("登录凭证过期，请重新登录！")
        }

        // Clears the token and user data both in shared preferences and in the application
        // instance, replacing user data with an empty UserDetailBean.
        ActivitiesManager.getInstance().finishActivity()
        SharedPreferencesTools.getInstance(MyApplication.instance!!.applicationContext).putStringValue("user_token", "")
        MyApplication.instance?.userToken = ""
        SharedPreferencesTools.getInstance(MyApplication.instance!!.applicationContext).putObject("user_data",UserDetailBean(), UserDetailBean::class.java)
        MyApplication.instance?.userDetailBean = UserDetailBean()
        try {
            // If the manager reports the login screen as current, no new one is started; an
            // exception from this lookup falls through to starting it.
            if (ActivitiesManager.getInstance().currentActivity() == LoginActivity::class.java) {
                return
            }
        } catch (e: Exception) {
        }
        val intent1 = Intent(MyApplication.instance!!.applicationContext, LoginActivity::class.java)
        startActivity(intent1)
    }

    /**
     * 显示  snackbar
     * @param view
     * @param string
     */
    protected fun showSnackbar(view : View ,string : String){
        Snackbar.make(view,string,Snackbar.LENGTH_LONG).show()
    }

    /**
     * 判断快速点击
     * @param buttonId
     * @return
     */
    fun isFastDoubleClick(buttonId: Int,diff: Long = 2000): Boolean {
        // The default window is 2000 ms.
        return ButtonUtils.isFastDoubleClick(buttonId,diff)
    }
}
