/*
 * Displays the user's order history as a paged, filterable table that scrolls sideways. Every
 * request path first sets isRefresh and currentPage, then calls getSellOrderHistory with the
 * search text and the stored filter fields. getSellOrderHistorySuccess then reads isRefresh to
 * choose between clearing the rows and rebuilding the table, or appending rows and redrawing. The
 * table is built lazily: initTable runs only on the first successful response, while smartTable
 * still has no TableData. Tapping a row opens AgreeTransContainerActivity with a transaction type
 * chosen from the row's orderTradmarket, and the filter dialog is fed the category list loaded by
 * getConfigTypeMap.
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
import com.obverex.dlexchange.activity.transactionFunction.TransactionHistoryActivity
import com.obverex.dlexchange.activity.transactionFunction.dialog.TransactionScreen2Dialog
import com.obverex.dlexchange.activity.transactionFunction.fragment.present.MySpecialFieldHistory2Present
import com.obverex.dlexchange.activity.transactionFunction.fragment.view.MySpecialFieldHistory2View
import com.obverex.dlexchange.bean.BuyOrderHistoryBean
import com.obverex.dlexchange.bean.BuyOrderHistoryBeanTable
import com.obverex.dlexchange.bean.GoodsCateGoryBean
import com.obverex.dlexchange.constants.Constants
import com.obverex.dlexchange.core.bean.MessageEvent
import com.obverex.dlexchange.core.managers.ActivitiesManager
import com.obverex.dlexchange.core.utils.DisplayHelper
import com.scwang.smartrefresh.layout.SmartRefreshLayout

import java.math.BigDecimal

import org.greenrobot.eventbus.EventBus

/**
 * The fragment is also its own MySpecialFieldHistory2View, so the presenter's success and failure
 * callbacks land on the methods below and change the same paging and filter fields that the
 * listeners set.
 */
class MySpecialFieldHistory2Fragment : BaseFragment<MySpecialFieldHistory2View, MySpecialFieldHistory2Present>(), MySpecialFieldHistory2View {

    @BindView(R.id.back_iv)
    lateinit var backIv: ImageView
    @BindView(R.id.right_iv)
    lateinit var rightIv: ImageView
    @BindView(R.id.search_edit)
    lateinit var searchEdit: EditText
    @BindView(R.id.refresh_layout)
    lateinit var refreshLayout: SmartRefreshLayout
    @BindView(R.id.smart_table)
    lateinit var smartTable: SmartTable<BuyOrderHistoryBeanTable>
    @BindView(R.id.no_data_layout)
    lateinit var noDataLayout: LinearLayout
    @BindView(R.id.drop_down_iv)
    lateinit var dropDownIv: ImageView
    @BindView(R.id.screen_layout)
    lateinit var screenLayout: LinearLayout

    /**
     * Filled in place by getConfigTypeMapSuccess and handed to each new filter dialog; if the
     * dialog opens before that response arrives, it receives an empty list.
     */
    private var goodsCateGoryBeanList: MutableList<GoodsCateGoryBean> = mutableListOf()
    //数据源
    private var contentList2: MutableList<BuyOrderHistoryBeanTable> = arrayListOf()
    //表格列
    private var column1: Column<String>? = null
    private var column2: Column<String>? = null
    private var column3: Column<String>? = null
    private var column4: Column<Int>? = null
    private var column5: Column<Int>? = null
    private var column6: Column<Int>? = null
    private var column7: Column<String>? = null
    private var column8: Column<String>? = null
    private var column9: Column<BigDecimal>? = null
    private var column10: Column<java.math.BigDecimal>? = null
    private var column11: Column<java.math.BigDecimal>? = null
    private var column12: Column<java.math.BigDecimal>? = null
    private var column13: Column<String>? = null
    private var column14: Column<String>? = null
    private var column15: Column<Int>? = null
    /**
     * Declared last but shown third, because initTableData passes the columns in display order:
     * column1, column2, column16, column3 and so on.
     */
    private var column16: Column<String>? = null
    //刷新
    private var isRefresh = false
    //当前页
    private var currentPage = 1
    //每页总条目
    private var pageSize = 10
    //交收年份
    private var orderYear = ""
    //品种ID
    private var grainIDs = ""
    //商品类型
    private var cdTypes = ""
    //交易结果
    private var results = ""
    //陈列日期(开始)
    private var startTimes = ""
    //陈列日期(结束)
    private var endTimes = ""
    //筛选等级
    private var orderGbgrade = ""

