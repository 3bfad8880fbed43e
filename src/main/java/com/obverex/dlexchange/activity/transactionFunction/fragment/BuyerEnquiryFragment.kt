/*
 * Shows buy-side enquiry orders as a paged, filterable SmartTable with pull-to-refresh, load-more,
 * keyword search and a filter dialog. Each request goes through the presenter with the search
 * text, the three filter strings, the page number and the page size; the presenter answers through
 * the success and fail callbacks. The callbacks read the shared currentPage and isRefresh, so
 * every trigger sets them before it calls the presenter. The table is built once, on the first
 * successful load. After that it is either rebuilt over contentList2 or has new rows appended, and
 * a row click opens the order's detail screen.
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
import com.obverex.dlexchange.activity.transactionFunction.MySellActivity
import com.obverex.dlexchange.activity.transactionFunction.dialog.TransacScreenDialog
import com.obverex.dlexchange.activity.transactionFunction.fragment.present.BuyerEnquiryPresent
import com.obverex.dlexchange.activity.transactionFunction.fragment.view.BuyerEnquiryView
import com.obverex.dlexchange.bean.AgentDepotOrder
import com.obverex.dlexchange.bean.AgentDepotOrderTable
import com.obverex.dlexchange.bean.GoodsCateGoryBean
import com.obverex.dlexchange.constants.Constants
import com.obverex.dlexchange.core.bean.MessageEvent
import com.obverex.dlexchange.core.managers.ActivitiesManager
import com.obverex.dlexchange.core.utils.DisplayHelper
import com.scwang.smartrefresh.layout.SmartRefreshLayout

import java.math.BigDecimal

import org.greenrobot.eventbus.EventBus

/**
 * 买家询价
 */
class BuyerEnquiryFragment : BaseFragment<BuyerEnquiryView, BuyerEnquiryPresent>(), BuyerEnquiryView {

    /**
     * ButterKnife binds these views. The load callbacks check whether refreshLayout is
     * initialized, so that they do nothing to views that were never bound.
     */
    @BindView(R.id.screen_layout)
    lateinit var screenLayout: LinearLayout

    @BindView(R.id.no_data_layout)
    lateinit var noDataLayout: LinearLayout

    @BindView(R.id.search_edit)
    lateinit var searchEdit: EditText

    @BindView(R.id.smart_table)
    lateinit var smartTable: SmartTable<AgentDepotOrderTable>

    @BindView(R.id.refresh_layout)
    lateinit var refreshLayout: SmartRefreshLayout

    @BindView(R.id.back_iv)
    lateinit var backIv: ImageView

    @BindView(R.id.drop_down_iv)
    lateinit var dropDownIv: ImageView

    @BindView(R.id.right_iv)
    lateinit var rightIv: ImageView

    //列表-源数据
    private var goodsCateGoryBeanList: MutableList<GoodsCateGoryBean> = ArrayList()

    /**
     * Holds the rows behind the table. The click listener looks rows up by table index, so this
     * list must match the displayed order.
     */
    private var contentList2: MutableList<AgentDepotOrderTable> = ArrayList()

    /**
     * These columns are created in initTable. Their order in the TableData constructor sets the
     * left-to-right display order.
     */
    private var column1: Column<String>? = null
    private var column2: Column<String>? = null
    private var column3: Column<BigDecimal>? = null
    private var column4: Column<BigDecimal>? = null
    private var column5: Column<String>? = null
    private var column6: Column<String>? = null
    private var column7: Column<Int>? = null
    private var column8: Column<String>? = null
    private var column9: Column<String>? = null
    private var column10: Column<String>? = null
    private var column11: Column<String>? = null
    private var column12: Column<String>? = null
    private var column13: Column<String>? = null

    /**
     * Pages are counted from 1. The value 0 is set only by onTextChanged, for a typed query that
     * has not been sent yet.
     */
    private var currentPage = 1
    private var pageSize = 10

    //年份
    private var orderYear = ""

    //品种
    private var grainIDs = ""

