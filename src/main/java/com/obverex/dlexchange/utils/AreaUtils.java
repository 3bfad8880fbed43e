/*
 * Turns the cached province.json text into a province, city and district tree, using Gson to parse
 * it into JsonBean objects and then copying only the names. The source order is kept at every
 * level.
 */
package com.obverex.dlexchange.utils;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obverex.dlexchange.bean.JsonBean;
import com.obverex.dlexchange.model.CityModel;
import com.obverex.dlexchange.model.DistrictModel;
import com.obverex.dlexchange.model.ProvinceModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 本地的省市区数据
 */
public class AreaUtils {

    /**
     * 读 MainPresenter 缓存在本地的省市区（province.json），转为省、市、区三级列表；
     * 还没有缓存时为空列表
     */
    public static List<ProvinceModel> getLocalArea(Context context) {
        List<ProvinceModel> provinceModels = new ArrayList<>();
        String content = FileUtils.readFileContent(FileUtils.buildFile(context, "province.json"));
        // A missing file reads as empty text. The literal text null would make Gson return null
        // rather than a list, so both cases return the empty list.
        if (TextUtils.isEmpty(content) || content.equals("null")) {
            return provinceModels;
        }
        // The anonymous TypeToken keeps the generic List<JsonBean> type, which Gson needs to build
        // JsonBean elements instead of plain maps.
        List<JsonBean> provinces = new Gson().fromJson(content, new TypeToken<List<JsonBean>>() {
        }.getType());
        for (JsonBean province : provinces) {
            ProvinceModel provinceModel = new ProvinceModel();
            provinceModel.name = province.getName();
            // A province whose city list is null is still added, with no cities; a city with a
            // null area list is likewise added with no districts.
            if (province.getCityList() != null) {
                for (JsonBean.CityBean city : province.getCityList()) {
                    CityModel cityModel = new CityModel();
                    cityModel.name = city.getName();
                    if (city.getArea() != null) {
                        for (String area : city.getArea()) {
                            DistrictModel districtModel = new DistrictModel();
                            districtModel.name = area;
                            cityModel.children.add(districtModel);
                        }
                    }
                    provinceModel.children.add(cityModel);
                }
            }
            provinceModels.add(provinceModel);
        }
        return provinceModels;
    }
}
