/*
 * Acts as a menu screen with a back button and three rows. Taps go through one ButterKnife
 * handler: the first row opens TrustSellActivity and the second opens TrustBuyActivity. The base
 * class receives this activity as view and a MyTransactionPresent as presenter, and no setup is
 * done in init.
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

class MyTransaction2Activity : BaseActivity<MyTransactionView, MyTransactionPresent>(), MyTransactionView {

    @BindView(R.id.back_iv)
    lateinit var backIv: ImageView

    @BindView(R.id.layout_1)
    lateinit var layout1: LinearLayout

    @BindView(R.id.layout_2)
    lateinit var layout2: LinearLayout

    @BindView(R.id.layout_3)
    lateinit var layout3: LinearLayout

    override fun createView(): MyTransactionView {
        return this
    }

    override fun createPresenter(): MyTransactionPresent {
        return MyTransactionPresent()
    }

    override fun setStatusBarColor(): Int {
        setDark(false)
        return resources.getColor(R.color.main_color)
    }

    override fun init() {

    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_my_transaction2
    }

    /**
     * One handler serves all four bound ids, and the when statement on view.id picks the action.
     * An id with no branch falls through the when and does nothing.
     */
    @OnClick(R.id.back_iv, R.id.layout_1, R.id.layout_2, R.id.layout_3)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.back_iv -> finishActivity()
            R.id.layout_1 -> {
                startActivity(Intent(this, TrustSellActivity::class.java))
            }
            R.id.layout_2 -> {
                startActivity(Intent(this, TrustBuyActivity::class.java))

            }
        }
    }
}
