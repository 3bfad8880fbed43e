/*
 * Shows a paged, searchable and filterable list of orders in a SmartTable, fed by a presenter that
 * fetches one page at a time and answers through the success and fail callbacks here. Every
 * request path (search action, pull-to-refresh, load-more, emptied search box, filter commit or
 * cancel, EventBus refresh) reads the shared fields currentPage, searchKey, isRefresh and the
 * three filter strings. Each path except load-more sets isRefresh and page 1 first, so the success
 * callback clears contentList2; load-more appends to it. The table is built on the first success,
 * then either notified or rebuilt, and a tapped row opens AgreeTransContainerActivity with that
 * row's order.
 */
package com.obverex.dlexchange.activity.transactionFunction.fragment

import android.content.Context
import android.content.Intent
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.os.Parcelable
import android.text.Editable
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
import com.obverex.dlexchange.activity.base.BaseFragment
import com.obverex.dlexchange.activity.home.HomeActivity
import com.obverex.dlexchange.activity.transactionFunction.AgreeTransContainerActivity
import com.obverex.dlexchange.activity.transactionFunction.MyBuyActivity
import com.obverex.dlexchange.activity.transactionFunction.dialog.TransacScreenDialog
import com.obverex.dlexchange.activity.transactionFunction.fragment.present.MySpecialField2Present
import com.obverex.dlexchange.activity.transactionFunction.fragment.view.MySpecialField2View
import com.obverex.dlexchange.bean.AgentDepotOrder
import com.obverex.dlexchange.bean.AgentDepotOrderTable
import com.obverex.dlexchange.bean.GoodsCateGoryBean
import com.obverex.dlexchange.constants.Constants
import com.obverex.dlexchange.core.bean.MessageEvent
import com.obverex.dlexchange.core.managers.ActivitiesManager
import com.obverex.dlexchange.core.utils.DisplayHelper
import com.scwang.smartrefresh.layout.SmartRefreshLayout

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MySpecialField2Fragment : BaseFragment<MySpecialField2View, MySpecialField2Present>(), MySpecialField2View {
    @BindView(R.id.back_iv)
    lateinit var backIv: ImageView
    @BindView(R.id.right_iv)
    lateinit var rightIv: ImageView
    @BindView(R.id.search_edit)
    lateinit var searchEdit: EditText
    @BindView(R.id.screen_layout)
    lateinit var screenLayout: LinearLayout
    @BindView(R.id.smart_table)
    lateinit var smartTable: SmartTable<AgentDepotOrderTable>
    @BindView(R.id.refresh_layout)
    lateinit var refreshLayout: SmartRefreshLayout
    @BindView(R.id.drop_down_iv)
    lateinit var dropDownIv: ImageView
    @BindView(R.id.no_data_layout)
    lateinit var noDataLayout: LinearLayout


    /**
     * Filled by getConfigTypeMapSuccess and handed to the filter dialog each time it opens; it
     * stays empty until that callback arrives.
     */
    private var goodsCateGoryBeanList: MutableList<GoodsCateGoryBean> = mutableListOf()
    /**
     * Backing list of the TableData; the row click handler indexes it by row, so it must hold the
     * same rows the table draws.
     */
    private var contentList2: MutableList<AgentDepotOrderTable> = mutableListOf()
    /**
     * Columns stay null until initTable assigns them, and initTableData passes them straight to
     * TableData, so it relies on initTable having run first.
     */
    private var column1: Column<String>? = null
    private var column2: Column<String>? = null
    private var column3: Column<String>? = null
    private var column4: Column<String>? = null
    private var column5: Column<Int>? = null
    private var column6: Column<String>? = null
    private var column7: Column<String>? = null
    private var column8: Column<String>? = null
    private var column9: Column<String>? = null
    private var column10: Column<Long>? = null
    private var column11: Column<Int>? = null
    private var column12: Column<String>? = null
    private var column13: Column<String>? = null


    /**
     * One-based page number, sent to the presenter as a string together with pageSize.
     */
    private var currentPage = 1
    /**
     * Search text of the last page-1 request; load-more reuses it so later pages match page 1 even
     * if the box has been edited since.
     */
    private var searchKey = ""
    private var pageSize = 10
    /**
     * Set by whichever request was started last; both callbacks read it to choose between clearing
     * or rebuilding and appending or rolling back.
     */
    private var isRefresh = false

    /**
     * The three filter values come from the dialog; they start empty and onCancel resets them to
     * empty.
     */
    private var orderYear = ""
    private var grainIDs = ""
    private var orderGbgrade = ""

    override fun getContentViewId(): Int {
        return R.layout.fragment_my_special_field_2
    }

    override fun createView(): MySpecialField2View {
        return this
    }

    override fun createPresenter(): MySpecialField2Present {
        return MySpecialField2Present()
    }

    /**
     * Left empty; the first loads are started from init instead.
     */
    override fun initNetData() {

    }

    /**
     * Wires the search, refresh and load-more listeners, registers for EventBus, and starts the
     * first loads: the config list for the filter dialog and page 1 with no filters.
     */
    override fun init() {
        searchEdit.setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, event ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    isRefresh = true
                    currentPage = 1
                    searchKey = searchEdit.text.toString()
                    showProgressDialog("")
                    // The search action restarts from page 1 with the typed text and records it in
                    // searchKey for later load-more requests.
                    getPresenter().getBuySpecialOrderList(searchEdit.text.toString(),grainIDs,orderGbgrade,orderYear,currentPage.toString(),pageSize.toString())
                }
            }
            // Returning false leaves the editor action unconsumed, so default handling still runs.
            false
        })
        refreshLayout.setOnLoadMoreListener {
            isRefresh = false
            // The page is advanced before the request and stepped back if the load-more fails.
            currentPage++
            getPresenter().getBuySpecialOrderList(searchKey,grainIDs,orderGbgrade,orderYear,currentPage.toString(),pageSize.toString())

        }
        // Same page-1 reset as the search action, but without a progress dialog.
        refreshLayout.setOnRefreshListener {
            isRefresh = true
            currentPage = 1
            searchKey = searchEdit.text.toString()
            getPresenter().getBuySpecialOrderList(searchEdit.text.toString(),grainIDs,orderGbgrade,orderYear,currentPage.toString(),pageSize.toString())
        }
        // Paired with the unregister in onDestroy; without it onEventBusData never receives
        // events.
        EventBus.getDefault().register(this)
        showProgressDialog("")
        // Both requests go out together and nothing here depends on which one answers first.
        presenter.getConfigTypeMap()
        getPresenter().getBuySpecialOrderList(searchEdit.text.toString(),grainIDs,orderGbgrade,orderYear,currentPage.toString(),pageSize.toString())
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Builds the formatters, columns and table styles; it is only called while
     * smartTable.tableData is still null.
     */
    private fun initTable() {
        // Shows the text before the first "-" of firstColumn: a row built as "A\n88-3" displays
        // "A\n88".
        val format1 = object : IFormat<String> {
            override fun format(t: String?): String {
                return if (t == null) "" else t.split("-")[0]
            }

        }


        val format5 = object : IFormat<Long> {
            override fun format(t: Long?): String {
                return if (t == null) "" else t.toInt().toString()
            }

        }
        // Codes 1, 2 and 3 share one label, 4 and 5 each get their own, and null or any other code
        // shows "--".
        val format6 = object : IFormat<Int> {
            override fun format(t: Int?): String {
                var result = "--"
                if (t == null) {
                    return result
                }
                if (t == 1 || t == 2 || t == 3) {
                    result = "协议交易"
                } else if (t == 4) {
                    result = "创新竞价"
                } else if (t == 5) {
                    result = "竞价交易"
                }
                return result
            }

        }
        // Maps order states 1 to 4 to labels; null or any other state shows "--".
        val format7 = object : IFormat<Int> {
            override fun format(t: Int?): String {
                var result = "--"
                if (t == null) {
                    return result
                }
                if (t == 1)
                    result = "交易中"
                else if (t == 2)
                    result = "未交易"
                else if (t == 3)
                    result = "已成交"
                else if (t == 4)
                    result = "未成交"

                return result
            }
        }


        // One 15 dp size in pixels, used as both width and height of the market icon.
        val dp2px = DensityUtils.dp2px(context, 15F)


        //第一列：按交易市场显示图标
        val format8 = object : TextImageDrawFormat<String>(dp2px, dp2px, 0, DensityUtils.dp2px(context, 3F)) {
            // Reads the market code after the "-" in firstColumn: "A\n88-1" gives ic_4, "A\n88-3"
            // gives ic_2, and a missing part or any other code returns -1.
            override fun getResourceID(t: String?, value: String?, position: Int): Int {
                if (t == null) {
                    return -1
                } else {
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

            }

            // The non-null assertion throws if the fragment is detached while the table draws.
            override fun getContext(): Context {
                return this@MySpecialField2Fragment.context!!
            }
        }

        val format9 = object : TextDrawFormat<String>() {
            override fun draw(c: Canvas?, rect: Rect?, cellInfo: CellInfo<String>?, config: TableConfig?) {
                val paint = Paint()
                if (cellInfo?.data != null && cellInfo.data.startsWith("+")) {
                    paint.color = ContextCompat.getColor(context!!, R.color.fourth_color)
                } else if (cellInfo?.data != null && cellInfo.data.startsWith("-")) {
                    paint.color = ContextCompat.getColor(context!!, R.color.green_5)
                } else
                    paint.color = ContextCompat.getColor(context!!, R.color.register_text_color)
                paint.flags = Paint.ANTI_ALIAS_FLAG
                paint.textSize = DisplayHelper.dp2px(context, 15).toFloat()
                paint.textAlign = Paint.Align.CENTER
                DrawUtils.drawSingleText(c, paint, rect, cellInfo!!.value)
            }
        }

        // Column 1 pairs the format1 text with the format8 icon, both reading firstColumn; the
        // dotted field paths read nested fields of each row's wrapped order.
        column1 = Column("品类", "firstColumn", format1, format8)
        column2 = Column("品种", "agentDepotOrder.grainVarietyStr")
        column3 = Column("等级", "agentDepotOrder.orderGbgrade")
        column4 = Column("年份", "agentDepotOrder.orderYear")
        column5 = Column("交易市场", "agentDepotOrder.orderTradmarket", format6)
        column6 = Column("出售数量(吨)", "agentDepotOrder.orderNumberStr")
        column7 = Column("挂拍价(元/吨)", "agentDepotOrder.orderQuotedpriceStr")
        column8 = Column("我的报价(元/吨)", "agentDepotOrder.myPriceStr")

        column9 = Column("卖方", "agentDepotOrder.sellUserName")
        column10 = Column("买方参与数量", "agentDepotOrder.specialOrderUserCount", format5)
        column11 = Column("交易状态", "agentDepotOrder.orderNowState", format7)
        column12 = Column("开始交易日", "agentDepotOrder.orderStartdate")
        column13 = Column("交易时段", "agentDepotOrder.orderSpecialTradtime")
        initTableData()

        smartTable.config.contentStyle = FontStyle(DisplayHelper.dp2px(context, 15), ContextCompat.getColor(context!!, R.color.register_text_color))
        smartTable.config.columnTitleStyle = FontStyle(DisplayHelper.dp2px(context, 16), ContextCompat.getColor(context!!, R.color.gray_2))
        smartTable.config.verticalPadding = DisplayHelper.dp2px(context, 5)
        smartTable.config.columnTitleVerticalPadding = DisplayHelper.dp2px(context, 8)
        smartTable.config.isFixedTitle = true
        // Fixing the first column keeps the category and icon visible while the other columns
        // scroll sideways.
        column1?.isFixed = true
        smartTable.config.isShowXSequence = false
        smartTable.config.isShowYSequence = false
        smartTable.config.isShowTableTitle = false
        smartTable.config.columnTitleBackground = BaseBackgroundFormat(ContextCompat.getColor(context!!, R.color.gray_13))
        smartTable.config.setContentCellBackgroundFormat(object : ICellBackgroundFormat<CellInfo<*>> {
            override fun getTextColor(t: CellInfo<*>?): Int {
                return 0
            }

            override fun drawBackground(canvas: Canvas?, rect: Rect?, t: CellInfo<*>?, paint: Paint?) {
                // Only odd rows get the gray stripe, so rows 0 and 2 keep the plain background and
                // rows 1 and 3 are shaded.
                if (t != null && t.row % 2 == 1) {
                    paint?.color = ContextCompat.getColor(context!!, R.color.gray_13)//或者自己是背景
                    canvas?.drawRect(rect ?: Rect(), paint ?: Paint())
                }
            }
        })

    }


    /**
     * Wraps contentList2 and the columns in a new TableData and swaps it into the table; both
     * initTable and every page-1 success go through here.
     */
    private fun initTableData() {
        val tableData = TableData("", contentList2, column1, column2, column3, column4, column5, column6, column7, column8, column9, column10, column11, column12, column13)
        tableData.setOnItemClickListener(object : TableData.OnItemClickListener<Any?> {
            // Row indexes contentList2 directly; market 5 adds transactionType 21, market 4 adds
            // 22, and any other market adds no type extra.
            override fun onClick(column: Column<Any?>?, value: String?, t: Any?, col: Int, row: Int) {
                val intent = Intent(context, AgreeTransContainerActivity::class.java)
                if (contentList2[row].agentDepotOrder?.orderTradmarket == 5)
                    intent.putExtra("transactionType", 21)
                else if (contentList2[row].agentDepotOrder?.orderTradmarket == 4)
                    intent.putExtra("transactionType", 22)
                intent.putExtra("data", contentList2[row].agentDepotOrder as Parcelable?)
                context!!.startActivity(intent)
            }
        })
        smartTable.tableData = tableData
    }

    /**
     * Replaces the contents in place, so the next showScreenDialog passes the latest list.
     */
    override fun getConfigTypeMapSuccess(list: List<GoodsCateGoryBean>) {
        goodsCateGoryBeanList.clear()
        goodsCateGoryBeanList.addAll(list)
    }

    override fun getConfigTypeMapFail(string: String) {
        showSnackbar(backIv, string)
    }

    /**
     * Dismisses the progress dialog before anything else, so it closes even when the result is
     * dropped.
     */
    override fun getBuySpecialOrderListSuccess(agentCDDetailList: List<AgentDepotOrder>) {
        dismissProgressDialog()
        // If the views were never bound, the result is dropped and the list is left unchanged.
        if (!this::refreshLayout.isInitialized)
            return
        if (isRefresh) {
            contentList2.clear()
        }
        val itemBean: MutableList<AgentDepotOrderTable> = mutableListOf()
        for (agentDepotOrder in agentCDDetailList) {
            // Packs the category, quote ID and market into firstColumn: type "A", ID 88 and market
            // 3 give "A\n88-3", which format1 and format8 split again.
            itemBean.add(AgentDepotOrderTable(agentDepotOrder.grainTypeStr + "\n" + agentDepotOrder.orderQuotedID + "-" + agentDepotOrder.orderTradmarket, agentDepotOrder))
        }
        contentList2.addAll(itemBean)
        // The first successful response builds the table even when it has zero rows; after that
        // the table already exists.
        if (smartTable.tableData == null) {
            initTable()
        } else {
            // A load-more has the table re-read contentList2, which already holds the new rows,
            // while a refresh rebuilds the TableData from the cleared contentList2.
            if (!isRefresh) {
                smartTable.notifyDataChanged()
            } else {
                initTableData()
            }
        }

        // Both are finished because the callback does not track whether a refresh or a load-more
        // started it.
        refreshLayout.finishRefresh()
        refreshLayout.finishLoadMore()
        // An empty list after this page swaps the table for the no-data layout.
        if (contentList2.size > 0) {
            noDataLayout.visibility = View.GONE
            smartTable.visibility = View.VISIBLE
        } else {
            noDataLayout.visibility = View.VISIBLE
            smartTable.visibility = View.GONE
        }
    }

    override fun getBuySpecialOrderListFail(string: String) {
        dismissProgressDialog()
        // Undoes the load-more advance, so failing on page 3 leaves currentPage at 2 and the next
        // load-more asks for page 3 again; this runs before the binding check so the counter is
        // corrected either way.
        if (!isRefresh && currentPage > 1)
            currentPage--
        if (!this::refreshLayout.isInitialized)
            return
        showSnackbar(backIv, string)
        refreshLayout.finishRefresh()
        refreshLayout.finishLoadMore()

    }

    /**
     * Back casts the context to MyBuyActivity, so hosting this fragment in another activity would
     * throw here.
     */
    @OnClick(R.id.back_iv, R.id.right_iv, R.id.screen_layout)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.back_iv -> {
                (context as MyBuyActivity).finishActivity()
            }
            R.id.right_iv -> {
                // Posts the go-home event before ActivitiesManager is called with HomeActivity.
                EventBus.getDefault().post(MessageEvent(Constants.EVENTBUS_GO_HOME))
                ActivitiesManager.getInstance().finishBrforeAppointActivity<HomeActivity>(HomeActivity::class.java)
            }
            R.id.screen_layout -> {
                showScreenDialog()
            }
        }
    }

    @OnTextChanged(value = [R.id.search_edit], callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    fun onTextChanged(s: Editable) {
        // Only a blank box marks the next result as a refresh from page 1 and sends a request.
        if (s.isNotBlank()) {

        } else {
            //搜索框为空时访问网络刷新列表
            isRefresh = true
            // Unlike the search action, this path shows no progress dialog.
            currentPage = 1
            searchKey = searchEdit.text.toString()
            getPresenter().getBuySpecialOrderList(searchEdit.text.toString(),grainIDs,orderGbgrade,orderYear,currentPage.toString(),pageSize.toString())
        }
    }

    /**
     * Opens the filter dialog with the category list and the current filters preselected; its
     * callbacks restart the list from page 1.
     */
    private fun showScreenDialog() {
        val transacScreenDialog = TransacScreenDialog()
        transacScreenDialog.setList(goodsCateGoryBeanList)
        transacScreenDialog.setOnCommitListener(object : TransacScreenDialog.OnCommitListener {
            // Commit stores all three filters, reloads page 1 with the current search text and
            // then dismisses the dialog itself.
            override fun onCommit(levelState: String, startTime: String, grainID: String) {
                currentPage = 1
                isRefresh = true
                orderGbgrade = levelState
                grainIDs = grainID
                orderYear = startTime
                showProgressDialog("")
                getPresenter().getBuySpecialOrderList(searchEdit.text.toString(), grainIDs, orderGbgrade, orderYear, currentPage.toString(), pageSize.toString())
                transacScreenDialog.dismiss()
            }

            // Cancel clears all three filters and reloads page 1; this callback does not dismiss
            // the dialog.
            override fun onCancel() {
                currentPage = 1
                isRefresh = true
                orderGbgrade = ""
                grainIDs = ""
                orderYear = ""
                showProgressDialog("")
                getPresenter().getBuySpecialOrderList(searchEdit.text.toString(),grainIDs,orderGbgrade,orderYear,currentPage.toString(),pageSize.toString())
            }

        })
        transacScreenDialog.setLastSelectedData(orderGbgrade, orderYear, grainIDs)
        // With no fragmentManager the dialog is not shown, although the search box below is still
        // cleared.
        fragmentManager?.let { transacScreenDialog.show(it, "") }
        // Clearing a non-blank box fires onTextChanged, which at once requests page 1 using the
        // filters as they stand before the dialog commits.
        if (searchEdit.text.isNotBlank()) {
            searchEdit.setText("")
        }

    }

    /**
     * Handled on the main thread; the refresh event calls autoRefresh, which runs the refresh
     * listener and reloads page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBusData(messageEvent: MessageEvent) {
        when (messageEvent.code) {
            Constants.EVENTBUS_REFRESH_LIST_DEALER_BUY -> {
                refreshLayout.autoRefresh()
            }
        }

    }
}
