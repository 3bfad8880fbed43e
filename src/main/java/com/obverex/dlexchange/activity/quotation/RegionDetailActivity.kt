/*
 * Shows spot-goods data for one grain ID in one county: rows of latest data, plus a header and a
 * price-trend fragment held by SpotDetailGoodsAdapter. init reads the grain ID and location from
 * the intent, wires the list, and asks the presenter for data using grainID, userCounty and
 * requestDays. The presenter answers through getSpotGoodsInfoSuccess or getSpotGoodsInfoFail,
 * which refill the shared dataList and refresh the adapter. Choosing a new region in the picker,
 * or a new day range in the adapter header, sends the same request again. A region change also
 * posts an EventBus event. Requests go out only while grainID and userCounty are both non-blank.
 */
package com.obverex.dlexchange.activity.quotation

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.OnClick

import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.obverex.app.AppConstant
import com.obverex.dlexchange.MyApplication
import com.obverex.dlexchange.R
import com.obverex.dlexchange.activity.base.BaseActivity
import com.obverex.dlexchange.activity.k_line.TimeKLineFragment
import com.obverex.dlexchange.activity.k_line.bean.KLineOperate
import com.obverex.dlexchange.activity.quotation.adapter.SpotDetailGoodsAdapter
import com.obverex.dlexchange.activity.quotation.bean.LastData
import com.obverex.dlexchange.activity.quotation.bean.RegionDetailBean
import com.obverex.dlexchange.activity.quotation.present.RegionDetailActPresent
import com.obverex.dlexchange.activity.quotation.view.RegionDetailActView
import com.obverex.dlexchange.bean.JsonBean
import com.obverex.dlexchange.constants.Constants
import com.obverex.dlexchange.core.bean.MessageEvent

import org.greenrobot.eventbus.EventBus

/**
 * 地区现货详情，Item对应的Activity
 * 显示某个粮行的某个粮食品种的"详细数值"和"价格走势"
 */
