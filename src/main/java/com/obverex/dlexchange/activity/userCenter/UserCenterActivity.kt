/*
 * Shows the signed-in user's profile and settings screen and acts as its own view for
 * UserCenterPresenter, which reports the result of each network call back through the
 * UserCenterView callbacks. At init it reads the user bean cached on MyApplication, fills the
 * header views and builds a one-shot AMap location client. The sign tile runs in order: login
 * check, then a runtime permission request, then location start, and a usable fix opens a Flutter
 * page with the token and city. Tapping the avatar picks an image, uploads it and then refreshes
 * the user details. Logging out resets the stored token and user data before the screen closes.
 */
package com.obverex.dlexchange.activity.userCenter

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import butterknife.BindView
import butterknife.OnClick
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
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
import com.obverex.dlexchange.activity.login.PersonalOpenAccountActivity
import com.obverex.dlexchange.activity.userCenter.presenter.UserCenterPresenter
import com.obverex.dlexchange.activity.userCenter.view.UserCenterView
import com.obverex.dlexchange.constants.Constants
import com.obverex.dlexchange.core.bean.MessageEvent
import com.obverex.dlexchange.core.managers.SharedPreferencesTools
import com.obverex.dlexchange.core.utils.CacheUtil
import com.obverex.dlexchange.core.utils.PackageInfoUtil
import com.obverex.dlexchange.core.utils.PictureSelectorManager
import com.obverex.dlexchange.flutter_utils.PageRouter
import com.tbruyelle.rxpermissions2.RxPermissions
import java.io.File
import org.greenrobot.eventbus.EventBus
import sakura.bottommenulibrary.bottompopfragmentmenu.BottomMenuFragment
import sakura.bottommenulibrary.bottompopfragmentmenu.MenuItem

/**
 * Passing itself as the view type means presenter callbacks such as loginOutSuccess land directly
 * on this activity.
 */
class UserCenterActivity : BaseActivity<UserCenterView, UserCenterPresenter>(), UserCenterView {

    @BindView(R.id.back_iv)
    lateinit var backIv: ImageView
    @BindView(R.id.head_img)
    lateinit var headImg: ImageView
    @BindView(R.id.name_tv)
    lateinit var nameTv: TextView
    @BindView(R.id.level_img)
    lateinit var levelImg: ImageView
    @BindView(R.id.account_tv)
    lateinit var accountTv: TextView
    @BindView(R.id.address_tv)
    lateinit var addressTv: TextView
    @BindView(R.id.tv_company)
    lateinit var tv_company: TextView
    @BindView(R.id.sign_layout)
    lateinit var signLayout: FrameLayout
    @BindView(R.id.comment_layout)
    lateinit var commentLayout: FrameLayout
    @BindView(R.id.news_layout)
    lateinit var newsLayout: FrameLayout
    @BindView(R.id.news_img)
    lateinit var newsImg: ImageView
    @BindView(R.id.layout_1)
    lateinit var layout1: LinearLayout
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
    @BindView(R.id.version_tv)
    lateinit var versionTv: TextView
    @BindView(R.id.cache_tv)
    lateinit var cacheTv: TextView
    @BindView(R.id.layout_7)
    lateinit var layout7: LinearLayout
    @BindView(R.id.commit_tv)
    lateinit var commitTv: TextView

    /**
     * Copy taken once in init. getUserDetailDataSuccess writes to MyApplication and
     * SharedPreferences, not to this field, because its parameter shadows it.
     */
    private var userDetailBean: UserDetailBean? = null

    override fun createView(): UserCenterView {
        return this
    }

    override fun createPresenter(): UserCenterPresenter {
        return UserCenterPresenter()
    }

    override fun setStatusBarColor(): Int {
        setDark(true)
        return resources.getColor(R.color.main_color)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_user_center
    }

    /**
     * The bean must be read before initData uses it. initLocation only builds the client; nothing
     * is located until getPermision calls startLocation.
     */
    override fun init() {
        userDetailBean = MyApplication.getInstance()?.userDetailBean
        initData()
        initLocation()
    }

