/*
 * Shows a list of department records that the starting Intent carries as a parcelable list under
 * the key "DepartmentBean", in a vertical RecyclerView. When BaseActivity runs init, it copies the
 * records into a local list and wires that list to an AgentDepartmentAdapter. The presenter is
 * created for BaseActivity, and the back button closes the screen.
 */
package com.obverex.dlexchange.activity.userCenter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.OnClick

import com.obverex.dlexchange.R
import com.obverex.dlexchange.activity.base.BaseActivity
import com.obverex.dlexchange.activity.userCenter.adapter.AgentDepartmentAdapter
import com.obverex.dlexchange.activity.userCenter.presenter.AreaPresent
import com.obverex.dlexchange.activity.userCenter.view.AreaView
import com.obverex.dlexchange.bean.DepartmentBean
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class AreaActivity : BaseActivity<AreaView, AreaPresent>(), AreaView {


    @BindView(R.id.back_iv)
    lateinit var backIv: ImageView
    @BindView(R.id.recycler_view)
    lateinit var recyclerView: RecyclerView
    @BindView(R.id.no_data_layout)
    lateinit var noDataLayout: LinearLayout
    @BindView(R.id.refresh_layout)
    lateinit var refreshLayout: SmartRefreshLayout

    //创建集合类，以实现传过来的集合
    private val dataList = mutableListOf<DepartmentBean>()
    //适配器
    private var adapter: AgentDepartmentAdapter? = null

    override fun init() {
        // The caller must put the records under exactly this key; every record is appended in its
        // Intent order.
        dataList.addAll(intent.getParcelableArrayListExtra("DepartmentBean"))
        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        recyclerView.layoutManager = linearLayoutManager
        // Creates the adapter and assigns it only once, so it keeps pointing at the same dataList
        // object.
        if (adapter == null) {
            adapter = AgentDepartmentAdapter(this, dataList)
            recyclerView.adapter = adapter
        }
    }

    override fun createView(): AreaView {
        return this
    }

    override fun createPresenter(): AreaPresent {
        return AreaPresent()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_area
    }

    /**
     * Asks BaseActivity for a white status bar and calls setDark(false) first.
     */
    override fun setStatusBarColor(): Int {
        setDark(false)
        return resources.getColor(R.color.white)
    }

    /**
     * Only the back arrow is routed here, so the single when branch covers every click.
     */
    @OnClick(R.id.back_iv)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.back_iv -> {
                finishActivity()
            }
        }
    }
}