class RegionDetailActivity : BaseActivity<RegionDetailActView, RegionDetailActPresent>(),
        RegionDetailActView, SpotDetailGoodsAdapter.OnHeaderItemClickedListener {

    /**
     * Also the anchor view for the snackbar shown on a failed load.
     */
    @BindView(R.id.back_iv)
    lateinit var backIv: ImageView

    /**
     * Shows "city county", both from the intent at start and from each non-blank region pick.
     */
    @BindView(R.id.act_region_detail_tv_title)
    lateinit var tv_title: TextView

    @BindView(R.id.act_region_detail_rv_content)
    lateinit var recyclerView: RecyclerView

    /**
     * Tapping this header opens the region picker.
     */
    @BindView(R.id.act_region_detail_ll_title)
    lateinit var ll_title: LinearLayout

    //点击Item，传递的数据
    private var grainID = ""//粮食ID
    /**
     * Only userCounty is sent to the presenter and the trend fragment; the city is used just for
     * the title.
     */
    private var userProvince = ""//省
    private var userCity = ""//市
    private var userCounty = ""//区县
    /**
     * Passed as the third request argument; onHeaderItemClicked replaces it, and region changes
     * keep it.
     */
    private var requestDays = "7"//请求的数据时间范围，默认为七天内

    /**
     * The three lists are nested in step: options2Items[i] holds the cities of province i, and
     * options3Items[i][j] holds the counties of city j in that province.
     */
    private var options1Items: List<JsonBean>? = null//省
    private var options2Items: List<List<String>>? = null//市
    private var options3Items: List<List<List<String>>>? = null//区

    private var klineFragment : TimeKLineFragment? = null

    override fun init() {
        if (intent != null) {
            grainID = intent.getStringExtra(AppConstant.item_to_RegionDetailActivity_Id)
            userCounty = intent.getStringExtra(AppConstant.item_to_RegionDetailActivity_County)
            userCity = intent.getStringExtra(AppConstant.item_to_RegionDetailActivity_City)
            userProvince = intent.getStringExtra(AppConstant.item_to_RegionDetailActivity_Province)
        }
        tv_title.text = "$userCity $userCounty"

        // These must already be loaded when showCityDialog runs, since the picker callback
        // dereferences them with !!.
        options1Items = MyApplication.instance!!.options1Items
        options2Items = MyApplication.instance!!.options2Items
        options3Items = MyApplication.instance!!.options3Items

        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        recyclerView.layoutManager = linearLayoutManager
        recyclerView.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))

        // The adapter is built once and keeps this dataList; the callbacks below refill that same
        // list and then call notifyDataSetChanged.
        if (adapter==null){
            // getKLineFragment runs here, after the intent fields are read, so the fragment starts
            // with the grain ID and county from the intent.
            adapter= SpotDetailGoodsAdapter(this, dataList, getKLineFragment(), this)
        }
        recyclerView.adapter = adapter

        // The progress dialog opened here is closed in either result callback.
        if (grainID.isNotBlank() && userCounty.isNotBlank()) {
            presenter.getSpotGoodsInfo(grainID, userCounty, requestDays)
            showProgressDialog("")
        }

        ll_title.setOnClickListener {
            showCityDialog()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_region_detail
    }

    override fun createPresenter(): RegionDetailActPresent {
        return RegionDetailActPresent()
    }

    override fun createView(): RegionDetailActView {
        return this
    }

    override fun setStatusBarColor(): Int {
        setDark(false)
        return resources.getColor(R.color.main_color)
    }

    //设置“价格走势”的fragment
    private fun getKLineFragment(): TimeKLineFragment {
        val timeKLineFragment = TimeKLineFragment()
        val bundle = Bundle()
        // The grain ID and county are fixed when the fragment is built; later region changes reach
        // it only through the EventBus event.
        val kLineOperate = KLineOperate(2, grainID, userCounty, "", "")
        bundle.putParcelable(AppConstant.fragment_to_KLine, kLineOperate)
        timeKLineFragment.arguments = bundle
        return timeKLineFragment
    }

    @OnClick(R.id.back_iv)
    fun onViewClicked(view: View) {
        if (view.id == R.id.back_iv) {
            finishActivity()
        }
    }

    private var adapter: SpotDetailGoodsAdapter?=null
    private val dataList = mutableListOf<LastData>()

    //获取数据成功
    override fun getSpotGoodsInfoSuccess(data: RegionDetailBean) {
        dismissProgressDialog()
        // Clearing before addAll replaces the previous region's or range's rows instead of
        // appending to them.
        dataList.clear()

        dataList.addAll(data.lastDatas)
        // When presentData is null, the adapter keeps whatever header it last had.
        data.presentData?.let {
            adapter?. setHeaderData(it)
        }
        adapter?.notifyDataSetChanged()
    }

    //获取数据失败
    override fun getSpotGoodsInfoFail(msg: String) {
        dismissProgressDialog()
        // The list is emptied on failure, so rows from an earlier successful load are not left on
        // screen.
        dataList.clear()
        adapter?.notifyDataSetChanged()
        dismissProgressDialog()
        showSnackbar(backIv, msg)
    }

    /**
     * 弹出选择地区的PickView
     */
    private fun showCityDialog() {
        val pvOptions = OptionsPickerBuilder(this, OnOptionsSelectListener { options1, option2, options3, v ->
            //返回的分别是三个级别的选中位置
            userProvince = options1Items!![options1].pickerViewText
            // The indices are used together, for example 0, 1, 2 gives options3Items[0][1][2] as
            // the county.
            userCity = options2Items!![options1][option2]
            userCounty = options3Items!![options1][option2][options3]

            // The three fields are already overwritten even when the county is blank; the title,
            // the request and the event happen only for a non-blank county.
            if (userCounty.isNotBlank()) {
                tv_title.text = "$userCity $userCounty"

                if (grainID.isNotBlank() && userCounty.isNotBlank()) {
                    presenter.getSpotGoodsInfo(grainID, userCounty, requestDays)
                    showProgressDialog("")
                }

                //切换地区后，通知"价格走势"fragment进行相应的更新
                val messageEvent = MessageEvent(Constants.EVENTBUS_CHANGE_ADDRESS, userCounty)
                // The event carries only the county, not the province or city.
                EventBus.getDefault().post(messageEvent)
            }

        })
                .setTitleText("城市选择")
                .setSubCalSize(18)
                .setTitleSize(20)
                .setTitleColor(Color.BLACK)
                .setSubmitColor(Color.rgb(235, 51, 61))
                .setCancelColor(Color.rgb(235, 51, 61))
                .setContentTextSize(18)
                .setLabels("", "", "")
                .setCyclic(false, false, false)
                .setOutSideCancelable(true)
                .isDialog(false)
                .isRestoreItem(true)
                .build<Any>()

        // Safe calls make these do nothing when the picker has no dialog.
        pvOptions.dialog?.window?.setWindowAnimations(R.style.picker_view_slide_anim)
        pvOptions.dialog?.window?.setGravity(Gravity.BOTTOM)

        // The lists must keep the nesting described at the fields, or the selection callback
        // indexes mismatched entries.
        pvOptions.setPicker(options1Items, options2Items, options3Items)
        pvOptions.show()
    }

    /**
     * For days "30", this re-requests getSpotGoodsInfo(grainID, userCounty, "30") with the current
     * county. The new value stays in requestDays for later region picks.
     */
    override fun onHeaderItemClicked(days: String) {
        requestDays = days
        if (grainID.isNotBlank() && userCounty.isNotBlank()) {
            presenter.getSpotGoodsInfo(grainID, userCounty, requestDays)
            showProgressDialog("")
        }
    }
}
