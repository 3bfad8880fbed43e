/*
 * Shows agreement orders in a scrollable, paged table that can be filtered and searched, and opens
 * a detail screen when a row is tapped. The search action, pull-to-refresh, load-more, the filter
 * dialog and blank search text all call the presenter's list request with the same shared state:
 * the three filter fields, the search text, currentPage and isRefresh. The success callback either
 * replaces or appends rows in contentList2, depending on isRefresh, and builds the table the first
 * time data arrives. A separate config request fills the category list that the filter dialog
 * shows. EventBus registration happens in init and is undone in onDestroy, and a matching event
 * triggers a pull-to-refresh.
 */
package com.obverex.dlexchange.activity.transactionFunction

import android.content.Context
import android.content.Intent
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.os.Parcelable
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
import com.obverex.dlexchange.activity.transactionFunction.dialog.TransacScreenDialog
import com.obverex.dlexchange.activity.transactionFunction.present.AgreementTransactionPresent
import com.obverex.dlexchange.activity.transactionFunction.view.AgreementTransactionView
import com.obverex.dlexchange.bean.AgentDepotOrder
import com.obverex.dlexchange.bean.AgentDepotOrderTable
import com.obverex.dlexchange.bean.GoodsCateGoryBean
import com.obverex.dlexchange.constants.Constants
import com.obverex.dlexchange.core.bean.MessageEvent
import com.obverex.dlexchange.core.utils.DisplayHelper
import com.scwang.smartrefresh.layout.SmartRefreshLayout

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AgreementTransactionActivity:BaseActivity<AgreementTransactionView, AgreementTransactionPresent>(), AgreementTransactionView {
    @BindView(R.id.smart_table)
    lateinit var smartTable:SmartTable<AgentDepotOrderTable>
    @BindView(R.id.refresh_layout)
    lateinit var refreshLayout:SmartRefreshLayout
    @BindView(R.id.search_edit)
    lateinit var searchEdit:EditText
    @BindView(R.id.back_iv)
    lateinit var backIv:ImageView
    @BindView(R.id.drop_down_iv)
    lateinit var dropDownIv:ImageView
    @BindView(R.id.no_data_layout)
    lateinit var noDataLayout:LinearLayout
    @BindView(R.id.screen_layout)
    lateinit var screenLayout:LinearLayout

    //筛选列表数据
    private var goodsCateGoryBeanList = mutableListOf<GoodsCateGoryBean>()
    /**
     * Set before every list request: true makes the next successful response replace the rows and
     * rebuild the table data, false makes it append rows, as load-more does.
     */
    private var isRefresh = false
    /**
     * Created once in initTable and reused by every later initTableData call, so a rebuild keeps
     * the same column objects and formats.
     */
    private var column1: Column<String>? = null
    private var column2: Column<String>? = null
    private var column3: Column<String>? = null
    private var column4: Column<String>? = null
    private var column5: Column<String>? = null
    private var column6: Column<String>? = null
    private var column7: Column<String>? = null
    private var column8: Column<String>? = null
    private var column9: Column<String>? = null
    private var column10: Column<String>? = null
    private var column11: Column<String>? = null
    private var column12: Column<String>? = null
    private var column13: Column<String>? = null
    /**
     * The rows behind the table; the click handler indexes it by row number, so it must stay in
     * the same order as the displayed rows.
     */
    private var contentList2:MutableList<AgentDepotOrderTable> = mutableListOf()
    /**
     * One-based page number sent as a string. Load-more increments it, a failed load-more steps it
     * back, and every replacing request resets it to 1.
     */
    private var currentPage = 1
    private var pageSize = 10
    /**
     * Filter values set by the screen dialog, cleared to empty strings when the dialog is
     * cancelled, and sent with every list request.
     */
    private var orderYear = ""
    private var grainIDs = ""
    private var orderGbgrade = ""
    /**
     * Captured on search, refresh or blank input, so that load-more asks for later pages of the
     * same query even after the edit text changes.
     */
    private var searchText = ""


    override fun getLayoutId(): Int {
        return R.layout.activity_agreement_transaction
    }

    override fun init() {
        // The IME search action starts a fresh query from page 1 that replaces the rows; returning
        // false does not consume the action.
        searchEdit.setOnEditorActionListener(object :TextView.OnEditorActionListener{
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    isRefresh = true
                    currentPage = 1
                    searchText = searchEdit.text.toString()
                    showProgressDialog("")
                    getPresenter().getListAgreementOrder(orderYear,grainIDs,orderGbgrade,searchText,currentPage.toString(),pageSize.toString())
                }
                return false
            }

        })
        // Appends the next page; if that request fails, getListAgreementOrderFail steps
        // currentPage back.
        refreshLayout.setOnLoadMoreListener {
            isRefresh = false
            currentPage += 1
            getPresenter().getListAgreementOrder(orderYear,grainIDs,orderGbgrade,searchText,currentPage.toString(),pageSize.toString())
        }
        // Pull-to-refresh re-reads the search field and reloads page 1 with no progress dialog,
        // since the refresh header shows the progress.
        refreshLayout.setOnRefreshListener {
            isRefresh = true
            currentPage = 1
            searchText = searchEdit.text.toString()
            getPresenter().getListAgreementOrder(orderYear,grainIDs,orderGbgrade,searchText,currentPage.toString(),pageSize.toString())
        }
        // The config request supplies the filter categories. The table itself is not built until
        // the first list response arrives.
        showProgressDialog("")
        getPresenter().getConfigTypeMap()
        getPresenter().getListAgreementOrder(orderYear,grainIDs,orderGbgrade,searchEdit.text.toString(),currentPage.toString(),pageSize.toString())
        EventBus.getDefault().register(this)
    }



    override fun createView(): AgreementTransactionView {
        return this
    }

    override fun createPresenter(): AgreementTransactionPresent {
        return AgreementTransactionPresent()
    }

    /**
     * Turns off dark status-bar mode and uses main_color for the bar.
     */
    override fun setStatusBarColor(): Int {
        setDark(false)
        return resources.getColor(R.color.main_color)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Builds the columns, their cell formats and the table styling. It runs only when smartTable
     * has no table data yet, on the first successful list response.
     */
    private fun initTable(){
        // first column shows the part before "-", the suffix selects the icon
        val fst = object:IFormat<String>{
            override fun format(t: String?): String {
                if (t == null)
                    return ""
                // For example, "Corn\n88-3" is shown as "Corn\n88"; the part after "-" is used
                // only to choose the icon.
                return t.split("-")[0]
            }
        }

        val imageWidthAndHeight = DensityUtils.dp2px(this, 15f)
        val tif = object : TextImageDrawFormat<String>(imageWidthAndHeight,imageWidthAndHeight, 0,
            DensityUtils.dp2px(this, 3f)) {
            // Uses the trade-market suffix after "-" to choose an icon. For example, "Corn\n88-1"
            // splits into ["Corn\n88", "1"] and gives ic_4, "3" gives ic_2, and a missing or other
            // suffix returns -1.
            override fun getResourceID(t: String?, value: String?, position: Int): Int {
                if (t == null)
                    return -1
                val tempData = t.split("-")
                if (tempData.size < 2)
                    return -1
                return when(tempData[1]){
                    "3"->R.mipmap.ic_2
                    "1"->R.mipmap.ic_4
                    else->-1
                }
            }

            override fun getContext(): Context {
                return this@AgreementTransactionActivity
            }


        }

        // Colours the change columns by sign: a leading "+" uses fourth_color, a leading "-" uses
        // green_5, and anything else uses the normal text colour. The text is drawn centred at
        // 15dp with a new Paint for each cell.
        val textDrawFormat = object :TextDrawFormat<String>(){
            override fun draw(canvas: Canvas?, rect: Rect?, cellInfo: CellInfo<String>?, config: TableConfig?) {
                val paint = Paint()
                if (cellInfo?.data != null && (cellInfo.data as String).startsWith("+")){
                    paint.color = ContextCompat.getColor(this@AgreementTransactionActivity,R.color.fourth_color)
                }else if (cellInfo?.data != null && (cellInfo.data as String).startsWith("-")){
                    paint.color = ContextCompat.getColor(this@AgreementTransactionActivity,R.color.green_5)
                }else{
                    paint.color = ContextCompat.getColor(this@AgreementTransactionActivity,R.color.register_text_color)
                }
                paint.flags = Paint.ANTI_ALIAS_FLAG
                paint.textSize = DisplayHelper.dp2px(this@AgreementTransactionActivity, 15).toFloat()
                paint.textAlign = Paint.Align.CENTER
                DrawUtils.drawSingleText(canvas, paint, rect, cellInfo!!.value)
            }

        }
        // The second argument of each column is a field path into AgentDepotOrderTable;
        // "firstColumn" reads the combined string built in getListAgreementOrderSuccess.
        column1 = Column("品类", "firstColumn", fst,tif)
        column2 = Column("品种", "agentDepotOrder.grainVarietyStr")
        column3 = Column("等级", "agentDepotOrder.orderGbgrade")
        column4 = Column("年份", "agentDepotOrder.orderYear")
        column5 = Column("交易商", "agentDepotOrder.userName")
        column6 = Column("实际存粮地点", "agentDepotOrder.depotName")
        column7 = Column("出售数量(吨)", "agentDepotOrder.orderNumberStr")
        column8 = Column("挂拍价(元/吨)", "agentDepotOrder.orderQuotedpriceStr")
        column9 = Column("涨幅%", "agentDepotOrder.multiply",textDrawFormat)
        column10 = Column("涨跌(元)", "agentDepotOrder.subtract",textDrawFormat)
        column11 = Column("剩余量(吨)", "agentDepotOrder.orderRestNumberStr")
        column12 = Column("开始交易日", "agentDepotOrder.orderStartdate")
        column13 = Column("最后交易日", "agentDepotOrder.orderEnddate")

        // Attaches the data to the table before the config is styled; the config changes are made
        // on the same table afterwards.
        initTableData()
        smartTable.getConfig().contentStyle = FontStyle(DisplayHelper.dp2px(this, 15), ContextCompat.getColor(this,R.color.register_text_color))
        smartTable.getConfig().columnTitleStyle = FontStyle(DisplayHelper.dp2px(this,16),ContextCompat.getColor(this,R.color.gray_2))
        smartTable.getConfig().verticalPadding = DisplayHelper.dp2px(this, 5)

        smartTable.getConfig().columnTitleVerticalPadding = DisplayHelper.dp2px(this, 8)
        smartTable.getConfig().isFixedTitle = true
        // Fixing the first column keeps the category and id visible while the other twelve columns
        // scroll sideways.
        column1?.isFixed = true
        smartTable.getConfig().isShowXSequence = false
        smartTable.getConfig().isShowYSequence = false
        smartTable.getConfig().isShowTableTitle = false
        smartTable.getConfig().columnTitleBackground = BaseBackgroundFormat(ContextCompat.getColor(this, R.color.gray_13))
        // zebra striping on odd rows
        smartTable.getConfig().setContentCellBackgroundFormat( object :ICellBackgroundFormat<CellInfo<Any>>{
            override fun drawBackground(c: Canvas?, rect: Rect?, t: CellInfo<Any>?, paint: Paint?) {
                // Fills odd rows with gray_13, the same colour as the title background; even rows
                // get no background drawn.
                if (t != null && t.row % 2 == 1) {
                    paint?.color = ContextCompat.getColor(this@AgreementTransactionActivity,R.color.gray_13)
                    c?.drawRect(rect?:Rect(), paint ?: Paint())
                }
            }
            override fun getTextColor(t: CellInfo<Any>?): Int {
                return 0
            }
        });
    }

    /**
     * Wraps contentList2 and the thirteen columns in a new TableData with its click handler. It is
     * called on the first build and again after each replacing response.
     */
    private fun initTableData(){
        val tableData:TableData<AgentDepotOrderTable> = TableData<AgentDepotOrderTable>("", contentList2, column1, column2, column3, column4, column5, column6, column7, column8, column9, column10,column11,column12,column13)
        tableData.setOnItemClickListener(object : TableData.OnItemClickListener<Any?> {
            override fun onClick(column: Column<Any?>?, value: String?, t: Any?, col: Int, row: Int) {
                startActivity(Intent(this@AgreementTransactionActivity,AgreeTransContainerActivity::class.java).apply {
                    // The trade market decides the extra: 1 sends transactionType 2, 3 sends 1,
                    // and any other value sends no transactionType extra. The order itself is
                    // always passed as "data".
                    if (contentList2[row].agentDepotOrder?.orderTradmarket == 1)
                        putExtra("transactionType", 2)
                    else if(contentList2[row].agentDepotOrder?.orderTradmarket == 3)
                        putExtra("transactionType", 1)
                    putExtra("data",contentList2[row].agentDepotOrder as Parcelable)
                })
            }
        })
        smartTable.setTableData(tableData)
    }

    @OnClick(R.id.back_iv, R.id.screen_layout)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.back_iv -> finishActivity()
            R.id.screen_layout -> {
                showScreenDialog()
            }
        }
    }

    /**
     * Opens the filter dialog with the fetched categories and the current filters preselected.
     * Committing stores the new filters, and cancelling clears them; both reload page 1, replacing
     * the rows.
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
                // Reads the edit text directly rather than searchText, but the field is cleared
                // just after the dialog opens.
                getPresenter().getListAgreementOrder(orderYear,grainIDs,orderGbgrade,searchEdit.text.toString(),currentPage.toString(),pageSize.toString())
                dialog.dismiss()
            }

            // Cancelling clears all filters and reloads from page 1, replacing the current rows.
            override fun onCancel() {
                currentPage = 1
                isRefresh = true
                orderGbgrade = ""
                grainIDs = ""
                orderYear = ""
                showProgressDialog("")
                getPresenter().getListAgreementOrder(orderYear,grainIDs,orderGbgrade,searchEdit.text.toString(),currentPage.toString(),pageSize.toString())
            }

        })
        dialog.setLastSelectedData(orderGbgrade, orderYear, grainIDs)
        dialog.show(supportFragmentManager, "")

        // Clearing the search field makes onTextChanged see blank text, so it issues its own
        // page-1 reload with an empty search while the dialog is open.
        if (searchEdit.text.isNotBlank()){
            searchEdit.setText("")
        }
    }

    /**
     * Replaces the category list in place; the dialog reads it the next time it is opened.
     */
    override fun getConfigTypeMapSuccess(list: List<GoodsCateGoryBean>) {
        goodsCateGoryBeanList.clear()
        goodsCateGoryBeanList.addAll(list)
    }

    override fun getConfigTypeMapFail(string: String) {
        showSnackbar(backIv,string)
    }

    /**
     * Each order becomes a row whose first column combines grainTypeStr, orderQuotedID and
     * orderTradmarket. For example, "Corn", 88 and 3 give "Corn\n88-3", which the first column's
     * format and icon lookup split apart again.
     */
    override fun getListAgreementOrderSuccess(list: List<AgentDepotOrder>) {
        dismissProgressDialog()
        if (isRefresh)
            contentList2.clear()
        val tempList = mutableListOf<AgentDepotOrderTable>()
        list.forEach {
            tempList.add(AgentDepotOrderTable("${it.grainTypeStr}\n${it.orderQuotedID}-${it.orderTradmarket}",it))
        }
        contentList2.addAll(tempList)
        // A missing table data means this is the first response, so the columns are built here
        // rather than in init.
        if (smartTable.tableData == null){
            initTable()
        }else{
            if (!isRefresh)
                // The table only re-reads contentList2, the list its data is built on, which
                // already holds the new rows and is the list the click handler indexes by row.
                smartTable.notifyDataChanged()
            else{
                initTableData()
            }

        }

        // Guards callbacks that can arrive before the views are bound; without it the lateinit
        // access below would throw.
        if (!::refreshLayout.isInitialized)
            return
        refreshLayout.finishRefresh()
        refreshLayout.finishLoadMore()
        // Shows the empty-state layout instead of the table when no rows are held, including after
        // a replacing response with no orders.
        if (contentList2.size > 0){
            noDataLayout.visibility = View.GONE
            smartTable.visibility = View.VISIBLE
        }else{
            noDataLayout.visibility = View.VISIBLE
            smartTable.visibility = View.GONE
        }
    }

    override fun getListAgreementOrderFail(string: String) {
        dismissProgressDialog()
        // Undoes the page step of a failed load-more. For example, if page 3 fails, currentPage
        // goes back to 2, so the next load-more asks for page 3 again. Replacing requests stay on
        // page 1.
        if (!isRefresh && currentPage > 1)
            currentPage -= 1
        showSnackbar(backIv,string)
        if (refreshLayout == null)
            return
        refreshLayout.finishRefresh()
        refreshLayout.finishLoadMore()
    }

    /**
     * Reloads only when the text becomes blank, which happens when the user clears it or
     * showScreenDialog empties it. Typing non-blank text sends nothing until the IME search
     * action.
     */
    @OnTextChanged(R.id.search_edit, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    fun onTextChanged(s: Editable) {
        if(s.isBlank()){
            isRefresh = true
            currentPage = 1
            searchText = searchEdit.text.toString()
            getPresenter().getListAgreementOrder(orderYear,grainIDs,orderGbgrade,searchText,currentPage.toString(),pageSize.toString())
        }
    }
    /**
     * Delivered on the main thread. Events with code EVENTBUS_REFRESH_LIST_2 start the refresh
     * animation, which runs the refresh listener set in init and reloads page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBusData(messageEvent: MessageEvent){
        if (messageEvent.code == Constants.EVENTBUS_REFRESH_LIST_2)
            refreshLayout.autoRefresh()
    }
}