    //等级
    private var orderGbgrade = ""
    /**
     * Read by both load callbacks: true replaces the table contents, false appends a page. Every
     * request path sets it first.
     */
    private var isRefresh = false
    override fun init() {
        // Pressing search on the keyboard restarts from page 1 and replaces the list. The listener
        // returns false, so it does not report the action as consumed.
        searchEdit.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                isRefresh = true
                currentPage = 1
                showProgressDialog("")
                presenter.getBuyInquiryOrder(
                        searchEdit.text.toString(),
                        grainIDs,
                        orderGbgrade,
                        orderYear,
                        currentPage.toString(),
                        pageSize.toString())
            }
            return@setOnEditorActionListener false
        }

        refreshLayout.setOnLoadMoreListener {
            // Page 0 marks an edited query that was never sent, so it loads page 1 as a refresh.
            isRefresh = currentPage == 0
            // For example, after page 2 has loaded, a pull-up asks for page 3 with isRefresh
            // false, and the rows are appended.
            currentPage += 1
            presenter.getBuyInquiryOrder(
                    searchEdit.text.toString(),
                    grainIDs,
                    orderGbgrade,
                    orderYear,
                    currentPage.toString(),
                    pageSize.toString())
        }
        // Pull-to-refresh always reloads page 1 with the current text and filters and replaces the
        // list.
        refreshLayout.setOnRefreshListener {
            isRefresh = true
            currentPage = 1
            presenter.getBuyInquiryOrder(
                    searchEdit.text.toString(),
                    grainIDs,
                    orderGbgrade,
                    orderYear,
                    currentPage.toString(),
                    pageSize.toString())
        }
        // The dialog is dismissed in getBuyInquiryOrderSuccess or getBuyInquiryOrderFail. The
        // category request does not dismiss it.
        showProgressDialog("")

        // Loads the categories that showScreenDialog passes to the filter dialog. The first order
        // page goes out next, with all filters empty.
        presenter.getConfigTypeMap()
        presenter.getBuyInquiryOrder(
                searchEdit.text.toString(),
                grainIDs,
                orderGbgrade,
                orderYear,
                currentPage.toString(),
                pageSize.toString())
    }

    override fun getContentViewId(): Int {
        return R.layout.fragment_buyer_enquiry
    }

    override fun createView(): BuyerEnquiryView {
        return this
    }

    override fun createPresenter(): BuyerEnquiryPresent {
        return BuyerEnquiryPresent()
    }

    override fun initNetData() {

    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Runs only from getBuyInquiryOrderSuccess, when the table has no data yet. It creates all 13
     * columns with their formats, binds the data through initTableData, and then styles the table
     * config.
     */
    private fun initTable() {

        //只显示 "-" 之前的部分
        val format1 = IFormat<String> {
            // The first column holds grainTypeStr, a newline, orderQuotedID, a dash and the market
            // code. For example, "Corn\n105-3" is shown as "Corn\n105".
            if (it == null) {
                return@IFormat ""
            }
            val splitList = it.split("-")
            return@IFormat splitList[0]

        }
        // The icon is 15dp square with 3dp between it and the text.
        val dp2px = DensityUtils.dp2px(context, 15f)
        val format2 = object : TextImageDrawFormat<String>(dp2px, dp2px, 0, DensityUtils.dp2px(context, 3f)) {
            // The first parameter gets the raw cell string. Its market code after the dash picks
            // the icon: "Corn\n105-3" gives ic_2 and "...-1" gives ic_4. Any other code, or a
            // value with no dash, returns -1.
            override fun getResourceID(isRight: String?, value: String?, position: Int): Int {
                if (isRight == null) {
                    return -1
                }
                val splitList = isRight.split("-")
                if (splitList.size < 2) {
                    return -1
                }
                return when (splitList[1]) {
                    "1" -> R.mipmap.ic_4
                    "3" -> R.mipmap.ic_2
                    else -> -1
                }
            }

            // Supplies the fragment's context so the format can load the icon resource.
            override fun getContext(): Context? {
                return this@BuyerEnquiryFragment.context
            }

        }
        //按 "+"/"-" 前缀给涨跌着色
        val buyerGoodFormat = object : TextDrawFormat<String>() {
            // A leading "+" draws the text in fourth_color, a leading "-" in green_5, and anything
            // else, null included, in register_text_color. Text is 15dp and centered. A new Paint
            // is made on each call, and cellInfo must not be null because of the !!.
            override fun draw(c: Canvas?, rect: Rect?, cellInfo: CellInfo<String>?, config: TableConfig?) {
                val paint = Paint()
                val cellData = cellInfo?.data
                if (cellData != null && cellData.startsWith("+")) {
                    paint.color = ContextCompat.getColor(this@BuyerEnquiryFragment.context, R.color.fourth_color)
                } else if (cellData != null && cellData.startsWith("-")) {
                    paint.color = ContextCompat.getColor(this@BuyerEnquiryFragment.context, R.color.green_5)
                } else {
                    paint.color = ContextCompat.getColor(this@BuyerEnquiryFragment.context, R.color.register_text_color)
                }
                paint.flags = Paint.ANTI_ALIAS_FLAG
                paint.textSize = DisplayHelper.dp2px(this@BuyerEnquiryFragment.context, 15).toFloat()
                paint.setTextAlign(Paint.Align.CENTER)
                DrawUtils.drawSingleText(c, paint, rect, cellInfo!!.value)
            }
        }
        // Turns the numeric market code into a label. Codes 1 to 3 share one label, 4 and 5 each
        // have their own, and null or any other code shows "--".
        val buyerGoodFormat2 = IFormat<Int> {
            if (it == null) {
                return@IFormat "--"
            }
            when (it) {
                1 -> "协议交易"
                2 -> "协议交易"
                3 -> "协议交易"
                4 -> "创新竞价"
                5 -> "竞价交易"
                else -> "--"
            }
        }

        // Column 1 reads the combined "firstColumn" string, with format1 for its text and format2
        // for its icon. The dotted names in the other columns reach into each row's
        // agentDepotOrder.
        column1 = Column<String>("品类", "firstColumn", format1, format2)
        column2 = Column<String>("品种", "agentDepotOrder.grainVarietyStr")
        column3 = Column<BigDecimal>("出售数量(吨)", "agentDepotOrder.orderNumber")
        column4 = Column<BigDecimal>("挂拍价(元/吨)", "agentDepotOrder.orderQuotedprice")
        column5 = Column<String>("涨幅%", "agentDepotOrder.multiply", buyerGoodFormat)
        column6 = Column<String>("涨跌(元)", "agentDepotOrder.subtract", buyerGoodFormat)
        column7 = Column<Int>("交易市场", "agentDepotOrder.orderTradmarket", buyerGoodFormat2)
        column8 = Column<String>("等级", "agentDepotOrder.orderGbgrade")
        column9 = Column<String>("年份", "agentDepotOrder.orderYear")
        column10 = Column<String>("交易商", "agentDepotOrder.userName")
        column11 = Column<String>("实际存粮地点", "agentDepotOrder.depotName")
        column12 = Column<String>("开始交易日", "agentDepotOrder.orderStartdate")
        column13 = Column<String>("最后交易日", "agentDepotOrder.orderEnddate")
        // The columns must be assigned before this call, because TableData takes them as
        // arguments. The config settings below apply to the table afterwards.
        initTableData()

        smartTable.config.contentStyle = FontStyle(DisplayHelper.dp2px(context, 15), ContextCompat.getColor(context, R.color.register_text_color))
        smartTable.config.columnTitleStyle = FontStyle(DisplayHelper.dp2px(context, 16), ContextCompat.getColor(context, R.color.gray_2))
        //  文本与单元格上下的距离
        smartTable.config.verticalPadding = DisplayHelper.dp2px(context, 5)
        smartTable.config.columnTitleVerticalPadding = DisplayHelper.dp2px(context, 8)
      //  固定表头
        smartTable.config.isFixedTitle = true
        // The category column is pinned while the other columns scroll sideways.
        column1?.setFixed(true)

        //隐藏 x,y 的辅助标题
        smartTable.config.isShowXSequence = (false)
        smartTable.config.isShowYSequence = (false)
        //隐藏表格的标题
        smartTable.config.isShowTableTitle = (false)
        //设置表格头部背景颜色
        smartTable.config.columnTitleBackground = BaseBackgroundFormat(ContextCompat.getColor(context, R.color.gray_13))
        //表格奇数行背景样式设置
        smartTable.config.contentCellBackgroundFormat = object : ICellBackgroundFormat<CellInfo<Any>> {
            override fun getTextColor(cellInfo: CellInfo<Any>?): Int {
                return 0
            }

            override fun drawBackground(canvas: Canvas?, rect: Rect?, cell: CellInfo<Any>?, paint: Paint?) {
                // Rows whose index is odd (the second, fourth and so on) are filled with gray_13,
                // the same color as the header. Even rows keep the default background.
                if (cell != null && cell.row % 2 == 1) {
                    paint?.color = ContextCompat.getColor(context, R.color.gray_13)
                    canvas?.drawRect(rect ?: Rect(), paint ?: Paint())
                }
            }
        }
    }

    /**
     * Wraps contentList2 and the current columns in a new TableData and installs it. It runs on
     * the first build and on every refresh after that.
     */
    private fun initTableData() {
        // 表格数据
        val tableData = TableData<AgentDepotOrderTable>("", contentList2, column1, column2, column3, column4, column5, column6, column7, column8, column9, column10, column11, column12, column13)
        tableData.setOnItemClickListener(object : TableData.OnItemClickListener<Any> {
            // row indexes contentList2. The order is passed as a Parcelable with transactionType 8
            // and booleanClick false.
            override fun onClick(column: Column<Any>?, value: String?, t: Any?, col: Int, row: Int) {
                val intent = Intent(context, AgreeTransContainerActivity::class.java)
                intent.putExtra("transactionType", 8)
                intent.putExtra("data", contentList2[row].agentDepotOrder as Parcelable)
                intent.putExtra("booleanClick", false)
                context.startActivity(intent)
            }
        })
        smartTable.tableData = tableData
    }

    /**
     * The cached categories are replaced wholesale. A failed request leaves the old or empty list
     * in place for the dialog.
     */
    override fun getConfigTypeMapSuccess(list: List<GoodsCateGoryBean>) {
        goodsCateGoryBeanList.clear()
        goodsCateGoryBeanList.addAll(list)
    }

    override fun getConfigTypeMapFail(string: String) {

    }

    override fun getBuyInquiryOrderSuccess(list: List<AgentDepotOrder>) {
        dismissProgressDialog()
        // The progress dialog is dismissed before this guard, so it still closes when the views
        // are gone.
        if (!this::refreshLayout.isInitialized) {
            return
        }
        if (isRefresh) {
            contentList2.clear()
        }
        // Each order is wrapped with the combined first-column string that format1 and format2
        // split on "-".
        val newContentList = ArrayList<AgentDepotOrderTable>()
        list.forEach {
            newContentList.add(AgentDepotOrderTable(it.grainTypeStr + "\n" + it.orderQuotedID + "-" + it.orderTradmarket, it))
        }
        // On an append, newContentList is not added here. The addData call below puts it into the
        // table's backing list instead.
        if (isRefresh || smartTable.tableData == null) {
            contentList2.addAll(newContentList)
        }
        // For example, a first load of 10 rows fills contentList2 and builds the table. A
        // load-more of 10 more has isRefresh false, so addData appends them and the table shows
        // 20.
        if (smartTable.tableData == null) {
            initTable()
        } else {
            if (isRefresh) {
                initTableData()
            } else {
                // newContentList is appended here, and the table adds it to its backing list,
                // contentList2. The click listener looks rows up by index in contentList2,
                // so both lists must stay in the same order.
                smartTable.addData(newContentList, true)
            }
        }
        // Both are finished because this callback can't tell which gesture, if any, started the
        // request.
        refreshLayout.finishRefresh()
        refreshLayout.finishLoadMore()
        // The empty view shows when no rows are held. This covers a refresh that came back empty.
        if (contentList2.size > 0) {
            noDataLayout.visibility = View.GONE
            smartTable.visibility = View.VISIBLE
        } else {
            noDataLayout.visibility = View.VISIBLE
            smartTable.visibility = View.GONE
        }
    }

    override fun getBuyInquiryOrderFail(string: String) {
        dismissProgressDialog()
        // Rolls back a failed load-more so the same page is asked for again. For example, 2 goes
        // to 3, the request fails, and the counter returns to 2. Refreshes stay on page 1.
        if (!isRefresh && currentPage > 1) currentPage--
        if (!this::refreshLayout.isInitialized) {
            return
        }
        showSnackbar(backIv, string)
        refreshLayout.finishRefresh()
        refreshLayout.finishLoadMore()
    }

    @OnClick(R.id.screen_layout, R.id.right_iv, R.id.back_iv)
    fun onViewClicked(view: View) {
        when (view.id) {
            //筛选
            R.id.screen_layout -> showScreenDialog()
            // Back works only while the host activity is a MySellActivity, because the cast
            // requires it.
            R.id.back_iv -> (context as MySellActivity).finishActivity()
            R.id.right_iv -> {
                // Posts the go-home event, then calls ActivitiesManager with HomeActivity as the
                // target class.
                EventBus.getDefault().post(MessageEvent(Constants.EVENTBUS_GO_HOME))
                ActivitiesManager.getInstance().finishBrforeAppointActivity(HomeActivity::class.java)
            }
        }
    }

    /**
     * Commit and cancel both restart from page 1 with a replace. Commit applies the chosen grade,
     * year and grain IDs and dismisses the dialog. Cancel clears all three filters.
     */
    private fun showScreenDialog() {
        val dialog = TransacScreenDialog()
        dialog.setList(goodsCateGoryBeanList)
        dialog.setOnCommitListener(object : TransacScreenDialog.OnCommitListener {
            override fun onCommit(levelState: String, startTime: String, grainID: String) {
                currentPage = 1
                isRefresh = true
                orderGbgrade = levelState
                grainIDs = grainID
                orderYear = startTime
                showProgressDialog("")
                presenter.getBuyInquiryOrder(
                        searchEdit.text.toString(),
                        grainIDs,
                        orderGbgrade,
                        orderYear
                        , currentPage.toString(),
                        pageSize.toString())
                dialog.dismiss()
            }

            // Cancel clears every filter and restarts from page 1 with a replace.
            override fun onCancel() {
                currentPage = 1
                isRefresh = true
                orderGbgrade = ""
                grainIDs = ""
                orderYear = ""
                showProgressDialog("")
                presenter.getBuyInquiryOrder(
                        searchEdit.text.toString(),
                        grainIDs,
                        orderGbgrade,
                        orderYear
                        , currentPage.toString(),
                        pageSize.toString())
            }
        })
        // Preselects the filters in use now so the dialog opens on the last choice.
        dialog.setLastSelectedData(orderGbgrade, orderYear, grainIDs)
        // The dialog is shown only while the fragment has a fragmentManager.
        fragmentManager?.let { dialog.show(it, "") }
        // Clearing a non-blank search fires onTextChanged with blank text. That at once reloads
        // page 1 under the filters in use before the dialog is committed.
        if (searchEdit.text.isNotBlank()) {
            searchEdit.setText("")
        }

    }


    @OnTextChanged(value = [R.id.search_edit], callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    fun onTextChanged(s: Editable) {
        isRefresh = true
        currentPage = if (s.isBlank()) 1 else 0
        if (s.isBlank()) {
            presenter.getBuyInquiryOrder(
                    searchEdit.text.toString(),
                    grainIDs,
                    orderGbgrade
                    , orderYear,
                    currentPage.toString(),
                    pageSize.toString())
        }
    }

}
