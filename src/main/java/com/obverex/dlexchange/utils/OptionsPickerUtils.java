/*
 * Opens option pickers from the pickerview library: single-column pickers over a list of strings,
 * and a three-column linked picker for province, city and district. Each method builds an
 * OptionsPickerView, loads its data and shows it at once, and the selection goes back through the
 * caller's OnOptionsSelectListener. showCityPicker first flattens a ProvinceModel tree into the
 * three parallel lists that the linked picker takes.
 */
package com.obverex.dlexchange.utils;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.obverex.dlexchange.R;
import com.obverex.dlexchange.model.CityModel;
import com.obverex.dlexchange.model.DistrictModel;
import com.obverex.dlexchange.model.ProvinceModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择器工具类
 */

public class OptionsPickerUtils {

    /**
     * Throwing AssertionError stops even reflective construction, so the class stays a holder of
     * static methods.
     */
    private OptionsPickerUtils() {
        throw new AssertionError();
    }

    public static void show1ListPicker(Context context, List<String> list, OptionsPickerView.OnOptionsSelectListener listener) {
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(context, listener).build();
        // setNPicker loads the columns without linking them; passing null for the second and third
        // leaves a single column.
        pvOptions.setNPicker(list, null, null);
        pvOptions.show();
    }

    public static void show1ListPicker(Context context, int layoutId, List<String> list, OptionsPickerView.OnOptionsSelectListener listener) {
        // layoutId must name a layout that contains TextViews with ids tv_cancel_pick and
        // tv_finish; if either is missing, findViewById returns null and setOnClickListener throws
        // NullPointerException.
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(context, listener)
                .setLayoutRes(layoutId, new CustomListener() {
                    @Override
                    public void customLayout(View v) {

                        final TextView tvCancelPick = (TextView) v.findViewById(R.id.tv_cancel_pick);
                        TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        });

                        tvCancelPick.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        });

                    }
                }).build();

        pvOptions.setNPicker(list, null, null);
        pvOptions.show();
    }


    public static void show3ListPicker(Context context, List<String> provinceList, List<List<String>> cityList, List<List<List<String>>> districtList, OptionsPickerView.OnOptionsSelectListener listener) {
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(context, listener)
                .setTitleText("地区选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .build();
        // The lists are linked by position: cityList.get(i) holds the cities of province i, and
        // districtList.get(i).get(j) holds the districts of city j in that province, so their
        // indices must line up.
        pvOptions.setPicker(provinceList, cityList, districtList);
        pvOptions.show();
    }

    public static void showCityPicker(Context context, List<ProvinceModel> provinceModels, OptionsPickerView.OnOptionsSelectListener listener) {

        ArrayList<String> provinces = new ArrayList<>();
        ArrayList<List<String>> cities = new ArrayList<>();
        ArrayList<List<List<String>>> districts = new ArrayList<>();
        // Builds the three lists in step, one entry per province and per city, so the indices the
        // listener reports point back into provinceModels. For example, two provinces, the first
        // with three cities, give provinces of size 2, cities.get(0) of size 3, and
        // districts.get(0) holding three district lists. Every province and city must have
        // non-null children, or the for-each loop throws NullPointerException.
        for (ProvinceModel provinceModel : provinceModels) {
            provinces.add(provinceModel.name);
            ArrayList<String> province_cities = new ArrayList<>();
            ArrayList<List<String>> city_districts = new ArrayList<>();
            for (CityModel cityModel : provinceModel.children) {
                province_cities.add(cityModel.name);

                ArrayList<String> _districts = new ArrayList<>();
                for (DistrictModel districtModel : cityModel.children) {
                    _districts.add(districtModel.name);
                }
                city_districts.add(_districts);
            }
            cities.add(province_cities);
            districts.add(city_districts);
        }

        OptionsPickerView pvOptions = new OptionsPickerView.Builder(context, listener)
                .setTitleText("地区选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .build();
        pvOptions.setPicker(provinces, cities, districts);
        pvOptions.show();
    }

}
