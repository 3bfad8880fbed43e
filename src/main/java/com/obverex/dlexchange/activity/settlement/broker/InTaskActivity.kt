/*
 * Shows one inbound-storage record passed in by intent, loads its cars through the presenter, and
 * lets the user pick cars and submit them for storage. init reads the InStorageRecord extra and
 * fills the header views. Each onResume requests task details by outID, and getInTaskDetailSuccess
 * keeps the OutTaskBean in nowData and refills dataList, which the CarSelectAdapter reads by
 * reference. Row callbacks either open InCarActivity for a car or toggle its selection. The agree
 * button sends the selected car IDs through inTaskAgree, and every success or failure callback
 * closes the progress dialog that its request opened.
 */
package com.obverex.dlexchange.activity.settlement.broker

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.OnClick

import com.obverex.app.AppConstant
import com.obverex.dlexchange.R
import com.obverex.dlexchange.activity.base.BaseActivity
import com.obverex.dlexchange.activity.settlement.broker.adapter.CarSelectAdapter
import com.obverex.dlexchange.activity.settlement.broker.bean.InStorageRecord
import com.obverex.dlexchange.activity.settlement.broker.bean.OutCar
import com.obverex.dlexchange.activity.settlement.broker.bean.OutTaskBean
import com.obverex.dlexchange.activity.settlement.broker.present.InTaskActPresent
import com.obverex.dlexchange.activity.settlement.broker.view.InTaskActView

class InTaskActivity : BaseActivity<InTaskActView, InTaskActPresent>(), InTaskActView, CarSelectAdapter.OnItemSubmitClickedListener {
    override fun getLayoutId(): Int = R.layout.activity_intask

    @BindView(R.id.act_intask_tv_outorder)
    lateinit var tvOutorder: TextView
    @BindView(R.id.act_intask_tv_out_date)
    lateinit var tvOutDate: TextView
    @BindView(R.id.act_intask_tv_ategory)
    lateinit var tvAtegory: TextView                        //品类
    @BindView(R.id.act_intask_tv_type)
    lateinit var tvType: TextView                           //品种
    @BindView(R.id.act_intask_tv_year)
    lateinit var tvYear: TextView                           //年度
    @BindView(R.id.act_intask_tv_money)
    lateinit var tvNum: TextView                           //数量
    @BindView(R.id.act_intask_tv_sample)
    lateinit var tvSample: TextView                         //样品期货
    @BindView(R.id.act_intask_tv_purchase)
    lateinit var tvPurchase: TextView                       //收购等级
    @BindView(R.id.act_intask_tv_storage)
    lateinit var tvStorage: TextView                       //产区  省或国家
    @BindView(R.id.act_intask_tv_sell)
    lateinit var tvSell: TextView                           //销售企业
    @BindView(R.id.act_intask_tv_receiving)
    lateinit var tvReceiving: TextView                      //收购企业
    @BindView(R.id.act_intask_tv_receiving_place)
    lateinit var tvReceivingPlace: TextView      //收购地点
    @BindView(R.id.act_intask_tv_warehouse)
    lateinit var tvWarehouse: TextView                      //交割仓库
    @BindView(R.id.act_intask_tv_warehouse_place)
    lateinit var tvWarehousePlace: TextView     //交割仓库地点
    @BindView(R.id.act_intask_tv_warehouse_num)
    lateinit var tvWarehouseNum: TextView      //交割仓库号
    @BindView(R.id.act_intask_tv_residue)
    lateinit var tvResidue: TextView                         //剩余数量

    @BindView(R.id.act_intask_rv_car)
    lateinit var rvCar: RecyclerView
    @BindView(R.id.back_iv)
    lateinit var backIv: ImageView

    /**
     * Set in init from the intent extra. If it stays null, the header templates print "null" and
     * neither the detail request nor the submit is sent.
     */
    private var data: InStorageRecord? = null
    /**
     * Stays null until the first detail load succeeds; until then InCarActivity is started without
     * the state and price extras.
     */
    private var nowData: OutTaskBean? = null
    private var adapter: CarSelectAdapter? = null
    /**
     * The adapter holds this same list object, so it is cleared and refilled in place. Assigning a
     * new list here would leave the adapter showing the old one.
     */
    private val dataList = mutableListOf<OutCar>()

    override fun init() {
        if (intent != null) {
            data = intent.getParcelableExtra<InStorageRecord>(AppConstant.item_to_InTaskActivity)
        }
        initView()
    }

