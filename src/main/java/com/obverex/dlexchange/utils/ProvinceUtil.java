/*
 * Converts a ProvinceModel tree into JsonBean objects in input order: each province becomes a
 * JsonBean with its name and CityBeans, and each city becomes a CityBean with its name and list of
 * district names. For example, a province with two cities yields one JsonBean holding two
 * CityBeans.
 */
package com.obverex.dlexchange.utils;

import com.obverex.dlexchange.model.CityModel;
import com.obverex.dlexchange.model.DistrictModel;
import com.obverex.dlexchange.bean.JsonBean;
import com.obverex.dlexchange.model.ProvinceModel;

import java.util.ArrayList;
import java.util.List;

public class ProvinceUtil {

    public static List<JsonBean> conversion(List<ProvinceModel> model) {
        List<JsonBean> options1Items = new ArrayList<>();
        // A null or empty input returns an empty list rather than null.
        if (model != null && model.size() > 0) {
            for (int i = 0; i < model.size(); i++) {//遍历省份
                ProvinceModel provinceModel = model.get(i);
                JsonBean jsonBean = new JsonBean();
                jsonBean.setName(provinceModel.name);
                List<JsonBean.CityBean> cityModels = new ArrayList<>();

                List<CityModel> cities = provinceModel.children;//城市

                // A province whose children is null is still added, but setCityList is never
                // called for it; likewise, a city with null children gets no setArea call.
                if (cities != null) {
                    for (CityModel city : cities) {

                        JsonBean.CityBean cityBean = new JsonBean.CityBean();
                        cityBean.setName(city.name);

                        List<String> areas = new ArrayList<>();
                        List<DistrictModel> children = city.children;
                        if (children != null) {
                            for (DistrictModel area : children) {

                                areas.add(area.name);
                            }
                            cityBean.setArea(areas);
                        }

                        cityModels.add(cityBean);
                    }
                    jsonBean.setCityList(cityModels);
                }
                options1Items.add(jsonBean);
            }
        }
        return options1Items;
    }
}
