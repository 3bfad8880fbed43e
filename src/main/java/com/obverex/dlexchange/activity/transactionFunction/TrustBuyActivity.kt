/*
 * Shows a paged, searchable and filterable table of buy-order listings, and opens a detail screen
 * when a row is tapped. init wires the search key, pull-to-refresh and load-more to one presenter
 * request and fires the first load; the presenter answers through the TrustBuyView callbacks
 * further down. currentPage, isRefresh, searchText and the three filter strings are shared by
 * every request path. Each path must set isRefresh and currentPage before calling the presenter,
 * because the success and fail callbacks read them to choose between replacing rows and appending
 * them. EventBus is registered at the end of init and unregistered in onDestroy, so a refresh
 * event can reload the list from elsewhere.
 */
package com.obverex.dlexchange.activity.transactionFunction

import android.content.Context
import android.content.Intent
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.text.Editable
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import butterknife.BindView
import butterknife.OnClick
import butterknife.OnTextChanged

import com.bin.david.form.core.SmartTable
import com.bin.david.form.core.TableConfig
import com.bin.david.form.data.CellInfo
import com.bin.david.form.data.column.Column
import com.bin.david.form.data.format.IFormat
import com.bin.david.form.data.format.bg.BaseBackgroundFormat
import com.bin.david.form.data.format.bg.ICellBackgroundFormat
import com.bin.david.form.data.format.draw.TextDrawFormat
import com.bin.david.form.data.format.draw.TextImageDrawFormat
import com.bin.david.form.data.style.FontStyle
import com.bin.david.form.data.table.TableData
import com.bin.david.form.utils.DensityUtils
import com.bin.david.form.utils.DrawUtils
import com.obverex.dlexchange.R
import com.obverex.dlexchange.activity.base.BaseActivity
import com.obverex.dlexchange.activity.home.HomeActivity
import com.obverex.dlexchange.activity.transactionFunction.dialog.TransacScreenDialog
import com.obverex.dlexchange.activity.transactionFunction.present.TrustBuyPresent
import com.obverex.dlexchange.activity.transactionFunction.view.TrustBuyView
import com.obverex.dlexchange.bean.GoodsCateGoryBean
import com.obverex.dlexchange.bean.TrustBuyBean
import com.obverex.dlexchange.bean.TrustBuyBeanTable
import com.obverex.dlexchange.constants.Constants
import com.obverex.dlexchange.core.bean.MessageEvent
import com.obverex.dlexchange.core.managers.ActivitiesManager
import com.obverex.dlexchange.core.utils.DisplayHelper
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

import java.math.BigDecimal

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 *
 * 委托求购
 *
 */

class TrustBuyActivity : BaseActivity<TrustBuyView, TrustBuyPresent>(), TrustBuyView {
    /**
     * The activity itself implements TrustBuyView, so the success and fail callbacks below are
     * what the presenter's results reach.
     */
    override fun createView(): TrustBuyView {
        return this
    }

    override fun createPresenter(): TrustBuyPresent {
        return TrustBuyPresent()
    }

    override fun setStatusBarColor(): Int {
        // setDark(false) runs as a side effect before the colour is returned.
        setDark(false)
        return resources.getColor(R.color.main_color)
    }

    @BindView(R.id.no_data_layout)
    lateinit var noDataLayout: LinearLayout

    @BindView(R.id.screen_layout)
    lateinit var screenLayout: LinearLayout

    @BindView(R.id.drop_down_iv)
    lateinit var dropDownIv: ImageView

    @BindView(R.id.refresh_layout)
    lateinit var refreshLayout: SmartRefreshLayout

    @BindView(R.id.search_edit)
    lateinit var searchEdit: EditText

