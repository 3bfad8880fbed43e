/*
 * Shows one outbound order record passed in through the intent and lets the buyer act on its cars.
 * The actions are storing every eligible car, storing one car from the list, storing without
 * interest, or carrying the order forward. Each presenter request shows a progress dialog, and
 * each view callback below dismisses it before showing a snackbar, a toast or a dialog. The
 * callbacks share the order record, the car list the adapter displays, the cached carry-forward
 * info, and the service detail that the settlement dialog reads.
 */
package com.obverex.dlexchange.activity.settlement.barterer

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
import com.obverex.dlexchange.activity.settlement.barterer.adapter.CarAdapter
import com.obverex.dlexchange.activity.settlement.barterer.bean.Car
import com.obverex.dlexchange.activity.settlement.barterer.bean.OrderTransformBean
import com.obverex.dlexchange.activity.settlement.barterer.bean.OutInOrderRecord
import com.obverex.dlexchange.activity.settlement.barterer.bean.ServerDetail
import com.obverex.dlexchange.activity.settlement.barterer.bean.WarehousingConfirm
import com.obverex.dlexchange.activity.settlement.barterer.dialog.OutOrderTransformDialog
import com.obverex.dlexchange.activity.settlement.barterer.dialog.SettlementApplyDialog
import com.obverex.dlexchange.activity.settlement.barterer.dialog.TipDialog
import com.obverex.dlexchange.activity.settlement.barterer.present.WarehousingConfirmActPresent
import com.obverex.dlexchange.activity.settlement.barterer.view.WarehousingConfirmActView

import java.util.Timer
import java.util.TimerTask

/**
 * 确认入库
 */
