/*
 * Shows an order's header and a history list passed in through the intent, for either of two order
 * kinds. init copies the OrderHistoryMoreBean list from "data6" into dataList2 and reads an
 * optional AgentDepotOrder ("data") and an optional BuyOrderHistoryBean ("data5"). It then passes
 * the list, together with type and needIcon, to MoreAdapter. The header text views are filled from
 * whichever order bean is present. Nothing is fetched here; MorePresent is created through
 * createPresenter but not called.
 */
package com.obverex.dlexchange.activity.transactionFunction

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.OnClick

import com.obverex.dlexchange.R
import com.obverex.dlexchange.activity.base.BaseActivity
import com.obverex.dlexchange.activity.transactionFunction.adapter.MoreAdapter
import com.obverex.dlexchange.activity.transactionFunction.present.MorePresent
import com.obverex.dlexchange.activity.transactionFunction.view.MoreView
import com.obverex.dlexchange.bean.AgentDepotOrder
import com.obverex.dlexchange.bean.BuyOrderHistoryBean
import com.obverex.dlexchange.bean.OrderHistoryMoreBean

class MoreActivity : BaseActivity<MoreView, MorePresent>(), MoreView {

    override fun init() {
        val parcelableArrayListExtra = intent.getParcelableArrayListExtra<OrderHistoryMoreBean>("data6")
        dataList2.addAll(parcelableArrayListExtra)

        agentDepotOrder = intent?.getParcelableExtra("data")
        buyOrderHistoryBean = intent?.getParcelableExtra("data5")
        // The elvis fallbacks give the same defaults as the field initialisers when the intent is
        // null: needIcon is true and type is 1.
        needIcon = intent?.getBooleanExtra("needIcon", true) ?: true
        type = intent?.getIntExtra("type", 1) ?: 1
        var manager = LinearLayoutManager(this);
        manager.orientation = LinearLayoutManager.VERTICAL
        recyclerView.layoutManager = manager
        // type and needIcon must be read before this line, because MoreAdapter receives their
        // values when it is constructed.
        adapter = MoreAdapter(this, dataList2, type, needIcon)
        recyclerView.adapter = adapter
        if (agentDepotOrder != null) {
            categoryTv.text = agentDepotOrder?.grainTypeStr
            varietyTv.text = agentDepotOrder?.grainVarietyStr
            numberTv.text = agentDepotOrder?.orderQuotedID
        }
        // Checked after agentDepotOrder, so if both extras are present the buy order's values
        // overwrite the agent depot ones. If neither is present, the header keeps the text from
        // the layout.
        if (buyOrderHistoryBean != null) {
            categoryTv.text = buyOrderHistoryBean?.grainIDStr
            varietyTv.text = buyOrderHistoryBean?.grainVarietyStr
            numberTv.text = buyOrderHistoryBean?.orderQuotedid
        }
    }

    override fun createView(): MoreView {
        return this
    }

    override fun createPresenter(): MorePresent {
        return MorePresent()
    }

    override fun setStatusBarColor(): Int {
        setDark(false)
        return resources.getColor(R.color.main_color)
    }

    override fun getLayoutId() = R.layout.acrivity_more

    private val dataList2 = ArrayList<OrderHistoryMoreBean>()
    private var adapter: MoreAdapter? = null

    private var agentDepotOrder: AgentDepotOrder? = null
    private var buyOrderHistoryBean: BuyOrderHistoryBean? = null
    /**
     * Default used when the "type" extra is missing; the value is passed to MoreAdapter unchanged.
     */
    private var type = 1
    private var needIcon = true

    @BindView(R.id.recycler_view)
    lateinit var recyclerView: RecyclerView

    @BindView(R.id.back_iv)
    lateinit var backIv: ImageView

    @BindView(R.id.category_tv)
    lateinit var categoryTv: TextView

    @BindView(R.id.variety_tv)
    lateinit var varietyTv: TextView

    @BindView(R.id.number_tv)
    lateinit var numberTv: TextView

    @OnClick(R.id.back_iv)
    fun onViewClicked(view: View) {
        // Only back_iv is routed to this handler; any other id falls through without action.
        when (view.id) {
            R.id.back_iv -> finishActivity()
        }
    }
}
