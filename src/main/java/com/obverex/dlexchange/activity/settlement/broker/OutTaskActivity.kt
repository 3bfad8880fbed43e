/*
 * Shows one outbound storage record passed in through the intent, lists the vehicles fetched for
 * it, and lets the user select vehicles and confirm the outbound operation. init reads the record
 * and fills the header fields once. onResume asks the presenter for the vehicle list each time the
 * screen resumes, and the success callback refills dataList in place and refreshes the adapter
 * that shares it. Row taps either open AddCarActivity to edit a vehicle or toggle its selection.
 * The confirm button joins the selected vehicle IDs with "#" and sends them to the presenter,
 * whose success callback closes the screen.
 */
package com.obverex.dlexchange.activity.settlement.broker

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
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
import com.obverex.dlexchange.activity.settlement.broker.bean.OutCar
import com.obverex.dlexchange.activity.settlement.broker.bean.OutStorageRecord
import com.obverex.dlexchange.activity.settlement.broker.bean.OutTaskBean
import com.obverex.dlexchange.activity.settlement.broker.present.OutTaskActPresent
import com.obverex.dlexchange.activity.settlement.broker.view.OutTaskActView

/**
 * 出库处理
 */
class OutTaskActivity : BaseActivity<OutTaskActView, OutTaskActPresent>(), OutTaskActView, CarSelectAdapter.OnItemSubmitClickedListener {
    @BindView(R.id.back_iv)
    lateinit var backIv: ImageView

    @BindView(R.id.act_outtask_tv_outorder)
    lateinit var tvOutorder: TextView

    @BindView(R.id.act_outtask_tv_out_date)
    lateinit var tvOutDate: TextView

    @BindView(R.id.act_outtask_tv_ategory)
    lateinit var tvAtegory: TextView

    @BindView(R.id.act_outtask_tv_type)
    lateinit var tvType: TextView

    @BindView(R.id.act_outtask_tv_year)
    lateinit var tvYear: TextView

    @BindView(R.id.act_outtask_tv_money)
    lateinit var tvNum: TextView

    @BindView(R.id.act_outtask_tv_sample)
    lateinit var tvSample: TextView

    @BindView(R.id.act_outtask_tv_purchase)
    lateinit var tvPurchase: TextView

    @BindView(R.id.act_outtask_tv_storage)
    lateinit var tvStorage: TextView

    @BindView(R.id.act_outtask_tv_sell)
    lateinit var tvSell: TextView

    @BindView(R.id.act_outtask_tv_receiving)
    lateinit var tvReceiving: TextView

    @BindView(R.id.act_outtask_tv_receiving_place)
    lateinit var tvReceivingPlace: TextView

    @BindView(R.id.act_outtask_tv_warehouse)
    lateinit var tvWarehouse: TextView

    @BindView(R.id.act_outtask_tv_warehouse_place)
    lateinit var tvWarehousePlace: TextView

    @BindView(R.id.act_outtask_tv_warehouse_num)
    lateinit var tvWarehouseNum: TextView

    @BindView(R.id.act_outtask_tv_residue)
    lateinit var tvResidue: TextView

    @BindView(R.id.act_outtask_rv_car)
    lateinit var rvCar: RecyclerView

    @BindView(R.id.act_outtask_ll_add)
    lateinit var llAdd: LinearLayout

    /** 出库清单的实体类传递*/
    private var data: OutStorageRecord? = null
    /**
     * The adapter is handed this same list instance, so it is cleared and refilled in place;
     * assigning a new list would leave the adapter showing the old rows.
     */
    private val dataList: MutableList<OutCar> = mutableListOf()// 车辆信息
    private var adapter: CarSelectAdapter? = null

    override fun createView(): OutTaskActView {
        return this
    }

    override fun createPresenter(): OutTaskActPresent {
        return OutTaskActPresent()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_outtask
    }

    override fun setStatusBarColor(): Int {
        setDark(false)
        return resources.getColor(R.color.main_color)
    }

    /**获取数据*/
    override fun init() {
        if (intent != null) {
            // data stays null if the extra is missing; string templates below then show "null",
            // and plain assignments set null text.
            data = intent.getParcelableExtra(AppConstant.item_to_OutTaskActivity)
        }

        initView()
    }

