/*
 * Shows the agent linked to the logged-in user: photo, name, phone, account, department and a list
 * of departments. init sets up a vertical list bound to dataList and, when the application holds a
 * user detail with a userAgent, opens a progress dialog and asks MyAgentPresent for that agent's
 * detail. The presenter answers through getAgentDetailSuccess or getAgentDetailFail, which both
 * close the dialog. On success the detail is stored and initData copies it into the views and the
 * list.
 */
package com.obverex.dlexchange.activity.userCenter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.OnClick

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.obverex.bean.UserDetailBean
import com.obverex.dlexchange.MyApplication
import com.obverex.dlexchange.R
import com.obverex.dlexchange.activity.base.BaseActivity
import com.obverex.dlexchange.activity.userCenter.adapter.AgentDepartmentAdapter
import com.obverex.dlexchange.activity.userCenter.presenter.MyAgentPresent
import com.obverex.dlexchange.activity.userCenter.view.MyAgentView
import com.obverex.dlexchange.bean.DepartmentBean
import com.obverex.dlexchange.bean.MyAgentDetailBeans

import java.util.ArrayList

class MyAgentActivity : BaseActivity<MyAgentView, MyAgentPresent>(),MyAgentView {
    @BindView(R.id.back_iv)
    lateinit var backIv: ImageView

    @BindView(R.id.head_view)
    lateinit var headView: ImageView

    @BindView(R.id.name_tv)
    lateinit var nameTv: TextView

    @BindView(R.id.phone_tv)
    lateinit var phoneTv: TextView

    @BindView(R.id.agent_code_tv)
    lateinit var agentCodeTv: TextView

    @BindView(R.id.sales_department_tv)
    lateinit var salesDepartmentTv: TextView

    @BindView(R.id.recycler_view)
    lateinit var recyclerView: RecyclerView
    @BindView(R.id.no_data_layout)
    lateinit var noDataLayout: LinearLayout
    private var adapter: AgentDepartmentAdapter? = null
    /**
     * The adapter holds this same list object, so it is cleared and refilled in place and the
     * adapter is then notified, rather than replacing the list.
     */
    private val dataList = ArrayList<DepartmentBean>()
    private var userDetailBean: UserDetailBean? = null
    private var myAgentDetailBean: MyAgentDetailBeans? = null
    override fun init() {
        //RecyclerView
        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.orientation = LinearLayout.VERTICAL
        recyclerView.layoutManager = linearLayoutManager
        // The adapter is created and attached only once, even if init runs again.
        if (adapter == null) {
            adapter = AgentDepartmentAdapter(this, dataList)
            recyclerView.adapter = adapter
        }
        // With no application instance, no stored user detail or no userAgent, no request is sent
        // and no progress dialog is shown, so the views stay empty.
        if (MyApplication.instance!=null){
            val userBean = MyApplication.instance!!.userDetailBean
            if (userBean!=null){
                userDetailBean = userBean
                val userAgent = userBean.userAgent
                if (userAgent!=null){
                    showProgressDialog("")
                    presenter.getAgentDetail(userAgent.agentID)
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_my_agent
    }

    override fun createView(): MyAgentView {
        return this
    }

    override fun createPresenter(): MyAgentPresent {
        return MyAgentPresent()
    }

    override fun setStatusBarColor(): Int {
        setDark(false)
        return resources.getColor(R.color.white)
    }

    /**
     * 初始化新数据
     * */
    private fun initData() {
        // Returns at once while no agent detail has been stored yet.
        myAgentDetailBean?:return
        if (!myAgentDetailBean!!.userPhoto.isBlank()){
            val options = RequestOptions()
            options.diskCacheStrategy(DiskCacheStrategy.ALL)
            options.centerCrop()
            // A non-blank photo address is loaded and cropped to a circle; a blank one falls back
            // to the default head image.
            Glide.with(this)
                    .load(myAgentDetailBean!!.userPhoto)
                    .apply(RequestOptions.bitmapTransform(CircleCrop()))
                    .into(headView)
        }else{
            //加载默认图片
            Glide.with(this)
                    .load(resources.getDrawable(R.mipmap.bg_default_head))
                    .into(headView)
        }
        nameTv.text = myAgentDetailBean!!.userName
        phoneTv.text = myAgentDetailBean!!.userPhone
        agentCodeTv.text = myAgentDetailBean!!.userAccount
        // Uses a safe call here, unlike the forced reads of the other fields above.
        salesDepartmentTv.text = myAgentDetailBean?.department
        dataList.clear()
        dataList.addAll(myAgentDetailBean!!.list)
        adapter?.notifyDataSetChanged()
        // When the agent has no departments, the RecyclerView is hidden and the no-data layout is
        // shown instead.
        if (dataList.isEmpty()){
            recyclerView.visibility = View.GONE
            noDataLayout.visibility = View.VISIBLE
        }
    }

    override fun getAgentDetailSuccess(myAgentDetailBean: MyAgentDetailBeans) {
        dismissProgressDialog()
        this.myAgentDetailBean = myAgentDetailBean
        initData()
    }

    override fun getAgentDetailFail(string: String) {
        dismissProgressDialog()
        // The failure message is shown in a snackbar anchored to the back button.
        showSnackbar(backIv,string)
    }

    @OnClick(R.id.back_iv)
    fun onViewClicked(view: View) {
        // back_iv is the only view bound to this handler, and tapping it finishes the screen.
        when (view.id) {
            R.id.back_iv -> {
                finishActivity()
            }
        }
    }
}
