/*
 * Shows a paged list of spot goods records filtered by a grain category and a county, with
 * pull-to-refresh and load-more. init builds the province, city and county picker data on a worker
 * thread, wires the listeners and registers for EventBus; initNetData then asks the presenter for
 * the category map. getConfigTypeMapSuccess picks a default category and calls autoRefresh, which
 * fires the refresh listener, which calls presenter.getSpotGoodsList. Results return to
 * getSpotGoodsListSuccess, which replaces or appends to dataList depending on isRefresh.
 * currentPage, isRefresh, goodsCateGoryBean and userCounty are shared by the listeners, the
 * pickers, the presenter callbacks and the sticky EventBus handler, which can override the
 * category and county.
 */
package com.obverex.dlexchange.activity.quotation

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView

import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.google.gson.Gson
import com.obverex.dlexchange.R
import com.obverex.dlexchange.activity.base.BaseFragment
import com.obverex.dlexchange.activity.base.dialog.WheelViewDialog
import com.obverex.dlexchange.activity.quotation.adapter.SpotGoodsAdapter
import com.obverex.dlexchange.activity.quotation.bean.SpotGoodsRecord
import com.obverex.dlexchange.activity.quotation.present.SpotGoodsPresent
import com.obverex.dlexchange.activity.quotation.view.SpotGoodsView
import com.obverex.dlexchange.bean.GoodsCateGoryBean
import com.obverex.dlexchange.bean.GoodsTypeBean
import com.obverex.dlexchange.bean.HomePricesBean
import com.obverex.dlexchange.bean.JsonBean
import com.obverex.dlexchange.constants.Constants
import com.obverex.dlexchange.core.bean.MessageEvent
import com.obverex.dlexchange.core.utils.GetJsonDataUtil
import com.scwang.smartrefresh.layout.SmartRefreshLayout

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONArray

/**
 * 现货行情Fragment页面
 */
class SpotGoodsFragment : BaseFragment<SpotGoodsView, SpotGoodsPresent>(), SpotGoodsView, SpotGoodsAdapter.OnItemFormClickedListener {
    @BindView(R.id.frag_spotgoods_refresh)
    lateinit var refreshLayout: SmartRefreshLayout
    @BindView(R.id.frag_spotgoods_rv)
    lateinit var recyclerView: RecyclerView
    @BindView(R.id.frag_spotgoods_iv_select)
    lateinit var ivSelect: ImageView
    @BindView(R.id.frag_spotgoods_iv_all_select)
    lateinit var ivAllSelect: ImageView
    @BindView(R.id.frag_spotgoods_tv_select)
    lateinit var tvSelect: TextView
    @BindView(R.id.frag_spotgoods_tv_all_select)
    lateinit var tvAllAelect: TextView
    @BindView(R.id.no_data_layout)
    lateinit var noDataLayout: LinearLayout

    /**
     * The adapter holds this same list, so the success callback changes it in place and then calls
     * notifyDataSetChanged.
     */
    private val dataList = mutableListOf<SpotGoodsRecord>()
    private var adapter: SpotGoodsAdapter? = null

    //页码
    private var currentPage: Int = 1
    /**
     * currentPage starts at 1 and refresh resets it to 1; both numbers are sent as strings with
     * every request.
     */
    private var pageSize: Int = 10

    /**
     * Set only by getConfigTypeMapSuccess; while it is null, the category dialog does not open.
     */
    private var goodsTypeBean: GoodsTypeBean? = null

    /**
     * 下拉框选项 选中值
     */
    private var selectedOptions1 = 0

    //省市区选择器数据
    private var options1Items: MutableList<JsonBean> = ArrayList()
    /**
     * Parallel to options1Items: options2Items[p][c] is a city name and options3Items[p][c][k] is
     * a county, so picker indices (2, 0, 1) read province 2, its first city and that city's second
     * county.
     */
    private var options2Items: MutableList<List<String>> = ArrayList()
    private var options3Items: MutableList<MutableList<List<String>>> = ArrayList()

    /**
     * Only userCounty goes into the request; it starts empty and the picker's reset button sets it
     * back to empty.
     */
    private var userProvince: String = ""
    private var userCity: String = ""
    private var userCounty: String = ""