    /**
     * Filled only by getConfigTypeMapSuccess and handed to the filter dialog, so a dialog opened
     * before that callback arrives gets an empty list.
     */
    private var goodsCateGoryBeanList: MutableList<GoodsCateGoryBean> = ArrayList() //商品分类
    private var contentList2: MutableList<TrustBuyBeanTable> = ArrayList() //table bean
    /**
     * Built once in initTable and reused by initTableData each time a refresh rebuilds the
     * TableData, so they are non-null whenever initTableData runs.
     */
    private var column1: Column<String>? = null
    private var column2: Column<String>? = null
    private var column3: Column<BigDecimal>? = null
    private var column4: Column<BigDecimal>? = null
    private var column5: Column<BigDecimal>? = null
    private var column6: Column<BigDecimal>? = null
    private var column7: Column<BigDecimal>? = null
    private var column8: Column<Int>? = null
    private var column9: Column<String>? = null
    private var column10: Column<String>? = null
    private var column11: Column<String>? = null
    private var column12: Column<String>? = null
    private var column13: Column<String>? = null
    /**
     * Page numbers are 1-based and sent as strings together with the fixed page size of 10.
     */
    private var currentPage = 1
    private var pageSize = 10
    /**
     * Set by the filter dialog's commit, reset to empty by its cancel, and passed unchanged on
     * every request together with the search text.
     */
    private var orderYear = ""
    private var grainIDs = ""
    private var orderGbgrade = ""
    private var searchText = ""

    /**
     * Read by getMyQuotePriceListSuccess and getMyQuotePriceListFail, so it must describe the
     * request currently in flight.
     */
    private var isRefresh = false //是否刷新，false为加载，true为刷新

    @BindView(R.id.back_iv)
    lateinit var backIv: ImageView

    @BindView(R.id.right_iv)
    lateinit var rightIv: ImageView

    @BindView(R.id.smart_table)
    lateinit var smartTable: SmartTable<TrustBuyBeanTable>

