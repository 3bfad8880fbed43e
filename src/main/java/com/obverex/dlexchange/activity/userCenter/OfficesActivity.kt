/*
 * Shows a map of China's provinces above a vertical list of offices. Selecting a province asks the
 * presenter for that province's offices and shows a progress dialog. The success or fail callback
 * then refills the shared dataList, refreshes the adapter and dismisses the dialog. When window
 * focus changes, the map and screen widths give a scale factor, and a delayed call scales and
 * scrolls the map shell to match.
 */
package com.obverex.dlexchange.activity.userCenter

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.OnClick
import com.obverex.dlexchange.R
import com.obverex.dlexchange.activity.base.BaseActivity
import com.obverex.dlexchange.activity.userCenter.adapter.OfficesAdapter
import com.obverex.dlexchange.activity.userCenter.presenter.OfficesActPresent
import com.obverex.dlexchange.activity.userCenter.view.OfficesActView
import com.obverex.dlexchange.bean.OfficesBean
import com.obverex.dlexchange.ui.svgmap.ChinaMapView
import com.obverex.dlexchange.ui.svgmap.HVScaleScrollView
import com.obverex.dlexchange.ui.svgmap.ScreenUtils

class OfficesActivity:BaseActivity<OfficesActView,OfficesActPresent>(),
    OfficesActView {
    override fun createView(): OfficesActView {
        return this
    }
    override fun createPresenter(): OfficesActPresent {
        return OfficesActPresent()
    }
    @BindView(R.id.act_offices_rv_content)
    lateinit var rv_offices:RecyclerView
    @BindView(R.id.act_offices_map)
    lateinit var map:ChinaMapView
    @BindView(R.id.act_offices_scroll)
    lateinit var scrollMap: HVScaleScrollView
    @BindView(R.id.act_offices_rl_shell)
    lateinit var rl_shell: RelativeLayout
    @BindView(R.id.back_iv)
    lateinit var backIv: ImageView
    private val dataList = mutableListOf<OfficesBean>()
    private var adapter: OfficesAdapter? = null

    override fun init() {
        var layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        rv_offices.layoutManager = layoutManager
        rv_offices.addItemDecoration(DividerItemDecoration(this,DividerItemDecoration.VERTICAL))
        // The adapter holds the same dataList object, so the callbacks change that list in place
        // and only need notifyDataSetChanged.
        if (adapter==null){
            adapter = OfficesAdapter(this, dataList)
        }
        rv_offices.adapter = adapter

        // The map's starting selection and the first request use the same province, so the map and
        // the list match when the screen opens.
        map.selectProvince("安徽省")
        map.setOnProvinceSelectedListener { area, _ ->
            presenter.getOfficesList(area.province)
            // Each request opens a progress dialog that only the success or fail callback closes.
            showProgressDialog("")
        }


        presenter.getOfficesList("安徽省")
        showProgressDialog("")

    }

    // Scales the map shell to the screen width and scrolls it to the center
    private fun scaleAndScroll(){
        if (this::rl_shell.isInitialized) {
            rl_shell.scaleX = scale
            rl_shell.scaleY = scale
            // The horizontal offset centres the shell, e.g. (1400 - 1080) / 2 = 160. Because scale
            // * mapWidth equals screenWidth, the vertical offset works the same way with the shell
            // height.
            scrollMap.smoothScrollTo((rl_shell.width - screenWidth) / 2, (rl_shell.height - scale * mapWidth).toInt() / 2)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_offices
    }
    override fun setStatusBarColor(): Int {
        setDark(false)
        return resources.getColor(R.color.main_color)
    }

    override fun getOfficesListSuccess(list: List<OfficesBean>) {
        dataList.clear()
        dataList.addAll(list)
        adapter?.notifyDataSetChanged()
        dismissProgressDialog()
    }

    override fun getOfficesListFail(string: String) {
        // The list is cleared on failure so offices from the previously selected province are not
        // left on screen.
        dataList.clear()
        adapter?.notifyDataSetChanged()
        showSnackbar(backIv,string)
        dismissProgressDialog()
    }

    var mapWidth = 0f
    var screenWidth = 0
    var scale = 0f
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        mapWidth = map.width.toFloat()
        screenWidth = ScreenUtils.getScreenWidth(this)
        // For example, 1080 / 1440 gives 0.75.
        scale = screenWidth / mapWidth
        // This runs on every focus change, whether focus is gained or lost, and scaleAndScroll is
        // called 100 ms later through the scroll view's message queue.
        scrollMap.postDelayed({scaleAndScroll()},100)
    }

    @OnClick(R.id.back_iv)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.back_iv->{
                finishActivity()
            }
        }
    }
}
