/*
 * Acts as a menu for trading: the back button closes the screen, and each of four layout rows
 * opens its own screen through an explicit Intent. createPresenter returns a new
 * MyTransactionPresent, but nothing here calls it, and all behavior sits in the single click
 * handler.
 */
package com.obverex.dlexchange.activity.transactionFunction

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import butterknife.BindView
import butterknife.OnClick

import com.obverex.dlexchange.R
import com.obverex.dlexchange.activity.base.BaseActivity
import com.obverex.dlexchange.activity.transactionFunction.present.MyTransactionPresent
import com.obverex.dlexchange.activity.transactionFunction.view.MyTransactionView

/**
 * 交易
 */
class MyTransactionActivity : BaseActivity<MyTransactionView, MyTransactionPresent>(), MyTransactionView {

    @BindView(R.id.back_iv)
    lateinit var backIv: ImageView

    @BindView(R.id.layout_1)
    lateinit var layout1: LinearLayout

    @BindView(R.id.layout_2)
    lateinit var layout2: LinearLayout

    @BindView(R.id.layout_3)
    lateinit var layout3: LinearLayout

    @BindView(R.id.layout_4)
    lateinit var layout4: LinearLayout

    override fun createView(): MyTransactionView = this

    override fun createPresenter() = MyTransactionPresent()

    override fun getLayoutId() = R.layout.fragment_my_transaction

    /**
     * Follows the same status bar setup as the other transaction screens: setDark(false) runs
     * first, then the main_color resource is returned as the bar color.
     */
    override fun setStatusBarColor(): Int {
        setDark(false)
        return this.resources.getColor(R.color.main_color)
    }

    /**
     * Left empty because there is nothing to load; every action on this screen happens on a click.
     */
    override fun init() {
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * One handler serves all five bound views, and the when on view.id picks the action. Each
     * layout starts a new activity without finishing this one, so this screen stays beneath the
     * one it opened.
     */
    @OnClick(R.id.back_iv, R.id.layout_1, R.id.layout_2, R.id.layout_3, R.id.layout_4)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.back_iv -> finishActivity()
            R.id.layout_1 -> {
                //我的卖出
                startActivity(Intent(this, MySellActivity::class.java))
            }
            R.id.layout_2 -> {
                //买入
                startActivity(Intent(this, MyBuyActivity::class.java))
            }
            R.id.layout_3 -> {
                //交易管理
                startActivity(Intent(this, TransactionManagementActivity::class.java))
            }
            R.id.layout_4 -> {
                //交易历史
                startActivity(Intent(this, TransactionHistoryActivity::class.java))
            }
        }
    }

}
