/*
 * Shows one outbound-order record handed in through the launching intent and lets the user choose
 * which agents handle it. init reads the record, builds the list and header views, then asks the
 * presenter for candidate handlers by the record's outID. The success callback fills the same
 * dataList the adapter was built on, so each change needs only a notify call. Row clicks toggle
 * each entry's isSelectCar flag. The agree button joins the selected agentIDs and sends them with
 * the record's outID and outStep, and a confirmed submit closes the screen.
 */
package com.obverex.dlexchange.activity.settlement.broker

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
import com.obverex.dlexchange.activity.settlement.broker.adapter.PersonSelectAdapter
import com.obverex.dlexchange.activity.settlement.broker.bean.AllotHandlerBean
import com.obverex.dlexchange.activity.settlement.broker.bean.TaskAllocationRecord
import com.obverex.dlexchange.activity.settlement.broker.present.AllotHandlerActPresent
import com.obverex.dlexchange.activity.settlement.broker.view.AllotHandlerActView

/**
 * 分配经纪人
 */
class AllotHandlerActivity : BaseActivity<AllotHandlerActView, AllotHandlerActPresent>(), AllotHandlerActView, PersonSelectAdapter.OnItemSubmitClickedListener {
    /**
     * Stays null when the extra is missing; every header field reads through it with safe calls,
     * so plain fields show empty and prefixed ones show the literal text "null".
     */
    private var data: TaskAllocationRecord? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_allothandler
    }

    override fun init() {
        if (intent != null) {
            data = intent.getParcelableExtra(AppConstant.item_to_AllotHandlerActivity)
        }

        // Runs before the request is sent, so the adapter already exists when
        // getAllotHandlerDetailSuccess calls notifyDataSetChanged on it.
        initView()

        // The request goes out only when both the record and its outID are non-null; otherwise the
        // list stays empty and no progress dialog is shown.
        data?.let { bean ->
            bean.outID?.let {
                presenter.getAllotHandlerDetail(it)
                // Both getAllotHandlerDetailSuccess and getAllotHandlerDetailFail dismiss this
                // dialog.
                showProgressDialog("")
            }
        }

    }

    private fun initView() {

        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.orientation = RecyclerView.VERTICAL
        rvHandler.layoutManager = linearLayoutManager
        if (adapter == null) {
            // The adapter receives the dataList instance itself, so later addAll calls and flag
            // changes reach it without being passed in again.
            adapter = PersonSelectAdapter(this, dataList, this)
        }
        rvHandler.adapter = adapter

        tvOutorder.text = "出库单号：" + data?.orderOutnum
        tvOutDate.text = "出库日期：" + data?.outOutdate

        tvAtegory.text = data?.grainTypeName
        tvType.text = data?.grainVarietyName
        tvYear.text = data?.orderYear
        tvNum.text = "${data?.outNumber}吨"
        tvSample.text = data?.orderGraingrade
        tvPurchase.text = data?.orderGbgrade

        // Shows the province, or the country when the province is null or blank.
        tvStorage.text = if (data?.orderProvince.isNullOrBlank()) data?.orderCountry else data?.orderProvince
        tvSell.text = data?.sellUserName
        tvReceiving.text = data?.buyUserName
        tvReceivingPlace.text = data?.resArr
        tvWarehouse.text = data?.depotName
        tvWarehousePlace.text = data?.depotArr
        tvWarehouseNum.text = data?.depotNumName
        // Step 4 labels the task as outbound and step 5 as inbound; any other step leaves the
        // layout's own text in place.
        if (data?.outStep == 4) {
            tvResidue.text = "任务：出库"
        } else if (data?.outStep == 5) {
            tvResidue.text = "任务：入库"
        }
    }

    override fun createView(): AllotHandlerActView = this

    override fun createPresenter() = AllotHandlerActPresent()

    override fun setStatusBarColor(): Int {
        setDark(false)
        return resources.getColor(R.color.main_color)
    }

    @BindView(R.id.back_iv)
    lateinit var backIv: ImageView
    @BindView(R.id.act_allothandler_rv_handler)
    lateinit var rvHandler: RecyclerView
    @BindView(R.id.act_allothandler_tv_sell)
    lateinit var tvSell: TextView
    @BindView(R.id.act_allothandler_tv_receiving)
    lateinit var tvReceiving: TextView
    @BindView(R.id.act_allothandler_tv_residue)
    lateinit var tvResidue: TextView

    @BindView(R.id.act_allothandler_tv_outorder)
    lateinit var tvOutorder: TextView
    @BindView(R.id.act_allothandler_tv_out_date)
    lateinit var tvOutDate: TextView

    @BindView(R.id.act_allothandler_tv_ategory)
    lateinit var tvAtegory: TextView
    @BindView(R.id.act_allothandler_tv_type)
    lateinit var tvType: TextView
    @BindView(R.id.act_allothandler_tv_year)
    lateinit var tvYear: TextView
    @BindView(R.id.act_allothandler_tv_money)
    lateinit var tvNum: TextView
    @BindView(R.id.act_allothandler_tv_sample)
    lateinit var tvSample: TextView
    @BindView(R.id.act_allothandler_tv_purchase)
    lateinit var tvPurchase: TextView

    @BindView(R.id.act_allothandler_tv_storage)
    lateinit var tvStorage: TextView
    @BindView(R.id.act_allothandler_tv_receiving_place)
    lateinit var tvReceivingPlace: TextView
    @BindView(R.id.act_allothandler_tv_warehouse)
    lateinit var tvWarehouse: TextView
    @BindView(R.id.act_allothandler_tv_warehouse_place)
    lateinit var tvWarehousePlace: TextView
    @BindView(R.id.act_allothandler_tv_warehouse_num)
    lateinit var tvWarehouseNum: TextView

    private var adapter: PersonSelectAdapter? = null

    /**
     * Only appended to, never cleared, so it holds every handler list delivered by a success
     * callback.
     */
    private var dataList = mutableListOf<AllotHandlerBean>()

    /**
     * Callbacks with any type other than 2 are ignored; position indexes dataList directly, so it
     * must match the adapter's row order.
     */
    override fun onItemSubmitClicked(type: Int, position: Int, data: AllotHandlerBean) {
        // type 2 toggles the selection of the clicked handler
        if (type == 2) {
            dataList[position].isSelectCar = !dataList[position].isSelectCar
            adapter?.notifyItemChanged(position)
        }
    }

    @OnClick(R.id.back_iv, R.id.act_allothandler_btn_refuse, R.id.act_allothandler_btn_agree)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.act_allothandler_btn_agree -> {
                // selected agent IDs joined with '#'
                var selectId = ""
                if (dataList != null) {
                    for (item in dataList) {
                        if (item.isSelectCar) {
                            if (selectId.isBlank()) {
                                selectId += item.agentID
                            } else {
                                selectId += "#" + item.agentID
                            }
                        }
                    }
                }

                // With no record nothing is sent and no message is shown.
                data?.let { newData ->
                    if (selectId.isBlank()) {
                        showSnackbar(backIv, "请选择执行经纪人")
                        return
                    }
                    // The record's outStep is sent with the joined IDs; the progress dialog is
                    // dismissed by confirmHandlerSuccess or confirmHandlerFail.
                    presenter.confirmHandler(newData.outID!!, selectId, newData.outStep)
                    showProgressDialog("")
                }
            }
            // Refuse only clears the local selection flags and redraws the list; it sends no
            // request.
            R.id.act_allothandler_btn_refuse -> {
                for (item in dataList) {
                    item.isSelectCar = false
                }
                adapter?.notifyDataSetChanged()
            }
            R.id.back_iv -> {
                finishActivity()
            }
        }
    }

    private fun initNetView(bean: AllotHandlerBean) {

    }

    override fun getAllotHandlerDetailSuccess(data: List<AllotHandlerBean>) {
        dismissProgressDialog()
        // The new entries start with the isSelectCar value they arrive with.
        dataList.addAll(data)
        adapter?.notifyDataSetChanged()
    }

    override fun getAllotHandlerDetailFail(string: String) {
        dismissProgressDialog()
        showSnackbar(backIv, string)
    }

    /**
     * The screen closes only once the presenter reports success; on failure it stays open with the
     * selection kept, so the user can submit again.
     */
    override fun confirmHandlerSuccess() {
        dismissProgressDialog()

        finishActivity()
    }

    override fun confirmHandlerFail(string: String) {
        dismissProgressDialog()
        showSnackbar(backIv, string)
    }
}
