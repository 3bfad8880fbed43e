/*
 * Shows the user's sell orders in a paged, horizontally scrolling SmartTable, loaded through
 * MySellOrderPresent with search text plus grade, variety and year filters. init wires the
 * keyboard search action, pull-to-refresh and load-more, and initNetData sends the first requests.
 * The presenter answers through the MySellOrderView callbacks. Every entry point sets currentPage,
 * isRefresh, searchText and the filter fields before calling getMyProcessOrder, and the success
 * callback reads isRefresh to decide whether to clear or append contentList2. The table is built
 * once in initTable, then either rebuilt over the same list on refresh or only notified on
 * load-more.
 */
package com.obverex.dlexchange.activity.transactionFunction.fragment

import android.content.Context
import android.content.Intent
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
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
import com.obverex.dlexchange.activity.agentFunction.InTransactionDetailActivity
import com.obverex.dlexchange.activity.base.BaseFragment
import com.obverex.dlexchange.activity.home.HomeActivity
import com.obverex.dlexchange.activity.transactionFunction.MySellActivity
import com.obverex.dlexchange.activity.transactionFunction.dialog.TransacScreenDialog
import com.obverex.dlexchange.activity.transactionFunction.fragment.present.MySellOrderPresent
import com.obverex.dlexchange.activity.transactionFunction.fragment.view.MySellOrderView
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
 * Acts as its own MySellOrderView, since createView returns this, so the presenter's results
 * arrive in the callbacks below.
 */
class MySellOrderFragment: BaseFragment<MySellOrderView, MySellOrderPresent>(), MySellOrderView {
    override fun getContentViewId(): Int {
        return R.layout.fragment_my_sell_order
    }

    @BindView(R.id.back_iv)
    lateinit var backIv: ImageView

    @BindView(R.id.no_data_layout)
    lateinit var noDataLayout: LinearLayout

    @BindView(R.id.right_iv)
    lateinit var rightIv: ImageView

    @BindView(R.id.screen_layout)
    lateinit var screenLayout: LinearLayout

    @BindView(R.id.drop_down_iv)
    lateinit var dropDownIv: ImageView

    @BindView(R.id.refresh_layout)
    lateinit var refreshLayout: SmartRefreshLayout

    @BindView(R.id.search_edit)
    lateinit var searchEdit: EditText

    @BindView(R.id.smart_table)
    lateinit var smartTable: SmartTable<AgentDepotOrderTable>

    /**
     * Built once in initTable and reused by every initTableData call, so a rebuilt TableData keeps
     * the same formats. Each generic type matches the value its field path reads.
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
     * Filled by getConfigTypeMapSuccess and handed to the filter dialog. If that request has not
     * succeeded, the dialog gets whatever the list holds, empty at first.
     */
    private var goodsCateGoryBeanList: MutableList<GoodsCateGoryBean> = ArrayList()
    /**
     * Backing list for the table rows. TableData keeps this same list object, so rows appended on
     * load-more show after notifyDataChanged, and a clicked row index is looked up here.
     */
    private var contentList2: MutableList<AgentDepotOrderTable> = ArrayList()

    //当前页码
    private var currentPage = 1
    //每页条目数
    private var pageSize = 10
    //选择年份
    private var orderYear = ""
    //品种
    private var grainIDs = ""
    //等级
    private var orderGbgrade = ""

    /**
     * True for any request that restarts at page 1 and false for load-more. Success reads it to
     * clear the old rows, and failure reads it to roll the page back.
     */
    private var isRefresh = false

    /**
     * The query of the last page-1 request. Load-more reuses it instead of the field's current
     * text, so later pages match the first page even if the user edited the field without
     * searching.
     */
    private var searchText = ""

