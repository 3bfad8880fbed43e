/*
 * Translates grain quality property keys in two directions: ProductPropertyUtil.getValueForKey
 * turns a key into the label to show, and buildParams stores a raw value for the same key into a
 * DepotNumModel. Both methods test the same fourteen keys by exact, case-sensitive string
 * comparison, so a key added to one chain needs a matching branch in the other to stay in step.
 * Neither method keeps any state between calls.
 */
package com.obverex.dlexchange.utils;

import android.content.Context;

import com.obverex.dlexchange.R;
import com.obverex.dlexchange.model.DepotNumModel;

public class DataUtils {

    public static final class ProductPropertyUtil {

        /**
         * Resolves the first two keys through string resources, so those labels follow the device
         * locale; the other twelve return fixed Chinese text. A key outside the list returns the
         * empty string, and a null key throws NullPointerException from equals.
         */
        public static String getValueForKey(Context ctx, String key) {

            String value = "";

            if (key.equals("volumeWeight")) {
                value = ctx.getString(R.string.volume_weight);//容重
            } else if (key.equals("imperfection")) {
                value = ctx.getString(R.string.pellet);//不完善粒
            } else if (key.equals("impuritiesGross")) {
                value = "杂质";
            } else if (key.equals("impuritiesMinerals")) {
                value = "杂质中广物质";
            } else if (key.equals("moisture")) {
                value = "水份/%";
            } else if (key.equals("lustreSmell")) {
                value = "色泽、气味";
            } else if (key.equals("brownRiceYield")) {
                value = "出糙率";
            } else if (key.equals("headRiceRate")) {
                value = "整精米率";
            } else if (key.equals("yellowTabletsRate")) {
                value = "黄粒米含量";
            } else if (key.equals("huskedRiceRate")) {
                value = "谷外糙米含量";
            } else if (key.equals("mutualBlendingRate")) {
                value = "互混率";
            } else if (key.equals("fatContent")) {
                value = "粗脂肪含量";
            } else if (key.equals("perfectKernel")) {
                value = "完整粒率";
            } else if (key.equals("damagedKernelGross")) {
                value = "损伤粒率";
            }

            return value;

        }

        /**
         * Writes param unchanged into the DepotNumModel setter that matches key; for example, key
         * moisture with param "13.5" calls setMoistureContent("13.5"). Only the first six keys
         * reach a setter. key must be non-null.
         */
        public static void buildParams(String key, String param, DepotNumModel model) {

            if (key.equals("volumeWeight")) {
                model.setWeight(param);
            } else if (key.equals("imperfection")) {
                model.setNoPerfectGrading(param);
            } else if (key.equals("impuritiesGross")) {
                model.setImpurity(param);
            } else if (key.equals("impuritiesMinerals")) {
                model.setImpurityMineral(param);
            } else if (key.equals("moisture")) {
                model.setMoistureContent(param);
            } else if (key.equals("lustreSmell")) {
                model.setColorSmell(param);
            } else if (key.equals("brownRiceYield")) {

            } else if (key.equals("headRiceRate")) {

            } else if (key.equals("yellowTabletsRate")) {

            } else if (key.equals("huskedRiceRate")) {

            } else if (key.equals("mutualBlendingRate")) {

            } else if (key.equals("fatContent")) {

            } else if (key.equals("perfectKernel")) {

            } else if (key.equals("damagedKernelGross")) {

            }

        }

    }
}
