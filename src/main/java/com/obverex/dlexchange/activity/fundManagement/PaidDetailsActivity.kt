/*
 * Shows a read-only detail screen for one payment record passed in through the launching Intent.
 * On init, the record is read from the extras and its fields are written into TextViews that
 * ButterKnife binds. Along the way the code adds unit suffixes, maps a numeric transport code to a
 * label and formats the total as a plain string. The presenter and view hooks meet the base
 * activity's contract, and the back arrow closes the screen.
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
import com.obverex.dlexchange.activity.fundManagement.present.PaidDetailsPresent
import com.obverex.dlexchange.activity.fundManagement.view.PaidDetailsView

/**
 * Acts as its own PaidDetailsView, so the presenter talks back to this activity directly.
 */
class PaidDetailsActivity : BaseActivity<PaidDetailsView, PaidDetailsPresent>(), PaidDetailsView {
    override fun createView(): PaidDetailsView {
        return this
    }

    override fun createPresenter(): PaidDetailsPresent {
        return PaidDetailsPresent()
    }

    /**
     * Stays null when the Intent lacks the extra, and then every label keeps its layout text.
     */
    private var data:MoneyRecord?=null
    override fun init() {
        val intent=intent
        if (intent != null){
            // The key must match the one the launching screen used with putExtra, or no record is
            // found here.
            data=intent.getParcelableExtra(AppConstant.item_to_PaidDetailsActivity)
        }
        if (data != null){
            oddNumbersTv.setText(data!!.orderOutnum)
            contractNumTv.setText(data!!.orderContract)
            creatTimeTv.setText(data!!.crttime)
            categoryTv.setText(data!!.grainTypeName)
            varietyTv.setText(data!!.grainVarietyName)
            levelTv.setText(data!!.orderGraingrade)
            yearTv.setText(data!!.orderYear)
            // Appends the ton unit, so a number of 30 shows as "30吨".
            totalNumTv.setText(data!!.number.toString() +"吨")
            payerTv.setText(data!!.outUserName)
            payeeTv.setText(data!!.inUserName)
            serviceFee1Tv.setText(data!!.outAgentprice.toString() +"元")
            serviceFee2Tv.setText(data!!.outOutprice.toString() +"元/吨")
            serviceFee3Tv.setText(data!!.outLogistotal.toString() +"元")
            // Codes 1, 2 and 3 map to rail, water and road transport, and any other value leaves
            // the label as laid out.
            val outTransport = data!!.outTransport
            if (outTransport == 1) {
                modeOfTransportTv.setText("铁路运输")
            } else if (outTransport == 2) {
                modeOfTransportTv.setText("水路运输")
            } else if (outTransport == 3) {
                modeOfTransportTv.setText("公路运输")
            }
            highPriceTv.setText(data!!.outLogisprice.toString() +"元/吨")
            // stripTrailingZeros drops extra scale and toPlainString avoids exponent form: 1200.50
            // shows "￥1200.5", and 1200.00, which strips to 1.2E+3, still shows "￥1200".
            totalPriceTv.setText("￥"+data!!.money.stripTrailingZeros().toPlainString())
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_paied_details
    }

    override fun setStatusBarColor(): Int {
        setDark(false)
        return resources.getColor(R.color.main_color)
    }

    /**
     * These views are lateinit and filled by the ButterKnife binding, so reading one before that
     * binding runs throws UninitializedPropertyAccessException.
     */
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
    @BindView(R.id.back_iv)
    lateinit var backIv: ImageView
    private fun showTipsDialog() {
        val dialog = TipsDialog("支付请到PC端操作")
        dialog.setOnCommitClickedListener(object : TipsDialog.OnButtonClickedListener {
            override fun onCommitClicked() {
                finish()
            }
        })
        dialog.show(supportFragmentManager,"")
    }
    @OnClick(R.id.back_iv)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.back_iv -> finishActivity()
        }
    }
}
