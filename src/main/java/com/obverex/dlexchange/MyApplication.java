package com.obverex.dlexchange;

import com.obverex.bean.UserDetailBean;
import com.obverex.dlexchange.bean.JsonBean;
import com.obverex.dlexchange.core.managers.SharedPreferencesTools;
import com.obverex.dlexchange.core.utils.imagePreviewUtil.ImageLoader;
import com.previewlibrary.ZoomMediaLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * The application: holds the logged-in user and token (restored at start from what the login
 * stored, so a restart keeps the session) and the province, city and area lists that the splash
 * screen reads from assets/province.json; at start it gives the picture preview its image loader.
 * Written in Java so that every form its callers use resolves: MyApplication.instance and
 * getInstance() from Kotlin, Companion.getInstance() from Java, the properties and their getters
 * alike.
 */
public class MyApplication extends DLApplication {

    /**
     * Null until onCreate has run.
     */
    public static MyApplication instance;

    private UserDetailBean userDetailBean = new UserDetailBean();
    private String userToken = "";
    private List<JsonBean> options1Items = new ArrayList<>();
    private List<List<String>> options2Items = new ArrayList<>();
    private List<List<List<String>>> options3Items = new ArrayList<>();
    private long lastGoLoginTime;
    private String currentCity = "";

    public static MyApplication getInstance() {
        return instance;
    }

    /** The accessor as Java callers spell it: MyApplication.Companion.getInstance(). */
    public static final class Companion {
        public static MyApplication getInstance() {
            return instance;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the rest of the start-up, so code called from there can already reach the
        // instance.
        instance = this;
        // the picture preview (GPreviewBuilder) loads its images through this loader
        ZoomMediaLoader.getInstance().init(new ImageLoader());
        // Restores the session saved at login; with no stored token it is "", and isLogin is
        // false.
        SharedPreferencesTools preferences = SharedPreferencesTools.Companion.getInstance(this);
        userToken = preferences.getStringValue("user_token", "");
        UserDetailBean saved = preferences.getObject("user_data", "", UserDetailBean.class);
        // A missing saved user keeps the empty UserDetailBean, so at start the user is an empty
        // bean, not null.
        if (saved != null) {
            userDetailBean = saved;
        }
    }

    /** Logged in while a token is held; logging out clears it. */
    public boolean isLogin() {
        // A null token, which setUserToken allows, also counts as logged out.
        return userToken != null && !userToken.isEmpty();
    }

    public UserDetailBean getUserDetailBean() {
        return userDetailBean;
    }

    /**
     * These setters change only the in-memory copy; the stored values read in onCreate are not
     * written here.
     */
    public void setUserDetailBean(UserDetailBean userDetailBean) {
        this.userDetailBean = userDetailBean;
    }

    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public List<JsonBean> getOptions1Items() {
        return options1Items;
    }

    public void setOptions1Items(List<JsonBean> options1Items) {
        this.options1Items = options1Items;
    }

    public List<List<String>> getOptions2Items() {
        return options2Items;
    }

    public void setOptions2Items(List<List<String>> options2Items) {
        this.options2Items = options2Items;
    }

    public List<List<List<String>>> getOptions3Items() {
        return options3Items;
    }

    public void setOptions3Items(List<List<List<String>>> options3Items) {
        this.options3Items = options3Items;
    }

    public long getLastGoLoginTime() {
        return lastGoLoginTime;
    }

    public void setLastGoLoginTime(long lastGoLoginTime) {
        this.lastGoLoginTime = lastGoLoginTime;
    }

    public String getCurrentCity() {
        return currentCity;
    }

    public void setCurrentCity(String currentCity) {
        this.currentCity = currentCity;
    }
}