    /**
     * Wires the search key, pull-to-refresh and load-more to the same request, then fires the
     * category request and the first page request without waiting for either to finish.
     */
    override fun init() {
        searchEdit.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                isRefresh = true
                currentPage = 1
                showProgressDialog("")
                getPresenter().getSellOrderHistory(searchEdit.text.toString(), "", orderYear, orderGbgrade, grainIDs, cdTypes, results, startTimes, endTimes, currentPage.toString(), pageSize.toString())
            }
            // Returning false reports the editor action as not handled.
            false
        }
        // isRefresh stays false here, so the success callback appends the new page to contentList2
        // instead of replacing it.
        refreshLayout.setOnLoadMoreListener {
            isRefresh = false
            // The page is advanced before the request; a failed load moves it back.
            currentPage++
            getPresenter().getSellOrderHistory(searchEdit.text.toString(), "", orderYear, orderGbgrade, grainIDs, cdTypes, results, startTimes, endTimes, currentPage.toString(), pageSize.toString())
        }
        // Resetting to page 1 with isRefresh set makes the success callback clear contentList2 and
        // rebuild TableData from only the fresh page.
        refreshLayout.setOnRefreshListener {
            isRefresh = true
            currentPage = 1
            getPresenter().getSellOrderHistory(searchEdit.text.toString(), "", orderYear, orderGbgrade, grainIDs, cdTypes, results, startTimes, endTimes, currentPage.toString(), pageSize.toString())
        }
        getPresenter().getConfigTypeMap()
        getPresenter().getSellOrderHistory(searchEdit.text.toString(), "", orderYear, orderGbgrade, grainIDs, cdTypes, results, startTimes, endTimes, currentPage.toString(), pageSize.toString())
    }

    /**
     * Returns this because the fragment implements the view interface the presenter reports to.
     */
    override fun createView(): MySpecialFieldHistory2View = this

    override fun getContentViewId(): Int = R.layout.fragment_my_special_field_history

    override fun initNetData() {

    }

    override fun createPresenter(): MySpecialFieldHistory2Present = MySpecialFieldHistory2Present()

    /**
     * Builds the cell formatters and the sixteen columns, attaches them through initTableData and
     * then styles smartTable; it is reached only from getSellOrderHistorySuccess while smartTable
     * has no TableData.
     */
    private fun initTable() {
        val formatter1 = IFormat<String> {
            if (it == null) {
                ""
            } else {
                // Keeps only the text before the first dash of firstColumn, so "Corn\n105-1-2" is
                // shown as "Corn\n105" and the trailing codes stay hidden.
                val firstItem = it.split("-")[0]
                firstItem
            }
        }
        val formatter7 = IFormat<java.math.BigDecimal> {
            if (it == null) {
                ""
            } else {
                // Removes trailing zeros without scientific notation: 2.500 shows as "2.5", and
                // 1000.00, which stripTrailingZeros turns into 1E+3, still prints as "1000".
                val str = it.stripTrailingZeros().toPlainString()
                str
            }
        }
        //交易市场
        val formatter8 = IFormat<Int> {
            if (it == null) {
                "--"
            } else {
                var status = "--"
                status = if (it == 1) {
                    "协议交易"
                } else if (it == 2) {
                    "协议交易"
                } else if (it == 3) {
                    "协议交易"
                } else if (it == 4) {
                    "创新竞价"
                } else if (it == 5) {
                    "竞价交易"
                } else {
                    "--"
                }
                status
            }
        }
        //交易方式
        val formatter9 = IFormat<Int> {
            if (it == null) {
                "--"
            } else {
                var status = "--"
                status = if (it == 1) {
                    "四方交易"
                } else if (it == 2) {
                    "定向交易"
                } else if (it == 3) {
                    "两方交易"
                } else {
                    "--"
                }
                status
            }
        }
        //仓单类型
        val formatter10 = IFormat<Int> {
            if (it == null) {
                "--"
            } else {
                var status = "--"
                status = if (it == 1) {
                    "普通"
                } else if (it == 2) {
                    "专场"
                } else {
                    "--"
                }
                status
            }
        }
        //交易结果
        val formatter11 = IFormat<Int> {
            if (it == null) {
                "--"
            } else {
                var status = ""
                status = if (it == 4) {
                    "撤单"
                } else if (it == 3) {
                    "未成交"
                } else if (it == 2) {
                    "已成交"
                } else {
                    ""
                }
                status
            }
        }
        // The marker image is 15dp square and is drawn with a 3dp gap from the cell text.
        val markImgSize = DensityUtils.dp2px(context, 15f)
        val drawFormat12 = object : TextImageDrawFormat<String>(markImgSize, markImgSize, 0, DensityUtils.dp2px(context, 3f)) {
            // Reads the codes that getSellOrderHistorySuccess appended to firstColumn: sections[1]
            // is orderTradmarket and sections[2] is orderSpecial. For "Corn\n105-1-2" the
            // special-field icon wins because sections[2] is "2". For "Corn\n105-3-1" it is ic_2,
            // and for "Corn\n105-2-1" it is -1. The indices assume those two appended dashes are
            // the only ones in the string.
            override fun getResourceID(t: String?, value: String?, position: Int): Int {
                if (t == null) {
                    return -1
                }
                val sections = t.split("-")
                // Fewer than three parts means the codes are absent, so no icon is chosen.
                if (sections.size < 3) {
                    return -1
                }
                return if (sections[2] == "2") {
                    R.mipmap.ic_special_field
                } else {
                    when (sections[1]) {
                        "1" -> R.mipmap.ic_4
                        "3" -> R.mipmap.ic_2
                        else -> -1
                    }
                }
            }
            // Supplies the fragment's context for loading the icon resources; this is null while
            // the fragment is detached.
            override fun getContext(): Context? {
                return this@MySpecialFieldHistory2Fragment.context
            }
        }

        //draw
        val drawFormat = object : TextDrawFormat<String>() {
            override fun draw(c: Canvas?, rect: Rect?, cellInfo: CellInfo<String>?, config: TableConfig?) {
                val mPaint = Paint()
                if (cellInfo?.data != null && cellInfo.data.startsWith("+")) {
                    mPaint.color = ContextCompat.getColor(context!!, R.color.fourth_color)
                } else if (cellInfo?.data != null && cellInfo.data.startsWith("-")) {
                    mPaint.color = ContextCompat.getColor(context!!, R.color.green_5)
                } else {
                    mPaint.color = ContextCompat.getColor(context!!, R.color.register_text_color)
                }
                mPaint.flags = Paint.ANTI_ALIAS_FLAG
                mPaint.textSize = DisplayHelper.dp2px(context, 15).toFloat()
                mPaint.textAlign = Paint.Align.CENTER
                DrawUtils.drawSingleText(c, mPaint, rect, cellInfo!!.value)
            }
        }
        // firstColumn gets both the text formatter and the icon draw format, so one cell shows the
        // shortened text beside the marker.
        column1 = Column("品类", "firstColumn", formatter1,drawFormat12)
        column2 = Column("品种", "buyOrderHistoryBean.grainVarietyStr")
        column16 = Column("等级", "buyOrderHistoryBean.orderGbgrade")
        column3 = Column("年份", "buyOrderHistoryBean.orderYear")
        //交易市场
        column4 = Column("交易市场", "buyOrderHistoryBean.orderTradmarket",formatter8)
        column5 = Column("交易方式", "buyOrderHistoryBean.orderTradmarket",formatter9)
        column6 = Column("仓单类型", "buyOrderHistoryBean.orderSpecial",formatter10)
        column7 = Column("卖方", "buyOrderHistoryBean.sellUserName")
        column8 = Column("实际存粮地点", "buyOrderHistoryBean.depotName")
        column9 = Column("出售数量(吨)", "buyOrderHistoryBean.orderNumber", formatter7)
        column10 = Column("挂拍价(元/吨)", "buyOrderHistoryBean.orderQuotedprice", formatter7)
        column11 = Column("委托数量(吨)", "buyOrderHistoryBean.apartMaxton", formatter7)
        column12 = Column("我的报价(元/吨)", "buyOrderHistoryBean.apartMaxprice", formatter7)
        //成交
        column13 = Column("成交价(元/吨)", "buyOrderHistoryBean.dealPriceStr")
        column14 = Column("委托日期", "buyOrderHistoryBean.crttime")
        column15 = Column("交易结果", "buyOrderHistoryBean.apartState", formatter11)
        // The data is attached before the styling below; both act on the same smartTable config,
        // which is read when the table draws.
        initTableData()
        smartTable.config.contentStyle = FontStyle(DisplayHelper.dp2px(context, 15), ContextCompat.getColor(context!!, R.color.register_text_color))
        smartTable.config.columnTitleStyle = FontStyle(DisplayHelper.dp2px(context, 16), ContextCompat.getColor(context!!, R.color.gray_2))
        smartTable.config.verticalPadding = DisplayHelper.dp2px(context, 5)
        smartTable.config.columnTitleVerticalPadding = DisplayHelper.dp2px(context, 8)
        smartTable.config.isFixedTitle = true
        // Pinning the first column keeps each row's category and icon visible while the other
        // fifteen columns scroll sideways.
        column1?.isFixed = true
        smartTable.config.isShowXSequence = false
        smartTable.config.isShowYSequence = false
        smartTable.config.isShowTableTitle = false
        smartTable.config.setColumnTitleBackground(BaseBackgroundFormat(ContextCompat.getColor(context!!, R.color.gray_13)))

        // Fills only the rows whose index is odd with gray_13, which gives alternating stripes;
        // even rows keep the default background.
        smartTable.config.setContentCellBackgroundFormat(object : ICellBackgroundFormat<CellInfo<Any>> {
            override fun drawBackground(canvas: Canvas?, rect: Rect?, t: CellInfo<Any>?, paint: Paint?) {
                if (t != null && t.row % 2 == 1) {
                    paint?.color = ContextCompat.getColor(context!!, R.color.gray_13)
                    canvas?.drawRect(rect ?: Rect(), paint ?: Paint())
                }
            }

            override fun getTextColor(t: CellInfo<Any>?): Int {
                return 0
            }
        })

    }

    /**
     * Wraps the live contentList2 rather than a copy, so rows appended later appear after
     * notifyDataChanged without building a new TableData.
     */
    private fun initTableData() {
        val dataList = TableData("", contentList2, column1, column2, column16, column3, column4, column5, column6, column7, column8, column9, column10, column11, column12, column13, column14, column15)
        dataList.setOnItemClickListener(object : TableData.OnItemClickListener<Any> {
            override fun onClick(column: Column<Any>?, value: String?, t: Any?, col: Int, row: Int) {
                // row indexes contentList2 directly. A null orderTradmarket, or any value outside
                // 1 to 5, matches no branch, so the tap does nothing. Each branch sends the same
                // extras and differs only in transactionType; for example, orderTradmarket 4 sends
                // 19.
                val orderTradmarket = contentList2[row].buyOrderHistoryBean?.orderTradmarket
                when (orderTradmarket) {
                    //四方交易
                    1 -> {
                        val intent = Intent(context, AgreeTransContainerActivity::class.java)
                        intent.putExtra("data5", contentList2[row].buyOrderHistoryBean as Parcelable)
                        intent.putExtra("booleanClick", false)
                        intent.putExtra("transactionType", 28)
                        context!!.startActivity(intent)
                    }
                    //定向交易
                    2 -> {
                        val intent = Intent(context, AgreeTransContainerActivity::class.java)
                        intent.putExtra("data5", contentList2[row].buyOrderHistoryBean as Parcelable)
                        intent.putExtra("booleanClick", false)
                        intent.putExtra("transactionType", 27)
                        context!!.startActivity(intent)
                    }
                    //两方交易
                    3 -> {
                        val intent = Intent(context, AgreeTransContainerActivity::class.java)
                        intent.putExtra("data5", contentList2[row].buyOrderHistoryBean as Parcelable)
                        intent.putExtra("booleanClick", false)
                        intent.putExtra("transactionType", 29)
                        context!!.startActivity(intent)
                    }
                    //创新竞价
                    4 -> {
                        val intent = Intent(context, AgreeTransContainerActivity::class.java)
                        intent.putExtra("data5", contentList2[row].buyOrderHistoryBean as Parcelable)
                        intent.putExtra("booleanClick", false)
                        intent.putExtra("transactionType", 19)
                        context!!.startActivity(intent)
                    }
                    //竞价交易
                    5 -> {
                        val intent = Intent(context, AgreeTransContainerActivity::class.java)
                        intent.putExtra("data5", contentList2[row].buyOrderHistoryBean as Parcelable)
                        intent.putExtra("booleanClick", false)
                        intent.putExtra("transactionType", 18)
                        context!!.startActivity(intent)
                    }
                }
            }
        })
        smartTable.setTableData(dataList)
    }

    /**
     * Creates a new dialog on every open and preloads it with the stored filters. Cancel clears
     * every filter and commit replaces them, and either way page 1 is reloaded with a progress
     * dialog before the dialog closes.
     */
    private fun showScreenDialog() {
        val transactionScreen2Dialog = TransactionScreen2Dialog()
        transactionScreen2Dialog.setList(goodsCateGoryBeanList)
        transactionScreen2Dialog.setOnCommitListener(object : TransactionScreen2Dialog.OnCommitListener {
            override fun onCancel() {
                currentPage = 1
                isRefresh = true
                //恢复当前等级
                orderGbgrade = ""
                //恢复当前品种
                grainIDs = ""
                //恢复交收年份
                orderYear = ""
                //恢复当前商品类型
                cdTypes = ""
                //恢复交易结果
                results = ""
                //恢复陈列日期
                startTimes = ""
                //恢复陈列日期
                endTimes = ""
                showProgressDialog("")
                getPresenter().getSellOrderHistory(searchEdit.text.toString(), "", orderYear, orderGbgrade, grainIDs, cdTypes, results, startTimes, endTimes, currentPage.toString(), pageSize.toString())
                transactionScreen2Dialog.dismiss()
            }

            override fun onCommit(levelState: String, year: String, cdType: String, result: String, startTime: String, endTime: String, grainID: String) {
                currentPage = 1
                isRefresh = true
                //当前等级
                orderGbgrade = levelState
                //当前品种
                grainIDs = grainID
                //商品类型
                cdTypes = cdType
                //交易结果
                this@MySpecialFieldHistory2Fragment.results = result
                //陈列日期
                startTimes = startTime
                //陈列日期
                endTimes = endTime
                //交收年份
                orderYear = year
                showProgressDialog("")
                getPresenter().getSellOrderHistory(searchEdit.text.toString(), "", orderYear, orderGbgrade, grainIDs, cdTypes, results, startTimes, endTimes, currentPage.toString(), pageSize.toString())
                transactionScreen2Dialog.dismiss()
            }

        })
        // The arguments follow the same order as onCommit's parameters: level, year, type, result,
        // start, end and grain ID.
        transactionScreen2Dialog.setLastSelectedData(orderGbgrade,orderYear,cdTypes,results,startTimes,endTimes,grainIDs)
        // Without a fragment manager the dialog is not shown, but the search text below is still
        // cleared.
        this.fragmentManager?.let { transactionScreen2Dialog.show(it, "") }
        // setText("") fires onTextChanged, which requests page 1 again with the current filters
        // and an empty search string.
        if(!searchEdit.text.isBlank()){
            searchEdit.setText("")
        }
    }

    /**
     * The back action casts context to TransactionHistoryActivity, so this fragment must be hosted
     * by that activity.
     */
    @OnClick(R.id.back_iv, R.id.right_iv, R.id.screen_layout)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.back_iv -> (context as TransactionHistoryActivity).finishActivity()
            // Posts the go-home event first, then passes HomeActivity's class to
            // ActivitiesManager.
            R.id.right_iv -> {
                EventBus.getDefault().post(MessageEvent(Constants.EVENTBUS_GO_HOME))
                ActivitiesManager.getInstance().finishBrforeAppointActivity(HomeActivity::class.java)
            }
            R.id.screen_layout -> {
               showScreenDialog()
            }
        }
    }

    /**
     * Replaces the contents rather than the reference, so the list instance given to later dialogs
     * stays the same.
     */
    override fun getConfigTypeMapSuccess(list: List<GoodsCateGoryBean>) {
        goodsCateGoryBeanList.clear()
        goodsCateGoryBeanList.addAll(list)
    }

    override fun getConfigTypeMapFail(string: String) {
        this.showSnackbar(backIv, string)
    }


    /**
     * Dismisses the progress dialog before the binding check, so the spinner is cleared even when
     * the views are gone and the rows are dropped.
     */
    override fun getSellOrderHistorySuccess(list: List<BuyOrderHistoryBean>) {
        dismissProgressDialog()
        //视图未绑定时不处理
        if (!this::refreshLayout.isInitialized) {
            return
        }
        if (isRefresh) {
            contentList2.clear()
        }
        val tempList = arrayListOf<BuyOrderHistoryBeanTable>()
        list.forEach {
            // Packs display text and codes into one string. For grainIDStr "Corn", orderQuotedid
            // 105, orderTradmarket 1 and orderSpecial 2, it builds "Corn\n105-1-2". A null field
            // is concatenated as the text "null".
            tempList.add(BuyOrderHistoryBeanTable(it.grainIDStr + "\n" + it.orderQuotedid + "-" + it.orderTradmarket + "-" + it.orderSpecial, it))
        }
        contentList2.addAll(tempList)
        // tableData is null only before the first success, so the table is created even when the
        // first page is empty.
        if (smartTable.tableData == null) {
            //初始化表格
            initTable()
        } else {
            // Load-more redraws the table over contentList2, which already holds this page's rows,
            // while a refresh rebuilds TableData over contentList2, which was cleared above and now
            // holds only page one.
            if (!isRefresh) {
                smartTable.notifyDataChanged()
            } else {
                initTableData()
            }
        }
        // Both finish calls run on every response, because the same request serves
        // pull-to-refresh, load-more, search and filter changes.
        refreshLayout.finishRefresh()
        refreshLayout.finishLoadMore()
        // An empty load-more page leaves earlier rows in place, so the no-data layout appears only
        // when the whole list is empty.
        if (contentList2.size > 0) {
            noDataLayout.visibility = View.GONE
            smartTable.visibility = View.VISIBLE
        } else {
            noDataLayout.visibility = View.VISIBLE
            smartTable.visibility = View.GONE
        }
    }

    /**
     * Only a load-more past page 1 is rolled back. If page 3 fails, currentPage returns to 2 and
     * the next load-more asks for 3 again. A failed refresh keeps page 1 and leaves the existing
     * rows on screen.
     */
    override fun getSellOrderHistoryFail(string: String) {
        dismissProgressDialog()
        if (!isRefresh && currentPage > 1) {
            currentPage--
        }
        this.showSnackbar(backIv, string)
        refreshLayout.finishRefresh()
        refreshLayout.finishLoadMore()
    }


    /**
     * Every text change, including the programmatic clear in showScreenDialog, restarts at page 1
     * with the current filters and shows no progress dialog.
     */
    @OnTextChanged(R.id.search_edit, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    fun onTextChanged(s: Editable) {
        isRefresh = true
        currentPage = 1
        getPresenter().getSellOrderHistory(searchEdit.text.toString(), "", orderYear, orderGbgrade, grainIDs, cdTypes, results, startTimes, endTimes, currentPage.toString(), pageSize.toString())
    }
}
