/*
 * Shows one AgentDepotOrder, taken from the fragment arguments under "data", as a header of price,
 * change, percentage, quantity and day fields, with a list of its split items below. init reads
 * the order, fills the header, binds the adapter to the shared dataList, registers with EventBus
 * and asks the presenter for the items by order ID. The success and failure callbacks close the
 * progress dialog that each request opens. A success callback refills dataList in place. A refresh
 * event from EventBus repeats the request, and the add image opens SellActivity for the same
 * order.
 */
package com.obverex.dlexchange.activity.transactionFunction.fragment

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import butterknife.BindView
import butterknife.OnClick

import com.obverex.dlexchange.R
import com.obverex.dlexchange.activity.base.BaseFragment
import com.obverex.dlexchange.activity.transactionFunction.SellActivity
import com.obverex.dlexchange.activity.transactionFunction.adapter.MyOrientationDetailAdapter
import com.obverex.dlexchange.activity.transactionFunction.fragment.present.MyOrientationDetailPresent
import com.obverex.dlexchange.activity.transactionFunction.fragment.view.MyOrientationDetailView
import com.obverex.dlexchange.bean.AgentDepotOrder
import com.obverex.dlexchange.bean.BuyerEnquiryBean
import com.obverex.dlexchange.bean.BuyerEnquiryListItemBean
import com.obverex.dlexchange.constants.Constants
import com.obverex.dlexchange.core.bean.MessageEvent

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MyOrientationDetailFragment : BaseFragment<MyOrientationDetailView, MyOrientationDetailPresent>(), MyOrientationDetailView {

    @BindView(R.id.recycler_view)
    lateinit var recyclerView: androidx.recyclerview.widget.RecyclerView
    @BindView(R.id.refresh_layout)
    lateinit var refreshLayout: com.scwang.smartrefresh.layout.SmartRefreshLayout
    @BindView(R.id.add_img)
    lateinit var addImg: ImageView
    @BindView(R.id.add_layout)
    lateinit var addLayout: com.obverex.dlexchange.ui.MyRelativeLayout
    @BindView(R.id.title_1_tv)
    lateinit var title1Tv: TextView
    @BindView(R.id.number1_tv)
    lateinit var number1Tv: TextView
    @BindView(R.id.number2_tv)
    lateinit var number2Tv: TextView
    @BindView(R.id.number3_tv)
    lateinit var number3Tv: TextView
    @BindView(R.id.seller_num_tv)
    lateinit var sellerNumTv: TextView
    @BindView(R.id.surplus_num_tv)
    lateinit var surplusNumTv: TextView
    @BindView(R.id.days_tv)
    lateinit var daysTv: TextView

    /**
     * Set once in init. If the argument is missing it stays null, the header fields get null text
     * and the request is sent with an empty ID.
     */
    private var agentDepotOrder: AgentDepotOrder? = null
    private var adapter: MyOrientationDetailAdapter? = null
    /**
     * This same list instance is handed to the adapter, so it is changed in place and never
     * reassigned.
     */
    private val dataList = ArrayList<BuyerEnquiryListItemBean>()

    override fun init() {
        agentDepotOrder = arguments?.getParcelable("data")
        // With pull-to-refresh and load-more both off, the list reloads only on the EventBus
        // refresh event.
        refreshLayout.setEnableRefresh(false)
        refreshLayout.setEnableLoadMore(false)
        initTitle()
        initDefutData()
        addLayout.setOnTouchListener(com.obverex.dlexchange.ui.SlideViewWithTouch())
        initRecyclerView()
        //注册eventBus事件
        EventBus.getDefault().register(this)
        showProgressDialog("")
        // A null order or ID still sends a request, with "" as the ID.
        presenter.getOrderApartsByID(agentDepotOrder?.orderID ?: "")
    }

    override fun createView(): MyOrientationDetailView {
        return this
    }

    override fun getContentViewId(): Int {
        return R.layout.fragment_my_orientation_detail
    }

    override fun createPresenter(): MyOrientationDetailPresent {
        return MyOrientationDetailPresent()
    }

    override fun initNetData() {
    }

    /**
     * 注销eventBus事件
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    private fun initTitle() {
        // Codes 1 to 5 map to fixed market labels; a null order or any other code leaves the title
        // empty.
        var marketType: String? = when (agentDepotOrder?.orderTradmarket) {
            1 -> "协议交易市场 - 四方交易"
            2 -> "协议交易市场 - 定向交易"
            3 -> "协议交易市场 - 两方交易"
            4 -> "创新竞价"
            5 -> "竞价交易"
            else -> ""
        }
        title1Tv.text = marketType
    }

    private fun initDefutData() {
        number1Tv.text = agentDepotOrder?.orderQuotedpriceStr
        number2Tv.text = agentDepotOrder?.subtract
        // The colour follows the leading character: "-0.50" is shown in green_5, "+0.50" in
        // fourth_color, and unsigned or empty text in register_text_color.
        if (number2Tv.text.startsWith("-")) {
            number2Tv.setTextColor(context!!.resources.getColor(R.color.green_5))
        } else {
            if (number2Tv.text.startsWith("+")) {
                number2Tv.setTextColor(context!!.resources.getColor(R.color.fourth_color))
            } else {
                number2Tv.setTextColor(context!!.resources.getColor(R.color.register_text_color))
            }
        }
        // The percent sign is only appended, so the sign test below still sees the first character
        // of multiply.
        number3Tv.text = agentDepotOrder?.multiply + "%"
        if (number3Tv.text.startsWith("-")) {
            number3Tv.setTextColor(context!!.resources.getColor(R.color.green_5))
        } else {
            if (number3Tv.text.startsWith("+")) {
                number3Tv.setTextColor(context!!.resources.getColor(R.color.fourth_color))
            } else {
                number3Tv.setTextColor(context!!.resources.getColor(R.color.register_text_color))
            }
        }
        sellerNumTv.text = agentDepotOrder?.orderNumberStr

        daysTv.text = agentDepotOrder?.restDealDay

    }

    private fun initRecyclerView() {
        val llm = androidx.recyclerview.widget.LinearLayoutManager(context)
        llm.orientation = androidx.recyclerview.widget.LinearLayoutManager.VERTICAL
        recyclerView.layoutManager = llm
        // The adapter is created only once, so a later call reuses it and stays tied to dataList.
        if (adapter == null) {
            adapter = MyOrientationDetailAdapter(context!!, dataList)
        }
        recyclerView.adapter = adapter
    }

    override fun getOrderApartsByIDSuccess(buyerEnquiryBean: BuyerEnquiryBean) {
        dismissProgressDialog()
        // Clearing before adding replaces the old items instead of adding duplicates on each
        // refresh.
        dataList.clear()
        dataList.addAll(buyerEnquiryBean.orderApartList)
        adapter?.notifyDataSetChanged()
        surplusNumTv.text = buyerEnquiryBean.restNumber
    }

    override fun getOrderApartsByIDFail(string: String) {
        dismissProgressDialog()
        // The snackbar is anchored to the title view and shows the presenter's message as it is.
        showSnackbar(title1Tv, string)
    }

    @OnClick(R.id.add_img)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.add_img -> {
                //添加卖出拆分
                val intent = Intent(context, SellActivity::class.java)
                // The order is passed on under the same "data" key that this fragment reads its
                // own argument from.
                intent.putExtra("data", agentDepotOrder)
                startActivity(intent)
            }
        }
    }

    /**
     * eventBus 接收传递的数据
     * @param messageEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBusData(messageEvent: MessageEvent) {
        // Runs on the main thread because of ThreadMode.MAIN. Only EVENTBUS_REFRESH_LIST_5 starts
        // a reload, and every other code is ignored.
        when (messageEvent.code) {

            Constants.EVENTBUS_REFRESH_LIST_5 -> {
                //刷新挂拆列表
                showProgressDialog("")
                presenter.getOrderApartsByID(agentDepotOrder?.orderID ?: "")
            }

        }
    }

}
