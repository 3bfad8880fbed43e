/*
 * Builds the user's personal centre screen. onCreate fills every row with placeholders and saved
 * preferences, and init asks the presenter for data that comes back through setUserInfo,
 * setCacheSize and logOut. Row taps go to sub-pages, or to the login page when no local client ID
 * exists. Location is handled separately: a tap requests permission, a grant starts the location
 * service, and the listener writes province, city and district to preferences, which initUserInfo
 * reads on a later visit. onStop detaches the listener and stops the service.
 */
package com.obverex.dlexchange.view.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.obverex.commonlibrary.app.CueDialog;
import com.obverex.commonlibrary.utils.PreferencesUtils;
import com.obverex.commonlibrary.widget.SingleItem;
import com.obverex.dlexchange.DLApplication;
import com.obverex.dlexchange.R;
import com.obverex.dlexchange.contract.UserSettingContract;
import com.obverex.dlexchange.datarepository.user.UserRepository;
import com.obverex.dlexchange.model.ClientApplyModel;
import com.obverex.dlexchange.model.CreditRatingModel;
import com.obverex.dlexchange.presenter.UserSettingPresenter;
import com.obverex.dlexchange.service.LocationService;
import com.obverex.dlexchange.view.base.BaseActivity;
import com.obverex.dlexchange.widget.CommonButton;

import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Acts both as the view the user-setting presenter calls back and as the receiver of
 * EasyPermissions results forwarded from onRequestPermissionsResult.
 */
