/*
 * Holds app-wide constants: the quality-parameter keys, whose order is their display order, and
 * two enums that pair server codes with Chinese display names. getProductQualityProperty turns
 * each key into a key/name model. It looks up the name through DataUtils, using the context from
 * DLApplication.getInstance(). CommonWayType converts in both directions between status codes and
 * names. It scans its constants in declaration order and returns an empty string when nothing
 * matches.
 */
package com.obverex.dlexchange;

import com.obverex.dlexchange.model.ProductQualityPropertyModel;
import com.obverex.dlexchange.utils.DataUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 常量
 */
public class AppConstant {

    /**
     * 品质参数的 key，顺序即显示顺序
     */
    private static final String[] PRODUCT_QUALITY_KEYS = new String[]{
            "volumeWeight", "imperfection", "impuritiesGross", "impuritiesMinerals", "moisture",
            "lustreSmell", "brownRiceYield", "headRiceRate", "yellowTabletsRate", "huskedRiceRate",
            "mutualBlendingRate", "fatContent", "perfectKernel", "damagedKernelGross"};

    /**
     * 全部品质参数（key 和显示名称），服务器返回某品种的 key 列表后从这里取名称
     */
    public static List<ProductQualityPropertyModel> getProductQualityProperty() {
        // A new list is built on every call, so the caller owns it. Its order follows
        // PRODUCT_QUALITY_KEYS, e.g. index 0 holds the pair for "volumeWeight".
        List<ProductQualityPropertyModel> list = new ArrayList<>();
        for (String key : PRODUCT_QUALITY_KEYS) {
            // The constructor takes the display name first and the key second.
            list.add(new ProductQualityPropertyModel(
                    DataUtils.ProductPropertyUtil.getValueForKey(DLApplication.getInstance(), key), key));
        }
        return list;
    }

    /**
     * 协议交易的类型：服务器返回的 key 和显示的名称
     */
    public enum ProtocolMethodType {
        /**
         * Keys are the server's strings, not ordinals: PROTOCOL_JJ is the fourth constant, yet its
         * key is "5".
         */
        PROTOCOL_SF("1", "四方交易"),
        PROTOCOL_DX("2", "定向交易"),
        PROTOCOL_LF("3", "两方交易"),
        PROTOCOL_JJ("5", "竞价交易");

        private String key;
        private String name;

        ProtocolMethodType(String key, String name) {
            this.key = key;
            this.name = name;
        }

        public String getKey() {
            return key;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * 常用出库方式：状态码和名称
     */
    public enum CommonWayType {
        TRUCK("1", "汽运"),
        RAILWAY("2", "铁运"),
        SHIP("3", "船运");

        private String status;
        private String name;

        CommonWayType(String status, String name) {
            this.status = status;
            this.name = name;
        }

        /**
         * Names follow declaration order (汽运, 铁运, 船运), so index i of this list is the name of
         * values()[i].
         */
        public static List<String> getNameList() {
            List<String> names = new ArrayList<>();
            for (CommonWayType type : values()) {
                names.add(type.name);
            }
            return names;
        }

        /**
         * 未知的状态码得到空串
         */
        public static String getNameByStatus(String status) {
            for (CommonWayType type : values()) {
                // The constant's status is the receiver, so a null argument matches nothing and
                // yields the empty string.
                if (type.status.equals(status)) {
                    return type.name;
                }
            }
            return "";
        }

        /**
         * 未知的名称得到空串
         */
        public static String getStatusByName(String name) {
            for (CommonWayType type : values()) {
                // This is an exact match on the Chinese name, e.g. "铁运" gives "2". A null name
                // falls through to the empty string.
                if (type.name.equals(name)) {
                    return type.status;
                }
            }
            return "";
        }
    }
}
