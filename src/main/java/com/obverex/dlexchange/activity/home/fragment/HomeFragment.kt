/*
 * Drives the home screen: it picks one of five role-specific shortcut panels from the logged-in
 * user's profile, and fills a banner carousel, a scrolling notice line, a horizontal price list
 * and a paged vertical list of trade alerts. init wires the views and listeners, and initNetData
 * asks the presenter for alerts, banners and notices. The presenter answers through the HomeView
 * success and failure callbacks further down. The price list is requested only after the
 * permission request succeeds and a one-shot location fix returns a province, city and district.
 * The paging state (currentPage, isRefresh) is shared between the refresh and load-more listeners
 * and the alert callbacks.
 */
package com.obverex.dlexchange.activity.home.fragment

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.OnClick
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.google.gson.Gson
import com.obverex.dlexchange.MyApplication
import com.obverex.dlexchange.R
import com.obverex.dlexchange.activity.agentFunction.AgentCDManagementActivity
import com.obverex.dlexchange.activity.bannerImgLoader.GlideImageLoader
import com.obverex.dlexchange.activity.base.BaseFragment
import com.obverex.dlexchange.activity.base.dialog.TipsDialog
import com.obverex.dlexchange.activity.cdManagement.CDManagementActivity
import com.obverex.dlexchange.activity.depotFunction.DepotMyTaskActivity
import com.obverex.dlexchange.activity.depotManagement.DepotManagementActivity
import com.obverex.dlexchange.activity.fundManagement.FundManagementActivity
import com.obverex.dlexchange.activity.home.fragment.adapter.FoodInforAdapter
import com.obverex.dlexchange.activity.home.fragment.adapter.TradeAlertsAdapter
import com.obverex.dlexchange.activity.home.fragment.bean.TradeAlerts
import com.obverex.dlexchange.activity.home.fragment.present.HomePresent
import com.obverex.dlexchange.activity.home.fragment.view.HomeView
import com.obverex.dlexchange.activity.login.PersonalOpenAccountActivity
import com.obverex.dlexchange.activity.login.WebViewTipsActivity
import com.obverex.dlexchange.activity.news.NewsCollectActivity
import com.obverex.dlexchange.activity.transactionFunction.MyTransaction2Activity
import com.obverex.dlexchange.activity.transactionFunction.MyTransactionActivity
import com.obverex.dlexchange.activity.userCenter.MyNewsActivity
import com.obverex.dlexchange.activity.userCenter.UserCenter2Activity
import com.obverex.dlexchange.activity.userCenter.UserCenter3Activity
import com.obverex.dlexchange.activity.userCenter.UserCenterActivity
import com.obverex.dlexchange.bean.BannerBean
import com.obverex.dlexchange.bean.FeedHistoryBean
import com.obverex.dlexchange.bean.HomePricesBean
import com.obverex.dlexchange.constants.Constants
import com.obverex.dlexchange.core.bean.MessageEvent
import com.obverex.dlexchange.ui.AlwaysMarqueeTextView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.tbruyelle.rxpermissions2.RxPermissions
import com.youth.banner.Banner
import com.youth.banner.BannerConfig
import org.greenrobot.eventbus.EventBus

/**
 * Serves as the HomeView handed to HomePresent, since createView returns this, and as the click
 * listener passed into FoodInforAdapter for price items.
 */