    /**
     * With no cached user the method returns early, so the version and cache size texts also stay
     * at their layout defaults.
     */
    private fun initData() {
        if (userDetailBean == null) {
            return
        }
        // A non-blank photo URL loads with full disk caching, a center crop and then a circle
        // crop. A blank URL shows the default head drawable, uncropped.
        if (!userDetailBean!!.userPhoto.isBlank()) {
            var options = RequestOptions()
            options.apply { diskCacheStrategy(DiskCacheStrategy.ALL) }.apply { centerCrop() }
            Glide.with(this).load(userDetailBean!!.userPhoto)
                    .apply(options)
                    .apply(RequestOptions.bitmapTransform(CircleCrop()))
                    .into(headImg)
        } else {
            Glide.with(this).load(resources.getDrawable(R.mipmap.bg_default_head)).into(headImg)
        }
        // userType 1 selects the personal-profile label and 2 the enterprise-profile label. Any
        // other value keeps whatever text the layout holds.
        userDetailBean?.let {
            if (it.userType == 1) {
                tv_company.text = "个人资料"
            } else if (it.userType == 2) {
                tv_company.text = "企业资料"
            }
        }


        // The organisation name takes priority. For example, a blank userOrgname with userName
        // "Li" shows "Li".
        if (!userDetailBean!!.userOrgname.isBlank()) {
            nameTv.text = userDetailBean!!.userOrgname
        } else {
            nameTv.text = userDetailBean!!.userName
        }
        accountTv.text = "账号：${userDetailBean!!.userAccount}"
        // For example, province "P", city "C" and county "X" display as "P - C - X".
        addressTv.text =
                "${userDetailBean!!.userProvince} - ${userDetailBean!!.userCity} - ${userDetailBean!!.userCounty}"
        versionTv.text = PackageInfoUtil.versionName(this)
        cacheTv.text = CacheUtil.getTotalCacheSize(this)


    }

    /**
     * After clearing, the label is set to the literal "0kb" rather than being measured again with
     * getTotalCacheSize.
     */
    private fun cleanCacheDialog() {
        var dialog = TipsDialog("确定要清除缓存？")
        dialog.setOnCommitClickedListener(object : TipsDialog.OnButtonClickedListener {
            override fun onCommitClicked() {
                CacheUtil.clearAllCache(this@UserCenterActivity)
                cacheTv.text = "0kb"
            }
        })
        dialog.show(supportFragmentManager, "")

    }

    /**
     * Used by the layout_1 branch for personal users whose bank state means no account is open
     * yet. Confirming opens the account-opening screen.
     */
    private fun showTipsDialog() {
        val dialog11 = TipsDialog("当前账户未开户，请前往开户")
        dialog11.setOnCommitClickedListener(object : TipsDialog.OnButtonClickedListener {
            override fun onCommitClicked() {
                startActivity(Intent(this@UserCenterActivity, PersonalOpenAccountActivity::class.java));
            }
        })
        dialog11.show(supportFragmentManager, "");

    }

    /**
     * requestCode travels through the picker so onActivityResult can recognise the result. The
     * item is matched by its label text, so any item other than the album entry opens the camera.
     */
    private fun showPictureDialog(requestCode: Int) {
        BottomMenuFragment(this).addMenuItems(MenuItem("从相册选择"))
                .addMenuItems(MenuItem("拍照"))
                .setOnItemClickListener(object : BottomMenuFragment.OnItemClickListener {
                    override fun onItemClick(view: TextView?, i: Int) {
                        if (view?.text.toString() == "从相册选择") {
                            PictureSelectorManager.getInstance().selectPicture(this@UserCenterActivity, 1, requestCode = requestCode)
                        } else {
                            PictureSelectorManager.getInstance().getPictureWithCamera(this@UserCenterActivity, true, true, requestCode)
                        }
                    }

                }).show()
    }

