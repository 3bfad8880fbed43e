/*
 * Shows a paged, searchable and filterable table of buy-inquiry orders and opens an order's detail
 * screen when a row is tapped. Every trigger (search key, pull-to-refresh, load-more, filter
 * dialog, clearing the search box, first start) first sets isRefresh, currentPage, searchKey and
 * the filter fields, then calls the presenter's getBuyInquiryOrder. The presenter answers through
 * getBuyInquiryOrderSuccess or getBuyInquiryOrderFail, which read that same state to decide
 * whether to replace or append rows, or to roll the page back. The category list from
 * getConfigTypeMap is stored only to feed the filter dialog.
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
import com.obverex.dlexchange.activity.transactionFunction.TrustSellActivity
import com.obverex.dlexchange.activity.transactionFunction.dialog.TransacScreenDialog
import com.obverex.dlexchange.activity.transactionFunction.fragment.present.TrusetEnquiryPresent
import com.obverex.dlexchange.activity.transactionFunction.fragment.view.TrusetEnquiryView
import com.obverex.dlexchange.bean.GoodsCateGoryBean
import com.obverex.dlexchange.bean.TrusetEnquiryBean
import com.obverex.dlexchange.bean.TrusetEnquiryBeanTable
import com.obverex.dlexchange.constants.Constants
import com.obverex.dlexchange.core.bean.MessageEvent
import com.obverex.dlexchange.core.managers.ActivitiesManager
import com.obverex.dlexchange.core.utils.DisplayHelper
import com.scwang.smartrefresh.layout.SmartRefreshLayout

import java.math.BigDecimal

import org.greenrobot.eventbus.EventBus

/**
 * 信托求购询盘
 */
class TrusetEnquiryFragment : BaseFragment<TrusetEnquiryView, TrusetEnquiryPresent>(), TrusetEnquiryView {
    /**
     * A failed category load leaves goodsCateGoryBeanList as it was, so the filter dialog gets the
     * earlier list, or an empty one.
     */
    override fun getConfigTypeMapFail(string: String) {
    }


    @BindView(R.id.search_edit)
    lateinit var searchEdit: EditText

    @BindView(R.id.back_iv)
    lateinit var backIv: ImageView

    @BindView(R.id.right_iv)
    lateinit var rightIv: ImageView

    @BindView(R.id.screen_layout)
    lateinit var screenLayout: LinearLayout

    @BindView(R.id.drop_down_iv)
    lateinit var dropDownIv: ImageView

    @BindView(R.id.smart_table)
    lateinit var smartTable: SmartTable<TrusetEnquiryBeanTable>
    @BindView(R.id.no_data_layout)
    lateinit var noDataLayout: LinearLayout

    @BindView(R.id.refresh_layout)
    lateinit var refreshLayout: SmartRefreshLayout


    /**
     * True means the next successful response replaces all rows; false means it is appended as a
     * further page. Each trigger sets it before calling the presenter, because the response
     * handlers read it.
     */
    private var isRefresh: Boolean = false;

    //表格
    private lateinit var column1: Column<String>
    private lateinit var column2: Column<String>
    private lateinit var column3: Column<BigDecimal>
    private lateinit var column4: Column<BigDecimal>
    private lateinit var column5: Column<String>
    private lateinit var column6: Column<String>
    private lateinit var column7: Column<Int>
    private lateinit var column8: Column<String>
    private lateinit var column9: Column<String>
    private lateinit var column10: Column<String>
    private lateinit var column11: Column<String>
    private lateinit var column12: Column<String>
    private lateinit var column13: Column<String>

    /**
     * Filled by getConfigTypeMapSuccess and handed to TransacScreenDialog. A dialog opened before
     * that response arrives gets an empty list.
     */
    private var goodsCateGoryBeanList: MutableList<GoodsCateGoryBean> = mutableListOf()

    /**
     * Row list shared by reference with the current TableData, so appending to it and calling
     * notifyDataChanged shows new rows without building a new TableData.
     */
    private var contentList2: MutableList<TrusetEnquiryBeanTable> = mutableListOf()
    //第几页
    private var currentPage: Int = 1

    //当前列表对应的搜索词
    private var searchKey: String = ""

