/*
 * Shows the details of one service-charge record passed in by the launching intent and lets the
 * user close the screen or ask to pay. init reads the MoneyRecord and a paid flag from the intent,
 * hides the bottom layout when the record is already paid, then fills each bound text view from
 * the record. Commit does not pay here: it opens a tips dialog whose confirm button finishes the
 * activity, while back and cancel close the screen directly. createView hands BaseActivity this
 * activity as its view, paired with a new ServiceChargePresent.
 */
package com.obverex.dlexchange.activity.fundManagement

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import butterknife.BindView
import butterknife.OnClick

import com.obverex.app.AppConstant
import com.obverex.dlexchange.R
import com.obverex.dlexchange.activity.base.BaseActivity
import com.obverex.dlexchange.activity.base.dialog.TipsDialog
import com.obverex.dlexchange.activity.fundManagement.bean.MoneyRecord
import com.obverex.dlexchange.activity.fundManagement.fragment.present.ServiceChargePresent
import com.obverex.dlexchange.activity.fundManagement.fragment.view.ServiceChargeView

/**
 * 支付手续费
 *
 */
class ServiceChargeActivity : BaseActivity<ServiceChargeView, ServiceChargePresent>(), ServiceChargeView {
    @BindView(R.id.back_iv)
    lateinit var backIv: ImageView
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
    @BindView(R.id.total_price_1_tv)
    lateinit var totalPrice1Tv: TextView
    @BindView(R.id.rate_tv)
    lateinit var rateTv: TextView
    @BindView(R.id.price_tv)
    lateinit var priceTv: TextView
    @BindView(R.id.total_price_tv)
    lateinit var totalPriceTv: TextView
    @BindView(R.id.bottom_layout)
    lateinit var bottomLayout: LinearLayout
    @BindView(R.id.commit_tv)
    lateinit var commitTv: TextView
    @BindView(R.id.cancel_tv)
    lateinit var cancelTv: TextView

    /**
     * Read from the extra "boolean" and false by default, so the bottom layout stays visible
     * unless the caller sets it.
     */
    private var isPaied: Boolean = false
    /**
     * Stays null when the intent carries no record under that key; init then leaves every detail
     * view as the layout defines it.
     */
    private var data: MoneyRecord?=null
    override fun init() {


        if (intent != null) {
            data = intent.getParcelableExtra(AppConstant.item_to_ServiceChargeActivity)
            isPaied = intent.getBooleanExtra("boolean", false)
        }
        // A paid record is view-only, so the bottom layout is removed from the screen.
        if (isPaied) {
            bottomLayout.visibility= View.GONE
        }

        data?.apply {
            contractNumTv.text=orderContract
            creatTimeTv.text=crttime
            categoryTv.text=grainTypeName
            varietyTv.text=grainVarietyName
            levelTv.text=orderGbgrade
            yearTv.text=orderYear
            // Units are appended to the plain number, e.g. 30 shows as "30吨".
            totalNumTv.text=number.toString()+"吨"
            payerTv.text=outUserName
            payeeTv.text=inUserName
            // The fee rate is shown per mille, e.g. 2 appears as "2 ‰".
            rateTv.text=orderSerfee.toString()+" ‰"
            priceTv.text=transactionPrice.toString()+"元/吨"
            // stripTrailingZeros drops trailing zeros (1200.00 becomes 1.2E+3), and toPlainString
            // then shows it as "1200" rather than in scientific notation.
            totalPrice1Tv.text=total.stripTrailingZeros().toPlainString()+"元"
            totalPriceTv.text="￥"+money.stripTrailingZeros().toPlainString()


        }
    }

    override fun createView(): ServiceChargeView {
        return this
    }

    override fun createPresenter(): ServiceChargePresent {
        return ServiceChargePresent()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_service_charge
    }

    override fun setStatusBarColor(): Int {
        setDark(false)
        return resources.getColor(R.color.main_color)
    }
    /**
     * The dialog tells the user that payment is done on the PC side, and confirming it finishes
     * this activity.
     */
    private fun showTipsDialog() {
        val dialog =
            TipsDialog("支付请到PC端操作")
        dialog.setOnCommitClickedListener(object : TipsDialog.OnButtonClickedListener {
            override fun onCommitClicked() {
                finish()
            }
        })
        dialog.show(supportFragmentManager, "")

    }


    @OnClick(R.id.back_iv, R.id.commit_tv, R.id.cancel_tv)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.back_iv -> {
                // Back goes through the base class's finishActivity(), while cancel calls finish()
                // directly.
                finishActivity()
            }
            R.id.commit_tv -> {
                showTipsDialog()


            }
            R.id.cancel_tv -> {
                finish()
            }
        }
    }
}
