/*
 * Loads the province, city and area hierarchy from the asset file province.json on a background
 * thread, turns it into three index-aligned lists and stores them on the application object. It
 * then posts a message to a Handler, which opens one of two home screens based on the user type
 * and closes the splash screen. Because saveCityData runs before the message is sent, the home
 * screens can read the stored lists. The presenter callbacks for config types do nothing here.
 */
package com.obverex.dlexchange.activity.home

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Message

import com.google.gson.Gson
import com.obverex.dlexchange.MyApplication
import com.obverex.dlexchange.R
import com.obverex.dlexchange.activity.base.BaseActivity
import com.obverex.dlexchange.activity.home.present.SplashPresent
import com.obverex.dlexchange.activity.home.view.SplashView
import com.obverex.dlexchange.bean.GoodsTypeBean
import com.obverex.dlexchange.bean.JsonBean
import com.obverex.dlexchange.core.utils.GetJsonDataUtil

import org.json.JSONArray

//闪屏页
class SplashActivity : BaseActivity<SplashView, SplashPresent>(), SplashView {
    /**
     * Created while the activity is constructed, so it is bound to that thread's looper. This lets
     * startActivity run there instead of on the worker thread. Only messages with what == 1 are
     * acted on.
     */
    val handler2: Handler = object : Handler() {
        override fun handleMessage(msg: Message?) {
            if (msg?.what == 1) {
                // A userType of 5 opens Home2Activity and any other value opens HomeActivity. The
                // !! throws if the application instance is null.
                if (MyApplication.getInstance()!!.userDetailBean.userType != 5) {
                    startActivity(Intent(this@SplashActivity, HomeActivity::class.java))
                } else {
                    startActivity(Intent(this@SplashActivity, Home2Activity::class.java))
                }
                finishActivity()
            }
        }
    }


    override fun init() {
        // Navigation happens only after the background load finishes, so the splash screen stays
        // up until parsing is done.
        initCityData(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_splash
    }

    override fun getConfigTypeMapSuccess(goodsTypeBean: GoodsTypeBean) {

    }

    override fun getConfigTypeMapFail(string: String) {
    }

    override fun createView(): SplashView {
        return this
    }

    override fun createPresenter(): SplashPresent {
        return SplashPresent()
    }

    override fun setStatusBarColor(): Int {
        setDark(true)
        return resources.getColor(R.color.white)
    }
    /**
     * Builds options2Items[i] as the city names of province i and options3Items[i][j] as the areas
     * of city j in that province.
     */
    fun initCityData(context: Context) {

        Thread(object :Runnable{
            override fun run() {
                val JsonData =
                    GetJsonDataUtil().getJson(context, "province.json")
                //获取assets目录下的json文件数据

                val jsonBean = parseData(JsonData)

                //用Gson 转成实体

                options1Items = parseData(JsonData)


                val jsonBeanSize = jsonBean.size
                for (i in 0 until jsonBeanSize) {
                    val city_List =
                        ArrayList<String>()
                    val area_List =
                        ArrayList<List<String>>()
                    val cityListSize = jsonBean[i].cityList.size
                    for (j in 0 until cityListSize) {
                        val city_name = jsonBean[i].cityList[j].name
                        city_List.add(city_name)
                        val city_AreaList22 = ArrayList<String>()
                        val areaList = jsonBean[i].cityList[j].area
                        // A null or empty area list becomes a single empty string, so every city
                        // keeps one entry and the indexes line up. For example, a province whose
                        // second city has no areas yields [[a, b], [""]].
                        if (areaList != null) {
                            if (areaList.size == 0) {
                                city_AreaList22.add("")
                            } else {
                                city_AreaList22.addAll(areaList)
                            }
                        } else {
                            city_AreaList22.add("")
                        }

                        area_List.add(city_AreaList22)
                    }
                    options2Items.add(city_List)
                    options3Items.add(area_List)
                }
                // Must come before the message, or the home screen could start before the
                // application object holds the lists.
                saveCityData()
                val message = Message.obtain()
                message.what = 1
                handler2.sendMessage(message)
            }

            }).start();

    }

    /**
     * Each list is stored only if the application instance is non-null. A null instance leaves it
     * unset.
     */
    private fun saveCityData() {
        val myApplication: MyApplication? = MyApplication.getInstance()
        if (myApplication != null) {
            myApplication.options1Items = options1Items
        }
        val myApplication2: MyApplication? = MyApplication.getInstance()
        if (myApplication2 != null) {
            myApplication2.options2Items = options2Items
        }
        val myApplication3: MyApplication? = MyApplication.getInstance()
        if (myApplication3 != null) {
            myApplication3.options3Items = options3Items
        }
    }

    /**
     * Parallel lists: options1Items holds provinces, options2Items holds city names per province
     * and options3Items holds areas per city per province.
     */
    private var options1Items: List<JsonBean> = ArrayList()
    private var options2Items: MutableList<List<String>> = ArrayList()
    private var options3Items: MutableList<List<List<String>>> = ArrayList()

    private fun parseData(result: String): ArrayList<JsonBean> { //Gson
        val detail = ArrayList<JsonBean>()
        // JSONArray throws JSONException if the text is not a JSON array. Each element is
        // converted to a JsonBean by Gson in order.
        val data = JSONArray(result)
        val gson = Gson()
        for (i in 0 until data.length()) {
            val entity = gson.fromJson(
                data.optJSONObject(i).toString(),
                JsonBean::class.java
            )
            detail.add(entity)
        }
        return detail
    }
}