    /**
     * The dialog cannot be cancelled. On confirm, the progress dialog stays up until
     * loginOutSuccess or loginOutFail dismisses it.
     */
    private fun loginOutDialog() {
        val dialog11 = TipsDialog("您确定要退出登录吗？")
        dialog11.setOnCommitClickedListener(object : TipsDialog.OnButtonClickedListener {
            override fun onCommitClicked() {
                showProgressDialog("")
                presenter.loginOut()
            }
        })
        dialog11.setCancelable(false)
        dialog11.show(supportFragmentManager, "")

    }

    /**
     * The token becomes an empty string and the stored user becomes a fresh UserDetailBean, both
     * in preferences and on MyApplication. Only after that does the screen finish and post the
     * go-home event.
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
        showSnackbar(headImg, string)
    }

    /**
     * The progress dialog is not dismissed here; it stays up until getUserDetailDataSuccess or
     * getUserDetailDataFail closes it.
     */
    override fun upLoadPictureSuccess() {
        presenter.getUserDetailData()
    }

    /**
     * onActivityResult has already shown the local preview, so a failed upload puts the default
     * head image back.
     */
    override fun upLoadPictureFail(string: String) {
        dismissProgressDialog()
        showSnackbar(headImg, string)
        Glide.with(this).load(resources.getDrawable(R.mipmap.bg_default_head)).into(headImg)
    }

    /**
     * The fresh bean is saved under "user_data" and on MyApplication. The avatar view keeps the
     * local preview loaded before the upload.
     */
    override fun getUserDetailDataSuccess(userDetailBean: UserDetailBean) {
        dismissProgressDialog()
        SharedPreferencesTools.getInstance(this@UserCenterActivity).putObject("user_data", userDetailBean, UserDetailBean::class.java)
        MyApplication.getInstance()?.userDetailBean = userDetailBean
    }

    override fun getUserDetailDataFail(string: String) {
        dismissProgressDialog()
        showToast(string)
    }

    @OnClick(R.id.back_iv, R.id.head_img, R.id.layout_2, R.id.layout_3, R.id.layout_4, R.id.layout_5, R.id.layout_6, R.id.layout_7,
            R.id.commit_tv, R.id.news_layout, R.id.layout_1, R.id.sign_layout, R.id.comment_layout)
    fun onViewClicked(view: View) {
        when (view.id) {
            // Only a logged-in user starts the permission, location and Flutter-page chain.
            // Everyone else sees a snackbar.
            R.id.sign_layout -> {
                if(MyApplication.getInstance()!!.isLogin()){
                    getPermision()
                }else{
                    showSnackbar(headImg, "签到功能需要先登录")
                }


            }
            R.id.comment_layout -> {
                startActivity(Intent(this, MyCommentsActivity::class.java))
            }
            R.id.head_img -> {
                showPictureDialog(10000)
            }
            R.id.back_iv -> finishActivity()
            R.id.layout_1 -> {//个人资料
                // Branching uses the field's userType but reads userBanktype and userPerstate from
                // MyApplication's bean. For example, a personal user with userBanktype 2 and
                // userPerstate "3", or with userBanktype 1, gets the open-account tip; any other
                // personal user opens PerDataChangeActivity. userType 2 opens the business screen,
                // and other types do nothing.
                if ((userDetailBean != null)) {
                    if (userDetailBean!!.userType == 1) {
                        if(MyApplication.getInstance()!!.userDetailBean!!.userBanktype==2&&MyApplication.getInstance()!!.userDetailBean!!.userPerstate=="3"
                        ){
                            showTipsDialog()
                        }else if(MyApplication.getInstance()!!.userDetailBean!!.userBanktype==1){
                            showTipsDialog()
                        }else{
                            startActivity(Intent(this, PerDataChangeActivity::class.java))
                        }
                    } else if (userDetailBean!!.userType == 2) {

                        startActivity(Intent(this, BusinessInformationActivity::class.java))
                    }
                }
            }
            R.id.layout_2 -> {//账户与安全
                startActivity(Intent(this, AccountSfatyActivity::class.java))
            }
            R.id.layout_3 -> {//我的代理
                startActivity(Intent(this, MyAgentActivity::class.java))
            }
            R.id.layout_4 -> {//意见反馈
                startActivity(Intent(this, FeedBackActivity::class.java))
            }
            R.id.layout_5 -> {//dl所
                startActivity(Intent(this, OfficesActivity::class.java))
            }
            R.id.layout_7 -> {//清除缓存
                cleanCacheDialog()
            }
            R.id.news_layout -> {
                startActivity(Intent(this, MyNewsActivity::class.java))
            }
            //退出登录
            R.id.commit_tv -> {
                loginOutDialog()

            }
        }
    }

