/*
 * Keeps the presenter's link to its view and the Rx subscriptions it starts. detachView clears the
 * view and disposes them all. The view getters throw after detachView, so callers check
 * isViewAttached first.
 */
package com.obverex.dlexchange.activity.base.basemvp

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

open class BasePresenter<V : BaseView> {

    protected var mvpView: V? = null
    private var mCompositeDisposable: CompositeDisposable? = null

    fun attachView(mvpView: V) {
        this.mvpView = mvpView
    }

    fun detachView() {
        this.mvpView = null
        unDisposable()
    }

    fun isViewAttached(): Boolean {
        return mvpView != null
    }

    // Callers use both forms; the JVM names keep these apart from the members above.
    val isViewAttached: Boolean
        @JvmName("viewAttached") get() = mvpView != null

    val view: V
        get() = mvpView!!

    @JvmName("viewOf")
    fun getView(): V = view

    fun addDisposable(subscription: Disposable) {
        // A disposed container refuses new subscriptions, so one added after detachView goes into
        // a fresh container.
        if (mCompositeDisposable == null || mCompositeDisposable!!.isDisposed) {
            mCompositeDisposable = CompositeDisposable()
        }
        mCompositeDisposable!!.add(subscription)
    }

    fun unDisposable() {
        mCompositeDisposable?.dispose()
    }
}