    /**界面数据初始化*/
    private fun initView() {
        /*********设置车辆信息*/
        rvCar.layoutManager = LinearLayoutManager(this).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        // Created only once, with dataList as its backing list and this activity as its click
        // listener.
        if (adapter == null) {
            adapter = CarSelectAdapter(this, 0, dataList, this)
        }
        rvCar.adapter = adapter
        /*********设置界面数据*/
        tvOutorder.text = "出库单号：${data?.orderOutnum}"
        tvOutDate.text = "出库日期：${data?.outOutdate}"
        tvAtegory.text = data?.grainTypeStr
        tvType.text = data?.grainVarietyStr
        tvYear.text = data?.orderYear
        // stripTrailingZeros followed by toPlainString turns 12.500 into "12.5吨" and 100.00 into
        // "100吨" rather than "1E+2吨".
        tvNum.text = "${data?.outNumber?.stripTrailingZeros()?.toPlainString()}吨"
        tvSample.text = data?.orderGraingrade
        tvPurchase.text = data?.orderGbgrade
        // Falls back to orderCountry when the province is null, empty or whitespace; if data
        // itself is null, isNullOrBlank is true and the result is null.
        tvStorage.text = when (data?.orderProvince.isNullOrBlank()) {
            true -> data?.orderCountry
            else -> data?.orderProvince
        }
        tvSell.text = data?.sellUserName
        tvReceiving.text = data?.buyUserName
        tvReceivingPlace.text = data?.resArr
        tvWarehouse.text = data?.depotName
        tvWarehousePlace.text = data?.depotArr
        tvWarehouseNum.text = data?.depotNumName
        // Uses the same formatting as the quantity above, so a restNumber of 3.000 shows "剩余3吨".
        tvResidue.text = "剩余${data?.restNumber?.stripTrailingZeros()?.toPlainString()}吨"
    }

    /**网络请求数据*/
    private fun initNetView(bean: OutTaskBean) {

        // Replaces the rows instead of appending them, so reloading on every resume does not
        // duplicate vehicles.
        dataList.clear()
        dataList.addAll(bean.outCarList)
        adapter?.notifyDataSetChanged()

    }

    /**出库车辆列表的点击事件*/
    override fun onItemSubmitClicked(type: Int, position: Int, car: OutCar) {
        when (type) {
            1 -> { //1：提交/编辑
                val intent = Intent(this@OutTaskActivity, AddCarActivity::class.java)
                // The false flag together with the chosen car opens the edit form; the add button
                // below passes true and no car.
                intent.putExtra(AppConstant.item_to_AddCarActivity_type, false)
                intent.putExtra(AppConstant.item_to_AddCarActivity_Car, car)
                intent.putExtra(AppConstant.item_to_AddCarActivity, data)
                startActivity(intent)
            }
            2 -> { //2：选择
                val item = dataList[position]
                if (item != null) {
                    // A vehicle can only be toggled when carOutcomplete is not 2 and carOutstate
                    // is 1; otherwise the message is shown and its selection is left unchanged.
                    if (item.carOutcomplete == 2 || item.carOutstate != 1) {
                        showSnackbar(backIv, "当前车辆无法出库选择")
                    } else {
                        item.isSelectCar = !item.isSelectCar
                    }
                }
                // Runs in both branches, so the row is redrawn whether or not the flag changed.
                adapter?.notifyItemChanged(position)
            }
        }
    }

    @OnClick(R.id.back_iv, R.id.act_outtask_btn_agree, R.id.act_outtask_ll_add)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.back_iv -> {
                finishActivity()
            }
            R.id.act_outtask_ll_add -> {
                val intent = Intent(this@OutTaskActivity, AddCarActivity::class.java)
                intent.putExtra(AppConstant.item_to_AddCarActivity_type, true)
                intent.putExtra(AppConstant.item_to_AddCarActivity, data)
                startActivity(intent)
            }
            R.id.act_outtask_btn_agree -> {
                // Without an outID the record cannot be confirmed, so nothing is sent.
                if (data == null || data?.outID == null) {
                    return
                }

                //1.选择车辆框
                var carIDS = ""
                dataList?.let {
                    for (item in it) {
                        if (item.isSelectCar) {
                            if (carIDS.isBlank()) {
                                carIDS += "${item.carID}"
                            } else {
                                carIDS += "#${item.carID}"
                            }
                        }
                    }
                }

                if (data == null) {
                    return
                }
                // Stops here when no vehicle is selected.
                if (carIDS.isNullOrBlank()) {
                    showSnackbar(backIv, "请选择车辆")
                    return
                }

                presenter.outTaskAgree(carIDS)
                // The dialog stays open until outTaskAgreeSuccess or outTaskAgreeFail dismisses
                // it.
                showProgressDialog("")
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume so changes made in AddCarActivity appear on return; because the
        // list is replaced with the fetched items, selections toggled before leaving are
        // discarded.
        data?.outID?.let {
            presenter.getOutTaskDetail(it)
            showProgressDialog("")
        }
    }

    /**
     * The parameter shadows the field data; only the vehicle list is refreshed, while the header
     * fields keep the values taken from the intent.
     */
    override fun getOutTaskDetailSuccess(data: OutTaskBean) {

        dismissProgressDialog()
        initNetView(data)
    }

    override fun getOutTaskDetailFail(string: String) {
        dismissProgressDialog()
        // dataList keeps its previous contents when loading fails.
        showSnackbar(backIv, string)
    }

    override fun outTaskAgreeSuccess() {

        dismissProgressDialog()
        Toast.makeText(this, "出库操作成功", Toast.LENGTH_SHORT).show()
        // Closes the screen only after the presenter reports success.
        finishActivity()
    }

    override fun outTaskAgreeFail(string: String) {
        dismissProgressDialog()
        // The screen stays open with the same selection, so the user can confirm again.
        showSnackbar(backIv, string)
    }
}
