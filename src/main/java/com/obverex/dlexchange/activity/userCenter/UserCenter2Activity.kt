/*
 * Shows the signed-in agent's profile screen. On start it opens a progress dialog and asks the
 * presenter for the agent detail; the success callback stores the bean and fills in the avatar,
 * contact fields, version and cache size. Taps on the bound views open other screens or dialogs.
 * The avatar opens a gallery or camera menu whose result comes back through onActivityResult under
 * request code 10000, is uploaded by the presenter and, on success, triggers a fresh detail fetch.
 * Logout goes through a confirm dialog and the presenter, then clears the stored token and user
 * data before closing.
 */
package com.obverex.dlexchange.activity.userCenter

import android.content.Intent
import android.os.Parcelable
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import butterknife.BindView
import butterknife.OnClick

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.luck.picture.lib.PictureSelector
import com.obverex.bean.UserDetailBean
import com.obverex.dlexchange.MyApplication
import com.obverex.dlexchange.R
import com.obverex.dlexchange.activity.base.BaseActivity
import com.obverex.dlexchange.activity.base.dialog.TipsDialog
import com.obverex.dlexchange.activity.userCenter.presenter.UserCenter2Present
import com.obverex.dlexchange.activity.userCenter.view.UserCenter2View
import com.obverex.dlexchange.bean.MyAgentDetailBeans
import com.obverex.dlexchange.constants.Constants
import com.obverex.dlexchange.core.bean.MessageEvent
import com.obverex.dlexchange.core.managers.SharedPreferencesTools
import com.obverex.dlexchange.core.utils.CacheUtil
import com.obverex.dlexchange.core.utils.PackageInfoUtil
import com.obverex.dlexchange.core.utils.PictureSelectorManager

import java.io.File
import java.util.ArrayList

import org.greenrobot.eventbus.EventBus

import sakura.bottommenulibrary.bottompopfragmentmenu.BottomMenuFragment
import sakura.bottommenulibrary.bottompopfragmentmenu.MenuItem

class UserCenter2Activity : BaseActivity<UserCenter2View, UserCenter2Present>(), UserCenter2View {
    @BindView(R.id.back_iv)
    lateinit var backIv: ImageView
    @BindView(R.id.news_layout)
    lateinit var newsLayout: FrameLayout
    @BindView(R.id.agent_manage_layout)
    lateinit var agentManageLayout: FrameLayout
    @BindView(R.id.dealer_layout)
    lateinit var dealerLayout: FrameLayout
    @BindView(R.id.layout_2)
    lateinit var layout2: LinearLayout
    @BindView(R.id.layout_3)
    lateinit var layout3: LinearLayout
    @BindView(R.id.layout_4)
    lateinit var layout4: LinearLayout
    @BindView(R.id.layout_5)
    lateinit var layout5: LinearLayout
    @BindView(R.id.layout_6)
    lateinit var layout6: LinearLayout
    @BindView(R.id.layout_7)
    lateinit var layout7: LinearLayout
    @BindView(R.id.commit_tv)
    lateinit var commitTv: TextView
    @BindView(R.id.head_img)
    lateinit var headImg: ImageView
    @BindView(R.id.name_tv)
    lateinit var nameTv: TextView
    @BindView(R.id.phone_tv)
    lateinit var phoneTv: TextView
    @BindView(R.id.account_tv)
    lateinit var accountTv: TextView
    @BindView(R.id.address_tv)
    lateinit var addressTv: TextView
    @BindView(R.id.cache_tv)
    lateinit var cacheTv: TextView
    @BindView(R.id.version_tv)
    lateinit var versionTv: TextView

