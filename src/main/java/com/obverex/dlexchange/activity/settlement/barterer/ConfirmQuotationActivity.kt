/*
 * Shows an outbound order passed in through the intent, loads its cost details through the
 * presenter, and lets the buyer agree to or refuse the quoted cost. init reads the parcelable
 * record and fills the order fields at once, then asks the presenter for the detail keyed by
 * outID. The detail success callback fills the warehouse, price and transport fields. Agree and
 * refuse each send outID to the presenter; on success a toast shows and the screen closes, and on
 * failure the message appears in a snackbar. Each request opens a progress dialog, and its success
 * and failure callbacks both dismiss it.
 */
package com.obverex.dlexchange.activity.settlement.barterer

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import butterknife.BindView
import butterknife.OnClick

import com.obverex.app.AppConstant
import com.obverex.dlexchange.R
import com.obverex.dlexchange.activity.base.BaseActivity
import com.obverex.dlexchange.activity.settlement.barterer.bean.ConfirmQuotationBean
import com.obverex.dlexchange.activity.settlement.barterer.bean.OutInOrderRecord
import com.obverex.dlexchange.activity.settlement.barterer.present.ConfirmQuotationActPresent
import com.obverex.dlexchange.activity.settlement.barterer.view.ConfirmQuotationActView
import com.obverex.dlexchange.activity.settlement.broker.OutSettlement2Detail2Activity

/**
 * The activity is also its own view, since createView returns this, so the presenter's callbacks
 * land on the override methods below.
 */
class ConfirmQuotationActivity : BaseActivity<ConfirmQuotationActView, ConfirmQuotationActPresent>(), ConfirmQuotationActView {

    @BindView(R.id.back_iv)
    lateinit var backIv: ImageView
    @BindView(R.id.act_settlementapply_tv_outorder)
    lateinit var tvOutorder: TextView
    @BindView(R.id.act_settlementapply_tv_out_date)
    lateinit var tvOutDate: TextView
    @BindView(R.id.act_settlementapply_tv_ategory)
    lateinit var tvAtegory: TextView
    @BindView(R.id.act_settlementapply_tv_type)
    lateinit var tvType: TextView
    @BindView(R.id.act_settlementapply_tv_year)
    lateinit var tvYear: TextView
    @BindView(R.id.act_settlementapply_tv_apply_num)
    lateinit var tvNum: TextView
    @BindView(R.id.act_settlementapply_tv_total_num)
    lateinit var totalNum: TextView
    @BindView(R.id.act_settlementapply_tv_sample)
    lateinit var tvSample: TextView
    @BindView(R.id.act_settlementapply_tv_purchase)
    lateinit var tvPurchase: TextView
    @BindView(R.id.act_settlementapply_tv_storage)
    lateinit var tvStorage: TextView

    @BindView(R.id.act_settlementapply_tv_warehouse)
    lateinit var tvWarehouse: TextView
    @BindView(R.id.act_settlementapply_tv_warehouse_num)
    lateinit var tvWarehouseNum: TextView
    @BindView(R.id.act_settlementapply_tv_warehouse_place)
    lateinit var tvWarehousePlace: TextView
    @BindView(R.id.act_settlementapply_tv_agent_money)
    lateinit var tvAgentMoney: TextView
    @BindView(R.id.act_settlementapply_tv_out_money)
    lateinit var tvOutMoney: TextView
    @BindView(R.id.act_settlementapply_tv_logistics_money)
    lateinit var tvLogisticsMoney: TextView

    @BindView(R.id.act_settlementapply_tv_trandport_type)
    lateinit var tvTrandportType: TextView
    @BindView(R.id.act_settlementapply_tv_high_money)
    lateinit var tvHighMoney: TextView
    @BindView(R.id.act_settlementapply_tv_all)
    lateinit var tvAllMoney: TextView

    @BindView(R.id.act_settlementapply_iv_into)
    lateinit var ivInto: ImageView

    /**
     * Holds the record from the intent for the whole screen. It is null when no extra was passed,
     * so every read uses a safe call or a null check.
     */
    private var data: OutInOrderRecord? = null

    override fun init() {
        if (intent != null) {
            data = intent.getParcelableExtra(AppConstant.item_to_ConfirmQuotationActivity)
        }

        // initView runs even when data is null. Kotlin renders a null inside a string template as
        // "null", so the labelled fields then show that text.
        initView()

        // The detail request only goes out when both the record and its outID exist. Otherwise no
        // dialog opens, and the network fields keep their layout text.
        if (data != null && data!!.outID != null) {
            presenter.getOrderOutDetail(data!!.outID!!)
            showProgressDialog("")
        }
    }

