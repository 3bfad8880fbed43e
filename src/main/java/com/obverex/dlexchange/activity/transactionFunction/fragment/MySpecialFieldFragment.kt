/*
 * Shows a paged table of special-session sell orders, loaded through the presenter and drawn in a
 * SmartTable. A search action, pull-to-refresh, clearing the search box, the filter dialog and the
 * EventBus refresh event all restart at page 1 with isRefresh set, while load-more moves
 * currentPage forward. The success callback then either replaces or appends to contentList2. The
 * filter fields orderGbgrade, orderYear and grainIDs are shared state that every request passes
 * along, and load-more reads the stored searchKey instead of the box text. Columns are built on
 * the first successful response, and tapping a row opens AgreeTransContainer3Activity for that
 * order.
 */
package com.obverex.dlexchange.activity.transactionFunction.fragment

import android.annotation.SuppressLint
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
import com.obverex.dlexchange.activity.transactionFunction.AgreeTransContainer3Activity
import com.obverex.dlexchange.activity.transactionFunction.MySellActivity
import com.obverex.dlexchange.activity.transactionFunction.dialog.TransacScreenDialog
import com.obverex.dlexchange.activity.transactionFunction.fragment.present.MySpecialFieldPresent
import com.obverex.dlexchange.activity.transactionFunction.fragment.view.MySpecialFieldView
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

/**
 * 专场
 */
class MySpecialFieldFragment : BaseFragment<MySpecialFieldView, MySpecialFieldPresent>(), MySpecialFieldView {
    /**
     * Also anchors the snackbars shown when either presenter request fails.
     */
    @BindView(R.id.back_iv)
    lateinit var backIv: ImageView
    @BindView(R.id.right_iv)
    lateinit var rightIv: ImageView

    @BindView(R.id.drop_down_iv)
    lateinit var dropDownIv: ImageView
    @BindView(R.id.search_edit)
    lateinit var searchEdit: EditText
    @BindView(R.id.screen_layout)
    lateinit var screenLayout: LinearLayout

    @BindView(R.id.refresh_layout)
    lateinit var refreshLayout: SmartRefreshLayout
    /**
     * Its tableData stays null until the first successful list response, and
     * getSellSpecialOrderListSuccess uses that null to decide whether to build the columns at all.
     */
    @BindView(R.id.smart_table)
    lateinit var smartTable: SmartTable<AgentDepotOrderTable>
    /**
     * Swapped with smartTable after each successful load, depending on whether contentList2 holds
     * any rows.
     */
    @BindView(R.id.no_data_layout)
    lateinit var noDataLayout: LinearLayout
    /**
     * goodsCateGorylist集合
     */
    private val goodsCateGoryBeanList = mutableListOf<GoodsCateGoryBean>()

    /////////////////////////////////=> table START
    private var contentList2: MutableList<AgentDepotOrderTable> = mutableListOf()
    /**
     * The columns stay null until initTable runs; initTableData passes all twelve to TableData in
     * numeric order, which is also their order on screen.
     */
    private var column1: Column<String>? = null
    private var column2: Column<String>? = null
    private var column3: Column<String>? = null
    private var column4: Column<String>? = null
    private var column5: Column<Int>? = null
    private var column6: Column<String>? = null
    private var column7: Column<String>? = null
    private var column8: Column<String>? = null
    private var column9: Column<Long>? = null
    private var column10: Column<Int>? = null
    private var column11: Column<String>? = null
    private var column12: Column<String>? = null

    /**
     * 是否刷新
     */
    private var isRefresh: Boolean = false
    /**
     * 页码
     */
    private var currentPage: Int = 1
    /**
     * 当前列表对应的搜索词
     */
    private var searchKey: String = ""
    /**
     * 条目
     */
    private val pageSize: Int = 10

    /**
     *  等级=空字符串表示不筛选
     */
    private var orderGbgrade: String = ""

    /**
     *  品种=空字符串表示不筛选
     */
    private var grainIDs: String = ""

