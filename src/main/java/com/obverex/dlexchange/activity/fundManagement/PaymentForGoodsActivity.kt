/*
 * Shows the read-only details of one goods-payment record, passed in as a Parcelable MoneyRecord.
 * init reads the Intent extra into data and copies its fields into the bound TextViews, adding
 * unit suffixes. The activity supplies itself as the view and creates a new
 * PaymentForGoodsPresent, which this code never calls.
 */
package com.obverex.dlexchange.activity.fundManagement

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import butterknife.BindView
import butterknife.OnClick

import com.obverex.app.AppConstant
import com.obverex.dlexchange.R
import com.obverex.dlexchange.activity.base.BaseActivity
import com.obverex.dlexchange.activity.fundManagement.bean.MoneyRecord
import com.obverex.dlexchange.activity.fundManagement.fragment.present.PaymentForGoodsPresent
import com.obverex.dlexchange.activity.fundManagement.fragment.view.PaymentForGoodsView

/**
 * desc:货款明细
 */
class PaymentForGoodsActivity: BaseActivity<PaymentForGoodsView, PaymentForGoodsPresent>(), PaymentForGoodsView {

    @BindView(R.id.back_iv)
    lateinit var backIv: ImageView
    @BindView(R.id.contract_num_tv)
    lateinit var contractNumTv: TextView
    @BindView(R.id.creat_time_tv)
    lateinit var creatTimeTv: TextView
    @BindView(R.id.odd_numbers_tv)
    lateinit var oddNumbersTv: TextView
    @BindView(R.id.category_tv)
    lateinit var categoryTv: TextView
    @BindView(R.id.variety_tv)
    lateinit var varietyTv: TextView
    @BindView(R.id.level_tv)
    lateinit var levelTv: TextView
    @BindView(R.id.year_tv)
    lateinit var yearTv: TextView
    @BindView(R.id.total_num_tv)
    lateinit var totalNumTv: TextView
    @BindView(R.id.payer_tv)
    lateinit var payerTv: TextView
    @BindView(R.id.payee_tv)
    lateinit var payeeTv: TextView
    @BindView(R.id.price_tv)
    lateinit var priceTv: TextView
    @BindView(R.id.num_tv)
    lateinit var numTv: TextView
    @BindView(R.id.total_price_tv)
    lateinit var totalPriceTv: TextView

    /**
     * Stays null when there is no Intent or no extra under the key, and then every TextView keeps
     * its layout default.
     */
    private  var data:MoneyRecord?=null

    override fun init() {
        if (intent!=null){
            // The key must match the one the sender used, or this returns null.
            data = intent.getParcelableExtra(AppConstant.item_to_PaymentForGoodsActivity)
        }
        // let skips all the assignments below when no record arrived.
        data?.let {
            bean-> contractNumTv.text = bean.orderContract
            creatTimeTv.text = bean.crttime
            oddNumbersTv.text = bean.orderOutnum
            categoryTv.text = bean.grainTypeName
            varietyTv.text = bean.grainVarietyName
            levelTv.text = bean.orderGbgrade
            yearTv.text = bean.orderYear
            // The value is turned into a string and the ton unit is appended, so a number of 30
            // shows as "30吨".
            totalNumTv.text = bean.number.toString() + "吨"
            payerTv.text = bean.outUserName
            payeeTv.text = bean.inUserName
            // The price is shown per ton, so a transactionPrice of 2500 shows as "2500元/吨".
            priceTv.text = bean.transactionPrice.toString() + "元/吨"
            numTv.text = bean.apartMaxton.toString() + "吨"
            // String concatenation puts the currency sign before money's string form, so 1200
            // shows as "￥1200".
            totalPriceTv.text = "￥"+bean.money
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_payment_for_goods
    }

    override fun createView(): PaymentForGoodsView {
        return this
    }

    override fun createPresenter(): PaymentForGoodsPresent {
        return PaymentForGoodsPresent()
    }

    override fun setStatusBarColor(): Int {
        setDark(false)
        return resources.getColor(R.color.main_color)
    }

    @OnClick(R.id.back_iv)
    fun onViewClicked(view: View) {
        when (view.id) {
            // Only back_iv is listed in @OnClick, so this is the only branch the when needs.
            R.id.back_iv -> finishActivity()
        }
    }
}