    override fun init() {
        // Only the IME search action triggers a query. Returning false leaves the action
        // unconsumed.
        searchEdit.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH){
                isRefresh = true
                currentPage = 1
                searchText = searchEdit.text.toString()
                showProgressDialog("")
                getPresenter().getMyProcessOrder(searchEdit.text.toString(), grainIDs, orderGbgrade, orderYear, currentPage.toString(), pageSize.toString())
            }
            false
        }

        // Advances the page before the request, and getMyProcessOrderFail undoes the step if it
        // fails. No progress dialog is shown here.
        refreshLayout.setOnLoadMoreListener {
            isRefresh = false
            currentPage += 1
            getPresenter().getMyProcessOrder(searchText, grainIDs, orderGbgrade, orderYear, currentPage.toString(), pageSize.toString())
        }

        // Same page-1 reset as the search action, but without the progress dialog.
        refreshLayout.setOnRefreshListener {
            isRefresh = true
            currentPage = 1
            searchText = searchEdit.text.toString()
            getPresenter().getMyProcessOrder(searchEdit.text.toString(), grainIDs, orderGbgrade, orderYear, currentPage.toString(), pageSize.toString())
        }
    }

    /**
     * Two independent requests. The category list feeds only the filter dialog, so the order in
     * which their callbacks arrive does not matter.
     */
    override fun initNetData() {
        showProgressDialog("")
        getPresenter().getConfigTypeMap()
        getPresenter().getMyProcessOrder(searchEdit.text.toString(), grainIDs, orderGbgrade, orderYear, currentPage.toString(), pageSize.toString())
    }

    override fun createView(): MySellOrderView {
        return this
    }

    override fun createPresenter(): MySellOrderPresent {
        return MySellOrderPresent()
    }

    override fun getConfigTypeMapSuccess(list: List<GoodsCateGoryBean>) {
        // Refills the existing list rather than replacing it.
        goodsCateGoryBeanList.clear()
        goodsCateGoryBeanList.addAll(list)
    }

    /**
     * A failed category load is ignored, and the dialog keeps the previous list.
     */
    override fun getConfigTypeMapFail(string: String) {

    }

    /**
     * Example: with 10 rows shown, a load-more returning 10 rows grows contentList2 to 20 and only
     * notifies the table. A refresh returning 10 rows clears the list first, leaving 10, and
     * rebuilds TableData.
     */
    override fun getMyProcessOrderSuccess(list: List<AgentDepotOrder>) {
        dismissProgressDialog()

        // Skips all view work if the bound views were never initialised when the response arrives.
        if (this::refreshLayout.isInitialized) {
            if (isRefresh) {
                contentList2.clear()
            }
            //首列：品类 + 换行 + 报价ID-交易市场，"-"后的市场代码用于选择图标
            val temp = list.map { AgentDepotOrderTable(it.grainTypeStr + "\n" + it.orderQuotedID + "-" + it.orderTradmarket, it) }
            contentList2.addAll(temp)

            // tableData is null only before the first successful load, so initTable runs once.
            // After that, initTableData has assigned it.
            if (smartTable.tableData == null) {
                initTable()
            } else {
                // Load-more has the table re-read contentList2, which already holds this page's
                // rows. A refresh rebuilds TableData from contentList2, which was cleared above and
                // now holds only page 1.
                if (!isRefresh) {
                    smartTable.notifyDataChanged()
                } else {
                    initTableData()
                }
            }

            // Both are called whichever gesture started the request, so neither indicator is left
            // spinning.
            refreshLayout.finishRefresh()
            refreshLayout.finishLoadMore()

            // Decided on the accumulated list, so an empty later page keeps the existing rows
            // visible.
            if (contentList2.isNotEmpty()) {
                noDataLayout.visibility = View.GONE
                smartTable.visibility = View.VISIBLE
            } else {
                noDataLayout.visibility = View.VISIBLE
                smartTable.visibility = View.GONE
            }
        }
    }

    override fun getMyProcessOrderFail(string: String) {
        dismissProgressDialog()
        // Example: load-more from page 2 to 3 fails, and currentPage goes back to 2 so the next
        // load-more asks for 3 again. A failed page-1 request leaves contentList2 unchanged.
        if (!isRefresh && currentPage > 1) {
            currentPage -= 1
        }

        if (this::refreshLayout.isInitialized) {
            // The snackbar is anchored to the back button view.
            showSnackbar(backIv, string)
            refreshLayout.finishRefresh()
            refreshLayout.finishLoadMore()
        }
    }

    /**
     * Defines the cell formats, the 13 columns and the table style. Columns bind by field path,
     * where "firstColumn" is a field of AgentDepotOrderTable and "agentDepotOrder.x" reaches into
     * the wrapped order.
     */
    private fun initTable() {
        // Shows only the text before the first "-" of the first-column string. Example:
        // "Wheat\n57-3" becomes "Wheat\n57", while the part after the "-" is left for the icon.
        val codeFormat = object : IFormat<String> {
            override fun format(t: String?): String {
                if (t == null) {
                    return ""
                }

                val list = t.split("-")
                return list[0]
            }
        }

        val size = DensityUtils.dp2px(context, 15f)
        val iconDrawFormat = object : TextImageDrawFormat<String>(size, size, 0, DensityUtils.dp2px(context, 3f)) {
            // Picks the icon from the token after the first "-". "1" and "3" map to images, and
            // any other token, a missing token or null yields -1.
            override fun getResourceID(t: String?, value: String?, position: Int): Int {
                if (t == null) {
                    return -1
                }

                val list = t.split("-")
                if (list.size < 2) {
                    return -1
                }

                return when(list[1]) {
                    "1" -> R.mipmap.ic_4
                    "3" -> R.mipmap.ic_2
                    else -> -1
                }
            }

            override fun getContext(): Context {
                return activity!!.applicationContext
            }
        }

        // Example: 100.00 strips to 1E+2, and toPlainString renders it as "100". 12.500 becomes
        // "12.5", and null becomes an empty cell.
        val numberFormat = object : IFormat<BigDecimal> {
            override fun format(t: BigDecimal?): String {
                if (t == null) {
                    return ""
                }

                return t.stripTrailingZeros().toPlainString()
            }
        }

        // Codes 1 to 3 share one label, 4 and 5 each have their own, and null or any other code
        // shows "--".
        val marketFormat = object : IFormat<Int> {
            override fun format(t: Int?): String {
                if (t == null) {
                    return "--"
                }

                return when(t) {
                    1, 2, 3 -> "协议交易"
                    4 -> "创新竞价"
                    5 -> "竞价交易"
                    else -> "--"
                }
            }

        }

        val changeDrawFormat = object : TextDrawFormat<String>() {
            // Colours by the sign of the raw data: a leading "+" uses one colour, a leading "-"
            // another, and anything else, including null, the normal text colour. It then draws
            // the formatted value centred in the cell.
            override fun draw(c: Canvas?, rect: Rect?, cellInfo: CellInfo<String>?, config: TableConfig?) {
                val paint = Paint()
                if (cellInfo?.data != null && cellInfo.data.startsWith("+")) {
                    paint.color = ContextCompat.getColor(context, R.color.fourth_color)
                } else if (cellInfo?.data != null && cellInfo.data.startsWith("-")) {
                    paint.color = ContextCompat.getColor(context, R.color.green_5)
                } else {
                    paint.color = ContextCompat.getColor(context, R.color.register_text_color)
                }
                paint.flags = Paint.ANTI_ALIAS_FLAG
                paint.isAntiAlias = true
                paint.textSize = DisplayHelper.dp2px(context, 15).toFloat()
                paint.textAlign = Paint.Align.CENTER
                DrawUtils.drawSingleText(c, paint, rect, cellInfo!!.value)
            }
        }

        // Column 1 takes both a text format and a draw format, so the shortened code and the
        // market icon share one cell.
        column1 = Column("品类", "firstColumn", codeFormat, iconDrawFormat)
        column2 = Column("品种", "agentDepotOrder.grainVarietyStr")
        column3 = Column("出售数量(吨)", "agentDepotOrder.orderNumber", numberFormat)
        column4 = Column("挂拍价(元/吨)", "agentDepotOrder.orderQuotedprice", numberFormat)
        column5 = Column("涨幅%", "agentDepotOrder.multiply", changeDrawFormat)
        column6 = Column("涨跌(元)", "agentDepotOrder.subtract", changeDrawFormat)
        column7 = Column("交易市场", "agentDepotOrder.orderTradmarket", marketFormat)
        column8 = Column("等级", "agentDepotOrder.orderGbgrade")
        column9 = Column("年份", "agentDepotOrder.orderYear")
        column10 = Column("交易商", "agentDepotOrder.userName")
        column11 = Column("实际存粮地点", "agentDepotOrder.depotName")
        column12 = Column("开始交易日", "agentDepotOrder.orderStartdate")
        column13 = Column("最后交易日", "agentDepotOrder.orderEnddate")

        // Assigns tableData here, which makes it non-null so later successes never call initTable
        // again.
        initTableData()
        val config = smartTable.config
        config.contentStyle =
            FontStyle(DisplayHelper.dp2px(context, 15), ContextCompat.getColor(context, R.color.register_text_color))

        config.columnTitleStyle =
            FontStyle(DisplayHelper.dp2px(context, 16), ContextCompat.getColor(context, R.color.gray_2))
        config.verticalPadding = DisplayHelper.dp2px(context, 5)
        config.columnTitleVerticalPadding = DisplayHelper.dp2px(context, 8)

        // Keeps the title row and the first column in place while the rest scrolls.
        config.isFixedTitle = true
        column1?.setFixed(true)
        config.isShowXSequence = false
        config.isShowYSequence = false

        config.isShowTableTitle = false

        config.columnTitleBackground = BaseBackgroundFormat(ContextCompat.getColor(context, R.color.gray_13))
        config.contentCellBackgroundFormat =
            object : ICellBackgroundFormat<CellInfo<Any>> {
                override fun getTextColor(t: CellInfo<Any>?): Int {

                    return 0
                }

                override fun drawBackground(canvas: Canvas?, rect: Rect?, t: CellInfo<Any>?, paint: Paint?) {
                    // Paints odd rows (1, 3, 5…) in the same gray as the title background, while
                    // even rows keep the default background, giving alternating bands.
                    if (t != null && t.row % 2 == 1) {
                        paint?.color = ContextCompat.getColor(context, R.color.gray_13)
                        canvas?.drawRect(rect ?: Rect(), paint ?: Paint())
                    }
                }
            }
    }

    private fun initTableData() {
        // A fresh TableData over the same contentList2 and column objects. The title text is empty
        // because the table title is hidden in initTable.
        val data = TableData<AgentDepotOrderTable>(
            "",
            contentList2,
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
            column12,
            column13
        )
        data.setOnItemClickListener(object : TableData.OnItemClickListener<Any> {
            // The clicked row is used as an index into contentList2 to find the order whose
            // orderID is passed to the detail screen.
            override fun onClick(column: Column<Any>?, value: String?, t: Any?, col: Int, row: Int) {
                val intent = Intent(context, InTransactionDetailActivity::class.java)
                val agentDepotOrder1 = contentList2[row].agentDepotOrder
                intent.putExtra("orderID", agentDepotOrder1?.orderID)

                context.startActivity(intent)
            }
        })

        smartTable.tableData = data
    }

    /**
     * Commit sets all three filters from the dialog and restarts at page 1. Cancel clears them and
     * reloads page 1. setLastSelectedData preselects the current filters.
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
                getPresenter().getMyProcessOrder(searchEdit.text.toString(), grainIDs, orderGbgrade, orderYear, currentPage.toString(), pageSize.toString())
                dialog.dismiss()
            }

            override fun onCancel() {
                currentPage = 1
                isRefresh = true
                orderGbgrade = ""
                grainIDs = ""
                orderYear = ""
                showProgressDialog("")
                getPresenter().getMyProcessOrder(searchEdit.text.toString(), grainIDs, orderGbgrade, orderYear, currentPage.toString(), pageSize.toString())
            }
        })
        dialog.setLastSelectedData(orderGbgrade, orderYear, grainIDs)
        // If there is no fragmentManager, the dialog is not shown.
        fragmentManager?.run {
            dialog.show(this, "")
        }

        //清空搜索栏
        val trim = searchEdit.text
        // Clearing a non-blank field fires onTextChanged, which itself reloads page 1 with the
        // current filters and an empty search, before any dialog choice is made.
        if (!trim.isNullOrBlank()) {
            searchEdit.setText("")
        }
    }

    @OnClick(R.id.back_iv, R.id.screen_layout, R.id.right_iv)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.back_iv -> {
                (context as MySellActivity).finishActivity()
            }
            R.id.screen_layout -> {
                showScreenDialog()
            }
            R.id.right_iv -> {
                //首页
                val reStatsFrag = MessageEvent(Constants.EVENTBUS_GO_HOME)
                // Posts the go-home event before finishing activities, so subscribers receive it
                // while still alive.
                EventBus.getDefault().post(reStatsFrag)
                ActivitiesManager.getInstance().finishBrforeAppointActivity(HomeActivity::class.java)
            }
        }
    }

    @OnTextChanged(value = [R.id.search_edit], callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    fun onTextChanged(s: Editable) {
        // Typing non-blank text leaves paging as is. The query is sent on the keyboard search
        // action, while blank text reloads at once.
        if (s.isBlank()) {
            // Whitespace-only text also counts as blank here. This reload shows no progress
            // dialog.
            isRefresh = true
            currentPage = 1
            searchText = searchEdit.text.toString()
            getPresenter().getMyProcessOrder(searchEdit.text.toString(), grainIDs, orderGbgrade, orderYear, currentPage.toString(), pageSize.toString())
        }
    }
}