    private var mLocationClient: AMapLocationClient? = null

    /**
     * High-accuracy, single-shot configuration. The listener fires only after getPermision calls
     * startLocation and the permissions are granted.
     */
    private fun initLocation() { //初始化client
        mLocationClient = null
        mLocationClient = AMapLocationClient(this)
        val option = AMapLocationClientOption()
        option.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
        option.isOnceLocation = true
        option.isOnceLocationLatest = true
        mLocationClient?.setLocationOption(option)
        mLocationClient?.setLocationListener(object : AMapLocationListener {
            override fun onLocationChanged(amapLocation: AMapLocation?) {
                // A null location is ignored silently. A non-zero errorCode, or a blank province,
                // city or district, shows the same failure toast and opens nothing.
                if (amapLocation != null) {
                    if (amapLocation.errorCode == 0) {
                        if (amapLocation.province.isBlank() || amapLocation.city.isBlank() || amapLocation.district.isBlank()) {
                            showToast("获取位置失败,无法进行签到")
                        } else {
                            val city = amapLocation.city //城市信息
                            val district = amapLocation.district //城区信息
                            var address = amapLocation.aoiName//获取定位点周边POI信息的接口，即小区名称
                            // The Flutter page receives two entries: the current token and, under
                            // the key "address", only the city. The district and aoiName read
                            // above are not passed.
                            val params = mutableMapOf<String, String>()
                            params["token"] = MyApplication.getInstance()!!.userToken
                            params["address"] = city
                            PageRouter.openPageByUrl(this@UserCenterActivity, "sample://flutterPage", params)
                        }
                    } else {
                        showToast("获取位置失败,无法进行签到")
                    }
                }
            }
        })
    }

    /**
     * RxPermissions emits a single boolean for this request, true only when every listed
     * permission is granted. Any single refusal therefore blocks location.
     */
    @SuppressLint("CheckResult")
    private fun getPermision() {
        val rxPermissions = RxPermissions(this) // where this is an Activity instance
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE)
                .subscribe { aBoolean ->
                    if (aBoolean) {
                        mLocationClient?.startLocation()//启动定位
                    } else {
                        showSnackbar(backIv, "定位权限没有授权，无法获取定位信息")
                    }
                }
    }

    /**
     * 10000 is the code used by the head_img branch. An empty result list returns with the avatar
     * unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 10000) {
            var picList = PictureSelector.obtainMultipleResult(data)
            if (picList.isEmpty()) {
                return
            }
            // Only the first pick is used. The preview loads the original path, while the upload
            // sends the compressed file.
            var localMedia = picList[0]
            var file = File(localMedia.compressPath)
            Glide.with(this).load(localMedia.path).apply(RequestOptions.bitmapTransform(CircleCrop())).into(headImg)
            showProgressDialog("")
            presenter.upLoadPicture(file)
        }
    }

    /**
     * Stopping and then destroying the client releases it. The safe calls cover the field still
     * being null.
     */
    override fun onDestroy() {
        super.onDestroy()
        mLocationClient?.stopLocation()
        mLocationClient?.onDestroy()
    }
}