class WarehousingConfirmActivity : BaseActivity<WarehousingConfirmActView, WarehousingConfirmActPresent>()
    , WarehousingConfirmActView, CarAdapter.OnItemSubmitClickedListener {

    @BindView(R.id.back_iv)
    lateinit var backIv: ImageView
    @BindView(R.id.act_warehousingconfirm_tv_outorder)
    lateinit var tvOutorder: TextView
    @BindView(R.id.act_warehousingconfirm_tv_out_date)
    lateinit var tvOutDate: TextView
    @BindView(R.id.act_warehousingconfirm_tv_ategory)
    lateinit var tvAtegory: TextView
    @BindView(R.id.act_warehousingconfirm_tv_type)
    lateinit var tvType: TextView
    @BindView(R.id.act_warehousingconfirm_tv_sample)
    lateinit var tvNum: TextView
    @BindView(R.id.act_warehousingconfirm_tv_storage)
    lateinit var tvStorage: TextView
    /**
     * Shows the record's totalAmount, formatted in initView.
     */
    @BindView(R.id.act_warehousingconfirm_tv_year)
    lateinit var tvOutNum: TextView
    /**
     * Shows the record's outResidualnumber, formatted in initView.
     */
    @BindView(R.id.act_warehousingconfirm_tv_money)
    lateinit var tvResidueNum: TextView
    @BindView(R.id.act_warehousingconfirm_tv_state)
    lateinit var tvState: TextView
    @BindView(R.id.act_warehousingconfirm_rv_car)
    lateinit var rvCar: RecyclerView
    @BindView(R.id.act_warehousingconfirm_btn_agree)
    lateinit var btnAgree: TextView
    @BindView(R.id.act_warehousingconfirm_btn_refuse)
    lateinit var btnRefuse: TextView
    @BindView(R.id.act_warehousingconfirm_btn_refuse_2)
    lateinit var btnRefuse2: TextView

    /**
     * Order record taken from the intent. It stays null when the extra is absent, and then
     * initView fills the header with empty or "null" texts and no car list is requested.
     */
    private var data: OutInOrderRecord? = null
    /**
     * Set by lossInterestStorageSuccess and carryForwardOrderSuccess just before
     * showReauestSuccessDialog(1), which dereferences it with !!.
     */
    private var serverDetail: ServerDetail? = null

    /**
     * The same list instance is handed to CarAdapter, so callbacks change it in place and then
     * notify the adapter. Loaded cars are appended, never cleared, so a second successful load
     * would list each car twice.
     */
    private val dataList = mutableListOf<Car>()
    private var adapter: CarAdapter? = null

    /**
     * Carry-forward info, null until the first getCarryforwardOrderInfoSuccess; later taps on the
     * second refuse button reuse it instead of requesting again.
     */
    private var orderTransformBean: OrderTransformBean? = null


    override fun createView(): WarehousingConfirmActView {
        return this
    }

    override fun createPresenter(): WarehousingConfirmActPresent {
        return WarehousingConfirmActPresent()
    }

    /**
     * The intent is read before initView because initView formats the header from data.
     */
    override fun init() {
        if (intent != null) {
            data = intent.getParcelableExtra(AppConstant.item_to_WarehousingConfirmActivity)
        }
        initView()

        // The car list is requested only when the record has an outID; the progress dialog stays
        // up until one of the callbacks dismisses it.
        if (null != data?.outID) {
            presenter.getOutCarBuyerList(data?.outID!!)
            showProgressDialog("")
        }

    }

    private fun initView() {
        // StringBuilder.append writes "null" for a null value, so a missing field shows as the
        // label followed by "null".
        tvOutorder.text = StringBuilder().append("出库单号：").append(data?.orderOutnum)
        tvOutDate.text = StringBuilder().append("出库日期：").append(data?.outOutdate)
        tvAtegory.text = data?.grainTypeName
        tvType.text = data?.grainVarietyName
        tvNum.text = data?.orderContract
        tvStorage.text = data?.depotName
        // stripTrailingZeros plus toPlainString drops the fraction padding without scientific
        // notation: 12.500 becomes "12.5" and 100.00 becomes "100" rather than "1E+2".
        tvOutNum.text = data?.totalAmount?.stripTrailingZeros()?.toPlainString()
        tvResidueNum.text = data?.outResidualnumber?.stripTrailingZeros()?.toPlainString()
        // outMytake "1" takes priority over outStep. Step 2 sets a label only when outMytake is
        // "2", steps 4 and 5 share one label, and any other or null step leaves the text as the
        // layout set it.
        if ("1" == data?.outMytake) {
            tvState.text = "买方自提"
        } else {
            when (data?.outStep) {
                1 -> {
                    tvState.text = "经纪人驳回"
                }
                2 -> {
                    if ("2" == data?.outMytake) {
                        tvState.text = "服务费待确认"
                    }
                }
                3 -> {
                    tvState.text = "买方确认报价"
                }
                4 -> {
                    tvState.text = "经纪人分配执行经纪人"
                }
                5 -> {
                    tvState.text = "经纪人分配执行经纪人"
                }
                6 -> {
                    tvState.text = "承储库确认密码"
                }
                7 -> {
                    tvState.text = "出库中" //7出库中
                }
            }
        }

        // The adapter is created only once, bound to the shared dataList, with this activity as
        // its item listener.
        val manager = LinearLayoutManager(this)
        manager.orientation = LinearLayoutManager.VERTICAL
        rvCar.layoutManager = manager
        if (adapter == null) {
            adapter = CarAdapter(this, dataList, this)
        }
        rvCar.adapter = adapter
    }

    override fun setStatusBarColor(): Int {
        setDark(false)
        return resources.getColor(R.color.main_color)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_warehousingconfirm
    }

    @OnClick(R.id.back_iv, R.id.act_warehousingconfirm_btn_agree, R.id.act_warehousingconfirm_btn_refuse
        , R.id.act_warehousingconfirm_btn_refuse_2)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.back_iv -> {
                finishActivity()
            }
            // getCanPutCar yields the car IDs as one string. Null aborts silently, a blank string
            // shows a snackbar, and anything else is sent with flag 0, the value
            // buyerStorageSuccess maps to the one-click toast.
            R.id.act_warehousingconfirm_btn_agree -> {
                //一键入库
                if (null == data || null == data?.outID) {
                    return
                }
                if (adapter == null) {
                    return
                }

                val putCarIDs = adapter?.getCanPutCar()
                if (null == putCarIDs) {
                    return
                } else if (putCarIDs.isBlank()) {
                    showSnackbar(tvOutorder, "没有可操作车辆")
                } else {
                    presenter.buyerStorage(putCarIDs, data?.outID!!, 0)
                    showProgressDialog("")
                }
            }
            // Unlike the agree branch, a blank ID string is not stopped here and is passed to
            // lossInterestStorage as is.
            R.id.act_warehousingconfirm_btn_refuse -> {
                //不计息存放
                if (null == data || null == data?.outID) {
                    return
                }
                if (adapter == null) {
                    return
                }
                val putCarIDs = adapter?.getCanPutCar()
                if (null == putCarIDs) {
                    return
                } else {
                    presenter.lossInterestStorage(putCarIDs, data?.outID!!)
                    showProgressDialog("")
                }
            }
            // No null check on data here: when the outID is missing an empty ID is sent.
            R.id.act_warehousingconfirm_btn_refuse_2 -> {
                //结转信息未加载时先请求，否则直接弹窗
                if (null == orderTransformBean) {
                    showProgressDialog("")
                    presenter.getCarryforwardOrderInfo(data?.outID?:"")
                } else {
                    showTransformDialog()
                }
            }
        }
    }

    /**
     * Type 1 opens the car detail page with the carID, and type 2 stores that single car. Any
     * other type is ignored.
     */
    override fun onItemSubmitClicked(type: Int, data: Car) {
        if (type == 1) {
            //查看车辆详情
            val intent = Intent(this, WCCarDetailActivity::class.java)
            intent.putExtra(AppConstant.item_to_WCCarDetailActivity, data.carID)
            startActivity(intent)
        } else if (type == 2) {
            //单车入库
            if (null == data.outID) {
                return
            }
            if (adapter == null) {
                return
            }

            val outID = data.outID
            // Uses the car's own outID rather than the page record's, with flag 1 so the success
            // toast reads as a single-car storage.
            presenter.buyerStorage(data.carID, outID!!, 1)
            showProgressDialog("")
        }
    }

    /***********************************presenter CallBack********************************************/
    override fun getWarehousingConfirmFail(string: String) {
        dismissProgressDialog()
        showSnackbar(tvOutorder, string)
    }

    /**
     * Appends the returned carList to the adapter's shared list and refreshes the whole list.
     */
    override fun getWarehousingConfirmSuccess(data: WarehousingConfirm) {
        dismissProgressDialog()
        dataList.addAll(data.carList)
        adapter?.notifyDataSetChanged()
    }

    /**
     * Any success closes the page. A type other than 0 or 1 shows no toast but still finishes.
     */
    override fun buyerStorageSuccess(type: Int) {
        dismissProgressDialog()

        when (type) {
            0 -> {
                Toast.makeText(this, "一键入库操作成功", Toast.LENGTH_SHORT).show()
            }
            1 -> {
                Toast.makeText(this, "入库操作成功", Toast.LENGTH_SHORT).show()
            }
        }
        finishActivity()
    }

    override fun buyerStorageFail(string: String) {
        dismissProgressDialog()
        showSnackbar(backIv, string)
    }

    /**
     * On success, the settlement dialog opens and the page closes only when that dialog is
     * submitted.
     */
    override fun lossInterestStorageSuccess(data: ServerDetail) {
        dismissProgressDialog()
        serverDetail = data
        showReauestSuccessDialog(1)
    }

    override fun lossInterestStorageFail(string: String) {
        dismissProgressDialog()
        showSnackbar(backIv, string)
    }

    override fun getCarryforwardOrderInfoSuccess(data: OrderTransformBean) {
        dismissProgressDialog()
        orderTransformBean = data
        showTransformDialog()
    }

    override fun getCarryforwardOrderInfoFail(string: String) {
        dismissProgressDialog()
        showSnackbar(backIv, string)
    }

    override fun carryForwardOrderSuccess(data: ServerDetail) {
        dismissProgressDialog()
        serverDetail = data
        showReauestSuccessDialog(1)
    }

    /**
     * Unlike the other failures, which keep the page open with a snackbar, this one shows a tip
     * that closes the page after a delay.
     */
    override fun carryForwardOrderFail(string: String) {
        dismissProgressDialog()
        showReauestSuccessDialog(2, string)
    }

    /**
     * The submit listener reads orderTransformBean at click time. It sends the carry-forward
     * orderID, the current order's outID and the carry-forward number as plain text, so 3.000 goes
     * out as "3".
     */
    private fun showTransformDialog() {
        if (null == orderTransformBean) {
            return
        }
        val dialog = OutOrderTransformDialog(orderTransformBean!!)
        dialog.setOnSubmitListener(object : OutOrderTransformDialog.OnSubmitClickedListener {
            override fun onSubmitClicked() {
                showProgressDialog("")
                presenter.carryForwardOrder(orderTransformBean!!.carryforwardOrder.orderID, orderTransformBean!!.currentOrder.outID
                        , orderTransformBean!!.carryforwardOrder.carrforwardNumber.stripTrailingZeros().toPlainString())
            }
        })
        dialog.show(supportFragmentManager, "")
    }

    /**
     * type: 1 显示结算申请弹窗 2 显示提示后关闭页面
     */
    fun showReauestSuccessDialog(type: Int, tips: String = "") {
        // Other type values do nothing. Type 1 needs serverDetail to be set, or the !! throws.
        when (type) {
            1 -> {
                val dialog = SettlementApplyDialog(serverDetail!!)
                dialog.setOnSubmitListener(object : SettlementApplyDialog.OnSubmitClickedListener {
                    override fun onSubmitClicked() {
                        finishActivity()
                    }
                })
                dialog.show(supportFragmentManager, "")
            }
            2 -> {
                val dialog = TipDialog(tips)
                dialog.show(supportFragmentManager, "")
                // The timer callback runs on a background thread and hands the work to the main
                // thread; the dialog is dismissed and the page closed about 2000 ms after the tip
                // appears, unless the page is already finishing or destroyed.
                Timer().schedule(object : TimerTask() {
                    override fun run() {
                        runOnUiThread {
                            if (isFinishing || isDestroyed) {
                                return@runOnUiThread
                            }
                            // dismissAllowingStateLoss avoids the exception a plain dismiss raises
                            // if the activity state was saved during the two-second wait.
                            dialog.dismissAllowingStateLoss()
                            finishActivity()
                        }
                    }
                }, 2000)
            }
        }
    }
}