class HomeFragment : BaseFragment<HomeView, HomePresent>(), HomeView,
        FoodInforAdapter.OnItemClickedListener {

    @BindView(R.id.visitor_my_form_layout)
    lateinit var visitorMyFormLayout: LinearLayout
    @BindView(R.id.visitor_my_broker_layout)
    lateinit var visitorMyBrokerLayout: LinearLayout
    @BindView(R.id.visitor_user_center_layout)
    lateinit var visitorUserCenterLayout: LinearLayout
    @BindView(R.id.visitor_login_layout)
    lateinit var visitorLoginLayout: LinearLayout
    /**
     * visitorLayout, personUnopenLayout, personOpenedLayout, agentLayout and depotLayout are the
     * five panel containers that changeLayout switches between.
     */
    @BindView(R.id.visitor_layout)
    lateinit var visitorLayout: LinearLayout
    @BindView(R.id.person_unopen_open_layout)
    lateinit var personUnopenOpenLayout: LinearLayout
    @BindView(R.id.person_unopen_user_center_layout)
    lateinit var personUnopenUserCenterLayout: LinearLayout
    @BindView(R.id.person_unopen_fund_management_layout)
    lateinit var personUnopenFundManagementLayout: LinearLayout
    @BindView(R.id.person_unopen_my_form_layout)
    lateinit var personUnopenMyFormLayout: LinearLayout
    @BindView(R.id.person_opened_user_center_layout)
    lateinit var personOpenedUserCenterLayout: LinearLayout
    @BindView(R.id.person_opened_fund_management_layout)
    lateinit var personOpenedFundManagementLayout: LinearLayout
    @BindView(R.id.person_opened_transaction_query_layout)
    lateinit var personOpenedTransactionQueryLayout: LinearLayout
    @BindView(R.id.person_opened_my_form_layout)
    lateinit var personOpenedMyFormLayout: LinearLayout
    @BindView(R.id.person_unopen_layout)
    lateinit var personUnopenLayout: LinearLayout
    @BindView(R.id.person_opened_layout)
    lateinit var personOpenedLayout: LinearLayout
    @BindView(R.id.agent_user_center_layout)
    lateinit var agentOpenedUserCenterLayout: LinearLayout
    @BindView(R.id.agent_warehouse_management_layout)
    lateinit var agentWarehouseManagementLayout: LinearLayout
    @BindView(R.id.agent_inquiry_management_layout)
    lateinit var agentInquiryManagementLayout: LinearLayout
    @BindView(R.id.agent_my_form_layout)
    lateinit var agentMyFormLayout: LinearLayout
    @BindView(R.id.agent_layout)
    lateinit var agentLayout: LinearLayout
    /**
     * Horizontal list of HomePricesBean items from listData, hidden whenever there are no prices
     * to show.
     */
    @BindView(R.id.recycler_view)
    lateinit var recyclerView: RecyclerView
    /**
     * Vertical, paged list of TradeAlerts backed by dataList.
     */
    @BindView(R.id.recycler_view2)
    lateinit var recyclerView2: RecyclerView
    @BindView(R.id.refresh_layout)
    lateinit var refreshLayout: SmartRefreshLayout
    @BindView(R.id.depot_user_center_layout)
    lateinit var depotUserCenterLayout: LinearLayout
    @BindView(R.id.depot_task_layout)
    lateinit var depotTaskLayout: LinearLayout
    @BindView(R.id.depot_news_layout)
    lateinit var depotNewsLayout: LinearLayout
    @BindView(R.id.depot_collections_layout)
    lateinit var depotCollectionsLayout: LinearLayout
    @BindView(R.id.depot_layout)
    lateinit var depotLayout: LinearLayout
    @BindView(R.id.banner)
    lateinit var banner: Banner
    @BindView(R.id.scroll_tv)
    lateinit var scrollTv: AlwaysMarqueeTextView
    /**
     * Set before every alert request; true means the next successful page replaces dataList, and
     * false means it is appended.
     */
    private var isRefresh = false
    /**
     * Created in initLocation, started only after the permission request succeeds, and stopped and
     * destroyed in onStop; within this class it is assigned only from init.
     */
    private var mLocationClient: AMapLocationClient? = null
    //布局类型：1游客 2未开户 3已开户 4代理 5库点
    private var lastUserType = 1
    /**
     * Order matters: initLocation must run before getPermision, because the permission result
     * starts mLocationClient and does nothing if it is still null.
     */
    override fun init() {
        //广告栏
        banner.setImageLoader(GlideImageLoader())
        banner.setDelayTime(2000)
        banner.setIndicatorGravity(BannerConfig.CENTER)
        // Position indexes bannerList, which getBannerListSuccess fills in the same order as the
        // images given to the banner; a blank bannerUrl makes the click do nothing.
        banner.setOnBannerListener { position ->
            if (!bannerList[position].bannerUrl.isBlank()) {
                val intent = Intent(context, WebViewTipsActivity::class.java)
                intent.putExtra("webUrl", bannerList[position].bannerUrl)
                startActivity(intent)
            }
        }
        //价格列表
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = RecyclerView.HORIZONTAL //设置水平显示
        recyclerView.layoutManager = layoutManager
        // Adapters are created once and reattached on later init calls; the backing lists are
        // fields, so loaded data stays when the view is rebuilt.
        if (foodInforAdapter == null) {
            foodInforAdapter = FoodInforAdapter(context, listData, this)
        }
        recyclerView.adapter = foodInforAdapter
        val layoutManager2 = LinearLayoutManager(context)
        layoutManager2.orientation = RecyclerView.VERTICAL //设置垂直显示
        recyclerView2.layoutManager = layoutManager2
        if (adapter == null) {
            adapter = TradeAlertsAdapter(context, dataList)
        }
        recyclerView2.adapter = adapter

        // Load-more moves to the next page before asking, e.g. page 2 becomes 3; if the request
        // fails, getTradeAlertsFail steps it back to 2.
        refreshLayout.setOnLoadMoreListener(OnLoadMoreListener { refreshLayout ->
            isRefresh = false
            currentPage += 1
            presenter.getTradeAlerts(currentPage.toString() + "", pageSize.toString() + "")
        })
        // Pull-to-refresh restarts at page 1 and sets isRefresh, so the success callback clears
        // dataList before adding the new page.
        refreshLayout.setOnRefreshListener(OnRefreshListener { refreshLayout ->
            isRefresh = true
            currentPage = 1
            presenter.getTradeAlerts(currentPage.toString() + "", pageSize.toString() + "")
        })
        initLocation()
        getPermision()
    }

    /**
     * Recomputes the user type on every resume, so the panels follow a login or logout that
     * happened in another screen.
     */
    override fun onResume() {
        super.onResume()

        var currentUserType = 1
        // Mapping: userType 1 (personal) and 2 (enterprise) give 2 when userBanktype is 1 and 3
        // when it is 2, except that a personal user with userPerstate "3" still gets 2. Types 3
        // and 4 give 4, type 5 gives 5, and anything else gives 1. Example: userType 1,
        // userBanktype 2, userPerstate "3" gives 2.
        if (MyApplication.instance!!.isLogin) { //已经登录
            currentUserType = when (MyApplication.instance!!.userDetailBean.userType) {
                1 -> when (MyApplication.instance!!.userDetailBean.userBanktype) {
                    1 -> {//未开户的个人
                        2
                    }
                    2 -> {//已开户的个人
                        if (MyApplication.instance!!.userDetailBean.userPerstate == "3") 2 else 3
                    }
                    else -> 1
                }
                2 -> when (MyApplication.instance!!.userDetailBean.userBanktype) {
                    1 -> {//未开户的企业
                        2
                    }
                    2 -> {//已开户的企业
                        3
                    }
                    else -> 1
                }
                3, 4 -> 4
                5 -> 5
                else -> 1
            }
        }
        // Only switches the panels when the type actually changed, which avoids redundant
        // visibility updates on ordinary resumes.
        if (currentUserType != lastUserType) { //可能是刚登录或者登出
            changeLayout(currentUserType)
            lastUserType = currentUserType
        }
    }

    /**
     * Loads the first alert page as a replacement, using whatever currentPage holds, and also
     * fetches banners and the first 10 notices.
     */
    override fun initNetData() { //获取交易提示
        isRefresh = true
        presenter.getTradeAlerts(currentPage.toString() + "", pageSize.toString() + "")
        //获取广告栏
        presenter.getBannerList()
        //公告列表
        presenter.getNoticeList("1", "10")

    }

    /**
     * The fragment is its own HomeView, so presenter callbacks land in the overrides below.
     */
    override fun createView(): HomeView {
        return this
    }

    override fun createPresenter(): HomePresent {
        return HomePresent()
    }

    override fun getContentViewId(): Int =
        R.layout.fragment_home

    /**
     * Stops the banner's auto-play and ends location updates when the fragment leaves the screen;
     * getBannerListSuccess starts auto-play again.
     */
    override fun onStop() {
        super.onStop()
        banner.stopAutoPlay()
        mLocationClient?.stopLocation()
        mLocationClient?.onDestroy()
    }

    /**
     * Sets up a single high-accuracy fix; the listener stores the city in MyApplication and drives
     * the price list request.
     */
    private fun initLocation() {
        mLocationClient = null
        mLocationClient = AMapLocationClient(context)
        val option = AMapLocationClientOption()
        //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        option.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
        //获取一次定位结果：
        //该方法默认为false。
        option.isOnceLocation = true
        //获取最近3s内精度最高的一次定位结果：
        //设置setOnceLocationLatest(boolean b)接口为true，启动定位时SDK会返回最近3s内精度最高的一次定位结果。如果设置其为true，setOnceLocation(boolean b)接口也会被设置为true，反之不会，默认为false。
        option.isOnceLocationLatest = true
        mLocationClient?.setLocationOption(option)
        // A null result is ignored; errorCode 0 means success, and any other code only shows a
        // toast.
        mLocationClient?.setLocationListener { aMapLocation ->
            if (aMapLocation != null) {
                if (aMapLocation.errorCode == 0) {
                    aMapLocation.city
                    MyApplication.instance?.currentCity = aMapLocation.city
                    // Prices are requested only when province, city and district are all
                    // non-blank; otherwise the price list is hidden, because no area can be
                    // queried.
                    if (!aMapLocation.province.isBlank() && !aMapLocation.city.isBlank() && !aMapLocation.district.isBlank()) {
                        presenter.getSpotGoodsOffer(aMapLocation.province, aMapLocation.city, aMapLocation.district)
                    } else {
                        recyclerView.visibility = View.GONE
                    }
                } else {
                    //显示失败信息
                    showToast("获取位置失败")
                }
            }
        }
    }

    @SuppressLint("CheckResult")
    private fun getPermision() {
        // RxPermissions emits one combined boolean for all five permissions, which is true only
        // when every one is granted, so a single denial blocks location.
        val rxPermissions = RxPermissions(this)
        rxPermissions
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.READ_PHONE_STATE)
                .subscribe { aBoolean: Boolean ->
                    if (aBoolean) {
                        mLocationClient?.startLocation()
                    } else {
                        showSnackbar(banner, "定位权限没有授权，无法获取定位信息")
                    }
                }
    }


    /**
     * Asks for confirmation first; only the commit button calls goLogin(false, true).
     */
    private fun needLogin() {

        var dialog = TipsDialog("当前功能需要登录，需要跳转登录吗？")
        dialog!!.setOnCommitClickedListener(object : TipsDialog.OnButtonClickedListener {
            override fun onCommitClicked() {
                goLogin(false, true)
            }
        })
        dialog.show(activity!!.supportFragmentManager, "")
    }

    /**
     * Same confirm-then-act pattern as needLogin, but the commit button opens the personal
     * account-opening screen.
     */
    private fun needOpenAccount() {

        var dialog = TipsDialog("当前功能需要开户，需要前往开户吗？")
        dialog!!.setOnCommitClickedListener(object : TipsDialog.OnButtonClickedListener {
            override fun onCommitClicked() {
                startActivity(Intent(context, PersonalOpenAccountActivity::class.java))
            }
        })
        dialog.show(activity!!.supportFragmentManager, "")
    }

    /**
     * Translates the numeric type from onResume into the flag overload; values outside 1 to 5
     * change nothing.
     */
    private fun changeLayout(layoutId: Int) {
        when (layoutId) {
            1 -> {
                changeLayout(showVisitor = true)
            }
            2 -> {
                changeLayout(showPersonUnopen = true)
            }
            3 -> {
                changeLayout(showPersonOpened = true)
            }
            4 -> {
                changeLayout(showAgent = true)
            }
            5 -> {
                changeLayout(showDepot = true)
            }
        }
    }

    /**
     * All flags default to false and every panel is set on each call, so passing one flag leaves
     * exactly that panel visible.
     */
    private fun changeLayout(showVisitor: Boolean = false, showPersonUnopen: Boolean = false,
                     showPersonOpened: Boolean = false, showAgent: Boolean = false, showDepot: Boolean = false) {
        if (showVisitor) {
            visitorLayout.visibility = View.VISIBLE
        } else {
            visitorLayout.visibility = View.GONE
        }
        if (showPersonUnopen) {
            personUnopenLayout.visibility = View.VISIBLE
        } else {
            personUnopenLayout.visibility = View.GONE
        }
        if (showPersonOpened) {
            personOpenedLayout.visibility = View.VISIBLE
        } else {
            personOpenedLayout.visibility = View.GONE
        }
        if (showAgent) {
            agentLayout.visibility = View.VISIBLE
        } else {
            agentLayout.visibility = View.GONE
        }
        if (showDepot) {
            depotLayout.visibility = View.VISIBLE
        } else {
            depotLayout.visibility = View.GONE
        }
    }

    /**
     * The adapters keep references to these lists, so they are changed in place and then notified
     * rather than replaced.
     */
    private var foodInforAdapter: FoodInforAdapter? = null
    private val listData: MutableList<HomePricesBean> = ArrayList()
    private val bannerList: MutableList<BannerBean> = ArrayList()

    private var adapter: TradeAlertsAdapter? = null
    private val dataList: MutableList<TradeAlerts> = ArrayList()
    /**
     * 1-based page index, sent to the presenter as a string together with the fixed page size of
     * 10.
     */
    private var currentPage = 1

    private var pageSize = 10

    /**
     * On refresh the old alerts are dropped. On load-more, when the new page's first dataDate
     * equals the last stored one, every new item with that date gets dataType 2 (the title type,
     * per the existing comment). Example: stored list ends on date D and the new page is [D, D,
     * E]; the two D items become type 2 and E keeps its type.
     */
    override fun getTradeAlertsSuccess(list: List<TradeAlerts>) {
        if (isRefresh) {
            dataList.clear()
        } else {
            if (list.isNotEmpty() && dataList.isNotEmpty()) {
                //设置标题类型
                if (list.first().dataDate == dataList.last().dataDate) {
                    for (item in list) {
                        if (dataList.last().dataDate == item.dataDate) {
                            item.dataType = 2
                        }
                    }
                }
            }
        }
        dataList.addAll(list)
        adapter?.notifyDataSetChanged()

        // Both the refresh and the load-more spinner are finished, because either gesture may have
        // started the request; the isInitialized check skips this while refreshLayout is not
        // bound.
        if (this::refreshLayout.isInitialized) {
            refreshLayout.finishRefresh()
            refreshLayout.finishLoadMore()
        }
    }

    /**
     * Undoes the page increment from load-more so the next attempt asks for the same page again;
     * refresh failures keep page 1.
     */
    override fun getTradeAlertsFail(string: String) {
        if (!isRefresh && currentPage > 1) {
            currentPage -= 1
        }
        if (this::refreshLayout.isInitialized) {
            refreshLayout.finishRefresh()
            refreshLayout.finishLoadMore()
        }
        showSnackbar(banner, string)
    }

    /**
     * The banner list is appended rather than replaced, so click positions resolve against it; the
     * carousel is started, then auto-play begins.
     */
    override fun getBannerListSuccess(bannerList: List<BannerBean>) {
        this.bannerList.addAll(bannerList)
        banner.setImages(bannerList)
        banner.start()
        banner.startAutoPlay()
    }

    override fun getBannerListFail(string: String) {
        showSnackbar(banner, string)
    }

    /**
     * Joins all notice texts with four spaces into one string for the marquee; an empty result
     * leaves the previous text in place.
     */
    override fun getNoticeListSuccess(feedHistoryList: List<FeedHistoryBean>) {
        if (feedHistoryList.isNotEmpty()) {
            val builder = StringBuilder()
            for (item in feedHistoryList) {
                builder.append(item.noticeText).append("    ")
            }
            scrollTv.text = builder.toString()
        }
    }

    override fun getNoticeListFail(string: String) {
        showSnackbar(banner, string)
    }

    /**
     * Replaces the prices wholesale; an empty answer hides the horizontal list instead of showing
     * a blank row.
     */
    override fun getSpotGoodsOfferSuccess(homePricesBean: List<HomePricesBean>) {
        listData.clear()
        listData.addAll(homePricesBean)
        foodInforAdapter?.notifyDataSetChanged()
        if (listData.isEmpty()) {
            recyclerView.visibility = View.GONE
        } else {
            recyclerView?.visibility = View.VISIBLE
        }
    }

    override fun getSpotGoodsOfferFail(string: String) {
        showSnackbar(banner, string)
    }

    /**
     * Posts the tapped price as JSON in a sticky EventBus event, so a subscriber that registers
     * later still receives it.
     */
    override fun onItemClicked(data: HomePricesBean) {
        EventBus.getDefault().postSticky(MessageEvent(Constants.EVENTBUS_GO_QUTATION, Gson().toJson(data)))
    }

    /**
     * One handler serves every shortcut tile across all five panels; onViewClicked routes by view
     * id.
     */
    @OnClick(R.id.agent_inquiry_management_layout,
            R.id.agent_my_form_layout, R.id.agent_user_center_layout,
            R.id.depot_user_center_layout, R.id.depot_task_layout,
            R.id.depot_news_layout, R.id.depot_collections_layout,
            R.id.person_opened_fund_management_layout,
            R.id.person_opened_transaction_query_layout, R.id.person_opened_my_form_layout,
            R.id.person_opened_user_center_layout,
            R.id.person_unopen_fund_management_layout, R.id.person_unopen_open_layout,
            R.id.person_unopen_my_form_layout, R.id.person_unopen_user_center_layout,
            R.id.visitor_login_layout,
            R.id.visitor_my_broker_layout, R.id.visitor_my_form_layout,
            R.id.visitor_user_center_layout,
            R.id.agent_warehouse_management_layout, 2131232116)
    /**
     * Most tiles simply open a screen; the personal tiles also check the account state held in
     * MyApplication before acting.
     */
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.agent_user_center_layout -> {
                startActivity(Intent(context, UserCenter2Activity::class.java))
            }
            R.id.agent_warehouse_management_layout -> {
                startActivity(Intent(context, DepotManagementActivity::class.java))
            }
            R.id.agent_inquiry_management_layout -> {
                startActivity(Intent(context, MyTransaction2Activity::class.java))
            }
            R.id.agent_my_form_layout -> {
                startActivity(Intent(context, AgentCDManagementActivity::class.java))
            }
            R.id.depot_user_center_layout -> {
                startActivity(Intent(context, UserCenter3Activity::class.java))
            }
            R.id.depot_task_layout -> {
                startActivity(Intent(context, DepotMyTaskActivity::class.java))
            }
            R.id.depot_news_layout -> {
                startActivity(Intent(context, MyNewsActivity::class.java))
            }
            // Started through the context rather than the fragment's startActivity; the effect is
            // the same activity launch.
            R.id.depot_collections_layout -> {
                val intent = Intent(context, NewsCollectActivity::class.java)
                context!!.startActivity(intent)
            }
            R.id.person_opened_user_center_layout -> {
                startActivity(Intent(context, UserCenterActivity::class.java))
            }
            R.id.person_opened_fund_management_layout -> {
                startActivity(Intent(context, FundManagementActivity::class.java))
            }
            // Enterprise users open transactions directly. Personal users see an under-review
            // message for userPerstate "1" and open transactions for "2"; any other state does
            // nothing.
            R.id.person_opened_transaction_query_layout -> { //获取开户状态
                if (MyApplication.instance!!.userDetailBean.userType == 2) {
                    startActivity(Intent(context, MyTransactionActivity::class.java))
                } else if (MyApplication.instance!!.userDetailBean.userType == 1) {
                    if (MyApplication.instance!!.userDetailBean.userPerstate == "1") {
                        showSnackbar(banner, "开户申请正在审核中")
                    } else if (MyApplication.instance!!.userDetailBean.userPerstate == "2") {
                        startActivity(Intent(context, MyTransactionActivity::class.java))
                    }
                }
            }
            R.id.person_opened_my_form_layout -> {
                startActivity(Intent(context, CDManagementActivity::class.java))
            }
            R.id.person_unopen_user_center_layout -> {
                startActivity(Intent(context, UserCenterActivity::class.java))
            }
            // For an unopened personal account, state "1" means the application is under review;
            // otherwise the user is offered account opening.
            R.id.person_unopen_fund_management_layout -> {
                if (MyApplication.instance!!.userDetailBean.userPerstate == "1") { //审核中
                    showSnackbar(scrollTv, "开户申请正在审核中")
                } else {
                    needOpenAccount()
                }
            }
            // Blocks a second application while one is under review, and otherwise opens the
            // account-opening screen directly without a dialog.
            R.id.person_unopen_open_layout -> {
                if (MyApplication.instance!!.userDetailBean.userPerstate == "1") { //审核中
                    showSnackbar(scrollTv, "开户申请正在审核中")
                } else {
                    startActivity(Intent(context, PersonalOpenAccountActivity::class.java))
                }
            }
            R.id.person_unopen_my_form_layout -> {
                if (MyApplication.instance!!.userDetailBean.userPerstate == "1") { //审核中
                    showSnackbar(scrollTv, "开户申请正在审核中")
                } else {
                    needOpenAccount()
                }
            }
            // Visitor tiles other than login only prompt for login, because those features need a
            // signed-in user.
            R.id.visitor_user_center_layout, R.id.visitor_my_form_layout -> {
                needLogin()
            }
            R.id.visitor_login_layout -> {
                goLogin(false, true)
            }
            R.id.visitor_my_broker_layout -> {
                needLogin()
            }
        }

    }
}