    private fun initView() {
        val manager = LinearLayoutManager(this)
        manager.orientation = LinearLayoutManager.VERTICAL
        rvCar.layoutManager = manager
        // An adapter is built only when none exists, so a later initView rebinds the same adapter
        // and list.
        if (adapter == null)
            adapter = CarSelectAdapter(this, 1, dataList, this)
        rvCar.adapter = adapter

        tvOutorder.text = "出库单号：${data?.orderOutnum}"
        tvOutDate.text = "出库日期：${data?.outOutdate}"
        tvAtegory.text = data?.grainTypeStr
        tvType.text = data?.grainVarietyStr
        tvYear.text = data?.orderYear
        tvNum.text = "${data?.orderNumber}吨"
        tvSample.text = data?.orderGraingrade
        tvPurchase.text = data?.orderGbgrade
        // A null or blank province falls back to the country. For example, province "" and country
        // X shows X.
        val str = if (data?.orderProvince.isNullOrBlank()) data?.orderCountry else data?.orderProvince
        tvStorage.text = str
        tvSell.text = data?.sellUserName
        tvReceiving.text = data?.buyUserName
        tvReceivingPlace.text = data?.resArr
        tvWarehouse.text = data?.depotName
        tvWarehousePlace.text = data?.depotArr
        tvWarehouseNum.text = data?.depotNumName
        tvResidue.text = "剩余${data?.restNumber}吨"
    }

    /**
     * The list is replaced rather than appended to, so reloading on every onResume does not
     * duplicate cars.
     */
    private fun initNetView(data: OutTaskBean) {
        dataList.clear()
        dataList.addAll(data.outCarList)
        adapter?.notifyDataSetChanged()
    }

    override fun createView(): InTaskActView = this

    override fun createPresenter(): InTaskActPresent = InTaskActPresent()

    override fun setStatusBarColor(): Int {
        setDark(false)
        return resources.getColor(R.color.main_color)
    }

    @OnClick(R.id.act_intask_btn_agree, R.id.back_iv)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.act_intask_btn_agree -> {
                // Submitting needs a record with an outID; without one the tap does nothing.
                if (data != null && data!!.outID != null) {
                    // Selected cars are joined with "#", with no separator before the first.
                    // Selected IDs 3 and 7 give "3#7".
                    var carStr = ""
                    if (dataList != null) {
                        for (car in dataList) {
                            if (car.isSelectCar) {
                                if (carStr.isBlank())
                                    carStr += car.carID
                                else
                                    carStr += ("#" + car.carID)
                            }
                        }
                    }
                    if (data != null) {
                        // A blank string means no car was selected, so a prompt is shown instead
                        // of sending a request.
                        if (carStr.isBlank()) {
                            showSnackbar(backIv, "请选择车辆")
                        } else {
                            // The dialog shown here is dismissed by inTaskAgreeSuccess or
                            // inTaskAgreeFail.
                            presenter.inTaskAgree(carStr)
                            showProgressDialog("")
                        }
                    }
                }
            }
            R.id.back_iv -> {
                finishActivity()
            }
        }
    }

    /**
     * Type 1 opens the car's detail screen with the car, the record and, once loaded, the task's
     * logistics state and price. Type 2 toggles the car's selection.
     */
    override fun onItemSubmitClicked(type: Int, position: Int, car: OutCar) {
        when (type) {
            1   ->{//跳转
                val intent = Intent(this, InCarActivity::class.java)
                intent.putExtra(AppConstant.item_to_InCarActivity_Car, car)
                if (nowData != null) {
                    intent.putExtra(AppConstant.item_to_InCarActivity_Str1, nowData!!.outLogisState)
                    intent.putExtra(AppConstant.item_to_InCarActivity_Str2, nowData!!.outLogisprice)
                }
                intent.putExtra(AppConstant.item_to_InCarActivity, data)
                startActivity(intent)
            }
            2   ->{//选择
                // A car can be toggled only when carOutcomplete is not 2 and carOutstate is 2. Any
                // other car keeps its flag, and a message is shown.
                dataList?.get(position)?.let { item ->
                    if (item.carOutcomplete != 2 && item.carOutstate == 2){
                        item.isSelectCar = !item.isSelectCar
                    }else{
                        showSnackbar(backIv, "当前车辆无法入库选择")
                    }
                }
                // Called in both branches, so the row is redrawn even when the toggle was refused.
                adapter?.notifyItemChanged(position)
            }
        }

    }

    /**
     * nowData is stored before the list is refilled, so later row taps can pass its state and
     * price on.
     */
    override fun getInTaskDetailSuccess(data: OutTaskBean) {
        nowData = data
        dismissProgressDialog()
        initNetView(data)
    }

    override fun getInTaskDetailFail(string: String) {
        dismissProgressDialog()
        showSnackbar(backIv, string)
    }

    /**
     * The screen closes after a successful submit, so the user does not see the stale car list.
     */
    override fun inTaskAgreeSuccess() {
        dismissProgressDialog()
        Toast.makeText(this, "入库操作成功", Toast.LENGTH_SHORT).show()
        finishActivity()
    }

    override fun inTaskAgreeFail(string: String) {
        dismissProgressDialog()
        showSnackbar(backIv, string)
    }

    /**
     * The request runs on every resume, including the return from InCarActivity. The car list is
     * then replaced with freshly fetched cars.
     */
    override fun onResume() {
        super.onResume()
        if (data!=null && data!!.outID!=null){
            presenter.getInTaskDetail(data!!.outID!!)
            showProgressDialog("")
        }
    }

}