    //每页的行数
    private var pageSize: Int = 10

    //指定年份
    private var orderYear: String = ""

    //品种ids
    private var grainIDs: String = ""

    //等级
    private var orderGbgrade: String = ""

    override fun getContentViewId(): Int {
        return R.layout.fragment_trust_enquiry;
    }

    override fun initNetData() {

    }

    /**
     * Wires the three request triggers first, then starts the category load and the page-1 load.
     * The first load runs with isRefresh still false, but contentList2 is empty, so appending has
     * the same effect as replacing.
     */
    override fun init() {
        searchEdit.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {//搜索软件盘点击确定
                isRefresh = true
                currentPage = 1
                searchKey = searchEdit.text.toString()


                showProgressDialog("")
                presenter.getBuyInquiryOrder(searchEdit.text.toString(), grainIDs, orderGbgrade, orderYear, currentPage.toString(), pageSize.toString())
            }
            // Returning false leaves the action unconsumed, so the editor's default handling still
            // runs after the search request.
            false
        }
        // Uses the stored searchKey rather than the box's current text, so later pages match the
        // term that produced page 1 even if the box was edited since.
        refreshLayout.setOnLoadMoreListener { it ->
            isRefresh = false
            // The page number is advanced before the request is sent. It is rolled back if the
            // request fails.
            currentPage++

            presenter.getBuyInquiryOrder(searchKey, grainIDs, orderGbgrade, orderYear, currentPage.toString(), pageSize.toString())
        }

