/*
 * Shows the details of one outbound order, taking the header fields from a HistoryInquireRecord
 * passed in the launching intent and the car list from a presenter request. init reads the record,
 * initView fills the text views and attaches the car adapter, and then the order's outID is sent
 * to OutDetailActPresent. The presenter answers through getOutDetailSuccess or getOutDetailFail,
 * and both close the progress dialog. Tapping a row with type 2 opens CarMessageActivity for that
 * car.
 */
package com.obverex.dlexchange.activity.settlement.broker

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.OnClick

import com.obverex.app.AppConstant
import com.obverex.dlexchange.R
import com.obverex.dlexchange.activity.base.BaseActivity
import com.obverex.dlexchange.activity.settlement.broker.adapter.CarDetailAdapter
import com.obverex.dlexchange.activity.settlement.broker.bean.HistoryInquireRecord
import com.obverex.dlexchange.activity.settlement.broker.bean.OutDetailBean
import com.obverex.dlexchange.activity.settlement.broker.bean.OutDetailCar
import com.obverex.dlexchange.activity.settlement.broker.present.OutDetailActPresent
import com.obverex.dlexchange.activity.settlement.broker.view.OutDetailActView

/**
 * Acts as its own presenter view and as the row-click listener handed to CarDetailAdapter.
 */
class OutDetailActivity : BaseActivity<OutDetailActView, OutDetailActPresent>(), OutDetailActView, CarDetailAdapter.OnItemSubmitClickedListener {
    @BindView(R.id.act_outdetail_tv_outorder)
    lateinit var tvOutorder: TextView
    @BindView(R.id.act_outdetail_tv_out_date)
    lateinit var tvOutDate: TextView
    @BindView(R.id.act_outdetail_tv_ategory)
    lateinit var tvAtegory: TextView
    @BindView(R.id.act_outdetail_tv_type)
    lateinit var tvType: TextView
    @BindView(R.id.act_outdetail_tv_year)
    lateinit var tvYear: TextView
    @BindView(R.id.act_outdetail_tv_money)
    lateinit var tvNum: TextView
    @BindView(R.id.act_outdetail_tv_sample)
    lateinit var tvSample: TextView
    @BindView(R.id.act_outdetail_tv_purchase)
    lateinit var tvPurchase: TextView
    @BindView(R.id.act_outdetail_tv_storage)
    lateinit var tvStorage: TextView
    @BindView(R.id.act_outdetail_tv_sell)
    lateinit var tvSell: TextView
    @BindView(R.id.act_outdetail_tv_receiving)
    lateinit var tvReceiving: TextView
    @BindView(R.id.act_outdetail_tv_receiving_place)
    lateinit var tvReceivingPlace: TextView
    @BindView(R.id.act_outdetail_tv_warehouse)
    lateinit var tvWarehouse: TextView
    @BindView(R.id.act_outdetail_tv_warehouse_place)
    lateinit var tvWarehousePlace: TextView
    @BindView(R.id.act_outdetail_tv_warehouse_num)
    lateinit var tvWarehouseNum: TextView
    @BindView(R.id.act_outdetail_rv_car)
    lateinit var rvCar: RecyclerView
    @BindView(R.id.back_iv)
    lateinit var backIv: ImageView
    /**
     * Stays null when the intent has no record under the key, and then no detail request is made.
     */
    private var data: HistoryInquireRecord? = null
    override fun createView(): OutDetailActView = this
    override fun createPresenter(): OutDetailActPresent = OutDetailActPresent()

    override fun init() {
        if (intent != null) {
            data = intent.getParcelableExtra(AppConstant.item_to_OutDetailActivity)
        }

        initView()
        // The request goes out only when outID is non-null, so the progress dialog is shown only
        // when a callback will later dismiss it.
        data?.outID?.let {
            presenter.getOutDetail(it)
            showProgressDialog("")
        }
    }

    /**
     * Built once and reused if initView runs again, so it keeps pointing at the same dataList.
     */
    private var adapter: CarDetailAdapter? = null
    /**
     * The adapter is given this same list instance, so changes made here show up after
     * notifyDataSetChanged.
     */
    private val dataList = mutableListOf<OutDetailCar>()
    private fun initView() {
        tvOutorder.text = "出库单号：${data?.orderOutnum}"
        tvOutDate.text = "出库日期：${data?.outOutdate}"
        tvAtegory.text = data?.grainTypeStr
        tvType.text = data?.grainVarietyStr
        tvYear.text = data?.orderYear
        // stripTrailingZeros alone would turn 100.00 into 1E+2, so toPlainString is needed to
        // print "100" before the unit.
        tvNum.text = data?.totalAmount?.stripTrailingZeros()?.toPlainString() + "吨"
        tvSample.text = data?.orderGraingrade
        tvPurchase.text = data?.orderGbgrade
        // Falls back to the country field when the province is null or blank.
        tvStorage.text = if (data?.orderProvince.isNullOrBlank()) data?.orderCountry else data?.orderProvince
        tvSell.text = data?.sellUserName
        tvReceiving.text = data?.buyUserName
        tvReceivingPlace.text = data?.resArr
        tvWarehouse.text = data?.depotName
        tvWarehousePlace.text = data?.depotArr
        tvWarehouseNum.text = data?.depotNumName

        rvCar.layoutManager = LinearLayoutManager(this).apply { orientation = LinearLayoutManager.VERTICAL }
        if (adapter == null) {
            adapter = CarDetailAdapter(this, dataList, this)
        }
        rvCar.adapter = adapter
    }


    override fun getLayoutId(): Int = R.layout.activity_outdetail

    /**
     * Sets the status bar text to the light style and returns the main color for the bar
     * background.
     */
    override fun setStatusBarColor(): Int {
        setDark(false)
        return resources.getColor(R.color.main_color)
    }

    @OnClick(R.id.back_iv)
    fun onViewClicked(view: View) {
        val id = view.id
        if (id == R.id.back_iv) finishActivity()
    }

    /**
     * Type 1 has no action, and type 2 passes the row's carID to CarMessageActivity.
     */
    override fun onItemSubmitClicked(type: Int, data: OutDetailCar) {
        when (type) {
            1 -> {
            }
            2 -> {//查看车
                val intent = Intent(this, CarMessageActivity::class.java)
                intent.putExtra(AppConstant.item_to_CarMessageActivity, data.carID)
                startActivity(intent)
            }
        }
    }

    override fun getOutDetailSuccess(data: OutDetailBean) {
        dismissProgressDialog()
        // Appends to the list rather than replacing it, so a second success would show the cars
        // twice.
        dataList.addAll(data.outCarList)
        adapter?.notifyDataSetChanged()
    }

    override fun getOutDetailFail(string: String) {
        dismissProgressDialog()
        // The snackbar is anchored to the order-number view, which is always bound.
        showSnackbar(tvOutorder, string)
    }
}