    /**
     *  年份=空字符串表示不筛选
     */
    private var orderYear: String = ""
    /////////////////////////////////=> table END
    override fun init() {
        searchEdit.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                // Search resets to page 1 and stores the typed text as searchKey, so later
                // load-more pages keep using this term.
                EditorInfo.IME_ACTION_SEARCH -> {
                    isRefresh = true
                    currentPage = 1
                    searchKey = searchEdit.text.toString()
                    showProgressDialog("")
                    presenter.getSellSpecialOrderList(searchEdit.text.toString(), "", orderGbgrade, orderYear, "", "", grainIDs, currentPage.toString(), pageSize.toString())
                }
            }
            // Returning false leaves the action unconsumed, so the keyboard's default handling of
            // the search key still runs.
            false
        }
        refreshLayout.let { smartRefreshLayout ->
            smartRefreshLayout.setOnLoadMoreListener {
                isRefresh = false
                // The page number rises before the request. A failed load-more rolls it back, so
                // the next load-more asks for the same page again.
                currentPage += 1
                // Uses searchKey rather than the box text, so further pages stay on the term the
                // list was loaded with, even if the box was edited without searching.
                presenter.getSellSpecialOrderList(searchKey, "", orderGbgrade, orderYear, "", "", grainIDs, currentPage.toString(), pageSize.toString())
            }

            // Works like the search action, reloading page 1 with the current box text, but it
            // shows no progress dialog.
            smartRefreshLayout.setOnRefreshListener {
                isRefresh = true
                currentPage = 1
                searchKey = searchEdit.text.toString()
                presenter.getSellSpecialOrderList(searchEdit.text.toString(), "", orderGbgrade, orderYear, "", "", grainIDs, currentPage.toString(), pageSize.toString())
            }
        }
        // Paired with the unregister in onDestroy; onEventBusData only receives events while the
        // fragment is registered.
        EventBus.getDefault().register(this)
        // The category list fetched here only feeds the filter dialog. The first order request
        // below is sent straight after, without waiting for it.
        presenter.getConfigTypeMap()
        presenter.getSellSpecialOrderList(searchEdit.text.toString(), "", orderGbgrade, orderYear, "", "", grainIDs, currentPage.toString(), pageSize.toString())
    }

    /**
     * Left empty; the first loads start from init.
     */
    override fun initNetData() {
    }

    override fun getContentViewId(): Int {
        return R.layout.fragment_my_special_field
    }

    override fun createView(): MySpecialFieldView {
        return this
    }

    override fun createPresenter(): MySpecialFieldPresent {
        return MySpecialFieldPresent()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * initTable runs only once, from the first successful list response, because later responses
     * find smartTable.tableData already set.
     */
    @SuppressLint("WrongConstant")
    private fun initTable() {
        // firstColumn values are built as grainTypeStr, a line break, orderQuotedID, "-",
        // orderTradmarket. Keeping only the part before the first "-" drops the market code, so
        // "A\n17-4" is shown as "A\n17".
        val firstFormat: IFormat<String> = object : IFormat<String> {
            override fun format(t: String?): String {
                if (t == null) {
                    return ""
                }
                return t.split("-")[0]
            }
        }
        // Shows the buyer count through toInt; a null count leaves the cell empty.
        val seventhFormat: IFormat<Long> = object : IFormat<Long> {
            override fun format(t: Long?): String {
                if (t == null) {
                    return ""
                }
                return t.toInt().toString()
            }
        }

        // Maps the orderTradmarket code to a market label: 1, 2 and 3 share the protocol-trading
        // label, 4 is innovative bidding and 5 is bidding. Null and any other code show "--".
        val ninthFormat: IFormat<Int> = object : IFormat<Int> {
            override fun format(t: Int?): String {
                t ?: return "--"
                return when (t) {
                    1, 2, 3 -> {
                        "协议交易"
                    }
                    4 -> {
                        "创新竞价"
                    }
                    5 -> {
                        "竞价交易"
                    }
                    else -> {
                        "--"
                    }
                }
            }
        }

        // Codes 1 to 4 map to in trading, not traded, dealt and not dealt; null and any other code
        // show "--".
        val stateFormat: IFormat<Int> = object : IFormat<Int> {
            override fun format(t: Int?): String {
                t ?: return "--"
                return when (t) {
                    1 -> "交易中"
                    2 -> "未交易"
                    3 -> "已成交"
                    4 -> "未成交"
                    else -> "--"
                }
            }
        }

        // The same 15dp value is passed as both of the first two constructor arguments below.
        val tFormat = DensityUtils.dp2px(context, 15F)
        val firstDrawFormat: TextImageDrawFormat<String> = object : TextImageDrawFormat<String>(tFormat, tFormat, 0, DensityUtils.dp2px(context, 3F)) {
            override fun getContext(): Context? {
                return this@MySpecialFieldFragment.context
            }

            // Picks the icon from the part after "-", which is the market code. "A\n17-1" gets
            // ic_4, "A\n17-3" gets ic_2, and any other code, or a value without "-", returns -1
            // for no icon.
            override fun getResourceID(t: String?, value: String?, position: Int): Int {
                t ?: return -1
                val mutableList = t.split("-")
                if (mutableList.size < 2) {
                    return -1
                }
                return when (mutableList[1]) {
                    "1" -> R.mipmap.ic_4
                    "3" -> R.mipmap.ic_2
                    else ->
                        -1
                }
            }
        }

        val firstDrawingFormat: TextDrawFormat<String> = object : TextDrawFormat<String>() {
            override fun draw(c: Canvas?, rect: Rect?, cellInfo: CellInfo<String>?, config: TableConfig?) {
                val textPaint = Paint()
                if (cellInfo?.data != null && cellInfo.data!!.startsWith("+")) {
                    textPaint.color = ContextCompat.getColor(context, R.color.fourth_color)
                } else if (cellInfo?.data != null && cellInfo.data!!.startsWith("-")) {
                    textPaint.color = ContextCompat.getColor(context, R.color.green_5)
                } else {
                    textPaint.color = ContextCompat.getColor(context, R.color.register_text_color)
                }
                textPaint.flags = Paint.ANTI_ALIAS_FLAG
                textPaint.textSize = DisplayHelper.dp2px(context, 15).toFloat()
                textPaint.textAlign = Paint.Align.CENTER
                DrawUtils.drawSingleText(c, textPaint, rect, cellInfo!!.value)
            }
        }

        // Only column1 reads the built firstColumn string and pairs firstFormat text with the
        // firstDrawFormat icon. The other columns read nested agentDepotOrder fields by property
        // path.
        column1 = Column("品类", "firstColumn", firstFormat, firstDrawFormat)
        column2 = Column("品种", "agentDepotOrder.grainVarietyStr")
        column3 = Column("等级", "agentDepotOrder.orderGbgrade")
        column4 = Column("年份", "agentDepotOrder.orderYear")
        // Reads the same orderTradmarket code that picks the column1 icon and sets transactionType
        // on row click.
        column5 = Column("交易市场", "agentDepotOrder.orderTradmarket", ninthFormat)
        column6 = Column("出售数量(吨)", "agentDepotOrder.orderNumberStr")
        column7 = Column("挂拍价(元/吨)", "agentDepotOrder.orderQuotedpriceStr")
        column8 = Column("成交价(元/吨)", "agentDepotOrder.dealPriceStr")
        column9 = Column("买方参与数量", "agentDepotOrder.specialOrderUserCount", seventhFormat)
        column10 = Column("交易状态", "agentDepotOrder.orderNowState", stateFormat)
        column11 = Column("开始交易日", "agentDepotOrder.orderStartdate")
        column12 = Column("交易时段", "agentDepotOrder.orderSpecialTradtime")

        // Must run after the columns above are created, since it hands them to TableData.
        initTableData()

        //表格设置一行的默认的字号大小
        smartTable.config.setContentStyle(FontStyle(DisplayHelper.dp2px(context, 15), ContextCompat.getColor(context, R.color.register_text_color)))
        //设置列标题显示的字体样式
        smartTable.config.setColumnTitleStyle(FontStyle(DisplayHelper.dp2px(context, 16), ContextCompat.getColor(context, R.color.gray_2)))
        smartTable.config.verticalPadding = DisplayHelper.dp2px(context, 5)
        smartTable.config.columnTitleVerticalPadding = DisplayHelper.dp2px(context, 8)
        // Keeps the column titles pinned, and fixing column1 keeps the category visible while the
        // table scrolls sideways.
        smartTable.config.setFixedTitle(true)
        column1?.fixed = true
        //样式中不显示序列号
        smartTable.config.setShowXSequence(false)
        smartTable.config.setShowYSequence(false)
        smartTable.config.setShowTableTitle(false)
        smartTable.config.columnTitleBackground = BaseBackgroundFormat(ContextCompat.getColor(context, R.color.gray_13))
        smartTable.config.contentCellBackgroundFormat = (object : ICellBackgroundFormat<CellInfo<Any>> {
            override fun getTextColor(t: CellInfo<Any>?): Int {
                return 0
            }

            // Rows with an odd index (the second, fourth and so on) are filled with gray_13, the
            // same color as the title background, which stripes the table. Even rows draw nothing.
            // A null rect or paint falls back to a new empty one.
            override fun drawBackground(canvas: Canvas?, rect: Rect?, t: CellInfo<Any>?, paint: Paint?) {
                //奇数行区分颜色
                if (t != null && t.row % 2 == 1) {
                    //对区分颜色进行设定
                    paint?.color = ContextCompat.getColor(context, R.color.gray_13)
                    //带颜色的矩形
                    canvas?.drawRect(rect
                            ?: Rect(), paint ?: Paint())
                }
            }

        })
    }

    /**
     * 初始化表格
     */
    private fun initTableData() {
        // The empty title is never shown, because setShowTableTitle(false) is set in initTable.
        val tableData = TableData<Any>("", contentList2,
                column1,
                column2,
                column3,
                column4,
                column5,
                column6,
                column7,
                column8,
                column9,
                column10,
                column11,
                column12)
        //设置行点击监听
        tableData.setOnItemClickListener(object : TableData.OnItemClickListener<Any> {
            // The row index picks the order straight from contentList2. Market code 4 sends
            // transactionType 1, and any other code, null included, sends 2.
            override fun onClick(column: Column<Any>?, value: String?, t: Any?, col: Int, row: Int) {
                //第三个参数为表格数据
                val intent = Intent(context, AgreeTransContainer3Activity::class.java)
                // The order goes out under the "data" extra, cast to Parcelable.
                intent.putExtra("data", contentList2[row].agentDepotOrder as Parcelable?)
                //1表示创新竞价
                if (contentList2[row].agentDepotOrder?.orderTradmarket == 4) {
                    intent.putExtra("transactionType", 1)
                } else {
                    intent.putExtra("transactionType", 2)
                }
                context!!.startActivity(intent)
            }
        })
        smartTable.tableData = tableData
    }

    /**
     * 显示筛选dialog
     */
    private fun showScreenDialog() {
        // A new dialog is built on each open. It gets the categories from getConfigTypeMap, which
        // is an empty list if that request has not succeeded, and the current filters so the
        // earlier selection is shown.
        val transacScreenDialog = TransacScreenDialog()
        transacScreenDialog.setList(goodsCateGoryBeanList)
        transacScreenDialog.setOnCommitListener(object : TransacScreenDialog.OnCommitListener {
            // Clears all three filters and reloads page 1. Unlike onCommit, this callback does not
            // call dismiss.
            override fun onCancel() {
                currentPage = 1
                isRefresh = true
                orderGbgrade = ""
                grainIDs = ""
                orderYear = ""
                showProgressDialog("")
                presenter.getSellSpecialOrderList(searchEdit.text.toString(), "", orderGbgrade, orderYear, "", "", grainIDs, currentPage.toString(), pageSize.toString())
            }

            // levelState becomes the grade filter, startTime the year filter and grainID the
            // variety filter. Page 1 is then reloaded and the dialog closed.
            override fun onCommit(levelState: String, startTime: String, grainID: String) {
                currentPage = 1
                isRefresh = true
                orderGbgrade = levelState
                grainIDs = grainID
                orderYear = startTime
                showProgressDialog("")
                presenter.getSellSpecialOrderList(searchEdit.text.toString(), "", orderGbgrade, orderYear, "", "", grainIDs, currentPage.toString(), pageSize.toString())
                transacScreenDialog.dismiss()
            }
        })
        transacScreenDialog.setLastSelectedData(orderGbgrade, orderYear, grainIDs)
        // With no fragmentManager the dialog is simply not shown.
        fragmentManager?.let {
            transacScreenDialog.show(it, "")
        }
        //清空输入框
        if (searchEdit.text.isNotBlank()) {
            // Clearing the box fires onTextChanged with blank text, which sends a second page-1
            // request with the current filters. Opening the dialog therefore drops a typed search
            // term at once.
            searchEdit.setText("")
        }
    }

    /**
     * Replaces the list, so a repeated call leaves no duplicate categories.
     */
    override fun getConfigTypeMapSuccess(list: List<GoodsCateGoryBean>) {
        goodsCateGoryBeanList.clear()
        goodsCateGoryBeanList.addAll(list)
    }

    override fun getConfigTypeMapFail(string: String) {
        showSnackbar(backIv, string)
    }

    override fun getSellSpecialOrderListSuccess(specialFiedlList: List<AgentDepotOrder>) {
        dismissProgressDialog()
        // Skips all view work, including the ending of the refresh indicators, if the views were
        // never bound.
        if (this::refreshLayout.isInitialized) {
            if (isRefresh) {
                contentList2.clear()
            }
            val list = mutableListOf<AgentDepotOrderTable>()
            specialFiedlList.forEach {
                // Builds the firstColumn string read by the column1 formats; grain type "A", quote
                // ID 17 and market 3 give "A\n17-3".
                val agentDepotOrderTable = AgentDepotOrderTable(it.grainTypeStr + "\n" + it.orderQuotedID + "-" + it.orderTradmarket, it)
                list.add(agentDepotOrderTable)
            }
            contentList2.addAll(list)
            // The first successful response builds the columns and the table. Later refreshes
            // rebuild only the TableData around contentList2, and load-more only has the table
            // re-read contentList2, which already holds the new rows, so the current scroll
            // position is kept.
            if (smartTable.tableData == null) {
                initTable()
            } else {
                if (!isRefresh) {
                    smartTable.notifyDataChanged()
                } else {
                    initTableData()
                }
            }
            // Both finish calls run whichever gesture started the request, which ends either
            // indicator.
            refreshLayout.finishRefresh()
            refreshLayout.finishLoadMore()
            // An empty refresh shows the no-data layout, while an empty load-more keeps the rows
            // already loaded visible.
            if (contentList2.size > 0) {
                noDataLayout.visibility = View.GONE
                smartTable.visibility = View.VISIBLE
            } else {
                noDataLayout.visibility = View.VISIBLE
                smartTable.visibility = View.GONE
            }
        }
    }

    override fun getSellSpecialOrderListFail(string: String) {
        dismissProgressDialog()
        // The page check keeps the counter at 1 or above. Refresh-type requests are already on
        // page 1, so they are never rolled back.
        if (!isRefresh && currentPage > 1) {
            currentPage -= 1
        }
        // The progress dialog is dismissed even when this guard skips the snackbar and the
        // indicator updates.
        if (this::refreshLayout.isInitialized) {
            showSnackbar(backIv, string)
            refreshLayout.finishRefresh()
            refreshLayout.finishLoadMore()
        }
    }

    @OnClick(R.id.back_iv, R.id.right_iv, R.id.screen_layout)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.right_iv -> {
                // Posts the go-home event first, then has
                // ActivitiesManager.finishBrforeAppointActivity act with HomeActivity as its
                // argument.
                EventBus.getDefault().post(MessageEvent(Constants.EVENTBUS_GO_HOME))
                ActivitiesManager.getInstance().finishBrforeAppointActivity(HomeActivity::class.java)
            }
            // The cast requires the host activity to be a MySellActivity; any other host throws
            // ClassCastException.
            R.id.back_iv -> {
                (context as MySellActivity).finishActivity()
            }

            R.id.screen_layout -> {
                showScreenDialog()
            }
        }
    }

    /**
     * AFTER_TEXT_CHANGED fires for programmatic setText too, such as the clear in
     * showScreenDialog.
     */
    @OnTextChanged(value = [R.id.search_edit], callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    fun onTextChanged(s: Editable) {
        // Only clearing the text triggers a reload and resets the page state. Typed text waits
        // for the search action.
        if (s.isBlank()) {
            // With blank text searchKey becomes blank as well, so later load-more pages are
            // unsearched too.
            isRefresh = true
            currentPage = 1
            searchKey = searchEdit.text.toString()
            presenter.getSellSpecialOrderList(searchEdit.text.toString(), "", orderGbgrade, orderYear, "", "", grainIDs, currentPage.toString(), pageSize.toString())
        }
    }

    /**
     * Delivered on the main thread because the handler touches refreshLayout.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBusData(messageEvent: MessageEvent) {
        when (messageEvent.code) {
            Constants.EVENTBUS_REFRESH_LIST_ZHUAN -> {//刷新交易列表
                // autoRefresh runs the refresh listener set in init, which reloads page 1. Event
                // codes other than this one are ignored.
                refreshLayout.autoRefresh()
            }
        }
    }
}