    /**
     * Set only by getAgentDetailSuccess and null until the first fetch succeeds, so before that
     * initData and the layout_3 branch do nothing.
     */
    private var myAgentDetailBean: MyAgentDetailBeans? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_user_center_2
    }

    override fun setStatusBarColor(): Int {
        setDark(false)
        return resources.getColor(R.color.main_color)
    }

    override fun init() {
        // The progress dialog opened here is closed by whichever of getAgentDetailSuccess or
        // getAgentDetailFail the presenter calls back.
        showProgressDialog("")
        presenter.getAgentDetail2()
    }

    override fun createPresenter(): UserCenter2Present {
        return UserCenter2Present()
    }

    override fun createView(): UserCenter2View {
        return this

    }

    private fun initData() {
        val detail = myAgentDetailBean
        detail?.let {
            // A null or blank photo URL falls back to the bundled default head image instead of
            // asking Glide to load it.
            if (!it.userPhoto.isNullOrBlank()) {
                val options = RequestOptions()
                options.diskCacheStrategy(DiskCacheStrategy.ALL)
                options.centerCrop()
                // Two option sets are applied in order: first the disk-cache and centerCrop
                // options, then one that adds a CircleCrop bitmap transform.
                Glide.with(this).load(it.userPhoto)
                        .apply(options)
                        .apply(RequestOptions.bitmapTransform(CircleCrop()))
                        .into(headImg)
            } else {
                Glide.with(this).load(resources.getDrawable(R.mipmap.bg_default_head)).into(headImg)
            }
            nameTv.text = myAgentDetailBean?.userName
            // The phone number is wrapped in parentheses, so a value of 12345 shows as (12345).
            phoneTv.text = "(${myAgentDetailBean?.userPhone})"
            accountTv.text = "账号：" + myAgentDetailBean?.userAccount
            addressTv.text = myAgentDetailBean?.department
            versionTv.text = PackageInfoUtil.versionName(this)
            // Cache size is read each time the detail loads, so it is also refreshed when an
            // avatar upload re-fetches the detail.
            cacheTv.text = CacheUtil.getTotalCacheSize(this)
        }

    }

    private fun cleanCacheDialog() {
        val tipsDialog = TipsDialog("确定要清除缓存？")
        tipsDialog.setOnCommitClickedListener(object : TipsDialog.OnButtonClickedListener {
            override fun onCommitClicked() {
                CacheUtil.clearAllCache(this@UserCenter2Activity)
                // The label is set straight to 0kb rather than measured again after clearAllCache.
                cacheTv.text = "0kb"
            }

        })
        tipsDialog.show(supportFragmentManager, "")
    }

    /**
     * 图片选择弹窗
     */
    private fun showPictureDialog(requestCode: Int) {
        // The click handler compares the tapped item's text with the first item's label, so any
        // other item, here the second, takes the camera path. Both paths pass requestCode so that
        // onActivityResult can recognise the result.
        BottomMenuFragment(this@UserCenter2Activity).addMenuItems(MenuItem("从相册选择"))
                .addMenuItems(MenuItem("拍照"))
                .setOnItemClickListener { v, position ->
                    when {
                        v?.text.toString() == "从相册选择" -> {
                            PictureSelectorManager.getInstance()
                                    .selectPicture(this@UserCenter2Activity, 1, requestCode = requestCode)
                        }
                        else -> PictureSelectorManager.getInstance()
                                .getPictureWithCamera(this@UserCenter2Activity, true, true, requestCode)
                    }
                }.show()
    }

    private fun loginOutDialog() {
        val tipsDialog = TipsDialog("您确定要退出登录吗？")
        tipsDialog.setOnCommitClickedListener(object : TipsDialog.OnButtonClickedListener {
            override fun onCommitClicked() {
                showProgressDialog("")
                presenter.loginOut()
            }
        })
        // Not cancelable, so the dialog cannot be dismissed with back or an outside touch; the
        // user has to choose a button.
        tipsDialog.isCancelable = false
        tipsDialog.show(supportFragmentManager, "")
    }

    override fun loginOutSuccess() {
        dismissProgressDialog()
        // Both the stored and the in-memory copies are reset: the token is overwritten in
        // SharedPreferences and on MyApplication, and the user data is replaced by a new
        // UserDetailBean in both places.
        SharedPreferencesTools.getInstance(this).putStringValue("user_token", "")
        MyApplication.getInstance()?.setUserToken("")
        SharedPreferencesTools.getInstance(this).putObject("user_data", UserDetailBean(), UserDetailBean::class.java)
        MyApplication.getInstance()?.setUserDetailBean(UserDetailBean())
        finishActivity()
        // Posted after finishActivity() so listeners hear of the logout even as this screen
        // closes.
        EventBus.getDefault().post(MessageEvent(Constants.EVENTBUS_GO_HOME))
    }

    override fun loginOutFail(string: String) {
        dismissProgressDialog()
        showToast(string)
    }

    override fun getAgentDetailSuccess(myAgentDetailBean: MyAgentDetailBeans) {
        dismissProgressDialog()
        this.myAgentDetailBean = myAgentDetailBean
        initData()
    }

    override fun getAgentDetailFail(string: String) {
        dismissProgressDialog()
        // The error is shown as a snackbar anchored on the back icon, and whatever detail was
        // shown before stays on screen.
        showSnackbar(backIv, string)
    }

    override fun upLoadPictureSuccess() {
        // No dismiss here: the progress dialog opened in onActivityResult stays up until the
        // detail callbacks for this re-fetch close it.
        presenter.getAgentDetail2()
    }

    override fun upLoadPictureFail(string: String) {
        dismissProgressDialog()
        showSnackbar(headImg, string)
        // After a failed upload the avatar is reset to the default head image, even if a photo was
        // shown before.
        Glide.with(this).load(resources.getDrawable(R.mipmap.bg_default_head)).into(headImg)
    }


    @OnClick(R.id.news_layout, R.id.back_iv, R.id.agent_manage_layout, R.id.commit_tv, R.id.dealer_layout,
            R.id.layout_2, R.id.layout_3, R.id.layout_4, R.id.layout_5, R.id.layout_6,
            R.id.layout_7, R.id.head_img)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.news_layout -> startActivity(Intent(this@UserCenter2Activity, MyNewsActivity::class.java))
            // 10000 is the request code that onActivityResult checks to pick up the chosen
            // picture.
            R.id.head_img -> showPictureDialog(10000)
            R.id.layout_2 -> {
                startActivity(Intent(this@UserCenter2Activity, AccountSfatyActivity::class.java))
            }
            R.id.layout_3 -> {
                // Does nothing until the detail has loaded. After that, the bean's list is passed
                // to AreaActivity under the DepartmentBean extra.
                myAgentDetailBean?.let {
                    val intent = Intent(this@UserCenter2Activity, AreaActivity::class.java)
                    // The cast assumes list is an ArrayList of Parcelable items; any other list
                    // type throws ClassCastException here.
                    intent.putParcelableArrayListExtra("DepartmentBean", it.list as ArrayList<out Parcelable>)
                    startActivity(intent)
                }
            }
            R.id.layout_4 -> startActivity(Intent(this@UserCenter2Activity, FeedBackActivity::class.java))
            R.id.layout_5 -> {
                startActivity(Intent(this@UserCenter2Activity, OfficesActivity::class.java))
            }
            R.id.layout_7 -> cleanCacheDialog()
            R.id.back_iv -> finishActivity()
            R.id.commit_tv -> loginOutDialog()
            R.id.agent_manage_layout -> startActivity(Intent(this@UserCenter2Activity, AgentManagementActivity::class.java))
            R.id.dealer_layout -> startActivity(Intent(this@UserCenter2Activity, DealerActivity::class.java))
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the avatar request code is handled; any other code stops after the superclass call.
        if (requestCode == 10000) {
            val selectList = PictureSelector.obtainMultipleResult(data)
            // An empty selection returns before the progress dialog is shown, so no dialog is left
            // open.
            if (selectList.isEmpty()) {
                return
            }
            val localMedia = selectList[0]
            // Only the first selected item is used, and it is the file at its compressed path that
            // gets uploaded.
            val pic = File(localMedia.compressPath)
            showProgressDialog("")
            presenter.upLoadPicture(pic)
        }
    }

}
