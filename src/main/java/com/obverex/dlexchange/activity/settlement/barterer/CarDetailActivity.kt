/*
 * Shows one outbound order. It reads an outbound id from the launching intent and asks the
 * presenter for both the order header and its car list. Each callback fills its own part of the
 * screen. A shared counter, tempStep, tracks requests still pending, so the progress dialog closes
 * only after both have returned, whether they succeed or fail. Car rows come from CarItemAdapter
 * over dataList, which the list callback fills, and tapping a row with type 2 opens CarActivity
 * for that car.
 */
package com.obverex.dlexchange.activity.settlement.barterer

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
import com.obverex.dlexchange.activity.settlement.barterer.adapter.CarItemAdapter
import com.obverex.dlexchange.activity.settlement.barterer.bean.CarDetailBean
import com.obverex.dlexchange.activity.settlement.barterer.bean.FromDetailBean
import com.obverex.dlexchange.activity.settlement.barterer.bean.OutCar
import com.obverex.dlexchange.activity.settlement.barterer.present.CarDetailActPresent
import com.obverex.dlexchange.activity.settlement.barterer.view.CarDetailActView

/**
 * 车辆查询详情
 */
class CarDetailActivity : BaseActivity<CarDetailActView, CarDetailActPresent>(), CarDetailActView,
   CarItemAdapter.OnItemSubmitClickedListener {

   @BindView(R.id.back_iv)
   lateinit var backIv: ImageView
   @BindView(R.id.act_cardetail_tv_outorder)
   lateinit var tvOutorder: TextView
   @BindView(R.id.act_cardetail_tv_out_date)
   lateinit var tvOutDate: TextView
   @BindView(R.id.act_cardetail_tv_ategory)
   lateinit var tvAtegory: TextView
   @BindView(R.id.act_cardetail_tv_type)
   lateinit var tvType: TextView
   @BindView(R.id.act_cardetail_tv_year)
   lateinit var tvNum: TextView
   @BindView(R.id.act_cardetail_tv_money)
   lateinit var tvPactNum: TextView
   @BindView(R.id.act_cardetail_tv_sample)
   lateinit var tvSample: TextView
   @BindView(R.id.act_cardetail_tv_sell)
   lateinit var tvSell: TextView
   @BindView(R.id.act_cardetail_tv_bug)
   lateinit var tvBug: TextView

   @BindView(R.id.act_cardetail_tv_apply)
   lateinit var tvApply: TextView
   @BindView(R.id.act_cardetail_tv_out)
   lateinit var tvOut: TextView
   @BindView(R.id.act_cardetail_tv_in)
   lateinit var tvIn: TextView
   @BindView(R.id.act_cardetail_tv_loss)
   lateinit var tvLoss: TextView

   @BindView(R.id.act_cardetail_rv_car)
   lateinit var carRv: RecyclerView

   private var adapter: CarItemAdapter? = null

   /**
    * Starts empty, and init only sends requests when the intent gives a non-empty value, so with
    * no id the screen stays blank and no dialog appears.
    */
   private var outId = ""//出库id

   /**
    * The adapter is given this same list instance, so changes made here show up only after
    * notifyDataSetChanged.
    */
   private val dataList=ArrayList<OutCar>()

   /**
    * Counts presenter requests not yet answered; it is 0 when none were started.
    */
   private var tempStep = 0

   override fun createView(): CarDetailActView {
      return this
   }

   override fun createPresenter(): CarDetailActPresent {
      return CarDetailActPresent()
   }

   override fun init() {
      if (intent != null) {
         outId = intent.getStringExtra(AppConstant.item_to_CarDetailActivity)
      }
      var layoutManager = LinearLayoutManager(this)
      //设置布局管理器
      layoutManager.orientation = LinearLayoutManager.VERTICAL
      carRv.layoutManager = layoutManager

      // Keeps an existing adapter so it stays bound to the same dataList.
      if (adapter == null) {
         adapter = CarItemAdapter(this, dataList, this)
      }
      carRv.adapter = adapter

      // Each request raises the counter before it is sent. For example, after both are sent
      // tempStep is 2; the first callback drops it to 1 and the dialog stays, and the second drops
      // it to 0 and closes it.
      if (outId.isNotEmpty()) {
         tempStep++
         presenter.getCarOrderForm(outId)
         tempStep++
         presenter.getCarCarList(outId)
         showProgressDialog("")
      }
   }

   /**
    * Fills the header from the order form. stripTrailingZeros followed by toPlainString turns
    * 12.500 into "12.5" and 100.00 into "100" rather than "1E+2".
    */
   fun initNetView(data: FromDetailBean) {
      tvOutorder.text = "出库单号：" + data.orderOutnum
      tvOutDate.text = "出库日期：" + data.outOutdate
      tvAtegory.text = data.grainTypeName
      tvType.text = data.grainVarietyName
      tvNum.text = data.totalAmount.stripTrailingZeros().toPlainString() + " 吨"
      tvPactNum.text = data.orderContract
      tvSample.text = data.depotName
      tvSell.text = data.sellUserName
      tvBug.text = data.userName
   }

   override fun setStatusBarColor(): Int {
      setDark(false)
      return resources.getColor(R.color.main_color)
   }

   override fun getLayoutId(): Int {
      return R.layout.activity_cardetail
   }

   @OnClick(
         R.id.back_iv
   )
   fun onViewClicked(view: View) {
      when (view.id) {
         R.id.back_iv -> {
            finishActivity()
         }
      }
   }

   /**
    * Only type 2 leads anywhere; every other type is ignored here.
    */
   override fun onItemSubmitClicked(type: Int, data: OutCar) {
      if (type == 2) {
         var intent = Intent(this, CarActivity::class.java)
         intent.putExtra(AppConstant.item_to_CarActivity, data.carID)
         startActivity(intent)
      }
   }

   /**
    * Decrements before touching the views, so the dialog bookkeeping holds even if filling the
    * view fails.
    */
   override fun getCarOrderFormSuccess(data: FromDetailBean) {
      tempStep--
      if (tempStep == 0) {
         dismissProgressDialog()
      }
      initNetView(data)
   }

   /**
    * A failure also counts as answered; otherwise the dialog would never close when one request
    * fails.
    */
   override fun getCarOrderFormFail(string: String) {
      tempStep--
      if (tempStep == 0) {
         dismissProgressDialog()
      }
      showSnackbar(backIv, string)
   }

   /**
    * Appends rows rather than replacing them, then builds each summary cell as a value followed by
    * a unit and a label on a second line.
    */
   override fun getCarCarListSuccess(data: CarDetailBean) {
      tempStep--
      if (tempStep == 0) {
         dismissProgressDialog()
      }
      dataList.addAll(data.outCarList)
      adapter?.notifyDataSetChanged()

      tvApply.text = data.totalAmount.toString()+"吨\n合计申请数量"
      tvOut.text = data.outOutnumber+"吨\n出库数量"
      tvIn.text = data.outInnumber+"吨\n入库数量"
      tvLoss.text = data.lossNumber+"吨\n损益数量"
   }

   /**
    * The snackbar is anchored on backIv, like the other failure path.
    */
   override fun getCarCarListFail(string: String) {
      tempStep--
      if (tempStep == 0) {
         dismissProgressDialog()
      }
      showSnackbar(backIv, string)
   }
}