    /**
     * The selected category; a request is sent only when its key is non-null.
     */
    private var goodsCateGoryBean: GoodsCateGoryBean? = null
    //是否是刷新,true-刷新，false-加载更多
    private var isRefresh = false

    override fun getContentViewId(): Int {
        return R.layout.fragment_spotgoods
    }

    /**
     * initCityData runs first so the city button is disabled before any click. The adapter is
     * created once and reused if init runs again.
     */
    override fun init() {
        initCityData(context)
        //初始化recyclerview
        val manager = LinearLayoutManager(context)
        manager.orientation = LinearLayoutManager.VERTICAL

        // Asks SmartRefreshLayout to close the refresh and load-more indicators after a 10000 ms
        // delay.
        refreshLayout.finishRefresh(10000)
        refreshLayout.finishLoadMore(10000)
        recyclerView.layoutManager = manager

        if (adapter == null) {
            adapter = SpotGoodsAdapter(context, this, dataList)
        }
        recyclerView.adapter = adapter

        initListener()

        //注册eventbus
        EventBus.getDefault().register(this)
    }

    /**
     * 城市数据
     */
    private fun initCityData(context: Context?) {
        // Stays disabled until finishInitCityData sees all three option lists filled.
        ivSelect.isClickable = false

        // The asset is read and parsed off the main thread. The option lists are written here and
        // only read on the UI thread after runOnUiThread posts back.
        Thread(Runnable {

            //--------获取json数据--------//
            val result = GetJsonDataUtil().getJson(context, "province2.json")
            // result is parsed twice, into jsonBeanList and options1Items, so the two lists are
            // separate but hold the same provinces in the same order.
            val jsonBeanList = parseData(result)


            //--------动态多选框数据--------//
            options1Items = parseData(result)//用来存放一级数据


            //--------遍历三级列表--------//
            for (i in jsonBeanList.indices) {
                // Each province adds exactly one city list and one list of county lists, in
                // province order, so index i lines up with options1Items[i].
                val cityList = ArrayList<String>()
                val cityAreaList = mutableListOf<List<String>>()


                for (k in jsonBeanList[i].cityList.indices) {
                    val cityName = jsonBeanList[i].cityList[k].name

                    cityList.add(cityName)
                    val provinceArea: MutableList<String> = mutableListOf()

                    //没有区县数据时填入空项
                    if (jsonBeanList[i].cityList[k].area == null ||
                            jsonBeanList[i].cityList[k].area!!.size == 0) {
                        // A city with a null or empty area list gets [""], so the third picker
                        // column always has an item at index 0.
                        provinceArea.add("")
                    } else {
                        provinceArea.addAll(jsonBeanList[i].cityList[k].area!!)
                    }
                    cityAreaList.add(provinceArea)
                }

                options2Items.add(cityList)
                options3Items.add(cityAreaList)
            }

            // Called on the worker thread; it switches to the UI thread before changing any view.
            finishInitCityData()

        }).start()
    }

    private fun finishInitCityData() {
        // If the fragment is no longer attached, activity is null and the city button stays
        // disabled.
        activity?.runOnUiThread {
            if (options1Items.isNotEmpty() && options2Items.isNotEmpty() && options3Items.isNotEmpty()) {
                ivSelect.isClickable = true
            }
        }
    }

    /**
     * 解析json
     */
    private fun parseData(result: String): ArrayList<JsonBean> {
        // JSONArray throws JSONException if result is not a JSON array; each element is turned
        // back into a string and mapped to JsonBean by Gson.
        val detail = ArrayList<JsonBean>()
        val array = JSONArray(result)
        val gson = Gson()
        for (i in 0 until array.length()) {
            val entity = gson.fromJson(array.optJSONObject(i).toString(), JsonBean::class.java)
            detail.add(entity)
        }
        return detail
    }

