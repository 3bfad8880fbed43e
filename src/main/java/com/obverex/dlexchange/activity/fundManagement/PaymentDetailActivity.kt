/*
 * Shows one payment record, passed in through the launching intent, as a read-only detail page.
 * init reads the MoneyRecord extra and copies its fields into the bound text views. Along the way
 * it adds units such as tons and yuan, maps the transport code to a label and formats the total
 * amount. The activity returns itself as the view and a new PaymentDetailPresent as the presenter
 * for the base class. No payment is made here: the commit button only opens a notice dialog, and
 * confirming that dialog closes the page.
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
import com.obverex.dlexchange.activity.base.dialog.TipsDialog
import com.obverex.dlexchange.activity.fundManagement.bean.MoneyRecord
import com.obverex.dlexchange.activity.fundManagement.fragment.present.PaymentDetailPresent
import com.obverex.dlexchange.activity.fundManagement.fragment.view.PaymentDetailView

/**
 * 货款支付详情页面
 */
class PaymentDetailActivity : BaseActivity<PaymentDetailView, PaymentDetailPresent>(), PaymentDetailView {

    @BindView(R.id.back_iv)
    lateinit var backIv: ImageView
    @BindView(R.id.odd_numbers_tv)
    lateinit var oddNumbersTv: TextView
    @BindView(R.id.contract_num_tv)
    lateinit var contractNumTv: TextView
    @BindView(R.id.creat_time_tv)
    lateinit var creatTimeTv: TextView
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
    @BindView(R.id.service_fee_1_tv)
    lateinit var serviceFee1Tv: TextView
    @BindView(R.id.service_fee_2_tv)
    lateinit var serviceFee2Tv: TextView
    @BindView(R.id.service_fee_3_tv)
    lateinit var serviceFee3Tv: TextView
    @BindView(R.id.mode_of_transport_tv)
    lateinit var modeOfTransportTv: TextView
    @BindView(R.id.high_price_tv)
    lateinit var highPriceTv: TextView
    @BindView(R.id.total_price_tv)
    lateinit var totalPriceTv: TextView
    @BindView(R.id.commit_tv)
    lateinit var commitTv: TextView
    @BindView(R.id.cancel_tv)
    lateinit var cancelTv: TextView

    /**
     * Holds the record read from the intent; it stays null when the extra is absent, and then init
     * leaves every view showing whatever the layout defines.
     */
    private var data: MoneyRecord? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_payment_detail
    }

    override fun init() {
        if (intent != null) {
            // The record arrives as a Parcelable extra under
            // AppConstant.item_to_PaymentDetailActivity, so the launching screen must use the same
            // key.
            data = intent.getParcelableExtra(AppConstant.item_to_PaymentDetailActivity)
        }
        if (data != null) {
            data!!.also {
                oddNumbersTv.text = it.orderOutnum
                contractNumTv.text = it.orderContract
                creatTimeTv.text = it.crttime
                categoryTv.text = it.grainTypeName
                varietyTv.text = it.grainVarietyName
                levelTv.text = it.orderGraingrade
                yearTv.text = it.orderYear
                // The quantity gets a tons suffix, so a number of 30 shows as "30吨"; the fee
                // fields below append 元 or 元/吨 in the same way.
                totalNumTv.text = it.number!!.toString() + "吨"
                payerTv.text = it.outUserName
                payeeTv.text = it.inUserName
                serviceFee1Tv.text = it.outAgentprice!!.toString() + "元"
                serviceFee2Tv.text = it.outOutprice!!.toString() + "元/吨"
                serviceFee3Tv.text = it.outLogistotal!!.toString() + "元"
                // Codes 1, 2 and 3 map to rail, water and road transport; any other value,
                // including null, matches no branch and leaves the view's text unchanged.
                when (it.outTransport) {
                    1 -> {
                        modeOfTransportTv.text = "铁路运输"
                    }
                    2 -> {
                        modeOfTransportTv.text = "水路运输"
                    }
                    3 -> {
                        modeOfTransportTv.text = "公路运输"
                    }
                }
                highPriceTv.text = it.outLogisprice!!.toString() + "元/吨"
                // stripTrailingZeros alone would turn 1200.00 into 1.2E+3, so toPlainString prints
                // it as "1200" and the page shows "￥1200"; 99.50 shows as "￥99.5".
                totalPriceTv.text = "￥" + it.money!!.stripTrailingZeros().toPlainString()
            }
        }
    }

    override fun createView(): PaymentDetailView {
        return this
    }

    override fun createPresenter(): PaymentDetailPresent {
        return PaymentDetailPresent()
    }

    override fun setStatusBarColor(): Int {
        setDark(false)
        return resources.getColor(R.color.main_color)
    }

    @OnClick(R.id.back_iv, R.id.cancel_tv, R.id.commit_tv)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.back_iv -> {
                // The back arrow goes through the base class's finishActivity, while cancel below
                // calls finish directly.
                finishActivity()
            }
            R.id.cancel_tv -> {
                finish()
            }
            R.id.commit_tv -> {
                //提交按钮
                showTipsDialog()
            }
        }
    }

    private fun showTipsDialog() {
        // The dialog tells the user that payment must be made on the PC side; confirming it closes
        // this page, so the commit button never pays from this screen.
        val tipsDialog = TipsDialog("支付请到PC端操作")
        tipsDialog.setOnCommitClickedListener(object : TipsDialog.OnButtonClickedListener {
            override fun onCommitClicked() {
                finish()
            }
        })
        tipsDialog.show(supportFragmentManager, "")
    }
}