        // Pull-to-refresh restarts at page 1 with whatever is in the search box now, and stores it
        // as the new searchKey.
        refreshLayout.setOnRefreshListener {
            isRefresh = true
            currentPage = 1
            searchKey = searchEdit.text.toString()
            presenter.getBuyInquiryOrder(searchEdit.text.toString(), grainIDs, orderGbgrade, orderYear, currentPage.toString(), pageSize.toString())

        }
        showProgressDialog("")
        presenter.getConfigTypeMap()
        presenter.getBuyInquiryOrder(searchEdit.text.toString(), grainIDs, orderGbgrade, orderYear, currentPage.toString(), pageSize.toString())
    }

    /**
     * The fragment acts as its own view for the presenter's callbacks.
     */
    override fun createView(): TrusetEnquiryView {
        return this
    }

    override fun createPresenter(): TrusetEnquiryPresent {
        return TrusetEnquiryPresent()
    }


    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Runs once, on the first successful load, while smartTable.tableData is still null. It builds
     * the formatters and the 13 columns, attaches the data, then styles the table.
     */
    private fun initTable() {
        // firstColumn holds "typeName\nquotedId-tradMarket"; keeping the text before the first
        // hyphen drops the market code, e.g. "Wheat\n88-1" shows as "Wheat\n88".
        var formatFirst = object : IFormat<String> {
            override fun format(t: String?): String {

                return if (t.isNullOrEmpty()) {
                    ""
                } else {
                    val split = t.split("-")
                    split[0]
                }
            }
        }
        // stripTrailingZeros alone can give exponent form (2500.00 becomes 2.5E+3); toPlainString
        // turns that back into "2500", and 1.50 into "1.5".
        val format4 = object : IFormat<BigDecimal> {
            override fun format(t: BigDecimal?): String {
                return if (t == null) {
                    return ""
                } else {
                    val toPlainString = t.stripTrailingZeros().toPlainString()
                    toPlainString
                }
            }
        }
        // Maps the trade-market code to a label: 1, 2 or 3 give 协议交易, 4 gives 创新竞价, 5 gives 竞价交易.
        // Any other code, and null, give "--".
        val format5 = object : IFormat<Int> {
            override fun format(t: Int?): String {
                return if (t == null)
                    "--"
                else {
                    if (t == 1 || t == 2 || t == 3) {
                        "协议交易"
                    } else if (t == 4) {
                        "创新竞价"
                    } else if (t == 5) {
                        "竞价交易"
                    } else {
                        "--"
                    }

                }
            }
        }

        // Draws an icon beside the category text. The icon is picked from the raw firstColumn
        // value, not the formatted text.
        var formatImage = run {
            val textSize = DensityUtils.dp2px(context, 15f)
            object : TextImageDrawFormat<String>(textSize, textSize, 0, DensityUtils.dp2px(context, 3f)) {

                // Reads the segment after the first hyphen, which is the market code. "Corn\n7-1"
                // gives ic_4, a code of "3" gives ic_2, and every other code, an empty value or
                // one with no hyphen gives -1.
                override fun getResourceID(t: String?, value: String?, position: Int): Int {
                    if (t.isNullOrEmpty()) {
                        return -1
                    }

                    val split = t?.split("-")
                    if (split!!.size < 2) {
                        return -1
                    }
                    val type = split[1]
                    return when (type) {
                        "1" -> R.mipmap.ic_4
                        "3" -> R.mipmap.ic_2
                        else -> -1
                    }
                }

                // Image resources are resolved through the fragment's context, which is null once
                // the fragment is detached.
                override fun getContext(): Context? {
                    return this@TrusetEnquiryFragment.context
                }
            }
        }
        // Colours the cell by the sign of the raw data: a leading "+" uses fourth_color, a leading
        // "-" uses green_5, anything else uses the normal text colour. It then draws the formatted
        // value centred at 15dp. A new Paint is made on every draw.
        val normalColor = object : TextDrawFormat<String>() {

            override fun draw(c: Canvas?, rect: Rect?, cellInfo: CellInfo<String>?, config: TableConfig?) {
                val paint = Paint()

                if (cellInfo?.data != null && cellInfo.data.startsWith("+")) {
                    paint.color = ContextCompat.getColor(context!!, R.color.fourth_color)
                } else if (cellInfo?.data != null && cellInfo.data.startsWith("-")) {
                    paint.color = ContextCompat.getColor(context!!, R.color.green_5)
                } else {
                    paint.color = ContextCompat.getColor(context!!, R.color.register_text_color)
                }

                paint.flags = Paint.ANTI_ALIAS_FLAG
                paint.textSize = DisplayHelper.dp2px(context, 15).toFloat()
                paint.textAlign = Paint.Align.CENTER
                DrawUtils.drawSingleText(c, paint, rect, cellInfo!!.value)


            }
        }


        // The plain name reads a field of TrusetEnquiryBeanTable itself. The dotted names below
        // read fields of the bean each row wraps.
        column1 = Column("品类", "firstColumn", formatFirst, formatImage)
        column2 = Column("品种", "trusetEnquiryBean.grainVarietyName")
        column3 = Column("出售数量(吨)", "trusetEnquiryBean.orderNumber", format4)
        column4 = Column("挂拍价(元/吨)", "trusetEnquiryBean.orderQuotedprice", format4)

        column5 = Column("涨幅%", "trusetEnquiryBean.multiply", normalColor)
        column6 = Column("涨跌(元)", "trusetEnquiryBean.subtract", normalColor)


        column7 = Column("交易市场", "trusetEnquiryBean.orderTradmarket", format5)
        column8 = Column("等级", "trusetEnquiryBean.orderGbgrade")
        column9 = Column("年份", "trusetEnquiryBean.orderYear")
        column10 = Column("交易商", "trusetEnquiryBean.userName")
        column11 = Column("实际存粮地点", "trusetEnquiryBean.depotName")
        column12 = Column("开始交易日", "trusetEnquiryBean.orderStartdate")
        column13 = Column("最后交易日", "trusetEnquiryBean.orderEnddate")

        // Attaches the data before the config calls below, so the columns are bound to the table
        // when styling is applied.
        initTableData()

        smartTable.config.contentStyle = FontStyle(DisplayHelper.dp2px(context, 15), ContextCompat.getColor(context!!, R.color.register_text_color))
        smartTable.config.columnTitleStyle = FontStyle(DisplayHelper.dp2px(context, 16), ContextCompat.getColor(context!!, R.color.gray_2))
        smartTable.config.verticalPadding = DisplayHelper.dp2px(context, 5)

        smartTable.config.columnTitleVerticalPadding = DisplayHelper.dp2px(context, 8)


        // The title row stays in place on vertical scroll, and the category column stays in place
        // on horizontal scroll.
        smartTable.config.fixedTitle = true
        column1.fixed = true


        smartTable.config.isShowXSequence = false
        smartTable.config.isShowYSequence = false
        smartTable.config.isShowTableTitle = false


        smartTable.config.columnTitleBackground = BaseBackgroundFormat(ContextCompat.getColor(context!!, R.color.gray_13))
        // Zebra striping: rows 1, 3, 5… get gray_13, the same colour as the title bar, and even
        // rows keep the default background.
        smartTable.config.contentCellBackgroundFormat = object : ICellBackgroundFormat<CellInfo<*>> {
            override fun getTextColor(t: CellInfo<*>?): Int {
                return 0
            }

            override fun drawBackground(canvas: Canvas?, rect: Rect?, t: CellInfo<*>?, paint: Paint?) {
                if (t == null) {
                    return
                }

                if (t.row % 2 == 1) {
                    paint?.color = ContextCompat.getColor(context!!, R.color.gray_13)
                    // Falls back to new objects so a null rect or paint cannot stop the draw call.
                    canvas?.drawRect(rect ?: Rect(), paint ?: Paint())
                }

            }
        }
    }

    /**
     * Builds a TableData over the same contentList2 list with all 13 columns. It runs on first
     * build and again on every refresh, so the click listener is attached each time.
     */
    private fun initTableData() {
        val tableData = TableData("", contentList2, column1, column2, column3, column4, column5, column6, column7, column8, column9, column10, column11, column12, column13)

        tableData.setOnItemClickListener(object : TableData.OnItemClickListener<Any> {
            // row is used as a direct index into contentList2, so a tap anywhere in a row opens
            // that row's order. The cast requires TrusetEnquiryBean to be Parcelable.
            override fun onClick(column: Column<Any>?, value: String?, t: Any?, col: Int, row: Int) {
                val intent = Intent(context, AgreeTransContainerActivity::class.java)
                intent.putExtra("transactionType", 23)
                intent.putExtra("data7", contentList2.get(row).trusetEnquiryBean as Parcelable)
                intent.putExtra("booleanClick", false)
                context!!.startActivity(intent)
            }

        })
        smartTable.tableData = tableData
    }

    /**
     * Only a failed load-more rolls the page back, e.g. a request for page 3 that fails returns
     * currentPage to 2, so the next load-more asks for page 3 again. The rollback runs before the
     * view check, so the paging state stays right even when views are not bound.
     */
    override fun getBuyInquiryOrderFail(string: String) {
        if (!isRefresh && currentPage > 1) {
            currentPage--
        }
        if (!this::refreshLayout.isInitialized) {
            return
        }
        // Stops both the refresh and the load-more animations, because the handler cannot tell
        // which gesture started the request.
        dismissProgressDialog()
        showSnackbar(backIv, string)
        refreshLayout.finishRefresh()
        refreshLayout.finishLoadMore()
    }

    /**
     * Replaces the list rather than appending, so repeated loads do not duplicate categories in
     * the dialog.
     */
    override fun getConfigTypeMapSuccess(list: List<GoodsCateGoryBean>) {
        goodsCateGoryBeanList.clear()
        goodsCateGoryBeanList.addAll(list)
    }

    /**
     * The progress dialog is dismissed before the view check, so it closes even when the rest is
     * skipped.
     */
    override fun getBuyInquiryOrderSuccess(list: List<TrusetEnquiryBean>) {
        dismissProgressDialog()

        if (!this::refreshLayout.isInitialized) {
            return
        }

        if (isRefresh) {
            contentList2!!.clear()
        }
        val mutableListOf: MutableList<TrusetEnquiryBeanTable> = mutableListOf()

        for (bean in list) {
            // Example: grainTypeName "Wheat", orderQuotedid 88 and orderTradmarket 1 give
            // "Wheat\n88-1". That shows as "Wheat\n88" with the ic_4 icon.
            val element = TrusetEnquiryBeanTable("${bean.grainTypeName}\n${bean.orderQuotedid}-${bean.orderTradmarket}", bean)
            mutableListOf.add(element)
        }


        contentList2!!.addAll(mutableListOf)

        // The first successful load builds the whole table. Load-more has the table re-read
        // contentList2, which already holds the new page. A refresh rebuilds the TableData,
        // because contentList2 was cleared above.
        if (smartTable.tableData == null) {
            initTable()
        } else if (!isRefresh) {
            smartTable.notifyDataChanged()
        } else {
            initTableData()
        }

        refreshLayout.finishRefresh()
        refreshLayout.finishLoadMore()

        // The visibility check uses the whole list, not the new page. An empty load-more page
        // keeps the existing rows, while an empty refresh shows the no-data layout.
        if (contentList2!!.size > 0) {
            noDataLayout.visibility = View.GONE
            smartTable.visibility = View.VISIBLE
        } else {
            noDataLayout.visibility = View.VISIBLE
            smartTable.visibility = View.GONE

        }
    }

    /**
     * The back icon casts the host to TrustSellActivity, so this fragment must be hosted there.
     * The right icon posts the go-home event and finishes activities through ActivitiesManager.
     */
    @OnClick(R.id.back_iv, R.id.right_iv, R.id.screen_layout)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.back_iv ->
                (context as TrustSellActivity).finishActivity()
            R.id.right_iv -> {
                EventBus.getDefault().post(MessageEvent(Constants.EVENTBUS_GO_HOME))
                (ActivitiesManager.getInstance().finishBrforeAppointActivity(HomeActivity::class.java))
            }
            R.id.screen_layout ->
                showScreenDialog()
        }
    }

    /**
     * Gives the dialog the stored categories and the current filters, so it opens with the last
     * choices selected. A commit or a cancel then reloads page 1.
     */
    private fun showScreenDialog() {
        val dialog = TransacScreenDialog()
        dialog.setList(goodsCateGoryBeanList)
        dialog.setOnCommitListener(object : TransacScreenDialog.OnCommitListener {

            // Commit stores the three chosen filters and restarts at page 1 with the current
            // search text, then closes the dialog.
            override fun onCommit(levelState: String, startTime: String, grainID: String) {
                currentPage = 1
                isRefresh = true
                orderGbgrade = levelState
                this@TrusetEnquiryFragment.grainIDs = grainID
                orderYear = startTime
                searchKey = searchEdit.text.toString()

                showProgressDialog("")
                presenter.getBuyInquiryOrder(searchEdit.text.toString(), grainIDs, orderGbgrade, orderYear, currentPage.toString(), pageSize.toString())
                dialog.dismiss()
            }

            // Cancel clears all three filters and reloads page 1 with only the search text
            // applied.
            override fun onCancel() {
                this@TrusetEnquiryFragment.orderGbgrade = ""
                this@TrusetEnquiryFragment.grainIDs = ""
                this@TrusetEnquiryFragment.orderYear = ""
                searchKey = searchEdit.text.toString()
                currentPage = 1
                isRefresh = true

                showProgressDialog("")
                presenter.getBuyInquiryOrder(searchEdit.text.toString(), grainIDs, orderGbgrade, orderYear, currentPage.toString(), pageSize.toString())

            }
        })
        dialog.setLastSelectedData(orderGbgrade, orderYear, grainIDs)
        // The dialog is shown only while the fragment is attached to a fragment manager.
        if (fragmentManager != null)
            dialog.show(fragmentManager!!, "")

        // Clearing a non-blank search box fires onTextChanged below, which immediately reloads
        // page 1 with the current filters and no keyword.
        val text = searchEdit.text
        if (!text.isNullOrBlank()) {
            searchEdit.setText("")

        }
    }

    /**
     * Only a blank box triggers a reload, so emptying the box restores the unsearched list. Typed
     * text is searched only when the keyboard's search action is pressed. No progress dialog is
     * shown for this reload.
     */
    @OnTextChanged(value = [R.id.search_edit], callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    fun onTextChanged(s: Editable) {
        if (s.isNullOrBlank()) {
            isRefresh = true
            currentPage = 1
            searchKey = searchEdit.text.toString()
            presenter.getBuyInquiryOrder(searchEdit.text.toString(), grainIDs, orderGbgrade, orderYear, currentPage.toString(), pageSize.toString())
        }

    }

}