public class MineActivity extends BaseActivity<UserSettingContract.Presenter> implements
    UserSettingContract.View, EasyPermissions.PermissionCallbacks {

    @BindView(R.id.si_clean)
    SingleItem siClean;
    @BindView(R.id.btn_check)
    CommonButton btnCheck;
    @BindView(R.id.tv_integral)
    TextView tvIntegral;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.tv_user_profile)
    SingleItem tvUserProfile;
    @BindView(R.id.tv_user_account)
    SingleItem tvUserAccount;
    @BindView(R.id.tv_user_bank)
    SingleItem tvUserBank;
    @BindView(R.id.tv_user_broker)
    SingleItem tvUserBroker;
    @BindView(R.id.tv_user_message)
    SingleItem tvUserMessage;
    @BindView(R.id.tv_user_publish)
    SingleItem mTvUserPublish;
    @BindView(R.id.tv_user_feedback)
    SingleItem tvUserFeedback;
    @BindView(R.id.tv_version_info)
    SingleItem tvVersionInfo;
    @BindView(R.id.tv_logout)
    SingleItem mTvLogout;
    @BindView(R.id.tv_debug)
    SingleItem mTvDebug;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_xyjf)
    TextView tvXyjf;
    @BindView(R.id.tv_account)
    TextView mTvAccount;
    @BindView(R.id.tv_trade_level)
    TextView mTvTradeLevel;

    private static final int LC = 0x01C8;
    /**
     * Stays null until the first permission grant calls location(), so onStop must null-check it.
     */
    private LocationService locationService;


    @Override
    public int getContentViewResId() {
        return R.layout.activity_mine;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new UserSettingPresenter(this);
        // Right-aligns the subtitles so the version string and the cache size sit at the right
        // edge of their rows.
        tvVersionInfo.getSubTitleView().setGravity(Gravity.RIGHT);
        siClean.getSubTitleView().setGravity(Gravity.RIGHT);
        // Shows saved or placeholder values first; setUserInfo later overwrites the score, level
        // and credit texts when the presenter returns a credit rating.
        initUserInfo();
        updateVersion();
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // The cache size is returned through setCacheSize, which writes it into the clean-cache
        // row's subtitle.
        mPresenter.start();
        //获取缓存
        mPresenter.getCacheSize();
    }

    private void initUserInfo() {
        // Only the value "1" selects the enterprise-profile title; any other value, including a
        // missing one, gives the personal-profile title.
        if ("1".equals(PreferencesUtils.getString(this, "userTypeSingle"))) {
            tvUserProfile.setTitle("企业资料");
        } else {
            tvUserProfile.setTitle("个人资料");
        }
        // Without permission, the row invites a tap that reaches locationTask. With permission, it
        // shows the last saved place. Province defaults to "--" but city and district default to
        // empty, so with nothing saved the text is "--" followed by two spaces.
        if (!hasLocationPermission()) {
            tvLocation.setText("点击获取定位权限");
        } else {
            String province = PreferencesUtils.getString(this, "province", "--");
            String city = PreferencesUtils.getString(this, "city", "");
            String district = PreferencesUtils.getString(this, "district", "");
            tvLocation.setText(province + " " + city + " " + district);
        }
        // "--" placeholders remain until setUserInfo receives a non-null credit rating.
        tvIntegral.setText(String.format(getString(R.string.score), "--"));
        tvLevel.setText(String.format(getString(R.string.level_format), "--"));
        mTvTradeLevel.setText(String.format("%s\n交易等级", "--"));
        tvXyjf.setText(String.format("%s\n信用积分", "--"));
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, MineActivity.class);
        context.startActivity(starter);
    }


    /**
     * Only the profile and account rows check for a local client ID. The bank, message, broker,
     * publish and feedback rows open their pages directly.
     */
    @OnClick({R.id.tv_location, R.id.btn_check, R.id.tv_user_profile, R.id.tv_user_account, R.id.tv_user_bank,
            R.id.tv_user_message, R.id.tv_user_broker, R.id.tv_user_publish, R.id.tv_user_feedback, R.id.si_clean,
            R.id.tv_logout, R.id.tv_debug})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_location:
                locationTask();
                break;
            case R.id.btn_check:
                Intent intent = new Intent();
                // Passes an empty Intent and a string key to the base class's two-argument
                // startActivity, not to the framework's version.
                this.startActivity(intent, "CheckIn");
                break;
            case R.id.tv_user_profile:
                String clientID = UserRepository.getInstance().getLocalClientID();
                // A null client ID sends the user to LoginActivity instead, with an "action" extra
                // naming the page the user wanted.
                if (null != clientID) {
                    Intent intentProfile = new Intent(this, MineInformationActivity.class);
                    startActivity(intentProfile);
                } else {
                    Intent intentProfile = new Intent(this, LoginActivity.class);
                    intentProfile.putExtra("action", "MineInforamtion");
                    startActivity(intentProfile);
                }
                break;
            case R.id.tv_user_account:
                String id = UserRepository.getInstance().getLocalClientID();
                if (null != id) {
                    Intent intentAccount = new Intent(this, MineAccountActivity.class);
                    startActivity(intentAccount);
                } else {
                    Intent intentAccount = new Intent(this, LoginActivity.class);
                    intentAccount.putExtra("action", "MineAccountActivity");
                    startActivity(intentAccount);
                }
                break;
            case R.id.tv_user_bank:
                MineBankCardActivity.start(this);
                break;
            case R.id.tv_user_message:
                MineMessageActivity.start(this);
                break;
            case R.id.tv_user_broker:
                MineBrokerActivity.start(this);
                break;
            case R.id.tv_user_publish:
                startActivity(new Intent(this, MinePublishActivity.class));
                break;
            case R.id.tv_user_feedback:
                MineFeedbackActivity.start(this);
                break;
            case R.id.si_clean:
                // The cache is deleted only from the dialog's positive button, so dismissing the
                // dialog leaves the cache untouched.
                new CueDialog.Builder(this)
                        .setTitle("提示")
                        .setMessage("将会清理程序运行期间产生的缓存，确认继续？")
                        .setPositiveButton("确认", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mPresenter.deleteCache();
                            }
                        })
                        .build()
                        .show();
                break;
            case R.id.tv_logout:
                //退出登录
                mPresenter.logOut();
                break;
            case R.id.tv_debug:
                Intent debugIntent = new Intent();
                this.startActivity(debugIntent, "apppagelist");
                break;
        }
    }

    /**
     * 更新当前版本信息
     */
    public void updateVersion() {

        // 获取packagemanager的实例
        try {
            // Builds the currversioninfo label followed by versionName and then versionCode in
            // parentheses.
            PackageManager packageManager = getApplicationContext().getPackageManager();
            // getPackageName()是当前应用的包名
            PackageInfo packInfo = packageManager.getPackageInfo(getPackageName(), 0);
            final String ehAddress = "http://203.0.113.10:60401";
            String localVersion = null;
            // Every branch, including default, builds the same string, so the subtitle does not
            // depend on which constant is matched.
            switch (ehAddress) {
                case "www.trade-portal.example":
                    localVersion = String.valueOf(getString(R.string.currversioninfo)
                            + packInfo.versionName + "(" + packInfo.versionCode + ")");
                    break;
                case "http://203.0.113.20:60401":
                    localVersion = String.valueOf(getString(R.string.currversioninfo)
                            + packInfo.versionName + "(" + packInfo.versionCode + ")");
                    break;
                case "http://203.0.113.20:60404":
                    localVersion = String.valueOf(getString(R.string.currversioninfo)
                            + packInfo.versionName + "(" + packInfo.versionCode + ")");
                    break;
                case "http://203.0.113.10:60401":
                    localVersion = String.valueOf(getString(R.string.currversioninfo)
                            + packInfo.versionName + "(" + packInfo.versionCode + ")");
                    break;
                case "http://192.168.103.110:80":
                    localVersion = String.valueOf(getString(R.string.currversioninfo)
                            + packInfo.versionName + "(" + packInfo.versionCode + ")");
                    break;
                default:
                    localVersion = String.valueOf(getString(R.string.currversioninfo)
                            + packInfo.versionName + "(" + packInfo.versionCode + ")");
            }
            tvVersionInfo.setSubTitle(localVersion);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Presenter callbacks this screen does not use are left with empty bodies.
     */
    @Override
    public void saveUserSettingSuccess(boolean isSuccess) {

    }

    @Override
    public void resetUserSetting(boolean isSuccess) {

    }

    @Override
    public void stopValidationSuccess() {

    }

    @Override
    public void logOut() {
        //跳转到首页，清空所有页面
        Intent intent = new Intent(this, MainActivity.class);
        // CLEAR_TASK only takes effect together with NEW_TASK, so both flags are needed to empty
        // the back stack under MainActivity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public void initSwitch(boolean isOpen) {

    }

    @Override
    public void setUserInfo(ClientApplyModel clientApplyModel) {
        // The check-in state is applied before the credit-rating test, so the button updates even
        // when no rating is returned.
        setCheckState(clientApplyModel.getCheckIn());
        CreditRatingModel creditRatingModel = clientApplyModel.getCreditRating();
        // With a null rating, the score, level and credit texts keep their "--" placeholders, and
        // the account text is not set at all.
        if (null != creditRatingModel) {
            String integral = String.valueOf(creditRatingModel.getIntegral());
            tvIntegral.setText(String.format(getString(R.string.score), integral));
            String membershipLevel = creditRatingModel.getMembershipLevel();
            tvLevel.setText(String.format(getString(R.string.level_format),
                    membershipLevel == null ? "--" : membershipLevel));
            mTvAccount.setText(clientApplyModel.getClientID());
            tvXyjf.setText(String.format("%s\n信用积分",
                    clientApplyModel.getCreditRating() != null ?
                            String.valueOf(clientApplyModel.getCreditRating().getCreditScore()) : "--"));
            mTvTradeLevel.setText(String.format("%s\n交易等级",
                    clientApplyModel.getCreditRating() != null ?
                            clientApplyModel.getCreditRating().customerTransactionLevel : "--"));
        }
    }

    @Override
    public void setCheckState(String checkIn) {
        // Only "1" counts as checked in; the button is then disabled so the user cannot check in
        // twice. Null or any other value re-enables it.
        if ("1".equals(checkIn)) {
            btnCheck.setText("已签到");
            btnCheck.setEnabled(false);
        } else {
            btnCheck.setText("签到");
            btnCheck.setEnabled(true);
        }
    }

    /**
     * When both permissions are already held, this method does nothing. The rerun after a grant
     * therefore starts nothing either; location() is started only from onPermissionsGranted.
     */
    @AfterPermissionGranted(LC)
    public void locationTask() {
        if (!hasLocationPermission()) {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(this, "需要获取定位权限,请授权!", LC, Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION);
        }
    }

    /**
     * 实现定位回调监听
     */
    private BDAbstractLocationListener mListener = new BDAbstractLocationListener() {

        @Override
        public void onReceiveLocation(BDLocation location) {
            if (location != null) {
                // 定位失败时不更新
                if (location.getLocType() == 167) {
                    return;
                }
                String province = location.getProvince();
                String city = location.getCity();
                String district = location.getDistrict();

                // Each part is saved only when it is non-null, so a missing part keeps its
                // previously saved value for initUserInfo. The 省 and 市 suffixes are stripped
                // first, so "浙江省" becomes "浙江".
                if (province != null) {
                    province = province.replace("省", "");
                    PreferencesUtils.putString(MineActivity.this, "province", province);
                }
                if (city != null) {
                    city = city.replace("市", "");
                    PreferencesUtils.putString(MineActivity.this, "city", city);
                }
                if (district != null) {
                    PreferencesUtils.putString(MineActivity.this, "district", district);
                }

                String place = province + " " + city + " " + district;
                tvLocation.setText(String.format(getString(R.string.place), place));
            }
        }

    };

    /**
     * Every call registers mListener again; onStop is where it is unregistered.
     */
    private void location() {
        locationService = ((DLApplication) getApplication()).locationService;
        locationService.registerListener(mListener);
        //获取启动页面的标志位
        int type = getIntent().getIntExtra("from", 0);
        //配置定位参数
        if (type == 0) {
            locationService.setLocationOption(locationService.getDefaultLocationClientOption());
        } else if (type == 1) {
            locationService.setLocationOption(locationService.getOption());
        }
        //启动定位
        locationService.start();
    }

    /**
     * Both fine and coarse location are required; if either one is missing, the screen treats
     * permission as absent.
     */
    private boolean hasLocationPermission() {
        String[] perms = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        return EasyPermissions.hasPermissions(this, perms);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied and reruns the @AfterPermissionGranted method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode,
                                     @NonNull List<String> perms) {
        // Ignores requestCode and the granted list, so any grant reported here starts location().
        location();
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Only a permanent denial opens the app-settings dialog. A plain denial changes nothing,
        // and the row keeps its prompt.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Null when permission was never granted while this activity existed, in which case there
        // is nothing to stop.
        if (locationService != null) {
            locationService.unregisterListener(mListener);
            locationService.stop();
        }
    }

    @Override
    public void setDeleteCacheState(boolean b) {

    }

    @Override
    public void setCacheSize(String string) {
        // The presenter's string is shown as it arrives, with no formatting added here.
        siClean.setSubTitle(string);
    }
}
