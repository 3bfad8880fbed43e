/*
 * Shows one outbound service-offer record passed in the launching Intent and lets the user accept
 * or refuse it. init reads the record into data, and initView then fills the labels and enables
 * each of the two fee inputs only when the record calls for it. onViewClicked checks those same
 * conditions again to decide which fees are required and sent, and hands a string map to the
 * presenter. The presenter answers through the success and fail callbacks, which close the
 * progress dialog the click opened and then either finish the screen or show the error text.
 */
package com.obverex.dlexchange.activity.settlement.broker

import android.text.InputFilter
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import android.content.Intent
import butterknife.BindView
import butterknife.OnClick
import com.obverex.app.AppConstant
import com.obverex.dlexchange.R
import com.obverex.dlexchange.activity.base.BaseActivity
import com.obverex.dlexchange.activity.settlement.broker.bean.ConfirmOfferBean
import com.obverex.dlexchange.activity.settlement.broker.bean.ServiceOffersRecord
import com.obverex.dlexchange.activity.settlement.broker.present.ConfirmOfferActPresent
import com.obverex.dlexchange.activity.settlement.broker.view.ConfirmOfferActView
import com.obverex.dlexchange.core.utils.MoneyValueFilter

/**
 *
 * 类描述： 报价界面  确认报价
 */
class ConfirmOfferActivity : BaseActivity<ConfirmOfferActView, ConfirmOfferActPresent>(), ConfirmOfferActView {


    @BindView(R.id.back_iv)
    lateinit var backIv: ImageView
    @BindView(R.id.act_confirmoffer_tv_outorder)
    lateinit var tvOutorder: TextView
    @BindView(R.id.act_confirmoffer_tv_out_date)
    lateinit var tvOutDate: TextView
    @BindView(R.id.act_confirmoffer_tv_ategory)
    lateinit var tvAtegory: TextView
    @BindView(R.id.act_confirmoffer_tv_type)
    lateinit var tvType: TextView
    @BindView(R.id.act_confirmoffer_tv_year)
    lateinit var tvYear: TextView
    @BindView(R.id.act_confirmoffer_tv_money)
    lateinit var tvNum: TextView
    @BindView(R.id.act_confirmoffer_tv_sample)
    lateinit var tvSample: TextView
    @BindView(R.id.act_confirmoffer_tv_purchase)
    lateinit var tvPurchase: TextView
    @BindView(R.id.act_confirmoffer_tv_storage)
    lateinit var tvStorage: TextView
    @BindView(R.id.act_confirmoffer_tv_warehouse_num)
    lateinit var tvWarehouseNum: TextView
    @BindView(R.id.act_confirmoffer_tv_warehouse)
    lateinit var tvWarehouse: TextView
    @BindView(R.id.act_confirmoffer_tv_warehouse_place)
    lateinit var tvWarehousePlace: TextView
    @BindView(R.id.act_confirmoffer_tv_agent_money)
    lateinit var tvAgentMoney: TextView
    @BindView(R.id.act_confirmoffer_tv_trandport_type)
    lateinit var tvTrandportType: TextView
    @BindView(R.id.act_confirmoffer_tv_high_money)
    lateinit var tvHighMoney: TextView
    @BindView(R.id.act_confirmoffer_et_logistics_money)
    lateinit var etLogisticsMoney: EditText
    @BindView(R.id.act_confirmoffer_et_out_money)
    lateinit var etOutMoney: EditText



    /**
     * Record read from the Intent. It stays null when the extra is absent, and then every field
     * read through it below resolves to null.
     */
    private var data: ServiceOffersRecord? = null

    /**
     * Must run before any click handling, because onViewClicked reads data and relies on the
     * enabled states set in initView.
     */
    override fun init() {
        if (intent != null) {
            data = intent.getParcelableExtra(AppConstant.item_to_ConfirmOfferActivity)
        }
        initView()
    }