    override fun init() {
        searchEdit.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Only the keyboard's search action reloads. Returning false leaves the action
                // unconsumed, so the editor still gets its default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    isRefresh = true
                    currentPage = 1
                    searchText = searchEdit.text.toString()
                    showProgressDialog("")
                    presenter.getMyQuotePriceList(
                        searchText, grainIDs,
                        orderGbgrade, orderYear, currentPage.toString(), pageSize.toString()
                    )
                }
                return false
            }
        })

        refreshLayout.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(it: RefreshLayout) {
                isRefresh = false
                // The page number is advanced before the request is made. If the request fails, it
                // is rolled back in getMyQuotePriceListFail, so the next load-more retries it.
                ++currentPage
                presenter.getMyQuotePriceList(
                    searchText, grainIDs,
                    orderGbgrade, orderYear, currentPage.toString(), pageSize.toString()
                )
            }
        })

        refreshLayout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(it: RefreshLayout) {
                // A pull-to-refresh re-reads the search box and restarts at page 1, so the rows
                // are replaced rather than appended.
                isRefresh = true
                currentPage = 1
                searchText = searchEdit.text.toString()
                presenter.getMyQuotePriceList(
                    searchText, grainIDs,
                    orderGbgrade, orderYear, currentPage.toString(), pageSize.toString()
                )
            }
        })

        // The first load leaves isRefresh false with page 1. Its success still adds rows, because
        // tableData is null at that point; that null check is what builds the table. The category
        // list is requested alongside it for the filter dialog.
        showProgressDialog("")
        presenter.getConfigTypeMap()
        presenter.getMyQuotePriceList(
            searchEdit.text.toString(), grainIDs,
            orderGbgrade, orderYear, currentPage.toString(), pageSize.toString()
        )
        // Registered after the first requests are sent. onDestroy unregisters it, which keeps the
        // bus from holding on to a finished activity.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    private fun initTable() {
        // The first column's value is the composite built in getMyQuotePriceListSuccess. Only the
        // part before the first "-" is shown, so "Wheat\n123-3" is displayed as "Wheat\n123".
        val firstColumnFormat = IFormat<String> {
            if (it == null) {
                ""
            } else {
                val split = it.split("-")
                split[0]
            }
        }
        // Drops trailing zeros without scientific notation: 12.500 shows as "12.5", and 100.00,
        // which stripTrailingZeros turns into 1E+2, still shows as "100".
        val bigDecimalFormat = IFormat<BigDecimal> {
            if (it == null) {
                ""
            } else {
                it.stripTrailingZeros().toPlainString()
            }
        }
        // Maps the market code to a label. Codes 1, 2 and 3 share one label, 4 and 5 each have
        // their own, and null or any other value shows "--".
        val iFormat = IFormat<Int> {
            if (it == null) {
                "--"
            } else {
                when (it) {
                    1, 2, 3 -> "协议交易"
                    4 -> "创新竞价"
                    5 -> "竞价交易"
                    else -> "--"
                }
            }
        }
        val size = DensityUtils.dp2px(this, 15f)
        val columnTextImageDrawFormat = object : TextImageDrawFormat<String>(
            size, size,
            0, DensityUtils.dp2px(this, 3f)
        ) {
            override fun getResourceID(t: String?, value: String?, position: Int): Int {
                if (t == null) {
                    return -1
                }
                val split = t.split("-")
                if (split.size < 2) {
                    return -1
                }
                return when (split[1]) {
                    "1" -> R.mipmap.ic_4
                    "3" -> R.mipmap.ic_2
                    else -> -1
                }
            }

            override fun getContext(): Context {
                return this@TrustBuyActivity
            }
        }
        val textDrawFormat = object : TextDrawFormat<String>() {
            override fun draw(c: Canvas?, rect: Rect?, cellInfo: CellInfo<String>?, config: TableConfig?) {
                val paint = Paint()
                val data = cellInfo?.data
                when {
                    data != null && data.startsWith("+") -> {
                        paint.setColor(ContextCompat.getColor(this@TrustBuyActivity, R.color.fourth_color))
                    }
                    data != null && data.startsWith("-") -> {
                        paint.setColor(ContextCompat.getColor(this@TrustBuyActivity, R.color.green_5))
                    }
                    else -> {
                        paint.setColor(ContextCompat.getColor(this@TrustBuyActivity, R.color.register_text_color))
                    }
                }
                paint.flags = Paint.ANTI_ALIAS_FLAG
                paint.textSize = DisplayHelper.dp2px(this@TrustBuyActivity, 15).toFloat()
                paint.textAlign = Paint.Align.CENTER
                DrawUtils.drawSingleText(c, paint, rect, cellInfo!!.value)
            }
        }

        // 第一个是列名，第二个是属性名
        column1 = Column("品类", "firstColumn", firstColumnFormat)
        column2 = Column("品种", "trustBuyBean.grainVarietyName")
        column3 = Column("出售数量(吨)", "trustBuyBean.orderNumber", bigDecimalFormat)
        column4 = Column("挂拍价(元/吨)", "trustBuyBean.orderQuotedprice", bigDecimalFormat)
        column5 = Column("剩余数量(吨)", "trustBuyBean.residualNumber", bigDecimalFormat)
        column6 = Column("委托价(元/吨)", "trustBuyBean.apartMaxprice", bigDecimalFormat)
        column7 = Column("委托数量(吨)", "trustBuyBean.apartMaxton", bigDecimalFormat)
        column8 = Column("交易市场", "trustBuyBean.orderTradmarket", iFormat)
        column9 = Column("等级", "trustBuyBean.orderGbgrade")
        column10 = Column("年份", "trustBuyBean.orderYear")
        column11 = Column("交易商", "trustBuyBean.userName")
        column12 = Column("实际存粮地点", "trustBuyBean.depotName")
        column13 = Column("最后交易日", "trustBuyBean.orderEnddate")
        // The TableData must be attached before the config calls below are applied to the same
        // table.
        initTableData()
        smartTable.config.setContentStyle(
            FontStyle(
                DisplayHelper.dp2px(this, 15),
                ContextCompat.getColor(this, R.color.register_text_color)
            )
        )
        smartTable.config.setColumnTitleStyle(
            FontStyle(
                DisplayHelper.dp2px(
                    this,
                    16
                ), ContextCompat.getColor(this, R.color.gray_2)
            )
        )
        smartTable.config.setVerticalPadding(DisplayHelper.dp2px(this, 5))
        smartTable.config.setColumnTitleVerticalPadding(DisplayHelper.dp2px(this, 8))

        //固定第一行
        smartTable.config.setFixedTitle(true)
        // Pins the category column so that it stays in view while the other twelve columns scroll
        // sideways.
        column1?.setFixed(true)

        //设置不显示列号
        smartTable.config.setShowXSequence(false)
        smartTable.config.setShowYSequence(false)
        //设置不显示标题
        smartTable.config.setShowTableTitle(false)
        smartTable.config.setColumnTitleBackground(
            BaseBackgroundFormat(
                ContextCompat.getColor(this,
                    R.color.gray_13
                )
            )
        )
        // Stripes the rows: cells whose row index is odd (the 2nd, 4th and so on) get the same
        // gray as the title bar, and even rows keep the default background.
        smartTable.config.setContentCellBackgroundFormat(object : ICellBackgroundFormat<CellInfo<Any?>> {
            override fun drawBackground(canvas: Canvas?, rect: Rect?, cellInfo: CellInfo<Any?>?, paint: Paint?) {
                if (cellInfo != null && cellInfo.row % 2 == 1) {
                    paint?.setColor(
                        ContextCompat.getColor(
                            this@TrustBuyActivity,
                            R.color.gray_13
                        )
                    )
                    canvas?.drawRect(rect ?: Rect(), paint ?: Paint())
                }
            }

            override fun getTextColor(cellInfo: CellInfo<Any?>?): Int {
                return 0
            }
        })
    }

    /**
     * Each call builds a new TableData over contentList2 and replaces the table's data. This is
     * how a refresh swaps in the new rows.
     */
    private fun initTableData() {
        // 第一个参数是标题，第二个是数据列表，后面是各列
        // 要求列的属性名必须是对象的属性名
        val dataTable = TableData(
            "", contentList2, column1, column2, column3,
            column4, column5, column6, column7, column8,
            column9, column10, column11, column12, column13
        )
        // The tapped row index is used directly as an index into contentList2, so that list has to
        // stay in the same order as the rows on screen.
        dataTable.setOnItemClickListener(object : TableData.OnItemClickListener<Any> {
            override fun onClick(column: Column<Any>?, value: String?, t: Any?, col: Int, row: Int) {
                val intent = Intent(this@TrustBuyActivity, AgreeTransContainerActivity::class.java)
                // Transaction type 24 and the "data8" key are what AgreeTransContainerActivity
                // receives for this screen, together with the row's TrustBuyBean.
                intent.putExtra("transactionType", 24)
                intent.putExtra("data8", contentList2[row].trustBuyBean)
                startActivity(intent)
            }
        })
        smartTable.tableData = dataTable
    }

    /**
     * Opens the filter dialog preset with the last chosen filters. Cancel clears all three filters
     * and reloads from page 1, while commit stores the new ones, reloads and dismisses the dialog.
     */
    private fun showScreenDialog() {
        val levelDialog = TransacScreenDialog()
        levelDialog.setList(goodsCateGoryBeanList)
        levelDialog.setOnCommitListener(object : TransacScreenDialog.OnCommitListener {
            override fun onCancel() {
                currentPage = 1
                isRefresh = true
                orderGbgrade = ""
                grainIDs = ""
                orderYear = ""
                showProgressDialog("")
                presenter.getMyQuotePriceList(
                    searchEdit.text.toString(), grainIDs,
                    orderGbgrade, orderYear, currentPage.toString(), pageSize.toString()
                )
            }

            override fun onCommit(levelState: String, startTime: String, grainID: String) {
                currentPage = 1
                isRefresh = true
                orderGbgrade = levelState
                grainIDs = grainID
                orderYear = startTime
                showProgressDialog("")
                presenter.getMyQuotePriceList(
                    searchEdit.text.toString(), grainIDs,
                    orderGbgrade, orderYear, currentPage.toString(), pageSize.toString()
                )
                levelDialog.dismiss()
            }

        })
        levelDialog.setLastSelectedData(orderGbgrade, orderYear, grainIDs)
        if (getFragmentManager() != null) {
            levelDialog.show(supportFragmentManager, "")
        }
        // Clearing a non-blank search box fires onTextChanged with blank text, which sends a
        // further reload using the filters as they stand when the dialog opens.
        if (!searchEdit.text.isBlank()) {
            searchEdit.setText("")
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_trust_buy
    }

    @OnClick(R.id.back_iv, R.id.screen_layout, R.id.right_iv)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.back_iv -> finishActivity()
            R.id.screen_layout -> {
                showScreenDialog()
            }
            R.id.right_iv -> {
                // Posts the go-home event, then calls finishBrforeAppointActivity with
                // HomeActivity.
                EventBus.getDefault().post(MessageEvent(Constants.EVENTBUS_GO_HOME))
                ActivitiesManager.getInstance().finishBrforeAppointActivity(HomeActivity::class.java)
            }
        }
    }

    @OnTextChanged(value = [R.id.search_edit], callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    fun onTextChanged(s: Editable) {
        // Only blank text triggers a reload, so emptying the box brings back the list without a
        // text filter. Typing "abc" sends nothing until the search key is pressed.
        if (s.isBlank()) {
            isRefresh = true
            currentPage = 1
            searchText = searchEdit.text.toString()
            presenter.getMyQuotePriceList(
                searchText, grainIDs,
                orderGbgrade, orderYear, currentPage.toString(), pageSize.toString()
            )
        }
    }

    //获取商品分类成功
    override fun getConfigTypeMapSuccess(list: List<GoodsCateGoryBean>) {
        // Replaced, not appended, so a repeated category fetch does not duplicate entries.
        goodsCateGoryBeanList.clear()
        goodsCateGoryBeanList.addAll(list)
    }

    override fun getConfigTypeMapFail(string: String) {
    }

    /**
     * Three cases. On the first load tableData is null, so rows go into contentList2 and initTable
     * builds the table. On a refresh contentList2 is cleared, refilled and rebuilt through
     * initTableData. On a load-more the new rows go only to smartTable.addData.
     */
    override fun getMyQuotePriceListSuccess(trustBuyBeanList: List<TrustBuyBean>) {
        dismissProgressDialog()
        // The progress dialog is dismissed first in every case; the rest is skipped if the bound
        // views are not set yet.
        if (!this::refreshLayout.isInitialized) {
            return
        }
        if (isRefresh) {
            contentList2.clear()
        }
        val tempList: MutableList<TrustBuyBeanTable> = ArrayList()
        for (bean in trustBuyBeanList) {
            tempList.add(
                TrustBuyBeanTable(
                    bean.grainTypeName + "\n" + bean.orderQuotedid + "-"
                            + bean.orderTradmarket, bean
                )
            )
        }
        if (isRefresh || smartTable.tableData == null) {
            contentList2.addAll(tempList)
        }
        if (smartTable.tableData == null) {
            initTable()
        } else {
            if (!isRefresh) {
                smartTable.addData(tempList, true)
            } else {
                initTableData()
            }
        }
        // Both are finished whichever gesture started the request, since only one of them is
        // active at a time.
        refreshLayout.finishRefresh()
        refreshLayout.finishLoadMore()
        // Switches between the table and the empty-state layout based on how many rows
        // contentList2 holds after this update.
        if (contentList2.size > 0) {
            noDataLayout.visibility = View.GONE
            smartTable.visibility = View.VISIBLE
        } else {
            noDataLayout.visibility = View.VISIBLE
            smartTable.visibility = View.GONE
        }
    }

    override fun getMyQuotePriceListFail(string: String) {
        dismissProgressDialog()
        // The page is decremented only for a failed load-more past page 1. If page 3 fails it
        // drops back to 2, and the next load-more asks for 3 again. A failed refresh or first load
        // stays on page 1.
        if (!isRefresh && currentPage > 1) {
            --currentPage
        }
        // The error snackbar, anchored on backIv, and the end of the refresh or load-more
        // indicators happen only once the views are bound; the dialog dismissal above always runs.
        if (this::refreshLayout.isInitialized) {
            showSnackbar(backIv, string)
            refreshLayout.finishRefresh()
            refreshLayout.finishLoadMore()
        }
    }

    /**
     * Delivered on the main thread. Only EVENTBUS_REFRESH_LIST_8 is handled; autoRefresh starts
     * the pull-to-refresh, which reaches the onRefresh listener set in init. Other codes are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBusData(messageEvent: MessageEvent) {
        when (messageEvent.code) {
            Constants.EVENTBUS_REFRESH_LIST_8 -> {
                refreshLayout.autoRefresh()
            }
        }
    }
}