    private fun initView() {

        tvOutorder.text = "出库单号：${data?.orderOutnum}"
        tvOutDate.text = "出库日期：${data?.outOutdate}"
        tvAtegory.text = data?.grainTypeName
        tvType.text = data?.grainVarietyName
        tvYear.text = data?.orderYear
        // stripTrailingZeros then toPlainString drops padding without scientific notation. For
        // example, 12.500 shows as "12.5吨", and 100.00 becomes 1E+2 and then prints as "100吨".
        tvNum.text = "${data?.orderNumber?.stripTrailingZeros()?.toPlainString()}吨"
        totalNum.text = "${data?.totalAmount?.stripTrailingZeros()?.toPlainString()}吨"
        tvSample.text = data?.orderGraingrade
        tvPurchase.text = data?.orderGbgrade
        // Shows the province, but falls back to orderCountry when the province is null or blank.
        tvStorage.text = if (data?.orderProvince.isNullOrBlank()) data?.orderCountry else data?.orderProvince

    }

    private fun initNetView(bean: ConfirmQuotationBean) {
        tvWarehouse.text = bean.depotName
        tvWarehouseNum.text = bean.depotNumName
        tvWarehousePlace.text = bean.depotAddress

        tvAgentMoney.text = bean.outAgentprice
        tvOutMoney.text = bean.outOutpriceStr
        tvLogisticsMoney.text = bean.outLogistotal


        // Transport codes 1, 2 and 3 map to rail, water and road. Any other value leaves the text
        // as it was.
        when (bean.outTransport) {
            1 -> tvTrandportType.text = "铁路方式"
            2 -> tvTrandportType.text = "水路方式"
            3 -> tvTrandportType.text = "公路方式"
        }
        // The per-ton suffix is added only when a price is present, so a missing price never shows
        // a bare "元/吨".
        if (!bean.outLogisprice.isNullOrBlank()) {
            tvHighMoney.text = "${bean.outLogisprice}元/吨"
        }

        tvAllMoney.text = bean.total
    }

    @OnClick(R.id.back_iv, R.id.act_settlementapply_iv_into, R.id.act_settlementapply_btn_refuse, R.id.act_settlementapply_btn_agree)
    public fun onViewClicked(view: View) {
        // Back is handled apart from the when block. Its id matches no branch there, so it only
        // finishes the screen.
        if (view.id == R.id.back_iv) {
            finishActivity()
        }
        when (view.id) {
            R.id.act_settlementapply_btn_agree -> {
                // Same guard as in init. Without an outID the tap does nothing and no dialog
                // opens.
                if (data != null && data!!.outID != null) {
                    presenter.buyerExamineCost(data!!.outID!!)
                    showProgressDialog("")
                }
            }
            R.id.act_settlementapply_btn_refuse -> {
                if (data != null && data!!.outID != null) {
                    presenter.buyerCancel(data!!.outID!!)
                    showProgressDialog("")
                }
            }
            R.id.act_settlementapply_iv_into -> {
                val intent = Intent(this, OutSettlement2Detail2Activity::class.java)
                // outID goes under the key "orderID" and may be null if the record was never
                // passed.
                intent.putExtra("orderID", data?.outID)
                startActivity(intent)
            }
        }
    }

    override fun createPresenter(): ConfirmQuotationActPresent {
        return ConfirmQuotationActPresent()
    }

    override fun setStatusBarColor(): Int {
        // The status bar is set to light mode before the main color is returned.
        setDark(false)
        return resources.getColor(R.color.main_color)
    }

    override fun createView(): ConfirmQuotationActView {
        return this
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_confirmquotation
    }

    /**
     * The parameter data shadows the field. Only the network fields are filled, and the intent
     * record is left as it is.
     */
    override fun getOrderOutDetailSuccess(data: ConfirmQuotationBean) {
        dismissProgressDialog()
        initNetView(data)
    }

    override fun getOrderOutDetailFail(string: String) {
        dismissProgressDialog()
        showSnackbar(backIv, string)
    }

    override fun buyerExamineCostSuccess() {
        // The toast shows before the dialog is dismissed and the screen is finished.
        Toast.makeText(this, "确认报价，同意操作成功", Toast.LENGTH_SHORT).show()
        dismissProgressDialog()
        finishActivity()
    }

    override fun buyerExamineCostFail(string: String) {
        dismissProgressDialog()
        showSnackbar(backIv, string)
    }

    override fun buyerCancelSuccess() {
        // Mirrors the agree path, with the refusal message.
        Toast.makeText(this, "确认报价，拒绝操作成功", Toast.LENGTH_SHORT).show()
        dismissProgressDialog()
        finishActivity()
    }

    override fun buyerCancelFail(string: String) {
        dismissProgressDialog()
        showSnackbar(backIv, string)
    }


}