    private fun initView() {

        etOutMoney.filters = arrayOf<InputFilter>(MoneyValueFilter())
        etLogisticsMoney.filters = arrayOf<InputFilter>(MoneyValueFilter())

        tvOutorder.text = "出库单号：${data?.orderOutnum}"
        tvOutDate.text = "出库日期：${data?.outOutdate}"
        tvAtegory.text = data?.grainTypeStr
        tvType.text = data?.grainVarietyStr
        tvYear.text = data?.orderYear
        tvNum.text = "${data?.outNumber}吨"
        tvSample.text = data?.orderGraingrade
        tvPurchase.text = data?.orderGbgrade
        // Falls back to orderCountry when orderProvince is null, empty or whitespace only.
        tvStorage.text = if (data?.orderProvince.isNullOrBlank()) {
            data?.orderCountry
        } else {
            data?.orderProvince
        }
        tvWarehouseNum.text = data?.depotNumName
        tvWarehouse.text = data?.depotName
        tvWarehousePlace.text = data?.depotArr
        tvAgentMoney.text = "${data?.outAgentprice}元"
        // Only codes 1, 2 and 3 set a label. Any other value, or null, leaves tvTrandportType with
        // whatever text the layout gave it.
        when (data?.outTransport) {
            1 -> tvTrandportType.text = "铁路方式"
            2 -> tvTrandportType.text = "水路方式"
            3 -> tvTrandportType.text = "公路方式"
        }



        // Trailing zeros are stripped and plain notation is forced, so 12.50 shows as 12.5元/吨
        // rather than 12.50 or an exponent form. A null price shows --.
        tvHighMoney.text = "${data?.outLogisprice?.stripTrailingZeros()?.toPlainString() ?: "--"}元/吨"

        // The logistics fee is editable only when the record has a non-blank logistics id.
        // Otherwise the box is disabled and filled with --, and the agree path neither requires
        // nor sends it.
        if (data?.outLogisticsid.isNullOrBlank()) {
            etLogisticsMoney.isEnabled = false
            etLogisticsMoney.setText("--")
        } else {
            etLogisticsMoney.isEnabled = true
            etLogisticsMoney.hint = "请填写物流服务费"
        }

        // The outbound fee follows outOutstate: only the value 1 enables it. Anything else,
        // including null, disables the box and shows --.
        if (data?.outOutstate == 1) {
            etOutMoney.isEnabled = true
            etOutMoney.hint = "请填写出库费"
        } else {
            etOutMoney.isEnabled = false
            etOutMoney.setText("--")
        }
    }

    override fun createView(): ConfirmOfferActView {

        return this
    }

    override fun createPresenter(): ConfirmOfferActPresent {
        return ConfirmOfferActPresent()
    }

    override fun setStatusBarColor(): Int {
        setDark(false)
        return resources.getColor(R.color.main_color)
    }


    /**
     * The back button is matched in the when block and the other three ids by separate if checks.
     * Each id matches only one branch, so one action runs per click.
     */
    @OnClick(R.id.back_iv, R.id.act_confirmoffer_iv_into, R.id.act_confirmoffer_btn_agree, R.id.act_confirmoffer_btn_refuse)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.back_iv -> finishActivity()
        }
        //同意报价
        if (view.id == R.id.act_confirmoffer_btn_agree) {
            // Fee keys are added under the same conditions initView used to enable each box, so a
            // disabled field never contributes its -- text.
            val map: MutableMap<String, String> = mutableMapOf()
            if (!data?.outLogisticsid.isNullOrBlank()) {
                if (etLogisticsMoney.text.isNullOrBlank()) {
                    showSnackbar(backIv, "请填写物流服务费")
                    return
                } else {
                    map["outLogistotal"] = etLogisticsMoney.text.toString()
                }
            }

            if (data?.outOutstate == 1) {
                if (etOutMoney.text.isNullOrBlank()) {
                    showSnackbar(backIv, "请填写出库费")
                    return
                } else {
                    map["outPrice"] = etOutMoney.text.toString()
                }
            }

            // With no outID the handler returns before the request is made and before the progress
            // dialog is shown, so no dialog is left waiting for a callback.
            map["outID"] = data?.outID ?: return
            // The agree path sends type 1, while the refuse path sends type 2 with only the outID.
            map["type"] = "1"
            presenter.buyerExamineCost(map)
            showProgressDialog("")
        }
        //拒绝报价
        if (view.id == R.id.act_confirmoffer_btn_refuse) {
            val map: MutableMap<String, String> = mutableMapOf()
            map["outID"] = data?.outID ?: return
            map["type"] = "2"
            presenter.buyerCancel(map)
            showProgressDialog("")
        }
        //点击进入出库结算详情
        if (view.id == R.id.act_confirmoffer_iv_into) {
            // Opens the settlement detail screen, passing outID under the key orderID.
            val intent = Intent(this, OutSettlement2Detail2Activity::class.java)
            intent.putExtra("orderID", data?.outID)
            startActivity(intent)
        }
    }

    /**
     * Only closes the progress dialog; the returned bean is not used here.
     */
    override fun getOrderOutDetailSuccess(data: ConfirmOfferBean) {
        dismissProgressDialog()
    }

    override fun getOrderOutDetailFail(string: String) {
        dismissProgressDialog()
        showSnackbar(backIv, string)
    }

    /**
     * Shows a toast, dismisses the dialog and finishes. The fail callbacks instead keep the screen
     * open and show the message in a snackbar anchored on backIv.
     */
    override fun buyerExamineCostSuccess() {
        Toast.makeText(this, "同意操作成功", Toast.LENGTH_SHORT).show()
        dismissProgressDialog()
        finishActivity()
    }

    override fun buyerExamineCostFail(string: String) {
        dismissProgressDialog()
        showSnackbar(backIv, string)
    }

    override fun buyerCancelSuccess() {
        Toast.makeText(this, "拒绝操作成功", Toast.LENGTH_SHORT).show()
        dismissProgressDialog()
        finishActivity()
    }

    override fun buyerCancelFail(string: String) {
        dismissProgressDialog()
        showSnackbar(backIv, string)
    }

    override fun getLayoutId() = R.layout.activity_confirmoffer


}
