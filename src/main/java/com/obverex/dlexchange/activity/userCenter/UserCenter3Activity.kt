/*
 * Runs the depot user's profile screen. On init it shows a progress dialog and asks the presenter
 * for the depot user detail. The presenter answers through the UserCenter3View callbacks, each of
 * which dismisses that dialog and then either fills the profile views or shows a snackbar.
 * Changing the avatar goes from a bottom menu to the picture picker, back through onActivityResult
 * with request code 10000, then to an upload, and finally to a fresh detail load that redraws the
 * avatar. Logging out wipes the stored token and user data, closes the screen and posts a go-home
 * event.
 */
package com.obverex.dlexchange.activity.userCenter

import android.content.Intent
import android.view.View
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
import com.obverex.bean.DepotUserDetailBean
import com.obverex.bean.UserDetailBean
import com.obverex.dlexchange.MyApplication
import com.obverex.dlexchange.R
import com.obverex.dlexchange.activity.base.BaseActivity
import com.obverex.dlexchange.activity.base.dialog.TipsDialog
import com.obverex.dlexchange.activity.userCenter.presenter.UserCenter3Present
import com.obverex.dlexchange.activity.userCenter.view.UserCenter3View
import com.obverex.dlexchange.constants.Constants
import com.obverex.dlexchange.core.bean.MessageEvent
import com.obverex.dlexchange.core.managers.SharedPreferencesTools
import com.obverex.dlexchange.core.utils.CacheUtil
import com.obverex.dlexchange.core.utils.PackageInfoUtil
import com.obverex.dlexchange.core.utils.PictureSelectorManager

import java.io.File

import org.greenrobot.eventbus.EventBus

import sakura.bottommenulibrary.bottompopfragmentmenu.BottomMenuFragment
import sakura.bottommenulibrary.bottompopfragmentmenu.MenuItem

class UserCenter3Activity : BaseActivity<UserCenter3View, UserCenter3Present>(), UserCenter3View {

    @BindView(R.id.account_tv)
    lateinit var accountTv: TextView
    @BindView(R.id.area_tv)
    lateinit var areaTv: TextView
    @BindView(R.id.back_iv)
    lateinit var backIv: ImageView
    @BindView(R.id.cache_tv)
    lateinit var cacheTv: TextView
    @BindView(R.id.commit_tv)
    lateinit var commitTv: TextView
    @BindView(R.id.head_iv)
    lateinit var headIv: ImageView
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
    @BindView(R.id.name_tv)
    lateinit var nameTv: TextView
    @BindView(R.id.version_tv)
    lateinit var versionTv: TextView
    @BindView(R.id.phone_tv)
    lateinit var phoneTv: TextView
    /**
     * Set only when the detail request succeeds; tapping layout_3 before that does nothing because
     * the property is still uninitialised.
     */
    lateinit var depotUserDetailBean:DepotUserDetailBean
    override fun getLayoutId(): Int {
        return R.layout.activity_user_center_3
    }

    /**
     * The progress dialog opened here stays up until getDepotUserDetailSuccess or
     * getDepotUserDetailFail dismisses it.
     */
    override fun init() {
        showProgressDialog("")
        presenter.getDepotUserDetail()

    }

    override fun createView(): UserCenter3View {
        return this;
    }

    override fun createPresenter(): UserCenter3Present {
        return UserCenter3Present()
    }

    override fun setStatusBarColor(): Int {
        setDark(false)
        return resources.getColor(R.color.main_color)
    }