    private fun initListener() {
        refreshLayout.setOnLoadMoreListener {
            isRefresh = false
            // The page is advanced before the request and is rolled back on failure. With no
            // category key no request is sent, but the page still grows until the next refresh
            // resets it to 1.
            currentPage++
            goodsCateGoryBean?.let { cateGoryBean ->
                cateGoryBean.key?.let { presenter.getSpotGoodsList(currentPage.toString(), pageSize.toString(), userCounty, it) }
            }
        }

        // isRefresh = true makes the success callback clear dataList before adding the first page.
        refreshLayout.setOnRefreshListener {
            isRefresh = true
            currentPage = 1
            goodsCateGoryBean?.let { cateGoryBean ->
                cateGoryBean.key?.let { presenter.getSpotGoodsList(currentPage.toString(), pageSize.toString(), userCounty, it) }
            }
        }

        ivAllSelect.setOnClickListener {
            showSelectGoodsCateGoryDialog()
        }

        ivSelect.setOnClickListener {
            showCityDialog()
        }
    }

    override fun initNetData() {
        presenter.getConfigTypeMap()
    }

    override fun createView(): SpotGoodsView {
        return this
    }

    override fun createPresenter(): SpotGoodsPresent {
        return SpotGoodsPresent()
    }

    /**
     * 城市弹框
     */
    private fun showCityDialog() {
        //条件选择器
        val pvOptions = OptionsPickerBuilder(context, OnOptionsSelectListener { options1, option2, options3, v ->
            userProvince = options1Items[options1].pickerViewText
            // Indices come straight from the picker. A city with no counties yields the ""
            // placeholder as userCounty.
            userCity = options2Items[options1][option2]
            userCounty = options3Items[options1][option2][options3]
            //设置选择的城市
            tvSelect.text = userCounty

            //根据品种和产区请求数据
            if (!tvAllAelect.text.isBlank()) {
                // Sends a new request only when a category name is already shown; autoRefresh
                // fires the refresh listener, which uses the new userCounty.
                refreshLayout.autoRefresh()
            }
        }).setTitleText("城市选择").setSubCalSize(18)//确定和取消文字大小
                .setTitleSize(20)//标题文字大小
                .setTitleColor(Color.BLACK)
                .setSubmitColor(Color.rgb(235, 51, 61))
                .setCancelColor(Color.rgb(235, 51, 61))
                .setCancelText("重置")
                .setOnCancelClickListener {
                    //清空区县选择
                    userCounty = ""

                    // Reset clears the county and, when a category is shown, requests again with
                    // an empty county.
                    tvSelect.text = userCounty
                    if (!tvAllAelect.text.isBlank()) {
                        refreshLayout.autoRefresh()
                    }
                }
                .setContentTextSize(18)
                .setLabels("", "", "")//设置选择的三级单位
                .setCyclic(false, false, false)//循环与否
                .setOutSideCancelable(true)//点击外部dismiss default true
                .isDialog(false)//是否显示为对话框样式
                .isRestoreItem(true)//切换时是否还原，设置默认选中第一项。
                .build<Any>()
        //显示到底部
        pvOptions?.dialog?.let { dialog ->
            val dialogWindow = dialog.window
            // Slides the picker in and places it at the bottom of the screen.
            dialogWindow?.setWindowAnimations(R.style.picker_view_slide_anim)//修改动画样式
            dialogWindow?.setGravity(Gravity.BOTTOM)//改成Bottom,底部显示
        }
        // toList passes copies of the option lists to the picker.
        pvOptions.setPicker(options1Items.toList(), options2Items.toList(), options3Items.toList())
        pvOptions.show()
    }

    private fun showSelectGoodsCateGoryDialog() {
        // Nothing opens until the category map has loaded and holds at least one entry.
        if (goodsTypeBean == null || goodsTypeBean?.allGrainList.isNullOrEmpty()) {
            return
        }

        val allGrainList = goodsTypeBean!!.allGrainList

        // The last chosen index is passed in, and each selection overwrites it.
        val goodsCateGoryDialog = WheelViewDialog(context, allGrainList, selectedOptions1)
        goodsCateGoryDialog.setOnSelectedListener(object : WheelViewDialog.OnSelectedListener {
            override fun onSelected(position: Int, data: Any) {
                selectedOptions1 = position
                // The position indexes the same allGrainList the dialog was built from.
                goodsCateGoryBean = goodsTypeBean!!.allGrainList[position]
                //设置选择的商品名字
                tvAllAelect.text = goodsCateGoryBean?.value

                //根据品种和产区请求数据
                refreshLayout.autoRefresh()
            }
        })
        goodsCateGoryDialog.show()
    }

