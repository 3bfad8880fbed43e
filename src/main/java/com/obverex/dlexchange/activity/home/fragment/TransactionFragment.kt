/*
 * Shows the trading home screen as six tiles, and each tile opens a trading activity when tapped.
 * The sixth tile's icon, label and target depend on the current user's type. User details are read
 * from MyApplication in init and again in each onResume. The sixth tile's click handler checks
 * that cached copy. The fragment acts as its own TransactionView and gives the base class a new
 * TransactionPresent.
 */
package com.obverex.dlexchange.activity.home.fragment

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import butterknife.BindView
import butterknife.OnClick

import com.obverex.bean.UserDetailBean
import com.obverex.dlexchange.MyApplication
import com.obverex.dlexchange.R
import com.obverex.dlexchange.activity.base.BaseFragment
import com.obverex.dlexchange.activity.home.fragment.present.TransactionPresent
import com.obverex.dlexchange.activity.home.fragment.view.TransactionView
import com.obverex.dlexchange.activity.transactionFunction.AgreementTransactionActivity
import com.obverex.dlexchange.activity.transactionFunction.AuctionTradingActivity
import com.obverex.dlexchange.activity.transactionFunction.InnovativeBiddingActivity
import com.obverex.dlexchange.activity.transactionFunction.MyTransaction2Activity
import com.obverex.dlexchange.activity.transactionFunction.MyTransactionActivity
import com.obverex.dlexchange.activity.transactionFunction.OptionalTransactionActivity
import com.obverex.dlexchange.activity.transactionFunction.TransactionPreviewActivity

class TransactionFragment : BaseFragment<TransactionView, TransactionPresent>(), TransactionView {

    /**
     * These views are filled by ButterKnife from the fragment layout, and because they are
     * lateinit, reading any of them before binding throws.
     */
    @BindView(R.id.layout_1)
    lateinit var layout1: LinearLayout
    @BindView(R.id.layout_2)
    lateinit var layout2: LinearLayout
    @BindView(R.id.layout_3)
    lateinit var layout3: LinearLayout
    @BindView(R.id.layout_4)
    lateinit var layout4: LinearLayout
    @BindView(R.id.layout_5)
    lateinit var layout5: LinearLayout
    @BindView(R.id.layout_6)
    lateinit var layout6: LinearLayout
    @BindView(R.id.imageView_6)
    lateinit var imageView6: ImageView
    @BindView(R.id.textView_6)
    lateinit var texteView6: TextView
    /**
     * Holds the application's user details, refreshed in init and onResume. It is null when
     * MyApplication or its user details are null, and every user-type check below then takes the
     * non-3/4 branch.
     */
    private var userDetailBean: UserDetailBean? = null


    override fun getContentViewId(): Int {
        return R.layout.fragment_transaction
    }

    override fun initNetData() {
    }

    override fun init() {
        userDetailBean = MyApplication.getInstance()?.userDetailBean
        // Both safe calls give null when no instance or user is present, and null never equals 3
        // or 4, so a missing user gets ic_transaction_6 with "我的交易".
        if (userDetailBean?.userType == 3 || userDetailBean?.userType == 4) {
            imageView6.setBackgroundResource(R.mipmap.ic_my_task)
            texteView6.text = "我的任务"
        } else {
            imageView6.setBackgroundResource(R.mipmap.ic_transaction_6)
            texteView6.text = "我的交易"
        }
    }

    override fun onResume() {
        super.onResume()
        // Repeats the check from init so the sixth tile follows whatever user type MyApplication
        // holds each time the fragment resumes.
        userDetailBean = MyApplication.getInstance()?.userDetailBean
        if (userDetailBean?.userType == 3 || userDetailBean?.userType == 4) {
            imageView6.setBackgroundResource(R.mipmap.ic_my_task)
            texteView6.text = "我的任务"
        } else {
            imageView6.setBackgroundResource(R.mipmap.ic_transaction_6)
            texteView6.text = "我的交易"
        }
    }


    /**
     * The fragment implements TransactionView, so it returns itself as the view.
     */
    override fun createView(): TransactionView {
        return this
    }

    override fun createPresenter(): TransactionPresent {
        return TransactionPresent()
    }

    /**
     * One handler serves all six tiles: the clicked view's id picks the activity, which is started
     * with the fragment's context.
     */
    @OnClick(R.id.layout_1, R.id.layout_2, R.id.layout_3, R.id.layout_4, R.id.layout_5, R.id.layout_6)
    fun onViewClicked(view: View) {

        when (view.id) {

            R.id.layout_1 -> {
                //协议交易
                startActivity(Intent(context, AgreementTransactionActivity::class.java))
            }
            R.id.layout_2 -> {
                //创新竞价
                startActivity(Intent(context, InnovativeBiddingActivity::class.java))
            }
            R.id.layout_3 -> {
                //竞价交易
                startActivity(Intent(context, AuctionTradingActivity::class.java))
            }
            R.id.layout_4 -> {
                //交易报价
                startActivity(Intent(context, TransactionPreviewActivity::class.java))
            }
            R.id.layout_5 -> {
                //优选交易
                startActivity(Intent(context, OptionalTransactionActivity::class.java))

            }
            R.id.layout_6 -> {
                //我的交易
                if (userDetailBean?.userType == 3 || userDetailBean?.userType == 4) {
                    startActivity(Intent(context, MyTransaction2Activity::class.java))
                } else {
                    startActivity(Intent(context, MyTransactionActivity::class.java))

                }
            }
        }
    }
}