    @OnClick(
        R.id.back_iv,
        R.id.layout_2,
        R.id.layout_3,
        R.id.layout_4,
        R.id.layout_5,
        R.id.layout_6,
        R.id.layout_7,
        R.id.head_iv,
        R.id.commit_tv
    )
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.back_iv -> {
                finishActivity()
            }
            R.id.layout_2 -> {
                startActivity(Intent(this, AccountSfatyActivity::class.java))
            }
            R.id.layout_3 -> {
                if (!::depotUserDetailBean.isInitialized) return
                var intent=Intent(this,DepotInformationActivity2::class.java)
                // The bean is passed as an extra under the key "DepotUserDetailBean", so the
                // receiving screen must read it back with that same key.
                intent.putExtra("DepotUserDetailBean",depotUserDetailBean)
                startActivity(intent)
            }
            R.id.layout_4 -> {
                startActivity(Intent(this, FeedBackActivity::class.java))
            }
            R.id.layout_5 -> {
                startActivity(Intent(this, OfficesActivity::class.java))
            }
            R.id.layout_7 -> {
                cleanCacheDialog()
            }
            R.id.head_iv -> {
                // 10000 is the request code that onActivityResult matches, so the two values must
                // change together.
                showPictureDialog(10000)
            }
            R.id.commit_tv -> {
                loginOutDialog()
            }
        }
    }

    /**
     * Fills every profile view from the user part of the depot detail. The avatar comes from the
     * photo URL, cached on disk and cropped to a circle. When that string is blank, the default
     * head drawable is shown instead.
     */
    private fun initData(userDetailBean: UserDetailBean) {
        if (!userDetailBean.userPhoto.isBlank()) {
            val options = RequestOptions()
            options.diskCacheStrategy(DiskCacheStrategy.ALL)
            options.centerCrop()
            Glide.with(this)
                .load(userDetailBean.userPhoto)
                .apply(options)
                .apply(RequestOptions.bitmapTransform(CircleCrop()))
                .into(headIv)

        } else {
            Glide.with(this)
                .load(resources.getDrawable(R.mipmap.bg_default_head))
                .into(headIv)
        }
        nameTv.text = userDetailBean.userOrgname
        // A phone value of "123" is shown as "(123)".
        phoneTv.text = "(" + userDetailBean.userPhone + ")"
        accountTv.text = "账号：" + userDetailBean.userAccount
        // A province A, city B and county C are shown as "服务区域：A - B - C".
        areaTv.text = "服务区域：${userDetailBean.userProvince} - ${userDetailBean.userCity} - ${userDetailBean.userCounty}"
        versionTv.text = PackageInfoUtil.versionName(this)
        // The cache size is measured again every time the detail loads, including the reload that
        // follows an avatar upload.
        cacheTv.text = CacheUtil.getTotalCacheSize(this)
    }


    private fun cleanCacheDialog() {
        var dialog: TipsDialog = TipsDialog("确定要清除缓存？")
        dialog.setOnCommitClickedListener(object : TipsDialog.OnButtonClickedListener {
            override fun onCommitClicked() {
                CacheUtil.clearAllCache(this@UserCenter3Activity)
                // After clearing, the label is set to the fixed text "0kb" rather than measured
                // again.
                cacheTv.text = "0kb"
            }
        })

        dialog.show(supportFragmentManager, "")
    }

    private fun showPictureDialog(requestCode: Int) {
        var dialog = BottomMenuFragment(this)
        dialog.addMenuItems(MenuItem("从相册选择"))
            .addMenuItems(MenuItem("拍照"))
            .setOnItemClickListener(object : BottomMenuFragment.OnItemClickListener {
                override fun onItemClick(view: TextView?, position: Int) {
                    // The choice is made by comparing the tapped item's text, so any item other
                    // than the album entry opens the camera. Both branches pass the same
                    // requestCode, so the result comes back to onActivityResult either way.
                    if (view?.text.toString() == "从相册选择") {
                        // The argument 1 limits the album pick to a single picture, which matches
                        // onActivityResult reading only the first result.
                        PictureSelectorManager.getInstance().selectPicture(this@UserCenter3Activity, 1, requestCode = requestCode)
                    } else {
                        PictureSelectorManager.getInstance().getPictureWithCamera(this@UserCenter3Activity, true, true, requestCode)
                    }
                }
            })
            .show()
    }

    private fun loginOutDialog() {
        var dialog: TipsDialog = TipsDialog("您确定要退出登录吗？")
        dialog.setOnCommitClickedListener(object : TipsDialog.OnButtonClickedListener {
            override fun onCommitClicked() {
                showProgressDialog("")
                presenter.loginOut()
            }
        })
        // Because the dialog can't be cancelled, back presses and outside taps don't close it, and
        // the user must press one of its buttons.
        dialog.setCancelable(false)
        dialog.show(supportFragmentManager, "")
    }

    /**
     * Clears the token both in preferences and in the application object, and replaces the stored
     * user data with an empty UserDetailBean. It then closes this screen and posts
     * EVENTBUS_GO_HOME for whichever subscriber handles going home.
     */
    override fun loginOutSuccess() {
        dismissProgressDialog()
        SharedPreferencesTools.getInstance(this).putStringValue("user_token", "")
        MyApplication.getInstance()?.userToken = ""
        SharedPreferencesTools.getInstance(this).putObject("user_data", UserDetailBean(), UserDetailBean::class.java)
        MyApplication.getInstance()?.userDetailBean = UserDetailBean()
        finishActivity()
        EventBus.getDefault().post(MessageEvent(Constants.EVENTBUS_GO_HOME))
    }

    override fun loginOutFail(string: String) {
        dismissProgressDialog()
        showSnackbar(areaTv, string)
    }

    override fun getDepotUserDetailSuccess(depotUserDetailBean: DepotUserDetailBean) {
        // The field is stored before the views are filled, which lets later layout_3 taps open the
        // depot information screen.
        this.depotUserDetailBean=depotUserDetailBean
        dismissProgressDialog()
        initData(depotUserDetailBean.userDTO)
    }

    override fun getDepotUserDetailFail(string: String) {
        showSnackbar(areaTv, string)
        dismissProgressDialog()
    }

    /**
     * This callback doesn't dismiss the progress dialog opened in onActivityResult. The reload's
     * own success or fail callback dismisses it once the new detail, with the new avatar, has
     * arrived.
     */
    override fun upLoadPictureSuccess() {
        presenter.getDepotUserDetail()
    }

    /**
     * On failure the avatar falls back to the default head image, even if a photo was showing
     * before.
     */
    override fun upLoadPictureFail(string: String) {
        dismissProgressDialog()
        showSnackbar(headIv, string)
        Glide.with(this)
            .load(resources.getDrawable(R.mipmap.bg_default_head))
            .into(headIv)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results for request code 10000 are handled, and resultCode isn't examined.
        if (requestCode == 10000) {
            var select = PictureSelector.obtainMultipleResult(data)
            // A null or empty selection skips the upload, and then no progress dialog is opened.
            if (!select.isNullOrEmpty()) {
                // Only the compressed path of the first selected picture is uploaded.
                var file = File(select[0].compressPath)
                showProgressDialog("")
                presenter.upLoadPicture(file)
            }
        }
    }
}