    /**
     * Refresh replaces the list and load-more appends to it. For example, page 1 returns 10 items,
     * so the list holds 10; page 2 then returns 4, so it holds 14.
     */
    override fun getSpotGoodsListSuccess(list: List<SpotGoodsRecord>) {
        if (isRefresh) {
            dataList.clear()
        }
        dataList.addAll(list)

        adapter?.notifyDataSetChanged()

        // The adapter is notified before this check, so the list stays current even when the views
        // are unbound.
        if (!this::refreshLayout.isInitialized) {
            return
        }

        refreshLayout.finishRefresh()
        refreshLayout.finishLoadMore()

        // Switches between the list and the empty layout based on the combined list, not on this
        // page alone.
        if (dataList.size > 0) {
            recyclerView.visibility = View.VISIBLE
            noDataLayout.visibility = View.GONE
        } else {
            recyclerView.visibility = View.GONE
            noDataLayout.visibility = View.VISIBLE
        }
    }

    override fun getSpotGoodsListFail(string: String) {
        // Only a failed load-more moves the page back, so page 3 failing returns to 2; a failed
        // refresh keeps page 1.
        if (!isRefresh && currentPage > 1) currentPage--
        if (!this::refreshLayout.isInitialized) {
            return
        }
        // The error message is shown on the empty layout's view.
        showSnackbar(noDataLayout, string)

        refreshLayout.finishRefresh()
        refreshLayout.finishLoadMore()
    }

    override fun getConfigTypeMapSuccess(goodsTypeBean: GoodsTypeBean) {
        // The map can arrive before the views are bound; in that case it is dropped and
        // goodsTypeBean stays null.
        if (!this::refreshLayout.isInitialized) {
            return
        }
        //商品名字数组
        this.goodsTypeBean = goodsTypeBean

        if (this.goodsTypeBean?.allGrainList == null) {
            return
        }

        //默认选择小麦
        this.goodsTypeBean?.allGrainList?.let {
            // The loop has no break, so every entry valued 小麦 is selected in turn and calls
            // autoRefresh. Afterwards the sticky event, if any, can replace this choice.
            for (i in it) {
                if (i.value.equals("小麦")) {
                    goodsCateGoryBean = i
                    //设置选择的商品名字
                    tvAllAelect.text = i.value

                    //根据品种和产区请求数据
                    refreshLayout.autoRefresh()
                }
            }
        }

        //跳转进来时的品种与地区
        EventBus.getDefault().getStickyEvent(MessageEvent::class.java)?.let { onEventBusData(it) }
    }

    /**
     * The failure is only reported; goodsTypeBean stays null, so the category dialog remains
     * disabled.
     */
    override fun getConfigTypeMapFail(string: String) {
        showSnackbar(noDataLayout, string)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in init.
        EventBus.getDefault().unregister(this)
    }

    /**
     * 接收跳转时传入的品种与地区
     */
    private var toData: HomePricesBean? = null
    /**
     * Because it is sticky, an event posted before register is delivered when init registers, and
     * it can be read again later with getStickyEvent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onEventBusData(messageEvent: MessageEvent) {
        // Only event code 200001 is handled. The grain match only works once
        // getConfigTypeMapSuccess has stored goodsTypeBean; if the event arrives earlier the loop
        // is skipped here and getConfigTypeMapSuccess applies the sticky event again.
        if (messageEvent.code == Constants.EVENTBUS_GO_QUTATION) {
            // The event carries a JSON string that maps to HomePricesBean.
            toData = Gson().fromJson(messageEvent.data, HomePricesBean::class.java)
            //判断品种
            this.goodsTypeBean?.allGrainList?.let {
                for (i in it) {
                    // Category entries are matched by their display value against grainIDStr; the
                    // county is applied only when a category matches.
                    if (i.value == toData?.grainIDStr) {
                        goodsCateGoryBean = i
                        //设置选择的商品名字
                        tvAllAelect.text = i.value

                        //跳转进来时的地区
                        userCounty = toData?.dataCounty.toString()
                        tvSelect.text = toData?.dataCounty
                        //根据品种和产区请求数据
                        refreshLayout.autoRefresh()
                    }
                }
            }


        }
    }

    /**
     * Item clicks from the adapter currently do nothing.
     */
    override fun OnItemFormClicked(pos: Int) {

    }

}
